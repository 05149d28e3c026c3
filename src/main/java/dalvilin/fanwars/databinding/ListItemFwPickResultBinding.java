/*
 * Inflates or wraps the list_item_fw_pick_result layout, a LinearLayout root with three TextViews,
 * and exposes those views as final fields. Both inflate methods pass the new root to bind. bind
 * resolves the three ids in order and throws NullPointerException on the first one missing, so no
 * instance has a null view.
 */
package dalvilin.fanwars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dalvilin.fanwars.R;

/**
 * Only bind calls the private constructor, after every lookup has succeeded.
 */
public final class ListItemFwPickResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAwayTeamName;

  @NonNull
  public final TextView tvHomeTeamName;

  @NonNull
  public final TextView tvPickResult;

  private ListItemFwPickResultBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAwayTeamName, @NonNull TextView tvHomeTeamName,
      @NonNull TextView tvPickResult) {
    this.rootView = rootView;
    this.tvAwayTeamName = tvAwayTeamName;
    this.tvHomeTeamName = tvHomeTeamName;
    this.tvPickResult = tvPickResult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemFwPickResultBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemFwPickResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The returned view is always the layout root because attachToRoot is false; attaching happens
    // below when requested and requires parent to be non-null.
    View root = inflater.inflate(R.layout.list_item_fw_pick_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemFwPickResultBinding bind(@NonNull View rootView) {
    int id;
    // A missing view ends the block through break, leaving id set to that view's id. If
    // tvAwayTeamName is found but tvHomeTeamName is not, id is R.id.tvHomeTeamName and
    // tvPickResult is never searched.
    missingId: {
      id = R.id.tvAwayTeamName;
      TextView tvAwayTeamName = ViewBindings.findChildViewById(rootView, id);
      if (tvAwayTeamName == null) {
        break missingId;
      }

      id = R.id.tvHomeTeamName;
      TextView tvHomeTeamName = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeTeamName == null) {
        break missingId;
      }

      id = R.id.tvPickResult;
      TextView tvPickResult = ViewBindings.findChildViewById(rootView, id);
      if (tvPickResult == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new ListItemFwPickResultBinding((LinearLayout) rootView, tvAwayTeamName,
          tvHomeTeamName, tvPickResult);
    }
    // Resolves id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
