/*
 * Binds the list_item_standings_ncaa row, a LinearLayout with six text views: tvConfWins and
 * tvConfLosses beside the place, team name, wins and losses fields. Either inflate overload builds
 * the view and passes it to bind. bind finds each child once and returns a holder with final
 * public references, or throws if any child id is absent.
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
 * Instances come only from bind, so a holder never exists with a null field.
 */
@SuppressWarnings("NullableProblems")
public final class ListItemStandingsNcaaBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView tvConfLosses;

  public final TextView tvConfWins;

  public final TextView tvLosses;

  public final TextView tvPlace;

  public final TextView tvTeamName;

  public final TextView tvWins;

  private ListItemStandingsNcaaBinding(LinearLayout rootView, TextView tvConfLosses,
      TextView tvConfWins, TextView tvLosses, TextView tvPlace, TextView tvTeamName,
      TextView tvWins) {
    this.rootView = rootView;
    this.tvConfLosses = tvConfLosses;
    this.tvConfWins = tvConfWins;
    this.tvLosses = tvLosses;
    this.tvPlace = tvPlace;
    this.tvTeamName = tvTeamName;
    this.tvWins = tvWins;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ListItemStandingsNcaaBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ListItemStandingsNcaaBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent argument, which may be null here, only guides layout parameters. The view is
    // added to it below, and only when attachToParent is true; in that case a null parent would
    // fail at addView.
    View root = inflater.inflate(R.layout.list_item_standings_ncaa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ListItemStandingsNcaaBinding bind(View rootView) {
    // On the first missing child view, break out with its id to report it below.
    int id;
    missingId: {
      id = R.id.tvConfLosses;
      TextView tvConfLosses = ViewBindings.findChildViewById(rootView, id);
      if (tvConfLosses == null) {
        break missingId;
      }

      id = R.id.tvConfWins;
      TextView tvConfWins = ViewBindings.findChildViewById(rootView, id);
      if (tvConfWins == null) {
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

      // Six successful lookups lead here; a root that is not a LinearLayout fails on the cast
      // instead.
      return new ListItemStandingsNcaaBinding((LinearLayout) rootView, tvConfLosses, tvConfWins,
          tvLosses, tvPlace, tvTeamName, tvWins);
    }
    // With tvConfLosses present and tvConfWins missing, the second check breaks out and id still
    // equals R.id.tvConfWins when the name is read.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
