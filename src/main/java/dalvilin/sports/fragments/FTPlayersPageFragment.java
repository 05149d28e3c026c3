/*
 * newInstance stores a day offset in the fragment arguments. onViewCreated reads it, takes the
 * team and start date from a view model shared through the activity, builds the page URL from them
 * and loads it into a WebView. A WebViewClient hides the progress layout and ends the swipe
 * refresh once a page finishes, and pull-to-refresh simply reloads. The WebView is destroyed along
 * with the fragment's view.
 */
package dalvilin.sports.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.Locale;

import dalvilin.sports.R;
import dalvilin.sports.utilities.SportsUIUtils;
import dalvilin.sports.viewmodels.FTPlayersViewModel;
import dalvilin.sportsdata.data.Team;

/** One day (week in football) of a custom team's players, a web page like the player game log's (PlayerStatsScheduleActivity). */
public class FTPlayersPageFragment extends Fragment {
    private static final String EXTRA_OFFSET = "EXTRA_OFFSET";
    /**
     * Filled in order with the base URL string, the team ID, the offset and the start date plus
     * offset days; the theme suffix is appended after formatting.
     */
    private static final String kCustomTeamUrlPattern = "%s/CustomTeamPlayers.aspx?customTeamID=%d&offset=%d&date=%s&platform=Android";

    private WebView webView;

    public static FTPlayersPageFragment newInstance(int offset) {
        FTPlayersPageFragment fragment = new FTPlayersPageFragment();
        Bundle args = new Bundle();
        args.putInt(EXTRA_OFFSET, offset);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_ftplayers_page, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The offset must come from newInstance; requireArguments throws if the fragment has no
        // arguments.
        int offset = requireArguments().getInt(EXTRA_OFFSET);
        // Scoped to the activity, so every page reads the same team and start date.
        FTPlayersViewModel viewModel = new ViewModelProvider(requireActivity()).get(FTPlayersViewModel.class);
        Team team = viewModel.getTeam();

        View progressLayout = view.findViewById(R.id.progressLayout);
        SwipeRefreshLayout swipeLayout = view.findViewById(R.id.swipe_container);
        webView = view.findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        // Runs after the first load and after each reload, so this one callback ends both the
        // initial progress display and the refresh spinner.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView v, String url) {
                progressLayout.setVisibility(View.GONE);
                swipeLayout.setRefreshing(false);
            }
        });
        swipeLayout.setOnRefreshListener(() -> webView.reload());

        // Locale.US keeps the numbers in ASCII digits whatever the device locale. A null team
        // gives customTeamID=0, and offset 3 puts the start date plus three days, formatted
        // MM/dd/yyyy, in the date parameter.
        String url = String.format(Locale.US, kCustomTeamUrlPattern, getString(R.string.webBaseURL),
                team != null ? team.TeamID : 0, offset, viewModel.getStartDate().plusDays(offset).toString("MM/dd/yyyy"))
                + SportsUIUtils.buildStringForTheme(requireContext());
        webView.loadUrl(url);
    }

    @Override
    public void onDestroyView() {
        if (webView != null) webView.destroy();
        super.onDestroyView();
    }
}
