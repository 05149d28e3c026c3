/*
 * Static helpers shared by the app. They read the installed package's version, tell which kind of
 * build is running from manifest meta-data, find a league by ID and format betting lines in the
 * user's chosen style. They also register and unregister EventBus subscribers without double calls
 * and build the conference list used by the NCAA games filter.
 */
package dalvilin.sportslib.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import dalvilin.sportsdata.data.Conference;
import dalvilin.sportsdata.data.Constants;
import dalvilin.sportsdata.model.League;
import dalvilin.sportsdata.storage.LocalStorage;
import dalvilin.sportsdata.utilities.Functions;
import dalvilin.sportslib.SportsLibraryApplication;

public class ApplicationUtils {

    /** Conference IDs that the games filter adds in front of an NCAA league's own conferences. */
    public static final int CONFERENCE_ID_TOP_25 = -1;
    public static final int CONFERENCE_ID_ALL = -2;

    public static String getAppVersion(Context context) {
        PackageInfo info = getPackageInfo(context);
        // Returns an empty string when the package lookup fails or the package has no version
        // name.
        return info != null && info.versionName != null ? info.versionName : "";
    }

    public static int getAppBuild(Context context) {
        PackageInfo info = getPackageInfo(context);
        // The long version code is narrowed to int; the result is 0 when the package cannot be
        // looked up.
        return info != null ? (int) info.getLongVersionCode() : 0;
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            // Flag 0 asks only for basic package information; NameNotFoundException becomes null,
            // and both callers above map null to a default.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /** The all-sports build has no leagueID meta-data; a single-league build names its league. */
    public static boolean isAllSportsApp() {
        return Functions.getMetaIntValue(SportsLibraryApplication.getContext(), "leagueID") == 0;
    }

    public static boolean isOddsApp(Context context) {
        // Safe for a missing appType: equalsIgnoreCase on the literal returns false for null.
        return "odds".equalsIgnoreCase(Functions.getMetaStringValue(context, "appType"));
    }

    public static boolean isDebugBuild() {
        Context context = SportsLibraryApplication.getContext();
        // Returns false when no application context is available; otherwise it tests the
        // debuggable flag of the application info.
        return context != null && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static League getLeagueById(List<League> leagues, int leagueId) {
        if (leagues != null) {
            for (League league : leagues) {
                // Returns the first league in list order with a matching ID; a null list or no
                // match gives null.
                if (league.LeagueID == leagueId) return league;
            }
        }
        return null;
    }

    /** An American line (+150, -120) as the user's odds format asks: as it is, or as decimal odds. */
    public static String formatOdds(Context context, Integer line) {
        // A null line gives an empty string, not a formatted zero.
        if (line == null) return "";
        // Decimal odds are printed with two places in the US locale, so the separator is always a
        // dot, for example 1.50 rather than 1,50.
        if (LocalStorage.from(context).getOddsFormat() == Constants.ODDS_FORMAT_DECIMAL)
            return String.format(Locale.US, "%.2f", Functions.decimalLineFromUS(line));
        // Positive lines get an explicit plus sign, so 150 becomes +150; -120 keeps its own minus
        // and 0 stays 0.
        return line > 0 ? "+" + line : String.valueOf(line);
    }

    public static void registerEventBus(Object subscriber) {
        // Checking first makes repeated calls harmless, because EventBus throws when the same
        // subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(subscriber)) EventBus.getDefault().register(subscriber);
    }

    public static void unregisterEventBus(Object subscriber) {
        // Unregisters only if registered, so teardown code can call this even when registration
        // never happened.
        if (EventBus.getDefault().isRegistered(subscriber)) EventBus.getDefault().unregister(subscriber);
    }

    /** An NCAA league's conferences with the Top 25 and All entries in front. */
    public static List<Conference> getUpdatedConferencesWithDefault(int leagueId, List<Conference> conferences) {
        // Always builds a new list, so the caller's conferences list is not modified.
        List<Conference> list = new ArrayList<>();
        // For other leagues the result is just a copy of conferences, or an empty list when
        // conferences is null.
        if (League.isNCAALeague(leagueId)) {
            list.add(new Conference(CONFERENCE_ID_TOP_25, "Top 25", "Top 25"));
            list.add(new Conference(CONFERENCE_ID_ALL, "All", "All"));
        }
        if (conferences != null) list.addAll(conferences);
        return list;
    }
}
