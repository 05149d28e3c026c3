/*
 * Refreshes the event list shown by one home-screen widget as WorkManager background work.
 * requestWidgetDataUpdate enqueues one unique job per widget id. When the job runs, doWork puts
 * the widget into a loading state, then fetches games, tennis matches or favourite-team games
 * based on the league stored for that widget. It saves the result in LocalStorage under the widget
 * id and broadcasts an explicit intent to AlertsAppWidgetProvider. Any failure is reported as null
 * events, so the job itself always ends in success.
 */
package dalvilin.sports.appwidget

import android.app.Notification
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.View
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.ForegroundInfo
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import java.util.Date
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import dalvilin.sports.R
import dalvilin.sports.SportsApplication
import dalvilin.sports.storage.LocalStorage
import dalvilin.sports.utilities.NotificationHelper
import dalvilin.sportsdata.data.CompareEvent
import dalvilin.sportsdata.model.Event
import dalvilin.sportsdata.model.Game
import dalvilin.sportsdata.model.League
import dalvilin.sportsdata.model.TennisMatch
import dalvilin.sportsdata.network.RestClient
import dalvilin.sportsdata.network.WebService
import dalvilin.sportslib.appwidget.AppWidgetUtils
import dalvilin.sportslib.extensions.minToMillis
import dalvilin.sportslib.repositories.EventRepository
import retrofit2.Response

class AlertsAppWidgetWorker(appContext: Context, workerParams: WorkerParameters): CoroutineWorker(appContext, workerParams) {
	companion object {
		private const val kDayOffset = 0

		/**
		 * Because the work name includes the widget id and uses REPLACE, a new request replaces
		 * any pending or running job for the same widget, while other widgets are unaffected. A
		 * delayed request waits the widget's stored interval, which is in minutes and is converted
		 * to milliseconds. An immediate request is expedited, or runs as normal work when the
		 * expedited quota is used up.
		 */
		fun requestWidgetDataUpdate(context: Context, appWidgetId: Int, shouldDelay: Boolean = false) {
			val inputData = workDataOf("appWidgetId" to appWidgetId)
			val updateRequest = OneTimeWorkRequestBuilder<AlertsAppWidgetWorker>()
				.setInputData(inputData)
			if (shouldDelay) {
				updateRequest.setInitialDelay(LocalStorage.from(context).getUpdateIntervalForWidget(appWidgetId).minToMillis(), TimeUnit.MILLISECONDS)
			} else {
				updateRequest.setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
			}
			WorkManager.getInstance(context)
				.enqueueUniqueWork("widget-update-$appWidgetId",
					ExistingWorkPolicy.REPLACE,
					updateRequest.build()
				)
		}
	}

	private val localStorage = LocalStorage.from(appContext)
	/**
	 * This falls back to INVALID_APPWIDGET_ID when the request carries no id.
	 */
	private val appWidgetId = inputData.getInt("appWidgetId", AppWidgetManager.INVALID_APPWIDGET_ID)

	private val webService = RestClient.getRetrofit(appContext).create(WebService::class.java)
	private val eventRepository = EventRepository(webService)

	/**
	 * WorkManager calls this when it has to run expedited work as a foreground service, so a
	 * notification must be ready.
	 */
	override suspend fun getForegroundInfo(): ForegroundInfo {
		return ForegroundInfo(1, createNotification())
	}

	/**
	 * The progress views are pushed before the network call so the widget shows loading during the
	 * fetch. Success is returned unconditionally because loadWidgetData swallows exceptions, so
	 * WorkManager never retries this job.
	 */
	override suspend fun doWork(): Result {
		showProgressBar()
		loadWidgetData()
		return Result.success()
	}

	/**
	 * A stored value of 0 means no league is chosen yet. In that case the app's current league is
	 * copied in and persisted so later calls agree. This stays 0 if the app has no league either.
	 */
	private fun getActiveLeagueForWidget(): Int {
		var leagueID = localStorage.getActiveLeagueForWidget(appWidgetId)
		if (leagueID == 0 && SportsApplication.getLeague() != null) {
			leagueID = SportsApplication.getLeague().LeagueID
			localStorage.setActiveLeagueForWidget(appWidgetId, leagueID)
		}

		return leagueID
	}

	/**
	 * Hides the refresh button behind a small spinner. When there are no cached events to keep on
	 * screen, it also shows the large spinner and hides the list and status text.
	 */
	private fun showProgressBar() {
		val views = if (League.isTennis(getActiveLeagueForWidget()))
			RemoteViews(applicationContext.packageName, R.layout.widget_tennis_matches)
		else
			RemoteViews(applicationContext.packageName, R.layout.widget_games)

		views.setViewVisibility(R.id.btn_refresh, View.GONE)
		views.setViewVisibility(R.id.progress_small, View.VISIBLE)
		val events = localStorage.getActiveEventsForWidget(appWidgetId)
		if (events.isNullOrEmpty()) {
			views.setViewVisibility(R.id.progress_large, View.VISIBLE)
			views.setViewVisibility(R.id.txt_games_status, View.INVISIBLE)
			views.setViewVisibility(R.id.gv_games, View.INVISIBLE)
		}

		AppWidgetManager.getInstance(applicationContext)
			.updateAppWidget(appWidgetId, views)
	}

