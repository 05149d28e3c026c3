/*
 * Shows a user's profile and weekly totals. It starts from a FWUser passed as JSON, re-fetches
 * that user by auth UID, then loads the weekly totals. The two requests run in sequence: only a
 * successful user response calls getWeeklyTotals, and both share one progress overlay and one
 * error layout. The fetched user replaces the argument copy and is reused by the totals request
 * and by the click listener, which opens the picks list for a chosen week. onStop cancels both
 * calls, and onStart restarts the chain when a load was interrupted.
 */
package dalvilin.fanwars.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.Locale;

import dalvilin.fanwars.R;
import dalvilin.fanwars.activity.FWMainActivity;
import dalvilin.fanwars.activity.base.FragmentProtocol;
import dalvilin.fanwars.adapters.FWWeeklyTotalsAdapter;
import dalvilin.sportsdata.data.FWUser;
import dalvilin.sportsdata.data.FWWeeklyTotals;
import dalvilin.sportsdata.network.RestClient;
import dalvilin.sportsdata.network.services.FanWarsService;
import dalvilin.sportsdata.utilities.JSONObjectCreator;
import dalvilin.sportslib.common.ui.adapters.base.BaseItemClickListener;
import dalvilin.sportslib.utils.UIUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FWUserInfoFragment extends Fragment {

    /**
     * Fixed league id passed to both getAuthUser and getWeeklyTotals.
     */
    private static final int LEAGUE_ID = 2;

    /**
     * Held only while the host implements FragmentProtocol; onStart uses it to set the page title.
     */
    private FragmentProtocol fragmentProtocol;
    private LinearLayout errorLayout;
    private FrameLayout progressLayout;
    private ImageView ivUserImage;
    private TextView tvUserName;
    private TextView tvUserLocation;
    private TextView tvUserPicksRecord;
    private TextView tvUserPoints;
    private RecyclerView recyclerView;

    private FWWeeklyTotalsAdapter adapter;

    private FanWarsService fanWarsService;
    /**
     * Request for the user's profile; its state is also the signal onStart checks before
     * reloading.
     */
    private Call<FWUser> requestUser;
    /**
     * Request for the weekly totals, started only from a successful user response.
     */
    private Call<List<FWWeeklyTotals>> requestWeeklyTotals;

    /**
     * Starts as the user decoded from the arguments and is replaced by the server copy once
     * getUserInfo succeeds. That newer copy then drives the display, the totals request and the
     * click navigation.
     */
    private FWUser user;

    /**
     * The user is stored as a JSON string under "EXTRA_USER", and onCreate decodes it back into a
     * FWUser.
     */
    public static FWUserInfoFragment newInstance(FWUser user) {
        FWUserInfoFragment fragment = new FWUserInfoFragment();

        Bundle arguments = new Bundle();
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

        if(getArguments() != null) {
            // Without arguments the user stays null, but getUserInfo reads its auth UID, so
            // creation must go through newInstance.
            user = JSONObjectCreator.createObject(getArguments().getString("EXTRA_USER"), FWUser.class);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_fw_user_info, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ivUserImage = view.findViewById(R.id.ivUserImage);
        tvUserName = view.findViewById(R.id.tvUserName);
        tvUserLocation = view.findViewById(R.id.tvUserLocation);
        tvUserPicksRecord = view.findViewById(R.id.tvUserPicksRecord);
        tvUserPoints = view.findViewById(R.id.tvUserPoints);
        recyclerView = view.findViewById(R.id.recyclerView);

        progressLayout = view.findViewById(R.id.progressLayout);
        errorLayout = view.findViewById(R.id.errorLayout);

        // Reload restarts the whole chain from the user request, so the weekly totals are fetched
        // again as well.
        View reloadButton = view.findViewById(R.id.btnReload);
        reloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getUserInfo();
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if(getActivity() != null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), RecyclerView.VERTICAL));
        }

        adapter = new FWWeeklyTotalsAdapter();
        adapter.setItemClickListener(new BaseItemClickListener<FWWeeklyTotals>() {
            @Override
            public void onItemClicked(FWWeeklyTotals item) {
                // Passes the current user field, which is the fetched copy once the profile has
                // loaded, together with the tapped week.
                if(getActivity() instanceof FWMainActivity) {
                    ((FWMainActivity)getActivity()).showUserPicksListPage(user, item);
                }
            }
        });

        recyclerView.setAdapter(adapter);

        // Only the user request starts here; the weekly totals follow from its callback.
        getUserInfo();
    }

    @Override
    public void onStart() {
        super.onStart();

        if(fragmentProtocol != null) {
            fragmentProtocol.onFragmentStarted(getString(R.string.user_info_page_title), false);
        }

        // The overlay stays visible when onStop cancels a load before dismissProgress runs. In
        // that case the restart goes through getUserInfo, so the profile and then the weekly
        // totals are fetched again.
        if(progressLayout != null && progressLayout.getVisibility() == View.VISIBLE
                && requestUser != null && requestUser.isCanceled()) {
            getUserInfo();
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        // Both calls are canceled, since either may be in flight when the fragment stops.
        if(requestUser != null) {
            requestUser.cancel();
        }

        if(requestWeeklyTotals != null) {
            requestWeeklyTotals.cancel();
        }
    }

    private void showProgress() {
        progressLayout.setVisibility(View.VISIBLE);
        errorLayout.setVisibility(View.GONE);
    }

    private void dismissProgress() {
        progressLayout.setVisibility(View.GONE);
    }

    private void showErrorMessage() {
        errorLayout.setVisibility(View.VISIBLE);
    }

    private void getUserInfo() {
        // The service is built on the first load. On a reload the previous user request is
        // canceled so a late response cannot replace the user field.
        if(fanWarsService == null) {
            fanWarsService = RestClient.getRetrofit(getActivity()).create(FanWarsService.class);
        } else if(requestUser != null) {
            requestUser.cancel();
        }

        showProgress();

        // The user is looked up by the auth UID of the current field: the argument copy on the
        // first load, and the fetched copy on later reloads.
        requestUser = fanWarsService.getAuthUser(user.getAuthUserUID(), LEAGUE_ID);
        requestUser.enqueue(new Callback<FWUser>() {
            @Override
            public void onResponse(Call<FWUser> call, Response<FWUser> response) {
                // Hiding the overlay here is followed by getWeeklyTotals calling showProgress, so
                // the overlay stays up for the second request.
                dismissProgress();
                if(response.isSuccessful() && response.body() != null) {
                    // The response replaces the stored user before displayUserInfo and
                    // getWeeklyTotals read it.
                    user = response.body();
                    displayUserInfo();
                    getWeeklyTotals();
                } else {
                    showErrorMessage();
                }
            }

            @Override
            public void onFailure(Call<FWUser> call, Throwable t) {
                if(!call.isCanceled()) {
                    dismissProgress();
                    showErrorMessage();
                }
            }
        });
    }

    private void getWeeklyTotals() {
        // getWeeklyTotals is only called after getUserInfo has created the service, so here it
        // normally only cancels an earlier totals request.
        if(fanWarsService == null) {
            fanWarsService = RestClient.getRetrofit(getActivity()).create(FanWarsService.class);
        } else if(requestWeeklyTotals != null) {
            requestWeeklyTotals.cancel();
        }

        showProgress();

        requestWeeklyTotals = fanWarsService.getWeeklyTotals(user.getAuthUserUID(), LEAGUE_ID);
        requestWeeklyTotals.enqueue(new Callback<List<FWWeeklyTotals>>() {
            @Override
            public void onResponse(Call<List<FWWeeklyTotals>> call, Response<List<FWWeeklyTotals>> response) {
                // A failed totals response shows the error layout. Reload then starts again from
                // the user request, not just from the totals.
                dismissProgress();
                if(response.isSuccessful() && response.body() != null) {
                    adapter.updateWith(response.body());
                } else {
                    showErrorMessage();
                }
            }

            @Override
            public void onFailure(Call<List<FWWeeklyTotals>> call, Throwable t) {
                // Canceled calls leave the overlay visible, which lets onStart detect an
                // interrupted load.
                if(!call.isCanceled()) {
                    dismissProgress();
                    showErrorMessage();
                }
            }
        });
    }

    private void displayUserInfo() {
        // Loads the avatar from the user's image URL through UIUtils, also passing the
        // blank_avatar_none drawable.
        UIUtils.displayImage(ivUserImage, user.getImageUrl(), R.drawable.blank_avatar_none);

        tvUserName.setText(user.getUserName());
        tvUserLocation.setText(user.Location);

        StringBuilder recordBuilder = new StringBuilder();
        // The record is correct-incorrect, for example 12 correct and 8 incorrect give "12-8".
        recordBuilder.append(String.format(Locale.getDefault(), "%d-%d", user.getCorrectGamePicks(), user.getIncorrectGamePicks()));

        // GamePicksPct holds a fraction scaled by 100 to one decimal place: 0.6 appends "
        // (60.0%)", giving "12-8 (60.0%)". A null value leaves just the win-loss pair.
        if(user.GamePicksPct != null) {
            recordBuilder.append(String.format(Locale.getDefault(), " (%.1f%%)", user.GamePicksPct.doubleValue() * 100.0));
        }

        tvUserPicksRecord.setText(recordBuilder.toString());

        // Colour and sign follow the total: 15 shows "+15" in green, -3 shows "-3" in red, 0 shows
        // "0" in dark gray, and a null total shows "-" in dark gray. The text is set even when no
        // activity is available for looking up the colour.
        if(user.TotalPoints != null) {
            int totalPoints = user.TotalPoints;
            if(totalPoints > 0) {
                if(getActivity() != null) {
                    tvUserPoints.setTextColor(ContextCompat.getColor(getActivity(), R.color.green));
                }
                tvUserPoints.setText(String.format(Locale.getDefault(), "+%d", totalPoints));
            } else if(totalPoints < 0) {
                if(getActivity() != null) {
                    tvUserPoints.setTextColor(ContextCompat.getColor(getActivity(), R.color.red));
                }
                tvUserPoints.setText(String.valueOf(totalPoints));
            } else {
                if(getActivity() != null) {
                    tvUserPoints.setTextColor(ContextCompat.getColor(getActivity(), R.color.darkGray));
                }
                tvUserPoints.setText(String.valueOf(totalPoints));
            }
        } else {
            if(getActivity() != null) {
                tvUserPoints.setTextColor(ContextCompat.getColor(getActivity(), R.color.darkGray));
            }
            tvUserPoints.setText("-");
        }
    }
}
