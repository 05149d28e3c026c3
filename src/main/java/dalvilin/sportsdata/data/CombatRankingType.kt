/*
 * Maps each combat ranking category to a numeric value and a display title, with male classes
 * numbered 1 to 9 and female classes 10 to 12.
 */
package dalvilin.sportsdata.data

enum class CombatRankingType(
    val value: Int,
    val title: String
) {
    COMBAT_RANK_MALE_POUNDFORPOUND(1, "Male Pound for Pound"),
    COMBAT_RANK_MALE_HEAVYWEIGHT(2, "Male Heavyweight"),
    COMBAT_RANK_MALE_LIGHTHEAVYWEIGHT(3, "Male Light Heavyweight"),
    COMBAT_RANK_MALE_MIDDLEWEIGHT(4, "Male Middleweight"),
    COMBAT_RANK_MALE_WELTERWEIGHT(5, "Male Welterweight"),
    COMBAT_RANK_MALE_LIGHTWEIGHT(6, "Male Lightweight"),
    COMBAT_RANK_MALE_FEATHERWEIGHT(7, "Male Featherweight"),
    COMBAT_RANK_MALE_BANTAMWEIGHT(8, "Male Bantamweight"),
    COMBAT_RANK_MALE_FLYWEIGHT(9, "Male Flyweight"),
    /**
     * Female values continue after the male ones, so each value is unique across the enum.
     */
    COMBAT_RANK_FEMALE_POUNDFORPOUND(10, "Female Pound for Pound"),
    COMBAT_RANK_FEMALE_STRAWWEIGHT(11, "Female Strawweight"),
    COMBAT_RANK_FEMALE_BANTAMWEIGHT(12, "Female Bantamweight")
}
