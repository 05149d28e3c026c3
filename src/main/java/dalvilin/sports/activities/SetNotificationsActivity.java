/*
 * Hosts a notification-settings screen whose mode comes from the "notificationCategory" intent
 * extra. For the league category it either shows a horizontal league picker that switches the
 * league of one SetNotificationsFragment, or goes straight to the app's own league. For the custom
 * and team categories it hides the picker and opens the fragment for the team passed in the
 * intent. Both show methods find the fragment by its class's canonical name as the tag, so later
 * selections reuse the existing instance instead of stacking new ones.
 */
package dalvilin.sports.activities;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import dalvilin.sports.R;
import dalvilin.sports.SportsApplication;
import dalvilin.sports.adapter.LeagueSelectionAdapter;
import dalvilin.sports.fragments.SetNotificationsFragment;
import dalvilin.sports.storage.LocalStorage;
import dalvilin.sports.utilities.SportsApplicationUtils;
import dalvilin.sportsdata.data.SportsConstants;
import dalvilin.sportsdata.data.Team;
import dalvilin.sportsdata.model.League;
import dalvilin.sportslib.common.ui.views.DividerItemDecoration;

public class SetNotificationsActivity extends AppCompatActivity {

    /**
     * Read once in onCreate and read again by onPrepareOptionsMenu. When the extra is absent it is
     * null: no title is set, no fragment is shown, and the Done item stays hidden.
     */
    private SportsConstants.NotificationCategory category;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_notifications);

        // The cast expects the caller to put a NotificationCategory enum under this key. The team
        // extra is only used by the custom and team branch below.
        category = (SportsConstants.NotificationCategory) getIntent().getSerializableExtra("notificationCategory");
        Team team = getIntent().getParcelableExtra("EXTRA_TEAM");

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            if (category != null) {
                // League alerts get an Up arrow. The custom and team flows hide it and leave
                // through the Done item instead.
                if (category == SportsConstants.NotificationCategory.NOTIFICATION_CATEGORY_LEAGUE) {
                    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                    getSupportActionBar().setTitle(R.string.nav_drawer_set_league_alerts);
                } else if (category == SportsConstants.NotificationCategory.NOTIFICATION_CATEGORY_CUSTOM ||
                        category == SportsConstants.NotificationCategory.NOTIFICATION_CATEGORY_TEAM) {
                    getSupportActionBar().setDisplayHomeAsUpEnabled(false);
                    getSupportActionBar().setTitle(R.string.set_alerts);
                }
            }
        }

        RecyclerView recyclerViewLeagueSelector = findViewById(R.id.rvLeagueSelector);

        if (category == SportsConstants.NotificationCategory.NOTIFICATION_CATEGORY_LEAGUE) {
            // In the all-sports build, leagues from local storage fill a horizontal selector.
            // Otherwise the selector is hidden and the app-wide league is used directly.
            if (SportsApplicationUtils.isAllSportsApp()) {
                LinearLayoutManager llManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
                recyclerViewLeagueSelector.setLayoutManager(llManager);
                recyclerViewLeagueSelector.addItemDecoration(new DividerItemDecoration(this, R.color.darkerGray, 0));

                LocalStorage localStorage = LocalStorage.from(this);
                List<League> leagues = localStorage.getLeagues();
                final LeagueSelectionAdapter adapter = new LeagueSelectionAdapter(this, leagues, LeagueSelectionAdapter.AdapterType.Notifications);
                recyclerViewLeagueSelector.setAdapter(adapter);
                // Null selections are ignored. A real selection both moves the fragment to that
                // league and updates which league id the adapter marks as selected.
                adapter.setOnItemSelectionListener((league) -> {
                    if (league != null) {
                        showLeagueAlerts(league);
                        adapter.updateSelectedLeagueId(league.LeagueID);
                    }
                });
            } else {
                recyclerViewLeagueSelector.setVisibility(View.GONE);
                showLeagueAlerts(SportsApplication.getLeague());
            }
        } else if (category == SportsConstants.NotificationCategory.NOTIFICATION_CATEGORY_CUSTOM ||
                category == SportsConstants.NotificationCategory.NOTIFICATION_CATEGORY_TEAM) {
            recyclerViewLeagueSelector.setVisibility(View.GONE);
            // Custom and team alerts always pair the intent's team with the app-wide league, not
            // with a league chosen in the picker.
            showCustomAlerts(team, SportsApplication.getLeague());
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_single_done, menu);
        return super.onCreateOptionsMenu(menu);
    }


    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Runs after onCreateOptionsMenu has inflated menu_single_done, so menu_done is looked up
        // from that menu. With a null or league category, the else branch hides it.
        if (category == SportsConstants.NotificationCategory.NOTIFICATION_CATEGORY_CUSTOM ||
                category == SportsConstants.NotificationCategory.NOTIFICATION_CATEGORY_TEAM) {
            MenuItem item = menu.findItem(R.id.menu_done);
            item.setVisible(true);
        } else {
            MenuItem item = menu.findItem(R.id.menu_done);
            item.setVisible(false);
        }

        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        if (item.getItemId() == android.R.id.home) {
            // Up and Done both just go back. This activity saves nothing itself when Done is
            // tapped.
            onBackPressed();
            return true;
        }
        else if (item.getItemId() == R.id.menu_done) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * On the first call this creates the fragment with the league category and league id as
     * arguments. On later calls the existing fragment is told the new league through
     * onSelectedLeague, so one instance serves every selection. The description view is hidden on
     * each call.
     */
    private void showLeagueAlerts(League league) {
        View tvDescription = findViewById(R.id.tvDescription);
        tvDescription.setVisibility(View.GONE);

        SetNotificationsFragment fragment;

        String tag = SetNotificationsFragment.class.getCanonicalName();
        Fragment frag = getSupportFragmentManager().findFragmentByTag(tag);
        if (frag == null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("notificationCategory", SportsConstants.NotificationCategory.NOTIFICATION_CATEGORY_LEAGUE);
            bundle.putInt("leagueID", league.LeagueID);

            fragment = SetNotificationsFragment.newInstance(bundle);
            doFragmentTransaction(fragment, tag);
        } else {
            ((SetNotificationsFragment) frag).onSelectedLeague(league);
        }
    }

    /**
     * Unlike showLeagueAlerts, this does nothing when a fragment with the tag already exists, so
     * the arguments are only set once. Both team and league are dereferenced here, so both must be
     * non-null. The activity's own category is passed on, and the team name becomes the fragment
     * title.
     */
    private void showCustomAlerts(Team team, League league) {
        View tvDescription = findViewById(R.id.tvDescription);
        tvDescription.setVisibility(View.GONE);

        SetNotificationsFragment fragment;

        String tag = SetNotificationsFragment.class.getCanonicalName();
        Fragment frag = getSupportFragmentManager().findFragmentByTag(tag);
        if (frag == null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("notificationCategory", category);
            bundle.putInt("leagueID", league.LeagueID);
            bundle.putParcelable("EXTRA_TEAM", team);
            bundle.putString("title", team.TeamName);

            fragment = SetNotificationsFragment.newInstance(bundle);
            doFragmentTransaction(fragment, tag);
        }
    }

    /**
     * popBackStackImmediate with flags 0 pops back to an entry named tag but keeps that entry, and
     * in that case the replace is skipped. commitAllowingStateLoss lets the replace run even after
     * the activity's state was saved, though the change may then be lost on restore.
     */
    private void doFragmentTransaction(Fragment fragment, String tag) {
        boolean popped = getSupportFragmentManager().popBackStackImmediate(tag, 0);
        if (!popped) {
            FragmentTransaction ftx = getSupportFragmentManager().beginTransaction();
            ftx.replace(R.id.container_fragment, fragment, tag);
            ftx.commitAllowingStateLoss();
        }
    }
}
