/*
 * Inflates or wraps the list_item_fw_team layout and keeps typed references to its LinearLayout
 * root and six child views: two ImageViews and four TextViews. Compared with
 * ListItemFwLeaderTeamBinding it adds ivRankImage and tvRank. The inflate overloads lead to bind,
 * which looks up the six ids in a fixed order and throws NullPointerException at the first one it
 * cannot find.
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
 * Immutable after construction; instances come only from inflate or bind.
 */
public final class ListItemFwTeamBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivRankImage;

  @NonNull
  public final ImageView ivTeamLogo;

  @NonNull
  public final TextView tvPicksPercent;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvTeamName;

  @NonNull
  public final TextView tvTotalPoints;

  private ListItemFwTeamBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivRankImage,
      @NonNull ImageView ivTeamLogo, @NonNull TextView tvPicksPercent, @NonNull TextView tvRank,
      @NonNull TextView tvTeamName, @NonNull TextView tvTotalPoints) {
    this.rootView = rootView;
    this.ivRankImage = ivRankImage;
    this.ivTeamLogo = ivTeamLogo;
    this.tvPicksPercent = tvPicksPercent;
    this.tvRank = tvRank;
    this.tvTeamName = tvTeamName;
    this.tvTotalPoints = tvTotalPoints;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemFwTeamBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the result is not attached and its root gets no
    // parent-based layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemFwTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; with attachToRoot false the call returns the
    // inflated root, which bind then casts to LinearLayout.
    View root = inflater.inflate(R.layout.list_item_fw_team, parent, false);
    // Requires parent to be non-null when attachToParent is true; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemFwTeamBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each search, and the block exits at the first null result, so id
    // identifies the missing view. With ivRankImage and ivTeamLogo found and tvPicksPercent
    // absent, id is R.id.tvPicksPercent, and tvRank, tvTeamName and tvTotalPoints are not
    // searched.
    missingId: {
      id = R.id.ivRankImage;
      ImageView ivRankImage = ViewBindings.findChildViewById(rootView, id);
      if (ivRankImage == null) {
        break missingId;
      }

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

      id = R.id.tvRank;
      TextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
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

      // Reached only if all six views were found; throws ClassCastException if rootView is not a
      // LinearLayout.
      return new ListItemFwTeamBinding((LinearLayout) rootView, ivRankImage, ivTeamLogo,
          tvPicksPercent, tvRank, tvTeamName, tvTotalPoints);
    }
    // getResourceName gives the id's full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
