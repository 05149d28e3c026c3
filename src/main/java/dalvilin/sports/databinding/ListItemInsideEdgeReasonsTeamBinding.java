/*
 * Wraps the team reasons row layout and exposes its logo, bar view, count and name children as
 * final fields. Either inflate overload inflates the layout and calls bind, which throws if any of
 * the four children is absent.
 */
package dalvilin.sports.databinding;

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

import dalvilin.sports.R;

public final class ListItemInsideEdgeReasonsTeamBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTeamLogo;

  /**
   * Declared as a plain View, so any widget class with this id is accepted without a class check.
   */
  @NonNull
  public final View reasonsBarView;

  @NonNull
  public final TextView tvReasonsCount;

  @NonNull
  public final TextView tvTeamName;

  private ListItemInsideEdgeReasonsTeamBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivTeamLogo, @NonNull View reasonsBarView,
      @NonNull TextView tvReasonsCount, @NonNull TextView tvTeamName) {
    this.rootView = rootView;
    this.ivTeamLogo = ivTeamLogo;
    this.reasonsBarView = reasonsBarView;
    this.tvReasonsCount = tvReasonsCount;
    this.tvTeamName = tvTeamName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemInsideEdgeReasonsTeamBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout attributes are not turned into layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemInsideEdgeReasonsTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the call return the row root itself, which bind needs;
    // attaching afterwards requires a non-null parent.
    View root = inflater.inflate(R.layout.list_item_inside_edge_reasons_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemInsideEdgeReasonsTeamBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is reported below.
    int id;
    // Children are checked in the order logo, bar, count, name, so a layout missing both the bar
    // and the name reports the bar, the first failure.
    missingId: {
      id = R.id.ivTeamLogo;
      ImageView ivTeamLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivTeamLogo == null) {
        break missingId;
      }

      id = R.id.reasonsBarView;
      View reasonsBarView = ViewBindings.findChildViewById(rootView, id);
      if (reasonsBarView == null) {
        break missingId;
      }

      id = R.id.tvReasonsCount;
      TextView tvReasonsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvReasonsCount == null) {
        break missingId;
      }

      id = R.id.tvTeamName;
      TextView tvTeamName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamName == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new ListItemInsideEdgeReasonsTeamBinding((LinearLayout) rootView, ivTeamLogo,
          reasonsBarView, tvReasonsCount, tvTeamName);
    }
    // id still holds the child that failed, and its full resource name goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
