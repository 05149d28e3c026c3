/*
 * Shows a playoff bracket as one custom FrameLayout. onDraw strokes the bracket lines on the
 * canvas, while seeds, team names, logos, scores and per-series details buttons are child views
 * placed by pixel margins. setPlayoffSeries is the entry point: it picks one of two fixed
 * geometries from leagueId, sets the view's own size, rebuilds every child and requests a redraw.
 * The compact geometry has four first-round boxes per side; the large one has sixteen per side
 * plus a header row, side region labels and a bottom First Four row. onDraw and the child
 * placement both work from the same dimension fields and the same row step (sectionLineHeight +
 * sectionSpacingY), so a change to one formula has to be matched in the other. Each details button
 * hands its series to seriesClickListener.
 */
package dalvilin.sports.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Typeface
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat

import java.text.SimpleDateFormat
import java.util.Locale

import kotlin.math.ceil

import dalvilin.sports.R
import dalvilin.sports.extensions.convertToString
import dalvilin.sports.utilities.SportsUIUtils
import dalvilin.sportsdata.model.League
import dalvilin.sportsdata.model.PlayoffSerie
import dalvilin.sportsdata.model.PlayoffSettings
import dalvilin.sportsdata.utilities.Functions
import dalvilin.sportslib.common.ui.adapters.base.BaseItemClickListener
import dalvilin.sportslib.utils.UIUtils

