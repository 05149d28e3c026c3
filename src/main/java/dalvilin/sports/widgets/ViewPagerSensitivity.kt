/*
 * Makes a ViewPager2 slower to start paging by reaching its private RecyclerView through
 * reflection and doubling that view's touch slop.
 */
package dalvilin.sports.widgets

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

fun ViewPager2.reduceDragSensitivity()
{
    val recyclerViewField = ViewPager2::class.java.getDeclaredField("mRecyclerView")

    recyclerViewField.run {
        isAccessible = true
        val recyclerView = get(this@reduceDragSensitivity) as RecyclerView

        val touchSlopField = RecyclerView::class.java.getDeclaredField("mTouchSlop")
        touchSlopField.run {
            isAccessible = true
            // Reads the current slop, so each repeated call doubles it again, e.g. 8 becomes 16,
            // then 32.
            val touchSlop = get(recyclerView) as Int
            set(recyclerView, touchSlop*2)       // a larger touch slop needs a longer drag before paging starts
        }
    }
}
