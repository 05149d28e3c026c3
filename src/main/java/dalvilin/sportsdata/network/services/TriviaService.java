/*
 * Declares one Retrofit GET that fetches a random trivia question.
 */
package dalvilin.sportsdata.network.services;

import dalvilin.sportsdata.model.TriviaQuestionModel;

import retrofit2.Call;
import retrofit2.http.GET;

public interface TriviaService {
    @GET("randomJeopardyTriviaQuestion")
    Call<TriviaQuestionModel> randomTriviaQuestion();
}
