/*
 * Persists the app's settings and cached data in the default SharedPreferences through one shared
 * instance obtained from from(Context). Scalar settings map one-to-one onto keys: each getter
 * supplies a default when the key is absent, and each setter writes with apply(). Structured
 * values are stored as JSON strings. Keyed maps (per league, per widget, per tout) are read whole,
 * changed in memory and written back whole on each set call. Conference selection ties three
 * stores together: the per-league conference lists, the per-league or per-widget index, and the
 * lookup methods that resolve an index to a Conference.
 */
package dalvilin.sportsdata.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import dalvilin.sportsdata.data.Conference;
import dalvilin.sportsdata.data.GamesAppwidgetUpdateInterval;
import dalvilin.sportsdata.data.TeamFavorite;
import dalvilin.sportsdata.model.Event;
import dalvilin.sportsdata.model.Game;
import dalvilin.sportsdata.model.League;
import dalvilin.sportsdata.model.TennisMatch;
import dalvilin.sportsdata.utilities.JSONObjectCreator;
import dalvilin.sportsdata.utilities.RuntimeTypeAdapterFactory;

/**
 * Every value lives under one of the string keys below, and those strings are what is saved on the
 * device. Changing a constant's string leaves earlier data under the old key, and the getter then
 * falls back to its default.
 */
public class LocalStorage {
    /**
     * Protected so subclasses can read and write the same preferences and use the same Gson setup;
     * both are assigned once in the constructor and used by every accessor.
     */
    protected final SharedPreferences sharedPreferences;
    protected final Gson gson;

    /**
     * Public, unlike the other keys, so code outside this class can name the same two keys this
     * class reads and writes.
     */
    public static final String KEY_DARK_THEME = "key_dark_theme";
    public static final String KEY_USER_UID = "userUID";
    private static final String KEY_USER_ID = "userID";
    private static final String KEY_TICKETNETWORK_URL = "TICKETNETWORK_URL";
    private static final String KEY_TICKET_NETWORKS_PCT = "TICKET_NETWORKS_PCT";
    private static final String KEY_DEFAULT_GAME_TAB = "defaultGameTab";
    private static final String KEY_DEFAULT_TEAM_TAB = "defaultTeamTab";
    private static final String KEY_DEFAULT_CONFERENCE_TAB = "KEY_DEFAULT_CONFERENCE_TAB";
    private static final String KEY_DEFAULT_PLAYERS_TAB = "DEFAULT_PLAYERS_TAB";
    private static final String KEY_UPDATE_INTERVAL = "updateInterval";
    private static final String KEY_SHOW_PLAYS = "showPlays";
    private static final String KEY_DEFAULT_CONFERENCE_INDEX = "KEY_DEFAULT_CONFERENCE_INDEX";
    private static final String KEY_DEFAULT_CONFERENCE_ID = "KEY_DEFAULT_CONFERENCE_ID";
    private static final String KEY_ALERT_SOUND_TITLE = "alertSoundTitle";
    private static final String KEY_ALERT_SOUND = "alertSound";
    private static final String KEY_ALERT_VIBRATE = "alertVibrate";
    private static final String kDefaultLeadersStatTypes = "kDefaultLeadersStatTypes";
    private static final String kDefaultTeamsLeadersStatTypes = "kDefaultTeamsLeadersStatTypes";
    private static final String KEY_SHOW_PREGAME_AD = "showPreGameAd";
    private static final String KEY_SHOW_BET_BUTTON = "showPlaceBetButton";
    private static final String KEY_SHOW_TICKETS_BUTTON = "SHOW_TICKETS_BUTTON";
    private static final String KEY_GAMETIME_URL = "GAMETIME_URL";
    private static final String KEY_PLACE_BET_URL = "placeBetURL";
    private static final String KEY_GAME_BET_PROMO_PCT = "GAME_BET_PROMO_PCT";
    private static final String KEY_AUTH_USER_UID = "AUTH_USER_ID";
    private static final String KEY_AUTH_USER_TOKEN = "AUTH_TOKEN";
    private static final String KEY_REGID_CACHE_TIME = "regIDCacheTime";
    private static final String KEY_APP_RUN = "appRun";
    private static final String KEY_WIDGET_MESSAGE_SHOWN = "KEY_WIDGET_MESSAGE_SHOWN";
    private static final String KEY_TEAM_DETAILS_MESSAGE_SHOWN = "KEY_TEAM_DETAILS_MESSAGE_SHOWN";
    private static final String KEY_USE_TEAM_LOGOS = "useTeamLogos";
    private static final String KEY_LEAGUE_DATA = "KEY_LEAGUE_DATA";
    private static final String KEY_CONFERENCES_DATA = "KEY_CONFERENCES_DATA";
    private static final String KEY_CONFERENCES = "KEY_CONFERENCES";
    private static final String KEY_TEAM_FAVORITES = "KEY_TEAM_FAVORITES";
    private static final String KEY_TEAM_TRACKED_GAMES = "KEY_TEAM_TRACKED_GAMES";
    private static final String KEY_CUSTOM_TEAM_ID = "KEY_CUSTOM_TEAM_ID";
    private static final String KEY_FAVORITE_PLAYERS_NEWS_ALERTS_ON = "KEY_FAVORITE_PLAYERS_NEWS_ALERTS_ON";
    private static final String KEY_TOUT_PICK_CREDITS = "toutPickCredits";
    private static final String KEY_LAST_INTERSTITIAL_TIME = "LAST_INTERSTITIAL_TIME";
    private static final String KEY_TOUT_PICK_NOTIFICATIONS = "KEY_TOUT_PICK_NOTIFICATIONS";
    private static final String KEY_BET_REGISTRATION_COMPLETED = "BET_REGISTRATION_COMPLETED";
    private static final String KEY_CONTINUED_AS_GUEST = "continued_as_guest";
    private static final String LAST_TIME_CONTINUED_AS_GUEST = "LAST_TIME_CONTINUED_AS_GUEST";
    private static final String IS_PREMIUM = "is_premium";
    private static final String KEY_CONFERENCES_CACHE_TIME = "CONFERENCES_CACHE_TIME";
    private static final String KEY_SELECTED_LEAGUES = "SELECTED_LEAGUES_KEY";
    private static final String KEY_LEAGUES = "KEY_LEAGUES";
    private static final String KEY_LEAGUE_SELECTED_WIDGET = "KEY_LEAGUE_SELECTED_FOR_WIDGET";
    private static final String KEY_GAMES_APPWIDGET_UPDATE = "KEY_GAMES_APPWIDGET_UPDATE";
    private static final String KEY_GAMES_APPWIDGET_DATA = "KEY_GAMES_APPWIDGET_DATA_NEW_2";
    private static final String KEY_GAMES_APPWIDGET_ACTIVE = "KEY_GAMES_APPWIDGET_ACTIVE";
    private static final String KEY_GAME_TAB_COUNT = "gameTabCount";
    private static final String KEY_DEFAULT_CONFERENCE_INDEX_FOR_LEAGUE = "KEY_DEFAULT_CONFERENCE_INDEX_FOR_LEAGUE";
    private static final String KEY_DEFAULT_CONFERENCE_INDEX_FOR_LEAGUE_WIDGET = "KEY_DEFAULT_CONFERENCE_INDEX_FOR_LEAGUE_FOR_WIDGET";
    private static final String KEY_GAMES_COUNT_LAST_UPDATE = "KEY_GAMES_COUNT_LAST_UPDATE";
    private static final String KEY_ODDS_FORMAT = "KEY_ODDS_FORMAT";
    private static final String KEY_APPWIDGET_DATA_TIMESTAMP = "KEY_APPWIDGET_DATA_TIMESTAMP";

