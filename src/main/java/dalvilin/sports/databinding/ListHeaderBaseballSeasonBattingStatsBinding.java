/*
 * Binds the layout list_header_baseball_season_batting_stats to typed view references: a root
 * LinearLayout, one HorizontalScrollView, and fifteen btn LinearLayouts, fifteen sort ImageViews
 * and fifteen tv TextViews. Callers either call inflate, which loads the layout and then hands the
 * new root to bind, or call bind on a view they already have. bind looks up every child by ID in a
 * fixed order and runs the private constructor only after all 46 lookups succeed, so each public
 * field is non-null. If any ID is missing, bind throws a NullPointerException that names that
 * resource.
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
 * Instances can only be created through bind, because the constructor is private, so every
 * instance has passed bind's full set of null checks.
 */
public final class ListHeaderBaseballSeasonBattingStatsBinding implements ViewBinding {
  /**
   * The exact view passed to bind, cast to LinearLayout; getRoot hands it out to satisfy the
   * ViewBinding contract.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The fifteen btn fields are found by ID anywhere under the root. Being public final, callers
   * use them directly and cannot reassign them after construction.
   */
  @NonNull
  public final LinearLayout btnAtBats;

  @NonNull
  public final LinearLayout btnBattingAvg;

  @NonNull
  public final LinearLayout btnCaughtStealing;

  @NonNull
  public final LinearLayout btnDoubles;

  @NonNull
  public final LinearLayout btnGames;

  @NonNull
  public final LinearLayout btnHits;

  @NonNull
  public final LinearLayout btnHomeruns;

  @NonNull
  public final LinearLayout btnOnBasePct;

  @NonNull
  public final LinearLayout btnRbi;

  @NonNull
  public final LinearLayout btnRuns;

  @NonNull
  public final LinearLayout btnSluggingPct;

  @NonNull
  public final LinearLayout btnStolenBases;

  @NonNull
  public final LinearLayout btnStrikeouts;

  @NonNull
  public final LinearLayout btnTriples;

  @NonNull
  public final LinearLayout btnWalks;

  /**
   * Resolved like every other field, by a search under the root, so the btn, sort and tv views do
   * not have to be its children for binding to succeed.
   */
  @NonNull
  public final HorizontalScrollView scrollView;

  /**
   * The fifteen sort ImageViews, each checked for null in bind just like the btn fields.
   */
  @NonNull
  public final ImageView sortAtBats;

  @NonNull
  public final ImageView sortBattingAvg;

  @NonNull
  public final ImageView sortCaughtStealing;

  @NonNull
  public final ImageView sortDoubles;

  @NonNull
  public final ImageView sortGames;

  @NonNull
  public final ImageView sortHits;

  @NonNull
  public final ImageView sortHomeruns;

  @NonNull
  public final ImageView sortOnBasePct;

  @NonNull
  public final ImageView sortRbi;

  @NonNull
  public final ImageView sortRuns;

  @NonNull
  public final ImageView sortSluggingPct;

  @NonNull
  public final ImageView sortStolenBases;

  @NonNull
  public final ImageView sortStrikeouts;

  @NonNull
  public final ImageView sortTriples;

  @NonNull
  public final ImageView sortWalks;

  /**
   * The fifteen tv TextViews, the last group bind resolves before it builds the instance.
   */
  @NonNull
  public final TextView tvAtBats;

  @NonNull
  public final TextView tvBattingAvg;

  @NonNull
  public final TextView tvCaughtStealing;

  @NonNull
  public final TextView tvDoubles;

  @NonNull
  public final TextView tvGames;

  @NonNull
  public final TextView tvHits;

  @NonNull
  public final TextView tvHomeruns;

  @NonNull
  public final TextView tvOnBasePct;

  @NonNull
  public final TextView tvRbi;

  @NonNull
  public final TextView tvRuns;

  @NonNull
  public final TextView tvSluggingPct;

  @NonNull
  public final TextView tvStolenBases;

  @NonNull
  public final TextView tvStrikeouts;

  @NonNull
  public final TextView tvTriples;

