/*
 * Binds the fight-odds screen, a FrameLayout root holding a RecyclerView and a SwipeRefreshLayout.
 * inflate builds the tree and delegates to bind. bind finds the list first, then the refresh
 * container, and returns the holder only when both exist.
 */
package dalvilin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dalvilin.sports.R;

public final class FragmentFightOddsBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final RecyclerView recyclerView;

  /**
   * Keyed by the underscore ID swipe_container; the same ID is also looked up in the
   * FragmentFtplayersPage layout, with the same field name there.
   */
  public final SwipeRefreshLayout swipeContainer;

  private FragmentFightOddsBinding(FrameLayout rootView, RecyclerView recyclerView,
      SwipeRefreshLayout swipeContainer) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.swipeContainer = swipeContainer;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static FragmentFightOddsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentFightOddsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_fight_odds, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentFightOddsBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.recyclerView;
      // A null here breaks out before the swipe lookup, so a layout missing both views reports
      // recyclerView.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipe_container;
      SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      // Both views are plain children found by ID; only the root is cast, and it must be a
      // FrameLayout.
      return new FragmentFightOddsBinding((FrameLayout) rootView, recyclerView, swipeContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
