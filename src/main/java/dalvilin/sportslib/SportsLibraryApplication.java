/*
 * Application class that holds process-wide state reachable through static getters: its own
 * instance, the selected league and a bet promotion. It sets up MultiDex, the shared ImageLoader
 * and, in debug builds only, Timber logging. The getters depend on onCreate having set the
 * instance first.
 */
package dalvilin.sportslib;

import android.content.Context;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import dalvilin.sportsdata.data.BetPromotion;
import dalvilin.sportsdata.model.League;
import dalvilin.sportsdata.storage.LocalStorage;
import dalvilin.sportslib.common.interfaces.NavigationDelegate;
import dalvilin.sportslib.utils.ApplicationUtils;

import timber.log.Timber;

public class SportsLibraryApplication extends MultiDexApplication implements NavigationDelegate {
    private static SportsLibraryApplication instance;

    private static League league;
    private static BetPromotion betPromotion;

    public SportsLibraryApplication() {
        super();
    }

    public static SportsLibraryApplication getContext() {
        // Returns null until onCreate has run.
        return instance;
    }

    public static League getLeague() {
        // Loaded lazily from LocalStorage. If storage also has no league, the field stays null and
        // storage is read again on the next call.
        if (league == null)
            league = LocalStorage.from(getContext()).getLastLeague();
        return league;
    }

    public static void setLeague(League selectedLeague) {
        // Persists the league before caching it in memory, so a later process can restore it
        // through getLeague.
        LocalStorage.from(getContext()).setLastLeague(selectedLeague);
        league = selectedLeague;
    }

    public static BetPromotion getBetPromotion() {
        return betPromotion;
    }

    public static void setBetPromotion(BetPromotion promo) {
        // Held only in memory and never persisted, so it is null again after the process restarts.
        betPromotion = promo;
    }


    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // attachBaseContext runs before onCreate, so the secondary dex files are installed before
        // any code that lives in them is loaded.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Assigned first so the static getters, which need a Context, work for everything that
        // runs later in this method.
        instance = this;
        // UIUtils.displayImage (tout images, team logos) needs the image loader configured once per process
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));

        if (ApplicationUtils.isDebugBuild()) {
            Timber.plant(new Timber.DebugTree());
        }
    }
}
