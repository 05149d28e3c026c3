/*
 * Builds the rows of a home-screen widget list of games for one widget instance. onDataSetChanged
 * reloads that widget's active events from LocalStorage into the events list, keeping only Game
 * items. getCount and getViewAt then read that list, and bindGame fills each row with team names,
 * logos, scores, a status line and at most one indicator. Rows show whatever the last reload
 * stored. Each row gets a fill-in intent with the widget ID and game ID, which is merged into the
 * click template set on the collection view.
 */
package dalvilin.sports.appwidget

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.format.DateFormat
import android.view.View
import android.widget.RemoteViews
import android.widget.RemoteViewsService

import androidx.core.content.ContextCompat

import java.util.Locale

import dalvilin.sports.R
import dalvilin.sportsdata.model.Game
import dalvilin.sportsdata.model.League
import dalvilin.sportsdata.storage.LocalStorage
import dalvilin.sportslib.utils.BitmapUtils

/**
 * The appWidgetId chosen at construction decides which stored events are loaded and is also put
 * into every row's click intent.
 */
class AlertsAppGamesFactory(private val context: Context, private val appWidgetId: Int) : RemoteViewsService.RemoteViewsFactory {
    /**
     * Filled only by onDataSetChanged and read by getCount and getViewAt, so the row count and row
     * contents always come from the same snapshot.
     */
    private val events = ArrayList<Game>()

    // Lifecycle

    override fun onCreate() {

    }

    /**
     * Clearing first means a null result from storage leaves an empty list instead of stale rows,
     * and any non-Game events are dropped by filterIsInstance.
     */
    override fun onDataSetChanged() {
        events.clear()
        val activeEventsForWidget = LocalStorage.from(context).getActiveEventsForWidget(appWidgetId)
        activeEventsForWidget?.filterIsInstance<Game>()?.let { events.addAll(it) }
    }

    override fun onDestroy() {

    }

    override fun getCount(): Int {
        return events.size
    }

    /**
     * A position outside the list gives a row inflated from the layout with nothing bound, rather
     * than throwing.
     */
    override fun getViewAt(position: Int): RemoteViews? {
        var game: Game? = null
        if (events.isNotEmpty() && position < events.size) {
            game = events[position]
        }
        val rv = RemoteViews(context.packageName, R.layout.list_item_widget_game)
        if (game != null) {
            bindGame(rv, game)
        }
        return rv
    }

    override fun getLoadingView(): RemoteViews? {
        return null
    }

    override fun getViewTypeCount(): Int {
        return 1
    }

