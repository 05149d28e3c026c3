/*
 * Foreground service that loads sport events for one home-screen widget and stores them per widget
 * id in LocalStorage for the subclass to render. A start command promotes it to the foreground,
 * resolves the widget id, and either fetches the league data first or handles the intent action
 * directly. League fetches then call getEvents(false), while refresh and update actions call
 * getEvents(true). The game and tennis request handlers order the results, store them and call
 * updateAppWidget. Every failure path clears the stored events and stops the service. The widget
 * id and the in-flight requests are fields, shared between the start command and the asynchronous
 * callbacks.
 */
package dalvilin.sportslib.appwidget;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import dalvilin.sportsdata.data.TeamFavorite;
import dalvilin.sportsdata.model.CombatMatch;
import dalvilin.sportsdata.model.Event;
import dalvilin.sportsdata.model.Game;
import dalvilin.sportsdata.model.League;
import dalvilin.sportsdata.model.TennisMatch;
import dalvilin.sportsdata.network.RestClient;
import dalvilin.sportsdata.network.services.LeagueService;
import dalvilin.sportsdata.storage.LocalStorage;
import dalvilin.sportsdata.utilities.Functions;
import dalvilin.sportslib.R;
import dalvilin.sportslib.SportsLibraryApplication;
import dalvilin.sportslib.utils.ApplicationUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class SportsAppWidgetService extends Service {
    /**
     * Intent actions shared with the widget provider and subclasses. Of these, handleIntent acts
     * only on the event-click, refresh and update actions.
     */
    public static final String INTENT_ACTION_ONCLICK_REFRESH = "dalvilin.sports.intent.action.onclick.refresh";
    public static final String INTENT_ACTION_SHOW_LEAGUES = "dalvilin.sports.intent.action.show.leagues";
    public static final String INTENT_ACTION_ONCLICK_LEAGUE = "dalvilin.sports.intent.action.onclick.league";
    public static final String INTENT_ACTION_ONCLICK_LINE_SUBTYPE = "dalvilin.sports.intent.action.onclick.line_subtype";
    public static final String INTENT_ACTION_UPDATE = "dalvilin.sports.intent.action.update";
    public static final String INTENT_ACTION_ONCLICK_EVENT = "dalvilin.sports.intent.action.onclick.event";
    public static final String INTENT_ACTION_SHOW_LINESUBTYPES = "dalvilin.sports.intent.action.show.linesubtypes";

    protected static final int DAY_WEEK_OFFSET = 0;

    /**
     * Called with null after events are stored, or with the server's Display-Message header when
     * the response body was empty.
     */
    protected abstract void updateAppWidget(String message);

    protected abstract void showProgressBar();

    protected abstract void handleLeaguesResponse(List<League> leagues);

    protected abstract void getEvents(boolean useCache);

    /**
     * Overwritten by each start command and read again whenever a callback runs.
     */
    protected int appWidgetId = 0;
    protected LocalStorage localStorage;
    private Call<List<League>> leaguesRequest;
    private Call<League> leagueRequest;

    private LeagueService leagueService;

    @Override
    public void onCreate() {
        super.onCreate();

        localStorage = LocalStorage.from(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The builder on O and later needs a channel id, which createChannelId registers
            // before returning it.
            startForeground(1, new Notification.Builder(this, createChannelId())
                    .setContentTitle(getString(R.string.app_name))
                    .setContentText(getString(R.string.widget_updating_widget_events))
                    .setSmallIcon(R.drawable.ic_app_image)
                    .setAutoCancel(true)
                    .build());
        } else {
            startForeground(1, new NotificationCompat.Builder(this)
                    .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                    .setContentTitle(getString(R.string.app_name))
                    .setContentText(getString(R.string.widget_updating_widget_events))
                    .setSmallIcon(R.drawable.ic_app_image)
                    .setAutoCancel(true)
                    .build());
        }

        // A single widget id extra takes precedence. Otherwise the first id in the id array is
        // used, and if neither is present the id stays INVALID and nothing is fetched.
        if ((appWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID)) == AppWidgetManager.INVALID_APPWIDGET_ID) {
            int[] widgetIds = intent.getIntArrayExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS);

            if (widgetIds != null && widgetIds.length > 0)
                appWidgetId = widgetIds[0];
        }

        if (appWidgetId != AppWidgetManager.INVALID_APPWIDGET_ID) {
            // Without a league, the league data is fetched first and events are then loaded
            // without cache. In that path the intent's action, such as an event click, is not
            // handled.
            if (SportsLibraryApplication.getLeague() == null) {
                if (ApplicationUtils.isAllSportsApp())
                    getLeagues();
                else
                    getLeague();
            } else {
                handleIntent(intent);
            }
        }

        // START_NOT_STICKY keeps the system from restarting the service after it is killed unless
        // new start intents are pending.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Cancelled calls reach onFailure with isCanceled true, which skips handleErrorResponse.
        if (leaguesRequest != null)
            leaguesRequest.cancel();

        if (leagueRequest != null)
            leagueRequest.cancel();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    private String createChannelId() {
        String name = getString(R.string.app_name);
        // IMPORTANCE_NONE keeps the foreground notification from alerting. Re-registering the same
        // channel id on each start is allowed by NotificationManager.
        NotificationChannel mChannel = new NotificationChannel("sports", name, NotificationManager.IMPORTANCE_NONE);
        mChannel.setLightColor(Color.BLUE);
        mChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);

        NotificationManager notifManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        if (notifManager != null) {
            notifManager.createNotificationChannel(mChannel);
        }

        return "sports";
    }

    private void getLeagues() {
        // The Retrofit service is created once and reused. When it already exists, any previous
        // leagues request is cancelled first.
        if (leagueService == null)
            leagueService = RestClient.getRetrofit(this).create(LeagueService.class);
        else if (leaguesRequest != null)
            leaguesRequest.cancel();

        showProgressBar();

        leaguesRequest = leagueService.getLeagues(
                Functions.getMetaStringValue(this, "appID"),
                ApplicationUtils.getAppVersion(this),
                ApplicationUtils.getAppBuild(this));
        leaguesRequest.enqueue(new Callback<List<League>>() {
            @Override
            public void onResponse(Call call, Response response) {
                if (response.isSuccessful() && response.body() != null) {
                    handleLeaguesResponse((List<League>) response.body());
                    // The subclass handles the list before events are fetched, with false so the
                    // cache is bypassed.
                    getEvents(false);
                } else
                    handleErrorResponse();
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                if (!call.isCanceled())
                    handleErrorResponse();
            }
        });
    }

    private void getLeague() {
        if (leagueService == null)
            leagueService = RestClient.getRetrofit(this).create(LeagueService.class);
        else if (leagueRequest != null)
            leagueRequest.cancel();

        showProgressBar();

        // The league id comes from the "leagueID" metadata value. setLeague then persists the
        // result so later starts go straight to handleIntent.
        leagueRequest = leagueService.getLeague(Functions.getMetaIntValue(this, "leagueID"));
        leagueRequest.enqueue(new Callback<League>() {
            @Override
            public void onResponse(Call call, Response response) {
                if (response.isSuccessful() && response.body() != null) {
                    League league = (League) response.body();
                    SportsLibraryApplication.setLeague(league);

                    getEvents(false);
                } else {
                    handleErrorResponse();
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                if (!call.isCanceled())
                    handleErrorResponse();
            }
        });
    }

    protected void handleErrorResponse() {
        // Stored events are cleared before redrawing, so the widget does not show stale games
        // after a failure. The null message means no server text is shown.
        localStorage.setActiveEventsForWidget(appWidgetId, null);

        updateAppWidget(null);

        stopSelf();
    }

    protected void handleIntent(Intent intent) {
        String action = intent.getAction();

        if (action == null)
            return;

        if (INTENT_ACTION_ONCLICK_EVENT.equals(action)) {
            // -1 marks an absent extra. When both ids are present the JSON is decoded as a Game,
            // and any other event type leaves event null so nothing launches.
            int gameID = intent.getIntExtra("gameID", -1);
            int tennisMatchID = intent.getIntExtra("EXTRA_TENNIS_MATCH_ID", -1);
            String jsonEvent = intent.getStringExtra("EXTRA_EVENT");

            Event event = null;

            if (gameID != -1) {
                event = Game.fromJson(jsonEvent);
            } else if (tennisMatchID != -1) {
                event = TennisMatch.fromJson(jsonEvent);
            }

            if (event != null)
                launchEventDetails(event);
        } else if (INTENT_ACTION_ONCLICK_REFRESH.equals(action) || INTENT_ACTION_UPDATE.equals(action)) {
            // Both actions reload events with the cache allowed.
            getEvents(true);
        }
    }

    protected void processGamesRequest(Call<List<Game>> call) {
        call.enqueue(new Callback<List<Game>>() {
            @Override
            public void onResponse(Call call, Response response) {
                if (response.isSuccessful()) {
                    List<Game> games = (List<Game>) response.body();

                    if (games != null) {

                        // Favorite team games
                        final List<Game> downloadedGames = new ArrayList<>();

                        List<TeamFavorite> teamFavorites = localStorage.getTeamFavorites();

                        if(teamFavorites == null)
                            teamFavorites = new ArrayList<>();

                        // Games involving a favorite team go first in server order, followed by
                        // the rest: for games [A, B, C] where only C has a favorite team, the
                        // stored list is [C, A, B]. The contains checks keep a game once even when
                        // both its teams are favorites.
                        for (Game game : games) {
                            for (TeamFavorite teamFavorite : teamFavorites) {
                                if(teamFavorite.getTeamID() == game.HomeTeamID || teamFavorite.getTeamID() == game.AwayTeamID) {
                                    if(!downloadedGames.contains(game))
                                        downloadedGames.add(game);
                                }
                            }
                        }

                        //  Add all other games
                        for (Game game : games) {
                            if(!downloadedGames.contains(game)) {
                                downloadedGames.add(game);
                            }
                        }

                        // end Favorite team

                        localStorage.setActiveEventsForWidget(appWidgetId, downloadedGames);
                        updateAppWidget(null);
                    } else {
                        // A successful response with no body clears the stored events and passes
                        // the server's Display-Message header, possibly null, to the widget.
                        localStorage.setActiveEventsForWidget(appWidgetId, null);
                        updateAppWidget(response.headers().get("Display-Message"));
                    }
                } else {
                    handleErrorResponse();
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                if (!call.isCanceled())
                    handleErrorResponse();
            }
        });
    }

    protected void processTennisMatchesRequest(Call<List<TennisMatch>> call) {
        call.enqueue(new Callback<List<TennisMatch>>() {
            @Override
            public void onResponse(Call call, Response response) {
                if (response.isSuccessful()) {
                    List<TennisMatch> matches = (List<TennisMatch>) response.body();

                    if (matches != null) {
                        // Sort live matches (status 2 or 4) first
                        Collections.sort(matches, new Comparator<TennisMatch>() {
                            @Override
                            public int compare(TennisMatch first, TennisMatch second) {
                                // Status 2 or 4 sorts before any other status; pairs in the same
                                // group sort by start time. A status-4 match at 18:00 comes before
                                // a status-1 match at 15:00.
                                if ((first.Status.intValue() == 2 || first.Status.intValue() == 4)
                                        && (second.Status.intValue() != 2 && second.Status.intValue() != 4))
                                    return -1;
                                else if ((second.Status.intValue() == 2 || second.Status.intValue() == 4)
                                        && (first.Status.intValue() != 2 && first.Status.intValue() != 4))
                                    return 1;
                                else
                                    return first.getStartTime().compareTo(second.getStartTime());
                            }
                        });

                        localStorage.setActiveEventsForWidget(appWidgetId, matches);

                        updateAppWidget(null);
                    } else {
                        localStorage.setActiveEventsForWidget(appWidgetId, null);

                        updateAppWidget(response.headers().get("Display-Message"));
                    }
                } else {
                    handleErrorResponse();
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                if (!call.isCanceled())
                    handleErrorResponse();
            }
        });
    }

    protected void launchEventDetails(Event event) {
        Bundle extras = new Bundle();

        // The id extra key depends on the event type. The JSON is always added, matching what
        // handleIntent reads back.
        if (event instanceof Game) {
            extras.putInt("gameID", ((Game) event).GameID);
        } else if (event instanceof TennisMatch) {
            extras.putInt("EXTRA_TENNIS_MATCH_ID", ((TennisMatch) event).MatchID);
        } else if (event instanceof CombatMatch) {
            extras.putInt("EXTRA_COMBAT_MATCH_ID", ((CombatMatch) event).MatchID);
        }

        extras.putString("EXTRA_EVENT", event.toJson());

        // Nothing is launched when no application instance has been set.
        if (SportsLibraryApplication.getContext() != null)
            SportsLibraryApplication.getContext().startGameActivityFromWidget(this, extras);
    }

    protected int getActiveLeagueForWidget() {
        // Same fallback as the provider's version: a stored 0 is replaced by the app league's id
        // and persisted, or 0 is returned if there is no app league.
        int leagueID = localStorage.getActiveLeagueForWidget(appWidgetId);

        if (leagueID == 0 && SportsLibraryApplication.getLeague() != null) {
            leagueID = SportsLibraryApplication.getLeague().LeagueID;
            localStorage.setActiveLeagueForWidget(appWidgetId, leagueID);
        }

        return leagueID;
    }
}
