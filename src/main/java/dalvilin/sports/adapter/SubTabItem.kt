/*
 * Pairs a sub-tab's integer id with an integer title value.
 */
package dalvilin.sports.adapter

data class SubTabItem(val id: Int, val title: Int)
