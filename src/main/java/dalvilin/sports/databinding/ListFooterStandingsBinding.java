/*
 * Gives typed access to the views of the list_footer_standings layout, whose root is a
 * LinearLayout holding one required LinearLayout child, layoutPlayoffsZ. Both inflate overloads
 * end in bind, and bind can also be called on a view inflated elsewhere. bind throws instead of
 * returning a partly filled object, so every field of an instance is non-null.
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

public final class ListFooterStandingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutPlayoffsZ;

  private ListFooterStandingsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutPlayoffsZ) {
    this.rootView = rootView;
    this.layoutPlayoffsZ = layoutPlayoffsZ;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListFooterStandingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListFooterStandingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself, and the parent only supplies layout params. When
    // attachToParent is true, the parent must be non-null or the addView call below throws.
    View root = inflater.inflate(R.layout.list_footer_standings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListFooterStandingsBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the exception below.
    int id;
    missingId: {
      id = R.id.layoutPlayoffsZ;
      LinearLayout layoutPlayoffsZ = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlayoffsZ == null) {
        break missingId;
      }

      // Reached only when the child was found. The cast throws ClassCastException if the root view
      // is not a LinearLayout.
      return new ListFooterStandingsBinding((LinearLayout) rootView, layoutPlayoffsZ);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
