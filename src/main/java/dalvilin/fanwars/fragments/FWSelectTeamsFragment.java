/*
 * Lets the user choose a favourite team from the league's first two conferences. Once the user
 * taps Next, the choice goes to registration when no team is held yet, to an alert when the same
 * team is chosen again, and otherwise to the host activity's change confirmation. Loading runs as
 * two chained requests: getConferences stores the first two conferences and, only on success,
 * calls getTeams, which splits the teams between them by conference id and passes both lists and
 * the current team to the adapter. The options menu shows a Next action that reads the adapter's
 * selection. onStop cancels both calls, and onStart restarts from the conference request when that
 * call was cancelled mid-load.
 */
package dalvilin.fanwars.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

import dalvilin.fanwars.R;
import dalvilin.fanwars.activity.FWRegistrationLoginActivity;
import dalvilin.fanwars.activity.FWSelectTeamActivity;
import dalvilin.fanwars.adapters.FWTeamsAdapter;
import dalvilin.sportsdata.data.Conference;
import dalvilin.sportsdata.data.FWTeam;
import dalvilin.sportsdata.network.RestClient;
import dalvilin.sportsdata.network.services.ConferencesService;
import dalvilin.sportsdata.network.services.FanWarsService;
import dalvilin.sportslib.utils.UIUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FWSelectTeamsFragment extends Fragment {
    // league id that these teams are for
    private static final int LEAGUE_ID = 2;

    // user's team
    private FWTeam userTeam;

    // views
    private TextView tvConference1;
    private TextView tvConference2;
    private RecyclerView recyclerView;

    // progress and error views
    private FrameLayout progressLayout;
    private LinearLayout errorLayout;

    // recyclerView adapter
    private FWTeamsAdapter adapter;

    // services, conferences and server requests
    private ConferencesService conferencesService;
    private FanWarsService fanWarsService;
    /**
     * Taken from the first two entries of the conference response and read in getTeams to sort
     * teams; null until that response arrives.
     */
    private Conference conference1;
    private Conference conference2;
    private Call<List<Conference>> requestConferences;
    /**
     * Kept separately from requestConferences so onStop can cancel whichever of the two is still
     * pending.
     */
    private Call<List<FWTeam>> requestTeams;

    /*
     *   CREATING FRAGMENT
     */

    public static FWSelectTeamsFragment newInstance(FWTeam userTeam) {
        FWSelectTeamsFragment fragment = new FWSelectTeamsFragment();
        Bundle args = new Bundle();
        // Passed as a Parcelable; a null team means the user has none yet, which nextButtonPressed
        // handles by sending them to registration.
        args.putParcelable("EXTRA_TEAM", userTeam);
        fragment.setArguments(args);
        return fragment;
    }

    // required empty constructor
    public FWSelectTeamsFragment() {}

    /*
     *   FRAGMENT INTERFACE
     */

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            userTeam = getArguments().getParcelable("EXTRA_TEAM");
        }
        // Needed for onCreateOptionsMenu and onPrepareOptionsMenu to be called for this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_fw_select_team, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        tvConference1 = view.findViewById(R.id.tvConference1);
        tvConference2 = view.findViewById(R.id.tvConference2);
        recyclerView = view.findViewById(R.id.recyclerView);
        progressLayout = view.findViewById(R.id.progressLayout);
        errorLayout = view.findViewById(R.id.errorLayout);

        // Reload restarts from conferences rather than teams, because getTeams reads conference1
        // and conference2.
        view.findViewById(R.id.btnReload).setOnClickListener(view1 -> getConferences());
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // create the recyclerView and adapter
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter is created empty and filled later through updateWith, so
        // onOptionsItemSelected can query it even before any data has loaded.
        adapter = new FWTeamsAdapter();
        recyclerView.setAdapter(adapter);

        // get the list of teams that can be selected
        getConferences();
    }

    @Override
    public void onCreateOptionsMenu(@NotNull Menu menu, @NotNull MenuInflater inflater) {
        // Inflate the menu; this adds items to the action bar if it is present.
        inflater.inflate(R.menu.menu_edit, menu);
        // The inflated menu holds both save and next items; onPrepareOptionsMenu decides which is
        // visible.
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onPrepareOptionsMenu(@NotNull Menu menu) {
        // hide the save button
        menu.findItem(R.id.action_save).setVisible(false);

        // show the next button
        menu.findItem(R.id.action_next).setVisible(true);

        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NotNull MenuItem item) {
        // continue with the selected team
        if (item.getItemId() == R.id.action_next) {
            // With nothing selected, the tap is still consumed by returning true, but nothing
            // happens.
            FWTeam selectedTeam = adapter.getSelectedTeam();
            if (selectedTeam != null) nextButtonPressed(selectedTeam);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The restart goes through getConferences, which reloads the teams in turn, so a single
        // entry point rebuilds the whole screen.
        if (requestConferences != null && requestConferences.isCanceled() && progressLayout.getVisibility() == View.VISIBLE) getConferences();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Both calls are cancelled; each onFailure checks isCanceled and leaves the views alone in
        // that case.
        if (requestConferences != null) requestConferences.cancel();
        if (requestTeams != null) requestTeams.cancel();
    }

    /*
     *   SERVERS REQUESTS
     */

    private void showProgress() {
        progressLayout.setVisibility(View.VISIBLE);
        errorLayout.setVisibility(View.GONE);
    }

    private void dismissProgress() {
        progressLayout.setVisibility(View.GONE);
    }

    private void showErrorMessage() {
        errorLayout.setVisibility(View.VISIBLE);
    }

    private void getConferences() {
        // create the service or cancel any previous request
        if (conferencesService == null) conferencesService = RestClient.getRetrofit(getActivity()).create(ConferencesService.class);
        else if (requestConferences != null) requestConferences.cancel();

        showProgress();

        // create call and callback
        requestConferences = conferencesService.getConferences(LEAGUE_ID);
        requestConferences.enqueue(new Callback<List<Conference>>() {
            @Override
            public void onResponse(@NonNull Call<List<Conference>> call, @NonNull Response<List<Conference>> response) {
                // Progress is hidden here, but getTeams shows it again at once, so the overlay
                // stays up across both requests.
                dismissProgress();
                List<Conference> conferences = response.body();
                // Fewer than two conferences counts as an error because indexes 0 and 1 are both
                // read; entries past the second are ignored.
                if (response.isSuccessful() && conferences != null && conferences.size() >= 2) {
                    // save the two conferences and display their names
                    conference1 = conferences.get(0);
                    conference2 = conferences.get(1);
                    tvConference1.setText(conference1.ConferenceName);
                    tvConference2.setText(conference2.ConferenceName);

                    // now get the teams
                    getTeams();
                }
                else {
                    showErrorMessage();
                }
            }

            @Override
            public void onFailure(@NonNull Call<List<Conference>> call, @NonNull Throwable t) {
                // make sure the call wasn't canceled because the fragment was stopped
                if (!call.isCanceled()) {
                    dismissProgress();
                    showErrorMessage();
                }
            }
        });
    }

    private void getTeams() {
        // create the service or cancel any previous request
        if (fanWarsService == null) fanWarsService = RestClient.getRetrofit(getActivity()).create(FanWarsService.class);
        else if (requestTeams != null) requestTeams.cancel();

        showProgress();

        // create call and callback
        requestTeams = fanWarsService.getTeams(LEAGUE_ID);
        requestTeams.enqueue(new Callback<List<FWTeam>>() {
            @Override
            public void onResponse(@NonNull Call<List<FWTeam>> call, @NonNull Response<List<FWTeam>> response) {
                dismissProgress();
                if (response.isSuccessful() && response.body() != null) {
                    // separate the teams into their respective conferences
                    List<FWTeam> conf1Teams = new ArrayList<>();
                    List<FWTeam> conf2Teams = new ArrayList<>();
                    for (FWTeam team : response.body()) {
                        // Teams match by conference id, and a team that matches neither is
                        // dropped; e.g. with ids 5 and 7, teams in 5 or 7 are kept and a team in 9
                        // is discarded.
                        if (team.getConferenceId() == conference1.ConferenceID) conf1Teams.add(team);
                        else if (team.getConferenceId() == conference2.ConferenceID) conf2Teams.add(team);
                    }

                    // update the adapter
                    adapter.updateWith(conf1Teams, conf2Teams, userTeam);
                }
                else {
                    // An HTTP error status or a missing body ends in the error layout, with no
                    // retry beyond the reload button.
                    showErrorMessage();
                }
            }

            @Override
            public void onFailure(@NonNull Call<List<FWTeam>> call, @NonNull Throwable t) {
                // make sure the call wasn't canceled because the fragment was stopped
                if (!call.isCanceled()) {
                    // Only real failures reach this point; cancellations leave the overlay
                    // visible, which is what onStart checks before reloading.
                    dismissProgress();
                    showErrorMessage();
                }
            }
        });
    }

    // user selected a team
    private void nextButtonPressed(FWTeam team) {
        // Three outcomes by current team: no team, the same team id, or a different team id.
        if (userTeam == null) {
            // user has no team yet, so go to registration page
            if (getActivity() != null) {
                Intent intent = new Intent(getActivity(), FWRegistrationLoginActivity.class);
                // The chosen team id goes to registration under the "teamID" extra, and this
                // activity is finished so Back does not return to team selection.
                intent.putExtra("teamID", team.getTeamId());
                startActivity(intent);
                getActivity().finish();
            }
        }
        else if (userTeam.getTeamId() == team.getTeamId()) {
            // user is already following this team, so display error message
            UIUtils.showSimpleAlert(getActivity(), null, getString(R.string.select_team_page_already_favorite));
        }
        else {
            // confirm change with user
            if (getActivity() instanceof FWSelectTeamActivity) {
                ((FWSelectTeamActivity)getActivity()).showChangeTeamConfirmPage(team);
            }
        }
    }

}
