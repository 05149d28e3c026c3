/*
 * Pages between two team stats fragments titled from names and keeps a map from position to each
 * attached fragment so that callers can reach a live page.
 */
package dalvilin.sports.adapter;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

import dalvilin.sports.fragments.GameStatsTeamFragment;

public class GameStatsPagerAdapter extends FragmentPagerAdapter
{
    /**
     * Filled in instantiateItem and emptied in destroyItem, so it holds only pages that are
     * currently attached. For any other position getRegisteredFragment returns null.
     */
    private SparseArray<GameStatsTeamFragment> registeredFragments = new SparseArray<>();

    private ArrayList<String> names;
    private int leagueId;

    public GameStatsPagerAdapter(FragmentManager fragmentManager, ArrayList<String> names, int leagueId)
    {
        super(fragmentManager);
        this.names = names;
        this.leagueId = leagueId;
    }

    @Override
    public GameStatsTeamFragment getItem(int position)
    {
        // Position is not passed, so both pages are created alike with the same leagueId.
        return GameStatsTeamFragment.newInstance(leagueId);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position)
    {
        // The superclass may hand back a fragment the FragmentManager already holds instead of
        // calling getItem, so registering here covers new and reused fragments alike.
        final GameStatsTeamFragment itemFragment = (GameStatsTeamFragment) super.instantiateItem(container, position);
        registeredFragments.put(position, itemFragment);
        return itemFragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object)
    {
        registeredFragments.remove(position);
        super.destroyItem(container, position, object);
    }

    public GameStatsTeamFragment getRegisteredFragment(int position)
    {
        return registeredFragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position)
    {
        // names needs at least two entries, because getCount is fixed at 2.
        return names.get(position);
    }

    @Override
    public int getCount()
    {
        return 2;
    }
}
