/*
 * Shows one page of a paged games list, the page picked by an integer offset, and fills it from a
 * per-page view model with games or tennis matches. A view model shared with the parent pager
 * fragment says which page is current, whether old data should be cleared, which date to load and
 * whether to show live games; it also holds a header ad. Only the page whose offset matches the
 * shared current offset loads, and its observers then switch between a list or grid layout, an
 * empty-state message and the adapter's rows. Taps open a detail activity, long presses open an
 * action sheet, and the scroll offset is kept in the view model so a reload can restore it.
 */
package dalvilin.sports.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.List;

import dalvilin.sports.R;
import dalvilin.sports.activities.GameActivity;
import dalvilin.sports.adapter.GamesAdapter;
import dalvilin.sports.repositories.EventsResponse;
import dalvilin.sports.storage.LocalStorage;
import dalvilin.sports.utilities.SportsUIUtils;
import dalvilin.sports.viewmodels.GamesLayoutStyle;
import dalvilin.sports.viewmodels.GamesPageViewModel;
import dalvilin.sports.viewmodels.GamesPageViewModelFactory;
import dalvilin.sports.viewmodels.GamesPagerViewModel;
import dalvilin.sportsdata.data.TeamFavorite;
import dalvilin.sportsdata.model.Event;
import dalvilin.sportsdata.model.Game;
import dalvilin.sportsdata.model.TennisMatch;
import dalvilin.sportslib.common.ui.views.CustomRecyclerView;

public class GamesPageFragment extends Fragment {

    /**
     * Argument key under which newInstance stores the page offset and onCreate reads it back.
     */
    private static final String EXTRA_OFFSET = "EXTRA_OFFSET";

    /**
     * Page index this fragment shows; it is compared with the parent's current page offset to
     * decide whether this page should load.
     */
    private int offset;
    private LocalStorage localStorage;
    private GamesPageViewModel viewModel;
    private GamesPagerViewModel parentViewModel;

    private ProgressBar progressBar;
    private CustomRecyclerView recyclerView;
    private DividerItemDecoration dividerItemDecoration;
    private TextView tvNoContent;
    private TextView tvAddFavoriteTeams;
    private SwipeRefreshLayout swipeLayout;

    private GamesAdapter adapter;
    /**
     * Stays -1 until the first layout pass records the list's real width, and
     * setupRecyclerViewLayout falls back to three grid columns while it is not positive.
     */
    private int viewWidth = -1;

    public GamesPageFragment() {}

    /**
     * Constructs a new instance to be used when the value of the offset needs to be known
     * @return A new instance of GamesPageFragment.
     */
    public static GamesPageFragment newInstance(int offset) {
        GamesPageFragment frag = new GamesPageFragment();
        Bundle args = new Bundle();
        args.putInt(EXTRA_OFFSET, offset);
        frag.setArguments(args);
        return frag;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments the fragment acts as page 0.
        if (getArguments() != null) {
            offset = getArguments().getInt(EXTRA_OFFSET);
        } else {
            offset = 0;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_games_page, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        progressBar = view.findViewById(R.id.progress_circular);
        recyclerView = view.findViewById(android.R.id.list);
        swipeLayout = view.findViewById(R.id.swipe_container);
        tvNoContent = view.findViewById(R.id.txt_no_games);
        tvAddFavoriteTeams = view.findViewById(R.id.tvAddFavoriteTeams);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        localStorage = LocalStorage.from(getActivity());
        dividerItemDecoration = new DividerItemDecoration(requireActivity(), DividerItemDecoration.VERTICAL);

        // Re-reads the width on every layout pass, so a later grid setup after a rotation or
        // resize picks up the new width.
        recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(() -> viewWidth = recyclerView.getWidth());

        // Scoped to the parent fragment so every page shares one pager view model;
        // requireParentFragment throws if this fragment is not nested in another fragment.
        parentViewModel = new ViewModelProvider(requireParentFragment()).get(GamesPagerViewModel.class);
        parentViewModel.getPageOffset().observe(getViewLifecycleOwner(), currentOffset -> {
            // Pages other than the current one ignore the change, e.g. a page with offset 2 does
            // nothing when the current offset is 1. A clear request empties the list and shows the
            // progress bar; otherwise the reload keeps the rows on screen.
            if(currentOffset != null && offset == currentOffset) {

                if (parentViewModel.getClearOldData()) {
                    removeAndGetEvents();
                } else {
                    getEvents(true);
                }
            }
        });
        if (parentViewModel.getGameHeaderAd() != null) {
            parentViewModel.getGameHeaderAd().observe(getViewLifecycleOwner(), (ad) -> {
                if (ad != null) {
                    adapter.updateWithHeaderAd(ad);
                }
            });
        }

        GamesPageViewModelFactory viewModelFactory = new GamesPageViewModelFactory(requireActivity().getApplication(), offset, parentViewModel.getLeague());
        viewModel = new ViewModelProvider(this, viewModelFactory).get(GamesPageViewModel.class);

        // Each result rebuilds the layout manager first, because the stored layout style may have
        // changed since the last load.
        viewModel.getGames().observe(getViewLifecycleOwner(), (gamesResponse) -> {
            dismissProgress();

            if (gamesResponse != null) {
                if (gamesResponse.getEvents() != null && gamesResponse.getEvents().size() > 0) {
                    setupRecyclerViewLayout();

                    adapter.setGamesLayoutStyle(localStorage.getGamesLayoutStyle());
                    adapter.updateWithGames(gamesResponse.getEvents());
                    if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                        ((LinearLayoutManager)recyclerView.getLayoutManager()).scrollToPositionWithOffset(0, -viewModel.getLastScrollPosition());
                    }

                } else {
                    // A null or empty event list shows the response's message and drops any old
                    // rows.
                    showNoContent(gamesResponse.getMessage());
                    adapter.clear();
                }
            }
        });
        // Same steps as the games observer, but the rows come from tennis matches.
        viewModel.getTennisMatches().observe(getViewLifecycleOwner(), (matchesResponse) -> {
            dismissProgress();

            if (matchesResponse != null) {
                if (matchesResponse.getEvents() != null && matchesResponse.getEvents().size() > 0) {
                    setupRecyclerViewLayout();

                    adapter.setGamesLayoutStyle(localStorage.getGamesLayoutStyle());
                    adapter.updateWithTennisMatches(matchesResponse.getEvents());
                    if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                        ((LinearLayoutManager)recyclerView.getLayoutManager()).scrollToPositionWithOffset(0, -viewModel.getLastScrollPosition());
                    }

                } else {
                    showNoContent(matchesResponse.getMessage());
                    adapter.clear();
                }
            }
        });
        viewModel.getByeTeams().observe(getViewLifecycleOwner(), (byeTeams) -> {
            // Bye teams only appear in list layout, and an empty string is swapped for the "none"
            // text so the row is never blank.
            if (localStorage.getGamesLayoutStyle() == GamesLayoutStyle.GAMES_LAYOUT_LIST) {
                if (byeTeams.length() == 0) {
                    byeTeams = getString(R.string.games_adapter_bye_teams_none);
                }
                adapter.updateWithByeTeams(byeTeams);
            }
        });

