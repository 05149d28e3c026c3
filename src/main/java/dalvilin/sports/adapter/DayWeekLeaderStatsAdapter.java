/*
 * Renders one ranked list of players for a single statistic inside a leader card. Each updateWith
 * call replaces every row with one sport's stat objects and tags each row with a stat code from
 * DayWeekLeadersAdapter. PlayerViewHolder then uses the object's class to choose the sport branch
 * and the code to choose which number to show. All codes share one row layout.
 */
package dalvilin.sports.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import dalvilin.sports.R;
import dalvilin.sportsdata.model.BaseballGameStats;
import dalvilin.sportsdata.model.BasketballStats;
import dalvilin.sportsdata.model.FootballPlayerStat;
import dalvilin.sportslib.common.ui.adapters.base.BaseHeaderFooterAdapter;

public class DayWeekLeaderStatsAdapter extends BaseHeaderFooterAdapter {

	/**
	 * Package-private; each card holder in DayWeekLeadersAdapter creates its own instance.
	 */
	DayWeekLeaderStatsAdapter() {
		items = new ArrayList<>();
	}

	/**
	 * viewType here is the stat code, not a layout choice. It is stored on each item and read back
	 * in bindItem to pick the number shown; the basketball and football methods work the same way.
	 */
	public void updateWithBaseballStats(List<BaseballGameStats.Stats> stats, int viewType) {
		items.clear();
		for (BaseballGameStats.Stats stat : stats) {
			items.add(new Item(viewType, stat));
		}
		notifyDataSetChanged();
	}

	public void updateWithBasketballStats(List<BasketballStats> stats, int viewType) {
		items.clear();
		for (BasketballStats stat : stats) {
			items.add(new Item(viewType, stat));
		}
		notifyDataSetChanged();
	}

	public void updateWithFootballStats(List<FootballPlayerStat> stats, int viewType) {
		items.clear();
		for (FootballPlayerStat stat : stats) {
			items.add(new Item(viewType, stat));
		}
		notifyDataSetChanged();
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// One layout serves every stat code, so viewType plays no part in creation.
		return new PlayerViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_basketball_stat_leader, parent, false));
	}

	@Override
	public void onBindViewHolder(ViewHolder holder, int position) {
		PlayerViewHolder playerVH = (PlayerViewHolder) holder;
		playerVH.bindItem(getItem(position));
	}

	private static class PlayerViewHolder extends ViewHolder {
		private TextView tvRank;
		private TextView tvName;
		private TextView tvStat;

		private PlayerViewHolder(View v) {
			super(v);
			tvRank = v.findViewById(R.id.tvRank);
			tvName = v.findViewById(R.id.tvName);
			tvStat = v.findViewById(R.id.tvStat);
		}

		private void bindItem(Item item) {
			int viewType = item.getType();
			// The content's class picks the sport branch. Content of any other class leaves the
			// row's views with their previous text.
			if (item.getContent() instanceof BaseballGameStats.Stats) {
				BaseballGameStats.Stats stats = (BaseballGameStats.Stats) item.getContent();
                // BASEBALL STATS
				tvRank.setVisibility(View.GONE); // Always Gone for baseball
				StringBuilder sb = new StringBuilder();
				// Builds "initial. last name (abbrev)". An empty first name puts ". " directly
				// before the last name, and the team part is skipped when the team or its
				// abbreviation is null.
				if (stats.FirstName.length() > 0) {
					sb.append(stats.FirstName.substring(0,1));
				}
				sb.append(". ");
				sb.append(stats.LastName);
				if (stats.Team != null && stats.Team.TeamAbbrev != null) {
					sb.append(" (").append(stats.Team.TeamAbbrev).append(")");
				}
				tvName.setText(sb.toString());
				// A code not listed here leaves tvStat with whatever text the reused row last
				// held.
				switch (viewType) {
					case DayWeekLeadersAdapter.BASEBALL_STAT_HITS:
						// Hits are shown against at-bats, so 2 hits in 4 at-bats reads "2 - 4".
						tvStat.setText(String.format(Locale.getDefault(), "%d - %d", stats.Hits, stats.AtBats));
						break;
					case DayWeekLeadersAdapter.BASEBALL_STAT_HOMERUNS:
						tvStat.setText(String.valueOf(stats.Homeruns));
						break;
					case DayWeekLeadersAdapter.BASEBALL_STAT_RBI:
						tvStat.setText(String.valueOf(stats.RBIs));
						break;
					case DayWeekLeadersAdapter.BASEBALL_STAT_TOTALBASES:
						tvStat.setText(String.valueOf(stats.TotalBases));
						break;
					case DayWeekLeadersAdapter.BASEBALL_STAT_STRIKEOUTS:
						tvStat.setText(String.valueOf(stats.Strikeouts));
						break;
				}
			} else if (item.getContent() instanceof BasketballStats) {
				// BASKETBALL STATS
				BasketballStats stats = (BasketballStats) item.getContent();
				// Rank is made visible again because a reused row may have been hidden by the
				// baseball branch.
				tvRank.setVisibility(View.VISIBLE);
				tvRank.setText(stats.Rank);
				StringBuilder sb = new StringBuilder();
				if (stats.FirstName.length() > 0) {
					sb.append(stats.FirstName.substring(0,1));
				}
				sb.append(". ");
				sb.append(stats.LastName);
				if (stats.Team != null && stats.Team.TeamAbbrev != null) {
					sb.append(" (").append(stats.Team.TeamAbbrev).append(")");
				}
				tvName.setText(sb.toString());
				switch (viewType) {
					case DayWeekLeadersAdapter.BASKETBALL_STAT_POINTS:
						// Each basketball stat gets its unit suffix; for example, 31 points shows
						// "31 pts".
						tvStat.setText(String.format(Locale.getDefault(),"%d pts", stats.Points));
						break;
					case DayWeekLeadersAdapter.BASKETBALL_STAT_REBOUNDS:
						tvStat.setText(String.format(Locale.getDefault(),"%d reb", stats.Rebounds));
						break;
					case DayWeekLeadersAdapter.BASKETBALL_STAT_ASSISTS:
						tvStat.setText(String.format(Locale.getDefault(),"%d ast", stats.Assists));
						break;
				}
			} else if (item.getContent() instanceof FootballPlayerStat) {
				FootballPlayerStat stats = (FootballPlayerStat) item.getContent();
				tvRank.setVisibility(View.VISIBLE);
				tvRank.setText(stats.Rank);
				StringBuilder sb = new StringBuilder();
				if (stats.FirstName.length() > 0) {
					sb.append(stats.FirstName.substring(0,1));
				}
				sb.append(". ");
				sb.append(stats.LastName);
				if (stats.Team != null && stats.Team.TeamAbbrev != null) {
					sb.append(" (").append(stats.Team.TeamAbbrev).append(")");
				}
				tvName.setText(sb.toString());
				// Football rows always show Yards, whichever football stat code the row carries.
				tvStat.setText(String.format(Locale.getDefault(),"%d yds", stats.Yards));
			}
		}
	}
}
