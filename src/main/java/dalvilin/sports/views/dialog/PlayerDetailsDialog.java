/*
 * Shows a full-screen dialog with one player's details for a league, loads that player's season
 * stats and news into web views, and lets the user mark the player as a favorite on a server-side
 * custom team. The static show method passes the ids as arguments, and onActivityCreated reads
 * them. It then starts the player request and loads the web pages. When the player arrives,
 * showPlayerDetails fills the views and, for leagues that support tracking, checks whether the
 * player is already a favorite. The favorite button's tag holds the current state. Add and delete
 * change the button before the request and change it back on error. onStop cancels every pending
 * request.
 */
package dalvilin.sports.views.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;
import java.util.Locale;

import dalvilin.sports.R;
import dalvilin.sports.activities.PlayerStatsScheduleActivity;
import dalvilin.sports.storage.LocalStorage;
import dalvilin.sports.utilities.SportsApplicationUtils;
import dalvilin.sports.utilities.SportsUIUtils;
import dalvilin.sportsdata.data.Player;
import dalvilin.sportsdata.data.Team;
import dalvilin.sportsdata.model.League;
import dalvilin.sportsdata.network.RestClient;
import dalvilin.sportsdata.network.services.PlayersService;
import dalvilin.sportsdata.utilities.Functions;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PlayerDetailsDialog extends DialogFragment {

    /**
     * Values stored as the tag of btnFavorite; the click handler reads the tag to choose between
     * adding and removing the favorite.
     */
    private static final int kTagFavoriteNotSelected = 0;
    private static final int kTagFavoriteSelected = 1;

    /**
     * Read from the arguments in onActivityCreated and used by every request, URL and league check
     * below.
     */
    private int leagueId;
    private LocalStorage localStorage;
    private PlayersService playersService;
    /**
     * The stored favorite team for this league; a TeamID of 0 means no server-side team exists
     * yet, and addTeamAndPlayer writes the new id into this same object.
     */
    private Team favoriteTeam;
    /**
     * Pending calls are kept in fields so onStop can cancel them.
     */
    private Call<Player> requestPlayer;
    private Call<List<Integer>> requestFavoriteIDs;
    private Call<Void> requestDeleteFavorite, requestAddFavorite;
    private Call<Integer> requestAddCustomTeam;

    private TextView tvTeamName, tvPlayerName, tvJerseyNumber;
    private TextView tvPlayerPosition, tvHeightWeight;
    private ImageView ivPlayerImage;
    private TextView tvPlayerBats, tvPlayerThrows;
    private LinearLayout layoutBaseballInfo, layoutBottomBar;
    private WebView webViewStats, webViewNews;
    private Button btnGameStats;
    private ImageView btnFavorite;

    /**
     * The keys "playerID" and "leagueID" must match the ones read in onActivityCreated;
     * commitAllowingStateLoss lets the transaction commit even after the host's state has been
     * saved.
     */
    public static void show(FragmentManager fragmentManager, int playerId, int leagueId) {
        PlayerDetailsDialog fragment = new PlayerDetailsDialog();
        String tag = fragment.getClass().getCanonicalName();

        Bundle args = new Bundle();
        args.putInt("playerID", playerId);
        args.putInt("leagueID", leagueId);
        fragment.setArguments(args);

        fragmentManager.beginTransaction().add(fragment, tag).commitAllowingStateLoss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_player_details, container, false);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // A window feature must be requested before content is set, so the title bar is removed
        // here, right after the base dialog is built.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        return dialog;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Views are looked up once here and kept in fields, because the network callbacks fill
        // them later.
        tvPlayerName = view.findViewById(R.id.tvPlayerName);
        ivPlayerImage = view.findViewById(R.id.ivPlayerImage);
        tvTeamName = view.findViewById(R.id.tvTeamName);

        tvJerseyNumber = view.findViewById(R.id.tvJerseyNumber);
        tvPlayerPosition = view.findViewById(R.id.tvPlayerPosition);
        tvHeightWeight = view.findViewById(R.id.tvHeightWeight);

        layoutBaseballInfo = view.findViewById(R.id.layoutBaseballInfo);
        tvPlayerBats = view.findViewById(R.id.tvPlayerBats);
        tvPlayerThrows = view.findViewById(R.id.tvPlayerThrows);

        webViewStats = view.findViewById(R.id.webViewStats);
        webViewNews = view.findViewById(R.id.webViewNews);

        layoutBottomBar = view.findViewById(R.id.layoutBottomBar);
        btnGameStats = view.findViewById(R.id.btnGameStats);
        btnFavorite = view.findViewById(R.id.btnFavorite);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Must be set before loadWebView and showPlayerDetails, which read the leagues, the
        // favorite teams and the user UID from it.
        this.localStorage = LocalStorage.from(getContext());

        // Without arguments nothing is requested and the dialog shows only its layout.
        if (getArguments() != null) {
            int playerId = getArguments().getInt("playerID");
            leagueId = getArguments().getInt("leagueID");

            // The player request finishes later, while the web views start loading right away.
            getPlayerDetails(playerId);
            loadWebView(playerId);
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        if (dialog != null) {
            // MATCH_PARENT in both directions makes the dialog fill the screen; this is applied on
            // every start.
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            dialog.getWindow().setLayout(width, height);

            Window window = dialog.getWindow();
            // Clearing the window background leaves only the layout's own background visible.
            window.setBackgroundDrawable(null);
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        // A cancelled Retrofit call reports to onFailure, where the favorite callbacks check
        // isCanceled so that no error message appears after the dialog stops.
        if (requestPlayer != null) {
            requestPlayer.cancel();
            requestPlayer = null;
        }

        if (requestFavoriteIDs != null) {
            requestFavoriteIDs.cancel();
            requestFavoriteIDs = null;
        }

        if (requestDeleteFavorite != null) {
            requestDeleteFavorite.cancel();
            requestDeleteFavorite = null;
        }

        if (requestAddCustomTeam != null) {
            requestAddCustomTeam.cancel();
            requestAddCustomTeam = null;
        }

        if (requestAddFavorite != null) {
            requestAddFavorite.cancel();
            requestAddFavorite = null;
        }
    }

    /*
     * API Methods
     */

    private void getPlayerDetails(int playerId) {
        // The service is created lazily on the first call; on later calls the earlier player
        // request is cancelled so only the newest response fills the views.
        if (playersService == null)
            playersService = RestClient.getRetrofit(getActivity()).create(PlayersService.class);
        else if (requestPlayer != null) {
            requestPlayer.cancel();
            requestPlayer = null;
        }

        // Soccer leagues fetch the player from a separate endpoint.
        if (League.isSoccerLeague(leagueId))
            requestPlayer = playersService.getSoccerPlayer(playerId, leagueId);
        else
            requestPlayer = playersService.getPlayer(playerId, leagueId);

        requestPlayer.enqueue(new Callback<Player>() {
            @Override
            public void onResponse(Call<Player> call, Response<Player> response) {
                Player player = response.body();

                // A failed response, or one without a body or team, is ignored, as is onFailure,
                // so the views keep their layout defaults.
                if (response.isSuccessful() && player != null && player.getTeam() != null) {
                    showPlayerDetails(player.getTeam().TeamName, player);
                }
            }

            @Override
            public void onFailure(Call<Player> call, Throwable error) {

            }
        });
    }

    /*
     * News Methods
     */

    private void loadWebView(int playerId) {
        // The season comes from the stored league list; if the league is not found, the season
        // parameter is sent empty.
        League league = SportsApplicationUtils.getLeagueById(localStorage.getLeagues(), leagueId);
        String season = (league != null) ? league.StatsSeason : "";

        webViewStats.getSettings().setJavaScriptEnabled(true);
        // Example: leagueId 2, playerId 10 and season "S" give
        // "<base>/PlayerSeasonStats.aspx?leagueID=2&playerID=10&platform=Android&season=S&extendedStats=1",
        // followed by the theme string.
        String url = String.format(Locale.US, "%s/PlayerSeasonStats.aspx?leagueID=%d&playerID=%d&platform=Android&season=%s&extendedStats=1",
                getString(R.string.webBaseURL), leagueId, playerId, season) + SportsUIUtils.buildStringForTheme(getActivity());
        // On devices where Functions.isAmazonDevice is true, a fixed background color parameter is
        // added to the URL.
        if (Functions.isAmazonDevice())
            url += "&bgColor=%23303030";
        webViewStats.loadUrl(url);
        webViewStats.setBackgroundColor(ContextCompat.getColor(getActivity(), SportsUIUtils.getResourceByAttribute(getActivity(), R.attr.backgroundCardColor)));

        // Only these leagues get a player photo and a news page
        switch (leagueId) {
            // Leagues 1, 2, 4 and 6 get a photo and a news page, and league 9 gets a fixed image.
            // Any other league keeps the layout's image, and its news view is never loaded.
            case 1:
            case 2:
            case 4:
            case 6:
                SportsUIUtils.displayImage(ivPlayerImage, Functions.getPlayerURL(getActivity(), playerId, false), R.drawable.img_player_stub);

                webViewNews.getSettings().setJavaScriptEnabled(true);
                // The news page is told to use "dark" or "light", matching the app's current
                // Material theme.
                url = String.format(Locale.US, "%s/PlayerNews.aspx?leagueID=%d&playerID=%d&theme=%s",
                        getString(R.string.webBaseURL), leagueId, playerId, (SportsUIUtils.isMaterialDarkTheme(requireActivity()) ? "dark" : "light"));
                webViewNews.loadUrl(url);
                webViewNews.setBackgroundColor(ContextCompat.getColor(getActivity(), SportsUIUtils.getResourceByAttribute(getActivity(), R.attr.backgroundCardColor)));
                break;

            case 9:
                ivPlayerImage.setImageResource(R.drawable.ic_empty_player_female);
                break;
        }
    }

    private void showPlayerDetails(final String teamName, final Player player) {
        tvTeamName.setText(teamName);

        // Sport 5 shows the single player name; other sports show "First Last", e.g. "Ann Lee", or
        // only the last name when the first name is null.
        if (League.sportIDFromID(leagueId) == 5)
            tvPlayerName.setText(player.getPlayerName());
        else if (player.getFirstName() != null)
            tvPlayerName.setText(String.format("%s %s", player.getFirstName(), player.getLastName()));
        else
            tvPlayerName.setText(player.getLastName());

        // Formats with the default locale, so jersey 23 shows as "# 23".
        tvJerseyNumber.setText(String.format(Locale.getDefault(), "# %d", player.getJerseyNumber()));
        tvPlayerPosition.setText(player.getPosition());

        StringBuilder sb = new StringBuilder();
        // The text is set only when a height exists, and weight appears only after it; height
        // "6-2" with weight "210" gives "6-2   210 lbs", while a weight alone shows nothing.
        if (player.Height != null) {
            sb.append(player.Height);

            if (player.Weight != null) {
                sb.append("   ");
                sb.append(player.Weight);
                sb.append(" lbs");
            }

            tvHeightWeight.setText(sb.toString());
        }

        // Bats and throws appear only for league 1, with "-" for a missing value; INVISIBLE still
        // keeps the row's space in the layout.
        if (leagueId == 1) {
            layoutBaseballInfo.setVisibility(View.VISIBLE);

            if (player.BatsHand != null)
                tvPlayerBats.setText(player.BatsHand);
            else
                tvPlayerBats.setText("-");

            if (player.ThrowsHand != null)
                tvPlayerThrows.setText(player.ThrowsHand);
            else
                tvPlayerThrows.setText("-");
        } else
            layoutBaseballInfo.setVisibility(View.INVISIBLE);

        // The game-stats bar is shown unless PositionGroup is 7 or the league is soccer, and the
        // whole Player object travels as the "playerID" extra.
        if (player.PositionGroup != 7 && !League.isSoccerLeague(leagueId)) {
            layoutBottomBar.setVisibility(View.VISIBLE);
            btnGameStats.setOnClickListener(v -> {
                Intent gameStatsIntent = new Intent(getActivity(), PlayerStatsScheduleActivity.class);
                gameStatsIntent.putExtra("playerID", player);
                gameStatsIntent.putExtra("leagueID", leagueId);
                startActivity(gameStatsIntent);
            });
        }

        if (League.supportsPlayerTracking(leagueId)) {
            // The favorite-teams map is expected to hold an entry for this league, since TeamID is
            // read from it directly.
            favoriteTeam = (Team) localStorage.getFavoriteTeamsMap().get(leagueId);

            // With an existing team, the button appears only once the membership list loads; with
            // no team, it appears at once as not favorite.
            if (favoriteTeam.TeamID != 0)
                getFavoritePlayersIDs(favoriteTeam.TeamID, player.getPlayerId());
            else {
                btnFavorite.setVisibility(View.VISIBLE);

                updateFavoriteButton(false);
            }

            btnFavorite.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // If selected, the player is removed only when a team exists. If not selected,
                    // the player is added to the existing team, or the team is created first.
                    int tag = (int) btnFavorite.getTag();
                    if (tag == kTagFavoriteSelected) {
                        if (favoriteTeam.TeamID != 0)
                            deleteFavoritePlayer(favoriteTeam.TeamID, player.getPlayerId());
                    } else {
                        if (favoriteTeam.TeamID != 0)
                            addFavoritePlayer(favoriteTeam.TeamID, player.getPlayerId());
                        else
                            addTeamAndPlayer(player.getPlayerId());
                    }
                }
            });
        } else {
            btnFavorite.setVisibility(View.GONE);
        }
    }

    private void getFavoritePlayersIDs(final int teamId, final int playerId) {
        // Fetches the ids of all players on the custom team; if the request fails or has no body,
        // the button stays hidden.
        requestFavoriteIDs = playersService.getCustomTeamPlayerIDList(teamId);
        requestFavoriteIDs.enqueue(new Callback<List<Integer>>() {
            @Override
            public void onResponse(Call<List<Integer>> call, Response<List<Integer>> response) {
                List<Integer> playerIDs = response.body();
                if (response.isSuccessful() && playerIDs != null) {
                    btnFavorite.setVisibility(View.VISIBLE);

                    if (playerIDs.contains(playerId)) {
                        updateFavoriteButton(true);
                    } else
                        updateFavoriteButton(false);
                }
            }

            @Override
            public void onFailure(Call<List<Integer>> call, Throwable t) {

            }
        });
    }

    private void addTeamAndPlayer(final int playerId) {
        // Creates a custom team under the favorite team's name; on success, the returned id is
        // stored in favoriteTeam, so later clicks go straight to add or delete.
        requestAddCustomTeam = playersService.addCustomTeam(localStorage.getUserUID(), leagueId, favoriteTeam.TeamName, true);
        requestAddCustomTeam.enqueue(new Callback<Integer>() {
            @Override
            public void onResponse(Call<Integer> call, Response<Integer> response) {
                Integer teamId = response.body();
                if (response.isSuccessful() && teamId != null) {
                    favoriteTeam.TeamID = teamId;

                    addFavoritePlayer(teamId, playerId);
                } else {
                    updateFavoriteButton(false);

                    SportsUIUtils.showMessage(getActivity(), "error adding favorite player");
                }
            }

            @Override
            public void onFailure(Call<Integer> call, Throwable t) {
                // Cancelled calls, such as those from onStop, fail silently.
                if (!call.isCanceled()) {
                    updateFavoriteButton(false);

                    SportsUIUtils.showMessage(getActivity(), "error adding favorite player");
                }
            }
        });
    }

    private void addFavoritePlayer(final int teamId, int playerId) {
        // The star turns on before the request so the tap gets an immediate response, and turns
        // back off if the server rejects it or the call fails.
        updateFavoriteButton(true);

        requestAddFavorite = playersService.addCustomTeamPlayer(localStorage.getUserUID(), teamId, playerId);
        requestAddFavorite.enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                if (!response.isSuccessful()) {
                    SportsUIUtils.showMessage(getActivity(), "error adding favorite player");

                    updateFavoriteButton(false);
                }
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                if (!call.isCanceled()) {
                    SportsUIUtils.showMessage(getActivity(), "error adding favorite player");

                    updateFavoriteButton(false);
                }
            }
        });
    }

    private void deleteFavoritePlayer(int teamId, int playerId) {
        // The star turns off first and is restored if removal fails; the player id is sent as a
        // String.
        updateFavoriteButton(false);

        requestDeleteFavorite = playersService.deleteCustomTeamPlayers(localStorage.getUserUID(), teamId, String.valueOf(playerId));
        requestDeleteFavorite.enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                if (!response.isSuccessful()) {
                    SportsUIUtils.showMessage(getActivity(), "error removing favorite player");

                    updateFavoriteButton(true);
                }
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                if (!call.isCanceled()) {
                    SportsUIUtils.showMessage(getActivity(), "error removing favorite player");

                    updateFavoriteButton(true);
                }
            }
        });
    }

    /*
     * Helper Methods
     */

    private void updateFavoriteButton(boolean isFavorite) {
        // The tag and icon always change together so the click handler and the display agree. The
        // gold tint is applied only while a context is attached, because this method also runs
        // from network callbacks.
        if (isFavorite) {
            btnFavorite.setTag(kTagFavoriteSelected);
            btnFavorite.setImageResource(R.drawable.ic_star_white_36dp);
            if (getContext() != null)
                btnFavorite.setColorFilter(ContextCompat.getColor(getContext(), R.color.gold_star));
        } else {
            btnFavorite.setTag(kTagFavoriteNotSelected);
            btnFavorite.setImageResource(R.drawable.ic_star_border_white_36dp);
            btnFavorite.clearColorFilter();
        }
    }
}
