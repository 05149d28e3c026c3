/*
 * Binds one game into a grid list row. Each bind first resets every optional view to a hidden or
 * plain state. It then fills team names, scores or records, a status line and extra details,
 * chosen by game status and sport ID, and loads team logos last. Three settings are read from
 * LocalStorage on each bind: whether game details are included, the odds format and whether team
 * logos are used. The team1/team2 views always follow one row order. Sport 5 puts the home team in
 * team1, while every other sport puts the away team there, so names, scores, indicators and logos
 * all swap sides together.
 */
package dalvilin.sports.adapter.viewholders

import android.graphics.Typeface
import android.view.View
import androidx.core.content.ContextCompat
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.comparisons.compareValues
import kotlin.math.ceil
import dalvilin.sports.R
import dalvilin.sports.databinding.ListItemGameGridBinding
import dalvilin.sports.storage.LocalStorage
import dalvilin.sports.views.RunnersBaseView
import dalvilin.sportsdata.model.Game
import dalvilin.sportsdata.model.League
import dalvilin.sportsdata.utilities.Functions
import dalvilin.sportslib.common.ui.adapters.base.BaseHeaderFooterAdapter
import dalvilin.sportslib.utils.UIUtils

/**
 * Row holder for the game grid list, reused across games by the header/footer adapter, so bind
 * must leave no state behind from an earlier game.
 */
class GameGridViewHolder(itemView: View) : BaseHeaderFooterAdapter.ViewHolder(itemView) {
    /**
     * Bound once per holder from the inflated row and reused on every bind.
     */
    private val binding: ListItemGameGridBinding = ListItemGameGridBinding.bind(itemView)

