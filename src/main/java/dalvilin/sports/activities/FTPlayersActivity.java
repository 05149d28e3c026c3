/*
 * Hands the team to FTPlayersViewModel, which the pager's pages share, and fills a ViewPager2 with
 * FTPlayersFragmentStateAdapter pages for the league named by the "leagueID" extra. The pager
 * opens on the page for offset 0 and, on each page change, writes that page's offset into the view
 * model's offset value.
 */
package dalvilin.sports.activities;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import dalvilin.sports.R;
import dalvilin.sports.adapter.FTPlayersFragmentStateAdapter;
import dalvilin.sports.storage.LocalStorage;
import dalvilin.sports.utilities.SportsApplicationUtils;
import dalvilin.sports.viewmodels.FTPlayersViewModel;
import dalvilin.sportsdata.data.Team;
import dalvilin.sportsdata.model.League;

/** A custom team's players (EXTRA_TEAM, leagueID), one page per day (per week in football) in FTPlayersPageFragment. */
public class FTPlayersActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ftplayers);
        Team team = getIntent().getParcelableExtra("EXTRA_TEAM");
        // Defaults to 0 when the extra is missing.
        int leagueId = getIntent().getIntExtra("leagueID", 0);

        FTPlayersViewModel viewModel = new ViewModelProvider(this).get(FTPlayersViewModel.class);
        viewModel.setTeam(team);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(null);
        }
        ((TextView) findViewById(R.id.tvToolbarTitle)).setText(team.TeamName);

        FTPlayersFragmentStateAdapter adapter = new FTPlayersFragmentStateAdapter(getSupportFragmentManager(), getLifecycle());
        League league = SportsApplicationUtils.getLeagueById(LocalStorage.from(this).getLeagues(), leagueId);
        // When no stored league has this ID, setLeague is not called and the adapter keeps the
        // league it starts with.
        if (league != null)
            adapter.setLeague(league);
        ViewPager2 viewPager = (ViewPager2) findViewById(R.id.viewPager);
        viewPager.setAdapter(adapter);
        // getAdapterPosition and getActualOffset convert between offsets and pager positions; the
        // page for offset 0 is opened first, without a scroll animation.
        viewPager.setCurrentItem(adapter.getAdapterPosition(0), false);
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Publishes the offset of the selected page, not its pager position.
                viewModel.getOffset().setValue(adapter.getActualOffset(position));
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
