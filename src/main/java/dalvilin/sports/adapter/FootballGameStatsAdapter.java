/*
 * Builds a flat, sectioned list of one team's football box-score stats for a RecyclerView, with
 * one header row per stat category followed by one row per player. The constructor picks the home
 * or away lists, then expands them into header and content items in a fixed category order.
 * onCreateViewHolder uses getLayoutForViewType and the per-category holder classes to turn each
 * view type into a holder, and onBindViewHolder fills it. Content rows forward clicks to an
 * optional listener. leagueId controls whether the receiving targets column appears, in both the
 * header and the rows.
 */
package dalvilin.sports.adapter;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import dalvilin.sports.R;
import dalvilin.sportsdata.model.FootballGameStats;
import dalvilin.sportslib.common.ui.adapters.base.BaseHeaderFooterAdapter;
import dalvilin.sportslib.common.ui.adapters.base.BaseItemClickListener;

public class FootballGameStatsAdapter extends BaseHeaderFooterAdapter {

	/**
	 * Header types double as the keys of the constructor's SparseArray, so their numeric order is
	 * the order in which categories appear in the list.
	 */
	private static final int VIEW_TYPE_HEADER_PASSING = 1;
	private static final int VIEW_TYPE_HEADER_RUSHING = 2;
	private static final int VIEW_TYPE_HEADER_RECEIVING = 3;
	private static final int VIEW_TYPE_HEADER_KICKING = 4;
	private static final int VIEW_TYPE_HEADER_PUNTING = 5;
	private static final int VIEW_TYPE_HEADER_DEFENSE = 6;

	/**
	 * Every content type is greater than VIEW_TYPE_HEADER_DEFENSE, and onBindViewHolder relies on
	 * that to tell clickable player rows from headers; any new type must keep headers at or below
	 * 6 and content above it.
	 */
	private static final int VIEW_TYPE_CONTENT_PASSING = 7;
	private static final int VIEW_TYPE_CONTENT_RUSHING = 8;
	private static final int VIEW_TYPE_CONTENT_RECEIVING = 9;
	private static final int VIEW_TYPE_CONTENT_KICKING = 16;
	private static final int VIEW_TYPE_CONTENT_PUNTING = 17;
	private static final int VIEW_TYPE_CONTENT_DEFENSE = 18;

	/**
	 * Read both when binding receiving rows and when binding the receiving header, so that the
	 * header and row columns stay aligned.
	 */
	private final int leagueId;

	/**
	 * May be null or set at any time; the click lambda reads it when the click happens, not when
	 * the row is bound.
	 */
	private BaseItemClickListener<FootballGameStats.Stats> itemClickListener;

	/**
	 * Each of the six chosen stat lists must be non-null, because the loop below iterates it
	 * directly; an empty list still produces its header row with no players under it.
	 */
	public FootballGameStatsAdapter(FootballGameStats stats, boolean isAway, int leagueId) {
		this.leagueId = leagueId;
		items = new ArrayList<>();

		// Put all stat lists into sparse array.  This will be iterated over to generate all of the items into this adapter
		SparseArray<List<FootballGameStats.Stats>> statsMap = new SparseArray<>();
		// isAway selects the whole set of away lists or the whole set of home lists, so one
		// adapter never mixes the two teams.
		if (isAway) {
			statsMap.append(VIEW_TYPE_HEADER_PASSING, stats.AwayPassingStats);
			statsMap.append(VIEW_TYPE_HEADER_RUSHING, stats.AwayRushingStats);
			statsMap.append(VIEW_TYPE_HEADER_RECEIVING, stats.AwayReceivingStats);
			statsMap.append(VIEW_TYPE_HEADER_KICKING, stats.AwayKickingStats);
			statsMap.append(VIEW_TYPE_HEADER_PUNTING, stats.AwayPuntingStats);
			statsMap.append(VIEW_TYPE_HEADER_DEFENSE, stats.AwayDefensiveStats);
		} else {
			statsMap.append(VIEW_TYPE_HEADER_PASSING, stats.HomePassingStats);
			statsMap.append(VIEW_TYPE_HEADER_RUSHING, stats.HomeRushingStats);
			statsMap.append(VIEW_TYPE_HEADER_RECEIVING, stats.HomeReceivingStats);
			statsMap.append(VIEW_TYPE_HEADER_KICKING, stats.HomeKickingStats);
			statsMap.append(VIEW_TYPE_HEADER_PUNTING, stats.HomePuntingStats);
			statsMap.append(VIEW_TYPE_HEADER_DEFENSE, stats.HomeDefensiveStats);
		}

		// Generate header and content for each stat list
		for (int i = 0; i < statsMap.size(); i++) {
			int key = statsMap.keyAt(i);

			List<FootballGameStats.Stats> playerStats = statsMap.get(key);
			// A header item carries its header type and null content, and the holder binders never
			// read that content.
			items.add(new Item(key, null));
			for (FootballGameStats.Stats footballStats : playerStats) {
				// Each player row gets the content type paired with its section's header, which
				// later picks both its layout and its holder class.
				items.add(new Item(getContentTypeForHeader(key), footballStats));
			}
		}
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext())
				.inflate(getLayoutForViewType(viewType), parent, false);

