/*
 * Persists app settings and per-item notification choices in the inherited SharedPreferences,
 * either as single primitives or as JSON strings that Gson builds and parses. One process-wide
 * instance is handed out by from(Context). The collection getters re-read and re-parse their JSON
 * on each call, and the matching setters replace the whole stored string. An update is therefore a
 * read of the current map, a change to it, and a write of the whole map back; getSparseIntList and
 * saveSparseIntList do this for maps of id to integer list. Writes use apply(), so later reads see
 * them at once while the disk write finishes in the background.
 */
package dalvilin.sports.storage;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import dalvilin.sports.viewmodels.GamesLayoutStyle;
import dalvilin.sportsdata.data.Team;
import dalvilin.sportsdata.utilities.JSONObjectCreator;

import org.joda.time.DateTime;

/**
 * Adds typed accessors on top of the base storage class; sharedPreferences and gson are not
 * declared here and come from that base class.
 */
@SuppressWarnings("WeakerAccess")
public class LocalStorage extends dalvilin.sportsdata.storage.LocalStorage {

    /**
     * These public keys are exposed so that callers can pass them to contains, remove and put.
     * KEY_DETAILED_GAME is also the key behind isIncludeGameDetails.
     */
    public static final String KEY_ALERT_SOUND = "sound_key";
    public static final String KEY_ALERT_VIBRATE = "vibrate_key";
    public static final String KEY_DETAILED_GAME = "detailedGame";
    public static final String KEY_AUTO_UPDATES = "autoUpdates_key";
    public static final String KEY_CLEAR_ALERTS = "clearAlerts";

    /**
     * Saved data is found by the string value, not by the constant name. Several values differ
     * from their names (for example games is stored under a MATCHES key and teams under a CLUBS
     * key), and changing any value would leave the data already saved under the old string
     * unreachable.
     */
    private static final String KEY_NOTIFICATIONS_GAMES = "KEY_NOTIFICATIONS_MATCHES";
    private static final String KEY_TENNIS_MATCH_NOTIFICATIONS = "KEY_TENNIS_MATCH_NOTIFICATIONS";
    private static final String KEY_TENNIS_PLAYER_NOTIFICATIONS = "KEY_TENNIS_PLAYER_NOTIFICATIONS";
    private static final String KEY_NOTIFICATIONS_TEAMS = "KEY_NOTIFICATIONS_CLUBS";
    private static final String KEY_NOTIFICATIONS_LEAGUES = "KEY_NOTIFICATIONS_LEAGUES";
    private static final String KEY_NOTIFICATIONS_COMBAT_EVENTS = "KEY_NOTIFICATIONS_COMBAT_EVENTS";
    private static final String KEY_NOTIFICATIONS_COMBAT_EVENTS_MATCHES = "KEY_NOTIFICATIONS_COMBAT_EVENTS_MATCHES";
    private static final String KEY_CUSTOM_TEAM_NOTIFICATIONS = "KEY_CUSTOM_TEAM_NOTIFICATIONS";

    private static final String KEY_TEAM_NOTIFICATION_LINE_TYPES = "KEY_TEAM_NOTIFICATION_LINE_TYPES";
    private static final String KEY_TEAM_NOTIFICATION_LINE_SUBTYPES = "KEY_TEAM_NOTIFICATION_LINE_SUBTYPES";
    private static final String KEY_GAME_NOTIFICATION_LINE_TYPES = "KEY_GAME_NOTIFICATION_LINE_TYPES";
    private static final String KEY_GAME_NOTIFICATION_LINE_SUBTYPES = "KEY_GAME_NOTIFICATION_LINE_SUBTYPES";

    private static final String KEY_LAST_VERSION_RUN = "KEY_LAST_VERSION_RUN";
    private static final String KEY_FAVORITE_TEAMS_MAP = "KEY_FAVORITE_TEAMS_MAP";
    private static final String KEY_CUSTOM_TEAMS_MAP = "KEY_CUSTOM_TEAMS_MAP";
    private static final String KEY_USER_CALENDAR_GAMES = "KEY_USER_CALENDAR_GAMES";

    private static final String KEY_GAMES_LAYOUT_STYLE = "KEY_GAMES_LAYOUT_STYLE";
    private static final String KEY_NATIVE_AD_PCT = "KEY_NATIVE_AD_PCT";

    /**
     * Holds the lazily created singleton. It is only assigned inside the synchronized from method.
     */
    private static LocalStorage sInstance;

    /**
     * Synchronized so that two threads calling at the same moment cannot each build an instance.
     * Only the Context of the first call is used; contexts passed in later calls are ignored.
     */
    public static synchronized LocalStorage from(Context context) {
        if (sInstance == null) {
            sInstance = new LocalStorage(context);
        }

        return sInstance;
    }

