/*
 * Builds the shared part of a game-details screen: it binds common views from a subclass-supplied
 * root, fills the venue, TV and odds section from a Game, loads a recap news item and a horizontal
 * video list over Retrofit, shows win probabilities, and opens player or line-history overlays.
 * Subclasses must assign fragmentView before calling initViews, and gameID before getVideoItems.
 * The two in-flight Retrofit calls are kept in fields, so a newer request or onStop can cancel
 * them. One ad at a time goes into layoutAdContainer: a random draw picks an AdMob native ad or an
 * AdMob banner, and a failed native load falls back to a Facebook native banner. An Amazon fetch
 * manager runs from onActivityCreated to onDestroy and is dispensed after each banner attempt.
 */
package dalvilin.sports.fragments.base;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amazon.admob_adapter.APSAdMobCustomBannerEvent;
import com.amazon.device.ads.DTBFetchFactory;
import com.amazon.device.ads.DTBFetchManager;
import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.android.youtube.player.YouTubeIntents;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import dalvilin.sports.R;
import dalvilin.sports.SportsApplication;
import dalvilin.sports.adapter.NativeViewVideosAdapter;
import dalvilin.sports.fragments.LineMovesPagerFragment;
import dalvilin.sports.storage.LocalStorage;
import dalvilin.sports.utilities.SportsUIUtils;
import dalvilin.sports.views.dialog.PlayerDetailsDialog;
import dalvilin.sportsdata.data.NewsItem;
import dalvilin.sportsdata.model.Game;
import dalvilin.sportsdata.model.VideoItem;
import dalvilin.sportsdata.network.RestClient;
import dalvilin.sportsdata.network.services.GamesService;
import dalvilin.sportsdata.network.services.VideosService;
import dalvilin.sportsdata.utilities.Functions;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Subclasses supply the layout, call initViews, and override the one-argument showLineHistory hook
 * so the line-move buttons do something.
 */
public class GameDetailsBaseFragment extends Fragment {

    /**
     * Root of the inflated layout; every view lookup in initViews and setupPlaceBetButton goes
     * through it, so it must be set first.
     */
    protected View fragmentView;
    /**
     * Only the ad methods fill this container, and they clear or append to it.
     */
    private LinearLayout layoutAdContainer;
    protected View layoutWinPct;
    protected TextView tvAwayWinPct, tvHomeWinPct;

    protected View layoutNewsItemView;
    protected ImageView ivNewsItemThumbnail;
    protected TextView tvNewsItemContent;

    protected LinearLayout videosLayout;
    protected ProgressBar pbVideos;
    protected RecyclerView rvVideos;
    protected TextView tvNoVideos;

    protected View viewGameDetailsTv;
    protected TextView tvVenue, tvLocation, tvTVStations;
    protected View layoutOdds, layoutLine, layoutOverUnder;
    protected TextView tvLine, tvOverUnder;
    protected Button btnLineMoves;

    protected View layoutHalftimeOdds, layoutHalftimeLine, layoutHalftimeOverUnder;
    protected TextView tvHalftimeLine, tvHalftimeOverUnder;
    protected Button btnHalftimeLineMoves;

    /**
     * Read only by getVideoItems as the game to fetch videos for; subclasses set it.
     */
    protected int gameID;
    /**
     * Both services are created lazily on first use and then reused for later requests.
     */
    protected GamesService gamesService;
    protected VideosService videosService;

    /**
     * Kept so a repeated request or onStop can cancel the previous call before its callback
     * touches the views.
     */
    protected Call<List<NewsItem>> requestNewsItems;
    protected Call<List<VideoItem>> requestVideos;

