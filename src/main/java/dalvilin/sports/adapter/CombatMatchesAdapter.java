package dalvilin.sports.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import dalvilin.sports.R;
import dalvilin.sports.storage.LocalStorage;
import dalvilin.sports.utilities.SportsApplicationUtils;
import dalvilin.sports.utilities.SportsUIUtils;
import dalvilin.sportsdata.model.CombatMatch;
import dalvilin.sportsdata.model.GameOdds;
import dalvilin.sportslib.common.ui.adapters.base.BaseHeaderFooterAdapter;

/**
 * Rows are a card header (type 1, content is the card type as an Integer), a match (type 0,
 * content is a CombatMatch), or a blank divider closing each group.
 */
public class CombatMatchesAdapter extends BaseHeaderFooterAdapter {

    /**
     * Kept apart from 0 and 1, which mark match rows and headers.
     */
    private static final int VIEW_TYPE_BLANK_DIVIDER = 8;

    private final LocalStorage localStorage;

    private List<Integer> userNotifications;
    private List<Integer> matchesNotifications;

    /***
     * The CombatMatchesAdapter displays a list of combat matches grouped by card type, in the order
     * in which the card types appear in the list of matches.
     *
     * @param context The context used to access local storage
     * @param eventId The event id of the event this adapter is for
     */
    public CombatMatchesAdapter(Context context, int eventId) {
        // to prevent null error
        items = new ArrayList<>();
        localStorage = LocalStorage.from(context);

        // load our user notifications so that we can calculate whether to show the notification alert
        // if this changes later, we will need to call updateAlerts to reload it
        loadNotifications(eventId);
    }

    /***
     * Loads the notification lists in cases where they might have changed
     * @param eventId The event id of the event this adapter is for
     */
    private void loadNotifications(int eventId) {
        // A list stays null when storage has no map or no entry for this event. bindItem treats
        // null the same as empty.
        HashMap<Integer, LinkedList<Integer>> eventNotifications = localStorage.getNotificationsCombatEvents();
        if (eventNotifications != null) {
            userNotifications = eventNotifications.get(eventId);
        }

        HashMap<Integer, LinkedList<Integer>> matchNotifications = localStorage.getNotificationsCombatEventsMatches();
        if (matchNotifications != null) {
            matchesNotifications = matchNotifications.get(eventId);
        }
    }

    public CombatMatch getMatchFromItemPosition(int position) {
        // Returns null for headers, dividers and positions at or past the end.
        if (items != null && items.size() > 0 && position < items.size() && items.get(position).getType() == 0) {
            return (CombatMatch) items.get(position).getContent();
        } else {
            return null;
        }
    }

    /***
     * Will update the notifications array with the latest array from local storage and update the display
     * @param eventId The event's id
     */
    public void updateAlerts(int eventId) {
        loadNotifications(eventId);
        // need to reload the view because a change to the settings could have changed whether the alerts are shown
        notifyDataSetChanged();
    }

    /***
     * Updates the data in the adapter with the new matches that are passed in and notifies the view that
     * the data has changed
     * @param newItems A list of new combat matches
     */
    public void updateWith(List<CombatMatch> newItems) {
        items.clear();
        // now we can populate the list and organize by card types in the order that they were added
        List<CombatMatch> matchesSection = new ArrayList<>();
        // Groups are built from consecutive runs, not by collecting all matches of a type. Card
        // types 1,1,2,1 give three groups: 1, 2, then 1 again. A match with a null CardType joins
        // the current group, and leading ones fall under card type 0.
        int currCardType = 0;
        for (CombatMatch match : newItems) {
            // group matches together into the same card type
            if (match.CardType != null && currCardType != match.CardType) {
                if (matchesSection.size() > 0) {
                    createGroups(currCardType, matchesSection);
                    // Clearing and reusing the section list is fine because createGroups has
                    // already added each match to items.
                    matchesSection.clear();
                }
                currCardType = match.CardType;
            }
            // add the match to the current section
            matchesSection.add(match);
        }
        // add the last section to the list
        if (matchesSection.size() > 0) {
            createGroups(currCardType, matchesSection);
            matchesSection.clear();
        }
        // matches updated, so notify the list's adapter
        notifyDataSetChanged();
    }

    private void createGroups(int cardType, List<CombatMatch> matches) {
        // add the header
        items.add(new Item(1, cardType));
        // add the matches
        for (CombatMatch match : matches) {
            items.add(new Item(0, match));
        }
        // Every group, the last one included, ends with a divider row.
        items.add(new Item(VIEW_TYPE_BLANK_DIVIDER, null));
    }

