/*
 * Turns a map of string fields into a posted system notification. DisplayNotification parses
 * numeric IDs from the map, each defaulting to 0, and chooses what a tap opens from which IDs are
 * present. It then builds a large icon from league and team drawables or a player photo and turns
 * the user's alert sound from LocalStorage into a notification channel. Finally it adds wearable
 * extras and posts the notification under an ID taken from the same fields. Nothing is kept
 * between calls; every input comes from the map, resources and LocalStorage.
 */
package dalvilin.sports.utilities;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.Map;

import dalvilin.sports.R;
import dalvilin.sports.SportsApplication;
import dalvilin.sports.activities.CombatMatchesActivity;
import dalvilin.sports.activities.GameActivity;
import dalvilin.sports.storage.LocalStorage;
import dalvilin.sportsdata.model.League;
import dalvilin.sportsdata.utilities.Functions;
import dalvilin.sportslib.picks.activities.PicksActivity;

public abstract class NotificationHelper
{
    /**
     * Every numeric field that is present must parse as an int; a non-numeric value makes parseInt
     * throw NumberFormatException before anything is posted.
     */
    public static void DisplayNotification(Context context, Map<String,String> data)
    {
        int leagueID = 0;
        int sportID = 0;
        // sportID comes only from the league, so it stays 0 when leagueID is absent and the
        // sport-8 branch below cannot be taken.
        if (data.get("leagueID") != null) {
            leagueID = Integer.parseInt(data.get("leagueID"));
            sportID = League.sportIDFromID(leagueID);
        }

        int gameID = 0;
        if (data.get("gameID") != null) {
            gameID = Integer.parseInt(data.get("gameID"));
        }

        int matchID = 0;
        if (data.get("matchID") != null) {
            matchID = Integer.parseInt(data.get("matchID"));
        }

        int playerID = 0;
        if (data.get("playerID") != null) {
            playerID = Integer.parseInt(data.get("playerID"));
        }

        int newsItemID = 0;
        if (data.get("newsItemID") != null) {
            newsItemID = Integer.parseInt(data.get("newsItemID"));
        }

        int eventID = 0;
        if (data.get("eventID") != null) {
            eventID = Integer.parseInt(data.get("eventID"));
        }

        int eventMatchID = 0;
        if (data.get("eventMatchID") != null) {
            eventMatchID = Integer.parseInt(data.get("eventMatchID"));
        }

        int teamID = 0;
        if (data.get("teamID") != null) {
            teamID = Integer.parseInt(data.get("teamID"));
        }

        int awayTeamID = 0;
        if (data.get("awayTeamID") != null) {
            awayTeamID = Integer.parseInt(data.get("awayTeamID"));
        }

        int homeTeamID = 0;
        if (data.get("homeTeamID") != null) {
            homeTeamID = Integer.parseInt(data.get("homeTeamID"));
        }

        int actionTeamID = 0;
        if (data.get("actionTeamID") != null) {
            actionTeamID = Integer.parseInt(data.get("actionTeamID"));
        }

        // notificationID only decides the ID the notification is posted under.
        int notificationID = 0;
        if (data.get("notificationID") != null) {
            notificationID = Integer.parseInt(data.get("notificationID"));
        }

        int toutID = 0;
        String toutName = null;
        // toutName is read only together with a toutID, because only the picks intent uses it.
        if (data.get("toutID") != null) {
            toutID = Integer.parseInt(data.get("toutID"));
            toutName = data.get("toutName");
        }

        String title = data.get("title");
        // An explicit title wins; otherwise the stored league's DisplayName is used, and title
        // stays null if no league matches.
        if (title == null && leagueID != 0) {
            League league = SportsApplicationUtils.getLeagueById(LocalStorage.from(SportsApplication.getContext()).getLeagues(), leagueID);
            if (league != null) {
                title = league.DisplayName;
            }
        }
        String text = data.get("text");
        String longText = data.get("longText");
        String newsItemUrl = data.get("newsItemURL");

        // contentTitle keeps the plain title for display and channel naming, while title gains the
        // text for the ticker, e.g. "Team A" and "scores" give the ticker "Team A\nscores".
        String contentTitle = title;
        if (text != null) {
            title = title + '\n' + (text);
        }

        // create Intent corresponding to the referenced object
        PendingIntent contentIntent = null;
        Intent intent;
        // The branches are tried in order, so sport 8 beats any gameID; a news item without a URL,
        // or none of these IDs, leaves contentIntent null and tapping does nothing.
        if (sportID == 8) {
            intent = new Intent(context, CombatMatchesActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            intent.putExtra("leagueID", leagueID);
            intent.putExtra("eventID", eventID);
            intent.putExtra("eventMatchID", eventMatchID);
            // eventID is the request code, so separate events get separate PendingIntents;
            // FLAG_UPDATE_CURRENT replaces the extras of an existing one with the same code.
            contentIntent = PendingIntent.getActivity(
                    context, eventID, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }
        else if (gameID > 0) {
            intent = new Intent(context, GameActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            intent.putExtra("gameID", gameID);
            // gameID as request code keeps one PendingIntent per game; with flags 0 an existing
            // matching PendingIntent is returned unchanged, extras included.
            contentIntent = PendingIntent.getActivity(
                    context, gameID, intent, 0);
        } else if (matchID > 0) {
            intent = new Intent(context, GameActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            // Matches open the same GameActivity, told apart by the EXTRA_TENNIS_MATCH_ID extra
            // rather than gameID.
            intent.putExtra("EXTRA_TENNIS_MATCH_ID", matchID);
            contentIntent = PendingIntent.getActivity(
                    context, matchID, intent, 0);
        } else if (newsItemID > 0) {
            if (newsItemUrl != null) {
                // The URL opens in whatever app handles ACTION_VIEW, always with request code 0.
                contentIntent = PendingIntent.getActivity(
                        context, 0, new Intent(Intent.ACTION_VIEW, Uri.parse(newsItemUrl)), 0);
            }
        } else if (toutID > 0) {
            intent = new Intent(context, PicksActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            intent.putExtra("toutID", toutID);
            intent.putExtra("toutName", toutName);
            contentIntent = PendingIntent.getActivity(
                    context, toutID, intent, 0);
        }

        Bitmap iconImage = null;
        int iconResID;
        if (SportsApplicationUtils.isAllSportsApp()) {
            // In the all-sports app the background is per league, found by name, e.g.
            // notification_bg_5 for leagueID 5.
            iconResID = context.getResources().getIdentifier(String.format("notification_bg_%d", leagueID), "drawable", context.getPackageName());
        } else {
            iconResID = context.getResources().getIdentifier("notification_icon_bg", "drawable", context.getPackageName());
        }
        // getIdentifier returns 0 for a missing name, so without a background there is no large
        // icon at all, logos and photos included.
        if (iconResID > 0) {
            Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
            DisplayMetrics metrics = new DisplayMetrics();
            display.getMetrics(metrics);
            // The canvas is 64dp square: at density 2.0 that is 128x128 pixels.
            int iconWidth = (int) (64 * metrics.density);
            int iconHeight = (int) (64 * metrics.density);
            iconImage = Bitmap.createBitmap(iconWidth, iconHeight, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(iconImage);
            try {
                // A decode failure is only logged, leaving a transparent canvas that logos or a
                // photo can still be drawn on.
                canvas.drawBitmap(BitmapFactory.decodeResource(context.getResources(), iconResID), 0, 0, null);
            } catch (Exception e) {
                Log.e(null, e.getMessage());
            }
            // With both teams, the away logo is centred one third across and down and the home
            // logo two thirds; on a 128px icon the centres are (42,42) and (85,85).
            if (awayTeamID > 0 && homeTeamID > 0) {
                int teamResID = context.getResources().getIdentifier(String.format("team_%d", awayTeamID), "drawable", context.getPackageName());
                if (teamResID > 0) {
                    Bitmap teamLogo = BitmapFactory.decodeResource(context.getResources(), teamResID);
                    canvas.drawBitmap(teamLogo, iconWidth / 3 - (teamLogo.getWidth() / 2), iconHeight / 3 - (teamLogo.getHeight() / 2), null);
                }
                teamResID = context.getResources().getIdentifier(String.format("team_%d", homeTeamID), "drawable", context.getPackageName());
                if (teamResID > 0) {
                    Bitmap teamLogo = BitmapFactory.decodeResource(context.getResources(), teamResID);
                    canvas.drawBitmap(teamLogo, iconWidth*2 / 3 - (teamLogo.getWidth() / 2), iconHeight*2 / 3 - (teamLogo.getHeight() / 2), null);
                }
            } else if (teamID > 0) {
                int teamResID = context.getResources().getIdentifier(String.format("team_%d", teamID), "drawable", context.getPackageName());
                if (teamResID > 0) {
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // Decoding the logo as if made for half the icon's density makes the decoder
                    // scale it up before it is centred.
                    options.inDensity = iconImage.getDensity()/2;
                    Bitmap teamLogo = BitmapFactory.decodeResource(context.getResources(), teamResID, options);
                    canvas.drawBitmap(teamLogo, (iconImage.getWidth() - teamLogo.getWidth()) / 2, (iconImage.getHeight() - teamLogo.getHeight()) / 2, null);
                }
            } else if (playerID > 0) {
                // The photo is fetched synchronously, so this call blocks until it loads or fails;
                // a failure is logged and only the background remains.
                String path = Functions.getPlayerURL(SportsApplication.getContext(), playerID, true /*high-res*/);
                try {
                    Bitmap playerImage = ImageLoader.getInstance().loadImageSync(path);
                    if (playerImage != null) {
                        // The photo is scaled to the icon width with its aspect ratio kept and
                        // drawn 5% down; e.g. 200x300 on a 128px icon becomes 128x192 drawn at
                        // y=6.4, and the canvas clips the rest.
                        playerImage = Bitmap.createScaledBitmap(playerImage, iconWidth, (int) (((float)iconWidth / playerImage.getWidth()) * playerImage.getHeight()), false);
                        canvas.drawBitmap(playerImage, 0, iconHeight*0.05f, null);
                    }
                } catch (Exception e) {
                    Log.e("player image error", e.getMessage());
                }
            }
        }

        // Before API 26 this becomes the builder's defaults mask, and the "default" sound adds
        // DEFAULT_SOUND to it.
        int vibrate = LocalStorage.from(context).isAlertVibrate() ? NotificationCompat.DEFAULT_VIBRATE : 0;
        Uri alertUri = null;
        String alertSound = LocalStorage.from(context).getAlertSound();
        // alertSound has four cases: "default" uses the system sound through defaults, a value
        // with "/" is a full URI, "none" gives no URI, and any other value names a raw resource in
        // this package.
        if (alertSound.equals("default")) {
            alertUri = null;
            vibrate |= NotificationCompat.DEFAULT_SOUND;
        } else if (alertSound.contains("/")) {
            alertUri = Uri.parse(alertSound);
        } else if (!alertSound.equals("none")) {
            int soundID = context.getResources().getIdentifier(alertSound, "raw", context.getPackageName());
            alertUri = Uri.parse("android.resource://" + context.getPackageName() + "/" + soundID);
        }
        if (alertUri != null) {
            // The system UI package plays notification sounds, so it gets read access to the
            // chosen URI.
            context.grantUriPermission("com.android.systemui", alertUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        // The sound is part of the channel ID because on API 26+ a channel's sound is fixed once
        // it is created, so a new alert sound gets a new channel such as "Sports Alerts chime";
        // outside the all-sports app channels are also split by contentTitle.
        String channelID = SportsApplicationUtils.isAllSportsApp() ? "Sports Alerts " + alertSound : contentTitle + " " + alertSound;
        String channelName = channelID + " notifications";

        // Create the NotificationChannel, but only on API 26+ because
        // the NotificationChannel class is new and not in the support library
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            final AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .build();
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel channel = new NotificationChannel(channelID, channelName, importance);
            // With "default" the channel keeps the system default sound, while "none" silences it
            // explicitly.
            if (alertUri != null) {
                channel.setSound(alertUri, audioAttributes);
            } else if (alertSound.equals("none")) {
                channel.setSound(null, null);
            }
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
            }
        }

        // set data into notification
        NotificationCompat.Builder builder =
                new NotificationCompat.Builder(context, channelID)
                        .setSmallIcon(R.drawable.whistle)
                        .setTicker(title)
                        .setContentTitle(contentTitle)
                        .setContentText(text)
                        .setAutoCancel(true);

        // Before API 26 there are no channels, so sound and vibration are set on the notification
        // itself.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            builder.setSound(alertUri);
            builder.setDefaults(vibrate);
        }
        builder.setNumber(0);

        if (contentIntent != null) {
            builder.setContentIntent(contentIntent);
        }

        if (iconImage != null) {
            builder.setLargeIcon(iconImage);
        }

        if (longText != null) {
            // longText gives an expandable view with the full text under the same contentTitle.
            builder.setStyle(new NotificationCompat.BigTextStyle().setBigContentTitle(contentTitle).bigText(longText));
        }

        // create notification action (used by smart watches)
        NotificationCompat.Action action =
                new NotificationCompat.Action.Builder(0, "wear action", contentIntent)
                        .build();

        NotificationCompat.WearableExtender wearableExtender = new NotificationCompat.WearableExtender();
        // With no actionTeamID this looks up team_0, which is used only if such a drawable exists.
        int actionIconResID = context.getResources().getIdentifier(String.format("team_%d", actionTeamID), "drawable", context.getPackageName());
        if (actionIconResID > 0) {
            wearableExtender.setContentIcon(actionIconResID);
        }
        wearableExtender.setHintHideIcon(true);
        // An optional wear_bg drawable becomes the watch background.
        int bgResID = context.getResources().getIdentifier("wear_bg", "drawable", context.getPackageName());
        if (bgResID > 0) {
            Bitmap bgImage = BitmapFactory.decodeResource(context.getResources(), bgResID);
            wearableExtender.setBackground(bgImage);
        }
        wearableExtender.setContentAction(0);
        wearableExtender.setDisplayIntent(null);
        builder.extend(wearableExtender);

        // create notification
        Notification notification = builder.build();

        // The posting ID is picked in the order notificationID, playerID, gameID, else 0, so
        // notifications carrying none of these replace one another.
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
        // a notification with the same ID replaces the previous one
        if (notificationID > 0) {
            notificationManager.notify(notificationID, notification);
        } else if (playerID > 0) {
            notificationManager.notify(playerID, notification);
        } else if (gameID > 0) {
            notificationManager.notify(gameID, notification);
        } else {
            notificationManager.notify(0, notification);
        }
    }

}
