/*
 * A RelativeLayout that clips its drawing to a rounded rectangle. The corner radius comes from the
 * rl_corner_radius attribute and defaults to 0, which gives square corners. Every constructor runs
 * init, which reads the radius and enables onDraw. onDraw builds the rounded path from the canvas
 * clip bounds on each pass.
 */
package dalvilin.sportslib.common.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import dalvilin.sportslib.R;

public class RoundedLayout extends RelativeLayout
{
	private int RADIUS_IN_PIXELS = 0;
	/**
	 * Reused on every draw so onDraw allocates nothing.
	 */
	private Rect rect = new Rect();
	private RectF rectF = new RectF();
	private Path path;

	public RoundedLayout(Context context)
	{
		super(context);
		init(null);
	}

	public RoundedLayout(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		init(attrs);
	}

	public RoundedLayout(Context context, AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
		init(attrs);
	}

	private void init(AttributeSet attrs)
	{
		if (attrs != null)
		{
			TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.RoundedLayout);
			// getDimension returns pixels as a float; the cast truncates, so 12.75 becomes 12.
			RADIUS_IN_PIXELS = (int) typedArray.getDimension(R.styleable.RoundedLayout_rl_corner_radius, RADIUS_IN_PIXELS);

			typedArray.recycle();
		}

		// ViewGroups skip onDraw by default; without this the clip below would never be set.
		setWillNotDraw(false);
		path = new Path();
	}

	@Override
	protected void onDraw(Canvas canvas)
	{
		super.onDraw(canvas);

		canvas.getClipBounds(rect);
		rectF.left = rect.left;
		rectF.top = rect.top;
		rectF.right = rect.right;
		rectF.bottom = rect.bottom;

		path.reset();
		path.addRoundRect(rectF, RADIUS_IN_PIXELS, RADIUS_IN_PIXELS, Path.Direction.CW);
		// Set after super.onDraw, so it shapes what is drawn later on this canvas, not what has
		// already been drawn.
		canvas.clipPath(path);
	}
}
