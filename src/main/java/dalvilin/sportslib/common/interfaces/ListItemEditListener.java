/*
 * Callback interface for reacting after a list item is added or deleted.
 */
package dalvilin.sportslib.common.interfaces;

public interface ListItemEditListener {
    void onAddedItem();
    void onDeletedItem();
}
