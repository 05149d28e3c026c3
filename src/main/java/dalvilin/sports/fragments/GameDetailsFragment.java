/*
 * Shows the details of one game or tennis match by hosting a child fragment that is picked from
 * the event's status and sport, and keeps game data fresh. The event arrives as JSON in the
 * arguments. onActivityCreated either renders it at once or, for some statuses, first fetches the
 * latest game through GamesService. Each successful response replaces the event, re-renders
 * through readyViews, posts an update on the EventBus and, for statuses 2 and 4, schedules the
 * next fetch on a Handler. The in-flight Call and the pending Runnable are shared state: onStop
 * cancels them and onStart resumes them.
 */
package dalvilin.sports.fragments;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import dalvilin.sports.R;
import dalvilin.sports.storage.LocalStorage;
import dalvilin.sportsdata.model.Event;
import dalvilin.sportsdata.model.Game;
import dalvilin.sportsdata.model.League;
import dalvilin.sportsdata.model.TennisMatch;
import dalvilin.sportsdata.network.RestClient;
import dalvilin.sportsdata.network.services.GamesService;
import dalvilin.sportslib.common.events.EventsUI;
import dalvilin.sportslib.utils.ApplicationUtils;
import dalvilin.sportslib.utils.UIUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GameDetailsFragment extends Fragment
{
    private SwipeRefreshLayout swipeRefreshLayout;

    private int gameID;
    /**
     * Stays -1 when the arguments carry no tennis match, which is how onCreate tells the event
     * types apart.
     */
    private int tennisMatchId;

    /**
     * Null when no fetch is pending, since dismissProgress clears it. After onStop cancels it, it
     * stays set but canceled, and onStart reads that as a sign to fetch again.
     */
    private Call<Game> requestGameDetails;
    private GamesService gamesService;
    private Event event;
    private GameDetailsPreFragment preFragment;
    private GameDetailsBaseballFragment baseballFragment;
    private GameDetailsFootballFragment footballFragment;
    private GameDetailsTennisFragment tennisFragment;
    private GameDetailsBasketballFragment basketballFragment;
    private GameDetailsHockeyFragment hockeyFragment;
    /**
     * The timed refetch passes isRefreshing true, so it never opens the progress dialog.
     */
    private Runnable gameRunnable;
    private Handler gameHandler;
    private ProgressDialog progressDialog;

    public GameDetailsFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment GameDetailsFragment.
     */
    public static GameDetailsFragment newInstance(Event event) {
        GameDetailsFragment fragment = new GameDetailsFragment();
        Bundle args = new Bundle();

        // The id is stored under a key that depends on the concrete type, and onCreate uses that
        // key to choose which class parses the JSON back.
        args.putString("EXTRA_EVENT", event.toJson());
        if (event instanceof Game)
            args.putInt("gameID", ((Game)event).GameID);
        else if (event instanceof TennisMatch)
            args.putInt("EXTRA_TENNIS_MATCH_ID", ((TennisMatch)event).MatchID);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            gameID = getArguments().getInt("gameID", -1);
            tennisMatchId = getArguments().getInt("EXTRA_TENNIS_MATCH_ID", -1);
            String eventJson = getArguments().getString("EXTRA_EVENT");
            // Both ids default to -1, so whichever key is present picks the parser, and a game id
            // wins if both are set.
            if (gameID != -1)
                event = Game.fromJson(eventJson);
            else if (tennisMatchId != -1)
                event = TennisMatch.fromJson(eventJson);
        }
        // Saved ids override the argument ids. getInt without a default gives 0 for a missing key.
        // The event itself is always rebuilt from the arguments, never from saved state.
        if (savedInstanceState != null) {
            gameID = savedInstanceState.getInt("gameID");
            tennisMatchId = savedInstanceState.getInt("EXTRA_TENNIS_MATCH_ID");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View baseView = inflater.inflate(R.layout.fragment_game_details, container, false);

        return baseView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        swipeRefreshLayout = (SwipeRefreshLayout)view.findViewById(R.id.swipe_container);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_dark, android.R.color.holo_green_dark,
                                                   android.R.color.holo_orange_dark, android.R.color.holo_red_dark);
        // Pull-to-refresh refetches with isRefreshing true, so the layout's own spinner shows
        // instead of the dialog.
        swipeRefreshLayout.setOnRefreshListener(() -> getGameDetails(true));

        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage(getString(R.string.game_details_loading_game_details));
        progressDialog.setIndeterminate(true);

        gameHandler = new Handler();
        gameRunnable = () -> getGameDetails(true);

        // Tennis matches are rendered only from the passed data and are never fetched here.
        if (event instanceof TennisMatch)
        {
            readyViews();

            // disable swipe refresh
            swipeRefreshLayout.setEnabled(false);
        }
        else
        {
            // Only games with status 2, 3, 4 or 7 are fetched before they are shown. Any other
            // status is rendered straight from the arguments with pull-to-refresh turned off.
            if (event.Status == 4
                    || event.Status == 2
                    || event.Status == 7
                    || event.Status == 3)
            {
                getGameDetails(false);
            }
            else
            {
                // disable swipe refresh
                swipeRefreshLayout.setEnabled(false);

                readyViews();
            }
        }
    }

    private void getGameDetails(boolean isRefreshing)
    {
        // The first call builds the service lazily. Later calls cancel any call still in flight,
        // so only one response updates the view. A canceled call reaches onFailure, which skips
        // dismissProgress.
        if (gamesService == null)
            gamesService = RestClient.getRetrofit(getContext()).create(GamesService.class);
        else if (requestGameDetails != null)
            requestGameDetails.cancel();

        // On a refresh the pending timer is cleared so a manual refresh and a scheduled one don't
        // both fire. startRefreshHandlerIfNeeded re-arms it after the response.
        if (!isRefreshing)
            showProgress();
        else
            gameHandler.removeCallbacks(gameRunnable);

        // The cast holds because tennis matches never reach this method. The callback captures
        // this snapshot of the event as it was when the request was made.
        Game game = (Game)event;
        requestGameDetails = gamesService.getGameDetails(game.League_2, game.GameID, 1);
        requestGameDetails.enqueue(new Callback<Game>()
        {
            @Override
            public void onResponse(Call<Game> call, Response<Game> response)
            {
                // Runs for any response, successful or not, so the Call is cleared and polling is
                // re-armed even after an error status.
                dismissProgress();
                if (response.isSuccessful() && response.body() != null)
                {
                    Game updatedGame = response.body();

                    // carry over fields from the previously loaded game
                    updatedGame.StartTimeTBD = game.StartTimeTBD;
                    updatedGame.startTime = game.startTime;
                    updatedGame.AwayTeamID = game.AwayTeamID;
                    updatedGame.HomeTeamID = game.HomeTeamID;
                    updatedGame.Line = game.Line;
                    updatedGame.Favorite = game.Favorite;
                    updatedGame.AwayTeamAbbrev = game.AwayTeamAbbrev;
                    updatedGame.HomeTeamAbbrev = game.HomeTeamAbbrev;
                    updatedGame.HomeTeamWins = game.HomeTeamWins;
                    updatedGame.HomeTeamLosses = game.HomeTeamLosses;
                    updatedGame.AwayTeamWins = game.AwayTeamWins;
                    updatedGame.AwayTeamLosses = game.AwayTeamLosses;
                    updatedGame.HomeTeamTies = game.HomeTeamTies;
                    updatedGame.AwayTeamTies = game.AwayTeamTies;

                    // Because the field now points at updatedGame, the next fetch copies the
                    // carried-over fields from this object, so the values from the original
                    // arguments last through every refresh.
                    GameDetailsFragment.this.event = updatedGame;
                    readyViews();

                    // dismissProgress already armed the timer. This call removes that one and
                    // posts a new one, so only one refresh is ever pending.
                    startRefreshHandlerIfNeeded();

                    // send out update
                    EventsUI.OnGameUpdated event = new EventsUI.OnGameUpdated();
                    // The local variable named event shadows the field, hence the qualified this.
                    event.setGame((Game)GameDetailsFragment.this.event);
                    EventBus.getDefault().post(event);
                }
            }

            @Override
            public void onFailure(Call<Game> call, Throwable t)
            {
                // Cancels from getGameDetails or onStop land here and leave requestGameDetails
                // set, which lets onStart detect them. Other failures dismiss the dialog and
                // re-arm polling.
                if (!call.isCanceled())
                {
                    dismissProgress();
                }
            }
        });
    }

    private void showProgress()
    {
        // Avoids stacking the dialog on top of an active swipe spinner.
        if (!swipeRefreshLayout.isRefreshing())
            progressDialog.show();
    }

    private void dismissProgress()
    {
        progressDialog.dismiss();
        swipeRefreshLayout.setRefreshing(false);
        // Null tells onStart that no request is outstanding.
        requestGameDetails = null;

        startRefreshHandlerIfNeeded();
    }

    private void startRefreshHandlerIfNeeded()
    {
        gameHandler.removeCallbacks(gameRunnable);

        // Only statuses 2 and 4 poll. The activity check matters because this runs from network
        // callbacks that may arrive after detach. The interval is in seconds: 30 gives
        // postDelayed(…, 30000), and 0 or less turns polling off.
        if ((event.Status == 2 || event.Status == 4) && getActivity() != null)
        {
            int updateInterval = LocalStorage.from(getActivity()).getUpdateInterval();
            if (updateInterval > 0)
            {
                if (gameHandler == null)
                    gameHandler = new Handler();
                gameHandler.postDelayed(gameRunnable, updateInterval * 1000);
            }
        }
    }

    private void readyViews()
    {
        // Statuses outside the listed cases leave the current child fragment as it is.
        switch (event.Status)
        {
            case 1:
            case 5:
            case 6:
                if (event instanceof TennisMatch)
                    updateTennisDetails((TennisMatch)event);
                else
                    updateGameDetailsPre((Game)event);
                break;
            case 2:
            case 3:
            case 4:
            case 7:
                if (event instanceof TennisMatch)
                    updateTennisDetails((TennisMatch)event);
                else
                {
                    Game game = (Game)this.event;
                    // Sport ids 1 to 4 get dedicated views. Any other id gets a web view, rebuilt
                    // on every call because no reference to it is kept.
                    if (League.sportIDFromID(this.event.League_2) == 1)
                    {
                        updateBaseballDetails(game);
                    }
                    else if (League.sportIDFromID(this.event.League_2) == 2)
                    {
                        updateFootballDetails(game);
                    }
                    else if (League.sportIDFromID(this.event.League_2) == 3)
                    {
                        updateBasketballDetails(game);
                    }
                    else if (League.sportIDFromID(this.event.League_2) == 4)
                    {
                        updateHockeyDetails(game);
                    }
                    else
                    {
                        GameDetailsWebViewFragment webViewFragment = GameDetailsWebViewFragment.newInstance(game);
                        updateChildFragment(webViewFragment, webViewFragment.getClass().getCanonicalName());
                    }
                }
                break;
        }
    }

    private void updateGameDetailsPre(Game game)
    {
        // A child that is already added and visible is reused by pushing the new data into it.
        // Otherwise a fresh instance replaces whatever occupies the container.
        if (preFragment != null && preFragment.isAdded() && preFragment.isVisible())
        {
            preFragment.updateWith(game);
        }
        else
        {
            String tag = GameDetailsPreFragment.class.getCanonicalName();
            preFragment = GameDetailsPreFragment.newInstance(game);
            updateChildFragment(preFragment, tag);
        }
    }

    private void updateBaseballDetails(Game game)
    {
        if (baseballFragment != null && baseballFragment.isAdded() && baseballFragment.isVisible())
        {
            baseballFragment.updateWith(game);
        }
        else
        {
            String tag = GameDetailsBaseballFragment.class.getCanonicalName();
            baseballFragment = GameDetailsBaseballFragment.newInstance(game);
            updateChildFragment(baseballFragment, tag);
        }
    }

    private void updateFootballDetails(Game game)
    {
        if (footballFragment != null && footballFragment.isAdded() && footballFragment.isVisible())
        {
            footballFragment.updateWith(game);
        }
        else
        {
            String tag = GameDetailsFootballFragment.class.getCanonicalName();
            footballFragment = GameDetailsFootballFragment.newInstance(game);
            updateChildFragment(footballFragment, tag);
        }
    }

    private void updateBasketballDetails(Game game)
    {
        if (basketballFragment != null && basketballFragment.isAdded() && basketballFragment.isVisible())
        {
            basketballFragment.updateWith(game);
        }
        else
        {
            String tag = GameDetailsBasketballFragment.class.getCanonicalName();
            basketballFragment = GameDetailsBasketballFragment.newInstance(game);
            updateChildFragment(basketballFragment, tag);
        }
    }

    private void updateHockeyDetails(Game game)
    {
        if (hockeyFragment != null && hockeyFragment.isAdded() && hockeyFragment.isVisible())
        {
            hockeyFragment.updateWith(game);
        }
        else
        {
            String tag = GameDetailsHockeyFragment.class.getCanonicalName();
            hockeyFragment = GameDetailsHockeyFragment.newInstance(game);
            updateChildFragment(hockeyFragment, tag);
        }
    }

    private void updateTennisDetails(TennisMatch match)
    {
        if (UIUtils.isFragmentValid(footballFragment))
        {
            tennisFragment.updateWith(match);
        }
        else
        {
            String tag = GameDetailsTennisFragment.class.getCanonicalName();
            tennisFragment = GameDetailsTennisFragment.newInstance(match);
            updateChildFragment(tennisFragment, tag);
        }
    }

    private void updateChildFragment(Fragment childFragment, String tag)
    {
        FragmentManager childFragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = childFragmentManager.beginTransaction();

        transaction.replace(R.id.fragment_container, childFragment, tag);
        // Allowing state loss lets network callbacks swap the child after state is saved without
        // an IllegalStateException, at the cost that the swap may be lost on restore.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void onStart() {
        super.onStart();

        // A set but canceled call means onStop cut a fetch short, so it restarts with the dialog.
        // An idle game instead resumes the polling that onStop removed.
        if (requestGameDetails != null && requestGameDetails.isCanceled())
            getGameDetails(false);
        else if (requestGameDetails == null && event instanceof Game)
            startRefreshHandlerIfNeeded();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Refresh events are received only between onResume and onPause.
        ApplicationUtils.registerEventBus(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveRefreshOrder(EventsUI.EventSwipeRefresh event) {
    }

    @Override
    public void onPause()
    {
        super.onPause();
        ApplicationUtils.unregisterEventBus(this);
    }

    @Override
    public void onStop()
    {
        super.onStop();
        // Stops the timer and the in-flight request while the fragment is hidden. The dialog is
        // dismissed here because a canceled call's onFailure skips dismissProgress.
        gameHandler.removeCallbacks(gameRunnable);

        if (requestGameDetails != null)
        {
            requestGameDetails.cancel();
            progressDialog.dismiss();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);

        // Only the ids are saved, because the event is always restored from the arguments.
        outState.putInt("gameID", gameID);
        outState.putInt("EXTRA_TENNIS_MATCH_ID", tennisMatchId);
    }
}
