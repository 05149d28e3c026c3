/*
 * Builds a sectioned widget list of tennis matches for one widget. onDataSetChanged loads the
 * widget's stored events from LocalStorage, splits them by Status into in-progress and other
 * matches, and flattens them into Item rows, with each non-empty group led by a header Item.
 * getCount and getViewAt read that flattened list, drawing headers from a shared header layout and
 * TennisMatch events through bindTennisMatch. bindTennisMatch chooses which score, set and status
 * views are visible from the match Status, then attaches a fill-in intent with the match for taps.
 */
package dalvilin.sports.appwidget;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.SpannableString;
import android.text.format.DateUtils;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.RemoteViews;

import java.util.ArrayList;
import java.util.List;

import dalvilin.sports.R;
import dalvilin.sports.storage.LocalStorage;
import dalvilin.sportsdata.model.Event;
import dalvilin.sportsdata.model.TennisMatch;
import dalvilin.sportslib.appwidget.SportsAppRemoteViewsFactory;

/**
 * Created by AlertsAppWidgetListService for tennis leagues; it reads the inherited context and
 * appWidgetId fields that the superclass constructor receives.
 */
public class AlertsAppTennisMatchesFactory extends SportsAppRemoteViewsFactory {

    /**
     * Row kinds stored in Item.type; the two header kinds share one layout and differ only in
     * title and in whether layoutTennisMatches is shown.
     */
    private static final int VIEW_TYPE_EVENT = 1;
    private static final int VIEW_TYPE_HEADER_IN_PROGRESS = 2;
    private static final int VIEW_TYPE_HEADER_UPCOMING_COMPLETED = 3;

    /**
     * Flattened rows in display order, rebuilt in place by onDataSetChanged and read by getCount
     * and getViewAt.
     */
    private List<Item> items = new ArrayList<>();

    AlertsAppTennisMatchesFactory(Context context, Intent intent) {
        super(context, intent);
    }

