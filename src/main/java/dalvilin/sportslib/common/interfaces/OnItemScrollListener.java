/*
 * Callback reporting a list's total item count and vertical scroll offset.
 */
package dalvilin.sportslib.common.interfaces;

public interface OnItemScrollListener {

    void onItemScroll(int totalItemCount, int scrollYOffset);

}
