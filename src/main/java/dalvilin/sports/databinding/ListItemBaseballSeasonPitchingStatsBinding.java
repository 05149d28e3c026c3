/*
 * Binds one row of the list_item_baseball_season_pitching_stats layout, which has the same shape
 * as the batting row: a LinearLayout root with a HorizontalScrollView, a LinearLayout and fifteen
 * TextViews, here with ids such as tvInningPitched and tvWhip. inflate creates the row and calls
 * bind. bind looks up all seventeen children in turn and throws on the first that is missing.
 * Otherwise it hands the views to the private constructor in the same order.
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

@SuppressWarnings("ClassNameDiffersFromFileName") public final class ListItemBaseballSeasonPitchingStatsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final HorizontalScrollView scrollView;

  /**
   * Each TextView field is final and assigned only in the constructor, so a binding keeps pointing
   * at the same views for its whole lifetime.
   */
  @NonNull
  public final TextView tvCompletedGames;

  @NonNull
  public final TextView tvEarnedRunAvg;

  @NonNull
  public final TextView tvGames;

  @NonNull
  public final TextView tvGamesStarted;

  @NonNull
  public final TextView tvHomeruns;

  @NonNull
  public final TextView tvInningPitched;

  @NonNull
  public final TextView tvJerseyNumber;

  @NonNull
  public final TextView tvLosses;

  @NonNull
  public final TextView tvPlayerName;

  @NonNull
  public final TextView tvSaves;

  @NonNull
  public final TextView tvShutouts;

  @NonNull
  public final TextView tvStrikeouts;

  @NonNull
  public final TextView tvWalks;

  @NonNull
  public final TextView tvWhip;

  @NonNull
  public final TextView tvWins;

  /**
   * Only bind calls this constructor, passing the views positionally. Because fifteen parameters
   * are TextViews, swapping two arguments would compile, so any reordering here must be mirrored
   * in bind's call.
   */
  private ListItemBaseballSeasonPitchingStatsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull HorizontalScrollView scrollView,
      @NonNull TextView tvCompletedGames, @NonNull TextView tvEarnedRunAvg,
      @NonNull TextView tvGames, @NonNull TextView tvGamesStarted, @NonNull TextView tvHomeruns,
      @NonNull TextView tvInningPitched, @NonNull TextView tvJerseyNumber,
      @NonNull TextView tvLosses, @NonNull TextView tvPlayerName, @NonNull TextView tvSaves,
      @NonNull TextView tvShutouts, @NonNull TextView tvStrikeouts, @NonNull TextView tvWalks,
      @NonNull TextView tvWhip, @NonNull TextView tvWins) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.scrollView = scrollView;
    this.tvCompletedGames = tvCompletedGames;
    this.tvEarnedRunAvg = tvEarnedRunAvg;
    this.tvGames = tvGames;
    this.tvGamesStarted = tvGamesStarted;
    this.tvHomeruns = tvHomeruns;
    this.tvInningPitched = tvInningPitched;
    this.tvJerseyNumber = tvJerseyNumber;
    this.tvLosses = tvLosses;
    this.tvPlayerName = tvPlayerName;
    this.tvSaves = tvSaves;
    this.tvShutouts = tvShutouts;
    this.tvStrikeouts = tvStrikeouts;
    this.tvWalks = tvWalks;
    this.tvWhip = tvWhip;
    this.tvWins = tvWins;
  }

  /**
   * getRoot returns the same object bind received, cast to LinearLayout, so getRoot() and the view
   * passed to bind are identical.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemBaseballSeasonPitchingStatsBinding inflate(@NonNull LayoutInflater inflater) {
    // This inflates without a parent, so no parent layout params are applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemBaseballSeasonPitchingStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent serves only for layout params, with attaching disabled. attachToParent then decides
    // whether addView runs, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.list_item_baseball_season_pitching_stats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemBaseballSeasonPitchingStatsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message names the missing view.
    int id;
    missingId: {
      // The order is alphabetical by id name, from contentLayout to tvWins. With tvLosses and
      // tvSaves both absent, only tvLosses is named, because the block exits at the first null.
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

      id = R.id.tvCompletedGames;
      TextView tvCompletedGames = ViewBindings.findChildViewById(rootView, id);
      if (tvCompletedGames == null) {
        break missingId;
      }

      // If this id belongs to a view of another class, the typed result fails the assignment with
      // a ClassCastException before the null check runs.
      id = R.id.tvEarnedRunAvg;
      TextView tvEarnedRunAvg = ViewBindings.findChildViewById(rootView, id);
      if (tvEarnedRunAvg == null) {
        break missingId;
      }

      id = R.id.tvGames;
      TextView tvGames = ViewBindings.findChildViewById(rootView, id);
      if (tvGames == null) {
        break missingId;
      }

      id = R.id.tvGamesStarted;
      TextView tvGamesStarted = ViewBindings.findChildViewById(rootView, id);
      if (tvGamesStarted == null) {
        break missingId;
      }

      id = R.id.tvHomeruns;
      TextView tvHomeruns = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeruns == null) {
        break missingId;
      }

      id = R.id.tvInningPitched;
      TextView tvInningPitched = ViewBindings.findChildViewById(rootView, id);
      if (tvInningPitched == null) {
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

      id = R.id.tvPlayerName;
      TextView tvPlayerName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerName == null) {
        break missingId;
      }

      id = R.id.tvSaves;
      TextView tvSaves = ViewBindings.findChildViewById(rootView, id);
      if (tvSaves == null) {
        break missingId;
      }

      id = R.id.tvShutouts;
      TextView tvShutouts = ViewBindings.findChildViewById(rootView, id);
      if (tvShutouts == null) {
        break missingId;
      }

      id = R.id.tvStrikeouts;
      TextView tvStrikeouts = ViewBindings.findChildViewById(rootView, id);
      if (tvStrikeouts == null) {
        break missingId;
      }

      id = R.id.tvWalks;
      TextView tvWalks = ViewBindings.findChildViewById(rootView, id);
      if (tvWalks == null) {
        break missingId;
      }

      id = R.id.tvWhip;
      TextView tvWhip = ViewBindings.findChildViewById(rootView, id);
      if (tvWhip == null) {
        break missingId;
      }

      id = R.id.tvWins;
      TextView tvWins = ViewBindings.findChildViewById(rootView, id);
      if (tvWins == null) {
        break missingId;
      }

      // This is reached only after all seventeen lookups returned a view. The root must be a
      // LinearLayout, or the cast throws.
      return new ListItemBaseballSeasonPitchingStatsBinding((LinearLayout) rootView, contentLayout,
          scrollView, tvCompletedGames, tvEarnedRunAvg, tvGames, tvGamesStarted, tvHomeruns,
          tvInningPitched, tvJerseyNumber, tvLosses, tvPlayerName, tvSaves, tvShutouts, tvStrikeouts,
          tvWalks, tvWhip, tvWins);
    }
    // id holds the one lookup that came back null, since it is reassigned before every search.
    // getResourceName gives its package:type/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means no binding ever exists with an unset view field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
