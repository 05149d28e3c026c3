/*
 * Builds the rows of a home-screen widget list from the events stored for one widget, drawing each
 * Game as a two-team row with names, logos, scores and a status line. onDataSetChanged reloads the
 * event list from LocalStorage by the widget's appWidgetId, and getCount reports its size.
 * getViewAt picks the event at a position and hands it to bindGame. bindGame reads the game's
 * league and Status to choose which team goes on top, what the status text says and which
 * indicator to show. It then attaches a fill-in intent so a tap on the row delivers the widget ID,
 * the game ID and the game as JSON.
 */
package dalvilin.sports.appwidget;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import dalvilin.sports.R;
import dalvilin.sports.storage.LocalStorage;
import dalvilin.sportsdata.model.Event;
import dalvilin.sportsdata.model.Game;
import dalvilin.sportsdata.model.League;
import dalvilin.sportslib.appwidget.SportsAppRemoteViewsFactory;

/**
 * List factory for widgets that are not tennis; the constructor passes the context and intent up
 * to the superclass, whose context and appWidgetId fields this class reads.
 */
public class AlertsAppRemoteViewsFactory extends SportsAppRemoteViewsFactory {

    /**
     * Events for this widget, replaced as a whole on each onDataSetChanged; it is null only before
     * the first load, which getCount guards against.
     */
    private List<? extends Event> events;

    AlertsAppRemoteViewsFactory(Context context, Intent intent) {
        super(context, intent);
    }

    @Override
    public void onDataSetChanged() {
        // Loading by appWidgetId lets each widget instance show its own stored events.
        events = LocalStorage.from(context).getActiveEventsForWidget(this.appWidgetId);

        // A missing result becomes an empty list, so getCount and getViewAt see zero rows instead
        // of null.
        if (events == null) {
            events = new ArrayList<>();
        }
    }

    @Override
    public int getCount() {
        // The null check covers a call made before onDataSetChanged has run once.
        return events != null ? events.size() : 0;
    }

    @Override
    public RemoteViews getViewAt(int position) {
        Event event = null;
        // A position outside the list leaves event null; null is not a Game, so the method then
        // returns a null row.
        if (events.size() > 0 && position < events.size()) {
            event = events.get(position);
        }

        RemoteViews rowView = null;
        // Only Game events get a row; any other Event subtype also yields null.
        if (event instanceof Game) {
            rowView = new RemoteViews(this.context.getPackageName(), R.layout.list_item_widget_game);
            bindGame(rowView, (Game)event);
        }

        return rowView;
    }

