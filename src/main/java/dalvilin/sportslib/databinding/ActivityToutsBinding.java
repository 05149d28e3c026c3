/*
 * Gives typed, non-null references to the views of the activity_touts layout: the app bar,
 * toolbar, swipe-refresh container, list, progress panel, error panel and reload button. Callers
 * get an instance in one of two ways: inflate builds the layout and hands its root to bind, or
 * bind is called directly on a root they already hold. bind looks up each required child once,
 * then either returns a fully populated instance or throws. So once an instance exists, every
 * public field refers to a real view, and no field changes after the private constructor sets it.
 */
package dalvilin.sportslib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import dalvilin.sportslib.R;

public final class ActivityToutsBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot; bind casts the passed view to CoordinatorLayout, so a
   * root of any other type fails with ClassCastException after all children are found.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final Button btnReload;

  @NonNull
  public final LinearLayout errorLayout;

  /**
   * Looked up under the platform id android.R.id.list rather than an id from this library's R
   * class.
   */
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final FrameLayout progressLayout;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final Toolbar toolbar;

  private ActivityToutsBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull Button btnReload, @NonNull LinearLayout errorLayout, @NonNull RecyclerView list,
      @NonNull FrameLayout progressLayout, @NonNull SwipeRefreshLayout swipeContainer,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnReload = btnReload;
    this.errorLayout = errorLayout;
    this.list = list;
    this.progressLayout = progressLayout;
    this.swipeContainer = swipeContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityToutsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityToutsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view itself, so the returned value is
    // the layout root rather than the parent; parent is still passed so the root's layout params
    // are built from it. When attachToParent is true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_touts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityToutsBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup so that, when a lookup fails and the labelled block is
    // left, it still holds the id of the first missing view. Views are checked in a fixed order
    // and only that first missing one is reported.
    int id;
    missingId: {
      id = R.id.appbar;
      // findChildViewById searches below the root, not the root itself, and yields null when no
      // descendant has the id.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.btnReload;
      Button btnReload = ViewBindings.findChildViewById(rootView, id);
      if (btnReload == null) {
        break missingId;
      }

      id = R.id.errorLayout;
      LinearLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = android.R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.progressLayout;
      FrameLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.swipe_container;
      SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityToutsBinding((CoordinatorLayout) rootView, appbar, btnReload, errorLayout,
          list, progressLayout, swipeContainer, toolbar);
    }
    // getResourceName turns the numeric id into its full resource name, so a missing toolbar
    // yields a message ending in id/toolbar instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
