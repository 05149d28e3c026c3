/*
 * Drives a home-screen widget that lists games or tennis matches for one league, or for the user's
 * followed teams. Refresh requests and button taps go to AlertsAppWidgetService, as a foreground
 * service from API 26 on. When an update intent comes back, updateAppWidget picks a layout, sets
 * the status text from stored events and an optional message, and wires the settings and refresh
 * buttons. It then binds the list to AlertsAppWidgetListService and tells it to reload. Each
 * intent's data is set to its own URI form, so pending intents for different widgets or actions
 * stay distinct even though they share the widget ID as request code.
 */
package dalvilin.sports.appwidget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.RemoteViews;

import java.util.List;

import dalvilin.sports.R;
import dalvilin.sports.storage.LocalStorage;
import dalvilin.sportsdata.model.League;
import dalvilin.sportslib.appwidget.SportsAppWidgetProvider;

/**
 * Implementation of App Widget functionality.
 */
public class AlertsAppWidgetProvider extends SportsAppWidgetProvider
{
    /**
     * Builds the pending intent that asks the service to reload one widget. The request code is
     * the widget ID, so each widget gets its own.
     */
    @Override
    protected PendingIntent getServicePendingIntent(Context context, int appWidgetId)
    {
        Intent serviceIntent = new Intent(context, AlertsAppWidgetService.class);
        serviceIntent.setAction("dalvilin.sports.intent.action.update");
        serviceIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
        // Intent equality ignores extras, so the widget ID would not separate pending intents by
        // itself. Putting the whole intent, extras included, into the data URI does.
        Uri data = Uri.parse(serviceIntent.toUri(Intent.URI_INTENT_SCHEME));
        serviceIntent.setData(data);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        {
            // for Android 8, need a special pending intent
            return PendingIntent.getForegroundService(context, appWidgetId, serviceIntent, 0);
        }
        else
        {
            return PendingIntent.getService(context, appWidgetId, serviceIntent, 0);
        }
    }

