/*
 * Holds mutable leaders-screen state: the loaded leaders, the selected date or week, and the last
 * load time.
 */
package dalvilin.sports.viewmodels

import dalvilin.sportsdata.network.Resource
import org.joda.time.DateTime

data class LeadersUiState(
    var lastLoadDate: Long = 0,
    var leaders: Resource<Any?> = Resource.Loading(),
    var supportDayWeekLeaders: Boolean = false,
    var selectedDate: DateTime = DateTime.now(),
    var selectedWeek: Int = 0
)
