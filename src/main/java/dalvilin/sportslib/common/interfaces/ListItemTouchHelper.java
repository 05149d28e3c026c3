/*
 * Position-based move and dismiss operations for a reorderable list's items.
 */
package dalvilin.sportslib.common.interfaces;

public interface ListItemTouchHelper {

    void onItemMove(int fromPosition, int toPosition);

    void onItemDismiss(int position);

}
