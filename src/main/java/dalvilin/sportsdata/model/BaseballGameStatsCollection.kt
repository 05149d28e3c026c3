/*
 * Holds one game's per-player stat lines, split into batting and pitching lists for the away and
 * home sides.
 */
package dalvilin.sportsdata.model

data class BaseballGameStatsCollection(
    val awayBattingStats: List<BaseballBattingStats>,
    val awayPitchingStats: List<BaseballPitchingStats>,
    val homeBattingStats: List<BaseballBattingStats>,
    val homePitchingStats: List<BaseballPitchingStats>
)
