/*
 * Gives typed access to the list_item_game_calendar layout: a root LinearLayout and two text
 * views. inflate builds the view tree and passes its root to bind, which finds both text views by
 * id before building the binding. If either view is missing, bind throws and names the missing id.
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

public final class ListItemGameCalendarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvGamesNum;

  private ListItemGameCalendarBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDay,
      @NonNull TextView tvGamesNum) {
    this.rootView = rootView;
    this.tvDay = tvDay;
    this.tvGamesNum = tvGamesNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemGameCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemGameCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by the addView call below and not passed to the inflater, so the
    // root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.list_item_game_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemGameCalendarBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    // tvDay is looked up first, so when both views are missing, the exception names tvDay.
    missingId: {
      id = R.id.tvDay;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tvGamesNum;
      TextView tvGamesNum = ViewBindings.findChildViewById(rootView, id);
      if (tvGamesNum == null) {
        break missingId;
      }

      // rootView is cast only after both lookups succeed, so a root that is not a LinearLayout
      // fails here with ClassCastException.
      return new ListItemGameCalendarBinding((LinearLayout) rootView, tvDay, tvGamesNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
