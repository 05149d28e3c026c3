/*
 * Binds the team leader row and holds final references to its team logo, rank, stat and team name
 * views. Inflation through either overload ends in bind, which finds each child by id and throws
 * naming the first one missing.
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

public final class ListItemLeaderTeamBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Its id is looked up under the root; a view of another class with this id would throw
   * ClassCastException in bind.
   */
  @NonNull
  public final ImageView ivTeamLogo;

  @NonNull
  public final TextView tvLeaderRank;

  @NonNull
  public final TextView tvLeaderStat;

  @NonNull
  public final TextView tvTeamName;

  private ListItemLeaderTeamBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivTeamLogo,
      @NonNull TextView tvLeaderRank, @NonNull TextView tvLeaderStat,
      @NonNull TextView tvTeamName) {
    this.rootView = rootView;
    this.ivTeamLogo = ivTeamLogo;
    this.tvLeaderRank = tvLeaderRank;
    this.tvLeaderStat = tvLeaderStat;
    this.tvTeamName = tvTeamName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemLeaderTeamBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout attributes yield no layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemLeaderTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the row root for bind; attachToParent set to true then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_leader_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemLeaderTeamBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is reported below.
    int id;
    // The four lookups run in order, so a layout missing only tvTeamName passes three and reports
    // tvTeamName.
    missingId: {
      id = R.id.ivTeamLogo;
      ImageView ivTeamLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivTeamLogo == null) {
        break missingId;
      }

      id = R.id.tvLeaderRank;
      TextView tvLeaderRank = ViewBindings.findChildViewById(rootView, id);
      if (tvLeaderRank == null) {
        break missingId;
      }

      id = R.id.tvLeaderStat;
      TextView tvLeaderStat = ViewBindings.findChildViewById(rootView, id);
      if (tvLeaderStat == null) {
        break missingId;
      }

      id = R.id.tvTeamName;
      TextView tvTeamName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamName == null) {
        break missingId;
      }

      // The root view must be a LinearLayout for this cast.
      return new ListItemLeaderTeamBinding((LinearLayout) rootView, ivTeamLogo, tvLeaderRank,
          tvLeaderStat, tvTeamName);
    }
    // id names the child that failed, shown in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
