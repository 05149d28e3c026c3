/*
 * Binds the list_item_playoff_serie_game layout, a RelativeLayout row with a status text and a
 * teams/result text, to typed fields. inflate creates the tree detached, attaches it to the parent
 * on request and calls bind. bind resolves both texts by id and throws naming the first id it
 * cannot find.
 */
package dalvilin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dalvilin.sports.R;

public final class ListItemPlayoffSerieGameBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTeamsResult;

  private ListItemPlayoffSerieGameBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvStatus, @NonNull TextView tvTeamsResult) {
    this.rootView = rootView;
    this.tvStatus = tvStatus;
    this.tvTeamsResult = tvTeamsResult;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemPlayoffSerieGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemPlayoffSerieGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached; it is added below only when attachToParent is true, which
    // then requires a non-null parent.
    View root = inflater.inflate(R.layout.list_item_playoff_serie_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPlayoffSerieGameBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // The ids here are snake_case (tv_status, tv_teams_result) while the fields are camelCase.
      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_teams_result;
      TextView tvTeamsResult = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamsResult == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other root type throws ClassCastException here.
      return new ListItemPlayoffSerieGameBinding((RelativeLayout) rootView, tvStatus, tvTeamsResult);
    }
    // Reached only after a break. id then holds R.id.tv_status if the status text is absent,
    // otherwise R.id.tv_teams_result.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
