/*
 * Binds the list_item_season_team_stats layout: a LinearLayout root with a caption TextView, a
 * TextView named tvTeam1Stat and a LinearProgressIndicator named team1StatBar. inflate builds the
 * row and bind looks up the three children in order: team1StatBar first, then tvCaption, then
 * tvTeam1Stat. It returns a binding only if all three exist; otherwise the first one missing is
 * reported by its resource name in a NullPointerException.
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
import com.google.android.material.progressindicator.LinearProgressIndicator;
import dalvilin.sports.R;

public final class ListItemSeasonTeamStatsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearProgressIndicator team1StatBar;

  @NonNull
  public final TextView tvCaption;

  @NonNull
  public final TextView tvTeam1Stat;

  private ListItemSeasonTeamStatsBinding(@NonNull LinearLayout rootView, @NonNull LinearProgressIndicator team1StatBar, @NonNull TextView tvCaption, @NonNull TextView tvTeam1Stat) {
    this.rootView = rootView;
    this.team1StatBar = team1StatBar;
    this.tvCaption = tvCaption;
    this.tvTeam1Stat = tvTeam1Stat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSeasonTeamStatsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSeasonTeamStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching gives the row layout params from parent. addView runs only
    // when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.list_item_season_team_stats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSeasonTeamStatsBinding bind(@NonNull View rootView) {
    int id;
    // Every break leaves id at the lookup that just failed; for example, a row lacking only
    // tvCaption stops here with id set to R.id.tvCaption, and tvTeam1Stat is never searched.
    missingId: {
      id = R.id.team1StatBar;
      LinearProgressIndicator team1StatBar = ViewBindings.findChildViewById(rootView, id);
      if (team1StatBar == null) {
        break missingId;
      }

      id = R.id.tvCaption;
      TextView tvCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvCaption == null) {
        break missingId;
      }

      id = R.id.tvTeam1Stat;
      TextView tvTeam1Stat = ViewBindings.findChildViewById(rootView, id);
      if (tvTeam1Stat == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a LinearLayout; any other root type
      // fails here with a ClassCastException rather than the missing-ID error.
      return new ListItemSeasonTeamStatsBinding((LinearLayout) rootView, team1StatBar, tvCaption, tvTeam1Stat);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
