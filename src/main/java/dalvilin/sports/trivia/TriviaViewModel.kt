/*
 * Holds the trivia question state for the UI, loading a question at construction and on each
 * nextQuestion call. It also counts calls to updateQuestionsCount to decide when an ad may show.
 */
package dalvilin.sports.trivia

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import dalvilin.sportsdata.model.TriviaQuestionModel

class TriviaViewModel : ViewModel() {
    private val repository: TriviaRepository = TriviaRepository

    private val _currentQuestion = MutableLiveData<Resource<TriviaQuestionModel>>()
    val currentQuestion: LiveData<Resource<TriviaQuestionModel>> get() = _currentQuestion
    private var questionsCount = 0
    private val firstAdInterval = 5
    private val nextAdInterval = 20

    init {
        nextQuestion()
    }

    fun nextQuestion() {
        // The private mutable LiveData is passed, so the repository writes straight into what
        // currentQuestion exposes.
        repository.getTriviaQuestion(_currentQuestion)
    }

    fun updateQuestionsCount() {
        questionsCount += 1
    }

    /**
     * True at counts 5, 25, 45 and so on; for 25, (25 - 5) % 20 is 0. Below 5 the remainder is
     * negative and nonzero.
     */
    fun canShowAd(): Boolean {
        return (questionsCount == firstAdInterval ||
                ((questionsCount - firstAdInterval) % nextAdInterval) == 0)
    }
}
