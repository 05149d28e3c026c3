/*
 * Binds list_item_find_players_by_teams, a LinearLayout row holding a team logo ImageView and a
 * team name TextView. bind finds both by id and returns them with the root. When one is missing,
 * it throws naming the id it looked up last.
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

public final class ListItemFindPlayersByTeamsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTeamLogo;

  @NonNull
  public final TextView tvTeamName;

  private ListItemFindPlayersByTeamsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivTeamLogo, @NonNull TextView tvTeamName) {
    this.rootView = rootView;
    this.ivTeamLogo = ivTeamLogo;
    this.tvTeamName = tvTeamName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemFindPlayersByTeamsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemFindPlayersByTeamsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached, then added to parent only when attachToParent is true, so
    // bind may run on a view that is already in the hierarchy.
    View root = inflater.inflate(R.layout.list_item_find_players_by_teams, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemFindPlayersByTeamsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the error below can name the missing view.
    int id;
    missingId: {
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

      // Reached only when both lookups succeed. The root is cast to LinearLayout without a check,
      // so another root type throws ClassCastException.
      return new ListItemFindPlayersByTeamsBinding((LinearLayout) rootView, ivTeamLogo, tvTeamName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
