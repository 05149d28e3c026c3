/*
 * Two fixed lineup pages for one game, titled with the away team first and the home team second.
 */
package dalvilin.sports.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import dalvilin.sports.fragments.LineupPageFragment;
import dalvilin.sportsdata.model.Game;

public class LineupPagerAdapter extends FragmentPagerAdapter {

    private static final int LINEUPS_COUNT = 2;

    private Game game;


    public LineupPagerAdapter(FragmentManager fm, Game game){
        super(fm);
        this.game = game;
    }

    @Override
    public Fragment getItem(int position) {
        // Only the page index reaches the fragment; game is used here just for the tab titles.
        return LineupPageFragment.newInstance(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        String title;
        switch (position) {
            case 0:
                title = game.AwayTeamName;
                break;
            case 1:
                title = game.HomeTeamName;
                break;
            // Positions past 1 get an empty title.
            default:
                title = "";
                break;
        }
        return title;
    }

    @Override
    public int getCount() {
        return LINEUPS_COUNT;
    }
}
