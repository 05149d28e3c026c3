/*
 * Lists a tout's pick history and pages further back as the user scrolls. In the all-sports app a
 * dropdown fragment also lets the user filter by league. The tout ID and name come from the
 * launching intent. A league choice arrives as an EventBus event, which empties the list and
 * fetches again from the first page. Every fetch goes through getPicksHistory, which cancels any
 * earlier request and sends the league ID and an optional cut-off date. It then appends the
 * results to allPicks. The loading flag is shared by the scroll listener, onResume and the network
 * callbacks, so another page is requested only after the current one settles; no request goes out
 * once 200 rows are held.
 */
package dalvilin.sportslib.picks.activities;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import dalvilin.sportsdata.model.League;
import dalvilin.sportsdata.model.PickHistory;
import dalvilin.sportsdata.network.RestClient;
import dalvilin.sportsdata.network.services.PicksService;
import dalvilin.sportslib.R;
import dalvilin.sportslib.SportsLibraryApplication;
import dalvilin.sportslib.common.events.EventsUI;
import dalvilin.sportslib.common.ui.fragments.LeagueDropdownFragment;
import dalvilin.sportslib.common.ui.views.DividerItemDecoration;
import dalvilin.sportslib.picks.adapters.PicksHistoryAdapter;
import dalvilin.sportslib.utils.ApplicationUtils;
import dalvilin.sportslib.utils.UIUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PicksHistoryActivity extends AppCompatActivity implements PicksHistoryAdapter.OnPickHistoryClickedListener
{
	private ImageView ivDropdownArrow;
	private TextView tvLeagueName, tvNoPickHistory;
	private View progressBar;
	private FrameLayout frameLayout;
	private Toolbar toolbar;
	private AppBarLayout appBarLayout;

	private LinearLayoutManager linearLayoutManager;
	private RecyclerView recyclerView;
	private PicksHistoryAdapter adapter;
	private ArrayList<PickHistory> allPicks;
	/**
	 * -1 when the launching intent has no "toutID" extra.
	 */
	private int toutID;

	private Call<List<PickHistory>> requestPicks;
	private PicksService picksService;
	/**
	 * The cut-off used for the latest page request; onResume reuses it to retry a load that onStop
	 * cancelled.
	 */
	private Date beforeDate;
	/**
	 * null means no league filter; outside the all-sports app it is fixed to the application's
	 * league in onCreate.
	 */
	private Integer selectedLeagueId = null;

	//For ListView Paginating
	private boolean loading = true;
	/**
	 * previousTotal is the item count recorded when the last page showed up in the list;
	 * visibleThreshold is how close to the end the user may scroll before the next page is
	 * requested.
	 */
	private int visibleThreshold = 5, firstVisibleItem, visibleItemCount, totalItemCount, previousTotal = 0;
	private LeagueDropdownFragment leagueDropdownFragment;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_pick_history);
		toutID = getIntent().getIntExtra("toutID", -1);
		appBarLayout = findViewById(R.id.appbar);
		toolbar = findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		if (getSupportActionBar() != null)
			getSupportActionBar().setTitle(getIntent().getStringExtra("toutName"));
		tvLeagueName = findViewById(R.id.tvLeagueName);
		ivDropdownArrow = findViewById(R.id.ivDropdownArrow);
		progressBar = findViewById(R.id.progress_circular);
		frameLayout = findViewById(R.id.frameLayout);
		tvNoPickHistory = findViewById(R.id.tvNoPickHistory);
		recyclerView = findViewById(android.R.id.list);
		recyclerView.addItemDecoration(new DividerItemDecoration(this));
		linearLayoutManager = new LinearLayoutManager(this);
		recyclerView.setLayoutManager(linearLayoutManager);
		RelativeLayout rlLeagueToolbar = findViewById(R.id.rlLeagueToolbar);

		// Only the all-sports app shows the league selector.
		if (ApplicationUtils.isAllSportsApp())
		{
			rlLeagueToolbar.setVisibility(View.VISIBLE);
			rlLeagueToolbar.setOnClickListener(view -> toggleDropdownMenu());
		}
		else
		{
			rlLeagueToolbar.setVisibility(View.GONE);
			selectedLeagueId = SportsLibraryApplication.getLeague().LeagueID;
		}

		recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener()
		{
			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy)
			{
				super.onScrolled(recyclerView, dx, dy);

				visibleItemCount = recyclerView.getChildCount();
				totalItemCount = linearLayoutManager.getItemCount();
				firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();

				if (loading)
				{
					// A higher item count than last recorded means a page was added; loading is
					// cleared and the new count becomes the baseline.
					if (totalItemCount > previousTotal)
					{
						//finished loading
						showProgress(false);
						loading = false;
						previousTotal = totalItemCount;
					}
				}
				// E.g. 40 items, 10 visible, first visible at 25: 30 <= 30, so the next page is
				// requested.
				if (!loading && (totalItemCount - visibleItemCount) <= (firstVisibleItem + visibleThreshold))
				{
					// The date of the last loaded row is the cut-off for the next page.
					beforeDate = adapter.getDateBy(totalItemCount - 1);
					getPicksHistory(beforeDate);
				}
			}
		});
		allPicks = new ArrayList<>();
		adapter = new PicksHistoryAdapter(this, allPicks);
		adapter.setOnPickHistoryClickedListener(this);
		recyclerView.setAdapter(adapter);
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		// An empty list means nothing has loaded yet. Otherwise, loading still true means onStop
		// cancelled a request, and it is retried with the same cut-off.
		if (allPicks.isEmpty())
		{
			showProgress(true);
			getPicksHistory(null);
		}
		else if (loading)
			getPicksHistory(beforeDate);
	}

	@Override
	protected void onStart()
	{
		super.onStart();
		// Guarded because EventBus throws if the same subscriber registers twice.
		if (!EventBus.getDefault().isRegistered(this))
			EventBus.getDefault().register(this);
	}

	@Override
	protected void onStop()
	{
		super.onStop();
		if (EventBus.getDefault().isRegistered(this))
			EventBus.getDefault().unregister(this);

		// A cancelled call skips the cleanup in onFailure, which leaves loading true for onResume
		// to retry.
		if (requestPicks != null)
			requestPicks.cancel();
	}

	private void toggleDropdownMenu()
	{
		if (!ApplicationUtils.isAllSportsApp())
			return;

		// An open dropdown is popped off the back stack, and the toolbar, dimming and arrow are
		// restored. Otherwise a new dropdown is added to the back stack, and the toolbar is
		// frozen, the list dimmed and the arrow flipped.
		if (UIUtils.isFragmentValid(leagueDropdownFragment))
		{
			getSupportFragmentManager().popBackStack();
			turnOnToolbarScrolling();
			frameLayout.setForeground(null);
			ivDropdownArrow.setImageResource(R.drawable.ic_down_arrow);
		}
		else
		{
			leagueDropdownFragment = new LeagueDropdownFragment();
			FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
			ft.setCustomAnimations(R.anim.slide_out_y, R.anim.slide_in_y, R.anim.slide_out_y, R.anim.slide_in_y);
			ft.add(R.id.fragment_container, leagueDropdownFragment, "LeagueDropdownFragment");
			ft.addToBackStack("LeagueDropdownFragment");
			ft.commit();
			turnOffToolbarScrolling();
			frameLayout.setForeground(ContextCompat.getDrawable(this, R.drawable.dr_foreground_dim));
			ivDropdownArrow.setImageResource(R.drawable.ic_up_arrow);
		}
	}

	private void turnOffToolbarScrolling()
	{
		//Turn off scrolling of toolbar
		AppBarLayout.LayoutParams toolbarLayoutParams = (AppBarLayout.LayoutParams) toolbar.getLayoutParams();
		// Zero flags pin the toolbar, and dropping the behavior stops the app bar reacting to
		// scrolls while the dropdown is open.
		toolbarLayoutParams.setScrollFlags(0);
		toolbar.setLayoutParams(toolbarLayoutParams);
		//Turn off any behavior for the parallax.
		CoordinatorLayout.LayoutParams appBarLayoutParams = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
		appBarLayoutParams.setBehavior(null);
		appBarLayout.setLayoutParams(appBarLayoutParams);
	}

	private void turnOnToolbarScrolling()
	{
		//Turn ON scrolling of toolbar
		AppBarLayout.LayoutParams toolbarLayoutParams = (AppBarLayout.LayoutParams) toolbar.getLayoutParams();
		toolbarLayoutParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS);
		toolbar.setLayoutParams(toolbarLayoutParams);
		//Set behavior for the parallax
		CoordinatorLayout.LayoutParams appBarLayoutParams = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
		appBarLayoutParams.setBehavior(new AppBarLayout.Behavior());
		appBarLayout.setLayoutParams(appBarLayoutParams);
	}

	private void showProgress(boolean show)
	{
		progressBar.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
	}

	@Override
	public boolean onSupportNavigateUp()
	{
		finish();
		return true;
	}

	@Override
	public void onBackPressed()
	{
		// Only the dropdown is added to the back stack here, so one entry means Back should close
		// it instead of leaving.
		if (getSupportFragmentManager().getBackStackEntryCount() == 1)
			toggleDropdownMenu();
		else
			super.onBackPressed();
	}

	private void getPicksHistory(final Date date)
	{
		//Stop fetching once too many rows have been loaded
		if (allPicks != null && allPicks.size() < 200)
		{
			// loading is set before the request goes out, so the scroll listener will not ask
			// again until a response or failure clears it.
			showProgress(true);
			loading = true;
			if (picksService == null)
			{
				picksService = RestClient.getRetrofit(this).create(PicksService.class);
			}
			else
			{
				// Only the newest request stays live; the cancelled one's failure callback then
				// leaves state alone.
				if (requestPicks != null)
					requestPicks.cancel();
			}

			String formattedDate = null;
			if (date != null)
				formattedDate = new SimpleDateFormat("M/d/yyyy", Locale.getDefault()).format(date);

			requestPicks = picksService.getPicksHistory(toutID, selectedLeagueId, formattedDate);
			requestPicks.enqueue(new Callback<List<PickHistory>>()
			{
				@Override
				public void onResponse(Call<List<PickHistory>> call, Response<List<PickHistory>> response)
				{
					showProgress(false);
					loading = false;
					if (response.isSuccessful() && response.body() != null)
					{
						// Pages accumulate; only a league change empties the list.
						allPicks.addAll(response.body());
						if (allPicks.size() > 0)
						{
							tvNoPickHistory.setVisibility(View.GONE);
							recyclerView.setVisibility(View.VISIBLE);
						}
						else
						{
							tvNoPickHistory.setVisibility(View.VISIBLE);
							recyclerView.setVisibility(View.GONE);
						}
						adapter.setData(allPicks);
						adapter.notifyDataSetChanged();
						if (recyclerView.getLayoutManager() != null)
						{
							// After the full data refresh the list is kept at the first fully
							// visible item.
							int scrollPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
							recyclerView.getLayoutManager().scrollToPosition(scrollPosition);
						}
					}
				}

				@Override
				public void onFailure(Call<List<PickHistory>> call, Throwable t)
				{
					// A cancelled call was replaced by a newer request or stopped by onStop; the
					// newer request or onResume handles the state.
					if (!call.isCanceled())
					{
						showProgress(false);
						loading = false;
					}
				}
			});
		}
		else
		{
			// At 200 rows or more no request is made. loading is cleared, so each later scroll
			// near the end lands here again.
			showProgress(false);
			loading = false;
		}
	}

	@Override
	public void onPickInfoClicked(PickHistory pickHistory)
	{
		AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
		View view = getLayoutInflater().inflate(R.layout.include_pick_details, null);
		dialogBuilder.setView(view);

		dialogBuilder.setTitle(String.format("%s @ %s", pickHistory.getAwayTeamName(), pickHistory.getHomeTeamName()));
		TextView pickTextView = view.findViewById(R.id.pickTextView);
		pickTextView.setText(pickHistory.getPickText());
		LinearLayout starsLayout = view.findViewById(R.id.starsLayout);
		// Star views are found by tags "1" to "5"; a star value of 3 gives three gold stars and
		// two gray.
		for (int i = 1; i <= 5; i++)
		{
			ImageView iv = (ImageView) starsLayout.findViewWithTag(String.valueOf(i));
			if (pickHistory.getStarValue() >= i)
				iv.setImageResource(R.drawable.ic_gold_star);
			else
				iv.setImageResource(R.drawable.ic_gray_star);
		}

		WebView detailsWebView = view.findViewById(R.id.detailsWebView);
		String url = String.format("%s/Touts/ToutPickDetails.aspx?toutPickUID=%s", getString(R.string.webBaseURL), pickHistory.getToutPickId());
		String theme = UIUtils.isMaterialDarkTheme(this) ? "dark" : "light";
		// Tells the details page whether to match the app's dark or light theme.
		url += "&theme=" + theme;
		detailsWebView.loadUrl(url);
		detailsWebView.setBackgroundColor(getResources().getColor(R.color.transparent));
		detailsWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		dialogBuilder.show();
	}

	@Override
	public void onOddsClicked(PickHistory pickHistory)
	{
		SportsLibraryApplication.getContext().startLinesActivityWithGameIDLineSubType(this, pickHistory.getGameId(), pickHistory.getLineSubType());
	}

	@Override
	public void onGameClicked(int gameId, int leagueId)
	{
		SportsLibraryApplication.getContext().startGameActivityWithGameID(this, gameId);
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onDropdownChoiceMade(EventsUI.OnDropdownChoiceMade event)
	{
		// Closes the dropdown if it is still showing before the list is reset.
		if (UIUtils.isFragmentValid(leagueDropdownFragment))
			toggleDropdownMenu();

		League selectedLeague = event.getLeague();
		selectedLeagueId = selectedLeague.LeagueID;

		// League ID 0 is the "all" entry, stored as null so no league filter is sent.
		if (selectedLeagueId == 0)//ALL
			selectedLeagueId = null;

		tvLeagueName.setText(selectedLeague.DisplayName);

		//reset list/adapter
		allPicks.clear();
		// A new list replaces the cleared one; the adapter is cleared separately and gets the new
		// list through setData when results arrive.
		allPicks = new ArrayList<>();
		adapter.clearData();
		tvNoPickHistory.setVisibility(View.GONE);

		showProgress(true);
		getPicksHistory(null);
	}
}
