/*
 * Shows a list that loadOdds fills from LeagueService.getCombatMatchOdds for the current league,
 * refreshed by swipe and when the fragment starts again. One Retrofit Call is kept in requestOdds.
 * loadOdds cancels any previous call before enqueueing a new one, onStop cancels it, and onStart
 * restarts it only if it was cancelled. The response callback clears requestOdds, so a finished
 * call is neither cancelled nor reloaded later.
 */
package dalvilin.sports.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.List;

import dalvilin.sports.SportsApplication;
import dalvilin.sports.adapter.FightOddsAdapter;
import dalvilin.sports.databinding.FragmentFightOddsBinding;
import dalvilin.sportsdata.model.CombatMatch;
import dalvilin.sportsdata.network.RestClient;
import dalvilin.sportsdata.network.services.LeagueService;
import dalvilin.sportslib.common.ui.views.DividerItemDecoration;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** The fight-odds tab: the league's upcoming fights with their sportsbooks' lines (LeagueService.getCombatMatchOdds). */
public class FightOddsFragment extends Fragment {

    private FragmentFightOddsBinding binding;
    private FightOddsAdapter adapter;
    private LeagueService leagueService;
    /**
     * Non-null while a call is in flight, or after a cancel left it set; the callbacks reset it to
     * null when a request ends without being cancelled.
     */
    private Call<List<CombatMatch>> requestOdds;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentFightOddsBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.addItemDecoration(new DividerItemDecoration(getContext()));
        adapter = new FightOddsAdapter();
        binding.recyclerView.setAdapter(adapter);
        binding.swipeContainer.setOnRefreshListener(this::loadOdds);
        loadOdds();
    }

    @Override
    public void onStart() {
        super.onStart();
        // A cancelled call that was never cleared means onStop interrupted a load, so the fetch
        // restarts. A completed load left requestOdds null and is not repeated.
        if (requestOdds != null && requestOdds.isCanceled())
            loadOdds();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (requestOdds != null)
            requestOdds.cancel();
    }

    private void loadOdds() {
        // The service is created on first use. Later calls reuse it and cancel a still-running
        // request, so an older response does not overwrite the newer one.
        if (leagueService == null)
            leagueService = RestClient.getRetrofit(getContext()).create(LeagueService.class);
        else if (requestOdds != null)
            requestOdds.cancel();

        requestOdds = leagueService.getCombatMatchOdds(SportsApplication.getLeague().LeagueID);
        requestOdds.enqueue(new Callback<List<CombatMatch>>() {
            @Override
            public void onResponse(Call<List<CombatMatch>> call, Response<List<CombatMatch>> response) {
                // Clearing first marks the load as finished, which keeps onStart from reloading
                // it.
                requestOdds = null;
                binding.swipeContainer.setRefreshing(false);
                // An unsuccessful response or a null body leaves the current list unchanged.
                if (response.isSuccessful() && response.body() != null)
                    adapter.updateWith(response.body());
            }

            @Override
            public void onFailure(Call<List<CombatMatch>> call, Throwable t) {
                // A cancelled call keeps requestOdds and the refresh state untouched. The cancel
                // came from onStop, which onStart detects, or from a newer loadOdds that now owns
                // requestOdds.
                if (!call.isCanceled()) {
                    requestOdds = null;
                    binding.swipeContainer.setRefreshing(false);
                }
            }
        });
    }
}
