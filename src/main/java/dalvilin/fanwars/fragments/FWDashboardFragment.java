/*
 * Shows the signed-in user's dashboard for one league: their team's points, fan count and rank,
 * the user's own points and pick percentage, a caption with this week's pick counts, and a
 * switchable leaders list. After the view is bound, onActivityCreated starts three independent
 * loads through a lazily created FanWarsService. The team load chains into the user load, and a
 * shared progress overlay stays up until that chain ends. The leaders load reruns whenever either
 * radio group changes. Pending calls are held in fields so a newer load or onStop can cancel them,
 * and results from the edit-profile and game-picks screens come back through onActivityResult.
 */
package dalvilin.fanwars.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.Locale;

import dalvilin.fanwars.R;
import dalvilin.fanwars.activity.FWEditProfileActivity;
import dalvilin.fanwars.activity.FWGamePicksActivity;
import dalvilin.fanwars.activity.FWMainActivity;
import dalvilin.fanwars.activity.base.FragmentProtocol;
import dalvilin.fanwars.adapters.FWLeadersAdapter;
import dalvilin.fanwars.storage.LocalStorage;
import dalvilin.sportsdata.data.FWGamePickWeeklyTotals;
import dalvilin.sportsdata.data.FWTeam;
import dalvilin.sportsdata.data.FWUser;
import dalvilin.sportsdata.network.RestClient;
import dalvilin.sportsdata.network.services.FanWarsService;
import dalvilin.sportsdata.utilities.JSONObjectCreator;
import dalvilin.sportslib.common.ui.adapters.base.BaseItemClickListener;
import dalvilin.sportslib.utils.UIUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Shares the team and user objects between the callbacks, the click handlers and the edit-profile
 * round trip; both stay null until their requests succeed.
 */
public class FWDashboardFragment extends Fragment{

    /**
     * League id sent with every service request, so all data shown comes from this one league.
     */
    private static final int LEAGUE_ID = 2;

    /**
     * Request codes passed to startActivityForResult; onActivityResult uses them to tell the two
     * returning screens apart.
     */
    private static final int REQUEST_EDIT_PROFILE = 1;
    private static final int REQUEST_UPDATE_PICKS = 2;

    /**
     * Set only when the host implements FragmentProtocol; otherwise it stays null and onStart
     * skips the notification.
     */
    private FragmentProtocol fragmentProtocol;
    /**
     * Each pending call is kept so a repeated load can cancel its predecessor before issuing a new
     * one, and onStop can cancel it.
     */
    private Call<FWTeam> requestGetTeam;
    private Call<FWUser> requestGetUser;
    private Call<List<FWTeam>> requestTeamsLeaders;
    private Call<List<FWUser>> requestUsersLeaders;
    private Call<FWGamePickWeeklyTotals> requestGamePicks;

    /**
     * Created on first use by whichever loader runs first, then reused by all of them.
     */
    private FanWarsService fanWarsService;
    /**
     * Read for the authenticated user id in the team, user and pick-total requests, so it must be
     * set before getAllData runs.
     */
    private LocalStorage localStorage;

    private TextView tvTeamName;
    private TextView tvTotalPoints;
    private TextView tvRank;
    private Button btnTotalFans;

    private ImageView ivUserImage;
    private TextView tvUserName;
    private TextView tvUserPoints;
    private TextView tvUserPickPercent;

    private TextView tvPicksCaption;

    private TextView tvLeadersHeader;
    private RecyclerView recyclerView;
    private FWLeadersAdapter adapter;
    private RadioGroup rgTeamFans;
    private RadioGroup rgSeasonWeek;

    private FrameLayout progressLayout;
    private LinearLayout errorLayout;

    /**
     * Filled by the team and user responses and passed on to other screens; stays null while
     * loading or after a failed load.
     */
    private FWTeam team;
    private FWUser user;

