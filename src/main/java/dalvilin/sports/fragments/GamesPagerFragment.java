/*
 * Hosts a swipeable pager of games pages for the selected league and drives a header of date
 * title, previous/next arrows and conference picker that lives in the host activity's layout.
 * League changes from the activity view model rebuild the pager. Page changes, date picks, week or
 * conference menu picks and the live toggle all go through the fragment's view model. Each then
 * updates the header title and the activity's leaders panel. A main-thread handler reruns the data
 * refresh on the stored update interval whenever the view model's refresh flag turns true.
 */
package dalvilin.sports.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.PopupMenu;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.flurry.android.FlurryAgent;
import com.roomorama.caldroid.CaldroidListener;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import dalvilin.sports.R;
import dalvilin.sports.activities.InsideEdgeReasonsTeamsActivity;
import dalvilin.sports.activities.MainActivity;
import dalvilin.sports.adapter.GamesFragmentStateAdapter;
import dalvilin.sports.databinding.FragmentGamesPagerBinding;
import dalvilin.sports.storage.LocalStorage;
import dalvilin.sports.utilities.SportsUIUtils;
import dalvilin.sports.viewmodels.GamesPagerViewModel;
import dalvilin.sports.viewmodels.MainActivityViewModel;
import dalvilin.sports.views.dialog.GamesCaldroidFragment;
import dalvilin.sports.widgets.ViewPagerSensitivityKt;
import dalvilin.sportsdata.data.Conference;
import dalvilin.sportsdata.utilities.DateUtils;

import org.joda.time.DateTime;

public class GamesPagerFragment extends Fragment {

    /**
     * Set in onAttach and cleared in onDetach; the header views are looked up through it, so it
     * must be non-null from onViewCreated on.
     */
    private AppCompatActivity activity;
    private GamesPagerViewModel viewModel;
    private MainActivityViewModel activityViewModel;

    /**
     * Assigned in onActivityCreated; it supplies the favorites flag, the refresh interval and the
     * saved conference index per league.
     */
    private LocalStorage localStorage;

    /**
     * These header views belong to the activity, not to this fragment's binding, so they outlive
     * onDestroyView.
     */
    private ImageView btnPrevious;
    private ImageView btnNext;
    private TextView tvDate;
    private TextView tvConference;
    private CardView viewGamesLayoutStyle;

    /**
     * Both menus are created in onActivityCreated and refilled by createConferencesPopupMenu and
     * createWeekPopupMenu whenever setup runs for a league that uses them.
     */
    private PopupMenu pmConference;
    private PopupMenu pmWeek;

    /**
     * The runnable refreshes the current page and leaders once; it is scheduled only from the
     * shouldRefresh observer and is cancelled on league change and in onStop.
     */
    private Handler gamesHandler;
    private Runnable gamesRunnable;

    private FragmentGamesPagerBinding binding;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host must be an AppCompatActivity or this cast throws.
        activity = (AppCompatActivity) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        activity = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        binding = FragmentGamesPagerBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Looked up on the activity because the date, arrow and conference controls sit outside
        // this fragment's layout.
        tvDate = activity.findViewById(R.id.txt_date);
        btnPrevious = activity.findViewById(R.id.btn_previous);
        btnNext = activity.findViewById(R.id.btn_next);
        tvConference = activity.findViewById(R.id.tv_conference);
        viewGamesLayoutStyle = activity.findViewById(R.id.viewGamesLayoutStyle);

        ViewPagerSensitivityKt.reduceDragSensitivity(binding.gamesPager);

        // The arrows move one pager item with animation; the page-change callback then updates
        // offset, title and leaders.
        btnPrevious.setOnClickListener(view1 -> binding.gamesPager.setCurrentItem(binding.gamesPager.getCurrentItem() - 1, true));
        btnNext.setOnClickListener(view1 -> binding.gamesPager.setCurrentItem(binding.gamesPager.getCurrentItem() + 1, true));

