/*
 * Declares two parameterless Retrofit GETs: the latest podcast episode and the full episode list.
 */
package dalvilin.sportsdata.network.services;

import java.util.List;

import dalvilin.sportsdata.model.Podcast;

import retrofit2.Call;
import retrofit2.http.GET;

public interface PodcastService {

    @GET("latestPodcastEpisode")
    Call<Podcast> getLatestPodcastEpisode();

    @GET("podcastEpisodes")
    Call<List<Podcast>> getPodcastEpisodes();
}
