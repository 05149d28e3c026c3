/*
 * Binds the football passing season stats row layout to typed view references. inflate creates the
 * tree from R.layout.list_item_football_season_passing_stats and sends it through bind, which
 * finds eleven required views by id and builds the binding with the private constructor. bind can
 * also be used alone on a view already inflated from this layout. References never change after
 * construction, getRoot gives the outer LinearLayout, and bind throws if any view is missing
 * instead of returning an incomplete binding.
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

public final class ListItemFootballSeasonPassingStatsBinding implements ViewBinding {
  /**
   * The view bind was given, cast to LinearLayout and reachable only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final HorizontalScrollView scrollView;

  /**
   * These TextView fields come from ids with matching names, so renaming an id in the layout means
   * updating the field and its lookup in bind too.
   */
  @NonNull
  public final TextView tvAttempts;

  @NonNull
  public final TextView tvCompletions;

  @NonNull
  public final TextView tvInterceptions;

  @NonNull
  public final TextView tvJerseyNumber;

  @NonNull
  public final TextView tvLong;

  @NonNull
  public final TextView tvPlayerName;

  @NonNull
  public final TextView tvRating;

  @NonNull
  public final TextView tvTouchdowns;

  @NonNull
  public final TextView tvYards;

  /**
   * bind is the only caller and invokes it only once all eleven views were found, so none of the
   * fields is null.
   */
  private ListItemFootballSeasonPassingStatsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull HorizontalScrollView scrollView,
      @NonNull TextView tvAttempts, @NonNull TextView tvCompletions,
      @NonNull TextView tvInterceptions, @NonNull TextView tvJerseyNumber, @NonNull TextView tvLong,
      @NonNull TextView tvPlayerName, @NonNull TextView tvRating, @NonNull TextView tvTouchdowns,
      @NonNull TextView tvYards) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.scrollView = scrollView;
    this.tvAttempts = tvAttempts;
    this.tvCompletions = tvCompletions;
    this.tvInterceptions = tvInterceptions;
    this.tvJerseyNumber = tvJerseyNumber;
    this.tvLong = tvLong;
    this.tvPlayerName = tvPlayerName;
    this.tvRating = tvRating;
    this.tvTouchdowns = tvTouchdowns;
    this.tvYards = tvYards;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent: the root is left detached and without layout params from a container.
   */
  @NonNull
  public static ListItemFootballSeasonPassingStatsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemFootballSeasonPassingStatsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is supplied only so the inflater can set the root's layout params; the attach
    // flag is applied afterwards through addView.
    View root = inflater.inflate(R.layout.list_item_football_season_passing_stats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Chaining bind onto inflate makes a layout missing a required id fail immediately.
    return bind(root);
  }

  /**
   * Goes through the ids in a fixed order and stops at the first view it cannot find.
   */
  @NonNull
  public static ListItemFootballSeasonPassingStatsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.contentLayout;
      // Searches beneath rootView; a null result jumps past the return to the code that builds the
      // error.
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.scrollView;
      HorizontalScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvAttempts;
      TextView tvAttempts = ViewBindings.findChildViewById(rootView, id);
      if (tvAttempts == null) {
        break missingId;
      }

      id = R.id.tvCompletions;
      TextView tvCompletions = ViewBindings.findChildViewById(rootView, id);
      if (tvCompletions == null) {
        break missingId;
      }

      id = R.id.tvInterceptions;
      TextView tvInterceptions = ViewBindings.findChildViewById(rootView, id);
      if (tvInterceptions == null) {
        break missingId;
      }

      id = R.id.tvJerseyNumber;
      TextView tvJerseyNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvJerseyNumber == null) {
        break missingId;
      }

      id = R.id.tvLong;
      TextView tvLong = ViewBindings.findChildViewById(rootView, id);
      if (tvLong == null) {
        break missingId;
      }

      id = R.id.tvPlayerName;
      TextView tvPlayerName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerName == null) {
        break missingId;
      }

      id = R.id.tvRating;
      TextView tvRating = ViewBindings.findChildViewById(rootView, id);
      if (tvRating == null) {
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

      // If the view handed to bind is not a LinearLayout this cast throws ClassCastException, even
      // with every child present.
      return new ListItemFootballSeasonPassingStatsBinding((LinearLayout) rootView, contentLayout,
          scrollView, tvAttempts, tvCompletions, tvInterceptions, tvJerseyNumber, tvLong,
          tvPlayerName, tvRating, tvTouchdowns, tvYards);
    }
    // The message holds the package:type/entry name of the first missing id; with tvInterceptions
    // and tvYards both absent, only tvInterceptions appears, since it is checked before tvYards.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