        setupRecyclerViewLayout();

        // Created after the observers are registered; the span lookup built in
        // setupRecyclerViewLayout only reads the adapter when the grid lays out rows.
        adapter = new GamesAdapter(getActivity(), false);
        adapter.setItemActionListener(new GamesAdapter.ItemActionListener() {

            @Override
            public void onClickEvent(Event event) {
                Intent intent = new Intent(getActivity(), GameActivity.class);
                if (event instanceof Game) {
                    Game game = (Game) event;
                    // The tout pick count is copied onto the game before it is serialized, so the
                    // detail screen gets it inside the event JSON. An event that is neither a game
                    // nor a tennis match opens the activity with no extras.
                    game.ToutPicksCount = viewModel.getToutPickCountFor(game);
                    intent.putExtra("gameID", game.GameID);
                    intent.putExtra("EXTRA_EVENT", game.toJson());
                } else if (event instanceof TennisMatch) {
                    TennisMatch match = (TennisMatch) event;
                    intent.putExtra("EXTRA_TENNIS_MATCH_ID", match.MatchID);
                    intent.putExtra("EXTRA_EVENT", match.toJson());
                }
                startActivity(intent);
            }

            @Override
            public void onClickAd(String url) {
                if (getActivity() != null) {
                    SportsUIUtils.sendLinkToCustomTabs(getActivity(), url);
                }
            }

            @Override
            public void onClickAdClose(int adID) {
                // Closing the ad removes its row, stores its ID in local storage and clears the
                // shared ad; the ad observer skips null values, so clearing it adds nothing back.
                adapter.removeHeaderAd();
                localStorage.setGamesHeaderAdID(adID);
                parentViewModel.setGameHeaderAd(null);
            }

            @Override
            public void onLongClickEvent(Event event) {
                // The action sheet opens only for games where neither team is a favorite; the loop
                // stops at the first match, so matchCount is only ever 0 or 1.
                if (event instanceof Game) {
                    // Check if it's a favorite team
                    int matchCount = 0;
                    List<TeamFavorite> teamFavorites = localStorage.getTeamFavorites();
                    if (teamFavorites != null) {
                        for (TeamFavorite teamFavorite : teamFavorites) {
                            if (teamFavorite.getTeamID() == ((Game)event).HomeTeamID || teamFavorite.getTeamID() == ((Game)event).AwayTeamID) {
                                matchCount++;
                                break;
                            }
                        }
                    }

                    if (matchCount == 0) {
                        GameActionViewFragment frag = GameActionViewFragment.newInstance((Game) event);
                        frag.show(GamesPageFragment.this.getChildFragmentManager(), frag.getClass().getCanonicalName());
                    }
                }
            }
        });
        recyclerView.setAdapter(adapter);
        recyclerView.setScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Reads the offset from the custom view field, not from the callback parameter
                // that shadows it, and saves it so the next data update can restore the position.
                viewModel.setLastScrollPosition(GamesPageFragment.this.recyclerView.getScrollOffset());
            }
        });

        swipeLayout.setOnRefreshListener(() -> {
            // A swipe resets the saved position to the top and reloads in refresh mode, so the
            // swipe spinner is the only loading indicator shown.
            viewModel.setLastScrollPosition(0);
            getEvents(true);
        });
        // Configure the refreshing colors
        swipeLayout.setColorSchemeResources(android.R.color.holo_blue_dark,
                android.R.color.holo_green_dark,
                android.R.color.holo_orange_dark,
                android.R.color.holo_red_dark);
    }



    private void showProgress() {
        // The progress bar is hidden during a swipe refresh so that two indicators never show at
        // once.
        if (!swipeLayout.isRefreshing()) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    private void dismissProgress() {
        progressBar.setVisibility(View.GONE);
        if (swipeLayout.isRefreshing()) {
            swipeLayout.setRefreshing(false);
        }
        // Paired with getEvents, which sets this flag to false when a load starts; it tells the
        // shared view model that this page's load has finished.
        parentViewModel.setShouldRefresh(true);
    }

    private void showNoContent(String msg) {
        tvNoContent.setVisibility(View.VISIBLE);
        tvNoContent.setText(msg);
        // show add favorites texts?
        tvAddFavoriteTeams.setVisibility(viewModel.shouldDisplayAddFavoriteTeams() ? View.VISIBLE : View.GONE);
    }

    /**
     * Used when the pager asks for old data to be cleared: the saved scroll position and the rows
     * are dropped before a non-refresh load, so the progress bar is shown.
     */
    private void removeAndGetEvents() {
        viewModel.setLastScrollPosition(0);
        adapter.clear();
        getEvents(false);
    }

    private void getEvents(boolean isRefresh) {
        // On refresh (.ie swipe down) since Android will handle the progress indicator
        tvNoContent.setVisibility(View.GONE);
        tvAddFavoriteTeams.setVisibility(View.GONE);
        if (!isRefresh) {
            showProgress();
        }
        parentViewModel.setShouldRefresh(false);
        // Loads with the date and live-games flag held in the parent's shared state, so every page
        // follows the pager's current settings.
        viewModel.loadEvents(parentViewModel.getCurrentDate(), parentViewModel.getShowLiveGames());
    }


    private void setupRecyclerViewLayout() {
        // Removing the divider first keeps repeated calls from stacking dividers and keeps them
        // out of the grid layout.
        recyclerView.removeItemDecoration(dividerItemDecoration);

        if (localStorage.getGamesLayoutStyle() == GamesLayoutStyle.GAMES_LAYOUT_LIST) {
            recyclerView.setLayoutManager(new LinearLayoutManager(requireActivity()));
            recyclerView.addItemDecoration(dividerItemDecoration);
            recyclerView.setPadding(0, 0, 0, 0);
        } else {
            int minWidth = getResources().getDimensionPixelSize(R.dimen.games_page_grid_min_width);
            // For example, a width of 1080 px with a 320 px minimum gives 3 columns, and a 200 px
            // width gives max(1, 0) = 1 column.
            int columnCount = (viewWidth > 0) ? Math.max(1, viewWidth / minWidth) : 3;
            GridLayoutManager gridLayoutManager = new GridLayoutManager(requireActivity(), columnCount);

            final int columnCountFinal = columnCount;
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Positions the adapter reports as full width take every column; all other
                    // positions fill a single cell.
                    if (adapter.isFullWidth(position)) {
                        return columnCountFinal;
                    } else {
                        return 1;
                    }
                }
            });

            recyclerView.setLayoutManager(gridLayoutManager);

            int horizontalPadding = getResources().getDimensionPixelSize(R.dimen.games_page_horizontal_padding_grid);
            // Only the grid gets side padding; the list layout resets the padding to zero.
            recyclerView.setPadding(horizontalPadding, 0, horizontalPadding, 0);
        }
    }

    /**
     * Adds or removes the game from the tracked games and refreshes the games list on success.
     */
    public void addRemoveTrackedGame(Game game) {
        // Adds a new observer on each call. A true result sends the games already loaded back to
        // the adapter so the tracked state redraws, while false or null leaves the list as it is.
        viewModel.addRemoveTrackedGame(game).observe(getViewLifecycleOwner(), (isFavorite) -> {
            if (isFavorite != null && isFavorite) {
                EventsResponse<Game> response = viewModel.getGames().getValue();
                if (response != null && response.getEvents() != null) {
                    adapter.updateWithGames(response.getEvents());
                }

            }
        });
    }
}
