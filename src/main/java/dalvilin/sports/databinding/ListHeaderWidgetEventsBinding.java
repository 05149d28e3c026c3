/*
 * Binds the list_header_widget_events layout: the root LinearLayout, a nested LinearLayout with id
 * layoutTennisMatches and a TextView with id tvTitle. bind looks up the two children in that order
 * and builds the binding only when both are found. Otherwise it throws a NullPointerException
 * naming the first absent id, so tvTitle is not checked when layoutTennisMatches is missing.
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

public final class ListHeaderWidgetEventsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutTennisMatches;

  @NonNull
  public final TextView tvTitle;

  private ListHeaderWidgetEventsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutTennisMatches, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.layoutTennisMatches = layoutTennisMatches;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListHeaderWidgetEventsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListHeaderWidgetEventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the inflated root itself; it is added to parent only
    // when attachToParent is true, which then needs parent to be non-null.
    View root = inflater.inflate(R.layout.list_header_widget_events, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListHeaderWidgetEventsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.layoutTennisMatches;
      LinearLayout layoutTennisMatches = ViewBindings.findChildViewById(rootView, id);
      if (layoutTennisMatches == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Both rootView and layoutTennisMatches are LinearLayouts, but only rootView comes from a
      // cast, so a root of another type throws ClassCastException here.
      return new ListHeaderWidgetEventsBinding((LinearLayout) rootView, layoutTennisMatches,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
