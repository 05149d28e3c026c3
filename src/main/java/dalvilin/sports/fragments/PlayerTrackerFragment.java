/*
 * Shows the current league's favorite team followed by the user's custom teams, and lets the user
 * create, rename and delete custom teams or open screens for a team's players and alerts. On
 * attach it draws the list from the favorite and custom team maps kept in local storage; on each
 * resume it fetches the user's teams from the server, rewrites both maps in storage and redraws.
 * Adding a team refetches the whole list on success, while delete and rename patch the adapter
 * directly. A slide-down menu holds the create button and is opened from the options menu or the
 * adapter's add action; a flag keeps its open and close animations from overlapping.
 */
package dalvilin.sports.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import dalvilin.sports.R;
import dalvilin.sports.SportsApplication;
import dalvilin.sports.activities.AddFavoritePlayersActivity;
import dalvilin.sports.activities.FTEditPlayersActivity;
import dalvilin.sports.activities.FTPlayersActivity;
import dalvilin.sports.activities.SetNotificationsActivity;
import dalvilin.sports.adapter.CustomFancyTeamsAdapter;
import dalvilin.sports.storage.LocalStorage;
import dalvilin.sportsdata.data.SportsConstants;
import dalvilin.sportsdata.data.Team;
import dalvilin.sportsdata.network.RestClient;
import dalvilin.sportsdata.network.services.PlayersService;
import dalvilin.sportsdata.network.services.TeamsService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PlayerTrackerFragment extends Fragment {

    private RecyclerView recyclerView;

    private FrameLayout progressLayout;
    private RelativeLayout layoutTeamMenu;
    private LinearLayout layoutTeamButtons;
    private View viewTeamMenuBackground;

    private PlayersService playersService;
    private TeamsService teamsService;

    private LocalStorage localStorage;
    /**
     * Most recent call of each kind. Starting a new request of the same kind cancels the previous
     * one first, and onStop cancels the fetch and add calls.
     */
    private Call<List<Team>> requestCustomTeams;
    private Call<Integer> requestAddTeam;
    private Call<Void> requestDeleteTeam;
    private Call<Void> requestUpdateTeamName;

    /**
     * Set when a menu open or close animation starts and cleared in its onAnimationEnd;
     * toggleTeamMenu does nothing while it is set.
     */
    private boolean isTeamMenuAnimating;

    /**
     * Read once in onActivityCreated. It is used for add-team requests and passed to the players
     * screen, while displayTeams reads the league again from SportsApplication.
     */
    private int leagueId;

    private CustomFancyTeamsAdapter adapter;

    /**
     * Both maps are keyed by league ID. The custom map holds a list of non-default teams per
     * league, and the favorite map holds one default team per league; saveTeams writes both back
     * to LocalStorage.
     */
    private HashMap<Integer, List<Team>> customTeamsMap;
    private HashMap<Integer, Team> favoriteTeamsMap;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed so the host calls onCreateOptionsMenu and the add item appears.
        setHasOptionsMenu(true);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_player_tracker, container, false);
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = view.findViewById(R.id.recyclerView);

        layoutTeamMenu = view.findViewById(R.id.layoutTeamMenu);
        layoutTeamButtons = view.findViewById(R.id.layoutTeamButtons);
        viewTeamMenuBackground = view.findViewById(R.id.viewTeamMenuBackground);

        progressLayout = view.findViewById(R.id.progressLayout);

        //Menu background touch listener
        view.findViewById(R.id.viewTeamMenuBackground).setOnClickListener(v -> toggleTeamMenu());

        view.findViewById(R.id.btnCreateCustomTeam).setOnClickListener(v -> showTeamInputDialog());

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Storage and league must be set here, before loadTeamsFromCache and before the fetch that
        // onResume starts, which runs after this callback.
        localStorage = LocalStorage.from(getContext());

        leagueId = SportsApplication.getLeague().LeagueID;

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setNestedScrollingEnabled(false);

        // Add a divider after each item for all views types
        recyclerView.addItemDecoration(new DividerItemDecoration(requireActivity(), DividerItemDecoration.VERTICAL));

        // The adapter reports three actions: a team tap opens its players screen, the add action
        // opens the create menu, and the edit action opens a popup anchored on the tapped view.
        this.adapter = new CustomFancyTeamsAdapter();
        this.adapter.setActionListener(new CustomFancyTeamsAdapter.TeamActionListener() {
            @Override
            public void onTeamClicked(Team team) {
                navigateToTeamDetails(team);
            }

            @Override
            public void onAddCustomTeam() {
                toggleTeamMenu();
            }

            @Override
            public void onEditClicked(Team team, View view) {
                showTeamEditPopup(team, view);
            }
        });


        recyclerView.setAdapter(this.adapter);

        // Draws stored teams right away so the list is not empty while the server fetch from
        // onResume is running.
        loadTeamsFromCache();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_player_tracker, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == R.id.menu_add) {
            toggleTeamMenu();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches from the server every time the fragment resumes, including on return from the
        // screens it opens.
        getTeams();
    }

    @Override
    public void onStop() {
        super.onStop();

        // Cancelling makes each callback's onFailure run with isCanceled true, which those
        // callbacks check before touching the progress view.
        if(requestCustomTeams != null)
            requestCustomTeams.cancel();

        if(requestAddTeam != null)
            requestAddTeam.cancel();
    }

    /**
     * Closes the menu if it is visible and opens it otherwise; any call made while an animation is
     * running is ignored.
     */
    private void toggleTeamMenu() {
        if (layoutTeamMenu.getVisibility() == View.VISIBLE) {
            if (isTeamMenuAnimating) {
                return;
            }

            isTeamMenuAnimating = true;

            Animation slide = AnimationUtils.loadAnimation(getContext(), R.anim.slide_out_top_y);
            // Disabled so taps on the fading background cannot start another toggle; it is enabled
            // again once the menu is hidden.
            viewTeamMenuBackground.setEnabled(false);
            slide.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) { }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // The layout is hidden only after the slide ends, so the buttons stay visible
                    // while they slide out.
                    layoutTeamMenu.setVisibility(View.GONE);
                    viewTeamMenuBackground.setEnabled(true);
                    isTeamMenuAnimating = false;
                }

                @Override
                public void onAnimationRepeat(Animation animation) { }
            });

            layoutTeamButtons.startAnimation(slide);
            viewTeamMenuBackground.animate().alpha(0F).setDuration(300).start();
        } else {
            if (isTeamMenuAnimating) {
                return;
            }

            isTeamMenuAnimating = true;
            // Made visible before the slide starts, otherwise the slide-in would not be seen.
            layoutTeamMenu.setVisibility(View.VISIBLE);

            Animation slide = AnimationUtils.loadAnimation(getContext(), R.anim.slide_in_top_y);
            slide.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    isTeamMenuAnimating = false;
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });

            layoutTeamButtons.startAnimation(slide);
            // Reset to transparent so the fade-in always starts from alpha 0 and rises to 1.
            viewTeamMenuBackground.setAlpha(0F);
            viewTeamMenuBackground.animate().alpha(1F).setDuration(300).start();

        }
    }

    /**
     * If no custom map is stored, an empty map is used and nothing is drawn, so the list waits for
     * the server response. Otherwise the stored teams are shown at once.
     */
    private void loadTeamsFromCache() {
        favoriteTeamsMap = localStorage.getFavoriteTeamsMap();
        customTeamsMap = localStorage.getCustomTeamsMap();

        if (customTeamsMap == null){
            customTeamsMap = new HashMap<>();
        }else {
            displayTeams();
        }
    }

    /**
     * Builds the adapter items with the favorite team first and then the league's custom teams.
     * For example, favorite F with customs [A, B] gives [F, A, B]; a league with no custom list
     * gives just [F].
     */
    private void displayTeams(){
        List<Team> adapterItems = new ArrayList<>();

        // Reads the maps back from LocalStorage rather than from the fields, using the league held
        // by SportsApplication at call time.
        Team favoriteTeam = localStorage.getFavoriteTeamsMap().get(SportsApplication.getLeague().LeagueID);

        adapterItems.add(favoriteTeam);

        List<Team> customTeams = localStorage.getCustomTeamsMap().get(SportsApplication.getLeague().LeagueID);

        if (customTeams != null) {
            adapterItems.addAll(customTeams);
        }

        adapter.updateWith(adapterItems);
    }

    private void getTeams(){
        // The service is created on the first call. On later calls the pending fetch is cancelled
        // so an older response cannot overwrite a newer one.
        if (teamsService == null) {
            teamsService = RestClient.getRetrofit(getContext()).create(TeamsService.class);
        }else {
            if (requestCustomTeams != null){
                requestCustomTeams.cancel();
            }
        }

        showProgress();

        requestCustomTeams = teamsService.getCustomTeams(localStorage.getUserUID());
        requestCustomTeams.enqueue(new Callback<List<Team>>() {
            @Override
            public void onResponse(Call<List<Team>> call, Response<List<Team>> response) {

                dismissProgress();

                // A non-2xx response or an empty body leaves the list and storage unchanged.
                if (response.isSuccessful() && response.body() != null){
                    saveTeams(response.body());
                    displayTeams();

                }

            }

            @Override
            public void onFailure(Call<List<Team>> call, Throwable t) {
                // A call cancelled by getTeams or onStop leaves the progress view alone; a
                // replacement request started by getTeams dismisses it when it completes.
                if (!call.isCanceled()) {
                    dismissProgress();
                }
            }
        });
    }

    private void showProgress(){
        progressLayout.setVisibility(View.VISIBLE);
    }

    private void dismissProgress(){
        progressLayout.setVisibility(View.GONE);
    }




    /**
     * Rebuilds the custom map from scratch on each response, so custom teams missing from the
     * response drop out. The favorite map is updated in place, so leagues absent from the response
     * keep their entry. For example, [fav in league 1, A in 1, B in 2] gives favorites {1: fav}
     * and custom {1: [A], 2: [B]}.
     */
    private void saveTeams(List<Team> teams){

        customTeamsMap = new HashMap<>();

        for (Team team : teams){
            if (team.DefaultTeam){ //Favorite Team
                // Only "%20" sequences are turned into spaces, and only in favorite team names.
                team.TeamName = team.TeamName.replace("%20"," ");
                favoriteTeamsMap.put(team.League, team);
            }else {
                // The list for a league is created with its first team; the later put stores the
                // same list again, which has no effect.
                List<Team> leagueTeams = customTeamsMap.get(team.League);
                if (leagueTeams == null){
                    leagueTeams = new ArrayList<>();
                }

                leagueTeams.add(team);
                customTeamsMap.put(team.League, leagueTeams);
            }
        }

        localStorage.setFavoriteTeamsMap(favoriteTeamsMap);
        localStorage.setCustomTeamsMap(customTeamsMap);
    }


    /**
     * The create button sits inside the menu, which is open when it is tapped, so this toggle
     * closes the menu before the dialog appears.
     */
    private void showTeamInputDialog() {
        toggleTeamMenu();

        if (getActivity() == null) { return; }

        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(getActivity());
        View dialogView = getActivity().getLayoutInflater().inflate(R.layout.dialog_team_input, null);
        TextInputEditText editTeamName = dialogView.findViewById(R.id.editTeamName);

        builder.setView(dialogView)
                .setTitle(R.string.players_page_new_team)
                .setPositiveButton("Save", (dialog, which) -> {
                    // Blank or whitespace-only input closes the dialog without a request.
                    // Otherwise the trimmed name is sent, so "  Aces " is sent as "Aces".
                    if (editTeamName.getText() != null && editTeamName.getText().toString().trim().length() > 0) {
                        addCustomTeam(editTeamName.getText().toString().trim());
                    }
                })
                .setNegativeButton("Cancel", null);

        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * The Integer returned by the server is not read. On success the whole list is fetched again
     * through getTeams, which saves and shows the new team.
     */
    private void addCustomTeam(String customTeamName){

        if (playersService == null) {
            playersService = RestClient.getRetrofit(getContext()).create(PlayersService.class);
        }else {
            if (requestAddTeam != null) {
                requestAddTeam.cancel();
            }
        }

        showProgress();

        requestAddTeam = playersService.addCustomTeam(localStorage.getUserUID(), leagueId, customTeamName, null);
        requestAddTeam.enqueue(new Callback<Integer>() {
            @Override
            public void onResponse(Call<Integer> call, Response<Integer> response) {

                dismissProgress();

                if (response.isSuccessful()){
                  getTeams();
                }
            }

            @Override
            public void onFailure(Call<Integer> call, Throwable t) {
                if (!call.isCanceled()) {
                    dismissProgress();
                }
            }
        });
    }

    /**
     * Passing the Team as an extra compiles only because Team is Serializable or Parcelable.
     */
    private void navigateToTeamDetails(Team team){
        Intent intent = new Intent(getActivity(), FTPlayersActivity.class);
        intent.putExtra("EXTRA_TEAM", team);
        intent.putExtra("leagueID", leagueId);
        startActivity(intent);
    }

    private void showTeamEditPopup(final Team team, View anchor){

        if (getActivity() == null) { return; }

        // Delete and rename are offered only for non-default teams, and remove-players only when
        // the team has players. Items are shown in the order added, and their numeric IDs 1 to 5
        // are matched in the listener below.
        PopupMenu popup = new PopupMenu(getActivity(), anchor);

        if (!team.DefaultTeam){
            popup.getMenu().add(0, 5, 0, R.string.players_page_delete_team);
            popup.getMenu().add(0, 4, 0, R.string.players_page_edit_team_name);
        }

        popup.getMenu().add(0, 1, 0, R.string.players_page_add_players);
        if (team.TotalPlayers > 0)
            popup.getMenu().add(0, 2, 0, R.string.players_page_remove_players);
        popup.getMenu().add(0, 3, 0, R.string.set_alerts);

        popup.setOnMenuItemClickListener(item -> {

            if (item.getItemId() == 5){
                showDeleteTeam(team);
            }
            else if (item.getItemId() == 4){
                showEditTeamName(team);
            }
            else if (item.getItemId() == 1){
                showAddPlayers(team);
            }
            else if (item.getItemId() == 2){
                showEditPlayers(team);
            }
            else if (item.getItemId() == 3){
                showSetAlerts(team);
            }

            return true;
        });

        popup.show();
    }

    private void showDeleteTeam(Team team) {
        // requireActivity throws if the fragment is no longer attached to an activity.
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(requireActivity());
        builder.setTitle(R.string.players_page_delete_team)
                .setMessage(R.string.players_page_delete_team_confirm_desc)
                .setPositiveButton("Yes", (dialog, which) -> deleteTeam(team))
                .setNegativeButton("No", null);

        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Shows no progress, and a failure is ignored. On success the team is removed from the adapter
     * only; the stored maps still hold it until the next getTeams saves a fresh response.
     */
    private void deleteTeam(Team team) {
        if (playersService == null) {
            playersService = RestClient.getRetrofit(getContext()).create(PlayersService.class);
        }else {
            if (requestDeleteTeam != null) {
                requestDeleteTeam.cancel();
            }
        }

        requestDeleteTeam = playersService.deleteCustomTeam(localStorage.getUserUID(), team.TeamID);
        requestDeleteTeam.enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                if (response.isSuccessful()){
                    adapter.deleteTeam(team);
                }
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) { }
        });
    }

    private void showEditTeamName(Team team) {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(requireActivity());
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_team_input, null);
        TextInputEditText editTeamName = dialogView.findViewById(R.id.editTeamName);
        editTeamName.setText(team.TeamName);

        builder.setView(dialogView)
                .setTitle(R.string.players_page_team_name)
                .setPositiveButton("Save", (dialog, which) -> {
                    if (editTeamName.getText() != null && editTeamName.getText().toString().trim().length() > 0) {
                        updateTeamName(team, editTeamName.getText().toString().trim());
                    }
                })
                .setNegativeButton("Cancel", null);

        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * On success the Team object is renamed in place and the adapter is told to redraw it. The
     * stored maps keep the old name until the next fetch saves a fresh response.
     */
    private void updateTeamName(Team team, String teamName){
        if (playersService == null) {
            playersService = RestClient.getRetrofit(getActivity()).create(PlayersService.class);
        }else {
            if (requestUpdateTeamName != null) {
                requestUpdateTeamName.cancel();
            }
        }

        requestUpdateTeamName = playersService.updateCustomTeamName(localStorage.getUserUID(), team.TeamID, teamName);
        requestUpdateTeamName.enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                if (response.isSuccessful()){
                    team.TeamName = teamName;
                    adapter.updateTeam(team);
                }
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) { }
        });
    }

    private void showAddPlayers(final Team team){
        Intent intent = new Intent(getActivity(), AddFavoritePlayersActivity.class);
        intent.putExtra("EXTRA_TEAM", team);
        startActivity(intent);
    }

    private void showEditPlayers(Team team){
        Intent intent = new Intent(getActivity(), FTEditPlayersActivity.class);
        intent.putExtra("EXTRA_TEAM", team);
        startActivity(intent);
    }

    private void showSetAlerts(Team team){
        Intent intent = new Intent(getActivity(), SetNotificationsActivity.class);

        // The alerts screen is opened in the custom-team notification category for this team.
        intent.putExtra("notificationCategory", SportsConstants.NotificationCategory.NOTIFICATION_CATEGORY_CUSTOM);
        intent.putExtra("EXTRA_TEAM", team);

        startActivity(intent);
    }

}
