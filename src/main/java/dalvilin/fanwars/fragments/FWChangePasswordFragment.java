/*
 * Lets the signed-in user set a new password by checking two text fields and then sending the new
 * password, with the user id and token from LocalStorage, through FanWarsService. If the host
 * activity implements FragmentProtocol, it is kept from onAttach and told the page title in
 * onStart. The pending call is stored in requestUpdate so that a later submit or onStop can cancel
 * it. A progress dialog covers the request and is dismissed in both callbacks. On success the
 * screen closes through a back press; otherwise an error alert is shown.
 */
package dalvilin.fanwars.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import dalvilin.fanwars.R;
import dalvilin.fanwars.activity.base.FragmentProtocol;
import dalvilin.fanwars.storage.LocalStorage;
import dalvilin.sportsdata.network.RestClient;
import dalvilin.sportsdata.network.services.FanWarsService;
import dalvilin.sportslib.utils.UIUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FWChangePasswordFragment extends Fragment
{
    private EditText etNewPassword;
    private EditText etConfirmPassword;
    /**
     * Keeps the latest dialog from showProgress so dismissProgress can close it; each showProgress
     * overwrites the reference.
     */
    private AlertDialog progressDialog;
    /**
     * The request in flight, kept so it can be cancelled on resubmit or in onStop.
     */
    private Call<Void> requestUpdate;
    /**
     * Built on the first submit and reused by later submits.
     */
    private FanWarsService fanWarsService;
    /**
     * Stays null when the host does not implement the interface, so every use is null-checked.
     */
    private FragmentProtocol fragmentProtocol;

    public FWChangePasswordFragment()
    {
    }

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);

        if(context instanceof FragmentProtocol)
            fragmentProtocol = (FragmentProtocol)context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_fw_change_password, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        etNewPassword = view.findViewById(R.id.etNewPassword);
        etConfirmPassword = view.findViewById(R.id.etConfirmPassword);
        view.findViewById(R.id.btnSubmit).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                updatePassword();
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onStart()
    {
        super.onStart();

        // Called on every start, so the title is set again when this fragment returns to the
        // foreground.
        if(fragmentProtocol != null)
            fragmentProtocol.onFragmentStarted(getString(R.string.change_password_page_title), false);
    }

    @Override
    public void onStop()
    {
        super.onStop();

        // In Retrofit, cancelling makes onFailure run with isCanceled() true, which closes the
        // dialog but suppresses the error alert once the fragment has stopped.
        if(requestUpdate != null)
            requestUpdate.cancel();
    }

    private void showProgress()
    {
        // When the fragment is detached no dialog is shown, and progressDialog keeps any earlier
        // value.
        if(getActivity() != null)
        {
            progressDialog = UIUtils.showProgressDialog(getActivity(), R.string.saving);
            UIUtils.hideKeyboard(getActivity());
        }
    }

    private void dismissProgress()
    {
        if(progressDialog != null)
            progressDialog.dismiss();
    }

    private void updatePassword()
    {
        String newPassword = etNewPassword.getText().toString();
        String confirmPassword = etConfirmPassword.getText().toString();

        // Checked before matching, because two empty fields would otherwise pass the equals test
        // below.
        if(newPassword.length() == 0 || confirmPassword.length() == 0)
        {
            UIUtils.showSimpleAlert(getActivity(), null, getString(R.string.change_password_page_empty_passwords));
            return;
        }
        // An exact, case-sensitive comparison with no trimming, so "abc" against "Abc " is
        // rejected.
        if(!newPassword.equals(confirmPassword))
        {
            UIUtils.showSimpleAlert(getActivity(), null, getString(R.string.change_password_page_passwords_must_match));
            return;
        }

        // create network request
        if(fanWarsService == null)
            fanWarsService = RestClient.getRetrofit(getActivity()).create(FanWarsService.class);
        else if(requestUpdate != null)
            requestUpdate.cancel();

        showProgress();

        // launch request
        LocalStorage storage = LocalStorage.from(getActivity());
        // User id and token are read from storage on every submit; an earlier call was already
        // cancelled above, before this one replaces it.
        requestUpdate = fanWarsService.updateAuthUserPassword(storage.getAuthUserId(), storage.getAuthToken(), newPassword);
        requestUpdate.enqueue(new Callback<Void>()
        {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response)
            {
                // Dismissed before branching, so the dialog closes whatever the outcome.
                dismissProgress();

                // Any 2xx status counts as success; the body is Void, so nothing is read from it.
                if(response.isSuccessful())
                {
                    if(getActivity() != null)
                        getActivity().onBackPressed();
                }
                else
                {
                    // Any non-2xx status gets the same generic update error.
                    UIUtils.showSimpleAlert(getActivity(), R.string.error, R.string.change_password_page_error_update);
                }
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t)
            {
                // Dismissed before the cancel check, so a cancelled call still closes the dialog
                // but shows no alert.
                dismissProgress();
                if(call.isCanceled())
                    return;

                UIUtils.showSimpleAlert(getActivity(), R.string.error, R.string.change_password_page_error_update);
            }
        });
    }
}
