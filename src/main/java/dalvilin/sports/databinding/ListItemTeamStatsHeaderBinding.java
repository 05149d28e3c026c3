/*
 * Holds direct references to the two text views of an inflated header row, so callers can set them
 * without searching the view tree again. Both inflate overloads build the layout and pass its root
 * to bind. bind looks up each required child and builds the instance only when every one is found;
 * otherwise it throws.
 */
package dalvilin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dalvilin.sports.R;

public final class ListItemTeamStatsHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAwayTeam;

  @NonNull
  public final TextView tvHomeTeam;

  private ListItemTeamStatsHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAwayTeam, @NonNull TextView tvHomeTeam) {
    this.rootView = rootView;
    this.tvAwayTeam = tvAwayTeam;
    this.tvHomeTeam = tvHomeTeam;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemTeamStatsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated with attachToRoot false even when attaching, so the parent only
   * supplies layout parameters and the root is added afterwards by addView. A true attachToParent
   * therefore needs a non-null parent.
   */
  @NonNull
  public static ListItemTeamStatsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_team_stats_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemTeamStatsHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view and reports its id.
    int id;
    // The lookups run in field order, so if both text views are absent only tvAwayTeam is
    // reported.
    missingId: {
      id = R.id.tvAwayTeam;
      TextView tvAwayTeam = ViewBindings.findChildViewById(rootView, id);
      if (tvAwayTeam == null) {
        break missingId;
      }

      id = R.id.tvHomeTeam;
      TextView tvHomeTeam = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeTeam == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; any other root type
      // throws ClassCastException even after both children were found.
      return new ListItemTeamStatsHeaderBinding((LinearLayout) rootView, tvAwayTeam, tvHomeTeam);
    }
    // getResourceName returns the package-qualified form, so a missing home view yields a message
    // ending in "dalvilin.sports:id/tvHomeTeam".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
