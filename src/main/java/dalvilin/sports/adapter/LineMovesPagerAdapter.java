/*
 * Gives one line-movement page for each entry in lineSubTypes for a single game and line type. The
 * page position indexes that list for both the fragment and its tab title, so the list's size and
 * order fix the tabs.
 */
package dalvilin.sports.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

import dalvilin.sports.R;
import dalvilin.sports.fragments.LineMovesPageFragment;
import dalvilin.sportsdata.model.Game;
import dalvilin.sportsdata.model.League;

public class LineMovesPagerAdapter extends FragmentPagerAdapter {

    private Context context;
    private Game game;
    private int lineType;
    private List<Integer> lineSubTypes;

    public LineMovesPagerAdapter(FragmentManager fm, Context context, Game game, int lineType, List<Integer> lineSubTypes) {
        super(fm);

        this.context = context;
        this.game = game;
        this.lineType = lineType;
        this.lineSubTypes = lineSubTypes;
    }

    @Override
    public Fragment getItem(int position) {
        // A new fragment is built each time the pager asks, for the subtype at this position.
        return LineMovesPageFragment.newInstance(game, lineType, lineSubTypes.get(position));
    }

    @Override
    public int getCount() {
        return lineSubTypes.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titleByLineId(lineSubTypes.get(position));
    }

    /**
     * Subtype 1 is labeled by the game's sport, found from game.League_2: sport 1 gets the
     * run-line string, sport 4 the puck-line string, and any other the spread string. Subtype 2 is
     * money, 3 is over/under, and any other value gives a null title.
     */
    private String titleByLineId(int lineSubType) {
        switch (lineSubType) {
            case 1:
                int sport = League.sportIDFromID(game.League_2);
                switch (sport) {
                    case 1:
                        return context.getString(R.string.line_moves_run_line);
                    case 4:
                        return context.getString(R.string.line_moves_puck_line);
                    default:
                        return context.getString(R.string.line_moves_spread);
                }
            case 2:
                return context.getString(R.string.line_moves_money);
            case 3:
                return context.getString(R.string.line_moves_over_under);

        }
        return null;
    }

}
