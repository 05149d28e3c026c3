/*
 * Gives typed access to the leader row: player and team images, rank, stat and name texts, and a
 * card wrapping the player logo. Either inflate overload inflates the layout and passes it to
 * bind. bind collects all seven children by id before building the holder, or throws naming the
 * first one it could not find.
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

import com.google.android.material.card.MaterialCardView;

import dalvilin.sports.R;

public final class ListItemLeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPlayerLogo;

  @NonNull
  public final ImageView ivTeamLogo;

  @NonNull
  public final TextView tvLeaderRank;

  @NonNull
  public final TextView tvLeaderStat;

  @NonNull
  public final TextView tvPlayerName;

  @NonNull
  public final TextView tvTeamName;

  /**
   * Held as a MaterialCardView, so the view with this id must be that class or a subclass;
   * otherwise bind fails with ClassCastException at the assignment.
   */
  @NonNull
  public final MaterialCardView viewPlayerLogo;

  private ListItemLeaderBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPlayerLogo,
      @NonNull ImageView ivTeamLogo, @NonNull TextView tvLeaderRank, @NonNull TextView tvLeaderStat,
      @NonNull TextView tvPlayerName, @NonNull TextView tvTeamName,
      @NonNull MaterialCardView viewPlayerLogo) {
    this.rootView = rootView;
    this.ivPlayerLogo = ivPlayerLogo;
    this.ivTeamLogo = ivTeamLogo;
    this.tvLeaderRank = tvLeaderRank;
    this.tvLeaderStat = tvLeaderStat;
    this.tvPlayerName = tvPlayerName;
    this.tvTeamName = tvTeamName;
    this.viewPlayerLogo = viewPlayerLogo;
  }

  /**
   * Returns the same view that bind received, as a LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemLeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from its XML attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemLeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater, so the call returns the row root; when
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.list_item_leader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemLeaderBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is reported below.
    int id;
    // The seven lookups run in a fixed order. If ivTeamLogo and viewPlayerLogo were both absent,
    // the first lookup succeeds, the second breaks, and ivTeamLogo is reported.
    missingId: {
      id = R.id.ivPlayerLogo;
      ImageView ivPlayerLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayerLogo == null) {
        break missingId;
      }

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

      id = R.id.tvPlayerName;
      TextView tvPlayerName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerName == null) {
        break missingId;
      }

      id = R.id.tvTeamName;
      TextView tvTeamName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamName == null) {
        break missingId;
      }

      id = R.id.viewPlayerLogo;
      MaterialCardView viewPlayerLogo = ViewBindings.findChildViewById(rootView, id);
      if (viewPlayerLogo == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ListItemLeaderBinding((LinearLayout) rootView, ivPlayerLogo, ivTeamLogo,
          tvLeaderRank, tvLeaderStat, tvPlayerName, tvTeamName, viewPlayerLogo);
    }
    // Only reached through a break, so id names the missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
