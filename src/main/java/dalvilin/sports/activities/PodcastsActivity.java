package dalvilin.sports.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import dalvilin.sports.R;
import dalvilin.sports.adapter.PodcastsAdapter;
import dalvilin.sports.events.EventsPlayer;
import dalvilin.sports.service.PodcastPlayerService;
import dalvilin.sports.utilities.SportsApplicationUtils;
import dalvilin.sports.views.GameDetailsPodcastView;
import dalvilin.sportsdata.model.Podcast;
import dalvilin.sportsdata.network.RestClient;
import dalvilin.sportsdata.network.services.PodcastService;
import dalvilin.sportslib.common.ui.views.DividerItemDecoration;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Podcast episodes list with a player panel on top. The latest episode is selected first; tapping an
 * episode selects and plays it. Playback runs in {@link PodcastPlayerService}, started with the extras
 * "audio", "duration" and "title" and then driven through the {@link EventsPlayer} events; the service
 * reports its state back with {@link EventsPlayer.UpdateViewsState}.
 */
public class PodcastsActivity extends AppCompatActivity implements PodcastsAdapter.OnPodcastClickedListener,
        GameDetailsPodcastView.PlayerControlsListener {

    // audio stream the player service was last started with (the service outlives this screen)
    private static String startedAudio;

    private RecyclerView recyclerView;
    private ProgressBar progressBar;
    private TextView tvNoPodcasts;
    private GameDetailsPodcastView podcastPlayerView;

    private PodcastsAdapter podcastsAdapter;
    private final List<Podcast> podcasts = new ArrayList<>();
    private Podcast selectedPodcast;
    /**
     * Last state the service posted. It may belong to an episode other than selectedPodcast, and
     * it stays null until the first event.
     */
    private EventsPlayer.UpdateViewsState lastViewsState;

    private PodcastService podcastService;
    /**
     * Both calls are kept so onDestroy can cancel them.
     */
    private Call<List<Podcast>> requestEpisodes;
    private Call<Podcast> requestLatestEpisode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_podcasts);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(R.string.podcasts_activity_title);
        }

        recyclerView = findViewById(R.id.recyclerView);
        progressBar = findViewById(R.id.progressBar);
        tvNoPodcasts = findViewById(R.id.tvNoPodcasts);
        podcastPlayerView = findViewById(R.id.podcastPlayerView);
        podcastPlayerView.setPlayerControlsListener(this);

        podcastsAdapter = new PodcastsAdapter(podcasts);
        podcastsAdapter.setOnPodcastClickedListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerItemDecoration(this));
        recyclerView.setAdapter(podcastsAdapter);

        podcastService = RestClient.getRetrofit(this).create(PodcastService.class);

        // Both requests run at once. The latest episode only fills an empty player, and the list
        // response can switch the player to the episode the service is playing.
        getLatestEpisode();
        getEpisodes();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Service states reach this screen only between onStart and onStop.
        SportsApplicationUtils.registerEventBus(this);
    }

    @Override
    protected void onStop() {
        SportsApplicationUtils.unregisterEventBus(this);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // A cancelled call ends in onFailure, which leaves the views alone.
        if (requestEpisodes != null) {
            requestEpisodes.cancel();
        }
        if (requestLatestEpisode != null) {
            requestLatestEpisode.cancel();
        }
        // playback goes on in the service (its notification controls it)
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    // region Data
    private void getLatestEpisode() {
        requestLatestEpisode = podcastService.getLatestPodcastEpisode();
        requestLatestEpisode.enqueue(new Callback<Podcast>() {
            @Override
            public void onResponse(@NonNull Call<Podcast> call, @NonNull Response<Podcast> response) {
                // the latest episode fills the player until the user picks another one
                if (response.isSuccessful() && response.body() != null && selectedPodcast == null) {
                    selectPodcast(response.body());
                }
            }

            @Override
            public void onFailure(@NonNull Call<Podcast> call, @NonNull Throwable t) {
                // the player panel stays hidden until an episode is picked from the list
            }
        });
    }

    private void getEpisodes() {
        progressBar.setVisibility(View.VISIBLE);
        tvNoPodcasts.setVisibility(View.GONE);

        requestEpisodes = podcastService.getPodcastEpisodes();
        requestEpisodes.enqueue(new Callback<List<Podcast>>() {
            @Override
            public void onResponse(@NonNull Call<List<Podcast>> call, @NonNull Response<List<Podcast>> response) {
                progressBar.setVisibility(View.GONE);
                if (response.isSuccessful()) {
                    // Clearing before adding keeps repeated loads from doing duplicates. A null
                    // body counts as an empty list.
                    podcasts.clear();
                    if (response.body() != null) {
                        podcasts.addAll(response.body());
                    }
                    podcastsAdapter.notifyDataSetChanged();

                    // The text is reset because showLoadingError may have put the error message in
                    // this same view.
                    tvNoPodcasts.setText(R.string.podcasts_activity_no_podcasts);
                    tvNoPodcasts.setVisibility(podcasts.isEmpty() ? View.VISIBLE : View.GONE);

                    // This runs after the list is filled so the playing episode can be found in
                    // it.
                    selectPlayingEpisode();
                } else {
                    showLoadingError();
                }
            }

            @Override
            public void onFailure(@NonNull Call<List<Podcast>> call, @NonNull Throwable t) {
                // A cancel from onDestroy is not an error worth showing.
                if (!call.isCanceled()) {
                    progressBar.setVisibility(View.GONE);
                    showLoadingError();
                }
            }
        });
    }

    private void showLoadingError() {
        // Episodes already listed stay on screen, and the error shows only when there are none.
        if (podcasts.isEmpty()) {
            tvNoPodcasts.setText(R.string.podcasts_activity_loading_error);
            tvNoPodcasts.setVisibility(View.VISIBLE);
        }
    }

    // Back on this screen while the service still plays an episode: show that one in the player.
    private void selectPlayingEpisode() {
        // Nothing started yet, or the player already shows that episode.
        if (startedAudio == null || isSelected(startedAudio)) {
            return;
        }

        for (Podcast podcast : podcasts) {
            // Episodes are matched by audio URL, and the first match wins.
            if (startedAudio.equals(podcast.getAudioFileURL())) {
                selectPodcast(podcast);
                break;
            }
        }
    }
    // endregion

    // region Player
    private void selectPodcast(Podcast podcast) {
        selectedPodcast = podcast;
        podcastPlayerView.setupWithPodcast(podcast);

        // The last state is replayed only if the new selection is the episode in the service.
        // Otherwise the view keeps what setupWithPodcast set.
        if (lastViewsState != null && isSelected(startedAudio)) {
            updatePlayerView(lastViewsState);
        }
    }

    private boolean isSelected(String audio) {
        // A null audio never matches.
        return audio != null && selectedPodcast != null && audio.equals(selectedPodcast.getAudioFileURL());
    }

    // true while the service holds a prepared player (it reports a duration of 0 once stopped)
    private boolean isPlayerActive() {
        return lastViewsState != null && lastViewsState.getDuration() > 0;
    }

    private void playPodcast(Podcast podcast) {
        String audio = podcast.getAudioFileURL();
        // Without a stream nothing starts, and startedAudio keeps its old value.
        if (audio == null || audio.isEmpty()) {
            return;
        }

        // A playing episode is left alone, so tapping it again never pauses it.
        if (audio.equals(startedAudio) && isPlayerActive()) {
            // same episode already loaded in the service: just resume it
            if (!lastViewsState.isPlaying()) {
                EventBus.getDefault().post(new EventsPlayer.OnPlayPauseClicked());
            }
            return;
        }

        // another episode may be playing: the service stops it before taking the new one
        EventBus.getDefault().post(new EventsPlayer.StopPlayerServiceIfNotSameTrack(audio));

        Intent intent = new Intent(this, PodcastPlayerService.class);
        intent.putExtra("audio", audio);
        // The podcast duration is in seconds, and the service gets milliseconds. For example, 1800
        // becomes 1800000.
        intent.putExtra("duration", TimeUnit.SECONDS.toMillis(podcast.getDuration()));
        intent.putExtra("title", podcast.getTitle());
        startService(intent);

        // This is set before the service reports anything. isPlayerActive stays false until a
        // state with duration > 0 arrives.
        startedAudio = audio;
    }

    private void updatePlayerView(EventsPlayer.UpdateViewsState state) {
        podcastPlayerView.updateViewsState(state.isPlaying(), state.getDuration(),
                state.getCurrentPosition(), state.getBufferedPosition());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateViewsState(EventsPlayer.UpdateViewsState event) {
        // The state is kept even when not shown, so selectPodcast can apply it later.
        lastViewsState = event;

        // the state is the one of the episode in the service; show it only on that episode
        if (isSelected(startedAudio)) {
            updatePlayerView(event);
        }
    }

    // PodcastsAdapter click: select the episode and play it
    @Override
    public void onPodcastClicked(Podcast podcast) {
        // A null podcast neither changes the selection nor starts playback.
        if (podcast == null) {
            return;
        }

        selectPodcast(podcast);
        playPodcast(podcast);
    }

    // GameDetailsPodcastView controls
    @Override
    public void playClicked() {
        if (selectedPodcast != null) {
            playPodcast(selectedPodcast);
        }
    }

    @Override
    public void playPauseClicked() {
        if (selectedPodcast == null) {
            return;
        }

        // Play/pause goes to the service only when the selected episode is the loaded one.
        // Otherwise it starts the selected episode.
        if (isSelected(startedAudio) && isPlayerActive()) {
            EventBus.getDefault().post(new EventsPlayer.OnPlayPauseClicked());
        } else {
            playPodcast(selectedPodcast);
        }
    }

    @Override
    public void onSeek(int position) {
        // Seeks are dropped unless the selected episode is the one loaded in the service.
        if (isSelected(startedAudio) && isPlayerActive()) {
            EventBus.getDefault().post(new EventsPlayer.OnSeek(position));
        }
    }

    @Override
    public void visitWebsiteClicked() {
        if (selectedPodcast == null || selectedPodcast.getLink() == null) {
            return;
        }

        // With no app to open the link, the tap does nothing.
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(selectedPodcast.getLink())));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
    // endregion
}
