/*
 * Lists the videos for a game or team id fetched through VideosService and opens the chosen one on
 * YouTube. The fragment is its own Retrofit callback, item-click listener and refresh listener, so
 * getVideoItems, onResponse and onFailure together drive the list and its indicators. In onCreate
 * an interstitial ad is loaded when an ad unit id is configured and the last show is outside the
 * interval. A click then shows that ad instead of the video and records the time. onStop cancels
 * the request, and onStart repeats it if it was cut off.
 */
package dalvilin.sports.fragments;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.youtube.player.YouTubeIntents;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import dalvilin.sports.R;
import dalvilin.sports.adapter.VideosAdapter;
import dalvilin.sports.storage.LocalStorage;
import dalvilin.sports.utilities.SportsUIUtils;
import dalvilin.sportsdata.model.VideoItem;
import dalvilin.sportsdata.network.RestClient;
import dalvilin.sportsdata.network.services.VideosService;
import dalvilin.sportsdata.utilities.Functions;
import dalvilin.sportslib.common.ui.adapters.base.BaseItemClickListener;
import dalvilin.sportslib.common.ui.views.DividerItemDecoration;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VideoListFragment extends Fragment implements Callback<List<VideoItem>>,
        BaseItemClickListener<VideoItem>, SwipeRefreshLayout.OnRefreshListener {

    public enum VideoType {
        GameVideo,
        TeamVideo
    }

    /**
     * Equals 14400 and is passed to SportsUIUtils.IsCacheValid as the window after the last
     * interstitial during which no new ad is loaded.
     */
    private static final int INTERSTITIAL_INTERVAL = 4 * 60 * 60;

    private VideosAdapter adapter;
    private RecyclerView recyclerView;
    private ProgressBar progressBar;
    private SwipeRefreshLayout swipeLayout;
    private TextView tvNoVideos;

    private VideosService videosService;
    private Call<List<VideoItem>> videosRequest;
    private InterstitialAd interstitialAd;
    private VideoType videoType;

    /**
     * The id is stored under "gameID" even for team videos. videoType is also set on the field
     * directly, but after re-creation only the arguments copy, restored in onCreate, remains.
     */
    public static VideoListFragment newInstance(int id, VideoType videoType) {
        VideoListFragment fragment = new VideoListFragment();
        Bundle args = new Bundle();
        args.putInt("gameID", id);
        args.putSerializable("videoType", videoType);
        fragment.setArguments(args);
        fragment.videoType = videoType;
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null && getArguments().containsKey("videoType"))
            videoType = (VideoType) getArguments().getSerializable("videoType");

        // The stored time is a millisecond timestamp wrapped in a Date. The ad is loaded only when
        // the metadata holds an ad id and the last show falls outside INTERSTITIAL_INTERVAL.
        String interstitialAdID = Functions.getMetaStringValue(getContext(), "videosAdID");
        Date lastInterstitialTime = new Date(LocalStorage.from(getContext()).getLastInterstitialTime());
        if (interstitialAdID != null && !SportsUIUtils.IsCacheValid(lastInterstitialTime, INTERSTITIAL_INTERVAL)) {
            interstitialAd = new InterstitialAd(getContext());
            interstitialAd.setAdUnitId(interstitialAdID);
            AdRequest adRequest = new AdRequest.Builder()
                    .build();

            interstitialAd.loadAd(adRequest);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_videos, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        recyclerView = view.findViewById(android.R.id.list);
        progressBar = view.findViewById(R.id.progress_circular);
        tvNoVideos = view.findViewById(R.id.tvNoVideos);
        swipeLayout = view.findViewById(R.id.swipe_container);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity()));
        adapter = new VideosAdapter(getContext(), new ArrayList<>());
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);

        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeResources(
                android.R.color.holo_blue_dark,
                android.R.color.holo_green_dark,
                android.R.color.holo_orange_dark,
                android.R.color.holo_red_dark);

        progressBar.setVisibility(View.VISIBLE);
        getVideoItems();
    }

    @Override
    public void onStart() {
        super.onStart();
        // A refetch happens only when onStop cancelled the request while a load was still showing
        // progress. onFailure does not hide the indicators for cancelled calls, so their
        // visibility marks the interrupted load.
        if (videosRequest != null && videosRequest.isCanceled() && (progressBar.getVisibility() == View.VISIBLE || swipeLayout.isRefreshing()))
            getVideoItems();
    }

    @Override
    public void onStop() {
        // The call is cancelled before super.onStop so no callback touches the views after the
        // fragment stops.
        if (videosRequest != null)
            videosRequest.cancel();
        super.onStop();
    }

    private void getVideoItems(){
        tvNoVideos.setVisibility(View.GONE);

        // The service is created lazily on the first load. Later loads cancel any request still in
        // flight instead.
        if (videosService == null)
            videosService = RestClient.getRetrofit(getContext()).create(VideosService.class);
        else if (videosRequest != null)
            videosRequest.cancel();

        // getArguments() is assumed non-null here, so the fragment must come from newInstance. The
        // same id is used for both game and team lookups.
        int id = getArguments().getInt("gameID");
        if (videoType == VideoType.GameVideo)
            videosRequest = videosService.getVideosForGame(id);
        else
            videosRequest = videosService.getVideosForTeam(id);
        videosRequest.enqueue(this);
    }

    @Override
    public void onResponse(Call<List<VideoItem>> call, Response<List<VideoItem>> response) {
        progressBar.setVisibility(View.GONE);
        swipeLayout.setRefreshing(false);
        if (response.isSuccessful()){
            List<VideoItem> items = response.body();
            // The adapter takes the body even when it is empty, and then the empty message is
            // toggled from its size.
            adapter.updateWith(items);
            if (items.size() > 0)
                tvNoVideos.setVisibility(View.GONE);
            else tvNoVideos.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onFailure(Call<List<VideoItem>> call, Throwable t) {
        // A cancelled call leaves the indicators showing, which onStart relies on to detect the
        // interrupted load.
        if (!call.isCanceled()) {
            progressBar.setVisibility(View.GONE);
            swipeLayout.setRefreshing(false);
        }
    }

    /**
     * In-app videos first try the YouTube app in fullscreen without closing when the video ends.
     * If no activity handles that intent, the watch URL opens with ACTION_VIEW instead. Other
     * videos open the URL directly, and a null item does nothing.
     */
    private void playVideo(VideoItem item){
        if (item != null){
            if (item.WatchInApp){
                Intent intent = YouTubeIntents.createPlayVideoIntentWithOptions(getContext(), item.YouTubeID, true, false);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.youtube.com/watch?v=" + item.YouTubeID)));
                }
            }
            else
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.youtube.com/watch?v=" + item.YouTubeID)));
        }
    }

    @Override
    public void onItemClicked(VideoItem object) {
        // When an ad is ready, it replaces playback for this click and the current time is saved,
        // so fragments created within the interval do not load another ad.
        if (interstitialAd != null && interstitialAd.isLoaded()){
            interstitialAd.show();
            LocalStorage.from(getActivity()).setLastInterstitialTime(new Date().getTime());
        }
        else playVideo(object);
    }

    @Override
    public void onRefresh() {
        getVideoItems();
    }
}
