/*
 * Wraps the football punting stats header, giving typed access to its LinearLayout root only. Each
 * inflate call builds the header and passes its root to bind. bind checks the root for null and
 * wraps it as a LinearLayout.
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
 * A view binding layout for "list_header_stats_football_punting.xml"
 */
@SuppressWarnings("unused")
public final class ListHeaderStatsFootballPuntingBinding implements ViewBinding {
  private final LinearLayout rootView;

  private ListHeaderStatsFootballPuntingBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListHeaderStatsFootballPuntingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListHeaderStatsFootballPuntingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached, so the inflated view, not the parent, is passed to bind. A
    // later addView attaches it only when asked, and it requires a non-null parent.
    View root = inflater.inflate(R.layout.list_header_stats_football_punting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListHeaderStatsFootballPuntingBinding bind(@NonNull View rootView) {
    // bind looks up no child views, so this is the only check for a null argument. Casting null
    // would otherwise succeed silently.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any class other than LinearLayout makes this cast throw ClassCastException.
    return new ListHeaderStatsFootballPuntingBinding((LinearLayout) rootView);
  }
}
