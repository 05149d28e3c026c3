/*
 * Connects the list_item_football_season_rushing_stats layout to ten typed, non-null view fields.
 * inflate builds the tree, optionally adds it to a parent, then calls bind. bind looks up each
 * required child by id in declaration order and constructs the binding only after every lookup
 * succeeds. On the first missing child it throws a NullPointerException with that id's resource
 * name. getRoot exposes the outer LinearLayout to whatever displays the item.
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
 * Built only through bind, because the constructor is private.
 */
public final class ListItemFootballSeasonRushingStatsBinding implements ViewBinding {
  /**
   * Outer LinearLayout of the item. bind fills it by casting the view passed in.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final HorizontalScrollView scrollView;

  @NonNull
  public final TextView tvAttempts;

  @NonNull
  public final TextView tvAvgYards;

  @NonNull
  public final TextView tvFumbles;

  @NonNull
  public final TextView tvJerseyNumber;

  @NonNull
  public final TextView tvLong;

  @NonNull
  public final TextView tvPlayerName;

  @NonNull
  public final TextView tvTouchdowns;

  @NonNull
  public final TextView tvYards;

  private ListItemFootballSeasonRushingStatsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull HorizontalScrollView scrollView,
      @NonNull TextView tvAttempts, @NonNull TextView tvAvgYards, @NonNull TextView tvFumbles,
      @NonNull TextView tvJerseyNumber, @NonNull TextView tvLong, @NonNull TextView tvPlayerName,
      @NonNull TextView tvTouchdowns, @NonNull TextView tvYards) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.scrollView = scrollView;
    this.tvAttempts = tvAttempts;
    this.tvAvgYards = tvAvgYards;
    this.tvFumbles = tvFumbles;
    this.tvJerseyNumber = tvJerseyNumber;
    this.tvLong = tvLong;
    this.tvPlayerName = tvPlayerName;
    this.tvTouchdowns = tvTouchdowns;
    this.tvYards = tvYards;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemFootballSeasonRushingStatsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so nothing is attached and no parent LayoutParams are
    // resolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemFootballSeasonRushingStatsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's LayoutParams. Since attachToRoot is false, the returned
    // view is this item's root, which bind expects.
    View root = inflater.inflate(R.layout.list_item_football_season_rushing_stats, parent, false);
    if (attachToParent) {
      // Manual attachment keeps the returned root the item itself. A null parent here throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemFootballSeasonRushingStatsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    // The labeled block acts as a goto to the error path. Each check that fails breaks out with id
    // still naming the view it wanted.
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

      // Reached only if all ten views were found. Casting rootView throws ClassCastException if
      // the layout's top element is not a LinearLayout.
      return new ListItemFootballSeasonRushingStatsBinding((LinearLayout) rootView, contentLayout,
          scrollView, tvAttempts, tvAvgYards, tvFumbles, tvJerseyNumber, tvLong, tvPlayerName,
          tvTouchdowns, tvYards);
    }
    // If tvFumbles is missing, contentLayout, scrollView, tvAttempts and tvAvgYards are found
    // first, so the message names tvFumbles by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
