/*
 * Wraps the list_footer_standings_soccer layout: a LinearLayout root with one required
 * LinearLayout child, layoutSubviews, exposed as a public final field. The inflate overloads
 * inflate the layout and hand the root to bind, which looks the child up by id and builds the
 * binding only when it exists.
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

public final class ListFooterStandingsSoccerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutSubviews;

  private ListFooterStandingsSoccerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutSubviews) {
    this.rootView = rootView;
    this.layoutSubviews = layoutSubviews;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListFooterStandingsSoccerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no layout params to apply to the root, so the root's own
    // layout attributes are not turned into params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListFooterStandingsSoccerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_footer_standings_soccer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListFooterStandingsSoccerBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the exception below.
    int id;
    missingId: {
      id = R.id.layoutSubviews;
      LinearLayout layoutSubviews = ViewBindings.findChildViewById(rootView, id);
      if (layoutSubviews == null) {
        break missingId;
      }

      return new ListFooterStandingsSoccerBinding((LinearLayout) rootView, layoutSubviews);
    }
    // Only reached through the break above, so id still holds the id that was not found.
    // getResourceName turns it into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
