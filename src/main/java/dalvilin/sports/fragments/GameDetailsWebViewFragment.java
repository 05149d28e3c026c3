/*
 * Shows one game's details page in a WebView, with a native score line above it and, where
 * allowed, a Google banner ad. The game arrives as JSON in the fragment arguments, and
 * onActivityCreated installs the WebViewClient and loads the LocalStorage. Each onResume then
 * calls showDetails, which fills the status texts and builds the page URL from game fields, stored
 * preferences, theme and screen width. The client keeps base-URL pages inside the WebView and
 * stores a show/hide-plays choice from "luno:" links, which the next URL build picks up. Any other
 * link opens in an external app.
 */
package dalvilin.sports.fragments;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import java.util.Locale;

import dalvilin.sports.R;
import dalvilin.sports.storage.LocalStorage;
import dalvilin.sports.utilities.SportsUIUtils;
import dalvilin.sportsdata.model.Game;
import dalvilin.sportsdata.utilities.Functions;

import timber.log.Timber;

public class GameDetailsWebViewFragment extends Fragment {

    private WebView gameWebView;
    private ProgressBar progressBar;
    private TextView statusTextView;
    private TextView subStatusTextView;

    private AdView googleAdView;

    /**
     * Placeholders are filled in order by showDetails: base URL, appID, league, game ID, two ad
     * flags, update interval, theme name, a show-plays flag of 1 or 0, and the width in
     * density-independent pixels.
     */
    private static final String GAME_DETAILS_URL_PATTERN = "%s/GameDetailsNew.aspx?platform=android&appID=%s&leagueID=%d&gameID=%d&displayAd=%d&displayAdPlaceholder=%d&updateInterval=%d&theme=%s&showPlays=%d&useCallback=1&width=%d";

    private Game game;
    private LocalStorage localStorage;
    private DisplayMetrics displayMetrics;

    public GameDetailsWebViewFragment() { }

    /**
     * Static instance constructor
     *
     * @param game - Game (used for Game details)
     * @return GameDetailsWebViewFragment with game details
     */
    public static GameDetailsWebViewFragment newInstance(Game game) {
        // The game travels as JSON under "EXTRA_EVENT", the same key onCreate reads back, so the
        // two must stay in step; game must be non-null here.
        GameDetailsWebViewFragment fragment = new GameDetailsWebViewFragment();

        Bundle args = new Bundle();
        args.putString("EXTRA_EVENT", game.toJson());

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // game is only set when arguments exist; newInstance always supplies them.
        if (getArguments() != null) {
            this.game = Game.fromJson(getArguments().getString("EXTRA_EVENT"));
        }
    }

