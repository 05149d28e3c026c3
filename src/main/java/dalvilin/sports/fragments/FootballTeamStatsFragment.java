/*
 * Shows a football game's team statistics in a pull-to-refresh list. The fragment receives the
 * game as JSON in its arguments and fetches that game's team stats by GameID through a Retrofit
 * service. On a successful response it builds a new TeamStatsAdapter, which holds a fixed sequence
 * of dividers, comparison bars, header rows and stat rows. One request is tracked at a time: a
 * repeat fetch cancels the previous call, onStop cancels it, and onStart fetches again only if the
 * cancelled call never produced an adapter. The views looked up in onViewCreated must exist before
 * onActivityCreated starts the first fetch.
 */
package dalvilin.sports.fragments;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.Locale;

import dalvilin.sports.R;
import dalvilin.sportsdata.model.FootballGameTeamStats;
import dalvilin.sportsdata.model.Game;
import dalvilin.sportsdata.network.RestClient;
import dalvilin.sportsdata.network.services.GamesService;
import dalvilin.sportslib.common.ui.adapters.base.BaseHeaderFooterAdapter;
import dalvilin.sportslib.common.ui.views.DividerItemDecoration;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class FootballTeamStatsFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener
{
	private Game game;
	private GamesService gamesService;
	/**
	 * Holds the call in flight or the last one made; it is replaced on each fetch, and onStart and
	 * onStop read it to decide whether to cancel or restart.
	 */
	private Call<FootballGameTeamStats> requestStats;
	private SwipeRefreshLayout swipeLayout;
	private RecyclerView recyclerView;
	private ProgressBar progressBar;

	/**
	 * Serializes the game to JSON under "EXTRA_EVENT" so onCreate can rebuild it; game must not be
	 * null.
	 */
	public static FootballTeamStatsFragment newInstance(Game game)
	{
		FootballTeamStatsFragment fragment = new FootballTeamStatsFragment();
		Bundle args = new Bundle();
		args.putString("EXTRA_EVENT", game.toJson());
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Relies on the arguments set by newInstance; a fragment created without them has null
		// arguments and this line throws.
		game = Game.fromJson(getArguments().getString("EXTRA_EVENT"));
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		return inflater.inflate(R.layout.fragment_team_stats, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);
		swipeLayout = (SwipeRefreshLayout)view.findViewById(R.id.swipe_container);
		recyclerView = (RecyclerView)view.findViewById(R.id.recyclerView);
		progressBar = (ProgressBar)view.findViewById(R.id.progress_circular);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);

		recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
		recyclerView.addItemDecoration(new DividerItemDecoration(getContext()));

		swipeLayout.setOnRefreshListener(this);
		swipeLayout.setColorSchemeResources(android.R.color.holo_blue_dark, android.R.color.holo_green_dark,
				android.R.color.holo_orange_dark, android.R.color.holo_red_dark);

		// The first load passes false so the central progress bar is shown rather than the swipe
		// spinner.
		getTeamStats(false);
	}

	@Override
	public void onStop()
	{
		super.onStop();
		// Cancels a pending request once the fragment stops; onStart reads the cancelled state to
		// decide whether to fetch again.
		if (requestStats != null)
			requestStats.cancel();
	}

	@Override
	public void onStart()
	{
		super.onStart();
		// Refetches only when onStop cancelled the call before any adapter was set, so a list
		// already on screen is kept across stop and start.
		if (requestStats != null && requestStats.isCanceled() && recyclerView.getAdapter() == null)
			getTeamStats(false);
	}

	public void onRefresh()
	{
		getTeamStats(true);
	}

	private void getTeamStats(boolean refresh)
	{
		// A swipe refresh already shows the SwipeRefreshLayout spinner, so the progress bar is
		// shown only for a non-refresh load.
		if (!refresh)
			progressBar.setVisibility(View.VISIBLE);

		// The service is built once, on the first fetch; on later fetches the previous call is
		// cancelled instead, so two requests for the game are not left running together.
		if (gamesService == null)
		{
			Retrofit retrofit = RestClient.getRetrofit(getContext());
			gamesService = retrofit.create(GamesService.class);
		}
		else if (requestStats != null)
		{
			requestStats.cancel();
		}

		requestStats = gamesService.getGameFootballTeamStats(game.GameID);
		requestStats.enqueue(new Callback<FootballGameTeamStats>()
		{
			@Override
			public void onResponse(Call<FootballGameTeamStats> call, Response<FootballGameTeamStats> response)
			{
				// Both indicators are cleared whatever the outcome; an unsuccessful HTTP status
				// leaves the current adapter, or an empty list, in place.
				progressBar.setVisibility(View.GONE);
				swipeLayout.setRefreshing(false);

				if (response.isSuccessful())
				{
					FootballGameTeamStats teamStats = response.body();
					// The whole adapter is replaced rather than updated, so every row is rebuilt
					// from the new stats.
					recyclerView.setAdapter(new TeamStatsAdapter(game, teamStats));
				}
			}

			@Override
			public void onFailure(Call<FootballGameTeamStats> call, Throwable t)
			{
				progressBar.setVisibility(View.GONE);
				swipeLayout.setRefreshing(false);
			}
		});
	}

	/**
	 * View types 1 to 6 select the layout and binding for each row. Header and bar rows read team
	 * abbreviations and colours from the game, while content rows carry their text in a
	 * TeamStatsContent built here.
	 */
	private static class TeamStatsAdapter extends BaseHeaderFooterAdapter
	{
		private static final int VIEW_TYPE_TEAM_STATS_HEADER = 1;
		private static final int VIEW_TYPE_TEAM_STATS_CONTENT = 2;
		private static final int VIEW_TYPE_TEAM_STATS_BAR_POSSESSION = 3;
		private static final int VIEW_TYPE_TEAM_STATS_BAR_TOTAL_YARDS = 4;
		private static final int VIEW_TYPE_TEAM_STATS_BAR_FIRST_DOWNS = 5;
		private static final int VIEW_TYPE_DIVIDER = 6;

		private FootballGameTeamStats teamStats;
		private Game game;

		TeamStatsAdapter(Game game, FootballGameTeamStats teamStats)
		{
			this.game = game;
			this.teamStats = teamStats;

			items = new ArrayList<>();

			// Entries are added in display order, so their order here is the order on screen.
			items.add(new Item(VIEW_TYPE_DIVIDER, null));

			// When League_2 equals 2, a time-of-possession bar and its divider are added;
			// otherwise the total-yards bar follows the first divider directly.
			if (game.League_2 == 2)
			{
				items.add(new Item(VIEW_TYPE_TEAM_STATS_BAR_POSSESSION, null));
				items.add(new Item(VIEW_TYPE_DIVIDER, null));
			}

			items.add(new Item(VIEW_TYPE_TEAM_STATS_BAR_TOTAL_YARDS, null));
			items.add(new Item(VIEW_TYPE_TEAM_STATS_HEADER, null));
			// The away value is passed before the home value, matching the tvAwayTeam and
			// tvHomeTeam columns in TeamStatsViewHolder.
			items.add(new Item(VIEW_TYPE_TEAM_STATS_CONTENT, new TeamStatsContent("Passing", String.valueOf(teamStats.AwayPassingYards), String.valueOf(teamStats.HomePassingYards))));
			items.add(new Item(VIEW_TYPE_TEAM_STATS_CONTENT, new TeamStatsContent("Rushing", String.valueOf(teamStats.AwayRushingYards), String.valueOf(teamStats.HomeRushingYards))));
			items.add(new Item(VIEW_TYPE_DIVIDER, null));
			items.add(new Item(VIEW_TYPE_TEAM_STATS_BAR_FIRST_DOWNS, null));
			items.add(new Item(VIEW_TYPE_TEAM_STATS_HEADER, null));
			// Pairs are joined as made-attempts; for example, 5 made of 12 attempts shows "5-12".
			items.add(new Item(VIEW_TYPE_TEAM_STATS_CONTENT, new TeamStatsContent("3rd downs", teamStats.AwayThirdDownsMade + "-" + teamStats.AwayThirdDownAttempts, teamStats.HomeThirdDownsMade + "-" + teamStats.HomeThirdDownAttempts)));
			items.add(new Item(VIEW_TYPE_TEAM_STATS_CONTENT, new TeamStatsContent("4th downs", teamStats.AwayFourthDownsMade + "-" + teamStats.AwayFourthDownAttempts, teamStats.HomeFourthDownsMade + "-" + teamStats.HomeFourthDownAttempts)));
			items.add(new Item(VIEW_TYPE_DIVIDER, null));
			items.add(new Item(VIEW_TYPE_TEAM_STATS_HEADER, null));
			items.add(new Item(VIEW_TYPE_TEAM_STATS_CONTENT, new TeamStatsContent("Penalties-Yards", teamStats.AwayPenalties + "-" + teamStats.AwayPenaltyYards, teamStats.HomePenalties + "-" + teamStats.HomePenaltyYards)));
			items.add(new Item(VIEW_TYPE_TEAM_STATS_CONTENT, new TeamStatsContent("Sacked-Yards Lost", teamStats.AwayTimesSacked + "-" + teamStats.AwaySackYardsLost, teamStats.HomeTimesSacked + "-" + teamStats.HomeSackYardsLost)));
			items.add(new Item(VIEW_TYPE_TEAM_STATS_CONTENT, new TeamStatsContent("Fumbles Lost", String.valueOf(teamStats.AwayFumblesLost), String.valueOf(teamStats.HomeFumblesLost))));
			items.add(new Item(VIEW_TYPE_TEAM_STATS_CONTENT, new TeamStatsContent("Interceptions Thrown", String.valueOf(teamStats.AwayInterceptionsThrown), String.valueOf(teamStats.HomeInterceptionsThrown))));
			items.add(new Item(VIEW_TYPE_TEAM_STATS_CONTENT, new TeamStatsContent("Punts", String.valueOf(teamStats.AwayPunts), String.valueOf(teamStats.HomePunts))));
			// An average of zero or less shows "-"; otherwise it gets one decimal in the default
			// locale, so 41.67 shows "41.7", with a comma in locales that use one.
			items.add(new Item(VIEW_TYPE_TEAM_STATS_CONTENT, new TeamStatsContent("Avg Punt", teamStats.AwayAvgPunt > 0 ? String.format(Locale.getDefault(), "%.1f", teamStats.AwayAvgPunt) : "-", teamStats.HomeAvgPunt > 0 ? String.format(Locale.getDefault(), "%.1f", teamStats.HomeAvgPunt) : "-")));
			items.add(new Item(VIEW_TYPE_DIVIDER, null));
		}

		@Override
		public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
		{
			LayoutInflater inflater = LayoutInflater.from(parent.getContext());
			// Types 1, 2 and 6 get their own layouts; any other type, meaning the bar types 3, 4
			// and 5, falls through to the bar layout below.
			if (viewType == VIEW_TYPE_TEAM_STATS_HEADER)
			{
				View view = inflater.inflate(R.layout.list_item_team_stats_header, parent, false);
				return new TeamStatsHeaderViewHolder(view);
			}
			else if (viewType == VIEW_TYPE_TEAM_STATS_CONTENT)
			{
				View view = inflater.inflate(R.layout.list_item_team_stats, parent, false);
				return new TeamStatsViewHolder(view);
			}
			else if (viewType == VIEW_TYPE_DIVIDER)
			{
				View view = inflater.inflate(R.layout.list_item_divider_blank, parent, false);
				return new ViewHolder(view);
			}

			View view = inflater.inflate(R.layout.list_item_team_stats_bar, parent, false);
			return new TeamStatsBarViewHolder(view);
		}

		@Override
		public void onBindViewHolder(ViewHolder holder, int position)
		{
			// The casts below rely on onCreateViewHolder having built the matching holder class
			// for the same view type.
			int viewType = getItemViewType(position);

			if (viewType == VIEW_TYPE_TEAM_STATS_CONTENT)
			{
				TeamStatsViewHolder viewHolder = (TeamStatsViewHolder)holder;
				viewHolder.bindItem((TeamStatsContent)getItem(position).getContent());
			}
			else if (viewType == VIEW_TYPE_TEAM_STATS_HEADER)
			{
				TeamStatsHeaderViewHolder viewHolder = (TeamStatsHeaderViewHolder)holder;
				viewHolder.tvAwayTeam.setText(game.AwayTeamAbbrev);
				viewHolder.tvHomeTeam.setText(game.HomeTeamAbbrev);
			}
			else if (viewType != VIEW_TYPE_DIVIDER)
			{
				TeamStatsBarViewHolder viewHolder = (TeamStatsBarViewHolder)holder;
				viewHolder.tvAwayTeamName.setText(game.AwayTeamAbbrev);
				viewHolder.tvHomeTeamName.setText(game.HomeTeamAbbrev);

				// Both fractions stay 0 when there is nothing to compare, which leaves the bars
				// empty and avoids dividing by zero.
				float awayStat = 0f;
				float homeStat = 0f;

				int awaySeconds;
				int homeSeconds;
				if (viewType == VIEW_TYPE_TEAM_STATS_BAR_POSSESSION)
				{
					viewHolder.tvCaption.setText("Time of Possession");

					awaySeconds = teamStats.AwayPossessionTime;
					homeSeconds = teamStats.HomePossessionTime;

					// Seconds are shown as minutes and zero-padded seconds; for example, 1845
					// becomes "30:45".
					viewHolder.tvAwayTeamStat.setText(String.format(Locale.getDefault(), "%d:%02d", awaySeconds / 60, awaySeconds % 60));
					viewHolder.tvHomeTeamStat.setText(String.format(Locale.getDefault(), "%d:%02d", homeSeconds / 60, homeSeconds % 60));

					// Each side is scaled against the larger value so the leader fills its bar:
					// 1845 and 1755 seconds give 1.0 and about 0.951, which becomes progress 100
					// and 95.
					if (awaySeconds + homeSeconds != 0)
					{
						awayStat = (float)awaySeconds / Math.max(awaySeconds, homeSeconds);
						homeStat = (float)homeSeconds / Math.max(awaySeconds, homeSeconds);
					}
				}
				else if (viewType == VIEW_TYPE_TEAM_STATS_BAR_TOTAL_YARDS)
				{
					viewHolder.tvCaption.setText("Total Yards");

					float awayYards = teamStats.AwayTotalYards;
					float homeYards = teamStats.HomeTotalYards;

					viewHolder.tvAwayTeamStat.setText(String.valueOf((int)awayYards));
					viewHolder.tvHomeTeamStat.setText(String.valueOf((int)homeYards));

					// Scaling is skipped when neither side has positive yards; Math.max with 0
					// turns a negative side into an empty bar, so 350 and -5 give 1.0 and 0.
					if (!(awayYards <= 0 && homeYards <= 0))
					{
						// For example, 420 and 300 yards give 1.0 and about 0.714, which becomes
						// progress 100 and 71.
						awayStat = Math.max((int)awayYards / Math.max(awayYards, homeYards), 0.0f);
						homeStat = Math.max((int)homeYards / Math.max(awayYards, homeYards), 0.0f);
					}
				}
				else if (viewType == VIEW_TYPE_TEAM_STATS_BAR_FIRST_DOWNS)
				{
					viewHolder.tvCaption.setText("First Downs");

					float awayFirstDowns = teamStats.AwayFirstDowns;
					float homeFirstDowns = teamStats.HomeFirstDowns;

					viewHolder.tvAwayTeamStat.setText(String.valueOf((int)awayFirstDowns));
					viewHolder.tvHomeTeamStat.setText(String.valueOf((int)homeFirstDowns));

					// For example, 22 and 18 first downs give 1.0 and about 0.818, which becomes
					// progress 100 and 81.
					if ((int)awayFirstDowns != 0 || (int)homeFirstDowns != 0)
					{
						awayStat = (int)awayFirstDowns / Math.max(awayFirstDowns, homeFirstDowns);
						homeStat = (int)homeFirstDowns / Math.max(awayFirstDowns, homeFirstDowns);
					}
				}

				// Fractions from 0 to 1 are scaled to the ProgressBar default range of 0 to 100,
				// and the cast truncates the result.
				viewHolder.progressAwayStat.setProgress((int)(awayStat * 100));
				viewHolder.progressHomeStat.setProgress((int)(100 * homeStat));

				// Adding 0xFF000000 gives full opacity to a colour stored as a plain RGB value;
				// for example, 0x1E90FF becomes 0xFF1E90FF. SRC_IN then tints the progress
				// drawable with that colour.
				viewHolder.progressAwayStat.getProgressDrawable().setColorFilter(game.AwayTeamColor + 0xFF000000, PorterDuff.Mode.SRC_IN);
				viewHolder.progressHomeStat.getProgressDrawable().setColorFilter(game.HomeTeamColor + 0xFF000000, PorterDuff.Mode.SRC_IN);
			}
		}

		/**
		 * statTeam1 holds the away value and statTeam2 the home value, in the order the adapter
		 * constructor passes them.
		 */
		private static class TeamStatsContent
		{
			private String caption;
			private String statTeam1;
			private String statTeam2;

			private TeamStatsContent(String caption, String statTeam1, String statTeam2)
			{
				this.caption = caption;
				this.statTeam1 = statTeam1;
				this.statTeam2 = statTeam2;
			}
		}

		private static class TeamStatsHeaderViewHolder extends ViewHolder
		{
			private TextView tvAwayTeam;
			private TextView tvHomeTeam;

			TeamStatsHeaderViewHolder(View view)
			{
				super(view);
				tvAwayTeam = (TextView) view.findViewById(R.id.tvAwayTeam);
				tvHomeTeam = (TextView) view.findViewById(R.id.tvHomeTeam);
			}
		}

		private static class TeamStatsViewHolder extends ViewHolder
		{
			private TextView tvCaption;
			private TextView tvAwayTeam;
			private TextView tvHomeTeam;

			TeamStatsViewHolder(View view)
			{
				super(view);
				tvCaption = (TextView) view.findViewById(R.id.tvCaption);
				tvAwayTeam = (TextView) view.findViewById(R.id.tvAwayTeam);
				tvHomeTeam = (TextView) view.findViewById(R.id.tvHomeTeam);
			}

			/**
			 * Fills the caption and the away and home columns straight from the prebuilt strings,
			 * with no formatting at bind time.
			 */
			void bindItem(TeamStatsContent item)
			{
				tvCaption.setText(item.caption);
				tvAwayTeam.setText(item.statTeam1);
				tvHomeTeam.setText(item.statTeam2);
			}
		}

		private static class TeamStatsBarViewHolder extends ViewHolder
		{
			private TextView tvCaption;
			private TextView tvAwayTeamName;
			private TextView tvHomeTeamName;
			private TextView tvAwayTeamStat;
			private TextView tvHomeTeamStat;
			private ProgressBar progressAwayStat;
			private ProgressBar progressHomeStat;

			private TeamStatsBarViewHolder(View view)
			{
				super(view);
				tvCaption = (TextView) view.findViewById(R.id.tvCaption);
				tvAwayTeamName = (TextView) view.findViewById(R.id.tvAwayTeamName);
				tvHomeTeamName = (TextView) view.findViewById(R.id.tvHomeTeamName);
				tvAwayTeamStat = (TextView) view.findViewById(R.id.tvAwayTeamStat);
				tvHomeTeamStat = (TextView) view.findViewById(R.id.tvHomeTeamStat);
				progressAwayStat = (ProgressBar)view.findViewById(R.id.progressAwayStat);
				progressHomeStat = (ProgressBar)view.findViewById(R.id.progressHomeStat);
			}
		}
	}
}
