/*
 * Holds penalties, scoring plays and shootout plays as three lists that share the GameDrivesPlays
 * element type.
 */
package dalvilin.sportsdata.model;

import java.util.List;

public class HockeyScoringPenaltyShootoutPlays
{

    public List<GameDrivesPlays> Penalties;
    public List<GameDrivesPlays> ScoringPlays;
    public List<GameDrivesPlays> ShootoutPlays;

}
