/*
 * Feeds a list adapter with league standings. updateWith flattens a list of conference groups into
 * one item list: an optional ad row, then for each group a header row followed by one row per
 * team, and finally a legend footer. The league and active conference given to setLeague decide
 * which header, row and footer layouts are used, so they must be set before updateWith or any
 * bind, since both read them. onCreateViewHolder maps each view type to a layout and holder class.
 * onBindViewHolder fills that holder from the item's content, the per-group team counts recorded
 * in updateWith, and the stored native ad. Team rows get place colors, playoff markers and
 * computed stats from StandingsViewHolder, while SoccerFooterViewHolder builds a color legend from
 * the same league counts that drive the coloring.
 */
package dalvilin.sports.adapter;

import android.graphics.Typeface;
import android.text.Html;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.flurry.android.ads.FlurryAdNative;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import dalvilin.sports.R;
import dalvilin.sportsdata.data.Conference;
import dalvilin.sportsdata.data.ConferencesStandingsItem;
import dalvilin.sportsdata.data.StandingsItem;
import dalvilin.sportsdata.model.League;
import dalvilin.sportslib.common.ui.adapters.base.BaseHeaderFooterAdapter;
import dalvilin.sportslib.common.ui.adapters.base.BaseItemClickListener;

/**
 * Each entry in the inherited items list pairs a view type with its content: a String group name
 * for headers, a StandingsItem for team rows, and null for the ad and footers. onBindViewHolder
 * casts the content according to that type.
 */
public class StandingsAdapter extends BaseHeaderFooterAdapter {

    /**
     * View type ids stored with each Item. They only need to be distinct, since onCreateViewHolder
     * and onBindViewHolder compare them for equality.
     */
    private static final int VIEW_TYPE_HEADER = 1;
    private static final int VIEW_TYPE_HEADER_SOCCER = 3;
    private static final int VIEW_TYPE_HEADER_FOOTBALL = 2;
    private static final int VIEW_TYPE_HEADER_NCAA = 4;
    private static final int VIEW_TYPE_HEADER_NHL = 5;
    private static final int VIEW_TYPE_HEADER_XFL = 6;
    private static final int VIEW_TYPE_CONTENT = 7;
    private static final int VIEW_TYPE_CONTENT_FOOTBALL = 8;
    private static final int VIEW_TYPE_CONTENT_SOCCER = 9;
    private static final int VIEW_TYPE_CONTENT_NCAA = 16;
    private static final int VIEW_TYPE_CONTENT_NHL = 17;
    private static final int VIEW_TYPE_CONTENT_XFL = 18;
    private static final int VIEW_TYPE_FOOTER = 20;
    private static final int VIEW_TYPE_FOOTER_SOCCER = 21;
    private static final int VIEW_TYPE_NATIVE_AD = 22;

    /**
     * Read by updateWith to choose layouts and by every header, row and footer bind, so setLeague
     * must run before either.
     */
    private League league;
    /**
     * Only consulted for leagues 4, 79, 6 and 80 when deciding whether a placed team is drawn
     * bold; its ConferenceID of -1, -3 or a positive value selects the cutoff.
     */
    private Conference activeConference;
    /**
     * Number of teams per group, keyed by the ID from getConferenceID and rebuilt on every
     * updateWith. Team rows read it with their division ID, and a key with no entry reads as 0.
     */
    private final SparseIntArray numberOfTeams = new SparseIntArray();
    /**
     * Latest native ad passed to updateWith(FlurryAdNative). It is null until one arrives, which
     * leaves the ad row's container invisible.
     */
    private FlurryAdNative flurryAdNative;

    /**
     * Receives the team when a team row is clicked. It must be set before rows are tapped, as the
     * click handler calls it directly.
     */
    private BaseItemClickListener<StandingsItem> itemClickListener;

