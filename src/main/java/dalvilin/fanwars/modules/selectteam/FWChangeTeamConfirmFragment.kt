/*
 * Shows the user's current team beside the newly selected team and asks the user to confirm the
 * switch. Both teams come from the ViewModel shared with the host activity. No closes the
 * activity, while Yes calls updateTeam, which keeps a progress dialog up while it observes the
 * LiveData the ViewModel returns. On success the saved team goes back to the caller as the
 * activity result. On error the user sees either an alert, for response code 204, or a snackbar
 * with a retry.
 */
package dalvilin.fanwars.modules.selectteam

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels

import com.google.android.material.snackbar.Snackbar

import dalvilin.fanwars.databinding.FragmentFwChangeTeamConfirmBinding
import dalvilin.sportsdata.network.Resource
import dalvilin.sportsdata.utilities.Functions
import dalvilin.sportslib.utils.UIUtils

class FWChangeTeamConfirmFragment : Fragment() {
    private var _binding: FragmentFwChangeTeamConfirmBinding? = null
    /**
     * Throws if used before onCreateView assigns _binding.
     */
    private val binding get() = _binding!!

    /**
     * activityViewModels returns the host activity's instance, so the userTeam that
     * FWSelectTeamActivity reads from its intent is visible here.
     */
    private val viewModel: ViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentFwChangeTeamConfirmBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //Display team1 details
        viewModel.userTeam?.let { team1 ->
            val url = Functions.getTeamDarkLogoURL(context, team1.teamId)
            UIUtils.displayImage(binding.ivTeam1Logo, url)
            binding.tvTeam1Name.text = team1.teamName
        }

        //Display team2 details
        viewModel.selectedTeam?.let { team2 ->
            val url = Functions.getTeamDarkLogoURL(context, team2.TeamID)
            UIUtils.displayImage(binding.ivTeam2Logo, url)
            binding.tvTeam2Name.text = team2.TeamName
        }

        //Callbacks
        binding.btnNo.setOnClickListener {
            // Finishing without setResult leaves the caller with the default cancelled result.
            requireActivity().finish()
        }
        binding.btnYes.setOnClickListener {
            updateTeam()
        }
    }

    internal fun updateTeam() {
        val progressDialog = UIUtils.showProgressDialog(requireActivity(), "")
        val livedata = viewModel.updateTeam()
        // Tied to viewLifecycleOwner, so emissions stop once the view is destroyed; states other
        // than Success and Error fall to else and leave the dialog showing.
        livedata.observe(viewLifecycleOwner) { resource ->
            when (resource) {
                is Resource.Success -> {
                    progressDialog.dismiss()
                    requireActivity().let {
                        val resultIntent = Intent()
                        // The body goes back under the same kExtraUserTeam key the activity reads
                        // its input from, and the double-bang throws if the response or its body
                        // is null.
                        resultIntent.putExtra(FWSelectTeamActivity.kExtraUserTeam, resource.data!!.body()!!)
                        it.setResult(Activity.RESULT_OK, resultIntent)
                        it.finish()
                    }
                }
                is Resource.Error -> {
                    progressDialog.dismiss()
                    // A 204 code carried in the error's data means the team was already changed,
                    // so an alert is shown instead of offering a retry.
                    if(resource.data?.code() == 204) {
                        //User team already set, user needs to contact support
                        UIUtils.showSimpleAlert(requireActivity(), "", "Looks like you've already changed your favorite team. Please contact us if you feel this is a mistake.")
                    } else {
                        val snackBar = Snackbar.make(
                            binding.btnYes,
                            "error saving team",
                            Snackbar.LENGTH_LONG
                        )
                        // A retry runs updateTeam again, which opens a new progress dialog and
                        // observes a new LiveData.
                        snackBar.setAction("Try again", View.OnClickListener() {
                            updateTeam()
                        })
                        snackBar.show()
                    }
                }
                else -> {}
            }
        }
    }
}
