/*
 * Binds the simple team stats row: inflate builds it from its layout, and bind looks up a caption
 * and two texts for the away and home teams. It either wraps them with the LinearLayout root or
 * throws an exception naming the first id it could not find.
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

public final class ListItemTeamStatsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAwayTeam;

  @NonNull
  public final TextView tvCaption;

  @NonNull
  public final TextView tvHomeTeam;

  /**
   * Private, so instances exist only after bind has found all three texts.
   */
  private ListItemTeamStatsBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAwayTeam,
      @NonNull TextView tvCaption, @NonNull TextView tvHomeTeam) {
    this.rootView = rootView;
    this.tvAwayTeam = tvAwayTeam;
    this.tvCaption = tvCaption;
    this.tvHomeTeam = tvHomeTeam;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemTeamStatsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller attaches the row later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemTeamStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params. false makes inflate return the row, which is what
    // bind needs.
    View root = inflater.inflate(R.layout.list_item_team_stats, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemTeamStatsBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Since id is set before each lookup, if tvAwayTeam and tvHomeTeam are both missing, only
    // tvAwayTeam is reported.
    missingId: {
      id = R.id.tvAwayTeam;
      TextView tvAwayTeam = ViewBindings.findChildViewById(rootView, id);
      if (tvAwayTeam == null) {
        break missingId;
      }

      id = R.id.tvCaption;
      TextView tvCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvCaption == null) {
        break missingId;
      }

      id = R.id.tvHomeTeam;
      TextView tvHomeTeam = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeTeam == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
      return new ListItemTeamStatsBinding((LinearLayout) rootView, tvAwayTeam, tvCaption,
          tvHomeTeam);
    }
    // Turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