        tvConference.setOnClickListener(v -> pmConference.show());
        tvDate.setOnClickListener(view1 -> {

            // Football leagues outside favorites pick by week from a menu; every other case opens
            // a calendar dialog.
            if (viewModel.getLeague().isFootballLeague() && !viewModel.isFavoriteGamesSelected()) {
                pmWeek.show();
            }
            else {
                final GamesCaldroidFragment caldroidFragment = new GamesCaldroidFragment();
                caldroidFragment.initCaldroid(viewModel.getCurrentDate(), new CaldroidListener() {
                    @Override
                    public void onSelectDate(Date date, View view) {
                        caldroidFragment.dismiss();
                        viewModel.setShowLiveGames(false);
                        // The start date is set to the picked date minus the current page offset,
                        // e.g. offset 3 and a pick of the 10th gives the 7th.
                        viewModel.setStartDate((new DateTime(date)).plusDays(-viewModel.getPageOffsetValue()));
                        viewModel.refreshDataAtCurrentOffset(true);
                        refreshTitles();
                        refreshLeaders(true);
                    }
                }, v -> {
                    // The dialog's second action switches to live games instead of a date and
                    // leaves the leaders unchanged.
                    caldroidFragment.dismiss();
                    viewModel.setShowLiveGames(true);
                    viewModel.refreshDataAtCurrentOffset(true);
                    refreshTitles();
                }, viewModel.getShowLiveGames(), viewModel.isFavoriteGamesSelected(), true);

                caldroidFragment.show(getChildFragmentManager(), "GamesCaldroidFragment");
            }
        });
        // A long press flips live mode without opening any picker.
        tvDate.setOnLongClickListener(v -> {
            viewModel.setShowLiveGames(!viewModel.getShowLiveGames());
            viewModel.refreshDataAtCurrentOffset(true);
            refreshTitles();
            return true;
        });

