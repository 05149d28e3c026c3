package dalvilin.sportsdata.model

/**
 * These are plain Int constants matched against SoccerGamePlay.playType. A code not listed here
 * still parses.
 */
object SoccerPlayType {
    /**
     * A goal was scored
     */
    const val SOCCER_PLAY_GOAL = 1
    /**
     * A yellow card was awarded to a player in a game
     */
    const val SOCCER_PLAY_YELLOW_CARD = 2
    /**
     * A red card was awarded to a player in a game
     */
    const val SOCCER_PLAY_RED_CARD = 3
    /**
     * A penalty kick was missed during a game
     */
    const val SOCCER_PLAY_MISSED_PK = 4
}