    private LocalStorage(Context context) {
        super(context);
    }

    /**
     * Reports whether any value is stored under the key, whatever its type.
     */
    public boolean contains(String key) {
        return sharedPreferences.contains(key);
    }

    /**
     * The contains check skips opening an editor when there is nothing to remove.
     */
    public void remove(String key) {
        if (contains(key)) {
            sharedPreferences.edit().remove(key).apply();
        }
    }

    private static final String KEY_FAVORITE_GAMES_SELECTED = "KEY_FAVORITE_GAMES_SELECTED";
    /**
     * Reads false until setFavoriteGamesSelected has stored a value; isFavoriteTeamsSelected below
     * follows the same rule.
     */
    public boolean isFavoriteGamesSelected() {
        return sharedPreferences.getBoolean(KEY_FAVORITE_GAMES_SELECTED, false);
    }
    public void setFavoriteGamesSelected(boolean selected) {
        sharedPreferences.edit().putBoolean(KEY_FAVORITE_GAMES_SELECTED, selected).apply();
    }

    private static final String KEY_FAVORITE_TEAMS_SELECTED = "KEY_FAVORITE_TEAMS_SELECTED";
    public boolean isFavoriteTeamsSelected() {
        return sharedPreferences.getBoolean(KEY_FAVORITE_TEAMS_SELECTED, false);
    }
    public void setFavoriteTeamsSelected(boolean selected) {
        sharedPreferences.edit().putBoolean(KEY_FAVORITE_TEAMS_SELECTED, selected).apply();
    }

    // team page, stats tab: the selected sub-tab (team / players) and the sort field of each players' stats section
    private static final String KEY_SELECTED_TEAM_STATS_TAB = "selectedTeamStatsTab";
    /**
     * Returns tab index 0 when no tab was ever saved.
     */
    public int getSelectedTeamStatsTab() {
        return sharedPreferences.getInt(KEY_SELECTED_TEAM_STATS_TAB, 0);
    }
    public void setSelectedTeamStatsTab(int tab) {
        sharedPreferences.edit().putInt(KEY_SELECTED_TEAM_STATS_TAB, tab).apply();
    }

    private static final String KEY_TEAM_PLAYERS_STATS_FIELDS = "teamPlayersStatsFields";
    /**
     * Each league gets its own key, formed by appending the id to the prefix; leagueId 3 reads
     * "teamPlayersStatsFields3". When nothing is saved, Gson turns the null string into null, and
     * an empty array is returned so callers never receive null.
     */
    public int[] getTeamPlayersStatsFields(int leagueId) {
        int[] fields = gson.fromJson(sharedPreferences.getString(KEY_TEAM_PLAYERS_STATS_FIELDS + leagueId, null), int[].class);
        return fields != null ? fields : new int[0];
    }
    public void setTeamPlayersStatsFields(int leagueId, int[] fields) {
        // The array is stored as a JSON array, for example [2,5] for fields 2 and 5, under the
        // same per-league key the getter reads.
        sharedPreferences.edit().putString(KEY_TEAM_PLAYERS_STATS_FIELDS + leagueId, gson.toJson(fields)).apply();
    }

    private static final String KEY_VIEWED_WALKTHROUGH = "KEY_VIEWED_WALKTHROUGH";
    /**
     * The walkthrough and update-intro flags both read false until a setter stores true.
     */
    public void setKeyViewedWalkthrough(boolean viewed) {
        sharedPreferences.edit().putBoolean(KEY_VIEWED_WALKTHROUGH, viewed).apply();
    }
    public boolean isViewedWalkthrough() {
        return sharedPreferences.getBoolean(KEY_VIEWED_WALKTHROUGH, false);
    }

    private static final String KEY_VIEWED_UPDATE_INTRO = "KEY_VIEWED_UPDATE_INTRO";
    public void setKeyViewedNewFeaturesDesc(boolean viewed) {
        sharedPreferences.edit().putBoolean(KEY_VIEWED_UPDATE_INTRO, viewed).apply();
    }
    public boolean isViewedNewFeaturesDesc() {
        return sharedPreferences.getBoolean(KEY_VIEWED_UPDATE_INTRO, false);
    }

    public void setKeyLastVersionRun(String version) {
        sharedPreferences.edit().putString(KEY_LAST_VERSION_RUN, version).apply();
    }
    /**
     * Returns an empty string, not null, when no version was ever recorded, so a caller can
     * compare the result without a null check.
     */
    public String getLastVersionRun() {
        return sharedPreferences.getString(KEY_LAST_VERSION_RUN, "");
    }

    private static final String KEY_VIEWED_WALKTHROUGH_COMBAT = "KEY_VIEWED_WALKTHROUGH_COMBAT";
    /**
     * A separate flag from KEY_VIEWED_WALKTHROUGH, so the two walkthroughs are tracked
     * independently.
     */
    public boolean isViewedCombatWalkthrough () {
        return sharedPreferences.getBoolean(KEY_VIEWED_WALKTHROUGH_COMBAT, false);
    }