    /**
     * Gives the inherited items list an empty ArrayList so updateWith can clear and refill it from
     * the first call.
     */
    public StandingsAdapter() {
        items = new ArrayList<>();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The ad row gets its own holder so its ad views are looked up once. Headers use a plain
        // ViewHolder because binding only touches a few views by id.
        if (viewType == VIEW_TYPE_NATIVE_AD) {
            View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.include_flurry_native_ad, viewGroup, false);
            return new BannerAdViewHolder(v);
        } else if (viewType == VIEW_TYPE_HEADER) {
            View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_header_standings, viewGroup, false);
            return new ViewHolder(v);
        } else if (viewType == VIEW_TYPE_HEADER_SOCCER) {
            View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_header_standings_soccer, viewGroup, false);
            return new ViewHolder(v);
        } else if (viewType == VIEW_TYPE_HEADER_FOOTBALL) {
            View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_header_standings_football, viewGroup, false);
            return new ViewHolder(v);
        } else if (viewType == VIEW_TYPE_HEADER_NCAA) {
            View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_header_standings_ncaa, viewGroup, false);
            return new ViewHolder(v);
        } else if (viewType == VIEW_TYPE_HEADER_XFL) {
            View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_header_standings_xfl, viewGroup, false);
            return new ViewHolder(v);
        } else if (viewType == VIEW_TYPE_HEADER_NHL) {
            View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_header_standings_nhl, viewGroup, false);
            return new ViewHolder(v);
        } else if (viewType == VIEW_TYPE_CONTENT) {
            View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_standings, viewGroup, false);
            return new StandingsViewHolder(v);
        } else if (viewType == VIEW_TYPE_CONTENT_SOCCER) {
            View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_standings_soccer, viewGroup, false);
            return new StandingsViewHolder(v);
        } else if (viewType == VIEW_TYPE_CONTENT_FOOTBALL) {
            View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_standings_football, viewGroup, false);
            return new StandingsViewHolder(v);
        } else if (viewType == VIEW_TYPE_CONTENT_NCAA) {
            View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_standings_ncaa, viewGroup, false);
            return new StandingsViewHolder(v);
        } else if (viewType == VIEW_TYPE_CONTENT_XFL) {
            View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_standings_xfl, viewGroup, false);
            return new StandingsViewHolder(v);
        } else if (viewType == VIEW_TYPE_CONTENT_NHL) {
            View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_standings_nhl, viewGroup, false);
            return new StandingsViewHolder(v);
        }  else if (viewType == VIEW_TYPE_FOOTER_SOCCER) {
            View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_footer_standings_soccer, viewGroup, false);
            return new SoccerFooterViewHolder(v);
        }

        // VIEW_TYPE_FOOTER and any view type not matched above fall through to the generic footer
        // layout.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_footer_standings, viewGroup, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        // Switching on the same view type that onCreateViewHolder used is what makes the holder
        // and content casts below hold.
        int viewType = getItemViewType(position);

        switch (viewType) {
            case VIEW_TYPE_NATIVE_AD:
                ((BannerAdViewHolder)viewHolder).bind(flurryAdNative);
                break;
            case VIEW_TYPE_HEADER:
                // Recycled header views may come from another league, so both branches set
                // visibility. INVISIBLE hides the streak and last-10 columns but keeps their space
                // in the layout.
                if (league.LeagueID == 79) {
                    viewHolder.itemView.findViewById(R.id.tvStreak).setVisibility(View.INVISIBLE);
                    viewHolder.itemView.findViewById(R.id.tvLast10).setVisibility(View.INVISIBLE);
                } else {
                    viewHolder.itemView.findViewById(R.id.tvStreak).setVisibility(View.VISIBLE);
                    viewHolder.itemView.findViewById(R.id.tvLast10).setVisibility(View.VISIBLE);
                }
                break;
            case VIEW_TYPE_HEADER_FOOTBALL:
            case VIEW_TYPE_HEADER_SOCCER:
            case VIEW_TYPE_HEADER_NCAA:
            case VIEW_TYPE_HEADER_XFL:
            case VIEW_TYPE_HEADER_NHL:
                // Only the sport-specific headers show the group name; the plain header type has
                // no text set here.
                TextView tvConfDiv = viewHolder.itemView.findViewById(R.id.tvConfDiv);
                tvConfDiv.setText((String) getItem(position).getContent());
                break;
            case VIEW_TYPE_CONTENT:
            case VIEW_TYPE_CONTENT_SOCCER:
            case VIEW_TYPE_CONTENT_NCAA:
            case VIEW_TYPE_CONTENT_XFL:
            case VIEW_TYPE_CONTENT_NHL:
            case VIEW_TYPE_CONTENT_FOOTBALL:
                StandingsViewHolder standingsViewHolder = (StandingsViewHolder) viewHolder;
                final StandingsItem item = (StandingsItem) getItem(position).getContent();

                // SparseIntArray.get returns 0 for a missing key, and bindItem uses this value as
                // the group size for relegation bands.
                int totalTeams = numberOfTeams.get(item.getDivisionID());
                boolean isConferenceTeam = false;

                // Places of 0 or less are unplaced and never bold. For leagues 4 and 79 the top 10
                // are bold only when the active conference ID is -1. For 6 and 80 the top 4 are
                // bold under any positive conference ID and the top 2 under -3. Example: league 6,
                // conference 2, place 5 stays normal. Every other league is never bold.
                if (item.getDisplayPlace() > 0) {
                    switch (league.LeagueID) {
                        case 4:
                        case 79:
                            if (activeConference.ConferenceID == -1 && item.getDisplayPlace() <= 10) {
                                isConferenceTeam = true;
                            }
                            break;
                        case 6:
                        case 80:
                            if ((activeConference.ConferenceID > 0 && item.getDisplayPlace() <= 4)
                                    || (activeConference.ConferenceID == -3 && item.getDisplayPlace() <= 2)) {
                                isConferenceTeam = true;
                            }
                            break;
                    }
                }

                standingsViewHolder.bindItem(item, totalTeams, league, isConferenceTeam);
                // A new listener is set on every bind so a recycled row reports the team it now
                // shows.
                standingsViewHolder.itemView.setOnClickListener(view -> itemClickListener.onItemClicked(item));
                break;

            case VIEW_TYPE_FOOTER:
                // Leagues 2, 4 and 79 show the playoffs key section. For other leagues it is
                // removed with GONE so the footer shrinks; both branches are needed because
                // footers are recycled.
                if (league.LeagueID == 2
                        || league.LeagueID == 4
                        || league.LeagueID == 79) {
                    viewHolder.itemView.findViewById(R.id.layoutPlayoffsZ).setVisibility(View.VISIBLE);
                } else {
                    viewHolder.itemView.findViewById(R.id.layoutPlayoffsZ).setVisibility(View.GONE);
                }
                break;

            case VIEW_TYPE_FOOTER_SOCCER:
                SoccerFooterViewHolder footerViewHolder = (SoccerFooterViewHolder) viewHolder;
                footerViewHolder.bindItem(league);
                break;
        }

    }

    /**
     * Stores the league and conference without refreshing. Call this before updateWith, which
     * reads the league to pick view types; rows show a new conference only once they are bound
     * again.
     */
    public void setLeague(League league, Conference activeConference) {
        this.league = league;
        this.activeConference = activeConference;
    }

    public void setItemClickListener(BaseItemClickListener<StandingsItem> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Rebuilds the whole list from scratch. Example: a league that is none of soccer, NCAA,
     * football, 78 or 6, with two groups of 15 teams and showAd true, yields 1 ad + 2 headers + 30
     * rows + 1 footer = 34 items.
     */
    public void updateWith(final List<ConferencesStandingsItem> conferenceItems, boolean showAd) {
        items.clear();
        numberOfTeams.clear();

        // When present, the ad row is always first. It is added before any ad has loaded and shows
        // an invisible container until updateWith(FlurryAdNative) supplies one.
        if (showAd) {
            items.add(new Item(VIEW_TYPE_NATIVE_AD, null));
        }

        for (ConferencesStandingsItem conferenceStandings : conferenceItems) {
            // Precedence is soccer, NCAA, league 78, football, league 6, then plain. League 78 is
            // tested before isFootballLeague, so it takes the XFL types whatever that check
            // returns. The same chain is repeated for team rows so a header and its rows always
            // agree.
            if (league.isSoccerLeague()) {
                items.add(new Item(VIEW_TYPE_HEADER_SOCCER, conferenceStandings.getConferenceName()));
            } else if (league.isNCAALeague()) {
                items.add(new Item(VIEW_TYPE_HEADER_NCAA, conferenceStandings.getConferenceName()));
            } else if (league.LeagueID == 78) {
                items.add(new Item(VIEW_TYPE_HEADER_XFL, conferenceStandings.getConferenceName()));
            } else if (league.isFootballLeague()) {
                items.add(new Item(VIEW_TYPE_HEADER_FOOTBALL, conferenceStandings.getConferenceName()));
            } else if (league.LeagueID == 6) {
                items.add(new Item(VIEW_TYPE_HEADER_NHL, conferenceStandings.getConferenceName()));
            } else {
                items.add(new Item(VIEW_TYPE_HEADER, conferenceStandings.getConferenceName()));
            }

            for (StandingsItem team : conferenceStandings.getTeams()) {
                if (league.isSoccerLeague()) {
                    items.add(new Item(VIEW_TYPE_CONTENT_SOCCER, team));
                } else if (league.isNCAALeague()) {
                    items.add(new Item(VIEW_TYPE_CONTENT_NCAA, team));
                } else if (league.LeagueID == 78) {
                    items.add(new Item(VIEW_TYPE_CONTENT_XFL, team));
                } else if (league.isFootballLeague()) {
                    items.add(new Item(VIEW_TYPE_CONTENT_FOOTBALL, team));
                } else if (league.LeagueID == 6) {
                    items.add(new Item(VIEW_TYPE_CONTENT_NHL, team));
                } else {
                    items.add(new Item(VIEW_TYPE_CONTENT, team));
                }
            }

            // Records the group's size, keyed by conference ID; a duplicate ID overwrites the
            // earlier count.
            numberOfTeams.put(conferenceStandings.getConferenceID(), conferenceStandings.getTeams().size());
        }

        // Soccer gets the legend footer, NCAA and league 78 get no footer, and all others get the
        // generic one.
        if (league.isSoccerLeague()) {
            items.add(new Item(VIEW_TYPE_FOOTER_SOCCER, null));
        } else if (!league.isNCAALeague() && league.LeagueID != 78) {
            items.add(new Item(VIEW_TYPE_FOOTER, null));
        }

        // A full refresh, since the item list is replaced wholesale.
        notifyDataSetChanged();
    }

    /**
     * Only stores the ad; it shows only if updateWith(list, true) has already added the ad row.
     * notifyDataSetChanged rebinds every row, the ad row included.
     */
    public void updateWith(FlurryAdNative flurryAdNative) {
        this.flurryAdNative = flurryAdNative;
        notifyDataSetChanged();
    }

    /**
     * Holds the native ad views, looked up once at creation; the ad itself is attached on each
     * bind.
     */
    private static class BannerAdViewHolder extends ViewHolder {

        private final RelativeLayout adContainerLayout;
        private final ImageView nativeAdIcon;
        private final TextView nativeAdTitle;
        private final TextView nativeAdBody;
        private final ImageView nativeAdSponsorIcon;
        private final TextView nativeAdSource;

        private BannerAdViewHolder(View itemView) {
            super(itemView);
            adContainerLayout = itemView.findViewById(R.id.adContainerLayout);
            nativeAdIcon = itemView.findViewById(R.id.nativeAdIcon);
            nativeAdTitle = itemView.findViewById(R.id.nativeAdTitle);
            nativeAdBody = itemView.findViewById(R.id.nativeAdBody);
            nativeAdSponsorIcon = itemView.findViewById(R.id.nativeAdSponsorIcon);
            nativeAdSource = itemView.findViewById(R.id.nativeAdSource);
        }

        private void bind(FlurryAdNative ad) {

            // With no ad the container is made INVISIBLE, which keeps its space in the list.
            if (ad != null) {
                adContainerLayout.setVisibility(View.VISIBLE);

                // Detaching first lets the same ad move to whichever container is bound now, since
                // recycling can bind it to a different holder.
                ad.removeTrackingView();
                ad.setTrackingView(adContainerLayout);

                // Each asset is optional. A missing one leaves its view untouched, so that view
                // may still show content from an earlier bind.
                if (ad.getAsset("secImage") != null) {
                    ad.getAsset("secImage").loadAssetIntoView(nativeAdIcon);
                }
                if (ad.getAsset("headline") != null) {
                    ad.getAsset("headline").loadAssetIntoView(nativeAdTitle);
                }
                if (ad.getAsset("summary") != null) {
                    ad.getAsset("summary").loadAssetIntoView(nativeAdBody);
                }
                if (ad.getAsset("source") != null) {
                    ad.getAsset("source").loadAssetIntoView(nativeAdSource);
                }

                if (ad.getAsset("secHqBrandingLogo") != null) {
                    ad.getAsset("secHqBrandingLogo").loadAssetIntoView(nativeAdSponsorIcon);
                }

            } else {
                adContainerLayout.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Binds one team row; the same class serves every content layout.
     */
    private static class StandingsViewHolder extends ViewHolder {

        /**
         * A field is null when the inflated layout lacks that id, which is how each sport's layout
         * picks its columns. tvPlace and tvTeamName are used unchecked, so every row layout must
         * contain them.
         */
        private final TextView tvPlace, tvTeamName, tvGames, tvWins, tvLosses, tvTies, tvStreak, tvPoints, tvPointsFor, tvPointsAgainst,
                tvConfWins, tvConfLosses, tvROW, tvPct, tvGamesBack, tvLast10;

        private StandingsViewHolder(View itemView) {
            super(itemView);

            tvPlace = itemView.findViewById(R.id.tvPlace);
            tvTeamName = itemView.findViewById(R.id.tvTeamName);
            tvGames = itemView.findViewById(R.id.tvGames);
            tvWins = itemView.findViewById(R.id.tvWins);
            tvTies = itemView.findViewById(R.id.tvTies);
            tvLosses = itemView.findViewById(R.id.tvLosses);
            tvStreak = itemView.findViewById(R.id.tvStreak);
            tvPoints = itemView.findViewById(R.id.tvPoints);
            tvPointsFor = itemView.findViewById(R.id.tvPointsFor);
            tvPointsAgainst = itemView.findViewById(R.id.tvPointsAgainst);
            tvConfWins = itemView.findViewById(R.id.tvConfWins);
            tvConfLosses = itemView.findViewById(R.id.tvConfLosses);
            tvROW = itemView.findViewById(R.id.tvROW);
            tvPct = itemView.findViewById(R.id.tvPct);
            tvGamesBack = itemView.findViewById(R.id.tvGamesBack);
            tvLast10 = itemView.findViewById(R.id.tvLast10);
        }

        private void bindItem(StandingsItem item, int numberOfTeamsInDivision, League league, boolean isConferenceTeam) {
            int place = item.getDisplayPlace();

            // A place of zero or less shows a dash and skips coloring.
            if (place > 0) {
                tvPlace.setText(String.valueOf(place));
            } else {
                tvPlace.setText("-");
            }

            Integer backgroundColor = null;

            // Only soccer rows with a place get a band color. Otherwise backgroundColor stays null
            // and the background is cleared below.
            if (league.isSoccerLeague() && item.getDisplayPlace() > 0) {
                switch(league.LeagueID) {
                    // leagues colored by knockout stage qualification
                    case 7:
                    case 11:
                    case 17:
                    case 18:
                    case 29:
                    case 76:

                        // Bands run down from place 1: KnockoutStageCount places, then
                        // KnockoutStagePossibleCount more. The Europa band is measured from
                        // KnockoutStageCount alone. Example: counts 2, 0 and 1 color places 1-2
                        // champions and 3 europa, with no color for the rest.
                        if (place <= league.KnockoutStageCount) {
                            backgroundColor = R.color.champions_league_color;
                        } else if (place <= league.KnockoutStageCount + league.KnockoutStagePossibleCount) {
                            backgroundColor = R.color.champions_qualifying_color;
                        } else if (place <= league.KnockoutStageCount + league.EuropaLeagueCount) {
                            backgroundColor = R.color.europa_league_color;
                        }

                        break;
                    // Checks run top-down and the first match wins, so a band with count 0 is
                    // skipped. Example: 20 teams, ChampionsLeagueCount 4, EuropaLeagueCount 2,
                    // RelegationCount 3, RelegationPlayoffCount 1, others 0. Places 1-4 are
                    // champions, 5-6 europa, 17 relegation playoff, 18-20 relegation, and 7-16 get
                    // no color.
                    default:
                        if (place <= league.ChampionsLeagueCount) {
                            backgroundColor = R.color.champions_league_color;
                        } else if (place <= league.ChampionsLeagueCount + league.ChampionsQualifyingCount) {
                            backgroundColor = R.color.champions_qualifying_color;
                        } else if (place <= league.ChampionsLeagueCount + league.ChampionsQualifyingCount + league.EuropaLeagueCount) {
                            backgroundColor = R.color.europa_league_color;
                        } else if (place <= league.ChampionsLeagueCount + league.ChampionsQualifyingCount + league.EuropaLeagueCount + league.EuropaQualifyingCount) {
                            backgroundColor = R.color.europa_qualifying_color;
                        } else if (place <= league.PromotionCount) { //promotion teams
                            backgroundColor = R.color.champions_league_color;
                        } else if (place <= league.PromotionCount + league.PromotionQualifyingCount) { //promotion qualifying teams
                            backgroundColor = R.color.champions_qualifying_color;
                        } else if (place > numberOfTeamsInDivision - league.RelegationCount) { //relegation teams
                            backgroundColor = R.color.relegation_color;
                        } else if (place > numberOfTeamsInDivision - league.RelegationCount - league.RelegationPlayoffCount) { //relegation playoff teams
                            backgroundColor = R.color.relegation_playoff_color;
                        }
                }
            }

            // Both branches are needed because recycled rows keep their previous background.
            if (backgroundColor != null) {
                tvPlace.setBackgroundResource(backgroundColor);
            } else {
                tvPlace.setBackground(null);
            }

            // Bold rows get a plain-text x-, y- or z- prefix for PlayoffStatus 1, 2 or 3; any
            // other or null status shows the bare name.
            if (isConferenceTeam) {
                tvPlace.setTypeface(Typeface.DEFAULT_BOLD);
                tvTeamName.setTypeface(Typeface.DEFAULT_BOLD);

                if (item.PlayoffStatus != null) {
                    switch (item.PlayoffStatus) {
                        case 1:
                            tvTeamName.setText(String.format("x-%s", item.getTeamName()));
                            break;
                        case 2:
                            tvTeamName.setText(String.format("y-%s", item.getTeamName()));
                            break;
                        case 3:
                            tvTeamName.setText(String.format("z-%s", item.getTeamName()));
                            break;
                        default:
                            tvTeamName.setText(item.getTeamName());
                            break;
                    }
                } else {
                    tvTeamName.setText(item.getTeamName());
                }

            } else {
                tvPlace.setTypeface(Typeface.DEFAULT);
                tvTeamName.setTypeface(Typeface.DEFAULT);

                // Non-bold rows bold only the prefix, through HTML. For example, status 2 gives a
                // bold "y-" before a normal name. A status outside 1 to 3 leaves teamname null,
                // and the plain name is shown.
                String teamname = null;
                if (item.PlayoffStatus != null) {
                    switch (item.PlayoffStatus) {
                        case 1:
                            teamname = String.format("<b>x-</b>%s", item.getTeamName());
                            break;
                        case 2:
                            teamname = String.format("<b>y-</b>%s", item.getTeamName());
                            break;
                        case 3:
                            teamname = String.format("<b>z-</b>%s", item.getTeamName());
                            break;
                    }

                    if (teamname != null) {
                        tvTeamName.setText(Html.fromHtml(teamname));
                    } else {
                        tvTeamName.setText(item.getTeamName());
                    }

                } else {
                    tvTeamName.setText(item.getTeamName());
                }
            }

            // Games are derived rather than read: 9 wins, 10 losses and 1 tie give 20.
            int games = item.getWins() + item.getLosses() + item.getTies();

            // Each optional column is filled only when the current layout has it.
            if (tvGames != null) {
                tvGames.setText(String.valueOf(games));
            }

            if (tvWins != null) {
                tvWins.setText(String.valueOf(item.getWins()));
            }

            if (tvLosses != null) {
                tvLosses.setText(String.valueOf(item.getLosses()));
            }

            if (tvTies != null) {
                tvTies.setText(String.valueOf(item.getTies()));
            }

            if (tvStreak != null) {
                tvStreak.setText(item.Streak);
            }

            if (tvPoints != null) {
                tvPoints.setText(String.valueOf(item.getPoints()));
            }

            if (tvPointsFor != null) {
                tvPointsFor.setText(String.valueOf(item.getPointsFor()));
            }

            if (tvPointsAgainst != null) {
                tvPointsAgainst.setText(String.valueOf(item.getPointsAgainst()));
            }

            if (tvConfWins != null) {
                tvConfWins.setText(String.valueOf(item.ConferenceWins));
            }

            if (tvConfLosses != null) {
                tvConfLosses.setText(String.valueOf(item.ConferenceLosses));
            }

            if (tvROW != null) {
                tvROW.setText(String.valueOf(item.RegulationOvertimeWins));
            }

            if (tvPct != null) {
                if (games > 0) {
                    // Ties count as half a win. Example: 9 wins, 10 losses and 1 tie give 9.5 / 20
                    // = 0.475, shown as .475; a perfect 1.000 keeps its leading digit.
                    float pct = item.getWins() + (item.getTies() / 2f);
                    pct = pct / (float) games;
                    // DecimalFormat uses the default locale, so the decimal separator may not be a
                    // period.
                    DecimalFormat myFormatter = new DecimalFormat("#0.000");
                    String output = myFormatter.format(pct);

                    //for example if value is 0.450 we want to get rid of the 0 at the beginning
                    if (output.startsWith("0")) {
                        output = output.replaceFirst("0", "");
                    }
                    tvPct.setText(output);

                } else {
                    // With no games played, the division is skipped and a dash is shown.
                    tvPct.setText("-");
                }
            }

            if (tvGamesBack != null) {
                // A team with no games back shows a dash.
                if (item.GamesBack == 0) {
                    tvGamesBack.setText("-");
                } else {
                    // Formatted to one decimal in the default locale, with a minus sign turned
                    // into a plus: -1.5 becomes +1.5, while 2.5 stays 2.5.
                    tvGamesBack.setText(String.format(Locale.getDefault(), "%1.1f", item.GamesBack).replace('-', '+'));
                }
            }

            if (tvLast10 != null) {
                tvLast10.setText(item.Last10);
            }
        }
    }

    /**
     * Shows a color legend for the soccer band colors that StandingsViewHolder applies.
     */
    private static class SoccerFooterViewHolder extends ViewHolder {

        private final LinearLayout layoutSubviews;

        SoccerFooterViewHolder(View itemView) {
            super(itemView);
            layoutSubviews = itemView.findViewById(R.id.layoutSubviews);
        }

        private void bindItem(League league) {
            // Cleared first so that rebinding a recycled footer does not stack duplicate legend
            // entries.
            layoutSubviews.removeAllViews();

            // An entry is added, in a fixed order, for each count above zero. The colors match
            // those bindItem gives the same bands, so the promotion and knockout entries reuse the
            // champions colors.
            if (league.ChampionsLeagueCount > 0) {
                layoutSubviews.addView(createSoccerFooterView(R.color.champions_league_color, R.string.standings_champions_league));
            }

            if (league.ChampionsQualifyingCount > 0) {
                layoutSubviews.addView(createSoccerFooterView(R.color.champions_qualifying_color, R.string.standings_champions_league_qualifying));
            }

            if (league.PromotionCount > 0) {
                layoutSubviews.addView(createSoccerFooterView(R.color.champions_league_color, R.string.standings_promotion));
            }

            if (league.PromotionQualifyingCount > 0) {
                layoutSubviews.addView(createSoccerFooterView(R.color.champions_qualifying_color, R.string.standings_promotion_qualifying));
            }

            if (league.KnockoutStageCount > 0) {
                layoutSubviews.addView(createSoccerFooterView(R.color.champions_league_color, R.string.standings_qualifies_for_next_stage));
            }

            if (league.KnockoutStagePossibleCount > 0) {
                layoutSubviews.addView(createSoccerFooterView(R.color.champions_qualifying_color, R.string.standings_next_stage_possible));
            }

            if (league.EuropaLeagueCount > 0) {
                layoutSubviews.addView(createSoccerFooterView(R.color.europa_league_color, R.string.standings_europa_league));
            }

            if (league.EuropaQualifyingCount > 0) {
                layoutSubviews.addView(createSoccerFooterView(R.color.europa_qualifying_color, R.string.standings_europa_league_qualifying));
            }

            if (league.RelegationCount > 0) {
                layoutSubviews.addView(createSoccerFooterView(R.color.relegation_color, R.string.standings_relegation));
            }

            if (league.RelegationPlayoffCount > 0) {
                layoutSubviews.addView(createSoccerFooterView(R.color.relegation_playoff_color, R.string.standings_relegation_playoff));
            }
        }

        /**
         * Inflates one legend row with no parent; the caller's addView attaches it. The color and
         * text both come from resource ids.
         */
        private View createSoccerFooterView(int resourceIdColor, int resourceIdText) {
            View view = View.inflate(itemView.getContext(), R.layout.include_standings_soccer_footer_item, null);
            View colorView = view.findViewById(R.id.colorView);
            TextView textView = view.findViewById(R.id.textView);
            colorView.setBackgroundResource(resourceIdColor);
            textView.setText(resourceIdText);

            return view;
        }
    }
}
