/*
 * Binds the team schedule row: inflate builds it from its layout, and bind looks up four texts for
 * date, opponent, result and start time. It either wraps them with the LinearLayout root or throws
 * an exception naming the first id it could not find.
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

public final class ListItemTeamScheduleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The resource ids are in snake case, such as txt_date_week, while the fields are in camel case.
   * bind maps each id to its field.
   */
  @NonNull
  public final TextView txtDateWeek;

  @NonNull
  public final TextView txtOpponent;

  @NonNull
  public final TextView txtResult;

  @NonNull
  public final TextView txtStartTime;

  /**
   * Private, so an instance exists only after bind has found all four texts.
   */
  private ListItemTeamScheduleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txtDateWeek, @NonNull TextView txtOpponent, @NonNull TextView txtResult,
      @NonNull TextView txtStartTime) {
    this.rootView = rootView;
    this.txtDateWeek = txtDateWeek;
    this.txtOpponent = txtOpponent;
    this.txtResult = txtResult;
    this.txtStartTime = txtStartTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemTeamScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller is responsible for attaching the row.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemTeamScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent affects only the root's layout params. false makes inflate return the row itself,
    // which bind requires.
    View root = inflater.inflate(R.layout.list_item_team_schedule, parent, false);
    // Setting attachToParent to true with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemTeamScheduleBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // id is updated before each lookup, so the exception names the first absent text in this
    // order. For example, txt_opponent is reported ahead of txt_start_time.
    missingId: {
      id = R.id.txt_date_week;
      // The result is cast to TextView, so a view with this id of another class fails with
      // ClassCastException.
      TextView txtDateWeek = ViewBindings.findChildViewById(rootView, id);
      if (txtDateWeek == null) {
        break missingId;
      }

      id = R.id.txt_opponent;
      TextView txtOpponent = ViewBindings.findChildViewById(rootView, id);
      if (txtOpponent == null) {
        break missingId;
      }

      id = R.id.txt_result;
      TextView txtResult = ViewBindings.findChildViewById(rootView, id);
      if (txtResult == null) {
        break missingId;
      }

      id = R.id.txt_start_time;
      TextView txtStartTime = ViewBindings.findChildViewById(rootView, id);
      if (txtStartTime == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded. The layout's root must be a LinearLayout for
      // this cast.
      return new ListItemTeamScheduleBinding((LinearLayout) rootView, txtDateWeek, txtOpponent,
          txtResult, txtStartTime);
    }
    // Resolves the numeric id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
