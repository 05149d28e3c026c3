/*
 * Builds a team's schedule list for a RecyclerView. populateItems flattens an ordered game list
 * into rows of three view types: an ad row on top for non-premium users, a header row each time
 * the season type changes, and one row per game. updateWith has to be called to fill the rows and
 * refresh the list. onCreateViewHolder picks a layout per view type, and onBindViewHolder passes
 * each row to its holder along with the adapter's league and team id. Game rows show the date, the
 * opponent and a live, final or status result from the tracked team's side, while the ad row loads
 * its own native banner ad.
 */
package dalvilin.sports.adapter;

import android.content.Context;
import android.text.format.DateUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import dalvilin.sports.R;
import dalvilin.sportsdata.model.Game;
import dalvilin.sportsdata.model.League;
import dalvilin.sportsdata.utilities.Functions;
import dalvilin.sportslib.common.ui.adapters.base.BaseHeaderFooterAdapter;
import dalvilin.sportslib.common.ui.adapters.base.BaseItemClickListener;
import dalvilin.sportslib.utils.UIUtils;

public class TeamScheduleAdapter extends BaseHeaderFooterAdapter {

	/**
	 * View type of the ad row; header rows use 1 and game rows 0 as literals, so the three values
	 * must stay distinct.
	 */
	private static final int VIEW_TYPE_AD = 2;

	private final League league;
	private final int teamId;
	private final boolean isPremium;
	private BaseItemClickListener<Game> itemClickListener;

	/**
	 * Starts with an empty row list, so the adapter shows nothing until updateWith is called;
	 * isPremium is fixed here and decides whether populateItems adds the ad row.
	 */
	public TeamScheduleAdapter(League league, int teamId, boolean isPremium) {
		items = new ArrayList<>();

		this.league = league;
		this.teamId = teamId;
		this.isPremium = isPremium;
	}

