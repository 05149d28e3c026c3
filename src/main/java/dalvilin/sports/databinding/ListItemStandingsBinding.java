/*
 * Binds the list_item_standings row, a LinearLayout holding eight text views, so a list can fill
 * each row without searching its tree. Both inflate overloads end in bind, which can also be
 * called directly on a row that already exists. bind resolves every child once and stores it in a
 * final public field. Apart from those references the holder keeps no state, and a row missing any
 * of the eight ids cannot be bound at all.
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
public final class ListItemStandingsBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView tvGamesBack;

  public final TextView tvLast10;

  public final TextView tvLosses;

  public final TextView tvPct;

  public final TextView tvPlace;

  public final TextView tvStreak;

  public final TextView tvTeamName;

  public final TextView tvWins;

  private ListItemStandingsBinding(LinearLayout rootView, TextView tvGamesBack, TextView tvLast10,
      TextView tvLosses, TextView tvPct, TextView tvPlace, TextView tvStreak, TextView tvTeamName,
      TextView tvWins) {
    this.rootView = rootView;
    this.tvGamesBack = tvGamesBack;
    this.tvLast10 = tvLast10;
    this.tvLosses = tvLosses;
    this.tvPct = tvPct;
    this.tvPlace = tvPlace;
    this.tvStreak = tvStreak;
    this.tvTeamName = tvTeamName;
    this.tvWins = tvWins;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ListItemStandingsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false and then adds the view itself when asked, so the same
   * bind call runs in both cases. A null parent works only when attachToParent is false.
   */
  public static ListItemStandingsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_standings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ListItemStandingsBinding bind(View rootView) {
    // On the first missing child view, break out with its id to report it below.
    int id;
    // Lookups run in the order of the field list, and the first failure wins: views after it are
    // never searched.
    missingId: {
      id = R.id.tvGamesBack;
      TextView tvGamesBack = ViewBindings.findChildViewById(rootView, id);
      if (tvGamesBack == null) {
        break missingId;
      }

      id = R.id.tvLast10;
      TextView tvLast10 = ViewBindings.findChildViewById(rootView, id);
      if (tvLast10 == null) {
        break missingId;
      }

      id = R.id.tvLosses;
      TextView tvLosses = ViewBindings.findChildViewById(rootView, id);
      if (tvLosses == null) {
        break missingId;
      }

      id = R.id.tvPct;
      TextView tvPct = ViewBindings.findChildViewById(rootView, id);
      if (tvPct == null) {
        break missingId;
      }

      id = R.id.tvPlace;
      TextView tvPlace = ViewBindings.findChildViewById(rootView, id);
      if (tvPlace == null) {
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

      id = R.id.tvWins;
      TextView tvWins = ViewBindings.findChildViewById(rootView, id);
      if (tvWins == null) {
        break missingId;
      }

      // Each local here is non-null, since every check above passed; the root must be a
      // LinearLayout for the cast to hold.
      return new ListItemStandingsBinding((LinearLayout) rootView, tvGamesBack, tvLast10, tvLosses,
          tvPct, tvPlace, tvStreak, tvTeamName, tvWins);
    }
    // For example, with tvGamesBack through tvPlace found and tvStreak absent, id was last set to
    // R.id.tvStreak, so the message reports that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