    public void setViewedCombatWalkthrough (boolean viewed)    {
        sharedPreferences.edit().putBoolean(KEY_VIEWED_WALKTHROUGH_COMBAT, viewed).apply();
    }

    /**
     * The default "{}" parses to an empty map, so a missing entry gives an empty map rather than
     * null. JSON object keys are strings, and Gson converts them back to Integer; for example
     * {"5":[1,2]} becomes key 5 mapped to [1,2].
     */
    public HashMap<Integer, LinkedList<Integer>> getNotificationsGames() {
        String json = sharedPreferences.getString(KEY_NOTIFICATIONS_GAMES, "{}");
        return gson.fromJson(json, new TypeToken<HashMap<Integer, LinkedList<Integer>>>() {}.getType());
    }

    /**
     * Stores the string exactly as given. Text that is not a JSON object of integer lists makes
     * the getter's Gson parse throw.
     */
    public void setNotificationsGames(String json) {
        sharedPreferences.edit().putString(KEY_NOTIFICATIONS_GAMES, json).apply();
    }

    /**
     * Replaces the whole stored map, so a caller must pass the complete set, typically obtained
     * from getNotificationsGames and then modified.
     */
    public void setNotificationsGames(HashMap<Integer, LinkedList<Integer>> map) {
        sharedPreferences.edit().putString(KEY_NOTIFICATIONS_GAMES, gson.toJson(map)).apply();
    }

    /**
     * Tennis matches are kept in their own key, apart from the games map, so the two sets never
     * mix.
     */
    public HashMap<Integer, LinkedList<Integer>> getTennisMatchNotifications() {
        String json = sharedPreferences.getString(KEY_TENNIS_MATCH_NOTIFICATIONS, "{}");
        return gson.fromJson(json, new TypeToken<HashMap<Integer, LinkedList<Integer>>>() {}.getType());
    }

    public void setTennisMatchNotifications(HashMap<Integer, LinkedList<Integer>> map) {
        sharedPreferences.edit().putString(KEY_TENNIS_MATCH_NOTIFICATIONS, gson.toJson(map)).apply();
    }

    /**
     * Uses the same "{}" default, so it returns an empty map when nothing is stored.
     */
    public HashMap<Integer, LinkedList<Integer>> getTennisPlayerNotifications() {
        String json = sharedPreferences.getString(KEY_TENNIS_PLAYER_NOTIFICATIONS, "{}");
        return gson.fromJson(json, new TypeToken<HashMap<Integer, LinkedList<Integer>>>() {}.getType());
    }

    public HashMap<Integer, LinkedList<Integer>> getNotificationsTeams() {
        String json = sharedPreferences.getString(KEY_NOTIFICATIONS_TEAMS, "{}");
        return gson.fromJson(json, new TypeToken<HashMap<Integer, LinkedList<Integer>>>() {}.getType());
    }

    /**
     * Stores the JSON as given, with the same parse rule that applies to
     * setNotificationsGames(String).
     */
    public void setNotificationsTeams(String json) {
        sharedPreferences.edit().putString(KEY_NOTIFICATIONS_TEAMS, json).apply();
    }

    public void setNotificationsTeams(HashMap<Integer, LinkedList<Integer>> map) {
        sharedPreferences.edit().putString(KEY_NOTIFICATIONS_TEAMS, gson.toJson(map)).apply();
    }

    public HashMap<Integer, LinkedList<Integer>> getNotificationsLeagues() {
        String json = sharedPreferences.getString(KEY_NOTIFICATIONS_LEAGUES, "{}");
        return gson.fromJson(json, new TypeToken<HashMap<Integer, LinkedList<Integer>>>() {}.getType());
    }

    /**
     * Stores the JSON as given; whatever is saved here must be a JSON object of integer lists, or
     * getNotificationsLeagues fails when it parses it.
     */
    public void setNotificationsLeagues(String json) {
        sharedPreferences.edit().putString(KEY_NOTIFICATIONS_LEAGUES, json).apply();
    }

    public void setNotificationsLeagues(HashMap<Integer, LinkedList<Integer>> map) {
        sharedPreferences.edit().putString(KEY_NOTIFICATIONS_LEAGUES, gson.toJson(map)).apply();
    }

    /**
     * Combat events and their matches use two separate keys, so each setter replaces only its own
     * map.
     */
    public HashMap<Integer, LinkedList<Integer>> getNotificationsCombatEvents() {
        String json = sharedPreferences.getString(KEY_NOTIFICATIONS_COMBAT_EVENTS, "{}");
        return gson.fromJson(json, new TypeToken<HashMap<Integer, LinkedList<Integer>>>() {}.getType());
    }

