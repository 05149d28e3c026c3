/*
 * Supplies a two-page pager of tournament schedules. Page 0, titled Live & Completed, holds a
 * TournamentsScheduleFragment created with true, and page 1, titled Scheduled, holds one created
 * with false.
 */
package dalvilin.sports.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import dalvilin.sports.fragments.TournamentsScheduleFragment;

/**
 * Tournaments Schedule Pager Adapter
 */
public class TournamentsPagerAdapter extends FragmentStatePagerAdapter {


    public TournamentsPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return TournamentsScheduleFragment.newInstance(true);
            case 1:
                return TournamentsScheduleFragment.newInstance(false);
            default:
                return null;
        }
    }

    @Override
    public int getCount() {
        // Must match the cases handled in getItem and getPageTitle; positions beyond 1 fall to
        // their default branches.
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                return "Live & Completed";
            case 1:
                return "Scheduled";
            default:
                return "";
        }
    }
}
