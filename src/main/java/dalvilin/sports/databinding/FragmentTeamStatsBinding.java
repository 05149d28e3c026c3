/*
 * Binds the fragment_team_stats layout, holding its FrameLayout root plus a progress indicator, a
 * RecyclerView and a SwipeRefreshLayout. inflate creates the tree and hands it to bind, which
 * finds the three children by id in order and throws, naming the first one absent, if any lookup
 * fails. Only bind calls the private constructor, so all fields are non-null and fixed.
 */
package dalvilin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import dalvilin.sports.R;

public final class FragmentTeamStatsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CircularProgressIndicator progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  private FragmentTeamStatsBinding(@NonNull FrameLayout rootView, @NonNull CircularProgressIndicator progressBar, @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeContainer) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.swipeContainer = swipeContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTeamStatsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeamStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false and attaches by hand, so the call returns the new root for bind while the
    // parent, if given, still sets its layout params.
    View root = inflater.inflate(R.layout.fragment_team_stats, parent, false);
    // Needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTeamStatsBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so that after a break the exception can name the view that
    // was not found.
    int id;
    missingId: {
      id = R.id.progressBar;
      CircularProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The swipeContainer field is filled from the layout id swipe_container.
      id = R.id.swipe_container;
      SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root.
      return new FragmentTeamStatsBinding((FrameLayout) rootView, progressBar, recyclerView, swipeContainer);
    }
    // Reached only through a break. For example, if recyclerView is missing after progressBar was
    // found, the message names recyclerView and swipe_container is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
