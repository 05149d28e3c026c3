/*
 * Runs sign-in and sign-up with Google, Apple or email for the host activity, choosing between
 * them with the shared view model's isNewUser flag. A Google or Apple result carries the provider
 * ID into createAuthUser for new users or validateUser for returning ones. Login success opens the
 * dashboard directly; signup success first calls setUserTeam, which opens the dashboard once the
 * team is saved. Every network call shows a progress dialog and observes the returned LiveData on
 * the view lifecycle, dismissing the dialog only on Success or Error.
 */
package dalvilin.fanwars.modules.auth

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.OAuthProvider
import dalvilin.fanwars.R
import dalvilin.fanwars.databinding.FragmentAuthLoginBinding
import dalvilin.fanwars.modules.dashboard.FWDashboardActivity
import dalvilin.sportsdata.network.Resource
import dalvilin.sportslib.utils.UIUtils

class LoginFragment : Fragment() {

    /**
     * kExtraTeamId is read from the fragment arguments in setUserTeam; kExtraShouldSaveTeam is a
     * saved-state key watched on this fragment's back stack entry.
     */
    companion object {
        const val kExtraTeamId: String = "kExtraTeamId"
        const val kExtraShouldSaveTeam: String = "kExtraShouldSaveTeam"
    }

    private var _binding: FragmentAuthLoginBinding? = null
    /**
     * Throws a NullPointerException if read while _binding is still null, so it is only valid once
     * onCreateView has run.
     */
    private val binding get() = _binding!!

    /**
     * Scoped to the host activity, so this fragment and other fragments of the same activity share
     * one instance and its isNewUser state.
     */
    private val viewModel: ViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentAuthLoginBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestEmail()
            .requestProfile()
            .build()

        val gsc = GoogleSignIn.getClient(requireActivity(), gso)

