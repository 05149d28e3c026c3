/*
 * Renders one game's line score into this layout: team names, possession markers, one column per
 * period score, and totals. displayLineScore is the only entry point, and it rebuilds the period
 * columns on every call, so it can be called again with updated data. The sport ID derived from
 * the game's league decides which cells are filled. Sport 1 uses half-inning logic and
 * run/hit/error headers, and sport 4 puts a "SO" period in parentheses.
 */
package dalvilin.sports.views

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import kotlin.math.ceil
import dalvilin.sports.R
import dalvilin.sports.databinding.LayoutLineScoreViewBinding
import dalvilin.sports.utilities.SportsUIUtils
import dalvilin.sportsdata.model.Game
import dalvilin.sportsdata.model.League
import dalvilin.sportsdata.model.PeriodScore

class LineScoreView  @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * attachToRoot is true, so the inflated layout becomes this view's children, and the binding
     * gives access to them for the view's lifetime.
     */
    private val binding = LayoutLineScoreViewBinding.inflate(LayoutInflater.from(context), this, true)

    fun displayLineScore(game: Game) {

        // Teams names
        binding.tvTeam1Name.text = game.AwayTeamName
        binding.tvTeam2Name.text = game.HomeTeamName

        // Possession
        if (game.Possession != null) {
            // A non-null Possession other than "A" or "H" leaves both markers as a previous call
            // set them.
            if (game.Possession == "A") {
                binding.ivPossessionAway.visibility = View.VISIBLE
                binding.ivPossessionHome.visibility = View.GONE
            } else if (game.Possession == "H") {
                binding.ivPossessionAway.visibility = View.GONE
                binding.ivPossessionHome.visibility = View.VISIBLE
            }
        } else {
            binding.ivPossessionAway.visibility = View.GONE
            binding.ivPossessionHome.visibility = View.GONE
        }

        // Periods
        binding.layoutPeriods.removeAllViews()
        // The period container was just emptied, so repeated calls don't stack duplicate columns;
        // the sport ID drives every branch below.
        val sportID = League.sportIDFromID(game.League_2)
        val primaryTextColor = SportsUIUtils.getAttributeColor(context, R.attr.primaryTextColor)
        val blueTextColor = SportsUIUtils.getAttributeColor(context, R.attr.blueTextColor)
        val periods: List<PeriodScore>? = game.PeriodScores
        periods?.let {
            for (periodScore in it) {
                // Each period becomes a vertical column of three cells: period label, away score,
                // home score.
                val linearLayout = LinearLayout(context)
                linearLayout.layoutParams = LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT
                )
                linearLayout.orientation = VERTICAL
                linearLayout.weightSum = 9.0f

                // A height of 0 with weight 3 in a weightSum of 9 gives each of the three cells a
                // third of the column height. The same params object is shared by all three cells.
                val layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0)
                layoutParams.weight = 3.0f

                val periodTV = TextView(context)
                periodTV.layoutParams = layoutParams
                periodTV.gravity = Gravity.CENTER
                periodTV.setPadding(15, 0, 15, 0)
                periodTV.textSize = 16.0f
                periodTV.setTextColor(primaryTextColor)
                periodTV.setTypeface(Typeface.DEFAULT, Typeface.BOLD)
                periodTV.text = periodScore.Period
                linearLayout.addView(periodTV)

                val awayTV = TextView(context)
                awayTV.layoutParams = layoutParams
                awayTV.gravity = Gravity.CENTER
                awayTV.setPadding(15, 0, 15, 0)
                awayTV.textSize = 16.0f
                awayTV.setTextColor(primaryTextColor)
                linearLayout.addView(awayTV)

                val homeTV = TextView(context)
                homeTV.layoutParams = layoutParams
                homeTV.gravity = Gravity.CENTER
                homeTV.setPadding(15, 0, 15, 0)
                homeTV.textSize = 16.0f
                homeTV.setTextColor(primaryTextColor)
                linearLayout.addView(homeTV)

                // A non-numeric period label such as "SO" stays 0, which always satisfies the
                // "thisPeriod <=" checks below when the game's period number is not negative.
                var thisPeriod = 0
                try {
                    val s: String = periodScore.Period
                    thisPeriod = s.toInt()
                } catch (e: NumberFormatException) {
                    // Non-numeric period names stay 0
                }

                if (sportID == 1) {
                    // Baseball
                    if ((game.Status == 3 || thisPeriod <= ceil(game.PeriodNumber / 2.0)) && periodScore.Played != "N") {
                        awayTV.text = periodScore.AwayScore.toString()
                        val isTop = game.Period?.startsWith("Top") == true
                        // A top half means PeriodNumber is odd. Inning 3 with PeriodNumber 5 gives
                        // 3 * 2 == 6 == 5 + 1, so the away cell is highlighted.
                        if (isTop && thisPeriod * 2 == game.PeriodNumber + 1) {
                            // This is the first half of the current inning
                            awayTV.setTextColor(blueTextColor)
                        }

                        // When Played is "A", the home cell is filled only for Status 3, and it
                        // shows "X" instead of a score.
                        if ((game.Status == 3 || periodScore.Played != "A")) {
                            if ("A" == periodScore.Played) {
                                homeTV.text = "X"
                            } else {
                                homeTV.text = periodScore.HomeScore.toString()
                            }
                            // A bottom half means PeriodNumber is even. Inning 3 with PeriodNumber
                            // 6 gives 6 == 6, so the home cell is highlighted.
                            if (game.Period?.startsWith("Bot") == true && thisPeriod * 2 == game.PeriodNumber) {
                                // This is the second half of the current inning
                                homeTV.setTextColor(blueTextColor)
                            }
                        }
                    }
                } else if (game.Status == 3 || (thisPeriod <= game.PeriodNumber && periodScore.Played != "N")) {
                    // Outside sport 1, periods are filled up to the current PeriodNumber, or all
                    // of them for Status 3. A sport-4 "SO" period is shown in parentheses.
                    if (sportID == 4 && periodScore.Period == "SO") {
                        awayTV.text = String.format("(%d)", periodScore.AwayScore)
                        homeTV.text = String.format("(%d)", periodScore.HomeScore)
                    } else {
                        awayTV.text = String.format("%d", periodScore.AwayScore)
                        homeTV.text = String.format("%d", periodScore.HomeScore)
                    }
                }
                binding.layoutPeriods.addView(linearLayout)
            }
        }

        // Totals
        binding.tvTeam1Score.text = game.AwayScore.toString()
        binding.tvTeam2Score.text = game.HomeScore.toString()

        // The hits and errors views are written only for sport 1, so for other sports they keep
        // whatever they held before.
        if (sportID==1) {
            binding.tvScoresHeader.text = "R"
            binding.tvHitsHeader.text = "H"
            binding.tvErrorsHeader.text = "E"
            binding.tvTeam1Hits.text = game.AwayHits.toString()
            binding.tvTeam2Hits.text = game.HomeHits.toString()
            binding.tvTeam1Errors.text = game.AwayErrors.toString()
            binding.tvTeam2Errors.text = game.HomeErrors.toString()
        } else {
            binding.tvScoresHeader.text = "Total"
        }
    }
}
