/*
 * Binds list_item_drivesplay_football, a LinearLayout row with a team ImageView and four TextViews
 * for away score, home score, description and time. inflate creates the tree and passes it to
 * bind. bind finds the five views by id in order and builds the binding only when all are present;
 * otherwise it throws with the name of the first missing id.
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

public final class ListItemDrivesplayFootballBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTeam;

  @NonNull
  public final TextView tvAwayTeamScore;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvHomeTeamScore;

  @NonNull
  public final TextView tvTime;

  private ListItemDrivesplayFootballBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivTeam, @NonNull TextView tvAwayTeamScore, @NonNull TextView tvDesc,
      @NonNull TextView tvHomeTeamScore, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivTeam = ivTeam;
    this.tvAwayTeamScore = tvAwayTeamScore;
    this.tvDesc = tvDesc;
    this.tvHomeTeamScore = tvHomeTeamScore;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemDrivesplayFootballBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemDrivesplayFootballBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives the root layout params from parent.
    // The addView below then attaches it when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_drivesplay_football, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemDrivesplayFootballBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the error below can name the missing view.
    int id;
    // The lookups run iv_team, tv_away_team_score, tv_desc, tv_home_team_score, tv_time. A null
    // result breaks out with id still set to that view, so if iv_team is absent the error names
    // iv_team even when the others are missing too.
    missingId: {
      id = R.id.iv_team;
      ImageView ivTeam = ViewBindings.findChildViewById(rootView, id);
      if (ivTeam == null) {
        break missingId;
      }

      id = R.id.tv_away_team_score;
      TextView tvAwayTeamScore = ViewBindings.findChildViewById(rootView, id);
      if (tvAwayTeamScore == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_home_team_score;
      TextView tvHomeTeamScore = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeTeamScore == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new ListItemDrivesplayFootballBinding((LinearLayout) rootView, ivTeam, tvAwayTeamScore,
          tvDesc, tvHomeTeamScore, tvTime);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message is
    // readable. This runs only after a break from the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
