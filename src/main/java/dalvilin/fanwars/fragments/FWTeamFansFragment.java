/*
 * Lists up to 50 fans of one team, fetched from FanWarsService, and passes a given user to the
 * list adapter together with each result. The team arrives as a Parcelable argument and the user
 * as a JSON string, and both are restored in onCreate. onActivityCreated seeds the adapter with
 * just the user, then starts the request. Each successful response replaces the data along with
 * the same user. Tapping a fan opens that user's page through FWMainActivity.
 */
package dalvilin.fanwars.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import dalvilin.fanwars.R;
import dalvilin.fanwars.activity.FWMainActivity;
import dalvilin.fanwars.activity.base.FragmentProtocol;
import dalvilin.fanwars.adapters.FWTeamFansAdapter;
import dalvilin.sportsdata.data.FWTeam;
import dalvilin.sportsdata.data.FWUser;
import dalvilin.sportsdata.network.RestClient;
import dalvilin.sportsdata.network.services.FanWarsService;
import dalvilin.sportsdata.utilities.JSONObjectCreator;
import dalvilin.sportslib.common.ui.adapters.base.BaseItemClickListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FWTeamFansFragment extends Fragment {

    /**
     * Fixed league id passed with every getUsersForTeam request.
     */
    private static final int LEAGUE_ID = 2;
    /**
     * Limit passed to getUsersForTeam, so at most this many fans are requested.
     */
    private static final int kUsersCount = 50;

    /**
     * Non-null only while the host implements FragmentProtocol; onStart checks it before setting
     * the title.
     */
    private FragmentProtocol fragmentProtocol;
    private LinearLayout errorLayout;
    private FrameLayout progressLayout;
    private RecyclerView recyclerView;

    private FWTeamFansAdapter adapter;

    private FanWarsService fanWarsService;
    /**
     * Latest users request, canceled before a reload replaces it.
     */
    private Call<List<FWUser>> requestUsers;

    private FWTeam team;
    /**
     * User rebuilt from the JSON argument and handed to the adapter on every update.
     */
    private FWUser user;

    /**
     * The team goes into the Bundle as a Parcelable, but the user is turned into a JSON string by
     * JSONObjectCreator. onCreate must read both back with the same keys and the FWUser class.
     */
    public static FWTeamFansFragment newInstance(FWTeam team, FWUser user) {
        FWTeamFansFragment fragment = new FWTeamFansFragment();

        Bundle arguments = new Bundle();
        arguments.putParcelable("EXTRA_TEAM", team);
        arguments.putString("EXTRA_USER", JSONObjectCreator.createJson(user));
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
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments both the team and the user stay null, while onStart and getUsers read
        // the team, so creation must go through newInstance.
        if(getArguments() != null) {
            team = getArguments().getParcelable("EXTRA_TEAM");

            String userString = getArguments().getString("EXTRA_USER");
            user = JSONObjectCreator.createObject(userString, FWUser.class);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_fw_team_fans, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        recyclerView = view.findViewById(R.id.recyclerView);
        progressLayout = view.findViewById(R.id.progressLayout);
        errorLayout = view.findViewById(R.id.errorLayout);

        View reloadButton = view.findViewById(R.id.btnReload);
        // Reload calls getUsers, which hides the error layout and shows the overlay again.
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
        // Navigation happens only when the host is FWMainActivity; under other hosts clicks are
        // ignored.
        adapter.setItemClickListener(new BaseItemClickListener<FWUser>() {
            @Override
            public void onItemClicked(FWUser item) {
                if(getActivity() instanceof FWMainActivity) {
                    ((FWMainActivity)getActivity()).showUserInfoPage(item);
                }
            }
        });
        // Before any data arrives the adapter gets a null list plus the user; the first successful
        // response passes the real list with that same user.
        adapter.updateWith(null, user);

        recyclerView.setAdapter(adapter);

        getUsers();
    }

    @Override
    public void onStart() {
        super.onStart();

        if(fragmentProtocol != null) {
            // The title is built from the team nickname, so a team nicknamed "Bears" gives "top
            // Bears fans".
            fragmentProtocol.onFragmentStarted(String.format("top %s fans", team.getNickname()), false);
        }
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
        // The service is created on the first call. On reloads the previous request is canceled so
        // its late response cannot update the list.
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
                // Any HTTP response hides the overlay; a failed code or a null body shows the
                // error layout and leaves the adapter unchanged.
                dismissProgress();
                if(response.isSuccessful() && response.body() != null) {
                    adapter.updateWith(response.body(), user);
                } else {
                    showErrorMessage();
                }
            }

            @Override
            public void onFailure(Call<List<FWUser>> call, Throwable t) {
                // A canceled call leaves the overlay and the error layout as they are, since a
                // newer request now owns them.
                if(!call.isCanceled()) {
                    dismissProgress();
                    showErrorMessage();
                }
            }
        });
    }
}