    /**
     * The cast only happens when the context implements the interface, so a host that doesn't
     * still attaches without a ClassCastException.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if(context instanceof FragmentProtocol){
            fragmentProtocol = (FragmentProtocol)context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passes attachToRoot false so the fragment manager, not the inflater, adds the view to
        // the container.
        return inflater.inflate(R.layout.fragment_fw_dashboard, container, false);
    }

    /**
     * Binds every view reference and wires the click and radio listeners; no data is requested
     * here.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        tvTeamName = view.findViewById(R.id.tvTeamName);
        tvTotalPoints = view.findViewById(R.id.tvTotalPoints);
        tvRank = view.findViewById(R.id.tvRank);
        btnTotalFans = view.findViewById(R.id.btnTotalFans);

        ivUserImage = view.findViewById(R.id.ivUserImage);
        tvUserName = view.findViewById(R.id.tvUserName);
        tvUserPoints = view.findViewById(R.id.tvUserPoints);
        tvUserPickPercent = view.findViewById(R.id.tvUserPickPercent);

        tvPicksCaption = view.findViewById(R.id.tvPicksCaption);

        tvLeadersHeader = view.findViewById(R.id.tvLeadersHeader);
        rgTeamFans = view.findViewById(R.id.rgTeamFans);
        rgSeasonWeek = view.findViewById(R.id.rgSeasonWeek);
        recyclerView = view.findViewById(R.id.recyclerView);

        progressLayout = view.findViewById(R.id.progressLayout);
        errorLayout = view.findViewById(R.id.errorLayout);

        // Set click listeners

        btnTotalFans.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks the host type first, because this navigation only exists on the main
                // activity; under any other host the tap does nothing. The team and user passed on
                // may still be null if their loads haven't finished.
                if(getActivity() instanceof FWMainActivity){
                    ((FWMainActivity)getActivity()).showTeamFans(team, user);
                }
            }
        });

        // Looked up as plain Views because only their click listeners are needed, not any
        // button-specific API.
        View btnTeamRankings = view.findViewById(R.id.btnTeamRankings);
        btnTeamRankings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(getActivity() instanceof FWMainActivity){
                    ((FWMainActivity)getActivity()).showTeamRankings();
                }
            }
        });

        // Tapping the avatar opens profile editing, which launchEditProfile ignores until the user
        // has loaded.
        ivUserImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                launchEditProfile();
            }
        });

        View btnPicksHistory = view.findViewById(R.id.btnPicksHistory);
        btnPicksHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(getActivity() instanceof FWMainActivity){
                    ((FWMainActivity)getActivity()).showUserInfoPage(user);
                }
            }
        });

        View btnUpdate = view.findViewById(R.id.btnUpdatePicks);
        btnUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Started for a result so that returning with RESULT_OK refreshes the pick caption
                // in onActivityResult.
                Intent intent = new Intent(getActivity(), FWGamePicksActivity.class);
                startActivityForResult(intent, REQUEST_UPDATE_PICKS);
            }
        });

        // Reload on the error panel repeats the full load: team, then user, plus the pick totals
        // and the leaders.
        View btnReload = view.findViewById(R.id.btnReload);
        btnReload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getAllData();
            }
        });

        // Both groups trigger the same reload; getLeaders reads the checked ids of both groups
        // itself, so it doesn't use the arguments.
        rgTeamFans.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                getLeaders();
            }
        });
        rgSeasonWeek.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                getLeaders();
            }
        });
    }

    /**
     * Runs after onViewCreated, so the views already exist here; storage and the adapter are set
     * up before the first load because those requests and getLeaders depend on them.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Must come before getAllData, which reads the auth user id from it.
        localStorage = LocalStorage.from(getContext());

        // The null check guards the context-dependent list setup; nested scrolling is disabled so
        // the list scrolls with its parent instead of on its own.
        if(getContext() != null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
            recyclerView.setNestedScrollingEnabled(false);
        }

        // Created before getAllData because getLeaders clears this adapter and the leader
        // callbacks fill it.
        adapter = new FWLeadersAdapter();
        adapter.setTeamClickListener(new BaseItemClickListener<FWTeam>() {
            @Override
            public void onItemClicked(FWTeam data) {
                if(getActivity() instanceof FWMainActivity){
                    ((FWMainActivity)getActivity()).showTeamDetails(data);
                }
            }
        });
        adapter.setUserClickListener(new BaseItemClickListener<FWUser>() {
            @Override
            public void onItemClicked(FWUser data) {
                if(getActivity() instanceof FWMainActivity){
                    ((FWMainActivity)getActivity()).showUserInfoPage(data);
                }
            }
        });
        // Row taps go to the team details or user info page of the main activity, and only when
        // that activity is the host.
        recyclerView.setAdapter(adapter);

        // First load of every section of the dashboard.
        getAllData();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Notifies the host every time the fragment becomes visible, not only on the first start.
        if(fragmentProtocol != null){
            fragmentProtocol.onFragmentStarted(null, true);
        }
        // onStop cancels the team call, and a cancelled call's onFailure skips dismissProgress, so
        // the overlay is left visible. A cancelled team call with the overlay still showing
        // therefore means that load was cut off, and it is restarted here.
        if(requestGetTeam != null && requestGetTeam.isCanceled() && progressLayout.getVisibility() == View.VISIBLE){
            getAllData();
        }
    }

    /**
     * Cancels the team, user and leaders calls so their callbacks don't touch the views after the
     * fragment stops. Cancelled calls reach onFailure with isCanceled true, and every handler
     * there ignores them.
     */
    @Override
    public void onStop() {
        super.onStop();

        if(requestGetTeam != null){
            requestGetTeam.cancel();
        }
        if(requestGetUser != null){
            requestGetUser.cancel();
        }
        if(requestTeamsLeaders != null){
            requestTeamsLeaders.cancel();
        }
        if(requestUsersLeaders != null){
            requestUsersLeaders.cancel();
        }
    }

