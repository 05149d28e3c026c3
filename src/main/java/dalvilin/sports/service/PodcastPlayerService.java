/*
 * Plays one podcast stream in the background and keeps the UI, a media session and a media-style
 * notification in step with the player. A start intent supplies the stream, duration and title,
 * and initPlayer loads it into the player controller. Play, pause and stop requests come as
 * event-bus events from the UI and as media-session callbacks from the notification button and
 * headset keys, and they end up in startPlayback, pausePlayback or stopPlayerSession.
 * updatePlayerUI posts an UpdateViewsState event and redraws the notification, and scheduledUpdate
 * repeats that on a handler while playback is active. Audio focus and the becoming-noisy receiver
 * are taken when playback starts and given up on pause or stop.
 */
package dalvilin.sports.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import androidx.core.app.NotificationCompat;
import androidx.media.session.MediaButtonReceiver;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import dalvilin.sports.R;
import dalvilin.sports.activities.MainActivity;
import dalvilin.sports.events.EventsPlayer;
import dalvilin.sports.utilities.PlayerController;
import dalvilin.sports.utilities.PlayerMediaCallback;
import dalvilin.sports.utilities.SportsApplicationUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PodcastPlayerService extends Service implements PlayerMediaCallback {

    /**
     * A fixed id, so each showNotification call replaces the same notification instead of adding
     * another one.
     */
    private static final int NOTIFICATION_ID = 12355;

    private PlayerController playerController;
    private NotificationManager notificationManager;
    private NotificationCompat.Builder builder;
    private AudioManager audioManager;
    private IntentFilter noisyIntentFilter;
    private BecomingNoisyReceiver noisyAudioStreamReceiver;

    /**
     * Static so that the static MediaReceiver, which has no reference to the service, can pass
     * media-button intents to the session built in onCreate.
     */
    private static MediaSessionCompat mediaSession;
    /**
     * Reused for every state change: setState overwrites the state and position and keeps the
     * actions set in initializeMediaSession.
     */
    private PlaybackStateCompat.Builder stateBuilder;

    private String podcastStream;
    /**
     * The last focus change seen by afChangeListener; it is read only on regain, to decide whether
     * a ducked volume must be restored.
     */
    private int lastState;
    /**
     * The duration from the start intent; the notification shows it only while no player
     * controller exists.
     */
    private long podcastDuration;
    private String podcastTitle;

    private Handler handlerProgressUpdate;
    /**
     * Re-enters scheduledUpdate, which posts this runnable again, so it forms a loop; the loop
     * ends when the player is idle or ended, or when pausePlayback or stopPlayerSession remove it.
     */
    private final Runnable actionProgressUpdate = new Runnable() {
        @Override
        public void run() {
            scheduledUpdate();
        }
    };

    /**
     * Bound to the looper of the thread that constructs the service.
     */
    private Handler handlerAudioFocus = new Handler();
    /**
     * Posted 30 seconds after a permanent focus loss. clearAudioFocusCallback cancels it whenever
     * the user acts on playback, so a later play the user starts is not paused by it.
     */
    private Runnable actionDelayedPause = new Runnable() {
        @Override
        public void run() {
            if (playerController != null) {
                playerController.pause();
            }
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();

        // Registered in onCreate so the @Subscribe handlers get UI events for the whole life of
        // the service; onDestroy unregisters.
        SportsApplicationUtils.registerEventBus(this);

        initializeMediaSession();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Under START_STICKY a recreated service may get a null intent; that case, and an intent
        // without extras, leaves the current playback untouched.
        if (intent != null) {
            if (intent.getExtras() != null) {
                podcastStream = intent.getExtras().getString("audio");
                // getLong returns 0 when the key is missing, and the notification then shows
                // 00:00:00 until a controller exists.
                podcastDuration = intent.getExtras().getLong("duration");
                podcastTitle = intent.getExtras().getString("title");

                initPlayer();
            }
        }

        return START_STICKY;
    }

    /**
     * The first call creates the controller, subscribes this service to its state callbacks,
     * fetches the AudioManager that later focus requests need and loads the stream. Later calls
     * switch the source only when the existing controller reports it is initialized; otherwise
     * only the stored fields change.
     */
    private void initPlayer() {
        if (playerController == null) {
            playerController = new PlayerController(this);
            playerController.setPlayerMediaCallback(this);
            audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

            playerController.updateSource(podcastStream, true);

            updatePlayerUI();

            // Starts the progress loop for the newly loaded source.
            scheduledUpdate();
        } else {
            if (playerController.isInitialized()) {
                playerController.updateSource(podcastStream, true);

                updatePlayerUI();

                scheduledUpdate();
            }
        }
    }

    private void initializeMediaSession() {
        // Built here, but the receiver is registered only in startPlayback, so headphone unplug
        // events are heard only during playback.
        noisyIntentFilter = new IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY);
        noisyAudioStreamReceiver = new BecomingNoisyReceiver();

        mediaSession = new MediaSessionCompat(this, PodcastPlayerService.class.getCanonicalName());

        mediaSession.setFlags(MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS |
                MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS);

        mediaSession.setMediaButtonReceiver(null);

        // The advertised actions decide which controls system UI and external controllers offer.
        stateBuilder = new PlaybackStateCompat.Builder()
                .setActions(PlaybackStateCompat.ACTION_PLAY_PAUSE |
                        PlaybackStateCompat.ACTION_PLAY |
                        PlaybackStateCompat.ACTION_PAUSE |
                        PlaybackStateCompat.ACTION_SEEK_TO);

        mediaSession.setPlaybackState(stateBuilder.build());
        mediaSession.setCallback(new SessionCallback());

        // The session must be active to receive media buttons and transport controls.
        mediaSession.setActive(true);
    }

    // playbackState uses the player's codes: 1 = idle, 3 = ready, 4 = ended
    @Override
    public void onPlayerStateChanged(boolean isPlaying, int playbackState, long playbackPosition) {
        // For example, (true, 3, 42000) publishes PLAYING at 42 s with speed 1 and restarts the
        // progress loop, which pausing had cancelled. Ready but not playing maps to PAUSED, and
        // ended maps to STOPPED and gives up focus. Idle and any other code leave the session
        // state as it was.
        if ((playbackState == 3) && isPlaying) {
            stateBuilder.setState(PlaybackStateCompat.STATE_PLAYING, playbackPosition, 1f);
            updateMediaNotification();
            scheduledUpdate();
        } else if (playbackState == 3) {
            stateBuilder.setState(PlaybackStateCompat.STATE_PAUSED, playbackPosition, 1f);
            updateMediaNotification();
        } else if (playbackState == 4){
            stateBuilder.setState(PlaybackStateCompat.STATE_STOPPED, playbackPosition, 1f);
            audioManager.abandonAudioFocus(afChangeListener);
            updateMediaNotification();
        }
    }

    /**
     * The session and the notification are fed from the same builder state, so lock-screen
     * controls and the notification button agree.
     */
    private void updateMediaNotification() {
        mediaSession.setPlaybackState(stateBuilder.build());

        showNotification(stateBuilder.build());
    }

    @Override
    public IBinder onBind(Intent intent) {
        // The service is only started, never bound.
        return null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPlayPauseClicked(EventsPlayer.OnPlayPauseClicked event) {
        if (playerController != null) {
            if (playerController.isPlaying()) {
                pausePlayback();
            } else {
                clearAudioFocusCallback();

                startPlayback();
            }

            updatePlayerUI();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSeek(EventsPlayer.OnSeek event) {
        if (playerController != null) {
            playerController.seekTo(event.getPosition());

            updatePlayerUI();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void stopService(EventsPlayer.StopPlayerService event) {
        stopPlayerSession();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void stopServiceIfNotSameTrack(EventsPlayer.StopPlayerServiceIfNotSameTrack event) {
        // Stops the session only when a different audio URL is requested; the same stream keeps
        // playing. event.getAudio() must be non-null, since equals is called on it.
        if (playerController != null && !event.getAudio().equals(podcastStream)) {
            stopPlayerSession();
        }
    }

    /**
     * Publishes the state, then schedules the next tick. While playing, it aims at the next whole
     * second: at position 12300 the delay is 700 ms, and at 12850 the delay is 150 ms, which is
     * under 200 and becomes 1150 ms, landing on 14000. When the player is not playing but not idle
     * or ended, the delay is a flat 1000 ms. When it is idle or ended, nothing is posted and the
     * loop stops.
     */
    private void scheduledUpdate() {
        updatePlayerUI();

        long delayMs = 0;
        long currentPosition = playerController == null ? 0 : playerController.getCurrentPosition();

        if (handlerProgressUpdate != null) {
            // Removing any pending tick first keeps only one tick queued, even though several
            // paths call this method.
            handlerProgressUpdate.removeCallbacks(actionProgressUpdate);
        }

        // 1 = idle, 3 = ready, 4 = ended
        int playbackState = playerController == null ? 1 : playerController.getPlaybackState();

        if (playbackState != 1 && playbackState != 4) {
            delayMs = 1000;

            // While playing, fire on the next full second; skip ahead one more second if that is too close
            if (playerController.isPlaying() && playbackState == 3) {
                delayMs = 1000 - (currentPosition % 1000);

                if (delayMs < 200) {
                    delayMs += 1000;
                }
            }

            if (handlerProgressUpdate == null) {
                // Created lazily on the calling thread, which here is the main thread.
                handlerProgressUpdate = new Handler();
            }

            handlerProgressUpdate.postDelayed(actionProgressUpdate, delayMs);
        }
    }

    /**
     * Pauses the controller directly when audio output switches away from headphones. It does not
     * go through pausePlayback, so the receiver stays registered and focus is kept.
     */
    private class BecomingNoisyReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (AudioManager.ACTION_AUDIO_BECOMING_NOISY.equals(intent.getAction())) {
                if (playerController != null) {
                    playerController.pause();
                }
            }
        }
    }

    /**
     * The session calls this for transport controls and media-button intents, including the
     * notification's play/pause action.
     */
    private class SessionCallback extends MediaSessionCompat.Callback {
        @Override
        public void onPlay() {
            clearAudioFocusCallback();

            startPlayback();
        }

        @Override
        public void onPause() {
            pausePlayback();
        }

        @Override
        public void onSkipToPrevious() {
            clearAudioFocusCallback();

            if (playerController != null) {
                playerController.seekTo(0);
            }

            updatePlayerUI();
        }

        @Override
        public void onSkipToNext() {
            // Only cancels a pending delayed pause; the position is not changed.
            super.onSkipToNext();

            clearAudioFocusCallback();
        }

        @Override
        public void onSeekTo(long pos) {
            clearAudioFocusCallback();

            if (playerController != null) {
                playerController.seekTo((int)pos);
            }

            updatePlayerUI();
        }
    }

    /**
     * Public and static with a no-argument constructor so the system can create it for
     * media-button broadcasts; it hands each intent to the shared session, which dispatches to
     * SessionCallback.
     */
    public static class MediaReceiver extends BroadcastReceiver {

        public MediaReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            MediaButtonReceiver.handleIntent(
                    mediaSession, intent);
        }
    }

    /**
     * A null state cancels every notification of this app instead of drawing one.
     */
    private void showNotification(PlaybackStateCompat state) {
        if (state == null) {
            notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

            if (notificationManager != null)
                notificationManager.cancelAll();

            return;
        }

        String name = "Sports Alerts podcast" + " notifications";

        // From Android O a channel is required; creating it again with the same id keeps the
        // existing channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_HIGH;

            NotificationChannel mChannel = new NotificationChannel("Sports Alerts podcast", name, importance);

            NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

            if (mNotificationManager != null)
                mNotificationManager.createNotificationChannel(mChannel);
        }

        builder = new NotificationCompat.Builder(this, "Sports Alerts podcast");

        int icon;
        String play_pause;

        // The button shows the opposite of the current state: pause while playing, play otherwise.
        if (state.getState() == PlaybackStateCompat.STATE_PLAYING) {
            icon = R.drawable.ic_pause_white_24dp;
            play_pause = "Pause";
        } else {
            icon = R.drawable.ic_play_arrow_white_24dp;
            play_pause = "Play";
        }
        // Tapping it sends a media-button broadcast with ACTION_PLAY_PAUSE, which MediaReceiver
        // forwards to the session's onPlay or onPause.
        NotificationCompat.Action playPauseAction = new NotificationCompat.Action(
                icon, play_pause,
                MediaButtonReceiver.buildMediaButtonPendingIntent(this,
                        PlaybackStateCompat.ACTION_PLAY_PAUSE));

        Intent notificationIntent = new Intent(this, MainActivity.class);

        PendingIntent pendingNotificationIntent = PendingIntent.getActivity(this, 0,
                notificationIntent, 0);

        // The remaining time, from the controller once it exists. For example, 3725000 ms formats
        // as hours 1, minutes 62 − 60 = 2 and seconds 3725 − 3720 = 5, giving 01:02:05.
        int duration = (playerController == null)
                ? (int) podcastDuration : ((int) playerController.getDuration() - (int) playerController.getCurrentPosition());

        final String time = String.format(Locale.getDefault(), "%02d:%02d:%02d",
                TimeUnit.MILLISECONDS.toHours(duration),
                TimeUnit.MILLISECONDS.toMinutes(duration) -
                        TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(duration)),
                TimeUnit.MILLISECONDS.toSeconds(duration) -
                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(duration)));

        // The notification is ongoing only while playing, so it can be swiped away once paused or
        // stopped.
        builder
                .setContentTitle(podcastTitle)
                .setContentText(time + "")
                .setContentIntent(pendingNotificationIntent)
                .setSmallIcon(R.drawable.whistle)
                .addAction(playPauseAction)
                .setAutoCancel(false)
                .setOnlyAlertOnce(true)
                .setOngoing(state.getState() == PlaybackStateCompat.STATE_PLAYING);

        Bitmap remote_picture = BitmapFactory.decodeResource(getResources(),
                R.drawable.btb_logo);

        builder.setLargeIcon(remote_picture);

        // The compact view shows action 0, which is the play/pause action, the only one added.
        builder.setStyle(new androidx.media.app.NotificationCompat.MediaStyle()
                .setMediaSession(mediaSession.getSessionToken())
                .setShowActionsInCompactView(0));

        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        notificationManager.notify(NOTIFICATION_ID, builder.build());
    }

    private void clearAudioFocusCallback() {
        if (handlerAudioFocus != null) {
            handlerAudioFocus.removeCallbacks(actionDelayedPause);
        }
    }

    /**
     * Everything here depends on focus being granted; if focus is refused, the receiver stays
     * unregistered and the player is not started.
     */
    private void startPlayback() {
        if (hasAudioFocus()) {
            registerReceiver(noisyAudioStreamReceiver, noisyIntentFilter);

            if (playerController != null) {
                playerController.start();
            }

            scheduledUpdate();
        }
    }

    /**
     * Reverses startPlayback: pauses, publishes the paused state, drops the noisy receiver and
     * focus, and stops the progress loop.
     */
    private void pausePlayback() {
        if (playerController != null) {
            playerController.pause();
        }

        updatePlayerUI();

        // unregisterReceiver throws IllegalArgumentException when the receiver was never
        // registered, for example after a pause with no successful start; catching it makes the
        // method safe to repeat.
        try {
            unregisterReceiver(noisyAudioStreamReceiver);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }

        if (audioManager != null) {
            audioManager.abandonAudioFocus(afChangeListener);
        }

        if (handlerProgressUpdate != null) {
            handlerProgressUpdate.removeCallbacks(actionProgressUpdate);
        }
    }

    /**
     * Releases the controller and sets it to null, so the next start intent builds a fresh one in
     * initPlayer.
     */
    private void stopPlayerSession() {
        try {
            unregisterReceiver(noisyAudioStreamReceiver);
        } catch (IllegalArgumentException e) {

        }

        if (audioManager != null) {
            audioManager.abandonAudioFocus(afChangeListener);
        }

        if (handlerProgressUpdate != null) {
            handlerProgressUpdate.removeCallbacks(actionProgressUpdate);
        }

        if (playerController != null) {
            playerController.releasePlayer();
            playerController = null;
        }

        // Publishes a zeroed state. updatePlayerUI also posts a notification, which is why
        // cancelAll comes after it.
        updatePlayerUI();

        // notificationManager is set only once showNotification has run.
        if (notificationManager != null) {
            notificationManager.cancelAll();
        }

        if (mediaSession != null) {
            mediaSession.setActive(false);
        }
    }

    /**
     * Takes a snapshot of the player for the UI, or all zeros and not playing when no controller
     * exists; the long values are cast to int.
     */
    private void updatePlayerUI() {
        EventsPlayer.UpdateViewsState updateViewsState = new EventsPlayer.UpdateViewsState();

        if (playerController != null) {
            updateViewsState.setPlaying(playerController.isPlaying());
            updateViewsState.setDuration((int) playerController.getDuration());
            updateViewsState.setCurrentPosition((int) playerController.getCurrentPosition());
            updateViewsState.setBufferedPosition((int) playerController.getBufferPosition());
        } else {
            updateViewsState.setPlaying(false);
            updateViewsState.setDuration(0);
            updateViewsState.setCurrentPosition(0);
            updateViewsState.setBufferedPosition(0);
        }

        updateMediaNotification();

        EventBus.getDefault().post(updateViewsState);
    }

    /**
     * The volume saved just before ducking, restored on regain.
     */
    private float volume = 0;

    /**
     * Permanent loss pauses fully, which also abandons focus, and queues a second pause 30 seconds
     * later. Transient loss only pauses the controller. Duck saves the volume and drops it to 0.1.
     * Gain restores the volume if the last loss was a duck, then resumes if the player is not
     * playing, which also covers a transient pause.
     */
    private AudioManager.OnAudioFocusChangeListener afChangeListener =
            new AudioManager.OnAudioFocusChangeListener() {
                public void onAudioFocusChange(int focusChange) {
                    if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {
                        lastState = AudioManager.AUDIOFOCUS_LOSS;

                        pausePlayback();

                        handlerAudioFocus.postDelayed(actionDelayedPause, TimeUnit.SECONDS.toMillis(30));
                    } else if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
                        lastState = AudioManager.AUDIOFOCUS_LOSS_TRANSIENT;

                        if (playerController != null) {
                            playerController.pause();
                        }
                    } else if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK) {
                        lastState = AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK;

                        if (playerController != null) {
                            volume = playerController.getVolume();
                            playerController.setVolume(0.1f);
                        }
                    } else if (focusChange == AudioManager.AUDIOFOCUS_GAIN) {
                        if (playerController != null && lastState == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK) {
                           playerController.setVolume(volume);
                        }

                        lastState = AudioManager.AUDIOFOCUS_GAIN;

                        if (playerController != null && !playerController.isPlaying()) {
                            playerController.start();
                        }
                    }
                }
            };

    /**
     * False while audioManager is null, that is before the first start intent, so play requests
     * before then do nothing. Every call requests focus again with the same listener.
     */
    private boolean hasAudioFocus() {
        return (audioManager != null) && audioManager.requestAudioFocus(afChangeListener,
                AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
    }

    @Override
    public void onDestroy() {
        // The bus is unregistered before teardown so no event handler runs against a released
        // player.
        super.onDestroy();

        SportsApplicationUtils.unregisterEventBus(this);

        stopPlayerSession();
    }
}
