/*
 * Wraps the football kicking stats header, whose only exposed view is its LinearLayout root. Both
 * inflate overloads build that layout and pass its root to bind. bind rejects a null root and
 * otherwise wraps it.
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

/**
 * A view binding layout for "list_header_stats_football_kicking.xml"
 */
@SuppressWarnings("unused")
public final class ListHeaderStatsFootballKickingBinding implements ViewBinding {
  private final LinearLayout rootView;

  private ListHeaderStatsFootballKickingBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListHeaderStatsFootballKickingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListHeaderStatsFootballKickingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated root comes back, with the parent only lending
    // layout params. attachToParent true calls addView on the parent, so that parent must not be
    // null.
    View root = inflater.inflate(R.layout.list_header_stats_football_kicking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListHeaderStatsFootballKickingBinding bind(@NonNull View rootView) {
    // With no child views to look up, nothing else in bind would reject null, because a null
    // reference passes the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout's top element must be a LinearLayout, or this cast throws ClassCastException.
    return new ListHeaderStatsFootballKickingBinding((LinearLayout) rootView);
  }
}