    public void setNotificationsCombatEvents(HashMap<Integer, LinkedList<Integer>> map) {
        sharedPreferences.edit().putString(KEY_NOTIFICATIONS_COMBAT_EVENTS, gson.toJson(map)).apply();
    }

    public HashMap<Integer, LinkedList<Integer>> getNotificationsCombatEventsMatches() {
        String json = sharedPreferences.getString(KEY_NOTIFICATIONS_COMBAT_EVENTS_MATCHES, "{}");
        return gson.fromJson(json, new TypeToken<HashMap<Integer, LinkedList<Integer>>>() {}.getType());
    }

    public void setNotificationsCombatEventsMatches(HashMap<Integer, LinkedList<Integer>> map) {
        sharedPreferences.edit().putString(KEY_NOTIFICATIONS_COMBAT_EVENTS_MATCHES, gson.toJson(map)).apply();
    }

    /**
     * Like the other notification maps, this returns an empty map when nothing has been saved.
     */
    public HashMap<Integer, LinkedList<Integer>> getCustomTeamNotifications() {
        String json = sharedPreferences.getString(KEY_CUSTOM_TEAM_NOTIFICATIONS, "{}");
        return gson.fromJson(json, new TypeToken<HashMap<Integer, LinkedList<Integer>>>() {}.getType());
    }

    public void setCustomTeamNotifications(HashMap<Integer, LinkedList<Integer>> map) {
        sharedPreferences.edit().putString(KEY_CUSTOM_TEAM_NOTIFICATIONS, gson.toJson(map)).apply();
    }

    private static final String KEY_CUSTOM_TEAM_ID_FOR_LEAGUES = "KEY_CUSTOM_TEAM_ID_FOR_LEAGUES";
    /**
     * Maps a league id to a single team id. A league with no entry gives null from get on the
     * returned map.
     */
    public HashMap<Integer, Integer> getCustomTeamIdsForLeague() {
        String json = sharedPreferences.getString(KEY_CUSTOM_TEAM_ID_FOR_LEAGUES, "{}");
        return gson.fromJson(json, new TypeToken<HashMap<Integer, Integer>>() {}.getType());
    }

    public void setCustomTeamIdsForLeagues(HashMap<Integer, Integer> map) {
        sharedPreferences.edit().putString(KEY_CUSTOM_TEAM_ID_FOR_LEAGUES, gson.toJson(map)).apply();
    }

    private static final String KEY_COUNT_LAST_UPDATE_FOR_LEAGUES = "KEY_COUNT_LAST_UPDATE_FOR_LEAGUES";
    /**
     * The values are Longs, so large numbers such as millisecond times survive the JSON round trip
     * without truncation to int.
     */
    public HashMap<Integer, Long> getGamesCountLastUpdateForLeagues() {
        String json = sharedPreferences.getString(KEY_COUNT_LAST_UPDATE_FOR_LEAGUES, "{}");
        return gson.fromJson(json, new TypeToken<HashMap<Integer, Long>>() {}.getType());
    }

    public void setGamesCountLastUpdateForLeagues(HashMap<Integer, Long> map) {
        sharedPreferences.edit().putString(KEY_COUNT_LAST_UPDATE_FOR_LEAGUES, gson.toJson(map)).apply();
    }

    public boolean isIncludeGameDetails() {
        // Defaults to true, unlike the other boolean flags here, so details are included until the
        // user turns them off.
        return sharedPreferences.getBoolean(KEY_DETAILED_GAME, true);
    }

    public void setIncludeGameDetails(boolean isIncluded) {
        sharedPreferences.edit().putBoolean(KEY_DETAILED_GAME, isIncluded).apply();
    }

    private static final String KEY_LEAGUE_SELECTOR_HEIGHT = "key_league_selector";
    /**
     * 0 means no height has been saved yet.
     */
    public int getLeagueSelectorHeight() {
        return sharedPreferences.getInt(KEY_LEAGUE_SELECTOR_HEIGHT, 0);
    }

    public void setLeagueSelectorHeight(int height) {
        sharedPreferences.edit().putInt(KEY_LEAGUE_SELECTOR_HEIGHT, height).apply();
    }

    private static final String KEY_GAMES_OFFSET = "key_games_offset";
    public void setGamesOffset(int offset) {
        sharedPreferences.edit().putInt(KEY_GAMES_OFFSET, offset).apply();
    }
    /**
     * The general offset defaults to 0, while the NFL, NCAAFB, CFL and XFL offsets below default
     * to -1. That lets a caller tell a league offset that was never saved apart from a saved 0.
     */
    public int getGamesOffset() {
        return sharedPreferences.getInt(KEY_GAMES_OFFSET, 0);
    }

