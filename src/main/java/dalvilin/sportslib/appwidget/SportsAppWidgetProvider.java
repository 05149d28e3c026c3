/*
 * Base widget provider that turns system widget broadcasts into work done by a subclass's update
 * service. For each widget it records a timestamp, starts the service with the update action and,
 * while the games-widget flag is set, schedules a repeating alarm. Deletion undoes this by
 * clearing stored data and cancelling the alarms. Subclasses supply how the service is started,
 * how an update broadcast is handled and the PendingIntent the alarms fire. That PendingIntent
 * must match between scheduling and cancelling for a cancel to take effect.
 */
package dalvilin.sportslib.appwidget;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;

import com.flurry.android.FlurryAgent;

import dalvilin.sportsdata.storage.LocalStorage;
import dalvilin.sportslib.SportsLibraryApplication;

public abstract class SportsAppWidgetProvider extends AppWidgetProvider {

    @Override
    public void onEnabled(Context context) {
        super.onEnabled(context);

        try {
            // Analytics failures are caught and printed so that enabling the widget never fails
            // because of them.
            FlurryAgent.logEvent("Widget_Enabled");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDisabled(Context context) {
        super.onDisabled(context);
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);

        int appWidgetId;
        for (int i = 0; i < appWidgetIds.length; ++i) {
            appWidgetId = appWidgetIds[i];
            // Stored per widget id before the service starts, so the time of each update request
            // is known per widget.
            LocalStorage.from(context).setTimestampForWidgetData(appWidgetId, System.currentTimeMillis());

            startWidgetService(context, appWidgetId, SportsAppWidgetService.INTENT_ACTION_UPDATE);

            // Alarms are scheduled only while the single, not per-widget, games-widget flag is
            // set.
            if (LocalStorage.from(context).isGamesAppWidgetActive()) {
                scheduleUpdateAlarm(context, appWidgetId);
            }
        }
    }

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);

        // One flag is cleared for the whole app even when only some widgets are deleted, which
        // stops scheduleUpdateAlarm from being called for the rest on later updates.
        LocalStorage.from(context).setGamesAppWidgetActive(false);

        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        if (alarmManager != null) {
            //loop through all the ids
            for (int appWidgetId : appWidgetIds) {
                // Stored data for the deleted id is set to null. This runs only when the
                // AlarmManager lookup succeeds, as does the rest of the loop.
                LocalStorage.from(context).setTimestampForWidgetData(appWidgetId, null);

                // Cancel works only because getServicePendingIntent yields a PendingIntent equal
                // to the one passed to setRepeating for this id.
                alarmManager.cancel(getServicePendingIntent(context, appWidgetId));

                LocalStorage.from(context).setActiveEventsForWidget(appWidgetId, null);
            }
        }
    }


    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);

        String action = intent.getAction();

        if (action != null && context != null) {
            LocalStorage localStorage = LocalStorage.from(context);

            // Alarms are cleared when the device reboots, so on boot every widget of this provider
            // is updated and its alarm rescheduled.
            if (Intent.ACTION_BOOT_COMPLETED.equals(action)) {
                AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
                // getClass() is the concrete subclass, so only widget ids belonging to that
                // provider are returned.
                ComponentName widgetProvider = new ComponentName(context, getClass());

                for (int appWidgetId : appWidgetManager.getAppWidgetIds(widgetProvider)) {
                    startWidgetService(context, appWidgetId, SportsAppWidgetService.INTENT_ACTION_UPDATE);

                    if (localStorage.isGamesAppWidgetActive()) {
                        scheduleUpdateAlarm(context, appWidgetId);
                    }
                }
            } else if (AppWidgetManager.ACTION_APPWIDGET_UPDATE.equals(action)) {
                // super.onReceive has already routed this action to onUpdate when the intent
                // carries widget ids; updateAppWidget runs in addition to that.
                updateAppWidget(context, intent);
            }
        }
    }

    @Override
    public void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager,
                                          int appWidgetId, Bundle newOptions) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions);

        // A resize or other options change triggers a full update so the layout can be redrawn for
        // the new size.
        startWidgetService(context, appWidgetId, SportsAppWidgetService.INTENT_ACTION_UPDATE);
    }

    protected abstract void startWidgetService(Context context, int appWidgetId, String action);

    protected abstract void updateAppWidget(Context context, Intent intent);

    protected abstract PendingIntent getServicePendingIntent(Context context, int appWidgetId);

    private void scheduleUpdateAlarm(Context context, int appWidgetId) {
        // Cancels any existing alarm for this widget before setting a new one, so repeated calls
        // leave at most one repeating alarm per PendingIntent.
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        if (alarmManager != null) { //cancel existing
            alarmManager.cancel(getServicePendingIntent(context, appWidgetId));

            // ELAPSED_REALTIME does not wake the device, and the first trigger is now, so an
            // update fires immediately and then once per stored interval.
            alarmManager.setRepeating(AlarmManager.ELAPSED_REALTIME,
                    SystemClock.elapsedRealtime(),
                    LocalStorage.from(context)
                            .getDefaultGamesAppwidgetUpdateInterval()
                            .getValueInMillis(),
                    getServicePendingIntent(context, appWidgetId));
        }
    }

    protected int getActiveLeagueForWidget(Context context, int appWidgetId) {
        // 0 means no league is stored for this widget. With 0 stored and an app league of 12, the
        // method stores 12 and returns it. With no app league it returns 0.
        int leagueID = LocalStorage.from(context).getActiveLeagueForWidget(appWidgetId);

        if (leagueID == 0 && SportsLibraryApplication.getLeague() != null) {
            leagueID = SportsLibraryApplication.getLeague().LeagueID;
            LocalStorage.from(context).setActiveLeagueForWidget(appWidgetId, leagueID);
        }

        return leagueID;
    }
}
