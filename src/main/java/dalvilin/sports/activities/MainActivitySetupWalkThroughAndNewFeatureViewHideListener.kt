/*
 * Animator listener that removes the walkthrough layout once its animation ends; start, cancel and
 * repeat do nothing.
 */
package dalvilin.sports.activities

import android.animation.Animator
import android.view.View

// Hides the walkthrough layout once its animation finishes
class MainActivitySetupWalkThroughAndNewFeatureViewHideListener(private val activity: MainActivity) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {

    }

    override fun onAnimationEnd(animation: Animator) {
        // GONE rather than INVISIBLE, so the layout no longer takes up space.
        activity.binding.layoutWalkthrough.visibility = View.GONE
    }

    override fun onAnimationCancel(animation: Animator) {

    }

    override fun onAnimationRepeat(animation: Animator) {

    }

}