    private static final String KEY_GAMES_OFFSET_NFL = "key_games_offset_nfl";
    public void setGamesOffsetNFL(int offset) {
        sharedPreferences.edit().putInt(KEY_GAMES_OFFSET_NFL, offset).apply();
    }
    public int getGamesOffsetNFL() {
        return sharedPreferences.getInt(KEY_GAMES_OFFSET_NFL, -1);
    }

    private static final String KEY_GAMES_OFFSET_NCAAFB = "key_games_offset_ncaafb";
    public void setGamesOffsetNCAAFB(int offset) {
        sharedPreferences.edit().putInt(KEY_GAMES_OFFSET_NCAAFB, offset).apply();
    }
    public int getGamesOffsetNCAAFB() {
        return sharedPreferences.getInt(KEY_GAMES_OFFSET_NCAAFB, -1);
    }

    private static final String KEY_GAMES_OFFSET_CFL = "key_games_offset_cfl";
    public void setGamesOffsetCFL(int offset) {
        sharedPreferences.edit().putInt(KEY_GAMES_OFFSET_CFL, offset).apply();
    }
    public int getGamesOffsetCFL() {
        return sharedPreferences.getInt(KEY_GAMES_OFFSET_CFL, -1);
    }

    private static final String KEY_GAMES_OFFSET_XFL = "KEY_GAMES_OFFSET_XFL";
    public void setGamesOffsetXFL(int offset) {
        sharedPreferences.edit().putInt(KEY_GAMES_OFFSET_XFL, offset).apply();
    }
    public int getGamesOffsetXFL() {
        return sharedPreferences.getInt(KEY_GAMES_OFFSET_XFL, -1);
    }

    private static final String KEY_GAMES_HEADER_AD_ID = "KEY_GAMES_HEADER_AD_ID";
    public void setGamesHeaderAdID(int adId) {
        sharedPreferences.edit().putInt(KEY_GAMES_HEADER_AD_ID, adId).apply();
    }
    public int getGamesHeaderAdID() {
        // Returns 0 when no ad id has been stored.
        return sharedPreferences.getInt(KEY_GAMES_HEADER_AD_ID, 0);
    }

    /**
     * A raw string write under any key, including the public KEY_ constants. It bypasses the typed
     * setters, so a key read elsewhere as a boolean or int must not be written through here.
     */
    public void put(String key, String value) {
        sharedPreferences.edit().putString(key, value).apply();
    }

    private static final String KEY_START_DATE = "key_start_date";
    /**
     * A null date is ignored and leaves any earlier date in place; nothing here clears the stored
     * date.
     */
    public void setStartDate(DateTime startDate) {
        if (startDate != null) {
            sharedPreferences.edit().putLong(KEY_START_DATE, startDate.getMillis()).apply();
        }
    }
    public DateTime getStartDate() {
        // -1 marks the absence of a value, so a stored value of -1 also reads back as null.
        long time = sharedPreferences.getLong(KEY_START_DATE, -1);
        return time == -1 ? null : new DateTime(time);
    }

    private static final String KEY_TOP_BAR_LEVEL_FOR_NAV_ITEM = "KEY_TOP_BAR_LEVEL_FOR_NAV_ITEM";
    /**
     * Keeps a single JSON map from nav item to level. Any parse failure is swallowed and the map
     * is rebuilt empty, so one bad stored value loses every other nav item's level on the next
     * save. The updated map is written out through JSONObjectCreator rather than Gson.
     */
    public void setTopBarLevelForNavItem(int level, int navItem) {
        String savedMap = sharedPreferences.getString(KEY_TOP_BAR_LEVEL_FOR_NAV_ITEM, null);
        Map<Integer, Integer> map = null;
        try {
            map = new Gson().fromJson(savedMap, new TypeToken<HashMap<Integer, Integer>>() {}.getType());
        }
        catch (Exception ignored) {}

        if (map == null) {
            map = new HashMap<>();
        }
        map.put(navItem, level);

        sharedPreferences.edit().putString(KEY_TOP_BAR_LEVEL_FOR_NAV_ITEM, JSONObjectCreator.createJson(map)).apply();
    }
    /**
     * Returns 1 both when the stored map is missing or unreadable and when this nav item has no
     * entry. For example, with {"2":3} stored, item 2 gives 3 and item 4 gives 1.
     */
    public int getTopBarLevelForNavItem(int navItem) {
        String savedMap = sharedPreferences.getString(KEY_TOP_BAR_LEVEL_FOR_NAV_ITEM, null);

        Map<Integer, Integer> map = null;
        try {
            map = new Gson().fromJson(savedMap, new TypeToken<HashMap<Integer, Integer>>() {}.getType());
        }
        catch (Exception ignored) {}

        if (map == null) {
            return 1;
        }

        Integer level = map.get(navItem);
        return level == null ? 1 : level;
    }

