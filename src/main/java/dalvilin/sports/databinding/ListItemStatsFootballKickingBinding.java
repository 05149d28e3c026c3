/*
 * Binds the kicking stats row: it keeps the LinearLayout root and six text views from
 * list_item_stats_football_kicking. inflate builds the tree and then defers to bind, which
 * resolves each ID and builds the object only when all six exist. A missing view ends in a
 * NullPointerException that names its ID, so no text view field of a built binding is null.
 */
package dalvilin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dalvilin.sports.R;

public final class ListItemStatsFootballKickingBinding implements ViewBinding {
  /**
   * Returned by getRoot; the text view fields all sit below this view.
   */
  @NonNull
  private final LinearLayout rootView;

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
  public final TextView tvPlayer;

  /**
   * Reached only from bind, after every view has been found and checked.
   */
  private ListItemStatsFootballKickingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvExtraPointAttempts, @NonNull TextView tvExtraPoints,
      @NonNull TextView tvFieldGoalAttempts, @NonNull TextView tvFieldGoalLong,
      @NonNull TextView tvFieldGoals, @NonNull TextView tvPlayer) {
    this.rootView = rootView;
    this.tvExtraPointAttempts = tvExtraPointAttempts;
    this.tvExtraPoints = tvExtraPoints;
    this.tvFieldGoalAttempts = tvFieldGoalAttempts;
    this.tvFieldGoalLong = tvFieldGoalLong;
    this.tvFieldGoals = tvFieldGoals;
    this.tvPlayer = tvPlayer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attachment, so the root's XML layout
   * parameters are not applied against any container.
   */
  @NonNull
  public static ListItemStatsFootballKickingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemStatsFootballKickingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below rather than by the inflater, so the value returned here is
    // the row root that bind expects.
    View root = inflater.inflate(R.layout.list_item_stats_football_kicking, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a tree inflated elsewhere, as long as it contains these six IDs under a
   * LinearLayout root.
   */
  @NonNull
  public static ListItemStatsFootballKickingBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its ID.
    int id;
    missingId: {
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

      id = R.id.tvPlayer;
      TextView tvPlayer = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayer == null) {
        break missingId;
      }

      // ClassCastException here if the layout's root element is not a LinearLayout.
      return new ListItemStatsFootballKickingBinding((LinearLayout) rootView, tvExtraPointAttempts,
          tvExtraPoints, tvFieldGoalAttempts, tvFieldGoalLong, tvFieldGoals, tvPlayer);
    }
    // id still holds the last ID that was tried. For example, if tvFieldGoalLong is absent, the
    // message names that ID and the later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
