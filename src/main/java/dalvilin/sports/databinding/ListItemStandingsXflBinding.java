/*
 * Holds typed references to the four text views of one standings row so the row can be filled
 * without repeated id lookups. A caller either inflates the layout through inflate, which always
 * ends in bind, or passes an already inflated view straight to bind. bind resolves every child
 * before constructing anything, so a finished binding never holds a null view.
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

public final class ListItemStandingsXflBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvLosses;

  @NonNull
  public final TextView tvPlace;

  @NonNull
  public final TextView tvTeamName;

  @NonNull
  public final TextView tvWins;

  private ListItemStandingsXflBinding(@NonNull LinearLayout rootView, @NonNull TextView tvLosses,
      @NonNull TextView tvPlace, @NonNull TextView tvTeamName, @NonNull TextView tvWins) {
    this.rootView = rootView;
    this.tvLosses = tvLosses;
    this.tvPlace = tvPlace;
    this.tvTeamName = tvTeamName;
    this.tvWins = tvWins;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemStandingsXflBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemStandingsXflBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the inflater build layout params for the row from
    // the parent's type, and the row is added only when attachToParent asks; attaching then needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.list_item_standings_xfl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemStandingsXflBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still naming the view just sought, which
    // skips the return and reaches the throw below.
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

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ListItemStandingsXflBinding((LinearLayout) rootView, tvLosses, tvPlace, tvTeamName,
          tvWins);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
