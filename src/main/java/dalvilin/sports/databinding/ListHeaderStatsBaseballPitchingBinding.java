/*
 * Wraps the baseball pitching stats header, giving access to its LinearLayout root and one
 * CustomHorizontalScrollView. Each inflate call builds the layout and hands its root to bind. bind
 * finds the scroll view by id beneath the root and builds the instance, or throws
 * NullPointerException naming the id when it is not there.
 */
package dalvilin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dalvilin.sports.R;
import dalvilin.sports.widgets.CustomHorizontalScrollView;

/**
 * A view binding layout for "list_header_stats_baseball_pitching.xml"
 */
@SuppressWarnings("unused")
public final class ListHeaderStatsBaseballPitchingBinding implements ViewBinding {
  private final LinearLayout rootView;

  @NonNull
  public final CustomHorizontalScrollView horizontalScrollView;

  private ListHeaderStatsBaseballPitchingBinding(@NonNull LinearLayout rootView,
      @NonNull CustomHorizontalScrollView horizontalScrollView) {
    this.rootView = rootView;
    this.horizontalScrollView = horizontalScrollView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListHeaderStatsBaseballPitchingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListHeaderStatsBaseballPitchingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the inflated root as the return value, and bind needs that
    // root. addView then attaches it only on request, and that fails with NullPointerException if
    // parent is null.
    View root = inflater.inflate(R.layout.list_header_stats_baseball_pitching, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListHeaderStatsBaseballPitchingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.horizontalScrollView;
      // A view found under this id must really be a CustomHorizontalScrollView. Otherwise the
      // assignment throws ClassCastException before the null check runs.
      CustomHorizontalScrollView horizontalScrollView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalScrollView == null) {
        break missingId;
      }

      // bind accepts only a LinearLayout root, because of this cast.
      return new ListHeaderStatsBaseballPitchingBinding((LinearLayout) rootView,
          horizontalScrollView);
    }
    // The numeric id is turned into its resource name so that the message names the view that was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
