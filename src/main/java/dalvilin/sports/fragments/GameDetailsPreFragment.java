/*
 * Shows the pre-game screen for one game: team logos, names and records, status, venue and TV,
 * line and over/under or soccer match odds, starting pitchers, lineups, season team stats, fan
 * pick buttons, reason counts, weather and an ad slot. newInstance puts the game into the
 * arguments as JSON, onCreate parses it, and onActivityCreated binds the views, draws the static
 * details, then starts the league-specific fetches and the ad request. Each fetch creates a shared
 * Retrofit service on first use and keeps its Call in a field so a repeat fetch or onStop can
 * cancel it. Its callback fills in and reveals one section, while weather and native ads come from
 * view-model LiveData observers.
 */
package dalvilin.sports.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amazon.admob_adapter.APSAdMobCustomBannerEvent;
import com.amazon.device.ads.DTBFetchFactory;
import com.amazon.device.ads.DTBFetchManager;
import com.flurry.android.FlurryAgent;
import com.flurry.android.ads.FlurryAdNative;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import dalvilin.fanwars.activity.FWMainActivity;
import dalvilin.sports.R;
import dalvilin.sports.SportsApplication;
import dalvilin.sports.activities.InsideEdgeReasonsTeamsActivity;
import dalvilin.sports.activities.LineupActivity;
import dalvilin.sports.activities.PlayoffBracketActivity;
import dalvilin.sports.modules.team.TeamActivity;
import dalvilin.sports.adapter.PreGameTeamStatsAdapter;
import dalvilin.sports.databinding.FragmentGameDetailsPreBinding;
import dalvilin.sports.storage.LocalStorage;
import dalvilin.sports.utilities.SportsApplicationUtils;
import dalvilin.sports.utilities.SportsUIUtils;
import dalvilin.sports.viewmodels.GameDetailsPageViewModel;
import dalvilin.sports.views.dialog.PlayerDetailsDialog;
import dalvilin.sportsdata.data.FWGamePick;
import dalvilin.sportsdata.data.FWTeam;
import dalvilin.sportsdata.data.Parameter;
import dalvilin.sportsdata.data.Player;
import dalvilin.sportsdata.model.BaseballGameStartingPitchers;
import dalvilin.sportsdata.model.BaseballSeasonTeamStats;
import dalvilin.sportsdata.model.BasketballSeasonTeamStats;
import dalvilin.sportsdata.model.FootballSeasonTeamStats;
import dalvilin.sportsdata.model.Game;
import dalvilin.sportsdata.model.GameOdds;
import dalvilin.sportsdata.model.HockeySeasonTeamStats;
import dalvilin.sportsdata.model.League;
import dalvilin.sportsdata.model.WeatherDetails;
import dalvilin.sportsdata.network.RestClient;
import dalvilin.sportsdata.network.services.FanWarsService;
import dalvilin.sportsdata.network.services.GamesService;
import dalvilin.sportsdata.network.services.PlayersService;
import dalvilin.sportsdata.utilities.Functions;
import dalvilin.sportslib.common.ui.views.DividerItemDecoration;
import dalvilin.sportslib.picks.activities.PicksActivity;
import dalvilin.sportslib.utils.UIUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Also acts as the click listener for the ticket, lineup, team name and logo, pitcher and
 * line-moves views; onClick tells them apart by view identity or by ID.
 */
public class GameDetailsPreFragment extends Fragment implements View.OnClickListener {

    private View fragmentView;

    private TextView statusTextView;
    private TextView titleTextView, awayTeamTextView, homeTeamTextView, atTextView;
    private TextView tvTeam1Record, tvTeam2Record;
    private TextView lineTextView, overUnderTextView, playoffStatusTextView;
    private View overUnderLayout, viewPlayoffBracket;
    private TextView btnLineMoves;
    private TextView venueTextView, tvLocation, tvTextView, btnPlaceBet;
    private View lineLayout;
    private LinearLayout layoutUserPicks, oddsLayout, venueTVLayout, buttonsLayout;
    private ImageView awayTeamImageView, homeTeamImageView;

    private RecyclerView rvTeamStats;
    private Button buyTicketsButton, lineupsButton;
    private ConstraintLayout layoutWeatherDetails, layoutFanIQView;
    private LinearLayout layoutUserPickAwayTeam, layoutUserPickHomeTeam, layoutFanWarsTeams,
            layoutInsideEdgeReasonsTeams;
    private MaterialCardView layoutSubStatus;

    private TextView tvUserPickAwayTeamName, tvUserPickHomeTeamName, tvAwayTeamRank, tvHomeTeamRank, tvWeatherDetails;
    private TextView tvInsideEdgeReasonsTeam1Name, tvInsideEdgeReasonsTeam1Count, tvInsideEdgeReasonsTeam2Name,
            tvInsideEdgeReasonsTeam2Count;
    private TextView btnToutPicks;
    private ImageView ivUserPickAwayTeamCheck, ivUserPickHomeTeamCheck, ivWeatherDetails;
    private View progressAwayTeamRank, progressHomeTeamRank;

    private GameDetailsPageViewModel viewModel;
    private FragmentGameDetailsPreBinding binding;

    private LocalStorage localStorage;

    /**
     * Divisor for the fan rank bars in displayFWTeamInfo: a rank of r gives a bar weight of (32 -
     * r) / 32 * 100.
     */
    private static final int kTotalTeams = 32;

    /**
     * Saved in onSaveInstanceState and restored in onActivityCreated; it keys the pitcher, lineup,
     * odds, reason-count and pick-save requests, while other requests read game.GameID.
     */
    private int gameID;
    /**
     * Filled by displayStartingPitchers only for the sides that have a pitcher ID; onClick passes
     * them to getPlayerData when a pitcher name is tapped.
     */
    private int awayStartingPitcherId, homeStartingPitcherId;
    private DisplayMetrics displayMetrics;
    /**
     * Fetch manager for the "banner_320x50" queue; started in onActivityCreated, dispensed by the
     * banner's listener after each load attempt, and stopped in onDestroy.
     */
    private DTBFetchManager fetchManager;
    private Game game;
    /**
     * One field per request kind so that a later fetch of the same kind, and onStop for most of
     * them, can cancel the pending call.
     */
    private Call<ResponseBody> lineupAvailabilityRequest;
    private Call<Player> playerRequest;
    private Call<BaseballGameStartingPitchers> baseballGameStartingPitchersCall;
    private Call<GameOdds> requestOdds;
    private Call<List<FWTeam>> requestFWTeams;
    private Call<FWGamePick> requestGamePick;
    private Call<List<Integer>> requestSaveGamePick;
    private Call<List<Parameter>> requestReasonsCounts;
    private Call<List<FootballSeasonTeamStats>> requestStatsFootball;
    private Call<List<BaseballSeasonTeamStats>> requestStatsBaseball;
    private Call<List<BasketballSeasonTeamStats>> requestStatsBasketball;
    private Call<List<HockeySeasonTeamStats>> requestStatsHockey;
    private FanWarsService fanWarsService;
    private GamesService gamesService;
    private PlayersService playersService;

    /**
     * Kept so onStop can cancel the one-time hint toast shown by displayGameDetails if the user
     * leaves before it disappears.
     */
    private Toast detailsToast;

