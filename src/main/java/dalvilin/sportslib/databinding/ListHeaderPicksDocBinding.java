/*
 * Wraps the list_header_picks_doc layout, exposing only its LinearLayout root since no child views
 * are bound. inflate creates the view unattached, optionally adds it to parent, and passes it to
 * bind, which checks for null and casts it.
 */
package dalvilin.sportslib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import dalvilin.sportslib.R;

public final class ListHeaderPicksDocBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ListHeaderPicksDocBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListHeaderPicksDocBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListHeaderPicksDocBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false yields the layout's own root while still resolving
    // its layout params against parent.
    View root = inflater.inflate(R.layout.list_header_picks_doc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListHeaderPicksDocBinding bind(@NonNull View rootView) {
    // With no children to look up, this check is the only validation before the LinearLayout cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ListHeaderPicksDocBinding((LinearLayout) rootView);
  }
}
