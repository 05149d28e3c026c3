/*
 * Lists the games of one playoff series and opens a game's detail screen when one is tapped.
 * newInstance stores the league, series id and both team nicknames in the fragment arguments;
 * onActivityCreated reads them back, builds the toolbar title and starts the first load.
 * loadSeriesGames fetches the series games through Retrofit, installs a new adapter on each
 * successful response, and a swipe refresh repeats the same request.
 */
package dalvilin.sports.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.MaterialToolbar;

import java.util.List;
import java.util.Locale;

import dalvilin.sports.R;
import dalvilin.sports.SportsApplication;
import dalvilin.sports.activities.GameActivity;
import dalvilin.sports.adapter.PlayoffSerieGamesAdapter;
import dalvilin.sportsdata.model.Game;
import dalvilin.sportsdata.model.PlayoffSerie;
import dalvilin.sportsdata.network.RestClient;
import dalvilin.sportsdata.network.services.GamesService;
import dalvilin.sportslib.common.ui.views.DividerItemDecoration;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SeriesGamesFragment extends Fragment {
    private MaterialToolbar toolbar;

    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipeLayout;
    private ProgressBar progressBar;

    private int leagueId;
    private int playoffSerieId;

    private GamesService gamesService;

    public SeriesGamesFragment() {
        // Required empty public constructor
    }

    /**
     * The argument keys written here must match those read in onActivityCreated, which expects
     * these arguments to be present.
     */
    public static SeriesGamesFragment newInstance(int leagueId, PlayoffSerie playoffSerie) {
        SeriesGamesFragment fragment = new SeriesGamesFragment();
        Bundle args = new Bundle();
        args.putInt("leagueID", leagueId);
        args.putInt("serieId", playoffSerie.PlayoffSeriesID);
        args.putString("teamOne", playoffSerie.Team1Nickname);
        args.putString("teamTwo", playoffSerie.Team2Nickname);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_playoff_serie, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        toolbar = view.findViewById(R.id.toolbar);
        recyclerView = view.findViewById(R.id.rv_games);
        progressBar = view.findViewById(R.id.progress_circular);
        swipeLayout = view.findViewById(R.id.swipe_container);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Arguments are read here rather than in onCreateView, alongside the toolbar and list
        // setup that need them.
        leagueId = getArguments().getInt("leagueID");
        playoffSerieId = getArguments().getInt("serieId");

        toolbar.setNavigationOnClickListener(view -> requireActivity().onBackPressed());

        String team1 = getArguments().getString("teamOne");
        String team2 = getArguments().getString("teamTwo");
        // Soccer leagues read "Team1 vs Team2"; any other league uses "Team1 @ Team2", e.g.
        // nicknames A and B give "A @ B".
        String title = String.format(Locale.getDefault(), "%s %s %s", team1, SportsApplication.getLeague().isSoccerLeague() ? "vs" : "@", team2);
        toolbar.setTitle(title);

        recyclerView.setLayoutManager(new LinearLayoutManager(requireActivity()));
        recyclerView.addItemDecoration(new DividerItemDecoration(requireActivity()));

        // A swipe reruns the full request and replaces the adapter rather than merging results.
        swipeLayout.setOnRefreshListener(this::loadSeriesGames);
        swipeLayout.setColorSchemeResources(android.R.color.holo_blue_dark,
                android.R.color.holo_green_dark,
                android.R.color.holo_orange_dark,
                android.R.color.holo_red_dark);

        loadSeriesGames();
    }

    /**
     * The spinner is shown only when the swipe indicator is not already visible; both are cleared
     * by the callback.
     */
    private void loadSeriesGames() {
        if(!swipeLayout.isRefreshing()) {
            progressBar.setVisibility(View.VISIBLE);
        }

        // Lazy instantiate.
        if(gamesService == null) {
            gamesService = RestClient.getRetrofit(getContext()).create(GamesService.class);
        }

        // Only the series id is sent; leagueId is passed to the adapter but not to the request.
        gamesService.getPlayoffGames(playoffSerieId).enqueue(new Callback<List<Game>>() {
            @Override
            public void onResponse(@NonNull Call<List<Game>> call, @NonNull Response<List<Game>> response) {
                // Response returned.  Dismiss progress views.
                progressBar.setVisibility(View.GONE);
                swipeLayout.setRefreshing(false);

                if (response.isSuccessful()) {
                    List<Game> games = response.body();
                    // A fresh adapter holds this response's list; an unsuccessful response leaves
                    // the previous adapter and its games in place.
                    PlayoffSerieGamesAdapter adapter = new PlayoffSerieGamesAdapter(leagueId, games);
                    adapter.setItemClickListener(game -> {
                        Intent intent = new Intent(getActivity(), GameActivity.class);
                        // GameActivity receives the tapped game's id under the "gameID" extra.
                        intent.putExtra("gameID", game.GameID);
                        SeriesGamesFragment.this.startActivity(intent);
                    });
                    recyclerView.setAdapter(adapter);
                }
            }

            @Override
            public void onFailure(@NonNull Call<List<Game>> call, @NonNull Throwable t) {
                // Network request failed.
                if (!call.isCanceled()) {
                    progressBar.setVisibility(View.GONE);
                    swipeLayout.setRefreshing(false);
                }
            }
        });

    }
}