    /**
     * Stores the game twice: as its full JSON for onCreate to rebuild the object and as its
     * integer ID, which onActivityCreated may later replace with the saved-state value.
     */
    public static GameDetailsPreFragment newInstance(Game game) {
        GameDetailsPreFragment pregameDetailsFragment = new GameDetailsPreFragment();

        Bundle args = new Bundle();
        args.putString("EXTRA_EVENT", game.toJson());
        args.putInt("gameID", game.GameID);

        pregameDetailsFragment.setArguments(args);
        return pregameDetailsFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, game stays null and the null dereferences in onActivityCreated will
        // fail, so this fragment must be built through newInstance.
        Bundle args = getArguments();
        if (args != null) {
            game = Game.fromJson(args.getString("EXTRA_EVENT"));
            gameID = args.getInt("gameID");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // The binding is kept for the ad container and the reasons logo; the root is kept as
        // fragmentView because every other view is looked up through it by ID.
        binding = FragmentGameDetailsPreBinding.inflate(inflater, container, false);
        fragmentView = binding.getRoot();
        return fragmentView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Only gameID is restored here; the game object itself always comes back from the
        // arguments in onCreate.
        if (savedInstanceState != null) {
            gameID = savedInstanceState.getInt("gameID");
        }

        // The metrics are needed only for their density, which scales the hint toast offset in
        // displayGameDetails.
        displayMetrics = new DisplayMetrics();
        if (getActivity() != null) {
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        }

        statusTextView = fragmentView.findViewById(R.id.statusTextView);
        layoutSubStatus = fragmentView.findViewById(R.id.layoutSubStatus);

        // Order matters: initPreGameViews binds the view fields and localStorage must be set
        // before displayGameDetails, which reads both. The click listeners set up here read
        // localStorage only when tapped, so it can be assigned after them.
        initPreGameViews();

        localStorage = LocalStorage.from(getActivity());

        displayGameDetails();

        // League 1 loads season stats; league 2 also loads fan team rankings and reason counts
        // and, when a favorite is set, the pick buttons; leagues 3 to 6 load season stats only.
        // Any other league ID loads none of these.
        switch (game.League_2) {
            case 1:
                getSeasonTeamStats();
                break;
            case 2:
                getSeasonTeamStats();
                getFWTeams();
                getInsideEdgeReasonsCounts();
                if (game.Favorite != null) {
                    layoutFanWarsTeams.setVisibility(View.VISIBLE);
                    layoutUserPicks.setVisibility(View.VISIBLE);

                    // Builds the spread label from game.Line. Example: Line -3.5 gives (int) -3
                    // and then "-3"; since 3.5 - 3 = 0.5 a "½" is appended, giving "-3½". A Line
                    // of exactly 0.5 starts with "-" instead of "0", so it reads "-½". Line -7
                    // gives "-7" with no half.
                    StringBuilder strLine = new StringBuilder();
                    if (game.Line == 0.5) {
                        strLine.append("-");
                    } else {
                        strLine.append((int) game.Line);
                    }
                    if (Math.abs(game.Line) - Math.abs((int) game.Line) == 0.5) {
                        strLine.append("½");
                    }
                    // "N" labels both teams PK. "A" gives the away team the line as built and the
                    // home team the same text with "-" turned into "+", so -3½ becomes +3½. "H"
                    // does the reverse. Any other value leaves both labels as they are in the
                    // layout.
                    switch (game.Favorite) {
                        case "N":
                            tvUserPickAwayTeamName.setText(String.format("%s PK", game.AwayTeamName));
                            tvUserPickHomeTeamName.setText(String.format("%s PK", game.HomeTeamName));
                            break;
                        case "A":
                            tvUserPickAwayTeamName.setText(String.format("%s %s", game.AwayTeamName, strLine.toString()));
                            tvUserPickHomeTeamName.setText(String.format("%s %s", game.HomeTeamName,
                                    strLine.toString().replace("-", "+")));
                            break;
                        case "H":
                            tvUserPickAwayTeamName.setText(String.format("%s %s", game.AwayTeamName,
                                    strLine.toString().replace("-", "+")));
                            tvUserPickHomeTeamName.setText(String.format("%s %s", game.HomeTeamName, strLine.toString()));
                            break;
                    }

                    // The current pick is fetched only for a signed-in user; otherwise both
                    // buttons keep their unselected state.
                    if (localStorage.getAuthUserId() != null) {
                        getFWGamePick();
                    }

                    // Tapping the team already activated does nothing, so an existing pick is not
                    // sent again. Without a signed-in user the tap clears both selections, since
                    // -1 matches neither team, and opens the dashboard instead of saving.
                    layoutUserPickAwayTeam.setOnClickListener(v -> {
                        if (localStorage.getAuthUserId() != null) {
                            if (!layoutUserPickAwayTeam.isActivated()) {
                                saveFWGamePick(game.AwayTeamID);
                            }
                        } else {
                            activatePicksButtons(-1);
                            displayFWDashboard();
                        }
                    });
                    layoutUserPickHomeTeam.setOnClickListener(v -> {
                        if (localStorage.getAuthUserId() != null) {
                            if (!layoutUserPickHomeTeam.isActivated()) {
                                saveFWGamePick(game.HomeTeamID);
                            }
                        } else {
                            activatePicksButtons(-1);
                            displayFWDashboard();
                        }
                    });
                }
                break;
            case 3:
            case 4:
            case 5:
            case 6:
                getSeasonTeamStats();
                break;
        }

        // Created after the league switch but before requestAdToDisplay, whose native-ad path
        // calls into the view model.
        viewModel = new ViewModelProvider(this).get(GameDetailsPageViewModel.class);

        // The lambda's game parameter is the value from the view model and shadows the field; only
        // its weather is used, and a null value leaves the weather section as it is.
        viewModel.getGameDetails(game).observe(getViewLifecycleOwner(), game -> {
            if (game != null) {
                displayWeatherDetails(game.weather);
            }
        });
        viewModel.getGoogleNativeAd().observe(getViewLifecycleOwner(), unifiedNativeAd -> {
            if (unifiedNativeAd != null) {
                displayGoogleNativeAd(unifiedNativeAd);
            }
        });
        viewModel.getFlurryAdNative().observe(getViewLifecycleOwner(), flurryAdNative -> {
            if (flurryAdNative != null) {
                displayFlurryAdNative(flurryAdNative);
            }
        });

        // Started before requestAdToDisplay so the banner's load listener can dispense from it; a
        // null manager is allowed, and every later use checks for it.
        fetchManager = DTBFetchFactory.getInstance().getFetchManager("banner_320x50");
        if (fetchManager != null) {
            fetchManager.start();
        }

        requestAdToDisplay();
    }

    @Override
    public void onStop() {
        // Cancels the hint toast and the pending calls for pitchers, lineups, odds, fan teams and
        // picks, and reason counts. The season stats calls are cancelled only by the next
        // getSeasonTeamStats call.
        super.onStop();
        if (detailsToast != null) {
            detailsToast.cancel();
        }
        if (playerRequest != null) {
            playerRequest.cancel();
        }
        if (lineupAvailabilityRequest != null) {
            lineupAvailabilityRequest.cancel();
        }
        if (baseballGameStartingPitchersCall != null) {
            baseballGameStartingPitchersCall.cancel();
        }
        if (requestOdds != null) {
            requestOdds.cancel();
        }
        if (requestFWTeams != null) {
            requestFWTeams.cancel();
        }
        if (requestGamePick != null) {
            requestGamePick.cancel();
        }
        if (requestSaveGamePick != null) {
            requestSaveGamePick.cancel();
        }
        if (requestReasonsCounts != null) {
            requestReasonsCounts.cancel();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the start in onActivityCreated; a null manager means it was never started.
        if (fetchManager != null) {
            fetchManager.stop();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("gameID", gameID);
    }

    private void initPreGameViews() {
        // Binds each view field once per view; everything later in the class uses these fields and
        // assumes this has run.
        venueTVLayout = fragmentView.findViewById(R.id.venueTVLayout);
        oddsLayout = fragmentView.findViewById(R.id.oddsLayout);
        buttonsLayout = fragmentView.findViewById(R.id.buttonsLayout);

        titleTextView = fragmentView.findViewById(R.id.titleTextView);
        awayTeamTextView = fragmentView.findViewById(R.id.awayTeamTextView);
        homeTeamTextView = fragmentView.findViewById(R.id.homeTeamTextView);
        awayTeamImageView = fragmentView.findViewById(R.id.awayTeamImageView);
        homeTeamImageView = fragmentView.findViewById(R.id.homeTeamImageView);
        atTextView = fragmentView.findViewById(R.id.atTextView);
        tvTeam1Record = fragmentView.findViewById(R.id.tvTeam1Record);
        tvTeam2Record = fragmentView.findViewById(R.id.tvTeam2Record);
        playoffStatusTextView = fragmentView.findViewById(R.id.playoffStatusTextView);
        viewPlayoffBracket = fragmentView.findViewById(R.id.view_playoff_bracket);

        rvTeamStats = fragmentView.findViewById(R.id.rv_team_stats);
        // Nested scrolling is off so the stats list scrolls with the page around it rather than on
        // its own.
        rvTeamStats.setLayoutManager(new LinearLayoutManager(getContext()));
        rvTeamStats.addItemDecoration(new DividerItemDecoration(getContext()));
        rvTeamStats.setNestedScrollingEnabled(false);

        tvTextView = fragmentView.findViewById(R.id.tvTextView);
        venueTextView = fragmentView.findViewById(R.id.venueTextView);
        tvLocation = fragmentView.findViewById(R.id.tvLocation);

        lineLayout = fragmentView.findViewById(R.id.lineLayout);
        lineTextView = fragmentView.findViewById(R.id.lineTextView);
        btnLineMoves = fragmentView.findViewById(R.id.btnLineMoves);
        overUnderLayout = fragmentView.findViewById(R.id.overUnderLayout);
        overUnderTextView = fragmentView.findViewById(R.id.overUnderTextView);
        buyTicketsButton = fragmentView.findViewById(R.id.btn_buy_tickets);
        buyTicketsButton.setOnClickListener(this);

        lineupsButton = fragmentView.findViewById(R.id.btn_lineups);
        lineupsButton.setOnClickListener(this);

        layoutFanWarsTeams = fragmentView.findViewById(R.id.layoutFanWarsTeams);
        layoutFanIQView = fragmentView.findViewById(R.id.layoutFanIQView);
        layoutUserPicks = fragmentView.findViewById(R.id.layoutUserPicks);
        progressAwayTeamRank = fragmentView.findViewById(R.id.progressAwayTeamRank);
        progressHomeTeamRank = fragmentView.findViewById(R.id.progressHomeTeamRank);
        tvAwayTeamRank = fragmentView.findViewById(R.id.tvAwayTeamRank);
        tvHomeTeamRank = fragmentView.findViewById(R.id.tvHomeTeamRank);
        layoutUserPickAwayTeam = fragmentView.findViewById(R.id.layoutUserPickAwayTeam);
        ivUserPickAwayTeamCheck = fragmentView.findViewById(R.id.ivUserPickAwayTeamCheck);
        tvUserPickAwayTeamName = fragmentView.findViewById(R.id.tvUserPickAwayTeamName);
        layoutUserPickHomeTeam = fragmentView.findViewById(R.id.layoutUserPickHomeTeam);
        ivUserPickHomeTeamCheck = fragmentView.findViewById(R.id.ivUserPickHomeTeamCheck);
        tvUserPickHomeTeamName = fragmentView.findViewById(R.id.tvUserPickHomeTeamName);

        layoutInsideEdgeReasonsTeams = fragmentView.findViewById(R.id.layoutInsideEdgeReasonsTeams);
        tvInsideEdgeReasonsTeam1Name = fragmentView.findViewById(R.id.tvInsideEdgeReasonsTeam1Name);
        tvInsideEdgeReasonsTeam2Name = fragmentView.findViewById(R.id.tvInsideEdgeReasonsTeam2Name);
        tvInsideEdgeReasonsTeam1Count = fragmentView.findViewById(R.id.tvInsideEdgeReasonsTeam1Count);
        tvInsideEdgeReasonsTeam2Count = fragmentView.findViewById(R.id.tvInsideEdgeReasonsTeam2Count);

        layoutWeatherDetails = fragmentView.findViewById(R.id.layoutWeatherDetails);
        ivWeatherDetails = fragmentView.findViewById(R.id.ivWeatherDetails);
        tvWeatherDetails = fragmentView.findViewById(R.id.tvWeatherDetails);

        awayTeamTextView.setOnClickListener(this);
        homeTeamTextView.setOnClickListener(this);
        awayTeamImageView.setOnClickListener(this);
        homeTeamImageView.setOnClickListener(this);

        // Opens the reasons screen for this game with its league looked up by ID from the stored
        // leagues, then logs an analytics event carrying the league and game IDs.
        layoutInsideEdgeReasonsTeams.setOnClickListener(v -> {
            startActivity(InsideEdgeReasonsTeamsActivity.Companion.getNewIntent(requireActivity(),
                    SportsApplicationUtils.getLeagueById(localStorage.getLeagues(), game.League_2), null, null, game));

            HashMap<String, String> params = new HashMap<>();
            params.put("leagueID", String.valueOf(game.League_2));
            params.put("gameID", String.valueOf(game.GameID));
            FlurryAgent.logEvent("Reasons_Game_Selected", params);
        });

        ImageView ivLogoPlayoff = fragmentView.findViewById(R.id.ivLogoPlayoff);
        // Tints the playoff logo with the color that the theme's primaryTextColor attribute
        // resolves to; with no activity the logo keeps its untinted drawable.
        if (getActivity() != null) {
            ivLogoPlayoff.setColorFilter(ContextCompat.getColor(getActivity(),
                    SportsUIUtils.getResourceByAttribute(getActivity(), R.attr.primaryTextColor)));
        }

        btnToutPicks = fragmentView.findViewById(R.id.btnToutPicks);
        btnToutPicks.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), PicksActivity.class);
            intent.putExtra("EXTRA_EVENT", game.toJson());
            startActivity(intent);
        });

