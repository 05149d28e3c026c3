/*
 * Collects an e-mail and password, plus first and last name when the shared view model reports a
 * new user, then either signs the user up or logs them in. The view model comes from the host
 * activity, so its new-user flag and auth calls are shared with other fragments of that activity.
 * onViewCreated sets field visibility and the button label from that flag, and the submit click
 * reads it again to choose the sign-up or login path. Each path checks input locally, shows a
 * progress dialog, and observes the returned LiveData until an Error or Success resource arrives.
 */
package dalvilin.fanwars.modules.auth

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import dalvilin.fanwars.R
import dalvilin.fanwars.databinding.FragmentAuthEmailBinding
import dalvilin.fanwars.modules.dashboard.FWDashboardActivity
import dalvilin.sportsdata.network.Resource
import dalvilin.sportslib.extensions.isEmail
import dalvilin.sportslib.utils.UIUtils

class EmailFragment : Fragment(){

    private var _binding: FragmentAuthEmailBinding? = null
    /**
     * Throws a NullPointerException if read before onCreateView has assigned _binding.
     */
    private val binding get() = _binding!!

    /**
     * Scoped to the host activity rather than this fragment, so it outlives the fragment's view
     * and is shared across the activity's fragments.
     */
    private val viewModel by activityViewModels<ViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentAuthEmailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The flag is read here for layout and again on each click, so the visible fields and the
        // path taken agree only while it stays unchanged.
        if (viewModel.isNewUser()) {
            binding.etFirstName.visibility = View.VISIBLE
            binding.etLastName.visibility = View.VISIBLE
            binding.btnSubmit.setText(R.string.submit)
        } else {
            binding.etFirstName.visibility = View.GONE
            binding.etLastName.visibility = View.GONE
            binding.btnSubmit.setText(R.string.login)
        }
        binding.btnSubmit.setOnClickListener {
            UIUtils.hideKeyboard(requireActivity())
            if (viewModel.isNewUser()) {
                createAuthUser()
            } else {
                validateAuthUser()
            }
        }
    }

    private fun createAuthUser() {
        val email = binding.etEmail.text.toString()
        val firstName = binding.etFirstName.text.toString()
        val lastName = binding.etLastName.text.toString()
        val password = binding.etPassword.text.toString()
        // Checks run in order and stop at the first failure, so only one field error shows at a
        // time. Trimming applies only to the check: the untrimmed text is what gets sent, and a
        // password of only spaces passes.
        if (!email.trim().isEmail()) {
            binding.etEmail.error = "A valid e-mail address is required"
            return
        }
        if (firstName.trim().isEmpty()) {
            binding.etFirstName.error = "First name is required"
            return
        }
        if (lastName.trim().isEmpty()) {
            binding.etLastName.error = "Last name is required"
            return
        }
        if (password.isEmpty()) {
            binding.etPassword.error = "A password is required"
            return
        }
        // Dismissed only on Error or Success; any other resource state leaves the dialog showing.
        val dialog = UIUtils.showProgressDialog(requireActivity(),"")
        // The full name joins both fields with one space, so "Ana" and "Lee" become "Ana Lee",
        // with any untrimmed spaces kept.
        viewModel.signup("$firstName $lastName", email, password).observe(viewLifecycleOwner) {
            if (it is Resource.Error) {
                dialog.dismiss()
                // A 204 reply is handled as an error. A User-Active header of "true" in any letter
                // case picks the user-exists text; any other value, or no header, picks the
                // deleted-account text.
                if (it.data?.code() == 204) {
                    val isActive = it.data!!.headers()["User-Active"]
                    val title: Int
                    val message: Int
                    if (isActive?.toBoolean() == true) {
                        title = R.string.auth_page_user_exists
                        message = R.string.auth_page_user_exists_message_for_email
                    } else {
                        title = R.string.auth_page_user_deleted_title
                        message = R.string.auth_page_user_deleted_message
                    }
                    UIUtils.showSimpleAlert(requireActivity(), title, message)
                } else {
                    UIUtils.showSimpleAlert(
                        requireActivity(), "Sign Up Error",
                        "A network error occurred. Please contact us if the problem persists."
                    )
                }
            } else if (it is Resource.Success) {
                dialog.dismiss()
                // flag the previous screen before returning to it
                findNavController().previousBackStackEntry?.savedStateHandle?.set("kExtraShouldSaveTeam", true)
                findNavController().popBackStack()
            }
        }
    }

    private fun validateAuthUser() {
        val email = binding.etEmail.text.toString()
        val password = binding.etPassword.text.toString()
        // Login needs only e-mail and password, using the same first-failure order as sign-up.
        if (!email.trim().isEmail()) {
            binding.etEmail.error = "A valid e-mail address is required"
            return
        }
        if (password.isEmpty()) {
            binding.etPassword.error = "A password is required"
            return
        }
        val dialog = UIUtils.showProgressDialog(requireActivity(),"")
        viewModel.login(email, password).observe(viewLifecycleOwner) {
            if (it is Resource.Error) {
                dialog.dismiss()
                if (it.data?.code() == 204) {
                    val errorMessage = it.data!!.headers()["Error-Message"]
                    // The server's Error-Message header is shown when present; otherwise a fixed
                    // fallback is used.
                    val message = errorMessage ?: "incorrect user name or password"
                    UIUtils.showSimpleAlert(requireActivity(), "Login Error", message)
                } else {
                    UIUtils.showSimpleAlert(
                        requireActivity(), "Login Error",
                        "A network error occurred. Please contact us if the problem persists."
                    )
                }
            } else if (it is Resource.Success) {
                dialog.dismiss()
                startActivity(Intent(requireActivity(), FWDashboardActivity::class.java))
                // Finishing the host activity keeps Back from returning to this screen after
                // login.
                requireActivity().finish()
            }
        }
    }
}
