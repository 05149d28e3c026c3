/*
 * Shows the matches of one combat event in a pull-to-refresh list and lets the user turn push
 * alerts on or off for the whole event or for single matches. The event arrives as JSON in the
 * launching intent or, when that is absent, is fetched by the ID in the extras; only once it is
 * known are the adapter, swipe buttons and match request set up. Alert choices live in two maps
 * keyed by event ID, which are loaded from local storage at start. Each change is sent to the push
 * service first and written back to storage and the adapter only on a successful response.
 * Requests are cancelled in onStop and reissued in onStart if they were cut off before a result
 * arrived.
 */
package dalvilin.sports.activities;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import dalvilin.sports.R;
import dalvilin.sports.adapter.CombatMatchesAdapter;
import dalvilin.sports.storage.LocalStorage;
import dalvilin.sports.views.CombatMatchesSwipeHelper;
import dalvilin.sports.views.SwipeHelper;
import dalvilin.sportsdata.model.CombatEvent;
import dalvilin.sportsdata.model.CombatMatch;
import dalvilin.sportsdata.network.RestClient;
import dalvilin.sportsdata.network.services.GamesService;
import dalvilin.sportsdata.network.services.LeagueService;
import dalvilin.sportsdata.network.services.PushNotificationsService;
import dalvilin.sportsdata.utilities.JSONObjectCreator;
import dalvilin.sportslib.common.ui.views.DividerItemDecoration;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CombatMatchesActivity extends AppCompatActivity {
    private TextView tvToolbarTitle;
    private ImageView btnSetAlerts;

    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipeLayout;
    private ProgressBar progressBar;
    private CombatMatchesAdapter matchesAdapter;

    private CombatEvent combatEvent;
    private List<CombatMatch> matches;
    /**
     * Stays 0 until it is set from the parsed event or the "eventID" extra; every request and
     * every alert map lookup uses it.
     */
    private int combatEventId = 0;

    private LeagueService leagueService;
    private GamesService gamesService;
    private PushNotificationsService pushService;
    /**
     * These calls are held so onStop can cancel them and onStart can tell whether they were cut
     * off.
     */
    private Call<CombatEvent> requestEventDetails;
    private Call<List<CombatMatch>> requestMatches;
    private Call<Void> requestSetAlerts;

    // Alerts
    private LocalStorage localStorage;
    /**
     * Maps an event ID to its event-wide alert types; a non-empty list for this event means event
     * alerts are on.
     */
    private HashMap<Integer, LinkedList<Integer>> userNotificationsMap;
    /**
     * Holds the very list stored under combatEventId when one exists, so in-place changes also
     * change that map entry.
     */
    private LinkedList<Integer> userNotifications;

    /**
     * Maps an event ID to the match IDs chosen for alerts; an empty list while event alerts are on
     * is read as every match being alerted.
     */
    private HashMap<Integer, LinkedList<Integer>> notificationMatchesMap;
    private LinkedList<Integer> notificationMatches;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_combat_matches);
        // A null result sends the code down the fallback path that reads only the event ID.
        combatEvent = JSONObjectCreator.createObject(getIntent().getStringExtra("extra_tournament"), CombatEvent.class);
        localStorage = LocalStorage.from(this);

        if (combatEvent != null)
            combatEventId = combatEvent.EventID;
        else{
            // Only reached when the intent carried no parsable event, so the ID must come from the
            // "eventID" int extra.
            Bundle extras = getIntent().getExtras();
            combatEventId = extras.getInt("eventID");
        }

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(null);
        }

        tvToolbarTitle = (TextView) findViewById(R.id.tvToolbarTitle);
        btnSetAlerts = (ImageView) findViewById(R.id.btnSetAlerts);

        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        swipeLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_container);
        progressBar = (ProgressBar) findViewById(R.id.progress_circular);
        swipeLayout.setColorSchemeResources(android.R.color.holo_blue_dark, android.R.color.holo_green_dark, android.R.color.holo_orange_dark, android.R.color.holo_red_dark);
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getMatches();
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerItemDecoration(this));

        leagueService = RestClient.getRetrofit(this).create(LeagueService.class);
        pushService = RestClient.getRetrofit(this).create(PushNotificationsService.class);

        // Must run after combatEventId is set and before setupCombatAdapterAndSwiper, because
        // updateToolbar reads userNotifications.size().
        loadNotifications();
        if (combatEvent != null) {
            // The adapter is created before getMatches, since a match response is applied only
            // when matchesAdapter is non-null.
            setupCombatAdapterAndSwiper();
            getMatches();
            tvToolbarTitle.setText(combatEvent.Name);
        }
        else
            getEventDetails();

    }

    /**
     * Falls back to an empty map and list when storage holds nothing, or nothing for this event,
     * so the four alert fields are never null afterwards.
     */
    private void loadNotifications(){
        this.userNotificationsMap = localStorage.getNotificationsCombatEvents();
        if (userNotificationsMap == null)
            userNotificationsMap = new HashMap<>();

        if (userNotificationsMap.containsKey(combatEventId))
            userNotifications = userNotificationsMap.get(combatEventId);
        else
            userNotifications = new LinkedList<>();

        this.notificationMatchesMap = localStorage.getNotificationsCombatEventsMatches();
        if (notificationMatchesMap == null)
            notificationMatchesMap = new HashMap<>();

        if (notificationMatchesMap.containsKey(combatEventId))
            notificationMatches = notificationMatchesMap.get(combatEventId);
        else
            notificationMatches = new LinkedList<>();

    }

    /*
        Request to get event details
     */
    private void getEventDetails() {
        showProgress();
        requestEventDetails = leagueService.getCombatEvent(combatEventId);
        requestEventDetails.enqueue(new Callback<CombatEvent>() {
            @Override
            public void onResponse(Call<CombatEvent> call, Response<CombatEvent> response) {
                dismissProgress();
                combatEvent = response.body();
                // On an unsuccessful or empty response combatEvent stays null and no adapter is
                // set, so the list remains empty.
                if (response.isSuccessful() && combatEvent != null) {
                    tvToolbarTitle.setText(combatEvent.Name);
                    setupCombatAdapterAndSwiper();
                    getMatches();
                }
            }

            @Override
            public void onFailure(Call<CombatEvent> call, Throwable t) {
                // A call cancelled in onStop leaves the progress bar as it was; onStart reissues
                // the request because combatEvent is still null.
                if (!call.isCanceled())
                    dismissProgress();
            }
        });
    }

    private void setupCombatAdapterAndSwiper() {
        matchesAdapter = new CombatMatchesAdapter(this, combatEventId);
        recyclerView.setAdapter(matchesAdapter);

        updateToolbar();

        btnSetAlerts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap turns event alerts on when none are stored, and off otherwise.
                setNotificationsForEvent(userNotifications.size() == 0);
            }
        });

        // The walkthrough and the swipe buttons are set up only for Status 1 or 2, the same test
        // updateToolbar uses to show the bell.
        if (combatEvent != null && (combatEvent.Status == 1 || combatEvent.Status == 2)){
            final RelativeLayout layoutWalkthrough = (RelativeLayout) findViewById(R.id.layoutWalkthrough);
            final LocalStorage localStorage = LocalStorage.from(this);
            if (!localStorage.isViewedCombatWalkthrough())
                layoutWalkthrough.setVisibility(View.VISIBLE);
            else
                layoutWalkthrough.setVisibility(View.GONE);

            findViewById(R.id.btnDone).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This stored flag keeps the walkthrough hidden on later visits.
                    localStorage.setViewedCombatWalkthrough(true);
                    layoutWalkthrough.animate().alpha(0.0f).setListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {}

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            layoutWalkthrough.setVisibility(View.GONE);
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {}

                        @Override
                        public void onAnimationRepeat(Animator animation) {}
                    });
                }
            });

            // The helper is built only for its effect of attaching to recyclerView; no reference
            // to it is kept.
            new CombatMatchesSwipeHelper(CombatMatchesActivity.this, recyclerView, matchesAdapter, combatEventId) {
                @Override
                public void instantiateUnderlayButton(RecyclerView.ViewHolder viewHolder, List<SwipeHelper.UnderlayButton> underlayButtons) {
                    underlayButtons.add(new CombatMatchesSwipeHelper.CombatUnderlayButton(
                            R.drawable.alert_icon,
                            R.drawable.ic_notifications_active_white_36dp,
                            ContextCompat.getColor(CombatMatchesActivity.this, R.color.lightGray),
                            new SwipeHelper.UnderlayButtonClickListener() {
                                @Override
                                public void onClick(int pos) {
                                    if (matches != null && matches.size() > 0 &&  matchesAdapter != null){
                                        CombatMatch match = matchesAdapter.getMatchFromItemPosition(pos);
                                        if (match != null){
                                            // Example: with event alerts on and an empty match
                                            // list, every match counts as notified; with the event
                                            // on and the list [10, 12], only matches 10 and 12
                                            // count; with the event off, none do. The tap then
                                            // flips that state.
                                            boolean isNotified = false;
                                            if (userNotifications.size() > 0){
                                                if (notificationMatches.size() > 0)
                                                    isNotified = notificationMatches.contains(match.MatchID);
                                                else
                                                    isNotified = true;
                                            }
                                            setNotificationsForMatch(match, !isNotified);
                                        }
                                    }
                                }
                            }
                    ));
                }
            };
        }

    }

    /**
     * Hides the bell unless Status is 1 or 2, and otherwise shows an outline or filled icon
     * depending on whether event alerts are stored.
     */
    private void updateToolbar(){
        if (combatEvent != null && (combatEvent.Status == 1 || combatEvent.Status == 2)){
            btnSetAlerts.setVisibility(View.VISIBLE);
            if (this.userNotifications.size() == 0)
                btnSetAlerts.setImageResource(R.drawable.ic_notifications_none_white_36dp);
            else
                btnSetAlerts.setImageResource(R.drawable.ic_notifications_active_white_36dp);
        }
        else
            btnSetAlerts.setVisibility(View.GONE);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case android.R.id.home:
                // Makes the toolbar's up arrow act like the Back button.
                super.onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reissues only a request that onStop cancelled before its result arrived. Event details
        // take priority, because a successful details response goes on to request the matches
        // itself.
        if (requestEventDetails != null && requestEventDetails.isCanceled() && combatEvent == null)
            getEventDetails();
        else if (requestMatches != null && requestMatches.isCanceled() && matches == null)
            getMatches();
    }

    @Override
    protected void onStop() {
        // Cancelling a Retrofit call makes its callback's onFailure run, which is where the
        // progress and animation states are handled.
        if (requestEventDetails != null)
            requestEventDetails.cancel();
        if(requestMatches != null)
            requestMatches.cancel();
        if(requestSetAlerts != null)
            requestSetAlerts.cancel();
        super.onStop();
    }

    private void getMatches(){
        // Creates the service lazily; on later calls it cancels a still-pending request so that
        // only the newest refresh is applied.
        if (gamesService == null)
            gamesService = RestClient.getRetrofit(this).create(GamesService.class);
        else if (requestMatches != null)
            requestMatches.cancel();

        showProgress();
        requestMatches = gamesService.getCombatEventMatches(combatEventId);
        requestMatches.enqueue(new Callback<List<CombatMatch>>() {
            @Override
            public void onResponse(Call<List<CombatMatch>> call, Response<List<CombatMatch>> response) {
                dismissProgress();
                // matches takes the body even when the response is unsuccessful, so it can become
                // null here.
                matches = response.body();
                if (response.isSuccessful() && matches != null && matchesAdapter != null){
                    matchesAdapter.updateWith(matches);
                    matchesAdapter.updateAlerts(combatEventId);
                }
            }

            @Override
            public void onFailure(Call<List<CombatMatch>> call, Throwable t) {
                dismissProgress();
            }
        });
    }

    private void setNotificationsForEvent(boolean isSet){
        // Only one event-alert request runs at a time; the cancelled one's onFailure just ends its
        // own animation.
        if (requestSetAlerts != null){
            requestSetAlerts.cancel();
            requestSetAlerts = null;
        }

        // The spinning bell serves as the busy indicator; both callbacks end it, including after a
        // cancellation.
        final ObjectAnimator animation = ObjectAnimator.ofFloat(btnSetAlerts, "rotationY", 0.0f, 360f);
        animation.setDuration(800);
        animation.setRepeatCount(ObjectAnimator.INFINITE);
        animation.setInterpolator(new LinearInterpolator());
        animation.start();

        // An empty string turns event alerts off, and "2" turns them on; on success the same 2 is
        // recorded in userNotifications.
        String notificationsStr = "";
        if (isSet){
            notificationsStr = String.valueOf(2);
        }
        final String notificationsStr2 = notificationsStr;
        requestSetAlerts = pushService.setCombatEventNotifications(localStorage.getUserUID(), combatEventId, notificationsStr);
        requestSetAlerts.enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                animation.end();
                if (response.isSuccessful()){
                    // userNotifications is the object held in the map, so it is cleared and
                    // refilled before the put or remove keeps the list and map in step.
                    userNotifications.clear();
                    if (notificationsStr2.length() > 0) {
                        userNotifications.add(2);
                        userNotificationsMap.put(combatEventId, userNotifications);
                    }
                    else
                        userNotificationsMap.remove(combatEventId);

                    localStorage.setNotificationsCombatEvents(userNotificationsMap);

                    // Any per-match selection is dropped, so after an event toggle either all
                    // matches or none are alerted.
                    notificationMatches.clear();
                    notificationMatchesMap.remove(combatEventId);
                    localStorage.setNotificationsCombatEventsMatches(notificationMatchesMap);

                    updateToolbar();
                    if (matchesAdapter != null)
                        matchesAdapter.updateAlerts(combatEventId);
                }
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                animation.end();
            }
        });
    }

    private void setNotificationsForMatch(final CombatMatch match, final boolean isSet){

        // Works on a copy, so local state changes only after the server accepts the new list.
        LinkedList<Integer> tempMatchesId = new LinkedList<>(notificationMatches);

        // Turns the implicit all-matches state into explicit IDs before one is removed. For
        // example, with matches 10, 11 and 12, the event on and no list, removing 11 sends
        // "10,12".
        if (userNotifications.size() > 0 && tempMatchesId.size() == 0){
            for (CombatMatch aMatch : matches)
                tempMatchesId.add(aMatch.MatchID);
        }

        if (isSet && !tempMatchesId.contains(match.MatchID))
            tempMatchesId.add(match.MatchID);
        else if (!isSet && tempMatchesId.contains(match.MatchID))
            tempMatchesId.remove(new Integer(match.MatchID));

       //If no matches remaining then unset the event
        if (tempMatchesId.size() == 0){
            // Unsetting the last match falls back to turning off the whole event, which also
            // clears this event's per-match entry.
            setNotificationsForEvent(false);
            return;
        }

        String alertType = String.valueOf(2);
        // Joins the IDs with commas and no trailing comma, so [10, 12] becomes "10,12".
        StringBuilder eventBuilder = new StringBuilder();
        for (Integer a : tempMatchesId){
            if (eventBuilder.length() > 0)
                eventBuilder.append(",");
            eventBuilder.append(a);
        }

        pushService.updateCombatEventNotificationSettings(localStorage.getUserUID(), combatEventId, alertType, eventBuilder.toString()).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                if (response.isSuccessful()){
                    // Setting a match alert while event alerts were off also marks the event as
                    // alerted locally, recording alert type 2.
                    if (userNotifications.size() == 0) {
                        userNotifications.add(2);
                        userNotificationsMap.put(combatEventId, userNotifications);
                        localStorage.setNotificationsCombatEvents(userNotificationsMap);
                    }
                    // A fresh list replaces the old reference, so the map entry, storage and the
                    // swipe logic all see the accepted IDs.
                    notificationMatches = new LinkedList<>(tempMatchesId);
                    notificationMatchesMap.put(combatEventId, notificationMatches);
                    localStorage.setNotificationsCombatEventsMatches(notificationMatchesMap);
                    updateToolbar();
                    if (matchesAdapter != null)
                        matchesAdapter.updateAlerts(combatEventId);
                }
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {

            }
        });
    }

    private void showProgress() {
        // Avoids showing a second spinner when the pull-to-refresh indicator is already visible.
        if (!swipeLayout.isRefreshing())
            progressBar.setVisibility(View.VISIBLE);
    }

    private void dismissProgress() {
        // Clears both indicators, because a request may have started from either one.
        swipeLayout.setRefreshing(false);
        progressBar.setVisibility(View.GONE);
    }

}