        btnPlaceBet = fragmentView.findViewById(R.id.btnPlaceBet);
        // Does nothing unless a bet URL is configured. It first asks for a launch intent for a
        // fixed package; when that app is not installed the intent is null and the URL opens in a
        // custom tab instead.
        btnPlaceBet.setOnClickListener(v -> {
            if (localStorage.getPlaceBetURL() != null) {
                Intent intent = null;
                if (getActivity() != null) {
                    intent = getActivity().getPackageManager().getLaunchIntentForPackage("com.deportes");
                }

                if (intent != null) {
                    // already installed and we can launch
                    startActivity(intent);
                } else {
                    SportsUIUtils.sendLinkToCustomTabs(getActivity(), localStorage.getPlaceBetURL());
                }
            }
        });

        // soccer match odds
        if (League.isSoccerLeague(game.League_2)) {
            // A ViewStub can be inflated only once, after which it is no longer found by its ID;
            // the null check skips the inflate in that case. For soccer only the inflated odds
            // button gets the listener, while other leagues use btnLineMoves.
            ViewStub viewStub = fragmentView.findViewById(R.id.viewStubSoccerMatchOddsPre);
            if (viewStub != null) {
                View layoutMatchOddsSoccer = viewStub.inflate();
                layoutMatchOddsSoccer.findViewById(R.id.btnSoccerLineMoves).setOnClickListener(this);
            }
        } else {
            btnLineMoves.setOnClickListener(this);
        }
    }

    private void displayStartingPitchers(BaseballGameStartingPitchers details) {
        // Draws nothing unless at least one side has a pitcher ID. A side without an ID shows the
        // NA string and its stored pitcher ID is left unchanged.
        if (details != null && (details.AwayPitcherID != null || details.HomePitcherID != null)) {
            TextView tvAwayPitcher = fragmentView.findViewById(R.id.awayPitcherTextView);
            TextView tvHomePitcher = fragmentView.findViewById(R.id.homePitcherTextView);
            tvAwayPitcher.setVisibility(View.VISIBLE);
            tvHomePitcher.setVisibility(View.VISIBLE);

            tvAwayPitcher.setOnClickListener(this);
            tvHomePitcher.setOnClickListener(this);

            if (details.AwayPitcherID != null) {
                // The record is shown only when the pitcher has a win or a loss. For example, 5
                // wins and 3 losses gives "Name (5-3)", while 0-0 shows the name alone.
                if (details.AwayPitcherWins > 0 || details.AwayPitcherLosses > 0) {
                    tvAwayPitcher.setText(String.format(Locale.getDefault(), "%s (%d-%d)", details.AwayPitcherName,
                            details.AwayPitcherWins, details.AwayPitcherLosses));
                } else {
                    tvAwayPitcher.setText(details.AwayPitcherName);
                }

                awayStartingPitcherId = details.AwayPitcherID;
            } else {
                tvAwayPitcher.setText(R.string.game_details_fragment_na);
            }

            if (details.HomePitcherID != null) {
                if (details.HomePitcherWins > 0 || details.HomePitcherLosses > 0) {
                    tvHomePitcher.setText(String.format(Locale.getDefault(), "%s (%d-%d)", details.HomePitcherName,
                            details.HomePitcherWins, details.HomePitcherLosses));
                } else {
                    tvHomePitcher.setText(details.HomePitcherName);
                }
                homeStartingPitcherId = details.HomePitcherID;
            } else {
                tvHomePitcher.setText(R.string.game_details_fragment_na);
            }
        }
    }

    private void getStartingPitchers() {
        // The else branch runs only when the shared service already exists and cancels any earlier
        // pitcher call, so only one such call is pending at a time. The same pattern is used by
        // every fetch below.
        if (gamesService == null) {
            gamesService = RestClient.getRetrofit(SportsApplication.getContext()).create(GamesService.class);
        } else if (baseballGameStartingPitchersCall != null) {
            baseballGameStartingPitchersCall.cancel();
        }

        baseballGameStartingPitchersCall = gamesService.getGameStartingPitchers(gameID);
        baseballGameStartingPitchersCall.enqueue(new Callback<BaseballGameStartingPitchers>() {
            @Override
            public void onResponse(Call<BaseballGameStartingPitchers> call, Response<BaseballGameStartingPitchers>
                    response) {
                // A failed status or a network error leaves the pitcher views hidden;
                // displayStartingPitchers also handles a null body.
                if (response.isSuccessful()) {
                    BaseballGameStartingPitchers details = response.body();
                    displayStartingPitchers(details);
                }
            }

            @Override
            public void onFailure(Call<BaseballGameStartingPitchers> call, Throwable t) {
            }
        });
    }

    private void getLineupAvailability() {
        if (gamesService == null) {
            gamesService = RestClient.getRetrofit(SportsApplication.getContext()).create(GamesService.class);
        } else if (lineupAvailabilityRequest != null) {
            lineupAvailabilityRequest.cancel();
        }

        lineupAvailabilityRequest = gamesService.getGameLineupAvailable(gameID);
        lineupAvailabilityRequest.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // The body is read as plain text and parsed with Boolean.parseBoolean, so only
                // "true", in any case, counts as available. Any other text or a read error leaves
                // the lineups button hidden.
                if (response.isSuccessful() && response.body() != null) {
                    boolean available = false;
                    try {
                        String text = response.body().string();
                        available = Boolean.parseBoolean(text);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    if (available) {
                        buttonsLayout.setVisibility(View.VISIBLE);
                        lineupsButton.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
            }
        });
    }

    @Override
    public void onClick(View view) {
        if (view == buyTicketsButton) {
            // The tag is set only by displayGameDetails when the ticket percentages are
            // configured. Without it the button does nothing. Tag 1 opens the first configured
            // ticket URL, and tag 2 builds a search link from the second URL with both team names.
            if (buyTicketsButton.getTag() != null) {
                int keyForSite = (int) buyTicketsButton.getTag();

                switch (keyForSite) {
                    case 1:
                        if (localStorage.getGametimeURL() != null) {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(localStorage.getGametimeURL())));
                        }
                        break;
                    case 2:
                        if (localStorage.getTicketNetworkURL() != null) {
                            String ticketUrl = String.format("%s?u=http://m.ticketnetwork" +
                                            ".com/find-tickets?searchValue=%s+%s",
                                    localStorage.getTicketNetworkURL(), game.AwayTeamName, game.HomeTeamName);
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(ticketUrl)));
                        }
                        break;
                }
            }
        } else if (view == lineupsButton) {
            LineupActivity.launch(getActivity(), game);
        } else if (view == awayTeamTextView || view == awayTeamImageView) {
            // A college team with conference ID 0 gets a message instead of a team page. For
            // soccer the IDs are swapped, because displayGameDetails shows the home team in the
            // away slot and the away team in the home slot, so a tap opens the team whose name is
            // shown there.
            if (League.isNCAALeague(game.League_2) && game.AwayTeamConferenceID == 0) {
                showNoTeamMessage(game.AwayTeamName);
            } else {
                if (League.isSoccerLeague(game.League_2)) {
                    loadTeamActivity(game.HomeTeamID, game.HomeTeamName);
                } else {
                    loadTeamActivity(game.AwayTeamID, game.AwayTeamName);
                }
            }
        } else if (view == homeTeamTextView || view == homeTeamImageView) {
            if (League.isNCAALeague(game.League_2) && game.HomeTeamConferenceID == 0) {
                showNoTeamMessage(game.HomeTeamName);
            } else {
                if (League.isSoccerLeague(game.League_2)) {
                    loadTeamActivity(game.AwayTeamID, game.AwayTeamName);
                } else {
                    loadTeamActivity(game.HomeTeamID, game.HomeTeamName);
                }
            }
        } else if (view.getId() == R.id.awayPitcherTextView) {
            getPlayerData(awayStartingPitcherId);
        } else if (view.getId() == R.id.homePitcherTextView) {
            getPlayerData(homeStartingPitcherId);
        } else if (view == btnLineMoves || view.getId() == R.id.btnSoccerLineMoves) {
            // Adds the line-moves pager above the whole activity content and puts it on the back
            // stack, so Back removes it. The same slide animations are used for enter, exit and
            // both pop directions.
            if (getActivity() != null) {
                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();

                FragmentTransaction ft = fragmentManager.beginTransaction();
                ft.setCustomAnimations(R.anim.slide_in_bottom_y, R.anim.slide_out_bottom_y,
                        R.anim.slide_in_bottom_y, R.anim.slide_out_bottom_y);
                LineMovesPagerFragment lineMovesPagerFragment = LineMovesPagerFragment.newInstance(game, 0);
                ft.add(android.R.id.content, lineMovesPagerFragment).addToBackStack(null).commit();
            }
        }
    }

    /**
     * Update the fragment information
     *
     * @param event Game object
     */
    public void updateWith(Game event) {
        // Only game changes; gameID keeps its earlier value, so fetches keyed by gameID use that
        // value while those reading game use the new object. It needs the views and localStorage
        // that onActivityCreated sets up.
        this.game = event;

        displayGameDetails();
    }

    private void displayGameDetails() {
        // Logos are shown unless this is a college league with team logos turned off. For soccer
        // the away image view gets the home team's logo and the home image view gets the away
        // team's logo, matching the swapped names below.
        if (localStorage.isUseTeamLogos() || !League.isNCAALeague(game.League_2)) {
            if (League.isSoccerLeague(game.League_2)) {
                SportsUIUtils.displayImage(homeTeamImageView,
                        Functions.getTeamLogoFullUrl(requireActivity(), game.AwayTeamID));
                SportsUIUtils.displayImage(awayTeamImageView,
                        Functions.getTeamLogoFullUrl(requireActivity(), game.HomeTeamID));
            } else {
                SportsUIUtils.displayImage(awayTeamImageView,
                        Functions.getTeamLogoFullUrl(requireActivity(), game.AwayTeamID));
                SportsUIUtils.displayImage(homeTeamImageView,
                        Functions.getTeamLogoFullUrl(requireActivity(), game.HomeTeamID));
            }
        }

        layoutSubStatus.setVisibility(View.GONE);

        // Status 1 shows the odds area and the formatted game date, and for league 1 starts the
        // pitcher and lineup fetches. Any other status hides the odds area and tout picks and
        // shows the period text instead.
        if (game.Status == 1) {
            oddsLayout.setVisibility(View.VISIBLE);
            statusTextView.setText(SportsUIUtils.getDisplayDateForGame(getActivity(), game));
            if (game.League_2 == 1) {
                getStartingPitchers();
                getLineupAvailability();
            }
            // Hidden on Amazon devices. The label gets the count and a plural "s" only above one,
            // so 1 fills in (1, "") and 3 fills in (3, "s").
            if (!Functions.isAmazonDevice() && game.ToutPicksCount > 0) {
                btnToutPicks.setVisibility(View.VISIBLE);
                btnToutPicks.setText(String.format(getString(R.string.game_details_fragment_expert_pick),
                        game.ToutPicksCount, game.ToutPicksCount > 1 ? "s" : ""));
            } else {
                btnToutPicks.setVisibility(View.GONE);
            }

            if (!Functions.isAmazonDevice() && localStorage.isShowTicketsButton()) {
                buttonsLayout.setVisibility(View.VISIBLE);
                buyTicketsButton.setVisibility(View.VISIBLE);

                // Picks the ticket site at random from a "first,second" percentage string, of
                // which only the first number is used and the second only has to exist. Example:
                // "70,30" gives 70; chooseNumber is a value from 1 to 100, so values 1 to 70
                // choose tag 1 and 71 to 100 choose tag 2. With fewer than two parts no tag is set
                // and the button does nothing.
                if (localStorage.getTicketNetworksPct() != null) {
                    String pctNetworks = localStorage.getTicketNetworksPct();
                    if (pctNetworks.split(",").length >= 2) {

                        int pctForGametime = Integer.parseInt(pctNetworks.split(",")[0]);

                        int chooseNumber = (int) (Math.random() * 100) + 1;

                        if (chooseNumber <= pctForGametime) {
                            // gametime
                            buyTicketsButton.setTag(1);
                            if (getContext() != null) {
                                buyTicketsButton.setCompoundDrawablesWithIntrinsicBounds(
                                        ContextCompat.getDrawable(getContext(), R.drawable.gametime_icon),
                                        null, null, null);
                            }
                        } else {
                            // ticket network
                            buyTicketsButton.setTag(2);
                            if (getContext() != null) {
                                buyTicketsButton.setCompoundDrawablesWithIntrinsicBounds(
                                        ContextCompat.getDrawable(getContext(), R.drawable.ticket_network_icon),
                                        null, null, null);
                            }
                        }
                    }
                }
            } else {
                buyTicketsButton.setVisibility(View.GONE);
            }
        } else {
            oddsLayout.setVisibility(View.GONE);
            statusTextView.setText(game.Period);
            btnToutPicks.setVisibility(View.GONE);
        }

        if (game.Title != null) {
            titleTextView.setVisibility(View.VISIBLE);
            titleTextView.setText(game.Title);
        } else {
            titleTextView.setVisibility(View.GONE);
        }

        // Reset to hidden first so a redraw from updateWith clears an earlier state. The bracket
        // is shown only for leagues 1, 2, 4 and 6 in a playoff game, and the app-wide league's
        // season is used when the lookup by ID finds nothing.
        viewPlayoffBracket.setVisibility(View.GONE);
        if ((game.League_2 == 1 || game.League_2 == 2 || game.League_2 == 4
                || game.League_2 == 6) && game.IsPlayoffGame) {
            viewPlayoffBracket.setVisibility(View.VISIBLE);

            viewPlayoffBracket.setOnClickListener(view -> {
                Intent intent = new Intent(getActivity(), PlayoffBracketActivity.class);
                League league = SportsApplicationUtils.getLeagueById(localStorage.getLeagues(), game.League_2);
                intent.putExtra("playoffSeason", (league != null ? league : SportsApplication.getLeague()).PlayoffSeason);
                intent.putExtra("leagueID", game.League_2);
                startActivity(intent);
            });
        }

        // Soccer shows the home team on the left as "versus" and writes records as
        // wins-ties-losses with a missing tie count shown as 0. Other leagues use
        // wins-losses-ties, or "W - L" when ties is null, so 10 wins and 4 losses shows "10 - 4".
        if (League.isSoccerLeague(game.League_2)) {
            atTextView.setText(R.string.game_activity_versus);
            homeTeamTextView.setText(game.AwayTeamName);
            awayTeamTextView.setText(game.HomeTeamName);
            playoffStatusTextView.setVisibility(View.GONE);

            tvTeam1Record.setText(String.format(Locale.getDefault(), "%d-%d-%d", game.HomeTeamWins,
                    (game.HomeTeamTies != null ? game.HomeTeamTies : 0), game.HomeTeamLosses));
            tvTeam2Record.setText(String.format(Locale.getDefault(), "%d-%d-%d", game.AwayTeamWins,
                    (game.AwayTeamTies != null ? game.AwayTeamTies : 0), game.AwayTeamLosses));
        } else {
            atTextView.setText(R.string.games_app_widget_at);
            awayTeamTextView.setText(game.AwayTeamName);
            homeTeamTextView.setText(game.HomeTeamName);

            // For season type 3 in league 4 or 6, the win fields hold series wins: the record
            // lines are cleared and a series line is shown. Away 3 and home 2 gives "<away> leads
            // series 3-2", and 2 against 2 gives "series tied 2-2".
            if (game.SeasonType == 3 &&
                    (game.League_2 == 4 || game.League_2 == 6)) {
                tvTeam1Record.setText(null);
                tvTeam2Record.setText(null);
                playoffStatusTextView.setVisibility(View.VISIBLE);
                if (game.AwayTeamWins > game.HomeTeamWins) {
                    playoffStatusTextView.setText(String.format(Locale.getDefault(), "%s leads series %d-%d", game.AwayTeamName, game.AwayTeamWins,
                            game.HomeTeamWins));
                } else if (game.HomeTeamWins > game.AwayTeamWins) {
                    playoffStatusTextView.setText(String.format(Locale.getDefault(), "%s leads series %d-%d", game.HomeTeamName, game.HomeTeamWins,
                            game.AwayTeamWins));
                } else {
                    playoffStatusTextView.setText(String.format(Locale.getDefault(), "series tied %d-%d", game.AwayTeamWins, game.HomeTeamWins));
                }
            } else {
                playoffStatusTextView.setVisibility(View.GONE);
                if (game.AwayTeamTies != null) {
                    tvTeam1Record.setText(String.format(Locale.getDefault(), "%d-%d-%d", game.AwayTeamWins,
                            game.AwayTeamLosses, game.AwayTeamTies));
                } else {
                    tvTeam1Record.setText(String.format(Locale.getDefault(), "%d - %d", game.AwayTeamWins,
                            game.AwayTeamLosses));
                }
                if (game.HomeTeamTies != null) {
                    tvTeam2Record.setText(String.format(Locale.getDefault(), "%d-%d-%d", game.HomeTeamWins,
                            game.HomeTeamLosses, game.HomeTeamTies));
                } else {
                    tvTeam2Record.setText(String.format(Locale.getDefault(), "%d - %d", game.HomeTeamWins,
                            game.HomeTeamLosses));
                }
            }
        }

        // The row is hidden only when both venue and TV are missing; otherwise each missing part,
        // location included, shows "-".
        if (game.Venue == null && game.TVStations == null) {
            venueTVLayout.setVisibility(View.GONE);
        } else {
            venueTVLayout.setVisibility(View.VISIBLE);

            if (game.Venue != null) {
                venueTextView.setText(game.Venue);
            } else {
                venueTextView.setText("-");
            }

            if (game.Location != null) {
                tvLocation.setText(game.Location);
            } else {
                tvLocation.setText("-");
            }

            if (game.TVStations != null) {
                tvTextView.setText(game.TVStations);
            } else {
                tvTextView.setText("-");
            }
        }

        // Hidden first so each redraw decides the bet button again. It reappears only for a
        // non-soccer game with status 1 that has a line or a total, when the bet button is enabled
        // and the user is not premium.
        btnPlaceBet.setVisibility(View.GONE);
        // display the odds if any
        if (League.isSoccerLeague(game.League_2)) {
            lineLayout.setVisibility(View.GONE);
            overUnderLayout.setVisibility(View.GONE);
            btnLineMoves.setVisibility(View.GONE);

            setupSoccerMatchOddsLayout();
        } else {
            // Each line view is shown only if its own value exists; the line-moves button is shown
            // if either one exists. The line text uses the second odds format when the stored
            // format is 2.
            if (game.Status == 1 && (game.Favorite != null || game.OverUnder != null)) {
                // some type of line
                if (game.Favorite != null) {
                    // display line
                    lineLayout.setVisibility(View.VISIBLE);
                    lineTextView.setText(game.getLineText(false, (localStorage.getOddsFormat() == 2)));
                    btnLineMoves.setVisibility(View.VISIBLE);
                } else {
                    lineLayout.setVisibility(View.GONE);
                }

                if (game.OverUnder != null) {
                    // display over/under
                    overUnderLayout.setVisibility(View.VISIBLE);
                    overUnderTextView.setText(game.getOverUnderText(false));
                    btnLineMoves.setVisibility(View.VISIBLE);
                } else {
                    overUnderLayout.setVisibility(View.GONE);
                }

                if (localStorage.isShowBetButton() && !localStorage.isPremium()) {
                    btnPlaceBet.setVisibility(View.VISIBLE);
                }
            } else {
                lineLayout.setVisibility(View.GONE);
                overUnderLayout.setVisibility(View.GONE);
                btnLineMoves.setVisibility(View.GONE);
            }
        }

        // Shown once: the flag is set right after the toast is shown. The string gets the same
        // character twice. For league 1 a player hint is added and the offset grows from 300 to
        // 340, scaled by density, so at density 2.0 the toast sits 680 px from the top.
        if (!localStorage.getTeamDetailsMessageShown()) {
            // one-time hint about tapping teams and players for details
            String teamDetailsTap = String.format(getString(R.string.game_details_fragment_tap_team_details),
                    (char) 0x2B06, (char) 0x2B06);

            int yOffset = 300;
            if (game.League_2 == 1) {
                teamDetailsTap += getString(R.string.game_details_fragment_tap_player_details);
                yOffset = 340;
            }

            detailsToast = Toast.makeText(getActivity(), teamDetailsTap, Toast.LENGTH_LONG);
            detailsToast.setGravity(Gravity.TOP, 0, (int) (yOffset * displayMetrics.density));
            detailsToast.show();
            localStorage.setTeamDetailsMessageShown();
        }
    }

    /**
     * Looks the player up only to confirm a team is attached; the dialog opens with the player ID
     * from the response, and a player without a team opens nothing.
     */
    private void getPlayerData(int playerId) {
        if (playersService == null) {
            playersService = RestClient.getRetrofit(SportsApplication.getContext()).create(PlayersService.class);
        } else if (playerRequest != null) {
            playerRequest.cancel();
        }

        playerRequest = playersService.getPlayer(playerId, null);
        playerRequest.enqueue(new Callback<Player>() {
            @Override
            public void onResponse(Call<Player> call, Response<Player> response) {
                if (response.isSuccessful()) {
                    Player data = response.body();
                    if (data != null && data.getTeam() != null) {
                        PlayerDetailsDialog.show(getChildFragmentManager(), data.getPlayerId(), game.League_2);
                    }
                }
            }

            @Override
            public void onFailure(Call<Player> call, Throwable t) {
            }
        });
    }

    /**
     * Logos here are not swapped: the away views get the away team and the home views get the home
     * team, which differs from the header. The odds block stays hidden unless the odds call
     * succeeds with a body.
     */
    private void setupSoccerMatchOddsLayout() {
        View layoutMatchOdds = fragmentView.findViewById(R.id.layoutMatchOdds);

        TextView tvClubAOdd = fragmentView.findViewById(R.id.tv_away_club_odd);
        TextView tvClubBOdd = fragmentView.findViewById(R.id.tv_home_club_odd);

        ImageView ivClubA = fragmentView.findViewById(R.id.iv_away_club);
        ImageView ivClubB = fragmentView.findViewById(R.id.iv_home_club);

        TextView tvDraw = fragmentView.findViewById(R.id.tv_draw_odd);
        SportsUIUtils.displayImage(ivClubA, Functions.getTeamLogoFullUrl(requireActivity(), game.AwayTeamID));
        SportsUIUtils.displayImage(ivClubB, Functions.getTeamLogoFullUrl(requireActivity(), game.HomeTeamID));

        if (gamesService == null) {
            gamesService = RestClient.getRetrofit(SportsApplication.getContext()).create(GamesService.class);
        } else if (requestOdds != null) {
            requestOdds.cancel();
        }

        requestOdds = gamesService.getGameOdds(gameID, game.League_2);
        requestOdds.enqueue(new Callback<GameOdds>() {
            @Override
            public void onResponse(Call<GameOdds> call, Response<GameOdds> response) {
                GameOdds odds = response.body();
                if (response.isSuccessful() && odds != null) {
                    layoutMatchOdds.setVisibility(View.VISIBLE);
                    tvClubAOdd.setText(SportsApplicationUtils.formatOdds(getContext(), odds.AwayLine));
                    tvClubBOdd.setText(SportsApplicationUtils.formatOdds(getContext(), odds.HomeLine));
                    tvDraw.setText(SportsApplicationUtils.formatOdds(getContext(), odds.DrawLine));
                } else {
                    layoutMatchOdds.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<GameOdds> call, Throwable t) {
                // A call cancelled by onStop or by a newer request leaves the layout untouched, so
                // a stale failure cannot hide odds that a newer call has shown.
                if (!call.isCanceled()) {
                    layoutMatchOdds.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * All four sport calls are cancelled and cleared before a new one starts, so at most one stats
     * call is pending. Sport ID 2 requests football stats, 1 baseball, 3 basketball and 4 hockey;
     * any other sport ID requests nothing.
     */
    private void getSeasonTeamStats() {
        if (gamesService == null) {
            gamesService = RestClient.getRetrofit(getContext()).create(GamesService.class);
        } else {
            if (requestStatsFootball != null) {
                requestStatsFootball.cancel();
                requestStatsFootball = null;
            }
            if (requestStatsBaseball != null) {
                requestStatsBaseball.cancel();
                requestStatsBaseball = null;
            }
            if (requestStatsBasketball != null) {
                requestStatsBasketball.cancel();
                requestStatsBasketball = null;
            }
            if (requestStatsHockey != null) {
                requestStatsHockey.cancel();
                requestStatsHockey = null;
            }
        }

        if (League.sportIDFromID(game.League_2) == 2) {
            // Both teams are sent as one "away,home" string, such as "12,34". The first stats
            // entry is passed as away and the second as home, and the ranking total comes from the
            // Total-Teams response header.
            requestStatsFootball = gamesService.getFootballSeasonTeamStats(game.AwayTeamID + "," + game.HomeTeamID,
                    game.League_2);
            requestStatsFootball.enqueue(new Callback<List<FootballSeasonTeamStats>>() {
                @Override
                public void onResponse(Call<List<FootballSeasonTeamStats>> call, Response<List<FootballSeasonTeamStats>> response) {
                    if (response.isSuccessful()) {
                        List<FootballSeasonTeamStats> stats = response.body();
                        String strTotalTeams = response.headers().get("Total-Teams");
                        int totalTeams = 0;
                        if (strTotalTeams != null) {
                            try {
                                totalTeams = Integer.parseInt(strTotalTeams);
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }

                        // The list is shown only with at least two entries and a positive team
                        // count; a missing or non-numeric header leaves totalTeams at 0, so the
                        // stats stay hidden.
                        if (stats != null && stats.size() >= 2 && totalTeams > 0) {
                            rvTeamStats.setVisibility(View.VISIBLE);
                            rvTeamStats.setAdapter(new PreGameTeamStatsAdapter<>(game, stats.get(0), stats.get(1), totalTeams));
                        }
                    }
                }

                @Override
                public void onFailure(Call<List<FootballSeasonTeamStats>> call, Throwable t) {
                }
            });
        } else if (League.sportIDFromID(game.League_2) == 1) {
            requestStatsBaseball = gamesService.getBaseballSeasonTeamStats(game.AwayTeamID +
                            "," + game.HomeTeamID,
                    game.League_2);
            requestStatsBaseball.enqueue(new Callback<List<BaseballSeasonTeamStats>>() {
                @Override
                public void onResponse(Call<List<BaseballSeasonTeamStats>> call, Response<List<BaseballSeasonTeamStats>> response) {
                    if (response.isSuccessful()) {
                        List<BaseballSeasonTeamStats> stats = response.body();
                        String strTotalTeams = response.headers().get("Total-Teams");
                        int totalTeams = 0;
                        if (strTotalTeams != null) {
                            try {
                                totalTeams = Integer.parseInt(strTotalTeams);
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }

                        if (stats != null && stats.size() >= 2 && totalTeams > 0) {
                            rvTeamStats.setVisibility(View.VISIBLE);
                            rvTeamStats.setAdapter(new PreGameTeamStatsAdapter<>(game, stats.get(0), stats.get(1), totalTeams));
                        }
                    }
                }

                @Override
                public void onFailure(Call<List<BaseballSeasonTeamStats>> call, Throwable t) {
                }
            });
        } else if (League.sportIDFromID(game.League_2) == 3) {
            requestStatsBasketball = gamesService.getBasketballSeasonTeamStats(game.AwayTeamID + "," + game.HomeTeamID,
                    game.League_2);
            requestStatsBasketball.enqueue(new Callback<List<BasketballSeasonTeamStats>>() {
                @Override
                public void onResponse(Call<List<BasketballSeasonTeamStats>> call, Response<List<BasketballSeasonTeamStats>> response) {
                    if (response.isSuccessful()) {
                        List<BasketballSeasonTeamStats> stats = response.body();
                        String strTotalTeams = response.headers().get("Total-Teams");
                        int totalTeams = 0;
                        if (strTotalTeams != null) {
                            try {
                                totalTeams = Integer.parseInt(strTotalTeams);
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }

                        if (stats != null && stats.size() >= 2 && totalTeams > 0) {
                            rvTeamStats.setVisibility(View.VISIBLE);
                            rvTeamStats.setAdapter(new PreGameTeamStatsAdapter<>(game, stats.get(0), stats.get(1), totalTeams));
                        }
                    }
                }

                @Override
                public void onFailure(Call<List<BasketballSeasonTeamStats>> call, Throwable t) {
                }
            });
        } else if (League.sportIDFromID(game.League_2) == 4) {
            requestStatsHockey = gamesService.getHockeySeasonTeamStats(game.AwayTeamID + "," + game.HomeTeamID,
                    game.League_2);
            requestStatsHockey.enqueue(new Callback<List<HockeySeasonTeamStats>>() {
                @Override
                public void onResponse(Call<List<HockeySeasonTeamStats>> call, Response<List<HockeySeasonTeamStats>> response) {
                    // This hockey branch reads the body and header without checking
                    // response.isSuccessful first.
                    List<HockeySeasonTeamStats> stats = response.body();
                    String strTotalTeams = response.headers().get("Total-Teams");
                    int totalTeams = 0;
                    if (strTotalTeams != null) {
                        try {
                            totalTeams = Integer.parseInt(strTotalTeams);
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                    }

                    if (stats != null && stats.size() >= 2 && totalTeams > 0) {
                        rvTeamStats.setVisibility(View.VISIBLE);
                        rvTeamStats.setAdapter(new PreGameTeamStatsAdapter<>(game, stats.get(0), stats.get(1), totalTeams));
                    }
                }

                @Override
                public void onFailure(Call<List<HockeySeasonTeamStats>> call, Throwable t) {
                }
            });
        }
    }

    /**
     * The team name is passed as both the name and the nickname extra.
     */
    private void loadTeamActivity(int teamId, String teamName) {
        Intent intent = new Intent(getActivity(), TeamActivity.class);
        intent.putExtra("leagueID", game.League_2);
        intent.putExtra("teamID", teamId);
        intent.putExtra("teamName", teamName);
        intent.putExtra("teamNickname", teamName);
        startActivity(intent);
    }

    private void showNoTeamMessage(String teamName) {
        new MaterialAlertDialogBuilder(requireActivity()).setMessage(String.format(getString(R.string.game_details_fragment_data_not_available), teamName)).show();
    }

    private void displayGoogleNativeAd(UnifiedNativeAd unAppInstallAd) {
        // Returns early when the fragment is no longer attached, since the view model can deliver
        // the ad after the fragment has left.
        if (!isAdded()) {
            return;
        }

        UnifiedNativeAdView adView =
                (UnifiedNativeAdView) getLayoutInflater()
                        .inflate(R.layout.include_google_unified_native_ad, binding.layoutAdContainer, false);

        // Clears the container first, so a new native ad replaces any banner or earlier ad rather
        // than stacking below it.
        binding.layoutAdContainer.removeAllViews();
        binding.layoutAdContainer.addView(adView);

        MediaView mainMediaView = adView.findViewById(R.id.adMediaView);
        TextView headlineView = adView.findViewById(R.id.tvAdHeadline);
        TextView bodyView = adView.findViewById(R.id.tvAdBody);
        TextView advertiserView = adView.findViewById(R.id.tvAdvertiser);
        TextView priceView = adView.findViewById(R.id.tvAdPrice);
        TextView callToActionView = adView.findViewById(R.id.btnCallToAction);

        // Each text view is filled with its asset and then registered with the ad view, which is
        // how the SDK links clicks and impressions to those views.
        adView.setMediaView(mainMediaView);
        adView.setNativeAd(unAppInstallAd);
        headlineView.setText(unAppInstallAd.getHeadline());
        adView.setHeadlineView(headlineView);
        bodyView.setText(unAppInstallAd.getBody());
        adView.setBodyView(bodyView);
        advertiserView.setText(unAppInstallAd.getAdvertiser());
        adView.setAdvertiserView(advertiserView);
        priceView.setText(unAppInstallAd.getPrice());
        adView.setPriceView(priceView);
        callToActionView.setText(unAppInstallAd.getCallToAction());
        adView.setCallToActionView(callToActionView);

        SportsUIUtils.expand(binding.layoutAdContainer);
    }

    private void displayFlurryAdNative(FlurryAdNative flurryAdNative) {
        RelativeLayout layoutAdBannerContent = (RelativeLayout) getLayoutInflater()
                .inflate(R.layout.include_flurry_native_ad, binding.layoutAdContainer, false);

        layoutAdBannerContent.setVisibility(View.VISIBLE);

        // Unlike the other two ad paths, this adds to the container without removing what is
        // already there.
        binding.layoutAdContainer.addView(layoutAdBannerContent);

        ImageView nativeAdIcon = layoutAdBannerContent.findViewById(R.id
                .nativeAdIcon);
        TextView nativeAdTitle = layoutAdBannerContent.findViewById(R.id.nativeAdTitle);
        TextView nativeAdBody = layoutAdBannerContent.findViewById(R.id.nativeAdBody);
        ImageView nativeAdSponsorLogo = layoutAdBannerContent.findViewById(R.id
                .nativeAdSponsorIcon);
        TextView nativeAdSource = layoutAdBannerContent.findViewById(R.id.nativeAdSource);

        // Detaches any earlier tracking view before attaching this layout, so impressions and
        // clicks are tracked on the views now shown.
        flurryAdNative.removeTrackingView();
        flurryAdNative.setTrackingView(layoutAdBannerContent);

        // Each asset is loaded only if the ad supplies it; a missing asset leaves its view as
        // inflated.
        if (flurryAdNative.getAsset("secImage") != null) {
            flurryAdNative.getAsset("secImage").loadAssetIntoView(nativeAdIcon);
        }
        if (flurryAdNative.getAsset("headline") != null) {
            flurryAdNative.getAsset("headline").loadAssetIntoView(nativeAdTitle);
        }
        if (flurryAdNative.getAsset("summary") != null) {
            flurryAdNative.getAsset("summary").loadAssetIntoView(nativeAdBody);
        }
        if (flurryAdNative.getAsset("source") != null) {
            flurryAdNative.getAsset("source").loadAssetIntoView(nativeAdSource);
        }
        if (flurryAdNative.getAsset("secHqBrandingLogo") != null) {
            flurryAdNative.getAsset("secHqBrandingLogo").loadAssetIntoView(nativeAdSponsorLogo);
        }

        SportsUIUtils.expand(binding.layoutAdContainer);
    }

    private void getFWTeams() {
        if (fanWarsService == null) {
            fanWarsService = RestClient.getRetrofit(getContext()).create(FanWarsService.class);
        } else if (requestFWTeams != null) {
            requestFWTeams.cancel();
        }

        // Sends "away,home" with Locale.US so the IDs are written with plain ASCII digits. At
        // least two teams must come back; the first is drawn as away and the second as home.
        requestFWTeams = fanWarsService.getTeamsSeasonTotals(game.League_2, String.format(Locale.US, "%d,%d",
                game.AwayTeamID, game.HomeTeamID));
        requestFWTeams.enqueue(new Callback<List<FWTeam>>() {
            @Override
            public void onResponse(Call<List<FWTeam>> call, Response<List<FWTeam>> response) {
                List<FWTeam> result = response.body();
                if (response.isSuccessful() && result != null && result.size() > 1) {
                    displayFWTeamInfo(result);
                }
            }

            @Override
            public void onFailure(Call<List<FWTeam>> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    private void displayFWTeamInfo(List<FWTeam> result) {
        FWTeam awayTeam = result.get(0);
        FWTeam homeTeam = result.get(1);

        layoutFanWarsTeams.setVisibility(View.VISIBLE);

        layoutFanIQView.setOnClickListener((view) -> displayFWDashboard());

        // A tied rank gets a "t" suffix, so a tied 5 shows "5t".
        if (awayTeam.getSeasonRankTied()) {
            tvAwayTeamRank.setText(String.format(Locale.getDefault(), "%dt", awayTeam.getSeasonRank()));
        } else {
            tvAwayTeamRank.setText(String.valueOf(awayTeam.getSeasonRank()));
        }

        if (homeTeam.getSeasonRankTied()) {
            tvHomeTeamRank.setText(String.format(Locale.getDefault(), "%dt", homeTeam.getSeasonRank()));
        } else {
            tvHomeTeamRank.setText(String.valueOf(homeTeam.getSeasonRank()));
        }

        LinearLayout.LayoutParams lpAway = (LinearLayout.LayoutParams) progressAwayTeamRank.getLayoutParams();
        // The bar weight grows as the rank improves. Rank 8 gives (32 - 8) / 32 * 100 = 75; rank 1
        // gives 96.875, cut to 96; rank 32 gives 0.
        lpAway.weight = (int) ((kTotalTeams - awayTeam.getSeasonRank()) / (float) kTotalTeams * 100);
        progressAwayTeamRank.setLayoutParams(lpAway);
        // Subtracts one from the top (alpha) byte of the packed ARGB color, so 0xFF336699 becomes
        // 0xFE336699.
        progressAwayTeamRank.setBackgroundColor(awayTeam.getPrimaryColor() - 0x01000000);

        LinearLayout.LayoutParams lpHome = (LinearLayout.LayoutParams) progressHomeTeamRank.getLayoutParams();
        lpHome.weight = (int) ((kTotalTeams - homeTeam.getSeasonRank()) / (float) kTotalTeams * 100);
        progressHomeTeamRank.setLayoutParams(lpHome);
        progressHomeTeamRank.setBackgroundColor(homeTeam.getPrimaryColor() - 0x01000000);

        SportsUIUtils.expand(layoutFanIQView);
    }

    private void getFWGamePick() {
        if (fanWarsService == null) {
            fanWarsService = RestClient.getRetrofit(getContext()).create(FanWarsService.class);
        } else if (requestGamePick != null) {
            requestGamePick.cancel();
        }

        requestGamePick = fanWarsService.getFWUserGamePick(localStorage.getAuthUserId(), game.GameID);
        requestGamePick.enqueue(new Callback<FWGamePick>() {
            @Override
            public void onResponse(Call<FWGamePick> call, Response<FWGamePick> response) {
                if (response.isSuccessful() && response.body() != null) {
                    FWGamePick result = response.body();
                    // Marks whichever team the stored pick names; an ID that matches neither team
                    // leaves both unselected.
                    activatePicksButtons(result.PickTeamID);
                }
            }

            @Override
            public void onFailure(Call<FWGamePick> call, Throwable t) {
            }
        });
    }

    private void saveFWGamePick(int pickTeamId) {
        // The body is a JSON object keyed by this game's ID, such as {"1234":5} for gameID 1234
        // and team 5, sent as an octet-stream body.
        HashMap<String, Integer> pickParams = new HashMap<>();
        pickParams.put(String.valueOf(gameID), pickTeamId);
        JSONObject parameters = new JSONObject(pickParams);
        RequestBody paramBody = RequestBody.create(MediaType.parse("application/octet-stream"),
                parameters.toString().getBytes());

        if (fanWarsService == null) {
            fanWarsService = RestClient.getRetrofit(getContext()).create(FanWarsService.class);
        } else if (requestSaveGamePick != null) {
            requestSaveGamePick.cancel();
        }

        // The buttons are disabled until the response arrives so a second tap cannot start another
        // save.
        enablePickButtons(false);
        requestSaveGamePick = fanWarsService.saveUserGamePicks(localStorage.getAuthUserId(), game.League_2,
                localStorage.getAuthToken(), paramBody);
        requestSaveGamePick.enqueue(new Callback<List<Integer>>() {
            @Override
            public void onResponse(Call<List<Integer>> call, Response<List<Integer>> response) {
                enablePickButtons(true);
                // The new pick is marked after a successful response whose list is null or does
                // not contain this gameID; a list that contains the gameID leaves the selection as
                // it was.
                if (response.isSuccessful() && (response.body() == null || !response.body().contains(gameID))) {
                    activatePicksButtons(pickTeamId);
                }
            }

            @Override
            public void onFailure(Call<List<Integer>> call, Throwable t) {
                // A cancelled call leaves the buttons disabled, because the cancel came from
                // onStop or from a newer save that will enable them itself.
                if (!call.isCanceled()) {
                    enablePickButtons(true);
                }
            }
        });
    }

    private void displayFWDashboard() {
        startActivity(new Intent(getActivity(), FWMainActivity.class));
    }

    /**
     * Half opacity shows the disabled state; setEnabled is what blocks the taps.
     */
    private void enablePickButtons(boolean enable) {
        if (enable) {
            layoutUserPickAwayTeam.setAlpha(1f);
            layoutUserPickHomeTeam.setAlpha(1f);
        } else {
            layoutUserPickAwayTeam.setAlpha(0.5f);
            layoutUserPickHomeTeam.setAlpha(0.5f);
        }

        layoutUserPickAwayTeam.setEnabled(enable);
        layoutUserPickHomeTeam.setEnabled(enable);
    }

    /**
     * Clears both sides first, so at most one team is marked; any ID that matches neither team,
     * such as -1, leaves both cleared.
     */
    private void activatePicksButtons(int pickTeamId) {
        layoutUserPickAwayTeam.setActivated(false);
        ivUserPickAwayTeamCheck.setVisibility(View.GONE);
        tvUserPickAwayTeamName.setActivated(false);

        layoutUserPickHomeTeam.setActivated(false);
        ivUserPickHomeTeamCheck.setVisibility(View.GONE);
        tvUserPickHomeTeamName.setActivated(false);

        if (pickTeamId == game.AwayTeamID) {
            layoutUserPickAwayTeam.setActivated(true);
            ivUserPickAwayTeamCheck.setVisibility(View.VISIBLE);
            tvUserPickAwayTeamName.setActivated(true);
        } else if (pickTeamId == game.HomeTeamID) {
            layoutUserPickHomeTeam.setActivated(true);
            ivUserPickHomeTeamCheck.setVisibility(View.VISIBLE);
            tvUserPickHomeTeamName.setActivated(true);
        }
    }

    private void getInsideEdgeReasonsCounts() {
        if (gamesService == null) {
            gamesService = RestClient.getRetrofit(getActivity()).create(GamesService.class);
        } else if (requestReasonsCounts != null) {
            requestReasonsCounts.cancel();
        }

        requestReasonsCounts = gamesService.getInsideEdgeReasonsCounts(gameID);
        requestReasonsCounts.enqueue(new Callback<List<Parameter>>() {
            @Override
            public void onResponse(Call<List<Parameter>> call, Response<List<Parameter>> response) {
                // Only a response with exactly two entries is drawn.
                if (response.isSuccessful() && response.body() != null && response.body().size() == 2) {
                    displayInsideEdgeReasonsCounts(response.body());
                }
            }

            @Override
            public void onFailure(Call<List<Parameter>> call, Throwable t) {

            }
        });
    }

    private void displayInsideEdgeReasonsCounts(List<Parameter> result) {
        // Each entry's Key is parsed as a team ID and its Value as the count; an entry that
        // matches neither team is skipped.
        for (Parameter param : result) {
            int teamId = Integer.parseInt(param.Key);
            int count = Integer.parseInt(param.Value);
            if (teamId == game.AwayTeamID) {
                tvInsideEdgeReasonsTeam1Name.setText(game.AwayTeamName);
                tvInsideEdgeReasonsTeam1Count.setText(String.valueOf(count));
            } else if (teamId == game.HomeTeamID) {
                tvInsideEdgeReasonsTeam2Name.setText(game.HomeTeamName);
                tvInsideEdgeReasonsTeam2Count.setText(String.valueOf(count));
            }
        }

        // Set image logo
        if (League.sportIDFromID(game.League_2) == 1) {
            if (SportsUIUtils.isMaterialDarkTheme(requireActivity())) {
                binding.ivInsideEdgeLogo.setImageResource(R.drawable.inside_edge_logo_baseball_dark);
            } else {
                binding.ivInsideEdgeLogo.setImageResource(R.drawable.inside_edge_logo_baseball_light);
            }
        } else if (League.sportIDFromID(game.League_2) == 2) {
            if (SportsUIUtils.isMaterialDarkTheme(requireActivity())) {
                binding.ivInsideEdgeLogo.setImageResource(R.drawable.inside_edge_logo_football_dark);
            } else {
                binding.ivInsideEdgeLogo.setImageResource(R.drawable.inside_edge_logo_football_light);
            }
        }

        UIUtils.expand(layoutInsideEdgeReasonsTeams);
    }

    private void displayWeatherDetails(WeatherDetails weatherDetails) {
        if (weatherDetails != null) {
            if (weatherDetails.getCondition() != null) {
                // Only four condition strings set an icon; any other condition leaves the icon as
                // inflated.
                switch (weatherDetails.getCondition()) {
                    case "cloudy":
                        ivWeatherDetails.setImageResource(R.drawable.ic_weather_cloud);
                        break;
                    case "rain":
                        ivWeatherDetails.setImageResource(R.drawable.ic_weather_cloud_rain);
                        break;
                    case "sunny":
                        ivWeatherDetails.setImageResource(R.drawable.ic_weather_sun);
                        break;
                    case "windy":
                        ivWeatherDetails.setImageResource(R.drawable.ic_weather_wind);
                        break;
                }
            }
            if (weatherDetails.getTemperature() != null) {
                // With a temperature the text reads like "Clear 72℉", and a second line "wind: 10
                // mph NW" is added only when both wind speed and direction exist. Without a
                // temperature only the forecast is shown.
                String weatherDetailsText = String.format(Locale.getDefault(), "%s %d℉",
                        weatherDetails.getForecast(), weatherDetails.getTemperature());
                if (weatherDetails.getWindSpeed() != null && weatherDetails.getWindDirection() != null) {
                    String windText = String.format(Locale.getDefault(), "\nwind: %d mph %s", weatherDetails.getWindSpeed(),
                            weatherDetails.getWindDirection());
                    weatherDetailsText += windText;
                }

                tvWeatherDetails.setText(weatherDetailsText);
            } else {
                tvWeatherDetails.setText(weatherDetails.getForecast());
            }

            SportsUIUtils.expand(layoutWeatherDetails);
        } else {
            layoutWeatherDetails.setVisibility(View.GONE);
        }
    }

    private void requestAdToDisplay() {
        // Premium users get no ad at all.
        if (localStorage.isPremium()) {
            return;
        }

        Random random = new Random();
        // The roll is a value from 1 to 100, so a native-ad percentage of 25 sends values 1 to 25
        // to the native ad and 26 to 100 to the banner.
        int pctChoice = random.nextInt(100) + 1;
        if (pctChoice <= localStorage.getNativeAdPct()) {
            // show native ad
            viewModel.requestGoogleNativeAd();
        } else {
            // show google banner ad
            requestGoogleAd();
        }
    }

    private void requestGoogleAd() {
        AdView adView = new AdView(requireActivity());
        adView.setAdSize(AdSize.BANNER);
        // The ad unit ID is read from the metadata entry named "gameDetailsGoogleBannerAdID".
        adView.setAdUnitId(Functions.getMetaStringValue(requireActivity(), "gameDetailsGoogleBannerAdID"));
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // The fetch manager is dispensed after both a successful and a failed load, so
                // each banner request uses one fetch from the queue started in onActivityCreated.
                if (fetchManager != null) {
                    fetchManager.dispense();
                }

                // get ad info
                adView.getResponseInfo();
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError e) {
                if (fetchManager != null) {
                    fetchManager.dispense();
                }
                super.onAdFailedToLoad(e);
            }
        });

        binding.layoutAdContainer.removeAllViews();
        binding.layoutAdContainer.addView(adView);

        // The extras name the same queue, "banner_320x50", that onActivityCreated used for
        // fetchManager, and are attached for the custom banner event class.
        Bundle extras = new Bundle();
        extras.putString("amazon_request_queue", "banner_320x50");
        extras.putBoolean("smart_banner_state", false);
        adView.loadAd(new AdRequest.Builder().addCustomEventExtrasBundle(
                APSAdMobCustomBannerEvent.class, extras).build());
    }
}