    /**
     * The one instance for the process, created lazily by from().
     */
    private static LocalStorage sInstance;
    /**
     * Synchronized so two threads calling at the same time cannot build two instances. Only the
     * first call's Context is used; later arguments are ignored once the instance exists.
     */
    public static synchronized LocalStorage from(Context ctx){
        if(sInstance==null){
            sInstance = new LocalStorage(ctx);
        }
        return sInstance;
    }

    /**
     * Protected, so code outside this package that is not a subclass must obtain the instance
     * through from().
     */
    protected LocalStorage(Context ctx){
        // Uses the app's default preferences file, so these keys share one namespace with any
        // other code that uses the default preferences.
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(ctx);

        // Events are stored polymorphically, tagged by their concrete class name
        RuntimeTypeAdapterFactory<Event> runtimeTypeAdapterFactory = RuntimeTypeAdapterFactory
                .of(Event.class, "type")
                .registerSubtype(Game.class, Game.class.getName())
                .registerSubtype(TennisMatch.class, TennisMatch.class.getName());

        // Only Event-typed values go through the adapter factory, chiefly the per-widget event
        // lists. Because the type labels are class names, renaming or moving Game or TennisMatch
        // would leave previously saved widget events with a label that is no longer registered.
        // Pretty printing only adds whitespace to the stored JSON and does not change what is read
        // back.
        gson = new GsonBuilder()
                .setPrettyPrinting()
                .registerTypeAdapterFactory(runtimeTypeAdapterFactory)
                .create();
    }



    public boolean isDarkTheme(){
        return sharedPreferences.getBoolean(KEY_DARK_THEME, false);
    }

    public void setDarkTheme(boolean value){
        sharedPreferences.edit().putBoolean(KEY_DARK_THEME, value).apply();
    }

    /**
     * -1 marks that no update time has been saved yet.
     */
    public long getGamesCountLastUpdate(){
        return sharedPreferences.getLong(KEY_GAMES_COUNT_LAST_UPDATE, -1);
    }

    public void setGamesCountLastUpdate(long value){
        sharedPreferences.edit().putLong(KEY_GAMES_COUNT_LAST_UPDATE, value).apply();
    }

    /**
     * Tab getters return -1 when nothing is stored, so callers can tell an unset tab from tab 0.
     */
    public int getDefaultGameTab(){
        return sharedPreferences.getInt(KEY_DEFAULT_GAME_TAB, -1);
    }

    public void setDefaultGameTab(int value){
        sharedPreferences.edit().putInt(KEY_DEFAULT_GAME_TAB, value).apply();
    }

    public int getGameTabCount(){
        return sharedPreferences.getInt(KEY_GAME_TAB_COUNT,-1);
    }

    public void setGameTabCount(int value){
        sharedPreferences.edit().putInt(KEY_GAME_TAB_COUNT,value).apply();
    }

    public int getDefaultTeamTab(){
        return sharedPreferences.getInt(KEY_DEFAULT_TEAM_TAB, -1);
    }

    public void setDefaultTeamTab(int value){
        sharedPreferences.edit().putInt(KEY_DEFAULT_TEAM_TAB, value).apply();
    }

    public int getDefaultConferenceTab(){
        return sharedPreferences.getInt(KEY_DEFAULT_CONFERENCE_TAB, -1);
    }

    public void setDefaultConferenceTab(int value){
        sharedPreferences.edit().putInt(KEY_DEFAULT_CONFERENCE_TAB, value).apply();
    }