    private static final String KEY_SELECTED_NEWS_SOURCES = "KEY_SELECTED_NEWS_SOURCES";
    /**
     * Always returns a mutable map, creating an empty one when nothing is stored, so
     * setTeamNewsSources can put into it directly.
     */
    private HashMap<Integer, List<Integer>> getSelectedNewsSources() {
        String selectedNewsSourcesJson = sharedPreferences.getString(KEY_SELECTED_NEWS_SOURCES, null);
        HashMap<Integer, List<Integer>> selectedNewsSources = new Gson().fromJson(selectedNewsSourcesJson, new TypeToken<HashMap<Integer, List<Integer>>>() {}.getType());

        if (selectedNewsSources == null) {
            selectedNewsSources = new HashMap<>();
        }

        return selectedNewsSources;
    }

    private void setSelectedNewsSources(HashMap<Integer, List<Integer>> selectedNewsSources) {
        String selectedNewsSourcesJson = new Gson().toJson(selectedNewsSources);
        sharedPreferences.edit().putString(KEY_SELECTED_NEWS_SOURCES, selectedNewsSourcesJson).apply();
    }
    /**
     * A team without an entry gets a new empty list. The list returned for a saved team is freshly
     * parsed on each call, so changing it has no effect until it is passed to setTeamNewsSources.
     */
    public List<Integer> getTeamNewsSources(int teamId) {
        HashMap<Integer, List<Integer>> selectedNewsSources = getSelectedNewsSources();

        if (selectedNewsSources.containsKey(teamId)) {
            return selectedNewsSources.get(teamId);
        }

        return new ArrayList<>();
    }

    /**
     * Reads the whole map, replaces this team's list, and writes the whole map back, which leaves
     * other teams' entries as they were.
     */
    public void setTeamNewsSources(List<Integer> teamNewsSources, int teamId) {
        HashMap<Integer, List<Integer>> selectedNewsSources = getSelectedNewsSources();
        selectedNewsSources.put(teamId, teamNewsSources);
        setSelectedNewsSources(selectedNewsSources);
    }

    /**
     * Reads the JSON map stored under perfKey and returns the list for id, or an empty list if the
     * key or the id is absent. For example, with {"7":[1,3]} stored, id 7 gives [1,3] and id 8
     * gives [].
     */
    private List<Integer> getSparseIntList(String perfKey, int id) {
        String valuesSelectedJson = sharedPreferences.getString(perfKey, null);

        Map<Integer, List<Integer>> valMap = new Gson().fromJson(valuesSelectedJson, new TypeToken<HashMap<Integer, List<Integer>>>() {}.getType());
        if (valMap == null) {
            valMap = new HashMap<>();
        }

        if (valMap.containsKey(id)) {
            return valMap.get(id);
        }

        return new ArrayList<>();
    }

    /**
     * A read-modify-write of the whole map under perfKey: the map is parsed, or started empty when
     * nothing is stored, then newValues replaces any earlier list for id. Saving [2] for id 9 over
     * {"7":[1,3]} stores {"7":[1,3],"9":[2]}.
     */
    private void saveSparseIntList(String perfKey, int id, List<Integer> newValues) {
        String valuesSelectedJson = sharedPreferences.getString(perfKey, null);

        Map<Integer, List<Integer>> valMap = new Gson().fromJson(valuesSelectedJson, new TypeToken<HashMap<Integer, List<Integer>>>() {}.getType());
        if (valMap == null) {
            valMap = new HashMap<>();
        }
        valMap.put(id, newValues);

        sharedPreferences.edit().putString(perfKey, new Gson().toJson(valMap)).apply();
    }

    /**
     * The team and game line types and subtypes each live under their own key, so each is a
     * separate id-to-list map handled by the two helpers above.
     */
    public List<Integer> getTeamNotificationLineTypes(int teamId) {
        return getSparseIntList(KEY_TEAM_NOTIFICATION_LINE_TYPES, teamId);
    }

    public void setTeamNotificationLineTypes(int teamId, List<Integer> notificationLineTypes) {
        saveSparseIntList(KEY_TEAM_NOTIFICATION_LINE_TYPES, teamId, notificationLineTypes);
    }

    public List<Integer> getTeamNotificationLineSubTypes(int teamId) {
        return getSparseIntList(KEY_TEAM_NOTIFICATION_LINE_SUBTYPES, teamId);
    }

    public void setTeamNotificationLineSubTypes(int teamId, List<Integer> notificationLineSubTypes) {
        saveSparseIntList(KEY_TEAM_NOTIFICATION_LINE_SUBTYPES, teamId, notificationLineSubTypes);
    }

    public List<Integer> getGameNotificationLineTypes(int gameId) {
        return getSparseIntList(KEY_GAME_NOTIFICATION_LINE_TYPES, gameId);
    }

