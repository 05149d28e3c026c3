/*
 * Wraps the include_game_details_soccer_odds layout in typed fields. The root is a RelativeLayout
 * holding home, draw and away odds text, club images, a live-odds label and a line-moves button.
 * The inflate overloads build the tree and pass its root to bind. bind resolves eight children by
 * ID in a fixed order and constructs the binding only when all of them are present.
 * layoutMatchOdds is filled from the root by a cast, so it and getRoot() are one object. Any
 * absent ID ends bind with a NullPointerException naming that ID.
 */
package dalvilin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dalvilin.sports.R;

public final class IncludeGameDetailsSoccerOddsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSoccerLineMoves;

  @NonNull
  public final ImageView ivAwayClub;

  @NonNull
  public final ImageView ivHomeClub;

  @NonNull
  public final RelativeLayout layoutMatchOdds;

  @NonNull
  public final TextView liveOdds;

  @NonNull
  public final TextView tvAwayClubOdd;

  @NonNull
  public final TextView tvDraw;

  @NonNull
  public final TextView tvDrawOdd;

  @NonNull
  public final TextView tvHomeClubOdd;

  /**
   * Private, so the only way in is through bind, which has already ensured that none of these
   * arguments is null.
   */
  private IncludeGameDetailsSoccerOddsBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnSoccerLineMoves, @NonNull ImageView ivAwayClub,
      @NonNull ImageView ivHomeClub, @NonNull RelativeLayout layoutMatchOdds,
      @NonNull TextView liveOdds, @NonNull TextView tvAwayClubOdd, @NonNull TextView tvDraw,
      @NonNull TextView tvDrawOdd, @NonNull TextView tvHomeClubOdd) {
    this.rootView = rootView;
    this.btnSoccerLineMoves = btnSoccerLineMoves;
    this.ivAwayClub = ivAwayClub;
    this.ivHomeClub = ivHomeClub;
    this.layoutMatchOdds = layoutMatchOdds;
    this.liveOdds = liveOdds;
    this.tvAwayClubOdd = tvAwayClubOdd;
    this.tvDraw = tvDraw;
    this.tvDrawOdd = tvDrawOdd;
    this.tvHomeClubOdd = tvHomeClubOdd;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeGameDetailsSoccerOddsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeGameDetailsSoccerOddsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. parent, when given, only shapes the root's LayoutParams,
    // and the explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.include_game_details_soccer_odds, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeGameDetailsSoccerOddsBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so the failure path can report the ID that was not found.
    int id;
    missingId: {
      id = R.id.btnSoccerLineMoves;
      Button btnSoccerLineMoves = ViewBindings.findChildViewById(rootView, id);
      if (btnSoccerLineMoves == null) {
        break missingId;
      }

      id = R.id.iv_away_club;
      ImageView ivAwayClub = ViewBindings.findChildViewById(rootView, id);
      if (ivAwayClub == null) {
        break missingId;
      }

      id = R.id.iv_home_club;
      ImageView ivHomeClub = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeClub == null) {
        break missingId;
      }

      // No lookup here: the root itself serves as layoutMatchOdds, placed mid-sequence after the
      // two club images. If the root is not a RelativeLayout, the cast throws ClassCastException
      // instead of the missing-ID error.
      RelativeLayout layoutMatchOdds = (RelativeLayout) rootView;

      id = R.id.live_odds;
      TextView liveOdds = ViewBindings.findChildViewById(rootView, id);
      if (liveOdds == null) {
        break missingId;
      }

      id = R.id.tv_away_club_odd;
      TextView tvAwayClubOdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAwayClubOdd == null) {
        break missingId;
      }

      id = R.id.tv_draw;
      TextView tvDraw = ViewBindings.findChildViewById(rootView, id);
      if (tvDraw == null) {
        break missingId;
      }

      id = R.id.tv_draw_odd;
      TextView tvDrawOdd = ViewBindings.findChildViewById(rootView, id);
      if (tvDrawOdd == null) {
        break missingId;
      }

      id = R.id.tv_home_club_odd;
      TextView tvHomeClubOdd = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeClubOdd == null) {
        break missingId;
      }

      // The root is cast a second time for rootView, so rootView and layoutMatchOdds refer to the
      // same RelativeLayout.
      return new IncludeGameDetailsSoccerOddsBinding((RelativeLayout) rootView,
          btnSoccerLineMoves, ivAwayClub, ivHomeClub, layoutMatchOdds, liveOdds, tvAwayClubOdd,
          tvDraw, tvDrawOdd, tvHomeClubOdd);
    }
    // Example: if the first six lookups succeed but tv_draw_odd is absent, id holds
    // R.id.tv_draw_odd and the message ends with dalvilin.sports:id/tv_draw_odd.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
