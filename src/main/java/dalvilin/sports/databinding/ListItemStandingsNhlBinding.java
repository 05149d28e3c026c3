/*
 * Binds the list_item_standings_nhl row, whose LinearLayout root holds eight text views including
 * tvGames, tvPoints, tvROW and tvTies. Row creation goes through inflate, which loads the layout
 * and calls bind; bind may also be given a view that was inflated elsewhere. Each child is looked
 * up once, in field order, and stored in a final public field. The holder is only built when all
 * eight are found, so callers can use every field without null checks.
 */
package dalvilin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dalvilin.sports.R;

@SuppressWarnings("NullableProblems")
public final class ListItemStandingsNhlBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView tvGames;

  public final TextView tvLosses;

  public final TextView tvPlace;

  public final TextView tvPoints;

  public final TextView tvROW;

  public final TextView tvTeamName;

  public final TextView tvTies;

  public final TextView tvWins;

  private ListItemStandingsNhlBinding(LinearLayout rootView, TextView tvGames, TextView tvLosses,
      TextView tvPlace, TextView tvPoints, TextView tvROW, TextView tvTeamName, TextView tvTies,
      TextView tvWins) {
    this.rootView = rootView;
    this.tvGames = tvGames;
    this.tvLosses = tvLosses;
    this.tvPlace = tvPlace;
    this.tvPoints = tvPoints;
    this.tvROW = tvROW;
    this.tvTeamName = tvTeamName;
    this.tvTies = tvTies;
    this.tvWins = tvWins;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ListItemStandingsNhlBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ListItemStandingsNhlBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater gets the parent and false; the view is added by hand only when attachToParent
    // is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_standings_nhl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The view passed in must hold all eight ids beneath it and be a LinearLayout itself, or binding
   * fails with an exception.
   */
  public static ListItemStandingsNhlBinding bind(View rootView) {
    // On the first missing child view, break out with its id to report it below.
    int id;
    missingId: {
      id = R.id.tvGames;
      TextView tvGames = ViewBindings.findChildViewById(rootView, id);
      if (tvGames == null) {
        break missingId;
      }

      id = R.id.tvLosses;
      TextView tvLosses = ViewBindings.findChildViewById(rootView, id);
      if (tvLosses == null) {
        break missingId;
      }

      id = R.id.tvPlace;
      TextView tvPlace = ViewBindings.findChildViewById(rootView, id);
      if (tvPlace == null) {
        break missingId;
      }

      id = R.id.tvPoints;
      TextView tvPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvPoints == null) {
        break missingId;
      }

      id = R.id.tvROW;
      TextView tvROW = ViewBindings.findChildViewById(rootView, id);
      if (tvROW == null) {
        break missingId;
      }

      id = R.id.tvTeamName;
      TextView tvTeamName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamName == null) {
        break missingId;
      }

      id = R.id.tvTies;
      TextView tvTies = ViewBindings.findChildViewById(rootView, id);
      if (tvTies == null) {
        break missingId;
      }

      id = R.id.tvWins;
      TextView tvWins = ViewBindings.findChildViewById(rootView, id);
      if (tvWins == null) {
        break missingId;
      }

      return new ListItemStandingsNhlBinding((LinearLayout) rootView, tvGames, tvLosses, tvPlace,
          tvPoints, tvROW, tvTeamName, tvTies, tvWins);
    }
    // Example: if tvGames, tvLosses and tvPlace resolve but tvPoints does not, id is R.id.tvPoints
    // and the thrown message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