    public void setGameNotificationLineTypes(int gameId, List<Integer> notificationLineTypes) {
        saveSparseIntList(KEY_GAME_NOTIFICATION_LINE_TYPES, gameId, notificationLineTypes);
    }

    public List<Integer> getGameNotificationLineSubTypes(int gameId) {
        return getSparseIntList(KEY_GAME_NOTIFICATION_LINE_SUBTYPES, gameId);
    }

    public void setGameNotificationLineSubTypes(int gameId, List<Integer> notificationLineSubTypes) {
        saveSparseIntList(KEY_GAME_NOTIFICATION_LINE_SUBTYPES, gameId, notificationLineSubTypes);
    }

    // Pre-game reminder times (minutes before the start) of the reminder alert, read by the alert settings
    private static final String KEY_DEFAULT_REMINDER_TIMES = "KEY_DEFAULT_REMINDER_TIMES";
    private static final String KEY_TEAM_NOTIFICATION_REMINDER_TIMES = "KEY_TEAM_NOTIFICATION_REMINDER_TIMES";
    private static final String KEY_GAME_NOTIFICATION_REMINDER_TIMES = "KEY_GAME_NOTIFICATION_REMINDER_TIMES";

    /**
     * Parses a plain JSON list, not a map, and returns an empty list when nothing is stored.
     */
    public List<Integer> getDefaultReminderTimes() {
        String json = sharedPreferences.getString(KEY_DEFAULT_REMINDER_TIMES, null);
        List<Integer> reminderTimes = new Gson().fromJson(json, new TypeToken<List<Integer>>() {}.getType());
        return reminderTimes != null ? reminderTimes : new ArrayList<>();
    }

    /**
     * Goes through getSparseIntList, so a team with no saved times gets an empty list, never null.
     */
    public List<Integer> getTeamNotificationReminderTimes(int teamId) {
        return getSparseIntList(KEY_TEAM_NOTIFICATION_REMINDER_TIMES, teamId);
    }

    /** The game's own reminder times, or null when none were saved for it (callers then take the default ones). */
    public List<Integer> getGameNotificationReminderTimes(int gameId) {
        // Parses the map directly instead of calling getSparseIntList, so it returns null rather
        // than an empty list both when no map is stored and when this game has no entry.
        String json = sharedPreferences.getString(KEY_GAME_NOTIFICATION_REMINDER_TIMES, null);
        Map<Integer, List<Integer>> valMap = new Gson().fromJson(json, new TypeToken<HashMap<Integer, List<Integer>>>() {}.getType());
        return valMap != null ? valMap.get(gameId) : null;
    }

    /**
     * When nothing is stored, builds a placeholder team for each of leagues 1, 2, 4 and 6, each
     * with TeamID 0 and DefaultTeam set. These defaults are not written back; they are only saved
     * once a caller passes the map to setFavoriteTeamsMap.
     */
    public HashMap<Integer, Team> getFavoriteTeamsMap() {
        String savedMap = sharedPreferences.getString(KEY_FAVORITE_TEAMS_MAP, null);

        HashMap<Integer, Team> favoritesMap = gson.fromJson(savedMap, new TypeToken<HashMap<Integer, Team>>() {}.getType());
        if (favoritesMap == null) {
            favoritesMap = new HashMap<>();
            int[] leagues = {1,2,4,6};
            for (int leagueId : leagues) {
                Team team = new Team();
                team.TeamID = 0;
                team.League = leagueId;
                team.TeamName = "favorite players";
                team.DefaultTeam = true;
                favoritesMap.put(leagueId, team);
            }
        }

        return favoritesMap;
    }

    public void setFavoriteTeamsMap(HashMap<Integer, Team> favoritesMap) {
        sharedPreferences.edit().putString(KEY_FAVORITE_TEAMS_MAP, gson.toJson(favoritesMap)).apply();
    }

    /**
     * Starts from getFavoriteTeamsMap, so on the first save the placeholder teams of the other
     * leagues are stored together with the new team.
     */
    public void saveFavoriteTeam(Team team, int leagueId) {
        HashMap<Integer, Team> favoritesMap = getFavoriteTeamsMap();
        favoritesMap.put(leagueId, team);
        setFavoriteTeamsMap(favoritesMap);
    }

    /**
     * Unlike the favorite teams map, this returns null when nothing has been saved, so callers
     * must check for null.
     */
    public HashMap<Integer, List<Team>> getCustomTeamsMap() {
        String savedMap = sharedPreferences.getString(KEY_CUSTOM_TEAMS_MAP, null);
        return gson.fromJson(savedMap, new TypeToken<HashMap<Integer, List<Team>>>() {}.getType());
    }

