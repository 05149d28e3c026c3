/*
 * Draws one-pixel divider lines between RecyclerView children in a solid color. A vertical list
 * gets a line under each row. Any other orientation gets a line to the right of each item, inset
 * top and bottom. The color comes from either a themed attribute or a given color resource.
 * onDrawOver paints on top of the children after they are drawn.
 */
package dalvilin.sportslib.common.ui.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import dalvilin.sportslib.R;
import dalvilin.sportslib.utils.UIUtils;

public class DividerItemDecoration extends RecyclerView.ItemDecoration
{

	public static final int HORIZONTAL_LIST = 0;
	private static final int VERTICAL_LIST = 1;

	private ColorDrawable divider;
	private int orientation;

	public DividerItemDecoration(Context context)
	{
		// The attribute resolves to a color resource ID, which ContextCompat then turns into the
		// actual color.
		int themedColor = UIUtils.getResourceByAttribute(context, R.attr.dividerColor);
		this.divider = new ColorDrawable(ContextCompat.getColor(context, themedColor));
		this.orientation = VERTICAL_LIST;
	}

	public DividerItemDecoration(Context context, int colorResourceID)
	{
		this(context, colorResourceID, VERTICAL_LIST);
	}

	public DividerItemDecoration(Context context, int resourceId, int orientation)
	{
		this.divider = new ColorDrawable(ContextCompat.getColor(context, resourceId));
		this.orientation = orientation;
	}

	@Override
	public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state)
	{
		final int childCount = parent.getChildCount();

		// Stops one short of the last child, so no line follows the final visible item; with zero
		// or one child nothing is drawn.
		for (int i = 0; i < childCount - 1; i++)
		{
			View child = parent.getChildAt(i);

			RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

			int left = 0;
			int right = 0;
			int top = 0;
			int bottom = 0;

			// Any value other than VERTICAL_LIST takes the else branch, including values other
			// than HORIZONTAL_LIST.
			if (orientation == VERTICAL_LIST)
			{
				left = parent.getPaddingLeft();
				right = parent.getWidth() - parent.getPaddingRight();
				// The line starts just past the child's bottom margin and spans the parent's
				// padded width, one pixel tall.
				top = child.getBottom() + params.bottomMargin;
				bottom = top + 1;
			}
			else
			{
				int padding = 20;
				left = child.getRight() + params.rightMargin;
				right = left + 1;
				top = parent.getPaddingTop() + padding;
				bottom = parent.getHeight() - parent.getPaddingBottom() - padding;
			}
			divider.setBounds(left, top, right, bottom);
			divider.draw(c);
		}
	}
}
