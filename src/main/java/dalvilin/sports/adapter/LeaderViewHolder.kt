/*
 * Fills one leaderboard row with the player's rank, team nickname, name, an image and a formatted
 * stat value. `bind` derives a sport id from the league id. Sport 5 shows `playerName` with the
 * team's dark logo. Every other sport shows first and last name with the player image, then picks
 * a number format from the sport id and the stat type id. Both image views get an explicit
 * visibility on every call, so a recycled row never keeps the previous row's layout.
 */
package dalvilin.sports.adapter

import android.view.View
import java.text.DecimalFormat
import java.util.Locale
import dalvilin.sports.R
import dalvilin.sports.databinding.ListItemLeaderBinding
import dalvilin.sportsdata.data.BaseballStatType
import dalvilin.sportsdata.data.BasketballStatType
import dalvilin.sportsdata.data.FootballStatType
import dalvilin.sportsdata.data.HockeyStatType
import dalvilin.sportsdata.data.Player
import dalvilin.sportsdata.model.League
import dalvilin.sportsdata.utilities.Functions
import dalvilin.sportslib.common.ui.adapters.base.BaseHeaderFooterAdapter
import dalvilin.sportslib.utils.UIUtils

/**
 * Keeps no state between calls. Each call to `bind` rewrites every field it uses, so the adapter
 * must call it for every row it displays.
 */
internal class LeaderViewHolder(itemView: View) : BaseHeaderFooterAdapter.ViewHolder(itemView) {

