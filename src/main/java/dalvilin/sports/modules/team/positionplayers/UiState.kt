package dalvilin.sports.modules.team.positionplayers

import dalvilin.sportsdata.model.PositionPlayers
import dalvilin.sportsdata.network.Resource

// The depth chart's state: the team's players per position
data class UiState(
    val positionPlayers: Resource<List<PositionPlayers>?>
)
