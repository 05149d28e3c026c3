/*
 * Binds the shootout-play list item layout to its shootout icon, team logo and play details views.
 * inflate produces the LinearLayout root, and bind resolves the three child views in order. The
 * object is constructed only when all three are found, otherwise bind throws with the missing
 * view's resource name.
 */
package dalvilin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dalvilin.sports.R;

public final class ListItemGamePlayShootoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivShootoutIcon;

  @NonNull
  public final ImageView ivTeamLogo;

  @NonNull
  public final TextView tvPlayDetails;

  private ListItemGamePlayShootoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivShootoutIcon, @NonNull ImageView ivTeamLogo,
      @NonNull TextView tvPlayDetails) {
    this.rootView = rootView;
    this.ivShootoutIcon = ivShootoutIcon;
    this.ivTeamLogo = ivTeamLogo;
    this.tvPlayDetails = tvPlayDetails;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemGamePlayShootoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated against parent so it gets layout params, but the inflater never attaches
   * it. It is added to parent only when attachToParent is true, which needs parent to be non-null.
   */
  @NonNull
  public static ListItemGamePlayShootoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_game_play_shootout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: with ivShootoutIcon found but ivTeamLogo absent, the break leaves id at
   * R.id.ivTeamLogo, the exception reports that name, and tvPlayDetails is not looked up.
   */
  @NonNull
  public static ListItemGamePlayShootoutBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first, so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.ivShootoutIcon;
      ImageView ivShootoutIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivShootoutIcon == null) {
        break missingId;
      }

      id = R.id.ivTeamLogo;
      ImageView ivTeamLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivTeamLogo == null) {
        break missingId;
      }

      id = R.id.tvPlayDetails;
      TextView tvPlayDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayDetails == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout.
      return new ListItemGamePlayShootoutBinding((LinearLayout) rootView, ivShootoutIcon,
          ivTeamLogo, tvPlayDetails);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
