/*
 * Shows one team's summary and a list of its fans. The team comes from the fragment's arguments,
 * and up to 50 of its users are then loaded from FanWarsService into a FWTeamFansAdapter. The call
 * order is: newInstance stores the team, onCreate reads it back, onViewCreated binds the views,
 * and onActivityCreated fills the header and starts the request. Only one users request is held at
 * a time. onStop cancels it, and onStart re-sends it if that cancel cut off an unfinished load.
 * Tapping a fan asks FWMainActivity to open that user's info page.
 */
package dalvilin.fanwars.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.Locale;

import dalvilin.fanwars.R;
import dalvilin.fanwars.activity.FWMainActivity;
import dalvilin.fanwars.activity.base.FragmentProtocol;
import dalvilin.fanwars.adapters.FWTeamFansAdapter;
import dalvilin.sportsdata.data.FWTeam;
import dalvilin.sportsdata.data.FWUser;
import dalvilin.sportsdata.network.RestClient;
import dalvilin.sportsdata.network.services.FanWarsService;
import dalvilin.sportslib.common.ui.adapters.base.BaseItemClickListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FWTeamDetailsFragment extends Fragment {

    /**
     * Fixed league id passed as the first argument of every getUsersForTeam request.
     */
    private static final int LEAGUE_ID = 2;
    /**
     * Limit passed to getUsersForTeam, so at most this many fans are requested.
     */
    private static final int kUsersCount = 50;

    /**
     * Set in onAttach only when the host implements FragmentProtocol, and cleared in onDetach, so
     * every use checks it for null.
     */
    private FragmentProtocol fragmentProtocol;
    private LinearLayout errorLayout;
    private FrameLayout progressLayout;
    private TextView tvTeamName;
    private TextView tvTotalPoints;
    private TextView tvRank;
    private TextView tvTotalFans;
    private TextView tvUsersHeader;
    private RecyclerView recyclerView;

    private FWTeamFansAdapter adapter;

    private FWTeam team;
    private FanWarsService fanWarsService;
    /**
     * Latest users request, kept so a new request, onStop and onStart can cancel it or check its
     * state.
     */
    private Call<List<FWUser>> requestUsers;

    /**
     * The team is stored as a Parcelable under "EXTRA_TEAM", and onCreate reads it back with the
     * same key.
     */
    public static FWTeamDetailsFragment newInstance(FWTeam team) {

        FWTeamDetailsFragment fragment = new FWTeamDetailsFragment();
        Bundle arguments = new Bundle();
        arguments.putParcelable("EXTRA_TEAM", team);
        fragment.setArguments(arguments);

        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if(context instanceof FragmentProtocol) {
            fragmentProtocol = (FragmentProtocol) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        fragmentProtocol = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments the team stays null, yet displayTeamInfo, onStart and getUsers all
        // read it, so this fragment must be built through newInstance.
        if(getArguments() != null) {
            team = getArguments().getParcelable("EXTRA_TEAM");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_fw_team_details, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        tvTeamName = view.findViewById(R.id.tvTeamName);
        tvTotalPoints = view.findViewById(R.id.tvTotalPoints);
        tvRank = view.findViewById(R.id.tvRank);
        tvTotalFans = view.findViewById(R.id.tvTotalFans);
        tvUsersHeader = view.findViewById(R.id.tvUsersHeader);
        recyclerView = view.findViewById(R.id.recyclerView);

        progressLayout = view.findViewById(R.id.progressLayout);
        errorLayout = view.findViewById(R.id.errorLayout);

        // Reload runs getUsers again, and its showProgress hides the error layout before the new
        // request goes out.
        View reloadButton = view.findViewById(R.id.btnReload);
        reloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getUsers();
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if(getContext() != null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), RecyclerView.VERTICAL));
        }

        adapter = new FWTeamFansAdapter();
        // Clicks only navigate when the host is FWMainActivity; under any other host a tap does
        // nothing.
        adapter.setItemClickListener(new BaseItemClickListener<FWUser>() {
            @Override
            public void onItemClicked(FWUser item) {
                if(getActivity() instanceof FWMainActivity) {
                    ((FWMainActivity)getActivity()).showUserInfoPage(item);
                }
            }
        });
        recyclerView.setAdapter(adapter);

        // The header needs only the argument team, so it is filled before the network request and
        // shows while the list loads.
        displayTeamInfo();
        getUsers();
    }

    @Override
    public void onStart() {
        super.onStart();

        if(fragmentProtocol != null) {
            fragmentProtocol.onFragmentStarted(team.getNickname(), false);
        }

        // A finished request has already hidden the progress overlay, and a canceled one skips
        // dismissProgress in onFailure. So a visible overlay plus a canceled call means onStop
        // stopped a load that never completed, and only then is it sent again.
        if(requestUsers != null && requestUsers.isCanceled()
                && progressLayout != null && progressLayout.getVisibility() == View.VISIBLE) {
            getUsers();
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        // After cancel, the callback's onFailure sees isCanceled and returns without touching the
        // views, which leaves the overlay visible for the check in onStart.
        if(requestUsers != null) {
            requestUsers.cancel();
        }
    }

    private void displayTeamInfo() {
        tvTeamName.setText(team.getTeamName());

        // Positive totals get an explicit plus sign: 12 shows "+12", 0 shows "0", and -5 shows
        // "-5".
        int totalPoints = team.getTotalPoints();
        if(totalPoints > 0) {
            tvTotalPoints.setText(String.format(Locale.getDefault(), "+%d", totalPoints));
        } else {
            tvTotalPoints.setText(String.valueOf(totalPoints));
        }

        // A tied rank gets a "t" suffix, so a tied rank of 3 shows "3t".
        if(team.getSeasonRankTied()) {
            tvRank.setText(String.format(Locale.getDefault(), "%dt", team.getSeasonRank()));
        } else {
            tvRank.setText(String.valueOf(team.getSeasonRank()));
        }

        tvTotalFans.setText(String.format(Locale.getDefault(), "%d fans", team.getTotalFans()));
        tvUsersHeader.setText(String.format("top %s fans", team.getNickname()));
    }

    private void showProgress() {
        errorLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);
    }

    private void dismissProgress() {
        progressLayout.setVisibility(View.GONE);
    }

    private void showErrorMessage() {
        errorLayout.setVisibility(View.VISIBLE);
    }

    private void getUsers() {
        // The service is built lazily on the first load. Later loads cancel the previous call
        // first, so a stale response cannot overwrite a newer one.
        if(fanWarsService == null) {
            fanWarsService = RestClient.getRetrofit(getActivity()).create(FanWarsService.class);
        } else if(requestUsers != null) {
            requestUsers.cancel();
        }

        showProgress();

        requestUsers = fanWarsService.getUsersForTeam(LEAGUE_ID, team.getTeamId(), kUsersCount);
        requestUsers.enqueue(new Callback<List<FWUser>>() {
            @Override
            public void onResponse(Call<List<FWUser>> call, Response<List<FWUser>> response) {
                // The overlay is hidden for any HTTP response, but a non-success code or a null
                // body shows the error layout instead of updating the list.
                dismissProgress();
                if(response.isSuccessful() && response.body() != null) {
                    adapter.updateWith(response.body());
                } else {
                    showErrorMessage();
                }
            }

            @Override
            public void onFailure(Call<List<FWUser>> call, Throwable t) {
                // A canceled call keeps the overlay up and shows no error; onStart relies on this
                // to detect an interrupted load.
                if(!call.isCanceled()) {
                    dismissProgress();
                    showErrorMessage();
                }
            }
        });
    }
}
