/*
 * Draws a baseball strike zone and places one coloured circle for each pitch that has a location.
 * onDraw paints a solid outer box with a dashed 3x3 grid inside it, sized from the view's current
 * width and height. setPitches stores the list, clears the old circles and posts displayPitches.
 * Each circle is a MaterialCardView child placed by margins, optionally showing its pitch number.
 */
package dalvilin.sports.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import com.google.android.material.card.MaterialCardView
import dalvilin.sports.R
import dalvilin.sportsdata.model.BaseballGamePitch
import dalvilin.sportslib.utils.UIUtils

class BaseballPitchesView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val outlinePaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).also {
        it.color = UIUtils.getAttributeColor(context, R.attr.primaryTextColor)
        it.style = Paint.Style.STROKE
        it.strokeWidth = toPixel(1f)
    }
    private val gridPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).also {
        it.color = UIUtils.getAttributeColor(context, R.attr.secondaryTextColor)
        it.style = Paint.Style.STROKE
        it.strokeWidth = toPixel(0.5f)
        it.pathEffect = DashPathEffect(floatArrayOf(toPixel(10f), toPixel(5f)), 0f)
    }
    private val gridLinePath: Path = Path()

    /**
     * The fraction of width or height left outside the box, split evenly between both sides; for a
     * width of 500, the box runs from x 100 to x 400.
     */
    private val kMarginXPct = 0.4f
    private val kMarginYPct = 0.35f
    /**
     * Converted once at construction, so every circle has the same pixel size.
     */
    private val kPitchDiameter = toPixel(20f)

    private var pitches: List<BaseballGamePitch>? = null

    init {
        // A ViewGroup skips onDraw by default, so without this the strike zone would never be
        // painted.
        setWillNotDraw(false)
    }

    fun setPitches(pitches: List<BaseballGamePitch>?) {
        this.pitches = pitches
        // Clears the previous circles so a new list replaces the old one rather than adding to it.
        removeAllViews()
        // Deferred until after layout so displayPitches sees a real width and height instead of
        // zero.
        post {
            displayPitches()
        }
    }

    private fun displayPitches() {
        pitches?.let { pitches ->
            pitches.forEach { pitch ->
                val color = when (pitch.result) {
                    "Strike" -> UIUtils.getAttributeColor(context, R.attr.redTextColor)
                    "Ball" -> UIUtils.getAttributeColor(context, R.attr.greenTextColor)
                    "Foul" -> UIUtils.getAttributeColor(context, R.attr.redTextColor)
                    "In Play" -> UIUtils.getAttributeColor(context, R.attr.blueTextColor)
                    else -> UIUtils.getAttributeColor(context, R.attr.secondaryTextColor)
                }
                // Pitches missing either coordinate get no circle at all.
                if (pitch.locationX != null && pitch.locationY != null) {
                    val locationX = pitch.locationX!!
                    val locationY = pitch.locationY!!
                    // Offset -1..1 spans the full width around the centre, then shifts by half the
                    // diameter to centre the circle and is clamped inside the view; for a width of
                    // 400, a diameter of 50 and locationX 0.5, this gives 200 + 100 - 25 = 275,
                    // within [0, 350].
                    val xPos = Math.min(Math.max((width / 2) + (locationX / 2f) * width - kPitchDiameter / 2f, 0f), width - kPitchDiameter)
                    // The same mapping as for x, so a positive locationY places the circle lower
                    // on screen.
                    val yPos = Math.min(Math.max((height / 2) + (locationY / 2f) * height - kPitchDiameter / 2f, 0f), height - kPitchDiameter)

                    val pitchView = MaterialCardView(context)
                    pitchView.setCardBackgroundColor(color)
                    pitchView.setCardElevation(0f)
                    // A radius of half the diameter turns the square card into a circle.
                    pitchView.setRadius(kPitchDiameter / 2f)
                    val params = LayoutParams(kPitchDiameter.toInt(), kPitchDiameter.toInt())
                    // Margins position the circle from the FrameLayout's top-left corner.
                    params.leftMargin = xPos.toInt()
                    params.topMargin = yPos.toInt()
                    pitchView.setLayoutParams(params)

                    if (pitch.pitchNumber != null) {
                        val numberTextView = TextView(context)
                        numberTextView.setGravity(Gravity.CENTER)
                        numberTextView.setTextSize(12f)
                        numberTextView.setTextColor(Color.WHITE)
                        numberTextView.setText(pitch.pitchNumber.toString())
                        pitchView.addView(numberTextView)
                    }

                    addView(pitchView)
                }
            }
        }
    }

    private fun toPixel(dp: Float): Float {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        gridLinePath.reset()
        // Traces the outer box from its top-left corner clockwise back to the start, inset by half
        // the margin on each side.
        gridLinePath.moveTo(width * kMarginXPct / 2f, height * kMarginYPct / 2f)
        gridLinePath.lineTo(width - width * kMarginXPct / 2f, height * kMarginYPct / 2f)
        gridLinePath.lineTo(width - width * kMarginXPct / 2f, height - height * kMarginYPct / 2f)
        gridLinePath.lineTo(width * kMarginXPct / 2f, height - height * kMarginYPct / 2f)
        gridLinePath.lineTo(width * kMarginXPct / 2f, height * kMarginYPct / 2f)
        canvas.drawPath(gridLinePath, outlinePaint)

        //draw 3x3 strike zone
        val sz_width = width * (1 - kMarginXPct)
        // With a height of 300, the box top is 52.5 and sz_height is 195, so the dashed rows fall
        // at 117.5 and 182.5.
        val sz_height = height * (1 - kMarginYPct)

        //horizontal rows
        canvas.drawLine(width * kMarginXPct / 2f, height * kMarginYPct / 2f + ((sz_height * 1) / 3f), width - width * kMarginXPct / 2f, height * kMarginYPct / 2f + ((sz_height * 1) / 3f), gridPaint)
        canvas.drawLine(width * kMarginXPct / 2f, height * kMarginYPct / 2f + ((sz_height * 2) / 3f), width - width * kMarginXPct / 2f, height * kMarginYPct / 2f + ((sz_height * 2) / 3f), gridPaint)
        //vertical columns
        canvas.drawLine(width * kMarginXPct / 2f + ((sz_width * 1) / 3f), height * kMarginYPct / 2f, width * kMarginXPct / 2f + ((sz_width * 1) / 3f), height - height * kMarginYPct / 2f, gridPaint)
        // The columns split the box width into thirds, in the same way as the rows.
        canvas.drawLine(width * kMarginXPct / 2f + ((sz_width * 2) / 3f), height * kMarginYPct / 2f, width * kMarginXPct / 2f + ((sz_width * 2) / 3f), height - height * kMarginYPct / 2f, gridPaint)
    }
}
