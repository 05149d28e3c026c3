/*
 * Callback receiving horizontal scroll offsets, indexed by row section.
 */
package dalvilin.sports.modules.team.stats.playersstats

interface ScrollListener {
    fun onScroll(scrollOffset: IntArray)
}