    public int getDefaultPlayersTab(){
        return sharedPreferences.getInt(KEY_DEFAULT_PLAYERS_TAB, -1);
    }

    public void setDefaultPlayersTab(int value){
        sharedPreferences.edit().putInt(KEY_DEFAULT_PLAYERS_TAB, value).apply();
    }

    public int getUpdateInterval(){
        return sharedPreferences.getInt(KEY_UPDATE_INTERVAL, 0);
    }

    public void setUpdateInterval(int value){
        sharedPreferences.edit().putInt(KEY_UPDATE_INTERVAL, value).apply();
    }

    public boolean isShowPlays(){
        return sharedPreferences.getBoolean(KEY_SHOW_PLAYS, false);
    }

    public void setShowPlays(boolean value){
        sharedPreferences.edit().putBoolean(KEY_SHOW_PLAYS, value).apply();
    }

    /**
     * The index defaults to 0, the first conference. The ID below defaults to Integer.MIN_VALUE
     * instead, so an unset ID stands apart from ordinary IDs such as 0 or -1.
     */
    public int getDefaultConferenceIndex(){
        return sharedPreferences.getInt(KEY_DEFAULT_CONFERENCE_INDEX, 0);
    }

    public void setDefaultConferenceIndex(int value){
        sharedPreferences.edit().putInt(KEY_DEFAULT_CONFERENCE_INDEX, value).apply();
    }

    public int getDefaultConferenceID(){
        return sharedPreferences.getInt(KEY_DEFAULT_CONFERENCE_ID, Integer.MIN_VALUE);
    }

    public void setDefaultConferenceID(int value){
        sharedPreferences.edit().putInt(KEY_DEFAULT_CONFERENCE_ID, value).apply();
    }

    /**
     * Neither alert getter returns null when its key is absent: the title falls back to an empty
     * string and the sound to the literal "default".
     */
    public String getAlertTitle(){
        return sharedPreferences.getString(KEY_ALERT_SOUND_TITLE, "");
    }

    public void setAlertTitle(String value){
        sharedPreferences.edit().putString(KEY_ALERT_SOUND_TITLE, value).apply();
    }

    public String getAlertSound(){
        return sharedPreferences.getString(KEY_ALERT_SOUND, "default");
    }

    public void setAlertSound(String value){
        sharedPreferences.edit().putString(KEY_ALERT_SOUND, value).apply();
    }

    public boolean isAlertVibrate(){
        return sharedPreferences.getBoolean(KEY_ALERT_VIBRATE, false);
    }

    public void setAlertVibrate(boolean value){
        sharedPreferences.edit().putBoolean(KEY_ALERT_VIBRATE, value).apply();
    }

    /**
     * The numeric user ID defaults to 0, while the string UID below defaults to null; each must be
     * checked against its own default.
     */
    public int getUserID(){
        return sharedPreferences.getInt(KEY_USER_ID, 0);
    }

    public void setUserID(int value){
        sharedPreferences.edit().putInt(KEY_USER_ID, value).apply();
    }

    public String getUserUID(){
        return sharedPreferences.getString(KEY_USER_UID, null);
    }

    public void setUserUID(String value){
        sharedPreferences.edit().putString(KEY_USER_UID, value).apply();
    }

    /**
     * The auth user ID defaults to null, but the token below defaults to an empty string, so a
     * missing token is not signalled by null.
     */
    public String getAuthUserId() { return sharedPreferences.getString(KEY_AUTH_USER_UID, null); }

    public void setAuthUserId(String value) { sharedPreferences.edit().putString(KEY_AUTH_USER_UID, value).apply(); }

    public void setAuthToken(String value) {
        sharedPreferences.edit().putString(KEY_AUTH_USER_TOKEN, value).apply();
    }

    public String getAuthToken() {
        return sharedPreferences.getString(KEY_AUTH_USER_TOKEN, "");
    }

    /**
     * Cache times default to 0, so an unset time compares as older than any positive timestamp.
     */
    public long getRegIdCacheTime(){
        return sharedPreferences.getLong(KEY_REGID_CACHE_TIME, 0);
    }

    public void setRegIdCacheTime(long value){
        sharedPreferences.edit().putLong(KEY_REGID_CACHE_TIME, value).apply();
    }

    public long getConferencesCacheTime(){
        return sharedPreferences.getLong(KEY_CONFERENCES_CACHE_TIME, 0);
    }

    public void setConferencesCacheTime(long value){
        sharedPreferences.edit().putLong(KEY_CONFERENCES_CACHE_TIME, value).apply();
    }

    /**
     * The flag is inverted. The key starts absent and isFirstRun() then reports true;
     * setFirstRun() stores false to mark that the first run is over. Nothing in this class sets
     * the key back to true.
     */
    public void setFirstRun() {
        sharedPreferences.edit().putBoolean(KEY_APP_RUN, false).apply();
    }

    public boolean isFirstRun() {
        return sharedPreferences.getBoolean(KEY_APP_RUN, true);
    }

    /**
     * One-shot flags: the setter takes no argument and only ever stores true, so once set these
     * stay true.
     */
    public void setWidgetMessageShown(){
        sharedPreferences.edit().putBoolean(KEY_WIDGET_MESSAGE_SHOWN, true).apply();
    }

    public boolean getWidgetMessageShown(){
        return sharedPreferences.getBoolean(KEY_WIDGET_MESSAGE_SHOWN, false);
    }

    public void setTeamDetailsMessageShown(){
        sharedPreferences.edit().putBoolean(KEY_TEAM_DETAILS_MESSAGE_SHOWN, true).apply();
    }