    /**
     * findViewById returns null for ids missing from the layout. Only rvVideos is null-checked
     * here, while both line-move buttons are dereferenced directly, so every layout used with this
     * class must contain those two buttons.
     */
    protected void initViews() {
        layoutAdContainer = fragmentView.findViewById(R.id.layoutAdContainer);
        layoutWinPct = fragmentView.findViewById(R.id.layoutWinPct);
        tvAwayWinPct = fragmentView.findViewById(R.id.tvAwayWinPct);
        tvHomeWinPct = fragmentView.findViewById(R.id.tvHomeWinPct);

        layoutNewsItemView = fragmentView.findViewById(R.id.layoutNewsItemView);
        ivNewsItemThumbnail = fragmentView.findViewById(R.id.ivNewsItemThumbnail);
        tvNewsItemContent = fragmentView.findViewById(R.id.tvNewsItemContent);

        videosLayout = fragmentView.findViewById(R.id.layoutVideos);
        pbVideos = fragmentView.findViewById(R.id.pbVideos);
        tvNoVideos = fragmentView.findViewById(R.id.tvNoVideos);
        rvVideos = fragmentView.findViewById(R.id.rvVideos);
        if(rvVideos != null) {
            // A horizontal manager makes the video cards scroll sideways; the adapter itself is
            // attached later, when getVideoItems gets results.
            rvVideos.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        }

        viewGameDetailsTv = fragmentView.findViewById(R.id.view_game_details_tv_odds_layout);
        tvVenue = fragmentView.findViewById(R.id.tvVenue);
        tvLocation = fragmentView.findViewById(R.id.tvLocation);
        tvTVStations = fragmentView.findViewById(R.id.tvTVStations);
        layoutOdds = fragmentView.findViewById(R.id.layoutOdds);
        layoutLine = fragmentView.findViewById(R.id.layoutLine);
        layoutOverUnder = fragmentView.findViewById(R.id.layoutOverUnder);
        tvLine = fragmentView.findViewById(R.id.tvLine);
        tvOverUnder = fragmentView.findViewById(R.id.tvOverUnder);

        btnLineMoves = fragmentView.findViewById(R.id.btnLineMoves);
        layoutHalftimeOdds = fragmentView.findViewById(R.id.layoutHalftimeOdds);
        layoutHalftimeLine = fragmentView.findViewById(R.id.layoutHalftimeLine);
        layoutHalftimeOverUnder = fragmentView.findViewById(R.id.layoutHalftimeOverUnder);
        tvHalftimeLine = fragmentView.findViewById(R.id.tvHalftimeLine);
        tvHalftimeOverUnder = fragmentView.findViewById(R.id.tvHalftimeOverUnder);

        btnHalftimeLineMoves = fragmentView.findViewById(R.id.btnHalftimeLineMoves);

        // Both buttons go through the overridable hook, with 1 for the main line and 3 for the
        // halftime line; the base hook is empty, so a subclass must forward these, for example to
        // the two-argument overload with its game.
        btnLineMoves.setOnClickListener(v -> showLineHistory(1));
        btnHalftimeLineMoves.setOnClickListener(v -> showLineHistory(3));
    }

    /**
     * Empty by default; the click listeners set in initViews are the only callers shown.
     */
    protected void showLineHistory(int lineType) {

    }

