/*
 * Shows one random trivia question at a time. Each fetch clears the screen, shows a spinner, then
 * observes a one-shot LiveData from the ViewModel and either renders the question or offers a
 * reload. The answer stays hidden until the show-answer button is tapped, which in turn reveals
 * the next-question button. The question counter and the loaded ad, both held by the ViewModel,
 * decide when an interstitial appears before a question.
 */
package dalvilin.sports.modules.trivia

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.material.snackbar.Snackbar
import dalvilin.sports.databinding.ActivityTriviaBinding
import dalvilin.sportsdata.model.TriviaQuestion
import dalvilin.sportslib.extensions.capitalize

class TriviaActivity : AppCompatActivity() {

    private lateinit var binding: ActivityTriviaBinding

    /**
     * Scoped by viewModels(), so questionsCount and the loaded ad survive configuration changes of
     * this activity.
     */
    private val viewModel: ViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTriviaBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
        supportActionBar?.title = null

        binding.btnDone.setOnClickListener { finish() }
        // Skip and next both fetch a fresh question, so a skipped question still counts toward the
        // ad schedule once it has loaded.
        binding.btnSkip.setOnClickListener { getTriviaQuestion() }
        binding.btnNextQuestion.setOnClickListener { getTriviaQuestion() }

        getTriviaQuestion()
    }

    private fun resetFields() {
        binding.questionAnswerView.visibility = View.GONE
        binding.tvCategory.text = null
        binding.tvQuestion.text = null
        binding.tvAnswer.text = null
        binding.btnShowAnswer.visibility = View.GONE
        binding.btnNextQuestion.visibility = View.GONE
    }

    private fun getTriviaQuestion() {
        resetFields()
        binding.progressBar.show()
        // Each call observes a new LiveData that receives a single value. A null value means the
        // load threw, not that no question exists.
        viewModel.getTriviaQuestion().observe(this) { triviaQuestion ->
            binding.progressBar.hide()
            if (triviaQuestion != null) {
                // Raised before shouldShowAd is read, so the fifth successfully loaded question is
                // the one preceded by the first ad.
                viewModel.questionsCount++

                if (viewModel.shouldShowAd) {
                    displayInterstitialAd()
                }

                displayTriviaQuestion(triviaQuestion)
            } else {
                Snackbar.make(binding.questionAnswerView, "error loading", Snackbar.LENGTH_INDEFINITE)
                    .setAction("Reload") { getTriviaQuestion() }
                    .show()
            }
        }
    }

    private fun displayTriviaQuestion(triviaQuestion: TriviaQuestion) {
        binding.questionAnswerView.visibility = View.VISIBLE
        binding.btnShowAnswer.visibility = View.VISIBLE
        binding.tvCategory.text = triviaQuestion.category?.split(" ")?.joinToString(" ") { it.lowercase().capitalize() }
        binding.tvYear.text = triviaQuestion.showDate?.year?.toString()
        binding.tvQuestion.text = triviaQuestion.questionText
        // Replaces the listener set for the previous question, so the button always reveals the
        // answer of the question now shown.
        binding.btnShowAnswer.setOnClickListener {
            binding.tvAnswer.text = triviaQuestion.answerText
            binding.btnShowAnswer.visibility = View.GONE
            binding.btnNextQuestion.visibility = View.VISIBLE
        }
    }

    private fun displayInterstitialAd() {
        // Shows nothing while no ad has loaded, which includes premium users, for whom no ad is
        // ever requested.
        viewModel.interstitialAd?.show(this)
        viewModel.interstitialAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
            // Drops the used ad and loads another, so one may be ready by the next scheduled slot.
            override fun onAdDismissedFullScreenContent() {
                viewModel.interstitialAd = null
                viewModel.requestInterstitialAd()
            }
        }
    }

}