    /**
     * Inflate view
     *
     * @param inflater - LayoutInflater
     * @param container - ViewGroup container
     * @param savedInstanceState - Activity Bundle state
     * @return View for fragment
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_game_details_webview, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // These views are bound here and used later by the WebViewClient callbacks and by
        // showDetails.
        gameWebView = view.findViewById(R.id.gameWebView);
        statusTextView = view.findViewById(R.id.statusTextView);
        subStatusTextView = view.findViewById(R.id.subStatusTextView);
        progressBar = view.findViewById(R.id.progress_circular);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Captured once per activity creation; showDetails derives the page width from widthPixels
        // and density.
        this.displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(this.displayMetrics);

        gameWebView.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.primary_dark));

        gameWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);

                // Hides the spinner on a load error so it does not keep spinning over a page that
                // never finishes.
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The WebView is made visible and the spinner hidden only once a page has finished
                // loading.
                view.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Let the web view load all web base URLs
                if(url.startsWith(getString(R.string.webBaseURL))) {
                    return false;
                }
                else if (url.startsWith("luno:")) {
                    if(url.endsWith("showPlays")) {
                        localStorage.setShowPlays(true);
                    }
                    else if(url.endsWith("hidePlays")) {
                        localStorage.setShowPlays(false);
                    }
                    return true;
                }
                else {
                    // Any other URL is handed to an external app through ACTION_VIEW, and
                    // returning true stops the WebView from loading it.
                    final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    GameDetailsWebViewFragment.this.startActivity(intent);
                    return true;
                }
            }
        });

        gameWebView.getSettings().setJavaScriptEnabled(true);

        // localStorage is assigned after the client is installed but before any page loads,
        // because loading only starts in showDetails from onResume.
        localStorage = LocalStorage.from(getActivity());
    }

    /**
     * Displays game details
     */
    private void showDetails() {
        // Statuses 2, 4 and 7 show the away team first; status 3 shows the leader first. Any other
        // status leaves both texts as they were, but the URL below is still built and loaded.
        switch (this.game.Status) {
            case 2:
            case 4:
            case 7:
                statusTextView.setText(String.format(Locale.getDefault(),"%s %d, %s %d", this.game.AwayTeamAbbrev, this.game.AwayScore, this.game.HomeTeamAbbrev, this.game.HomeScore));
                // When League_2 is 1, or the period text starts with "End" or "Half", only the
                // period is shown. Otherwise the clock is appended: GameTime 754 gives 754/60 = 12
                // and 754 % 60 = 34, so the text reads the period followed by ", 12:34".
                if(game.League_2 == 1 || this.game.Period.startsWith("End") || this.game.Period.startsWith("Half")) {
                    subStatusTextView.setText(this.game.Period);
                }
                else {
                    subStatusTextView.setText(String.format(Locale.getDefault(),"%s, %d:%02d", this.game.Period, this.game.GameTime/60, this.game.GameTime % 60));
                }
                break;

            case 3:
                // On a tie the else branch lists the away team first.
                if(this.game.HomeScore > this.game.AwayScore) {
                    statusTextView.setText(String.format(Locale.getDefault(),"%s %d, %s %d", this.game.HomeTeamAbbrev, this.game.HomeScore, this.game.AwayTeamAbbrev, this.game.AwayScore));
                }
                else {
                    statusTextView.setText(String.format(Locale.getDefault(),"%s %d, %s %d", this.game.AwayTeamAbbrev, this.game.AwayScore, this.game.HomeTeamAbbrev, this.game.HomeScore));
                }

                subStatusTextView.setText(this.game.Period);
                break;
        }

        int updateInterval = localStorage.getUpdateInterval();
        // The width is converted to dp and floored at 1, for example 1080 px / 2.625 = 411.4,
        // which casts to 411.
        int screenWidth = (int)Math.max(displayMetrics.widthPixels / displayMetrics.density, 1);

        String gameDetailsURL;
        // On Amazon devices the page is told to show its own ad (displayAd=1, placeholder 0) and
        // no Google ad is loaded.
        if(Functions.isAmazonDevice()) {
            gameDetailsURL = String.format(Locale.getDefault(), GAME_DETAILS_URL_PATTERN, getString(R.string.webBaseURL),
                    Functions.getMetaStringValue(getContext(), "appID"), game.League_2, game.GameID, 1, 0, updateInterval, SportsUIUtils.isMaterialDarkTheme(requireActivity()) ? "dark" : "light", localStorage.isShowPlays() ? 1 : 0, screenWidth);
        }
        else {
            // Elsewhere the page shows no ad of its own but reserves a placeholder for non-premium
            // users, and the Google banner is loaded into it.
            gameDetailsURL = String.format(Locale.getDefault(), GAME_DETAILS_URL_PATTERN, getString(R.string.webBaseURL),
                    Functions.getMetaStringValue(getContext(), "appID"), game.League_2, game.GameID, 0, !localStorage.isPremium() ? 1 : 0, updateInterval, SportsUIUtils.isMaterialDarkTheme(requireActivity()) ? "dark" : "light", localStorage.isShowPlays() ? 1 : 0, screenWidth);
            loadGoogleAd();
        }

        Timber.e(gameDetailsURL);
        gameWebView.loadUrl(gameDetailsURL);
    }

    private void loadGoogleAd() {
        // Ads load only for non-premium users on devices where Google Play services report
        // SUCCESS.
        if(!localStorage.isPremium()) {
            if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(getActivity()) == ConnectionResult.SUCCESS) {

                AdRequest adRequest = new AdRequest.Builder().build();

                try {
                    // The AdView is created and added as a child of the WebView only once; later
                    // resumes reuse it and just request a new ad.
                    if (googleAdView == null) {
                        googleAdView = new AdView(getActivity());
                        googleAdView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.transparent));
                        googleAdView.setAdSize(AdSize.BANNER);
                        googleAdView.setAdUnitId(Functions.getMetaStringValue(getContext(), "gameDetailsGoogleBannerAdID"));

                        LinearLayout.LayoutParams adViewParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) getResources().getDimension(R.dimen.banner_ad_height));
                        adViewParams.gravity = Gravity.CENTER;
                        gameWebView.addView(googleAdView, adViewParams);
                    }
                    googleAdView.loadAd(adRequest);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Resume web view timers and reload game details
     */
    @Override
    public void onResume() {
        super.onResume();

        // pauseTimers and resumeTimers act on every WebView in the process, not just this one, so
        // the two calls must stay paired across onPause and onResume.
        gameWebView.resumeTimers();
        // The details and URL are rebuilt on every resume, so score, interval, theme and
        // show-plays changes are picked up.
        showDetails();
    }

    @Override
    public void onPause() {
        super.onPause();
        gameWebView.pauseTimers();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The WebView and the AdView, if one was created, are released together when the fragment
        // is destroyed.
        gameWebView.destroy();
        if(googleAdView != null) {
            googleAdView.destroy();
        }
    }
}
