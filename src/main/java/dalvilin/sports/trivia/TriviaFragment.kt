/*
 * Drives a quiz screen from TriviaViewModel's currentQuestion, a LiveData of Resource values.
 * LOADING clears the fields and shows progress, SUCCESS shows the question with a reveal button,
 * and ERROR shows an indefinite snackbar with a reload action. Skip, next and reload all call
 * nextQuestion, and each newly shown question bumps the view model's count, which decides when the
 * interstitial is due. The ad is loaded in onCreate for non-premium users and kept in a field
 * across view recreation. It is consumed when shown and loaded again after dismissal or when none
 * was ready.
 */
package dalvilin.sports.trivia

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.material.snackbar.Snackbar
import dalvilin.sports.R
import dalvilin.sports.databinding.ActivityTriviaBinding
import dalvilin.sports.storage.LocalStorage
import dalvilin.sportsdata.model.TriviaQuestionModel
import dalvilin.sportslib.extensions.capitalize

/**
 * Trivia quiz shown over MainActivity (drawer "Trivia"): a random Jeopardy question, its answer on demand,
 * then the next one. Every few questions (see [TriviaViewModel.canShowAd]) an interstitial ad is shown,
 * unless the user is premium or no ad was loaded.
 */
class TriviaFragment : Fragment() {

    private var _binding: ActivityTriviaBinding? = null
    private val binding get() = _binding!!

    private val viewModel: TriviaViewModel by viewModels()

    private var interstitialAd: InterstitialAd? = null
    /**
     * Read once in onCreate, so a premium change while the fragment lives is not picked up.
     */
    private var isPremium = false
    private var errorSnackbar: Snackbar? = null

    // the question on screen, so that a re-delivered LiveData value is not counted twice
    private var displayedQuestion: TriviaQuestionModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Premium users never request an ad, so interstitialAd stays null and a due ad turn does
        // nothing for them.
        isPremium = LocalStorage.from(requireContext()).isPremium()
        if (!isPremium) {
            requestInterstitialAd()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = ActivityTriviaBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Done pops the top entry of the parent fragment manager's back stack.
        binding.btnDone.setOnClickListener { parentFragmentManager.popBackStack() }
        binding.btnSkip.setOnClickListener { viewModel.nextQuestion() }
        binding.btnNextQuestion.setOnClickListener { viewModel.nextQuestion() }

        // the view model asks for the first question itself when it is created
        viewModel.currentQuestion.observe(viewLifecycleOwner) { resource ->
            onQuestionChanged(resource)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // the snackbar lives in the activity's content view, not in this fragment's view
        errorSnackbar?.dismiss()
        errorSnackbar = null
        _binding = null
    }

    private fun onQuestionChanged(resource: Resource<TriviaQuestionModel>?) {
        // No value yet means nothing to draw.
        if (resource == null) {
            return
        }

        when (resource.status) {
            Resource.Status.LOADING -> {
                // A pending error snackbar is dismissed as soon as a new request starts.
                errorSnackbar?.dismiss()
                resetFields()
                binding.progressBar.show()
            }
            Resource.Status.SUCCESS -> {
                binding.progressBar.hide()
                val triviaQuestion = resource.data
                if (triviaQuestion == null) {
                    // A success without a question is shown like an error, with the generic error
                    // text.
                    showError(null)
                } else {
                    // Identity is compared, not equality: the same object delivered again after a
                    // view recreation is not counted, while a new object is counted even if equal.
                    if (triviaQuestion !== displayedQuestion) {
                        viewModel.updateQuestionsCount()
                        // The count is bumped before canShowAd is asked, so the ad decision
                        // includes the question now being shown.
                        if (viewModel.canShowAd()) {
                            displayInterstitialAd()
                        }
                    }
                    displayTriviaQuestion(triviaQuestion)
                }
            }
            Resource.Status.ERROR -> {
                binding.progressBar.hide()
                showError(resource.message)
            }
        }
    }

    private fun resetFields() {
        binding.questionAnswerView.visibility = View.GONE
        binding.tvCategory.text = null
        binding.tvYear.text = null
        binding.tvQuestion.text = null
        binding.tvAnswer.text = null
        binding.btnShowAnswer.visibility = View.GONE
        binding.btnNextQuestion.visibility = View.GONE
    }

    private fun displayTriviaQuestion(triviaQuestion: TriviaQuestionModel) {
        // Recorded here so that the next delivery of this same object is recognised and not
        // counted again.
        displayedQuestion = triviaQuestion

        binding.questionAnswerView.visibility = View.VISIBLE
        binding.btnShowAnswer.visibility = View.VISIBLE
        binding.btnNextQuestion.visibility = View.GONE
        // Each space-separated word is lowercased and then passed through capitalize; a null
        // category leaves the text empty.
        binding.tvCategory.text = triviaQuestion.Category?.split(" ")?.joinToString(" ") { it.lowercase().capitalize() }
        binding.tvYear.text = triviaQuestion.showDate?.year?.toString()
        binding.tvQuestion.text = triviaQuestion.QuestionText
        binding.tvAnswer.text = null
        // The listener captures this question, so a tap reveals its own answer; each new question
        // replaces the listener.
        binding.btnShowAnswer.setOnClickListener {
            binding.tvAnswer.text = triviaQuestion.AnswerText
            binding.btnShowAnswer.visibility = View.GONE
            binding.btnNextQuestion.visibility = View.VISIBLE
        }
    }

    private fun showError(message: String?) {
        resetFields()
        // Indefinite, so it stays until a new load, the reload action or onDestroyView dismisses
        // it; a null message falls back to the generic error text.
        errorSnackbar = Snackbar.make(binding.root, message ?: getString(R.string.error_occurred), Snackbar.LENGTH_INDEFINITE)
            .setAction(R.string.reload) { viewModel.nextQuestion() }
        errorSnackbar?.show()
    }

    // region Interstitial ad
    private fun requestInterstitialAd() {
        val adRequest = AdRequest.Builder().build()
        // Loads in the background; until onAdLoaded runs, a due ad turn finds nothing and is
        // skipped.
        InterstitialAd.load(
            requireContext(),
            getString(R.string.trivia_google_interstitial_ad_id),
            adRequest,
            object : InterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(error: LoadAdError) {
                    interstitialAd = null
                }

                override fun onAdLoaded(ad: InterstitialAd) {
                    interstitialAd = ad
                }
            })
    }

    private fun displayInterstitialAd() {
        val ad = interstitialAd
        if (ad == null) {
            // nothing loaded (no fill): the quiz goes on, try again for the next turn
            if (!isPremium) {
                requestInterstitialAd()
            }
            return
        }

        // Set just before showing, so that dismissal clears the used ad and starts loading the
        // next one.
        ad.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                interstitialAd = null
                // requestInterstitialAd calls requireContext, which would throw once the fragment
                // is detached.
                if (isAdded) {
                    requestInterstitialAd()
                }
            }
        }
        ad.show(requireActivity())
    }
    // endregion
}
