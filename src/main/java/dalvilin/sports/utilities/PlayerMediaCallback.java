/*
 * Receives player state changes together with the playback position at that moment.
 */
package dalvilin.sports.utilities;

public interface PlayerMediaCallback {
    void onPlayerStateChanged(boolean playWhenReady, int playbackState, long timeline);
}
