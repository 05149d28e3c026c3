/*
 * Refreshes the cached game counts for the current league in the background. It first goes
 * foreground with a status notification. Then, if the league has never been updated or its last
 * update is at least 24 hours old, it requests the counts, using one endpoint for tennis and
 * another for other leagues. The response is parsed into GameCount objects, saved in Database, and
 * the league's update time is recorded in LocalStorage. The request is asynchronous, so
 * onHandleIntent returns before the callback performs the writes.
 */
package dalvilin.sports.service;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;

import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;

import dalvilin.sports.R;
import dalvilin.sports.SportsApplication;
import dalvilin.sports.storage.LocalStorage;
import dalvilin.sportsdata.data.GameCount;
import dalvilin.sportsdata.db.Database;
import dalvilin.sportsdata.network.RestClient;
import dalvilin.sportsdata.network.services.GamesService;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GamesCountUpdateService extends IntentService {
    /**
     * 24 × 60 × 60 × 1000 = 86,400,000 ms.
     */
    private static final long GAMES_COUNT_DATA_EXPIRATION = 24 * 60 * 60 * 1000L; // = 24 hours
    private static final String NAME = GamesCountUpdateService.class.getName();

    /**
     * From O onward startForegroundService is used, which requires the service to call
     * startForeground soon after; onHandleIntent does this first.
     */
    public static void launch(Context mContext) {
        final Intent intent = new Intent(mContext, GamesCountUpdateService.class);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mContext.startForegroundService(intent);
        } else {
            mContext.startService(intent);
        }
    }

    private LocalStorage localStorage;
    private Call<ResponseBody> gamesCountRequest;
    private GamesService gamesService;

    public GamesCountUpdateService() {
        super(NAME);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Notification notification;
        // Both branches build the same notification; only O and later need a channel id, which the
        // platform builder takes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // This section is required to avoid the error: Context.startForegroundService() did not then call Service.startForeground()
            final String NOTIFICATION_CHANNEL_ID = createChannelId();
            final Notification.Builder builder = new Notification.Builder(this, NOTIFICATION_CHANNEL_ID);
            notification = builder.setContentTitle(getString(R.string.app_name))
                    .setContentText("Updating games counts")
                    .setSmallIcon(R.drawable.ic_app_image)
                    .setAutoCancel(false)
                    .build();
        } else {
            // This section is required to avoid the error: Context.startForegroundService() did not then call Service.startForeground()
            final NotificationCompat.Builder builder = new NotificationCompat.Builder(this).setPriority(NotificationCompat.PRIORITY_DEFAULT);
            notification = builder.setContentTitle(getString(R.string.app_name))
                    .setContentText("Updating games counts")
                    .setSmallIcon(R.drawable.ic_app_image)
                    .setAutoCancel(false)
                    .build();
        }
        // Goes foreground before any other work, as startForegroundService requires.
        startForeground(1, notification);

        localStorage = LocalStorage.from(this);
        final long currentTime = System.currentTimeMillis();
        // Null when no league is selected or the league has no entry yet, and either case lets the
        // check below request fresh data. Example: an update 23 hours ago is skipped, while one
        // exactly 24 hours ago is refreshed, because the test is >=.
        final Long lastLeagueUpdate = SportsApplication.getLeague() != null
                ? localStorage.getGamesCountLastUpdateForLeagues().get(SportsApplication.getLeague().LeagueID)
                : null;

        // Now the expiration check is done before calling the service
        if (((lastLeagueUpdate == null) || (currentTime - lastLeagueUpdate >= GAMES_COUNT_DATA_EXPIRATION)) && (SportsApplication.getLeague() != null)) {
            // check if the games count data has gone stale, and refresh it if needed.
            if (gamesService == null) {
                // Created once per service instance; a later pass cancels any count request still
                // pending before starting another.
                gamesService = RestClient.getRetrofit(SportsApplication.getContext()).create(GamesService.class);
            } else {
                if (gamesCountRequest != null)
                    gamesCountRequest.cancel();
            }

            // Adjusting method request to match API
            if (SportsApplication.getLeague().isTennis()) {
                // The location is the default zone's long display name, which depends on the
                // device locale.
                String location = TimeZone.getDefault().getDisplayName();
                final TimeZone startTimeZone = TimeZone.getDefault();
                // getOffset returns milliseconds at the current instant, daylight saving included,
                // so dividing by 1000 and 60 gives minutes. Example: UTC+2 gives 7,200,000 ms,
                // which is 120.
                int timeZone = startTimeZone.getOffset(new Date().getTime()) / 1000 / 60;
                gamesCountRequest = gamesService.getTennisMatchesCount(SportsApplication.getLeague().LeagueID, location, timeZone);
            } else {
                gamesCountRequest = gamesService.getGamesCount(SportsApplication.getLeague().LeagueID, SportsApplication.getLeague().DefaultSeason);
            }

            // code back with async
            final int leagueId = SportsApplication.getLeague().LeagueID;
            // leagueId is captured before enqueueing, so results are stored under the league that
            // was requested even if the selected league changes meanwhile.
            gamesCountRequest.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, final Response<ResponseBody> response) {
                    if (response.isSuccessful()) {
                        try {
                            // A JSON or read error skips both the database write and the
                            // timestamp, so the data still counts as stale on the next run.
                            final JSONArray result = new JSONArray(response.body().string());
                            final List<GameCount> gamesCountList = new ArrayList<>();
                            for (int i = 0; i < result.length(); i++)
                                gamesCountList.add(GameCount.from(result.getJSONObject(i)));

                            // update the database
                            Database.setGamesCountList(gamesCountList, leagueId);

                            // a map to keep track of last games count update times for each league
                            final HashMap<Integer, Long> gamesCountLastUpdateForLeagues = localStorage.getGamesCountLastUpdateForLeagues();
                            // The timestamp is written only after the database update, keeping the
                            // times of the other leagues in the map.
                            gamesCountLastUpdateForLeagues.put(leagueId, System.currentTimeMillis());
                            localStorage.setGamesCountLastUpdateForLeagues(gamesCountLastUpdateForLeagues);

                        } catch (JSONException | IOException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // A failed request only logs; with no timestamp recorded, the next launch
                    // tries again.
                    t.printStackTrace();
                }
            });
        }
    }

    /**
     * Create a notification channel, for the version Android O and upper.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    private String createChannelId() {
        // The app name is the user-visible channel name, while the id is the fixed "sports", the
        // same value returned below for the builder.
        final String NOTIFICATION_CHANNEL_ID = this.getString(R.string.app_name);
        // IMPORTANCE_NONE keeps the required foreground notification silent.
        final int importance = NotificationManager.IMPORTANCE_NONE;
        final NotificationChannel mChannel = new NotificationChannel("sports", NOTIFICATION_CHANNEL_ID, importance);
        int lights = Color.BLUE;
        mChannel.setLightColor(lights);
        mChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
        final NotificationManager mNotifyManager =
                (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
        if (mNotifyManager != null) {
            mNotifyManager.createNotificationChannel(mChannel);
        }

        return "sports";
    }

}
