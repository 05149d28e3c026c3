/*
 * Renders a podcast card with a title, artwork, play controls, a seek bar and two time labels. It
 * forwards user actions to one PlayerControlsListener and does not play audio itself. After init
 * inflates the layout, setupWithPodcast fills the title, tints the seek bar, wires the click and
 * seek handlers and shows the card. The player is expected to push its state back through
 * updateViewsState, which moves the bar, swaps the play/pause icon and reformats both time labels.
 */
package dalvilin.sports.views;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import dalvilin.sports.R;
import dalvilin.sportsdata.model.Podcast;

public class GameDetailsPodcastView extends RelativeLayout {

    private TextView tvTitle, tvCurrentTime, tvRemainingTime;
    private ImageView ivPodcast, viewPlayPause;
    private SeekBar sbPlayerProgress;
    private View viewPlay, viewPlayer, viewVisitWebsite;

    private boolean isPlaying;
    /**
     * May be null. Every handler checks it before calling, so taps made before
     * setPlayerControlsListener are ignored, and the listener can be attached before or after
     * setupWithPodcast.
     */
    private PlayerControlsListener playerControlsListener;

    /**
     * Each constructor runs init, so the child views exist whether the view is built from code or
     * inflated from XML.
     */
    public GameDetailsPodcastView(Context context) {
        super(context);
        init();
    }

    public GameDetailsPodcastView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public GameDetailsPodcastView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Inflating with this as root attaches the layout's children directly to this RelativeLayout,
     * so the findViewById lookups below only work after this call. The left duration label holds
     * the elapsed time and the right one holds the remaining time.
     */
    public void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_game_details_podcast, this);

        tvTitle = findViewById(R.id.tv_podcast_title);
        ivPodcast = findViewById(R.id.iv_podcast);
        viewPlay = findViewById(R.id.view_play);
        viewPlayPause = findViewById(R.id.iv_play_pause);
        tvCurrentTime = findViewById(R.id.tv_duration_left);
        tvRemainingTime = findViewById(R.id.tv_duration_right);
        sbPlayerProgress = findViewById(R.id.sb_podcast_progress);
        viewPlayer = findViewById(R.id.view_player);
        viewVisitWebsite = findViewById(R.id.tv_visit_website);
    }

    /**
     * A null podcast changes nothing: no listeners are set and visibility stays as it was. Calling
     * this again replaces the previous listeners.
     */
    public void setupWithPodcast(final Podcast podcast) {
        if (podcast != null) {
            tvTitle.setText(podcast.getTitle());

            viewPlayPause.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (playerControlsListener != null) {
                        playerControlsListener.playPauseClicked();
                    }
                }
            });

            // Both labels start as "00:00" until the first updateViewsState call, which switches
            // them to the hh:mm:ss format.
            tvCurrentTime.setText(String.format(Locale.getDefault(), "%s", "00:00"));
            tvRemainingTime.setText(String.format(Locale.getDefault(), "%s", "00:00"));

            // MULTIPLY tints the progress track while keeping its shading, and SRC_IN repaints the
            // thumb in solid blue inside its own shape.
            int color = ContextCompat.getColor(getContext(), R.color.blue);
            sbPlayerProgress.getProgressDrawable().setColorFilter(
                    new PorterDuffColorFilter(color, android.graphics.PorterDuff.Mode.MULTIPLY) );
            sbPlayerProgress.getThumb().setColorFilter(
                    new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));

            sbPlayerProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // setProgress in updateViewsState also fires this callback. Without the
                    // fromUser check, every state push from the player would be echoed back as a
                    // seek. The progress is in the same units as the duration passed to setMax.
                    if (fromUser && playerControlsListener != null) {
                        playerControlsListener.onSeek(progress);
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                    //Do nothing
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    //Do nothing
                }
            });

            // viewPlay and viewPlayPause report separately through playClicked and
            // playPauseClicked.
            viewPlay.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (playerControlsListener != null) {
                        playerControlsListener.playClicked();
                    }
                }
            });

            viewVisitWebsite.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (playerControlsListener != null) {
                        playerControlsListener.visitWebsiteClicked();
                    }
                }
            });

            // The card becomes visible only after every handler is in place.
            setVisibility(VISIBLE);
        }
    }

    /**
     * The values are read as milliseconds, as showTime formats them. setMax runs before
     * setProgress because SeekBar clamps progress to the current max, so a position beyond the old
     * max would otherwise be cut short.
     */
    public void updateViewsState(boolean isPlaying, int duration, int position, int buffered) {
        this.isPlaying = isPlaying;
        viewPlayPause.setImageDrawable(isPlaying ?
                ContextCompat.getDrawable(getContext(), R.drawable.ic_pause_white_24dp) :
                ContextCompat.getDrawable(getContext(), R.drawable.ic_play_arrow_white_24dp));

        sbPlayerProgress.setMax(duration);
        sbPlayerProgress.setProgress(position);
        sbPlayerProgress.setSecondaryProgress(buffered);

        // The player section is opened when playback is reported, but nothing here hides it again
        // when playback stops.
        if (isPlaying) {
            openPlayer();
        }

        showTime(duration, position);
    }

    /**
     * Posting defers each label update to the view's message queue. Hours, minutes and seconds
     * come from subtracting the larger units. For example, 3725000 ms gives 1 h, 62 − 60 = 2 min
     * and 3725 − 3720 = 5 s, shown as "01:02:05".
     */
    private void showTime(final int duration, final int currentPosition) {
        if (tvCurrentTime != null) {
            tvCurrentTime.post(new Runnable() {
                public void run() {
                    tvCurrentTime.setText(String.format(Locale.getDefault(), "%02d:%02d:%02d",
                            TimeUnit.MILLISECONDS.toHours(currentPosition),
                            TimeUnit.MILLISECONDS.toMinutes(currentPosition) -
                                    TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(currentPosition)),
                            TimeUnit.MILLISECONDS.toSeconds(currentPosition) -
                                    TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(currentPosition))));
                }
            });
        }

        if (tvRemainingTime != null) {
            // For example, a duration of 3725000 and a position of 65000 leave 3660000 ms, which
            // shows as "-01:01:00".
            final int millisLeft = duration - currentPosition;
            tvRemainingTime.post(new Runnable() {
                public void run() {
                    tvRemainingTime.setText(String.format(Locale.getDefault(), "-%02d:%02d:%02d",
                            TimeUnit.MILLISECONDS.toHours(millisLeft),
                            TimeUnit.MILLISECONDS.toMinutes(millisLeft) -
                                    TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisLeft)),
                            TimeUnit.MILLISECONDS.toSeconds(millisLeft) -
                                    TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisLeft))));
                }
            });
        }
    }

    public void setPlayerControlsListener(PlayerControlsListener playerControlsListener) {
        this.playerControlsListener = playerControlsListener;
    }

    /**
     * Called from updateViewsState and also open to callers who want the player expanded before
     * playback starts.
     */
    public void openPlayer() {
        viewPlayer.setVisibility(VISIBLE);
    }

    /**
     * onSeek receives the seek bar progress, on the same scale as the duration given to
     * updateViewsState.
     */
    public interface PlayerControlsListener {
        void playClicked();

        void playPauseClicked();

        void onSeek(int position);

        void visitWebsiteClicked();
    }
}