    /**
     * Fills the row for one game. Status 1 shows a start time and records. Statuses 2, 3, 4 and 7
     * show scores and a period or clock. Statuses 5 and 6 show red postponed or cancelled text.
     * Any other status sets no text in the name, score or record views.
     */
    fun bind(game: Game) {

        // These resets come first because later branches only ever bold, show or reveal views.
        // Without them, a recycled row would keep an earlier game's bold winner, indicators, odds
        // or baseball panels.
        binding.tvTeam1Name.typeface = Typeface.DEFAULT
        binding.tvTeam2Name.typeface = Typeface.DEFAULT
        binding.ivTeam1Indicator.visibility = View.INVISIBLE
        binding.ivTeam2Indicator.visibility = View.INVISIBLE
        binding.tvTeam1Indicator.visibility = View.INVISIBLE
        binding.tvTeam2Indicator.visibility = View.INVISIBLE
        binding.tvOdds.visibility = View.GONE
        binding.tvDetails.visibility = View.GONE
        binding.tvAggregateScore.visibility = View.GONE
        binding.layoutBaseballInGame.visibility = View.GONE
        binding.layoutBaseballPitchers.visibility = View.GONE

        // Reset to the normal text color because statuses 5 and 6 turn it red, and the holder may
        // be reused.
        binding.tvStatus.setTextColor(ContextCompat.getColor(itemView.context, UIUtils.getResourceByAttribute(itemView.context, R.attr.primaryTextColor)))

        // The sport ID drives most branches below, while a few checks use the raw League_2 value
        // instead.
        val sportId = League.sportIDFromID(game.League_2)

        val includeGameDetails = LocalStorage.from(itemView.context).isIncludeGameDetails
        val oddsFormat = LocalStorage.from(itemView.context).oddsFormat
        // Only equality with 2 matters here; it is passed on to getLineText as a flag.
        val isOddsFormatTwo = (oddsFormat == 2)

        // Sport 5 lists the home team first
        if (sportId == 5) {
            binding.tvTeam1Name.text = game.HomeTeamAbbrev
            binding.tvTeam2Name.text = game.AwayTeamAbbrev
        } else {
            binding.tvTeam1Name.text = game.AwayTeamAbbrev
            binding.tvTeam2Name.text = game.HomeTeamAbbrev
        }

        // Each status branch sets its own record and score views, since the reset block above
        // leaves them untouched.
        when (game.Status) {
            1 -> {
                binding.tvTeam1Score.text = null
                binding.tvTeam2Score.text = null

                // Sport 2 shows the date, with the time unless it is TBD, for example "Sun 9/8
                // TBD". Other sports show only the time, or a to-be-defined string when TBD.
                if (sportId == 2) {
                    if (game.StartTimeTBD) {
                        binding.tvStatus.text = java.lang.String.format("%s TBD", getTimeString(game, formatterTBD))
                    } else {
                        binding.tvStatus.text = getTimeString(game, formatterLONG)
                    }
                } else {
                    if (game.StartTimeTBD) {
                        binding.tvStatus.setText(R.string.game_details_fragment_to_be_defined)
                    } else {
                        binding.tvStatus.text = getTimeString(game, formatter)
                    }
                }

                // Sport 5 always shows records as wins-ties-losses, with null ties printed as 0,
                // so 10 wins, null ties and 4 losses give "10-0-4".
                if (sportId == 5) {
                    binding.tvTeam1Record.text = java.lang.String.format("%d-%d-%d", game.HomeTeamWins, game.HomeTeamTies ?: 0, game.HomeTeamLosses)
                    binding.tvTeam2Record.text = java.lang.String.format("%d-%d-%d", game.AwayTeamWins, game.AwayTeamTies ?: 0, game.AwayTeamLosses)
                } else {
                    // Ties count as 0 in the zero check, so a team with no games gets no record
                    // text. Otherwise 10 wins and 5 losses give "10-5", or "10-5-2" when ties is
                    // 2; ties come last here.
                    binding.tvTeam1Record.text = if (game.AwayTeamWins + (game.AwayTeamTies
                                    ?: 0) + game.AwayTeamLosses == 0) null else if (game.AwayTeamTies != null) java.lang.String.format("%d-%d-%d", game.AwayTeamWins, game.AwayTeamLosses, game.AwayTeamTies) else java.lang.String.format("%d-%d", game.AwayTeamWins, game.AwayTeamLosses)
                    binding.tvTeam2Record.text = if (game.HomeTeamWins + (game.HomeTeamTies
                                    ?: 0) + game.HomeTeamLosses == 0) null else if (game.HomeTeamTies != null) java.lang.String.format("%d-%d-%d", game.HomeTeamWins, game.HomeTeamLosses, game.HomeTeamTies) else java.lang.String.format("%d-%d", game.HomeTeamWins, game.HomeTeamLosses)

                    // The odds line appears only when a favorite is set, and the over/under is
                    // appended after three spaces when present.
                    if (includeGameDetails) {
                        if (game.Favorite != null) {
                            var text: String = game.getLineText(false, isOddsFormatTwo)
                            if (game.OverUnder != null) {
                                text += java.lang.String.format("   o/u: %s", game.getOverUnderText(false))
                            }
                            binding.tvOdds.text = text
                            binding.tvOdds.visibility = View.VISIBLE
                        }

                        // League 1 pregame rows show starting pitchers when either ID is known. A
                        // missing name shows as "-" after the team abbreviation.
                        if (game.League_2 == 1) {
                            if (game.AwayStartingPitcherID != null || game.HomeStartingPitcherID != null) {
                                binding.layoutBaseballPitchers.visibility = View.VISIBLE
                                binding.tvBaseballPitcher1.text = if (game.AwayStartingPitcherName != null) java.lang.String.format("%s: %s", game.AwayTeamAbbrev, game.AwayStartingPitcherName) else java.lang.String.format("%s: -", game.AwayTeamAbbrev)
                                binding.tvBaseballPitcher2.text = if (game.HomeStartingPitcherName != null) java.lang.String.format("%s: %s", game.HomeTeamAbbrev, game.HomeStartingPitcherName) else java.lang.String.format("%s: -", game.HomeTeamAbbrev)
                            }
                        }
                    }
                }
            }
            2, 3, 4, 7 -> {
                binding.tvTeam1Record.text = null
                binding.tvTeam2Record.text = null

                if (sportId == 5) {
                    // When either sub-score exists, both are shown in parentheses after the main
                    // score, for example "1(4)". Home comes first to match the sport 5 row order.
                    if (game.HomeSubScore != null || game.AwaySubScore != null) {
                        binding.tvTeam1Score.text = java.lang.String.format("%d(%d)", game.HomeScore, game.HomeSubScore)
                        binding.tvTeam2Score.text = java.lang.String.format("%d(%d)", game.AwayScore, game.AwaySubScore)
                    } else {
                        binding.tvTeam1Score.text = game.HomeScore.toString()
                        binding.tvTeam2Score.text = game.AwayScore.toString()
                    }

                    // Outside status 2, the raw Period is shown.
                    if (game.Status != 2) {
                        binding.tvStatus.text = game.Period
                    } else {
                        val period = game.Period

                        // In status 2, a Period starting with "Half" or "End" is shown as-is.
                        // Otherwise the clock becomes a minute count, rounded up to whole seconds
                        // and then divided by 60 and printed with no decimals, so 125.3 becomes
                        // 126/60 = 2.1, shown as "2".
                        if (period?.startsWith("Half") != true && game.Period?.startsWith("End") != true) {
                            val time: String = String.format("%.0f", ceil(game.GameTimeFrac) / 60)
                            var combined = time
                            if (game.ExtraTime != 0) {
                                // Extra time gets the same treatment and is appended with a prime
                                // mark, so 150 gives " +3'".
                                val extraTime = String.format(" +%.0f'", ceil(game.ExtraTime.toFloat()) / 60)
                                combined += extraTime
                            }
                            binding.tvStatus.text = combined
                        } else {
                            binding.tvStatus.text = game.Period
                        }
                    }

                    // In status 3, team1 (home here) is bolded when it leads on score or
                    // sub-score. Otherwise team2 is bolded when it leads, and a full tie bolds
                    // neither.
                    if (game.Status == 3) {
                        if (game.HomeScore > game.AwayScore || compareValues(game.HomeSubScore, game.AwaySubScore) > 0) {
                            binding.tvTeam1Name.typeface = Typeface.DEFAULT_BOLD
                        } else if (game.AwayScore > game.HomeScore || compareValues(game.HomeSubScore, game.AwaySubScore) < 0) {
                            binding.tvTeam2Name.typeface = Typeface.DEFAULT_BOLD
                        }
                    }
                } else {
                    // For all sports but 5, team1 is the away team, so away scores come first.
                    binding.tvTeam1Score.text = game.AwayScore.toString()
                    binding.tvTeam2Score.text = game.HomeScore.toString()

                    // A null Period becomes empty text so that suffixes can be appended safely.
                    var period: String = game.Period ?: ""

                    if (game.Status == 2) {
                        if (sportId == 1) {
                            // Sport 1 adds the out count to half-inning periods, so "Top 5th" with
                            // 2 outs becomes "Top 5th,  2 out".
                            if (period.startsWith("Top") || period.startsWith("Bot")) {
                                val period2 = String.format(",  %d out", game.Outs)
                                period += period2
                            }

                            // The bat icon marks the batting side: "Top" puts it on team1 (away)
                            // and "Bot" on team2 (home).
                            if (period.startsWith("Top")) {
                                binding.ivTeam1Indicator.visibility = View.VISIBLE
                                binding.ivTeam1Indicator.setImageResource(R.drawable.ic_baseball_bat)
                            } else if (period.startsWith("Bot")) {
                                binding.ivTeam2Indicator.visibility = View.VISIBLE
                                binding.ivTeam2Indicator.setImageResource(R.drawable.ic_baseball_bat)
                            }

                            // The live count, batter and runners panel appears only with details
                            // on and only when SeasonType is not 1.
                            if (includeGameDetails && game.SeasonType != 1) {
                                binding.layoutBaseballInGame.visibility = View.VISIBLE
                                binding.tvBaseballCount.text = java.lang.String.format("%d-%d", game.Balls, game.Strikes)
                                binding.tvBaseballBatter.text = if (game.CurrentBatterJerseyNumber != null) java.lang.String.format("#%s", game.CurrentBatterJerseyNumber) else "-"
                                // The runners view is rebuilt on each bind. Clearing first stops
                                // views from piling up in a recycled row.
                                binding.layoutRunnersBaseView.removeAllViews()
                                val runnersView = RunnersBaseView(itemView.context, game.RunnersOnBase)
                                binding.layoutRunnersBaseView.addView(runnersView)
                            }
                        } else {
                            // The clock is appended unless the period starts with "Half", "End" or
                            // "Start". Sport 1 never reaches this, since it is handled above.
                            if (!period.startsWith("Half") && !period.startsWith("End") && !period.startsWith("Start")) {
                                // Leagues 4 and 5 show tenths of a second under the last minute
                                val period2: String = if ((game.League_2 == 4 || game.League_2 == 5) && game.GameTimeFrac < 60) {
                                    // Leagues 4 and 5 under 60 seconds keep tenths, zero-padded to
                                    // width 4, so 7.2 gives ",  :07.2".
                                    String.format(",  :%04.1f", game.GameTimeFrac)
                                } else {
                                    // The other cases truncate to whole seconds and split into
                                    // minutes and seconds, so 125.7 gives ",  2:05".
                                    String.format(",  %d:%02d", game.GameTimeFrac.toInt() / 60, game.GameTimeFrac.toInt() % 60)
                                }
                                period += period2
                            }

                            if (sportId == 2) {
                                // A non-null statusIndicator takes priority over the possession
                                // icon. Odd codes 1, 3, 5 and 7 mark team1 (away) and even codes
                                // mark team2 (home); TD and FG are green and RZ is red. Any other
                                // code shows nothing, and no possession icon either.
                                if (game.statusIndicator != null) {
                                    when (game.statusIndicator) {
                                        1, 3 -> {
                                            binding.tvTeam1Indicator.visibility = View.VISIBLE
                                            binding.tvTeam1Indicator.text = "TD"
                                            binding.tvTeam1Indicator.setTextColor(ContextCompat.getColor(itemView.context, UIUtils.getResourceByAttribute(itemView.context, R.attr.greenTextColor)))
                                        }
                                        2, 4 -> {
                                            binding.tvTeam2Indicator.visibility = View.VISIBLE
                                            binding.tvTeam2Indicator.text = "TD"
                                            binding.tvTeam2Indicator.setTextColor(ContextCompat.getColor(itemView.context, UIUtils.getResourceByAttribute(itemView.context, R.attr.greenTextColor)))
                                        }
                                        5 -> {
                                            binding.tvTeam1Indicator.visibility = View.VISIBLE
                                            binding.tvTeam1Indicator.text = "FG"
                                            binding.tvTeam1Indicator.setTextColor(ContextCompat.getColor(itemView.context, UIUtils.getResourceByAttribute(itemView.context, R.attr.greenTextColor)))
                                        }
                                        6 -> {
                                            binding.tvTeam2Indicator.visibility = View.VISIBLE
                                            binding.tvTeam2Indicator.text = "FG"
                                            binding.tvTeam2Indicator.setTextColor(ContextCompat.getColor(itemView.context, UIUtils.getResourceByAttribute(itemView.context, R.attr.greenTextColor)))
                                        }
                                        7 -> {
                                            binding.tvTeam1Indicator.visibility = View.VISIBLE
                                            binding.tvTeam1Indicator.text = "RZ"
                                            binding.tvTeam1Indicator.setTextColor(ContextCompat.getColor(itemView.context, UIUtils.getResourceByAttribute(itemView.context, R.attr.redTextColor)))
                                        }
                                        8 -> {
                                            binding.tvTeam2Indicator.visibility = View.VISIBLE
                                            binding.tvTeam2Indicator.text = "RZ"
                                            binding.tvTeam2Indicator.setTextColor(ContextCompat.getColor(itemView.context, UIUtils.getResourceByAttribute(itemView.context, R.attr.redTextColor)))
                                        }
                                    }
                                } else if (game.Possession != null) {
                                    // Possession "A" puts the ball icon on team1 and "H" on team2;
                                    // any other value shows no icon.
                                    if (game.Possession == "A") {
                                        binding.ivTeam1Indicator.visibility = View.VISIBLE
                                        binding.ivTeam1Indicator.setImageResource(R.drawable.ic_sport_football_dark)
                                    } else if (game.Possession == "H") {
                                        binding.ivTeam2Indicator.visibility = View.VISIBLE
                                        binding.ivTeam2Indicator.setImageResource(R.drawable.ic_sport_football_dark)
                                    }
                                }

                                if (includeGameDetails) {
                                    // The down-and-distance line needs a known possession and a
                                    // non-zero YardsToGo. For example, down 3, 7 to go, ball at 35
                                    // on the home side gives "3rd & 7 on" plus the home
                                    // abbreviation and " 35".
                                    if (game.Possession != null && game.YardsToGo != 0) {
                                        var sPossession = ""
                                        // Downs outside 1 to 4 leave an empty prefix, giving text
                                        // like " & 7".
                                        when (game.Down) {
                                            1 -> sPossession = "1st"
                                            2 -> sPossession = "2nd"
                                            3 -> sPossession = "3rd"
                                            4 -> sPossession = "4th"
                                            else -> {
                                            }
                                        }

                                        // For example, possession "A", 8 to go, ball at 8 in field
                                        // "H" prints "& G" instead of "& 8".
                                        sPossession += " & "
                                        // Goal to go when the yards to go reach the opponent's goal line
                                        if (game.YardsToGo == game.BallSpotYard && (game.Possession == "A" && game.BallSpotField == "H" || game.Possession == "H" && game.BallSpotField == "A")) {
                                            sPossession += "G"
                                        } else {
                                            sPossession += game.YardsToGo.toString()
                                        }

                                        // A ball spot of 0 leaves out the " on ..." part entirely.
                                        if (game.BallSpotYard != 0) {
                                            sPossession += " on "

                                            // At the 50 no side abbreviation is added, so the text
                                            // reads "on 50".
                                            if (game.BallSpotYard != 50) {
                                                if (game.BallSpotField == "A") {
                                                    sPossession += game.AwayTeamAbbrev
                                                } else if (game.BallSpotField == "H") {
                                                    sPossession += game.HomeTeamAbbrev
                                                }
                                                sPossession += " "
                                            }
                                            sPossession += game.BallSpotYard
                                        }

                                        binding.tvDetails.text = sPossession
                                        binding.tvDetails.visibility = View.VISIBLE
                                    }
                                }
                            } else if (sportId == 4 && game.PowerPlay != null) {
                                // Power play "A" marks team1 and "H" marks team2 in blue. Any
                                // other value shows nothing.
                                if (game.PowerPlay == "A") {
                                    binding.tvTeam1Indicator.visibility = View.VISIBLE
                                    binding.tvTeam1Indicator.text = "PP"
                                    binding.tvTeam1Indicator.setTextColor(ContextCompat.getColor(itemView.context, UIUtils.getResourceByAttribute(itemView.context, R.attr.blueTextColor)))
                                } else if (game.PowerPlay == "H") {
                                    binding.tvTeam2Indicator.visibility = View.VISIBLE
                                    binding.tvTeam2Indicator.text = "PP"
                                    binding.tvTeam2Indicator.setTextColor(ContextCompat.getColor(itemView.context, UIUtils.getResourceByAttribute(itemView.context, R.attr.blueTextColor)))
                                }
                            }
                        }
                    } else if (game.Status == 3) {
                        // In status 3 with details on, sport 1 shows winning and losing pitchers
                        // when either ID is known, with "-" for a missing name. Sport 2 shows
                        // total yards for both teams when either total is present.
                        if (includeGameDetails) {
                            if (sportId == 1) {
                                if (game.WinningPitcherID != null || game.LosingPitcherID != null) {
                                    binding.layoutBaseballPitchers.visibility = View.VISIBLE
                                    binding.tvBaseballPitcher1.text = if (game.WinningPitcherName != null) java.lang.String.format("WP: %s", game.WinningPitcherName) else "WP: -"
                                    binding.tvBaseballPitcher2.text = if (game.LosingPitcherName != null) java.lang.String.format("LP: %s", game.LosingPitcherName) else "LP: -"
                                }
                            } else if (sportId == 2) {
                                if (game.AwayTotalYards != null || game.HomeTotalYards != null) {
                                    binding.tvDetails.visibility = View.VISIBLE
                                    binding.tvDetails.text = java.lang.String.format("yds: %s %d, %s %d", game.AwayTeamAbbrev, game.AwayTotalYards, game.HomeTeamAbbrev, game.HomeTotalYards)
                                }
                            }
                        }
                    }

                    // Set after every status case, so tvStatus always shows the period with any
                    // suffix added above.
                    binding.tvStatus.text = period

                    if (includeGameDetails) {
                        if (sportId == 3) {
                            // Sport 3 shows the higher of the two first-listed scoring leaders.
                            // compareValues ranks null below any value, and ties go to home: 20 vs
                            // 20 picks home, and a null away list also picks home.
                            var leader = game.AwayScoringLeaders?.firstOrNull()
                            val leader2 = game.HomeScoringLeaders?.firstOrNull()
                            if (compareValues(leader?.Points, leader2?.Points) <= 0) {
                                leader = leader2
                            }

                            // Stays hidden when neither team has a leader.
                            if (leader != null) {
                                binding.tvDetails.visibility = View.VISIBLE
                                binding.tvDetails.text = java.lang.String.format("%s - %d pts", leader.PlayerName, leader.Points)
                            }
                        } else if (sportId == 4) {
                            // Sport 4 shows shots on goal for both teams in every live or finished
                            // status while details are on.
                            binding.tvDetails.visibility = View.VISIBLE
                            binding.tvDetails.text = java.lang.String.format("SOG: %s %d, %s %d", game.AwayTeamAbbrev, game.AwayShotsOnGoal, game.HomeTeamAbbrev, game.HomeShotsOnGoal)
                        }
                    }

                    // In status 3, the higher-scoring side is bolded; team1 is away here. An equal
                    // score bolds neither.
                    if (game.Status == 3) {
                        if (game.AwayScore > game.HomeScore) {
                            binding.tvTeam1Name.typeface = Typeface.DEFAULT_BOLD
                        } else if (game.HomeScore > game.AwayScore) {
                            binding.tvTeam2Name.typeface = Typeface.DEFAULT_BOLD
                        }
                    }
                }
            }
            // Scores and records are cleared, and the status goes red; the color is reset at the
            // top of the next bind.
            5, 6 -> {
                binding.tvTeam1Record.text = null
                binding.tvTeam2Record.text = null
                binding.tvTeam1Score.text = null
                binding.tvTeam2Score.text = null
                binding.tvStatus.setTextColor(ContextCompat.getColor(itemView.context, UIUtils.getResourceByAttribute(itemView.context, R.attr.redTextColor)))
                when (game.Status) {
                    5 -> binding.tvStatus.setText(R.string.games_adapter_postponed)
                    6 -> binding.tvStatus.setText(R.string.games_adapter_cancelled)
                }
            }
        }

        val isMaterialDarkTheme = UIUtils.isMaterialDarkTheme(itemView.context)
        val useTeamLogos = LocalStorage.from(itemView.context).isUseTeamLogos
        // Both logo slots are either loaded or cleared on every branch, so a recycled row never
        // keeps an old logo. Sport 5 loads home into slot 1 to match its name order.
        if (sportId == 5) {
            if (useTeamLogos) {
                UIUtils.displayImage(binding.ivTeam1Logo, Functions.getTeamLogoUrlForTheme(itemView.context, game.HomeTeamID, isMaterialDarkTheme))
                UIUtils.displayImage(binding.ivTeam2Logo, Functions.getTeamLogoUrlForTheme(itemView.context, game.AwayTeamID, isMaterialDarkTheme))
            } else {
                binding.ivTeam1Logo.setImageDrawable(null)
                binding.ivTeam2Logo.setImageDrawable(null)
            }

            // The aggregate score follows the same home-first order, for example "agg: 3-2" with
            // home 3 and away 2.
            if (includeGameDetails) {
                if (game.AwayAggregateScore != null || game.HomeAggregateScore != null) {
                    binding.tvAggregateScore.visibility = View.VISIBLE
                    binding.tvAggregateScore.text = java.lang.String.format("agg: %d-%d", game.HomeAggregateScore, game.AwayAggregateScore)
                }
            }
        } else {
            if (useTeamLogos) {
                UIUtils.displayImage(binding.ivTeam1Logo, Functions.getTeamLogoUrlForTheme(itemView.context, game.AwayTeamID, isMaterialDarkTheme))
                UIUtils.displayImage(binding.ivTeam2Logo, Functions.getTeamLogoUrlForTheme(itemView.context, game.HomeTeamID, isMaterialDarkTheme))
            } else {
                // With logos turned off, leagues 1, 2, 4 and 6 still load logos, and all other
                // leagues clear them.
                if (game.League_2 == 1 || game.League_2 == 2 || game.League_2 == 4 || game.League_2 == 6) {
                    UIUtils.displayImage(binding.ivTeam1Logo, Functions.getTeamLogoUrlForTheme(itemView.context, game.AwayTeamID, isMaterialDarkTheme))
                    UIUtils.displayImage(binding.ivTeam2Logo, Functions.getTeamLogoUrlForTheme(itemView.context, game.HomeTeamID, isMaterialDarkTheme))
                } else {
                    binding.ivTeam1Logo.setImageDrawable(null)
                    binding.ivTeam2Logo.setImageDrawable(null)
                }
            }
        }
    }

    /**
     * Holds the shared date formatters and the helper that applies them.
     */
    companion object {
        /**
         * These formatters are shared by every holder. Locale.US keeps day and AM/PM text the same
         * whatever the device locale is.
         */
        private val formatter = SimpleDateFormat("h:mm a", Locale.US)
        /**
         * Date only, used for sport 2 games whose start time is TBD.
         */
        private val formatterTBD = SimpleDateFormat("EEE M/d", Locale.US)
        private val formatterLONG = SimpleDateFormat("EEE M/d h:mm a", Locale.US)

        /**
         * Formats the game's start time with the given pattern. Only the formatter choice differs
         * between callers.
         */
        private fun getTimeString(game: Game, format: SimpleDateFormat): String {
            val sb = StringBuilder()
            sb.append(format.format(game.getStartTime()))
            return sb.toString()
        }
    }
}
