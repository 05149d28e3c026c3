/*
 * Holds the views of one team stats comparison row: a caption, the home and away team names, their
 * stat texts, and one progress bar per side. inflate builds the row from its layout and passes the
 * root to bind. bind finds the seven views in a fixed order and either returns them with the
 * LinearLayout root or throws an exception naming the first id it could not find.
 */
package dalvilin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dalvilin.sports.R;

public final class ListItemTeamStatsBarBinding implements ViewBinding {
  /**
   * Outer view of the row. It is private and available only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * One bar per team. The binding only exposes them, and filling them in is left to the caller.
   */
  @NonNull
  public final ProgressBar progressAwayStat;

  @NonNull
  public final ProgressBar progressHomeStat;

  @NonNull
  public final TextView tvAwayTeamName;

  @NonNull
  public final TextView tvAwayTeamStat;

  @NonNull
  public final TextView tvCaption;

  @NonNull
  public final TextView tvHomeTeamName;

  @NonNull
  public final TextView tvHomeTeamStat;

  /**
   * Private, so every instance comes from bind with all seven views present.
   */
  private ListItemTeamStatsBarBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar progressAwayStat, @NonNull ProgressBar progressHomeStat,
      @NonNull TextView tvAwayTeamName, @NonNull TextView tvAwayTeamStat,
      @NonNull TextView tvCaption, @NonNull TextView tvHomeTeamName,
      @NonNull TextView tvHomeTeamStat) {
    this.rootView = rootView;
    this.progressAwayStat = progressAwayStat;
    this.progressHomeStat = progressHomeStat;
    this.tvAwayTeamName = tvAwayTeamName;
    this.tvAwayTeamStat = tvAwayTeamStat;
    this.tvCaption = tvCaption;
    this.tvHomeTeamName = tvHomeTeamName;
    this.tvHomeTeamStat = tvHomeTeamStat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemTeamStatsBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the row detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemTeamStatsBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. false keeps the root detached, so bind gets the
    // row itself.
    View root = inflater.inflate(R.layout.list_item_team_stats_bar, parent, false);
    // A true flag requires a non-null parent, or the addView call throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemTeamStatsBarBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Because id is set before each lookup, when several views are missing the earliest one here
    // is reported. For example, progressHomeStat is named ahead of tvCaption.
    missingId: {
      id = R.id.progressAwayStat;
      // The result is cast to ProgressBar, so a view with this id but of another class throws
      // ClassCastException instead of the missing-view error.
      ProgressBar progressAwayStat = ViewBindings.findChildViewById(rootView, id);
      if (progressAwayStat == null) {
        break missingId;
      }

      id = R.id.progressHomeStat;
      ProgressBar progressHomeStat = ViewBindings.findChildViewById(rootView, id);
      if (progressHomeStat == null) {
        break missingId;
      }

      id = R.id.tvAwayTeamName;
      TextView tvAwayTeamName = ViewBindings.findChildViewById(rootView, id);
      if (tvAwayTeamName == null) {
        break missingId;
      }

      id = R.id.tvAwayTeamStat;
      TextView tvAwayTeamStat = ViewBindings.findChildViewById(rootView, id);
      if (tvAwayTeamStat == null) {
        break missingId;
      }

      id = R.id.tvCaption;
      TextView tvCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvCaption == null) {
        break missingId;
      }

      id = R.id.tvHomeTeamName;
      TextView tvHomeTeamName = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeTeamName == null) {
        break missingId;
      }

      id = R.id.tvHomeTeamStat;
      TextView tvHomeTeamStat = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeTeamStat == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded. The cast requires the layout's root to be a
      // LinearLayout.
      return new ListItemTeamStatsBarBinding((LinearLayout) rootView, progressAwayStat,
          progressHomeStat, tvAwayTeamName, tvAwayTeamStat, tvCaption, tvHomeTeamName,
          tvHomeTeamStat);
    }
    // Converts the id into its full resource name so the exception shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
