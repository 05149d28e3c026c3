package dalvilin.sports;

import android.content.Context;
import android.content.Intent;

import dalvilin.sportsdata.db.Database;
import dalvilin.sportslib.SportsLibraryApplication;

public class SportsApplication extends SportsLibraryApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        Database.initialize(this);
    }

    @Override
    public void startMainActivity(Context context) {
        // by name: MainActivity is not in the build yet
        context.startActivity(new Intent().setClassName(context, "dalvilin.sports.activities.MainActivity"));
    }
}
