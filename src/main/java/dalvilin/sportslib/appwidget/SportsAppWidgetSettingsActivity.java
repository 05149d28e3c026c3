/*
 * Provides the configuration screen for a home-screen games widget. It reads the widget id from
 * the launching intent, then lets the user pick a league, an NCAA conference where that league
 * needs one, and an update interval. League and conference lists come from LocalStorage when
 * cached and otherwise from Retrofit calls, whose callbacks rebuild the spinners. On Done, the
 * choices are saved per widget id, the subclass starts its widget service, a repeating alarm is
 * scheduled, and RESULT_OK is returned with the widget id. Subclasses supply league filtering,
 * league-response handling, the alarm's PendingIntent and the service start.
 */
package dalvilin.sportslib.appwidget;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import dalvilin.sportsdata.data.Conference;
import dalvilin.sportsdata.data.GamesAppwidgetUpdateInterval;
import dalvilin.sportsdata.model.League;
import dalvilin.sportsdata.network.RestClient;
import dalvilin.sportsdata.network.services.ConferencesService;
import dalvilin.sportsdata.network.services.LeagueService;
import dalvilin.sportsdata.storage.LocalStorage;
import dalvilin.sportsdata.utilities.Functions;
import dalvilin.sportslib.R;
import dalvilin.sportslib.SportsLibraryApplication;
import dalvilin.sportslib.utils.ApplicationUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class SportsAppWidgetSettingsActivity extends AppCompatActivity {

    /**
     * Stays INVALID_APPWIDGET_ID until onCreate reads the launching intent; it then keys every
     * per-widget value in localStorage and the alarm's PendingIntent.
     */
    protected int appWidgetId = AppWidgetManager.INVALID_APPWIDGET_ID;
    protected LocalStorage localStorage;
    private Spinner leaguesSpinner;
    private Spinner conferencesSpinner;
    /**
     * selectedLeague and selectedConference follow the spinners, while leagueBefore and
     * conferenceBefore hold the values shown first; onDoneClick compares the two pairs to decide
     * whether this widget's stored events are cleared.
     */
    private int selectedLeague;
    private int leagueBefore;
    private int selectedConference;
    private int conferenceBefore;

    private LeagueService leagueService;
    private ConferencesService conferencesService;
    /**
     * Pending calls are kept so onStop can cancel them and onStart can reissue the ones that were
     * cancelled.
     */
    private Call<List<League>> requestLeagues;
    private Call<League> requestLeague;
    private Call<List<Conference>> requestConferences;

    /**
     * Read from and written to the app-wide default interval, not a per-widget value; its ordinal
     * doubles as the interval spinner's position.
     */
    private GamesAppwidgetUpdateInterval currentInterval;

    private ProgressBar leagueProgress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_widget_games_settings);

        appWidgetId = getIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID,
                AppWidgetManager.INVALID_APPWIDGET_ID);
        // A launch without a widget id is answered with RESULT_CANCELED and the activity is
        // finished.
        if (appWidgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
            setResult(RESULT_CANCELED);
            finish();
        }

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            if (ApplicationUtils.isAllSportsApp()) {
                getSupportActionBar().setTitle(R.string.widget_settings_activity_title);
            } else {
                if (SportsLibraryApplication.getLeague() != null) {
                    getSupportActionBar().setTitle(String.format(getString(R.string.widget_settings_activity_title_league),
                            SportsLibraryApplication.getLeague().Name));
                } else {
                    getSupportActionBar().setTitle(R.string.widget_settings_activity_title);
                }
            }
        }

        localStorage = LocalStorage.from(this);
        currentInterval = localStorage.getDefaultGamesAppwidgetUpdateInterval();
        leaguesSpinner = findViewById(R.id.spinner_leagues);
        leagueProgress = findViewById(R.id.progress_league);
        conferencesSpinner = findViewById(R.id.spinner_conference);

        findViewById(R.id.btnDone).setOnClickListener(v -> onDoneClick());

        // The all-sports build shows a league picker. It is built from cache only when both the
        // league list and the user's selected leagues are stored; otherwise the leagues are
        // downloaded first.
        if (ApplicationUtils.isAllSportsApp()) {
            findViewById(R.id.layout_league).setVisibility(View.VISIBLE);
            //Setup leagues popup
            if (localStorage.getLeagues() != null && localStorage.getSelectedLeagues() != null) {
                createLeaguesPopup();
            } else {
                getLeagues();
            }
        } else {
            findViewById(R.id.layout_league).setVisibility(View.GONE);
            // A single-league build hides the picker and uses the application-wide league,
            // fetching it when it is not yet loaded.
            if (SportsLibraryApplication.getLeague() == null) {
                getLeague();
            } else {
                selectedLeague = SportsLibraryApplication.getLeague().LeagueID;
                leagueBefore = selectedLeague;
                setupConferences(selectedLeague);
            }
        }

        setupUpdateIntervalSpinner();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // These calls are cancelled on stop, and their onFailure callbacks leave the fields set. A
        // cancelled call therefore stays referenced with isCanceled() true, which is what onStart
        // checks.
        if (requestLeagues != null) requestLeagues.cancel();
        if (requestLeague != null) requestLeague.cancel();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // A call that finished normally has already nulled its field in onResponse, so only calls
        // cancelled by onStop are restarted here.
        if (requestLeagues != null && requestLeagues.isCanceled()) getLeagues();
        if (requestLeague != null && requestLeague.isCanceled()) getLeague();
    }

    private void setupUpdateIntervalSpinner() {
        Spinner intervalSpinner = findViewById(R.id.spinner_update_interval);
        ArrayAdapter<String> adapter =
                new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, GamesAppwidgetUpdateInterval.getTitles(this));
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        intervalSpinner.setAdapter(adapter);
        // Position and ordinal are used interchangeably here and in onItemSelected. This requires
        // getTitles to list titles in the same order as GamesAppwidgetUpdateInterval.values().
        intervalSpinner.setSelection(currentInterval.ordinal());
        intervalSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                TextView selectedText = (TextView) parent.getSelectedView();
                if (selectedText != null) {
                    // Recolours the collapsed spinner text white on each selection; the same step
                    // appears in the other two spinners.
                    selectedText.setTextColor(ContextCompat.getColor(SportsAppWidgetSettingsActivity.this, R.color.white));
                }
                currentInterval =  GamesAppwidgetUpdateInterval.values()[position];
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Builds the league spinner from createLeaguesArray, so position 0 is always the "Following"
     * entry with id -1, and it preselects the widget's stored league.
     */
    private void createLeaguesPopup() {
        final List<Integer> leaguesIds = new ArrayList<>();
        List<String> leaguesNames = new ArrayList<>();
        List<League> listOfLeagues = createLeaguesArray();
        for (League league : listOfLeagues) {
            leaguesIds.add(league.LeagueID);
            leaguesNames.add(league.DisplayName);
        }

        int selectedLeagueId = localStorage.getActiveLeagueForWidget(appWidgetId);
        int defaultIndex = 0;
        // A stored id of 0 means nothing is saved for this widget yet. The fallback is the
        // app-wide league, or, when the list has more than one entry, its first id (the
        // "Following" entry, -1). Either fallback is saved at once.
        if (selectedLeagueId == 0) {
            if (SportsLibraryApplication.getLeague() != null) {
                selectedLeagueId = SportsLibraryApplication.getLeague().LeagueID;
                localStorage.setActiveLeagueForWidget(appWidgetId, selectedLeagueId);
            } else {
                if (leaguesIds.size() > 1) {
                    selectedLeagueId = leaguesIds.get(0);
                    localStorage.setActiveLeagueForWidget(appWidgetId, selectedLeagueId);
                }
            }
        }
        // Finds the spinner index of the chosen id. For example, ids [-1, 3, 7] with stored id 7
        // gives index 2. If nothing matches, index 0 is shown and selectedLeague and leagueBefore
        // keep their earlier values.
        for (int i = 0; i < leaguesIds.size(); i++) {
            if (selectedLeagueId == leaguesIds.get(i)) {
                defaultIndex = i;
                selectedLeague = selectedLeagueId;
                leagueBefore = selectedLeagueId;
                break;
            }
        }
        ArrayAdapter<String> adapter =
                new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, leaguesNames);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        leaguesSpinner.setAdapter(adapter);
        leaguesSpinner.setSelection(defaultIndex);
        leaguesSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                TextView selectedText = (TextView) parent.getSelectedView();
                if (selectedText != null) {
                    selectedText.setTextColor(getResources().getColor(R.color.white));
                }
                // The listener closes over leaguesIds, so a spinner position maps directly to its
                // league id; every change refreshes the conference row.
                selectedLeague = leaguesIds.get(position);
                setupConferences(selectedLeague);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Shows or loads conferences for the league chosen above.
        setupConferences(selectedLeague);
    }

    /**
     * Returns the "Following" pseudo-league (id -1) followed by the user's selected leagues in
     * their stored order. Ids rejected by isLeagueSupported or absent from the cached API list are
     * skipped. For example, selected [3, 7] with 7 unsupported gives [Following, league 3].
     */
    private List<League> createLeaguesArray() {
        List<League> fullListOfLeagues = new ArrayList<>();
        League favorite = new League();
        favorite.LeagueID = -1;
        favorite.DisplayName = "Following";
        fullListOfLeagues.add(favorite);

        List<League> listFromApi = localStorage.getLeagues();
        List<Integer> listOfSelected = localStorage.getSelectedLeagues();
        for (int leagueId : listOfSelected) {
            if(!isLeagueSupported(leagueId))
                continue;
            League league = ApplicationUtils.getLeagueById(listFromApi, leagueId);
            if (league != null) fullListOfLeagues.add(league);
        }
        return fullListOfLeagues;
    }

    private void getLeagues() {
        // The Retrofit service is created lazily and reused by getLeague.
        if (leagueService == null) leagueService = RestClient.getRetrofit(this).create(LeagueService.class);

        leagueProgress.setVisibility(View.VISIBLE);
        // The request carries the manifest meta-data value "appID" plus the app version and build.
        requestLeagues = leagueService.getLeagues(Functions.getMetaStringValue(this, "appID"),
                ApplicationUtils.getAppVersion(this), ApplicationUtils.getAppBuild(this));
        requestLeagues.enqueue(new Callback<List<League>>() {
            @Override
            public void onResponse(Call<List<League>> call, Response<List<League>> response) {
                requestLeagues = null;
                leagueProgress.setVisibility(View.INVISIBLE);
                if (response.isSuccessful() && response.body() != null) {
                    // The subclass hook runs first; createLeaguesPopup then reads its lists from
                    // localStorage, not from this response body.
                    handleLeaguesResponse(response.body());
                    createLeaguesPopup();
                }
            }

            @Override
            public void onFailure(Call<List<League>> call, Throwable t) {
                // Cancellation comes from onStop, and onStart reissues the call, so the progress
                // bar is left visible in that case.
                if (!call.isCanceled()) leagueProgress.setVisibility(View.INVISIBLE);
            }
        });
    }

    /**
     * Fetches the single league named by the manifest meta-data "leagueID", cancelling any earlier
     * request still held once the service exists.
     */
    private void getLeague() {
        if (leagueService == null) {
            leagueService = RestClient.getRetrofit(this).create(LeagueService.class);
        } else if (requestLeague != null) requestLeague.cancel();

        leagueProgress.setVisibility(View.VISIBLE);
        requestLeague = leagueService.getLeague(Functions.getMetaIntValue(this, "leagueID"));
        requestLeague.enqueue(new Callback<League>() {
            @Override
            public void onResponse(Call<League> call, Response<League> response) {
                requestLeague = null;
                leagueProgress.setVisibility(View.GONE);
                if (response.isSuccessful() && response.body() != null) {
                    // Stores the league application-wide, so later launches take the cached branch
                    // in onCreate. The fetched league also becomes both the current and the
                    // initial selection.
                    SportsLibraryApplication.setLeague(response.body());
                    selectedLeague = SportsLibraryApplication.getLeague().LeagueID;
                    leagueBefore = selectedLeague;
                    setupConferences(selectedLeague);
                }
            }

            @Override
            public void onFailure(Call<League> call, Throwable t) {
                if (!call.isCanceled()) leagueProgress.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Callers always pass selectedLeague. The parameter decides NCAA visibility, while the
     * conference lookup reads the selectedLeague field.
     */
    private void setupConferences(int leagueId) {
        if (League.isNCAALeague(leagueId)) {
            findViewById(R.id.layout_conference).setVisibility(View.VISIBLE);
            List<Conference> conferences = localStorage.getConferencesForLeagueWidget(selectedLeague);
            // An empty cache triggers a download whose success callback builds the spinner;
            // otherwise the spinner is built from cache straight away.
            if (conferences.size() == 0)
                getConferences();
            else
                createConferencesPopup();
        } else {
            findViewById(R.id.layout_conference).setVisibility(View.GONE);
        }
    }

    /**
     * Preselects the conference whose index is stored for this widget and league. An out-of-range
     * index falls back to 0; for example, a stored 5 with three conferences shows the first one.
     * At least one stored conference is needed for conferences.get to succeed.
     */
    private void createConferencesPopup() {
        final List<Conference> conferences = localStorage.getConferencesForLeagueWidget(selectedLeague);
        List<String> names = new ArrayList<>();
        for (Conference conference : conferences) {
            names.add(conference.ConferenceName);
        }
        int defaultIndex = localStorage.getDefaultConferenceIndexForLeagueWidget(appWidgetId, selectedLeague);
        if (defaultIndex < 0 || defaultIndex >= conferences.size()) defaultIndex = 0;
        selectedConference = conferences.get(defaultIndex).ConferenceID;
        // Snapshot of the initial conference, compared in onDoneClick.
        conferenceBefore = selectedConference;
        ArrayAdapter<String> adapter =
                new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, names);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        conferencesSpinner.setAdapter(adapter);
        conferencesSpinner.setSelection(defaultIndex);
        conferencesSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                TextView selectedText = (TextView) parent.getSelectedView();
                if (selectedText != null) {
                    selectedText.setTextColor(ContextCompat.getColor(SportsAppWidgetSettingsActivity.this, R.color.white));
                }
                selectedConference = conferences.get(position).ConferenceID;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Saves all choices for this widget, starts its updates and returns the configuration result;
     * the interval is saved as the app-wide default.
     */
    private void onDoneClick() {
        localStorage.setDefaultGamesAppwidgetUpdateInterval(currentInterval);

        /* Conferences */
        if (League.isNCAALeague(selectedLeague)) {
            List<Conference> localConferences = localStorage.getConferencesForLeagueWidget(selectedLeague);
            int defaultIndex = 0;
            for (int i = 0; i < localConferences.size(); i++) {
                if (localConferences.get(i).ConferenceID == selectedConference) {
                    defaultIndex = i;
                    break;
                }
            }
            localStorage.setDefaultConferenceIndexForLeagueWidget(appWidgetId, selectedLeague, defaultIndex);
        }

        localStorage.setGamesAppWidgetActive(true);
        localStorage.setActiveLeagueForWidget(appWidgetId, selectedLeague);
        // When either the league or the conference differs from what the screen opened with, this
        // widget's stored events are set to null.
        if (conferenceBefore != selectedConference || leagueBefore != selectedLeague) {
            localStorage.setActiveEventsForWidget(appWidgetId, null);
        }
        localStorage.setTimestampForWidgetData(appWidgetId, System.currentTimeMillis());

        // The interval was saved at the top of this method, and scheduleUpdateAlarm reads it back
        // from localStorage, so that save must stay ahead of this call.
        startWidgetService();
        scheduleUpdateAlarm();

        // AppWidgetManager expects a configuration activity to return RESULT_OK with
        // EXTRA_APPWIDGET_ID for the widget to be placed.
        Intent intent = new Intent();
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
        setResult(RESULT_OK, intent);

        finish();
    }

    /**
     * Downloads conferences for selectedLeague, cancelling an earlier download still held.
     * Failures are ignored, leaving the conference spinner as it was.
     */
    private void getConferences() {
        if (conferencesService == null) {
            conferencesService = RestClient.getRetrofit(this).create(ConferencesService.class);
        } else if (requestConferences != null) requestConferences.cancel();

        requestConferences = conferencesService.getConferences(selectedLeague);
        requestConferences.enqueue(new Callback<List<Conference>>() {
            @Override
            public void onResponse(Call<List<Conference>> call, Response<List<Conference>> response) {
                if (response.isSuccessful() && response.body() != null) {
                    // The list is passed through getUpdatedConferencesWithDefault and saved for
                    // the league with its default index reset to 0 before the spinner is built.
                    List<Conference> updatedList = ApplicationUtils.getUpdatedConferencesWithDefault(selectedLeague, response.body());
                    localStorage.setConferencesForLeague(selectedLeague, updatedList);
                    localStorage.setDefaultConferenceIndexForLeague(selectedLeague, 0);
                    createConferencesPopup();
                }
            }

            @Override
            public void onFailure(Call<List<Conference>> call, Throwable t) {
            }
        });
    }

    /**
     * Replaces this widget's update alarm. Cancelling first removes any alarm whose PendingIntent
     * matches. The new repeating alarm first fires immediately on the elapsed-realtime clock,
     * which does not wake the device, and repeats at the stored default interval.
     */
    private void scheduleUpdateAlarm() {
        AlarmManager alarmManager = ((AlarmManager) getSystemService(Context.ALARM_SERVICE));
        if (alarmManager == null) return;
        alarmManager.cancel(getServicePendingIntent(this, appWidgetId));

        alarmManager.setRepeating(AlarmManager.ELAPSED_REALTIME,
                SystemClock.elapsedRealtime(), localStorage.getDefaultGamesAppwidgetUpdateInterval().getValueInMillis(),
                getServicePendingIntent(this, appWidgetId));
    }

    /**
     * Subclass hooks. They filter which leagues appear in the picker, receive the downloaded
     * leagues before the picker reads localStorage, provide the PendingIntent that the alarm both
     * cancels and schedules, and start the widget service when Done is pressed.
     */
    protected abstract boolean isLeagueSupported(int leagueId);
    protected abstract void handleLeaguesResponse(List<League> leagues);
    protected abstract PendingIntent getServicePendingIntent(Context context, int appWidgetId);
    protected abstract void startWidgetService();
}