    @Override
    public BaseHeaderFooterAdapter.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == 1) {
            View view = inflater.inflate(R.layout.list_header_combat_match, parent, false);
            return new BaseHeaderFooterAdapter.ViewHolder(view);
        } else if (viewType == VIEW_TYPE_BLANK_DIVIDER) {
            View view = inflater.inflate(R.layout.list_item_divider_blank, parent, false);
            return new BaseHeaderFooterAdapter.ViewHolder(view);
        } else {
            // default viewType is item
            View view = inflater.inflate(R.layout.list_item_combat_match, parent, false);
            return new MatchViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        if (getItemViewType(position) == 1) {
            View view = holder.itemView;
            TextView textView = view.findViewById(R.id.headerTextView);
            int type = (Integer) getItem(position).getContent();
            // Only card type 1 is the main card. Every other value, including the starting 0, is
            // labelled as preliminary.
            if (type == 1) {
                textView.setText("Main Card");
            } else {
                textView.setText("Preliminary Card");
            }
        } else if (getItemViewType(position) == 0) {
            // item
            MatchViewHolder itemViewHolder = (MatchViewHolder) holder;
            itemViewHolder.bindItem(getItem(position), userNotifications, matchesNotifications);
        }
    }

    private static class MatchViewHolder extends ViewHolder {

        private final TextView tvWeightClass;
        private final ImageView ivPlayer1Win;
        private ImageView ivPlayer2Win;
        private final ImageView ivPlayer1Country;
        private final ImageView ivPlayer2Country;
        private final TextView tvPlayer1Name;
        private final TextView tvPlayer2Name;
        private final TextView tvPlayer1Record;
        private final TextView tvPlayer2Record;
        private final TextView tvVictoryDetails;
        private final LinearLayout layoutMatchOdds;
        private final TextView tvOdds;
        private final View viewAlert;

        private MatchViewHolder(View view) {
            super(view);
            tvWeightClass = view.findViewById(R.id.tvWeightClass);
            ivPlayer1Win = view.findViewById(R.id.ivPlayer1Win);
            ivPlayer2Win = view.findViewById(R.id.ivPlayer2Win);
            ivPlayer2Win = view.findViewById(R.id.ivPlayer2Win);
            ivPlayer1Country = view.findViewById(R.id.ivPlayer1Country);
            ivPlayer2Country = view.findViewById(R.id.ivPlayer2Country);
            tvPlayer1Name = view.findViewById(R.id.tvPlayer1Name);
            tvPlayer2Name = view.findViewById(R.id.tvPlayer2Name);
            tvPlayer1Record = view.findViewById(R.id.tvPlayer1Record);
            tvPlayer2Record = view.findViewById(R.id.tvPlayer2Record);
            tvVictoryDetails = view.findViewById(R.id.tvVictoryDetails);
            layoutMatchOdds = view.findViewById(R.id.layoutMatchOdds);
            tvOdds = view.findViewById(R.id.tvOdds);
            viewAlert = view.findViewById(R.id.view_alert);

            Context context = view.getContext();
            // The win icon tint depends only on the theme, so it is set once per holder rather
            // than on every bind.
            ivPlayer1Win.setColorFilter(SportsUIUtils.getAttributeColor(context, R.attr.greenTextColor));
            ivPlayer2Win.setColorFilter(SportsUIUtils.getAttributeColor(context, R.attr.greenTextColor));
        }

        private void bindItem(Item item, List<Integer> notificationsUser, List<Integer> notificationsMatches) {
            CombatMatch match = (CombatMatch) item.getContent();

            tvWeightClass.setText(match.WeightClass);
            tvPlayer1Name.setText(String.format("%s %s", match.Player1.getFirstName(), match.Player1.getLastName()));
            tvPlayer2Name.setText(String.format("%s %s", match.Player2.getFirstName(), match.Player2.getLastName()));
            if (match.Player1.CountryID != null) {
                SportsUIUtils.displayImage(ivPlayer1Country, itemView.getContext().getString(R.string.imageBaseURL) +
                        String.format(Locale.US, "/flags/flag_%d.png", match.Player1.CountryID));
            } else {
                ivPlayer1Country.setImageDrawable(null);
            }
            if (match.Player2.CountryID != null) {
                SportsUIUtils.displayImage(ivPlayer2Country, itemView.getContext().getString(R.string.imageBaseURL) +
                        String.format(Locale.US, "/flags/flag_%d.png", match.Player2.CountryID));
            } else {
                ivPlayer2Country.setImageDrawable(null);
            }

            // set win icons and text styling to normal to start, and then update based on match state
            ivPlayer1Win.setVisibility(View.INVISIBLE);
            ivPlayer2Win.setVisibility(View.INVISIBLE);
            tvPlayer1Name.setTypeface(null, Typeface.NORMAL);
            tvPlayer2Name.setTypeface(null, Typeface.NORMAL);

            // when the combat game is finished, show the victory details and icons
            if (match.Status == 3) {
                tvVictoryDetails.setVisibility(View.VISIBLE);
                tvPlayer1Record.setVisibility(View.INVISIBLE);
                tvPlayer2Record.setVisibility(View.INVISIBLE);

                // Any code other than 1 or 2 leaves both win icons hidden and both names normal.
                if (match.WinnerCode == 1) {
                    ivPlayer1Win.setVisibility(View.VISIBLE);
                    tvPlayer1Name.setTypeface(null, Typeface.BOLD);
                } else if (match.WinnerCode == 2) {
                    ivPlayer2Win.setVisibility(View.VISIBLE);
                    tvPlayer2Name.setTypeface(null, Typeface.BOLD);
                }
                // A scorecard, when present, replaces the method and round details. Otherwise text
                // is built like "KO (punch) - round 2, " followed by the round time, and the round
                // time is added only when a round is known.
                if (match.Scorecard != null) {
                    tvVictoryDetails.setText(String.format("%s (%s)", match.VictoryType, match.Scorecard));
                } else {
                    StringBuilder sb = new StringBuilder();
                    sb.append(match.VictoryType);
                    if (match.VictoryMethod != null) {
                        sb.append(" (");
                        sb.append(match.VictoryMethod);
                        sb.append(")");
                    }
                    if (match.VictoryRound != null) {
                        sb.append(" - round ");
                        sb.append(match.VictoryRound);
                        if (match.VictoryRoundTime != null) {
                            sb.append(", ");
                            sb.append(match.getRoundTime());
                        }
                    }
                    tvVictoryDetails.setText(sb.toString());
                }

                // Finished matches never show the notification alert.
                viewAlert.setVisibility(View.GONE);
            } else {
                // when a match is not finished show the player records and hide the victory details
                tvVictoryDetails.setVisibility(View.GONE);

                tvPlayer1Record.setVisibility(View.VISIBLE);
                tvPlayer2Record.setVisibility(View.VISIBLE);
                tvPlayer1Record.setText(match.Player1.Record);
                tvPlayer2Record.setText(match.Player2.Record);
                // The alert shows only if the user follows this event. In addition, either no
                // per-match list is set, meaning all matches count, or the list contains this
                // MatchID. For example, matches list [12] alerts only match 12.
                if (notificationsUser != null && notificationsUser.size() > 0 &&
                        (notificationsMatches == null || notificationsMatches.size() == 0 ||
                                notificationsMatches.contains(match.MatchID))) {
                    viewAlert.setVisibility(View.VISIBLE);
                } else {
                    viewAlert.setVisibility(View.GONE);
                }
            }

            // find and display odds if we have them
            if (match.Odds != null) {
                GameOdds matchOdds = null;
                for (GameOdds odds : match.Odds) {
                    // Only the first odds entry with LineType 1 is shown. Without one, the odds
                    // row is hidden.
                    if (odds.LineType == 1) {
                        matchOdds = odds;
                        break;
                    }
                }
                if (matchOdds != null) {
                    layoutMatchOdds.setVisibility(View.VISIBLE);

                    String p1LastName = match.Player1.getLastName();
                    // Player 1 is paired with the away line and Player 2 with the home line.
                    String p1Odds = SportsApplicationUtils.formatOdds(itemView.getContext(), matchOdds.AwayLine);

                    String p2LastName = match.Player2.getLastName();
                    String p2Odds = SportsApplicationUtils.formatOdds(itemView.getContext(), matchOdds.HomeLine);

                    tvOdds.setText(p1LastName + " " + p1Odds + "     " + p2LastName + " " + p2Odds);
                } else {
                    layoutMatchOdds.setVisibility(View.GONE);
                }
            } else {
                layoutMatchOdds.setVisibility(View.GONE);
            }
        }
    }
}
