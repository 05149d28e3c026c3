/*
 * Callback reporting the ID of the view that was selected.
 */
package dalvilin.sportslib.common.interfaces;

public interface OnItemSelectListener {

    void onItemSelect(int viewID);

}