    public boolean getTeamDetailsMessageShown(){
        return sharedPreferences.getBoolean(KEY_TEAM_DETAILS_MESSAGE_SHOWN, false);
    }


    public int getToutPicksCredit(){
        return sharedPreferences.getInt(KEY_TOUT_PICK_CREDITS, 0);
    }

    public void setToutPicksCredit(int count){
        sharedPreferences.edit().putInt(KEY_TOUT_PICK_CREDITS, count).apply();
    }

    /**
     * The stat types for all leagues are kept as one JSON map from league ID to type. When the key
     * is absent, getString returns null and Gson turns that into a null map, so null is returned.
     * A league with no entry also yields null, so callers must handle a null Integer.
     */
    public Integer getDefaultLeadersStatType(int value){
        String json = sharedPreferences.getString(kDefaultLeadersStatTypes, null);
        HashMap<Integer, Integer> types = gson.fromJson(json, new TypeToken<HashMap<Integer, Integer>>(){}.getType());
        return types!=null ? types.get(value) : null;
    }

    /**
     * Read-modify-write of the whole map: parse, put, serialize, store. Example: with {3:7}
     * stored, calling (5, 2) saves {3:7, 5:2}; calling (3, 9) then replaces 7 with 9, because map
     * keys are unique.
     */
    public void setDefaultLeadersStatType(int leagueID, int type){
        String json = sharedPreferences.getString(kDefaultLeadersStatTypes, null);
        HashMap<Integer, Integer> types = gson.fromJson(json, new TypeToken<HashMap<Integer, Integer>>(){}.getType());

        // No stored map yet, so start from an empty one rather than dereference null.
        if(types==null){
            types = new HashMap<>();
        }

        types.put(leagueID, type);
        String newValue = gson.toJson(types);

        sharedPreferences.edit().putString(kDefaultLeadersStatTypes, newValue).apply();
    }

    /**
     * Same scheme as getDefaultLeadersStatType but under its own key, so the two maps never
     * overwrite each other.
     */
    public Integer getDefaultTeamsLeadersStatType(int value){
        String json = sharedPreferences.getString(kDefaultTeamsLeadersStatTypes, null);
        HashMap<Integer, Integer> types = gson.fromJson(json, new TypeToken<HashMap<Integer, Integer>>(){}.getType());
        return types!=null ? types.get(value) : null;
    }

    /**
     * Mirrors setDefaultLeadersStatType for the team leaders map, including the empty-map start
     * when nothing is stored.
     */
    public void setDefaultTeamsLeadersStatType(int leagueID, int type){
        String json = sharedPreferences.getString(kDefaultTeamsLeadersStatTypes, null);
        HashMap<Integer, Integer> types = gson.fromJson(json, new TypeToken<HashMap<Integer, Integer>>(){}.getType());

        if(types==null){
            types = new HashMap<>();
        }

        types.put(leagueID, type);
        String newValue = gson.toJson(types);

        sharedPreferences.edit().putString(kDefaultTeamsLeadersStatTypes, newValue).apply();
    }

    public boolean isShowPreGameAd(){
        return sharedPreferences.getBoolean(KEY_SHOW_PREGAME_AD, false);
    }

    public void setShowPreGameAd(boolean value){
        sharedPreferences.edit().putBoolean(KEY_SHOW_PREGAME_AD, value).apply();
    }

    public boolean isShowBetButton(){
        return sharedPreferences.getBoolean(KEY_SHOW_BET_BUTTON, false);
    }

    public void setShowBetButton(boolean value){
        sharedPreferences.edit().putBoolean(KEY_SHOW_BET_BUTTON, value).apply();
    }

    public String getPlaceBetURL(){
        return sharedPreferences.getString(KEY_PLACE_BET_URL, null);
    }

    public void setPlaceBetURL(String value){
        sharedPreferences.edit().putString(KEY_PLACE_BET_URL, value).apply();
    }

    public boolean isShowTicketsButton(){
        return sharedPreferences.getBoolean(KEY_SHOW_TICKETS_BUTTON, false);
    }

    public void setShowTicketsButton(boolean value){
        sharedPreferences.edit().putBoolean(KEY_SHOW_TICKETS_BUTTON, value).apply();
    }

    public String getGametimeURL(){
        return sharedPreferences.getString(KEY_GAMETIME_URL, null);
    }

    public void setGametimeURL(String value){
        sharedPreferences.edit().putString(KEY_GAMETIME_URL, value).apply();
    }

    public String getTicketNetworkURL(){
        return sharedPreferences.getString(KEY_TICKETNETWORK_URL, null);
    }

    public void setTicketNetworkURL(String value){
        sharedPreferences.edit().putString(KEY_TICKETNETWORK_URL, value).apply();
    }

    public String getTicketNetworksPct(){
        return sharedPreferences.getString(KEY_TICKET_NETWORKS_PCT, null);
    }

    public void setTicketNetworksPct(String value){
        sharedPreferences.edit().putString(KEY_TICKET_NETWORKS_PCT, value).apply();
    }

    /**
     * Stored as an int, unlike the ticket percentage above, which is kept as a string.
     */
    public int getGameBetPromoPct(){
        return sharedPreferences.getInt(KEY_GAME_BET_PROMO_PCT, 0);
    }

    public void setGameBetPromoPct(int value){
        sharedPreferences.edit().putInt(KEY_GAME_BET_PROMO_PCT, value).apply();
    }

    public boolean isUseTeamLogos(){
        return sharedPreferences.getBoolean(KEY_USE_TEAM_LOGOS, false);
    }

