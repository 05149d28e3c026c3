/*
 * Answers requests from a paired wearable: each incoming message's path selects a REST call, and
 * the call's response is sent back to the sending node on the same path. onCreate builds and
 * connects one GoogleApiClient that every reply uses, and onDestroy disconnects it.
 * onMessageReceived deserializes the optional payload into a string map, then dispatches to one
 * fetch method. The fetch methods create their Retrofit services on first use, run the call
 * synchronously and send the result with Wearable.MessageApi. The league and games requests also
 * reply on an error path when the call fails.
 */
package dalvilin.sports.service;

import android.os.Bundle;
import android.util.Log;

import com.flurry.android.FlurryAgent;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.wearable.MessageApi;
import com.google.android.gms.wearable.MessageEvent;
import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.Wearable;
import com.google.android.gms.wearable.WearableListenerService;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.util.HashMap;

import dalvilin.sports.SportsApplication;
import dalvilin.sports.utilities.SportsApplicationUtils;
import dalvilin.sportsdata.network.RestClient;
import dalvilin.sportsdata.network.services.GamesService;
import dalvilin.sportsdata.network.services.LeagueService;
import dalvilin.sportsdata.utilities.Functions;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

import timber.log.Timber;

public class WearMessageService extends WearableListenerService{
    
    /**
     * Shared by the games, details, pitchers and football methods; whichever runs first creates
     * it, and later calls reuse it.
     */
    private GamesService gamesService;
    private LeagueService leagueService;
    /**
     * Built and connected in onCreate; every sendMessage call below passes this client.
     */
    private GoogleApiClient googleAPIClient;
    
    
    /**
     * Each path names both the incoming request and its reply. The path fields must stay final and
     * be initialized with literals, because that makes them compile-time constants, which the case
     * labels of the switch in onMessageReceived require.
     */
    private final String PATH_GAMES = "/games";
    /**
     * Error paths carry a null payload; only getLeague and getGames send them.
     */
    private final String PATH_GAMES_ERROR = "/games/error";
    private final String PATH_GAME_DETAILS = "/gameDetails";
    private final String PATH_STARTING_PITCHERS = "/startingPitchers";
    private final String PATH_FOOTBALL_GAMESTAT = "/footballGameStatLeaders";
    private final String PATH_LEAGUE = "/league";
    private final String PATH_LEAGUE_ERROR = "/league/error";
    
    @Override
    public void onCreate ()
    {
        super.onCreate ();
        
        // connect() returns at once and the connection completes later; these callbacks only log
        // its state and do not hold back any sending.
        googleAPIClient = new GoogleApiClient.Builder (this)
                .addConnectionCallbacks (new GoogleApiClient.ConnectionCallbacks ()
                {
                    @Override
                    public void onConnected (Bundle connectionHint)
                    {
                        Timber.e ("onConnected: " + connectionHint);
                    }
    
                    @Override
                    public void onConnectionSuspended (int cause)
                    {
                        Timber.e ("onConnectionSuspended: " + cause);
                    }
                }).addOnConnectionFailedListener (new GoogleApiClient.OnConnectionFailedListener ()
        {
            @Override
            public void onConnectionFailed (ConnectionResult result)
            {
                Timber.e ("onConnectionFailed: " + result);
            }
        }).addApi (Wearable.API).build ();
    
        googleAPIClient.connect ();
    
        // Records one analytics event each time the service is created.
        FlurryAgent.logEvent ("Wear_Listener");
    }
    
    @Override
    public void onDestroy ()
    {
        // Releases the client that onCreate connected.
        googleAPIClient.disconnect ();
        super.onDestroy ();
    }
    
