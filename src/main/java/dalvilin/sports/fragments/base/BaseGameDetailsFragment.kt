package dalvilin.sports.fragments.base

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.youtube.player.YouTubeIntents

import dalvilin.sports.modules.line.LineHistoryActivity
import dalvilin.sports.viewmodels.GameActivityViewModel
import dalvilin.sports.views.dialog.PlayerDetailsDialog
import dalvilin.sportsdata.data.NewsItem
import dalvilin.sportsdata.model.Game
import dalvilin.sportsdata.model.VideoItem
import dalvilin.sportsdata.network.Resource

abstract class BaseGameDetailsFragment : Fragment(), SwipeRefreshLayout.OnRefreshListener {

    protected val viewModel: GameActivityViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.game.observe(viewLifecycleOwner) { res ->
            if (res is Resource.Success && res.data != null) {
                getGameDetails(res.data as Game)
            }
        }

        requestAdToDisplay()
    }

    protected abstract fun displayGameDetails(game: Game)

    protected abstract fun displayRecapNewsItem(newsItem: NewsItem)

    protected abstract fun displayVideoItems(videoItems: List<VideoItem>)

    protected abstract fun displayGoogleNativeAd(googleAd: NativeAd)

    protected abstract fun requestGoogleAd()

    protected open fun getGameDetails(game: Game) {
        viewModel.getGameDetails(game.GameID.toInt(), 1).observe(viewLifecycleOwner) { g ->
            displayGameDetails(g)
            getRecapNewsItem(g)

            when (viewModel.league.LeagueID) {
                1, 6 -> {
                    // videos only once the game has reached status 3
                    if (g.Status == 3) {
                        getVideoItems(g)
                    }
                }

                2, 4 -> {
                    getVideoItems(g)
                }

                else -> {}
            }
        }
    }

    override fun onRefresh() {
        val res = viewModel.game.value
        if (res is Resource.Success) {
            if (res.data != null) {
                getGameDetails(res.data as Game)
            }
        }
    }

    private fun getRecapNewsItem(game: Game) {
        if (game.Status == 3) {
            when (viewModel.league.LeagueID) {
                1,
                2,
                3,
                4,
                5,
                6 -> {
                    viewModel.getRecapNewsItem(game).observe(viewLifecycleOwner, ::displayRecapNewsItem)
                }

                else -> {}
            }
        }
    }

    private fun getVideoItems(game: Game) {
        viewModel.getVideoItems(game).observe(viewLifecycleOwner, ::displayVideoItems)
    }

    private fun requestAdToDisplay() {
        if (viewModel.isPremium) {
            // don't show ads!!
            return
        }

        if (viewModel.shouldRequestGoogleNativeAd) {
            // get the google native ad instead
            viewModel.googleNativeAd.observe(viewLifecycleOwner) { nativeAd ->
                if (nativeAd != null) {
                    displayGoogleNativeAd(nativeAd)
                }
            }
        } else {
            // request the google ad to be displayed
            requestGoogleAd()
        }
    }

    protected fun displaySelectedPlayer(playerId: Int?) {
        if (playerId == null) return
        PlayerDetailsDialog.show(childFragmentManager, playerId, viewModel.league.LeagueID)
    }

    protected fun onVideoClicked(video: VideoItem) {
        if (video.WatchInApp) {
            try {
                val intent: Intent = YouTubeIntents.createPlayVideoIntentWithOptions(requireActivity(), video.YouTubeID, true /* show fullscreen */, false /* finish on end */)
                startActivity(intent)
            } catch (ex: ActivityNotFoundException) {
                try {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/watch?v=${video.YouTubeID}")))
                } catch (ex1: ActivityNotFoundException) {
                    Toast.makeText(activity, "No application to handle URL", Toast.LENGTH_SHORT).show()
                }
            }
        } else {
            // open with a browser instead
            try {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/watch?v=${video.YouTubeID}")))
            } catch (ex: ActivityNotFoundException) {
                Toast.makeText(activity, "No application to handle URL", Toast.LENGTH_SHORT).show()
            }
        }
    }

    protected fun showLineHistory(game: Game, lineType: Int) {
        LineHistoryActivity.start(requireActivity(), viewModel.league.LeagueID, lineType, game)
    }
}
