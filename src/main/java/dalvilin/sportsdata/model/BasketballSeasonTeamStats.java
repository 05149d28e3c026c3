/*
 * Basketball season team figures, per-game averages and shooting percentages, each paired with its
 * rank. Boxed types let either value be null when it is absent.
 */
package dalvilin.sportsdata.model;

public class BasketballSeasonTeamStats {

    public Double PointsPerGame;
    public Integer PointsPerGameRank;

    public Double PointsAllowedPerGame;
    public Integer PointsAllowedPerGameRank;

    public Double ThreePointerPct;
    public Integer ThreePointerPctRank;

    public Double FieldGoalPct;
    public Integer FieldGoalPctRank;

    public Double FreeThrowPct;
    public Integer FreeThrowPctRank;

    public Double ReboundsPerGame;
    public Integer ReboundsPerGameRank;

    public Double AssistsPerGame;
    public Integer AssistsPerGameRank;

    public Double StealsPerGame;
    public Integer StealsPerGameRank;

    public Double BlocksPerGame;
    public Integer BlocksPerGameRank;

    public Double TurnoversPerGame;
    public Integer TurnoversPerGameRank;
}
