/*
 * Hosts a two-page pager with a find-players tab and a player-tracker tab for the current league,
 * keeping the selected tab in local storage. It watches the league in the activity's shared view
 * model; when the league ID changes it saves the current tab and rebuilds the pager for the new
 * league. The tab is also saved on pause and restored each time the pager is rebuilt.
 */
package dalvilin.sports.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import dalvilin.sports.R;
import dalvilin.sports.SportsApplication;
import dalvilin.sports.adapter.PlayersPagerAdapter;
import dalvilin.sports.storage.LocalStorage;
import dalvilin.sports.viewmodels.MainActivityViewModel;
import dalvilin.sportsdata.model.League;
import dalvilin.sportslib.utils.UIUtils;

public class PlayersFragment extends Fragment {

    private ViewPager vpPlayers;
    private TabLayout tabLayout;

    private League league;

    private LocalStorage localStorage;

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_players, container, false);
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        //get the views
        vpPlayers = view.findViewById(R.id.pager_players);
        tabLayout = view.findViewById(R.id.tab_layout);


    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        MainActivityViewModel viewModel = new ViewModelProvider(requireActivity()).get(MainActivityViewModel.class);

        localStorage = LocalStorage.from(getContext());

        league = SportsApplication.getLeague();

        //Observe league changes
        viewModel.getLeague().observe(getViewLifecycleOwner(), new Observer<League>() {
            @Override
            public void onChanged(League newLeague) {
                // LiveData can deliver its current value as soon as observation starts; comparing
                // IDs skips a rebuild when the league has not changed, since initTabs already runs
                // below.
                if (league.LeagueID != newLeague.LeagueID){
                    league = newLeague;

                    //Save default tab, init tabs
                    localStorage.setDefaultPlayersTab(vpPlayers.getCurrentItem());

                    initTabs();
                }
            }
        });

        initTabs();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Saved here and read back in initTabs, so the same tab is selected the next time the
        // pager is built.
        localStorage.setDefaultPlayersTab(vpPlayers.getCurrentItem());
    }

    private void initTabs() {
        String[] titles = new String[]{getString(R.string.find_players), getString(R.string.players_page_player_tracker)};

        // Clearing the adapter first makes the pager drop the old league's pages before the new
        // adapter is set.
        vpPlayers.setAdapter(null);

        vpPlayers.setAdapter(new PlayersPagerAdapter(getChildFragmentManager(), league, titles));
        tabLayout.setupWithViewPager(vpPlayers);
        vpPlayers.setCurrentItem(localStorage.getDefaultPlayersTab());

        // Page 1 is the tracker tab, as set by the order of titles, and switching to it hides the
        // soft keyboard.
        vpPlayers.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                if (i == 1) {
                    UIUtils.hideKeyboard(getActivity());
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }
}