    /**
     * Starts the service at once rather than through a pending intent. It passes every widget ID
     * this provider owns plus the one that triggered the call.
     */
    @Override
    protected void startWidgetService(Context context, int appWidgetId, String action)
    {
        Intent updateIntent = new Intent(context, AlertsAppWidgetService.class);
        updateIntent.setAction(action);
        // this.getClass() resolves to the runtime class, so the IDs are those of whichever
        // provider class is running.
        ComponentName thisWidget = new ComponentName(context, this.getClass());
        int[] appWidgetIds = AppWidgetManager.getInstance(context).getAppWidgetIds(thisWidget);
        updateIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, appWidgetIds);
        updateIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
        Uri data = Uri.parse(updateIntent.toUri(Intent.URI_INTENT_SCHEME));
        updateIntent.setData(data);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        {
            // for Android 8, need a special start service method
            context.startForegroundService(updateIntent);
        }
        else
        {
            context.startService(updateIntent);
        }
    }

    /**
     * Intents without a widget ID are ignored. The order matters: views are filled, the list
     * adapter is attached, the views are pushed, and only then is the list told its data changed.
     */
    @Override
    protected void updateAppWidget(Context context, Intent intent)
    {
        int appWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
        if (appWidgetId != AppWidgetManager.INVALID_APPWIDGET_ID)
        {
            int leagueId = getActiveLeagueForWidget(context, appWidgetId);
            String errMsg = intent.getStringExtra("EXTRA_DISPLAY_MESSAGE");

            //tennis leagues use their own layout
            RemoteViews views;
            if(League.isTennis(leagueId))
                views = new RemoteViews(context.getPackageName(), R.layout.widget_tennis_matches);
            else
                views = new RemoteViews(context.getPackageName(), R.layout.widget_games);

            readyViews(context, appWidgetId, leagueId, errMsg, views);
            setupRemoteAdapter(context, appWidgetId, views);
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
            appWidgetManager.updateAppWidget(appWidgetId, views);
            // This makes the list factory re-read its data; updateAppWidget alone would leave the
            // old rows on screen.
            appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetId, R.id.gv_games);
        }
    }

    /**
     * Picks the status text. A null event list means loading failed, so it shows the given message
     * or a generic error. An empty list shows the followed-teams text when the league is -1,
     * otherwise the message, otherwise a sport-specific "nothing scheduled" text. A non-empty list
     * hides the status.
     */
    private void readyViews(Context context, int appWidgetId, int leagueId, String errMsg, RemoteViews views)
    {
        LocalStorage localStorage = LocalStorage.from(context);
        List events = localStorage.getActiveEventsForWidget(appWidgetId);
        if (events == null)
        {
            if (errMsg != null)
            {
                setupErrorMessage(views, errMsg);
            }
            else
            {
                setupErrorMessage(views, context.getString(R.string.widget_error_loading_games));
            }
        }
        else if (events.size() == 0)
        {
            if (leagueId == -1)  //followed teams
            {
                setupErrorMessage(views, context.getString(R.string.widget_no_following_games));
            }
            else if (errMsg != null)
            {
                setupErrorMessage(views, errMsg);
            }
            else
            {
                // Example: sport 2 gives "no games this week", sport 5 gives "no matches today",
                // and any other sport gives "no games today".
                if (League.sportIDFromID(leagueId) == 2) //weekly schedule
                    setupErrorMessage(views, context.getString(R.string.widget_no_games_this_week));
                else if (League.sportIDFromID(leagueId) == 5)
                    setupErrorMessage(views, context.getString(R.string.widget_no_matches_today));
                else
                    setupErrorMessage(views, context.getString(R.string.widget_no_games_today));
            }
        }
        else
        {
            views.setViewVisibility(R.id.txt_games_status, View.GONE);
        }

        PendingIntent settingsClickPending = getOnClickSettingsPendingIntent(context, appWidgetId);
        views.setOnClickPendingIntent(R.id.btn_settings, settingsClickPending);

        PendingIntent refreshClickPending = getClickPendingIntent(context, appWidgetId, "dalvilin.sports.intent.action.onclick.refresh");
        views.setOnClickPendingIntent(R.id.btn_refresh, refreshClickPending);

        // Undoes the spinners that AlertsAppWidgetService.showProgressBar turns on while a request
        // is running.
        views.setViewVisibility(R.id.progress_large, View.GONE);
        views.setViewVisibility(R.id.btn_refresh, View.VISIBLE);
        views.setViewVisibility(R.id.progress_small, View.GONE);
    }

    /**
     * Points the list at AlertsAppWidgetListService with the widget, its league and the stored
     * data timestamp. The timestamp is folded into the data URI, so the adapter intent changes
     * after each data refresh.
     */
    private void setupRemoteAdapter(Context context, int appWidgetId, RemoteViews views)
    {
        //Add RemoteFactory for the list of events
        Intent adapter = new Intent(context, AlertsAppWidgetListService.class);
        adapter.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
        adapter.putExtra("leagueID", getActiveLeagueForWidget(context, appWidgetId));
        adapter.putExtra("timestamp", LocalStorage.from(context).getTimestampForWidgetData(appWidgetId));
        Uri data = Uri.parse(adapter.toUri(Intent.URI_INTENT_SCHEME));
        adapter.setData(data);
        views.setRemoteAdapter(R.id.gv_games, adapter);
        // Each row's fill-in intent is merged into this template, so a row tap reaches the service
        // with the event action.
        PendingIntent clickIntentTemplate = getClickPendingIntent(context, appWidgetId, "dalvilin.sports.intent.action.onclick.event");
        views.setPendingIntentTemplate(R.id.gv_games, clickIntentTemplate);
        views.setViewVisibility(R.id.gv_games, View.VISIBLE);
    }

    private void setupErrorMessage(RemoteViews views, String errMsg)
    {
        views.setViewVisibility(R.id.txt_games_status, View.VISIBLE);
        views.setTextViewText(R.id.txt_games_status, errMsg);
    }

    /**
     * Opens the settings activity for this widget. NEW_TASK with CLEAR_TASK replaces any task that
     * activity already has.
     */
    private PendingIntent getOnClickSettingsPendingIntent(Context context, int appWidgetId)
    {
        Intent clickIntent = new Intent(context, AlertsAppWidgetSettingsActivity.class);

        // Add the app widget ID to the intent extras.
        clickIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);

        //Intent has to have unique data in order for FillInIntent pending to have different data (for ListWidget)
        Uri data = Uri.parse(clickIntent.toUri(Intent.URI_INTENT_SCHEME));
        clickIntent.setData(data);

        // Make it fresh, if it exists
        clickIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        // The request code is the widget ID and the flags are 0, so an existing matching pending
        // intent is reused as it is.
        PendingIntent toastPendingIntent = PendingIntent.getActivity(context, appWidgetId, clickIntent, 0);

        return toastPendingIntent;
    }

    /**
     * Used for the refresh button and for the list template. Both share the widget ID as request
     * code, but the action is in the data URI, so the two pending intents stay separate.
     */
    private PendingIntent getClickPendingIntent(Context context, int appWidgetId, String action)
    {
        Intent clickIntent = new Intent(context, AlertsAppWidgetService.class);
        clickIntent.setAction(action);

        // Add the app widget ID to the intent extras.
        clickIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);

        //Intent has to have unique data in order for FillInIntent pending to have different data
        Uri data = Uri.parse(clickIntent.toUri(Intent.URI_INTENT_SCHEME));
        clickIntent.setData(data);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        {
            // for Android 8, need a special pending intent
            return PendingIntent.getForegroundService(context, appWidgetId, clickIntent, 0);
        }
        else
        {
            return PendingIntent.getService(context, appWidgetId, clickIntent, 0);
        }
    }
}
