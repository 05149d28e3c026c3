/*
 * Holds a team and a start date, and derives the current date by adding the day offset to the
 * start date, treating an unset offset as zero.
 */
package dalvilin.sports.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import dalvilin.sportsdata.data.Team

import org.joda.time.DateTime

class FTPlayersViewModel : ViewModel() {
  var team: Team? = null
  var startDate: DateTime = DateTime.now()
  val offset = MutableLiveData<Int>()

  fun getCurrentDate(): DateTime {
    return startDate.plusDays(getOffsetValue())
  }

  fun getOffsetValue(): Int {
    return offset.value ?: 0
  }
}
