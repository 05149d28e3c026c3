/*
 * Bundles a tout, a Resource-wrapped map of pick package lists keyed by Int, and promo text per
 * Int key. Every field starts null and stays mutable.
 */
package dalvilin.sportslib.picks.tout.packages

import dalvilin.sportsdata.data.Tout
import dalvilin.sportsdata.data.ToutPickPackage
import dalvilin.sportsdata.network.Resource

data class UiState(
    var tout: Tout? = null,
    var packages: Resource<HashMap<Int, List<ToutPickPackage>>>? = null,
    var promoTextMap: HashMap<Int, String>? = null
)