    @Override
    public void onMessageReceived (MessageEvent messageEvent)
    {
        Log.d ("onMessageReceived: ", messageEvent.getPath ());
        
        // Stays null when there is no payload or deserialization throws; getGames accepts a null
        // map and falls back to a day offset of 0.
        HashMap<String, String> objectHashMap = null;
        byte[] bytePayload = messageEvent.getData ();
        
        if (bytePayload != null)
        {
            ByteArrayInputStream bais = new ByteArrayInputStream (messageEvent.getData ());
            try
            {
                // Overriding resolveClass admits only two class names, HashMap and String. Any
                // other class in the stream throws InvalidClassException, which the IOException
                // catch below handles, so the map stays null.
                ObjectInputStream ois = new ObjectInputStream (bais)
                {
                    @Override
                    protected Class<?> resolveClass (ObjectStreamClass desc) throws IOException, ClassNotFoundException
                    {
                        String name = desc.getName ();
                        if (!HashMap.class.getName ().equals (name) && !String.class.getName ().equals (name))
                        {
                            throw new InvalidClassException (name, "Unexpected payload class");
                        }
                        return super.resolveClass (desc);
                    }
                };
                // The cast is unchecked; the map's generic types are not verified at runtime.
                objectHashMap = (HashMap<String, String>) ois.readObject ();
                ois.close ();
                bais.close ();
            }
            catch (IOException e)
            {
                e.printStackTrace ();
            }
            catch (ClassNotFoundException e)
            {
                e.printStackTrace ();
            }
        }
        
        // The source node ID is passed on so each reply goes back to the device that asked. Paths
        // not listed here, including the error paths, fall to default and are ignored.
        switch (messageEvent.getPath ())
        {
            case PATH_GAMES:
            {
                getGames (messageEvent.getSourceNodeId (), objectHashMap);
                break;
            }
            case PATH_GAME_DETAILS:
            {
                // gameID must be a decimal string in the payload map, e.g. "1234" becomes 1234; a
                // non-numeric value throws NumberFormatException out of this method.
                getGameDetails (messageEvent.getSourceNodeId (), Integer.parseInt (objectHashMap.get ("gameID")));
                break;
            }
            case PATH_STARTING_PITCHERS:
            {
                getStartingPitchers (messageEvent.getSourceNodeId (), Integer.parseInt (objectHashMap.get ("gameID")));
                break;
            }
            case PATH_FOOTBALL_GAMESTAT:
            {
                getFootballGameStat (messageEvent.getSourceNodeId (), Integer.parseInt (objectHashMap.get ("gameID")));
                break;
            }
            case PATH_LEAGUE:
            {
                getLeague (messageEvent.getSourceNodeId ());
                break;
            }
            default:
            {
                break;
            }
        }
    }
    
    @Override
    public void onPeerConnected (Node peer)
    {
        Log.i ("WearMessageService", "onPeerConnected: " + peer);
    }
    
    @Override
    public void onPeerDisconnected (Node peer)
    {
        Log.i ("WearMessageService", "onPeerDisconnected: " + peer);
    }
    
    /**
     * Fetches the league record and forwards its body bytes unchanged on PATH_LEAGUE. A
     * non-successful response or an IOException sends PATH_LEAGUE_ERROR with a null payload
     * instead.
     */
    private void getLeague (final String nodeId)
    {
        if (leagueService == null)
        {
            leagueService = RestClient.getRetrofit (SportsApplication
                    .getContext ()).create (LeagueService.class);
        }
        
        int leagueId;
        // When isAllSportsApp() is true the ID comes from the currently selected league; otherwise
        // it is whatever Functions.getMetaIntValue returns for the key leagueID.
        if (SportsApplicationUtils.isAllSportsApp ())
        {
            leagueId = SportsApplication.getLeague ().LeagueID;
        }
        else
        {
            leagueId = Functions.getMetaIntValue (SportsApplication.getContext (), "leagueID");
        }
        
        final Call<ResponseBody> leagueWithStringBody = leagueService.getLeagueWithStringBody (leagueId);
        try
        {
            // execute() blocks the calling thread until the response arrives, so the reply is sent
            // only after the HTTP call completes.
            Response<ResponseBody> leagueResponse = leagueWithStringBody.execute ();
            if (leagueResponse != null && leagueResponse.isSuccessful ())
            {
                // sendMessage is asynchronous; the callback only logs the request ID on success
                // and does nothing on failure.
                PendingResult<MessageApi.SendMessageResult> messageResult = Wearable.MessageApi
                        .sendMessage (googleAPIClient, nodeId, PATH_LEAGUE, leagueResponse.body ().bytes ());
                messageResult.setResultCallback (new ResultCallback<MessageApi.SendMessageResult> ()
                {
                    @Override
                    public void onResult (MessageApi.SendMessageResult sendMessageResult)
                    {
                        if (sendMessageResult.getStatus ().isSuccess ())
                        {
                            Log.d ("League message ID", String.format ("%d", sendMessageResult.getRequestId ()));
                        }
                    }
                });
            }
            else
            {
                Wearable.MessageApi.sendMessage (googleAPIClient, nodeId, PATH_LEAGUE_ERROR, null);
            }
        }
        catch (IOException e)
        {
            e.printStackTrace ();
            Wearable.MessageApi.sendMessage (googleAPIClient, nodeId, PATH_LEAGUE_ERROR, null);
        }
    }
    
