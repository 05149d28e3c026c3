/*
 * Maps stored integer codes to list or grid layout, and fromValue returns null for any code other
 * than 1 or 2.
 */
package dalvilin.sports.viewmodels

enum class GamesLayoutStyle(val value: Int) {
  GAMES_LAYOUT_LIST(1),
  GAMES_LAYOUT_GRID(2);

  companion object {
    fun fromValue(value: Int): GamesLayoutStyle? {
      for(i in values()) {
        if(i.value == value) {
          return i
        }
      }

      return null
    }
  }
}
