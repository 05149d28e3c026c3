/*
 * Binds the fragment_team_roster layout, exposing its FrameLayout root, a RecyclerView list, a
 * SwipeRefreshLayout and a TextView shown when there are no rosters. Each inflate overload ends in
 * bind, which looks up the three children by id in a fixed order. If any is absent, bind throws
 * and names the first one it could not find. Only bind builds an instance, so every field is
 * non-null and fixed.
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

public final class FragmentTeamRosterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final TextView tvNoRosters;

  private FragmentTeamRosterBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView list,
      @NonNull SwipeRefreshLayout swipeContainer, @NonNull TextView tvNoRosters) {
    this.rootView = rootView;
    this.list = list;
    this.swipeContainer = swipeContainer;
    this.tvNoRosters = tvNoRosters;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTeamRosterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeamRosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the call returns the new root. A non-null parent still supplies its
    // layout params before the optional addView below.
    View root = inflater.inflate(R.layout.fragment_team_roster, parent, false);
    // A true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTeamRosterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Uses the platform id android.R.id.list, not one from the app's own R class, so the layout
      // must declare that id for this lookup to succeed.
      id = android.R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // The layout id swipe_container is what fills the swipeContainer field.
      id = R.id.swipe_container;
      SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      id = R.id.tvNoRosters;
      TextView tvNoRosters = ViewBindings.findChildViewById(rootView, id);
      if (tvNoRosters == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root.
      return new FragmentTeamRosterBinding((FrameLayout) rootView, list, swipeContainer,
          tvNoRosters);
    }
    // Reached only by a break. id holds the first lookup that failed, and the views after it were
    // never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
