/*
 * Hosts the main dashboard screen. It sets up a toolbar whose home button opens a navigation
 * drawer, handles the drawer menu items, and swaps fragments in and out of
 * R.id.container_fragment. On first creation, an empty stored auth user id sends the user to the
 * intro screen; otherwise the dashboard fragment is shown as the base screen, with no back-stack
 * entry. The public show methods reuse a fragment found by its tag, or create a new one, and push
 * it with slide animations onto the back stack. Fragments call onFragmentStarted to set the up
 * icon, the title or logo, and the done button, and onSupportNavigateUp pops the back stack or
 * opens the drawer to match.
 */
package dalvilin.fanwars.modules.dashboard;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.navigation.NavigationView;

import dalvilin.fanwars.R;
import dalvilin.fanwars.activity.base.FragmentProtocol;
import dalvilin.fanwars.fragments.FWDashboardFragment;
import dalvilin.fanwars.fragments.FWLeaderboardFragment;
import dalvilin.fanwars.fragments.FWPicksListFragment;
import dalvilin.fanwars.fragments.FWTeamDetailsFragment;
import dalvilin.fanwars.fragments.FWTeamFansFragment;
import dalvilin.fanwars.fragments.FWUserInfoFragment;
import dalvilin.fanwars.modules.auth.FWIntroActivity;
import dalvilin.fanwars.storage.LocalStorage;
import dalvilin.sportsdata.data.FWTeam;
import dalvilin.sportsdata.data.FWUser;
import dalvilin.sportsdata.data.FWWeeklyTotals;

public class FWDashboardActivity extends AppCompatActivity implements FragmentProtocol {

    /**
     * Used by the menu listener, the up button and the back button, so all three open or close the
     * same drawer.
     */
    private DrawerLayout drawerLayout;

    private TextView tvTitle;

    private LocalStorage localStorage;

    /**
     * Shown only while the fragment on screen reports itself as root; tapping it finishes the
     * activity.
     */
    private TextView btnDone;

