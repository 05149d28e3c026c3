/*
 * Captures the full generic type HashMap<Int?, ToutPick?> so Gson can deserialize into it.
 */
package dalvilin.sportslib.picks.picks

import com.google.gson.reflect.TypeToken

import java.util.HashMap

import dalvilin.sportsdata.data.ToutPick

class ViewModelClosure1x2 internal constructor() : TypeToken<HashMap<Int?, ToutPick?>?>()