    public void setUseTeamLogos(boolean value){
        sharedPreferences.edit().putBoolean(KEY_USE_TEAM_LOGOS, value).apply();
    }

    /**
     * JSONObjectCreator is called only when something is stored; an absent key returns null
     * without parsing.
     */
    public League getLastLeague(){
        String json = sharedPreferences.getString(KEY_LEAGUE_DATA, null);

        League league = null;

        if(json!=null){
            league = JSONObjectCreator.createObject(json, League.class);
        }

        return league;
    }

    /**
     * Stores whatever JSON JSONObjectCreator.createJson produces for the league; getLastLeague
     * reads it back with the matching createObject.
     */
    public void setLastLeague(League value){
        String json = JSONObjectCreator.createJson(value);
        sharedPreferences.edit().putString(KEY_LEAGUE_DATA, json).apply();
    }

    /**
     * The stored string, which is null when the key is absent, goes straight to JSONObjectCreator
     * with the list type; the result for null depends on that helper.
     */
    public List<Conference> getConferences(){
        String json = sharedPreferences.getString(KEY_CONFERENCES_DATA, null);
        Type collectionType = new TypeToken<List<Conference>>(){}.getType();
        return JSONObjectCreator.createObjectCollection(json, collectionType);
    }

    public void setConferences(List<Conference> value){
        String json = JSONObjectCreator.createJson(value);
        sharedPreferences.edit().putString(KEY_CONFERENCES_DATA, json).apply();
    }

    public List<TeamFavorite> getTeamFavorites(){
        String json = sharedPreferences.getString(KEY_TEAM_FAVORITES, null);
        Type collectionType = new TypeToken<List<TeamFavorite>>(){}.getType();
        return JSONObjectCreator.createObjectCollection(json, collectionType);
    }

    public void setTeamFavorites(List<TeamFavorite> value){
        String json = JSONObjectCreator.createJson(value);
        sharedPreferences.edit().putString(KEY_TEAM_FAVORITES, json).apply();
    }

    /**
     * Tracked games are kept as a JSON list of integer IDs under their own key.
     */
    public List<Integer> getTeamTrackedGames(){
        String json = sharedPreferences.getString(KEY_TEAM_TRACKED_GAMES, null);
        Type collectionType = new TypeToken<List<Integer>>(){}.getType();
        return JSONObjectCreator.createObjectCollection(json, collectionType);
    }

    public void setTeamTrackedGames(List<Integer> value){
        String json = JSONObjectCreator.createJson(value);
        sharedPreferences.edit().putString(KEY_TEAM_TRACKED_GAMES, json).apply();
    }

    /**
     * -1 means no custom team has been saved.
     */
    public int getCustomTeamId(){
        return sharedPreferences.getInt(KEY_CUSTOM_TEAM_ID, -1);
    }

    public void setCustomTeamId(int value){
        sharedPreferences.edit().putInt(KEY_CUSTOM_TEAM_ID, value).apply();
    }

    public boolean getFavoritePlayersNewsAlertsOn(){
        return sharedPreferences.getBoolean(KEY_FAVORITE_PLAYERS_NEWS_ALERTS_ON, false);
    }

    public void setFavoritePlayersNewsAlertsOn(boolean value){
        sharedPreferences.edit().putBoolean(KEY_FAVORITE_PLAYERS_NEWS_ALERTS_ON, value).apply();
    }


    /**
     * 0 when no interstitial time has been saved.
     */
    public long getLastInterstitialTime(){
        return sharedPreferences.getLong(KEY_LAST_INTERSTITIAL_TIME, 0);
    }

    public void setLastInterstitialTime(long value){
        sharedPreferences.edit().putLong(KEY_LAST_INTERSTITIAL_TIME, value).apply();
    }

    public boolean getBetRegistrationCompleted(){
        return sharedPreferences.getBoolean(KEY_BET_REGISTRATION_COMPLETED, false);
    }

    public void setBetRegistrationCompleted(boolean value){
        sharedPreferences.edit().putBoolean(KEY_BET_REGISTRATION_COMPLETED, value).apply();
    }

    public void setContinuedAsGuest(boolean continuedAsGuest){
        sharedPreferences.edit().putBoolean(KEY_CONTINUED_AS_GUEST, continuedAsGuest).apply();
    }

    /**
     * The guest flag and its time are stored under separate keys, so setting one does not update
     * the other.
     */
    public boolean continuedAsGuest(){
        return sharedPreferences.getBoolean(KEY_CONTINUED_AS_GUEST, false);
    }

    public long getLastTimeContinuedAsGuest(){
        return sharedPreferences.getLong(LAST_TIME_CONTINUED_AS_GUEST, 0);
    }

    public void setLastTimeContinuedAsGuest(long value){
        sharedPreferences.edit().putLong(LAST_TIME_CONTINUED_AS_GUEST, value).apply();
    }

    public boolean isPremium(){
        return sharedPreferences.getBoolean(IS_PREMIUM, false);
    }

    public void setPremium(boolean value){
        sharedPreferences.edit().putBoolean(IS_PREMIUM, value).apply();
    }

    /**
     * Reads with this class's gson, while setLeagues writes with JSONObjectCreator, so both must
     * agree on the JSON shape of a League list. An absent key gives null.
     */
    public List<League> getLeagues(){
        String json = sharedPreferences.getString(KEY_LEAGUES, null);
        Type collectionType = new TypeToken<List<League>>(){}.getType();
        return gson.fromJson(json, collectionType);
    }
    public void setLeagues(List<League> value){
        String json = JSONObjectCreator.createJson(value);
        sharedPreferences.edit().putString(KEY_LEAGUES, json).apply();
    }

