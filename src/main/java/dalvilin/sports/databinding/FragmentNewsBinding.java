/*
 * Gives typed access to the views of the fragment_news layout: a FrameLayout root holding a
 * progress include, a RecyclerView, a SwipeRefreshLayout and an empty-state TextView. Both inflate
 * overloads build the layout and hand its root to bind. bind looks up the four required children
 * in a fixed order and constructs an instance only once all are found. If any lookup fails, bind
 * throws a NullPointerException naming the first missing ID, so a layout edit that drops or
 * renames one of these IDs fails at bind time rather than on first use.
 */
package dalvilin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import dalvilin.sports.R;

public final class FragmentNewsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A nested binding rather than a view, built by passing the included layout's root to
   * IncludeProgressCircularBinding.bind, so the include's own children are reached through it.
   */
  @NonNull
  public final IncludeProgressCircularBinding progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvNoContent;

  private FragmentNewsBinding(@NonNull FrameLayout rootView, @NonNull IncludeProgressCircularBinding progressBar, @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView tvNoContent) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvNoContent = tvNoContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it. Attaching is done
    // separately and only on request, which means parent must be non-null whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.fragment_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves id holding exactly the ID that was
    // absent.
    missingId: {
      id = R.id.progressBar;
      View progressBar_ = ViewBindings.findChildViewById(rootView, id);
      if (progressBar_ == null) {
        break missingId;
      }
      IncludeProgressCircularBinding progressBar = IncludeProgressCircularBinding.bind(progressBar_);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tvNoContent;
      TextView tvNoContent = ViewBindings.findChildViewById(rootView, id);
      if (tvNoContent == null) {
        break missingId;
      }

      return new FragmentNewsBinding((FrameLayout) rootView, progressBar, recyclerView, swipeRefreshLayout, tvNoContent);
    }
    // Reached only through a break. For example, a layout without recyclerView yields a message
    // ending in that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