    /**
     * Fills a game row in three stages: team names and logos in an order set by the league's
     * sport, then score and status text by game Status, then a fill-in intent for taps.
     */
    private void bindGame(RemoteViews rowView, Game game) {
        // Both football icons and both indicator labels start hidden; only the status 2 and 4
        // branches further down make one of them visible.
        rowView.setViewVisibility(R.id.ivTeam1Football, View.GONE);
        rowView.setViewVisibility(R.id.ivTeam2Football, View.GONE);

        rowView.setViewVisibility(R.id.tvTeam1StatusIndicator, View.GONE);
        rowView.setViewVisibility(R.id.tvTeam2StatusIndicator, View.GONE);

        String status = "";

        // Sport 5 puts the home team on the top row; every other sport puts the away team on top,
        // so there the team1 views hold away data.
        if (League.sportIDFromID(game.League_2) == 5) {
            rowView.setTextViewText(R.id.tvTeam1Name, game.HomeTeamName);
            rowView.setTextViewText(R.id.tvTeam2Name, game.AwayTeamName);
            rowView.setImageViewBitmap(R.id.ivTeam1Logo, this.getTeamLogo(game.HomeTeamID));
            rowView.setImageViewBitmap(R.id.ivTeam2Logo, this.getTeamLogo(game.AwayTeamID));
        }
        else {
            rowView.setTextViewText(R.id.tvTeam1Name, game.AwayTeamName);
            rowView.setTextViewText(R.id.tvTeam2Name, game.HomeTeamName);
            rowView.setImageViewBitmap(R.id.ivTeam1Logo, this.getTeamLogo(game.AwayTeamID));
            rowView.setImageViewBitmap(R.id.ivTeam2Logo, this.getTeamLogo(game.HomeTeamID));
        }

        // Status 1 shows a start time, 6 and 5 show the cancelled and postponed text, and 2, 3, 4
        // and 7 show scores; any other value leaves only the names and logos set above.
        switch(game.Status.intValue()) {
            case 1: {
                // For leagues 2 and 3 the status holds a numeric date with abbreviated weekday,
                // followed by either the time or the to-be-defined text; other leagues show just
                // the time or that text.
                if (game.League_2 == 2 || game.League_2 == 3) {
                    if (game.StartTimeTBD) {
                        status = DateUtils.formatDateTime(this.context, game.getStartTime().getTime(), DateUtils.FORMAT_SHOW_WEEKDAY|DateUtils.FORMAT_NO_YEAR|DateUtils.FORMAT_SHOW_DATE|DateUtils.FORMAT_ABBREV_WEEKDAY|DateUtils.FORMAT_NUMERIC_DATE) + this.context.getString(R.string.game_details_fragment_to_be_defined);
                    }
                    else {
                        status = DateUtils.formatDateTime(this.context, game.getStartTime().getTime(), DateUtils.FORMAT_SHOW_WEEKDAY|DateUtils.FORMAT_NO_YEAR|DateUtils.FORMAT_SHOW_DATE|DateUtils.FORMAT_ABBREV_WEEKDAY|DateUtils.FORMAT_NUMERIC_DATE) + "  " + DateUtils.formatDateTime(this.context, game.getStartTime().getTime(), DateUtils.FORMAT_SHOW_TIME);
                    }
                }
                else {
                    status = game.StartTimeTBD ? this.context.getString(R.string.game_details_fragment_to_be_defined) : DateUtils.formatDateTime(this.context, game.getStartTime().getTime(), DateUtils.FORMAT_SHOW_TIME);
                }

                // Empty scores keep the score columns blank before the game has a result.
                rowView.setTextViewText(R.id.tvTeam1Score, "");
                rowView.setTextViewText(R.id.tvTeam2Score, "");
                rowView.setTextViewText(R.id.tvStatus, status);
                break;
            }
            // Cancelled (6) and postponed (5) games show only the matching resource text, with
            // both score views cleared.
            case 6: {
                status = this.context.getResources().getString(R.string.games_adapter_cancelled);
                rowView.setTextViewText(R.id.tvTeam1Score, null);
                rowView.setTextViewText(R.id.tvTeam2Score, null);
                rowView.setTextViewText(R.id.tvStatus, status);
                break;
            }
            case 5: {
                status = this.context.getResources().getString(R.string.games_adapter_postponed);
                rowView.setTextViewText(R.id.tvTeam1Score, null);
                rowView.setTextViewText(R.id.tvTeam2Score, null);
                rowView.setTextViewText(R.id.tvStatus, status);
                break;
            }
            case 2:
            case 3:
            case 4:
            case 7: {
                // These statuses replace the full names set above with abbreviations and fill in
                // the scores; soccer leagues put home on top and others put away on top, so each
                // name stays beside its own score.
                if (League.isSoccerLeague(game.League_2)) {
                    rowView.setTextViewText(R.id.tvTeam1Name, game.HomeTeamAbbrev);
                    rowView.setTextViewText(R.id.tvTeam2Name, game.AwayTeamAbbrev);
                    rowView.setTextViewText(R.id.tvTeam1Score, String.valueOf(game.HomeScore));
                    rowView.setTextViewText(R.id.tvTeam2Score, String.valueOf(game.AwayScore));
                }
                else {
                    rowView.setTextViewText(R.id.tvTeam1Name, game.AwayTeamAbbrev);
                    rowView.setTextViewText(R.id.tvTeam2Name, game.HomeTeamAbbrev);
                    rowView.setTextViewText(R.id.tvTeam1Score, String.valueOf(game.AwayScore));
                    rowView.setTextViewText(R.id.tvTeam2Score, String.valueOf(game.HomeScore));
                }

                // The status line starts from Period, or from empty text when Period is null, and
                // only status 2 adds detail to it.
                StringBuilder statusBuilder = new StringBuilder(game.Period != null ? game.Period : "");
                if (game.Status.intValue() == 2) {
                    if (game.League_2 == 1) {
                        // League 1 appends outs when the period starts with Top or Bot; if getOuts
                        // returns 2, a period beginning with Top gets ", 2 Out" appended.
                        if (statusBuilder.toString().startsWith("Top") || statusBuilder.toString().startsWith("Bot")) {
                            statusBuilder.append(String.format(Locale.getDefault(), ", %d Out", game.getOuts()));
                        }
                    }
                    else if (game.League_2 == 6 && game.Period.equals("SO")) {
                        // League 6 replaces a period of SO with the words Shoot Out.
                        statusBuilder.delete(0, statusBuilder.length());
                        statusBuilder.append("Shoot Out");
                    }
                    else if (!statusBuilder.toString().startsWith("Half") && !statusBuilder.toString().startsWith("End")) {
                        // Any other league appends GameTime as minutes and two-digit seconds
                        // unless the period begins with Half or End; a GameTime of 754 gives 754 /
                        // 60 = 12 and 754 % 60 = 34, so ", 12:34" is appended.
                        statusBuilder.append(String.format(Locale.getDefault(), ", %d:%02d", game.GameTime / 60, game.GameTime % 60));
                    }
                }

                rowView.setTextViewText(R.id.tvStatus, statusBuilder);

                // Indicators appear only for status 2 or 4, and only for sports 2 and 4.
                int sportID = League.sportIDFromID(game.League_2);
                if (game.Status.intValue() == 2 || game.Status.intValue() == 4) {
                    if (sportID == 2) { // football
                        // A non-null status indicator takes priority over possession, so the
                        // football icon shows only when no indicator is set.
                        if (game.getStatusIndicator() != null) {
                            // Codes 1, 3, 5 and 7 label team1 and codes 2, 4, 6 and 8 label team2;
                            // TD and FG use the green color and RZ the red one, and any other code
                            // shows nothing.
                            switch (game.getStatusIndicator()) {
                                case 1:
                                case 3: { // TD - Away
                                    rowView.setViewVisibility(R.id.tvTeam1StatusIndicator, View.VISIBLE);
                                    rowView.setTextColor(R.id.tvTeam1StatusIndicator, ContextCompat.getColor(this.context, R.color.football_status_green_dark));
                                    rowView.setTextViewText(R.id.tvTeam1StatusIndicator, "TD");
                                    break;
                                }
                                case 2:
                                case 4: { // TD - Home
                                    rowView.setViewVisibility(R.id.tvTeam2StatusIndicator, View.VISIBLE);
                                    rowView.setTextColor(R.id.tvTeam2StatusIndicator, ContextCompat.getColor(this.context, R.color.football_status_green_dark));
                                    rowView.setTextViewText(R.id.tvTeam2StatusIndicator, "TD");
                                    break;
                                }
                                case 5: { // FG - Away
                                    rowView.setViewVisibility(R.id.tvTeam1StatusIndicator, View.VISIBLE);
                                    rowView.setTextColor(R.id.tvTeam1StatusIndicator, ContextCompat.getColor(this.context, R.color.football_status_green_dark));
                                    rowView.setTextViewText(R.id.tvTeam1StatusIndicator, "FG");
                                    break;
                                }
                                case 6: { // FG - Home
                                    rowView.setViewVisibility(R.id.tvTeam2StatusIndicator, View.VISIBLE);
                                    rowView.setTextColor(R.id.tvTeam2StatusIndicator, ContextCompat.getColor(this.context, R.color.football_status_green_dark));
                                    rowView.setTextViewText(R.id.tvTeam2StatusIndicator, "FG");
                                    break;
                                }
                                case 7: { // Red Zone - Away
                                    rowView.setViewVisibility(R.id.tvTeam1StatusIndicator, View.VISIBLE);
                                    rowView.setTextColor(R.id.tvTeam1StatusIndicator, ContextCompat.getColor(this.context, R.color.football_status_red_dark));
                                    rowView.setTextViewText(R.id.tvTeam1StatusIndicator, "RZ");
                                    break;
                                }
                                case 8: { // Red Zone - Home
                                    rowView.setViewVisibility(R.id.tvTeam2StatusIndicator, View.VISIBLE);
                                    rowView.setTextColor(R.id.tvTeam2StatusIndicator, ContextCompat.getColor(this.context, R.color.football_status_red_dark));
                                    rowView.setTextViewText(R.id.tvTeam2StatusIndicator, "RZ");
                                    break;
                                }
                            }
                        }
                        else if (game.getPossession() != null && game.getPossession().equals("A")) {
                            // Possession A shows the team1 football icon and H the team2 one; any
                            // other value shows neither.
                            rowView.setViewVisibility(R.id.ivTeam1Football, View.VISIBLE);
                        }
                        else if (game.getPossession() != null && game.getPossession().equals("H")) {
                            rowView.setViewVisibility(R.id.ivTeam2Football, View.VISIBLE);
                        }
                    }
                    else if (sportID == 4) { // hockey
                        // A PowerPlay of A labels team1 with PP and H labels team2, both in the
                        // blue text color; any other value leaves both labels hidden.
                        if (game.PowerPlay != null && game.PowerPlay.equals("A")) {
                            rowView.setViewVisibility(R.id.tvTeam1StatusIndicator, View.VISIBLE);
                            rowView.setTextColor(R.id.tvTeam1StatusIndicator, ContextCompat.getColor(this.context, R.color.blue_text_dark));
                            rowView.setTextViewText(R.id.tvTeam1StatusIndicator, "PP");
                        }
                        else if (game.PowerPlay != null && game.PowerPlay.equals("H")) {
                            rowView.setViewVisibility(R.id.tvTeam2StatusIndicator, View.VISIBLE);
                            rowView.setTextColor(R.id.tvTeam2StatusIndicator, ContextCompat.getColor(this.context, R.color.blue_text_dark));
                            rowView.setTextViewText(R.id.tvTeam2StatusIndicator, "PP");
                        }
                    }
                }
                break;
            }
        }

        // Each row gets its own fill-in intent carrying the widget ID, the game ID under gameID
        // and the full game as JSON under EXTRA_EVENT.
        Intent fillInIntent = new Intent();
        fillInIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, this.appWidgetId);
        fillInIntent.putExtra("gameID", game.GameID);
        fillInIntent.putExtra("EXTRA_EVENT", game.toJson());
        // The data URI is the intent's own URI form, so it includes these extras and differs from
        // row to row.
        fillInIntent.setData(Uri.parse(fillInIntent.toUri(Intent.URI_INTENT_SCHEME)));
        // Only taps on container_content use this intent, and a fill-in intent takes effect only
        // when the list has a pending intent template set on it.
        rowView.setOnClickFillInIntent(R.id.container_content, fillInIntent);
    }
}
