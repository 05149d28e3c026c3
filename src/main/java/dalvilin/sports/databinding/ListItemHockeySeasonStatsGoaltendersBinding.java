/*
 * Maps the list_item_hockey_season_stats_goaltenders layout onto fourteen typed view fields: an
 * outer LinearLayout, a content LinearLayout, a HorizontalScrollView and eleven TextViews. Each
 * inflate path builds the tree and ends in bind. bind checks each required child by id in a fixed
 * order and constructs the binding only when all are present, so no field is ever null. A missing
 * child stops bind with a NullPointerException naming the first absent id, and a root of the wrong
 * type fails the cast to LinearLayout. getRoot returns the outer view to be shown.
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

/**
 * Cannot be built directly, because the private constructor is reached only from bind after all
 * lookups succeed.
 */
public final class ListItemHockeySeasonStatsGoaltendersBinding implements ViewBinding {
  /**
   * Outer LinearLayout of the item, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final HorizontalScrollView scrollView;

  @NonNull
  public final TextView tvGames;

  @NonNull
  public final TextView tvGoalsAgainst;

  @NonNull
  public final TextView tvGoalsAgainstAverage;

  @NonNull
  public final TextView tvJerseyNumber;

  @NonNull
  public final TextView tvLosses;

  @NonNull
  public final TextView tvOvertimeLosses;

  @NonNull
  public final TextView tvPlayerName;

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
   * Takes already-checked views in the same order that bind passes them. Since most arguments are
   * TextViews, reordering the parameters would still compile but wire the wrong views to the
   * fields.
   */
  private ListItemHockeySeasonStatsGoaltendersBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull HorizontalScrollView scrollView,
      @NonNull TextView tvGames, @NonNull TextView tvGoalsAgainst,
      @NonNull TextView tvGoalsAgainstAverage, @NonNull TextView tvJerseyNumber,
      @NonNull TextView tvLosses, @NonNull TextView tvOvertimeLosses,
      @NonNull TextView tvPlayerName, @NonNull TextView tvSavePct, @NonNull TextView tvSaves,
      @NonNull TextView tvShotsAgainst, @NonNull TextView tvShutouts, @NonNull TextView tvWins) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.scrollView = scrollView;
    this.tvGames = tvGames;
    this.tvGoalsAgainst = tvGoalsAgainst;
    this.tvGoalsAgainstAverage = tvGoalsAgainstAverage;
    this.tvJerseyNumber = tvJerseyNumber;
    this.tvLosses = tvLosses;
    this.tvOvertimeLosses = tvOvertimeLosses;
    this.tvPlayerName = tvPlayerName;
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
  public static ListItemHockeySeasonStatsGoaltendersBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent, so layout_ attributes on the root are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemHockeySeasonStatsGoaltendersBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false yields LayoutParams suited to that parent, while
    // still returning the item's own root for bind.
    View root = inflater.inflate(R.layout.list_item_hockey_season_stats_goaltenders, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true. A null parent then throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemHockeySeasonStatsGoaltendersBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    // Every failed check breaks to the code after this block. id then holds the one view that was
    // missing, because each lookup assigns id before searching.
    missingId: {
      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.scrollView;
      HorizontalScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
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

      id = R.id.tvJerseyNumber;
      TextView tvJerseyNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvJerseyNumber == null) {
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

      id = R.id.tvPlayerName;
      TextView tvPlayerName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerName == null) {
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

      // Reached only when all fourteen lookups succeeded. The cast of rootView runs last, so
      // missing children are reported before a wrong root type is.
      return new ListItemHockeySeasonStatsGoaltendersBinding((LinearLayout) rootView, contentLayout,
          scrollView, tvGames, tvGoalsAgainst, tvGoalsAgainstAverage, tvJerseyNumber, tvLosses,
          tvOvertimeLosses, tvPlayerName, tvSavePct, tvSaves, tvShotsAgainst, tvShutouts, tvWins);
    }
    // If tvSavePct is absent, the nine lookups before it succeed and id is R.id.tvSavePct.
    // getResourceName turns it into a package:id/entry string, and concat appends that to the
    // fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
