/*
 * Wraps one ExoPlayer instance that streams a single audio URL and exposes it through Android's
 * MediaController.MediaPlayerControl, so a MediaController widget can drive play, pause and
 * seeking. The constructor builds the player, its track selector and the data and extractor
 * factories. updateSource then turns a URI string into a progressive media source and prepares it.
 * The class registers itself as the player's listener and forwards only state changes, with the
 * current position, to the PlayerMediaCallback given to setPlayerMediaCallback. After
 * releasePlayer the player field is null and isInitialized returns false.
 */
package dalvilin.sports.utilities;

import android.content.Context;
import android.net.Uri;
import android.widget.MediaController;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.ExoTrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;

public class PlayerController implements Player.Listener, MediaController.MediaPlayerControl {

    private Context context;
    private SimpleExoPlayer exoPlayer;
    private DefaultDataSourceFactory dataSourceFactory;
    private DefaultExtractorsFactory extractorsFactory;
    private ProgressiveMediaSource audioSource;
    private PlayerMediaCallback playerMediaCallback;

    private String audio;

    public PlayerController(Context context) {
        this.context = context;

        initializePlayer();
    }

    /**
     * Only the constructor calls this. The null check means a second call would keep the existing
     * player and factories rather than build new ones. The factories are kept in fields because
     * every later source change reuses them.
     */
    private void initializePlayer() {
        if(exoPlayer == null) {
            // 1. Create a default TrackSelector
            BandwidthMeter bandwidthMeter = DefaultBandwidthMeter.getSingletonInstance(context);
            ExoTrackSelection.Factory videoTrackSelectionFactory =
                    new AdaptiveTrackSelection.Factory();
            TrackSelector trackSelector =
                    new DefaultTrackSelector(context, videoTrackSelectionFactory);

            // 2. Create the player
            exoPlayer = new SimpleExoPlayer.Builder(context).setTrackSelector(trackSelector).setBandwidthMeter(bandwidthMeter).build();
            // Registering this object is what routes onPlayerStateChanged to the callback.
            exoPlayer.addListener(this);

            //Prepare of the Data and Extractor factories
            dataSourceFactory = new DefaultDataSourceFactory(context,
                    Util.getUserAgent(context, "Sports Podcast Player"));
            extractorsFactory = new DefaultExtractorsFactory();
        }
    }

    /**
     * Keeps the raw string and prepares it. Passing true starts playback as soon as enough is
     * buffered; false leaves the player paused on the new source.
     */
    public void updateSource(String uri, boolean playWhenReady) {
        this.audio = uri;

        setupAudioInPlayer(Uri.parse(uri), playWhenReady);
    }

    private void setupAudioInPlayer(Uri uri, boolean playWhenReady) {
        // After releasePlayer the field is null, so a source update then does nothing instead of
        // throwing.
        if(exoPlayer != null) {
            audioSource = new ProgressiveMediaSource.Factory(dataSourceFactory, extractorsFactory)
                        .createMediaSource(MediaItem.fromUri(uri));
            // Preparing with a new source replaces whatever was loaded before, so each call
            // switches to the new audio rather than queueing it.
            exoPlayer.prepare(audioSource);
            exoPlayer.setPlayWhenReady(playWhenReady);
        }
    }

    /**
     * Stops and frees the player. Every method below that touches exoPlayer directly needs a live
     * player, so callers must check isInitialized after this.
     */
    public void releasePlayer() {
        exoPlayer.stop();
        exoPlayer.release();
        exoPlayer = null;
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        // The position is read at the moment of the change and passed in milliseconds as the third
        // argument.
        if(playerMediaCallback != null) {
            playerMediaCallback.onPlayerStateChanged(playWhenReady, playbackState, exoPlayer.getCurrentPosition());
        }
    }

    @Override
    public void onTimelineChanged(Timeline timeline, int reason) {
    }

    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {
    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
    }

    public void onPlayerError(ExoPlaybackException error) {
    }

    @Override
    public void onPositionDiscontinuity(int reason) {
    }

    public void onSeekProcessed() {
    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {
    }

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
    }

    @Override
    public void start() {
        exoPlayer.setPlayWhenReady(true);
    }

    @Override
    public void pause() {
        exoPlayer.setPlayWhenReady(false);
    }

    @Override
    public int getDuration() {
        // The player reports C.TIME_UNSET until the length is known, and that becomes 0 here. A
        // known length in milliseconds is narrowed to int.
        return exoPlayer.getDuration() == C.TIME_UNSET ? 0 : (int)(exoPlayer.getDuration());
    }

    @Override
    public int getCurrentPosition() {
        // The position is reported as 0 while the duration is still unknown, so a progress bar
        // stays at the start until the length arrives.
        return exoPlayer.getDuration() == C.TIME_UNSET ? 0 : (int)(exoPlayer.getCurrentPosition());
    }

    @Override
    public void seekTo(int i) {
        // Clamps the target into 0..duration. For example, with a duration of 60000, i = 75000
        // seeks to 60000 and i = -5 seeks to 0. With an unknown duration, every seek goes to 0.
        long newPos = exoPlayer.getDuration() == C.TIME_UNSET ? 0 : Math.min(Math.max(0, i), getDuration());
        exoPlayer.seekTo(newPos);
    }

    @Override
    public boolean isPlaying() {
        // Reports the play-when-ready flag rather than actual output, so this is true while the
        // player is still buffering after start().
        return exoPlayer.getPlayWhenReady();
    }

    @Override
    public int getBufferPercentage() {
        return exoPlayer.getBufferedPercentage();
    }

    @Override
    public boolean canPause() {
        return true;
    }

    @Override
    public boolean canSeekBackward() {
        return true;
    }

    @Override
    public boolean canSeekForward() {
        return true;
    }

    @Override
    public int getAudioSessionId() {
        // No audio session id is offered; a MediaController that asks for one gets this exception.
        throw new UnsupportedOperationException();
    }

    public int getPlaybackState() { return exoPlayer.getPlaybackState(); }

    public long getBufferPosition() { return exoPlayer.getBufferedPosition(); }

    public void setPlayerMediaCallback(PlayerMediaCallback playerMediaCallback) {
        this.playerMediaCallback = playerMediaCallback;
    }

    public float getVolume() { return exoPlayer.getVolume(); }

    public void setVolume(float volume) { exoPlayer.setVolume(volume); }

    /**
     * Returns false once releasePlayer has run. initializePlayer is only reached from the
     * constructor, so a released controller stays released.
     */
    public boolean isInitialized() { return exoPlayer != null; }

}
