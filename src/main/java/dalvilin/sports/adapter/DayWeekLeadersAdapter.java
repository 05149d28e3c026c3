/*
 * Shows day or week stat leaders for the current league's sport as a list of cards, one per
 * statistic. Each updateWith overload stores that sport's leaders object and fills items with one
 * content-less row per stat code, so a row's view type alone names its statistic. At bind time the
 * sport is read from SportsApplication's current league, and the matching stored leaders object
 * goes to LeaderViewHolder. The holder then fills a header and a nested DayWeekLeaderStatsAdapter
 * with the chosen list. The league must match the last updateWith, or a different, possibly null,
 * leaders object is used.
 */
package dalvilin.sports.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import dalvilin.sports.R;
import dalvilin.sports.SportsApplication;
import dalvilin.sports.utilities.SportsUIUtils;
import dalvilin.sportsdata.model.BaseballDailyStatLeaders;
import dalvilin.sportsdata.model.BasketballDailyStatLeaders;
import dalvilin.sportsdata.model.FootballWeeklyStatLeaders;
import dalvilin.sportsdata.model.League;
import dalvilin.sportsdata.utilities.Functions;
import dalvilin.sportslib.common.ui.adapters.base.BaseHeaderFooterAdapter;

public class DayWeekLeadersAdapter extends BaseHeaderFooterAdapter {
	/**
	 * These codes act as view types here and as per-row codes in DayWeekLeaderStatsAdapter, whose
	 * switches compare against them, so they must stay distinct across all three sports.
	 */
	static final int BASEBALL_STAT_HITS = 1;
	static final int BASEBALL_STAT_HOMERUNS = 2;
	static final int BASEBALL_STAT_RBI = 3;
	static final int BASEBALL_STAT_TOTALBASES = 4;
	static final int BASEBALL_STAT_STRIKEOUTS = 5;

	static final int BASKETBALL_STAT_POINTS = 6;
	static final int BASKETBALL_STAT_REBOUNDS = 7;
	static final int BASKETBALL_STAT_ASSISTS = 8;

	static final int FOOTBALL_STAT_PASSING = 9;
	static final int FOOTBALL_STAT_RUSHING = 16;
	static final int FOOTBALL_STAT_RECEIVING = 17;

	/**
	 * Only the field for the overload called last is refreshed; the other two keep their earlier
	 * values.
	 */
	private BaseballDailyStatLeaders baseballLeaders;
	private BasketballDailyStatLeaders basketballLeaders;
	private FootballWeeklyStatLeaders footballLeaders;

	public DayWeekLeadersAdapter() {
		items = new ArrayList<>();
	}

	public void updateWith(BaseballDailyStatLeaders leader) {
		baseballLeaders = leader;
		items.clear();
		// Item content stays null; bindItem reads the lists from baseballLeaders instead.
		items.add(new Item(BASEBALL_STAT_HITS, null));
		items.add(new Item(BASEBALL_STAT_HOMERUNS, null));
		items.add(new Item(BASEBALL_STAT_RBI, null));
		items.add(new Item(BASEBALL_STAT_TOTALBASES, null));
		items.add(new Item(BASEBALL_STAT_STRIKEOUTS, null));
		notifyDataSetChanged();
	}

	public void updateWith(BasketballDailyStatLeaders leader) {
		basketballLeaders = leader;
		items.clear();
		items.add(new Item(BASKETBALL_STAT_POINTS, null));
		items.add(new Item(BASKETBALL_STAT_REBOUNDS, null));
		items.add(new Item(BASKETBALL_STAT_ASSISTS, null));
		notifyDataSetChanged();
	}

	public void updateWith(FootballWeeklyStatLeaders leader) {
		footballLeaders = leader;
		items.clear();
		items.add(new Item(FOOTBALL_STAT_PASSING, null));
		items.add(new Item(FOOTBALL_STAT_RUSHING, null));
		items.add(new Item(FOOTBALL_STAT_RECEIVING, null));
		notifyDataSetChanged();

	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// Every stat code uses the same card layout.
		LeaderViewHolder vh = new LeaderViewHolder(LayoutInflater.from(parent.getContext())
				.inflate(R.layout.list_item_day_week_leaders, parent, false));
		return vh;
	}

