/*
 * Ties the basketball season stats row layout to typed view references: inflate builds the view
 * tree from R.layout.list_item_basketball_season_stats, and bind looks up each required child by
 * id and hands the results to the private constructor. Callers either call inflate, which always
 * ends in bind, or call bind directly on a view already inflated from that layout. The object
 * keeps final references that never change, with getRoot returning the outer LinearLayout. If any
 * of the fifteen looked-up views is absent, bind throws instead of returning a partly filled
 * binding.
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

public final class ListItemBasketballSeasonStatsBinding implements ViewBinding {
  /**
   * The row's outermost view, the same object passed to bind and cast to LinearLayout; it is
   * private, so callers reach it only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final HorizontalScrollView scrollView;

  /**
   * Each TextView field below is filled from the id of the same name under the root, so renaming
   * an id in the layout means renaming the field here and the lookup in bind as well.
   */
  @NonNull
  public final TextView tvAssists;

  @NonNull
  public final TextView tvBlocks;

  @NonNull
  public final TextView tvFieldGoalPct;

  @NonNull
  public final TextView tvFreeThrowPct;

  @NonNull
  public final TextView tvGames;

  @NonNull
  public final TextView tvJerseyNumber;

  @NonNull
  public final TextView tvPlayTime;

  @NonNull
  public final TextView tvPlayerName;

  @NonNull
  public final TextView tvPoints;

  @NonNull
  public final TextView tvRebounds;

  @NonNull
  public final TextView tvSteals;

  @NonNull
  public final TextView tvThreePointerPct;

  @NonNull
  public final TextView tvTurnovers;

  /**
   * Private, so bind is the only path in, and bind calls it only after every lookup returned a
   * view; arguments arrive in the same order bind checks them.
   */
  private ListItemBasketballSeasonStatsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull HorizontalScrollView scrollView,
      @NonNull TextView tvAssists, @NonNull TextView tvBlocks, @NonNull TextView tvFieldGoalPct,
      @NonNull TextView tvFreeThrowPct, @NonNull TextView tvGames, @NonNull TextView tvJerseyNumber,
      @NonNull TextView tvPlayTime, @NonNull TextView tvPlayerName, @NonNull TextView tvPoints,
      @NonNull TextView tvRebounds, @NonNull TextView tvSteals,
      @NonNull TextView tvThreePointerPct, @NonNull TextView tvTurnovers) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.scrollView = scrollView;
    this.tvAssists = tvAssists;
    this.tvBlocks = tvBlocks;
    this.tvFieldGoalPct = tvFieldGoalPct;
    this.tvFreeThrowPct = tvFreeThrowPct;
    this.tvGames = tvGames;
    this.tvJerseyNumber = tvJerseyNumber;
    this.tvPlayTime = tvPlayTime;
    this.tvPlayerName = tvPlayerName;
    this.tvPoints = tvPoints;
    this.tvRebounds = tvRebounds;
    this.tvSteals = tvSteals;
    this.tvThreePointerPct = tvThreePointerPct;
    this.tvTurnovers = tvTurnovers;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ListItemBasketballSeasonStatsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemBasketballSeasonStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // never done by the inflater here, and happens separately through addView when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.list_item_basketball_season_stats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so an inflated layout that lacks a required id fails before any
    // binding is returned.
    return bind(root);
  }

  /**
   * Checks the views in a fixed order and stops at the first one it cannot find.
   */
  @NonNull
  public static ListItemBasketballSeasonStatsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.contentLayout;
      // findChildViewById searches the views beneath rootView and yields null when none carries
      // the id.
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.scrollView;
      HorizontalScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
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

      id = R.id.tvFieldGoalPct;
      TextView tvFieldGoalPct = ViewBindings.findChildViewById(rootView, id);
      if (tvFieldGoalPct == null) {
        break missingId;
      }

      id = R.id.tvFreeThrowPct;
      TextView tvFreeThrowPct = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeThrowPct == null) {
        break missingId;
      }

      id = R.id.tvGames;
      TextView tvGames = ViewBindings.findChildViewById(rootView, id);
      if (tvGames == null) {
        break missingId;
      }

      id = R.id.tvJerseyNumber;
      TextView tvJerseyNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvJerseyNumber == null) {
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

      id = R.id.tvPoints;
      TextView tvPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvPoints == null) {
        break missingId;
      }

      id = R.id.tvRebounds;
      TextView tvRebounds = ViewBindings.findChildViewById(rootView, id);
      if (tvRebounds == null) {
        break missingId;
      }

      id = R.id.tvSteals;
      TextView tvSteals = ViewBindings.findChildViewById(rootView, id);
      if (tvSteals == null) {
        break missingId;
      }

      id = R.id.tvThreePointerPct;
      TextView tvThreePointerPct = ViewBindings.findChildViewById(rootView, id);
      if (tvThreePointerPct == null) {
        break missingId;
      }

      id = R.id.tvTurnovers;
      TextView tvTurnovers = ViewBindings.findChildViewById(rootView, id);
      if (tvTurnovers == null) {
        break missingId;
      }

      // Even with every child found, this cast throws ClassCastException if the view handed to
      // bind is not a LinearLayout.
      return new ListItemBasketballSeasonStatsBinding((LinearLayout) rootView, contentLayout,
          scrollView, tvAssists, tvBlocks, tvFieldGoalPct, tvFreeThrowPct, tvGames, tvJerseyNumber,
          tvPlayTime, tvPlayerName, tvPoints, tvRebounds, tvSteals, tvThreePointerPct, tvTurnovers);
    }
    // getResourceName turns the int id into its package:type/entry name ending in id/ and the
    // view's id name; only the first missing view is named, so with both tvBlocks and tvSteals
    // absent the message reports tvBlocks, which is checked earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