    //region Lifecycle
    private DTBFetchManager fetchManager;
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The fetch manager is looked up by the same queue key that requestGoogleAd puts into its
        // custom-event extras. A null result is tolerated, and then the start, dispense and stop
        // calls are all skipped.
        this.fetchManager = ((DTBFetchManager)DTBFetchFactory.getInstance().getFetchManager("banner_320x50"));
        if(this.fetchManager != null) {
            fetchManager.start();
        }
    }

    /**
     * Cancelling here keeps late responses from updating views after the fragment stops. Retrofit
     * reports a cancelled call through onFailure, which the video callback filters out and the
     * news callback only logs.
     */
    @Override
    public void onStop() {
        super.onStop();
        if(requestVideos != null) {
            requestVideos.cancel();
        }

        if(requestNewsItems != null) {
            requestNewsItems.cancel();
        }
    }

    /**
     * Pairs with the start in onActivityCreated; stop is called only when a manager was obtained.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        if(fetchManager != null)
            fetchManager.stop();
    }

    //endregion

    protected void setupVenueTVLayout(Game mGame) {
        // Venue, location and TV stations each fall back to "-" when null, so old values never
        // stay in the text views.
        if(mGame.Venue != null) {
            tvVenue.setText(mGame.Venue);
        }
        else {
            tvVenue.setText("-");
        }

        if(mGame.Location != null) {
            tvLocation.setText(mGame.Location);
        }
        else {
            tvLocation.setText("-");

        }

        if(mGame.TVStations != null) {
            tvTVStations.setText(mGame.TVStations);
        }
        else {
            tvTVStations.setText("-");
        }

        // Odds use the alternative format only when the stored odds format equals 2; the same flag
        // is passed for both the full-game and halftime line text.
        boolean isEUOdds = (LocalStorage.from(getActivity()).getOddsFormat() == 2);
        // The whole odds area is hidden only when both favourites are null. A game whose only odds
        // value is a halftime over/under therefore shows no odds at all, because this branch also
        // hides the halftime block.
        if(mGame.Favorite == null && mGame.HalftimeFavorite == null) {
            layoutOdds.setVisibility(View.GONE);
            layoutHalftimeOdds.setVisibility(View.GONE);
        }
        else {
            layoutOdds.setVisibility(View.VISIBLE);
            if(mGame.Favorite != null) {
                tvLine.setText(mGame.getLineText(false, isEUOdds));
                btnLineMoves.setVisibility(View.VISIBLE);
            }
            else {
                tvLine.setText("-");
                // INVISIBLE rather than GONE keeps the button's space, so the line row does not
                // shift when there is no favourite.
                btnLineMoves.setVisibility(View.INVISIBLE);
            }

            if(mGame.OverUnder != null) {
                layoutOverUnder.setVisibility(View.VISIBLE);
                tvOverUnder.setText(mGame.getOverUnderText(false));
            }
            else {
                // The over/under row is made invisible, not removed, for the same layout stability
                // as the line-moves button.
                layoutOverUnder.setVisibility(View.INVISIBLE);
            }

            // The halftime block appears when either halftime value exists. For example, with
            // HalftimeFavorite null and HalftimeOverUnder set, the block is visible, the line
            // reads "-", the halftime button is invisible and the total is shown.
            if(mGame.HalftimeFavorite == null  && mGame.HalftimeOverUnder == null) {
                layoutHalftimeOdds.setVisibility(View.GONE);
            }
            else {
                layoutHalftimeOdds.setVisibility(View.VISIBLE);
                if(mGame.HalftimeFavorite != null) {
                    tvHalftimeLine.setText(mGame.getLineText(true, isEUOdds));
                    btnHalftimeLineMoves.setVisibility(View.VISIBLE);
                }
                else {
                    tvHalftimeLine.setText("-");
                    btnHalftimeLineMoves.setVisibility(View.INVISIBLE);
                }

                if(mGame.HalftimeOverUnder != null) {
                    layoutHalftimeOverUnder.setVisibility(View.VISIBLE);
                    tvHalftimeOverUnder.setText(mGame.getOverUnderText(true));
                }
                else {
                    layoutHalftimeOverUnder.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    /**
     * Assumes the layout contains btnPlaceBet. The button appears only for live games, when the
     * stored show-bet flag is on and the user is not premium; in every other case it is GONE.
     */
    protected void setupPlaceBetButton(boolean isLiveGame) {
        TextView btnPlaceBet = fragmentView.findViewById(R.id.btnPlaceBet);
        if(!isLiveGame) {
            btnPlaceBet.setVisibility(View.GONE);
            return;
        }

        LocalStorage localStorage = LocalStorage.from(getActivity());
        if(localStorage.isShowBetButton() && !localStorage.isPremium()) {
            btnPlaceBet.setVisibility(View.VISIBLE);
            // The URL is read when the button is clicked, not when it is set up, so a stored URL
            // that changes later still applies. A null URL makes the click do nothing.
            btnPlaceBet.setOnClickListener(v -> {
                if(localStorage.getPlaceBetURL() != null) {
                    Intent intent = null;
                    if(getActivity() != null) {
                        // getLaunchIntentForPackage returns null when that package is not
                        // installed, which selects the custom-tab fallback that opens the stored
                        // URL.
                        intent = getActivity().getPackageManager().getLaunchIntentForPackage("com.deportes");
                    }
                    if(intent != null) {
                        startActivity(intent);
                    }
                    else {
                        SportsUIUtils.sendLinkToCustomTabs(getActivity(), localStorage.getPlaceBetURL());
                    }
                }
            });
        }
        else {
            btnPlaceBet.setVisibility(View.GONE);
        }
    }

    /**
     * The recap is requested only when Status equals 3; for any other status the news view is
     * hidden. An existing service means a previous request may be pending, so that request is
     * cancelled before it is replaced.
     */
    protected void getRecapNewsItem(Game mGame) {
        if(mGame.Status.intValue() == 3) {
            if(gamesService == null) {
                gamesService = RestClient.getRetrofit(getContext()).create(GamesService.class);
            }
            else if(requestNewsItems != null) {
                requestNewsItems.cancel();
            }

            // The second argument, 2, is passed as given, and only the first returned item is ever
            // displayed.
            requestNewsItems = gamesService.getGameNewsItems(mGame.GameID, 2);

            requestNewsItems.enqueue(new Callback<List<NewsItem>>() {
                @Override
                public void onResponse(Call<List<NewsItem>> call, Response<List<NewsItem>> response) {
                    // An unsuccessful HTTP response leaves the news view as it was; only a
                    // successful empty or null list hides it.
                    if(response.isSuccessful()) {
                        List<NewsItem> listNewsItems = response.body();
                        if(listNewsItems != null && listNewsItems.size() > 0) {
                            displayRecapNewsItem(listNewsItems.get(0));
                        }
                        else {
                            layoutNewsItemView.setVisibility(View.GONE);
                        }
                    }
                }

                @Override
                public void onFailure(Call<List<NewsItem>> call, Throwable t) {
                    // Failures, including the cancellations from onStop, are only logged, and the
                    // view keeps its current visibility.
                    t.printStackTrace();
                }
            });
        }
        else {
            layoutNewsItemView.setVisibility(View.GONE);
        }
    }

    /**
     * The item is captured by the click listener, so each click opens the link of the item that
     * was last displayed, in custom tabs.
     */
    protected void displayRecapNewsItem(final NewsItem newsItem) {
        layoutNewsItemView.setVisibility(View.VISIBLE);
        SportsUIUtils.displayImage(ivNewsItemThumbnail, newsItem.getThumbnailUrl());
        tvNewsItemContent.setText(newsItem.getTitle());
        layoutNewsItemView.setOnClickListener(v -> SportsUIUtils.sendLinkToCustomTabs(getActivity(), newsItem.getLink()));
    }

    /**
     * The service is built from the application context instead of the fragment's, and any pending
     * video call is cancelled when the service already exists. The no-videos text is hidden and
     * the spinner shown before the call starts.
     */
    protected void getVideoItems() {
        if(videosService == null) {
            videosService = RestClient.getRetrofit(SportsApplication.getContext()).create(VideosService.class);
        }
        else if(requestVideos != null) {
            requestVideos.cancel();
        }

        tvNoVideos.setVisibility(View.GONE);
        pbVideos.setVisibility(View.VISIBLE);

        requestVideos = videosService.getVideosForGame(gameID);
        requestVideos.enqueue(new Callback<List<VideoItem>>() {
            @Override
            public void onResponse(Call<List<VideoItem>> call, Response<List<VideoItem>> response) {
                // The spinner is hidden on every response. The body is read before the success
                // check, but Retrofit gives a null body for error responses, so those fall through
                // to the error message.
                pbVideos.setVisibility(View.GONE);
                List<VideoItem> listVideoItems = response.body();
                if(response.isSuccessful() && listVideoItems != null) {
                    if(listVideoItems.size() > 0) {
                        // The adapter is attached only while the host activity is alive. Otherwise
                        // the list stays empty, and because the no-videos text is still hidden
                        // below, nothing explains the empty list.
                        if(getActivity() != null && !getActivity().isFinishing()) {
                            NativeViewVideosAdapter mAdapter = new NativeViewVideosAdapter(getActivity(), listVideoItems);
                            rvVideos.setAdapter(mAdapter);
                            mAdapter.setItemClickListener(videoItem -> {
                                // For WatchInApp items, the YouTube app intent is tried first;
                                // when no activity can handle it, a plain VIEW intent on the watch
                                // URL is tried, and a toast appears only when both fail.
                                if (videoItem.WatchInApp) {

                                    Intent intent = YouTubeIntents.createPlayVideoIntentWithOptions(requireActivity(), videoItem.YouTubeID, true, false);
                                    try
                                    {
                                        startActivity(intent);
                                    }
                                    catch (final ActivityNotFoundException e)
                                    {
                                        try {
                                            // The fallback URL is the watch URL with the item's
                                            // YouTubeID appended as the v parameter.
                                            Intent intent2 = new Intent("android.intent.action.VIEW", Uri.parse("https://www.youtube.com/watch?v=" + videoItem.YouTubeID));
                                            startActivity(intent2);
                                        }
                                        catch (final ActivityNotFoundException e2) {
                                            Toast.makeText(getActivity(), "No application to handle URL", Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                }
                                else {
                                    // Items not marked WatchInApp skip the app intent and go
                                    // straight to the URL, with the same toast when nothing can
                                    // open it.
                                    try {
                                        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://www.youtube.com/watch?v=" + videoItem.YouTubeID));
                                        startActivity(intent);
                                    }
                                    catch (final ActivityNotFoundException e2) {
                                        Toast.makeText(getActivity(), "No application to handle URL", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });
                        }

                        tvNoVideos.setVisibility(View.GONE);
                    }
                    else {
                        tvNoVideos.setText(R.string.no_videos);
                        tvNoVideos.setVisibility(View.VISIBLE);
                    }
                }
                else {
                    tvNoVideos.setVisibility(View.VISIBLE);
                    tvNoVideos.setText(R.string.loading_videos_error);
                }
            }

            @Override
            public void onFailure(Call<List<VideoItem>> call, Throwable t) {
                // Cancelled calls come from onStop or from a newer getVideoItems; skipping them
                // keeps a superseded request from hiding the new spinner or showing an error.
                if(!call.isCanceled()) {
                    pbVideos.setVisibility(View.GONE);
                    tvNoVideos.setVisibility(View.VISIBLE);
                    tvNoVideos.setText(R.string.loading_videos_error);
                }
            }
        });
    }

    /**
     * The win-percentage layout is optional in the layout. The row shows only when both
     * percentages are strictly positive, and values are fractions scaled by 100. For example,
     * 0.623 becomes the team abbreviation, two spaces and "62.3%", and in a comma-decimal default
     * locale it reads "62,3%".
     */
    protected void displayWinPct(Game game) {
        if(layoutWinPct != null) {
            if (game.AwayWinPct > 0 && game.HomeWinPct > 0) {
                layoutWinPct.setVisibility(View.VISIBLE);
                tvAwayWinPct.setText(String.format(Locale.getDefault(), "%s  %.1f%%", game.AwayTeamAbbrev, (game.AwayWinPct * 100)));
                tvHomeWinPct.setText(String.format(Locale.getDefault(), "%s  %.1f%%", game.HomeTeamAbbrev, (game.HomeWinPct * 100)));
            } else {
                layoutWinPct.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Either id being null makes this a no-op; the dialog uses the child fragment manager, so its
     * lifetime is tied to this fragment.
     */
    protected void showPlayerDialog(Integer playerID, Integer teamID) {
        if(playerID != null && teamID != null) {
            PlayerDetailsDialog.show(getChildFragmentManager(), playerID, teamID);
        }
    }

    /**
     * The pager is added over the activity's content view through the activity's fragment manager,
     * not this fragment's. Because it is added rather than replaced, the details screen stays
     * underneath, and the back-stack entry lets Back remove it with the slide-out animation.
     */
    protected void showLineHistory(Game game, int lineType) {
        if(getActivity() != null) {
            getActivity().getSupportFragmentManager()
                    .beginTransaction()
                    .setCustomAnimations(R.anim.slide_in_bottom_y, R.anim.slide_out_bottom_y, R.anim.slide_in_bottom_y, R.anim.slide_out_bottom_y)
                    .add(android.R.id.content, LineMovesPagerFragment.newInstance(game, lineType))
                    .addToBackStack(null)
                    .commit();
        }
    }

    //region AdMob Ads
    private AdLoader googleAdLoader;
    /**
     * Never reset to null in this class, so requestFacebookAd creates at most one Facebook ad per
     * fragment instance.
     */
    private NativeBannerAd facebookAd;
    /**
     * Premium users get no ad. The draw is uniform over 1 to 100, and a native ad is requested
     * when it is at or below the stored percentage. With 30, draws 1 to 30 (30 of 100) request a
     * native ad and 31 to 100 a banner; 0 always gives a banner, and 100 or more always a native
     * ad.
     */
    protected void requestAdToDisplay() {
        LocalStorage localStorage = LocalStorage.from(requireActivity());
        if(LocalStorage.from(requireActivity()).isPremium()) return;

        Random randomGenerator = new Random(); //construct a new Random number generator
        int randomPercentage = randomGenerator.nextInt(100) + 1;
        if(randomPercentage <= localStorage.getNativeAdPct())
            requestGoogleNativeAd();
        else
            requestGoogleAd();
    }

    /**
     * The loader is built once, with its unit id read from app metadata, and then reused. A new
     * load starts only if none is running, and any failed load falls back to requestFacebookAd.
     */
    private void requestGoogleNativeAd() {
        if(getActivity() != null) {
            if (googleAdLoader == null) {
                googleAdLoader = new AdLoader.Builder(getActivity(), Functions.getMetaStringValue(SportsApplication.getContext(), "gameDetailsGoogleNativeAdID"))
                        .forUnifiedNativeAd(GameDetailsBaseFragment.this::displayGoogleNativeAd)
                        .withAdListener(new AdListener() {
                            @Override
                            public void onAdFailedToLoad(LoadAdError errorCode) {
                                // Handle the failure by displaying Facebook Ad
                                requestFacebookAd();
                            }
                        })
                        .withNativeAdOptions(new NativeAdOptions.Builder().build()).build();
            }

            if (!googleAdLoader.isLoading()) {
                googleAdLoader.loadAd(new AdRequest.Builder().build());
            }
        }
    }

    private void requestGoogleAd() {
        // A new AdView is created on each call, so nothing from an earlier banner is reused.
        final AdView adView = new AdView(requireActivity());
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(Functions.getMetaStringValue(requireActivity(), "gameDetailsGoogleBannerAdID"));
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // dispense is called whether the banner loads or fails, so every banner attempt
                // ends with one dispense on the fetch manager.
                if(fetchManager != null)
                    fetchManager.dispense();

                // Code to be executed when an ad finishes loading.
                adView.getResponseInfo();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                // Code to be executed when an ad request fails.
                if(fetchManager != null)
                    fetchManager.dispense();

                super.onAdFailedToLoad(adError);
            }
        });

        // Clearing the container first means repeated calls replace the ad instead of stacking
        // banners.
        layoutAdContainer.removeAllViews();
        layoutAdContainer.addView(adView);

        // The extras go to the Amazon custom banner event, under the same queue key used when the
        // fetch manager was obtained, with smart-banner sizing turned off.
        Bundle optionalValues = new Bundle();
        optionalValues.putString("amazon_request_queue", "banner_320x50");
        optionalValues.putBoolean("smart_banner_state", false);

        AdRequest adRequest = new AdRequest.Builder()
                .addCustomEventExtrasBundle(APSAdMobCustomBannerEvent.class, optionalValues)
                .build();

        adView.loadAd(adRequest);
    }

    /**
     * Native ads arrive asynchronously; the guard drops an ad that arrives after the fragment is
     * no longer added, before the inflater or container is used.
     */
    private void displayGoogleNativeAd(UnifiedNativeAd unifiedNativeAd) {
        if (!isAdded()) {
            return;
        }

        UnifiedNativeAdView adView = (UnifiedNativeAdView) getLayoutInflater().inflate(R.layout.include_google_unified_native_ad, layoutAdContainer, false);
        layoutAdContainer.removeAllViews();
        layoutAdContainer.addView(adView);

        MediaView adMediaView = adView.findViewById(R.id.adMediaView);
        TextView headlineView = adView.findViewById(R.id.tvAdHeadline);
        TextView bodyAdTextView = adView.findViewById(R.id.tvAdBody);
        TextView advertiser = adView.findViewById(R.id.tvAdvertiser);
        TextView priceView = adView.findViewById(R.id.tvAdPrice);
        TextView adButton = adView.findViewById(R.id.btnCallToAction);

        // Each asset view is filled and then registered on the UnifiedNativeAdView, so the SDK can
        // attribute clicks and impressions to it; the media view and the ad itself are set before
        // the assets.
        adView.setMediaView(adMediaView);
        adView.setNativeAd(unifiedNativeAd);

        headlineView.setText(unifiedNativeAd.getHeadline());
        adView.setHeadlineView(headlineView);

        bodyAdTextView.setText(unifiedNativeAd.getBody());
        adView.setBodyView(bodyAdTextView);

        advertiser.setText(unifiedNativeAd.getAdvertiser());
        adView.setAdvertiserView(advertiser);

        priceView.setText(unifiedNativeAd.getPrice());
        adView.setPriceView(priceView);

        adButton.setText(unifiedNativeAd.getCallToAction());
        adView.setCallToActionView(adButton);

        // The container is expanded only after the ad content has been filled in.
        SportsUIUtils.expand(layoutAdContainer);
    }

    private void requestFacebookAd() {
        // The early return covers four cases: an ad was already created, there is no activity, the
        // activity is finishing, or the user is premium.
        if(facebookAd != null || getActivity() == null || getActivity().isFinishing() || LocalStorage.from(null).isPremium()) return;

        this.facebookAd = new NativeBannerAd(getActivity(), Functions.getMetaStringValue(SportsApplication.getContext(), "gameDetailsFacebookAdID"));
        this.facebookAd.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {

            }

            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {
                // The identity check makes sure the callback belongs to the current ad before it
                // is shown, and is skipped once the activity is gone.
                if(facebookAd != null && facebookAd == ad && getActivity() != null)
                    displayFacebookAd(facebookAd);
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
        this.facebookAd.loadAd(NativeAdBase.MediaCacheFlag.ALL);
    }

    private void displayFacebookAd(NativeBannerAd facebookAd) {
        // Any earlier view registration is cleared before this ad is registered on the newly
        // inflated layout.
        facebookAd.unregisterView();

        LinearLayout adLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.include_facebook_native_banner_ad, layoutAdContainer, false);
        layoutAdContainer.addView(adLayout);

        // Add the Ad Choices icon
        RelativeLayout adChoicesContainer = adLayout.findViewById(R.id.ad_choices_container);
        AdChoicesView adChoicesView = new AdChoicesView(getContext(), facebookAd, true);
        // Index 0 puts the AdChoices icon first within its container.
        adChoicesContainer.addView(adChoicesView, 0);

        // Create native UI using the ad metadata.
        TextView nativeAdTitle = adLayout.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = adLayout.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = adLayout.findViewById(R.id.native_ad_sponsored_label);
        AdIconView nativeAdIconView = adLayout.findViewById(R.id.native_icon_view);
        Button nativeAdCallToAction = adLayout.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdCallToAction.setText(facebookAd.getAdCallToAction());
        // A missing call to action leaves the button invisible but keeps its space, so the row
        // layout stays the same.
        nativeAdCallToAction.setVisibility(facebookAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(facebookAd.getAdvertiserName());
        nativeAdSocialContext.setText(facebookAd.getAdSocialContext());
        sponsoredLabel.setText(facebookAd.getSponsoredTranslation());

        // Register the Title and CTA button to listen for clicks.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        // Only the title and the call-to-action button are clickable; the icon view is passed
        // separately so the SDK draws the ad icon into it.
        facebookAd.registerViewForInteraction(adLayout, nativeAdIconView, clickableViews);
        SportsUIUtils.expand(layoutAdContainer);
    }
    //endregion
}