    public void setCustomTeamsMap(HashMap<Integer, List<Team>> customTeamsMap) {
        sharedPreferences.edit().putString(KEY_CUSTOM_TEAMS_MAP, gson.toJson(customTeamsMap)).apply();
    }

    /**
     * Returns null both when no map is stored and when the game has no saved calendar event id.
     */
    public Long getGameCalendarEvent(int gameId) {
        String savedGames = sharedPreferences.getString(KEY_USER_CALENDAR_GAMES, null);
        HashMap<Integer, Long> userCalendarGames = gson.fromJson(savedGames, new TypeToken<HashMap<Integer, Long>>() {}.getType());

        return userCalendarGames != null ? userCalendarGames.get(gameId) : null;
    }

    /**
     * A non-null id adds or replaces the game's entry, while null removes it. The whole map is
     * written back either way, even when the removal found nothing.
     */
    public void setGameCalendarEvent(int gameId, Long calendarEventId) {
        String savedGames = sharedPreferences.getString(KEY_USER_CALENDAR_GAMES, null);
        HashMap<Integer, Long> userCalendarGames = gson.fromJson(savedGames, new TypeToken<HashMap<Integer, Long>>() {}.getType());

        if (userCalendarGames == null) {
            userCalendarGames = new HashMap<>();
        }

        if (calendarEventId != null) {
            userCalendarGames.put(gameId, calendarEventId);
        }
        else {
            userCalendarGames.remove(gameId);
        }
        savedGames = gson.toJson(userCalendarGames);
        sharedPreferences.edit().putString(KEY_USER_CALENDAR_GAMES, savedGames).apply();
    }

    /**
     * The stored int is looked up through GamesLayoutStyle's fromValue, and the list layout is
     * used whenever that lookup gives null.
     */
    public dalvilin.sports.viewmodels.GamesLayoutStyle getGamesLayoutStyle() {
        int gamesLayoutStyleValue = sharedPreferences.getInt(KEY_GAMES_LAYOUT_STYLE, -1);
        dalvilin.sports.viewmodels.GamesLayoutStyle layoutStyle = GamesLayoutStyle.Companion.fromValue(gamesLayoutStyleValue);
        return layoutStyle == null ? GamesLayoutStyle.GAMES_LAYOUT_LIST : layoutStyle;
    }

    public void setGamesLayoutStyle(dalvilin.sports.viewmodels.GamesLayoutStyle gamesLayoutStyle) {
        // Stores the style's numeric value rather than its name, and the getter reads it back with
        // fromValue.
        sharedPreferences.edit().putInt(KEY_GAMES_LAYOUT_STYLE, gamesLayoutStyle.getValue()).apply();
    }

    private static final String KEY_GAME_PLAYS_SCORING_TYPE = "key_game_plays_scoring_type";
    public int getGamePlaysScoringType() {
        return sharedPreferences.getInt(KEY_GAME_PLAYS_SCORING_TYPE, 0);
    }

    /**
     * Only 0 and 1 are kept; any other value, such as 2 or -1, is stored as 0.
     * setGamePlaysSortType below applies the same clamp.
     */
    public void setGamePlaysScoringType(int scoreType) {
        if (scoreType < 0 || scoreType > 1) {
            scoreType = 0;
        }
        sharedPreferences.edit().putInt(KEY_GAME_PLAYS_SCORING_TYPE, scoreType).apply();
    }

    private static final String KEY_GAME_PLAYS_SORT_TYPE = "key_game_plays_sort_type";
    public int getGamePlaysSortType() {
        return sharedPreferences.getInt(KEY_GAME_PLAYS_SORT_TYPE, 0);
    }

    public void setGamePlaysSortType(int sortType) {
        if (sortType < 0 || sortType > 1) {
            sortType = 0;
        }
        sharedPreferences.edit().putInt(KEY_GAME_PLAYS_SORT_TYPE, sortType).apply();
    }

    /**
     * Returns 0 when no percentage has been stored. The setter writes any int without checking its
     * range.
     */
    public int getNativeAdPct() {
        return sharedPreferences.getInt(KEY_NATIVE_AD_PCT, 0);
    }
    public void setNativeAdPct(int percent) {
        sharedPreferences.edit().putInt(KEY_NATIVE_AD_PCT, percent).apply();
    }

    // Game screen: keep the screen on while a game is open (settings switch, read by GameActivity)
    private static final String KEY_KEEP_SCREEN_ON = "keepScreenOn";

    /**
     * Defaults to false, so the screen is not kept on until the setting is stored as true.
     */
    public boolean getKeepScreenOn() {
        return sharedPreferences.getBoolean(KEY_KEEP_SCREEN_ON, false);
    }

    public void setKeepScreenOn(boolean keepScreenOn) {
        sharedPreferences.edit().putBoolean(KEY_KEEP_SCREEN_ON, keepScreenOn).apply();
    }
}
