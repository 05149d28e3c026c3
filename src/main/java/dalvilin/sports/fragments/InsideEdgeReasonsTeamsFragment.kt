/*
 * Shows a list of teams with their count of reasons to win, each with a bar sized against the
 * highest count, inside a screen whose state lives in an activity-scoped
 * InsideEdgeReasonsViewModel. On setup the fragment sets the page title, wires the list, shows a
 * progress layout, asks the view model to load counts and observes the result. A non-empty list
 * fills the adapter, an empty list opens a "not available" dialog, and a null result opens a
 * loading-error dialog; both dialogs close the activity on OK. Tapping a row stores that team as
 * the view model's selectedTeam, navigates onward and logs an analytics event.
 */
package dalvilin.sports.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.flurry.android.FlurryAgent
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dalvilin.sports.R
import dalvilin.sports.databinding.FragmentInsideEdgeReasonsTeamsBinding
import dalvilin.sports.databinding.ListItemInsideEdgeReasonsTeamBinding
import dalvilin.sports.extensions.isToday
import dalvilin.sports.utilities.SportsUIUtils
import dalvilin.sports.viewmodels.InsideEdgeReasonsViewModel
import dalvilin.sportsdata.data.TeamReasonsCounts
import dalvilin.sportsdata.utilities.Functions
import dalvilin.sportslib.common.ui.adapters.base.BaseItemClickListener

class InsideEdgeReasonsTeamsFragment : Fragment() {

    private var _binding: FragmentInsideEdgeReasonsTeamsBinding? = null
    /**
     * Only valid between onCreateView and onDestroyView; any access outside that window throws
     * because _binding is null.
     */
    private val binding get() = _binding!!
    private lateinit var viewModel: InsideEdgeReasonsViewModel

    private val adapter = ReasonsTeamsAdapter()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentInsideEdgeReasonsTeamsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Scoped to the activity, so every fragment that fetches it from the same activity shares
        // this instance, including the selectedTeam set on click.
        viewModel =
            ViewModelProvider(requireActivity()).get(InsideEdgeReasonsViewModel::class.java)

        val league = viewModel.league
        // With no league the title part is empty, so the page title becomes " Reasons to Win" with
        // a leading space.
        val title = league?.weekHeaderText(viewModel.week) ?: ""
        viewModel.pageTitle.value = "$title Reasons to Win"

        binding.recyclerView.layoutManager = LinearLayoutManager(activity)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addItemDecoration(
            DividerItemDecoration(
                activity, DividerItemDecoration.VERTICAL
            )
        )
        // The team is stored before navigating so the view model already holds it when navigation
        // runs.
        adapter.itemClickListener = BaseItemClickListener {
            viewModel.selectedTeam = it
            findNavController().navigate(R.id.actionTeamClick)

            val flurryParams = HashMap<String, String>()
            flurryParams["leagueID"] = viewModel.league?.LeagueID.toString()
            flurryParams["gameID"] = it.ReasonsGameID.toString()
            FlurryAgent.logEvent("Reasons_Game_Selected", flurryParams)
        }
        // The progress layout stays up until the first value arrives, whatever that value is.
        binding.progressLayout.visibility = View.VISIBLE
        viewModel.loadReasonsCounts()
        // Tied to the view lifecycle, so the observer is removed when the view is destroyed and
        // never touches a cleared binding.
        viewModel.reasonsCounts.observe(viewLifecycleOwner) {
            binding.progressLayout.visibility = View.GONE
            if (it != null) {
                if (it.isNotEmpty()) {
                    adapter.updateWith(it)
                } else {
                    showNotAvailableError()
                }
            } else {
                showLoadingError()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun showNotAvailableError() {
        activity?.let { activity ->
            val message = when (viewModel.league?.SportID) {
                2 -> "Reasons for winning are usually added on Wednesday morning. Please check back then."
                else -> {
                    if (viewModel.date?.isToday() == true) {
                        "Reasons are not yet available today. Please check back soon."
                    } else {
                        "Reasons are not available on this date."
                    }
                }
            }

            // Pressing OK finishes the host activity rather than just closing the dialog.
            MaterialAlertDialogBuilder(activity)
                .setTitle("Reasons not yet available")
                .setMessage(message)
                .setPositiveButton("OK") { _, _ ->
                    activity.finish()
                }
                .show()
        }
    }

    private fun showLoadingError() {
        activity?.let {
            MaterialAlertDialogBuilder(it)
                .setTitle(R.string.error)
                .setMessage("Error loading Reasons")
                .setPositiveButton("OK") { _, _ ->
                    it.finish()
                }
                .show()
        }
    }

    private class ReasonsTeamsAdapter : RecyclerView.Adapter<ReasonsTeamViewHolder>() {
        private val reasonsCounts = ArrayList<TeamReasonsCounts>()
        /**
         * Largest TotalReasons seen by updateWith, used by each row as the denominator for its
         * bar.
         */
        private var maxReasons: Int = 0
        var itemClickListener: BaseItemClickListener<TeamReasonsCounts>? = null

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReasonsTeamViewHolder {
            val layoutView =
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.list_item_inside_edge_reasons_team, parent, false)
            return ReasonsTeamViewHolder(layoutView)
        }

        override fun getItemCount(): Int {
            return reasonsCounts.size
        }

        override fun onBindViewHolder(holder: ReasonsTeamViewHolder, position: Int) {
            val teamReasonsCounts = reasonsCounts[position]
            holder.bind(teamReasonsCounts, maxReasons)
            holder.itemView.setOnClickListener {
                // Forwards the tapped item to the fragment's listener; nothing happens if no
                // listener is set.
                itemClickListener?.onItemClicked(reasonsCounts[position])
            }
        }

        fun updateWith(items: List<TeamReasonsCounts>) {
            reasonsCounts.clear()

            reasonsCounts.addAll(items)
            // For counts 4, 12 and 6 starting from 0, maxReasons ends at 12.
            reasonsCounts.forEach {
                if (it.TotalReasons > maxReasons) {
                    maxReasons = it.TotalReasons
                }
            }

            notifyDataSetChanged()
        }
    }

    private class ReasonsTeamViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val binding = ListItemInsideEdgeReasonsTeamBinding.bind(itemView)

        fun bind(teamReasonsCounts: TeamReasonsCounts, maxReasons: Int) {
            binding.tvTeamName.text = teamReasonsCounts.Nickname
            binding.tvReasonsCount.text = teamReasonsCounts.TotalReasons.toString()

            val logoUrl = Functions.getTeamLogoFullUrl(itemView.context, teamReasonsCounts.TeamID)
            SportsUIUtils.displayImage(binding.ivTeamLogo, logoUrl)

            // Bar length is scaled relative to the team with the most reasons
            val params = binding.reasonsBarView.layoutParams as? LinearLayout.LayoutParams
            // A team with 6 reasons when the maximum is 12 gets weight 6 / 12 * 100 = 50, while
            // the top team gets 100.
            params?.weight = (teamReasonsCounts.TotalReasons.toFloat() / maxReasons) * 100
            binding.reasonsBarView.layoutParams = params
        }
    }
}
