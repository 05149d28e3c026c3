/*
 * Hosts the profile-editing screens in one fragment container and hands the edited user back to
 * its caller. onCreate reads the user, sent as a JSON string, and the team from the launching
 * intent, then shows the edit fragment as the root page. showChangePassword pushes the password
 * fragment on top of it with slide animations and a back-stack entry. When the activity finishes,
 * it takes the current user from the edit fragment and returns it as JSON with RESULT_OK, so the
 * caller gets a user back even when nothing was edited.
 */
package dalvilin.fanwars.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import dalvilin.fanwars.R;
import dalvilin.fanwars.activity.base.FragmentProtocol;
import dalvilin.fanwars.fragments.FWChangePasswordFragment;
import dalvilin.fanwars.fragments.FWEditProfileFragment;
import dalvilin.sportsdata.data.FWTeam;
import dalvilin.sportsdata.data.FWUser;
import dalvilin.sportsdata.utilities.JSONObjectCreator;

public class FWEditProfileActivity extends AppCompatActivity
        implements FragmentProtocol
{
    /**
     * Parsed from the EXTRA_USER JSON in onCreate, and replaced in finish by the edit fragment's
     * copy when that fragment is present.
     */
    public FWUser user;
    public FWTeam team;

    @SuppressWarnings("ConstantConditions")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fw_edit_profile);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(null);
        }
        user = JSONObjectCreator.createObject(getIntent().getStringExtra("EXTRA_USER"), FWUser.class);
        team = getIntent().getParcelableExtra("EXTRA_TEAM");
        // After recreation the fragment manager restores the fragments itself, so the root page is
        // only shown on a fresh start.
        if (savedInstanceState == null) {
            showEditProfilePage();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * Replaces whatever is in container_fragment. Only back-stack pushes get slide animations, and
     * each back-stack entry is named after its tag so that Back or Up returns to the previous
     * page.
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

    private void showEditProfilePage() {
        String fragmentTag = FWEditProfileFragment.class.getCanonicalName();
        Fragment current = getSupportFragmentManager().findFragmentByTag(fragmentTag);
        if (current == null) {
            current = FWEditProfileFragment.newInstance(user, team);
        }
        doFragmentTransaction(current, fragmentTag, false);
    }

    public void showChangePassword() {
        String fragmentTag = FWChangePasswordFragment.class.getCanonicalName();
        // An existing password fragment found by tag is reused instead of creating a new one.
        Fragment current = getSupportFragmentManager().findFragmentByTag(fragmentTag);
        if (current == null) {
            current = new FWChangePasswordFragment();
        }
        doFragmentTransaction(current, fragmentTag, true);
    }

    @Override
    public void finish() {

        // need to update our User object and set the result accordingly
        String fragmentTag = FWEditProfileFragment.class.getCanonicalName();
        FWEditProfileFragment current = (FWEditProfileFragment) getSupportFragmentManager().findFragmentByTag(fragmentTag);
        // If the edit fragment is not found, the user that came in with the intent is returned
        // unchanged.
        if (current != null) {
            user = current.getUser();
        }
        Intent intent = new Intent();
        intent.putExtra("EXTRA_USER", JSONObjectCreator.createJson(user));
        setResult(RESULT_OK, intent);
        super.finish();
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public void onFragmentStarted(String fragmentTitle, boolean canNavigateUp) {
        // Only the title is applied here; canNavigateUp is not used.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(fragmentTitle);
        }
    }
}
