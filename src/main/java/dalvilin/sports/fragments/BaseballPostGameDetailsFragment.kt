/*
 * Shows a finished baseball game's details through view binding: the title, line score, period,
 * odds panel, pitchers of record, a recap news item, videos and a native ad. The binding is
 * created in onCreateView and cleared in onDestroyView. Every display override writes through it,
 * so those methods must only run while the view exists. The fragment is the swipe layout's refresh
 * listener, and displayGameDetails stops the refresh spinner once game data is drawn.
 */
package dalvilin.sports.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.gms.ads.nativead.NativeAd
import java.util.Locale
import dalvilin.sports.R
import dalvilin.sports.databinding.FragmentBaseballPostGameDetailsBinding
import dalvilin.sports.fragments.base.BaseGameDetailsFragment
import dalvilin.sports.utilities.SportsUIUtils
import dalvilin.sportsdata.data.NewsItem
import dalvilin.sportsdata.model.Game
import dalvilin.sportsdata.model.VideoItem
import dalvilin.sportsdata.utilities.Functions
import dalvilin.sportslib.utils.UIUtils

class BaseballPostGameDetailsFragment : BaseGameDetailsFragment() {
    /**
     * Null outside the view lifecycle, so the fragment does not hold on to the view hierarchy
     * after onDestroyView.
     */
    private var _binding: FragmentBaseballPostGameDetailsBinding? = null
    /**
     * Non-null accessor that throws if used before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentBaseballPostGameDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Pull-to-refresh is handled by this fragment's own refresh callback, which it implements
        // or inherits.
        binding.swipeLayout.setOnRefreshListener(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Drops the binding so the destroyed views can be collected while the fragment instance
        // lives on, for example on the back stack.
        _binding = null
    }

    override fun displayGameDetails(game: Game) {
        // Ends any spinner started by a pull-to-refresh, because new game data has now arrived.
        binding.swipeLayout.isRefreshing = false

        // The title is optional, so the view is hidden rather than left as an empty line.
        if (game.Title != null) {
            binding.tvTitle.visibility = View.VISIBLE
            binding.tvTitle.text = game.Title
        } else
            binding.tvTitle.visibility = View.GONE

        binding.lineScoreView.displayLineScore(game)

        binding.tvPeriod.text = game.Period

        //gameInfoView
        if (viewModel.league.isVirtualLeague)
            // Virtual leagues get no odds panel, and its line-history and place-bet handlers are
            // not set.
            binding.gameInfoView.visibility = View.GONE
        else {
            binding.gameInfoView.visibility = View.VISIBLE
            // Odds format and whether the bet button shows both come from view model settings.
            binding.gameInfoView.displayGame(game, viewModel.useDecimalOdds, viewModel.showPlaceBetButton)
            binding.gameInfoView.setOnClickLineHistory { lineType ->
                showLineHistory(game, lineType!!)
            }
            // The tap does nothing when the view model has no place-bet URL.
            binding.gameInfoView.setOnClickPlaceBet {
                val url = viewModel.placeBetURL
                url?.let {
                    // If an app with this package is installed it is launched instead of the page.
                    // Otherwise the URL opens in a Custom Tab.
                    val launchIntent: Intent? = requireActivity().packageManager
                            .getLaunchIntentForPackage("com.deportes")
                    if (launchIntent != null)
                        startActivity(launchIntent)
                    else
                        UIUtils.sendLinkToCustomTabs(activity, url)
                }
            }
        }

        //pitchers (only for league 1)
        if (viewModel.league.LeagueID == 1) {
            // The pitcher section is filled only when LeagueID is 1. For other leagues its
            // visibility is left unchanged here.
            binding.layoutPitchersContainer.visibility = View.VISIBLE
            val winningPitcherID = game.WinningPitcherID
            // With no winning pitcher, the block is dimmed to half opacity with the stub image and
            // "N/A".
            if (winningPitcherID != null) {
                binding.layoutWinningPitcher.alpha = 1.0f
                UIUtils.displayImage(binding.ivWinningPitcherImage, Functions.getPlayerURL(requireContext(),
                        winningPitcherID, false), R.drawable.img_player_stub)
                // The record is shown only when either count is positive. For example, 10 wins and
                // 5 losses give "Name (10-5)", while 0 and 0 give the name alone.
                if (game.WinningPitcherWins <= 0 && game.WinningPitcherLosses <= 0)
                    binding.tvWinningPitcher.text = game.WinningPitcherName
                else
                    binding.tvWinningPitcher.text = String.format(Locale.getDefault(), "%s (%d-%d)", game.WinningPitcherName, game.WinningPitcherWins, game.WinningPitcherLosses)
                // Tapping opens that pitcher through the base class's displaySelectedPlayer.
                binding.layoutWinningPitcher.setOnClickListener { displaySelectedPlayer(game.WinningPitcherID) }
            } else {
                binding.layoutWinningPitcher.alpha = 0.5f
                binding.ivWinningPitcherImage.setImageResource(R.drawable.img_player_stub)
                binding.tvWinningPitcher.text = "N/A"
            }

            val losingPitcherID = game.LosingPitcherID
            // The losing pitcher follows the same rules as the winner and is dimmed when absent.
            if (losingPitcherID != null) {
                binding.layoutLosingPitcher.alpha = 1.0f
                SportsUIUtils.displayImage(binding.ivLosingPitcherImage, Functions.getPlayerURL(requireContext(),
                        losingPitcherID, false), R.drawable.img_player_stub)
                if (game.LosingPitcherWins <= 0 && game.LosingPitcherLosses <= 0)
                    binding.tvLosingPitcher.text = game.LosingPitcherName
                else
                    binding.tvLosingPitcher.text = String.format(Locale.getDefault(), "%s (%d-%d)", game.LosingPitcherName, game.LosingPitcherWins, game.LosingPitcherLosses)
                binding.layoutLosingPitcher.setOnClickListener { displaySelectedPlayer(game.LosingPitcherID) }
            } else {
                binding.layoutLosingPitcher.alpha = 0.5f
                binding.ivLosingPitcherImage.setImageResource(R.drawable.img_player_stub)
                binding.tvLosingPitcher.text = "N/A"
            }

            val savePitcherID = game.SavePitcherID
            // Unlike the winner and loser, a missing save pitcher hides its row entirely rather
            // than dimming it.
            if (savePitcherID != null) {
                binding.layoutSavePitcher.visibility = View.VISIBLE
                SportsUIUtils.displayImage(binding.ivSavePitcherImage, Functions.getPlayerURL(requireContext(),
                        savePitcherID, false), R.drawable.img_player_stub)
                // The save count is appended only when positive. For example, 3 saves gives "Name
                // (3)".
                if (game.SavePitcherSaves > 0)
                    binding.tvSavePitcher.text = String.format(Locale.getDefault(), "%s (%d)", game.SavePitcherName, game.SavePitcherSaves)
                else
                    binding.tvSavePitcher.text = game.SavePitcherName
                binding.layoutSavePitcher.setOnClickListener { displaySelectedPlayer(game.SavePitcherID) }
            } else
                binding.layoutSavePitcher.visibility = View.GONE
        }
    }

    override fun displayRecapNewsItem(newsItem: NewsItem) {
        // The recap card is an included layout, and its root is made visible before filling it.
        binding.layoutNewsItemView.layoutNewsItemView.visibility = View.VISIBLE
        binding.layoutNewsItemView.tvTitle.text = newsItem.title
        // A recap without a thumbnail URL hides the image view so the title takes the space.
        if (newsItem.thumbnailUrl != null) {
            binding.layoutNewsItemView.ivThumbnail.visibility = View.VISIBLE
            UIUtils.displayImage(binding.layoutNewsItemView.ivThumbnail, newsItem.thumbnailUrl)
        } else
            binding.layoutNewsItemView.ivThumbnail.visibility = View.GONE

        // Tapping the card opens the recap's link in a Custom Tab.
        binding.layoutNewsItemView.layoutNewsItemView.setOnClickListener { UIUtils.sendLinkToCustomTabs(activity, newsItem.link) }
    }

    override fun displayVideoItems(videoItems: List<VideoItem>) {
        binding.gameVideosView.visibility = View.VISIBLE
        binding.gameVideosView.displayVideos(videoItems)
        // Forwards the tapped video to the base class's onVideoClicked.
        binding.gameVideosView.setOnVideoClicked { item -> onVideoClicked(item!!) }
    }

    override fun displayGoogleNativeAd(googleAd: NativeAd) {
        // Rendering the loaded native ad is delegated entirely to the ad view.
        binding.gameDetailsAdView.displayGoogleNativeAd(googleAd)
    }

    override fun requestGoogleAd() {
        // Ad loading is also delegated to the ad view, which later receives the ad in
        // displayGoogleNativeAd.
        binding.gameDetailsAdView.requestGoogleAd()
    }
}
