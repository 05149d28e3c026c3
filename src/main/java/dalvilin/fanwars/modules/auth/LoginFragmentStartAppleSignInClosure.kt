/*
 * Callback for a finished Apple sign-in: it closes the loading dialog first, then passes the
 * Firebase AuthResult to LoginFragment for handling.
 */
package dalvilin.fanwars.modules.auth

import androidx.appcompat.app.AlertDialog

import com.google.firebase.auth.AuthResult

internal class LoginFragmentStartAppleSignInClosure(val loadingView: AlertDialog, private val fragment: LoginFragment) : Function1<AuthResult, Unit> {
    override fun invoke(authResult: AuthResult) {
        loadingView.dismiss()
        fragment.handleAppleAuthResult(authResult)
    }
}
