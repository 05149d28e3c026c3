/*
 * Binds the passing stats row: a LinearLayout root and seven text views from
 * list_item_stats_football_passing. inflate creates the tree and hands it to bind. bind looks up
 * each view in turn and constructs the binding only when every one is present. Otherwise it throws
 * with the missing ID, so a built binding carries no null text view fields.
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

public final class ListItemStatsFootballPassingBinding implements ViewBinding {
  /**
   * Root of the row; getRoot returns it for insertion into a container.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAttempts;

  @NonNull
  public final TextView tvCompletions;

  @NonNull
  public final TextView tvInterceptions;

  @NonNull
  public final TextView tvPlayer;

  @NonNull
  public final TextView tvRating;

  @NonNull
  public final TextView tvTouchdowns;

  @NonNull
  public final TextView tvYards;

  /**
   * Private, so instances come only from bind with views it has already checked.
   */
  private ListItemStatsFootballPassingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAttempts, @NonNull TextView tvCompletions,
      @NonNull TextView tvInterceptions, @NonNull TextView tvPlayer, @NonNull TextView tvRating,
      @NonNull TextView tvTouchdowns, @NonNull TextView tvYards) {
    this.rootView = rootView;
    this.tvAttempts = tvAttempts;
    this.tvCompletions = tvCompletions;
    this.tvInterceptions = tvInterceptions;
    this.tvPlayer = tvPlayer;
    this.tvRating = tvRating;
    this.tvTouchdowns = tvTouchdowns;
    this.tvYards = tvYards;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attachment; the root's XML layout parameters are then left
   * unresolved.
   */
  @NonNull
  public static ListItemStatsFootballPassingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemStatsFootballPassingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the row root, which bind needs; parent is used only
    // for layout parameters.
    View root = inflater.inflate(R.layout.list_item_stats_football_passing, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works for any inflated tree holding these seven IDs under a LinearLayout root, not only trees
   * built by inflate.
   */
  @NonNull
  public static ListItemStatsFootballPassingBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its ID.
    int id;
    missingId: {
      id = R.id.tvAttempts;
      TextView tvAttempts = ViewBindings.findChildViewById(rootView, id);
      if (tvAttempts == null) {
        break missingId;
      }

      id = R.id.tvCompletions;
      TextView tvCompletions = ViewBindings.findChildViewById(rootView, id);
      if (tvCompletions == null) {
        break missingId;
      }

      id = R.id.tvInterceptions;
      TextView tvInterceptions = ViewBindings.findChildViewById(rootView, id);
      if (tvInterceptions == null) {
        break missingId;
      }

      id = R.id.tvPlayer;
      TextView tvPlayer = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayer == null) {
        break missingId;
      }

      id = R.id.tvRating;
      TextView tvRating = ViewBindings.findChildViewById(rootView, id);
      if (tvRating == null) {
        break missingId;
      }

      id = R.id.tvTouchdowns;
      TextView tvTouchdowns = ViewBindings.findChildViewById(rootView, id);
      if (tvTouchdowns == null) {
        break missingId;
      }

      id = R.id.tvYards;
      TextView tvYards = ViewBindings.findChildViewById(rootView, id);
      if (tvYards == null) {
        break missingId;
      }

      // ClassCastException if the layout's root element is some other ViewGroup type.
      return new ListItemStatsFootballPassingBinding((LinearLayout) rootView, tvAttempts,
          tvCompletions, tvInterceptions, tvPlayer, tvRating, tvTouchdowns, tvYards);
    }
    // id keeps the value set just before the failed lookup. For example, with tvRating absent,
    // four lookups succeed and the message names the rating ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
