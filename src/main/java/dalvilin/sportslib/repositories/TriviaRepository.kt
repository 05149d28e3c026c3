/*
 * Fetches one random trivia question from WebService; a null result is passed through unchanged.
 */
package dalvilin.sportslib.repositories

import dalvilin.sportsdata.model.TriviaQuestion
import dalvilin.sportsdata.network.WebService

class TriviaRepository(private val webService: WebService) {

    suspend fun getRandomJeopardyTriviaQuestion(): TriviaQuestion? = webService.getRandomJeopardyTriviaQuestion()

}
