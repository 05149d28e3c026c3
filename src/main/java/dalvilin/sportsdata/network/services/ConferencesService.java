/*
 * Declares the Retrofit call that loads one league's conferences as a list.
 */
package dalvilin.sportsdata.network.services;

import java.util.List;

import dalvilin.sportsdata.data.Conference;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface ConferencesService {

    /**
     * League 3 requests conferences/3.
     */
    @GET("conferences/{leagueId}")
    Call<List<Conference>> getConferences(@Path("leagueId") int leagueId);

}
