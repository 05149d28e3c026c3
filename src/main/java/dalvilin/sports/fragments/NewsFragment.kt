/*
 * Shows a paged news feed for a league, and optionally a team, in a RecyclerView backed by
 * NewsPageViewModel. newInstance stores the IDs as arguments, and onActivityCreated reads them
 * back to build the view model. It then wires scroll paging, item clicks, pull-to-refresh and the
 * LiveData observers. Under MainActivity, the feed also follows the activity's selected league and
 * reloads when it changes. The view binding exists only between onCreateView and onDestroyView, so
 * every helper that touches views must run inside that window.
 */
package dalvilin.sports.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dalvilin.sports.SportsApplication
import dalvilin.sports.activities.MainActivity
import dalvilin.sports.adapter.NewsItemsAdapter
import dalvilin.sports.databinding.FragmentNewsBinding
import dalvilin.sports.storage.LocalStorage
import dalvilin.sports.utilities.SportsApplicationUtils
import dalvilin.sports.utilities.SportsUIUtils
import dalvilin.sports.viewmodels.MainActivityViewModel
import dalvilin.sports.viewmodels.NewsPageViewModel
import dalvilin.sports.viewmodels.NewsPageViewModelFactory
import dalvilin.sportsdata.model.League
import dalvilin.sportslib.common.ui.adapters.base.BaseItemClickListener
import dalvilin.sportslib.common.ui.views.DividerItemDecoration

class NewsFragment : Fragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; reading `binding` outside that span
     * throws.
     */
    private var _binding: FragmentNewsBinding? = null
    private val binding get() = _binding!!
    private var activityViewModel: MainActivityViewModel? = null
    private lateinit var viewModel: NewsPageViewModel
    /**
     * The adapter belongs to the fragment instance, so a recreated view is given the same adapter
     * and its items.
     */
    private var adapter = NewsItemsAdapter()

    companion object {

        @JvmStatic
        @JvmOverloads
        fun newInstance(leagueId: Int? = null, teamId: Int? = null): NewsFragment {
            return NewsFragment().apply {
                arguments = Bundle().apply {
                    putInt("leagueID", leagueId ?: -1)
                    putInt("teamID", teamId ?: -1)
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentNewsBinding.inflate(inflater, container, false)
        return _binding?.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // -1 is used only when arguments itself is null; a missing key in a non-null bundle gives
        // 0 from getInt.
        val leagueId = arguments?.getInt("leagueID") ?: -1
        val teamId = arguments?.getInt("teamID") ?: -1

        val layoutManager = LinearLayoutManager(requireActivity())
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.addItemDecoration(DividerItemDecoration(context))
        // Request the next page of news while scrolling down
        binding.recyclerView.addOnScrollListener(object: RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Only downward scrolls ask for more, and the view model decides from the three
                // counts whether to fetch. viewModel is assigned later in this method, before any
                // scroll can happen.
                if (dy > 0) {
                    val visibleItemCount = recyclerView.childCount
                    val totalItemCount = layoutManager.itemCount
                    val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                    viewModel.loadMoreNewsItems(visibleItemCount, totalItemCount, firstVisibleItemPosition)
                }
            }
        })

        adapter.itemClickListener = BaseItemClickListener { item ->
            SportsUIUtils.sendLinkToCustomTabs(requireActivity(), viewModel.getNewsItemUrl(item))
        }
        // The loading view is enabled only for the feed without a team (teamId == -1).
        adapter.shouldShowLoadingView = teamId == -1
        binding.recyclerView.adapter = adapter

        binding.swipeRefreshLayout.setOnRefreshListener {
            showProgress()
            viewModel.refreshNews()
        }
        binding.swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_dark,
            android.R.color.holo_green_dark,
            android.R.color.holo_orange_dark,
            android.R.color.holo_red_dark)

        // An ID that matches no stored league, such as -1, falls back to the application's league.
        val league = SportsApplicationUtils.getLeagueById(LocalStorage.from(requireActivity()).leagues, leagueId) ?: SportsApplication.getLeague()
        val factory = NewsPageViewModelFactory(requireActivity().application, league, teamId)
        // The provider reuses an existing view model for this fragment, so the factory's league
        // and team apply only when it is first created.
        viewModel = ViewModelProvider(this, factory).get(NewsPageViewModel::class.java)

        // The LeagueID comparison skips a reload when the observed league equals the current one.
        // Otherwise the view model takes the new league, the list is emptied and news restarts
        // from the beginning.
        if (activity is MainActivity) {
            activityViewModel = ViewModelProvider(requireActivity()).get(MainActivityViewModel::class.java)
            activityViewModel?.league?.observe(this.viewLifecycleOwner) { activityLeague: League ->
                if (activityLeague.LeagueID != viewModel.league.LeagueID) {
                    viewModel.league = activityLeague
                    adapter.clear()
                    showProgress()
                    viewModel.resetNews()
                }
            }
        }

        showProgress()
        viewModel.resetNews()

        // Each emission ends both progress indicators; a null or empty list shows the no-content
        // text instead of items.
        viewModel.newsItems.observe(viewLifecycleOwner) { newsItems ->
            dismissProgress()
            if (newsItems?.isNotEmpty() == true) {
                adapter.updateWithNewsItems(newsItems)
            }
            else {
                binding.tvNoContent.visibility = View.VISIBLE
            }
        }

        // Ad items are merged into the list only for users who are not premium.
        if (!LocalStorage.from(requireActivity()).isPremium) {
            viewModel.googleNativeAds.observe(viewLifecycleOwner) { googleAds ->
                if (googleAds?.isNotEmpty() == true) {
                    adapter.updateWithAdsItems(googleAds)
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun showProgress() {
        // The central spinner is suppressed during pull-to-refresh, so only one indicator shows.
        if (!binding.swipeRefreshLayout.isRefreshing) {
            binding.progressBar.progressCircular.visibility = View.VISIBLE
        }
        binding.tvNoContent.visibility = View.GONE
    }

    private fun dismissProgress() {
        // Both indicators are cleared, whichever one was shown.
        binding.swipeRefreshLayout.isRefreshing = false
        binding.progressBar.progressCircular.visibility = View.GONE
    }
}
