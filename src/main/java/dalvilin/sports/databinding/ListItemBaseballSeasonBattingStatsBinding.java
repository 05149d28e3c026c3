/*
 * Binds one row of the list_item_baseball_season_batting_stats layout, which has a LinearLayout
 * root with a HorizontalScrollView, a LinearLayout and seventeen TextViews found by id beneath it.
 * inflate builds the row from XML and passes the root to bind, and bind may also be called on a
 * root inflated elsewhere. bind looks up all nineteen children in a fixed order and gives up at
 * the first one not found. So either every public field is set, or no binding is returned at all.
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

@SuppressWarnings("ClassNameDiffersFromFileName") public final class ListItemBaseballSeasonBattingStatsBinding implements ViewBinding {
  /**
   * The root is private and exposed only through getRoot. Its type is LinearLayout because bind
   * casts the root to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This view is looked up by its own id, separately from scrollView, and bind does not check how
   * the two are nested.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final HorizontalScrollView scrollView;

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
  public final TextView tvJerseyNumber;

  @NonNull
  public final TextView tvOnBasePct;

  @NonNull
  public final TextView tvPlayerName;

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
   * bind is the only caller, and it passes the views positionally in this parameter order. All
   * seventeen TextView parameters share one type, so the compiler would not catch two arguments
   * swapped between this signature and bind's call.
   */
  private ListItemBaseballSeasonBattingStatsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull HorizontalScrollView scrollView,
      @NonNull TextView tvAtBats, @NonNull TextView tvBattingAvg,
      @NonNull TextView tvCaughtStealing, @NonNull TextView tvDoubles, @NonNull TextView tvGames,
      @NonNull TextView tvHits, @NonNull TextView tvHomeruns, @NonNull TextView tvJerseyNumber,
      @NonNull TextView tvOnBasePct, @NonNull TextView tvPlayerName, @NonNull TextView tvRbi,
      @NonNull TextView tvRuns, @NonNull TextView tvSluggingPct, @NonNull TextView tvStolenBases,
      @NonNull TextView tvStrikeouts, @NonNull TextView tvTriples, @NonNull TextView tvWalks) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.scrollView = scrollView;
    this.tvAtBats = tvAtBats;
    this.tvBattingAvg = tvBattingAvg;
    this.tvCaughtStealing = tvCaughtStealing;
    this.tvDoubles = tvDoubles;
    this.tvGames = tvGames;
    this.tvHits = tvHits;
    this.tvHomeruns = tvHomeruns;
    this.tvJerseyNumber = tvJerseyNumber;
    this.tvOnBasePct = tvOnBasePct;
    this.tvPlayerName = tvPlayerName;
    this.tvRbi = tvRbi;
    this.tvRuns = tvRuns;
    this.tvSluggingPct = tvSluggingPct;
    this.tvStolenBases = tvStolenBases;
    this.tvStrikeouts = tvStrikeouts;
    this.tvTriples = tvTriples;
    this.tvWalks = tvWalks;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemBaseballSeasonBattingStatsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row is inflated without parent layout params and is left unattached for
    // the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemBaseballSeasonBattingStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params, but attaching is left to
    // addView below. That step needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_baseball_season_batting_stats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemBaseballSeasonBattingStatsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message names the missing view.
    int id;
    missingId: {
      // Checks run alphabetically by id name, contentLayout first and tvWalks last. With tvHits
      // and tvRbi both absent, the exception names only tvHits, since the block is left at the
      // first null and later ids are never tried.
      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // findChildViewById returns its result already typed to the declared variable. A view of
      // another class under this id therefore fails at this assignment with a ClassCastException
      // rather than yielding null.
      id = R.id.scrollView;
      HorizontalScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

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

      id = R.id.tvJerseyNumber;
      TextView tvJerseyNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvJerseyNumber == null) {
        break missingId;
      }

      id = R.id.tvOnBasePct;
      TextView tvOnBasePct = ViewBindings.findChildViewById(rootView, id);
      if (tvOnBasePct == null) {
        break missingId;
      }

      id = R.id.tvPlayerName;
      TextView tvPlayerName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerName == null) {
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

      // This is reached only after all nineteen lookups succeed. The cast requires the root to be
      // a LinearLayout.
      return new ListItemBaseballSeasonBattingStatsBinding((LinearLayout) rootView, contentLayout,
          scrollView, tvAtBats, tvBattingAvg, tvCaughtStealing, tvDoubles, tvGames, tvHits,
          tvHomeruns, tvJerseyNumber, tvOnBasePct, tvPlayerName, tvRbi, tvRuns, tvSluggingPct,
          tvStolenBases, tvStrikeouts, tvTriples, tvWalks);
    }
    // id was reassigned before each lookup, so here it identifies the view that came back null.
    // getResourceName renders it as package:type/name.
    String missingId = rootView.getResources().getResourceName(id);
    // An exception is thrown instead of returning null, so callers never receive a binding with a
    // missing field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
