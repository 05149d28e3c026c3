/*
 * Collects static helpers for app metadata lookup, image URL building, navigation tab availability
 * per league, and odds conversion. Image URLs combine the imageBaseURL string resource with a
 * fixed path pattern and a numeric id. getTeamLogoFullUrl combines the device night-mode flag with
 * a stored preference to choose between logo and jersey images. Tab availability is decided from a
 * league's SportID and LeagueID.
 */
package dalvilin.sportsdata.utilities;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;

import java.util.ArrayList;
import java.util.Locale;

import dalvilin.sportsdata.R;
import dalvilin.sportsdata.model.League;
import dalvilin.sportsdata.storage.LocalStorage;

public class Functions {
    /**
     * Each pattern takes the image base URL and then an integer id. They are formatted with
     * Locale.US so the id is written with ASCII digits.
     */
    private static final String TEAM_ALT_IMAGE_URL_PATTERN = "%s/teams/team_%d.png";
    private static final String PLAYER_SMALL_IMAGE_URL_PATTERN = "%s/players/small/player_%d.png";
    private static final String PLAYER_IMAGE_URL_PATTERN = "%s/players/player_%d.png";
    private static final String TEAM_LOGO_URL_PATTERN = "%s/logos/light/team_%d.png";
    private static final String TEAM_LOGO_DARK_URL_PATTERN = "%s/logos/team_%d.png";

    private static final String TEAM_JERSEY_URL_PATTERN = "%s/jerseys/square/jersey_%d.png";

