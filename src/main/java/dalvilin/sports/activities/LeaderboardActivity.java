/*
 * Reads the tournament JSON from the starting intent, shows its name in the toolbar's own title
 * view and hosts the leaderboard fragment. The fragment gets the same intent extras as its
 * arguments.
 */
package dalvilin.sports.activities;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import dalvilin.sports.R;
import dalvilin.sports.fragments.GolfLeaderboardFragment;
import dalvilin.sportsdata.model.GolfTournament;
import dalvilin.sportsdata.utilities.JSONObjectCreator;

/** The leaderboard of a golf tournament (extra_tournament, as JSON) in GolfLeaderboardFragment. */
public class LeaderboardActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leaderboard);
        String tournamentJson = getIntent().getStringExtra("extra_tournament");
        // The result is checked for null below. If there is no tournament, the toolbar title stays
        // empty but the fragment is still shown.
        GolfTournament tournament = JSONObjectCreator.createObject(tournamentJson, GolfTournament.class);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            // Clears the action bar's built-in title so that only tvToolbarTitle shows the name.
            getSupportActionBar().setTitle(null);
        }
        if (tournament != null)
            ((TextView) findViewById(R.id.tvToolbarTitle)).setText(tournament.Name);

        // Runs on first creation only. After a configuration change the fragment manager restores
        // the earlier fragment, and a new one would replace it and discard its restored state.
        if (savedInstanceState == null) {
            GolfLeaderboardFragment fragment = new GolfLeaderboardFragment();
            // Hands the fragment the whole extras bundle, extra_tournament included.
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The toolbar's up arrow just closes this screen.
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
