/*
 * Shows one user's results for a single week: avatar, name, week label, win-loss record with
 * optional percentage, net point difference, and a list of that week's completed picks fetched
 * from the server. The user and weekly totals arrive as JSON strings in the arguments and are
 * rebuilt in onCreate; both must be present before onActivityCreated calls displayUserInfo and
 * getPicks. getPicks keeps the single in-flight Retrofit call in requestPicks. onStop cancels that
 * call, and onStart reissues it only if it was cancelled while the progress overlay was still
 * showing. A response either installs a new FWPicksListAdapter or reveals the error layout, whose
 * reload button calls getPicks again.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.Locale;

import dalvilin.fanwars.R;
import dalvilin.fanwars.activity.base.FragmentProtocol;
import dalvilin.fanwars.adapters.FWPicksListAdapter;
import dalvilin.sportsdata.data.FWGamePick;
import dalvilin.sportsdata.data.FWUser;
import dalvilin.sportsdata.data.FWWeeklyTotals;
import dalvilin.sportsdata.network.RestClient;
import dalvilin.sportsdata.network.services.FanWarsService;
import dalvilin.sportsdata.utilities.JSONObjectCreator;
import dalvilin.sportslib.utils.UIUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Screen that contains the user's profile pic, name, results for each game, etc
 */
public class FWPicksListFragment extends Fragment {
    // league id that these picks are for
    private static final int LEAGUE_ID = 2;

    // extra for weekly totals
    private static final String EXTRA_WEEKLY_TOTALS = "EXTRA_WEEKLY_TOTALS";

    /**
     * Set only when the hosting context implements FragmentProtocol; otherwise it stays null, so
     * its use in onStart is null-checked.
     */
    private FragmentProtocol fragmentProtocol;

    // user whose picks are displayed
    private FWUser user;

    // user's weekly totals
    private FWWeeklyTotals weeklyTotals;

    // views
    private ImageView ivUserImage;
    private TextView tvUserName;
    private TextView tvWeek;
    private TextView tvUserPicksRecord;
    private TextView tvUserPoints;
    private RecyclerView recyclerView;

    // progress and error views
    private FrameLayout progressLayout;
    private LinearLayout errorLayout;

    // FanWars service and server request
    private FanWarsService fanWarsService;
    /**
     * Most recent picks request, kept so onStop can cancel it, getPicks can replace it, and
     * onStart can tell whether a load was interrupted.
     */
    private Call<List<FWGamePick>> requestPicks;

    /*
     *   CREATING FRAGMENT
     */

    public static FWPicksListFragment newInstance(FWUser user, FWWeeklyTotals weeklyTotals) {
        // User and totals are stored as JSON strings and rebuilt in onCreate; the keys written
        // here must match the keys read there, one a literal and one the constant.
        FWPicksListFragment fragment = new FWPicksListFragment();
        Bundle args = new Bundle();
        args.putString("EXTRA_USER", JSONObjectCreator.createJson(user));
        args.putString(EXTRA_WEEKLY_TOTALS, JSONObjectCreator.createJson(weeklyTotals));
        fragment.setArguments(args);
        return fragment;
    }

    // required empty constructor
    public FWPicksListFragment() {}

