/*
 * Binds one row of a team leaders list: rank, team name, logo, and the leading stat value. The
 * sport comes from League.sportIDFromID applied to the league ID. Each sport's stat-type enum then
 * picks a format such as two or three decimals, a percentage, a minutes:seconds time or a whole
 * number.
 */
package dalvilin.sports.adapter

import android.view.View
import java.util.Locale
import dalvilin.sports.databinding.ListItemLeaderTeamBinding
import dalvilin.sportsdata.data.BaseballStatType
import dalvilin.sportsdata.data.BasketballStatType
import dalvilin.sportsdata.data.FootballStatType
import dalvilin.sportsdata.data.HockeyStatType
import dalvilin.sportsdata.data.Team
import dalvilin.sportsdata.model.League
import dalvilin.sportsdata.utilities.Functions
import dalvilin.sportslib.common.ui.adapters.base.BaseHeaderFooterAdapter
import dalvilin.sportslib.utils.UIUtils

class LeaderTeamViewHolder(itemView: View) : BaseHeaderFooterAdapter.ViewHolder(itemView) {
    fun bind(team: Team, leagueId: Int, statTypeId: Int) {
        val binding = ListItemLeaderTeamBinding.bind(itemView)

        binding.tvLeaderRank.text = team.place
        binding.tvTeamName.text = team.TeamName

        // League 1 loads the alternate team image, and every other league loads the full logo URL.
        if (leagueId == 1) {
            UIUtils.displayImage(binding.ivTeamLogo, Functions.getTeamAltImageURL(itemView.context, team.TeamID))
        } else {
            UIUtils.displayImage(binding.ivTeamLogo, Functions.getTeamLogoFullUrl(itemView.context, team.TeamID))
        }

        // A null stat value is shown as zero in every format below.
        val statValue: Float = team.statValue ?: 0f
        // Sport IDs outside 1 to 4 match no branch and set no stat text.
        when (League.sportIDFromID(leagueId)) {
            1 -> { // baseball
                // Baseball stats not listed in the first two branches are truncated to an integer,
                // so 12.7 shows as 12.
                when (BaseballStatType.from(statTypeId)) {
                    BaseballStatType.BASEBALL_STAT_RUNSSCORED, BaseballStatType.BASEBALL_STAT_EARNEDRUNAVG, BaseballStatType.BASEBALL_STAT_WHIP ->
                        binding.tvLeaderStat.text = String.format("%.2f", statValue)
                    BaseballStatType.BASEBALL_STAT_BATTINGAVG, BaseballStatType.BASEBALL_STAT_ONBASEPCT, BaseballStatType.BASEBALL_STAT_SLUGGINGPCT -> {
                        // Values of 1.0 or more keep their leading digit, so 1.0 shows as 1.000.
                        if (statValue >= 1.0f) {
                            binding.tvLeaderStat.text = String.format("%.3f", statValue)
                        } else {
                            // show averages below one without the leading zero, e.g. ".250"
                            var baString = String.format(Locale.US, "%.3f", statValue)
                            // Formatting with Locale.US makes the separator '.', so indexOf finds
                            // it. For example, 0.2504 formats to 0.250, and the substring from the
                            // dot gives .250.
                            val index = baString.indexOf('.')
                            baString = baString.substring(index)
                            binding.tvLeaderStat.text = baString
                        }
                    }
                    else -> binding.tvLeaderStat.text = String.format("%d", team.statValue?.toInt() ?: 0)
                }
            }
            2 -> { // football
                when (FootballStatType.from(statTypeId)) {
                    // The value is printed as is with a percent sign and one decimal, so 45.27
                    // shows as 45.3%.
                    FootballStatType.FOOTBALL_STAT_THIRDDOWNPCT, FootballStatType.FOOTBALL_STAT_FOURTHDOWNPCT ->
                        binding.tvLeaderStat.text = String.format("%.1f%%", statValue)
                    FootballStatType.FOOTBALL_STAT_TIMEOFPOSSESSION -> {
                        // The seconds value is truncated to an integer and split into minutes and
                        // zero-padded seconds, so 1845 becomes 30:45.
                        val valueInSeconds = team.statValue?.toInt() ?: 0
                        val minutes = valueInSeconds / 60
                        val seconds = valueInSeconds % 60
                        binding.tvLeaderStat.text = String.format("%d:%02d", minutes, seconds)
                    }
                    else ->
                        binding.tvLeaderStat.text = String.format("%.1f", statValue)
                }
            }
            3 -> { // basketball
                when (BasketballStatType.from(statTypeId)) {
                    BasketballStatType.BASKETBALL_STAT_FIELDGOALPCT, BasketballStatType.BASKETBALL_STAT_FREETHROWPCT, BasketballStatType.BASKETBALL_STAT_THREEPOINTERPCT ->
                        binding.tvLeaderStat.text = String.format("%.1f%%", statValue)
                    else ->
                        binding.tvLeaderStat.text = String.format("%.1f", statValue)
                }
            }
            4 -> { // hockey
                when (HockeyStatType.from(statTypeId)) {
                    HockeyStatType.HOCKEY_STAT_POWERPLAYPCT, HockeyStatType.HOCKEY_STAT_PENALTYKILLPCT, HockeyStatType.HOCKEY_STAT_FACEOFFPCT ->
                        binding.tvLeaderStat.text = String.format("%.1f%%", statValue)
                    // Short-handed goals are truncated to a whole number, while other
                    // non-percentage hockey stats keep one decimal.
                    HockeyStatType.HOCKEY_STAT_SHORTHANDEDGOALS ->
                        binding.tvLeaderStat.text = String.format("%d", team.statValue?.toInt() ?: 0)
                    else ->
                        binding.tvLeaderStat.text = String.format("%.1f", statValue)
                }
            }
        }
    }
}