    /**
     * The ID is the row position, so a reload that reorders games gives a different game the same
     * ID.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun hasStableIds(): Boolean {
        return true
    }

    /**
     * The four indicator views are hidden first so that only the single branch below that matches
     * can show one, for example a TD label or a possession icon.
     */
    private fun bindGame(views: RemoteViews, event: Game) {
        views.setViewVisibility(R.id.ivTeam1Football, View.GONE)
        views.setViewVisibility(R.id.ivTeam2Football, View.GONE)
        views.setViewVisibility(R.id.tvTeam1StatusIndicator, View.GONE)
        views.setViewVisibility(R.id.tvTeam2StatusIndicator, View.GONE)

        // Home team is listed first for this sport
        if (League.sportIDFromID(event.League_2) == 5) {
            // For sport ID 5 the home team takes slot 1, and for every other sport the away team
            // does. Status codes 2, 3, 4 and 7 later overwrite the names, but not the logos.
            views.setTextViewText(R.id.tvTeam1Name, event.HomeTeamName)
            views.setTextViewText(R.id.tvTeam2Name, event.AwayTeamName)
            views.setImageViewBitmap(R.id.ivTeam1Logo, BitmapUtils.getTeamLogo(context, event.HomeTeamID))
            views.setImageViewBitmap(R.id.ivTeam2Logo, BitmapUtils.getTeamLogo(context, event.AwayTeamID))
        } else {
            views.setTextViewText(R.id.tvTeam1Name, event.AwayTeamName)
            views.setTextViewText(R.id.tvTeam2Name, event.HomeTeamName)
            views.setImageViewBitmap(R.id.ivTeam1Logo, BitmapUtils.getTeamLogo(context, event.AwayTeamID))
            views.setImageViewBitmap(R.id.ivTeam2Logo, BitmapUtils.getTeamLogo(context, event.HomeTeamID))
        }

        // Status codes other than 1 through 7 match no branch, so those rows show only names and
        // logos, with no score or status text set.
        when (event.Status) {
            1 -> {
                val statusText: String
                // For sport ID 2 with a known start, the text is the weekday and month/day, then "
                // @ ", then the 12-hour time. For other sports only the time is shown.
                if (League.sportIDFromID(event.League_2) == 2 && !event.StartTimeTBD) {
                    statusText = String.format("%s @ %s",
                            DateFormat.format("ccc M/d", event.startTime),
                            DateFormat.format("h:mm a", event.startTime))
                } else if (event.StartTimeTBD) {
                    // When the start time is not set, sport ID 2 still shows the date followed by
                    // " TBD", while other sports show the localized to-be-defined string.
                    statusText = if (League.sportIDFromID(event.League_2) == 2) {
                        String.format("%s TBD", DateFormat.format("ccc M/d", event.startTime))
                    } else {
                        context.getString(R.string.game_details_fragment_to_be_defined)
                    }
                } else {
                    statusText = DateFormat.format("h:mm a", event.startTime).toString()
                }
                // Scores are blanked so that the row shows only the start text.
                views.setTextViewText(R.id.tvTeam1Score, "")
                views.setTextViewText(R.id.tvTeam2Score, "")
                views.setTextViewText(R.id.tvStatus, statusText)
            }
            // The name and score order here depends on isSoccerLeague, not on sport ID 5 as in the
            // logo order above. Abbreviations replace the full names chosen earlier.
            2, 3, 4, 7 -> {
                if (League.isSoccerLeague(event.League_2)) {
                    views.setTextViewText(R.id.tvTeam1Name, event.HomeTeamAbbrev)
                    views.setTextViewText(R.id.tvTeam2Name, event.AwayTeamAbbrev)
                    views.setTextViewText(R.id.tvTeam1Score, event.HomeScore.toString())
                    views.setTextViewText(R.id.tvTeam2Score, event.AwayScore.toString())
                } else {
                    views.setTextViewText(R.id.tvTeam1Name, event.AwayTeamAbbrev)
                    views.setTextViewText(R.id.tvTeam2Name, event.HomeTeamAbbrev)
                    views.setTextViewText(R.id.tvTeam1Score, event.AwayScore.toString())
                    views.setTextViewText(R.id.tvTeam2Score, event.HomeScore.toString())
                }
                // A null Period becomes an empty builder, so the text added below can still start
                // an otherwise blank status.
                val statusBuilder = StringBuilder(event.Period ?: "")
                if (event.Status == 2) {
                    // This compares the league ID itself, not the sport ID. Outs are added only
                    // when Period starts with "Top" or "Bot", so "Top 5" with 2 outs becomes "Top
                    // 5, 2 Out".
                    if (event.League_2 == 1) {
                        if (statusBuilder.startsWith("Top") || statusBuilder.startsWith("Bot")) {
                            val outs = String.format(Locale.getDefault(), ", %d Out", event.outs)
                            statusBuilder.append(outs)
                        }
                    } else if (event.League_2 == 6 && event.Period != null && event.Period == "SO") {
                        statusBuilder.delete(0, statusBuilder.length)
                        statusBuilder.append("Shoot Out")
                    } else if (!statusBuilder.startsWith("Half") && !statusBuilder.startsWith("End")) {
                        // GameTime is read as seconds. For 754 it gives 754 / 60 = 12 and 754 % 60
                        // = 34, so "Q3" becomes "Q3, 12:34". Periods starting with "Half" or "End"
                        // get no clock.
                        statusBuilder.append(String.format(Locale.getDefault(), ", %d:%02d", event.GameTime / 60, event.GameTime % 60))
                    }
                }
                views.setTextViewText(R.id.tvStatus, statusBuilder)
                val sport = League.sportIDFromID(event.League_2)
                // Indicators appear only for status 2 or 4, even though status 3 and 7 rows share
                // the score layout above.
                if (event.Status == 2 || event.Status == 4) {
                    if (sport == 2) {
                        // A non-null statusIndicator takes precedence, and possession is shown
                        // only when it is null. Odd codes 1, 3, 5 and 7 mark slot 1, while 2, 4, 6
                        // and 8 mark slot 2. Codes outside 1 to 8 show nothing.
                        if (event.statusIndicator != null) {
                            if (event.statusIndicator == 1 || event.statusIndicator == 3) {
                                views.run {
                                    setViewVisibility(R.id.tvTeam1StatusIndicator, View.VISIBLE)
                                    setTextColor(R.id.tvTeam1StatusIndicator, ContextCompat.getColor(context, R.color.football_status_green_dark))
                                    setTextViewText(R.id.tvTeam1StatusIndicator, "TD")
                                }
                            } else if (event.statusIndicator == 2 || event.statusIndicator == 4) {
                                views.run {
                                    setViewVisibility(R.id.tvTeam2StatusIndicator, View.VISIBLE)
                                    setTextColor(R.id.tvTeam2StatusIndicator, ContextCompat.getColor(context, R.color.football_status_green_dark))
                                    setTextViewText(R.id.tvTeam2StatusIndicator, "TD")
                                }
                            } else if (event.statusIndicator == 5) {
                                views.run {
                                    setViewVisibility(R.id.tvTeam1StatusIndicator, View.VISIBLE)
                                    setTextColor(R.id.tvTeam1StatusIndicator, ContextCompat.getColor(context, R.color.football_status_green_dark))
                                    setTextViewText(R.id.tvTeam1StatusIndicator, "FG")
                                }
                            } else if (event.statusIndicator == 6) {
                                views.run {
                                    setViewVisibility(R.id.tvTeam2StatusIndicator, View.VISIBLE)
                                    setTextColor(R.id.tvTeam2StatusIndicator, ContextCompat.getColor(context, R.color.football_status_green_dark))
                                    setTextViewText(R.id.tvTeam2StatusIndicator, "FG")
                                }
                            } else if (event.statusIndicator == 7) {
                                views.run {
                                    setViewVisibility(R.id.tvTeam1StatusIndicator, View.VISIBLE)
                                    setTextColor(R.id.tvTeam1StatusIndicator, ContextCompat.getColor(context, R.color.football_status_red_dark))
                                    setTextViewText(R.id.tvTeam1StatusIndicator, "RZ")
                                }
                            } else if (event.statusIndicator == 8) {
                                views.run {
                                    setViewVisibility(R.id.tvTeam2StatusIndicator, View.VISIBLE)
                                    setTextColor(R.id.tvTeam2StatusIndicator, ContextCompat.getColor(context, R.color.football_status_red_dark))
                                    setTextViewText(R.id.tvTeam2StatusIndicator, "RZ")
                                }
                            }
                        } else if (event.possession != null) {
                            // Outside soccer leagues, slot 1 holds the away team, so "A" lights
                            // the slot 1 icon and "H" lights slot 2. Any other value shows no
                            // icon.
                            if (event.possession == "A") {
                                views.setViewVisibility(R.id.ivTeam1Football, View.VISIBLE)
                            } else if (event.possession == "H") {
                                views.setViewVisibility(R.id.ivTeam2Football, View.VISIBLE)
                            }
                        }
                    } else if (sport == 4) {
                        // For sport ID 4 the PowerPlay side uses the same slot mapping, with "A"
                        // shown on slot 1 and "H" on slot 2.
                        if (event.PowerPlay != null) {
                            if (event.PowerPlay == "A") {
                                views.run {
                                    setViewVisibility(R.id.tvTeam1StatusIndicator, View.VISIBLE)
                                    setTextColor(R.id.tvTeam1StatusIndicator, ContextCompat.getColor(context, R.color.blue_text_dark))
                                    setTextViewText(R.id.tvTeam1StatusIndicator, "PP")
                                }
                            } else if (event.PowerPlay == "H") {
                                views.run {
                                    setViewVisibility(R.id.tvTeam2StatusIndicator, View.VISIBLE)
                                    setTextColor(R.id.tvTeam2StatusIndicator, ContextCompat.getColor(context, R.color.blue_text_dark))
                                    setTextViewText(R.id.tvTeam2StatusIndicator, "PP")
                                }
                            }
                        }
                    }
                }
            }
            // The inner else is never reached, because only 5 and 6 enter this branch.
            5, 6 -> {
                val message = when (event.Status) {
                    5 -> context.resources.getString(R.string.games_adapter_postponed)
                    6 -> context.resources.getString(R.string.games_adapter_cancelled)
                    else -> ""
                }
                // The scores are cleared so that only the postponed or cancelled text is shown.
                views.setTextViewText(R.id.tvTeam1Score, null)
                views.setTextViewText(R.id.tvTeam2Score, null)
                views.setTextViewText(R.id.tvStatus, message)
            }
        }

        // Fill-in intent for the pending intent template set on the collection view
        val fillInIntent = Intent()
        // These extras are merged into the pending-intent template set on the collection view when
        // the row's container is tapped.
        fillInIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
        fillInIntent.putExtra("gameID", event.GameID.toInt())
        // Intent.filterEquals ignores extras but compares data. Encoding the extras as a URI in
        // the data keeps intents for different games from comparing equal. It must run after both
        // putExtra calls, or the URI would lack them.
        fillInIntent.data = Uri.parse(fillInIntent.toUri(Intent.URI_INTENT_SCHEME))
        views.setOnClickFillInIntent(R.id.container_content, fillInIntent)
    }
}
