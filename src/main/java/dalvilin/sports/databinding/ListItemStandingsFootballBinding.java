/*
 * Binds the list_item_standings_football row: a LinearLayout with eight text views, including
 * tvTies, tvPointsFor and tvPointsAgainst alongside tvWins, tvLosses, tvPlace, tvTeamName and
 * tvStreak. inflate creates the layout and delegates to bind, and bind can also wrap a row
 * inflated elsewhere. bind fetches each child exactly once and builds a holder only if all eight
 * exist; otherwise it reports the first missing one by resource name. After binding, callers read
 * the public final fields instead of calling findViewById.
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

/**
 * All nine references are set once in the private constructor and never change, so a holder always
 * matches the single row it was bound to.
 */
@SuppressWarnings("NullableProblems")
public final class ListItemStandingsFootballBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView tvLosses;

  public final TextView tvPlace;

  public final TextView tvPointsAgainst;

  public final TextView tvPointsFor;

  public final TextView tvStreak;

  public final TextView tvTeamName;

  public final TextView tvTies;

  public final TextView tvWins;

  private ListItemStandingsFootballBinding(LinearLayout rootView, TextView tvLosses, TextView tvPlace,
      TextView tvPointsAgainst, TextView tvPointsFor, TextView tvStreak, TextView tvTeamName,
      TextView tvTies, TextView tvWins) {
    this.rootView = rootView;
    this.tvLosses = tvLosses;
    this.tvPlace = tvPlace;
    this.tvPointsAgainst = tvPointsAgainst;
    this.tvPointsFor = tvPointsFor;
    this.tvStreak = tvStreak;
    this.tvTeamName = tvTeamName;
    this.tvTies = tvTies;
    this.tvWins = tvWins;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ListItemStandingsFootballBinding inflate(LayoutInflater inflater) {
    // Shortcut with no parent and no attaching; the row comes back detached, and the inflater has
    // no container to size its root against.
    return inflate(inflater, null, false);
  }

  public static ListItemStandingsFootballBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_standings_football, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ListItemStandingsFootballBinding bind(View rootView) {
    // On the first missing child view, break out with its id to report it below.
    int id;
    missingId: {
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

      id = R.id.tvPointsAgainst;
      TextView tvPointsAgainst = ViewBindings.findChildViewById(rootView, id);
      if (tvPointsAgainst == null) {
        break missingId;
      }

      id = R.id.tvPointsFor;
      TextView tvPointsFor = ViewBindings.findChildViewById(rootView, id);
      if (tvPointsFor == null) {
        break missingId;
      }

      id = R.id.tvStreak;
      TextView tvStreak = ViewBindings.findChildViewById(rootView, id);
      if (tvStreak == null) {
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

      // Only reached when none of the eight lookups broke out. A root of any class other than
      // LinearLayout throws ClassCastException at this cast.
      return new ListItemStandingsFootballBinding((LinearLayout) rootView, tvLosses, tvPlace,
          tvPointsAgainst, tvPointsFor, tvStreak, tvTeamName, tvTies, tvWins);
    }
    // Example: if tvLosses, tvPlace and tvPointsAgainst exist but tvPointsFor does not, the fourth
    // check breaks out and this line resolves R.id.tvPointsFor to its name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
