package dalvilin.sports;

import android.content.Context;
import android.content.Intent;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import dalvilin.sports.activities.MainActivity;
import dalvilin.sportsdata.db.Database;
import dalvilin.sportslib.SportsLibraryApplication;

public class SportsApplication extends SportsLibraryApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        Database.initialize(this);
        // UIUtils.displayImage (team logos, avatars) goes through the Universal Image Loader singleton
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
    }

    @Override
    public void startMainActivity(Context context) {
        context.startActivity(new Intent(context, MainActivity.class));
    }
}