	/**
	 * Any exception from fetching or parsing is posted as null events with no message, so the
	 * widget receives an empty result instead of staying in its loading state.
	 */
	private suspend fun loadWidgetData() {
		try {
			loadEvents()
		} catch (e: Exception) {
			postWidgetData(null, null)
		}
	}

	private suspend fun loadEvents() {
		val leagueID = getActiveLeagueForWidget()
		// -1 stands for the games of the user's favorite teams
		if (leagueID != -1) {
			if (AppWidgetUtils.hasConferences(leagueID)) {
				val confID = localStorage.getConferenceIdForLeagueWidget(appWidgetId, leagueID)
				val gamesResponse = eventRepository.getGames("games", leagueID, null, null, confID)
				handleGamesResponse(gamesResponse)
			} else if (League.sportIDFromID(leagueID) == 6) {
				// getOffset returns milliseconds including daylight saving time, so dividing by
				// 1000 and 60 gives minutes, for example 7,200,000 ms for UTC+2 becomes 120.
				val timezoneOffset = TimeZone.getDefault().getOffset(Date().time) / 1000 / 60
				val matchesResponse = eventRepository.getTennisMatches(leagueID, timezoneOffset, null, 1, null)
				handleTennisMatchesResponse(matchesResponse)
			} else {
				val gamesResponse = eventRepository.getGames("games", leagueID, null, null, null)
				handleGamesResponse(gamesResponse)
			}
		} else {
			val userID = localStorage.getUserUID()
			val gamesResponse = eventRepository.getFavoriteTeamsGames(userID, null, 0, null)
			handleGamesResponse(gamesResponse)
		}
	}

	/**
	 * Games are sorted by CompareEvent and then split into those where either team is a favourite
	 * and the rest, with each group keeping its sorted order. For example, a sorted list of A, B
	 * and C where only C involves a favourite becomes C, A, B.
	 */
	private fun handleGamesResponse(response: Response<List<Game>?>) {
		val games = response.body()?.sortedWith(CompareEvent)
		if (games != null) {
			val favorites = localStorage.getTeamFavorites() ?: emptyList()
			// Games of favorite teams go first
			val selected = games
				.filter { game -> favorites.any { favorite -> favorite.teamID == game.AwayTeamID || favorite.teamID == game.HomeTeamID} }
			val unselected = games
				.filterNot { game -> favorites.any { favorite -> favorite.teamID == game.AwayTeamID || favorite.teamID == game.HomeTeamID} }
			val sortedList = selected + unselected
			postWidgetData(sortedList, displayMessage = null)
		} else {
			// A missing body posts no events, and the server's Display-Message header is passed
			// on; it is null if the header is absent.
			postWidgetData(null, displayMessage = response.headers().get("Display-Message"))
		}
	}

	private fun handleTennisMatchesResponse(response: Response<List<TennisMatch>?>) {
		val matches = response.body()?.sortedWith(CompareEvent)
		if (matches != null) {
			postWidgetData(matches, displayMessage = null)
		} else {
			postWidgetData(null, displayMessage = response.headers().get("Display-Message"))
		}
	}

	/**
	 * Events are stored before the broadcast is sent. The explicit component means only
	 * AlertsAppWidgetProvider receives the intent.
	 */
	private fun postWidgetData(events: List<Event>?, displayMessage: String?) {
		localStorage.setActiveEventsForWidget(appWidgetId, events)
		val intent = Intent("kActionWidgetUpdate")
		intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
		intent.putExtra("EXTRA_DISPLAY_MESSAGE", displayMessage)
		intent.putExtra("leagueID", getActiveLeagueForWidget())
		// Setting the data to the intent's own URI makes it distinct for each widget and set of
		// extras.
		intent.setData(Uri.parse(intent.toUri(Intent.URI_INTENT_SCHEME)))
		intent.setComponent(ComponentName(applicationContext, AlertsAppWidgetProvider::class.java))
		applicationContext.sendBroadcast(intent)
	}

	/**
	 * On Android O and later a notification needs a channel, so one is created first. Older
	 * versions build the notification without a channel.
	 */
	private fun createNotification(): Notification {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			val channelId = NotificationHelper.createPrimaryChannel(applicationContext)
			return Notification.Builder(applicationContext, channelId)
				.setContentTitle(applicationContext.getString(R.string.app_name))
				.setContentText(applicationContext.getString(R.string.widget_updating_widget_events))
				.setSmallIcon(R.drawable.ic_app_image)
				.setAutoCancel(true)
				.build()
		}

		return NotificationCompat.Builder(applicationContext)
			.setPriority(NotificationCompat.PRIORITY_DEFAULT)
			.setContentTitle(applicationContext.getString(R.string.app_name))
			.setContentText(applicationContext.getString(R.string.widget_updating_widget_events))
			.setSmallIcon(R.drawable.ic_app_image)
			.setAutoCancel(true)
			.build()
	}
}