    /**
     * Shown in place of the title whenever a fragment reports a null title.
     */
    private ImageView ivFanWarsLogo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_fw_main);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_menu_white_24dp);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            // The action bar title is cleared because titles are shown in tvTitle, which
            // onFragmentStarted sets.
            getSupportActionBar().setTitle(null);
        }

        drawerLayout = findViewById(R.id.drawer_layout);
        tvTitle = findViewById(R.id.tvTitle);
        ivFanWarsLogo = findViewById(R.id.iv_fan_logo);
        btnDone = findViewById(R.id.tv_done);
        findViewById(R.id.tv_done).setOnClickListener(v -> finish());

        NavigationView navigationView = findViewById(R.id.navigation_view);
        navigationView.setNavigationItemSelectedListener(menuItem -> {
            // Every menu choice closes the drawer first, whichever branch runs next.
            drawerLayout.closeDrawer(GravityCompat.START);
            int id = menuItem.getItemId();

            if (id == R.id.action_edit_profile) {
                String tag = FWDashboardFragment.class.getCanonicalName();
                // Edit profile works only through a dashboard fragment that is currently added; if
                // none is found, the menu item does nothing.
                FWDashboardFragment existingProfile = (FWDashboardFragment) getSupportFragmentManager().findFragmentByTag(tag);
                if (existingProfile != null && existingProfile.isAdded()) {
                    existingProfile.launchEditProfile();
                }

            } else if (id == R.id.action_contact_us) {
                // The string resource is a format filled with the contact email and subject, and
                // the result is parsed as a URI and opened with ACTION_VIEW.
                String link = String.format(getString(R.string.fw_main_activity_send_email), getString(R.string.contact_email), getString(R.string.contact_subject));
                Intent emailIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
                startActivity(emailIntent);

            } else if (id == R.id.action_view_rules) {
                // Opens the rules page in whatever app handles ACTION_VIEW for this URI.
                Intent rulesIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.rules-host.example/sportsdata/FanWarsRules.htm"));
                startActivity(rulesIntent);

            } else if (id == R.id.action_sign_out) {
                performLogout();
            }
            // Returning false keeps the tapped item from being shown as selected, since each item
            // is an action and not a screen.
            return false;
        });

        localStorage = LocalStorage.from(this);


        // Runs only on fresh creation; after recreation the fragment manager restores the
        // fragments on its own, so showing the dashboard again would repeat the work.
        if (savedInstanceState == null) {
            if (TextUtils.isEmpty(localStorage.getAuthUserId())) {
                performLogout();
            } else {
                showDashboard();
            }
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Matches the icon set in onFragmentStarted: with back-stack entries the icon is a back
        // arrow and pops one screen, and at the base it is a menu icon and opens the drawer.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            onBackPressed();
        } else {
            drawerLayout.openDrawer(GravityCompat.START);
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        // An open drawer takes the back press first, so a press never leaves a screen while the
        // drawer covers it.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * The animate flag also decides back-stack use: animated replacements are pushed so back
     * undoes them with the reverse slides, while the unanimated dashboard replace is not pushed,
     * so back from it leaves the activity.
     */
    private void doFragmentTransaction(Fragment fragment, String fragmentTag, boolean animate) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (animate) {
            // The four animations are, in order, enter, exit, pop enter and pop exit, so popping
            // slides the screens back the other way.
            transaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right);
        }
        transaction.replace(R.id.container_fragment, fragment, fragmentTag);

        if (animate) {
            transaction.addToBackStack(fragmentTag);
        }
        transaction.commit();

    }

    private void showDashboard() {
        String tag = FWDashboardFragment.class.getCanonicalName();
        FWDashboardFragment existingDashboard = (FWDashboardFragment) getSupportFragmentManager().findFragmentByTag(tag);
        // Reuses a dashboard fragment already registered under this tag instead of stacking a
        // second copy.
        FWDashboardFragment fragment = existingDashboard != null ? existingDashboard : new FWDashboardFragment();
        doFragmentTransaction(fragment, tag, false);
    }

    public void showTeamFans(FWTeam team, FWUser user) {
        String tag = FWTeamFansFragment.class.getCanonicalName();
        FWTeamFansFragment existingFans = (FWTeamFansFragment) getSupportFragmentManager().findFragmentByTag(tag);
        // team and user are used only when no fragment with this tag exists; a fragment found by
        // tag is shown again with the arguments it was created with.
        FWTeamFansFragment fragment = existingFans != null ? existingFans : FWTeamFansFragment.newInstance(team, user);
        doFragmentTransaction(fragment, tag, true);
    }

    public void showTeamRankings() {
        String tag = FWLeaderboardFragment.class.getCanonicalName();
        FWLeaderboardFragment existingRankings =  (FWLeaderboardFragment) getSupportFragmentManager().findFragmentByTag(tag);
        // The leaderboard takes no arguments, so a reused fragment and a new one start alike.
        FWLeaderboardFragment fragment = existingRankings != null ? existingRankings : new FWLeaderboardFragment();
        doFragmentTransaction(fragment, tag, true);
    }

    public void showTeamDetails(FWTeam team) {
        String tag = FWTeamDetailsFragment.class.getCanonicalName();
        FWTeamDetailsFragment existingDetails =  (FWTeamDetailsFragment) getSupportFragmentManager().findFragmentByTag(tag);
        // team reaches the fragment only through newInstance, so it is applied only when a new
        // fragment is made.
        FWTeamDetailsFragment fragment = existingDetails != null ? existingDetails : FWTeamDetailsFragment.newInstance(team);
        doFragmentTransaction(fragment, tag, true);
    }

    public void showUserInfoPage(FWUser fanUser) {
        String tag = FWUserInfoFragment.class.getCanonicalName();
        FWUserInfoFragment existingInfoFragment = (FWUserInfoFragment) getSupportFragmentManager().findFragmentByTag(tag);
        // fanUser is passed only when a new fragment is made.
        FWUserInfoFragment fragment = existingInfoFragment != null ? existingInfoFragment : FWUserInfoFragment.newInstance(fanUser);
        doFragmentTransaction(fragment, tag, true);
    }

    public void showUserPicksListPage(FWUser fanUser, FWWeeklyTotals picksList) {
        String tag = FWPicksListFragment.class.getCanonicalName();
        FWPicksListFragment existingPicksListFragment = (FWPicksListFragment) getSupportFragmentManager().findFragmentByTag(tag);
        // fanUser and picksList are passed only when a new fragment is made.
        FWPicksListFragment fragment = existingPicksListFragment != null ? existingPicksListFragment : FWPicksListFragment.newInstance(fanUser, picksList);
        doFragmentTransaction(fragment, tag, true);
    }
    @Override
    public void onFragmentStarted(String title, boolean isRoot) {
        if (getSupportActionBar() != null) {
            if (isRoot) {
                getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_menu_white_24dp);
            } else {
                getSupportActionBar().setHomeAsUpIndicator(R.drawable.baseline_arrow_back_24);
            }
        }
        tvTitle.setText(title);
        // A null title shows the logo instead of text; any non-null title, even an empty one,
        // hides the logo.
        if (title != null) {
            ivFanWarsLogo.setVisibility(View.GONE);
        } else {
            ivFanWarsLogo.setVisibility(View.VISIBLE);
        }
        if (isRoot) {
            btnDone.setVisibility(View.VISIBLE);
        } else {
            btnDone.setVisibility(View.GONE);
        }
    }

    private void performLogout() {
        // Clears the stored user id and token before leaving; finish then removes the dashboard,
        // so back from the intro screen does not return here.
        localStorage.setAuthUserId(null);
        localStorage.setAuthToken(null);
        Intent logoutIntent = new Intent(FWDashboardActivity.this, FWIntroActivity.class);
        startActivity(logoutIntent);
        finish();
    }
}