	/**
	 * A header is added only when a game's SeasonType differs from the previous game's, so games
	 * must arrive grouped by season type, and a type that reappears later gets a second header.
	 * Example: types 1,1,2,3 give [ad], Pre-Season, game, game, Regular Season, game, Playoffs,
	 * game.
	 */
	private void populateItems(List<Game> games) {

		// Starts at -1 so the first game always gets a header, as long as no game has SeasonType
		// -1.
		int seasonType = -1;
		String header;
		Game game;

		// Clearing first makes repeated updateWith calls replace the rows instead of appending to
		// them.
		items.clear();

		// The ad row goes in before the loop, so it always sits at position 0, above the first
		// header.
		if (!isPremium) {
			items.add(new Item(VIEW_TYPE_AD, null));
		}

		for (int i = 0; i < games.size(); i++) {

			game = games.get(i);
			if (game.SeasonType != seasonType) {
				seasonType = game.SeasonType;

				switch (seasonType) {
					case 1:
						header = "Pre-Season";
						break;
					case 2:
						header = "Regular Season";
						break;
					case 3:
						// League ids 5 and 3 get their own postseason labels, and every other
						// league gets "Playoffs".
						if (league.LeagueID == 5) {
							header = "Tournament";
						} else if (league.LeagueID == 3) {
							header = "Bowl Games";
						} else {
							header = "Playoffs";
						}
						break;
					default:
						// An unknown season type still adds a header row, with null content.
						header = null;
				}

				// header row
				items.add(new Item(1, header));
			}
			// game row
			items.add(new Item(0, game));
		}
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 1 gets the header layout; any type other than 2 and 1, including 0, falls through
        // to the game layout.
        if (viewType == VIEW_TYPE_AD) {
            return new BannerAdViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.include_facebook_native_banner_ad, parent, false));

        } else if (viewType == 1) {
            return new HeaderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_header_team_schedule, parent, false));

        } else {
            return new ScheduleViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_team_schedule, parent, false));
        }
	}

	@Override
	public void onBindViewHolder(ViewHolder holder, int position) {

		// Ad rows (type 2) match neither branch; their holder loads its ad in its constructor, so
		// binding does nothing for them.
		if (getItemViewType(position) == 1) {

			((HeaderViewHolder) holder).bindItem(getItem(position), league.LeagueID);

		} else if (getItemViewType(position) == 0) {

			((ScheduleViewHolder) holder).bindItem(getItem(position), teamId, league);

			// The position is read when the click happens, so the right game is passed even after
			// rows shift; itemClickListener must be set before any click, or this call throws a
			// NullPointerException.
			holder.itemView.setOnClickListener(v -> itemClickListener.onItemClicked((Game) getItem(holder.getAdapterPosition()).getContent()));
		}
	}

	/**
	 * Rebuilds every row and then signals a full data change, so any scroll-position animations
	 * are lost.
	 */
	public void updateWith(List<Game> data) {
		populateItems(data);

		notifyDataSetChanged();
	}

	public void setOnItemClickListener(BaseItemClickListener<Game> listener) {
		this.itemClickListener = listener;
	}

	private static class ScheduleViewHolder extends ViewHolder {

		private final TextView txtDateWeek;
		private final TextView txtStartTime;
		private final TextView txtOpponent;
		private final TextView txtResult;

		ScheduleViewHolder(View v) {
			super(v);

			txtDateWeek = v.findViewById(R.id.txt_date_week);
			txtStartTime = v.findViewById(R.id.txt_start_time);
			txtOpponent = v.findViewById(R.id.txt_opponent);
			txtResult = v.findViewById(R.id.txt_result);
		}

		/**
		 * A game with a null GameID is drawn as a bye week. Otherwise the date column, the
		 * opponent and the result are filled in, and the team's score is picked by whether teamId
		 * is the away side or the home side.
		 */
		void bindItem(Item item, int teamId, League league) {

			Game game = (Game) item.getContent();

			String status;

			int teamScore = 0;
			int opponentScore = 0;
			int teamSubScore = 0;
			int opponentSubScore = 0;

			Context context = itemView.getContext();

			if (game.GameID != null) {

				// Football leagues get 14sp start-time text, because that column holds two lines
				// (date, then time).
				if (league.isFootballLeague()) {
					txtStartTime.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
				}

				if (League.isFootballLeague(league.LeagueID)) {

					txtDateWeek.setText(league.weekScheduleText(game.Week, context));

					// On the football path a missing start time just clears the column.
					if (game.getStartTime() != null) {

						if (game.StartTimeTBD) {
							// When the time is TBD, the second line shows the to-be-defined string
							// instead of a clock time.
							txtStartTime.setText(DateUtils.formatDateTime(context, game.getStartTime().getTime(), DateUtils.FORMAT_SHOW_WEEKDAY | DateUtils.FORMAT_NO_YEAR | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_WEEKDAY | DateUtils.FORMAT_NUMERIC_DATE) + '\n' + context.getString(R.string.game_details_fragment_to_be_defined));
						} else {
							txtStartTime.setText(DateUtils.formatDateTime(context, game.getStartTime().getTime(), DateUtils.FORMAT_SHOW_WEEKDAY | DateUtils.FORMAT_NO_YEAR | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_WEEKDAY | DateUtils.FORMAT_NUMERIC_DATE) + '\n' + DateUtils.formatDateTime(context, game.getStartTime().getTime(), DateUtils.FORMAT_SHOW_TIME));
						}
					} else {
						txtStartTime.setText(null);
					}

				} else {
					// Outside football a start time is required, because it is read here without a
					// null check; weekday and short date go on two lines, and the time goes in its
					// own column.
					txtDateWeek.setText(DateUtils.formatDateTime(context, game.getStartTime().getTime(), DateUtils.FORMAT_SHOW_WEEKDAY | DateUtils.FORMAT_ABBREV_WEEKDAY) + '\n' + DateUtils.formatDateTime(context, game.getStartTime().getTime(), DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_MONTH));

					if (game.StartTimeTBD) {
						txtStartTime.setText(R.string.game_details_fragment_to_be_defined);
					} else {
						txtStartTime.setText(DateUtils.formatDateTime(context, game.getStartTime().getTime(), DateUtils.FORMAT_SHOW_TIME));
					}
				}

				// If the team is neither side, the opponent text is not set and all four scores
				// stay 0.
				if (game.AwayTeamID == teamId) {
					txtOpponent.setText(String.format("@ %s", game.HomeTeamName));
					teamScore = game.AwayScore;
					opponentScore = game.HomeScore;

					// Sub-scores are nullable and default to 0. Whether either one is above 0
					// later decides if the final result uses the "(sub)" format.
					if (game.AwaySubScore != null) {
						teamSubScore = game.AwaySubScore;
					}
					if (game.HomeSubScore != null) {
						opponentSubScore = game.HomeSubScore;
					}

				} else if (game.HomeTeamID == teamId) {
					txtOpponent.setText(String.format("vs %s", game.AwayTeamName));
					teamScore = game.HomeScore;
					opponentScore = game.AwayScore;

					if (game.HomeSubScore != null) {
						teamSubScore = game.HomeSubScore;
					}
					if (game.AwaySubScore != null) {
						opponentSubScore = game.AwaySubScore;
					}
				}

				// A null Status leaves the result text and its color as they were.
				if (game.Status != null) {

					// Statuses 2, 4 and 7 show a score line plus the clock or period, 3 shows a
					// W/L/T or D result from the team's side, and 5 and 6 show only the period.
					switch (game.Status) {
						case 2:
						case 4:
						case 7:
							StringBuilder strResult = new StringBuilder();

							// Soccer lists the home team first; the branch for other sports lists
							// the away team first.
							if (league.SportID == 5) { // Soccer
								strResult.append(String.format(Locale.getDefault(), "%s %d, %s %d\n", game.HomeTeamAbbrev != null ? game.HomeTeamAbbrev : "", game.HomeScore, game.AwayTeamAbbrev != null ? game.AwayTeamAbbrev : "", game.AwayScore));

								// A period starting with "Half" or "End" is shown as it is.
								// Otherwise GameTimeFrac is divided by 60 and rounded up, so 2710
								// gives ceil(45.17) = 46, shown as 46'. An ExtraTime of 130 adds "
								// +3'".
								if ((game.Period != null && game.Period.startsWith("Half")) || (game.Period != null && game.Period.startsWith("End"))) {
									strResult.append(game.Period);
								} else {
									float time = game.GameTimeFrac;
									float extraTime = game.ExtraTime;

									strResult.append(String.format(Locale.getDefault(), "%.0f'", Math.ceil(time / 60f)));
									if (extraTime > 0) {
										strResult.append(String.format(Locale.getDefault(), " +%.0f'", Math.ceil(extraTime / 60f)));
									}
								}

							} else { // Other sports
								strResult.append(String.format(Locale.getDefault(), "%s %d, %s %d\n", game.AwayTeamAbbrev != null ? game.AwayTeamAbbrev : "", game.AwayScore, game.HomeTeamAbbrev != null ? game.HomeTeamAbbrev : "", game.HomeScore));

								// SportID 1 always shows only the period. Other sports show
								// "period, m:ss" from the truncated GameTimeFrac, so 754 gives
								// 12:34.
								if (league.SportID == 1 || (game.Period != null && game.Period.startsWith("Half")) || (game.Period != null && game.Period.startsWith("End"))) {
									strResult.append(game.Period != null ? game.Period : "");

								} else {
									int time = (int) game.GameTimeFrac;

									strResult.append(String.format(Locale.getDefault(), "%s, %d:%02d", game.Period != null ? game.Period : "", time / 60, time % 60));
								}
							}

							txtResult.setText(strResult.toString());
							txtResult.setTextColor(ContextCompat.getColor(context, UIUtils.getResourceByAttribute(context, R.attr.primaryTextColor)));
							break;

						case 3:

							// A greater main score or a greater sub-score counts as a win.
							// Example: 1-1 with sub-scores 5-4 gives "W 1(5) - 1(4)", and 3-1 with
							// no sub-scores gives "W 3 - 1".
							if (teamScore > opponentScore || teamSubScore > opponentSubScore) {

								if (teamSubScore > 0 || opponentSubScore > 0) {
									status = String.format(Locale.getDefault(), "W %d(%d) - %d(%d)", teamScore, teamSubScore, opponentScore, opponentSubScore);
								} else {
									status = String.format(Locale.getDefault(), "W %d - %d", teamScore, opponentScore);
								}

								txtResult.setText(status);
								txtResult.setTextColor(ContextCompat.getColor(context, UIUtils.getResourceByAttribute(context, R.attr.greenTextColor)));

							} else if (teamScore < opponentScore || teamSubScore < opponentSubScore) {

								if (teamSubScore > 0 || opponentSubScore > 0) {
									status = String.format(Locale.getDefault(), "L %d(%d) - %d(%d)", teamScore, teamSubScore, opponentScore, opponentSubScore);
								} else {
									status = String.format(Locale.getDefault(), "L %d - %d", teamScore, opponentScore);
								}

								txtResult.setText(status);
								txtResult.setTextColor(ContextCompat.getColor(context, UIUtils.getResourceByAttribute(context, R.attr.redTextColor)));

							} else {
								// T or D
								if (league.SportID == 5) { // Soccer
									// With equal scores and sub-scores, soccer shows "D" and other
									// sports show "T".
									status = String.format(Locale.getDefault(), "D %d - %d", teamScore, opponentScore);
								} else {
									status = String.format(Locale.getDefault(), "T %d - %d", teamScore, opponentScore);
								}

								txtResult.setText(status);
								txtResult.setTextColor(ContextCompat.getColor(context, UIUtils.getResourceByAttribute(context, R.attr.primaryTextColor)));
							}
							break;

						case 5:
						case 6:
							txtResult.setText(game.Period);
							txtResult.setTextColor(ContextCompat.getColor(context, UIUtils.getResourceByAttribute(context, R.attr.primaryTextColor)));
							break;

						default:
							// Any other status clears the result text but leaves its color
							// unchanged.
							txtResult.setText(null);
							break;
					}
				}

			} else {
				// A bye row shows the week number and the bye label, and clears the time and
				// result columns.
				txtDateWeek.setText(String.valueOf(game.Week));
				txtStartTime.setText(null);
				txtOpponent.setText(R.string.team_schedule_bye);
				txtResult.setText(null);
			}
		}
	}

	/**
	 * The week label is set only for football leagues; other leagues keep whatever the layout
	 * defines.
	 */
	private static class HeaderViewHolder extends ViewHolder {

		private final TextView txtHeaderSeason;
		private final TextView txtHeaderDateWeek;

		HeaderViewHolder(View v) {
			super(v);

			txtHeaderSeason = v.findViewById(R.id.txt_season);
			txtHeaderDateWeek = v.findViewById(R.id.txt_date_week);
		}

		void bindItem(Item item, int leagueId) {

			txtHeaderSeason.setText((String) item.getContent());
			if (League.isFootballLeague(leagueId)) {
				txtHeaderDateWeek.setText(R.string.team_schedule_week);
			}
		}
	}

	/**
	 * Each holder creates its own NativeBannerAd, using the id read from metadata key
	 * "scheduleAdID", and starts loading it in the constructor. The ad therefore loads once per
	 * holder creation, not once per bind.
	 */
	private static class BannerAdViewHolder extends ViewHolder {

		private final Context context;
		private final NativeBannerAd nativeBannerAd;
		private final LinearLayout adView;

		BannerAdViewHolder(View v) {
			super(v);

			context = v.getContext();
			adView = v.findViewById(R.id.ad_unit);

			nativeBannerAd = new NativeBannerAd(context, Functions.getMetaStringValue(context, "scheduleAdID"));
			nativeBannerAd.setAdListener(new NativeAdListener() {
				@Override
				public void onMediaDownloaded(Ad ad) {

				}

				@Override
				public void onError(Ad ad, AdError adError) {

				}

				@Override
				public void onAdLoaded(Ad ad) {
					// Only the ad this holder created is inflated into its view.
					if (nativeBannerAd != null && nativeBannerAd == ad) {
						inflateAd(nativeBannerAd, adView);
					}
				}

				@Override
				public void onAdClicked(Ad ad) {

				}

				@Override
				public void onLoggingImpression(Ad ad) {

				}
			});
			nativeBannerAd.loadAd();
		}

		/**
		 * Unregisters any earlier views, puts the AdChoices icon first in its container, and fills
		 * the text fields. Then it registers the title and call-to-action as clickable, with the
		 * icon view as the media view.
		 */
		private void inflateAd(NativeBannerAd nativeBannerAd, LinearLayout adView) {
			// Unregister last ad
			nativeBannerAd.unregisterView();

			// Add the AdChoices icon
			RelativeLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
			AdChoicesView adChoicesView = new AdChoicesView(context, nativeBannerAd, true);
			adChoicesContainer.addView(adChoicesView, 0);

			// Create native UI using the ad metadata.
			TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
			TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
			TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
			AdIconView nativeAdIcon = adView.findViewById(R.id.native_icon_view);
			Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

			// Set the Text.
			nativeAdCallToAction.setText(nativeBannerAd.getAdCallToAction());
			// INVISIBLE rather than GONE keeps the button's space, so the layout does not shift.
			nativeAdCallToAction.setVisibility(nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
			nativeAdTitle.setText(nativeBannerAd.getAdvertiserName());
			nativeAdSocialContext.setText(nativeBannerAd.getAdSocialContext());
			sponsoredLabel.setText(nativeBannerAd.getSponsoredTranslation());

			// Register the Title and Call to Action
			List<View> clickableViews = new ArrayList<>();
			clickableViews.add(nativeAdTitle);
			clickableViews.add(nativeAdCallToAction);

			nativeBannerAd.registerViewForInteraction(adView, nativeAdIcon, clickableViews);
		}
	}
}