	@Override
	public void onBindViewHolder(final ViewHolder holder, int position) {
		LeaderViewHolder leaderHolder = (LeaderViewHolder) holder;
		// The sport comes from the app-wide league on every bind, not from which updateWith ran.
		int sport = League.sportIDFromID(SportsApplication.getLeague().LeagueID);
		// Sport ids: 1 = baseball, 3 = basketball, 2 = football
		if (sport == 1) {
			// A sport ID other than 1, 2 or 3 binds nothing, so a reused card keeps its old
			// content.
			leaderHolder.bindItem(getItemViewType(position), baseballLeaders);
		} else if (sport == 3) {
			leaderHolder.bindItem(getItemViewType(position), basketballLeaders);
		} else if (sport == 2) {
			leaderHolder.bindItem(getItemViewType(position), footballLeaders);

		}

		// The last card hides its divider. Other cards set it back to visible because holders are
		// reused.
		if (position == getItemCount() - 1) {
			leaderHolder.divider.setVisibility(View.INVISIBLE);
		} else {
			leaderHolder.divider.setVisibility(View.VISIBLE);
		}
	}

	private static class LeaderViewHolder extends ViewHolder {
		/**
		 * Each card owns its nested list and adapter. They are created once with the holder and
		 * refilled on every bind.
		 */
		private DayWeekLeaderStatsAdapter adapter;
		private View divider;
		private TextView tvHeader;
		private View layoutPlayerImages;
		private ImageView ivPlayer1Image;
		private ImageView ivPlayer2Image;
		private RecyclerView recyclerView;

		private LeaderViewHolder(View v) {
			super(v);
			tvHeader = v.findViewById(R.id.tvHeader);
			layoutPlayerImages = v.findViewById(R.id.layoutPlayerImages);
			ivPlayer1Image = v.findViewById(R.id.ivPlayer1Image);
			ivPlayer2Image = v.findViewById(R.id.ivPlayer2Image);
			divider = v.findViewById(R.id.divider);
			recyclerView = v.findViewById(R.id.recyclerView);
			recyclerView.setLayoutManager(new LinearLayoutManager(v.getContext()));
			adapter = new DayWeekLeaderStatsAdapter();
			recyclerView.setAdapter(adapter);
		}

		private void bindItem(int type, BaseballDailyStatLeaders leaders) {
			// Baseball cards never show player images.
			layoutPlayerImages.setVisibility(View.GONE);
			switch (type) {
				case DayWeekLeadersAdapter.BASEBALL_STAT_HITS:
					tvHeader.setText("Hits (2+)");
					// leaders must be non-null here, which means the baseball updateWith must have
					// run before this card is bound.
					adapter.updateWithBaseballStats(leaders.Hits, type);
					break;
				case DayWeekLeadersAdapter.BASEBALL_STAT_HOMERUNS:
					tvHeader.setText("Home Runs");
					adapter.updateWithBaseballStats(leaders.Homeruns, type);
					break;
				case DayWeekLeadersAdapter.BASEBALL_STAT_RBI:
					tvHeader.setText("RBI");
					adapter.updateWithBaseballStats(leaders.RBI, type);
					break;
				case DayWeekLeadersAdapter.BASEBALL_STAT_TOTALBASES:
					tvHeader.setText("Total Bases");
					adapter.updateWithBaseballStats(leaders.TotalBases, type);
					break;
				case DayWeekLeadersAdapter.BASEBALL_STAT_STRIKEOUTS:
					tvHeader.setText("Strikeouts");
					adapter.updateWithBaseballStats(leaders.Strikeouts, type);
					break;
			}
		}

