/*
 * Reacts to the login validation result: Error and Success both close the loading dialog, an Error
 * shows an alert and a Success opens the dashboard, while any other state such as Loading is
 * ignored.
 */
package dalvilin.fanwars.modules.auth

import androidx.appcompat.app.AlertDialog

import dalvilin.sportsdata.network.Resource
import dalvilin.sportslib.utils.UIUtils

import retrofit2.Response

internal class LoginFragmentValidateUserClosure(val loadingView: AlertDialog, private val fragment: LoginFragment) : Function1<Resource<Response<String>>, Unit> {
    override fun invoke(result: Resource<Response<String>>) {
        if (result is Resource.Error) {
            loadingView.dismiss()
            // Only an Error that carries a response with HTTP 204 means no account exists; an
            // Error without response data, or with another code, gets the generic message.
            if (result.data != null && result.data!!.code() == 204) {
                UIUtils.showSimpleAlert(fragment.requireActivity(), "No Account", "No Fan Wars login was found. Please go back and then select Sign Up to create one.")
            }
            else {
                UIUtils.showSimpleAlert(fragment.requireActivity(), "Error", "An error occurred attempting to login. Please contact us if the problem persists")
            }
        }
        else if (result is Resource.Success) {
            loadingView.dismiss()
            fragment.launchDashboard()
        }
    }
}
