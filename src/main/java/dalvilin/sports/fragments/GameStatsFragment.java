/*
 * Shows a game's per-team statistics in two swipeable tabs and loads those statistics over the
 * network for the game's sport. The game travels in the fragment arguments as JSON and is restored
 * in onCreate. onActivityCreated builds the pager with the away tab first and the home tab second,
 * and onResume then calls getStats. Its callbacks push the parsed model into the registered page
 * fragment at index 0 for the away side and index 1 for the home side. The four call fields hold
 * in-flight requests so that a new fetch or onStop can cancel them.
 */
package dalvilin.sports.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

import dalvilin.sports.R;
import dalvilin.sports.SportsApplication;
import dalvilin.sports.adapter.GameStatsPagerAdapter;
import dalvilin.sportsdata.model.BaseballGameStats;
import dalvilin.sportsdata.model.BasketballGameStats;
import dalvilin.sportsdata.model.FootballGameStats;
import dalvilin.sportsdata.model.Game;
import dalvilin.sportsdata.model.HockeyGameStats;
import dalvilin.sportsdata.model.League;
import dalvilin.sportsdata.network.RestClient;
import dalvilin.sportsdata.network.services.GamesService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GameStatsFragment extends Fragment {

    /**
     * Created lazily on the first getStats call and reused afterwards; once it is non-null,
     * getStats treats earlier requests as possibly pending and cancels them.
     */
    private GamesService gamesService;
    /**
     * Each fetch assigns only the call for the game's sport, and the other fields keep whatever
     * they held, so cancelRequests cancels every non-null one.
     */
    private Call<BaseballGameStats> requestStatsBaseball;
    private Call<FootballGameStats> requestStatsFootball;
    private Call<BasketballGameStats> requestStatsBasketball;
    private Call<HockeyGameStats> requestStatsHockey;
    private ViewPager viewPager;
    private TabLayout tabLayout;
    private GameStatsPagerAdapter adapter;
    private Game game;

    /**
     * Serializes the game to JSON in the arguments so the framework can rebuild the fragment with
     * the same game after recreation; onCreate reads it back under the same key.
     */
    public static GameStatsFragment newInstance(Game game) {
        GameStatsFragment fragment = new GameStatsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("EXTRA_EVENT", game.toJson());
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // game stays null without arguments, and onActivityCreated and getStats dereference it
        // unchecked, so the fragment has to be created through newInstance.
        if (getArguments() != null) {
            game = Game.fromJson(getArguments().getString("EXTRA_EVENT"));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_game_stats, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        viewPager = (ViewPager) view.findViewById(R.id.view_pager);
        tabLayout = (TabLayout) view.findViewById(R.id.tab_layout);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The order matters: tab 0 is the away team and tab 1 the home team, matching the indexes
        // and the isAway flag used in the getStats callbacks.
        ArrayList<String> teamNames = new ArrayList<>();
        teamNames.add(game.AwayTeamName);
        teamNames.add(game.HomeTeamName);
        adapter = new GameStatsPagerAdapter(getChildFragmentManager(), teamNames, game.League_2);
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * Public so a page fragment's pull-to-refresh can trigger a reload; every call after the first
     * cancels the earlier requests before starting new ones.
     */
    public void getStats() {
        if (gamesService == null) {
            gamesService = RestClient.getRetrofit(SportsApplication.getContext()).create(GamesService.class);
        } else {
            cancelRequests();
        }

        // Sport IDs: 2 football, 3 basketball, 4 hockey, anything else baseball
        int sportID = League.sportIDFromID(game.League_2);
        if (sportID == 2) {
            requestStatsFootball = gamesService.getGameFootballStats(game.GameID);
            requestStatsFootball.enqueue(new Callback<FootballGameStats>() {
                @Override
                public void onResponse(Call<FootballGameStats> call, Response<FootballGameStats> response) {
                    // Unsuccessful responses and empty bodies are ignored, leaving the pages as
                    // they were.
                    if (response.isSuccessful()) {
                        FootballGameStats model = response.body();
                        if (model != null) {
                            // A page is registered only once the pager has created it, so a page
                            // that does not exist yet misses this result until a later fetch.
                            if (adapter.getRegisteredFragment(0) != null) {
                                // Football hands the same whole model to both pages and lets the
                                // flag pick the side; the other sports pass each page only its own
                                // lists.
                                adapter.getRegisteredFragment(0).setFootballStats(model, true);
                            }
                            if (adapter.getRegisteredFragment(1) != null) {
                                adapter.getRegisteredFragment(1).setFootballStats(model, false);
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<FootballGameStats> call, Throwable t) {
                    // Retrofit also reports a cancelled call here, so cancellations from
                    // cancelRequests are only logged, like network errors.
                    t.printStackTrace();
                }
            });
        } else if (sportID == 3) {
            requestStatsBasketball = gamesService.getGameBasketballStats(game.GameID);
            requestStatsBasketball.enqueue(new Callback<BasketballGameStats>() {
                @Override
                public void onResponse(Call<BasketballGameStats> call, Response<BasketballGameStats> response) {
                    if (response.isSuccessful()) {
                        BasketballGameStats model = response.body();
                        if (model != null) {
                            if (adapter.getRegisteredFragment(0) != null) {
                                adapter.getRegisteredFragment(0).setBasketballStats(model.AwayStarters, model.AwayBench);
                            }
                            if (adapter.getRegisteredFragment(1) != null) {
                                adapter.getRegisteredFragment(1).setBasketballStats(model.HomeStarters, model.HomeBench);
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<BasketballGameStats> call, Throwable t) {
                    t.printStackTrace();
                }
            });
        } else if (sportID == 4) {
            requestStatsHockey = gamesService.getGameHockeyStats(game.GameID);
            requestStatsHockey.enqueue(new Callback<HockeyGameStats>() {
                @Override
                public void onResponse(Call<HockeyGameStats> call, Response<HockeyGameStats> response) {
                    HockeyGameStats model = response.body();
                    if (response.isSuccessful() && model != null) {
                        if (adapter.getRegisteredFragment(0) != null) {
                            adapter.getRegisteredFragment(0).setHockeyStats(model.AwayPlayerStats, model.AwayGoaltenderStats);
                        }
                        if (adapter.getRegisteredFragment(1) != null) {
                            adapter.getRegisteredFragment(1).setHockeyStats(model.HomePlayerStats, model.HomeGoaltenderStats);
                        }
                    }
                }

                @Override
                public void onFailure(Call<HockeyGameStats> call, Throwable t) {
                    t.printStackTrace();
                }
            });
        } else {
            requestStatsBaseball = gamesService.getGameBaseballStats(game.GameID);
            requestStatsBaseball.enqueue(new Callback<BaseballGameStats>() {
                @Override
                public void onResponse(Call<BaseballGameStats> call, Response<BaseballGameStats> response) {
                    if (response.isSuccessful()) {
                        BaseballGameStats model = response.body();
                        if (model != null) {
                            if (adapter.getRegisteredFragment(0) != null) {
                                adapter.getRegisteredFragment(0).setBaseballStats(model.AwayBattingStats, model.AwayPitchingStats);
                            }
                            if (adapter.getRegisteredFragment(1) != null) {
                                adapter.getRegisteredFragment(1).setBaseballStats(model.HomeBattingStats, model.HomePitchingStats);
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<BaseballGameStats> call, Throwable t) {
                    t.printStackTrace();
                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs after onActivityCreated, so adapter is set before any callback can use it, and
        // every return to the screen refetches.
        getStats();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cancels outstanding calls so no callback touches the pages while the fragment is off
        // screen; onResume starts a new fetch.
        cancelRequests();
    }

    /**
     * The null checks let this run before any request has been created.
     */
    private void cancelRequests() {
        if (requestStatsBaseball != null) {
            requestStatsBaseball.cancel();
        }

        if (requestStatsFootball != null) {
            requestStatsFootball.cancel();
        }

        if (requestStatsBasketball != null) {
            requestStatsBasketball.cancel();
        }

        if (requestStatsHockey != null) {
            requestStatsHockey.cancel();
        }
    }
}
