/*
 * Flattens a game's drives and plays into one list of header and row items for a RecyclerView,
 * then renders them through four view holders chosen by item type. updateWith rebuilds the list
 * from scratch in one of three groupings: every drive with all its plays, only drives that have
 * scoring plays, or, for sport ID 2 with scoring plays only, plays grouped under period headers.
 * Descending order reverses the list and then moves each header back in front of its rows. The two
 * find methods convert between list positions and header ordinals, and the game given to the
 * constructor supplies team ids, names and abbreviations for binding.
 */
package dalvilin.sports.modules.event.game.plays;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import dalvilin.sports.R;
import dalvilin.sports.storage.LocalStorage;
import dalvilin.sports.utilities.SportsUIUtils;
import dalvilin.sportsdata.model.Game;
import dalvilin.sportsdata.model.GameDrive;
import dalvilin.sportsdata.model.GameDrivesPlays;
import dalvilin.sportsdata.model.League;
import dalvilin.sportsdata.utilities.Functions;
import dalvilin.sportslib.common.ui.adapters.base.BaseHeaderFooterAdapter;

public class GameDrivesAdapter extends BaseHeaderFooterAdapter {
	/**
	 * Types 3 and 4 sit beside the plain types 1 (header) and 0 (play) used in updateWith,
	 * onCreateViewHolder and onBindViewHolder.
	 */
	private static final int VIEW_TYPE_HEADER_FOOTBALL_SCORING = 3;
	private static final int VIEW_TYPE_CONTENT_FOOTBALL_SCORING = 4;

	/**
	 * Fixed for the adapter's lifetime; its league picks the grouping mode and its teams fill
	 * every row.
	 */
	private final Game game;

	public GameDrivesAdapter(Game game) {
		this.game = game;
		this.items = new ArrayList<>();
	}

	/**
	 * Returns an empty string for 0; only 1, 2 and 3 get special suffixes, so 3 gives "3rd" and 4
	 * gives "4th".
	 */
	private static String getOrdinal(int n) {
		if (n == 0) {
			return "";
		}

		switch (n) {
			case 1:
				return n + "st";
			case 2:
				return n + "nd";
			case 3:
				return n + "rd";
			default:
				return n + "th";
		}
	}

	/**
	 * Rebuilds items completely, then notifies a full data change; a null drives list leaves the
	 * adapter empty.
	 */
	public void updateWith(List<GameDrive> drives, boolean scoringPlaysOnly, boolean asc) {
		items.clear();

		// 1 = drive header, 0 = play row; football scoring plays use their own types
		int headerType = 1;
		int contentType = 0;
		if (League.sportIDFromID(game.League_2) == 2 && scoringPlaysOnly) {
			headerType = VIEW_TYPE_HEADER_FOOTBALL_SCORING;
			contentType = VIEW_TYPE_CONTENT_FOOTBALL_SCORING;
		}

		if (drives != null) {
			if (scoringPlaysOnly) {
				if (League.sportIDFromID(game.League_2) == 2) {
					// Here the period string, not a drive, becomes the header content; a new
					// header starts whenever a play's period differs from the previous play's,
					// even across drives, so drives in one period share a header. Example: plays
					// in periods 1, 1, 2 yield header 1, two rows, header 2, one row.
					String period = "";
					for (GameDrive drive : drives) {
						ArrayList<GameDrivesPlays> plays = drive.findScoringPlays();
						if (plays.size() > 0) {
							for (GameDrivesPlays play : plays) {
								if (!play.Period.equals(period)) {
									period = play.Period;
									items.add(new Item(headerType, period));
								}
								items.add(new Item(contentType, play));
							}
						}
					}
				} else {
					for (GameDrive drive : drives) {
						ArrayList<GameDrivesPlays> plays = drive.findScoringPlays();
						// Drives with no scoring play get no header at all in this mode.
						if (plays.size() > 0) {
							items.add(new Item(headerType, drive));
							for (GameDrivesPlays play : plays) {
								items.add(new Item(contentType, play));
							}
						}
					}
				}
			} else {
				// In full mode every drive gets a header, even one with no plays.
				for (GameDrive drive : drives) {
					items.add(new Item(headerType, drive));
					for (GameDrivesPlays play : drive.Plays) {
						items.add(new Item(contentType, play));
					}
				}
			}

			// now reverse the list if necessary
			if (!asc) {
				// Reversal leaves each header after its rows; the loop then rotates each span
				// ending at a header by one, moving that header to the span's front. Example: H1 a
				// b H2 c reversed is c H2 b a H1; rotating [c H2] gives H2 c and rotating [b a H1]
				// gives H1 b a, so the result is H2 c H1 b a.
				Collections.reverse(items);
				// keep each header above its own rows
				int start = 0;
				for (int i = 0; i < items.size(); i++) {
					if (items.get(i).getType() == headerType) {
						// Rotating the subList view changes items in place.
						Collections.rotate(items.subList(start, i + 1), 1);
						start = i + 1;
					}
				}
			}

		}

		notifyDataSetChanged();
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		LayoutInflater inflater = LayoutInflater.from(parent.getContext());

		// Every type other than 1, 3 and 0 gets the scoring-play layout used with type 4.
		if (viewType == 1) {
			View headerView = inflater.inflate(R.layout.list_header_drives, parent, false);
			return new HeaderViewHolder(headerView);
		} else if (viewType == VIEW_TYPE_HEADER_FOOTBALL_SCORING) {
			View headerView = inflater.inflate(R.layout.list_header_drives_football, parent, false);
			return new HeaderFootballViewHolder(headerView);
		} else if (viewType == 0) {
			View itemView = inflater.inflate(R.layout.list_item_drivesplay, parent, false);
			return new PlayViewHolder(itemView);
		} else {
			View itemView = inflater.inflate(R.layout.list_item_drivesplay_football, parent, false);
			return new PlayFootballViewHolder(itemView);
		}
	}

