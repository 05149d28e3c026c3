/*
 * Hosts the line-history pages for one game in a ViewPager with tabs. It reads the game and the
 * starting line type from the arguments written by newInstance. It then looks up the game's league
 * in the locally stored leagues to decide which line types get pages, and passes them to
 * LineMovesPagerAdapter. If the league is not found, no adapter is set and the pager stays empty.
 */
package dalvilin.sports.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import dalvilin.sports.R;
import dalvilin.sports.adapter.LineMovesPagerAdapter;
import dalvilin.sports.storage.LocalStorage;
import dalvilin.sports.utilities.SportsApplicationUtils;
import dalvilin.sportsdata.model.Game;
import dalvilin.sportsdata.model.League;

public class LineMovesPagerFragment extends Fragment
{
  private TabLayout tabLayout;
  private ViewPager viewPager;

  private Game game;
  private int lineType;

  /**
   * The game is serialized to JSON for the argument Bundle, and onCreate restores it with
   * Game.fromJson.
   */
  public static LineMovesPagerFragment newInstance(Game game, int lineType)
  {
    LineMovesPagerFragment lineMovesPageFragment = new LineMovesPagerFragment();
    Bundle args = new Bundle();
    args.putString("EXTRA_EVENT", game.toJson());
    args.putInt("EXTRA_LINE_TYPE", lineType);
    lineMovesPageFragment.setArguments(args);
    return lineMovesPageFragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);

    if (getArguments() != null)
    {
      game = Game.fromJson(getArguments().getString("EXTRA_EVENT"));
      lineType = getArguments().getInt("EXTRA_LINE_TYPE");
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    return inflater.inflate(R.layout.fragment_line_moves_pager, container, false);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState)
  {
    super.onViewCreated(view, savedInstanceState);

    tabLayout = (TabLayout) view.findViewById(R.id.tab_layout);
    viewPager = (ViewPager) view.findViewById(R.id.viewPager);

    MaterialToolbar toolbar = view.findViewById(R.id.toolbar);
    // The toolbar's navigation button behaves like the system back button.
    toolbar.setNavigationOnClickListener(v -> requireActivity().onBackPressed());
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState)
  {
    super.onActivityCreated(savedInstanceState);

    // The league is matched by the game's League_2 ID against the leagues held in LocalStorage.
    League league = SportsApplicationUtils.getLeagueById(LocalStorage.from(getActivity()).getLeagues(), game.League_2);
    if (league != null)
    {
      if (league.isSoccerLeague())
        tabLayout.setVisibility(View.GONE);
      else
        tabLayout.setVisibility(View.VISIBLE);

      List<Integer> lineTypes = new ArrayList<>();
      // Soccer leagues get a single page for line type 2 and the tab strip is hidden. Other
      // leagues get pages for line types 1, 2 and 3.
      if (league.isSoccerLeague())
      {
        lineTypes.add(2);
      }
      else
      {
        lineTypes.add(1);
        lineTypes.add(2);
        lineTypes.add(3);
      }

      viewPager.setAdapter(new LineMovesPagerAdapter(getChildFragmentManager(), getContext(), game, lineType, lineTypes));
      // The tabs are built from the adapter's pages, so this call must come after setAdapter.
      tabLayout.setupWithViewPager(viewPager);

      // Sports 1 and 4 open on the second tab, all others on the first.
      int sportID = League.sportIDFromID(game.League_2);
      if (sportID == 1 || sportID == 4)
        viewPager.setCurrentItem(1);
      else
        viewPager.setCurrentItem(0);
    }
  }
}
