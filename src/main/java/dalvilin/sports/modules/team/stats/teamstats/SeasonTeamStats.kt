/*
 * Mutable data class holding a caption, a team stat string and a float width.
 */
package dalvilin.sports.modules.team.stats.teamstats

internal data class SeasonTeamStats(
    var caption: String,
    var team1Stat: String,
    var width: Float
)
