/*
 * Binds the views of the basketball season-stats list header layout to typed fields, so callers
 * reach them without their own ID lookups. Either inflate overload builds the layout's view tree
 * and hands its root to bind. bind resolves every required child by ID and passes them all to the
 * private constructor; it can also be called directly on a view tree inflated elsewhere from this
 * layout. The resulting object holds only final references, set once, and getRoot returns the top
 * LinearLayout for adding to a list or parent. If the layout lacks any required ID, bind throws
 * instead of returning a partly filled binding.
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
 * Header binding for basketball season stats with sortable columns.
 */
public final class ListHeaderBasketballSeasonStatsBinding implements ViewBinding {
  /**
   * Top of the inflated header; this private field is reachable only through getRoot, which
   * returns it as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * First of eleven LinearLayout columns; each btn field shares its stat suffix with one sort
   * ImageView and one tv TextView, giving three views per column.
   */
  @NonNull
  public final LinearLayout btnAssists;

  @NonNull
  public final LinearLayout btnBlocks;

  @NonNull
  public final LinearLayout btnFieldGoalPct;

  @NonNull
  public final LinearLayout btnFreeThrowPct;

  @NonNull
  public final LinearLayout btnGames;

  @NonNull
  public final LinearLayout btnPlayTime;

  @NonNull
  public final LinearLayout btnPoints;

  @NonNull
  public final LinearLayout btnRebounds;

  @NonNull
  public final LinearLayout btnSteals;

  @NonNull
  public final LinearLayout btnThreePointerPct;

  @NonNull
  public final LinearLayout btnTurnovers;

  /**
   * Looked up by ID like the column views, so it may sit anywhere below the root; the binding does
   * not fix how it is nested.
   */
  @NonNull
  public final HorizontalScrollView scrollView;

  /**
   * The sort ImageViews use the same eleven suffixes as the btn columns; the binding only holds
   * them and sets no image itself.
   */
  @NonNull
  public final ImageView sortAssists;

  @NonNull
  public final ImageView sortBlocks;

  @NonNull
  public final ImageView sortFieldGoalPct;

  @NonNull
  public final ImageView sortFreeThrowPct;

  @NonNull
  public final ImageView sortGames;

  @NonNull
  public final ImageView sortPlayTime;

  @NonNull
  public final ImageView sortPoints;

  @NonNull
  public final ImageView sortRebounds;

  @NonNull
  public final ImageView sortSteals;

  @NonNull
  public final ImageView sortThreePointerPct;

  @NonNull
  public final ImageView sortTurnovers;

