/*
 * Binds the fragment_team_schedule layout: a LinearLayout root with a header layout and header
 * text, a horizontally scrolling month strip, a swipe-to-refresh container, a RecyclerView list
 * and a TextView shown when no games are scheduled. Both inflate overloads end in bind, which
 * looks up all seven child views by id in a fixed order. If any is missing, bind throws and names
 * the first one not found. Only bind constructs the class, so every public field holds a found,
 * non-null view and is never reassigned.
 */
package dalvilin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dalvilin.sports.R;

public final class FragmentTeamScheduleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final RecyclerView list;

  /**
   * monthLayout and monthScrollView are bound as separate references; nothing here adds views to
   * monthLayout or scrolls monthScrollView.
   */
  @NonNull
  public final LinearLayout monthLayout;

  @NonNull
  public final HorizontalScrollView monthScrollView;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvNoGamesScheduled;

  private FragmentTeamScheduleBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout headerLayout, @NonNull RecyclerView list,
      @NonNull LinearLayout monthLayout, @NonNull HorizontalScrollView monthScrollView,
      @NonNull SwipeRefreshLayout swipeContainer, @NonNull TextView tvHeader,
      @NonNull TextView tvNoGamesScheduled) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.list = list;
    this.monthLayout = monthLayout;
    this.monthScrollView = monthScrollView;
    this.swipeContainer = swipeContainer;
    this.tvHeader = tvHeader;
    this.tvNoGamesScheduled = tvNoGamesScheduled;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTeamScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeamScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the call returns the new root rather than the parent, while a
    // non-null parent still supplies layout params for it.
    View root = inflater.inflate(R.layout.fragment_team_schedule, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTeamScheduleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.headerLayout;
      RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      // Unlike its siblings, the list is found under the platform id android.R.id.list rather than
      // an id from the app's R class.
      id = android.R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.monthLayout;
      LinearLayout monthLayout = ViewBindings.findChildViewById(rootView, id);
      if (monthLayout == null) {
        break missingId;
      }

      id = R.id.monthScrollView;
      HorizontalScrollView monthScrollView = ViewBindings.findChildViewById(rootView, id);
      if (monthScrollView == null) {
        break missingId;
      }

      // The swipeContainer field is filled from the layout id swipe_container.
      id = R.id.swipe_container;
      SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tvNoGamesScheduled;
      TextView tvNoGamesScheduled = ViewBindings.findChildViewById(rootView, id);
      if (tvNoGamesScheduled == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout.
      return new FragmentTeamScheduleBinding((LinearLayout) rootView, headerLayout, list,
          monthLayout, monthScrollView, swipeContainer, tvHeader, tvNoGamesScheduled);
    }
    // Example: if monthScrollView is absent, headerLayout, list and monthLayout are found first,
    // then the break fires with id set to R.id.monthScrollView, and the message names that id.
    // swipeContainer, tvHeader and tvNoGamesScheduled are never searched for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