    /**
     * Returns null, not an empty list, when nothing has been saved. The ArrayList type token makes
     * Gson build an ArrayList, matching the declared return type.
     */
    public ArrayList<Integer> getSelectedLeagues(){
        String json = sharedPreferences.getString(KEY_SELECTED_LEAGUES, null);
        Type collectionType = new TypeToken<ArrayList<Integer>>(){}.getType();
        return gson.fromJson(json, collectionType);
    }
    /**
     * Accepts any List; it is stored as a JSON array and read back as an ArrayList.
     */
    public void setSelectedLeagues(List<Integer> value){
        String json = gson.toJson(value);
        sharedPreferences.edit().putString(KEY_SELECTED_LEAGUES, json).apply();
    }

    /**
     * An absent key defaults to an empty string, which Gson parses to a null map, so the result
     * falls through to 0. Example: with {7:2} stored, widget 7 returns 2, while widget 8 has no
     * entry and returns 0.
     */
    public int getActiveLeagueForWidget(int appWidgetID){
        String json = sharedPreferences.getString(KEY_LEAGUE_SELECTED_WIDGET, "");
        HashMap<Integer,Integer> map = gson.fromJson(json, new TypeToken<HashMap<Integer,Integer>>(){}.getType());

        Integer selectedLeague = map!=null ? map.get(appWidgetID) : null;

        return selectedLeague!=null ? selectedLeague : 0;
    }

    /**
     * Each widget's league choice is one entry in a shared map; this call rewrites the whole map
     * with only this widget's entry changed.
     */
    public void setActiveLeagueForWidget(int appWidgetID, int value){
        String json = sharedPreferences.getString(KEY_LEAGUE_SELECTED_WIDGET, "");
        HashMap<Integer,Integer> map = gson.fromJson(json, new TypeToken<HashMap<Integer,Integer>>(){}.getType());

        if(map==null){
            map = new HashMap<>();
        }

        map.put(appWidgetID, value);

        String newValue = gson.toJson(map);
        sharedPreferences.edit().putString(KEY_LEAGUE_SELECTED_WIDGET, newValue).apply();
    }

    /**
     * The stored int is an enum ordinal used as an index into values(), and the default 1 selects
     * the second constant. Reordering or removing constants changes what saved ordinals mean. An
     * ordinal at or past values().length throws ArrayIndexOutOfBoundsException.
     */
    public GamesAppwidgetUpdateInterval getDefaultGamesAppwidgetUpdateInterval(){
        int value = sharedPreferences.getInt(KEY_GAMES_APPWIDGET_UPDATE, 1);
        return GamesAppwidgetUpdateInterval.values()[value];
    }

    /**
     * Saves ordinal() so the value round-trips through values() in the getter.
     */
    public void setDefaultGamesAppwidgetUpdateInterval(GamesAppwidgetUpdateInterval value){
        sharedPreferences.edit().putInt(KEY_GAMES_APPWIDGET_UPDATE, value.ordinal()).apply();
    }

    /**
     * The default "{}" parses to an empty map, so an unknown widget returns null. Decoding each
     * list element as Event goes through the adapter factory from the constructor, which uses the
     * stored type label to rebuild it as a Game or a TennisMatch.
     */
    public List<? extends Event> getActiveEventsForWidget(int appWidgetID){
        String json = sharedPreferences.getString(KEY_GAMES_APPWIDGET_DATA, "{}");
        HashMap<Integer,List<? extends Event>> map = gson.fromJson(json, new TypeToken<HashMap<Integer,List<? extends Event>>>(){}.getType());
        return map!=null ? map.get(appWidgetID) : null;
    }

    /**
     * A null list deletes the widget's entry rather than storing null, which keeps removed widgets
     * out of the saved map. Any other list, even an empty one, is stored.
     */
    public void setActiveEventsForWidget(int appWidgetID, List<? extends Event> value){
        String json = sharedPreferences.getString(KEY_GAMES_APPWIDGET_DATA, "{}");
        HashMap<Integer,List<? extends Event>> map = gson.fromJson(json, new TypeToken<HashMap<Integer,List<? extends Event>>>(){}.getType());

        if(map==null){
            map = new HashMap<>();
        }

        if(value==null){
            map.remove(appWidgetID);
        }else{
            map.put(appWidgetID, value);
        }

        // Serialization also passes through the adapter factory, which writes the type label for
        // each event so the getter can restore the subclass.
        String newValue = gson.toJson(map);
        sharedPreferences.edit().putString(KEY_GAMES_APPWIDGET_DATA, newValue).apply();
    }

    /**
     * One flag for the games widget as a whole, not kept per appWidgetID.
     */
    public boolean isGamesAppWidgetActive(){
        return sharedPreferences.getBoolean(KEY_GAMES_APPWIDGET_ACTIVE, false);
    }

    public void setGamesAppWidgetActive(boolean value){
        sharedPreferences.edit().putBoolean(KEY_GAMES_APPWIDGET_ACTIVE, value).apply();
    }

    /*
        Default Conference
     */

    public HashMap<Integer, Integer> getDefaultConferenceIndexForLeague(){
        // Returns the whole league-to-index map. With the key absent, the empty-string default
        // parses to null, so callers get null rather than an empty map. It shares its key with the
        // int-argument overload below, so both see the same data.
        String json = sharedPreferences.getString(KEY_DEFAULT_CONFERENCE_INDEX_FOR_LEAGUE, "");
        return gson.fromJson(json, new TypeToken<HashMap<Integer,Integer>>(){}.getType());
    }

