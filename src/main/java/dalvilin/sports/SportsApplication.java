/*
 * Sets up the database when the app process starts and routes the library's navigation requests to
 * this app's main and game activities, passing along a game ID or the widget's extras.
 */
package dalvilin.sports;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import dalvilin.sports.activities.GameActivity;
import dalvilin.sports.activities.MainActivity;
import dalvilin.sportsdata.db.Database;
import dalvilin.sportslib.SportsLibraryApplication;

public class SportsApplication extends SportsLibraryApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        // Runs after the superclass setup, in the application's onCreate, so the database is
        // initialized before any activity is started.
        Database.initialize(this);
    }

    @Override
    public void startMainActivity(Context context) {
        context.startActivity(new Intent(context, MainActivity.class));
    }

    /** Opens a game (e.g. from the picks history). */
    @Override
    public void startGameActivityWithGameID(Context context, int gameID) {
        Intent intent = new Intent(context, GameActivity.class);
        intent.putExtra("gameID", gameID);
        // Starting an activity from a context that is not an Activity needs
        // FLAG_ACTIVITY_NEW_TASK, otherwise Android throws.
        if (!(context instanceof android.app.Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** Opens the game or tennis match a games widget row shows (extras "gameID" / "EXTRA_TENNIS_MATCH_ID", "EXTRA_EVENT"). */
    @Override
    public void startGameActivityFromWidget(Context context, Bundle data) {
        // A missing bundle, or one with neither ID key, opens nothing.
        if (data == null || !(data.containsKey("gameID") || data.containsKey("EXTRA_TENNIS_MATCH_ID"))) return;
        Intent intent = new Intent(context, GameActivity.class);
        intent.putExtras(data);
        if (!(context instanceof android.app.Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
