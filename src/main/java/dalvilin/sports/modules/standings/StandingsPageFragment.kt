/*
 * Shows one page of league standings in a list, fed by a view model that is shared with the parent
 * fragment. The view observes activeStandings: Loading shows progress, Success fills the adapter
 * with the data, league and selected conference, and Error only clears progress. Pull-to-refresh
 * calls loadStandings with true, and tapping a row opens TeamActivity for that team.
 */
package dalvilin.sports.modules.standings

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import dalvilin.sports.SportsApplication
import dalvilin.sports.adapter.StandingsAdapter
import dalvilin.sports.databinding.FragmentStandingsPageBinding
import dalvilin.sports.modules.team.TeamActivity
import dalvilin.sportsdata.network.Resource

class StandingsPageFragment : Fragment() {

    private var _binding: FragmentStandingsPageBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    // Scoped to the parent fragment
    private val viewModel: StandingsPageViewModel by viewModels({ requireParentFragment() })
    private var pagePosition: Int = 0
    private val adapter = StandingsAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Falls back to 0 when the fragment was created without arguments.
        pagePosition = arguments?.getInt(kExtraAdapterPosition) ?: 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentStandingsPageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.swipeLayout.setOnRefreshListener {
            viewModel.loadStandings(true)
        }

        adapter.setItemClickListener { item ->
            val intent = Intent(requireActivity(), TeamActivity::class.java)
            intent.putExtra("leagueID", SportsApplication.getLeague().LeagueID)
            intent.putExtra("teamID", item.teamID)
            intent.putExtra("teamName", item.teamName)
            startActivity(intent)
        }
        binding.recyclerView.adapter = adapter

        val standingsLiveData = viewModel.activeStandings
        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so the
        // callback never touches a nulled binding.
        standingsLiveData.observe(viewLifecycleOwner) { resource ->
            when (resource) {
                is Resource.Loading -> {
                    showProgress()
                }
                is Resource.Success -> {
                    dismissProgress()
                    val standings = resource.data!!
                    adapter.setLeague(viewModel.league, viewModel.selectedConference)
                    // The second argument is the negation of isPremium, so it is true for
                    // non-premium users.
                    adapter.updateWith(standings, !viewModel.isPremium())
                }
                is Resource.Error -> {
                    dismissProgress()
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the view hierarchy while the fragment itself may still
        // live, for example on the back stack.
        _binding = null
    }

    private fun showProgress() {
        // During a pull-to-refresh the swipe layout already shows its own indicator, so the
        // spinner is skipped and the list stays visible.
        if (!binding.swipeLayout.isRefreshing) {
            binding.progressBar.show()
            binding.recyclerView.visibility = View.GONE
        }
    }

    private fun dismissProgress() {
        binding.progressBar.hide()
        // Runs on both success and error, so the swipe indicator always stops once a load
        // finishes.
        binding.swipeLayout.isRefreshing = false
        binding.recyclerView.visibility = View.VISIBLE
    }

    companion object {
        private const val kExtraAdapterPosition = "kExtraAdapterPosition"

        /**
         * The position is stored in arguments so it survives fragment recreation and is read back
         * in onCreate.
         */
        fun newInstance(adapterPosition: Int): StandingsPageFragment {
            val fragment = StandingsPageFragment()
            val args = Bundle()
            args.putInt(kExtraAdapterPosition, adapterPosition)
            fragment.arguments = args
            return fragment
        }
    }
}