    /**
     * Fetches the games for one day relative to today for the selected league and sends them as
     * text on PATH_GAMES, with an optional week prefix. A failed call sends PATH_GAMES_ERROR.
     */
    private void getGames (final String nodeId, HashMap<String, String> objectHashMap)
    {
        Log.d ("source node ID", nodeId);
        if (gamesService == null)
        {
            gamesService = RestClient.getRetrofit (SportsApplication
                    .getContext ()).create (GamesService.class);
        }
        
        // Stays 0 when the map or its dayOffset entry is missing or the value does not parse; e.g.
        // "-1" gives -1, while "abc" leaves 0. The value goes straight to the games endpoint.
        int dayOffset = 0;
        if (objectHashMap != null && objectHashMap.get ("dayOffset") != null)
        {
            try
            {
                dayOffset = Integer.parseInt (objectHashMap.get ("dayOffset"));
            }
            catch (NumberFormatException e)
            {
                e.printStackTrace ();
            }
        }
        
        // With no selected league, no request is made and no reply is sent, not even on the error
        // path. The league ID here always comes from getLeague(), whatever isAllSportsApp()
        // returns.
        if (SportsApplication.getLeague () == null)
        {
            return;
        }
        Call<ResponseBody> gamesWithDayFirst = gamesService
                .getGamesWithDayWithStringBody (SportsApplication.getLeague ().LeagueID, dayOffset);
        try
        {
            Response<ResponseBody> responseBody = gamesWithDayFirst.execute ();
            if (responseBody != null && responseBody.isSuccessful ())
            {
                // The body is read as text, unlike in the other methods, which forward raw bytes,
                // because the week prefix is joined to it as a string.
                String message = responseBody.body ().string ();
                if (responseBody.headers ().get ("Game-Week") != null)
                {
                    // With the header Game-Week: 5 and body [...], the message becomes
                    // Week=5|[...]; without the header the body is sent unchanged.
                    message = String.format ("Week=%s|%s", responseBody.headers ().get ("Game-Week"), message);
                }
                PendingResult<MessageApi.SendMessageResult> messageResult = Wearable.MessageApi
                        .sendMessage (googleAPIClient, nodeId, PATH_GAMES, message.getBytes ());
                messageResult.setResultCallback (new ResultCallback<MessageApi.SendMessageResult> ()
                {
                    @Override
                    public void onResult (MessageApi.SendMessageResult sendMessageResult)
                    {
                        if (sendMessageResult.getStatus ().isSuccess ())
                        {
                            Log.d ("message request ID", String.format ("%d", sendMessageResult.getRequestId ()));
                        }
                    }
                });
            }
            else
            {
                Wearable.MessageApi.sendMessage (googleAPIClient, nodeId, PATH_GAMES_ERROR, null);
            }
        }
        catch (IOException e)
        {
            e.printStackTrace ();
            Wearable.MessageApi.sendMessage (googleAPIClient, nodeId, PATH_GAMES_ERROR, null);
        }
    }
    
