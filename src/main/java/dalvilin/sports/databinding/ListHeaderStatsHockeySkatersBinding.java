/*
 * Binds the list_header_stats_hockey_skaters layout: a root LinearLayout, a
 * CustomHorizontalScrollView and eleven TextViews, exposed as final public fields. inflate creates
 * the view tree and passes its root to bind, which performs twelve id lookups in the same order as
 * the fields, stops at the first one that returns null, and otherwise constructs the binding. The
 * result is either a binding with every field set or a NullPointerException naming the missing id,
 * never a partly filled object.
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
import dalvilin.sports.widgets.CustomHorizontalScrollView;

public final class ListHeaderStatsHockeySkatersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomHorizontalScrollView horizontalScrollView;

  @NonNull
  public final TextView tvAssists;

  @NonNull
  public final TextView tvBlocks;

  @NonNull
  public final TextView tvFaceoffsLost;

  @NonNull
  public final TextView tvFaceoffsWon;

  @NonNull
  public final TextView tvGoals;

  @NonNull
  public final TextView tvHits;

  @NonNull
  public final TextView tvPenaltyMinutes;

  @NonNull
  public final TextView tvPlayTime;

  @NonNull
  public final TextView tvPlayerName;

  @NonNull
  public final TextView tvPlusMinus;

  @NonNull
  public final TextView tvShotsOnGoal;

  private ListHeaderStatsHockeySkatersBinding(@NonNull LinearLayout rootView,
      @NonNull CustomHorizontalScrollView horizontalScrollView, @NonNull TextView tvAssists,
      @NonNull TextView tvBlocks, @NonNull TextView tvFaceoffsLost,
      @NonNull TextView tvFaceoffsWon, @NonNull TextView tvGoals, @NonNull TextView tvHits,
      @NonNull TextView tvPenaltyMinutes, @NonNull TextView tvPlayTime,
      @NonNull TextView tvPlayerName, @NonNull TextView tvPlusMinus,
      @NonNull TextView tvShotsOnGoal) {
    this.rootView = rootView;
    this.horizontalScrollView = horizontalScrollView;
    this.tvAssists = tvAssists;
    this.tvBlocks = tvBlocks;
    this.tvFaceoffsLost = tvFaceoffsLost;
    this.tvFaceoffsWon = tvFaceoffsWon;
    this.tvGoals = tvGoals;
    this.tvHits = tvHits;
    this.tvPenaltyMinutes = tvPenaltyMinutes;
    this.tvPlayTime = tvPlayTime;
    this.tvPlayerName = tvPlayerName;
    this.tvPlusMinus = tvPlusMinus;
    this.tvShotsOnGoal = tvShotsOnGoal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListHeaderStatsHockeySkatersBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListHeaderStatsHockeySkatersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the inflated root rather than parent, the view
    // bind expects; when attachToParent is true the root is added afterwards, which requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.list_header_stats_hockey_skaters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListHeaderStatsHockeySkatersBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.horizontalScrollView;
      // A null result means no view with this id exists under rootView; a view with this id but of
      // another class would instead fail at this assignment with ClassCastException.
      CustomHorizontalScrollView horizontalScrollView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalScrollView == null) {
        break missingId;
      }

      id = R.id.tvAssists;
      TextView tvAssists = ViewBindings.findChildViewById(rootView, id);
      if (tvAssists == null) {
        break missingId;
      }

      id = R.id.tvBlocks;
      TextView tvBlocks = ViewBindings.findChildViewById(rootView, id);
      if (tvBlocks == null) {
        break missingId;
      }

      id = R.id.tvFaceoffsLost;
      TextView tvFaceoffsLost = ViewBindings.findChildViewById(rootView, id);
      if (tvFaceoffsLost == null) {
        break missingId;
      }

      id = R.id.tvFaceoffsWon;
      TextView tvFaceoffsWon = ViewBindings.findChildViewById(rootView, id);
      if (tvFaceoffsWon == null) {
        break missingId;
      }

      id = R.id.tvGoals;
      TextView tvGoals = ViewBindings.findChildViewById(rootView, id);
      if (tvGoals == null) {
        break missingId;
      }

      id = R.id.tvHits;
      TextView tvHits = ViewBindings.findChildViewById(rootView, id);
      if (tvHits == null) {
        break missingId;
      }

      // Example: with tvPenaltyMinutes missing, the first seven lookups succeed, id is left as
      // R.id.tvPenaltyMinutes, and the four lookups after it never run.
      id = R.id.tvPenaltyMinutes;
      TextView tvPenaltyMinutes = ViewBindings.findChildViewById(rootView, id);
      if (tvPenaltyMinutes == null) {
        break missingId;
      }

      id = R.id.tvPlayTime;
      TextView tvPlayTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayTime == null) {
        break missingId;
      }

      id = R.id.tvPlayerName;
      TextView tvPlayerName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerName == null) {
        break missingId;
      }

      id = R.id.tvPlusMinus;
      TextView tvPlusMinus = ViewBindings.findChildViewById(rootView, id);
      if (tvPlusMinus == null) {
        break missingId;
      }

      id = R.id.tvShotsOnGoal;
      TextView tvShotsOnGoal = ViewBindings.findChildViewById(rootView, id);
      if (tvShotsOnGoal == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order; everything after the scroll
      // view is a TextView, so a swap would still compile and bind the wrong views to the fields.
      return new ListHeaderStatsHockeySkatersBinding((LinearLayout) rootView, horizontalScrollView,
          tvAssists, tvBlocks, tvFaceoffsLost, tvFaceoffsWon, tvGoals, tvHits, tvPenaltyMinutes,
          tvPlayTime, tvPlayerName, tvPlusMinus, tvShotsOnGoal);
    }
    // Reached only through a break, so id is the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
