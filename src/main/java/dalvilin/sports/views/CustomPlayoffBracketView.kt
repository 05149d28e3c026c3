package dalvilin.sports.views

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.ScrollView

import androidx.core.content.ContextCompat

import dalvilin.sports.R

import dalvilin.sportsdata.model.PlayoffSerie
import dalvilin.sportsdata.model.PlayoffSettings
import dalvilin.sportslib.common.ui.adapters.base.BaseItemClickListener
import dalvilin.sportslib.utils.UIUtils

/**
 * The knockout bracket of the standings' knockout tab (PlayoffKnockoutFragment): a [PlayoffBracketView], which sizes
 * itself to the whole bracket, inside a container that scrolls both ways so that the bracket fits any screen.
 */
class CustomPlayoffBracketView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ScrollView(context, attrs, defStyleAttr) {

    private val bracketView = PlayoffBracketView(context)

    init {
        // the bracket lines are drawn in onDraw, which a view group only gets with a background
        bracketView.setBackgroundColor(ContextCompat.getColor(context, UIUtils.getResourceByAttribute(context, R.attr.backgroundColor)))
        val horizontalScrollView = HorizontalScrollView(context)
        horizontalScrollView.addView(bracketView, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        addView(horizontalScrollView, LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }

    /** Called with the tapped series (its game when it has a single one). */
    fun setSeriesClickListener(listener: BaseItemClickListener<PlayoffSerie>?) {
        bracketView.seriesClickListener = listener
    }

    fun setPlayoffSeries(playoffSeries: List<PlayoffSerie>, playoffSettings: PlayoffSettings?, leagueId: Int) {
        bracketView.setPlayoffSeries(playoffSeries, playoffSettings, leagueId)
        scrollTo(0, 0)
    }
}