    /**
     * Follows the same fetch-and-forward steps as getLeague and picks the league ID the same way.
     * Only a successful response produces a reply on PATH_GAME_DETAILS; an IOException is printed
     * and nothing is sent.
     */
    private void getGameDetails (final String nodeId, int gameId)
    {
        if (gamesService == null)
        {
            gamesService = RestClient.getRetrofit (SportsApplication
                    .getContext ()).create (GamesService.class);
        }
        
        final Call<ResponseBody> gameDetails;
        if (SportsApplicationUtils.isAllSportsApp ())
        {
            gameDetails = gamesService
                    .getGameDetailsWithStringBody (SportsApplication.getLeague ().LeagueID, gameId);
        }
        else
        {
            gameDetails = gamesService
                    .getGameDetailsWithStringBody (Functions.getMetaIntValue (SportsApplication.getContext (), "leagueID"), gameId);
        }
        try
        {
            Response<ResponseBody> responseBody = gameDetails.execute ();
            if (responseBody != null && responseBody.isSuccessful ())
            {
                PendingResult<MessageApi.SendMessageResult> messageResult = Wearable.MessageApi
                        .sendMessage (googleAPIClient, nodeId, PATH_GAME_DETAILS, responseBody.body ().bytes ());
                messageResult.setResultCallback (new ResultCallback<MessageApi.SendMessageResult> ()
                {
                    @Override
                    public void onResult (MessageApi.SendMessageResult sendMessageResult)
                    {
                        if (sendMessageResult.getStatus ().isSuccess ())
                        {
                            Log.d ("message request ID", String.format ("%d", sendMessageResult.getRequestId ()));
                        }
                    }
                });
            }
        }
        catch (IOException e)
        {
            e.printStackTrace ();
        }
    }
    
    /**
     * Requests the stat leaders by game ID alone, without a league ID, and forwards the body bytes
     * on PATH_FOOTBALL_GAMESTAT only when the response is successful.
     */
    private void getFootballGameStat (final String nodeId, int gameId)
    {
        if (gamesService == null)
        {
            gamesService = RestClient.getRetrofit (SportsApplication
                    .getContext ()).create (GamesService.class);
        }
        
        final Call<ResponseBody> footballGameStatLeaders = gamesService
                .getFootballGameStatLeadersWithStringBody (gameId);
        try
        {
            Response<ResponseBody> responseBody = footballGameStatLeaders.execute ();
            if (responseBody != null && responseBody.isSuccessful ())
            {
                PendingResult<MessageApi.SendMessageResult> messageResult = Wearable.MessageApi
                        .sendMessage (googleAPIClient, nodeId, PATH_FOOTBALL_GAMESTAT, responseBody.body ().bytes ());
                messageResult.setResultCallback (new ResultCallback<MessageApi.SendMessageResult> ()
                {
                    @Override
                    public void onResult (MessageApi.SendMessageResult sendMessageResult)
                    {
                        if (sendMessageResult.getStatus ().isSuccess ())
                        {
                            Log.d ("message request ID", String.format ("%d", sendMessageResult.getRequestId ()));
                        }
                    }
                });
            }
        }
        catch (IOException e)
        {
            e.printStackTrace ();
        }
    }
    
    /**
     * Works like getFootballGameStat but for starting pitchers. gamesService may already exist
     * from an earlier request, since all four game methods share it.
     */
    private void getStartingPitchers (final String nodeId, int gameId)
    {
        if (gamesService == null)
        {
            gamesService = RestClient.getRetrofit (SportsApplication
                    .getContext ()).create (GamesService.class);
        }
        final Call<ResponseBody> gameStartingPitchers = gamesService
                .getGameStartingPitchersWithStringBody (gameId);
        try
        {
            Response<ResponseBody> responseBody = gameStartingPitchers.execute ();
            if (responseBody != null && responseBody.isSuccessful ())
            {
                PendingResult<MessageApi.SendMessageResult> messageResult = Wearable.MessageApi
                        .sendMessage (googleAPIClient, nodeId, PATH_STARTING_PITCHERS, responseBody.body ().bytes ());
                messageResult.setResultCallback (new ResultCallback<MessageApi.SendMessageResult> ()
                {
                    @Override
                    public void onResult (MessageApi.SendMessageResult sendMessageResult)
                    {
                        if (sendMessageResult.getStatus ().isSuccess ())
                        {
                            Log.d ("message request ID", String.format ("%d", sendMessageResult.getRequestId ()));
                        }
                    }
                });
            }
        }
        catch (IOException e)
        {
            e.printStackTrace ();
        }
    }
}
