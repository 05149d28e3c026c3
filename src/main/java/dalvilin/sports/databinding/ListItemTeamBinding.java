/*
 * Binds the team row: inflate builds it from its layout, and bind resolves a count view, three
 * images and the team name text into final fields. bind throws on the first of these it cannot
 * find, and getRoot returns the outer LinearLayout for placing in a list.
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
import dalvilin.sports.views.NotificationCountView;

public final class ListItemTeamBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NotificationCountView countView;

  @NonNull
  public final ImageView ivAlertIcon;

  @NonNull
  public final ImageView ivFavoriteTeam;

  @NonNull
  public final ImageView ivTeamLogo;

  @NonNull
  public final TextView tvTeamName;

  /**
   * Private, so an instance exists only after bind has found all five child views.
   */
  private ListItemTeamBinding(@NonNull LinearLayout rootView, @NonNull NotificationCountView countView, @NonNull ImageView ivAlertIcon, @NonNull ImageView ivFavoriteTeam, @NonNull ImageView ivTeamLogo, @NonNull TextView tvTeamName) {
    this.rootView = rootView;
    this.countView = countView;
    this.ivAlertIcon = ivAlertIcon;
    this.ivFavoriteTeam = ivFavoriteTeam;
    this.ivTeamLogo = ivTeamLogo;
    this.tvTeamName = tvTeamName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // This root is the view that a list or a parent actually shows.
    return rootView;
  }

  @NonNull
  public static ListItemTeamBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the row detached and without parent layout params, so the caller adds it to a
    // container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout params. Attaching is done separately, so bind
    // always gets the row's root.
    View root = inflater.inflate(R.layout.list_item_team, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemTeamBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out past the return to the throw below. id still holds the id that
    // failed, so the first missing view in this order is the one reported.
    missingId: {
      id = R.id.countView;
      // The result is cast to NotificationCountView, so a view with this id but of another class
      // throws ClassCastException rather than the missing-view error.
      NotificationCountView countView = ViewBindings.findChildViewById(rootView, id);
      if (countView == null) {
        break missingId;
      }

      id = R.id.ivAlertIcon;
      ImageView ivAlertIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAlertIcon == null) {
        break missingId;
      }

      id = R.id.ivFavoriteTeam;
      ImageView ivFavoriteTeam = ViewBindings.findChildViewById(rootView, id);
      if (ivFavoriteTeam == null) {
        break missingId;
      }

      id = R.id.ivTeamLogo;
      ImageView ivTeamLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivTeamLogo == null) {
        break missingId;
      }

      id = R.id.tvTeamName;
      TextView tvTeamName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamName == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. The layout's root must be a LinearLayout for
      // this cast to work.
      return new ListItemTeamBinding((LinearLayout) rootView, countView, ivAlertIcon, ivFavoriteTeam, ivTeamLogo, tvTeamName);
    }
    // Converts the numeric id to its resource name, which makes the exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
