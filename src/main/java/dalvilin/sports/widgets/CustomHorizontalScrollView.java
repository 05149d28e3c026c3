/*
 * A horizontal scroll view that reports each scroll change to at most one listener, passing only
 * the horizontal offset.
 */
package dalvilin.sports.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

public class CustomHorizontalScrollView extends HorizontalScrollView {
    private OnScrollChangeListener scrollChangeListener;

    public interface OnScrollChangeListener {
        void onScrollChanged(int scrollX);
    }

    public CustomHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomHorizontalScrollView(Context context) {
        super(context);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l,t, oldl, oldt);
        if (scrollChangeListener != null) {
            // The offset is read after the superclass has handled the change, so it is the new
            // position. The vertical values are dropped.
            scrollChangeListener.onScrollChanged(getScrollX());
        }
    }

    /**
     * A new listener replaces the old one, and null stops the callbacks.
     */
    public void setOnScrollChangedListener(OnScrollChangeListener onScrollChangeListener) {
        this.scrollChangeListener = onScrollChangeListener;
    }
}
