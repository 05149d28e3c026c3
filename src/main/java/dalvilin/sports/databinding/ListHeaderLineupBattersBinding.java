/*
 * Wraps the list_header_lineup_batters layout in a view binding whose only handle is its
 * LinearLayout root. Both inflate overloads inflate the layout and pass the result to bind, which
 * null-checks and casts it. There are no child views to look up, so getRoot is the single
 * accessor.
 */
package dalvilin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import dalvilin.sports.R;

public final class ListHeaderLineupBattersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ListHeaderLineupBattersBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListHeaderLineupBattersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListHeaderLineupBattersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater derive the root's layout params
    // from the parent, while the actual attach is left to the branch below.
    View root = inflater.inflate(R.layout.list_header_lineup_batters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListHeaderLineupBattersBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ListHeaderLineupBattersBinding((LinearLayout) rootView);
  }
}
