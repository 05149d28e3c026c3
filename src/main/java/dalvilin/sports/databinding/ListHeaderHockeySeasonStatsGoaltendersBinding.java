/*
 * Inflates one header layout resource, or takes an already inflated view, and holds typed
 * references to its root and 31 descendant views found by resource ID: ten LinearLayouts, one
 * HorizontalScrollView, ten ImageViews and ten TextViews. Both inflate overloads end in bind,
 * which looks up every view in a fixed order and builds the object through the private constructor
 * only when all of them exist. If any lookup fails, no instance is returned and bind throws an
 * exception naming the first missing ID. Callers reach views through the public final fields and
 * use getRoot to add the header to a screen or list.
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

public final class ListHeaderHockeySeasonStatsGoaltendersBinding implements ViewBinding {
  /**
   * The view given to bind, cast to LinearLayout; every other field holds a view found beneath it,
   * and getRoot hands this one back.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * First of ten LinearLayouts matched by ID under the root. Like every view field here, it is
   * never null on a constructed instance, because bind rejects a null lookup before calling the
   * constructor.
   */
  @NonNull
  public final LinearLayout btnGames;

  @NonNull
  public final LinearLayout btnGoalsAgainst;

  @NonNull
  public final LinearLayout btnGoalsAgainstAverage;

  @NonNull
  public final LinearLayout btnLosses;

  @NonNull
  public final LinearLayout btnOvertimeLosses;

  @NonNull
  public final LinearLayout btnSavePct;

  @NonNull
  public final LinearLayout btnSaves;

  @NonNull
  public final LinearLayout btnShotsAgainst;

  @NonNull
  public final LinearLayout btnShutouts;

  @NonNull
  public final LinearLayout btnWins;

  /**
   * The single HorizontalScrollView found under the root; it is checked after the ten
   * LinearLayouts and before the ImageViews.
   */
  @NonNull
  public final HorizontalScrollView scrollView;

  /**
   * First of ten ImageViews looked up by ID, one per stat column name used by the LinearLayout and
   * TextView groups.
   */
  @NonNull
  public final ImageView sortGames;

  @NonNull
  public final ImageView sortGoalsAgainst;

  @NonNull
  public final ImageView sortGoalsAgainstAverage;

  @NonNull
  public final ImageView sortLosses;

  @NonNull
  public final ImageView sortOvertimeLosses;

  @NonNull
  public final ImageView sortSavePct;

  @NonNull
  public final ImageView sortSaves;

  @NonNull
  public final ImageView sortShotsAgainst;

  @NonNull
  public final ImageView sortShutouts;

  @NonNull
  public final ImageView sortWins;

  /**
   * First of ten TextViews, paired by name with the LinearLayout and ImageView fields of the same
   * stat.
   */
  @NonNull
  public final TextView tvGames;

  @NonNull
  public final TextView tvGoalsAgainst;

  @NonNull
  public final TextView tvGoalsAgainstAverage;

  @NonNull
  public final TextView tvLosses;

  @NonNull
  public final TextView tvOvertimeLosses;

  @NonNull
  public final TextView tvSavePct;

  @NonNull
  public final TextView tvSaves;

  @NonNull
  public final TextView tvShotsAgainst;

  @NonNull
  public final TextView tvShutouts;

  @NonNull
  public final TextView tvWins;

  /**
   * Private, so bind is the only way to build an instance, and every argument has passed its null
   * check. Arguments must be given in this exact order, since most share a type and a swap would
   * not fail to compile.
   */
  private ListHeaderHockeySeasonStatsGoaltendersBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnGames, @NonNull LinearLayout btnGoalsAgainst,
      @NonNull LinearLayout btnGoalsAgainstAverage, @NonNull LinearLayout btnLosses,
      @NonNull LinearLayout btnOvertimeLosses, @NonNull LinearLayout btnSavePct,
      @NonNull LinearLayout btnSaves, @NonNull LinearLayout btnShotsAgainst,
      @NonNull LinearLayout btnShutouts, @NonNull LinearLayout btnWins,
      @NonNull HorizontalScrollView scrollView, @NonNull ImageView sortGames,
      @NonNull ImageView sortGoalsAgainst, @NonNull ImageView sortGoalsAgainstAverage,
      @NonNull ImageView sortLosses, @NonNull ImageView sortOvertimeLosses,
      @NonNull ImageView sortSavePct, @NonNull ImageView sortSaves,
      @NonNull ImageView sortShotsAgainst, @NonNull ImageView sortShutouts,
      @NonNull ImageView sortWins, @NonNull TextView tvGames, @NonNull TextView tvGoalsAgainst,
      @NonNull TextView tvGoalsAgainstAverage, @NonNull TextView tvLosses,
      @NonNull TextView tvOvertimeLosses, @NonNull TextView tvSavePct, @NonNull TextView tvSaves,
      @NonNull TextView tvShotsAgainst, @NonNull TextView tvShutouts, @NonNull TextView tvWins) {
    // Plain field stores with no further checks or copying; the binding keeps references to the
    // live views, not snapshots of their state.
    this.rootView = rootView;
    this.btnGames = btnGames;
    this.btnGoalsAgainst = btnGoalsAgainst;
    this.btnGoalsAgainstAverage = btnGoalsAgainstAverage;
    this.btnLosses = btnLosses;
    this.btnOvertimeLosses = btnOvertimeLosses;
    this.btnSavePct = btnSavePct;
    this.btnSaves = btnSaves;
    this.btnShotsAgainst = btnShotsAgainst;
    this.btnShutouts = btnShutouts;
    this.btnWins = btnWins;
    this.scrollView = scrollView;
    this.sortGames = sortGames;
    this.sortGoalsAgainst = sortGoalsAgainst;
    this.sortGoalsAgainstAverage = sortGoalsAgainstAverage;
    this.sortLosses = sortLosses;
    this.sortOvertimeLosses = sortOvertimeLosses;
    this.sortSavePct = sortSavePct;
    this.sortSaves = sortSaves;
    this.sortShotsAgainst = sortShotsAgainst;
    this.sortShutouts = sortShutouts;
    this.sortWins = sortWins;
    this.tvGames = tvGames;
    this.tvGoalsAgainst = tvGoalsAgainst;
    this.tvGoalsAgainstAverage = tvGoalsAgainstAverage;
    this.tvLosses = tvLosses;
    this.tvOvertimeLosses = tvOvertimeLosses;
    this.tvSavePct = tvSavePct;
    this.tvSaves = tvSaves;
    this.tvShotsAgainst = tvShotsAgainst;
    this.tvShutouts = tvShutouts;
    this.tvWins = tvWins;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListHeaderHockeySeasonStatsGoaltendersBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller receives a detached root and must
    // add it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListHeaderHockeySeasonStatsGoaltendersBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when the caller asked to attach, then adds the view by
    // hand. With true, LayoutInflater would return the parent instead of the layout's root, and
    // bind would then search the wrong view. Giving the parent still lets the inflater build
    // layout params for the root.
    View root = inflater.inflate(R.layout.list_header_hockey_season_stats_goaltenders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any addView, so the returned object refers to the same view that now
    // sits in the parent.
    return bind(root);
  }

  @NonNull
  public static ListHeaderHockeySeasonStatsGoaltendersBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so after a break it still names the view that was
    // missing.
    int id;
    // Labelled block: every failed lookup breaks to the code after it, which builds the error,
    // while full success returns from inside the block.
    missingId: {
      id = R.id.btnGames;
      // ViewBindings.findChildViewById returns the view cast to the type of the variable; a view
      // found with a different type fails with ClassCastException, not with the missing-ID error.
      LinearLayout btnGames = ViewBindings.findChildViewById(rootView, id);
      if (btnGames == null) {
        break missingId;
      }

      id = R.id.btnGoalsAgainst;
      LinearLayout btnGoalsAgainst = ViewBindings.findChildViewById(rootView, id);
      if (btnGoalsAgainst == null) {
        break missingId;
      }

      id = R.id.btnGoalsAgainstAverage;
      LinearLayout btnGoalsAgainstAverage = ViewBindings.findChildViewById(rootView, id);
      if (btnGoalsAgainstAverage == null) {
        break missingId;
      }

      id = R.id.btnLosses;
      LinearLayout btnLosses = ViewBindings.findChildViewById(rootView, id);
      if (btnLosses == null) {
        break missingId;
      }

      id = R.id.btnOvertimeLosses;
      LinearLayout btnOvertimeLosses = ViewBindings.findChildViewById(rootView, id);
      if (btnOvertimeLosses == null) {
        break missingId;
      }

      id = R.id.btnSavePct;
      LinearLayout btnSavePct = ViewBindings.findChildViewById(rootView, id);
      if (btnSavePct == null) {
        break missingId;
      }

      id = R.id.btnSaves;
      LinearLayout btnSaves = ViewBindings.findChildViewById(rootView, id);
      if (btnSaves == null) {
        break missingId;
      }

      id = R.id.btnShotsAgainst;
      LinearLayout btnShotsAgainst = ViewBindings.findChildViewById(rootView, id);
      if (btnShotsAgainst == null) {
        break missingId;
      }

      id = R.id.btnShutouts;
      LinearLayout btnShutouts = ViewBindings.findChildViewById(rootView, id);
      if (btnShutouts == null) {
        break missingId;
      }

      id = R.id.btnWins;
      LinearLayout btnWins = ViewBindings.findChildViewById(rootView, id);
      if (btnWins == null) {
        break missingId;
      }

      // Looked up by ID like the rest; the scroll view does not have to be the root, since the
      // root is cast to LinearLayout below.
      id = R.id.scrollView;
      HorizontalScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.sortGames;
      ImageView sortGames = ViewBindings.findChildViewById(rootView, id);
      if (sortGames == null) {
        break missingId;
      }

      id = R.id.sortGoalsAgainst;
      ImageView sortGoalsAgainst = ViewBindings.findChildViewById(rootView, id);
      if (sortGoalsAgainst == null) {
        break missingId;
      }

      id = R.id.sortGoalsAgainstAverage;
      ImageView sortGoalsAgainstAverage = ViewBindings.findChildViewById(rootView, id);
      if (sortGoalsAgainstAverage == null) {
        break missingId;
      }

      id = R.id.sortLosses;
      ImageView sortLosses = ViewBindings.findChildViewById(rootView, id);
      if (sortLosses == null) {
        break missingId;
      }

      id = R.id.sortOvertimeLosses;
      ImageView sortOvertimeLosses = ViewBindings.findChildViewById(rootView, id);
      if (sortOvertimeLosses == null) {
        break missingId;
      }

      id = R.id.sortSavePct;
      ImageView sortSavePct = ViewBindings.findChildViewById(rootView, id);
      if (sortSavePct == null) {
        break missingId;
      }

      id = R.id.sortSaves;
      ImageView sortSaves = ViewBindings.findChildViewById(rootView, id);
      if (sortSaves == null) {
        break missingId;
      }

      id = R.id.sortShotsAgainst;
      ImageView sortShotsAgainst = ViewBindings.findChildViewById(rootView, id);
      if (sortShotsAgainst == null) {
        break missingId;
      }

      id = R.id.sortShutouts;
      ImageView sortShutouts = ViewBindings.findChildViewById(rootView, id);
      if (sortShutouts == null) {
        break missingId;
      }

      id = R.id.sortWins;
      ImageView sortWins = ViewBindings.findChildViewById(rootView, id);
      if (sortWins == null) {
        break missingId;
      }

      id = R.id.tvGames;
      TextView tvGames = ViewBindings.findChildViewById(rootView, id);
      if (tvGames == null) {
        break missingId;
      }

      id = R.id.tvGoalsAgainst;
      TextView tvGoalsAgainst = ViewBindings.findChildViewById(rootView, id);
      if (tvGoalsAgainst == null) {
        break missingId;
      }

      id = R.id.tvGoalsAgainstAverage;
      TextView tvGoalsAgainstAverage = ViewBindings.findChildViewById(rootView, id);
      if (tvGoalsAgainstAverage == null) {
        break missingId;
      }

      id = R.id.tvLosses;
      TextView tvLosses = ViewBindings.findChildViewById(rootView, id);
      if (tvLosses == null) {
        break missingId;
      }

      id = R.id.tvOvertimeLosses;
      TextView tvOvertimeLosses = ViewBindings.findChildViewById(rootView, id);
      if (tvOvertimeLosses == null) {
        break missingId;
      }

      id = R.id.tvSavePct;
      TextView tvSavePct = ViewBindings.findChildViewById(rootView, id);
      if (tvSavePct == null) {
        break missingId;
      }

      id = R.id.tvSaves;
      TextView tvSaves = ViewBindings.findChildViewById(rootView, id);
      if (tvSaves == null) {
        break missingId;
      }

      id = R.id.tvShotsAgainst;
      TextView tvShotsAgainst = ViewBindings.findChildViewById(rootView, id);
      if (tvShotsAgainst == null) {
        break missingId;
      }

      id = R.id.tvShutouts;
      TextView tvShutouts = ViewBindings.findChildViewById(rootView, id);
      if (tvShutouts == null) {
        break missingId;
      }

      id = R.id.tvWins;
      TextView tvWins = ViewBindings.findChildViewById(rootView, id);
      if (tvWins == null) {
        break missingId;
      }

      // The root cast happens only after all 31 lookups succeed; a root that is not a LinearLayout
      // fails here with ClassCastException, after every child was already found.
      return new ListHeaderHockeySeasonStatsGoaltendersBinding((LinearLayout) rootView, btnGames,
          btnGoalsAgainst, btnGoalsAgainstAverage, btnLosses, btnOvertimeLosses, btnSavePct,
          btnSaves, btnShotsAgainst, btnShutouts, btnWins, scrollView, sortGames, sortGoalsAgainst,
          sortGoalsAgainstAverage, sortLosses, sortOvertimeLosses, sortSavePct, sortSaves,
          sortShotsAgainst, sortShutouts, sortWins, tvGames, tvGoalsAgainst, tvGoalsAgainstAverage,
          tvLosses, tvOvertimeLosses, tvSavePct, tvSaves, tvShotsAgainst, tvShutouts, tvWins);
    }
    // Resources.getResourceName turns the numeric ID into its package, type and entry name, so the
    // message is readable instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException, so callers of bind and inflate are not forced to catch
    // it. It reports only the first missing view, even when several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