    fun bind(player : Player, leagueId : Int, statTypeId : Int) {
        // Binds the already-inflated item view. Nothing is cached, so each call looks the views up
        // again.
        val binding = ListItemLeaderBinding.bind(itemView)

        binding.tvLeaderRank.text = player.position
        binding.tvTeamName.text = player.team.Nickname

        // Only sport id 5 takes the team-logo path. All other ids, including ones with no format
        // case below, take the player-image path.
        when(League.sportIDFromID(leagueId)) {
            5 -> {
                binding.viewPlayerLogo.visibility = View.GONE
                binding.ivTeamLogo.visibility = View.VISIBLE

                binding.tvPlayerName.text = player.playerName
                UIUtils.displayImage(binding.ivTeamLogo, Functions.getTeamDarkLogoURL(itemView.context, player.team.TeamID))
                // `toInt` truncates toward zero, so 12.8 shows as "12". A null value shows as "0".
                binding.tvLeaderStat.text = (player.statValue?.toInt() ?: 0).toString()
            }
            else -> {
                binding.viewPlayerLogo.visibility = View.VISIBLE
                binding.ivTeamLogo.visibility = View.GONE

                // Joins the first and last name with a single space.
                binding.tvPlayerName.text = String.format("%s %s", player.firstName, player.lastName)
                UIUtils.displayImage(binding.ivPlayerLogo,
                    Functions.getPlayerURL(itemView.context, player.playerId, true),
                  R.drawable.img_player_stub)

                val df = DecimalFormat()
                df.applyPattern("#0.000")

                // Repeats the sport lookup to choose the stat enum. Each sport maps `statTypeId`
                // through its own enum's `from`, so the same id can format differently per sport.
                when (League.sportIDFromID(leagueId)) {
                    3 -> {
                        val statType = BasketballStatType.from(statTypeId)
                        when (statType) {
                            BasketballStatType.BASKETBALL_STAT_POINTS,
                            BasketballStatType.BASKETBALL_STAT_REBOUNDS,
                            BasketballStatType.BASKETBALL_STAT_ASSISTS,
                            BasketballStatType.BASKETBALL_STAT_TURNOVERS -> {
                                // Uses the default locale, so the decimal separator follows the
                                // device. For example, 27.36 becomes "27.4".
                                binding.tvLeaderStat.text = String.format("%.1f", player.statValue ?: 0f)
                            }
                            BasketballStatType.BASKETBALL_STAT_STEALS,
                            BasketballStatType.BASKETBALL_STAT_BLOCKS -> {
                                binding.tvLeaderStat.text = String.format("%.2f", player.statValue ?: 0f)
                            }
                            BasketballStatType.BASKETBALL_STAT_FIELDGOALPCT,
                            BasketballStatType.BASKETBALL_STAT_THREEPOINTERPCT,
                            BasketballStatType.BASKETBALL_STAT_FREETHROWPCT -> {
                                // The value is printed as already scaled to a percentage, and "%%"
                                // emits a literal sign. For example, 48.26 becomes "48.3%".
                                binding.tvLeaderStat.text = String.format("%.1f%%", player.statValue ?: 0f)
                            }
                            else -> {
                                // Setting the text to null clears any value left over from a
                                // recycled row.
                                binding.tvLeaderStat.text = null
                            }
                        }
                    }
                    2 -> {
                        val statType = FootballStatType.from(statTypeId)
                        when (statType) {
                            FootballStatType.FOOTBALL_STAT_SACKS,
                            FootballStatType.FOOTBALL_STAT_AVGPUNT,
                            FootballStatType.FOOTBALL_STAT_QBRATING,
                            FootballStatType.FOOTBALL_STAT_RUSHINGAVG,
                            FootballStatType.FOOTBALL_STAT_RECEIVINGAVG -> {
                                binding.tvLeaderStat.text = String.format("%.1f", player.statValue ?: 0f)
                            }
                            FootballStatType.FOOTBALL_STAT_PASSCOMPLETIONS,
                            FootballStatType.FOOTBALL_STAT_FIELDGOALPCT -> {
                                binding.tvLeaderStat.text = String.format("%.1f%%", player.statValue ?: 0f)
                            }
                            else -> {
                                // Every football stat not listed above is shown as a truncated
                                // whole number.
                                binding.tvLeaderStat.text = (player.statValue?.toInt() ?: 0).toString()
                            }
                        }
                    }
                    4 -> {
                        val statType = HockeyStatType.from(statTypeId)
                        when (statType) {
                            HockeyStatType.HOCKEY_STAT_GOALS,
                            HockeyStatType.HOCKEY_STAT_ASSISTS,
                            HockeyStatType.HOCKEY_STAT_POINTS,
                            HockeyStatType.HOCKEY_STAT_SHOTSONGOAL,
                            HockeyStatType.HOCKEY_STAT_HITS,
                            HockeyStatType.HOCKEY_STAT_PENALTYMINUTES,
                            HockeyStatType.HOCKEY_STAT_POWERPLAYGOALS,
                            HockeyStatType.HOCKEY_STAT_SHORTHANDEDGOALS,
                            HockeyStatType.HOCKEY_STAT_WINS,
                            HockeyStatType.HOCKEY_STAT_SHUTOUTS -> {
                                binding.tvLeaderStat.text = (player.statValue?.toInt() ?: 0).toString()
                            }
                            HockeyStatType.HOCKEY_STAT_PLUSMINUS -> {
                                // The elvis operator binds tighter than `>`, so this compares
                                // (value or 0) with 0. For example, 5.0 shows as "+5", -3.0 as
                                // "-3" and null as "0".
                                if (player.statValue?.toInt() ?: 0 > 0)
                                    binding.tvLeaderStat.text = String.format("+%d", player.statValue?.toInt() ?: 0)
                                else
                                    binding.tvLeaderStat.text = (player.statValue?.toInt() ?: 0).toString()
                            }
                            HockeyStatType.HOCKEY_STAT_SAVES -> {
                                // The threshold is 1.0 after a null becomes 0. A value of 2.5
                                // takes this branch and shows as "2.500" in the default locale.
                                if (player.statValue ?: 0f >= 1.0f)
                                    binding.tvLeaderStat.text = String.format("%.3f",player.statValue ?: 0f)
                                else {
                                    // values below 1 are shown without the leading zero, e.g. ".915"
                                    val averageString = String.format(Locale.US, "%.3f", player.statValue ?: 0f)
                                    // Formatting with Locale.US guarantees a '.' separator, so
                                    // `indexOf` finds it. For example, 0.9154 becomes "0.915", the
                                    // dot is at index 1, and the result is ".915".
                                    val periodLoc = averageString.indexOf('.')
                                    binding.tvLeaderStat.text = averageString.substring(periodLoc)
                                }
                            }
                            // Shows two decimals, so 2.456 becomes "2.46".
                            HockeyStatType.HOCKEY_STAT_GOALSAGAINST -> {
                                binding.tvLeaderStat.text = String.format("%.2f", player.statValue ?: 0f)
                            }
                            else -> {
                                binding.tvLeaderStat.text = null
                            }
                        }
                    }
                    1 -> {
                        val statType = BaseballStatType.from(statTypeId)
                        when (statType) {
                            BaseballStatType.BASEBALL_STAT_BATTINGAVG,
                            BaseballStatType.BASEBALL_STAT_ONBASEPCT,
                            BaseballStatType.BASEBALL_STAT_SLUGGINGPCT -> {
                                // Uses the same leading-zero rule as hockey saves. A value of 0.3
                                // shows as ".300", while 1.2 shows as "1.200".
                                if (player.statValue ?: 0f >= 1.0f)
                                    binding.tvLeaderStat.text = String.format("%.3f",player.statValue ?: 0f)
                                else {
                                    // values below 1 are shown without the leading zero, e.g. ".300"
                                    val averageString = String.format(Locale.US, "%.3f", player.statValue ?: 0f)
                                    val periodLoc = averageString.indexOf('.')
                                    binding.tvLeaderStat.text = averageString.substring(periodLoc)
                                }
                            }
                            BaseballStatType.BASEBALL_STAT_EARNEDRUNAVG,
                            BaseballStatType.BASEBALL_STAT_WHIP -> {
                                // Both stats share one decimal place with a fixed US separator, so
                                // 3.456 becomes "3.5".
                                binding.tvLeaderStat.text = String.format(Locale.US, "%.1f", player.statValue ?: 0f)
                            }
                            BaseballStatType.BASEBALL_STAT_INNINGSPITCHED -> {
                                // Uses the same one-decimal US format as above, so 6.2 shows as
                                // "6.2".
                                binding.tvLeaderStat.text = String.format(Locale.US, "%.1f", player.statValue ?: 0f)
                            }
                            BaseballStatType.BASEBALL_STAT_WINS -> {
                                // Shows `statValue` minus `statValue2`, each truncated before
                                // subtracting. For example, 10.0 and 3.0 give "7".
                                binding.tvLeaderStat.text =
                                    ((player.statValue?.toInt() ?: 0) - (player.statValue2?.toInt()
                                            ?: 0)).toString()
                            }
                            BaseballStatType.BASEBALL_STAT_LOSSES -> {
                                // Uses the reverse difference of the wins case, so the same inputs
                                // 10.0 and 3.0 give "-7".
                                binding.tvLeaderStat.text =
                                    ((player.statValue2?.toInt() ?: 0) - (player.statValue?.toInt()
                                            ?: 0)).toString()
                            }
                            else -> {
                                // Every other baseball stat is shown as a truncated whole number.
                                binding.tvLeaderStat.text = (player.statValue?.toInt() ?: 0).toString()
                            }
                        }
                    }
                    else -> {
                        // Sport ids with no case here get null stat text, which clears the view.
                        binding.tvLeaderStat.text = null
                    }
                }
            }
        }
    }
}
