/*
 * Binds the list_item_ranking layout to typed fields. It is a RelativeLayout row with a ranking, a
 * player name and record, a country flag and name, total points and tours played. inflate builds
 * the tree detached, attaches it on request and calls bind. bind resolves the seven children by id
 * and constructs the holder only if all are present; otherwise it throws a NullPointerException
 * naming the first id that could not be found.
 */
package dalvilin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dalvilin.sports.R;

public final class ListItemRankingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCountryFlag;

  @NonNull
  public final TextView tvCountryName;

  @NonNull
  public final TextView tvPlayerName;

  @NonNull
  public final TextView tvPlayerRecord;

  @NonNull
  public final TextView tvRanking;

  @NonNull
  public final TextView tvTotalPoints;

  @NonNull
  public final TextView tvToursPlayed;

  private ListItemRankingBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivCountryFlag, @NonNull TextView tvCountryName,
      @NonNull TextView tvPlayerName, @NonNull TextView tvPlayerRecord, @NonNull TextView tvRanking,
      @NonNull TextView tvTotalPoints, @NonNull TextView tvToursPlayed) {
    this.rootView = rootView;
    this.ivCountryFlag = ivCountryFlag;
    this.tvCountryName = tvCountryName;
    this.tvPlayerName = tvPlayerName;
    this.tvPlayerRecord = tvPlayerRecord;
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
  public static ListItemRankingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; when attachToParent is true the root is added to parent,
    // which must then be non-null.
    View root = inflater.inflate(R.layout.list_item_ranking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemRankingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // id is reassigned before each lookup and read only after a break, so it always names the view
    // that was not found. For example, a row without the flag image reports iv_country_flag, and
    // no further lookups run.
    missingId: {
      id = R.id.iv_country_flag;
      ImageView ivCountryFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivCountryFlag == null) {
        break missingId;
      }

      id = R.id.tv_country_name;
      TextView tvCountryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryName == null) {
        break missingId;
      }

      id = R.id.tv_player_name;
      TextView tvPlayerName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerName == null) {
        break missingId;
      }

      // Unlike the other ids in this layout, this one is camelCase (tvPlayerRecord), so id naming
      // is mixed within the same row.
      id = R.id.tvPlayerRecord;
      TextView tvPlayerRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerRecord == null) {
        break missingId;
      }

      id = R.id.tv_ranking;
      TextView tvRanking = ViewBindings.findChildViewById(rootView, id);
      if (tvRanking == null) {
        break missingId;
      }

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

      // Every child was found; the root must be a RelativeLayout, or this cast throws
      // ClassCastException.
      return new ListItemRankingBinding((RelativeLayout) rootView, ivCountryFlag, tvCountryName,
          tvPlayerName, tvPlayerRecord, tvRanking, tvTotalPoints, tvToursPlayed);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