    /**
     * Replaces the entire map, discarding entries for any league not present in value.
     */
    public void setDefaultConferenceIndexForLeague(HashMap<Integer, Integer> value){
        String newValue = gson.toJson(value);
        sharedPreferences.edit().putString(KEY_DEFAULT_CONFERENCE_INDEX_FOR_LEAGUE, newValue).apply();
    }

    /**
     * All leagues' conference lists live in one JSON map under KEY_CONFERENCES. This pair reads or
     * replaces that map whole, while the per-league methods below change one entry.
     */
    public HashMap<Integer, List<Conference>> getConferencesForLeagues(){
        String json = sharedPreferences.getString(KEY_CONFERENCES, null);
        return gson.fromJson(json, new TypeToken<HashMap<Integer,List<Conference>>>(){}.getType());
    }

    public void setConferencesForLeagues(HashMap<Integer, List<Conference>> value){
        String newValue = gson.toJson(value);
        sharedPreferences.edit().putString(KEY_CONFERENCES, newValue).apply();
    }


    /**
     * Returns the list as stored, including conferences with IDs -1 and -2. Returns null when the
     * map or the league's entry is missing.
     */
    public List<Conference> getConferencesForLeague(int leagueID){
        String json = sharedPreferences.getString(KEY_CONFERENCES, null);
        HashMap<Integer, List<Conference>> conferences = gson.fromJson(json, new TypeToken<HashMap<Integer,List<Conference>>>(){}.getType());
        return conferences!=null ? conferences.get(leagueID) : null;
    }

    /**
     * Unlike getConferencesForLeague, this never returns null: a missing map or league yields an
     * empty list.
     */
    public List<Conference> getConferencesForLeagueWidget(int leagueID){
        String json = sharedPreferences.getString(KEY_CONFERENCES, null);
        HashMap<Integer, List<Conference>> conferences = gson.fromJson(json, new TypeToken<HashMap<Integer,List<Conference>>>(){}.getType());

        List<Conference> conferencesForWidget = new ArrayList<>();

        if(conferences!=null){
            List<Conference> leagueConferences = conferences.get(leagueID);
            if(leagueConferences!=null && leagueConferences.size()>0){
                // conferences with IDs -1 and -2 are left out of the widget
                for (Conference c: leagueConferences){
                    // Example: stored IDs [-1, -2, 4, -3] become [4, -3]; only -1 and -2 fail both
                    // conditions.
                    if(c.ConferenceID>=0 || c.ConferenceID<=-3){
                        conferencesForWidget.add(c);
                    }
                }
            }
        }

        // Positions shift after filtering, so a widget's saved index refers to this filtered list,
        // not to the stored one.
        return conferencesForWidget;
    }

    /**
     * Passing null removes the league from the map, while an empty list is stored as an empty
     * list.
     */
    public void setConferencesForLeague(int leagueID, List<Conference> conferencesForLeague){
        String json = sharedPreferences.getString(KEY_CONFERENCES, null);
        HashMap<Integer, List<Conference>> conferences = gson.fromJson(json, new TypeToken<HashMap<Integer,List<Conference>>>(){}.getType());


        if(conferences==null){
            conferences = new HashMap<>();
        }

        if(conferencesForLeague==null){
            conferences.remove(leagueID);
        }else{
            conferences.put(leagueID, conferencesForLeague);
        }

        String newValue = gson.toJson(conferences);
        sharedPreferences.edit().putString(KEY_CONFERENCES, newValue).apply();
    }

    /**
     * A missing map or league entry yields index 0, the first conference.
     */
    public int getDefaultConferenceIndexForLeague(int leagueID){
        String json = sharedPreferences.getString(KEY_DEFAULT_CONFERENCE_INDEX_FOR_LEAGUE, null);
        HashMap<Integer, Integer> values = gson.fromJson(json, new TypeToken<HashMap<Integer,Integer>>(){}.getType());
        Integer index = values!=null ? values.get(leagueID) : null;
        return index!=null ? index : 0;
    }

    /**
     * A null index clears only this league's entry; other leagues' indexes are kept.
     */
    public void setDefaultConferenceIndexForLeague(int leagueID, Integer index){
        String json = sharedPreferences.getString(KEY_DEFAULT_CONFERENCE_INDEX_FOR_LEAGUE, null);
        HashMap<Integer, Integer> values = gson.fromJson(json, new TypeToken<HashMap<Integer,Integer>>(){}.getType());

        if(values==null){
            values = new HashMap<>();
        }

        if(index!=null){
            values.put(leagueID, index);
        }else{
            values.remove(leagueID);
        }

        String newValue = gson.toJson(values);
        sharedPreferences.edit().putString(KEY_DEFAULT_CONFERENCE_INDEX_FOR_LEAGUE, newValue).apply();
    }

    /**
     * Two-level lookup, first by widget ID and then by league ID, and either level missing gives
     * 0. Example: with {12:{3:1}} stored, (12, 3) returns 1, while (12, 4) and (13, 3) return 0.
     */
    public int getDefaultConferenceIndexForLeagueWidget(int appWidgetId, int leagueID){
        String json = sharedPreferences.getString(KEY_DEFAULT_CONFERENCE_INDEX_FOR_LEAGUE_WIDGET, null);
        HashMap<Integer, HashMap<Integer,Integer>> values =
                gson.fromJson(json, new TypeToken<HashMap<Integer, HashMap<Integer,Integer>>>(){}.getType());

        HashMap<Integer,Integer> widgetValues = values!=null ? values.get(appWidgetId) : null;
        Integer index = widgetValues!=null ? widgetValues.get(leagueID) : null;

        return index!=null ? index : 0;
    }