    /*
     *   FRAGMENT INTERFACE
     */

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof FragmentProtocol) {
            fragmentProtocol = (FragmentProtocol) context;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, user and weeklyTotals stay null, yet displayUserInfo and getPicks
        // dereference both, so the fragment has to be created through newInstance.
        if (getArguments() != null) {
            user = JSONObjectCreator.createObject(getArguments().getString("EXTRA_USER"), FWUser.class);
            weeklyTotals = JSONObjectCreator.createObject(getArguments().getString(EXTRA_WEEKLY_TOTALS), FWWeeklyTotals.class);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        return inflater.inflate(R.layout.fragment_fw_picks_list, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ivUserImage = view.findViewById(R.id.ivUserImage);
        tvUserName = view.findViewById(R.id.tvUserName);
        tvWeek = view.findViewById(R.id.tvWeek);
        tvUserPicksRecord = view.findViewById(R.id.tvUserPicksRecord);
        tvUserPoints = view.findViewById(R.id.tvUserPoints);
        recyclerView = view.findViewById(R.id.recyclerView);
        progressLayout = view.findViewById(R.id.progressLayout);
        errorLayout = view.findViewById(R.id.errorLayout);

        // Reload button inside the error layout; getPicks cancels any pending request before
        // issuing a new one.
        view.findViewById(R.id.btnReload).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getPicks();
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // create the recyclerView
        if (getActivity() != null) {
            // The views were bound in onViewCreated, which runs before this callback, so
            // recyclerView is already set here.
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

            // add some lines between each item
            recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        }

        // display basic user info
        displayUserInfo();

        // request user's picks for the week
        getPicks();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The title is reported on every start, so it is restored when returning to this fragment.
        // The reload check below relies on cancellation leaving the overlay visible: a request
        // stopped mid-load is reissued, while one that had finished hid the overlay and is not
        // repeated.
        if (fragmentProtocol != null) fragmentProtocol.onFragmentStarted(getString(R.string.picks_list_page_title), false);

        // reload picks if the request was canceled while still loading
        if (requestPicks != null && requestPicks.isCanceled() && progressLayout.getVisibility() == View.VISIBLE) getPicks();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cancelling makes Retrofit deliver onFailure with isCanceled true, which the callback
        // ignores, so the progress overlay stays visible for onStart to detect.
        if (requestPicks != null) requestPicks.cancel();
    }

    /*
     *   SETUP VIEWS
     */

    private void displayUserInfo() {
        // setup user image
        UIUtils.displayImage(ivUserImage, user.getImageUrl(), R.drawable.blank_avatar_none);

        // setup user name
        tvUserName.setText(user.getUserName());

        // setup week
        int displayWeek = weeklyTotals.getDisplayWeek();
        // Negative weeks get a "p" prefix and keep their sign, so -2 shows as "week p-2"; weeks
        // above 17 show the playoffs string, and 0 through 17 show "week N".
        if (displayWeek < 0) {
            tvWeek.setText(String.format(Locale.getDefault(), "week p%d", displayWeek));
        }
        else if (weeklyTotals.getDisplayWeek() > 17) {
            tvWeek.setText(R.string.playoffs);
        }
        else {
            tvWeek.setText(String.format(Locale.getDefault(), "week %d", displayWeek));
        }

        // calculate point difference
        int rightPicks = weeklyTotals.getCorrectGamePicks();
        int wrongPicks = weeklyTotals.getIncorrectGamePicks();
        // Net picks, e.g. 10 correct and 6 incorrect gives 4, shown as "+4" in green; 6 and 10
        // gives "-4" in red; equal counts give "0" in dark gray.
        int pointDifference = rightPicks - wrongPicks;

        // setup record display
        StringBuilder displayRecord = new StringBuilder();
        displayRecord.append(String.format(Locale.getDefault(), "%d-%d", rightPicks, wrongPicks));
        // The percentage is added only when the server supplied it; a fraction of 0.625 becomes "
        // (62.5%)", with %% writing a literal percent sign.
        if (weeklyTotals.GamePicksPct != null) {
            displayRecord.append(String.format(Locale.getDefault(), " (%.1f%%)", (weeklyTotals.GamePicksPct * 100)));
        }
        tvUserPicksRecord.setText(displayRecord.toString());

        // setup point difference
        if (pointDifference > 0) {
            // A colour lookup needs a context; when detached, the colour is skipped but the text
            // is still set.
            if (getActivity() != null) {
                tvUserPoints.setTextColor(ContextCompat.getColor(getActivity(), R.color.green));
            }
            // Positive values get an explicit plus sign; negative ones already carry their minus
            // from String.valueOf.
            tvUserPoints.setText(String.format(Locale.getDefault(), "+%d", pointDifference));
        }
        else if (pointDifference < 0) {
            if (getActivity() != null) {
                tvUserPoints.setTextColor(ContextCompat.getColor(getActivity(), R.color.red));
            }
            tvUserPoints.setText(String.valueOf(pointDifference));
        }
        else {
            if (getActivity() != null) {
                tvUserPoints.setTextColor(ContextCompat.getColor(getActivity(), R.color.darkGray));
            }
            tvUserPoints.setText(String.valueOf(pointDifference));
        }
    }

    /*
     *   SERVERS REQUESTS
     */

    private void showProgress() {
        // Hides the error layout while loading, so a retry never shows both at once.
        progressLayout.setVisibility(View.VISIBLE);
        errorLayout.setVisibility(View.GONE);
    }

    private void dismissProgress() {
        // Hides only the overlay; each caller decides whether the error layout follows.
        progressLayout.setVisibility(View.GONE);
    }

    private void showErrorMessage() {
        errorLayout.setVisibility(View.VISIBLE);
    }

    private void getPicks() {
        // create the service or cancel any previous request
        if (fanWarsService == null) fanWarsService = RestClient.getRetrofit(getActivity()).create(FanWarsService.class);
        else if (requestPicks != null) requestPicks.cancel();

        showProgress();

        // create call and callback
        requestPicks = fanWarsService.getUserCompletedPicks(user.getAuthUserUID(), LEAGUE_ID, weeklyTotals.getWeekID());
        requestPicks.enqueue(new Callback<List<FWGamePick>>() {
            @Override
            public void onResponse(@NonNull Call<List<FWGamePick>> call, @NonNull Response<List<FWGamePick>> response) {
                dismissProgress();
                // An HTTP error status or a missing body both end in the error layout.
                if (response.isSuccessful() && response.body() != null) {
                    // Each success installs a fresh adapter, replacing any earlier list.
                    recyclerView.setAdapter(new FWPicksListAdapter(response.body()));
                }
                else {
                    showErrorMessage();
                }
            }

            @Override
            public void onFailure(@NonNull Call<List<FWGamePick>> call, @NonNull Throwable t) {
                // make sure the call wasn't canceled because the fragment was stopped
                if (!call.isCanceled()) {
                    // Reached only for real failures; cancellations from onStop or from a newer
                    // getPicks leave the overlay untouched.
                    dismissProgress();
                    showErrorMessage();
                }
            }
        });
    }
}
