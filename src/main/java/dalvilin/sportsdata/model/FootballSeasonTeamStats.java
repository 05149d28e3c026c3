/*
 * Football season team figures, each with its rank. Boxed types keep absent values null instead of
 * 0.
 */
package dalvilin.sportsdata.model;

public class FootballSeasonTeamStats {

    public Double PointsPerGame;
    public Integer PointsPerGameRank;

    public Double PointsAllowedPerGame;
    public Integer PointsAllowedPerGameRank;

    public Double OffenseTotalYards;
    public Integer OffenseTotalYardsRank;

    public Double OffensePassingYards;
    public Integer OffensePassingYardsRank;

    public Double DefensePassingYards;
    public Integer DefensePassingYardsRank;

    public Double OffenseRushingYards;
    public Integer OffenseRushingYardsRank;

    public Double DefenseRushingYards;
    public Integer DefenseRushingYardsRank;

    public Double DefenseTotalYards;
    public Integer DefenseTotalYardsRank;

    /**
     * An Integer, while the other figures here are Doubles.
     */
    public Integer TimeOfPossession;
    public Integer TimeOfPossessionRank;

    public Double ThirdDownPct;
    public Integer ThirdDownPctRank;

    public Double FourthDownPct;
    public Integer FourthDownPctRank;
}