		if (isHeaderType(viewType)) {
			// Headers use the plain base holder because their text comes from the layout. Only the
			// receiving header is changed later, in onBindViewHolder.
			return new ViewHolder(view);
		} else if (viewType == VIEW_TYPE_CONTENT_PASSING) {
			return new PassingViewHolder(view);
		} else if (viewType == VIEW_TYPE_CONTENT_RUSHING) {
			return new RushingViewHolder(view);
		} else if (viewType == VIEW_TYPE_CONTENT_RECEIVING) {
			return new ReceivingViewHolder(view);
		} else if (viewType == VIEW_TYPE_CONTENT_KICKING) {
			return new KickingViewHolder(view);
		} else if (viewType == VIEW_TYPE_CONTENT_PUNTING) {
			return new PuntingViewHolder(view);
		} else {
			return new DefenseViewHolder(view);
		}
	}

	@Override
	public void onBindViewHolder(ViewHolder rawHolder, int pos) {

		// The casts below rely on onCreateViewHolder having built the matching holder class for
		// this same view type.
		int type = getItemViewType(pos);
		switch (type) {
			case VIEW_TYPE_CONTENT_PASSING:
				((PassingViewHolder) rawHolder).bindItem(items.get(pos));
				break;
			case VIEW_TYPE_CONTENT_RUSHING:
				((RushingViewHolder) rawHolder).bindItem(items.get(pos));
				break;
			case VIEW_TYPE_CONTENT_RECEIVING:
				((ReceivingViewHolder) rawHolder).bindItem(items.get(pos), leagueId);
				break;
			case VIEW_TYPE_CONTENT_KICKING:
				((KickingViewHolder) rawHolder).bindItem(items.get(pos));
				break;
			case VIEW_TYPE_CONTENT_PUNTING:
				((PuntingViewHolder) rawHolder).bindItem(items.get(pos));
				break;
			case VIEW_TYPE_CONTENT_DEFENSE:
				((DefenseViewHolder) rawHolder).bindItem(items.get(pos));
				break;
			// This visibility must match ReceivingViewHolder.bindItem, which also shows targets
			// only when leagueId is 2. Otherwise the header and row columns would fall out of
			// line.
			case VIEW_TYPE_HEADER_RECEIVING:
				if (leagueId == 2) {
					rawHolder.itemView.findViewById(R.id.tvTargetsHeader).setVisibility(View.VISIBLE);
				} else {
					rawHolder.itemView.findViewById(R.id.tvTargetsHeader).setVisibility(View.GONE);
				}
				break;
		}

		// For example, a kicking row (16) gets a listener, while the receiving header (3) does
		// not. RecyclerView only reuses a holder for the same view type, so a header holder never
		// carries a row's listener.
		if (type > VIEW_TYPE_HEADER_DEFENSE) {
			rawHolder.itemView.setOnClickListener(v -> {
				if (itemClickListener != null) {
					// The position is looked up when the click happens via getAdapterPosition, so
					// the listener gets the stats object now at that position rather than the one
					// present at bind time.
					itemClickListener.onItemClicked((FootballGameStats.Stats) items
							.get(rawHolder.getAdapterPosition())
							.getContent());
				}
			});
		}
	}

	/**
	 * Each of the twelve known types maps to its own layout. The -1 default is not a valid layout
	 * resource, so inflating it for an unknown type would fail.
	 */
	private int getLayoutForViewType(int viewType) {
		switch (viewType) {
			case VIEW_TYPE_HEADER_PASSING:
				return R.layout.list_header_stats_football_passing;
			case VIEW_TYPE_HEADER_RUSHING:
				return R.layout.list_header_stats_football_rushing;
			case VIEW_TYPE_HEADER_RECEIVING:
				return R.layout.list_header_stats_football_receiving;
			case VIEW_TYPE_HEADER_KICKING:
				return R.layout.list_header_stats_football_kicking;
			case VIEW_TYPE_HEADER_PUNTING:
				return R.layout.list_header_stats_football_punting;
			case VIEW_TYPE_HEADER_DEFENSE:
				return R.layout.list_header_stats_football_defense;

			case VIEW_TYPE_CONTENT_PASSING:
				return R.layout.list_item_stats_football_passing;
			case VIEW_TYPE_CONTENT_RUSHING:
				return R.layout.list_item_stats_football_rushing;
			case VIEW_TYPE_CONTENT_RECEIVING:
				return R.layout.list_item_stats_football_receiving;
			case VIEW_TYPE_CONTENT_KICKING:
				return R.layout.list_item_stats_football_kicking;
			case VIEW_TYPE_CONTENT_PUNTING:
				return R.layout.list_item_stats_football_punting;
			case VIEW_TYPE_CONTENT_DEFENSE:
				return R.layout.list_item_stats_football_defense;

			default:
				return -1;
		}
	}

	/**
	 * Can be set before or after rows are bound, because bound rows read the field on each click.
	 */
	public void setItemClickListener(BaseItemClickListener<FootballGameStats.Stats> itemClickListener) {
		this.itemClickListener = itemClickListener;
	}

	/**
	 * Binds one passer's row: name, counting stats and rating.
	 */
	private static class PassingViewHolder extends ViewHolder {
		private final TextView tvPlayer;
		private final TextView tvCompletions;
		private final TextView tvAttempts;
		private final TextView tvYards;
		private final TextView tvTouchdowns;
		private final TextView tvInterceptions;
		private final TextView tvRating;

		PassingViewHolder(View view) {
			super(view);

			tvPlayer = view.findViewById(R.id.tvPlayer);
			tvCompletions = view.findViewById(R.id.tvCompletions);
			tvAttempts = view.findViewById(R.id.tvAttempts);
			tvYards = view.findViewById(R.id.tvYards);
			tvTouchdowns = view.findViewById(R.id.tvTouchdowns);
			tvInterceptions = view.findViewById(R.id.tvInterceptions);
			tvRating = view.findViewById(R.id.tvRating);
		}

		void bindItem(Item item) {
			final FootballGameStats.Stats football =
					(FootballGameStats.Stats) item.getContent();

			// A non-empty first name is shortened to its initial, so "John" and "Smith" become "J.
			// Smith". A null or empty first name shows only the last name, and String.format
			// writes "null" if LastName is null.
			if (football.FirstName != null && football.FirstName.length() > 0) {
				tvPlayer.setText(String.format("%s. %s", football.FirstName.substring(0, 1), football.LastName));
			} else {
				tvPlayer.setText(String.format("%s", football.LastName));
			}

			tvCompletions.setText(String.valueOf(football.Completions));
			tvAttempts.setText(String.valueOf(football.Attempts));
			tvYards.setText(String.valueOf(football.Yards));
			tvTouchdowns.setText(String.valueOf(football.Touchdowns));
			tvInterceptions.setText(String.valueOf(football.Interceptions));
			// A rating of exactly zero is shown as "-" rather than "0.0". Other values are rounded
			// to one decimal in the device locale, so 87.34 shows as "87.3", or "87,3" in locales
			// that use a decimal comma.
			if (football.Rating == 0f) {
				tvRating.setText("-");
			} else {
				tvRating.setText(String.format(Locale.getDefault(), "%.1f", football.Rating));
			}
		}
	}

	/**
	 * Binds one rusher's row. The name rule matches the passing row, and all four numbers are
	 * shown as they are.
	 */
	private static class RushingViewHolder extends ViewHolder {
		private final TextView tvPlayer;
		private final TextView tvAttempts;
		private final TextView tvYards;
		private final TextView tvTouchdowns;
		private final TextView tvLong;

		RushingViewHolder(View view) {
			super(view);

			tvPlayer = view.findViewById(R.id.tvPlayer);
			tvAttempts = view.findViewById(R.id.tvAttempts);
			tvYards = view.findViewById(R.id.tvYards);
			tvTouchdowns = view.findViewById(R.id.tvTouchdowns);
			tvLong = view.findViewById(R.id.tvLong);
		}

		void bindItem(Item item) {
			final FootballGameStats.Stats football =
					(FootballGameStats.Stats) item.getContent();

			if (football.FirstName != null && football.FirstName.length() > 0) {
				tvPlayer.setText(String.format("%s. %s", football.FirstName.substring(0, 1), football.LastName));
			} else {
				tvPlayer.setText(String.format("%s", football.LastName));
			}
			tvAttempts.setText(String.valueOf(football.Attempts));
			tvYards.setText(String.valueOf(football.Yards));
			tvTouchdowns.setText(String.valueOf(football.Touchdowns));
			tvLong.setText(String.valueOf(football.Long));
		}
	}

	/**
	 * Binds one receiver's row, with the targets column controlled by the league.
	 */
	private static class ReceivingViewHolder extends ViewHolder {
		private final TextView tvPlayer;
		private final TextView tvReceptions;
		private final TextView tvYards;
		private final TextView tvTouchdowns;
		private final TextView tvLong;
		private final TextView tvTargets;

		ReceivingViewHolder(View view) {
			super(view);

			tvPlayer = view.findViewById(R.id.tvPlayer);
			tvReceptions = view.findViewById(R.id.tvReceptions);
			tvYards = view.findViewById(R.id.tvYards);
			tvTouchdowns = view.findViewById(R.id.tvTouchdowns);
			tvLong = view.findViewById(R.id.tvLong);
			tvTargets = view.findViewById(R.id.tvTargets);
		}

		void bindItem(Item item, int leagueId) {
			final FootballGameStats.Stats football =
					(FootballGameStats.Stats) item.getContent();

			if (football.FirstName != null && football.FirstName.length() > 0) {
				tvPlayer.setText(String.format("%s. %s", football.FirstName.substring(0, 1), football.LastName));
			} else {
				tvPlayer.setText(String.format("%s", football.LastName));
			}

			tvReceptions.setText(String.valueOf(football.Receptions));
			tvYards.setText(String.valueOf(football.Yards));
			tvTouchdowns.setText(String.valueOf(football.Touchdowns));
			tvLong.setText(String.valueOf(football.Long));
			// Targets text is only set when the column is visible. When it is hidden, GONE removes
			// the column from the layout instead of leaving an empty gap.
			if (leagueId == 2) {
				tvTargets.setText(String.valueOf(football.Targets));
				tvTargets.setVisibility(View.VISIBLE);
			} else {
				tvTargets.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Binds one kicker's row of field goal and extra point counts.
	 */
	private static class KickingViewHolder extends ViewHolder {
		private final TextView tvPlayer;
		private final TextView tvFieldGoals;
		private final TextView tvFieldGoalAttempts;
		private final TextView tvFieldGoalLong;
		private final TextView tvExtraPoints;
		private final TextView tvExtraPointAttempts;

		KickingViewHolder(View view) {

			super(view);
			tvPlayer = view.findViewById(R.id.tvPlayer);
			tvFieldGoals = view.findViewById(R.id.tvFieldGoals);
			tvFieldGoalAttempts = view.findViewById(R.id.tvFieldGoalAttempts);
			tvFieldGoalLong = view.findViewById(R.id.tvFieldGoalLong);
			tvExtraPoints = view.findViewById(R.id.tvExtraPoints);
			tvExtraPointAttempts = view.findViewById(R.id.tvExtraPointAttempts);
		}

		void bindItem(Item item) {
			final FootballGameStats.Stats football =
					(FootballGameStats.Stats) item.getContent();

			if (football.FirstName != null && football.FirstName.length() > 0) {
				tvPlayer.setText(String.format("%s. %s", football.FirstName.substring(0, 1), football.LastName));
			} else {
				tvPlayer.setText(String.format("%s", football.LastName));
			}

			tvFieldGoals.setText(String.valueOf(football.FieldGoals));
			tvFieldGoalAttempts.setText(String.valueOf(football.FieldGoalAttempts));
			// The longest field goal is only meaningful when at least one was made, so 0 made
			// shows "-" even if FieldGoalLong holds a value.
			if (football.FieldGoals > 0) {
				tvFieldGoalLong.setText(String.valueOf(football.FieldGoalLong));
			} else {
				tvFieldGoalLong.setText("-");
			}
			tvExtraPoints.setText(String.valueOf(football.ExtraPoints));
			tvExtraPointAttempts.setText(String.valueOf(football.ExtraPointAttempts));
		}
	}

	/**
	 * Binds one punter's row. Only the average is formatted as a decimal.
	 */
	private static class PuntingViewHolder extends ViewHolder {
		private final TextView tvPlayer;
		private final TextView tvPunts;
		private final TextView tvAvgPunts;
		private final TextView tvLongPunt;
		private final TextView tvTouchbacks;
		private final TextView tvInside20;
		private final TextView tvBlocked;

		PuntingViewHolder(View view) {
			super(view);

			tvPlayer = view.findViewById(R.id.tvPlayer);
			tvPunts = view.findViewById(R.id.tvPunts);
			tvAvgPunts = view.findViewById(R.id.tvAvgPunts);
			tvLongPunt = view.findViewById(R.id.tvLongPunt);
			tvTouchbacks = view.findViewById(R.id.tvTouchbacks);
			tvInside20 = view.findViewById(R.id.tvInside20);
			tvBlocked = view.findViewById(R.id.tvBlocked);
		}

		void bindItem(Item item) {
			final FootballGameStats.Stats football =
					(FootballGameStats.Stats) item.getContent();

			if (football.FirstName != null && football.FirstName.length() > 0) {
				tvPlayer.setText(String.format("%s. %s", football.FirstName.substring(0, 1), football.LastName));
			} else {
				tvPlayer.setText(String.format("%s", football.LastName));
			}

			tvPunts.setText(String.valueOf(football.Punts));
			// Rounded to one decimal in the device locale, so an average of 42.36 shows as "42.4".
			tvAvgPunts.setText(String.format(Locale.getDefault(), "%.1f", football.AvgPunt));
			tvLongPunt.setText(String.valueOf(football.LongPunt));
			tvTouchbacks.setText(String.valueOf(football.Touchbacks));
			tvInside20.setText(String.valueOf(football.Inside20));
			tvBlocked.setText(String.valueOf(football.Blocked));
		}
	}

	/**
	 * Binds one defender's row, where sacks may be fractional.
	 */
	private static class DefenseViewHolder extends ViewHolder {
		private final TextView tvPlayer;
		private final TextView tvTackles;
		private final TextView tvAssists;
		private final TextView tvSacks;
		private final TextView tvForcedFumbles;
		private final TextView tvPassesDefensed;
		private final TextView tvInterceptions;
		private final TextView tvInterceptionTouchdowns;

		DefenseViewHolder(View view) {
			super(view);

			tvPlayer = view.findViewById(R.id.tvPlayer);
			tvTackles = view.findViewById(R.id.tvTackles);
			tvAssists = view.findViewById(R.id.tvAssists);
			tvSacks = view.findViewById(R.id.tvSacks);
			tvForcedFumbles = view.findViewById(R.id.tvForcedFumbles);
			tvPassesDefensed = view.findViewById(R.id.tvPassesDefensed);
			tvInterceptions = view.findViewById(R.id.tvInterceptions);
			tvInterceptionTouchdowns = view.findViewById(R.id.tvInterceptionTouchdowns);
		}

		void bindItem(Item item) {
			final FootballGameStats.Stats football =
					(FootballGameStats.Stats) item.getContent();

			if (football.FirstName != null && football.FirstName.length() > 0) {
				tvPlayer.setText(String.format("%s. %s", football.FirstName.substring(0, 1), football.LastName));
			} else {
				tvPlayer.setText(String.format("%s", football.LastName));
			}

			tvTackles.setText(String.valueOf(football.Tackles));
			tvAssists.setText(String.valueOf(football.Assists));
			// Whole sack counts drop the decimal (2.0 shows "2"), while split sacks keep one
			// decimal (1.5 shows "1.5"). The cast-and-compare test is true only when the value has
			// no fractional part.
			if (football.Sacks == (int) football.Sacks) {
				tvSacks.setText(String.valueOf((int) football.Sacks));
			} else {
				tvSacks.setText(String.format(Locale.getDefault(), "%.1f", football.Sacks));
			}
			tvForcedFumbles.setText(String.valueOf(football.ForcedFumbles));
			// The layout's passes-defensed view is filled from the PassesDefended field.
			tvPassesDefensed.setText(String.valueOf(football.PassesDefended));
			tvInterceptions.setText(String.valueOf(football.Interceptions));
			tvInterceptionTouchdowns.setText(String.valueOf(football.InterceptionTouchdowns));
		}
	}

	/**
	 * Pairs each header type with the content type of its section. Only the constructor calls it,
	 * always with a key it added itself, so the -1 default does not occur there.
	 */
	private int getContentTypeForHeader(int header) {
		switch (header) {
			case VIEW_TYPE_HEADER_PASSING:
				return VIEW_TYPE_CONTENT_PASSING;
			case VIEW_TYPE_HEADER_RUSHING:
				return VIEW_TYPE_CONTENT_RUSHING;
			case VIEW_TYPE_HEADER_RECEIVING:
				return VIEW_TYPE_CONTENT_RECEIVING;
			case VIEW_TYPE_HEADER_KICKING:
				return VIEW_TYPE_CONTENT_KICKING;
			case VIEW_TYPE_HEADER_PUNTING:
				return VIEW_TYPE_CONTENT_PUNTING;
			case VIEW_TYPE_HEADER_DEFENSE:
				return VIEW_TYPE_CONTENT_DEFENSE;

			default:
				return -1;
		}
	}

	/**
	 * Used by onCreateViewHolder to give all six header types the plain base holder.
	 */
	private boolean isHeaderType(int type) {
		switch (type) {
			case VIEW_TYPE_HEADER_PASSING:
			case VIEW_TYPE_HEADER_RUSHING:
			case VIEW_TYPE_HEADER_RECEIVING:
			case VIEW_TYPE_HEADER_KICKING:
			case VIEW_TYPE_HEADER_PUNTING:
			case VIEW_TYPE_HEADER_DEFENSE:
				return true;

			default:
				return false;
		}
	}
}
