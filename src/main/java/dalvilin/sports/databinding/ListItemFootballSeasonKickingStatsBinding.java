/*
 * Binds the football kicking season stats row layout to typed view references. inflate builds the
 * tree from R.layout.list_item_football_season_kicking_stats and hands it to bind, which looks up
 * nine required views by id and passes them to the private constructor. bind may also be called
 * directly on a view already inflated from this layout. The resulting references are final,
 * getRoot gives the outer LinearLayout, and a missing view makes bind throw.
 */
package dalvilin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dalvilin.sports.R;

public final class ListItemFootballSeasonKickingStatsBinding implements ViewBinding {
  /**
   * The root as bind received it, cast to LinearLayout; private, so it is reached only through
   * getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final HorizontalScrollView scrollView;

  /**
   * The TextView fields are looked up by ids that share their names, so the layout ids, these
   * fields and the lookups in bind have to change together.
   */
  @NonNull
  public final TextView tvExtraPointAttempts;

  @NonNull
  public final TextView tvExtraPoints;

  @NonNull
  public final TextView tvFieldGoalAttempts;

  @NonNull
  public final TextView tvFieldGoalLong;

  @NonNull
  public final TextView tvFieldGoals;

  @NonNull
  public final TextView tvJerseyNumber;

  @NonNull
  public final TextView tvPlayerName;

  /**
   * Only bind calls this, after each view was found, so every field is set to a real view.
   */
  private ListItemFootballSeasonKickingStatsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull HorizontalScrollView scrollView,
      @NonNull TextView tvExtraPointAttempts, @NonNull TextView tvExtraPoints,
      @NonNull TextView tvFieldGoalAttempts, @NonNull TextView tvFieldGoalLong,
      @NonNull TextView tvFieldGoals, @NonNull TextView tvJerseyNumber,
      @NonNull TextView tvPlayerName) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.scrollView = scrollView;
    this.tvExtraPointAttempts = tvExtraPointAttempts;
    this.tvExtraPoints = tvExtraPoints;
    this.tvFieldGoalAttempts = tvFieldGoalAttempts;
    this.tvFieldGoalLong = tvFieldGoalLong;
    this.tvFieldGoals = tvFieldGoals;
    this.tvJerseyNumber = tvJerseyNumber;
    this.tvPlayerName = tvPlayerName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent, so the root is neither attached nor given layout params from a container.
   */
  @NonNull
  public static ListItemFootballSeasonKickingStatsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemFootballSeasonKickingStatsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the root's layout params during inflation; attachment is left to the
    // explicit addView that follows.
    View root = inflater.inflate(R.layout.list_item_football_season_kicking_stats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding right after inflating means a layout missing a required id fails at once.
    return bind(root);
  }

  /**
   * Checks each required id in turn and stops at the first one not found.
   */
  @NonNull
  public static ListItemFootballSeasonKickingStatsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.contentLayout;
      // A null result, meaning no view under rootView has the id, skips to the resource lookup and
      // throw after the block.
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.scrollView;
      HorizontalScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvExtraPointAttempts;
      TextView tvExtraPointAttempts = ViewBindings.findChildViewById(rootView, id);
      if (tvExtraPointAttempts == null) {
        break missingId;
      }

      id = R.id.tvExtraPoints;
      TextView tvExtraPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvExtraPoints == null) {
        break missingId;
      }

      id = R.id.tvFieldGoalAttempts;
      TextView tvFieldGoalAttempts = ViewBindings.findChildViewById(rootView, id);
      if (tvFieldGoalAttempts == null) {
        break missingId;
      }

      id = R.id.tvFieldGoalLong;
      TextView tvFieldGoalLong = ViewBindings.findChildViewById(rootView, id);
      if (tvFieldGoalLong == null) {
        break missingId;
      }

      id = R.id.tvFieldGoals;
      TextView tvFieldGoals = ViewBindings.findChildViewById(rootView, id);
      if (tvFieldGoals == null) {
        break missingId;
      }

      id = R.id.tvJerseyNumber;
      TextView tvJerseyNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvJerseyNumber == null) {
        break missingId;
      }

      id = R.id.tvPlayerName;
      TextView tvPlayerName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerName == null) {
        break missingId;
      }

      // A view that is not a LinearLayout makes this cast throw ClassCastException even when every
      // child was found.
      return new ListItemFootballSeasonKickingStatsBinding((LinearLayout) rootView, contentLayout,
          scrollView, tvExtraPointAttempts, tvExtraPoints, tvFieldGoalAttempts, tvFieldGoalLong,
          tvFieldGoals, tvJerseyNumber, tvPlayerName);
    }
    // The message carries the package:type/entry name of the first missing id; if both
    // tvExtraPoints and tvFieldGoals were absent, tvExtraPoints would be named, as it is checked
    // earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
