/*
 * Hosts a ViewPager of schedule pages from TournamentsPagerAdapter, with a TabLayout linked to it.
 * Each time the activity-scoped view model emits a league, the pager gets a new adapter, so its
 * pages are rebuilt for that league.
 */
package dalvilin.sports.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import dalvilin.sports.R;
import dalvilin.sports.adapter.TournamentsPagerAdapter;
import dalvilin.sports.viewmodels.MainActivityViewModel;

public class TournamentsSchedulePagerFragment extends Fragment {

    private TabLayout tabLayout;
    private ViewPager viewPager;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_tournaments_pager, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        tabLayout = view.findViewById(R.id.tab_layout);
        viewPager = view.findViewById(R.id.view_pager);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        MainActivityViewModel mainActivityViewModel = new ViewModelProvider(requireActivity()).get(MainActivityViewModel.class);
        // The observer is bound to the view lifecycle, so it stops when the view is destroyed.
        // LiveData also delivers the current league on observe, which gives the first setup.
        mainActivityViewModel.getLeague().observe(getViewLifecycleOwner(), leagueModel -> setupData());
    }

    private void setupData(){
        // A new adapter is built on the child fragment manager each time, and the tabs are linked
        // again afterwards so their titles follow the new pages.
        TournamentsPagerAdapter adapter = new TournamentsPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
    }
}
