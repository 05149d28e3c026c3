/*
 * Fetches one game's lineups over REST and draws them as a formation pitch for each team, plus
 * substitute lists. newInstance stores the game as JSON in the arguments, and onCreate restores
 * it. Each onResume registers for bus events and starts getMatchLineUps, which is also run by
 * swipe-to-refresh and by the error snackbar's reload action. A good response is posted to
 * drawLineups, which rebuilds all rows and substitute lists from scratch. onPause unregisters and
 * cancels the in-flight call, so a pending response does not reach a paused fragment.
 */
package dalvilin.sports.fragments;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.snackbar.Snackbar;

import dalvilin.sports.R;
import dalvilin.sports.SportsApplication;
import dalvilin.sports.utilities.SportsUIUtils;
import dalvilin.sports.views.LineupPlayerView;
import dalvilin.sportsdata.data.MatchLineupItem;
import dalvilin.sportsdata.model.Game;
import dalvilin.sportsdata.network.RestClient;
import dalvilin.sportsdata.network.services.GamesService;
import dalvilin.sportsdata.utilities.Functions;
import dalvilin.sportslib.common.events.EventsUI;
import dalvilin.sportslib.utils.UIUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows match lineups and substitutes
 */

public class MatchLineupsFragment extends Fragment {
    /**
     * Team selectors passed as the isHome argument of the view builders; only these two values add
     * views to a substitute row.
     */
    private static final int AWAY_TEAM = 0;
    private static final int HOME_TEAM = 1;

    private LinearLayout layoutAwayTeamView;
    private LinearLayout layoutHomeTeamView;
    private ImageView ivHomeTeamLogo, ivAwayTeamLogo;
    private TextView tvHomeTeamFormation;
    private TextView tvAwayTeamFormation;
    private LinearLayout layoutHomeSubstitutes, layoutAwaySubstitutes;
    private View progress;
    /**
     * Restored from the arguments in onCreate; stays null when no arguments were set, and
     * getMatchLineUps and drawLineups read it without a check.
     */
    private Game game;
    private SwipeRefreshLayout swipeLayout;
    /**
     * The only request in flight; a new load or onPause cancels it before it can call back.
     */
    private Call<MatchLineupItem> requestLineup;
    private GamesService gamesService;
    /**
     * Last response body, kept in a field so the runnable posted from onResponse can read it
     * later.
     */
    private MatchLineupItem matchLineupItem;
    /**
     * Built once per view in onViewCreated and reused for every error, so its reload action always
     * calls getMatchLineUps again.
     */
    private Snackbar errorSnackBar;

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment MatchLineupsFragment.
     */
    public static MatchLineupsFragment newInstance(Game game) {
        // The game travels as a JSON string in the argument bundle, so it is rebuilt with
        // Game.fromJson when the fragment is recreated.
        MatchLineupsFragment fragment = new MatchLineupsFragment();
        Bundle args = new Bundle();
        args.putString("EXTRA_EVENT", game.toJson());
        fragment.setArguments(args);
        return fragment;
    }

