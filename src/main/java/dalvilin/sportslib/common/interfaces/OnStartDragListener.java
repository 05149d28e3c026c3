package dalvilin.sportslib.common.interfaces;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Lets an adapter hand a row over to whatever runs the drag gesture.
 */
public interface OnStartDragListener {

    /**
     * Called when a view is requesting a start of a drag.
     *
     * @param viewHolder The holder of the view to drag.
     */
    void onStartDrag(RecyclerView.ViewHolder viewHolder);

}
