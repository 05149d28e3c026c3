/*
 * Turns ItemTouchHelper gestures into calls on a ListItemTouchHelper. A long press starts a drag
 * in any of four directions, and each step passes the source and target adapter positions on. A
 * swipe would pass the dismissed position.
 */
package dalvilin.sportslib.common.ui.views;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import dalvilin.sportslib.common.interfaces.ListItemTouchHelper;

/**
 * Drag and Drop
 */
public class SimpleItemTouchHelperCallback extends ItemTouchHelper.Callback
{
	private final ListItemTouchHelper touchHelper;

	public SimpleItemTouchHelperCallback(ListItemTouchHelper touchHelper)
	{
		this.touchHelper = touchHelper;
	}

	@Override
	public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder)
	{
		final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.START | ItemTouchHelper.END;
		// No swipe directions are allowed, so swipes do not start even though
		// isItemViewSwipeEnabled returns true.
		final int swipeFlags = 0;
		return makeMovementFlags(dragFlags, swipeFlags);
	}

	@Override
	public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target)
	{
		touchHelper.onItemMove(source.getAdapterPosition(), target.getAdapterPosition());
		// Returning true tells ItemTouchHelper the move took effect, so dragging continues from
		// the target position.
		return true;
	}

	@Override
	public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction)
	{
		touchHelper.onItemDismiss(viewHolder.getAdapterPosition());
	}

	@Override
	public boolean isItemViewSwipeEnabled()
	{
		return true;
	}

	@Override
	public boolean isLongPressDragEnabled()
	{
		return true;
	}
}
