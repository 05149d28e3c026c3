/*
 * Holds the screen's ids, its name and the loaded player, and its fields can be changed in place.
 */
package dalvilin.sports.modules.player.tennis

import dalvilin.sportsdata.model.TennisPlayer

data class UiState (
    var leagueId: Int = 0,
    var playerId: Int = 0,
    var playerName: String ? = null,
    var player: TennisPlayer ? = null
    )
