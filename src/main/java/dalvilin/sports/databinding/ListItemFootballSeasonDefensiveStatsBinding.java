/*
 * Connects the football defensive season stats row layout to typed view references. inflate
 * creates the tree from R.layout.list_item_football_season_defensive_stats and always passes it to
 * bind, which finds ten required views by id and builds the binding through the private
 * constructor. A caller holding an already inflated view can call bind on its own. getRoot returns
 * the outer LinearLayout, and any absent view makes bind throw rather than return.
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

public final class ListItemFootballSeasonDefensiveStatsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the exact view bind received, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final HorizontalScrollView scrollView;

  /**
   * The TextView fields are found by ids named like the fields, so an id change in the layout must
   * be matched here and in bind.
   */
  @NonNull
  public final TextView tvAssists;

  @NonNull
  public final TextView tvInterceptionTouchdowns;

  @NonNull
  public final TextView tvInterceptionYards;

  @NonNull
  public final TextView tvInterceptions;

  @NonNull
  public final TextView tvJerseyNumber;

  @NonNull
  public final TextView tvPlayerName;

  @NonNull
  public final TextView tvSacks;

  @NonNull
  public final TextView tvTackles;

  /**
   * Reached only from bind, which has already confirmed every view exists, so no field can be
   * null.
   */
  private ListItemFootballSeasonDefensiveStatsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull HorizontalScrollView scrollView,
      @NonNull TextView tvAssists, @NonNull TextView tvInterceptionTouchdowns,
      @NonNull TextView tvInterceptionYards, @NonNull TextView tvInterceptions,
      @NonNull TextView tvJerseyNumber, @NonNull TextView tvPlayerName, @NonNull TextView tvSacks,
      @NonNull TextView tvTackles) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.scrollView = scrollView;
    this.tvAssists = tvAssists;
    this.tvInterceptionTouchdowns = tvInterceptionTouchdowns;
    this.tvInterceptionYards = tvInterceptionYards;
    this.tvInterceptions = tvInterceptions;
    this.tvJerseyNumber = tvJerseyNumber;
    this.tvPlayerName = tvPlayerName;
    this.tvSacks = tvSacks;
    this.tvTackles = tvTackles;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut that inflates detached and without a parent, leaving the root without container
   * layout params.
   */
  @NonNull
  public static ListItemFootballSeasonDefensiveStatsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemFootballSeasonDefensiveStatsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater produce fitting layout params while attach stays false;
    // attaching is a separate addView step below.
    View root = inflater.inflate(R.layout.list_item_football_season_defensive_stats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflating and binding are chained, so a layout missing a required id fails here rather than
    // later.
    return bind(root);
  }

  /**
   * Walks the ids in a fixed order, stopping at the first absent view.
   */
  @NonNull
  public static ListItemFootballSeasonDefensiveStatsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.contentLayout;
      // Returns null when no view beneath rootView has the id, which routes control past the
      // constructor to the throw.
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.scrollView;
      HorizontalScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvAssists;
      TextView tvAssists = ViewBindings.findChildViewById(rootView, id);
      if (tvAssists == null) {
        break missingId;
      }

      id = R.id.tvInterceptionTouchdowns;
      TextView tvInterceptionTouchdowns = ViewBindings.findChildViewById(rootView, id);
      if (tvInterceptionTouchdowns == null) {
        break missingId;
      }

      id = R.id.tvInterceptionYards;
      TextView tvInterceptionYards = ViewBindings.findChildViewById(rootView, id);
      if (tvInterceptionYards == null) {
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

      id = R.id.tvPlayerName;
      TextView tvPlayerName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerName == null) {
        break missingId;
      }

      id = R.id.tvSacks;
      TextView tvSacks = ViewBindings.findChildViewById(rootView, id);
      if (tvSacks == null) {
        break missingId;
      }

      id = R.id.tvTackles;
      TextView tvTackles = ViewBindings.findChildViewById(rootView, id);
      if (tvTackles == null) {
        break missingId;
      }

      // Throws ClassCastException if the given view is not a LinearLayout, regardless of the
      // children found.
      return new ListItemFootballSeasonDefensiveStatsBinding((LinearLayout) rootView, contentLayout,
          scrollView, tvAssists, tvInterceptionTouchdowns, tvInterceptionYards, tvInterceptions,
          tvJerseyNumber, tvPlayerName, tvSacks, tvTackles);
    }
    // The id is turned into its package:type/entry resource name for the message; with both
    // tvSacks and tvTackles absent, only tvSacks is reported, since its check comes first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
