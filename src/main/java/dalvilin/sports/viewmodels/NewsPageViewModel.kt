/*
 * Loads news for one league into the newsItems LiveData that a screen observes, or for a single
 * team when teamId is not -1, and builds the web URL that opens a single item. Services and the ad
 * repository are built once in init. All three public loaders go through getNewsItems, which
 * cancels the previous request before starting a new one, so only one request is pending at a
 * time.
 */
package dalvilin.sports.viewmodels

import android.app.Application
import android.text.format.DateUtils
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.ads.formats.UnifiedNativeAd
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import dalvilin.sports.R
import dalvilin.sports.SportsApplication
import dalvilin.sports.repositories.AdRepository
import dalvilin.sports.storage.LocalStorage
import dalvilin.sports.utilities.SportsUIUtils
import dalvilin.sportsdata.data.NewsItem
import dalvilin.sportsdata.model.League
import dalvilin.sportsdata.network.RestClient
import dalvilin.sportsdata.network.services.LeagueService
import dalvilin.sportsdata.network.services.TeamsService
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NewsPageViewModel(application: Application, var league: League, val teamId: Int) : AndroidViewModel(application) {
    private val leagueService: LeagueService
    private val localStorage: LocalStorage
    private val teamsService: TeamsService

    /**
     * Held so the next getNewsItems call can cancel it; it is replaced on every call.
     */
    private var requestNewsItems: Call<List<NewsItem>>? = null

    private val adRepository: AdRepository

    var googleNativeAds: LiveData<List<UnifiedNativeAd>>

    var newsItems = MutableLiveData<ArrayList<NewsItem>>()

    /**
     * Set only on the league path, where it stops loadMoreNewsItems from starting a second page
     * while one is in flight.
     */
    private var isLoading = false

    init {
        leagueService = RestClient.getRetrofit(application).create(LeagueService::class.java)
        localStorage = LocalStorage.from(application)
        teamsService = RestClient.getRetrofit(application).create(TeamsService::class.java)
        adRepository = AdRepository(application)

        val adUnitId = application.getString(R.string.google_ad_unit_news_page)
        // Asks the ad repository for 5 native ads for the news-page ad unit; this is assigned
        // once, at construction.
        googleNativeAds = adRepository.getGoogleNativeAd(adUnitId, 5)
    }

    fun getNewsItemUrl(item: NewsItem): String {
        val timeZone = TimeZone.getDefault()
        // Hours from UTC at the current moment, daylight saving included; Long division truncates,
        // so +5:30 becomes 5 and -3:30 becomes -3.
        val offset = (timeZone.getOffset(Date().time) / DateUtils.HOUR_IN_MILLIS).toInt()

        // displayAd is 0 for premium users and 1 otherwise, and theme follows the app's dark mode
        // setting.
        return String.format(
                Locale.US, "%s/TeamNewsItem.aspx?newsItemID=%d&leagueID=%d&teamID=%d&playerID=%d&platform=%s&timeZone=%s&timeZoneOffset=%d&displayAd=%d&theme=%s",
                (getApplication<SportsApplication>()).getString(R.string.webBaseURL),
                item.newsItemId,
                league.LeagueID,
                teamId,
                item.playerId,
                "Android",
                timeZone.displayName,
                offset,
                if (localStorage.isPremium) 0 else 1,
                if (SportsUIUtils.isMaterialDarkTheme(getApplication())) "dark" else "light"
        )
    }

    fun refreshNews() {
        // Uses the first item's id as afterItemId, so the fetched items are put in front of the
        // list; with an empty or unset list both ids are null and the list is replaced.
        val nextItemId = newsItems.value?.firstOrNull()?.newsItemId
        getNewsItems(null, nextItemId)
    }

    fun loadMoreNewsItems(visibleItemCount: Int, totalItemCount: Int, firstVisibleItem: Int){
        // Pages only league news, stops once 200 items are held, and triggers when the end of the
        // list is on screen: with 10 visible from index 40 of 50, 10 + 40 >= 50 loads the next
        // page.
        if (!isLoading && teamId == -1 && visibleItemCount + firstVisibleItem >= totalItemCount && (newsItems.value?.size ?: 0) < 200) {
            // The last item's id becomes beforeItemId, so the response is appended to the end.
            val nextItemId = newsItems.value?.lastOrNull()?.newsItemId
            getNewsItems(nextItemId, null)
        }
    }

    /**
     * Passes no anchor ids, so the response replaces the whole list.
     */
    fun resetNews() {
        getNewsItems(null, null)
    }

    private fun getNewsItems(beforeItemId: Long?, afterItemId: Long?) {
        // Cancelling the pending request first keeps one request in flight; the cancelled call's
        // onFailure sees isCanceled and leaves the list alone.
        requestNewsItems?.cancel()

        // A team id of -1 loads the paged league news instead of a team's news
        if (teamId == -1) {
            isLoading = true
            requestNewsItems = leagueService.getLeaguesNews(
                    league.LeagueID.toString(),
                    beforeItemId,
                    afterItemId,
                    20
            )
            requestNewsItems?.enqueue(object : Callback<List<NewsItem>> {
                override fun onResponse(call: Call<List<NewsItem>>, response: Response<List<NewsItem>>) {
                    isLoading = false
                    if (response.isSuccessful) {
                        // A null body is ignored, leaving the list and its observers as they were.
                        response.body()?.let { newsItemList ->
                            var newNews: ArrayList<NewsItem> = newsItems.value ?: ArrayList()

                            // A beforeItemId means a page, which is appended; an afterItemId means
                            // a refresh, which is inserted at index 0; neither means a reset,
                            // which replaces the list. The existing ArrayList is changed in place
                            // and then set again so observers are notified.
                            if (beforeItemId != null) {
                                newNews.addAll(newsItemList)
                            } else if (afterItemId != null) {
                                newNews.addAll(0, newsItemList)
                            } else {
                                newNews = ArrayList(newsItemList)
                            }
                            newsItems.value = newNews
                        }
                    }
                }

                override fun onFailure(call: Call<List<NewsItem>>, t: Throwable) {
                    isLoading = false
                    if (!call.isCanceled) {
                        // Sets the unchanged list again so observers learn the request ended; this
                        // is skipped for cancelled calls, whose place a newer request has taken.
                        newsItems.value = newsItems.value
                    }
                }
            })
        } else {
            // Team news comes in one request with a fixed 100 and always replaces the list,
            // because loadMoreNewsItems never pages a team.
            requestNewsItems = teamsService.getTeamNews(
                    league.LeagueID,
                    teamId,
                    100
            )
            requestNewsItems?.enqueue(object : Callback<List<NewsItem>> {
                override fun onResponse(call: Call<List<NewsItem>>, response: Response<List<NewsItem>>) {
                    if (response.isSuccessful && response.body() != null) {
                        newsItems.value = ArrayList(response.body()!!)
                    }
                }

                override fun onFailure(call: Call<List<NewsItem>>, t: Throwable) {
                    if (!call.isCanceled) {
                        // Notifies observers on failure in the same way as the league path.
                        newsItems.value = newsItems.value
                    }
                }
            })
        }
    }
}
