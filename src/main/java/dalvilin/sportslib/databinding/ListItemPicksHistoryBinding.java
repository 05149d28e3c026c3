/*
 * Gives typed access to a picks history row: a LinearLayout root with an info ImageView and two
 * TextViews for the pick type and the teams. The inflate overloads inflate the row detached,
 * attach it only when asked, and pass it to bind. bind looks the three views up by ID in a fixed
 * order and either returns a binding with every field set or throws naming the first missing ID.
 */
package dalvilin.sportslib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dalvilin.sportslib.R;

public final class ListItemPicksHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * An ImageView used as a button; bind attaches no listener, so click handling is left to whoever
   * holds the binding.
   */
  @NonNull
  public final ImageView btnShowPickInfo;

  @NonNull
  public final TextView tvPickType;

  @NonNull
  public final TextView tvTeams;

  private ListItemPicksHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnShowPickInfo, @NonNull TextView tvPickType,
      @NonNull TextView tvTeams) {
    this.rootView = rootView;
    this.btnShowPickInfo = btnShowPickInfo;
    this.tvPickType = tvPickType;
    this.tvTeams = tvTeams;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemPicksHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params come from a container, and the row is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemPicksHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_picks_history, parent, false);
    // A null parent with attachToParent true fails at addView, so callers that attach must supply
    // a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPicksHistoryBinding bind(@NonNull View rootView) {
    // Searched in the order btnShowPickInfo, tvPickType, tvTeams; if tvPickType and tvTeams are
    // both missing, the error names tvPickType because the search stops there.
    int id;
    missingId: {
      id = R.id.btnShowPickInfo;
      ImageView btnShowPickInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnShowPickInfo == null) {
        break missingId;
      }

      id = R.id.tvPickType;
      TextView tvPickType = ViewBindings.findChildViewById(rootView, id);
      if (tvPickType == null) {
        break missingId;
      }

      id = R.id.tvTeams;
      TextView tvTeams = ViewBindings.findChildViewById(rootView, id);
      if (tvTeams == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new ListItemPicksHistoryBinding((LinearLayout) rootView, btnShowPickInfo, tvPickType,
          tvTeams);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
