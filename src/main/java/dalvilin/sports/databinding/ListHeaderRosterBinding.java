/*
 * Binds the list_header_roster layout: a ConstraintLayout root and five required TextViews with
 * the ids tvJerseyNumber, tvPlayerHeight, tvPlayerName, tvPlayerPosition and tvPlayerWeight. bind
 * resolves them one by one beneath the root and passes all five to the private constructor, so a
 * returned binding never holds a null view. The first id not found aborts binding with a
 * NullPointerException.
 */
package dalvilin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dalvilin.sports.R;

public final class ListHeaderRosterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvJerseyNumber;

  @NonNull
  public final TextView tvPlayerHeight;

  @NonNull
  public final TextView tvPlayerName;

  @NonNull
  public final TextView tvPlayerPosition;

  @NonNull
  public final TextView tvPlayerWeight;

  /**
   * Private so that instances come only from bind, after every view has been checked for null.
   */
  private ListHeaderRosterBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvJerseyNumber, @NonNull TextView tvPlayerHeight,
      @NonNull TextView tvPlayerName, @NonNull TextView tvPlayerPosition,
      @NonNull TextView tvPlayerWeight) {
    this.rootView = rootView;
    this.tvJerseyNumber = tvJerseyNumber;
    this.tvPlayerHeight = tvPlayerHeight;
    this.tvPlayerName = tvPlayerName;
    this.tvPlayerPosition = tvPlayerPosition;
    this.tvPlayerWeight = tvPlayerWeight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListHeaderRosterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListHeaderRosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches on its own. When attachToParent is true the root is added to parent
    // with addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.list_header_roster, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListHeaderRosterBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its id.
    int id;
    // Each failed lookup breaks out of this block with id naming the view just tried. For example,
    // a layout lacking tvPlayerName passes the first two checks, breaks on the third and reports
    // tvPlayerName.
    missingId: {
      id = R.id.tvJerseyNumber;
      TextView tvJerseyNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvJerseyNumber == null) {
        break missingId;
      }

      id = R.id.tvPlayerHeight;
      TextView tvPlayerHeight = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerHeight == null) {
        break missingId;
      }

      id = R.id.tvPlayerName;
      TextView tvPlayerName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerName == null) {
        break missingId;
      }

      id = R.id.tvPlayerPosition;
      TextView tvPlayerPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerPosition == null) {
        break missingId;
      }

      id = R.id.tvPlayerWeight;
      TextView tvPlayerWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerWeight == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ListHeaderRosterBinding((ConstraintLayout) rootView, tvJerseyNumber,
          tvPlayerHeight, tvPlayerName, tvPlayerPosition, tvPlayerWeight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
