/*
 * Binds the views of the list_header_football_season_rushing_stats layout to typed final fields,
 * which stay fixed for the life of the object. A caller can use an inflate overload, which
 * inflates the layout and then delegates to bind. A caller can also pass an existing root to bind
 * directly. bind checks all eighteen child IDs in declaration order and constructs the binding
 * only after each one resolves, so a returned instance never holds a null view. The only static
 * members are factory methods, so separate bindings share nothing.
 */
package dalvilin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dalvilin.sports.R;

/**
 * Views are grouped by suffix (Attempts, AvgYards, Fumbles, Long, Touchdowns, Yards); each suffix
 * has a LinearLayout, an ImageView and a TextView, plus the shared scrollView and the root.
 */
public final class ListHeaderFootballSeasonRushingStatsBinding implements ViewBinding {
  /**
   * Reached only through getRoot, whose covariant return type gives callers a LinearLayout without
   * casting.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnAttempts;

  @NonNull
  public final LinearLayout btnAvgYards;

  @NonNull
  public final LinearLayout btnFumbles;

  @NonNull
  public final LinearLayout btnLong;

  @NonNull
  public final LinearLayout btnTouchdowns;

  @NonNull
  public final LinearLayout btnYards;

  @NonNull
  public final HorizontalScrollView scrollView;

  @NonNull
  public final ImageView sortAttempts;

  @NonNull
  public final ImageView sortAvgYards;

  @NonNull
  public final ImageView sortFumbles;

  @NonNull
  public final ImageView sortLong;

  @NonNull
  public final ImageView sortTouchdowns;

  @NonNull
  public final ImageView sortYards;

  @NonNull
  public final TextView tvAttempts;

  @NonNull
  public final TextView tvAvgYards;

  @NonNull
  public final TextView tvFumbles;

  @NonNull
  public final TextView tvLong;

  @NonNull
  public final TextView tvTouchdowns;

  @NonNull
  public final TextView tvYards;

  /**
   * Reachable only from bind, which has already verified that every argument is non-null, so this
   * constructor just stores them.
   */
  private ListHeaderFootballSeasonRushingStatsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnAttempts, @NonNull LinearLayout btnAvgYards,
      @NonNull LinearLayout btnFumbles, @NonNull LinearLayout btnLong,
      @NonNull LinearLayout btnTouchdowns, @NonNull LinearLayout btnYards,
      @NonNull HorizontalScrollView scrollView, @NonNull ImageView sortAttempts,
      @NonNull ImageView sortAvgYards, @NonNull ImageView sortFumbles,
      @NonNull ImageView sortLong, @NonNull ImageView sortTouchdowns,
      @NonNull ImageView sortYards, @NonNull TextView tvAttempts, @NonNull TextView tvAvgYards,
      @NonNull TextView tvFumbles, @NonNull TextView tvLong, @NonNull TextView tvTouchdowns,
      @NonNull TextView tvYards) {
    this.rootView = rootView;
    this.btnAttempts = btnAttempts;
    this.btnAvgYards = btnAvgYards;
    this.btnFumbles = btnFumbles;
    this.btnLong = btnLong;
    this.btnTouchdowns = btnTouchdowns;
    this.btnYards = btnYards;
    this.scrollView = scrollView;
    this.sortAttempts = sortAttempts;
    this.sortAvgYards = sortAvgYards;
    this.sortFumbles = sortFumbles;
    this.sortLong = sortLong;
    this.sortTouchdowns = sortTouchdowns;
    this.sortYards = sortYards;
    this.tvAttempts = tvAttempts;
    this.tvAvgYards = tvAvgYards;
    this.tvFumbles = tvFumbles;
    this.tvLong = tvLong;
    this.tvTouchdowns = tvTouchdowns;
    this.tvYards = tvYards;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attachment, so the root's layout_* attributes are dropped
   * and the caller must place getRoot() into a container.
   */
  @NonNull
  public static ListHeaderFootballSeasonRushingStatsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListHeaderFootballSeasonRushingStatsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed on purpose: with true, LayoutInflater returns parent rather than the new
    // view, and bind(root) would look for children in the wrong place.
    View root = inflater.inflate(R.layout.list_header_football_season_rushing_stats, parent, false);
    // Attaching is done by hand after inflation; a null parent combined with attachToParent true
    // throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view, including one inflated elsewhere. It either returns a complete binding or
   * throws, and it never returns a partly filled one.
   */
  @NonNull
  public static ListHeaderFootballSeasonRushingStatsBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // Because id lives outside the labeled block, each break keeps the ID that just failed, and
    // the code after the block turns it into an error message.
    missingId: {
      id = R.id.btnAttempts;
      // The lookup covers only views below rootView and yields null if none has this ID. A match
      // of the wrong class throws ClassCastException at this assignment instead.
      LinearLayout btnAttempts = ViewBindings.findChildViewById(rootView, id);
      if (btnAttempts == null) {
        break missingId;
      }

      id = R.id.btnAvgYards;
      LinearLayout btnAvgYards = ViewBindings.findChildViewById(rootView, id);
      if (btnAvgYards == null) {
        break missingId;
      }

      id = R.id.btnFumbles;
      LinearLayout btnFumbles = ViewBindings.findChildViewById(rootView, id);
      if (btnFumbles == null) {
        break missingId;
      }

      id = R.id.btnLong;
      LinearLayout btnLong = ViewBindings.findChildViewById(rootView, id);
      if (btnLong == null) {
        break missingId;
      }

      id = R.id.btnTouchdowns;
      LinearLayout btnTouchdowns = ViewBindings.findChildViewById(rootView, id);
      if (btnTouchdowns == null) {
        break missingId;
      }

      id = R.id.btnYards;
      LinearLayout btnYards = ViewBindings.findChildViewById(rootView, id);
      if (btnYards == null) {
        break missingId;
      }

      id = R.id.scrollView;
      HorizontalScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.sortAttempts;
      ImageView sortAttempts = ViewBindings.findChildViewById(rootView, id);
      if (sortAttempts == null) {
        break missingId;
      }

      id = R.id.sortAvgYards;
      ImageView sortAvgYards = ViewBindings.findChildViewById(rootView, id);
      if (sortAvgYards == null) {
        break missingId;
      }

      id = R.id.sortFumbles;
      ImageView sortFumbles = ViewBindings.findChildViewById(rootView, id);
      if (sortFumbles == null) {
        break missingId;
      }

      id = R.id.sortLong;
      ImageView sortLong = ViewBindings.findChildViewById(rootView, id);
      if (sortLong == null) {
        break missingId;
      }

      id = R.id.sortTouchdowns;
      ImageView sortTouchdowns = ViewBindings.findChildViewById(rootView, id);
      if (sortTouchdowns == null) {
        break missingId;
      }

      id = R.id.sortYards;
      ImageView sortYards = ViewBindings.findChildViewById(rootView, id);
      if (sortYards == null) {
        break missingId;
      }

      id = R.id.tvAttempts;
      TextView tvAttempts = ViewBindings.findChildViewById(rootView, id);
      if (tvAttempts == null) {
        break missingId;
      }

      id = R.id.tvAvgYards;
      TextView tvAvgYards = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgYards == null) {
        break missingId;
      }

      id = R.id.tvFumbles;
      TextView tvFumbles = ViewBindings.findChildViewById(rootView, id);
      if (tvFumbles == null) {
        break missingId;
      }

      id = R.id.tvLong;
      TextView tvLong = ViewBindings.findChildViewById(rootView, id);
      if (tvLong == null) {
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

      // Even after every child lookup succeeds, this cast throws ClassCastException if the root
      // element of the layout is not a LinearLayout.
      return new ListHeaderFootballSeasonRushingStatsBinding((LinearLayout) rootView, btnAttempts,
          btnAvgYards, btnFumbles, btnLong, btnTouchdowns, btnYards, scrollView, sortAttempts,
          sortAvgYards, sortFumbles, sortLong, sortTouchdowns, sortYards, tvAttempts, tvAvgYards,
          tvFumbles, tvLong, tvTouchdowns, tvYards);
    }
    // For example, if sortAttempts is missing, the block exits with id equal to R.id.sortAttempts,
    // and getResourceName returns package:id/sortAttempts.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first gap is reported, since later IDs are never looked up, so further missing
    // views show up only after the first is restored.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
