/*
 * Inflates or wraps the list_item_fw_leader_team layout and holds its LinearLayout root plus four
 * child views: one ImageView and three TextViews. It resolves the same four ids as
 * ListHeaderLeaderboardBinding but inflates a different layout. Every path to an instance goes
 * through bind, which either finds all four views or throws NullPointerException.
 */
package dalvilin.fanwars.databinding;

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

import dalvilin.fanwars.R;

/**
 * Fields are fixed at construction; callers get instances only from inflate or bind.
 */
public final class ListItemFwLeaderTeamBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTeamLogo;

  @NonNull
  public final TextView tvPicksPercent;

  @NonNull
  public final TextView tvTeamName;

  @NonNull
  public final TextView tvTotalPoints;

  private ListItemFwLeaderTeamBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivTeamLogo, @NonNull TextView tvPicksPercent,
      @NonNull TextView tvTeamName, @NonNull TextView tvTotalPoints) {
    this.rootView = rootView;
    this.ivTeamLogo = ivTeamLogo;
    this.tvPicksPercent = tvPicksPercent;
    this.tvTeamName = tvTeamName;
    this.tvTotalPoints = tvTotalPoints;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemFwLeaderTeamBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is not attached, and there is no parent to
    // derive its layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemFwLeaderTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root itself; attaching inside
    // inflate would return parent instead, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.list_item_fw_leader_team, parent, false);
    // Needs a non-null parent when true; otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemFwLeaderTeamBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the view being looked up, and the first failed lookup breaks out with id still
    // naming it. For example, if every view but tvTotalPoints is found, id is R.id.tvTotalPoints
    // when the block exits.
    missingId: {
      id = R.id.ivTeamLogo;
      ImageView ivTeamLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivTeamLogo == null) {
        break missingId;
      }

      id = R.id.tvPicksPercent;
      TextView tvPicksPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvPicksPercent == null) {
        break missingId;
      }

      id = R.id.tvTeamName;
      TextView tvTeamName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamName == null) {
        break missingId;
      }

      id = R.id.tvTotalPoints;
      TextView tvTotalPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPoints == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new ListItemFwLeaderTeamBinding((LinearLayout) rootView, ivTeamLogo, tvPicksPercent,
          tvTeamName, tvTotalPoints);
    }
    // Converts the numeric id to its resource name so the exception message identifies which view
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
