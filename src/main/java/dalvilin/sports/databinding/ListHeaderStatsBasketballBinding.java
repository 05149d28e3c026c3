/*
 * Wraps the basketball stats header, holding its LinearLayout root, a CustomHorizontalScrollView
 * and fifteen TextView column headers. Both inflate overloads build the tree and pass its root to
 * bind. bind looks up all sixteen views below the root in a fixed order and only then calls the
 * private constructor. A single missing view makes bind throw an error naming the first missing
 * id, so an instance is never partly bound.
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

/**
 * A view binding layout for "list_header_stats_basketball.xml"
 */
@SuppressWarnings("unused")
public final class ListHeaderStatsBasketballBinding implements ViewBinding {
  /**
   * This is the view getRoot returns. It is the same object that was passed to bind, cast to
   * LinearLayout.
   */
  private final LinearLayout rootView;

  /**
   * This is the only field that is not a TextView. Its lookup is first in bind, so if it is
   * absent, no TextView is searched for.
   */
  @NonNull
  public final CustomHorizontalScrollView horizontalScrollView;

  @NonNull
  public final TextView tvAssists;

  @NonNull
  public final TextView tvBlocks;

  @NonNull
  public final TextView tvDefensiveRebounds;

  @NonNull
  public final TextView tvFieldGoals;

  @NonNull
  public final TextView tvFreeThrows;

  @NonNull
  public final TextView tvOffensiveRebounds;

  @NonNull
  public final TextView tvPersonalFouls;

  @NonNull
  public final TextView tvPlayTime;

  @NonNull
  public final TextView tvPlayerName;

  @NonNull
  public final TextView tvPlusMinus;

  @NonNull
  public final TextView tvPoints;

  @NonNull
  public final TextView tvRebounds;

  @NonNull
  public final TextView tvSteals;

  @NonNull
  public final TextView tvThreePointers;

  @NonNull
  public final TextView tvTurnovers;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private ListHeaderStatsBasketballBinding(@NonNull LinearLayout rootView,
      @NonNull CustomHorizontalScrollView horizontalScrollView, @NonNull TextView tvAssists,
      @NonNull TextView tvBlocks, @NonNull TextView tvDefensiveRebounds,
      @NonNull TextView tvFieldGoals, @NonNull TextView tvFreeThrows,
      @NonNull TextView tvOffensiveRebounds, @NonNull TextView tvPersonalFouls,
      @NonNull TextView tvPlayTime, @NonNull TextView tvPlayerName, @NonNull TextView tvPlusMinus,
      @NonNull TextView tvPoints, @NonNull TextView tvRebounds, @NonNull TextView tvSteals,
      @NonNull TextView tvThreePointers, @NonNull TextView tvTurnovers) {
    this.rootView = rootView;
    this.horizontalScrollView = horizontalScrollView;
    this.tvAssists = tvAssists;
    this.tvBlocks = tvBlocks;
    this.tvDefensiveRebounds = tvDefensiveRebounds;
    this.tvFieldGoals = tvFieldGoals;
    this.tvFreeThrows = tvFreeThrows;
    this.tvOffensiveRebounds = tvOffensiveRebounds;
    this.tvPersonalFouls = tvPersonalFouls;
    this.tvPlayTime = tvPlayTime;
    this.tvPlayerName = tvPlayerName;
    this.tvPlusMinus = tvPlusMinus;
    this.tvPoints = tvPoints;
    this.tvRebounds = tvRebounds;
    this.tvSteals = tvSteals;
    this.tvThreePointers = tvThreePointers;
    this.tvTurnovers = tvTurnovers;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListHeaderStatsBasketballBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the header is inflated without parent layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListHeaderStatsBasketballBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns this layout's own LinearLayout root rather
    // than the parent. With attachToParent true, the root is added afterwards, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.list_header_stats_basketball, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListHeaderStatsBasketballBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before the lookup, so a break leaves id naming the view that was not
    // found. Lookups stop at the first miss. If tvBlocks and tvTurnovers are both missing, only
    // tvBlocks, the earlier one, is reported, and later views are never searched.
    missingId: {
      id = R.id.horizontalScrollView;
      // The result is cast to CustomHorizontalScrollView. A view with this id of a different class
      // therefore throws ClassCastException here, not the missing-id error.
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

      id = R.id.tvDefensiveRebounds;
      TextView tvDefensiveRebounds = ViewBindings.findChildViewById(rootView, id);
      if (tvDefensiveRebounds == null) {
        break missingId;
      }

      id = R.id.tvFieldGoals;
      TextView tvFieldGoals = ViewBindings.findChildViewById(rootView, id);
      if (tvFieldGoals == null) {
        break missingId;
      }

      id = R.id.tvFreeThrows;
      TextView tvFreeThrows = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeThrows == null) {
        break missingId;
      }

      id = R.id.tvOffensiveRebounds;
      TextView tvOffensiveRebounds = ViewBindings.findChildViewById(rootView, id);
      if (tvOffensiveRebounds == null) {
        break missingId;
      }

      id = R.id.tvPersonalFouls;
      TextView tvPersonalFouls = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalFouls == null) {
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

      id = R.id.tvThreePointers;
      TextView tvThreePointers = ViewBindings.findChildViewById(rootView, id);
      if (tvThreePointers == null) {
        break missingId;
      }

      id = R.id.tvTurnovers;
      TextView tvTurnovers = ViewBindings.findChildViewById(rootView, id);
      if (tvTurnovers == null) {
        break missingId;
      }

      // The constructor takes fifteen TextView parameters in a row, so the compiler cannot catch
      // two swapped arguments. The order here must match the constructor's parameter order
      // exactly, or fields end up pointing at the wrong header cells.
      return new ListHeaderStatsBasketballBinding((LinearLayout) rootView, horizontalScrollView,
          tvAssists, tvBlocks, tvDefensiveRebounds, tvFieldGoals, tvFreeThrows, tvOffensiveRebounds,
          tvPersonalFouls, tvPlayTime, tvPlayerName, tvPlusMinus, tvPoints, tvRebounds, tvSteals,
          tvThreePointers, tvTurnovers);
    }
    // Reached only through a break. getResourceName turns the stored id into its package:id/name
    // form, and the result is put into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
