/*
 * Slides the coordinator view by moving its top margin a little on each animation frame, then
 * asking for a new layout.
 */
package dalvilin.sports.activities

import android.view.animation.Animation
import android.view.animation.Transformation

// Slides the coordinator layout by animating its top margin
class MainActivitySetupDragHandlerMoveLayoutAnimation(private val activity: MainActivity, private val margin: Int, private val marginToAdd: Int) : Animation() {
    override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
        val params = activity.coordinatorLayoutParams
        // Interpolated time runs from 0 to 1. With margin 100 and marginToAdd -60, this gives 70
        // at halfway and 40 at the end.
        params.topMargin = margin + (marginToAdd * interpolatedTime).toInt()
        activity.currentMargin = params.topMargin
        activity.binding.coordinator.requestLayout()
    }

    override fun willChangeBounds(): Boolean {
        return true
    }
}