class PlayoffBracketView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Every details button reads this at click time rather than capturing it, so it may be
     * assigned before or after setPlayoffSeries; while it is null, clicks do nothing.
     */
    var seriesClickListener: BaseItemClickListener<PlayoffSerie>? = null
    /**
     * Selects the geometry and several special cases. 5 and 10 take the large branch throughout, 1
     * and 2 omit some first-column boxes in onDraw, and 11 and 76 add the third-place line and use
     * dark logos. onDraw reads it too, so it only takes effect once setPlayoffSeries has stored
     * it.
     */
    private var leagueId = 0

    /**
     * Both paints are created in the init block at the end of the class; Kotlin runs that block
     * after the property initializers above it, before any draw can happen.
     */
    private val bracketLinePaint: Paint
    /**
     * A single Path collects every bracket segment for one stroke call; onDraw resets it at the
     * start of each pass so segments from earlier frames do not pile up.
     */
    private val bracketLinePath = Path()
    private val headerLinePaint: Paint
    private val headerLinePath = Path()
    /**
     * All the dimension fields hold pixels produced by toPixel in setPlayoffSeries. Until the
     * first call they are 0, and onDraw then strokes only zero-length lines.
     */
    private var teamLabelHeight = 0f
    /**
     * The firstRound* fields, regionMarginX and the header* fields are assigned only on the
     * leagueId 5/10 branch of setPlayoffSeries; a compact-layout call leaves them as they were.
     */
    private var firstRoundMarginBottom = 0f
    private var firstRoundSpacingX = 0f
    private var firstRoundLabelMarginBottom = 0f
    /**
     * Width of one round column and the horizontal length of each bracket arm; nearly every x
     * position is bracketMarginX plus a multiple of it, plus finalSpacingX on the right half.
     */
    private var sectionLineWidth = 0f
    /**
     * Height of one first-column box, which is the vertical distance between the two team lines of
     * a first-column series.
     */
    private var sectionLineHeight = 0f
    /**
     * Gap between successive first-column boxes, so moving down one row always adds
     * sectionLineHeight + sectionSpacingY.
     */
    private var sectionSpacingY = 0f
    private var bracketMarginX = 0f
    private var bracketMarginTop = 0f
    private var bracketMarginBottom = 0f
    /**
     * Gap inserted between the left and right halves; every right-side x position includes it
     * exactly once.
     */
    private var finalSpacingX = 0f
    private var regionMarginX = 0f
    private var headerMarginTop = 0f
    private var headerHeight = 0f

    /**
     * Rebuilds the whole bracket in a required order. Dimensions come first, then the view's own
     * layoutParams, because displayPlayoffSeries reads layoutParams.width/height for the First
     * Four row. Next, removeAllViews keeps a repeated call from stacking a second set of labels.
     * The children are added after that, and invalidate comes last so the lines are redrawn with
     * the new sizes.
     */
    fun setPlayoffSeries(playoffSeries: List<PlayoffSerie>, playoffSettings: PlayoffSettings?, leagueId: Int) {
        this.leagueId = leagueId

        // Shared by both geometries: each team label is 26dp tall, and its bottom rests on its
        // bracket line.
        teamLabelHeight = toPixel(26f)
        // Compact geometry: four first-column boxes per side. The values are dp, turned into
        // pixels for the current density.
        if (leagueId != 5 && leagueId != 10) {
            sectionLineWidth = toPixel(150f)
            sectionLineHeight = toPixel(70f)
            sectionSpacingY = toPixel(50f)
            bracketMarginX = toPixel(40f)
            bracketMarginTop = toPixel(40f)
            bracketMarginBottom = toPixel(40f)
            finalSpacingX = toPixel(20f)
        } else {
            // Large geometry: sixteen boxes per side, with wide margins that leave room for the
            // header row at the top, the rotated region labels at the sides and the First Four row
            // at the bottom.
            sectionLineWidth = toPixel(200f)
            sectionLineHeight = toPixel(60f)
            sectionSpacingY = toPixel(50f)
            bracketMarginX = toPixel(140f)
            bracketMarginTop = toPixel(200f)
            bracketMarginBottom = toPixel(180f)
            finalSpacingX = toPixel(80f)

            regionMarginX = toPixel(20f)
            headerMarginTop = toPixel(30f)
            headerHeight = toPixel(60f)
            firstRoundMarginBottom = toPixel(40f)
            firstRoundSpacingX = toPixel(100f)
            firstRoundLabelMarginBottom = toPixel(40f)
        }
        if (leagueId != 5 && leagueId != 10) {
            // Width covers two outer margins, seven columns (three per side plus the final column)
            // and the centre gap: 2·40 + 7·150 + 20 = 1150dp. Height covers four boxes and three
            // gaps: 40 + 40 + 4·70 + 3·50 = 510dp.
            layoutParams = LayoutParams((2 * bracketMarginX + 7 * sectionLineWidth + finalSpacingX).toInt(),
                    (bracketMarginTop + bracketMarginBottom + 4 * sectionLineHeight + 3 * sectionSpacingY).toInt())
        } else {
            // Eleven columns (five per side plus the final), sixteen boxes and fifteen gaps: 2·140
            // + 11·200 + 80 = 2560dp wide and 200 + 180 + 16·60 + 15·50 = 2090dp tall.
            layoutParams = LayoutParams((2 * bracketMarginX + 11 * sectionLineWidth + finalSpacingX).toInt(),
                    (bracketMarginTop + bracketMarginBottom + 16 * sectionLineHeight + 15 * sectionSpacingY).toInt())
        }
        removeAllViews()
        displayPlayoffSeries(playoffSeries)
        // Round headers, region titles and location captions are added only in the large geometry.
        if (leagueId == 5 || leagueId == 10) {
            displayPlayoffSettings(playoffSettings)
        }
        invalidate()
    }

    /**
     * Builds the left half column by column from the outside in, then mirrors it from finalRoundX,
     * then adds the extras. Each connector's two ends sit at the vertical midpoints of the two
     * shapes it joins, which is why the y offsets are made of half-heights and half-gaps.
     * Positions use the measured width/height, so they line up with the children only when the
     * view is laid out at the size set in setPlayoffSeries.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The Path is a field, so without this reset every frame would re-stroke all segments from
        // earlier frames.
        bracketLinePath.reset()
        // First-column boxes on the left. Each is a three-sided bracket open on the left, with its
        // top edge at bracketMarginTop + row·(sectionLineHeight + sectionSpacingY). League 1 skips
        // rows 0 and 2 and league 2 skips row 0, leaving those slots blank.
        for (a in 0..3) {
            if (leagueId == 1 && a % 2 == 0 ||
                    leagueId == 2 && a == 0) continue
            bracketLinePath.moveTo(bracketMarginX, bracketMarginTop + (sectionLineHeight + sectionSpacingY) * a)
            bracketLinePath.lineTo(bracketMarginX + sectionLineWidth, bracketMarginTop + (sectionLineHeight + sectionSpacingY) * a)
            bracketLinePath.lineTo(bracketMarginX + sectionLineWidth, bracketMarginTop + (sectionLineHeight + sectionSpacingY) * a + sectionLineHeight)
            bracketLinePath.lineTo(bracketMarginX, bracketMarginTop + (sectionLineHeight + sectionSpacingY) * a + sectionLineHeight)
        }
        if (leagueId == 5 || leagueId == 10) {
            // The large geometry continues the same column down to row 15, for sixteen boxes in
            // all.
            for (a in 4..15) {
                bracketLinePath.moveTo(bracketMarginX, bracketMarginTop + (sectionLineHeight + sectionSpacingY) * a)
                bracketLinePath.lineTo(bracketMarginX + sectionLineWidth, bracketMarginTop + (sectionLineHeight + sectionSpacingY) * a)
                bracketLinePath.lineTo(bracketMarginX + sectionLineWidth, bracketMarginTop + (sectionLineHeight + sectionSpacingY) * a + sectionLineHeight)
                bracketLinePath.lineTo(bracketMarginX, bracketMarginTop + (sectionLineHeight + sectionSpacingY) * a + sectionLineHeight)
            }
        }
        // Second-column connectors. Arm a starts at the midpoint of box 2a (top + 2a·step + h/2)
        // and ends at the midpoint of box 2a+1 (top + 2a·step + 1.5h + s, since that box begins
        // one step lower). Its vertical edge lies one column further right.
        for (a in 0..1) {
            bracketLinePath.moveTo(bracketMarginX + sectionLineWidth, bracketMarginTop + (sectionLineHeight + sectionSpacingY) * a.toFloat() * 2 + sectionLineHeight / 2)
            bracketLinePath.lineTo(bracketMarginX + sectionLineWidth * 2, bracketMarginTop + (sectionLineHeight + sectionSpacingY) * a.toFloat() * 2 + sectionLineHeight / 2)
            bracketLinePath.lineTo(bracketMarginX + sectionLineWidth * 2, bracketMarginTop + (sectionLineHeight + sectionSpacingY) * a.toFloat() * 2 + sectionLineHeight * 1.5f + sectionSpacingY)
            bracketLinePath.lineTo(bracketMarginX + sectionLineWidth, bracketMarginTop + (sectionLineHeight + sectionSpacingY) * a.toFloat() * 2 + sectionLineHeight * 1.5f + sectionSpacingY)
        }
        if (leagueId == 5 || leagueId == 10) {
            // Arms 2 to 7 complete the eight second-column connectors of the large geometry.
            for (a in 2..7) {
                bracketLinePath.moveTo(bracketMarginX + sectionLineWidth, bracketMarginTop + (sectionLineHeight + sectionSpacingY) * a.toFloat() * 2 + sectionLineHeight / 2)
                bracketLinePath.lineTo(bracketMarginX + sectionLineWidth * 2, bracketMarginTop + (sectionLineHeight + sectionSpacingY) * a.toFloat() * 2 + sectionLineHeight / 2)
                bracketLinePath.lineTo(bracketMarginX + sectionLineWidth * 2, bracketMarginTop + (sectionLineHeight + sectionSpacingY) * a.toFloat() * 2 + sectionLineHeight * 1.5f + sectionSpacingY)
                bracketLinePath.lineTo(bracketMarginX + sectionLineWidth, bracketMarginTop + (sectionLineHeight + sectionSpacingY) * a.toFloat() * 2 + sectionLineHeight * 1.5f + sectionSpacingY)
            }
        }
        // Third-column connector joining the midpoints of the two second-column arms: (h/2 + 1.5h
        // + s)/2 = h + s/2 and, two steps lower, 3h + 2.5s.
        bracketLinePath.moveTo(bracketMarginX + sectionLineWidth * 2, bracketMarginTop + sectionLineHeight + sectionSpacingY / 2)
        bracketLinePath.lineTo(bracketMarginX + sectionLineWidth * 3, bracketMarginTop + sectionLineHeight + sectionSpacingY / 2)
        bracketLinePath.lineTo(bracketMarginX + sectionLineWidth * 3, bracketMarginTop + sectionLineHeight * 3 + sectionSpacingY * 2.5f)
        bracketLinePath.lineTo(bracketMarginX + sectionLineWidth * 2, bracketMarginTop + sectionLineHeight * 3 + sectionSpacingY * 2.5f)
        if (leagueId == 5 || leagueId == 10) {
            // The same shape repeats every four rows (4·step) for the remaining three third-column
            // arms of the large geometry.
            for (a in 1..3) {
                bracketLinePath.moveTo(bracketMarginX + sectionLineWidth * 2, bracketMarginTop + (sectionLineHeight + sectionSpacingY) * a.toFloat() * 4 + sectionLineHeight + sectionSpacingY / 2)
                bracketLinePath.lineTo(bracketMarginX + sectionLineWidth * 3, bracketMarginTop + (sectionLineHeight + sectionSpacingY) * a.toFloat() * 4 + sectionLineHeight + sectionSpacingY / 2)
                bracketLinePath.lineTo(bracketMarginX + sectionLineWidth * 3, bracketMarginTop + (sectionLineHeight + sectionSpacingY) * a.toFloat() * 4 + sectionLineHeight * 3 + sectionSpacingY * 2.5f)
                bracketLinePath.lineTo(bracketMarginX + sectionLineWidth * 2, bracketMarginTop + (sectionLineHeight + sectionSpacingY) * a.toFloat() * 4 + sectionLineHeight * 3 + sectionSpacingY * 2.5f)
            }
        }
        // Compact geometry: a horizontal stub into the final column at top + 1.5h + s, which is
        // exactly where the championship's first team line sits (case 4, DisplaySection 1). The
        // mirrored stub on the right sits lower, at the second finalist's line.
        if (leagueId != 5 && leagueId != 10) {
            bracketLinePath.moveTo(bracketMarginX + sectionLineWidth * 3, bracketMarginTop + sectionLineHeight * 1.5f + sectionSpacingY)
            bracketLinePath.lineTo(bracketMarginX + sectionLineWidth * 4, bracketMarginTop + sectionLineHeight * 1.5f + sectionSpacingY)
        } else {
            // Large geometry: two fourth-column arms, each spanning eight rows. The upper one runs
            // from 2h + 1.5s to 6h + 5.5s, and the lower is shifted down by 8·step.
            for (a in 0..1) {
                bracketLinePath.moveTo(bracketMarginX + sectionLineWidth * 3, bracketMarginTop + (sectionLineHeight + sectionSpacingY) * a.toFloat() * 8 + sectionLineHeight * 2 + sectionSpacingY * 1.5f)
                bracketLinePath.lineTo(bracketMarginX + sectionLineWidth * 4, bracketMarginTop + (sectionLineHeight + sectionSpacingY) * a.toFloat() * 8 + sectionLineHeight * 2 + sectionSpacingY * 1.5f)
                bracketLinePath.lineTo(bracketMarginX + sectionLineWidth * 4, bracketMarginTop + (sectionLineHeight + sectionSpacingY) * a.toFloat() * 8 + sectionLineHeight * 6 + sectionSpacingY * 5.5f)
                bracketLinePath.lineTo(bracketMarginX + sectionLineWidth * 3, bracketMarginTop + (sectionLineHeight + sectionSpacingY) * a.toFloat() * 8 + sectionLineHeight * 6 + sectionSpacingY * 5.5f)
            }
        }
        if (leagueId == 5 || leagueId == 10) {
            // Fifth-column arm joining the midpoints of the two fourth-column arms: (2h + 1.5s +
            // 6h + 5.5s)/2 = 4h + 3.5s, and 8·step lower, 12h + 11.5s.
            bracketLinePath.moveTo(bracketMarginX + sectionLineWidth * 4, bracketMarginTop + sectionLineHeight * 4 + sectionSpacingY * 3.5f)
            bracketLinePath.lineTo(bracketMarginX + sectionLineWidth * 5, bracketMarginTop + sectionLineHeight * 4 + sectionSpacingY * 3.5f)
            bracketLinePath.lineTo(bracketMarginX + sectionLineWidth * 5, bracketMarginTop + sectionLineHeight * 12 + sectionSpacingY * 11.5f)
            bracketLinePath.lineTo(bracketMarginX + sectionLineWidth * 4, bracketMarginTop + sectionLineHeight * 12 + sectionSpacingY * 11.5f)
        }
        if (leagueId == 5 || leagueId == 10) {
            // Stub into the championship column at 6h + 5.5s, the y that case 6 gives the first
            // finalist.
            bracketLinePath.moveTo(bracketMarginX + sectionLineWidth * 5, bracketMarginTop + sectionLineHeight * 6 + sectionSpacingY * 5.5f)
            bracketLinePath.lineTo(bracketMarginX + sectionLineWidth * 6, bracketMarginTop + sectionLineHeight * 6 + sectionSpacingY * 5.5f)
        }
        val finalRoundX: Float
        // Right edge of the bracket, equal to the layout width minus bracketMarginX: for compact,
        // 2mx + 7w + f − mx = mx + 7w + f. The right half mirrors the left by subtracting column
        // widths from this value.
        finalRoundX = if (leagueId == 5 || leagueId == 10) {
            bracketMarginX + sectionLineWidth * 11 + finalSpacingX
        } else {
            bracketMarginX + sectionLineWidth * 7 + finalSpacingX
        }
        // Right-side first-column boxes, open on the right; leagues 1 and 2 skip the same rows
        // here as on the left.
        for (a in 0..3) {
            if (leagueId == 1 && a % 2 == 0 ||
                    leagueId == 2 && a == 0) continue
            bracketLinePath.moveTo(finalRoundX, bracketMarginTop + (sectionLineHeight + sectionSpacingY) * a)
            bracketLinePath.lineTo(finalRoundX - sectionLineWidth, bracketMarginTop + (sectionLineHeight + sectionSpacingY) * a)
            bracketLinePath.lineTo(finalRoundX - sectionLineWidth, bracketMarginTop + (sectionLineHeight + sectionSpacingY) * a + sectionLineHeight)
            bracketLinePath.lineTo(finalRoundX, bracketMarginTop + (sectionLineHeight + sectionSpacingY) * a + sectionLineHeight)
        }
        if (leagueId == 5 || leagueId == 10) {
            for (a in 4..15) {
                bracketLinePath.moveTo(finalRoundX, bracketMarginTop + (sectionLineHeight + sectionSpacingY) * a)
                bracketLinePath.lineTo(finalRoundX - sectionLineWidth, bracketMarginTop + (sectionLineHeight + sectionSpacingY) * a)
                bracketLinePath.lineTo(finalRoundX - sectionLineWidth, bracketMarginTop + (sectionLineHeight + sectionSpacingY) * a + sectionLineHeight)
                bracketLinePath.lineTo(finalRoundX, bracketMarginTop + (sectionLineHeight + sectionSpacingY) * a + sectionLineHeight)
            }
        }
        // Mirrored second-column connectors, with their vertical edge one column to the left of
        // the right-side boxes.
        for (a in 0..1) {
            bracketLinePath.moveTo(finalRoundX - sectionLineWidth, bracketMarginTop + (sectionLineHeight + sectionSpacingY) * a.toFloat() * 2 + sectionLineHeight / 2)
            bracketLinePath.lineTo(finalRoundX - sectionLineWidth * 2, bracketMarginTop + (sectionLineHeight + sectionSpacingY) * a.toFloat() * 2 + sectionLineHeight / 2)
            bracketLinePath.lineTo(finalRoundX - sectionLineWidth * 2, bracketMarginTop + (sectionLineHeight + sectionSpacingY) * a.toFloat() * 2 + sectionLineHeight * 1.5f + sectionSpacingY)
            bracketLinePath.lineTo(finalRoundX - sectionLineWidth, bracketMarginTop + (sectionLineHeight + sectionSpacingY) * a.toFloat() * 2 + sectionLineHeight * 1.5f + sectionSpacingY)
        }
        if (leagueId == 5 || leagueId == 10) {
            for (a in 2..7) {
                bracketLinePath.moveTo(finalRoundX - sectionLineWidth, bracketMarginTop + (sectionLineHeight + sectionSpacingY) * a.toFloat() * 2 + sectionLineHeight / 2)
                bracketLinePath.lineTo(finalRoundX - sectionLineWidth * 2, bracketMarginTop + (sectionLineHeight + sectionSpacingY) * a.toFloat() * 2 + sectionLineHeight / 2)
                bracketLinePath.lineTo(finalRoundX - sectionLineWidth * 2, bracketMarginTop + (sectionLineHeight + sectionSpacingY) * a.toFloat() * 2 + sectionLineHeight * 1.5f + sectionSpacingY)
                bracketLinePath.lineTo(finalRoundX - sectionLineWidth, bracketMarginTop + (sectionLineHeight + sectionSpacingY) * a.toFloat() * 2 + sectionLineHeight * 1.5f + sectionSpacingY)
            }
        }
        // Mirrored third-column connector; the large geometry repeats it below at four-row steps.
        bracketLinePath.moveTo(finalRoundX - sectionLineWidth * 2, bracketMarginTop + sectionLineHeight + sectionSpacingY / 2)
        bracketLinePath.lineTo(finalRoundX - sectionLineWidth * 3, bracketMarginTop + sectionLineHeight + sectionSpacingY / 2)
        bracketLinePath.lineTo(finalRoundX - sectionLineWidth * 3, bracketMarginTop + sectionLineHeight * 3 + sectionSpacingY * 2.5f)
        bracketLinePath.lineTo(finalRoundX - sectionLineWidth * 2, bracketMarginTop + sectionLineHeight * 3 + sectionSpacingY * 2.5f)
        if (leagueId == 5 || leagueId == 10) {
            for (a in 1..3) {
                bracketLinePath.moveTo(finalRoundX - sectionLineWidth * 2, bracketMarginTop + (sectionLineHeight + sectionSpacingY) * a.toFloat() * 4 + sectionLineHeight + sectionSpacingY / 2)
                bracketLinePath.lineTo(finalRoundX - sectionLineWidth * 3, bracketMarginTop + (sectionLineHeight + sectionSpacingY) * a.toFloat() * 4 + sectionLineHeight + sectionSpacingY / 2)
                bracketLinePath.lineTo(finalRoundX - sectionLineWidth * 3, bracketMarginTop + (sectionLineHeight + sectionSpacingY) * a.toFloat() * 4 + sectionLineHeight * 3 + sectionSpacingY * 2.5f)
                bracketLinePath.lineTo(finalRoundX - sectionLineWidth * 2, bracketMarginTop + (sectionLineHeight + sectionSpacingY) * a.toFloat() * 4 + sectionLineHeight * 3 + sectionSpacingY * 2.5f)
            }
        }
        // Compact right stub at 2.5h + 2s, which is the championship's y2. The two finalists
        // therefore sit on stubs at different heights, one on each side.
        if (leagueId != 5 && leagueId != 10) {
            bracketLinePath.moveTo(finalRoundX - sectionLineWidth * 3, bracketMarginTop + sectionLineHeight * 2.5f + sectionSpacingY * 2f)
            bracketLinePath.lineTo(finalRoundX - sectionLineWidth * 4, bracketMarginTop + sectionLineHeight * 2.5f + sectionSpacingY * 2f)
        } else {
            // Mirrored fourth-column arms of the large geometry.
            for (a in 0..1) {
                bracketLinePath.moveTo(finalRoundX - sectionLineWidth * 3, bracketMarginTop + (sectionLineHeight + sectionSpacingY) * a.toFloat() * 8 + sectionLineHeight * 2 + sectionSpacingY * 1.5f)
                bracketLinePath.lineTo(finalRoundX - sectionLineWidth * 4, bracketMarginTop + (sectionLineHeight + sectionSpacingY) * a.toFloat() * 8 + sectionLineHeight * 2 + sectionSpacingY * 1.5f)
                bracketLinePath.lineTo(finalRoundX - sectionLineWidth * 4, bracketMarginTop + (sectionLineHeight + sectionSpacingY) * a.toFloat() * 8 + sectionLineHeight * 6 + sectionSpacingY * 5.5f)
                bracketLinePath.lineTo(finalRoundX - sectionLineWidth * 3, bracketMarginTop + (sectionLineHeight + sectionSpacingY) * a.toFloat() * 8 + sectionLineHeight * 6 + sectionSpacingY * 5.5f)
            }
        }
        if (leagueId == 5 || leagueId == 10) {
            bracketLinePath.moveTo(finalRoundX - sectionLineWidth * 4, bracketMarginTop + sectionLineHeight * 4 + sectionSpacingY * 3.5f)
            bracketLinePath.lineTo(finalRoundX - sectionLineWidth * 5, bracketMarginTop + sectionLineHeight * 4 + sectionSpacingY * 3.5f)
            bracketLinePath.lineTo(finalRoundX - sectionLineWidth * 5, bracketMarginTop + sectionLineHeight * 12 + sectionSpacingY * 11.5f)
            bracketLinePath.lineTo(finalRoundX - sectionLineWidth * 4, bracketMarginTop + sectionLineHeight * 12 + sectionSpacingY * 11.5f)
        }
        if (leagueId == 5 || leagueId == 10) {
            // Right stub into the final column at 10h + 9.5s, the second finalist's y2 in case 6.
            bracketLinePath.moveTo(finalRoundX - sectionLineWidth * 5, bracketMarginTop + sectionLineHeight * 10 + sectionSpacingY * 9.5f)
            bracketLinePath.lineTo(finalRoundX - sectionLineWidth * 6, bracketMarginTop + sectionLineHeight * 10 + sectionSpacingY * 9.5f)
        }
        // Third-place line pair for leagues 11 and 76, at top + 4h + 3s minus 10 raw pixels (not
        // dp), which is 10px above the bottom of the lowest first-column box. The left segment
        // runs from column 2.5 to 3.5 and the right mirrors it, leaving a finalSpacingX gap. These
        // match case 4, DisplaySection 2 below.
        if (leagueId == 11 || leagueId == 76) {
            bracketLinePath.moveTo(bracketMarginX + sectionLineWidth * 2.5f, bracketMarginTop + sectionLineHeight * 4 + sectionSpacingY * 3 - 10)
            bracketLinePath.lineTo(bracketMarginX + sectionLineWidth * 3.5f, bracketMarginTop + sectionLineHeight * 4 + sectionSpacingY * 3 - 10)
            bracketLinePath.moveTo(finalRoundX - sectionLineWidth * 2.5f, bracketMarginTop + sectionLineHeight * 4 + sectionSpacingY * 3 - 10)
            bracketLinePath.lineTo(finalRoundX - sectionLineWidth * 3.5f, bracketMarginTop + sectionLineHeight * 4 + sectionSpacingY * 3 - 10)
        }
        if (leagueId == 5 || leagueId == 10) {
            // Rule under the header block, from one outer margin to the other, 10dp below it. It
            // is stroked immediately with the thinner paint, so the bracket path drawn last lies
            // on top of it.
            headerLinePath.reset()
            headerLinePath.moveTo(bracketMarginX, headerMarginTop + headerHeight + toPixel(10f))
            headerLinePath.lineTo(width - bracketMarginX, headerMarginTop + headerHeight + toPixel(10f))
            canvas.drawPath(headerLinePath, headerLinePaint)
        }
        if (leagueId == 5 || leagueId == 10) {
            // Four First Four boxes along the bottom, centred on width/2: box k (1..4) has its
            // left edge at width/2 + w·(k − 3) + firstRoundSpacingX·(k − 2.5). With w = 200dp and
            // spacing 100dp, box 1 starts 550dp left of centre and box 4 ends 550dp right of it.
            bracketLinePath.moveTo(width / 2 - 2 * sectionLineWidth - 1.5f * firstRoundSpacingX, height - firstRoundMarginBottom - sectionLineHeight)
            bracketLinePath.lineTo(width / 2 - sectionLineWidth - 1.5f * firstRoundSpacingX, height - firstRoundMarginBottom - sectionLineHeight)
            bracketLinePath.lineTo(width / 2 - sectionLineWidth - 1.5f * firstRoundSpacingX, height - firstRoundMarginBottom)
            bracketLinePath.lineTo(width / 2 - 2 * sectionLineWidth - 1.5f * firstRoundSpacingX, height - firstRoundMarginBottom)
            bracketLinePath.moveTo(width / 2 - sectionLineWidth - firstRoundSpacingX / 2, height - firstRoundMarginBottom - sectionLineHeight)
            bracketLinePath.lineTo(width / 2 - firstRoundSpacingX / 2, height - firstRoundMarginBottom - sectionLineHeight)
            bracketLinePath.lineTo(width / 2 - firstRoundSpacingX / 2, height - firstRoundMarginBottom)
            bracketLinePath.lineTo(width / 2 - sectionLineWidth - firstRoundSpacingX / 2, height - firstRoundMarginBottom)
            bracketLinePath.moveTo(width / 2 + firstRoundSpacingX / 2, height - firstRoundMarginBottom - sectionLineHeight)
            bracketLinePath.lineTo(width / 2 + sectionLineWidth + firstRoundSpacingX / 2, height - firstRoundMarginBottom - sectionLineHeight)
            bracketLinePath.lineTo(width / 2 + sectionLineWidth + firstRoundSpacingX / 2, height - firstRoundMarginBottom)
            bracketLinePath.lineTo(width / 2 + firstRoundSpacingX / 2, height - firstRoundMarginBottom)
            bracketLinePath.moveTo(width / 2 + sectionLineWidth + 1.5f * firstRoundSpacingX, height - firstRoundMarginBottom - sectionLineHeight)
            bracketLinePath.lineTo(width / 2 + 2 * sectionLineWidth + 1.5f * firstRoundSpacingX, height - firstRoundMarginBottom - sectionLineHeight)
            bracketLinePath.lineTo(width / 2 + 2 * sectionLineWidth + 1.5f * firstRoundSpacingX, height - firstRoundMarginBottom)
            bracketLinePath.lineTo(width / 2 + sectionLineWidth + 1.5f * firstRoundSpacingX, height - firstRoundMarginBottom)
        }
        // One stroke call draws every bracket segment collected above with the 2dp paint.
        canvas.drawPath(bracketLinePath, bracketLinePaint)
    }

    /**
     * For each series, this works out a column x and two line heights from its round and
     * DisplaySection: y for the first team and y2 for the second. It also sets a side flag. It
     * then adds seed, logo, name and score children resting on each line and, when there is
     * something to show, a details button between them. Every child is placed by FrameLayout
     * margins in pixels from the view's top-left corner, so the formulas here must stay in step
     * with onDraw.
     */
    private fun displayPlayoffSeries(series: List<PlayoffSerie>) {
        val seedLabelWidth: Float
        // The seed slot is 36dp for sport ID 5 and for leagues 1 and 6, whose seeds can be written
        // as sub-seed text followed by the number; otherwise it is 20dp.
        seedLabelWidth = if (League.sportIDFromID(leagueId) == 5 || leagueId == 1 || leagueId == 6) {
            toPixel(36f)
        } else {
            toPixel(20f)
        }
        val seedLabelHorizontalMargin = toPixel(2f)
        val teamNameHorizontalMargin = toPixel(2f)
        val seedImageVerticalMargin = toPixel(4f)
        val teamImageSize = toPixel(20f)
        val valueLabelWidth: Float
        val detailsButtonWidth: Float
        val detailsButtonHeight: Float
        val finalRound: Int
        // Both branches give the same label and button sizes; only the round that counts as the
        // final differs, 4 in the compact geometry and 6 in the large one.
        if (leagueId != 5 && leagueId != 10) {
            valueLabelWidth = toPixel(24f)
            detailsButtonWidth = toPixel(100f)
            detailsButtonHeight = toPixel(22f)
            finalRound = 4
        } else {
            valueLabelWidth = toPixel(24f)
            detailsButtonWidth = toPixel(100f)
            detailsButtonHeight = toPixel(22f)
            finalRound = 6
        }
        // Fixed caption for the third-place line, added for leagues 11 and 76 whether or not such
        // a series is in the list. It is one column plus the centre gap wide, starts over the
        // third column, and its top is at top + 3h + 3s, above the line drawn in onDraw.
        if (leagueId == 11 || leagueId == 76) {
            // 3rd Place Game
            val textView = TextView(context)
            val layoutParams = LayoutParams((sectionLineWidth + finalSpacingX).toInt(), toPixel(28f).toInt())
            layoutParams.leftMargin = (bracketMarginX + sectionLineWidth * 3).toInt()
            layoutParams.topMargin = (bracketMarginTop + sectionLineHeight * 3 + sectionSpacingY * 3).toInt()
            textView.layoutParams = layoutParams
            textView.textSize = 18f
            textView.setTextColor(ContextCompat.getColor(context, SportsUIUtils.getResourceByAttribute(context, R.attr.primaryTextColor)))
            textView.setText(R.string.bracket_view_third_place_match)
            addView(textView)
        }
        for (playoffSerie in series) {
            val displaySection: Int
            // The large geometry stores rounds one higher: Round 1 becomes section 0 (the First
            // Four row) and Round 2 the first bracket column. A null Round counts as 0 before the
            // shift.
            displaySection = if (leagueId == 5 || leagueId == 10) {
                (playoffSerie.Round?.toInt() ?: 0) - 1
            } else {
                playoffSerie.Round?.toInt() ?: 0
            }
            // x/y place the first team, x2/y2 the second team
            val x: Float
            val y: Float
            val x2: Float
            val y2: Float
            val goRight: Boolean
            // DisplaySection!! is dereferenced in sections 0 to 2, and in sections 3 and 4 of the
            // large geometry, so those series must carry it or this throws NullPointerException.
            when (displaySection) {
                0 -> {
                    //First round
                    goRight = false
                    // Uses the same left-edge formula as the First Four boxes in onDraw, but based
                    // on layoutParams.width. goRight is false, so the labels fill the box from its
                    // left end.
                    x = (layoutParams.width / 2 + sectionLineWidth * (playoffSerie.DisplaySection!!.toInt() - 3) + firstRoundSpacingX * (playoffSerie.DisplaySection!!.toInt() - 2.5)).toFloat()
                    y = layoutParams.height - firstRoundMarginBottom - sectionLineHeight
                    y2 = layoutParams.height - firstRoundMarginBottom
                    x2 = x
                }

                1 -> {
                    if (leagueId != 5 && leagueId != 10) {
                        // Compact first column: DisplaySection 1 to 4 stack down the left, and 5
                        // to 8 down the right at the bracket's right edge. For example,
                        // DisplaySection 6 gives row 1, y = top + (h + s), and y2 is that box's
                        // bottom edge.
                        if (playoffSerie.DisplaySection!!.toInt() <= 4) {
                            goRight = false
                            x = bracketMarginX
                            y = bracketMarginTop + (playoffSerie.DisplaySection!!.toInt() - 1).toFloat() * (sectionLineHeight + sectionSpacingY)
                            y2 = y + sectionLineHeight
                        } else {
                            goRight = true
                            x = bracketMarginX + sectionLineWidth * 7 + finalSpacingX
                            y = bracketMarginTop + (playoffSerie.DisplaySection!!.toInt() - 5).toFloat() * (sectionLineHeight + sectionSpacingY)
                            y2 = y + sectionLineHeight
                        }
                    } else {
                        // Large first column: DisplaySection 1 to 16 on the left, 17 to 32 on the
                        // right at x = mx + 11w + f.
                        if (playoffSerie.DisplaySection!!.toInt() <= 16) {
                            goRight = false
                            x = bracketMarginX
                            y = bracketMarginTop + (playoffSerie.DisplaySection!!.toInt() - 1).toFloat() * (sectionLineHeight + sectionSpacingY)
                            y2 = y + sectionLineHeight
                        } else {
                            goRight = true
                            x = bracketMarginX + sectionLineWidth * 11 + finalSpacingX
                            y = bracketMarginTop + (playoffSerie.DisplaySection!!.toInt() - 17).toFloat() * (sectionLineHeight + sectionSpacingY)
                            y2 = y + sectionLineHeight
                        }
                    }
                    x2 = x
                }

                2 -> {
                    if (leagueId != 5 && leagueId != 10) {
                        // The second column sits one column in from each edge. The first line is
                        // the midpoint of box 2(DS − 1), and y2 is one step lower, the midpoint of
                        // the next box, matching the connector ends in onDraw.
                        if (playoffSerie.DisplaySection!!.toInt() <= 2) {
                            goRight = false
                            x = bracketMarginX + sectionLineWidth
                            y = bracketMarginTop + sectionLineHeight / 2 + (sectionLineHeight + sectionSpacingY) * (playoffSerie.DisplaySection!!.toInt() - 1) * 2.0f
                            y2 = y + sectionLineHeight + sectionSpacingY
                        } else {
                            goRight = true
                            x = bracketMarginX + sectionLineWidth * 6 + finalSpacingX
                            y = bracketMarginTop + sectionLineHeight / 2 + (sectionLineHeight + sectionSpacingY) * (playoffSerie.DisplaySection!!.toInt() - 3) * 2.0f
                            y2 = y + sectionLineHeight + sectionSpacingY
                        }
                    } else {
                        if (playoffSerie.DisplaySection!!.toInt() <= 8) {
                            goRight = false
                            x = bracketMarginX + sectionLineWidth
                            y = bracketMarginTop + sectionLineHeight / 2 + (sectionLineHeight + sectionSpacingY) * (playoffSerie.DisplaySection!!.toInt() - 1) * 2.0f
                            y2 = y + sectionLineHeight + sectionSpacingY
                        } else {
                            goRight = true
                            x = bracketMarginX + sectionLineWidth * 10 + finalSpacingX
                            y = bracketMarginTop + sectionLineHeight / 2 + (sectionLineHeight + sectionSpacingY) * (playoffSerie.DisplaySection!!.toInt() - 9) * 2.0f
                            y2 = y + sectionLineHeight + sectionSpacingY
                        }
                    }
                    x2 = x
                }

                3 -> {
                    if (leagueId != 5 && leagueId != 10) {
                        // Compact third column: DisplaySection 1 on the left and 2 on the right.
                        // Both use y = top + h + s/2 and y2 two steps lower, the ends of the
                        // third-column connector; any other value leaves x at 0.
                        if (playoffSerie.DisplaySection != null && playoffSerie.DisplaySection!! == 1) {
                            goRight = false
                            x = bracketMarginX + sectionLineWidth * 2
                        } else if (playoffSerie.DisplaySection != null && playoffSerie.DisplaySection!! == 2) {
                            goRight = true
                            x = bracketMarginX + sectionLineWidth * 5 + finalSpacingX
                        } else {
                            goRight = false
                            x = 0f
                        }
                        y = bracketMarginTop + sectionLineHeight + sectionSpacingY / 2
                        y2 = y + (sectionLineHeight + sectionSpacingY) * 2
                    } else {
                        // Large third column: DisplaySection 1 to 4 on the left and 5 to 8 on the
                        // right, four rows apart. The right x = mx + 9w + f is three columns in
                        // from the right edge.
                        if (playoffSerie.DisplaySection!!.toInt() <= 4) {
                            goRight = false
                            x = bracketMarginX + sectionLineWidth * 2
                            y = bracketMarginTop + sectionLineHeight + sectionSpacingY / 2 + (sectionLineHeight + sectionSpacingY) * (playoffSerie.DisplaySection!!.toInt() - 1) * 4
                            y2 = y + (sectionLineHeight + sectionSpacingY) * 2
                        } else {
                            goRight = true
                            x = bracketMarginX + sectionLineWidth * 9 + finalSpacingX
                            y = bracketMarginTop + sectionLineHeight + sectionSpacingY / 2 + (sectionLineHeight + sectionSpacingY) * (playoffSerie.DisplaySection!!.toInt() - 5) * 4
                            y2 = y + (sectionLineHeight + sectionSpacingY) * 2
                        }
                    }
                    x2 = x
                }

                4 -> {
                    if (leagueId != 5 && leagueId != 10) {
                        goRight = false
                        // Compact final round. The first team rests on the left stub, starting at
                        // x = mx + 3w; the second rests on the right stub, ending at x2 = mx + 4w
                        // + f. Both y values equal the stub heights in onDraw.
                        if (playoffSerie.DisplaySection != null && playoffSerie.DisplaySection!! == 1) {
                            //Championship
                            x = bracketMarginX + 3 * sectionLineWidth
                            x2 = bracketMarginX + sectionLineWidth * 4 + finalSpacingX
                            y = bracketMarginTop + sectionLineHeight * 1.5f + sectionSpacingY
                            y2 = bracketMarginTop + sectionLineHeight * 2.5f + sectionSpacingY * 2
                        } else if (playoffSerie.DisplaySection != null && playoffSerie.DisplaySection!! == 2) {
                            //3rd Place Game
                            x = bracketMarginX + 2.5f * sectionLineWidth
                            x2 = bracketMarginX + sectionLineWidth * 4.5f + finalSpacingX
                            y = bracketMarginTop + sectionLineHeight * 4 + sectionSpacingY * 3 - 10
                            y2 = y
                        } else {
                            x = 0f
                            x2 = 0f
                            y = 0f
                            y2 = 0f
                        }
                    } else {
                        // Large fourth column: DisplaySection 1 and 2 on the left, 3 and 4 on the
                        // right, eight rows apart, with y2 four rows below y.
                        if (playoffSerie.DisplaySection!!.toInt() <= 2) {
                            goRight = false
                            x = bracketMarginX + 3 * sectionLineWidth
                            y = bracketMarginTop + sectionLineHeight * 2 + sectionSpacingY * 1.5f + (sectionLineHeight + sectionSpacingY) * (playoffSerie.DisplaySection!!.toInt() - 1) * 8
                            y2 = y + (sectionLineHeight + sectionSpacingY) * 4
                        } else {
                            goRight = true
                            x = bracketMarginX + 8 * sectionLineWidth + finalSpacingX
                            y = bracketMarginTop + sectionLineHeight * 2 + sectionSpacingY * 1.5f + (sectionLineHeight + sectionSpacingY) * (playoffSerie.DisplaySection!!.toInt() - 3) * 8
                            y2 = y + (sectionLineHeight + sectionSpacingY) * 4
                        }
                        x2 = x
                    }
                }

                5 -> {
                    // Large semifinal: DisplaySection 1 goes left, and any other value, null
                    // included, goes right. Both span the fifth-column arm from 4h + 3.5s to 12h +
                    // 11.5s. The compact geometry has no section 5, so every coordinate is 0
                    // there.
                    if (leagueId == 5 || leagueId == 10) {
                        //Semifinal
                        if (playoffSerie.DisplaySection != null && playoffSerie.DisplaySection!! == 1) {
                            goRight = false
                            x = bracketMarginX + 4 * sectionLineWidth
                        } else {
                            goRight = true
                            x = bracketMarginX + 7 * sectionLineWidth + finalSpacingX
                        }
                        y = bracketMarginTop + 4 * sectionLineHeight + sectionSpacingY * 3.5f
                        y2 = y + (sectionLineHeight + sectionSpacingY) * 8
                        x2 = x
                    } else {
                        goRight = false
                        x = 0f
                        y = 0f
                        x2 = 0f
                        y2 = 0f
                    }
                }

                6 -> {
                    //Championship
                    goRight = false
                    // Large championship: the first team rests on the left stub at 6h + 5.5s and
                    // the second on the right stub at 10h + 9.5s, ending at x2.
                    x = bracketMarginX + 5 * sectionLineWidth
                    y = bracketMarginTop + sectionLineHeight * 6 + sectionSpacingY * 5.5f
                    x2 = bracketMarginX + sectionLineWidth * 6 + finalSpacingX
                    y2 = bracketMarginTop + sectionLineHeight * 10 + sectionSpacingY * 9.5f
                }

                else -> {
                    goRight = false
                    x = 0f
                    y = x
                    x2 = x
                    y2 = x
                }
            }
            // Seed text is "(seed+sub)" normally, "sub seed" for leagues 1 and 6, and plain
            // "(seed)" when there is no sub-seed or the geometry is large. For example, seed 3
            // with sub-seed "X" gives "(3X)", or "X 3" for league 1.
            if (playoffSerie.Team1Seed != null) {
                val seedLabel = createSeedLabel()
                if (playoffSerie.Team1SubSeed != null && leagueId != 5 && leagueId != 10) {
                    if (leagueId != 1 && leagueId != 6) {
                        seedLabel.text = java.lang.String.format("(%d%s)", playoffSerie.Team1Seed, playoffSerie.Team1SubSeed)
                    } else {
                        seedLabel.text = java.lang.String.format("%s %d", playoffSerie.Team1SubSeed, playoffSerie.Team1Seed)
                    }
                } else {
                    seedLabel.text = java.lang.String.format("(%d)", playoffSerie.Team1Seed)
                }
                // Team 1 of a right-side, non-final series puts its seed just outside the box's
                // right end at x. Every other series, the final included, puts it just outside the
                // left end.
                if (goRight && displaySection < finalRound) {
                    var layoutParams = LayoutParams(seedLabelWidth.toInt(), teamLabelHeight.toInt())
                    layoutParams.leftMargin = x.toInt()
                    layoutParams.topMargin = (y - teamLabelHeight).toInt()
                    seedLabel.layoutParams = layoutParams
                } else {
                    var layoutParams = LayoutParams(seedLabelWidth.toInt(), teamLabelHeight.toInt())
                    layoutParams.leftMargin = (x - seedLabelWidth).toInt()
                    layoutParams.topMargin = (y - teamLabelHeight).toInt()
                    seedLabel.layoutParams = layoutParams
                }
                addView(seedLabel)
            }
            // Name, logo and score share the line. On the left, the logo starts at x + 2dp, the
            // name follows it, and the score takes the last valueLabelWidth before x + w. On the
            // right the order is reversed inside [x − w, x]. Each label's top is y −
            // teamLabelHeight, so its bottom rests on the line.
            if (playoffSerie.Team1Name != null) {
                val textView = createTeamNameLabel()
                // Bold marks the series winner, found by comparing WinningTeamID with this team's
                // ID.
                if (playoffSerie.WinningTeamID == playoffSerie.Team1ID) {
                    textView.typeface = Typeface.DEFAULT_BOLD
                }
                textView.setText(playoffSerie.Team1Name)
                if (goRight && displaySection < finalRound) {
                    // The name gets whatever the column leaves after the score, logo and two
                    // margins: with w = 150dp, 150 − 24 − 2 − 2 − 20 = 102dp.
                    var layoutParams = LayoutParams((sectionLineWidth - valueLabelWidth - seedLabelHorizontalMargin - teamNameHorizontalMargin - teamImageSize).toInt(), teamLabelHeight.toInt())
                    layoutParams.leftMargin = (x - sectionLineWidth + seedLabelHorizontalMargin + valueLabelWidth).toInt()
                    layoutParams.topMargin = (y - teamLabelHeight).toInt()
                    textView.layoutParams = layoutParams
                } else {
                    var layoutParams = LayoutParams((sectionLineWidth - valueLabelWidth - seedLabelHorizontalMargin - teamNameHorizontalMargin - teamImageSize).toInt(), teamLabelHeight.toInt())
                    layoutParams.leftMargin = (x + teamNameHorizontalMargin + teamImageSize).toInt()
                    layoutParams.topMargin = (y - teamLabelHeight).toInt()
                    textView.layoutParams = layoutParams
                }
                addView(textView)
                val imageView = ImageView(context)
                if (goRight && displaySection < finalRound) {
                    var layoutParams = LayoutParams(teamImageSize.toInt(), teamImageSize.toInt())
                    layoutParams.leftMargin = (x - teamNameHorizontalMargin - teamImageSize).toInt()
                    // The logo's bottom edge sits 4dp above the line, so it floats over the line
                    // like the text beside it.
                    layoutParams.topMargin = (y - teamImageSize - seedImageVerticalMargin).toInt()
                    imageView.layoutParams = layoutParams
                } else {
                    var layoutParams = LayoutParams(teamImageSize.toInt(), teamImageSize.toInt())
                    layoutParams.leftMargin = (x + teamNameHorizontalMargin).toInt()
                    layoutParams.topMargin = (y - teamImageSize - seedImageVerticalMargin).toInt()
                    imageView.layoutParams = layoutParams
                }
                // Without a team ID the ImageView is still added, just with no image requested.
                if (playoffSerie.Team1ID != null) {
                    SportsUIUtils.displayImage(imageView, getTeamImageUrl(playoffSerie.Team1ID!!.toInt()))
                }
                addView(imageView)
            }
            // A score slot is added when there is a wins count or the game's Status is not 1,
            // including when there is no game. A wins count takes priority. Otherwise it shows the
            // game score for whichever side, away or home, the team is on, with the sub-score in
            // brackets: score 1 and sub-score 4 give "1(4)". If neither applies, the label stays
            // empty.
            if (playoffSerie.Team1Wins != null || playoffSerie.Game?.Status != 1) {
                val textView = createValueLabel()
                if (playoffSerie.Team1Wins != null) {
                    textView.text = playoffSerie.Team1Wins.toString()
                } else if (playoffSerie.Team1ID == playoffSerie.Game?.AwayTeamID) {
                    if (playoffSerie.Game?.AwaySubScore != null) {
                        textView.text = java.lang.String.format("%d(%d)", playoffSerie.Game?.AwayScore, playoffSerie.Game?.AwaySubScore)
                    } else {
                        textView.text = playoffSerie.Game?.AwayScore?.toString()
                    }
                } else if (playoffSerie.Team1ID == playoffSerie.Game?.HomeTeamID) {
                    if (playoffSerie.Game?.HomeSubScore != null) {
                        textView.text = java.lang.String.format("%d(%d)", playoffSerie.Game?.HomeScore, playoffSerie.Game?.HomeSubScore)
                    } else {
                        textView.text = playoffSerie.Game?.HomeScore?.toString()
                    }
                }
                if (goRight && displaySection < finalRound) {
                    var layoutParams = LayoutParams(valueLabelWidth.toInt(), teamLabelHeight.toInt())
                    // Right-side series put the score at the inner left end of the box, 2dp in
                    // from x − w.
                    layoutParams.leftMargin = (x - sectionLineWidth + seedLabelHorizontalMargin).toInt()
                    layoutParams.topMargin = (y - teamLabelHeight).toInt()
                    textView.layoutParams = layoutParams
                } else {
                    var layoutParams = LayoutParams(valueLabelWidth.toInt(), teamLabelHeight.toInt())
                    layoutParams.leftMargin = (sectionLineWidth + x - seedLabelHorizontalMargin - valueLabelWidth).toInt()
                    layoutParams.topMargin = (y - teamLabelHeight).toInt()
                    textView.layoutParams = layoutParams
                }
                addView(textView)
            }
            // Team 2 repeats team 1's layout on line y2, but its condition is inverted. It uses
            // the right-side form for right-side series and for the final, so the second finalist
            // is laid out as a right-side entry ending at x2.
            if (playoffSerie.Team2Seed != null) {
                val seedLabel = createSeedLabel()
                if (playoffSerie.Team2SubSeed != null && leagueId != 5 && leagueId != 10) {
                    if (leagueId != 1 && leagueId != 6) {
                        seedLabel.text = java.lang.String.format("(%d%s)", playoffSerie.Team2Seed, playoffSerie.Team2SubSeed)
                    } else {
                        seedLabel.text = java.lang.String.format("%s %d", playoffSerie.Team2SubSeed, playoffSerie.Team2Seed)
                    }
                } else {
                    seedLabel.text = java.lang.String.format("(%d)", playoffSerie.Team2Seed)
                }
                if (!goRight && displaySection != finalRound) {
                    var layoutParams = LayoutParams(seedLabelWidth.toInt(), teamLabelHeight.toInt())
                    layoutParams.leftMargin = (x2 - seedLabelWidth).toInt()
                    layoutParams.topMargin = (y2 - teamLabelHeight).toInt()
                    seedLabel.layoutParams = layoutParams
                } else {
                    var layoutParams = LayoutParams(seedLabelWidth.toInt(), teamLabelHeight.toInt())
                    layoutParams.leftMargin = x2.toInt()
                    layoutParams.topMargin = (y2 - teamLabelHeight).toInt()
                    seedLabel.layoutParams = layoutParams
                }
                addView(seedLabel)
            }
            if (playoffSerie.Team2Name != null) {
                val textView = createTeamNameLabel()
                if (playoffSerie.WinningTeamID == playoffSerie.Team2ID) {
                    textView.typeface = Typeface.DEFAULT_BOLD
                }
                textView.setText(playoffSerie.Team2Name)
                if (!goRight && displaySection != finalRound) {
                    var layoutParams = LayoutParams((sectionLineWidth - valueLabelWidth - seedLabelHorizontalMargin - teamNameHorizontalMargin - teamImageSize).toInt(), teamLabelHeight.toInt())
                    layoutParams.leftMargin = (x2 + teamNameHorizontalMargin + teamImageSize).toInt()
                    layoutParams.topMargin = (y2 - teamLabelHeight).toInt()
                    textView.layoutParams = layoutParams
                } else {
                    var layoutParams = LayoutParams((sectionLineWidth - valueLabelWidth - seedLabelHorizontalMargin - teamNameHorizontalMargin - teamImageSize).toInt(), teamLabelHeight.toInt())
                    layoutParams.leftMargin = (x2 - sectionLineWidth + seedLabelHorizontalMargin + valueLabelWidth).toInt()
                    layoutParams.topMargin = (y2 - teamLabelHeight).toInt()
                    textView.layoutParams = layoutParams
                }
                addView(textView)
                val imageView = ImageView(context)
                if (!goRight && displaySection != finalRound) {
                    var layoutParams = LayoutParams(teamImageSize.toInt(), teamImageSize.toInt())
                    layoutParams.leftMargin = (x2 + teamNameHorizontalMargin).toInt()
                    layoutParams.topMargin = (y2 - teamImageSize - seedImageVerticalMargin).toInt()
                    imageView.layoutParams = layoutParams
                } else {
                    var layoutParams = LayoutParams(teamImageSize.toInt(), teamImageSize.toInt())
                    layoutParams.leftMargin = (x2 - teamNameHorizontalMargin - teamImageSize).toInt()
                    layoutParams.topMargin = (y2 - teamImageSize - seedImageVerticalMargin).toInt()
                    imageView.layoutParams = layoutParams
                }
                if (playoffSerie.Team2ID != null) {
                    SportsUIUtils.displayImage(imageView, getTeamImageUrl(playoffSerie.Team2ID!!.toInt()))
                }
                addView(imageView)
            }
            // Same score rules as team 1, applied to team 2's wins and side of the game, placed on
            // line y2.
            if (playoffSerie.Team2Wins != null || playoffSerie.Game?.Status != 1) {
                val textView = createValueLabel()
                if (playoffSerie.Team2Wins != null) {
                    textView.text = playoffSerie.Team2Wins.toString()
                } else if (playoffSerie.Team2ID == playoffSerie.Game?.AwayTeamID) {
                    if (playoffSerie.Game?.AwaySubScore != null) {
                        textView.text = java.lang.String.format("%d(%d)", playoffSerie.Game?.AwayScore, playoffSerie.Game?.AwaySubScore)
                    } else {
                        textView.text = playoffSerie.Game?.AwayScore?.toString()
                    }
                } else if (playoffSerie.Team2ID == playoffSerie.Game?.HomeTeamID) {
                    if (playoffSerie.Game?.HomeSubScore != null) {
                        textView.text = java.lang.String.format("%d(%d)", playoffSerie.Game?.HomeScore, playoffSerie.Game?.HomeSubScore)
                    } else {
                        textView.text = playoffSerie.Game?.HomeScore?.toString()
                    }
                }
                if (!goRight && displaySection != finalRound) {
                    var layoutParams = LayoutParams(valueLabelWidth.toInt(), teamLabelHeight.toInt())
                    layoutParams.leftMargin = (x2 + sectionLineWidth - seedLabelHorizontalMargin - valueLabelWidth).toInt()
                    layoutParams.topMargin = (y2 - teamLabelHeight).toInt()
                    textView.layoutParams = layoutParams
                } else {
                    var layoutParams = LayoutParams(valueLabelWidth.toInt(), teamLabelHeight.toInt())
                    layoutParams.leftMargin = (x2 - sectionLineWidth + seedLabelHorizontalMargin).toInt()
                    layoutParams.topMargin = (y2 - teamLabelHeight).toInt()
                    textView.layoutParams = layoutParams
                }
                addView(textView)
            }
            // The details button appears once the series has a Game for sport ID 5 and leagues 2,
            // 5 and 10, and otherwise once both team IDs are known.
            val showSerieSummary: Boolean
            showSerieSummary = if (League.sportIDFromID(leagueId) == 5 || leagueId == 2 || leagueId == 5 || leagueId == 10) {
                playoffSerie.Game != null
            } else {
                playoffSerie.Team1ID != null && playoffSerie.Team2ID != null
            }
            if (showSerieSummary) {
                val detailButton = createDetailsButton()
                // Final round: the championship button is centred across both finalists' span (x
                // to x + w + finalSpacingX) and vertically between line y and the top of the
                // second team's label. Compact example: y2 − y = h + s = 120dp, so top = y + (120
                // − 22 − 26)/2 = y + 36dp.
                if (displaySection == finalRound) {
                    if (playoffSerie.DisplaySection != null && playoffSerie.DisplaySection!! == 1) {
                        val detailsButtonLayoutParams = LayoutParams(detailsButtonWidth.toInt(), detailsButtonHeight.toInt())
                        detailsButtonLayoutParams.leftMargin = (x + (sectionLineWidth - detailsButtonWidth + finalSpacingX) / 2).toInt()
                        detailsButtonLayoutParams.topMargin = (y + (y2 - y - detailsButtonHeight - teamLabelHeight) / 2).toInt()
                        detailButton.setLayoutParams(detailsButtonLayoutParams)
                    } else if (playoffSerie.DisplaySection != null && playoffSerie.DisplaySection!! == 2) {
                        val detailsButtonLayoutParams = LayoutParams(detailsButtonWidth.toInt(), detailsButtonHeight.toInt())
                        // The third-place button is centred on the gap between the two line
                        // segments (x + w + finalSpacingX/2) and hangs 10px below the line.
                        detailsButtonLayoutParams.leftMargin = (x + sectionLineWidth + finalSpacingX / 2 - detailsButtonWidth / 2).toInt()
                        detailsButtonLayoutParams.topMargin = (y + 10).toInt()
                        detailButton.setLayoutParams(detailsButtonLayoutParams)
                    }
                } else {
                    // Other rounds: the button is centred in its box, around x − w/2 on the right
                    // side or x + w/2 on the left, and vertically as for the championship.
                    if (goRight) {
                        val detailsButtonLayoutParams = LayoutParams(detailsButtonWidth.toInt(), detailsButtonHeight.toInt())
                        detailsButtonLayoutParams.leftMargin = (x - (sectionLineWidth + detailsButtonWidth) / 2).toInt()
                        detailsButtonLayoutParams.topMargin = (y + (y2 - y - detailsButtonHeight - teamLabelHeight) / 2).toInt()
                        detailButton.setLayoutParams(detailsButtonLayoutParams)
                    } else {
                        val detailsButtonLayoutParams = LayoutParams(detailsButtonWidth.toInt(), detailsButtonHeight.toInt())
                        detailsButtonLayoutParams.leftMargin = (x + (sectionLineWidth - detailsButtonWidth) / 2).toInt()
                        detailsButtonLayoutParams.topMargin = (y + (y2 - y - detailsButtonHeight - teamLabelHeight) / 2).toInt()
                        detailButton.setLayoutParams(detailsButtonLayoutParams)
                    }
                }
                val serieGame = playoffSerie.Game
                var buttonText = ""
                // Button text: Status 1 shows the start time, or the date followed by TBD when
                // StartTimeTBD is set, in the primary colour. Status 2 shows live progress in
                // green. Any other status shows Period alone. With no Game, the string resource is
                // used instead.
                if (serieGame != null) {
                    if (serieGame.Status != null && serieGame.Status!!.toInt() == 1) {
                        buttonText += if (playoffSerie.Game!!.StartTimeTBD) {
                            java.lang.String.format("%s TBD", formatterTBD.format(playoffSerie.Game!!.getStartTime()))
                        } else {
                            formatterRegular.format(playoffSerie.Game!!.getStartTime())
                        }
                        detailButton.setTextColor(ContextCompat.getColor(context, SportsUIUtils.getResourceByAttribute(context, R.attr.primaryTextColor)))
                    } else if (serieGame.Status != null && serieGame.Status!!.toInt() == 2) {
                        // For sport ID 5, outside periods starting with Half or End, the text is
                        // whole minutes rounded up from GameTimeFrac/60, then any added time.
                        // ExtraTime 130 gives 130/60 = 2.17, rounded up to " +3".
                        val isSoccerLeague = League.sportIDFromID(leagueId) == 5
                        if (isSoccerLeague && !(playoffSerie.Game?.Period?.startsWith("Half") == true || playoffSerie.Game?.Period?.startsWith("End") == true)) {
                            var clock = java.lang.String.format("%.0f", ceil((serieGame.GameTimeFrac / 60).toDouble()).toFloat())
                            buttonText += clock

                            // Extra time
                            if (serieGame.ExtraTime != 0) {
                                clock = java.lang.String.format(" +%.0f", ceil((serieGame.ExtraTime / 60f).toDouble()).toFloat())
                                buttonText += clock
                            }
                        } else {
                            // Every other case shows the period, and non-sport-5 games outside
                            // Half or End also append an m:ss clock: GameTimeFrac 425 becomes ",
                            // 7:05".
                            buttonText += serieGame.Period
                            if (!isSoccerLeague && !(serieGame.Period?.startsWith("Half") == true || serieGame.Period?.startsWith("End") == true)) {
                                // Game Clock
                                val clock = java.lang.String.format(",  %d:%02d", serieGame.GameTimeFrac.toInt() / 60, serieGame.GameTimeFrac.toInt() % 60)
                                buttonText += clock
                            }
                        }
                        detailButton.setTextColor(ContextCompat.getColor(context, SportsUIUtils.getResourceByAttribute(context, R.attr.greenTextColor)))
                    } else {
                        buttonText += serieGame.Period
                    }
                    detailButton.text = buttonText
                } else {
                    detailButton.setText(R.string.bracket_view_series_games)
                }
                // The lambda captures this loop's series, so each button reports its own series to
                // whatever listener is set when it is tapped.
                detailButton.setOnClickListener { v: View? ->
                    if (seriesClickListener != null) {
                        seriesClickListener!!.onItemClicked(playoffSerie)
                    }
                }
                addView(detailButton)
            }

            //Display First Four labels
            if (displaySection == 0 && playoffSerie.Team1SubSeed != null) {
                // Section 0 only: Team1SubSeed is printed to the left of its First Four box, 40dp
                // plus 20px before the box's left edge, top-aligned with the box.
                val regionLabel = createFirstRoundRegionLabel()
                regionLabel.text = playoffSerie.Team1SubSeed
                val regionLabelLayoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
                val labelWidth = toPixel(40f)
                regionLabelLayoutParams.leftMargin = (layoutParams.width / 2 + sectionLineWidth * (playoffSerie.DisplaySection!!.toInt() - 3) + firstRoundSpacingX * (playoffSerie.DisplaySection!!.toInt() - 2.5) - labelWidth - 20).toInt()
                regionLabelLayoutParams.topMargin = (layoutParams.height - firstRoundMarginBottom - sectionLineHeight).toInt()
                regionLabel.layoutParams = regionLabelLayoutParams
                addView(regionLabel)
            }
        }
    }

    /**
     * Adds the large geometry's framing text. Region titles and location captions go beside each
     * quarter of the bracket, the final's location is centred near the top, and each round gets a
     * name and date header over its column on both sides. Null settings, regions or rounds add
     * nothing.
     */
    private fun displayPlayoffSettings(playoffSettings: PlayoffSettings?) {
        if (playoffSettings != null && playoffSettings.regions != null) {
            for (region in playoffSettings.regions!!) {
                // regionID 5 is placed as one centred caption at top + h + s instead of as a side
                // region.
                if (region.regionID != null && region.regionID!!.toInt() == 5) {
                    val finalLocationLabel = createFinalRegionLocationLabel()
                    finalLocationLabel.text = region.location
                    val layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
                    layoutParams.gravity = Gravity.CENTER_HORIZONTAL
                    layoutParams.topMargin = (bracketMarginTop + sectionLineHeight + sectionSpacingY).toInt()
                    finalLocationLabel.layoutParams = layoutParams
                    addView(finalLocationLabel)
                } else {
                    val regionLabel = createRegionLabel()
                    regionLabel.text = region.title?.uppercase(Locale.ROOT)
                    val labelWidth = toPixel(60f)
                    val layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, labelWidth.toInt())
                    // Regions 1 and 2, and a missing ID, go on the left, rotated to read upward;
                    // the rest go on the right, rotated the other way. The 60dp value is the
                    // label's height before rotation.
                    if ((region.regionID ?: 0) <= 2) {
                        layoutParams.leftMargin = regionMarginX.toInt()
                        regionLabel.rotation = -90f
                        // Rotation pivots on the centre, so the rotated text's left edge ends up
                        // (width − height)/2 right of leftMargin. Shifting back by that amount
                        // keeps it against regionMarginX, and post defers this until the label has
                        // a measured size.
                        regionLabel.post {
                            regionLabel.translationX = -regionLabel.width / 2.0f + regionLabel.height / 2.0f
                        }
                    } else {
                        layoutParams.gravity = Gravity.END
                        layoutParams.rightMargin = regionMarginX.toInt()
                        regionLabel.rotation = 90f
                        // Mirror of the left case: the rotated right edge would sit (width −
                        // height)/2 inside rightMargin, so it is moved outward by that amount.
                        regionLabel.post {
                            regionLabel.translationX = regionLabel.width / 2.0f - regionLabel.height / 2.0f
                        }
                    }
                    // Odd IDs centre on the upper half's fifth-column connector end (4h + 3.5s)
                    // and even IDs on the lower one (12h + 11.5s); subtracting half the 60dp label
                    // height centres the label there.
                    if ((region.regionID ?: 0) % 2 == 1) {
                        layoutParams.topMargin = (bracketMarginTop + sectionLineHeight * 4 + sectionSpacingY * 3.5 - labelWidth / 2).toInt()
                    } else {
                        layoutParams.topMargin = (bracketMarginTop + sectionLineHeight * 12 + sectionSpacingY * 11.5 - labelWidth / 2).toInt()
                    }
                    regionLabel.layoutParams = layoutParams
                    addView(regionLabel)

                    //Display region locations
                    val regionLocationLabel = createRegionLocationLabel()
                    regionLocationLabel.text = region.location
                    val locationLabelHeight = toPixel(40f)
                    // The location caption fills one column: the third column in from the left
                    // edge, or on the right the third column in from the right edge (mx + 8w + f),
                    // centred on the same height as its region title.
                    val locationLabelLayoutParams = LayoutParams(sectionLineWidth.toInt(), locationLabelHeight.toInt())
                    if ((region.regionID ?: 0) <= 2) {
                        locationLabelLayoutParams.leftMargin = (bracketMarginX + sectionLineWidth * 2).toInt()
                    } else {
                        locationLabelLayoutParams.leftMargin = (bracketMarginX + sectionLineWidth * 8 + finalSpacingX).toInt()
                    }
                    if ((region.regionID ?: 0) % 2 == 1) {
                        locationLabelLayoutParams.topMargin = (bracketMarginTop + sectionLineHeight * 4 + sectionSpacingY * 3.5 - locationLabelHeight / 2).toInt()
                    } else {
                        locationLabelLayoutParams.topMargin = (bracketMarginTop + sectionLineHeight * 12 + sectionSpacingY * 11.5 - locationLabelHeight / 2).toInt()
                    }
                    regionLocationLabel.layoutParams = locationLabelLayoutParams
                    addView(regionLocationLabel)
                }
            }
        }
        if (playoffSettings != null && playoffSettings.rounds != null) {
            // roundNumber is shifted exactly as Round is in displayPlayoffSeries, so section
            // numbers match the columns.
            for (round in playoffSettings.rounds!!) {
                var displaySection = 0
                if (leagueId == 5 || leagueId == 10) {
                    displaySection = (round.roundNumber?.toInt() ?: 0) - 1
                } else {
                    displaySection = (round.roundNumber?.toInt() ?: 0)
                }
                // The section 0 header is centred above the First Four row and reads "First Four
                // -- " followed by the start month and day, a hyphen and the end day only. Here
                // layoutParams is still the view's own, because the local of that name is declared
                // further down.
                if (displaySection == 0) {
                    val roundHeaderLabel = createFirstRoundHeaderLabel()
                    val s = String.format("First Four -- %s-", round.startDate?.convertToString("MMM d"))
                    roundHeaderLabel.text = s + round.endDate?.convertToString("d")
                    val headerLayoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
                    headerLayoutParams.gravity = Gravity.CENTER_HORIZONTAL
                    headerLayoutParams.topMargin = (layoutParams.height - firstRoundMarginBottom - sectionLineHeight - teamLabelHeight - firstRoundLabelMarginBottom - toPixel(20f)).toInt()
                    roundHeaderLabel.layoutParams = headerLayoutParams
                    addView(roundHeaderLabel)
                    continue
                }
                val headerLabel = createHeaderRoundLabel()
                // From here the local layoutParams shadows the view's property. Headers are one
                // column wide, and section s starts s − 1 columns in. The championship (6) is
                // shifted by half the centre gap so that its label is centred on the view: mx + 5w
                // + f/2 plus w/2 is half of 2mx + 11w + f.
                val layoutParams = LayoutParams(sectionLineWidth.toInt(), (headerHeight / 2f).toInt())
                if (displaySection == 6) {
                    layoutParams.leftMargin = (bracketMarginX + sectionLineWidth * (displaySection - 1) + finalSpacingX / 2).toInt()
                } else {
                    layoutParams.leftMargin = (bracketMarginX + sectionLineWidth * (displaySection - 1)).toInt()
                }
                layoutParams.topMargin = headerMarginTop.toInt()
                headerLabel.layoutParams = layoutParams
                // Sections 3 to 6 use string resources; others fall back to "Round n" with the
                // shifted number, so roundNumber 2 reads "Round 1".
                when (displaySection) {
                    3 -> headerLabel.setText(R.string.bracket_view_header_round_sweet_16)
                    4 -> headerLabel.setText(R.string.bracket_view_header_round_elite_eight)
                    5 -> headerLabel.setText(R.string.bracket_view_header_round_final_four)
                    6 -> headerLabel.setText(R.string.bracket_view_header_round_championship)
                    else -> headerLabel.setText(String.format("Round %d", displaySection))
                }
                addView(headerLabel)
                val headerDateLabel = createHeaderDateLabel()
                val dateLayoutParams = LayoutParams(sectionLineWidth.toInt(), (headerHeight / 2f).toInt())
                if (displaySection == 6) {
                    dateLayoutParams.leftMargin = (bracketMarginX + sectionLineWidth * (displaySection - 1) + finalSpacingX / 2).toInt()
                } else {
                    dateLayoutParams.leftMargin = (bracketMarginX + sectionLineWidth * (displaySection - 1)).toInt()
                }
                dateLayoutParams.topMargin = (headerMarginTop + headerHeight / 2).toInt()
                headerDateLabel.layoutParams = dateLayoutParams
                // A one-day round shows the full month name; a longer round shows both ends with
                // abbreviated months.
                if (round.startDate == round.endDate) {
                    headerDateLabel.text = round.startDate?.convertToString("MMMM d")
                } else {
                    headerDateLabel.text = java.lang.String.format("%s - %s", round.startDate?.convertToString("MMM d"), round.endDate?.convertToString("MMM d"))
                }
                addView(headerDateLabel)
                // Sections up to 5 are repeated over the mirrored column on the right, at left
                // edge mx + f + w·(11 − s). Section 1, for example, gives mx + 10w + f, the
                // outermost right column.
                if (displaySection <= 5) {
                    //Display Other side header
                    val headerLabelOtherSide = createHeaderRoundLabel()
                    val layoutParamsOtherSide = LayoutParams(sectionLineWidth.toInt(), (headerHeight / 2f).toInt())
                    layoutParamsOtherSide.leftMargin = (bracketMarginX + finalSpacingX + sectionLineWidth * (11 - displaySection)).toInt()
                    layoutParamsOtherSide.topMargin = headerMarginTop.toInt()
                    headerLabelOtherSide.layoutParams = layoutParamsOtherSide
                    when (displaySection) {
                        3 -> headerLabelOtherSide.setText(R.string.bracket_view_header_round_sweet_16)
                        4 -> headerLabelOtherSide.setText(R.string.bracket_view_header_round_elite_eight)
                        5 -> headerLabelOtherSide.setText(R.string.bracket_view_header_round_final_four)
                        else -> headerLabelOtherSide.text = String.format("Round %d", displaySection)
                    }
                    addView(headerLabelOtherSide)

                    // Header Dates
                    val headerDateLabelOtherSide = createHeaderDateLabel()
                    val dateLayoutParamsOtherSide = LayoutParams(sectionLineWidth.toInt(), (headerHeight / 2f).toInt())
                    dateLayoutParamsOtherSide.leftMargin = (bracketMarginX + finalSpacingX + sectionLineWidth * (11 - displaySection)).toInt()
                    dateLayoutParamsOtherSide.topMargin = (headerMarginTop + headerHeight / 2).toInt()
                    headerDateLabelOtherSide.layoutParams = dateLayoutParamsOtherSide
                    if (round.startDate == round.endDate) {
                        headerDateLabelOtherSide.text = round.startDate?.convertToString("MMMM d")
                    } else {
                        headerDateLabelOtherSide.text = java.lang.String.format("%s - %s", round.startDate?.convertToString("MMM d"), round.endDate?.convertToString("MMM d"))
                    }
                    addView(headerDateLabelOtherSide)
                }
            }
        }
    }

    /**
     * Converts dp to pixels for the current screen density; at density 3.0, 26dp becomes 78px.
     */
    private fun toPixel(value: Float): Float {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics)
    }

    /**
     * Seed label: one line that shrinks from 12sp down to 8sp in 1sp steps to fit its fixed 20dp
     * or 36dp slot, in the secondary text colour.
     */
    private fun createSeedLabel(): TextView {
        val seedLabel = AppCompatTextView(context)
        seedLabel.gravity = Gravity.CENTER
        seedLabel.textSize = 12f
        seedLabel.setLines(1)
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(seedLabel, 8, 12, 1, TypedValue.COMPLEX_UNIT_SP)
        seedLabel.setTextColor(ContextCompat.getColor(context, SportsUIUtils.getResourceByAttribute(context, R.attr.secondaryTextColor)))
        return seedLabel
    }

    /**
     * Team name: a fixed 16sp that is cut with an ellipsis at the end rather than shrunk.
     */
    private fun createTeamNameLabel(): TextView {
        val teamNameLabel = TextView(context)
        teamNameLabel.textSize = 16f
        teamNameLabel.gravity = Gravity.CENTER
        teamNameLabel.setLines(1)
        teamNameLabel.ellipsize = TextUtils.TruncateAt.END
        teamNameLabel.setTextColor(ContextCompat.getColor(context, SportsUIUtils.getResourceByAttribute(context, R.attr.primaryTextColor)))
        return teamNameLabel
    }

    /**
     * Score label: shrinks between 18sp and 8sp to fit its 24dp width, in blue.
     */
    private fun createValueLabel(): TextView {
        val valueLabel = AppCompatTextView(context)
        valueLabel.textSize = 18f
        valueLabel.gravity = Gravity.CENTER
        valueLabel.setLines(1)
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(valueLabel, 8, 18, 1, TypedValue.COMPLEX_UNIT_SP)
        valueLabel.setTextColor(ContextCompat.getColor(context, SportsUIUtils.getResourceByAttribute(context, R.attr.blueTextColor)))
        return valueLabel
    }

    /**
     * Details button: raw-pixel padding, a rounded stroke background and mixed-case text. It
     * starts blue, and displayPlayoffSeries overrides the colour for Status 1 and 2.
     */
    private fun createDetailsButton(): Button {
        val detailsButton = Button(context)
        detailsButton.textSize = 13f
        detailsButton.gravity = Gravity.CENTER
        detailsButton.setBackgroundResource(R.drawable.dr_rounded_stroke_gray)
        detailsButton.setPadding(2, 2, 2, 2)
        detailsButton.isAllCaps = false
        detailsButton.setTextColor(ContextCompat.getColor(context, SportsUIUtils.getResourceByAttribute(context, R.attr.blueTextColor)))
        return detailsButton
    }

    /**
     * First Four region label: 24sp with no auto-sizing, laid out WRAP_CONTENT so it grows with
     * its text.
     */
    private fun createFirstRoundRegionLabel(): TextView {
        val firstRoundRegionLabel = TextView(context)
        firstRoundRegionLabel.gravity = Gravity.CENTER
        firstRoundRegionLabel.textSize = 24f
        firstRoundRegionLabel.setTextColor(ContextCompat.getColor(context, SportsUIUtils.getResourceByAttribute(context, R.attr.primaryTextColor)))
        return firstRoundRegionLabel
    }

    /**
     * Bold caption for the final's location, auto-sized with a 30sp maximum.
     */
    private fun createFinalRegionLocationLabel(): TextView {
        val regionLabel = AppCompatTextView(context)
        regionLabel.textSize = 30f
        regionLabel.gravity = Gravity.CENTER
        regionLabel.typeface = Typeface.DEFAULT_BOLD
        regionLabel.setLines(1)
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(regionLabel, 8, 30, 1, TypedValue.COMPLEX_UNIT_SP)
        regionLabel.setTextColor(ContextCompat.getColor(context, SportsUIUtils.getResourceByAttribute(context, R.attr.primaryTextColor)))
        return regionLabel
    }

    /**
     * Bold region title, auto-sized up to 36sp; displayPlayoffSettings rotates and positions it.
     */
    private fun createRegionLabel(): TextView {
        val regionLabel = AppCompatTextView(context)
        regionLabel.textSize = 36f
        regionLabel.gravity = Gravity.CENTER
        regionLabel.typeface = Typeface.DEFAULT_BOLD
        regionLabel.setLines(1)
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(regionLabel, 8, 36, 1, TypedValue.COMPLEX_UNIT_SP)
        regionLabel.setTextColor(ContextCompat.getColor(context, SportsUIUtils.getResourceByAttribute(context, R.attr.primaryTextColor)))
        return regionLabel
    }

    /**
     * Bold region location, auto-sized up to 24sp inside a one-column by 40dp box.
     */
    private fun createRegionLocationLabel(): TextView {
        val regionLabel = AppCompatTextView(context)
        regionLabel.textSize = 24f
        regionLabel.gravity = Gravity.CENTER
        regionLabel.typeface = Typeface.DEFAULT_BOLD
        regionLabel.setLines(1)
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(regionLabel, 8, 24, 1, TypedValue.COMPLEX_UNIT_SP)
        regionLabel.setTextColor(ContextCompat.getColor(context, SportsUIUtils.getResourceByAttribute(context, R.attr.primaryTextColor)))
        return regionLabel
    }

    /**
     * Header for the First Four row, up to 20sp.
     */
    private fun createFirstRoundHeaderLabel(): TextView {
        val roundHeaderLabel = AppCompatTextView(context)
        roundHeaderLabel.textSize = 20f
        roundHeaderLabel.gravity = Gravity.CENTER
        roundHeaderLabel.setLines(1)
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(roundHeaderLabel, 8, 20, 1, TypedValue.COMPLEX_UNIT_SP)
        roundHeaderLabel.setTextColor(ContextCompat.getColor(context, SportsUIUtils.getResourceByAttribute(context, R.attr.primaryTextColor)))
        return roundHeaderLabel
    }

    /**
     * Round name above a column, up to 18sp in a box one column wide and half the header height
     * tall.
     */
    private fun createHeaderRoundLabel(): TextView {
        val roundHeaderLabel = AppCompatTextView(context)
        roundHeaderLabel.textSize = 18f
        roundHeaderLabel.gravity = Gravity.CENTER
        roundHeaderLabel.setLines(1)
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(roundHeaderLabel, 8, 18, 1, TypedValue.COMPLEX_UNIT_SP)
        roundHeaderLabel.setTextColor(ContextCompat.getColor(context, SportsUIUtils.getResourceByAttribute(context, R.attr.primaryTextColor)))
        return roundHeaderLabel
    }

    /**
     * Round dates under the round name, up to 16sp, in the lower half of the header block.
     */
    private fun createHeaderDateLabel(): TextView {
        val dateHeaderLabel = AppCompatTextView(context)
        dateHeaderLabel.textSize = 16f
        dateHeaderLabel.gravity = Gravity.CENTER
        dateHeaderLabel.setLines(1)
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(dateHeaderLabel, 8, 16, 1, TypedValue.COMPLEX_UNIT_SP)
        dateHeaderLabel.setTextColor(ContextCompat.getColor(context, SportsUIUtils.getResourceByAttribute(context, R.attr.primaryTextColor)))
        return dateHeaderLabel
    }

    /**
     * Leagues 11 and 76 always use the dark logo; the others pick a logo matching whether the
     * material dark theme is active.
     */
    private fun getTeamImageUrl(teamId: Int): String {
        return if (leagueId != 11 && leagueId != 76) Functions.getTeamLogoUrlForTheme(context, teamId, SportsUIUtils.isMaterialDarkTheme(context))
        else Functions.getTeamDarkLogoURL(context, teamId)
    }

    /**
     * The formatters are shared by every instance. Locale.US fixes the AM/PM marker regardless of
     * device language. formatterRegular gives month/day, "@", then 12-hour time with the marker,
     * and formatterTBD only month/day.
     */
    companion object {
        private val formatterTBD = SimpleDateFormat("M/d", Locale.US)
        private val formatterRegular = SimpleDateFormat("M/d @ h:mm a", Locale.US)
    }

    /**
     * A ViewGroup skips onDraw by default, so setWillNotDraw(false) is what makes the bracket
     * lines appear. Bracket strokes are 2dp and the header rule 1dp, both anti-aliased in the
     * theme's secondary text colour.
     */
    init {
        setWillNotDraw(false)
        bracketLinePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = ContextCompat.getColor(context, UIUtils.getResourceByAttribute(context, R.attr.secondaryTextColor))
            style = Paint.Style.STROKE
            strokeWidth = toPixel(2f)
        }

        headerLinePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = ContextCompat.getColor(context, UIUtils.getResourceByAttribute(context, R.attr.secondaryTextColor))
            style = Paint.Style.STROKE
            strokeWidth = toPixel(1f)
        }
    }
}
