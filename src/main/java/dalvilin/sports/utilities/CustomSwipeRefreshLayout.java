/*
 * Lets the swipe-to-refresh gesture start only when the registered child is scrolled to its top.
 * canChildScrollUp checks a ScrollView first, then a WebView, then a RecyclerView, so callers
 * register their scrolling child through the matching setter.
 */
package dalvilin.sports.utilities;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.widget.ScrollView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class CustomSwipeRefreshLayout extends SwipeRefreshLayout
{
	private RecyclerView recyclerView;
	private ScrollView scrollView;
    private WebView webview;

    public CustomSwipeRefreshLayout(Context context) {
        super(context);
    }

	public CustomSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
	}

	/**
	 * With nothing registered this returns false, so a pull anywhere starts a refresh.
	 */
	@Override
	public boolean canChildScrollUp() {
		if (scrollView != null) {
            return scrollView.canScrollVertically(-1);
        }
        else if (webview != null) {
            return webview.canScrollVertically(-1);
		} else {
			return recyclerView != null && recyclerView.canScrollVertically(-1);
		}
	}

	public void setScrollView(ScrollView scrollView) {
		this.scrollView = scrollView;
        this.webview = null;
	}

    public void setWebview(WebView webview) {
        this.webview = webview;
        this.scrollView = null;
    }

	/**
	 * Only the WebView is cleared here, so a ScrollView set earlier still takes precedence over
	 * this RecyclerView.
	 */
	public void setRecyclerView(RecyclerView recyclerView) {
		this.recyclerView = recyclerView;
        this.webview = null;
	}

}
