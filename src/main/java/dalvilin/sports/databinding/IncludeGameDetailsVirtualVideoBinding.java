/*
 * Wraps include_game_details_virtual_video: a LinearLayout root with a watch button, two image
 * views each paired with a progress bar, and a nested stats LinearLayout. bind looks up six
 * children in a fixed order and returns a holder only when all six exist. Otherwise the first
 * absent child, in that order, is named in the thrown exception. layoutVirtualVideos is the root
 * itself, taken by a cast rather than a lookup.
 */
package dalvilin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dalvilin.sports.R;

public final class IncludeGameDetailsVirtualVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnWatchGame;

  @NonNull
  public final ImageView ivBoxScore;

  @NonNull
  public final ImageView ivTeamStats;

  @NonNull
  public final LinearLayout layoutVirtualVideos;

  @NonNull
  public final ProgressBar pbBoxScore;

  @NonNull
  public final ProgressBar pbTeamStats;

  @NonNull
  public final LinearLayout viewVirtualStats;

  private IncludeGameDetailsVirtualVideoBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnWatchGame, @NonNull ImageView ivBoxScore,
      @NonNull ImageView ivTeamStats, @NonNull LinearLayout layoutVirtualVideos,
      @NonNull ProgressBar pbBoxScore, @NonNull ProgressBar pbTeamStats,
      @NonNull LinearLayout viewVirtualStats) {
    this.rootView = rootView;
    this.btnWatchGame = btnWatchGame;
    this.ivBoxScore = ivBoxScore;
    this.ivTeamStats = ivTeamStats;
    this.layoutVirtualVideos = layoutVirtualVideos;
    this.pbBoxScore = pbBoxScore;
    this.pbTeamStats = pbTeamStats;
    this.viewVirtualStats = viewVirtualStats;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeGameDetailsVirtualVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeGameDetailsVirtualVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can derive layout params; attaching is done by hand
    // below, and attachToParent true with a null parent throws a NullPointerException there.
    View root = inflater.inflate(R.layout.include_game_details_virtual_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeGameDetailsVirtualVideoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Lookups run btn_watch_game, iv_box_score, iv_team_stats, pb_box_score, pb_team_stats,
    // view_virtual_stats; if iv_box_score and pb_team_stats were both absent, only iv_box_score
    // would appear in the message because the block is left at the first failure.
    missingId: {
      id = R.id.btn_watch_game;
      Button btnWatchGame = ViewBindings.findChildViewById(rootView, id);
      if (btnWatchGame == null) {
        break missingId;
      }

      id = R.id.iv_box_score;
      ImageView ivBoxScore = ViewBindings.findChildViewById(rootView, id);
      if (ivBoxScore == null) {
        break missingId;
      }

      id = R.id.iv_team_stats;
      ImageView ivTeamStats = ViewBindings.findChildViewById(rootView, id);
      if (ivTeamStats == null) {
        break missingId;
      }

      // The cast sits after three lookups, so a root that is not a LinearLayout reports a missing
      // child first if one of those three is absent, and only otherwise fails here with
      // ClassCastException.
      LinearLayout layoutVirtualVideos = (LinearLayout) rootView;

      id = R.id.pb_box_score;
      ProgressBar pbBoxScore = ViewBindings.findChildViewById(rootView, id);
      if (pbBoxScore == null) {
        break missingId;
      }

      id = R.id.pb_team_stats;
      ProgressBar pbTeamStats = ViewBindings.findChildViewById(rootView, id);
      if (pbTeamStats == null) {
        break missingId;
      }

      id = R.id.view_virtual_stats;
      // Unlike layoutVirtualVideos, this LinearLayout is found as a descendant by id, so it is a
      // separate view from the root.
      LinearLayout viewVirtualStats = ViewBindings.findChildViewById(rootView, id);
      if (viewVirtualStats == null) {
        break missingId;
      }

      return new IncludeGameDetailsVirtualVideoBinding((LinearLayout) rootView, btnWatchGame,
          ivBoxScore, ivTeamStats, layoutVirtualVideos, pbBoxScore, pbTeamStats, viewVirtualStats);
    }
    // The id holds whichever lookup failed last, and getResourceName turns it into a readable
    // package:type/name string for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
