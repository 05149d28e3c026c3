package dalvilin.sports;

import android.content.Context;
import android.content.Intent;

import dalvilin.sports.activities.MainActivity;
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
        context.startActivity(new Intent(context, MainActivity.class));
    }
}
