/*
 * Supplies the list factory for an alerts widget, chosen by the leagueID extra on the binding
 * intent: tennis leagues get the sectioned match factory and all others get the game factory; a
 * missing extra is read as 0 and checked like any other ID.
 */
package dalvilin.sports.appwidget;

import android.content.Intent;
import android.widget.RemoteViewsService;

import dalvilin.sportsdata.model.League;

public class AlertsAppWidgetListService extends RemoteViewsService {
    @Override
    public RemoteViewsFactory onGetViewFactory(Intent intent) {
        int leagueID = intent.getIntExtra("leagueID", 0);

        if (League.isTennis(leagueID)) {
            return new AlertsAppTennisMatchesFactory(getApplicationContext(), intent);
        }
        else {
            return new AlertsAppRemoteViewsFactory(getApplicationContext(), intent);
        }
    }
}