        view.findViewById(R.id.btnReasons).setOnClickListener(v -> {

            // The week passed on and logged is derived from the current page offset, not from the
            // pager's item position.
            int weekNum = viewModel.getLeague().getWeekByPos(viewModel.getPageOffsetValue());
            Intent insideEdgeReasonsIntent = InsideEdgeReasonsTeamsActivity.Companion.getNewIntent(requireActivity(), viewModel.getLeague(), viewModel.getCurrentDate(), weekNum, null);
            startActivity(insideEdgeReasonsIntent);
            HashMap<String, String> articleParams = new HashMap<>();
            articleParams.put("leagueID", String.valueOf(viewModel.getLeague().LeagueID));
            articleParams.put("week", String.valueOf(weekNum));
            FlurryAgent.logEvent("Reasons_Teams_Selected", articleParams);
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        localStorage = LocalStorage.from(getContext());

        // Scoped to the activity so league and style changes made elsewhere in the activity reach
        // this fragment.
        activityViewModel = new ViewModelProvider(requireActivity()).get(MainActivityViewModel.class);
        activityViewModel.getLeague().observe(getViewLifecycleOwner(), league -> {
            // The one-shot flag lets the activity ask for the old league's offset to be saved
            // before the league switches; clearing it stops later emissions from saving again.
            if (activityViewModel.getShouldSaveOffset()) {
                viewModel.saveCurrentOffset();
                activityViewModel.setShouldSaveOffset(false);
            }
            viewModel.setFavoriteGamesSelected(localStorage.isFavoriteGamesSelected());
            viewModel.setLeague(league);
            // Any pending timed refresh for the previous league is dropped before the pager is
            // rebuilt.
            gamesHandler.removeCallbacks(gamesRunnable);
            checkForConferencesAndSetup();
        });

        // Game style changes refresh with false, layout style changes with true; both keep the
        // current offset.
        activityViewModel.getGameStyle().observe(getViewLifecycleOwner(), aBoolean -> viewModel.refreshDataAtCurrentOffset(false));
        activityViewModel.getGamesLayoutStyle().observe(getViewLifecycleOwner(), style -> viewModel.refreshDataAtCurrentOffset(true));

        // The league observers above use viewModel and gamesHandler; LiveData only delivers once
        // the view lifecycle is started, which is after this method has assigned both.
        viewModel = new ViewModelProvider(this).get(GamesPagerViewModel.class);

        // Sport IDs other than the two handled below leave the logo as it was.
        viewModel.getShowReasons().observe(getViewLifecycleOwner(), aBoolean -> {
            binding.layoutReasons.setVisibility(aBoolean ? View.VISIBLE : View.GONE);

            // Sport IDs: 1 = baseball, 2 = football
            switch (viewModel.getLeague().SportID) {
                case 1: {

                    if (SportsUIUtils.isMaterialDarkTheme(requireActivity())) {
                        binding.ivLogoReasons.setImageResource(R.drawable.inside_edge_logo_baseball_dark);
                    }
                    else {
                        binding.ivLogoReasons.setImageResource(R.drawable.inside_edge_logo_baseball_light);
                    }

                    break;
                }
                case 2: {

                    if (SportsUIUtils.isMaterialDarkTheme(requireActivity())) {
                        binding.ivLogoReasons.setImageResource(R.drawable.inside_edge_logo_football_dark);
                    }
                    else {
                        binding.ivLogoReasons.setImageResource(R.drawable.inside_edge_logo_football_light);
                    }
                    break;
                }
            }
        });

        viewModel.getShouldRefresh().observe(getViewLifecycleOwner(), aBoolean -> {

            if (aBoolean) {
                // The stored interval is in seconds; e.g. 30 posts the refresh after 30000 ms.
                gamesHandler.postDelayed(gamesRunnable, localStorage.getUpdateInterval() * 1000);
            }
            else {
                gamesHandler.removeCallbacks(gamesRunnable);
            }
        });

        // Setup Handler and Timed Runnable
        gamesHandler = new Handler(Looper.getMainLooper());
        // Runs on the main looper since it touches the pager and activity views.
        gamesRunnable = () -> {
            viewModel.refreshDataAtCurrentOffset(false);
            refreshLeaders(false);
        };

        pmConference = new PopupMenu(requireActivity(), tvConference);
        pmWeek = new PopupMenu(requireActivity(), tvDate);

        // Every page change, whether by swipe, arrow or menu, maps the adapter position back to an
        // offset before titles and leaders read it.
        binding.gamesPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                viewModel.setPageOffset(viewModel.getOffsetFromAdapterPosition(position));
                refreshTitles();
                refreshLeaders(true);
            }
        });
    }

    /**
     * NCAA leagues outside favorites wait for the conference list so the conference menu and label
     * exist before the pager is built; each emission of that list rebuilds both.
     */
    private void checkForConferencesAndSetup() {

        if (viewModel.isFavoriteGamesSelected() || !viewModel.getLeague().isNCAALeague()) {
            setup();
        }
        else {
            viewModel.getConferences().observe(getViewLifecycleOwner(), conferences -> {
                createConferencesPopupMenu(conferences);
                setup();
            });
        }
    }

    private void setup() {

        // The adapter is cleared and a new one made over the same view model, so the pager is
        // rebuilt from scratch for the new league or mode.
        binding.gamesPager.setAdapter(null);
        GamesFragmentStateAdapter adapter = new GamesFragmentStateAdapter(this, viewModel);
        binding.gamesPager.setAdapter(adapter);
        // Jumps without animation to the view model's default offset, converted to an adapter
        // position.
        binding.gamesPager.setCurrentItem(viewModel.getAdapterPositionFromOffset(viewModel.getDefaultOffset()), false);

        // INVISIBLE keeps the conference label's space in the header, while the layout style
        // control is removed with GONE.
        if (viewModel.getLeague().isNCAALeague() && !viewModel.isFavoriteGamesSelected()) {
            tvConference.setVisibility(View.VISIBLE);
            viewGamesLayoutStyle.setVisibility(View.GONE);
        }
        else {
            tvConference.setVisibility(View.INVISIBLE);
            viewGamesLayoutStyle.setVisibility(View.VISIBLE);
        }

        if (viewModel.getLeague().isFootballLeague() && !viewModel.isFavoriteGamesSelected()) {
            createWeekPopupMenu();
        }
    }

    /**
     * Despite the name, the argument is the page offset: 0 hides the previous arrow, and an offset
     * at or past item count minus one hides the next arrow, e.g. 17 of 18 items.
     */
    private void enableDisableArrows(int week) {

        if (week == 0) {
            btnPrevious.setVisibility(View.INVISIBLE);
        }
        else {
            btnPrevious.setVisibility(View.VISIBLE);
        }
        if (week >= viewModel.getItemCount() - 1) {
            btnNext.setVisibility(View.INVISIBLE);
        }
        else {
            btnNext.setVisibility(View.VISIBLE);
        }
    }

    private void refreshTitles() {

        String title;

        // Live mode hides both arrows and blocks swiping, since there is no date or week to step
        // through.
        if (viewModel.getShowLiveGames()) {
            btnPrevious.setVisibility(View.INVISIBLE);
            btnNext.setVisibility(View.INVISIBLE);

            binding.gamesPager.setUserInputEnabled(false);

            title = String.format(Locale.getDefault(), getString(R.string.games_pager_live_games), viewModel.getLeague().isSoccerOrTennis() ? getString(R.string.matches_title_substring) : getString(R.string.games_title_substring));
        }
        else {
            binding.gamesPager.setUserInputEnabled(true);

            int offset = viewModel.getPageOffsetValue();

            // Football outside favorites titles the page by week and hides arrows at either end;
            // other leagues show a date title with both arrows always visible.
            if (viewModel.getLeague().isFootballLeague() && !viewModel.isFavoriteGamesSelected()) {

                title = viewModel.getLeague().weekHeaderText(viewModel.getLeague().getWeekByPos(offset));

                enableDisableArrows(offset);
            }
            else {

                title = DateUtils.getDateStringTitle(getContext(), viewModel.getCurrentDate());

                btnPrevious.setVisibility(View.VISIBLE);
                btnNext.setVisibility(View.VISIBLE);
            }
        }

        tvDate.setText(title);
    }

    /**
     * Clearing first keeps repeated setup calls from stacking duplicate entries.
     */
    private void createWeekPopupMenu() {
        pmWeek.getMenu().clear();
        List<String> weeks = viewModel.getLeague().getWeekTitles(getActivity());

        // All entries share item ID 0, so a click is identified by its order: order 0 is this live
        // entry.
        pmWeek.getMenu().add(0, 0, 0, String.format(Locale.getDefault(),getString(R.string.games_pager_live_games), viewModel.getLeague().isSoccerOrTennis() ? getString(R.string.matches_title_substring) : getString(R.string.games_title_substring)));

        for (int i = 0; i < weeks.size(); i++) {
            // Week i is added at order i + 1 so the live entry stays first.
            pmWeek.getMenu().add(0, 0, i + 1, weeks.get(i));
        }

        // Picking live only refreshes if live mode was off; picking a week leaves live mode and
        // moves the pager, whose callback refreshes titles and leaders.
        pmWeek.setOnMenuItemClickListener(item -> {
            int position = item.getOrder();
            if (position == 0) {
                if (!viewModel.getShowLiveGames()) {
                    viewModel.setShowLiveGames(true);
                    viewModel.refreshDataAtCurrentOffset(true);
                    refreshTitles();
                }
            }
            else {
                viewModel.setShowLiveGames(false);
                binding.gamesPager.setCurrentItem(viewModel.getOffsetFromAdapterPosition(position - 1));
            }
            return true;
        });
    }

    /**
     * Each conference's menu order equals its index in the list, which the click handler uses to
     * look it back up.
     */
    private void createConferencesPopupMenu(List<Conference> conferences) {
        pmConference.getMenu().clear();

        for (int i = 0; i < conferences.size(); i++) {
            pmConference.getMenu().add(0, 0, i, conferences.get(i).ConferenceName);
        }

        // The saved index for this league picks the abbreviation shown and must be within the
        // list's bounds.
        int selectedIndex = localStorage.getDefaultConferenceIndexForLeague(viewModel.getLeague().LeagueID);
        tvConference.setText(conferences.get(selectedIndex).Abbreviation);

        pmConference.setOnMenuItemClickListener(item -> {
            int position = item.getOrder();
            Conference conference = conferences.get(position);
            // The pick is stored per league so the same conference is selected when the league is
            // shown again.
            localStorage.setDefaultConferenceIndexForLeague(viewModel.getLeague().LeagueID, position);
            tvConference.setText(conference.Abbreviation);
            viewModel.refreshDataAtCurrentOffset(true);
            return true;
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        // A null adapter means setup has not run yet for any league, so there is nothing to
        // refresh.
        if (binding.gamesPager.getAdapter() != null) {
            viewModel.refreshDataAtCurrentOffset(false);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Saving the offset and cancelling the timer here stops background refreshes while the
        // fragment is not visible.
        viewModel.saveCurrentOffset();
        gamesHandler.removeCallbacks(gamesRunnable);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binding is tied to the view; the activity-owned header views are kept.
        binding = null;
    }

    private void refreshLeaders(boolean isInitialRequest) {

        // Leaders are only refreshed when the host is MainActivity; otherwise this does nothing.
        if (getActivity() instanceof MainActivity) {

            int weekNum = viewModel.getLeague().getWeekByPos(viewModel.getPageOffsetValue());
            ((MainActivity) getActivity()).resetDayWeekLeaders(viewModel.getCurrentDate(), weekNum, isInitialRequest);
        }
    }
}
