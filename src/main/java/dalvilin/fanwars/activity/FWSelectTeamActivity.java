/*
 * Hosts team selection: a list page first, then a confirm page for the picked team that Back can
 * undo, and finally returns the chosen team to the caller. The optional parcelable "EXTRA_TEAM" is
 * the user's current team. When it is present, the title changes to the select-new-team text, and
 * the team is passed to both pages.
 */
package dalvilin.fanwars.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import dalvilin.fanwars.R;
import dalvilin.fanwars.fragments.FWChangeTeamConfirmFragment;
import dalvilin.fanwars.fragments.FWSelectTeamsFragment;
import dalvilin.sportsdata.data.FWTeam;

public class FWSelectTeamActivity extends AppCompatActivity {
    private FWTeam userTeam;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fw_select_team);

        userTeam = getIntent().getParcelableExtra("EXTRA_TEAM");

        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.baseline_arrow_back_white_24);
            if (userTeam != null) {
                getSupportActionBar().setTitle(R.string.select_team_page_select_new_team);
            }else {
                getSupportActionBar().setTitle(R.string.select_team_page_select_team);
            }
        }

        // Runs only on first creation; after recreation the fragment manager restores the current
        // fragment and back stack itself.
        if (savedInstanceState == null) {
            showSelectTeamsPage();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * Animation and back stack go together: a pushed page slides in and can be popped with Back,
     * while the root page is replaced without animation.
     */
    private void doFragmentTransaction(Fragment fragment, String TAG, boolean addBackStack) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();

        if(addBackStack) {
            fragmentTransaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right);
        }

        fragmentTransaction.replace(R.id.container_fragment, fragment, TAG);

        if(addBackStack) {
            fragmentTransaction.addToBackStack(TAG);
        }

        fragmentTransaction.commit();
    }

    private void showSelectTeamsPage() {
        String FRAGMENT_TAG = FWSelectTeamsFragment.class.getCanonicalName();
        // Reuses a fragment already registered under the class-name tag instead of creating a new
        // one.
        FWSelectTeamsFragment fragment = (FWSelectTeamsFragment) getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG);

        if(fragment == null) {
            fragment = FWSelectTeamsFragment.newInstance(userTeam);
        }

        doFragmentTransaction(fragment, FRAGMENT_TAG, false);
    }

    public void showChangeTeamConfirmPage(FWTeam selectedTeam) {
        String FRAGMENT_TAG = FWChangeTeamConfirmFragment.class.getCanonicalName();
        FWChangeTeamConfirmFragment fragment = (FWChangeTeamConfirmFragment) getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG);

        // An existing confirm fragment keeps its earlier arguments; a new one gets both the
        // current team and the chosen team.
        if(fragment == null) {
            fragment = FWChangeTeamConfirmFragment.newInstance(userTeam, selectedTeam);
        }

        doFragmentTransaction(fragment, FRAGMENT_TAG, true);
    }

    /**
     * Returns RESULT_OK with the updated team under the same "EXTRA_TEAM" key used for input.
     */
    public void finishWithUpdatedTeam(FWTeam userTeam) {
        Intent intent = new Intent();
        intent.putExtra("EXTRA_TEAM", userTeam);
        setResult(RESULT_OK, intent);
        finish();
    }
}