    /**
     * The three loads run in parallel; only getTeam shows progress or errors for the whole screen,
     * and it starts getUser itself once the team arrives.
     */
    private void getAllData(){
        getTeam();
        getGamePickTotals();
        getLeaders();
    }

    /**
     * Hides any earlier error first so that a retry shows only the spinner.
     */
    private void showProgress(){
        errorLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Leaves the error panel alone; callers that failed call showErrorMessage after this.
     */
    private void dismissProgress(){
        progressLayout.setVisibility(View.GONE);
    }

    private void showErrorMessage(){
        errorLayout.setVisibility(View.VISIBLE);
    }

    // Team Data

    private void getTeam(){
        // While the service is still null no request has been issued yet, so there is nothing to
        // cancel; otherwise the previous team call is cancelled so an older response can't
        // overwrite a newer one.
        if(fanWarsService == null){
            Retrofit retrofit = RestClient.getRetrofit(getContext());
            fanWarsService = retrofit.create(FanWarsService.class);
        }
        else{
            if(requestGetTeam != null){
                requestGetTeam.cancel();
            }
        }

        // The overlay stays up through the chained user request and is dismissed only when that
        // one ends, or here on failure.
        showProgress();
        requestGetTeam = fanWarsService.getTeamForUser(localStorage.getAuthUserId(), LEAGUE_ID);
        requestGetTeam.enqueue(new Callback<FWTeam>() {
            @Override
            public void onResponse(Call<FWTeam> call, Response<FWTeam> response) {
                // A successful response with an empty body counts as an error, the same as a
                // non-2xx code.
                if(response.isSuccessful() && response.body() != null){
                    team = response.body();
                    displayTeamInfo();
                    getUser();
                }
                else{
                    dismissProgress();
                    showErrorMessage();
                }
            }

            @Override
            public void onFailure(Call<FWTeam> call, Throwable t) {
                // Cancellations come from onStop or a newer getTeam and must leave the overlay
                // alone; onStart relies on that.
                if(!call.isCanceled()){
                    dismissProgress();
                    showErrorMessage();
                }
            }
        });
    }

    /**
     * Requires team to be non-null, which getTeam guarantees by calling this only after a non-null
     * body.
     */
    private void displayTeamInfo(){
        tvTeamName.setText(team.getTeamName());
        int totalPoints = team.getTotalPoints();
        // Positive totals get an explicit plus sign: 12 shows "+12", while 0 shows "0" and -3
        // shows "-3" through valueOf.
        if(totalPoints > 0){
            tvTotalPoints.setText(String.format(Locale.getDefault(), "+%d", totalPoints));
        }
        else {
            tvTotalPoints.setText(String.valueOf(totalPoints));
        }
        btnTotalFans.setText(String.format(Locale.getDefault(), "%d fans", team.getTotalFans()));
        // A tied rank gets a "t" suffix, so a rank of 4 shared with another team shows "4t".
        if(team.getSeasonRankTied()){
            tvRank.setText(String.format(Locale.getDefault(), "%dt", team.getSeasonRank()));
        }
        else {
            tvRank.setText(String.valueOf(team.getSeasonRank()));
        }
    }

    // User Profile Data

    private void getUser(){
        // Same lazy service creation and cancel-previous rule as getTeam; in practice getTeam has
        // already created the service by the time this runs.
        if(fanWarsService == null){
            Retrofit retrofit = RestClient.getRetrofit(getContext());
            fanWarsService = retrofit.create(FanWarsService.class);
        }
        else{
            if(requestGetUser != null){
                requestGetUser.cancel();
            }
        }

        // Progress is already visible from getTeam; calling showProgress again also hides any
        // error shown in between.
        showProgress();
        requestGetUser = fanWarsService.getAuthUser(localStorage.getAuthUserId(), LEAGUE_ID);
        requestGetUser.enqueue(new Callback<FWUser>() {
            @Override
            public void onResponse(Call<FWUser> call, Response<FWUser> response) {

                // Dismissed on every completed response because this is the last step of the
                // team-then-user chain.
                dismissProgress();

                if(response.isSuccessful() && response.body() != null){
                    user = response.body();
                    displayUser();
                }
                else{
                    showErrorMessage();
                }
            }

            @Override
            public void onFailure(Call<FWUser> call, Throwable t) {
                if(!call.isCanceled()){
                    dismissProgress();
                    showErrorMessage();
                }
            }
        });
    }

    /**
     * The activity check skips the update when the host is gone or finishing, which can happen
     * when the response arrives late or when returning from edit profile.
     */
    private void displayUser(){
        if(getActivity() != null && !getActivity().isFinishing()) {
            tvUserName.setText(user.getUserName());

            UIUtils.displayImage(ivUserImage, user.getImageUrl(), R.drawable.blank_avatar_none);

            // A missing point total shows "-"; otherwise the value is colored green when positive
            // (with a plus sign, e.g. "+7"), red when negative, and dark gray at zero.
            if (user.TotalPoints != null) {
                int userPoints = user.TotalPoints;

                if (userPoints > 0) {
                    tvUserPoints.setTextColor(ContextCompat.getColor(getActivity(), R.color.green));
                    tvUserPoints.setText(String.format(Locale.getDefault(), "+%d", userPoints));
                } else if (userPoints < 0) {
                    tvUserPoints.setTextColor(ContextCompat.getColor(getActivity(), R.color.red));
                    tvUserPoints.setText(String.valueOf(userPoints));
                } else {
                    tvUserPoints.setTextColor(ContextCompat.getColor(getActivity(), R.color.darkGray));
                    tvUserPoints.setText(String.valueOf(userPoints));
                }
            } else {
                tvUserPoints.setText("-");
            }

            if (user.GamePicksPct != null) {
                // The server value is a fraction scaled to a percent with one decimal: 0.625
                // becomes "62.5". No percent sign is appended here.
                tvUserPickPercent.setText(String.format(Locale.getDefault(), "%.1f", user.GamePicksPct.doubleValue() * 100.0));
            } else {
                tvUserPickPercent.setText("-");
            }
        }
    }

    // Game Pick Weekly Totals Data

    private void getGamePickTotals(){
        // Same lazy service setup as the other loaders, using the activity instead of the context;
        // cancelling the previous call keeps repeated refreshes from racing.
        if(fanWarsService == null){
            Retrofit retrofit = RestClient.getRetrofit(getActivity());
            fanWarsService = retrofit.create(FanWarsService.class);
        }
        else{
            if(requestGamePicks != null){
                requestGamePicks.cancel();
            }
        }

        // Runs without the progress overlay and without an error state, so a failure just leaves
        // the caption as it was.
        requestGamePicks = fanWarsService.getUserGamePickTotals(localStorage.getAuthUserId(), LEAGUE_ID);
        requestGamePicks.enqueue(new Callback<FWGamePickWeeklyTotals>() {
            @Override
            public void onResponse(Call<FWGamePickWeeklyTotals> call, Response<FWGamePickWeeklyTotals> response) {

                if(response.isSuccessful() && response.body() != null){
                    FWGamePickWeeklyTotals gamePickWeeklyTotals = response.body();
                    // Builds a two-line caption: 3 picks made out of 16 games with 10 unstarted
                    // gives "3 of 16 picks made\n10 games not started".
                    String caption = String.format(Locale.getDefault(),
                            "%d of %d picks made\n%d games not started",
                            gamePickWeeklyTotals.PicksMade,
                            gamePickWeeklyTotals.TotalGames,
                            gamePickWeeklyTotals.UpcomingGames);
                    tvPicksCaption.setText(caption);
                }
            }

            // Failures, including cancellations, are ignored on purpose, so the caption keeps its
            // last text.
            @Override
            public void onFailure(Call<FWGamePickWeeklyTotals> call, Throwable t) {
            }
        });
    }

    // Leaders Data

    private void getLeaders(){

        // Both leader calls are cancelled no matter which list is shown now, so a late response
        // from the previous selection can't fill the adapter.
        if(fanWarsService == null){
            Retrofit retrofit = RestClient.getRetrofit(getContext());
            fanWarsService = retrofit.create(FanWarsService.class);
        }
        else{
            if(requestTeamsLeaders != null){
                requestTeamsLeaders.cancel();
            }
            if(requestUsersLeaders != null){
                requestUsersLeaders.cancel();
            }
        }

        // Clears the list and shows a loading header right away, so old rows never appear under a
        // new selection while the request is pending.
        tvLeadersHeader.setText(R.string.dashboard_loading);
        adapter.clear();

        // The two radio groups choose one of four endpoints: teams or fans, by season or by week.
        // If no known button is checked in either group, no request is made and the header stays
        // on loading.
        if(rgTeamFans.getCheckedRadioButtonId() == R.id.btnTeamsSelector){

            // Season team leaders: the adapter gets the list even when it is empty, and the header
            // text alone tells "leaders" apart from "no leaders".
            if(rgSeasonWeek.getCheckedRadioButtonId() == R.id.btnSeasonSelector) {

                requestTeamsLeaders = fanWarsService.getTeamsSeasonLeaders(LEAGUE_ID);
                requestTeamsLeaders.enqueue(new Callback<List<FWTeam>>() {
                    @Override
                    public void onResponse(Call<List<FWTeam>> call, Response<List<FWTeam>> response) {
                        if (response.isSuccessful() && response.body() != null) {
                            List<FWTeam> teams = response.body();
                            if (teams.size() > 0) {
                                tvLeadersHeader.setText(R.string.dashboard_top_teams_this_season);
                            } else {
                                tvLeadersHeader.setText(R.string.dashboard_fragment_no_leaders);
                            }
                            adapter.updateWithTeams(teams);
                        } else {
                            tvLeadersHeader.setText(R.string.dashboard_error_loading_leaders);
                        }
                    }

                    @Override
                    public void onFailure(Call<List<FWTeam>> call, Throwable t) {
                        if (!call.isCanceled()) {
                            tvLeadersHeader.setText(R.string.dashboard_error_loading_leaders);
                        }
                    }
                });
            }
            else if(rgSeasonWeek.getCheckedRadioButtonId() == R.id.btnWeekSelector) {

                requestTeamsLeaders = fanWarsService.getTeamsWeeklyLeaders(LEAGUE_ID);
                requestTeamsLeaders.enqueue(new Callback<List<FWTeam>>() {
                    @Override
                    public void onResponse(Call<List<FWTeam>> call, Response<List<FWTeam>> response) {
                        if (response.isSuccessful() && response.body() != null) {
                            List<FWTeam> teams = response.body();
                            if (teams.size() > 0) {
                                // The weekly endpoints report in a Week-Offset response header
                                // whether the list belongs to the current week or the previous
                                // one; here the header is compared as text.
                                String weekOffset = response.headers().get("Week-Offset");
                                // Only an exact "-1" picks the last-week caption; an absent header
                                // or any other value falls back to this week.
                                if (weekOffset != null && weekOffset.equals("-1")) {
                                    tvLeadersHeader.setText(R.string.dashboard_top_teams_last_week);
                                } else {
                                    tvLeadersHeader.setText(R.string.dashboard_top_teams_this_week);
                                }
                                // Weekly lists update the adapter only when non-empty; an empty
                                // result leaves the list cleared by the earlier adapter.clear().
                                adapter.updateWithTeams(teams);
                            } else {
                                tvLeadersHeader.setText(R.string.dashboard_fragment_no_leaders);
                            }
                        } else {
                            tvLeadersHeader.setText(R.string.dashboard_error_loading_leaders);
                        }
                    }

                    @Override
                    public void onFailure(Call<List<FWTeam>> call, Throwable t) {
                        if (!call.isCanceled()) {
                            tvLeadersHeader.setText(R.string.dashboard_error_loading_leaders);
                        }
                    }
                });
            }
        }
        else if(rgTeamFans.getCheckedRadioButtonId() == R.id.btnFansSelector){

            if(rgSeasonWeek.getCheckedRadioButtonId() == R.id.btnSeasonSelector){

                requestUsersLeaders = fanWarsService.getUsersSeasonLeaders(LEAGUE_ID);
                requestUsersLeaders.enqueue(new Callback<List<FWUser>>() {
                    @Override
                    public void onResponse(Call<List<FWUser>> call, Response<List<FWUser>> response) {
                        // Fan season leaders follow the same rules as the weekly lists: rows only
                        // when non-empty, error header for a failed or empty-body response.
                        if(response.isSuccessful() && response.body() != null){
                            List<FWUser> users = response.body();
                            if(users.size() > 0) {
                                tvLeadersHeader.setText(R.string.dashboard_top_fans_this_season);
                                adapter.updateWithUsers(users);
                            }
                            else{
                                tvLeadersHeader.setText(R.string.dashboard_fragment_no_leaders);
                            }
                        }
                        else{
                            tvLeadersHeader.setText(R.string.dashboard_error_loading_leaders);
                        }
                    }

                    @Override
                    public void onFailure(Call<List<FWUser>> call, Throwable t) {
                        if(!call.isCanceled()){
                            tvLeadersHeader.setText(R.string.dashboard_error_loading_leaders);
                        }
                    }
                });

            }
            else if(rgSeasonWeek.getCheckedRadioButtonId() == R.id.btnWeekSelector){
                requestUsersLeaders = fanWarsService.getUsersWeeklyLeaders(LEAGUE_ID);
                requestUsersLeaders.enqueue(new Callback<List<FWUser>>() {
                    @Override
                    public void onResponse(Call<List<FWUser>> call, Response<List<FWUser>> response) {
                        if (response.isSuccessful() && response.body() != null) {
                            List<FWUser> users = response.body();
                            if (users.size() > 0) {
                                int weekOffset = 0;
                                // Unlike the team branch, the offset header is parsed as an
                                // integer here; without the header the offset stays 0, which means
                                // this week.
                                String offsetString = response.headers().get("Week-Offset");
                                if (offsetString != null) {
                                    weekOffset = Integer.parseInt(offsetString);
                                }
                                // An offset of -1 means the list is for last week; every other
                                // value gets the this-week caption.
                                if (weekOffset == -1) {
                                    tvLeadersHeader.setText(R.string.dashboard_top_fans_last_week);
                                } else {
                                    tvLeadersHeader.setText(R.string.dashboard_top_fans_this_week);
                                }
                                adapter.updateWithUsers(users);
                            } else {
                                tvLeadersHeader.setText(R.string.dashboard_fragment_no_leaders);
                            }
                        } else {
                            tvLeadersHeader.setText(R.string.dashboard_error_loading_leaders);
                        }
                    }

                    @Override
                    public void onFailure(Call<List<FWUser>> call, Throwable t) {
                        if (!call.isCanceled()) {
                            tvLeadersHeader.setText(R.string.dashboard_error_loading_leaders);
                        }
                    }
                });
            }
        }
    }

    /**
     * Works only once the user has loaded; before that the tap does nothing. The user travels as a
     * JSON string and the team as a plain extra, under keys the edit screen must use too.
     */
    public void launchEditProfile(){
        if(user != null) {
            Intent intent = new Intent(getActivity(), FWEditProfileActivity.class);
            intent.putExtra("EXTRA_USER", JSONObjectCreator.createJson(user));
            intent.putExtra("EXTRA_TEAM", team);
            startActivityForResult(intent, REQUEST_EDIT_PROFILE);
        }
    }

    /**
     * Dispatches on the request code; codes this fragment didn't issue go to the superclass.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The edit screen returns the updated user as JSON under the same EXTRA_USER key used when
        // launching it.
        if(requestCode == REQUEST_EDIT_PROFILE){
            if(resultCode == Activity.RESULT_OK && data != null){
                String updatedUserString = data.getStringExtra("EXTRA_USER");
                FWUser updatedUser = JSONObjectCreator.createObject(updatedUserString, FWUser.class);
                // Copies only the image URL and the user name onto the existing user object, so
                // points and the other loaded fields are kept, then redraws the user section
                // without a new request.
                user.setImageUrl(updatedUser.getImageUrl());
                user.userName = updatedUser.userName;
                displayUser();
            }
        }
        else if(requestCode == REQUEST_UPDATE_PICKS){
            // Only a successful return refreshes anything, and only the pick-count caption is
            // reloaded, not the team or the leaders.
            if(resultCode == Activity.RESULT_OK){

                // An optional message extra from the picks screen is shown as a simple alert
                // before the refresh starts.
                if(data != null && data.hasExtra("message")){
                    UIUtils.showSimpleAlert(getActivity(), null, data.getStringExtra("message"));
                }

                // Reloads just the caption, since making picks changes the picks-made count.
                getGamePickTotals();
            }
        }
        else{
            // Unknown request codes are passed up so other result handling still gets them.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

}
