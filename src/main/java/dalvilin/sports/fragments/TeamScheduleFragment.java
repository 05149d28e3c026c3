/*
 * Shows a team's games for the league's default season. Football leagues get a season header and
 * one request for the whole schedule. Other leagues get a row of month buttons covering the
 * league's start and end dates; the selected button's tag supplies the year and month to request.
 * loadSelectedSchedule is the shared entry point for initial setup, swipe-to-refresh, month taps
 * and onStart after onStop cancelled a pending call. getSchedule tracks one call in
 * scheduleRequest and cancels the previous one. Football results get placeholder bye-week games
 * inserted before they reach the adapter. Tapping a game that has a status opens GameActivity for
 * it.
 */
package dalvilin.sports.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import dalvilin.sports.R;
import dalvilin.sports.activities.GameActivity;
import dalvilin.sports.adapter.TeamScheduleAdapter;
import dalvilin.sports.storage.LocalStorage;
import dalvilin.sports.utilities.SportsApplicationUtils;
import dalvilin.sports.utilities.SportsUIUtils;
import dalvilin.sportsdata.model.Game;
import dalvilin.sportsdata.model.League;
import dalvilin.sportsdata.network.RestClient;
import dalvilin.sportsdata.network.services.TeamsService;
import dalvilin.sportslib.common.ui.views.DividerItemDecoration;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TeamScheduleFragment extends Fragment {

    private HorizontalScrollView monthScrollView;
    private LinearLayout monthLayout;
    private RelativeLayout headerLayout;
    private TextView tvHeader;
    private ProgressBar progressBar;
    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipeLayout;
    private TextView tvNoGamesScheduled;

    private TeamScheduleAdapter adapter;
    private TeamsService teamsService;

    private int teamId;
    private int leagueId;
    private League league;

    /**
     * The pending schedule call. It is set to null when its response arrives while it is still
     * current, or when it fails without being cancelled. After onStop it stays set but cancelled,
     * and onStart uses that state to reload.
     */
    private Call<List<Game>> scheduleRequest;

    public static TeamScheduleFragment newInstance(int teamId, int leagueId) {
        TeamScheduleFragment fragment = new TeamScheduleFragment();
        Bundle args = new Bundle();
        args.putInt("leagueID", leagueId);
        args.putInt("teamID", teamId);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

        // With no arguments, the ids keep their field default of 0.
        if (getArguments() != null) {
            this.teamId = getArguments().getInt("teamID", 0);
            this.leagueId = getArguments().getInt("leagueID", -1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_team_schedule, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.monthScrollView = (HorizontalScrollView) view.findViewById(R.id.monthScrollView);
        this.monthLayout = (LinearLayout) view.findViewById(R.id.monthLayout);
        this.headerLayout = (RelativeLayout) view.findViewById(R.id.headerLayout);
        this.tvHeader = (TextView) view.findViewById(R.id.tvHeader);
        this.progressBar = (ProgressBar) view.findViewById(R.id.progress_circular);
        this.recyclerView = (RecyclerView) view.findViewById(android.R.id.list);
        this.swipeLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_container);
        this.tvNoGamesScheduled = (TextView) view.findViewById(R.id.tvNoGamesScheduled);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // league is dereferenced below without a null check, so leagueId must match a league that
        // is already cached in LocalStorage.
        this.league = SportsApplicationUtils.getLeagueById(LocalStorage.from(getActivity()).getLeagues(), leagueId);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        this.recyclerView.setLayoutManager(layoutManager);
        this.recyclerView.addItemDecoration(new DividerItemDecoration(getActivity()));

        this.adapter = new TeamScheduleAdapter(league, teamId, LocalStorage.from(getActivity()).isPremium());
        this.recyclerView.setAdapter(adapter);
        this.adapter.setOnItemClickListener(model -> {
            Intent intent = new Intent(getActivity(), GameActivity.class);
            // Games without a Status do not navigate, even though the Intent has already been
            // built.
            if (model != null && model.Status != null) {
                intent.putExtra("gameID", model.GameID);
                startActivity(intent);
            }
        });

        // A pull-to-refresh reuses the same selection logic, so it reloads the season (football)
        // or the currently selected month.
        this.swipeLayout.setOnRefreshListener(this::loadSelectedSchedule);
        this.swipeLayout.setColorSchemeResources(android.R.color.holo_blue_dark,
                android.R.color.holo_green_dark, android.R.color.holo_orange_dark, android.R.color.holo_red_dark);

        if (league.isFootballLeague()) {
            headerLayout.setVisibility(View.VISIBLE);
            tvHeader.setText(String.format(getString(R.string.team_schedule_fragment_schedule), league.DefaultSeason));
        } else {
            monthScrollView.setVisibility(View.VISIBLE);
            // The month buttons must exist before loadSelectedSchedule runs, because a
            // non-football request reads the selected button's tag.
            displayMonths();
        }
        loadSelectedSchedule();
    }

    @Override
    public void onStart() {
        super.onStart();

        // On the first start scheduleRequest is pending but not cancelled, so this reloads only
        // after onStop cancelled a call that had not finished; a call that completed was already
        // set to null.
        if (scheduleRequest != null && scheduleRequest.isCanceled()) {
            loadSelectedSchedule();
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        // The reference is deliberately kept after cancelling, so onStart can see isCanceled and
        // fetch again.
        if (scheduleRequest != null)  {
            scheduleRequest.cancel();
        }
    }

    /**
     * Both bounds are moved to day 1 of their month in UTC so the loop steps by whole months, and
     * the current date is clamped into that range to pick the preselected button. For example, a
     * league running mid-October to mid-June viewed in August clamps to October 1, which yields
     * nine buttons, October to June, with October selected.
     */
    private void displayMonths() {
        TimeZone tz = TimeZone.getTimeZone("UTC");
        GregorianCalendar calendarStart = new GregorianCalendar(tz);
        calendarStart.setTime(league.getStartDate());
        calendarStart.set(GregorianCalendar.DAY_OF_MONTH, 1);
        GregorianCalendar calendarEnd = new GregorianCalendar(tz);
        calendarEnd.setTime(league.getEndDate());
        calendarEnd.set(GregorianCalendar.DAY_OF_MONTH, 1);

        GregorianCalendar calendarCompare = new GregorianCalendar(tz);

        if (calendarCompare.before(calendarStart)) {
            calendarCompare.setTime(calendarStart.getTime());
        }
        if (calendarCompare.after(calendarEnd)) {
            calendarCompare.setTime(calendarEnd.getTime());
        }

        SimpleDateFormat monthFormat = new SimpleDateFormat("MMM", Locale.getDefault());
        monthFormat.setTimeZone(tz);

        // The loop includes the end month, because it stops only once calendarStart passes
        // calendarEnd.
        while (!calendarStart.after(calendarEnd)) {

            String month = monthFormat.format(calendarStart.getTime()).toUpperCase(Locale.getDefault());

            Button monthButton = createMonthButton(month, calendarStart);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) getResources().getDimension(R.dimen.month_button_width), (int) getResources().getDimension(R.dimen.month_button_height));

            // Only the month field is compared, not the year.
            monthButton.setSelected(calendarCompare.get(Calendar.MONTH) == calendarStart.get(Calendar.MONTH));
            monthLayout.addView(monthButton, params);

            calendarStart.add(Calendar.MONTH, 1);
        }
    }

    /**
     * For football, year and month are null, which requests the whole season.
     */
    private void getSchedule(Integer year, Integer month) {
        if (teamsService == null) {
            teamsService = RestClient.getRetrofit(getContext()).create(TeamsService.class);
        } else {
            if (scheduleRequest != null) {
                scheduleRequest.cancel();
            }
        }
        showProgress();

        scheduleRequest = teamsService.getTeamSchedule(teamId, league.DefaultSeason, year, month);
        scheduleRequest.enqueue(new Callback<List<Game>>() {
            @Override
            public void onResponse(Call<List<Game>> call, Response<List<Game>> response) {
                // The reference is cleared only if this response belongs to the latest call, so a
                // stale callback cannot wipe a newer request.
                if (call == scheduleRequest) {
                    scheduleRequest = null;
                }
                dismissProgress();
                // On an HTTP error or a null body, only the spinners are cleared.
                if (response.isSuccessful() && response.body() != null) {
                    ArrayList<Game> games = new ArrayList<>(response.body());
                    if (league.isFootballLeague()) {
                        insertByeWeeks(games);
                    }

                    // When a month tap has hidden the list and the month has no games, the list
                    // stays invisible and only the empty message shows.
                    if (games.size() > 0) {
                        adapter.updateWith(games);
                        recyclerView.setVisibility(View.VISIBLE);
                    } else {
                        tvNoGamesScheduled.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onFailure(Call<List<Game>> call, Throwable t) {
                // Don't dismiss progress if the call was cancelled.
                if (!call.isCanceled()) {
                    scheduleRequest = null;
                    dismissProgress();
                }
            }
        });
    }

    private void showProgress() {
        // Same rule as the roster screen: the centre progress bar is skipped while the swipe
        // spinner is active.
        if (!swipeLayout.isRefreshing()) {
            progressBar.setVisibility(View.VISIBLE);
        }
        tvNoGamesScheduled.setVisibility(View.GONE);
    }

    private void dismissProgress() {
        swipeLayout.setRefreshing(false);
        progressBar.setVisibility(View.GONE);
    }

    private Button createMonthButton(String title, GregorianCalendar calendar) {
        Button button = new Button(getActivity());
        // The background drawable is looked up by name at runtime rather than through a generated
        // R field.
        button.setBackgroundResource(getResources().getIdentifier("month_button_bg", "drawable", requireActivity().getPackageName()));
        button.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f);
        button.setTextColor(ContextCompat.getColor(requireActivity(), SportsUIUtils.getResourceByAttribute(requireActivity(), R.attr.primaryTextColor)));
        button.setPadding(0, 0, 0, 0);

        // Tag encodes the month as year * 100 + month (1-based).
        button.setTag((calendar.get(Calendar.YEAR) * 100) + calendar.get(Calendar.MONTH) + 1);
        button.setText(title);
        button.setOnClickListener(v -> {
            for (int i = 0; i < monthLayout.getChildCount(); i++) {
                View childView = monthLayout.getChildAt(i);
                // Unselect all of the buttons except for the one selected.
                if (childView != v) {
                    childView.setSelected(false);
                }
            }
            // Tapping the button that is already selected leaves it selected and does not reload.
            if (!v.isSelected()) {
                v.setSelected(true);

                recyclerView.setVisibility(View.INVISIBLE);

                loadSelectedSchedule();
            }
        });

        return button;
    }

    /**
     * Walks the games in order, tracking the last seen week in lastWeek. Weeks outside 1 to 17 are
     * skipped, though a positive one still updates lastWeek. When a game's week jumps past
     * lastWeek + 1, a placeholder with the next week number and SeasonType 2 is inserted before
     * it. The same game is then checked again at the next index, so a gap of several weeks gets
     * one placeholder per missing week. For example, weeks 1, 4 become 1, bye 2, bye 3, 4.
     */
    private void insertByeWeeks(ArrayList<Game> games) {
        int lastWeek = 0;

        for (int i = 0; i < games.size(); i++) {
            Game current = games.get(i);
            if (current.Week <= 0 || current.Week > 17) {
                if (current.Week > 0) {
                    lastWeek = current.Week;
                }
                continue;
            }

            if (current.Week > lastWeek + 1) {
                // There was a bye week. Insert one before the current game.
                Game byeWeek = new Game();
                lastWeek += 1;
                byeWeek.Week = lastWeek;
                byeWeek.SeasonType = 2;
                games.add(i, byeWeek);
                lastWeek = byeWeek.Week;
            } else {
                // No bye week, so the last week is the current game's Week
                lastWeek = current.Week;
            }
        }
    }

    /**
     * A non-football league with no selected button sends no request; if several buttons were
     * selected, the last one in the row would win.
     */
    private void loadSelectedSchedule() {
        if (league.isFootballLeague()) {
            getSchedule(null, null);
        } else {
            // Find the selected button to determine which schedule to get, if we are viewing a month league.
            int timeTag = -1;
            for (int i = 0; i < monthLayout.getChildCount(); i++) {
                View view = monthLayout.getChildAt(i);
                if (view.isSelected()) {
                    timeTag = (int) view.getTag();
                }
            }
            if (timeTag != -1) {
                // Reverses createMonthButton's encoding: a tag of Y * 100 + 3 gives year Y and
                // month 3, with the month 1-based.
                int year = timeTag / 100;
                int month = timeTag % 100;
                getSchedule(year, month);
            }
        }
    }

}
