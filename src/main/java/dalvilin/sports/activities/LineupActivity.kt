/*
 * Takes a Game passed as JSON through launch and shows the teams as the toolbar subtitle. It then
 * asks Retrofit for the game's lineups in the league's stats season. A progress indicator runs
 * while the call is pending. A successful response with a body is stored in lineup, and only after
 * that is the pager adapter attached, so getData() is already set when the pages exist. Any other
 * outcome ends in an error toast. The pending call is kept in request so that onDestroy can cancel
 * it.
 */
package dalvilin.sports.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.viewpager.widget.ViewPager
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.android.material.tabs.TabLayout
import dalvilin.sports.R
import dalvilin.sports.adapter.LineupPagerAdapter
import dalvilin.sports.storage.LocalStorage
import dalvilin.sports.utilities.SportsApplicationUtils
import dalvilin.sportsdata.model.BaseballGameLineup
import dalvilin.sportsdata.model.Game
import dalvilin.sportsdata.network.RestClient
import dalvilin.sportsdata.network.services.GamesService
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The starting lineups of a baseball game (the pre-game "Lineups" button): one page per team, batters in batting
 * order and the starting pitcher, read by the pages through getData().
 */
class LineupActivity : AppCompatActivity() {

    companion object {
        private const val kExtraEvent = "EXTRA_EVENT"

        @JvmStatic
        fun launch(context: Context?, game: Game) {
            // A null context does nothing instead of throwing.
            context ?: return
            val intent = Intent(context, LineupActivity::class.java)
            // The game is passed as JSON and read back with Game.fromJson in onCreate.
            intent.putExtra(kExtraEvent, game.toJson())
            context.startActivity(intent)
        }
    }

    /**
     * Null until a successful response with a body arrives. After that it is only set in the
     * Retrofit callback.
     */
    private var lineup: BaseballGameLineup? = null
    /**
     * Kept so that onDestroy can cancel the call while it is still in flight.
     */
    private var request: Call<BaseballGameLineup>? = null

    /** The game's lineups, once loaded. */
    fun getData(): BaseballGameLineup? = lineup

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_lineup)

        val toolbar: Toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        setTitle(R.string.match_lineup)

        val game = Game.fromJson(intent.getStringExtra(kExtraEvent))
        // When the extra yields no game, the screen closes before any request is made.
        if (game == null) {
            finish()
            return
        }
        supportActionBar?.subtitle = "${game.AwayTeamName} @ ${game.HomeTeamName}"

        val progressBar: CircularProgressIndicator = findViewById(R.id.progressBar)
        val viewPager: ViewPager = findViewById(R.id.viewPager)
        val tabLayout: TabLayout = findViewById(R.id.tabLayout)

        // league is null when League_2 matches no stored league. In that case the season is sent
        // as null.
        val league = SportsApplicationUtils.getLeagueById(LocalStorage.from(this).leagues, game.League_2)
        progressBar.show()
        request = RestClient.getRetrofit(this).create(GamesService::class.java)
            .getBaseballGameLineups(game.GameID, league?.StatsSeason)
        request?.enqueue(object : Callback<BaseballGameLineup> {
            override fun onResponse(call: Call<BaseballGameLineup>, response: Response<BaseballGameLineup>) {
                progressBar.hide()
                // A response that arrives while the activity is closing must not touch its views
                // or its fragment manager.
                if (isFinishing) return
                val body = response.body()
                // An HTTP error and an empty body both lead to the toast, and lineup stays null.
                if (response.isSuccessful && body != null) {
                    lineup = body
                    // Attached only after lineup is set, so the pages never read a lineup that
                    // hasn't loaded.
                    viewPager.adapter = LineupPagerAdapter(supportFragmentManager, game)
                    tabLayout.setupWithViewPager(viewPager)
                } else {
                    Toast.makeText(this@LineupActivity, R.string.lineup_activity_error_loading, Toast.LENGTH_LONG).show()
                }
            }

            override fun onFailure(call: Call<BaseballGameLineup>, t: Throwable) {
                // The cancel in onDestroy also reports through onFailure. That case returns
                // quietly with no toast.
                if (call.isCanceled || isFinishing) return
                progressBar.hide()
                Toast.makeText(this@LineupActivity, R.string.lineup_activity_error_loading, Toast.LENGTH_LONG).show()
            }
        })
    }

    override fun onDestroy() {
        // After this, the callback only sees a cancelled call, which onFailure ignores.
        request?.cancel()
        super.onDestroy()
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }
}