    /**
     * Reads a <meta-data> value from the app manifest. Returns null when context is null or the
     * package lookup fails.
     */
    public static String getMetaStringValue(final Context context, final String key) {
        if(context != null) {
            try {
                ApplicationInfo ai = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                return ai.metaData.getString(key);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Returns 0 when context is null, the lookup fails, or the key is absent, because
     * Bundle.getInt defaults to 0.
     */
    public static int getMetaIntValue(final Context context, final String key) {
        if(context != null) {
            try {
                ApplicationInfo ai = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                return ai.metaData.getInt(key);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        return 0;
    }

    public static boolean isAmazonDevice() {
        return Build.MANUFACTURER.equalsIgnoreCase("Amazon");
    }

    /**
     * Linear scan that returns the first matching index, or -1 if none matches. It calls equals on
     * each element, so the elements must be non-null.
     */
    public static int getArrayIndex(final String[] arr, final String value) {
        for(int i = 0; i < arr.length; i++) {
            if(arr[i].equals(value)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Same search as getArrayIndex, over an ArrayList.
     */
    public static int getArrayListIndex(final ArrayList<String> arr, final String value) {
        for(int i = 0; i < arr.size(); i++) {
            if(arr.get(i).equals(value)) {
                return i;
            }
        }
        return -1;
    }

    public static String getPlayerURL(final Context context, int playerID, boolean isSmallImage) {
        return String.format(Locale.US, isSmallImage ? PLAYER_SMALL_IMAGE_URL_PATTERN : PLAYER_IMAGE_URL_PATTERN, context.getString(R.string.imageBaseURL), playerID);
    }

    public static String getTeamLogoURL(final Context context, int teamID) {
        return String.format(Locale.US, TEAM_LOGO_URL_PATTERN, context.getString(R.string.imageBaseURL), teamID);
    }

    public static String getTeamJerseyURL(final Context context, int teamID) {
        return String.format(Locale.US, TEAM_JERSEY_URL_PATTERN, context.getString(R.string.imageBaseURL), teamID);
    }

    public static String getTeamAltImageURL(final Context context, int teamID) {
        return String.format(Locale.US, TEAM_ALT_IMAGE_URL_PATTERN, context.getString(R.string.imageBaseURL), teamID);
    }

    public static String getTeamDarkLogoURL(final Context context, int teamID) {
        return String.format(Locale.US, TEAM_LOGO_DARK_URL_PATTERN, context.getString(R.string.imageBaseURL), teamID);
    }

    /**
     * Night mode selects the /logos/light/ pattern; otherwise the /logos/ pattern is used.
     */
    public static String getTeamLogoUrlForTheme(final Context context, int teamID, boolean isNightMode) {
        return isNightMode ? Functions.getTeamLogoURL(context, teamID) : Functions.getTeamDarkLogoURL(context, teamID);
    }

    //Returns the team logo URL for the current night mode, or the jersey URL when team logos are disabled.
    public static String getTeamLogoFullUrl(final Context context, int teamID) {
        // uiMode packs several flags, so the night bits are masked out before comparing with
        // UI_MODE_NIGHT_YES.
        int nightModeFlags = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        boolean isNightModeActive = nightModeFlags == Configuration.UI_MODE_NIGHT_YES;
        // The LocalStorage preference takes priority: when logos are disabled, jersey images are
        // used whatever the theme.
        if (LocalStorage.from(context).isUseTeamLogos()) {
            return getTeamLogoUrlForTheme(context, teamID, isNightModeActive);
        } else {
            return Functions.getTeamJerseyURL(context, teamID);
        }
    }


    public static String getTennisPlayerImage(final Context context, int playerID) {
        return getPlayerURL(context, playerID, false);
    }

    public static String getCountryLogo(final Context context, int countryID) {
        // Appends the flag path directly after the base URL, formatted with Locale.US like the
        // other URL helpers.
        return context.getString(R.string.imageBaseURL) + String.format(Locale.US, "/flags/flag_%d.png", countryID);
    }

    /**
     * Only navigation positions 0 and 1 allow favourites.
     */
    public static boolean isFavoriteValidInNavItem(int navPos) {
        switch (navPos) {
            case 0: case 1:
                return true;
            default:
                return false;
        }
    }

    //Checks whether the navigation item at the given index is available for the league.
    public static boolean isLeagueValidInNavItem(League league, int navItem) {
        if (league == null) {
            //Without a league only the first two items are valid.
            switch (navItem) {
                case 0: case 1:
                    return true;
                default:
                    return false;
            }
        } else {
            switch (navItem) {
                case 0:
                    // Tab 0 is hidden for sports 7, 8 and 9. Tabs 1 and 2 are also hidden for
                    // sport 6.
                    return league.SportID != 7 && league.SportID != 8 && league.SportID != 9;
                case 1: case 2:
                    return !(league.SportID == 6 || league.SportID == 7 || league.SportID == 8 || league.SportID == 9);
                case 3:
                    switch (league.SportID) {
                        // Tab 3 is hidden for sports 5 through 9, and otherwise for leagues 10,
                        // 78, 79 and 80.
                        case 6: case 7: case 8: case 9: case 5:
                            return false;
                        default:
                            int leagueID = league.LeagueID;
                            if (leagueID == 78 || leagueID == 79 || leagueID == 80 || leagueID == 10) {
                                return false;
                            }
                            return true;
                    }

                //Valid when the league supports season leaders
                case 4:
                    return league.supportsSeasonLeaders();
                case 5:
                    // Tab 5 is hidden for soccer leagues first, then for leagues 3, 5, 9, 10, 12,
                    // 79 and 80.
                    if (league.isSoccerLeague()) {
                        return false;
                    }
                    switch (league.LeagueID) {
                        case 5: case 3: case 12:
                            return false;
                        default:
                            return league.LeagueID != 9 && league.LeagueID != 10 && league.LeagueID != 79 && league.LeagueID != 80;
                    }
                case 10:
                    // Tab 10 is shown for sports 6, 7 and 9, and for league 59 in any other sport.
                    switch (league.SportID) {
                        case 6: case 7: case 9: return true;
                        default: return league.LeagueID == 59;
                    }

                case 11:
                    // Tab 11 is shown for all of sport 6, but only for league 57 within sport 7
                    // and league 59 within sport 8.
                    switch (league.SportID) {
                        case 6:
                            return true;
                        case 7:
                            return league.LeagueID == 57;
                        case 8:
                            return league.LeagueID == 59;
                        default:
                            return false;
                    }

                case 12:
                    return league.SportID == 7;
                case 13:
                    return league.LeagueID == 60;
                //Any other tabs are deemed as invalid.
                default:
                    return false;
            }
        }
    }

    /**
     * Converts an American odds line to decimal odds. For example, +150 gives 150/100+1 = 2.5 and
     * -200 gives 100/200+1 = 1.5. A null line returns 0.
     */
    public static float decimalLineFromUS(Integer americanOddsLine) {
        if(americanOddsLine != null){
            if (americanOddsLine > 0) {
                return americanOddsLine / 100f + 1;
            } else {
                return 100f / Math.abs(americanOddsLine) + 1;
            }
        }
        return 0;
    }
}
