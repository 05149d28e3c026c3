/*
 * Decides once, at construction, which tabs a game screen shows and in what order, storing each as
 * a title and fragment pair that the pager callbacks only read back. The info tab always comes
 * first; stats, team stats and play-by-play tabs are added only for statuses 2, 3, 4 and 7,
 * depending on sport ID and league ID; a videos tab may follow; the alerts tab is always last.
 */
package dalvilin.sports.adapter;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import dalvilin.sports.R;
import dalvilin.sports.SportsApplication;
import dalvilin.sports.fragments.BasketballTeamStatsFragment;
import dalvilin.sports.fragments.FootballTeamStatsFragment;
import dalvilin.sports.fragments.GameDetailsFragment;
import dalvilin.sports.fragments.GameDrivesFragment;
import dalvilin.sports.fragments.GameStatsFragment;
import dalvilin.sports.fragments.MatchEventsFragment;
import dalvilin.sports.fragments.MatchLineupsFragment;
import dalvilin.sports.fragments.MatchStatsFragment;
import dalvilin.sports.fragments.SetNotificationsFragment;
import dalvilin.sports.fragments.VideoListFragment;
import dalvilin.sportsdata.data.SportsConstants;
import dalvilin.sportsdata.model.Event;
import dalvilin.sportsdata.model.Game;
import dalvilin.sportsdata.model.League;
import dalvilin.sportsdata.model.TennisMatch;

public class GamePagerAdapter extends FragmentPagerAdapter {

    private ArrayList<GameTab> tabs;

