/*
 * Binds list_item_custom_fancy_team's ConstraintLayout root, an ImageView and two TextViews.
 * inflate creates the layout from the caller's inflater and hands it to bind. bind looks up
 * ivEditIcon, tvPlayersCount and tvTeamName in turn and builds the binding only when all three
 * exist.
 */
package dalvilin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dalvilin.sports.R;

public final class ListItemCustomFancyTeamBinding implements ViewBinding {
  /**
   * The root is typed as the androidx ConstraintLayout, so the layout's root element must be that
   * class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivEditIcon;

  @NonNull
  public final TextView tvPlayersCount;

  @NonNull
  public final TextView tvTeamName;

  /**
   * Private; bind supplies the checked views in lookup order.
   */
  private ListItemCustomFancyTeamBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivEditIcon, @NonNull TextView tvPlayersCount,
      @NonNull TextView tvTeamName) {
    this.rootView = rootView;
    this.ivEditIcon = ivEditIcon;
    this.tvPlayersCount = tvPlayersCount;
    this.tvTeamName = tvTeamName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's own layout parameters from XML are not applied by the inflater, and
   * the view stays detached.
   */
  @NonNull
  public static ListItemCustomFancyTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent throws NullPointerException at addView, after inflation
   * has already happened.
   */
  @NonNull
  public static ListItemCustomFancyTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_custom_fancy_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCustomFancyTeamBinding bind(@NonNull View rootView) {
    // On a missing child view, breaks out with its id left in id.
    int id;
    // If ivEditIcon exists but tvPlayersCount does not, the break leaves id at
    // R.id.tvPlayersCount, and tvTeamName is never looked up.
    missingId: {
      id = R.id.ivEditIcon;
      ImageView ivEditIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivEditIcon == null) {
        break missingId;
      }

      id = R.id.tvPlayersCount;
      TextView tvPlayersCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayersCount == null) {
        break missingId;
      }

      id = R.id.tvTeamName;
      TextView tvTeamName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamName == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is the androidx ConstraintLayout.
      return new ListItemCustomFancyTeamBinding((ConstraintLayout) rootView, ivEditIcon,
          tvPlayersCount, tvTeamName);
    }
    // Only the break path reaches here; the message names the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
