/*
 * Wires the intro screen's buttons. Close finishes the host activity. Sign-up and sign-in first
 * store the choice in the view model shared with the activity, then navigate. The other buttons
 * open the rules page in a custom tab or show an info dialog that holds the app version and a
 * contact action. The binding exists only between onCreateView and onDestroyView.
 */
package dalvilin.fanwars.modules.auth

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dalvilin.fanwars.R
import dalvilin.fanwars.databinding.FragmentAuthIntroBinding
import dalvilin.sportslib.utils.ApplicationUtils
import dalvilin.sportslib.utils.UIUtils

class IntroFragment : Fragment() {

    private var _binding: FragmentAuthIntroBinding? = null

    private val viewModel: ViewModel by activityViewModels()

    /**
     * This throws if it is used before onCreateView or after onDestroyView has cleared the backing
     * field.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAuthIntroBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnClose.setOnClickListener {
            requireActivity().finish()
        }

        binding.btnSignUp.setOnClickListener {
            // The flag is set before navigate because the activity's destination listener reads it
            // during the change.
            viewModel.setNewUser(true)
            findNavController().navigate(R.id.showSelectTeamPage)
        }

        binding.btnSignIn.setOnClickListener {
            viewModel.setNewUser(false)
            findNavController().navigate(R.id.introToLogin)
        }

        binding.btnViewRules.setOnClickListener {
            UIUtils.sendLinkToCustomTabs(requireActivity(), "https://www.appmaker.example/sportsdata/FanWarsRules.htm")
        }

        binding.btnAppInfo.setOnClickListener {

            // The app version from ApplicationUtils fills the argument of the info message
            // resource.
            MaterialAlertDialogBuilder(requireActivity())
                .setTitle(R.string.info_dialog_title)
                .setMessage(getString(R.string.info_dialog_message, ApplicationUtils.getAppVersion(requireActivity())))
                .setPositiveButton(R.string.intro_fragment_contact_us) { _, _ ->

                    val emailBody = String.format(getString(R.string.intro_fragment_send_email), getString(R.string.contact_email), getString(R.string.contact_subject))

                    // The email template is filled with the contact address and subject, and the
                    // result is parsed as a URI and opened with ACTION_VIEW.
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(emailBody))
                    startActivity(intent)
                }
                .setNegativeButton(R.string.intro_fragment_send_email_close, null)
                .show()
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding stops the fragment from holding the destroyed view while it stays
        // on the back stack.
        _binding = null
    }
}
