/*
 * Subclassing TypeToken keeps the full HashMap<Int, List<ToutPickPackagePurchase>> type at
 * runtime, so Gson can deserialize into it.
 */
package dalvilin.sportslib.picks.tout.packages

import com.google.gson.reflect.TypeToken
import dalvilin.sportsdata.data.ToutPickPackagePurchase

class ViewModelClosure1x2 internal constructor() : TypeToken<HashMap<Int, List<ToutPickPackagePurchase>>>()
