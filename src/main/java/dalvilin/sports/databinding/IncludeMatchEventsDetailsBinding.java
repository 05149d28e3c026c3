/*
 * Wraps include_match_events_details. A LinearLayout root holds both club images, a RelativeLayout
 * of match odds with home, draw and away texts, a line-moves control, and texts for live odds,
 * start time, TV stations and venue. bind looks up twelve children in a fixed order and builds the
 * holder only when every one exists. viewTvOddsLayout is the root itself, taken by a cast. The
 * first missing child, in lookup order, is named in a NullPointerException.
 */
package dalvilin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dalvilin.sports.R;

public final class IncludeMatchEventsDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as a TextView despite the btn prefix, so the view under this id must be a TextView or
   * subclass such as Button, or bind fails with ClassCastException.
   */
  @NonNull
  public final TextView btnLineMoves;

  @NonNull
  public final ImageView ivAwayClub;

  @NonNull
  public final ImageView ivHomeClub;

  /**
   * Found by id inside the root, so this is a nested view that groups the odds texts, not the
   * root.
   */
  @NonNull
  public final RelativeLayout layoutMatchOdds;

  @NonNull
  public final TextView tvAwayClubOdd;

  @NonNull
  public final TextView tvDrawCaption;

  @NonNull
  public final TextView tvDrawOdd;

  @NonNull
  public final TextView tvHomeClubOdd;

  @NonNull
  public final TextView tvLiveOdds;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvTVStations;

  @NonNull
  public final TextView tvVenue;

  /**
   * Same object as rootView, so getRoot() and viewTvOddsLayout return one view.
   */
  @NonNull
  public final LinearLayout viewTvOddsLayout;

  private IncludeMatchEventsDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnLineMoves, @NonNull ImageView ivAwayClub, @NonNull ImageView ivHomeClub,
      @NonNull RelativeLayout layoutMatchOdds, @NonNull TextView tvAwayClubOdd,
      @NonNull TextView tvDrawCaption, @NonNull TextView tvDrawOdd, @NonNull TextView tvHomeClubOdd,
      @NonNull TextView tvLiveOdds, @NonNull TextView tvStartTime, @NonNull TextView tvTVStations,
      @NonNull TextView tvVenue, @NonNull LinearLayout viewTvOddsLayout) {
    this.rootView = rootView;
    this.btnLineMoves = btnLineMoves;
    this.ivAwayClub = ivAwayClub;
    this.ivHomeClub = ivHomeClub;
    this.layoutMatchOdds = layoutMatchOdds;
    this.tvAwayClubOdd = tvAwayClubOdd;
    this.tvDrawCaption = tvDrawCaption;
    this.tvDrawOdd = tvDrawOdd;
    this.tvHomeClubOdd = tvHomeClubOdd;
    this.tvLiveOdds = tvLiveOdds;
    this.tvStartTime = tvStartTime;
    this.tvTVStations = tvTVStations;
    this.tvVenue = tvVenue;
    this.viewTvOddsLayout = viewTvOddsLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeMatchEventsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeMatchEventsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done below on request, and
    // attachToParent true with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.include_match_events_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeMatchEventsDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Lookups follow field order: btnLineMoves, ivAwayClub, ivHomeClub, layoutMatchOdds, the three
    // odds texts, tvLiveOdds, tvStartTime, tvTVStations, tvVenue. With tvDrawOdd and tvVenue both
    // absent, the block is left at tvDrawOdd, so only that id reaches the message.
    missingId: {
      id = R.id.btnLineMoves;
      TextView btnLineMoves = ViewBindings.findChildViewById(rootView, id);
      if (btnLineMoves == null) {
        break missingId;
      }

      id = R.id.ivAwayClub;
      ImageView ivAwayClub = ViewBindings.findChildViewById(rootView, id);
      if (ivAwayClub == null) {
        break missingId;
      }

      id = R.id.ivHomeClub;
      ImageView ivHomeClub = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeClub == null) {
        break missingId;
      }

      id = R.id.layoutMatchOdds;
      RelativeLayout layoutMatchOdds = ViewBindings.findChildViewById(rootView, id);
      if (layoutMatchOdds == null) {
        break missingId;
      }

      id = R.id.tvAwayClubOdd;
      TextView tvAwayClubOdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAwayClubOdd == null) {
        break missingId;
      }

      id = R.id.tvDrawCaption;
      TextView tvDrawCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvDrawCaption == null) {
        break missingId;
      }

      id = R.id.tvDrawOdd;
      TextView tvDrawOdd = ViewBindings.findChildViewById(rootView, id);
      if (tvDrawOdd == null) {
        break missingId;
      }

      id = R.id.tvHomeClubOdd;
      TextView tvHomeClubOdd = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeClubOdd == null) {
        break missingId;
      }

      id = R.id.tvLiveOdds;
      TextView tvLiveOdds = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveOdds == null) {
        break missingId;
      }

      id = R.id.tvStartTime;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tvTVStations;
      TextView tvTVStations = ViewBindings.findChildViewById(rootView, id);
      if (tvTVStations == null) {
        break missingId;
      }

      id = R.id.tvVenue;
      TextView tvVenue = ViewBindings.findChildViewById(rootView, id);
      if (tvVenue == null) {
        break missingId;
      }

      // The cast comes after all twelve lookups, so a root that is not a LinearLayout reports any
      // missing child first and throws ClassCastException here only when every child was found.
      LinearLayout viewTvOddsLayout = (LinearLayout) rootView;

      // The root is passed twice, as rootView and as viewTvOddsLayout, so both fields refer to one
      // view.
      return new IncludeMatchEventsDetailsBinding((LinearLayout) rootView, btnLineMoves, ivAwayClub,
          ivHomeClub, layoutMatchOdds, tvAwayClubOdd, tvDrawCaption, tvDrawOdd, tvHomeClubOdd,
          tvLiveOdds, tvStartTime, tvTVStations, tvVenue, viewTvOddsLayout);
    }
    // The id holds the lookup that failed, and getResourceName turns it into a package:type/name
    // string for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