    /**
     * Read-modify-write of the nested map. The inner map for the widget is created when absent, so
     * the first index saved for a widget starts its own entry.
     */
    public void setDefaultConferenceIndexForLeagueWidget(int appWidgetId, int leagueID, Integer index){
        String json = sharedPreferences.getString(KEY_DEFAULT_CONFERENCE_INDEX_FOR_LEAGUE_WIDGET, null);
        HashMap<Integer, HashMap<Integer,Integer>> values =
                gson.fromJson(json, new TypeToken<HashMap<Integer, HashMap<Integer,Integer>>>(){}.getType());

        if(values==null){
            values = new HashMap<>();
        }

        HashMap<Integer,Integer> widgetValues = values.get(appWidgetId);

        if(widgetValues==null){
            widgetValues = new HashMap<>();
        }

        // Putting the inner map back matters when it was newly created above; for an existing
        // entry it is the same object already in the outer map.
        if(index!=null){
            widgetValues.put(leagueID, index);
            values.put(appWidgetId, widgetValues);
        }else{
            // A null index drops the whole widget entry, clearing its index for every league, not
            // only leagueID.
            values.remove(appWidgetId);
        }

        String newValue = gson.toJson(values);
        sharedPreferences.edit().putString(KEY_DEFAULT_CONFERENCE_INDEX_FOR_LEAGUE_WIDGET, newValue).apply();
    }

    /**
     * Resolves the saved index against the stored, unfiltered list. Example: index 2 with a
     * three-element list returns the third conference; index 3, a negative index or no list
     * returns null.
     */
    public Conference getSelectedConferenceForLeague(int leagueID){
        int index = this.getDefaultConferenceIndexForLeague(leagueID);
        List<Conference> conferences = this.getConferencesForLeague(leagueID);
        return conferences!=null && index >= 0 && index < conferences.size() ? conferences.get(index) : null;
    }

    /**
     * Uses the filtered widget list, so the same index can pick a different conference than
     * getSelectedConferenceForLeague. Example: with stored IDs [-1, 5, 7] and index 1, the league
     * lookup returns 5 while this returns 7.
     */
    public Conference getSelectedConferenceForLeagueWidget(int appWidgetId, int leagueID){
        int index = this.getDefaultConferenceIndexForLeagueWidget(appWidgetId, leagueID);
        List<Conference> conferences = this.getConferencesForLeagueWidget(leagueID);
        return conferences!=null && index >= 0 && index < conferences.size() ? conferences.get(index) : null;
    }

    /*
        Odds format
     */

    public int getOddsFormat(){
        // Defaults to 1 when unset.
        return sharedPreferences.getInt(KEY_ODDS_FORMAT, 1);
    }

    public void setOddsFormat(int value){
        sharedPreferences.edit().putInt(KEY_ODDS_FORMAT, value).apply();
    }

    /*
        Last update time for widget
     */

    public long getTimestampForWidgetData(int widgetId){
        // Per-widget timestamps share one map; -1 is returned when the widget has none or nothing
        // is stored.
        String json = sharedPreferences.getString(KEY_APPWIDGET_DATA_TIMESTAMP, null);
        HashMap<Integer, Long> values =
                gson.fromJson(json, new TypeToken<HashMap<Integer, Long>>(){}.getType());

        Long timestamp = values!=null ? values.get(widgetId) : null;

        return timestamp!=null ? timestamp : -1;
    }

    /**
     * A null value removes the widget's timestamp, after which the getter reports -1.
     */
    public void setTimestampForWidgetData(int widgetId, Long value) {
        String json = sharedPreferences.getString(KEY_APPWIDGET_DATA_TIMESTAMP, null);
        HashMap<Integer, Long> values =
                gson.fromJson(json, new TypeToken<HashMap<Integer, Long>>(){}.getType());

        if(values==null){
            values = new HashMap<>();
        }

        if(value==null){
            values.remove(widgetId);
        }else{
            values.put(widgetId, value);
        }

        String newValue = gson.toJson(values);
        sharedPreferences.edit().putString(KEY_APPWIDGET_DATA_TIMESTAMP, newValue).apply();
    }

    /**
     * Never returns null: a missing map or tout yields a fresh empty ArrayList. Changes to that
     * list are saved only if it is passed back to the setter.
     */
    public List<Integer> getPickNotificationsForTout(int toutId) {
        String json = sharedPreferences.getString(KEY_TOUT_PICK_NOTIFICATIONS, null);
        HashMap<Integer, List<Integer>> values = gson.fromJson(json, new TypeToken<HashMap<Integer, List<Integer>>>(){}.getType());
        List<Integer> toutPickTypes = null !=values ? values.get(toutId) : null;
        return toutPickTypes!=null ? toutPickTypes : new ArrayList<Integer>();
    }

    public void setPickNotificationsForTout(int toutId, List<Integer> toutPickTypes) {
        String json = sharedPreferences.getString(KEY_TOUT_PICK_NOTIFICATIONS, null);
        HashMap<Integer, List<Integer>> values = gson.fromJson(json, new TypeToken<HashMap<Integer, List<Integer>>>(){}.getType());

        if (null == values) {
            values = new HashMap<>();
        }

        // A null or empty list deletes the tout's entry, so the map never holds an empty list, and
        // the getter's empty-list fallback covers both cases.
        if (null != toutPickTypes && toutPickTypes.size() > 0) {
            values.put(toutId, toutPickTypes);
        } else {
            values.remove(toutId);
        }

        String newValue = gson.toJson(values);
        sharedPreferences.edit().putString(KEY_TOUT_PICK_NOTIFICATIONS, newValue).apply();
    }

}
