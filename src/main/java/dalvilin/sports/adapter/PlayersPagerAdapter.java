/*
 * Supplies the players screen's pages: a find-players-by-name page always, plus a player tracker
 * page when the league supports player tracking. BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only
 * the visible page reach the resumed state. Page titles are taken from titles by position, so the
 * array needs at least getCount entries.
 */
package dalvilin.sports.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import dalvilin.sports.fragments.FindPlayersByNameFragment;
import dalvilin.sports.fragments.PlayerTrackerFragment;
import dalvilin.sportsdata.model.League;

/**
 * Adapter for players view pager, binds either "find players by name" or "player tracker" fragments
 */
public class PlayersPagerAdapter extends FragmentPagerAdapter {
    private League league;
    private String[] titles;

    public PlayersPagerAdapter(@NonNull FragmentManager fm, @NonNull League league, @NonNull String[] titles) {
        super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);

        this.league = league;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment;
        // FragmentPagerAdapter calls getItem only when it has no fragment stored for a position;
        // any position other than 0 gets a new tracker.
        if (position == 0) {
            fragment = FindPlayersByNameFragment.newInstance(1);
        } else {
            PlayerTrackerFragment tracker = new PlayerTrackerFragment();
            fragment = tracker;
        }

        return fragment;
    }

    @Override
    public int getCount() {
        // The page count comes from the league given at construction: 2 pages with tracking,
        // otherwise 1.
        if (League.supportsPlayerTracking(league.LeagueID)) {
            return 2;
        }

        return 1;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
