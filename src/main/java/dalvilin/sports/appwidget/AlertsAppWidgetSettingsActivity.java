/*
 * Configuration screen for the widget. It stores the league list and default selections, and
 * limits the league choices to sports 1 to 6. It starts AlertsAppWidgetService to load data for
 * the widget being configured. It also builds that service's pending intent in the same shape the
 * provider uses.
 */
package dalvilin.sports.appwidget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;

import dalvilin.sports.SportsApplication;
import dalvilin.sportsdata.model.League;
import dalvilin.sportslib.appwidget.SportsAppWidgetSettingsActivity;

public class AlertsAppWidgetSettingsActivity extends SportsAppWidgetSettingsActivity
{
    //region methods for sports service
    @Override
    protected void handleLeaguesResponse(List<League> listOfLeagues)
    {
        // Same rule as the service: defaults come from DefaultSelected only when no selection was
        // ever saved, and the first league becomes the app's league if none is set.
        List<Integer> selectedLeagueIDs = localStorage.getSelectedLeagues();
        //if no leagues preferences stored, set it to default leagues
        if(selectedLeagueIDs == null)
        {
            selectedLeagueIDs = new ArrayList<>();
            for(League league : listOfLeagues)
            {
                if(league.DefaultSelected)
                    selectedLeagueIDs.add(league.LeagueID);
            }
            localStorage.setSelectedLeagues(selectedLeagueIDs);
        }

        localStorage.setLeagues(listOfLeagues);

        //set default current league for app if none is set
        if(SportsApplication.getLeague() == null)
        {
            League firstLeague = listOfLeagues.get(0);
            SportsApplication.setLeague(firstLeague);
        }
    }

    @Override
    protected boolean isLeagueSupported(int leagueID)
    {
        // Sports 1 to 6 can be chosen; any other sport, such as 8, which the service never
        // requests, is excluded.
        int sportID = League.sportIDFromID(leagueID);
        switch (sportID)
        {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6: //Tennis
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void startWidgetService()
    {
        // Starts a refresh for the widget being configured, using the same action and data-URI
        // form as the provider.
        Intent intent = new Intent(AlertsAppWidgetSettingsActivity.this, AlertsAppWidgetService.class);
        intent.setAction("dalvilin.sports.intent.action.update");
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
        Uri data = Uri.parse(intent.toUri(Intent.URI_INTENT_SCHEME));
        intent.setData(data);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        {
            // for Android 8, need a special start service method
            startForegroundService(intent);
        }
        else
        {
            startService(intent);
        }
    }

    @Override
    protected PendingIntent getServicePendingIntent(Context context, int appWidgetId)
    {
        // Same component, action, extra, data and request code as the provider's version, so both
        // resolve to the same pending intent.
        Intent service = new Intent(context, AlertsAppWidgetService.class);
        service.setAction("dalvilin.sports.intent.action.update");
        service.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);

        //make intent unique (must have unique data for pending intent to differentiate)
        Uri data = Uri.parse(service.toUri(Intent.URI_INTENT_SCHEME));
        service.setData(data);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        {
            // for Android 8, need a special pending intent
            return PendingIntent.getForegroundService(context, appWidgetId, service, 0);
        }
        else
        {
            return PendingIntent.getService(context, appWidgetId, service, 0);
        }
    }
    //endregion
}
