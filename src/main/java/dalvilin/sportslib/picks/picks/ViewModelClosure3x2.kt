/*
 * Captures the full generic type HashMap<Int?, List<ToutPickPackagePurchase?>?> so Gson can
 * deserialize maps of purchase lists into it.
 */
package dalvilin.sportslib.picks.picks

import com.google.gson.reflect.TypeToken

import java.util.HashMap

import dalvilin.sportsdata.data.ToutPickPackagePurchase

class ViewModelClosure3x2 internal constructor() : TypeToken<HashMap<Int?, List<ToutPickPackagePurchase?>?>?>()
