/*
 * Binds the FT players page: a ConstraintLayout root holding a progress overlay, a
 * SwipeRefreshLayout and a WebView. inflate creates the tree and delegates to bind. bind checks
 * the progress layout, then the swipe container, then the web view. It returns the holder or
 * throws naming the first ID not found.
 */
package dalvilin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dalvilin.sports.R;

public final class FragmentFtplayersPageBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * A FrameLayout rather than a progress widget, so what it shows is defined by the layout's
   * contents.
   */
  public final FrameLayout progressLayout;

  public final SwipeRefreshLayout swipeContainer;

  public final WebView webView;

  private FragmentFtplayersPageBinding(ConstraintLayout rootView, FrameLayout progressLayout,
      SwipeRefreshLayout swipeContainer, WebView webView) {
    this.rootView = rootView;
    this.progressLayout = progressLayout;
    this.swipeContainer = swipeContainer;
    this.webView = webView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentFtplayersPageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentFtplayersPageBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_ftplayers_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentFtplayersPageBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.progressLayout;
      FrameLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      // Same underscore ID swipe_container as in the fight-odds layout; IDs are looked up per
      // root, so the two layouts do not clash.
      id = R.id.swipe_container;
      SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new FragmentFtplayersPageBinding((ConstraintLayout) rootView, progressLayout,
          swipeContainer, webView);
    }
    // getResourceName turns the failing numeric ID into its dalvilin.sports:id/... name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
