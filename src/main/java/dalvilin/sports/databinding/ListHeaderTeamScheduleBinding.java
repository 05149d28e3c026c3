/*
 * Binds the list_header_team_schedule layout, exposing three TextViews found by the ids
 * txt_date_week, txt_season and txt_start_time alongside the root LinearLayout. Callers either
 * inflate the layout, optionally adding it to a parent, or bind a view that is already inflated.
 * Both routes end in bind, which checks the three ids in that order and throws on the first one
 * missing.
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

public final class ListHeaderTeamScheduleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtDateWeek;

  @NonNull
  public final TextView txtSeason;

  @NonNull
  public final TextView txtStartTime;

  private ListHeaderTeamScheduleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txtDateWeek, @NonNull TextView txtSeason, @NonNull TextView txtStartTime) {
    this.rootView = rootView;
    this.txtDateWeek = txtDateWeek;
    this.txtSeason = txtSeason;
    this.txtStartTime = txtStartTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListHeaderTeamScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListHeaderTeamScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the layout params here; attachment is done by hand so that the inflated
    // root, not parent, reaches bind, and attachToParent true then needs a non-null parent.
    View root = inflater.inflate(R.layout.list_header_team_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListHeaderTeamScheduleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.txt_date_week;
      TextView txtDateWeek = ViewBindings.findChildViewById(rootView, id);
      if (txtDateWeek == null) {
        break missingId;
      }

      // Field names are camel-case forms of the snake-case ids, so a missing view is reported by a
      // resource name ending in txt_season, not txtSeason.
      id = R.id.txt_season;
      TextView txtSeason = ViewBindings.findChildViewById(rootView, id);
      if (txtSeason == null) {
        break missingId;
      }

      id = R.id.txt_start_time;
      TextView txtStartTime = ViewBindings.findChildViewById(rootView, id);
      if (txtStartTime == null) {
        break missingId;
      }

      return new ListHeaderTeamScheduleBinding((LinearLayout) rootView, txtDateWeek, txtSeason,
          txtStartTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