		private void bindItem(int type, BasketballDailyStatLeaders leaders) {
			// Images appear only when the current league's ID is 4. The stub is set first, so a
			// reused card shows the stub rather than the previous players wherever no new image is
			// requested.
			if (SportsApplication.getLeague().LeagueID == 4) {
				layoutPlayerImages.setVisibility(View.VISIBLE);
				ivPlayer1Image.setImageResource(R.drawable.img_player_stub);
				ivPlayer2Image.setImageResource(R.drawable.img_player_stub);
			} else {
				layoutPlayerImages.setVisibility(View.GONE);
			}
			switch (type) {
				case DayWeekLeadersAdapter.BASKETBALL_STAT_POINTS:
					tvHeader.setText("Points");
					adapter.updateWithBasketballStats(leaders.Points, type);
					// Only the first two entries get photos, in list order. With a single entry,
					// the second image keeps the stub. These calls run even when the image layout
					// is hidden.
					if (leaders.Points.size() > 0) {
						SportsUIUtils.displayImage(ivPlayer1Image, buildImageUrl(leaders.Points.get(0).PlayerID), R.drawable.img_player_stub);
					}
					if (leaders.Points.size() > 1) {
						SportsUIUtils.displayImage(ivPlayer2Image, buildImageUrl(leaders.Points.get(1).PlayerID), R.drawable.img_player_stub);
					}
					break;
				case DayWeekLeadersAdapter.BASKETBALL_STAT_REBOUNDS:
					tvHeader.setText("Rebounds");
					adapter.updateWithBasketballStats(leaders.Rebounds, type);
					if (leaders.Rebounds.size() > 0) {
						SportsUIUtils.displayImage(ivPlayer1Image, buildImageUrl(leaders.Rebounds.get(0).PlayerID), R.drawable.img_player_stub);
					}
					if (leaders.Rebounds.size() > 1) {
						SportsUIUtils.displayImage(ivPlayer2Image, buildImageUrl(leaders.Rebounds.get(1).PlayerID), R.drawable.img_player_stub);
					}
					break;
				case DayWeekLeadersAdapter.BASKETBALL_STAT_ASSISTS:
					tvHeader.setText("Assists");
					adapter.updateWithBasketballStats(leaders.Assists, type);
					if (leaders.Assists.size() > 0) {
						SportsUIUtils.displayImage(ivPlayer1Image, buildImageUrl(leaders.Assists.get(0).PlayerID), R.drawable.img_player_stub);
					}
					if (leaders.Assists.size() > 1) {
						SportsUIUtils.displayImage(ivPlayer2Image, buildImageUrl(leaders.Assists.get(1).PlayerID), R.drawable.img_player_stub);
					}
					break;
			}
		}

		private void bindItem(int type, FootballWeeklyStatLeaders leaders) {
			// Same pattern as basketball, but images are shown only when the league ID is 2.
			if (SportsApplication.getLeague().LeagueID == 2) {
				layoutPlayerImages.setVisibility(View.VISIBLE);
				ivPlayer1Image.setImageResource(R.drawable.img_player_stub);
				ivPlayer2Image.setImageResource(R.drawable.img_player_stub);
			} else {
				layoutPlayerImages.setVisibility(View.GONE);
			}
			switch (type) {
				case DayWeekLeadersAdapter.FOOTBALL_STAT_PASSING:
					tvHeader.setText("Passing");
					adapter.updateWithFootballStats(leaders.Passing, type);
					if (leaders.Passing.size() > 0) {
						SportsUIUtils.displayImage(ivPlayer1Image, buildImageUrl(leaders.Passing.get(0).PlayerID), R.drawable.img_player_stub);
					}
					if (leaders.Passing.size() > 1) {
						SportsUIUtils.displayImage(ivPlayer2Image, buildImageUrl(leaders.Passing.get(1).PlayerID), R.drawable.img_player_stub);
					}
					break;
				case DayWeekLeadersAdapter.FOOTBALL_STAT_RUSHING:
					tvHeader.setText("Rushing");
					adapter.updateWithFootballStats(leaders.Rushing, type);
					if (leaders.Rushing.size() > 0) {
						SportsUIUtils.displayImage(ivPlayer1Image, buildImageUrl(leaders.Rushing.get(0).PlayerID), R.drawable.img_player_stub);
					}
					if (leaders.Rushing.size() > 1) {
						SportsUIUtils.displayImage(ivPlayer2Image, buildImageUrl(leaders.Rushing.get(1).PlayerID), R.drawable.img_player_stub);
					}
					break;
				case DayWeekLeadersAdapter.FOOTBALL_STAT_RECEIVING:
					tvHeader.setText("Receiving");
					adapter.updateWithFootballStats(leaders.Receiving, type);
					if (leaders.Receiving.size() > 0) {
						SportsUIUtils.displayImage(ivPlayer1Image, buildImageUrl(leaders.Receiving.get(0).PlayerID), R.drawable.img_player_stub);
					}
					if (leaders.Receiving.size() > 1) {
						SportsUIUtils.displayImage(ivPlayer2Image, buildImageUrl(leaders.Receiving.get(1).PlayerID), R.drawable.img_player_stub);
					}
					break;
			}
		}

		/**
		 * Delegates to Functions.getPlayerURL with the card's context and false as the third
		 * argument.
		 */
		private String buildImageUrl(int playerID) {
			return Functions.getPlayerURL(itemView.getContext(), playerID, false);
		}
	}
}
