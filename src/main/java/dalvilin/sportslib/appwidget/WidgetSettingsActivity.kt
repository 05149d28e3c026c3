/*
 * Configuration screen for an app widget. It finishes with a cancelled result when the view model
 * has no valid widget id; otherwise it shows a toolbar, popup menus for update interval, league
 * and conference, and a Done button. Menu clicks write the chosen values into the view model, and
 * two collectors watch its uiState to retitle the toolbar and show or hide the league selector.
 * Done saves the settings, calls the subclass's startWidgetWorker, and returns RESULT_OK with the
 * widget id, as the app widget host expects from a configuration activity.
 */
package dalvilin.sportslib.appwidget

import android.appwidget.AppWidgetManager
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.PopupMenu
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import dalvilin.sportsdata.data.Conference
import dalvilin.sportsdata.model.League
import dalvilin.sportslib.R
import dalvilin.sportslib.databinding.ActivityWidgetSettingsBinding
import dalvilin.sportslib.utils.ApplicationUtils

abstract class WidgetSettingsActivity : AppCompatActivity() {

    lateinit var binding: ActivityWidgetSettingsBinding
    val viewModel by viewModels<WidgetSettingsViewModel>()

    /**
     * Called on Done only after saveSettings, so a subclass can rely on the settings already being
     * stored.
     */
    abstract fun startWidgetWorker()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWidgetSettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Checked before any toolbar or menu setup. RESULT_CANCELED tells the widget host not to
        // add the widget.
        if (viewModel.appWidgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
            setResult(RESULT_CANCELED)
            finish()
            return
        }

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setTitle(R.string.widget_settings_activity_title)

        // repeatOnLifecycle cancels both collectors when the activity stops and restarts them on
        // start. Each collect suspends indefinitely, so each needs its own child launch to run at
        // the same time as the other.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { collectLeagueTitle() }
                launch { collectLeagueSelector() }
            }
        }

        viewModel.leagueHelper = SettingsLeagueHelper()
        setupUpdateIntervalMenu()

        binding.btnDone.setOnClickListener {
            viewModel.saveSettings()
            startWidgetWorker()

            val resultValue = Intent()
            resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, viewModel.appWidgetId)
            setResult(RESULT_OK, resultValue)
            finish()
        }
    }

    private suspend fun collectLeagueTitle() {
        // The title changes only for a non-null league outside the all-sports app. A null league
        // leaves whatever title is already shown.
        viewModel.uiState.map { state -> state.league }.collect { league ->
            if (league != null && !ApplicationUtils.isAllSportsApp()) {
                supportActionBar?.title = String.format(
                    getString(R.string.widget_settings_activity_title_league),
                    league.Name
                )
            }
        }
    }

    private suspend fun collectLeagueSelector() {
        viewModel.uiState.map { state -> state.showLeagueSelector }.collect { show ->
            binding.layoutLeagueSelector.visibility = when (show) {
                true -> View.VISIBLE
                false -> View.GONE
            }
        }
    }

    private fun setupUpdateIntervalMenu() {
        binding.btnUpdateInterval.text = String.format(
            "%d %s",
            viewModel.updateInterval,
            getString(R.string.minutes_short)
        )

        val popup = PopupMenu(this, binding.btnUpdateInterval)
        // Every item uses id 0, so the list index is stored as the item's order. For example, the
        // third interval gets order 2, and the click handler reads intervalItems[2].
        for ((i, interval) in viewModel.intervalItems.withIndex()) {
            popup.menu.add(0, 0, i, String.format(
                "%d %s",
                interval,
                getString(R.string.minutes_short)
            ))
        }

        popup.setOnMenuItemClickListener { item ->
            viewModel.updateInterval = viewModel.intervalItems[item.order]
            binding.btnUpdateInterval.text = String.format(
                "%d %s",
                viewModel.updateInterval,
                getString(R.string.minutes_short)
            )
            true
        }

        binding.btnUpdateInterval.setOnClickListener {
            popup.show()
        }
    }

    internal fun setupLeaguesMenu(leagues: List<League>) {
        // The text is null when uiState has no league yet, so the button starts blank.
        binding.btnLeagues.text = viewModel.uiState.value.league?.DisplayName

        val popup = PopupMenu(this, binding.btnLeagues)
        for ((i, league) in leagues.withIndex()) {
            popup.menu.add(0, 0, i, league.DisplayName)
        }

        // item.order indexes back into the same leagues list the menu was built from, so the list
        // must not change after setup.
        popup.setOnMenuItemClickListener { item ->
            val selectedLeague = leagues[item.order]
            viewModel.onSelectLeague(selectedLeague)
            binding.btnLeagues.text = selectedLeague.DisplayName
            true
        }

        binding.btnLeagues.setOnClickListener {
            popup.show()
        }
    }

    internal fun setupConferencesMenu(conferences: List<Conference>) {
        // activeConference may be null, which leaves the button blank until a conference is
        // picked.
        binding.btnConferences.text = viewModel.activeConference?.ConferenceName

        val popup = PopupMenu(this, binding.btnConferences)
        for ((i, conf) in conferences.withIndex()) {
            popup.menu.add(0, 0, i, conf.ConferenceName)
        }

        popup.setOnMenuItemClickListener { item ->
            val selectedConf = conferences[item.order]
            binding.btnConferences.text = selectedConf.ConferenceName
            viewModel.activeConference = selectedConf

            true
        }

        binding.btnConferences.setOnClickListener {
            popup.show()
        }
    }
}