	@Override
	public void onBindViewHolder(ViewHolder viewHolder, int position) {
		// Each branch casts to the holder its type was created with in onCreateViewHolder; a type
		// outside 0, 1, 3 and 4 is left unbound.
		if (getItemViewType(position) == 1) {
			((HeaderViewHolder) viewHolder).bindItem(getItem(position), game);
		} else if (getItemViewType(position) == VIEW_TYPE_HEADER_FOOTBALL_SCORING) {
			((HeaderFootballViewHolder) viewHolder).bindItem(getItem(position), game);
		} else if (getItemViewType(position) == 0) {
			((PlayViewHolder) viewHolder).bindItem(getItem(position), game);
		} else if (getItemViewType(position) == VIEW_TYPE_CONTENT_FOOTBALL_SCORING) {
			((PlayFootballViewHolder) viewHolder).bindItem(getItem(position), game);
		}
	}

	/**
	 * Returns the list position of the header with the given zero-based ordinal, or -1 when there
	 * are fewer headers. The counter rises exactly at headers, so the first position where it
	 * equals index is that header. Example: with headers at positions 0 and 4, index 1 gives 4.
	 */
	public int findPositionByHeaderIndex(int index) {
		int headerIndex = -1;
		for (int i = 0; i < getItemCount(); i++) {
			if (isHeader(i)) {
				headerIndex++;
			}

			if (headerIndex == index) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * Returns the zero-based ordinal of the last header at or before position, which is the
	 * section the position falls in, or -1 if no header precedes it. Example: with headers at 0
	 * and 4, position 6 gives 1.
	 */
	public int findHeaderIndexByPosition(int position) {
		int headerIndex = -1;
		for (int i = 0; i <= position; i++) {
			if (isHeader(i)) {
				headerIndex++;
			}
		}
		return headerIndex;
	}

	/**
	 * Binds a type 1 header, whose content must be a GameDrive; only the drive-header branches of
	 * updateWith produce one.
	 */
	private static class HeaderViewHolder extends ViewHolder {
		private final Context context;
		private final TextView tvHeader;
		private final TextView tvPeriod;
		private final ImageView imHeader;
		private final LocalStorage localStorage;

		HeaderViewHolder(View itemView) {
			super(itemView);
			this.context = itemView.getContext();
			this.localStorage = LocalStorage.from(context);
			this.imHeader = itemView.findViewById(R.id.header_image);
			this.tvHeader = itemView.findViewById(R.id.header_text);
			this.tvPeriod = itemView.findViewById(R.id.down_text);
		}

		void bindItem(Item item, Game game) {
			GameDrive drive = (GameDrive) item.getContent();

			// AwayHome "A" picks the away team, any other non-null value the home team, and null
			// leaves -1.
			int teamID = -1;
			if (drive.AwayHome != null) {
				if (drive.AwayHome.compareTo("A") == 0) {
					teamID = game.AwayTeamID;
				} else {
					teamID = game.HomeTeamID;
				}
			}

			// The image is set when team logos are enabled, or else from the jersey URL for
			// non-NCAA leagues; NCAA leagues without logos leave the image untouched.
			if (localStorage.isUseTeamLogos() || !League.isNCAALeague(game.League_2)) {
				String logoUrl;
				if (localStorage.isUseTeamLogos()) {
					logoUrl = Functions.getTeamLogoUrlForTheme(context, teamID, SportsUIUtils.isMaterialDarkTheme(context));
				} else {
					logoUrl = Functions.getTeamJerseyURL(context, teamID);
				}
				SportsUIUtils.displayImage(imHeader, logoUrl);
			}

			// Sport ID 1 shows only the drive's period; other sports show the possessing team's
			// name and the drive's own text.
			if (League.sportIDFromID(game.League_2) == 1) {
				tvHeader.setVisibility(View.GONE);
				tvPeriod.setText(drive.Period);
			} else {
				if (drive.AwayHome != null) {
					if (drive.AwayHome.compareTo("A") == 0) {
						tvHeader.setText(game.AwayTeamName);
					} else {
						tvHeader.setText(game.HomeTeamName);
					}
				} else {
					tvHeader.setText("");
				}

				tvPeriod.setText(drive.toString());
			}
		}
	}

	/**
	 * Binds a type 0 play row; each optional view is shown or hidden on every bind because holders
	 * are recycled.
	 */
	private static class PlayViewHolder extends ViewHolder {
		private final TextView tvDetails;
		private final TextView tvTime;
		private final TextView tvDown;
		private final TextView tvSpot;
		private final TextView tvScore;
		private final View viewSpotDown;

		PlayViewHolder(View itemView) {
			super(itemView);
			this.tvDetails = itemView.findViewById(R.id.details_text);
			this.tvTime = itemView.findViewById(R.id.time_text);
			this.tvDown = itemView.findViewById(R.id.down_text);
			this.tvSpot = itemView.findViewById(R.id.spot_text);
			this.viewSpotDown = itemView.findViewById(R.id.time_spot_down_view);
			this.tvScore = itemView.findViewById(R.id.score_text);
		}

		void bindItem(Item item, Game game) {
			GameDrivesPlays play = (GameDrivesPlays) item.getContent();

			tvDetails.setText(play.PlayDetails);

			if (play.Period != null) {
				tvTime.setText(play.getPlayTime());
			} else {
				tvTime.setText(null);
			}

			// A down of 0 hides the down text; otherwise Down 3 with YardsToGo 7 reads "3rd & 7".
			if (play.Down != 0) {
				tvDown.setText(String.format(Locale.getDefault(), "%s & %d", getOrdinal(play.Down), play.YardsToGo));
				tvDown.setVisibility(View.VISIBLE);
			} else {
				tvDown.setVisibility(View.GONE);
			}

			if (play.BallSpotField != null) {
				// BallSpotField "A" labels the spot with the away abbreviation, any other non-null
				// value with the home one.
				if (play.BallSpotField.compareTo("A") == 0) {
					tvSpot.setText(String.format(Locale.getDefault(), "%s %d", game.AwayTeamAbbrev, play.BallSpotYard));
				} else {
					tvSpot.setText(String.format(Locale.getDefault(), "%s %d", game.HomeTeamAbbrev, play.BallSpotYard));
				}
				tvSpot.setVisibility(View.VISIBLE);
			} else {
				tvSpot.setVisibility(View.GONE);
			}

			// for baseball, hide the spot/down row
			if (League.sportIDFromID(game.League_2) == 1) {
				viewSpotDown.setVisibility(View.GONE);
			} else {
				viewSpotDown.setVisibility(View.VISIBLE);
			}

			// Scoring plays show the running score as away abbreviation and score, then home
			// abbreviation and score.
			if (play.ScoringPlay) {
				tvScore.setText(String.format(Locale.getDefault(), "%s %d, %s %d",
						game.AwayTeamAbbrev,
						play.AwayScore,
						game.HomeTeamAbbrev,
						play.HomeScore));

				tvScore.setVisibility(View.VISIBLE);
			} else {
				tvScore.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Header for the period-grouped mode; its item content is the period string set in updateWith,
	 * not a drive.
	 */
	private static class HeaderFootballViewHolder extends ViewHolder {
		private final TextView tvAwayTeam;
		private final TextView tvHomeTeam;
		private final TextView tvPeriod;

		HeaderFootballViewHolder(View itemView) {
			super(itemView);
			this.tvPeriod = itemView.findViewById(R.id.tv_period);
			this.tvAwayTeam = itemView.findViewById(R.id.tv_away_team);
			this.tvHomeTeam = itemView.findViewById(R.id.tv_home_team);
		}

		void bindItem(Item item, Game game) {
			tvAwayTeam.setText(game.AwayTeamAbbrev);
			tvHomeTeam.setText(game.HomeTeamAbbrev);
			// A period content of "2" shows as "2 Qtr".
			tvPeriod.setText(String.format("%s Qtr", item.getContent()));
		}
	}

	/**
	 * Row for a scoring play in period-grouped mode, showing the team image, both scores and the
	 * time.
	 */
	private static class PlayFootballViewHolder extends ViewHolder {
		private final Context context;
		private final TextView tvTime;
		private final TextView tvAwayTeamScore;
		private final TextView tvHomeTeamScore;
		private final TextView tvDesc;
		private final ImageView ivTeam;
		private final LocalStorage localStorage;
		private final int primaryTextColor;

		PlayFootballViewHolder(View itemView) {
			super(itemView);
			this.context = itemView.getContext();
			this.localStorage = LocalStorage.from(context);
			this.tvTime = itemView.findViewById(R.id.tv_time);
			this.ivTeam = itemView.findViewById(R.id.iv_team);
			this.tvAwayTeamScore = itemView.findViewById(R.id.tv_away_team_score);
			this.tvHomeTeamScore = itemView.findViewById(R.id.tv_home_team_score);
			this.tvDesc = itemView.findViewById(R.id.tv_desc);

			// Resolved once per holder; resourceId is the colour resource the theme attribute
			// points to, later passed to ContextCompat.getColor.
			TypedValue primaryTextColorAttrValue = new TypedValue();
			context.getTheme().resolveAttribute(R.attr.primaryTextColor, primaryTextColorAttrValue, true);
			primaryTextColor = primaryTextColorAttrValue.resourceId;
		}

		void bindItem(Item item, Game game) {
			GameDrivesPlays play = (GameDrivesPlays) item.getContent();

			tvDesc.setText(play.PlayDetails);

			if (play.Period != null) {
				tvTime.setText(play.getPlayTime());
			} else {
				tvTime.setText(null);
			}

			int teamID = -1;
			// The scoring side turns blue and the other side gets the primary text colour; both
			// are set on each bind because a recycled holder may carry the opposite colouring. A
			// null AwayHome leaves the colours as they were and teamID at -1.
			if (play.AwayHome != null) {
				if (play.AwayHome.compareTo("A") == 0) {
					teamID = game.AwayTeamID;

					tvAwayTeamScore.setTextColor(ContextCompat.getColor(context, R.color.blue));
					tvHomeTeamScore.setTextColor(ContextCompat.getColor(context, primaryTextColor));
				} else {
					teamID = game.HomeTeamID;

					tvHomeTeamScore.setTextColor(ContextCompat.getColor(context, R.color.blue));
					tvAwayTeamScore.setTextColor(ContextCompat.getColor(context, primaryTextColor));
				}
			}

			if (localStorage.isUseTeamLogos() || !League.isNCAALeague(game.League_2)) {
				String logoUrl;
				if (localStorage.isUseTeamLogos()) {
					logoUrl = Functions.getTeamLogoUrlForTheme(context, teamID, SportsUIUtils.isMaterialDarkTheme(context));
				} else {
					logoUrl = Functions.getTeamJerseyURL(context, teamID);
				}
				SportsUIUtils.displayImage(ivTeam, logoUrl);
			}

			tvAwayTeamScore.setText(String.valueOf(play.AwayScore));
			tvHomeTeamScore.setText(String.valueOf(play.HomeScore));
		}
	}
}