    public GamePagerAdapter(final FragmentManager fragmentManager,
                            final Context context,
                            final Event event) {
        // With this behavior only the visible fragment reaches the resumed state; off-screen ones
        // stop at started.
        super(fragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        String titleInfo;

        // Titles depend on sport ID (5 and 6 get their own info title) and, for stats, on league
        // IDs 2, 3, 4 and 6 before sport ID 5.
        int sportId = League.sportIDFromID(event.League_2);
        if (sportId == 5) {
            titleInfo = context.getString(R.string.game_activity_match_facts);
        } else if(sportId == 6) {
            titleInfo = context.getString(R.string.game_activity_match_info);
        } else {
            titleInfo = context.getString(R.string.game_info);
        }
        final String titleVideos = context.getString(R.string.game_videos);
        final String titlePlayByPlay = context.getString(R.string.playbyplay);
        String titleStats;
        if (event.League_2 == 2 ||
                event.League_2 == 3 ||
                event.League_2 == 4 ||
                event.League_2 == 6) {
            titleStats = context.getString(R.string.game_activity_player_stats);
        } else if (sportId == 5) {
            titleStats = context.getString(R.string.game_activity_match_stats);
        } else {
            titleStats = context.getString(R.string.game_activity_stats);
        }
        final String titleTeamStats = context.getString(R.string.game_activity_team_stats);
        final String titleAlerts = context.getString(R.string.set_alerts);
        final String titleLineup = context.getString(R.string.match_lineup);
        tabs = new ArrayList<>();

        // For sport ID 5 the info tab is the details fragment only at status 1; any other status
        // uses the events fragment, which needs the event to be a Game.
        if (sportId == 5) {
            if(event.Status == 1) {
                tabs.add(new GameTab(titleInfo, GameDetailsFragment.newInstance(event)));
            } else {
                tabs.add(new GameTab(titleInfo, MatchEventsFragment.newInstance((Game) event)));
            }
        } else {
            tabs.add(new GameTab(titleInfo, GameDetailsFragment.newInstance(event)));
        }

        final int state = event.Status;
        switch(state) {
            case 2:
            case 3:
            case 4:
            case 7:

                // Player stats appear for sport ID 1, sport ID 2 except league 78, and leagues 4,
                // 5 and 6; the cast requires such events to be Game instances.
                if (sportId == 1
                        || (sportId == 2 && (event.League_2 != 78))
                        || event.League_2 == 4
                        || event.League_2 == 5
                        || event.League_2 == 6) {
                    tabs.add(new GameTab(titleStats, GameStatsFragment.newInstance((Game) event)));
                }

                if (sportId == 5) {

                    // Sport ID 5 takes its extra tabs from the current application league; when
                    // that league is null neither the stats nor the lineup tab is added.
                    final League league = SportsApplication.getLeague();

                    if(league != null) {
                        if(league.DisplayMatchStats) {
                            tabs.add(new GameTab(titleStats, MatchStatsFragment.newInstance(((Game) event).GameID)));
                        }

                        if(league.DisplayMatchLineup) {
                            tabs.add(new GameTab(titleLineup, MatchLineupsFragment.newInstance((Game) event)));
                        }
                    }
                } else {
                    // Team stats use the football fragment for leagues 2 and 3 and the basketball
                    // one for league 4; other leagues get no team stats tab.
                    if (event.League_2 == 2 || event.League_2 == 3)
                        tabs.add(new GameTab(titleTeamStats, FootballTeamStatsFragment.newInstance((Game) event)));
                    else if (event.League_2 == 4)
                        tabs.add(new GameTab(titleTeamStats, BasketballTeamStatsFragment.newInstance((Game) event)));
                }

                if (event.League_2 == 2 ||
                        event.League_2 == 1 ||
                        event.League_2 == 3)
                    tabs.add(new GameTab(titlePlayByPlay, GameDrivesFragment.newInstance((Game) event)));

                break;
        }

        // Videos appear only for league 4 at status 2 or 3 and use the Game's ID.
        if(shouldDisplayVideosTab(event)) {
            tabs.add(new GameTab(titleVideos, VideoListFragment.newInstance(((Game) event).GameID, VideoListFragment.VideoType.GameVideo)));
        }

        // Notifications Fragment
        final Bundle notificationArgs = new Bundle();
        // The alerts fragment identifies the event by gameID for a Game or EXTRA_TENNIS_MATCH_ID
        // for a TennisMatch; any other Event subtype gets neither key.
        notificationArgs.putSerializable("notificationCategory", SportsConstants.NotificationCategory.NOTIFICATION_CATEGORY_GAME);
        if (event instanceof Game) {
            notificationArgs.putInt("gameID", ((Game) event).GameID);
        } else if (event instanceof TennisMatch) {
            notificationArgs.putInt("EXTRA_TENNIS_MATCH_ID", ((TennisMatch) event).MatchID);
        }

        // A league ID of 0 on the event falls back to the current application league, which must
        // then be non-null.
        notificationArgs.putInt("leagueID", event.League_2 == 0 ? SportsApplication.getLeague().LeagueID : event.League_2);

        tabs.add(new GameTab(titleAlerts, SetNotificationsFragment.newInstance(notificationArgs)));
    }

    @Override
    public Fragment getItem(final int pos) {
        // Returns the instance built in the constructor; FragmentPagerAdapter calls this only when
        // the manager holds no fragment for that position.
        return tabs.get(pos).getFragment();
    }

    @Override
    public int getCount() {
        return tabs.size();
    }

    @Override
    public CharSequence getPageTitle(final int position) {
        return tabs.get(position).getTitle();
    }

    @SuppressWarnings("unused")
    private boolean doesGameHasPlays(final Event event) {
        List<Integer> playsStatus = Arrays.asList(2, 3, 4, 7);
        List<Integer> playsLeagues = Arrays.asList(1);
        return playsStatus.contains(event.Status) && playsLeagues.contains(SportsApplication.getLeague().LeagueID);
    }

    private boolean shouldDisplayVideosTab(final Event event) {
        boolean shouldShow = false;

        if(event.League_2 == 4) {
            if(event.Status == 2 || event.Status == 3) {
                shouldShow = true;
            }
        }
        return shouldShow;
    }

    /**
     * Pairs a tab's title with its fragment; list order is the on-screen tab order.
     */
    private static class GameTab {
        private Fragment fragment;
        private String title;

        GameTab(String title, Fragment fragment) {
            this.title = title;
            this.fragment = fragment;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public Fragment getFragment() {
            return fragment;
        }

        public void setFragment(Fragment fragment) {
            this.fragment = fragment;
        }
    }
}