  @NonNull
  public final TextView tvWalks;

  /**
   * Only bind calls this constructor, and only once every argument is non-null. Many parameters
   * share a type, so a swapped pair in bind's call would still compile but store the wrong view;
   * the parameter order and bind's argument order must be kept in step.
   */
  private ListHeaderBaseballSeasonBattingStatsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnAtBats, @NonNull LinearLayout btnBattingAvg,
      @NonNull LinearLayout btnCaughtStealing, @NonNull LinearLayout btnDoubles,
      @NonNull LinearLayout btnGames, @NonNull LinearLayout btnHits,
      @NonNull LinearLayout btnHomeruns, @NonNull LinearLayout btnOnBasePct,
      @NonNull LinearLayout btnRbi, @NonNull LinearLayout btnRuns,
      @NonNull LinearLayout btnSluggingPct, @NonNull LinearLayout btnStolenBases,
      @NonNull LinearLayout btnStrikeouts, @NonNull LinearLayout btnTriples,
      @NonNull LinearLayout btnWalks, @NonNull HorizontalScrollView scrollView,
      @NonNull ImageView sortAtBats, @NonNull ImageView sortBattingAvg,
      @NonNull ImageView sortCaughtStealing, @NonNull ImageView sortDoubles,
      @NonNull ImageView sortGames, @NonNull ImageView sortHits,
      @NonNull ImageView sortHomeruns, @NonNull ImageView sortOnBasePct,
      @NonNull ImageView sortRbi, @NonNull ImageView sortRuns,
      @NonNull ImageView sortSluggingPct, @NonNull ImageView sortStolenBases,
      @NonNull ImageView sortStrikeouts, @NonNull ImageView sortTriples,
      @NonNull ImageView sortWalks, @NonNull TextView tvAtBats, @NonNull TextView tvBattingAvg,
      @NonNull TextView tvCaughtStealing, @NonNull TextView tvDoubles, @NonNull TextView tvGames,
      @NonNull TextView tvHits, @NonNull TextView tvHomeruns, @NonNull TextView tvOnBasePct,
      @NonNull TextView tvRbi, @NonNull TextView tvRuns, @NonNull TextView tvSluggingPct,
      @NonNull TextView tvStolenBases, @NonNull TextView tvStrikeouts, @NonNull TextView tvTriples,
      @NonNull TextView tvWalks) {
    // A plain field-by-field copy with no checks of its own; it relies on bind having rejected any
    // missing view beforehand.
    this.rootView = rootView;
    this.btnAtBats = btnAtBats;
    this.btnBattingAvg = btnBattingAvg;
    this.btnCaughtStealing = btnCaughtStealing;
    this.btnDoubles = btnDoubles;
    this.btnGames = btnGames;
    this.btnHits = btnHits;
    this.btnHomeruns = btnHomeruns;
    this.btnOnBasePct = btnOnBasePct;
    this.btnRbi = btnRbi;
    this.btnRuns = btnRuns;
    this.btnSluggingPct = btnSluggingPct;
    this.btnStolenBases = btnStolenBases;
    this.btnStrikeouts = btnStrikeouts;
    this.btnTriples = btnTriples;
    this.btnWalks = btnWalks;
    this.scrollView = scrollView;
    this.sortAtBats = sortAtBats;
    this.sortBattingAvg = sortBattingAvg;
    this.sortCaughtStealing = sortCaughtStealing;
    this.sortDoubles = sortDoubles;
    this.sortGames = sortGames;
    this.sortHits = sortHits;
    this.sortHomeruns = sortHomeruns;
    this.sortOnBasePct = sortOnBasePct;
    this.sortRbi = sortRbi;
    this.sortRuns = sortRuns;
    this.sortSluggingPct = sortSluggingPct;
    this.sortStolenBases = sortStolenBases;
    this.sortStrikeouts = sortStrikeouts;
    this.sortTriples = sortTriples;
    this.sortWalks = sortWalks;
    this.tvAtBats = tvAtBats;
    this.tvBattingAvg = tvBattingAvg;
    this.tvCaughtStealing = tvCaughtStealing;
    this.tvDoubles = tvDoubles;
    this.tvGames = tvGames;
    this.tvHits = tvHits;
    this.tvHomeruns = tvHomeruns;
    this.tvOnBasePct = tvOnBasePct;
    this.tvRbi = tvRbi;
    this.tvRuns = tvRuns;
    this.tvSluggingPct = tvSluggingPct;
    this.tvStolenBases = tvStolenBases;
    this.tvStrikeouts = tvStrikeouts;
    this.tvTriples = tvTriples;
    this.tvWalks = tvWalks;
  }

  /**
   * Returns the same LinearLayout instance each time, the view that bind received.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument form with no parent and no attach. Without a parent,
   * LayoutInflater builds no LayoutParams from the root's layout_ attributes, so the caller must
   * supply them when adding the view later.
   */
  @NonNull
  public static ListHeaderBaseballSeasonBattingStatsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The caller gets back a binding whose root is already in the parent when attachToParent is
   * true, and a detached root otherwise.
   */
  @NonNull
  public static ListHeaderBaseballSeasonBattingStatsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, while still passing the parent so the root's
    // LayoutParams are generated from it. Inflating with attach true would make LayoutInflater
    // return the parent instead of the new root, and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.list_header_baseball_season_batting_stats, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly and a null parent raises a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a failure in bind leaves the inflated root already added
    // to the parent.
    return bind(root);
  }

  /**
   * Accepts a view from inflate or from any other source, such as a view inflated elsewhere. It
   * fails fast on the first missing ID and never returns a partly filled binding.
   */
  @NonNull
  public static ListHeaderBaseballSeasonBattingStatsBinding bind(@NonNull View rootView) {
    // Before each lookup this is set to the ID about to be searched, so after a break it still
    // holds the ID that failed, which the error path turns into a name.
    int id;
    // Labeled block: each break skips the constructor call and lands on the error code that
    // follows the block, so success and failure share one exit path.
    missingId: {
      id = R.id.btnAtBats;
      // ViewBindings.findChildViewById returns null when no descendant has the ID. The target type
      // comes from the assignment, so a view with the right ID but a different class would fail
      // with ClassCastException rather than reaching the null check.
      LinearLayout btnAtBats = ViewBindings.findChildViewById(rootView, id);
      if (btnAtBats == null) {
        break missingId;
      }

      id = R.id.btnBattingAvg;
      LinearLayout btnBattingAvg = ViewBindings.findChildViewById(rootView, id);
      if (btnBattingAvg == null) {
        break missingId;
      }

      id = R.id.btnCaughtStealing;
      LinearLayout btnCaughtStealing = ViewBindings.findChildViewById(rootView, id);
      if (btnCaughtStealing == null) {
        break missingId;
      }

      id = R.id.btnDoubles;
      LinearLayout btnDoubles = ViewBindings.findChildViewById(rootView, id);
      if (btnDoubles == null) {
        break missingId;
      }

      id = R.id.btnGames;
      LinearLayout btnGames = ViewBindings.findChildViewById(rootView, id);
      if (btnGames == null) {
        break missingId;
      }

      id = R.id.btnHits;
      LinearLayout btnHits = ViewBindings.findChildViewById(rootView, id);
      if (btnHits == null) {
        break missingId;
      }

      id = R.id.btnHomeruns;
      LinearLayout btnHomeruns = ViewBindings.findChildViewById(rootView, id);
      if (btnHomeruns == null) {
        break missingId;
      }

      id = R.id.btnOnBasePct;
      LinearLayout btnOnBasePct = ViewBindings.findChildViewById(rootView, id);
      if (btnOnBasePct == null) {
        break missingId;
      }

      id = R.id.btnRbi;
      LinearLayout btnRbi = ViewBindings.findChildViewById(rootView, id);
      if (btnRbi == null) {
        break missingId;
      }

      id = R.id.btnRuns;
      LinearLayout btnRuns = ViewBindings.findChildViewById(rootView, id);
      if (btnRuns == null) {
        break missingId;
      }

      id = R.id.btnSluggingPct;
      LinearLayout btnSluggingPct = ViewBindings.findChildViewById(rootView, id);
      if (btnSluggingPct == null) {
        break missingId;
      }

      id = R.id.btnStolenBases;
      LinearLayout btnStolenBases = ViewBindings.findChildViewById(rootView, id);
      if (btnStolenBases == null) {
        break missingId;
      }

      id = R.id.btnStrikeouts;
      LinearLayout btnStrikeouts = ViewBindings.findChildViewById(rootView, id);
      if (btnStrikeouts == null) {
        break missingId;
      }

      id = R.id.btnTriples;
      LinearLayout btnTriples = ViewBindings.findChildViewById(rootView, id);
      if (btnTriples == null) {
        break missingId;
      }

      id = R.id.btnWalks;
      LinearLayout btnWalks = ViewBindings.findChildViewById(rootView, id);
      if (btnWalks == null) {
        break missingId;
      }

      // Checked between the btn group and the sort group. Because lookups stop at the first
      // failure, a layout missing several IDs reports only the earliest one in this order.
      id = R.id.scrollView;
      HorizontalScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The sort group follows the same lookup-then-break pattern, fifteen times in the same stat
      // order as the btn group.
      id = R.id.sortAtBats;
      ImageView sortAtBats = ViewBindings.findChildViewById(rootView, id);
      if (sortAtBats == null) {
        break missingId;
      }

      id = R.id.sortBattingAvg;
      ImageView sortBattingAvg = ViewBindings.findChildViewById(rootView, id);
      if (sortBattingAvg == null) {
        break missingId;
      }

      id = R.id.sortCaughtStealing;
      ImageView sortCaughtStealing = ViewBindings.findChildViewById(rootView, id);
      if (sortCaughtStealing == null) {
        break missingId;
      }

      id = R.id.sortDoubles;
      ImageView sortDoubles = ViewBindings.findChildViewById(rootView, id);
      if (sortDoubles == null) {
        break missingId;
      }

      id = R.id.sortGames;
      ImageView sortGames = ViewBindings.findChildViewById(rootView, id);
      if (sortGames == null) {
        break missingId;
      }

      id = R.id.sortHits;
      ImageView sortHits = ViewBindings.findChildViewById(rootView, id);
      if (sortHits == null) {
        break missingId;
      }

      id = R.id.sortHomeruns;
      ImageView sortHomeruns = ViewBindings.findChildViewById(rootView, id);
      if (sortHomeruns == null) {
        break missingId;
      }

      id = R.id.sortOnBasePct;
      ImageView sortOnBasePct = ViewBindings.findChildViewById(rootView, id);
      if (sortOnBasePct == null) {
        break missingId;
      }

      id = R.id.sortRbi;
      ImageView sortRbi = ViewBindings.findChildViewById(rootView, id);
      if (sortRbi == null) {
        break missingId;
      }

      id = R.id.sortRuns;
      ImageView sortRuns = ViewBindings.findChildViewById(rootView, id);
      if (sortRuns == null) {
        break missingId;
      }

      id = R.id.sortSluggingPct;
      ImageView sortSluggingPct = ViewBindings.findChildViewById(rootView, id);
      if (sortSluggingPct == null) {
        break missingId;
      }

      id = R.id.sortStolenBases;
      ImageView sortStolenBases = ViewBindings.findChildViewById(rootView, id);
      if (sortStolenBases == null) {
        break missingId;
      }

      id = R.id.sortStrikeouts;
      ImageView sortStrikeouts = ViewBindings.findChildViewById(rootView, id);
      if (sortStrikeouts == null) {
        break missingId;
      }

      id = R.id.sortTriples;
      ImageView sortTriples = ViewBindings.findChildViewById(rootView, id);
      if (sortTriples == null) {
        break missingId;
      }

      id = R.id.sortWalks;
      ImageView sortWalks = ViewBindings.findChildViewById(rootView, id);
      if (sortWalks == null) {
        break missingId;
      }

      // The tv group is checked last, so a missing tv ID is reported only when every btn, sort and
      // scrollView lookup has already succeeded.
      id = R.id.tvAtBats;
      TextView tvAtBats = ViewBindings.findChildViewById(rootView, id);
      if (tvAtBats == null) {
        break missingId;
      }

      id = R.id.tvBattingAvg;
      TextView tvBattingAvg = ViewBindings.findChildViewById(rootView, id);
      if (tvBattingAvg == null) {
        break missingId;
      }

      id = R.id.tvCaughtStealing;
      TextView tvCaughtStealing = ViewBindings.findChildViewById(rootView, id);
      if (tvCaughtStealing == null) {
        break missingId;
      }

      id = R.id.tvDoubles;
      TextView tvDoubles = ViewBindings.findChildViewById(rootView, id);
      if (tvDoubles == null) {
        break missingId;
      }

      id = R.id.tvGames;
      TextView tvGames = ViewBindings.findChildViewById(rootView, id);
      if (tvGames == null) {
        break missingId;
      }

      id = R.id.tvHits;
      TextView tvHits = ViewBindings.findChildViewById(rootView, id);
      if (tvHits == null) {
        break missingId;
      }

      id = R.id.tvHomeruns;
      TextView tvHomeruns = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeruns == null) {
        break missingId;
      }

      id = R.id.tvOnBasePct;
      TextView tvOnBasePct = ViewBindings.findChildViewById(rootView, id);
      if (tvOnBasePct == null) {
        break missingId;
      }

      id = R.id.tvRbi;
      TextView tvRbi = ViewBindings.findChildViewById(rootView, id);
      if (tvRbi == null) {
        break missingId;
      }

      id = R.id.tvRuns;
      TextView tvRuns = ViewBindings.findChildViewById(rootView, id);
      if (tvRuns == null) {
        break missingId;
      }

      id = R.id.tvSluggingPct;
      TextView tvSluggingPct = ViewBindings.findChildViewById(rootView, id);
      if (tvSluggingPct == null) {
        break missingId;
      }

      id = R.id.tvStolenBases;
      TextView tvStolenBases = ViewBindings.findChildViewById(rootView, id);
      if (tvStolenBases == null) {
        break missingId;
      }

      id = R.id.tvStrikeouts;
      TextView tvStrikeouts = ViewBindings.findChildViewById(rootView, id);
      if (tvStrikeouts == null) {
        break missingId;
      }

      id = R.id.tvTriples;
      TextView tvTriples = ViewBindings.findChildViewById(rootView, id);
      if (tvTriples == null) {
        break missingId;
      }

      id = R.id.tvWalks;
      TextView tvWalks = ViewBindings.findChildViewById(rootView, id);
      if (tvWalks == null) {
        break missingId;
      }

      // Reached only when no break fired. The cast of rootView to LinearLayout is the one type
      // check on the root itself, so a root of any other class throws ClassCastException here even
      // though all children were found.
      return new ListHeaderBaseballSeasonBattingStatsBinding((LinearLayout) rootView, btnAtBats,
          btnBattingAvg, btnCaughtStealing, btnDoubles, btnGames, btnHits, btnHomeruns, btnOnBasePct,
          btnRbi, btnRuns, btnSluggingPct, btnStolenBases, btnStrikeouts, btnTriples, btnWalks,
          scrollView, sortAtBats, sortBattingAvg, sortCaughtStealing, sortDoubles, sortGames,
          sortHits, sortHomeruns, sortOnBasePct, sortRbi, sortRuns, sortSluggingPct, sortStolenBases,
          sortStrikeouts, sortTriples, sortWalks, tvAtBats, tvBattingAvg, tvCaughtStealing,
          tvDoubles, tvGames, tvHits, tvHomeruns, tvOnBasePct, tvRbi, tvRuns, tvSluggingPct,
          tvStolenBases, tvStrikeouts, tvTriples, tvWalks);
    }
    // Turns the numeric ID into its full resource name in package:type/entry form. For example, if
    // the btnHits lookup returned null, id still equals R.id.btnHits and the message names that
    // entry rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException to match the non-null promise on the fields; callers that
    // want to survive a mismatched layout must catch it around bind or inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
