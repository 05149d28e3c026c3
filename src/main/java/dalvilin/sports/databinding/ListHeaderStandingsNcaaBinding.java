/*
 * Binds the list_header_standings_ncaa layout, a LinearLayout root with one required TextView,
 * tvConfDiv. Either inflate overload feeds bind, which finds that view under the root and returns
 * a binding over both. When the view is absent, bind throws a NullPointerException that names the
 * id.
 */
package dalvilin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dalvilin.sports.R;

public final class ListHeaderStandingsNcaaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvConfDiv;

  private ListHeaderStandingsNcaaBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvConfDiv) {
    this.rootView = rootView;
    this.tvConfDiv = tvConfDiv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListHeaderStandingsNcaaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListHeaderStandingsNcaaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_header_standings_ncaa, parent, false);
    // When attachToParent is true the root is added here, so parent must not be null in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListHeaderStandingsNcaaBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its id.
    int id;
    // There is only one lookup, so a break always leaves id at R.id.tvConfDiv and the message
    // always names that view.
    missingId: {
      id = R.id.tvConfDiv;
      TextView tvConfDiv = ViewBindings.findChildViewById(rootView, id);
      if (tvConfDiv == null) {
        break missingId;
      }

      return new ListHeaderStandingsNcaaBinding((LinearLayout) rootView, tvConfDiv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