        // Any result other than RESULT_OK, such as a cancelled picker, is ignored without a
        // message.
        val signInLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val task = GoogleSignIn.getSignedInAccountFromIntent(result.data)
                try {
                    // getResult throws ApiException when Google sign-in failed, which the catch
                    // below turns into an alert.
                    val account = task.getResult(ApiException::class.java)

                    val isNewUser = viewModel.isNewUser()
                    if (isNewUser) {
                        // The Google account ID becomes googleId, and the Apple ID stays null so
                        // the email is filed as the Google address in createAuthUser.
                        createAuthUser(account.id, null, account.email, "${account.givenName} ${account.familyName}", account.photoUrl?.toString())
                    } else {
                        validateUser(account.id, null)
                    }
                } catch (e: ApiException) {
                    UIUtils.showSimpleAlert(requireActivity(), "Error", "Error attempting to login using Google. Please contact us if the problem persists")
                }
            }
        }

        // Labels use the same isNewUser check that later routes results, so the wording matches
        // what a tap will do.
        if (viewModel.isNewUser()) {
            binding.btnLoginWithGoogle.setText(R.string.sign_up_with_google)
            binding.btnLoginWithApple.setText(R.string.sign_up_with_apple)
            binding.btnLoginWithEmail.setText(R.string.sign_up_with_email)
        } else {
            binding.btnLoginWithGoogle.setText(R.string.sign_in_with_google)
            binding.btnLoginWithApple.setText(R.string.sign_in_with_apple)
            binding.btnLoginWithEmail.setText(R.string.sign_in_with_email)
        }

        binding.btnLoginWithGoogle.setOnClickListener {
            signInLauncher.launch(gsc.signInIntent)
        }

        binding.btnLoginWithApple.setOnClickListener {
            startAppleSignIn()
        }

        binding.btnLoginWithEmail.setOnClickListener {
            findNavController().navigate(R.id.showEmailFragment)
        }

        // Whenever true is stored under kExtraShouldSaveTeam in this entry's saved state, the team
        // is saved as after a signup; false does nothing.
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<Boolean>(kExtraShouldSaveTeam)?.observe(viewLifecycleOwner) { shouldSave ->
            if (shouldSave) {
                setUserTeam()
            }
        }
    }

    /**
     * Logs in by provider ID alone, passing null for the first two arguments; the ID that was not
     * used is also null.
     */
    private fun validateUser(googleId: String?, appleId: String?) {
        val dialog = UIUtils.showProgressDialog(requireActivity(), "")
        val liveData = viewModel.login(
            null,
            null,
            googleId,
            appleId
        )

        // States other than Success and Error leave the progress dialog showing.
        liveData.observe(viewLifecycleOwner) { loginResult ->
            if (loginResult is Resource.Success) {
                dialog.dismiss()
                launchDashboard()
            } else if (loginResult is Resource.Error) {
                dialog.dismiss()
                UIUtils.showSimpleAlert(requireActivity(), "Error", "An error occurred attempting to login. Please contact us if the problem persists")
            }
        }
    }

    /**
     * The single emailAddress goes to whichever provider's field has a non-null ID; for example,
     * googleId "g1" with appleId null gives googleEmailAddress = emailAddress and
     * appleEmailAddress = null.
     */
    private fun createAuthUser(googleId: String?, appleId: String?, emailAddress: String?, userName: String?, imageURL: String?) {
        val dialog = UIUtils.showProgressDialog(requireActivity(), "")
        val liveData = viewModel.signup(
            userName,
            null,
            null,
            imageURL,
            googleId = googleId,
            googleEmailAddress = if (googleId != null) emailAddress else null,
            appleId = appleId,
            appleEmailAddress = if (appleId != null) emailAddress else null,
        )

        liveData.observe(viewLifecycleOwner) { signupResult ->
            if (signupResult is Resource.Error) {
                dialog.dismiss()

                // A 204 carried in an Error means the ID is already registered, and the
                // User-Active header tells an active account from a deleted one.
                if (signupResult.data?.code() == 204) {
                    val userActiveHeader = signupResult.data?.headers()?.get("User-Active")
                    // toBoolean matches "true" in any letter case; a missing header gives null,
                    // which fails this check and falls to the deleted-account message.
                    if (userActiveHeader?.toBoolean() == true) {
                        MaterialAlertDialogBuilder(requireActivity())
                            .setTitle(R.string.auth_page_user_exists)
                            .setMessage("A user with this account already exists. Would you like to login as this user?")
                            .setNegativeButton("No", null)
                            .setPositiveButton("Yes") { _, _ ->
                                validateUser(googleId, appleId)
                            }
                            .show()
                    } else {
                        UIUtils.showSimpleAlert(
                            requireActivity(), "Sign-up Error",
                            "An account with this ID has been deleted. Contact us if you are interested in creating a new account with this ID."
                        )
                    }
                } else {
                    UIUtils.showSimpleAlert(requireActivity(), "Error", "An error occurred attempting to create an account. Please contact us if the problem persists")
                }
            }
            else if (signupResult is Resource.Success) {
                dialog.dismiss()
                // A new account still needs its team, so the dashboard opens only after
                // setUserTeam succeeds.
                setUserTeam()
            }
        }
    }

    /**
     * Signs in with Apple through Firebase's apple.com OAuth provider, asking for the email and
     * name scopes.
     */
    private fun startAppleSignIn() {
        val builder = OAuthProvider.newBuilder("apple.com")
        builder.scopes = listOf("email", "name")

        val dialog = UIUtils.showProgressDialog(requireActivity(), "")
        // The cast fails with ClassCastException unless the host activity is FWIntroActivity.
        val firebaseAuth = (requireActivity() as FWIntroActivity).firebaseAuth
        val pendingResultTask = firebaseAuth.pendingAuthResult
        // A pending result means a provider sign-in is already under way, so it is resumed instead
        // of starting a second one.
        if (pendingResultTask != null) {
            pendingResultTask
                .addOnSuccessListener { authResult ->
                    dialog.dismiss()
                    handleAppleAuthResult(authResult)
                }
                .addOnFailureListener {
                    dialog.dismiss()
                    showAppleAuthError()
                }
        } else {
            firebaseAuth
                .startActivityForSignInWithProvider(requireActivity(), builder.build())
                .addOnSuccessListener { authResult ->
                    dialog.dismiss()
                    handleAppleAuthResult(authResult)
                }
                .addOnFailureListener {
                    dialog.dismiss()
                    showAppleAuthError()
                }
        }
    }

    fun handleAppleAuthResult(authResult: AuthResult) {
        val user = authResult.user
        // The "sub" claim of the Apple profile identifies the user
        val appleId = (authResult.additionalUserInfo?.profile?.get("sub") as? String)

        if (viewModel.isNewUser()) {
            // The Firebase user's display name is used, falling back to "Apple User" when it is
            // null.
            createAuthUser(null, appleId, user?.email, user?.displayName ?: "Apple User", null)
        } else {
            validateUser(null, appleId)
        }
    }

    private fun showAppleAuthError() {
        UIUtils.showSimpleAlert(requireActivity(), "Error", "Error attempting to login using Apple ID. Please contact us if the problem persists")
    }

    private fun setUserTeam() {
        val dialog = UIUtils.showProgressDialog(requireActivity(), "")
        // With no arguments, or no kExtraTeamId in them, the team ID sent is 0.
        val liveData = viewModel.setUserTeam(arguments?.getInt(kExtraTeamId) ?: 0)
        liveData.observe(viewLifecycleOwner) { result ->
            if (result is Resource.Success) {
                dialog.dismiss()
                launchDashboard()
            } else if (result is Resource.Error) {
                dialog.dismiss()
                // The indefinite snackbar stays until acted on, and "Try again" runs setUserTeam
                // again with a new dialog and a new observer.
                Snackbar.make(binding.root, "Failed to set user team", Snackbar.LENGTH_INDEFINITE)
                    .setAction("Try again") { setUserTeam() }
                    .show()
            }
        }
    }

    fun launchDashboard() {
        startActivity(Intent(requireActivity(), FWDashboardActivity::class.java))
        // Finishing the host activity removes the auth screens, so Back from the dashboard does
        // not return here.
        requireActivity().finish()
    }

}