    public MatchLineupsFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            game = Game.fromJson(getArguments().getString("EXTRA_EVENT"));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_match_lineups, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        progress = view.findViewById(R.id.progress_circular);
        swipeLayout = view.findViewById(R.id.swipe_container);
        ivHomeTeamLogo = view.findViewById(R.id.iv_home);
        ivAwayTeamLogo = view.findViewById(R.id.iv_away);
        tvHomeTeamFormation = view.findViewById(R.id.tv_home_formation);
        tvAwayTeamFormation = view.findViewById(R.id.tv_away_formation);
        layoutHomeTeamView = view.findViewById(R.id.home_team_view);
        layoutAwayTeamView = view.findViewById(R.id.away_team_view);
        layoutHomeSubstitutes = view.findViewById(R.id.layoutHomeSubstitutes);
        layoutAwaySubstitutes = view.findViewById(R.id.layoutAwaySubstitutes);
        //Configure error message
        errorSnackBar = Snackbar.make(view, R.string.error_occurred, Snackbar.LENGTH_LONG)
                .setAction(R.string.reload, v -> getMatchLineUps());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Pulling down reloads the lineups; showProgress sees the refreshing state and skips the
        // central spinner.
        swipeLayout.setOnRefreshListener(this::getMatchLineUps);
        swipeLayout.setColorSchemeResources(
                android.R.color.holo_blue_dark,
                android.R.color.holo_green_dark,
                android.R.color.holo_orange_dark,
                android.R.color.holo_red_dark);
    }

    private void showProgress() {
        // While the swipe indicator is already spinning, a second, central indicator would be
        // redundant, so it is only shown for loads not started by a pull.
        if (!swipeLayout.isRefreshing()) {
            progress.setVisibility(View.VISIBLE);
        }
    }

    private void dismissProgress() {
        // Clears both indicators, because a load can have been started either way.
        progress.setVisibility(View.GONE);
        swipeLayout.setRefreshing(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
        // Loads on every resume, so returning to the screen always refreshes the lineups.
        getMatchLineUps(); //Loads the team lineups
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
        // Cancelling here makes onFailure run with isCanceled() true, which it ignores, so leaving
        // the screen shows no error.
        if (requestLineup != null)
            requestLineup.cancel();
    }

    /**
     * Gets match lineups using REST API
     */
    private void getMatchLineUps() {
        //Generate service
        if (gamesService == null) {
            // The service is created lazily on the first load only; later loads reuse it and first
            // cancel the previous call, so at most one request runs.
            gamesService = RestClient.getRetrofit(SportsApplication.getContext()).create(GamesService.class);
        } else {
            if (requestLineup != null)
                requestLineup.cancel();
        }
        showProgress();
        requestLineup = gamesService.getMatchLineups(game.GameID, game.League_2);
        requestLineup.enqueue(new Callback<MatchLineupItem>() {
            @Override
            public void onResponse(Call<MatchLineupItem> call, Response<MatchLineupItem> response) {
                dismissProgress();
                matchLineupItem = response.body();
                if (response.isSuccessful()) {
                    // Both player lists must be present, since drawLineups iterates them without
                    // null checks; a successful but incomplete body is treated as an error.
                    if (matchLineupItem != null && matchLineupItem.getHomePlayers() != null && matchLineupItem.getAwayPlayers() != null) {
                        if (UIUtils.isFragmentValid(MatchLineupsFragment.this)) {
                            // Drawing is posted to the view's queue instead of running inline, and
                            // only after the fragment passes isFragmentValid.
                            layoutAwaySubstitutes.post(() -> drawLineups(matchLineupItem));
                        }
                    } else {
                        errorSnackBar.show();
                    }
                } else {
                    errorSnackBar.show();
                }
            }

            @Override
            public void onFailure(Call<MatchLineupItem> call, Throwable t) {
                // Cancelled calls come from a newer load or from onPause, so they neither hide
                // progress nor show the snackbar.
                if (!call.isCanceled()) {
                    dismissProgress();
                    errorSnackBar.show();
                }
            }
        });
    }

    /**
     * Draws home and away team lineups and substitutes on view
     *
     * @param item Received lineup item from server
     */
    private void drawLineups(MatchLineupItem item) {
        tvHomeTeamFormation.setText(item.getHomeFormation());
        tvAwayTeamFormation.setText(item.getAwayFormation());
        //Team Logo
        SportsUIUtils.displayImage(ivHomeTeamLogo, Functions.getTeamDarkLogoURL(requireActivity(), game.HomeTeamID));
        SportsUIUtils.displayImage(ivAwayTeamLogo, Functions.getTeamDarkLogoURL(requireActivity(), game.AwayTeamID));
        //Create default bitmap for jersey
        Bitmap defaultBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_jersey);
        // Scaled to 30 by 26 dp and then copied as a mutable ARGB_8888 bitmap; that single copy is
        // passed to every jersey view of both teams.
        defaultBitmap = Bitmap.createScaledBitmap(defaultBitmap, (int) SportsUIUtils.dpToPx(30), (int) SportsUIUtils.dpToPx(26), false);
        Bitmap defaultCopyBitmap = defaultBitmap.copy(Bitmap.Config.ARGB_8888, true);

        //Generate lineups
        layoutHomeTeamView.removeAllViews();
        layoutAwayTeamView.removeAllViews();
        // A leading "1" adds a goalkeeper row to the formation. For "4-4-2" the rows become 1, 4,
        // 4, 2. An empty formation gives just ["1"], since split drops trailing empty strings. A
        // null formation gives "1-null", whose second row parses to 0 players.
        String homeFormation = "1-" + item.getHomeFormation();
        String awayFormation = "1-" + item.getAwayFormation();
        String[] home = homeFormation.split("-");
        String[] away = awayFormation.split("-");
        //HOME TEAM
        for (int counter = 0; counter < home.length; counter++) {
            // Row index counter maps to the first number of a player's position. With "1-4-4-2",
            // counter 0 holds the single keeper at "1,1", and counter 3 holds the two forwards at
            // "4,1" and "4,2".
            int rowPlayers = parseRowPlayers(home[counter]);
            //Row
            LinearLayout row = new LinearLayout(getActivity());
            LinearLayout.LayoutParams rowLayoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    0);
            // Rows share the team area equally: four rows each get weight 0.25.
            rowLayoutParams.weight = (float) 1 / home.length;
            row.setLayoutParams(rowLayoutParams);
            row.setOrientation(LinearLayout.HORIZONTAL);
            //add to layout
            for (int j = 0; j < rowPlayers; j++) {
                // Each slot scans the whole player list, so players are placed in column order
                // whatever their order in the list. A slot with no matching player is simply left
                // out, and two players with the same position are both added.
                for (MatchLineupItem.FormationPlayer player : item.getHomePlayers()) {
                    String playerPosition = (counter + 1) + "," + (j + 1);
                    if (player.getPosition().equals(playerPosition)) {
                        createLineupItem(player, rowPlayers, row, HOME_TEAM, defaultCopyBitmap);
                    }
                }
            }
            layoutHomeTeamView.addView(row);
        }

        //AWAY TEAM (Reverse)
        for (int counter = away.length - 1; counter >= 0; counter--) {
            int rowPlayers = parseRowPlayers(away[counter]);
            //Row
            LinearLayout row = new LinearLayout(getActivity());
            LinearLayout.LayoutParams rowLayoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    0);
            rowLayoutParams.weight = (float) 1 / away.length;
            row.setLayoutParams(rowLayoutParams);
            row.setOrientation(LinearLayout.HORIZONTAL);
            //add to layout
            for (int j = 0; j < rowPlayers; j++) {
                for (MatchLineupItem.FormationPlayer player : item.getAwayPlayers()) {
                    String playerPosition = (counter + 1) + "," + (j + 1);
                    if (player.getPosition().equals(playerPosition)) {
                        createLineupItem(player, rowPlayers, row, AWAY_TEAM, defaultCopyBitmap);
                    }
                }
            }
            layoutAwayTeamView.addView(row);
        }
        //SUBSTITUTES
        layoutHomeSubstitutes.removeAllViews();
        layoutAwaySubstitutes.removeAllViews();
        for (MatchLineupItem.FormationPlayer player : item.getHomePlayers()) {
            // Positions "0" and "-1" both mark substitutes. Those players never match a
            // "row,column" slot above, so each player is drawn in at most one place.
            if (player.getPosition().equals("0") || player.getPosition().equals("-1")) {
                createSubstitutesItem(layoutHomeSubstitutes, player, HOME_TEAM);
            }
        }

        for (MatchLineupItem.FormationPlayer player : item.getAwayPlayers()) {
            if (player.getPosition().equals("0") || player.getPosition().equals("-1")) {
                createSubstitutesItem(layoutAwaySubstitutes, player, AWAY_TEAM);
            }
        }
    }

    /**
     * A non-numeric row count such as "null" yields 0, so the row is still added, with its weight,
     * but holds no players.
     */
    private static int parseRowPlayers(String value) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Builds one pitch cell: a jersey view with the player's name pinned to the bottom of the same
     * RelativeLayout, added to the given row.
     */
    private void createLineupItem(MatchLineupItem.FormationPlayer player, int rowPlayers, LinearLayout row, int isHome, Bitmap defaultBitmap) {
        //Create view item
        RelativeLayout item = new RelativeLayout(requireActivity());
        LinearLayout.LayoutParams tableRowParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // Cells share the row equally: with 4 players each gets weight 0.25. A row is only filled
        // when rowPlayers is at least 1, so this never divides by zero.
        tableRowParams.weight = (float) 1 / rowPlayers;
        item.setLayoutParams(tableRowParams);
        int teamColor = isHome == HOME_TEAM ? game.HomeTeamColor : game.AwayTeamColor;
        //jersey view
        LineupPlayerView jerseyView = new LineupPlayerView(requireActivity(), teamColor, String.valueOf(player.getJerseyNumber()), defaultBitmap);
        RelativeLayout.LayoutParams jerseyLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        jerseyView.setLayoutParams(jerseyLayoutParams);
        //player name
        TextView playerNameText = new TextView(requireActivity());
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        playerNameText.setLayoutParams(layoutParams);
        playerNameText.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        playerNameText.setGravity(Gravity.CENTER);
        playerNameText.setTextSize(11);
        playerNameText.setText(player.getPlayerName());
        playerNameText.setTextColor(ContextCompat.getColor(requireActivity(), R.color.white));
        //Add items to layout
        item.addView(jerseyView);
        item.addView(playerNameText);
        //Add item to row
        row.addView(item);
    }

    /**
     * Builds one substitute line. The home side shows the jersey number, then the left-aligned
     * name. The away side mirrors this as the right-aligned name, then the number.
     */
    private void createSubstitutesItem(LinearLayout parentItem, MatchLineupItem.FormationPlayer player, int isHome) {
        LinearLayout item = new LinearLayout(getActivity());
        item.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        //Jersey
        TextView tvJersey = new TextView(getActivity());
        // Jersey number 0 is shown as blank text rather than "0".
        if (player.getJerseyNumber() != 0) {
            tvJersey.setText(String.valueOf(player.getJerseyNumber()));
        } else {
            tvJersey.setText("");
        }
        tvJersey.setGravity(Gravity.CENTER);
        tvJersey.setTextSize(18);
        tvJersey.setTextColor(ContextCompat.getColor(requireActivity(), UIUtils.getResourceByAttribute(requireActivity(), R.attr.primaryTextColor)));
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Weights 0.2 and 0.9 split the line's width roughly 2:9 between number and name.
        layoutParams.weight = (float) 0.2;
        tvJersey.setLayoutParams(layoutParams);
        //Name
        TextView tvName = new TextView(getActivity());
        tvName.setText(player.getPlayerName());
        tvName.setTextSize(18);
        tvName.setTextColor(ContextCompat.getColor(requireActivity(), UIUtils.getResourceByAttribute(requireActivity(), R.attr.primaryTextColor)));
        layoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.weight = (float) 0.9;
        tvName.setLayoutParams(layoutParams);
        //Set items
        if (isHome == HOME_TEAM) {
            tvName.setGravity(Gravity.START);
            item.addView(tvJersey);
            item.addView(tvName);
        } else if (isHome == AWAY_TEAM) {
            tvName.setGravity(Gravity.END);
            item.addView(tvName);
            item.addView(tvJersey);
        }
        // The line is added even when isHome matches neither team, in which case it is empty.
        parentItem.addView(item);
    }

    /**
     * Subscribe to listen to swipe layout refresh enable/disable event
     *
     * @param status Status detail
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveRefreshOrder(EventsUI.EventSwipeRefresh status) {
        // Enables or disables the pull gesture on request from elsewhere in the app. The null
        // check covers an event that arrives before onViewCreated has set swipeLayout.
        if (swipeLayout != null) {
            swipeLayout.setEnabled(status.isShouldRefresh());
        }
    }
}
