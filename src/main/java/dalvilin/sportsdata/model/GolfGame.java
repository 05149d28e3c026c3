/*
 * Adds no members to Game; it only gives golf its own type.
 */
package dalvilin.sportsdata.model;

public class GolfGame extends Game
{
}