  /**
   * The last group of eleven, matching the btn and sort suffixes; these 33 column views plus
   * scrollView are the 34 children that bind resolves.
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
  public final TextView tvPlayTime;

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

  private ListHeaderBasketballSeasonStatsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnAssists, @NonNull LinearLayout btnBlocks,
      @NonNull LinearLayout btnFieldGoalPct, @NonNull LinearLayout btnFreeThrowPct,
      @NonNull LinearLayout btnGames, @NonNull LinearLayout btnPlayTime,
      @NonNull LinearLayout btnPoints, @NonNull LinearLayout btnRebounds,
      @NonNull LinearLayout btnSteals, @NonNull LinearLayout btnThreePointerPct,
      @NonNull LinearLayout btnTurnovers, @NonNull HorizontalScrollView scrollView,
      @NonNull ImageView sortAssists, @NonNull ImageView sortBlocks,
      @NonNull ImageView sortFieldGoalPct, @NonNull ImageView sortFreeThrowPct,
      @NonNull ImageView sortGames, @NonNull ImageView sortPlayTime,
      @NonNull ImageView sortPoints, @NonNull ImageView sortRebounds,
      @NonNull ImageView sortSteals, @NonNull ImageView sortThreePointerPct,
      @NonNull ImageView sortTurnovers, @NonNull TextView tvAssists, @NonNull TextView tvBlocks,
      @NonNull TextView tvFieldGoalPct, @NonNull TextView tvFreeThrowPct, @NonNull TextView tvGames,
      @NonNull TextView tvPlayTime, @NonNull TextView tvPoints, @NonNull TextView tvRebounds,
      @NonNull TextView tvSteals, @NonNull TextView tvThreePointerPct,
      @NonNull TextView tvTurnovers) {
    this.rootView = rootView;
    this.btnAssists = btnAssists;
    this.btnBlocks = btnBlocks;
    this.btnFieldGoalPct = btnFieldGoalPct;
    this.btnFreeThrowPct = btnFreeThrowPct;
    this.btnGames = btnGames;
    this.btnPlayTime = btnPlayTime;
    this.btnPoints = btnPoints;
    this.btnRebounds = btnRebounds;
    this.btnSteals = btnSteals;
    this.btnThreePointerPct = btnThreePointerPct;
    this.btnTurnovers = btnTurnovers;
    this.scrollView = scrollView;
    this.sortAssists = sortAssists;
    this.sortBlocks = sortBlocks;
    this.sortFieldGoalPct = sortFieldGoalPct;
    this.sortFreeThrowPct = sortFreeThrowPct;
    this.sortGames = sortGames;
    this.sortPlayTime = sortPlayTime;
    this.sortPoints = sortPoints;
    this.sortRebounds = sortRebounds;
    this.sortSteals = sortSteals;
    this.sortThreePointerPct = sortThreePointerPct;
    this.sortTurnovers = sortTurnovers;
    this.tvAssists = tvAssists;
    this.tvBlocks = tvBlocks;
    this.tvFieldGoalPct = tvFieldGoalPct;
    this.tvFreeThrowPct = tvFreeThrowPct;
    this.tvGames = tvGames;
    this.tvPlayTime = tvPlayTime;
    this.tvPoints = tvPoints;
    this.tvRebounds = tvRebounds;
    this.tvSteals = tvSteals;
    this.tvThreePointerPct = tvThreePointerPct;
    this.tvTurnovers = tvTurnovers;
  }

  /**
   * Covariant override of ViewBinding.getRoot, so callers get the LinearLayout type without a
   * cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the result is a detached header; without a parent
   * the inflater does not turn the root's layout_ attributes into layout parameters.
   */
  @NonNull
  public static ListHeaderBasketballSeasonStatsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListHeaderBasketballSeasonStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the header root itself rather
    // than the parent; a non-null parent still lets it build matching layout parameters for the
    // root.
    View root = inflater.inflate(R.layout.list_header_basketball_season_stats, parent, false);
    // Attaching is done by hand after inflation, which needs a non-null parent whenever
    // attachToParent is true; in both cases bind receives the header root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves 34 views by ID under rootView in a fixed order and returns a binding holding all of
   * them; rootView must itself be a LinearLayout.
   */
  @NonNull
  public static ListHeaderBasketballSeasonStatsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      // id is reassigned before every lookup, so after a break it names the view that failed; e.g.
      // if btnAssists is found but btnBlocks is not, the block exits with id equal to
      // R.id.btnBlocks, and the later IDs are never searched.
      id = R.id.btnAssists;
      // ViewBindings.findChildViewById returns null when no view with this ID exists below
      // rootView; the result is typed by an unchecked generic cast, so a view of another class
      // carrying this ID fails with ClassCastException.
      LinearLayout btnAssists = ViewBindings.findChildViewById(rootView, id);
      if (btnAssists == null) {
        break missingId;
      }

      id = R.id.btnBlocks;
      LinearLayout btnBlocks = ViewBindings.findChildViewById(rootView, id);
      if (btnBlocks == null) {
        break missingId;
      }

      id = R.id.btnFieldGoalPct;
      LinearLayout btnFieldGoalPct = ViewBindings.findChildViewById(rootView, id);
      if (btnFieldGoalPct == null) {
        break missingId;
      }

      id = R.id.btnFreeThrowPct;
      LinearLayout btnFreeThrowPct = ViewBindings.findChildViewById(rootView, id);
      if (btnFreeThrowPct == null) {
        break missingId;
      }

      id = R.id.btnGames;
      LinearLayout btnGames = ViewBindings.findChildViewById(rootView, id);
      if (btnGames == null) {
        break missingId;
      }

