/*
 * Main signed-in screen, made of a toolbar, a navigation drawer and one fragment container. The
 * container starts on the dashboard, and the team, leaderboard, fans, user-info and picks pages
 * are pushed onto a back stack. Without a stored user id the activity logs out straight away to
 * the intro screen. Up opens the drawer at the root and pops a page otherwise, and Back closes an
 * open drawer first. Each hosted fragment reports its title and navigation mode through
 * onFragmentStarted, which sets the toolbar icon, title, logo and done button.
 */
package dalvilin.fanwars.activity;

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
import androidx.fragment.app.FragmentManager;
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
import dalvilin.fanwars.storage.LocalStorage;
import dalvilin.sportsdata.data.FWTeam;
import dalvilin.sportsdata.data.FWUser;
import dalvilin.sportsdata.data.FWWeeklyTotals;

public class FWMainActivity extends AppCompatActivity
		implements FragmentProtocol {

	private DrawerLayout drawerLayout;
	private TextView tvTitle;
	private ImageView ivFanWarsLogo;
	private TextView btnDone;
	private LocalStorage localStorage;

	@SuppressWarnings("ConstantConditions")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fw_main);

		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		if (getSupportActionBar() != null) {
			getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_menu_white_24dp);
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
			getSupportActionBar().setTitle(null);
		}
		
		drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
		tvTitle = (TextView) findViewById(R.id.tvTitle);
		ivFanWarsLogo = (ImageView) findViewById(R.id.iv_fan_logo);
		btnDone = (TextView) findViewById(R.id.tv_done);
		
		findViewById(R.id.tv_done).setOnClickListener(v -> finish());

		NavigationView navigationView = (NavigationView) findViewById(R.id.navigation_view);
		// The drawer closes before any action runs. Returning false leaves the tapped item
		// unhighlighted.
		navigationView.setNavigationItemSelectedListener(item -> {

			drawerLayout.closeDrawer(GravityCompat.START);

			int itemId = item.getItemId();
			if (itemId == R.id.action_edit_profile) {
				String fragmentTag = FWDashboardFragment.class.getCanonicalName();
				FWDashboardFragment current = (FWDashboardFragment) getSupportFragmentManager().findFragmentByTag(fragmentTag);
				// Edit profile is handled by the dashboard fragment, and only when that fragment
				// is found by tag and attached; otherwise the tap does nothing.
				if (current != null && current.isAdded()) {
					current.launchEditProfile();
				}
			} else if (itemId == R.id.action_contact_us) {
				// Contact us fills the send-email template with the contact address and subject
				// strings, then opens the result with ACTION_VIEW.
				String uri = String.format(getString(R.string.fw_main_activity_send_email),
						getString(R.string.contact_email),
						getString(R.string.contact_subject));
				Intent email = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
				startActivity(email);
			} else if (itemId == R.id.action_view_rules) {
				Intent rules = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.sportsapp.example/sportsdata/FanWarsRules.htm"));
				startActivity(rules);
			} else if (itemId == R.id.action_sign_out) {
				performLogout();
			}
			return false;
		});

		localStorage = LocalStorage.from(this);

		// On recreation the restored fragments are kept, so the login check and the dashboard run
		// only on a fresh start.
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
		// With pages on the back stack, Up pops one; at the root dashboard it opens the drawer
		// instead.
		if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
			onBackPressed();
		} else {
			drawerLayout.openDrawer(GravityCompat.START);
		}
		return true;
	}

	@Override
	public void onBackPressed() {
		// An open drawer is closed before the fragment back stack is touched, so a single press
		// never does both.
		if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
			drawerLayout.closeDrawer(GravityCompat.START);
		} else {
			super.onBackPressed();
		}
	}

	/**
	 * Replaces the container content. Only back-stack pushes animate, and each entry is named by
	 * its tag.
	 */
	private void doFragmentTransaction(Fragment fragment, String fragmentTag, boolean addToBackStack) {
		FragmentManager fragmentManager = getSupportFragmentManager();
		FragmentTransaction ft = fragmentManager.beginTransaction();
		if (addToBackStack) {
			ft.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right);
		}
		ft.replace(R.id.container_fragment, fragment, fragmentTag);
		if (addToBackStack) {
			ft.addToBackStack(fragmentTag);
		}
		ft.commit();
	}

	private void showDashboard() {
		String fragmentTag = FWDashboardFragment.class.getCanonicalName();
		Fragment current = getSupportFragmentManager().findFragmentByTag(fragmentTag);
		if (current == null) {
			current = new FWDashboardFragment();
		}
		doFragmentTransaction(current, fragmentTag, false);
	}

	/**
	 * An existing fragment with this tag is reused as it is, so the team and user are applied only
	 * when a new instance is built. The same holds for the other show methods that take arguments.
	 */
	public void showTeamFans(FWTeam team, FWUser user) {
		String fragmentTag = FWTeamFansFragment.class.getCanonicalName();
		Fragment target = getSupportFragmentManager().findFragmentByTag(fragmentTag);
		if (target == null) {
			target = FWTeamFansFragment.newInstance(team, user);
		}
		doFragmentTransaction(target, fragmentTag, true);
	}

	public void showTeamRankings() {
		String fragmentTag = FWLeaderboardFragment.class.getCanonicalName();
		Fragment current = getSupportFragmentManager().findFragmentByTag(fragmentTag);
		if (current == null) {
			current = new FWLeaderboardFragment();
		}
		doFragmentTransaction(current, fragmentTag, true);
	}

	public void showTeamDetails(FWTeam team) {
		String fragmentTag = FWTeamDetailsFragment.class.getCanonicalName();
		Fragment current = getSupportFragmentManager().findFragmentByTag(fragmentTag);
		if (current == null) {
			current = FWTeamDetailsFragment.newInstance(team);
		}
		doFragmentTransaction(current, fragmentTag, true);
	}

	public void showUserInfoPage(FWUser user) {
		String fragmentTag = FWUserInfoFragment.class.getCanonicalName();
		Fragment current = getSupportFragmentManager().findFragmentByTag(fragmentTag);
		if (current == null) {
			current = FWUserInfoFragment.newInstance(user);
		}
		doFragmentTransaction(current, fragmentTag, true);
	}

	public void showUserPicksListPage(FWUser user, FWWeeklyTotals weeklyTotals) {
		String fragmentTag = FWPicksListFragment.class.getCanonicalName();
		Fragment current = getSupportFragmentManager().findFragmentByTag(fragmentTag);
		if (current == null) {
			current = FWPicksListFragment.newInstance(user, weeklyTotals);
		}
		doFragmentTransaction(current, fragmentTag, true);
	}

	@SuppressWarnings("ConstantConditions")
	@Override
	public void onFragmentStarted(String fragmentTitle, boolean canNavigateUp) {
		if (getSupportActionBar() != null) {
			// When canNavigateUp is true the menu drawable is set as the Up indicator; when it is
			// false the back arrow is set.
			if (canNavigateUp) {
				getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_menu_white_24dp);
			} else {
				getSupportActionBar().setHomeAsUpIndicator(R.drawable.baseline_arrow_back_white_24);
			}
		}
		tvTitle.setText(fragmentTitle);
		// A null title shows the logo in place of the title text.
		if (fragmentTitle != null) {
			ivFanWarsLogo.setVisibility(View.GONE);
		} else {
			ivFanWarsLogo.setVisibility(View.VISIBLE);
		}
		// The done button, which finishes the activity, appears only when canNavigateUp is true.
		if (canNavigateUp) {
			btnDone.setVisibility(View.VISIBLE);
		} else {
			btnDone.setVisibility(View.GONE);
		}
	}

	private void performLogout() {
		// The stored id and token are cleared before the intro opens, so a later launch of this
		// activity logs out again in onCreate.
		localStorage.setAuthUserId(null);
		localStorage.setAuthToken(null);
		Intent intro = new Intent(this, FWIntroActivity.class);
		startActivity(intro);
		finish();
	}
}
