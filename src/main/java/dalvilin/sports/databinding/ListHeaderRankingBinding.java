/*
 * Binds the list_header_ranking layout, a RelativeLayout root with three required TextViews:
 * tv_ranking, tv_total_points and tv_tours_played. Both inflate overloads hand the inflated root
 * to bind. bind looks the three views up in that fixed order and builds the binding only when all
 * of them are found. The fields are final and set once in the private constructor.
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

public final class ListHeaderRankingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvRanking;

  @NonNull
  public final TextView tvTotalPoints;

  @NonNull
  public final TextView tvToursPlayed;

  private ListHeaderRankingBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvRanking,
      @NonNull TextView tvTotalPoints, @NonNull TextView tvToursPlayed) {
    this.rootView = rootView;
    this.tvRanking = tvRanking;
    this.tvTotalPoints = tvTotalPoints;
    this.tvToursPlayed = tvToursPlayed;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListHeaderRankingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListHeaderRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the root gets layout params suited to it; attaching, if asked
    // for, happens next via addView.
    View root = inflater.inflate(R.layout.list_header_ranking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListHeaderRankingBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its id.
    int id;
    // Lookups run in order and stop at the first null, so later views are never searched once one
    // is missing.
    missingId: {
      id = R.id.tv_ranking;
      TextView tvRanking = ViewBindings.findChildViewById(rootView, id);
      if (tvRanking == null) {
        break missingId;
      }

      // id is reassigned before each lookup. If tv_total_points alone is absent, the break leaves
      // id equal to R.id.tv_total_points and the exception names that view, not tv_ranking.
      id = R.id.tv_total_points;
      TextView tvTotalPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPoints == null) {
        break missingId;
      }

      id = R.id.tv_tours_played;
      TextView tvToursPlayed = ViewBindings.findChildViewById(rootView, id);
      if (tvToursPlayed == null) {
        break missingId;
      }

      return new ListHeaderRankingBinding((RelativeLayout) rootView, tvRanking, tvTotalPoints,
          tvToursPlayed);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
