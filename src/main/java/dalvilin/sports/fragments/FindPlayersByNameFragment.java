/*
 * Searches the current league's players by name as the user types, and shows the matches in a
 * PlayersSectionAdapter list. A query of at least N_CHARS_TO_SEARCH characters sends a Retrofit
 * request. Later queries that extend the last fetched text are filtered locally from the cached
 * players list instead of going back to the network. Clicking a player either opens a details
 * dialog or hands the player to the host's PlayerDataController, depending on the adapter type
 * passed to newInstance. When hosted by MainActivity, a league change resets the search; onStop
 * cancels any pending request.
 */
package dalvilin.sports.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import dalvilin.sports.R;
import dalvilin.sports.SportsApplication;
import dalvilin.sports.activities.MainActivity;
import dalvilin.sports.adapter.PlayersSectionAdapter;
import dalvilin.sports.viewmodels.MainActivityViewModel;
import dalvilin.sports.views.dialog.PlayerDetailsDialog;
import dalvilin.sportsdata.data.Player;
import dalvilin.sportsdata.model.League;
import dalvilin.sportsdata.network.RestClient;
import dalvilin.sportsdata.network.services.PlayersService;
import dalvilin.sportslib.common.interfaces.PlayerDataController;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FindPlayersByNameFragment extends Fragment {

    private static final String EXTRA_ADAPTER_TYPE = "EXTRA_ADAPTER_TYPE";
    /**
     * Minimum query length: "a" only clears the list, while "ab" starts a search.
     */
    private static final int N_CHARS_TO_SEARCH = 2;

    private int playerAdapterType;
    private League league;
    private PlayersSectionAdapter adapter;
    private PlayerDataController playerDataController;
    private PlayersService playersService;
    /**
     * The last enqueued request, kept so that a newer search or onStop can cancel it.
     */
    private Call<List<Player>> requestFindPlayers;

    private List<Player> players;
    private SearchView searchView;
    private RecyclerView recyclerView;
    private TextView tvSearchStatus;
    /**
     * The query whose server result is cached in players; null means the cache cannot be reused,
     * so the next long enough text goes to the network.
     */
    private String lastSearchText;

    /**
     * The adapter type is stored in the arguments so it survives re-creation; onCreate reads it
     * back.
     */
    public static FindPlayersByNameFragment newInstance(int adapterType) {
        FindPlayersByNameFragment f = new FindPlayersByNameFragment();
        Bundle b = new Bundle();
        b.putInt(EXTRA_ADAPTER_TYPE, adapterType);
        f.setArguments(b);
        return f;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments the type stays 0, which matches neither click branch below.
        if (getArguments() != null)  playerAdapterType = getArguments().getInt(EXTRA_ADAPTER_TYPE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_find_players_by_name, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        searchView = view.findViewById(R.id.searchView);
        recyclerView = view.findViewById(R.id.recyclerView);
        tvSearchStatus = view.findViewById(R.id.tvSearchStatus);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (getActivity() instanceof PlayerDataController) {
            playerDataController = (PlayerDataController) getActivity();
        }

        // Get league object
        league = SportsApplication.getLeague();

        // Setup recycler view
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new PlayersSectionAdapter(playerAdapterType);
        adapter.setItemClickListener(player -> {
            // Type 1 opens the details dialog, and type 2 forwards the selection. Type 2 relies on
            // playerDataController, which is set only when the host implements
            // PlayerDataController. After selecting, the adapter gets the controller's updated ID
            // array so it can mark selected players.
            if (playerAdapterType == 1) {
                PlayerDetailsDialog.show(getChildFragmentManager(), player.getPlayerId(), league.LeagueID);
            } else if (playerAdapterType == 2) {
                playerDataController.selectPlayer(player);
                adapter.setPlayerIDArray(playerDataController.getPlayerIDArray());
            }
        });
        if (playerDataController != null) {
            adapter.setPlayerIDArray(playerDataController.getPlayerIDArray());
        }
        recyclerView.setAdapter(adapter);

        // Cached players belong to the old league, so clearing lastSearchText forces the next
        // query to fetch again. The query is emptied without submitting.
        if (getActivity() instanceof MainActivity) {
            new ViewModelProvider(requireActivity()).get(MainActivityViewModel.class).getLeague()
                    .observe(getViewLifecycleOwner(), l -> {
                        league = l;
                        lastSearchText = null;
                        adapter.clear();
                        tvSearchStatus.setVisibility(View.GONE);
                        searchView.setQuery("", false);
                        searchView.clearFocus();
                    });
        }

        setupSearchView();
    }

    @Override
    public void onStop() {
        super.onStop();

        // Cancelling makes the callback's onFailure fire with isCanceled() true, so the status
        // text is left untouched.
        if (requestFindPlayers != null) requestFindPlayers.cancel();
    }

    private void setupSearchView() {
        searchView.setIconifiedByDefault(false);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override public boolean onQueryTextChange(String newText) {
                if (newText.length() < N_CHARS_TO_SEARCH) {
                    adapter.clear();
                    tvSearchStatus.setVisibility(View.GONE);
                } else {
                    // Search for text
                    tvSearchStatus.setVisibility(View.VISIBLE);

                    // Prefix reuse, for example: after "sm" is fetched, typing "smi" filters the
                    // cached list; typing "jo" fetches again. The comparison is case-sensitive, so
                    // "Sm" after "sm" triggers a new request.
                    if ((lastSearchText != null && newText.startsWith(lastSearchText))) {
                        // Filter current result
                        filterAndDisplayResult();
                    } else {
                        performSearch(newText);
                    }
                }
                // Returning true marks the text change as handled.
                return true;
            }
        });
    }

    private void performSearch(final String query) {
        // The service is created lazily. An earlier request can only exist once the service does,
        // so cancelling is needed only in the else branch.
        if (playersService == null) {
            playersService = RestClient.getRetrofit(getContext()).create(PlayersService.class);
        } else if (requestFindPlayers != null) {
            requestFindPlayers.cancel();
        }

        // Invalidates the cache while the new request is pending, so further typing starts a new
        // search (cancelling this one) instead of filtering stale results.
        lastSearchText = null;
        tvSearchStatus.setText(R.string.players_page_searching);
        requestFindPlayers = playersService.getPlayersByName(league.LeagueID, query);
        requestFindPlayers.enqueue(new Callback<List<Player>>() {
            @Override
            public void onResponse(Call<List<Player>> call, Response<List<Player>> response) {
                if (response.isSuccessful() && response.body() != null) {
                    players = response.body();
                    // Recorded only on success, so a failed search leaves no reusable cache.
                    lastSearchText = query;

                    // Filtering uses the SearchView's current text, not query. If the user typed
                    // "smit" while "sm" was loading, the "sm" results are narrowed to "smit".
                    filterAndDisplayResult();
                } else {
                    // Error occurred
                    tvSearchStatus.setText(R.string.players_page_find_players_error);
                }
            }

            @Override
            public void onFailure(@NonNull Call<List<Player>> call, @NonNull Throwable t) {
                // Calls cancelled by a newer search or by onStop also arrive here and must not
                // show an error.
                if (!call.isCanceled()) {
                    // Error occurred
                    tvSearchStatus.setText(R.string.players_page_find_players_error);
                }
            }
        });
    }

    private void filterAndDisplayResult() {
        String query = searchView.getQuery().toString();

        if (players.size() > 0) {
            List<Player> filteredPlayers = new ArrayList<>();
            for (Player player : players) {
                //Only display players whose last name contains the query
                if (player.getLastName().toLowerCase(Locale.getDefault()).contains(query.toLowerCase(Locale.getDefault()))) {
                    filteredPlayers.add(player);
                }
            }

            // If nothing survives the filter, the status view, already made visible by
            // onQueryTextChange, shows the not-found text.
            if (filteredPlayers.size() > 0) {
                tvSearchStatus.setVisibility(View.GONE);
                adapter.updateWith(filteredPlayers);
            } else {
                tvSearchStatus.setText(R.string.players_page_no_players_found);
                adapter.clear();
            }
        } else {
            tvSearchStatus.setText(R.string.players_page_no_players_found);
            adapter.clear();
        }
    }
}
