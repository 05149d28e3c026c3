/*
 * Shows a league's playoff bracket, built by PlayoffViewModel from the league ID and season passed
 * in the intent. Series arrive first; when the view model asks for settings, they are requested
 * and the bracket is drawn only once they arrive, otherwise the series are drawn at once without
 * settings. Tapping a series with a game opens GameActivity, and tapping one without a game slides
 * a SeriesGamesFragment over the content.
 */
package dalvilin.sports.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import dalvilin.sports.R
import dalvilin.sports.SportsApplication
import dalvilin.sports.databinding.ActivityPlayoffBracketBinding
import dalvilin.sports.fragments.SeriesGamesFragment
import dalvilin.sports.viewmodels.PlayoffViewModel
import dalvilin.sports.viewmodels.PlayoffViewModelFactory
import dalvilin.sportsdata.model.PlayoffSerie
import dalvilin.sportsdata.model.PlayoffSettings
import dalvilin.sportslib.common.ui.adapters.base.BaseItemClickListener

class PlayoffBracketActivity : AppCompatActivity() {

    private lateinit var binding: ActivityPlayoffBracketBinding
    private lateinit var viewModel: PlayoffViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityPlayoffBracketBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val intent = intent

        // Missing extras default to league ID -1 and an empty season, passed unchecked to the
        // factory.
        val leagueId = intent.getIntExtra("leagueID", -1)
        val playoffSeason = intent.getStringExtra("playoffSeason") ?: ""
        val factory = PlayoffViewModelFactory(application, leagueId, playoffSeason)
        viewModel = ViewModelProvider(this, factory).get(PlayoffViewModel::class.java)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.title = viewModel.getSeasonTitle()

        viewModel.getPlayoffSeries().observe(this) { playoffSeries ->
            if (viewModel.getShouldLoadPlayoffSettings()) {
                // A null series list ends loading with nothing drawn, since no settings are
                // requested.
                if (playoffSeries != null) {
                    // Series are loaded; fetch the playoff settings before displaying
                    viewModel.loadPlayoffSettings()
                } else {
                    binding.progressBar.visibility = View.GONE
                }
            } else {
                binding.progressBar.visibility = View.GONE
                if (playoffSeries != null) {
                    setupAndDisplayPlayoffInfo(playoffSeries, null)
                }
            }
        }
        viewModel.getPlayoffSettings().observe(this) { playoffSettings ->
            binding.progressBar.visibility = View.GONE

            if (playoffSettings != null) {
                // The !! relies on the series LiveData holding a list, as settings are requested
                // only after a non-null list arrived.
                val playoffSeries = viewModel.getPlayoffSeries().value!!
                setupAndDisplayPlayoffInfo(playoffSeries, playoffSettings)
            }
        }
        binding.playoffBracketView.seriesClickListener = BaseItemClickListener { serie ->
            if (serie.Game != null) {
                val intent = Intent(this, GameActivity::class.java)
                intent.putExtra("gameID", serie.Game.GameID)
                startActivity(intent)
            } else {
                val ft = supportFragmentManager.beginTransaction()
                        .setCustomAnimations(R.anim.slide_in_bottom_y, R.anim.slide_out_bottom_y, R.anim.slide_in_bottom_y, R.anim.slide_out_bottom_y)

                // The fragment is added over android.R.id.content rather than replacing it, and it
                // goes on the back stack so Back pops it with the reverse slide.
                // commitAllowingStateLoss lets the commit run even after state was saved.
                ft.add(android.R.id.content, SeriesGamesFragment.newInstance(viewModel.leagueId, serie)).addToBackStack(SeriesGamesFragment::class.java.canonicalName).commitAllowingStateLoss()
            }
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    private fun setupAndDisplayPlayoffInfo(playoffSeries: List<PlayoffSerie>, playoffSettings: PlayoffSettings?) {
        binding.zoomLayout.visibility = View.VISIBLE
        // This league ID comes from SportsApplication's current league, not from the leagueID
        // extra.
        binding.playoffBracketView.setPlayoffSeries(playoffSeries, playoffSettings, SportsApplication.getLeague().LeagueID)
    }
}
