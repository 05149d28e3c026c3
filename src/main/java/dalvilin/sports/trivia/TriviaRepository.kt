/*
 * Fetches one random trivia question asynchronously through a Retrofit service. It reports
 * progress into a LiveData supplied by the caller: first loading, then success or error.
 */
package dalvilin.sports.trivia

import androidx.lifecycle.MutableLiveData
import dalvilin.sports.SportsApplication
import dalvilin.sportsdata.model.TriviaQuestionModel
import dalvilin.sportsdata.network.RestClient
import dalvilin.sportsdata.network.services.TriviaService
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object TriviaRepository {

    /**
     * Created on first access to the object, so the application context must be available by then.
     */
    private val triviaService: TriviaService = RestClient.getRetrofit(SportsApplication.getContext()).create(TriviaService::class.java)

    fun getTriviaQuestion(liveData: MutableLiveData<Resource<TriviaQuestionModel>>) {
        // Loading is set before enqueueing, so observers see it before any result replaces it.
        liveData.value = Resource.loading(null)
        val call = triviaService.randomTriviaQuestion()
        // On Android, Retrofit runs these callbacks on the main thread, which setting value
        // requires.
        call.enqueue(object: Callback<TriviaQuestionModel> {
            override fun onResponse(call: Call<TriviaQuestionModel>, response: Response<TriviaQuestionModel>) {
                if (response.isSuccessful) {
                    // A successful status can still carry a null body, which is passed to success
                    // unchanged.
                    liveData.value = Resource.success(response.body())
                } else {
                    liveData.value = Resource.error("Unable to fetch question", null)
                }
            }

            override fun onFailure(call: Call<TriviaQuestionModel>, t: Throwable) {
                // Transport failures arrive here rather than in onResponse, so HTTP errors and
                // network errors get different messages.
                liveData.value = Resource.error("Network Error.", null)
            }

        })
    }
}