    @Override
    public void onDataSetChanged() {
        List<? extends Event> events = LocalStorage.from(context).getActiveEventsForWidget(this.appWidgetId);

        if (events == null) {
            events = new ArrayList<>();
        }

        // The same list is reused across loads, so clearing it first keeps rows from a previous
        // load from piling up.
        items.clear();

        List<Event> inProgressEvents = new ArrayList<>();
        List<Event> completedAndUpcomingEvents = new ArrayList<>();

        // status 2 is in progress, 4 is delayed
        for (Event event : events) {
            // Every other status, including 1, 3, 5, 6 and 7, goes to the second group.
            if (event.Status == 2 || event.Status == 4) {
                inProgressEvents.add(event);
            }
            else {
                completedAndUpcomingEvents.add(event);
            }
        }

        // A group adds a header only when it has matches; with 2 live and 3 other matches the list
        // holds 7 rows: a header, 2 matches, a header and 3 matches.
        if (inProgressEvents.size() > 0) {
            Item headerItem = new Item(VIEW_TYPE_HEADER_IN_PROGRESS, null);
            items.add(headerItem);

            for (Event event : inProgressEvents) {
                Item eventItem = new Item(VIEW_TYPE_EVENT, event);
                items.add(eventItem);
            }
        }

        if (completedAndUpcomingEvents.size() > 0) {
            Item headerItem = new Item(VIEW_TYPE_HEADER_UPCOMING_COMPLETED, null);
            items.add(headerItem);

            for (Event event : completedAndUpcomingEvents) {
                Item eventItem = new Item(VIEW_TYPE_EVENT, event);
                items.add(eventItem);
            }
        }
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public RemoteViews getViewAt(int position) {
        // Positions outside the flattened list return null instead of throwing.
        if (position < 0 || position >= items.size()) {
            return null;
        }

        Item item = items.get(position);
        RemoteViews rowView;

        if (item.type == VIEW_TYPE_HEADER_IN_PROGRESS) {
            rowView = new RemoteViews(this.context.getPackageName(), R.layout.list_header_widget_events);
            rowView.setTextViewText(R.id.tvTitle, this.context.getString(R.string.games_adapter_in_progress));
            // Only the in-progress header shows layoutTennisMatches; the other header hides it.
            rowView.setViewVisibility(R.id.layoutTennisMatches, View.VISIBLE);
            return rowView;
        }
        else if (item.type == VIEW_TYPE_HEADER_UPCOMING_COMPLETED) {
            rowView = new RemoteViews(this.context.getPackageName(), R.layout.list_header_widget_events);
            rowView.setTextViewText(R.id.tvTitle, this.context.getString(R.string.games_adapter_completed_and_upcoming));
            rowView.setViewVisibility(R.id.layoutTennisMatches, View.GONE);
            return rowView;
        }

        // Any row that is not a header holds an Event, and only a TennisMatch gets a row; other
        // subtypes return null.
        Event event = (Event)item.content;

        if (event instanceof TennisMatch) {
            rowView = new RemoteViews(this.context.getPackageName(), R.layout.list_item_widget_tennis_match);
            bindTennisMatch(rowView, (TennisMatch)event);
            return rowView;
        }

        return null;
    }

    /**
     * Declares three view types, one per Item kind.
     */
    @Override
    public int getViewTypeCount() {
        return 3;
    }

    /**
     * Fills a match row in order: flags and short names first, then the views chosen by Status,
     * then a fill-in intent for taps.
     */
    private void bindTennisMatch(RemoteViews rowView, TennisMatch match) {
        rowView.setImageViewBitmap(R.id.ivPlayer1Flag, this.getPlayerFlag(match.Player1ACountryID));
        rowView.setImageViewBitmap(R.id.ivPlayer2Flag, this.getPlayerFlag(match.Player2ACountryID));

        String player1Name;
        String player2Name;

        // A first name shortens to its initial, so a first name starting with J and a last name
        // Doe give "J. Doe"; without a first name only the last name is used.
        if (match.Player1AFirstName != null) {
            player1Name = String.format("%s. %s", match.Player1AFirstName.charAt(0), match.Player1ALastName);
        }
        else {
            player1Name = match.Player1ALastName;
        }

        if (match.Player2AFirstName != null) {
            player2Name = String.format("%s. %s", match.Player2AFirstName.charAt(0), match.Player2ALastName);
        }
        else {
            player2Name = match.Player2ALastName;
        }

        rowView.setTextViewText(R.id.tvPlayer1Name, player1Name);
        rowView.setTextViewText(R.id.tvPlayer2Name, player2Name);

        // Statuses 1, 5 and 6 show a single status text, 3 shows a final result with sets, and 2,
        // 4, 7 and any unknown status show the live score layout.
        switch(match.Status) {
            case 6:
            case 5:
            case 1: {
                rowView.setViewVisibility(R.id.layoutPlayerGames, View.GONE);
                rowView.setViewVisibility(R.id.layoutPlayerGameScores, View.GONE);
                rowView.setViewVisibility(R.id.layoutPlayerIndicators, View.GONE);
                rowView.setViewVisibility(R.id.tvMatchStatus, View.VISIBLE);

                // Set counts are cleared because these statuses show only the status text.
                rowView.setTextViewText(R.id.tvPlayer1Sets, null);
                rowView.setTextViewText(R.id.tvPlayer2Sets, null);

                switch(match.Status) {
                    case 6: {
                        rowView.setTextViewText(R.id.tvMatchStatus, "Cancelled");
                        break;
                    }
                    case 5: {
                        rowView.setTextViewText(R.id.tvMatchStatus, "Postponed");
                        break;
                    }
                    case 1: {
                        // Status 1 shows the start time only, with no date.
                        String status = DateUtils.formatDateTime(this.context, match.getStartTime().getTime(), DateUtils.FORMAT_SHOW_TIME);
                        rowView.setTextViewText(R.id.tvMatchStatus, status);
                        break;
                    }
                }

                break;
            }
            case 3: {
                rowView.setViewVisibility(R.id.layoutPlayerGames, View.GONE);
                rowView.setViewVisibility(R.id.layoutPlayerGameScores, View.GONE);
                rowView.setViewVisibility(R.id.layoutPlayerIndicators, View.GONE);
                rowView.setViewVisibility(R.id.tvMatchStatus, View.VISIBLE);

                // WinnerCode 1 or 2 bolds that player's name across its whole length; a null name
                // or any other code leaves both names plain.
                if (match.WinnerCode == 1) {
                    if (player1Name != null) {
                        SpannableString spannableString = new SpannableString(player1Name);
                        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, player1Name.length(), 0);
                        rowView.setTextViewText(R.id.tvPlayer1Name, spannableString);
                    }
                }
                else if (match.WinnerCode == 2) {
                    if (player2Name != null) {
                        SpannableString spannableString = new SpannableString(player2Name);
                        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, player2Name.length(), 0);
                        rowView.setTextViewText(R.id.tvPlayer2Name, spannableString);
                    }
                }

                // SubStatus 1 shows Final (retired) on two lines, 2 shows Walkover, and any other
                // value shows Final.
                switch (match.SubStatus) {
                    case 1:
                        rowView.setTextViewText(R.id.tvMatchStatus, "Final\n(retired)");
                        break;
                    case 2:
                        rowView.setTextViewText(R.id.tvMatchStatus, "Walkover");
                        break;
                    default:
                        rowView.setTextViewText(R.id.tvMatchStatus, "Final");
                        break;
                }

                rowView.setTextViewText(R.id.tvPlayer1Sets, String.valueOf(match.Player1SetsWon));
                rowView.setTextViewText(R.id.tvPlayer2Sets, String.valueOf(match.Player2SetsWon));
                break;
            }
            case 2:
            case 4:
            case 7:
            default: {
                rowView.setViewVisibility(R.id.layoutPlayerGames, View.VISIBLE);
                rowView.setViewVisibility(R.id.layoutPlayerGameScores, View.VISIBLE);
                rowView.setViewVisibility(R.id.layoutPlayerIndicators, View.GONE);
                rowView.setViewVisibility(R.id.tvMatchStatus, View.GONE);

                rowView.setTextViewText(R.id.tvPlayer1Sets, String.valueOf(match.Player1SetsWon));
                rowView.setTextViewText(R.id.tvPlayer2Sets, String.valueOf(match.Player2SetsWon));

                // The sets won by both players count the finished sets, so the set in play sits at
                // that index; 2 and 1 sets won give index 3, which is read only when Sets has
                // exactly 4 entries.
                int completedSets = match.Player1SetsWon + match.Player2SetsWon;

                if (match.Sets != null && match.Sets.size() == completedSets + 1) {
                    TennisMatch.TennisMatchSet set = match.Sets.get(completedSets);
                    rowView.setTextViewText(R.id.tvPlayer1Games, String.valueOf(set.Player1Score));
                    rowView.setTextViewText(R.id.tvPlayer2Games, String.valueOf(set.Player2Score));
                }
                else {
                    // When Sets does not hold exactly one set beyond the finished ones, the game
                    // counts are blanked instead of being read from a wrong index.
                    rowView.setTextViewText(R.id.tvPlayer1Games, "");
                    rowView.setTextViewText(R.id.tvPlayer2Games, "");
                }

                // Point scores are shown as the match holds them, in the layoutPlayerGameScores
                // row made visible above.
                rowView.setTextViewText(R.id.tvPlayer1GameScore, match.Player1GameScore);
                rowView.setTextViewText(R.id.tvPlayer2GameScore, match.Player2GameScore);

                switch(match.Status) {
                    case 2: {
                        // Only status 2 shows a serve marker; ServingCode 1 or 2 shows the
                        // indicator row with that player's icon and sets the other to INVISIBLE so
                        // it still takes its space, and any other code keeps the row hidden.
                        if (match.ServingCode == 1) {
                            rowView.setViewVisibility(R.id.layoutPlayerIndicators, View.VISIBLE);
                            rowView.setViewVisibility(R.id.ivPlayer1Indicator, View.VISIBLE);
                            rowView.setViewVisibility(R.id.ivPlayer2Indicator, View.INVISIBLE);
                        }
                        else if (match.ServingCode == 2) {
                            rowView.setViewVisibility(R.id.layoutPlayerIndicators, View.VISIBLE);
                            rowView.setViewVisibility(R.id.ivPlayer1Indicator, View.INVISIBLE);
                            rowView.setViewVisibility(R.id.ivPlayer2Indicator, View.VISIBLE);
                        }
                        break;
                    }
                    // Statuses 4 and 7 bring back the status text hidden above, alongside the live
                    // score; 7 shows the start time followed by "(to finish)".
                    case 4: {
                        rowView.setViewVisibility(R.id.tvMatchStatus, View.VISIBLE);
                        rowView.setTextViewText(R.id.tvMatchStatus, "Delayed");
                        break;
                    }
                    case 7: {
                        rowView.setViewVisibility(R.id.tvMatchStatus, View.VISIBLE);
                        String status = String.format("%s (to finish)", DateUtils.formatDateTime(this.context, match.getStartTime().getTime(), DateUtils.FORMAT_SHOW_TIME));
                        rowView.setTextViewText(R.id.tvMatchStatus, status);
                        break;
                    }
                }

                break;
            }
        }

        // Each row's fill-in intent carries the widget ID, the match ID under
        // EXTRA_TENNIS_MATCH_ID and the match as JSON under EXTRA_EVENT; its data URI is the
        // intent's own URI form, so it differs from row to row.
        Intent fillInIntent = new Intent();
        fillInIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, this.appWidgetId);
        fillInIntent.putExtra("EXTRA_TENNIS_MATCH_ID", match.MatchID);
        fillInIntent.putExtra("EXTRA_EVENT", match.toJson());
        fillInIntent.setData(Uri.parse(fillInIntent.toUri(Intent.URI_INTENT_SCHEME)));
        rowView.setOnClickFillInIntent(R.id.container_content, fillInIntent);
    }

    /**
     * One row of the flattened list: a view type and, for event rows, the Event; header rows carry
     * null content.
     */
    private static class Item {
        int type;
        Object content;

        Item(int type, Object content) {
            this.type = type;
            this.content = content;
        }
    }
}