      id = R.id.btnPlayTime;
      LinearLayout btnPlayTime = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayTime == null) {
        break missingId;
      }

      id = R.id.btnPoints;
      LinearLayout btnPoints = ViewBindings.findChildViewById(rootView, id);
      if (btnPoints == null) {
        break missingId;
      }

      id = R.id.btnRebounds;
      LinearLayout btnRebounds = ViewBindings.findChildViewById(rootView, id);
      if (btnRebounds == null) {
        break missingId;
      }

      id = R.id.btnSteals;
      LinearLayout btnSteals = ViewBindings.findChildViewById(rootView, id);
      if (btnSteals == null) {
        break missingId;
      }

      id = R.id.btnThreePointerPct;
      LinearLayout btnThreePointerPct = ViewBindings.findChildViewById(rootView, id);
      if (btnThreePointerPct == null) {
        break missingId;
      }

      id = R.id.btnTurnovers;
      LinearLayout btnTurnovers = ViewBindings.findChildViewById(rootView, id);
      if (btnTurnovers == null) {
        break missingId;
      }

      // When several IDs are missing, only the first in this order is reported, so a layout
      // lacking both scrollView and sortAssists reports scrollView.
      id = R.id.scrollView;
      HorizontalScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.sortAssists;
      ImageView sortAssists = ViewBindings.findChildViewById(rootView, id);
      if (sortAssists == null) {
        break missingId;
      }

      id = R.id.sortBlocks;
      ImageView sortBlocks = ViewBindings.findChildViewById(rootView, id);
      if (sortBlocks == null) {
        break missingId;
      }

      id = R.id.sortFieldGoalPct;
      ImageView sortFieldGoalPct = ViewBindings.findChildViewById(rootView, id);
      if (sortFieldGoalPct == null) {
        break missingId;
      }

      id = R.id.sortFreeThrowPct;
      ImageView sortFreeThrowPct = ViewBindings.findChildViewById(rootView, id);
      if (sortFreeThrowPct == null) {
        break missingId;
      }

      id = R.id.sortGames;
      ImageView sortGames = ViewBindings.findChildViewById(rootView, id);
      if (sortGames == null) {
        break missingId;
      }

      id = R.id.sortPlayTime;
      ImageView sortPlayTime = ViewBindings.findChildViewById(rootView, id);
      if (sortPlayTime == null) {
        break missingId;
      }

      id = R.id.sortPoints;
      ImageView sortPoints = ViewBindings.findChildViewById(rootView, id);
      if (sortPoints == null) {
        break missingId;
      }

      id = R.id.sortRebounds;
      ImageView sortRebounds = ViewBindings.findChildViewById(rootView, id);
      if (sortRebounds == null) {
        break missingId;
      }

      id = R.id.sortSteals;
      ImageView sortSteals = ViewBindings.findChildViewById(rootView, id);
      if (sortSteals == null) {
        break missingId;
      }

      id = R.id.sortThreePointerPct;
      ImageView sortThreePointerPct = ViewBindings.findChildViewById(rootView, id);
      if (sortThreePointerPct == null) {
        break missingId;
      }

      id = R.id.sortTurnovers;
      ImageView sortTurnovers = ViewBindings.findChildViewById(rootView, id);
      if (sortTurnovers == null) {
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

      id = R.id.tvPlayTime;
      TextView tvPlayTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayTime == null) {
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

      // Reached only when all 34 lookups returned non-null; the cast of rootView to LinearLayout
      // throws ClassCastException if the layout's root is another type, before any binding exists.
      return new ListHeaderBasketballSeasonStatsBinding((LinearLayout) rootView, btnAssists,
          btnBlocks, btnFieldGoalPct, btnFreeThrowPct, btnGames, btnPlayTime, btnPoints,
          btnRebounds, btnSteals, btnThreePointerPct, btnTurnovers, scrollView, sortAssists,
          sortBlocks, sortFieldGoalPct, sortFreeThrowPct, sortGames, sortPlayTime, sortPoints,
          sortRebounds, sortSteals, sortThreePointerPct, sortTurnovers, tvAssists, tvBlocks,
          tvFieldGoalPct, tvFreeThrowPct, tvGames, tvPlayTime, tvPoints, tvRebounds, tvSteals,
          tvThreePointerPct, tvTurnovers);
    }
    // Converts the numeric ID left in id into its full resource name, so the message names the
    // view, e.g. a name ending in id/btnBlocks for the earlier example.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null or a partial binding; any missing required view ends in this
    // exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
