/*
 * Declares two Retrofit GETs that list video items, one by game id and one by team id.
 */
package dalvilin.sportsdata.network.services;

import java.util.List;

import dalvilin.sportsdata.model.VideoItem;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface VideosService {
    @GET("videoitemsforgame/{gameId}")
    Call<List<VideoItem>> getVideosForGame(@Path("gameId") int gameId);

    @GET("videoitemsforteam/{teamId}")
    Call<List<VideoItem>> getVideosForTeam(@Path("teamId") int teamId);
}
