/*
 * Shows the standings for one page of a paged standings screen, loading them only when the shared
 * view model's selected position equals this page's position. The StandingsPageViewModel is scoped
 * to the parent fragment, so every page observes the same selected position, conference and native
 * ad. Loaded rows go into StandingsAdapter together with the current league and conference, and a
 * native ad when the view model has one. Tapping a team opens TeamActivity, and pull-to-refresh
 * reloads.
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
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.List;

import dalvilin.sports.R;
import dalvilin.sports.SportsApplication;
import dalvilin.sports.modules.team.TeamActivity;
import dalvilin.sports.adapter.StandingsAdapter;
import dalvilin.sports.storage.LocalStorage;
import dalvilin.sports.viewmodels.StandingsPageViewModel;
import dalvilin.sportsdata.data.StandingsItem;

public class StandingsPageFragment extends Fragment {
    private StandingsPageViewModel viewModel;
    private StandingsAdapter adapter;
    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView recyclerView;
    private ProgressBar progressBar;
    /**
     * Page index from the arguments; compared with the view model's selected position to decide
     * when this page loads.
     */
    private int pagePosition;

    public static StandingsPageFragment newInstance(int pagePosition) {
        StandingsPageFragment fragment = new StandingsPageFragment();
        Bundle args = new Bundle();
        args.putInt("pagePosition", pagePosition);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            pagePosition = args.getInt("pagePosition");
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_standings_page, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        swipeRefreshLayout = view.findViewById(R.id.swipe_container);
        recyclerView = view.findViewById(R.id.recyclerView);
        progressBar = view.findViewById(R.id.progress_circular);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        recyclerView.setLayoutManager(new LinearLayoutManager(requireActivity()));
        adapter = new StandingsAdapter();
        recyclerView.setAdapter(adapter);
        // The league id comes from the application-wide current league, not from this page.
        adapter.setItemClickListener(team -> {
            Intent intent = new Intent(getActivity(), TeamActivity.class);
            intent.putExtra("leagueID", SportsApplication.getLeague().LeagueID);
            intent.putExtra("teamID", team.getTeamID());
            intent.putExtra("teamName", team.getTeamName());

            startActivity(intent);
        });

        // Pull-to-refresh loads straight away, without checking the selected position.
        swipeRefreshLayout.setOnRefreshListener(this::getStandings);
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_dark,
                android.R.color.holo_green_dark,
                android.R.color.holo_orange_dark,
                android.R.color.holo_red_dark);

        // requireParentFragment throws if this fragment is not hosted inside another fragment;
        // scoping to the parent gives all pages one view model.
        viewModel = new ViewModelProvider(requireParentFragment()).get(StandingsPageViewModel.class);
        viewModel.getSelectedPosition().observe(getViewLifecycleOwner(), position -> {
            if (position != null && pagePosition == position) {
                getStandings();
            }
        });

        // A null ad makes the view model request another one; a non-null ad is passed to the
        // adapter.
        viewModel.getFlurryAdNative().observe(getViewLifecycleOwner(), ad -> {
            if (ad != null) {
                adapter.updateWith(ad);
            } else {
                viewModel.requestFlurryAd();
            }
        });

        viewModel.requestFlurryAd();
    }

    private void showProgress() {
        // During a pull refresh the swipe spinner already shows, so the list stays visible and the
        // centre progress bar is skipped.
        if (!swipeRefreshLayout.isRefreshing()) {
            progressBar.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }

    private void dismissProgress() {
        swipeRefreshLayout.setRefreshing(false);
        progressBar.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
    }

    /**
     * A null LiveData from the view model means nothing loads and no progress shows. Each call
     * adds an observer on the returned LiveData, tied to the view lifecycle; ads are shown only
     * when the user is not premium, and the list scrolls back to the top.
     */
    private void getStandings() {
        LiveData<List<StandingsItem>> standingsLiveData = viewModel.getStandings();
        if (standingsLiveData != null) {
            showProgress();
            adapter.setLeague(SportsApplication.getLeague(), viewModel.getSelectedConference());
            standingsLiveData.observe(getViewLifecycleOwner(), standings -> {
                dismissProgress();

                if (standings != null) {
                    adapter.updateWith(standings, !LocalStorage.from(requireActivity()).isPremium());
                    recyclerView.smoothScrollToPosition(0);
                }
            });
        }
    }
}
