/*
 * Binds the scoring-play list item layout, exposing the team logo, the away and home scores, the
 * play details and the play time as typed fields. The inflate overloads create the layout and pass
 * its root to bind. bind looks up all five views and builds the object only when every one is
 * found.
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

public final class ListItemGamePlayScoringBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTeamLogo;

  @NonNull
  public final TextView tvAwayScore;

  @NonNull
  public final TextView tvHomeScore;

  @NonNull
  public final TextView tvPlayDetails;

  @NonNull
  public final TextView tvPlayTime;

  /**
   * Called only from bind, after all five lookups returned views.
   */
  private ListItemGamePlayScoringBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivTeamLogo, @NonNull TextView tvAwayScore, @NonNull TextView tvHomeScore,
      @NonNull TextView tvPlayDetails, @NonNull TextView tvPlayTime) {
    this.rootView = rootView;
    this.ivTeamLogo = ivTeamLogo;
    this.tvAwayScore = tvAwayScore;
    this.tvHomeScore = tvHomeScore;
    this.tvPlayDetails = tvPlayDetails;
    this.tvPlayTime = tvPlayTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemGamePlayScoringBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemGamePlayScoringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater, so the returned view is the layout's own root. A
    // true attachToParent requires a non-null parent for the addView call below.
    View root = inflater.inflate(R.layout.list_item_game_play_scoring, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order. If tvHomeScore is missing, the block exits with id equal to
   * R.id.tvHomeScore, and tvPlayDetails and tvPlayTime are never checked.
   */
  @NonNull
  public static ListItemGamePlayScoringBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first, so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.ivTeamLogo;
      ImageView ivTeamLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivTeamLogo == null) {
        break missingId;
      }

      id = R.id.tvAwayScore;
      TextView tvAwayScore = ViewBindings.findChildViewById(rootView, id);
      if (tvAwayScore == null) {
        break missingId;
      }

      id = R.id.tvHomeScore;
      TextView tvHomeScore = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeScore == null) {
        break missingId;
      }

      id = R.id.tvPlayDetails;
      TextView tvPlayDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayDetails == null) {
        break missingId;
      }

      id = R.id.tvPlayTime;
      TextView tvPlayTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayTime == null) {
        break missingId;
      }

      // The layout's root element must itself be a LinearLayout, or this cast throws
      // ClassCastException.
      return new ListItemGamePlayScoringBinding((LinearLayout) rootView, ivTeamLogo, tvAwayScore,
          tvHomeScore, tvPlayDetails, tvPlayTime);
    }
    // Reached only through a break, so id names the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
