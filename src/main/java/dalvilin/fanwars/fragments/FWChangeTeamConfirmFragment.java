/*
 * Asks the user to confirm a team change, showing two teams passed in as arguments. Yes sends a
 * request that sets the second team as the user's team in league 2, using the stored user id and
 * token. No goes back without any request. On a successful response with a body, the returned
 * FWTeam goes to FWSelectTeamActivity.finishWithUpdatedTeam when that is the host. The pending
 * call is cancelled on resubmit and in onDestroy.
 */
package dalvilin.fanwars.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import dalvilin.fanwars.R;
import dalvilin.fanwars.activity.FWSelectTeamActivity;
import dalvilin.fanwars.storage.LocalStorage;
import dalvilin.sportsdata.data.FWTeam;
import dalvilin.sportsdata.network.RestClient;
import dalvilin.sportsdata.network.services.FanWarsService;
import dalvilin.sportsdata.utilities.Functions;
import dalvilin.sportslib.utils.UIUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FWChangeTeamConfirmFragment extends Fragment
{
    /**
     * Fixed league id sent with every team change from this screen.
     */
    private static final int LEAGUE_ID = 2;
    /**
     * Argument keys written by newInstance and read back in onCreate.
     */
    public static final String EXTRA_TEAM_1 = "EXTRA_TEAM_1";
    public static final String EXTRA_TEAM_2 = "EXTRA_TEAM_2";

    /**
     * team1 is only displayed; team2's id is the one sent to the server.
     */
    private FWTeam team1;
    private FWTeam team2;
    private ImageView ivTeam1Logo;
    private TextView tvTeam1Name;
    private ImageView ivTeam2Logo;
    private TextView tvTeam2Name;
    private Call<FWTeam> requestUpdate;
    private FanWarsService fanWarsService;
    private AlertDialog progressDialog;

    /**
     * Passing the teams as fragment arguments lets the framework restore them when it recreates
     * the fragment.
     */
    public static FWChangeTeamConfirmFragment newInstance(FWTeam team1, FWTeam team2)
    {
        FWChangeTeamConfirmFragment fragment = new FWChangeTeamConfirmFragment();
        Bundle args = new Bundle();
        args.putParcelable(EXTRA_TEAM_1, team1);
        args.putParcelable(EXTRA_TEAM_2, team2);
        fragment.setArguments(args);
        return fragment;
    }

    public FWChangeTeamConfirmFragment()
    {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        if(getArguments() != null)
        {
            // FWTeam must be Parcelable, since it is stored with putParcelable.
            team1 = getArguments().getParcelable(EXTRA_TEAM_1);
            team2 = getArguments().getParcelable(EXTRA_TEAM_2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.fragment_fw_change_team_confirm, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        ivTeam1Logo = view.findViewById(R.id.ivTeam1Logo);
        tvTeam1Name = view.findViewById(R.id.tvTeam1Name);
        ivTeam2Logo = view.findViewById(R.id.ivTeam2Logo);
        tvTeam2Name = view.findViewById(R.id.tvTeam2Name);

        view.findViewById(R.id.btnNo).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Leaves the screen with no network call; nothing needs cancelling here.
                if(getActivity() != null)
                    getActivity().onBackPressed();
            }
        });
        view.findViewById(R.id.btnYes).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                updateTeam();
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);

        // Runs after the view fields are bound; both teams are used without null checks, so the
        // fragment expects both arguments to be set.
        UIUtils.displayImage(ivTeam1Logo, Functions.getTeamDarkLogoURL(getContext(), team1.getTeamId()));
        tvTeam1Name.setText(team1.getTeamName());
        UIUtils.displayImage(ivTeam2Logo, Functions.getTeamDarkLogoURL(getContext(), team2.getTeamId()));
        tvTeam2Name.setText(team2.getTeamName());
    }

    private void showProgress()
    {
        if(getActivity() != null)
        {
            // Skipped when detached; progressDialog then keeps its previous value.
            progressDialog = UIUtils.showProgressDialog(getActivity(), R.string.saving);
            UIUtils.hideKeyboard(getActivity());
        }
    }

    private void dismissProgress()
    {
        if(progressDialog != null)
            progressDialog.dismiss();
    }

    @Override
    public void onDestroy()
    {
        // Cancelling sends the call to onFailure, which returns early without dismissing, so the
        // dialog is dismissed explicitly right after.
        if(requestUpdate != null)
            requestUpdate.cancel();
        dismissProgress();
        super.onDestroy();
    }

    private void updateTeam()
    {
        // create network request
        if(fanWarsService == null)
            fanWarsService = RestClient.getRetrofit(getActivity()).create(FanWarsService.class);
        else if(requestUpdate != null)
            requestUpdate.cancel();

        showProgress();

        // launch request
        LocalStorage storage = LocalStorage.from(getActivity());
        // Only team2's id is sent, together with the stored user id, token and LEAGUE_ID.
        requestUpdate = fanWarsService.setTeamForUser(storage.getAuthUserId(), storage.getAuthToken(), LEAGUE_ID, team2.getTeamId());
        requestUpdate.enqueue(new Callback<FWTeam>()
        {
            @Override
            public void onResponse(Call<FWTeam> call, Response<FWTeam> response)
            {
                dismissProgress();

                // A non-null body is required because it is the updated team handed to the host.
                if(response.isSuccessful() && response.body() != null)
                {
                    // With any other host activity, success only closes the dialog.
                    if(getActivity() instanceof FWSelectTeamActivity)
                        ((FWSelectTeamActivity)getActivity()).finishWithUpdatedTeam(response.body());
                }
                else
                {
                    // Shown both for non-2xx statuses and for a 2xx status with an empty body.
                    UIUtils.showSimpleAlert(getActivity(), null, getString(R.string.select_team_page_error_saving_team));
                }
            }

            @Override
            public void onFailure(Call<FWTeam> call, Throwable t)
            {
                // Returns before dismissing, so a cancelled request shows no alert; in the
                // onDestroy path the dialog is closed there.
                if(call.isCanceled())
                    return;

                dismissProgress();
                UIUtils.showSimpleAlert(getActivity(), null, getString(R.string.select_team_page_error_saving_team));
            }
        });
    }
}
