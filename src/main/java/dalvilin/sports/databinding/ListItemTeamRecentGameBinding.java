/*
 * Binds the recent game row: inflate builds it from its layout, and bind finds a team logo and
 * three texts for date, result and the vs label. bind throws on the first missing view, and unlike
 * the LinearLayout rows, getRoot returns a ConstraintLayout.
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

public final class ListItemTeamRecentGameBinding implements ViewBinding {
  /**
   * The row's root is a ConstraintLayout, so getRoot and the cast in bind both use that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTeamLogo;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvVS;

  /**
   * Private, so instances come only from bind once all four views are found.
   */
  private ListItemTeamRecentGameBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivTeamLogo, @NonNull TextView tvDate, @NonNull TextView tvResult,
      @NonNull TextView tvVS) {
    this.rootView = rootView;
    this.ivTeamLogo = ivTeamLogo;
    this.tvDate = tvDate;
    this.tvResult = tvResult;
    this.tvVS = tvVS;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemTeamRecentGameBinding inflate(@NonNull LayoutInflater inflater) {
    // The row is built detached and without parent layout params, so the caller attaches it later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemTeamRecentGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params, and false keeps the root detached so bind receives
    // the row's own root.
    View root = inflater.inflate(R.layout.list_item_team_recent_game, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemTeamRecentGameBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Because id is set before each lookup, a missing logo is reported even when later texts are
    // also absent.
    missingId: {
      id = R.id.ivTeamLogo;
      // The result is cast to ImageView, so a view with this id but of another class throws
      // ClassCastException.
      ImageView ivTeamLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivTeamLogo == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvResult;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.tvVS;
      TextView tvVS = ViewBindings.findChildViewById(rootView, id);
      if (tvVS == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout. A different root class
      // throws ClassCastException even when every child is found.
      return new ListItemTeamRecentGameBinding((ConstraintLayout) rootView, ivTeamLogo, tvDate,
          tvResult, tvVS);
    }
    // The message carries the resource name rather than the bare integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
