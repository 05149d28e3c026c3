/*
 * Draws a baseball infield as a rhombus touching the midpoints of the view's edges, with a
 * V-shaped base marker inside the right, top and left corners for first, second and third base.
 * setRunnersOnBase stores which bases are occupied and triggers a redraw, in which onDraw fills
 * the marker of each occupied base. setGameDetails separately rebuilds three tappable runner
 * labels after layout and forwards taps to runnerSelectedListener. Both layers size themselves
 * from 0.4 times half the width, so each label box covers its base marker.
 */
package dalvilin.sports.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import dalvilin.sports.R
import dalvilin.sportsdata.model.BaseballBattingStats
import dalvilin.sportsdata.model.Game
import dalvilin.sportslib.utils.UIUtils

class BaseballDetailsRunnersView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Digits '1', '2' and '3' anywhere in the string mark first, second and third base as
     * occupied, so "13" fills first and third; null, or a string without these digits, leaves
     * every marker unfilled.
     */
    private var runnersOnBase: String? = null

    private val outlinePaint = Paint(Paint.ANTI_ALIAS_FLAG).also {
        // The colour comes from a theme attribute and is resolved once, at construction; the
        // stroke goes through toPixel so the 1dp outline keeps its physical thickness on any
        // density.
        it.color = UIUtils.getAttributeColor(context, R.attr.secondaryTextColor)
        it.style = Paint.Style.STROKE
        it.strokeWidth = toPixel(1f)
    }
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).also {
        it.color = UIUtils.getAttributeColor(context, R.attr.blueTextColor)
        it.style = Paint.Style.FILL
    }
    private val linePath = Path()

    /**
     * Receives the tapped label and that base's runner; only labels for occupied bases get a click
     * listener, and taps do nothing while this is null.
     */
    var runnerSelectedListener: ((View, BaseballBattingStats) -> Unit)? = null

    fun setRunnersOnBase(runnersOnBase: String?) {
        this.runnersOnBase = runnersOnBase
        // ViewGroups skip onDraw by default; clearing the flag lets the diamond and markers paint.
        setWillNotDraw(false)
        invalidate()
    }

    fun setGameDetails(game: Game) {
        // Drops the labels from an earlier call, so a new call replaces them instead of stacking
        // on top.
        removeAllViews()
        // Width and height are still zero before the first layout, so label placement is deferred
        // to a later UI-thread message.
        post {
            // With a width of 200 this is 40, so each label is an 80x80 box, the same extent as a
            // base marker in onDraw.
            val runnerDiameter = 0.4f * (width / 2f)

            val firstBaseRunner = AppCompatTextView(context)
            val fpl = LayoutParams((2 * runnerDiameter).toInt(), (2 * runnerDiameter).toInt())
            fpl.topMargin = (height / 2f - runnerDiameter).toInt()
            // This pins the box to the right edge, vertically centred; with width 200 it spans x
            // 120 to 200.
            fpl.leftMargin = (width - (2 * runnerDiameter)).toInt()
            firstBaseRunner.setLayoutParams(fpl)
            firstBaseRunner.setTextColor(Color.WHITE)
            firstBaseRunner.setTextSize(14f)
            firstBaseRunner.setGravity(Gravity.CENTER)
            // An empty base still gets a label, blank and not clickable, so each posted run adds
            // three children.
            game.runnerOnFirst?.let {
                firstBaseRunner.setText(it.jerseyNumber.toString())
            }
            if (game.runnerOnFirst != null) {
                firstBaseRunner.setOnClickListener { v ->
                    runnerSelectedListener?.let {
                        it(v, game.runnerOnFirst!!)
                    }
                }
            }
            addView(firstBaseRunner)

            val secondBaseRunner = AppCompatTextView(context)
            val spl = LayoutParams((2 * runnerDiameter).toInt(), (2 * runnerDiameter).toInt())
            spl.topMargin = 0
            spl.leftMargin = (width / 2f - runnerDiameter).toInt()
            secondBaseRunner.setLayoutParams(spl)
            secondBaseRunner.setTextColor(Color.WHITE)
            secondBaseRunner.setTextSize(14f)
            secondBaseRunner.setGravity(Gravity.CENTER)
            game.runnerOnSecond?.let {
                secondBaseRunner.setText(it.jerseyNumber.toString())
            }
            if (game.runnerOnSecond != null) {
                secondBaseRunner.setOnClickListener { v ->
                    runnerSelectedListener?.let {
                        it(v, game.runnerOnSecond!!)
                    }
                }
            }
            addView(secondBaseRunner)

            val thirdBaseRunner = AppCompatTextView(context)
            val tpl = LayoutParams((2 * runnerDiameter).toInt(), (2 * runnerDiameter).toInt())
            tpl.topMargin = (height / 2f - runnerDiameter).toInt()
            tpl.leftMargin = 0
            thirdBaseRunner.setLayoutParams(tpl)
            thirdBaseRunner.setTextColor(Color.WHITE)
            thirdBaseRunner.setTextSize(14f)
            thirdBaseRunner.setGravity(Gravity.CENTER)
            game.runnerOnThird?.let {
                thirdBaseRunner.setText(it.jerseyNumber.toString())
            }
            if (game.runnerOnThird != null) {
                thirdBaseRunner.setOnClickListener { v ->
                    runnerSelectedListener?.let {
                        it(v, game.runnerOnThird!!)
                    }
                }
            }
            addView(thirdBaseRunner)
        }
    }

    private fun toPixel(dp: Float): Float {
        // This is called from property initializers; they run after the superclass constructor, so
        // resources are already available.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        //outline of baseball field
        linePath.reset()
        // The path visits the midpoints of the left, top, right and bottom edges, whatever the
        // view's aspect ratio.
        linePath.moveTo(0f, height / 2f)
        linePath.lineTo(width / 2f, 0f)
        linePath.lineTo(width.toFloat(), height / 2f)
        linePath.lineTo(width / 2f, height.toFloat())
        linePath.lineTo(0f, height / 2f)
        canvas.drawPath(linePath, outlinePaint)

        //second base
        val baseBallDiamondRadius = 0.4f * (width / 2f)
        linePath.reset()
        // Each marker is an open V whose tip points toward the field's centre; with r as the
        // radius, second base runs from (w/2 - r, r) down to (w/2, 2r) and back up to (w/2 + r,
        // r).
        linePath.moveTo(width / 2f - baseBallDiamondRadius, baseBallDiamondRadius)
        linePath.lineTo(width / 2f, (2 * baseBallDiamondRadius))
        linePath.lineTo(width / 2f + baseBallDiamondRadius, baseBallDiamondRadius)
        canvas.drawPath(linePath, outlinePaint)

        //first base
        linePath.reset()
        linePath.moveTo(width - baseBallDiamondRadius, height / 2f - baseBallDiamondRadius)
        linePath.lineTo(width - (2 * baseBallDiamondRadius), height / 2f)
        linePath.lineTo(width - baseBallDiamondRadius, height / 2f + baseBallDiamondRadius)
        canvas.drawPath(linePath, outlinePaint)

        //third base
        linePath.reset()
        linePath.moveTo(baseBallDiamondRadius, height / 2f - baseBallDiamondRadius)
        linePath.lineTo(2 * baseBallDiamondRadius, height / 2f)
        linePath.lineTo(baseBallDiamondRadius, height / 2f + baseBallDiamondRadius)
        canvas.drawPath(linePath, outlinePaint)

        linePath.reset()
        // Adding the field's corner point closes the V into a filled four-sided marker; with width
        // 200, first base uses (160, h/2-40), (120, h/2), (160, h/2+40) and (200, h/2).
        if (runnersOnBase?.contains('1') == true) {
            linePath.moveTo(width - baseBallDiamondRadius, height / 2f - baseBallDiamondRadius)
            linePath.lineTo(width - (2 * baseBallDiamondRadius), height / 2f)
            linePath.lineTo(width - baseBallDiamondRadius, height / 2f + baseBallDiamondRadius)
            linePath.lineTo(width.toFloat(), height / 2f)
            canvas.drawPath(linePath, fillPaint)
        }
        if (runnersOnBase?.contains('2') == true) {
            linePath.moveTo(width / 2f - baseBallDiamondRadius, baseBallDiamondRadius)
            linePath.lineTo(width / 2f, (2 * baseBallDiamondRadius))
            linePath.lineTo(width / 2f + baseBallDiamondRadius, baseBallDiamondRadius)
            linePath.lineTo(width / 2f, 0f)
            canvas.drawPath(linePath, fillPaint)
        }
        if (runnersOnBase?.contains('3') == true) {
            linePath.moveTo(baseBallDiamondRadius, height / 2f - baseBallDiamondRadius)
            linePath.lineTo(2 * baseBallDiamondRadius, height / 2f)
            linePath.lineTo(baseBallDiamondRadius, height / 2f + baseBallDiamondRadius)
            linePath.lineTo(0f, height / 2f)
            canvas.drawPath(linePath, fillPaint)
        }
    }
}
