package dalvilin.sportslib.common.ui.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView with a single replaceable scroll listener and access to its current vertical
 * scroll offset (in pixels), used to save and restore the scroll position of a list.
 */
public class CustomRecyclerView extends RecyclerView
{
	private OnScrollListener scrollListener;

	public CustomRecyclerView(@NonNull Context context)
	{
		super(context);
	}

	public CustomRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs)
	{
		super(context, attrs);
	}

	public CustomRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
	}

	/**
	 * Sets the scroll listener, replacing the one set before (null removes it).
	 */
	public void setScrollListener(@Nullable OnScrollListener listener)
	{
		if (scrollListener != null)
		{
			removeOnScrollListener(scrollListener);
		}
		scrollListener = listener;
		if (listener != null)
		{
			addOnScrollListener(listener);
		}
	}

	/**
	 * @return how far, in pixels, the list is scrolled down from its top
	 */
	public int getScrollOffset()
	{
		return computeVerticalScrollOffset();
	}
}
