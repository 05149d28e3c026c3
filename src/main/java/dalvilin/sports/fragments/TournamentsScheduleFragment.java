/*
 * Shows one schedule list for the league returned by SportsApplication.getLeague(): tennis
 * tournaments, golf tournaments, combat events or auto racing events, either upcoming or completed
 * depending on the "completed" argument. onActivityCreated wires the list, adapter, swipe refresh
 * and series tabs, then loadTournaments picks one Retrofit request by sport and enqueues it. Each
 * callback hides the progress indicators and either fills the adapter or shows the empty message.
 * For league 61 the auto racing response is cached in autoRacingEvents, and filterRacingEvents
 * narrows it to the series of the selected tab. onStop cancels pending calls and records whether a
 * load was still running, so onStart can repeat it.
 */
package dalvilin.sports.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import dalvilin.sports.R;
import dalvilin.sports.SportsApplication;
import dalvilin.sports.activities.AutoRacingEventActivity;
import dalvilin.sports.activities.CombatMatchesActivity;
import dalvilin.sports.activities.LeaderboardActivity;
import dalvilin.sports.activities.TournamentActivity;
import dalvilin.sports.adapter.TournamentsAdapter;
import dalvilin.sportsdata.model.AutoRacingEvent;
import dalvilin.sportsdata.model.CombatEvent;
import dalvilin.sportsdata.model.GolfTournament;
import dalvilin.sportsdata.model.League;
import dalvilin.sportsdata.model.TennisTournament;
import dalvilin.sportsdata.network.RestClient;
import dalvilin.sportsdata.network.services.LeagueService;
import dalvilin.sportsdata.utilities.JSONObjectCreator;
import dalvilin.sportslib.common.ui.views.DividerItemDecoration;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TournamentsScheduleFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    private RecyclerView recyclerView;
    private TabLayout tabLayout;
    private ProgressBar progressBar;
    private TextView tvNoTournaments;
    private SwipeRefreshLayout swipeLayout;
    /**
     * Read from the arguments in onActivityCreated. It decides which set is requested (upcoming
     * sends 1, completed sends 0) and whether tennis and golf rows open a detail screen.
     */
    private boolean isCompleted;
    /**
     * Set in onStop when a load was still showing progress, and consumed once by onStart so an
     * interrupted load is restarted.
     */
    private boolean reloadOnStart;

    private LeagueService leagueService;
    /**
     * There is one call field per sport, and a load assigns only the one that matches the league.
     * Every non-null call is cancelled before a new load and in onStop, so a stale response cannot
     * overwrite newer rows.
     */
    private Call<List<TennisTournament>> requestTennis;
    private Call<List<GolfTournament>> requestGolf;
    private Call<List<CombatEvent>> requestCombat;
    private Call<List<AutoRacingEvent>> requestAutoRacing;

    private TournamentsAdapter adapter;

    /**
     * Holds the unfiltered auto racing response so switching tabs can re-filter it without a new
     * request. It stays null until the first successful auto racing response.
     */
    private List<AutoRacingEvent> autoRacingEvents;

    /**
     * Fragments are re-created by the framework through this no-argument constructor, so state
     * must travel in the arguments bundle rather than through constructor parameters.
     */
    public TournamentsScheduleFragment(){

    }

    /**
     * Stores the flag under "completed" in the arguments, where it survives re-creation.
     * onActivityCreated reads it back from there.
     */
    public static TournamentsScheduleFragment newInstance(boolean isCompleted){
        TournamentsScheduleFragment fragment = new TournamentsScheduleFragment();
        Bundle args = new Bundle();
        args.putBoolean("completed", isCompleted);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_tournaments, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        tabLayout = view.findViewById(R.id.tab_layout);
        recyclerView = view.findViewById(R.id.rv_tournaments);
        progressBar = view.findViewById(R.id.progress_circular);
        swipeLayout = view.findViewById(R.id.swipe_container);
        tvNoTournaments = view.findViewById(R.id.tv_no_tournaments);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // getArguments() is assumed non-null, so the fragment must be created through newInstance.
        isCompleted = getArguments().getBoolean("completed");

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity()));

        adapter = new TournamentsAdapter(getActivity());
        // Tennis and golf rows open only when the list shows completed events, so clicks on
        // upcoming ones do nothing. Combat and auto racing rows always open. The clicked object is
        // passed as JSON; auto racing uses the key "EXTRA_EVENT" while the other three use
        // "extra_tournament".
        adapter.setItemClickListener((object) -> {
            if (object instanceof TennisTournament && isCompleted)
            {
                TennisTournament tournament = (TennisTournament)object;
                Intent intent = new Intent(getActivity(), TournamentActivity.class);
                intent.putExtra("extra_tournament", JSONObjectCreator.createJson(tournament));
                startActivity(intent);
            }
            else if (object instanceof GolfTournament && isCompleted)
            {
                GolfTournament tournament = (GolfTournament)object;
                Intent intent = new Intent(getActivity(), LeaderboardActivity.class);
                intent.putExtra("extra_tournament", JSONObjectCreator.createJson(tournament));
                startActivity(intent);
            }
            else if (object instanceof CombatEvent)
            {
                Intent intent = new Intent(getActivity(), CombatMatchesActivity.class);
                intent.putExtra("extra_tournament", JSONObjectCreator.createJson((CombatEvent)object));
                startActivity(intent);
            }
            else if (object instanceof AutoRacingEvent)
            {
                Intent intent = new Intent(getActivity(), AutoRacingEventActivity.class);
                intent.putExtra("EXTRA_EVENT", JSONObjectCreator.createJson((AutoRacingEvent)object));
                startActivity(intent);
            }
        });
        recyclerView.setAdapter(adapter);

        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeResources(
                android.R.color.holo_blue_dark,
                android.R.color.holo_green_dark,
                android.R.color.holo_orange_dark,
                android.R.color.holo_red_dark);

        // The empty-state text embeds the league's DisplayName once, at activity creation.
        tvNoTournaments.setText(String.format(getString(R.string.tennis_activity_no_tournaments), SportsApplication.getLeague().DisplayName));

        // Tabs are built before the first load so the auto racing callback can read the selected
        // tab when it filters.
        setupTabs();
        loadTournaments();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (reloadOnStart) {
            reloadOnStart = false;
            loadTournaments();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // This is computed before the calls are cancelled. Cancelled calls reach onFailure with
        // isCanceled() true, which leaves the progress bar or refresh spinner showing, so that
        // state marks a load as unfinished.
        reloadOnStart = progressBar.getVisibility() == View.VISIBLE || swipeLayout.isRefreshing();
        if (requestTennis != null)
            requestTennis.cancel();
        if (requestGolf != null)
            requestGolf.cancel();
        if (requestCombat != null)
            requestCombat.cancel();
        if (requestAutoRacing != null)
            requestAutoRacing.cancel();
    }

    /**
     * Only league 61 with non-null Settings gets tabs, one per comma-separated entry of
     * seriesTitles. Every other case hides the tab bar. Titles are not trimmed, so "A, B" yields
     * the tabs "A" and " B", and filterRacingEvents matches CupName against them exactly.
     */
    private void setupTabs(){
        League league = SportsApplication.getLeague();
        if (league.LeagueID == 61 && league.Settings != null) {
            String[] titles = league.Settings.seriesTitles.split(",");
            if (titles.length > 0){
                tabLayout.setVisibility(View.VISIBLE);
                for (String title : titles)
                    tabLayout.addTab(tabLayout.newTab().setText(title));
                // The listener is attached after the tabs are added, so selecting the first tab
                // while adding does not fire it, and the first filtering happens in the auto
                // racing callback. Later tab switches re-filter the cached list only; they send no
                // request.
                tabLayout.addOnTabSelectedListener(new TabLayout.BaseOnTabSelectedListener() {
                    @Override
                    public void onTabSelected(TabLayout.Tab tab) {
                        List<AutoRacingEvent> events = filterRacingEvents();
                        if (events != null && events.size() > 0){
                            adapter.updateWith(events);
                            tvNoTournaments.setVisibility(View.GONE);
                        }
                        else {
                            // An empty list clears rows left over from the previously selected
                            // series.
                            adapter.updateWith(new ArrayList<AutoRacingEvent>());
                            tvNoTournaments.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onTabUnselected(TabLayout.Tab tab) {

                    }

                    @Override
                    public void onTabReselected(TabLayout.Tab tab) {

                    }
                });
            }
        }
        else
            tabLayout.setVisibility(View.GONE);
    }

    /**
     * Shared by the first load, onStart and pull-to-refresh. The progress bar is shown only when
     * the swipe spinner is not already running, so only one indicator appears at a time.
     */
    private void loadTournaments(){
        if (!swipeLayout.isRefreshing())
            progressBar.setVisibility(View.VISIBLE);
        tvNoTournaments.setVisibility(View.GONE);

        // The service is created once, lazily. On later loads any request still in flight is
        // cancelled first.
        if (leagueService == null)
            leagueService = RestClient.getRetrofit(getContext()).create(LeagueService.class);
        else {
            if (requestTennis != null)
                requestTennis.cancel();
            if (requestGolf != null)
                requestGolf.cancel();
            if (requestCombat != null)
                requestCombat.cancel();
            if (requestAutoRacing != null)
                requestAutoRacing.cancel();
        }

        // The sport is chosen in this order: tennis, golf, combat, then SportID 9. A league that
        // matches none of these starts no request.
        if (SportsApplication.getLeague().isTennis()){
            requestTennis = leagueService.getTennisTournaments(SportsApplication.getLeague().LeagueID, !isCompleted ? 1 : 0);
            requestTennis.enqueue(new Callback<List<TennisTournament>>() {
                @Override
                public void onResponse(Call<List<TennisTournament>> call, Response<List<TennisTournament>> response) {
                    progressBar.setVisibility(View.GONE);
                    swipeLayout.setRefreshing(false);
                    // A non-successful HTTP response only stops the indicators; the list and the
                    // empty message are left as they are.
                    if (response.isSuccessful()) {
                        List<TennisTournament> returnedTournaments = response.body();
                        // A null or empty body shows the empty message without calling updateWith,
                        // so the adapter keeps whatever rows it already had.
                        if (returnedTournaments != null && returnedTournaments.size() > 0)
                            adapter.updateWith(returnedTournaments);
                        else tvNoTournaments.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onFailure(Call<List<TennisTournament>> call, Throwable t) {
                    // A cancelled call leaves the indicators alone, because cancellation comes
                    // from onStop or from a newer load, which now owns them.
                    if (!call.isCanceled()){
                        progressBar.setVisibility(View.GONE);
                        swipeLayout.setRefreshing(false);
                    }
                }
            });
        }
        else if (SportsApplication.getLeague().isGolf()){
            requestGolf = leagueService.getGolfTournaments(SportsApplication.getLeague().LeagueID, !isCompleted ? 1 : 0);
            requestGolf.enqueue(new Callback<List<GolfTournament>>() {
                @Override
                public void onResponse(Call<List<GolfTournament>> call, Response<List<GolfTournament>> response) {
                    progressBar.setVisibility(View.GONE);
                    swipeLayout.setRefreshing(false);
                    if (response.isSuccessful()) {
                        List<GolfTournament> returnedTournaments = response.body();
                        if (returnedTournaments != null && returnedTournaments.size() > 0)
                            adapter.updateWith(returnedTournaments);
                        else tvNoTournaments.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onFailure(Call<List<GolfTournament>> call, Throwable t) {
                    if (!call.isCanceled()) {
                        progressBar.setVisibility(View.GONE);
                        swipeLayout.setRefreshing(false);
                    }
                }
            });
        }
        else if (SportsApplication.getLeague().isCombat()){
            requestCombat = leagueService.getCombatEvents(SportsApplication.getLeague().LeagueID, !isCompleted ? 1 : 0);
            requestCombat.enqueue(new Callback<List<CombatEvent>>() {
                @Override
                public void onResponse(Call<List<CombatEvent>> call, Response<List<CombatEvent>> response) {
                    progressBar.setVisibility(View.GONE);
                    swipeLayout.setRefreshing(false);
                    if (response.isSuccessful()){
                        List<CombatEvent> events = response.body();
                        if (events != null && events.size() > 0)
                            adapter.updateWith(events);
                        else tvNoTournaments.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onFailure(Call<List<CombatEvent>> call, Throwable t) {
                    if (!call.isCanceled()) {
                        progressBar.setVisibility(View.GONE);
                        swipeLayout.setRefreshing(false);
                    }
                }
            });
        }
        else if (SportsApplication.getLeague().SportID == 9){
            requestAutoRacing = leagueService.getAutoRacingEvents(SportsApplication.getLeague().LeagueID, !isCompleted ? 1 : 0);
            requestAutoRacing.enqueue(new Callback<List<AutoRacingEvent>>() {
                @Override
                public void onResponse(Call<List<AutoRacingEvent>> call, Response<List<AutoRacingEvent>> response) {
                    progressBar.setVisibility(View.GONE);
                    swipeLayout.setRefreshing(false);
                    // Unlike the other sports, a null body is checked here before it is cached, so
                    // autoRacingEvents never becomes null after being set.
                    if (response.isSuccessful() && response.body() != null) {
                        autoRacingEvents = response.body();
                        // The new response is filtered by the tab that is currently selected. For
                        // leagues other than 61 it passes through unchanged.
                        List<AutoRacingEvent> events = filterRacingEvents();
                        if (events != null && events.size() > 0)
                            adapter.updateWith(events);
                        else tvNoTournaments.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onFailure(Call<List<AutoRacingEvent>> call, Throwable t) {
                    if (!call.isCanceled()){
                        progressBar.setVisibility(View.GONE);
                        swipeLayout.setRefreshing(false);
                    }
                }
            });
        }
    }

    /**
     * Runs on the swipe gesture. The spinner is already refreshing at that point, so
     * loadTournaments skips the progress bar.
     */
    @Override
    public void onRefresh() {
        loadTournaments();
    }

    /**
     * For leagues other than 61 this returns the cached list itself, which may still be null;
     * callers check for null. For league 61 it returns a new list of the events whose CupName
     * equals the selected tab's text. With tab "X", only events with CupName "X" are kept. The
     * list is empty when no tab is selected, because getTabAt(-1) returns null, or when nothing is
     * cached yet.
     */
    private List<AutoRacingEvent> filterRacingEvents(){
        List<AutoRacingEvent> events = autoRacingEvents;
        if (SportsApplication.getLeague().LeagueID == 61) {
            events = new ArrayList<>();

            TabLayout.Tab tab = tabLayout.getTabAt(tabLayout.getSelectedTabPosition());
            if (tab != null && tab.getText() != null && autoRacingEvents != null) {
                String series = tab.getText().toString();
                for (AutoRacingEvent event : autoRacingEvents) {
                    if (event.CupName.equals(series))
                        events.add(event);
                }
            }
        }
        return events;
    }
}
