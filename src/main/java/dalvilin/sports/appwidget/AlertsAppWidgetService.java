/*
 * Fetches games or tennis matches for a single widget and hands the result back to
 * AlertsAppWidgetProvider. getEvents picks a request from the widget's active league and cancels
 * any request still running. It can show progress views, then passes the call to the base class
 * for processing. updateAppWidget broadcasts an update to the provider and stops the service.
 * handleLeaguesResponse stores the league list and seeds the default selections the first time.
 */
package dalvilin.sports.appwidget;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.RemoteViews;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import dalvilin.sports.R;
import dalvilin.sports.SportsApplication;
import dalvilin.sportsdata.data.Conference;
import dalvilin.sportsdata.model.Game;
import dalvilin.sportsdata.model.League;
import dalvilin.sportsdata.model.TennisMatch;
import dalvilin.sportsdata.network.RestClient;
import dalvilin.sportsdata.network.services.GamesService;
import dalvilin.sportslib.appwidget.SportsAppWidgetService;

import retrofit2.Call;

public class AlertsAppWidgetService extends SportsAppWidgetService
{
    /**
     * Created on the first getEvents call and reused after that.
     */
    private GamesService gamesService;
    /**
     * These hold the request in flight. Both are cleared at the start of each later getEvents
     * call, so only the newest request runs.
     */
    private Call<List<Game>> requestGames;
    private Call<List<TennisMatch>> requestTennisMatches;

    //region methods for sports service
    @Override
    protected void showProgressBar()
    {
        // Uses the same layout choice as the provider, so this update matches the views the
        // provider will build later.
        int leagueId = getActiveLeagueForWidget();
        RemoteViews views;
        if(League.isTennis(leagueId))
            views = new RemoteViews(getPackageName(), R.layout.widget_tennis_matches);
        else
            views = new RemoteViews(getPackageName(), R.layout.widget_games);
        views.setViewVisibility(R.id.btn_refresh, View.GONE);
        views.setViewVisibility(R.id.progress_small, View.VISIBLE);
        List events = localStorage.getActiveEventsForWidget(appWidgetId);
        // With no stored rows there is nothing to keep on screen, so the large spinner replaces
        // both the list and the status text.
        if (events == null || events.size() == 0)
        {
            views.setViewVisibility(R.id.progress_large, View.VISIBLE);
            views.setViewVisibility(R.id.txt_games_status, View.INVISIBLE);
            views.setViewVisibility(R.id.gv_games, View.INVISIBLE);
        }
        AppWidgetManager.getInstance(this).updateAppWidget(appWidgetId, views);
    }

    @Override
    protected void handleLeaguesResponse(List<League> listOfLeagues)
    {
        // Null means the preference was never saved. A stored empty list is kept, so defaults are
        // applied only once.
        List<Integer> selectedLeagueIDs = localStorage.getSelectedLeagues();
        if(selectedLeagueIDs == null)   //if no leagues preferences stored, set it to default leagues
        {
            selectedLeagueIDs = new ArrayList<>();
            for(League league : listOfLeagues)
            {
                if(league.DefaultSelected)
                    selectedLeagueIDs.add(league.LeagueID);
            }
            localStorage.setSelectedLeagues(selectedLeagueIDs);
        }

        localStorage.setLeagues(listOfLeagues);

        //set default current league for app if none is set
        if(SportsApplication.getLeague() == null)
        {
            // An empty league list makes get(0) throw IndexOutOfBoundsException.
            League firstLeague = listOfLeagues.get(0);
            SportsApplication.setLeague(firstLeague);
        }
    }

    @Override
    protected void getEvents(boolean showProgress)
    {
        //create the service once, otherwise cancel any pending requests
        if (gamesService == null)
        {
            gamesService = RestClient.getRetrofit(this).create(GamesService.class);
        }
        else
        {
            if (requestGames != null)
            {
                requestGames.cancel();
                requestGames = null;
            }
            if (requestTennisMatches != null)
            {
                requestTennisMatches.cancel();
                requestTennisMatches = null;
            }
        }

        int leagueId = getActiveLeagueForWidget();
        Integer conferenceId = null;

        // League -1 stands for followed teams. That request is made by user UID with day offset 0
        // instead of by league.
        if (leagueId == -1)
        {
            String userUid = localStorage.getUserUID();
            requestGames = gamesService.getFavoriteTeamsGamesWithDay(userUid, 0);
        }
        else
        {
            if (League.isNCAALeague(leagueId))
            {
                // NCAA requests are narrowed to the conference this widget saved, or sent
                // unfiltered when it saved none.
                Conference selectedConference = localStorage.getSelectedConferenceForLeagueWidget(appWidgetId, leagueId);
                if (selectedConference != null)
                {
                    conferenceId = selectedConference.ConferenceID;
                }

                requestGames = gamesService.getGamesWithDay("games", leagueId, null, conferenceId);
            }
            else
            {
                int sportId = League.sportIDFromID(leagueId);
                switch (sportId)
                {
                    case 6: //Tennis
                        TimeZone timezone = TimeZone.getDefault();
                        int offset = timezone.getOffset((new Date()).getTime());
                        // Converts the zone offset from milliseconds to minutes, taken at the
                        // current instant so daylight time counts. Example: UTC-5 gives -18000000
                        // ms, which is -300 minutes.
                        int minutesFromGMT = offset / 1000 / 60;
                        requestTennisMatches = gamesService.getTennisMatchesWithDate(leagueId, minutesFromGMT, null, 1, null);
                        break;

                    // Both calls stay null here, so this method shows no progress and processes
                    // nothing.
                    case 8: //no request for this sport
                        break;

                    case 2:
                    default:
                        requestGames = gamesService.getGamesWithDay("games", leagueId, null, null);
                        break;
                }
            }
        }

        // Both fields were cleared above or were already null, so only the call created in this
        // pass is processed.
        if(requestGames != null)
        {
            if(showProgress)
                showProgressBar();
            processGamesRequest(requestGames);
        }
        if(requestTennisMatches != null)
        {
            if(showProgress)
                showProgressBar();
            processTennisMatchesRequest(requestTennisMatches);
        }
    }

    /**
     * Sends the result, with an optional message that may be null, to the provider as an update
     * broadcast, then stops the service.
     */
    @Override
    protected void updateAppWidget(String errMsg)
    {
        //after receiving response broadcast UPDATE message to our AppWidgetProvider
        //so the ListView contents (factory) can be refreshed
        Intent intent = new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
        intent.putExtra("EXTRA_DISPLAY_MESSAGE", errMsg);
        Uri data = Uri.parse(intent.toUri(Intent.URI_INTENT_SCHEME));
        intent.setData(data);

        //For android 8.0
        ComponentName component = new ComponentName(getApplicationContext(), AlertsAppWidgetProvider.class);
        // From API 26, implicit broadcasts do not reach receivers declared only in the manifest,
        // so the provider must be named explicitly.
        intent.setComponent(component);

        sendBroadcast(intent);
        stopSelf();
    }
    //endregion
}
