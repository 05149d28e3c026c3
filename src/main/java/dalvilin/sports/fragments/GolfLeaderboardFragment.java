/*
 * Shows a golf tournament leaderboard as a paged list of players. It first obtains a tournament,
 * either from the fragment arguments or by asking LeagueService for the league's default one. It
 * then loads players in pages of 20, starting at minPlace. Scrolling to the end appends the next
 * page, and pull-to-refresh reloads from place 0. The loading flag, set and cleared by
 * showProgress and dismissProgress, keeps the scroll listener from starting a second page while
 * one is in flight. Inside MainActivity, a league change from the shared view model clears the
 * tournament and players and starts over.
 */
package dalvilin.sports.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import dalvilin.sports.R;
import dalvilin.sports.SportsApplication;
import dalvilin.sports.activities.MainActivity;
import dalvilin.sports.adapter.LeaderboardAdapter;
import dalvilin.sports.viewmodels.MainActivityViewModel;
import dalvilin.sportsdata.model.GolfTournament;
import dalvilin.sportsdata.model.GolfTournamentPlayer;
import dalvilin.sportsdata.model.League;
import dalvilin.sportsdata.network.RestClient;
import dalvilin.sportsdata.network.services.LeagueService;
import dalvilin.sportsdata.utilities.JSONObjectCreator;
import dalvilin.sportslib.common.ui.views.DividerItemDecoration;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GolfLeaderboardFragment extends Fragment
{
  private RecyclerView recyclerView;
  private ProgressBar progressBar;
  private SwipeRefreshLayout swipeLayout;
  private TextView tvNoResults;

  private LinearLayoutManager layoutManager;
  private LeaderboardAdapter adapter;
  /**
   * These three counters are written on each downward scroll and read only inside the scroll
   * listener.
   */
  private int visibleItemCount;
  private int totalItemCount;
  private int firstVisibleItem;

  /**
   * True from showProgress until dismissProgress; while true, reaching the list end does not
   * request another page.
   */
  private boolean loading;

  private League league;
  private GolfTournament tournament;

  /**
   * Holds the rows in the order pages arrived. A non-empty refresh response replaces it, and a
   * non-empty paging response is appended to it.
   */
  private List<GolfTournamentPlayer> players = new ArrayList<>();
  /**
   * Offset for the next page, set from the last loaded player's Place plus one after each
   * successful player response.
   */
  private int minPlace = 0;

  private LeagueService leagueService;
  /**
   * The in-flight calls are kept so that a newer request, or onStop for the tournament call, can
   * cancel them.
   */
  private Call<GolfTournament> requestTournament;
  private Call<List<GolfTournamentPlayer>> requestPlayers;

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);

    // A tournament passed as JSON in the arguments lets loadTournamentAndPlayers skip the
    // default-tournament request.
    if (getArguments() != null)
    {
      String tournamentJson = getArguments().getString("extra_tournament");
      if (tournamentJson != null)
        tournament = JSONObjectCreator.createObject(tournamentJson, GolfTournament.class);
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    return inflater.inflate(R.layout.fragment_leaderboard, container, false);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState)
  {
    super.onViewCreated(view, savedInstanceState);

    recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
    progressBar = (ProgressBar) view.findViewById(R.id.progress_circular);
    swipeLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_container);
    tvNoResults = (TextView) view.findViewById(R.id.tvNoResults);
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState)
  {
    super.onActivityCreated(savedInstanceState);

    league = SportsApplication.getLeague();

    layoutManager = new LinearLayoutManager(getContext());
    recyclerView.setLayoutManager(layoutManager);
    recyclerView.addItemDecoration(new DividerItemDecoration(getContext()));
    adapter = new LeaderboardAdapter();
    recyclerView.setAdapter(adapter);
    recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener()
    {
      @Override
      public void onScrolled(RecyclerView recyclerView, int dx, int dy)
      {
        // Only downward scrolls (dy > 0) can trigger paging, so scrolling back up never loads.
        if (dy > 0)
        {
          visibleItemCount = recyclerView.getChildCount();
          totalItemCount = layoutManager.getItemCount();
          firstVisibleItem = layoutManager.findFirstVisibleItemPosition();

          if (!loading)
          {
            // For example, 8 children on screen with the first at position 12 and 20 items in
            // total gives 8 + 12 >= 20, so the next page is requested.
            if (visibleItemCount + firstVisibleItem >= totalItemCount)
            {
              getPlayers(false);
            }
          }
        }
      }
    });

    // Keep the horizontal scroll position in sync across the visible rows.
    adapter.setScrollListener((int position, int scrollX) ->
    {
      int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
      int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
      for (int i=firstVisibleItemPosition; i<=lastVisibleItemPosition; i++)
      {
        // The row the user scrolled already has this offset, so it is skipped.
        if (i == position)
          continue;

        RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(i);
        // Only player and header rows between the first and last visible positions are aligned
        // here.
        if (viewHolder instanceof LeaderboardAdapter.PlayerViewHolder)
        {
          ((LeaderboardAdapter.PlayerViewHolder) viewHolder).horizontalScrollView.setScrollX(scrollX);
        }
        else if (viewHolder instanceof LeaderboardAdapter.HeaderViewHolder)
        {
          ((LeaderboardAdapter.HeaderViewHolder) viewHolder).horizontalScrollView.setScrollX(scrollX);
        }
      }
    });


    // Reload the players from the top on pull-to-refresh.
    swipeLayout.setOnRefreshListener(() ->
    {
      getPlayers(true);
    });

    // Configure the refreshing colors
    swipeLayout.setColorSchemeResources(
        android.R.color.holo_blue_dark,
        android.R.color.holo_green_dark,
        android.R.color.holo_orange_dark,
        android.R.color.holo_red_dark);

    // Under MainActivity, the load starts from the league observer rather than directly. Any other
    // host loads right away.
    if (getActivity() instanceof MainActivity)
    {
      MainActivityViewModel mainActivityViewModel = new ViewModelProvider(requireActivity()).get(MainActivityViewModel.class);

      //observe changes
      mainActivityViewModel.getLeague().observe(getViewLifecycleOwner(), league ->
      {
        this.league = league;

        // Clear the current list/adapter, and reload.
        tournament = null;
        players.clear();
        adapter.clear();

        // Load the default tournament, followed by the players.
        loadTournamentAndPlayers();
      });
    }
    else
      loadTournamentAndPlayers();


  }

  @Override
  public void onStart()
  {
    super.onStart();
    // onStop cancels only the tournament call, so this restarts it when no tournament has arrived
    // yet. The players call is not restarted here.
    if (tournament == null && requestTournament != null && requestTournament.isCanceled())
      getDefaultTournament();
  }

  @Override
  public void onStop()
  {
    super.onStop();
    if (this.requestTournament != null)
      this.requestTournament.cancel();
  }

  private void loadTournamentAndPlayers()
  {
    if (tournament == null)
    {
      getDefaultTournament();
    }
    else
    {
      displayTournament();

      getPlayers(false);
    }
  }

  private void showProgress()
  {
    loading = true;
    tvNoResults.setVisibility(View.GONE);
    // During pull-to-refresh, the swipe spinner is the only indicator, so the center progress bar
    // stays hidden.
    if (!swipeLayout.isRefreshing())
      progressBar.setVisibility(View.VISIBLE);
  }

  private void dismissProgress()
  {
    loading = false;
    swipeLayout.setRefreshing(false);
    progressBar.setVisibility(View.GONE);
  }

  private void getDefaultTournament()
  {
    if (leagueService == null)
      leagueService = RestClient.getRetrofit(getContext()).create(LeagueService.class);
    else
    {
      // Cancelling the previous call ensures that only the latest tournament response reaches the
      // callbacks below.
      if (requestTournament != null)
        requestTournament.cancel();
    }

    showProgress();

    requestTournament = leagueService.getDefaultGolfTournament(SportsApplication.getLeague().LeagueID);
    requestTournament.enqueue(new Callback<GolfTournament>()
    {
      @Override
      public void onResponse(Call<GolfTournament> call, Response<GolfTournament> response)
      {
        dismissProgress();

        GolfTournament tournament = response.body();

        if (response.isSuccessful() && tournament != null)
        {
          GolfLeaderboardFragment.this.tournament = tournament;
          displayTournament();

          // A refresh here starts from offset 0. With an empty players list, it asks for the
          // default page size of 20.
          getPlayers(true);
        }
      }

      @Override
      public void onFailure(Call<GolfTournament> call, Throwable t)
      {
        // A cancelled call leaves the progress state alone, because the request that cancelled it
        // has already called showProgress and will dismiss it itself.
        if (!call.isCanceled())
          dismissProgress();
      }
    });
  }

  private void displayTournament()
  {
    adapter.setData(this.tournament, this.players);
  }

  private void getPlayers(boolean refresh)
  {
    // Without a tournament there is nothing to page, so only the refresh spinner is stopped.
    if (tournament == null)
    {
      swipeLayout.setRefreshing(false);
      return;
    }

    // Scoring types 2 and 3 get a message instead of a player request. Any later scroll or refresh
    // lands here again and shows the same message.
    if (tournament.ScoringType == 2)
    {
      dismissProgress();
      tvNoResults.setVisibility(View.VISIBLE);
      tvNoResults.setText(R.string.leaderboard_match_play_not_available);
      return;
    }
    else if (tournament.ScoringType == 3)
    {
      dismissProgress();
      tvNoResults.setVisibility(View.VISIBLE);
      tvNoResults.setText(R.string.leaderboard_cup_scoring_not_available);
      return;
    }

    if (leagueService == null)
      leagueService = RestClient.getRetrofit(getContext()).create(LeagueService.class);
    else
    {
      // Cancel the previous page request so that an older page cannot be appended after a newer
      // one.
      if (requestPlayers != null)
        requestPlayers.cancel();
    }

    showProgress();

    int pageSizeDefault = 20;
    if (refresh)
    {
      // A refresh re-requests as many rows as are already loaded, so the list keeps its length.
      // With 60 players loaded, it asks for 60 starting at 0.
      int pageSize = this.players.size() != 0 ? this.players.size() : pageSizeDefault;
      requestPlayers = leagueService.getTournamentPlayers(tournament.TournamentID, pageSize, 0);
    }
    else
    {
      // A normal page asks for 20 players starting at minPlace.
      requestPlayers = leagueService.getTournamentPlayers(tournament.TournamentID, pageSizeDefault, minPlace);
    }

    requestPlayers.enqueue(new Callback<List<GolfTournamentPlayer>>()
    {
      @Override
      public void onResponse(Call<List<GolfTournamentPlayer>> call, Response<List<GolfTournamentPlayer>> response)
      {
        dismissProgress();

        List<GolfTournamentPlayer> players = response.body();
        if (response.isSuccessful() && players != null)
        {
          // An empty page leaves the current list untouched. On refresh, the old rows stay on
          // screen.
          if (players.size() > 0)
          {
            if (refresh)
            {
              GolfLeaderboardFragment.this.players = players;
            }
            else
            {
              GolfLeaderboardFragment.this.players.addAll(players);
            }
          }

          if (GolfLeaderboardFragment.this.players.size() > 0)
          {
            GolfTournamentPlayer lastPlayer = GolfLeaderboardFragment.this.players.get(GolfLeaderboardFragment.this.players.size() - 1);
            // If the last player has Place 20, the next page starts at 21. A null Place sets 10000
            // instead.
            if (lastPlayer.Place != null)
              GolfLeaderboardFragment.this.minPlace = lastPlayer.Place + 1;
            else
              GolfLeaderboardFragment.this.minPlace = 10000;

            // Display tournament.
            adapter.setData(tournament, GolfLeaderboardFragment.this.players);
          }
          else
          {
            // We got no data.
            tvNoResults.setVisibility(View.VISIBLE);
            tvNoResults.setText(R.string.leaderboard_no_results);
          }
        }
      }

      @Override
      public void onFailure(Call<List<GolfTournamentPlayer>> call, Throwable t)
      {
        if (!call.isCanceled())
          dismissProgress();
      }
    });
  }
}
