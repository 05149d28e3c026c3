/*
 * Pairs a has-packages flag with an optional resource holding tout picks.
 */
package dalvilin.sportslib.picks.picks

import dalvilin.sportsdata.data.ToutPick
import dalvilin.sportsdata.network.Resource

data class UiState(var hasPackages: Boolean = false, var toutPicks: Resource<List<ToutPick>>? = null)
