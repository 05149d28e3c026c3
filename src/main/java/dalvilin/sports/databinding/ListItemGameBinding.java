/*
 * Gives typed access to the views of the list_item_game layout, so callers reach each child view
 * without looking it up themselves. The two inflate methods build the view tree from the layout
 * resource and pass its root to bind. bind finds each required child by id, in a fixed order, and
 * builds the binding only when every child is present. The constructor is private, so bind is the
 * only way to get an instance, and every field is final and set once. When a child is absent, bind
 * throws and names the first missing id instead of returning a partly filled binding.
 */
package dalvilin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dalvilin.sports.R;
import dalvilin.sports.views.FootballFieldView;
import dalvilin.sports.views.NotificationCountView;
import dalvilin.sports.views.WrapWidthTextView;

/**
 * Holds the root view plus one final reference per child view of the layout; instances come only
 * from bind, directly or through inflate.
 */
public final class ListItemGameBinding implements ViewBinding {
  /**
   * This is the view bind received, cast to LinearLayout, so the top element of the layout must be
   * a LinearLayout or bind fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bsoLayout;

  /**
   * Custom view types such as this one must match the class declared for this id in the layout,
   * because findChildViewById casts to the type of the variable it is assigned to.
   */
  @NonNull
  public final NotificationCountView countView;

  @NonNull
  public final FootballFieldView footballFieldView;

  @NonNull
  public final ImageView ivAwayTeamLogo;

  @NonNull
  public final ImageView ivBaseballBatAway;

  @NonNull
  public final ImageView ivBaseballBatHome;

  @NonNull
  public final ImageView ivHomeTeamLogo;

  @NonNull
  public final ImageView ivPossessionAway;

  @NonNull
  public final ImageView ivPossessionHome;

  @NonNull
  public final LinearLayout layoutFootballPostDetails;

  @NonNull
  public final LinearLayout layoutOdds;

  /**
   * Declared as WrapWidthTextView rather than TextView, so the layout element with this id must be
   * that class, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final WrapWidthTextView tvAwayTeamName;

  @NonNull
  public final TextView tvAwayTeamScore;

  @NonNull
  public final TextView tvAwayYards;

  @NonNull
  public final TextView tvBalls;

  @NonNull
  public final TextView tvBaseballPreAway;

  @NonNull
  public final TextView tvBaseballPreHome;

  @NonNull
  public final TextView tvDownBallSpot;

  @NonNull
  public final TextView tvExtraDetailBottom;

  @NonNull
  public final TextView tvExtraDetailBottomCaption;

  @NonNull
  public final TextView tvExtraDetailHalftimeLineCaption;

  @NonNull
  public final TextView tvExtraDetailOverUnder;

  @NonNull
  public final TextView tvExtraDetailOverUnderCaption;

  @NonNull
  public final TextView tvExtraDetailSub;

  @NonNull
  public final TextView tvExtraDetailSubCaption;

  @NonNull
  public final TextView tvExtraDetailTop;

  @NonNull
  public final TextView tvExtraDetailTopCaption;

  @NonNull
  public final WrapWidthTextView tvHomeTeamName;

  @NonNull
  public final TextView tvHomeTeamScore;

  @NonNull
  public final TextView tvHomeYards;

  @NonNull
  public final TextView tvLine;

  @NonNull
  public final TextView tvOuts;

  @NonNull
  public final TextView tvOverUnder;

  @NonNull
  public final TextView tvOverUnderCaption;

  @NonNull
  public final TextView tvPlayoffStatus;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvStatusAway;

  @NonNull
  public final TextView tvStatusHome;

  @NonNull
  public final TextView tvStrikes;

  @NonNull
  public final TextView tvTeam1Record;

  @NonNull
  public final TextView tvTeam2Record;

  @NonNull
  public final LinearLayout viewFootball;

  @NonNull
  public final LinearLayout viewResults;

  @NonNull
  public final LinearLayout viewStatus;

  private ListItemGameBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bsoLayout,
      @NonNull NotificationCountView countView, @NonNull FootballFieldView footballFieldView,
      @NonNull ImageView ivAwayTeamLogo, @NonNull ImageView ivBaseballBatAway,
      @NonNull ImageView ivBaseballBatHome, @NonNull ImageView ivHomeTeamLogo,
      @NonNull ImageView ivPossessionAway, @NonNull ImageView ivPossessionHome,
      @NonNull LinearLayout layoutFootballPostDetails, @NonNull LinearLayout layoutOdds,
      @NonNull WrapWidthTextView tvAwayTeamName, @NonNull TextView tvAwayTeamScore,
      @NonNull TextView tvAwayYards, @NonNull TextView tvBalls, @NonNull TextView tvBaseballPreAway,
      @NonNull TextView tvBaseballPreHome, @NonNull TextView tvDownBallSpot,
      @NonNull TextView tvExtraDetailBottom, @NonNull TextView tvExtraDetailBottomCaption,
      @NonNull TextView tvExtraDetailHalftimeLineCaption, @NonNull TextView tvExtraDetailOverUnder,
      @NonNull TextView tvExtraDetailOverUnderCaption, @NonNull TextView tvExtraDetailSub,
      @NonNull TextView tvExtraDetailSubCaption, @NonNull TextView tvExtraDetailTop,
      @NonNull TextView tvExtraDetailTopCaption, @NonNull WrapWidthTextView tvHomeTeamName,
      @NonNull TextView tvHomeTeamScore, @NonNull TextView tvHomeYards, @NonNull TextView tvLine,
      @NonNull TextView tvOuts, @NonNull TextView tvOverUnder, @NonNull TextView tvOverUnderCaption,
      @NonNull TextView tvPlayoffStatus, @NonNull TextView tvStatus,
      @NonNull TextView tvStatusAway, @NonNull TextView tvStatusHome, @NonNull TextView tvStrikes,
      @NonNull TextView tvTeam1Record, @NonNull TextView tvTeam2Record,
      @NonNull LinearLayout viewFootball, @NonNull LinearLayout viewResults,
      @NonNull LinearLayout viewStatus) {
    this.rootView = rootView;
    this.bsoLayout = bsoLayout;
    this.countView = countView;
    this.footballFieldView = footballFieldView;
    this.ivAwayTeamLogo = ivAwayTeamLogo;
    this.ivBaseballBatAway = ivBaseballBatAway;
    this.ivBaseballBatHome = ivBaseballBatHome;
    this.ivHomeTeamLogo = ivHomeTeamLogo;
    this.ivPossessionAway = ivPossessionAway;
    this.ivPossessionHome = ivPossessionHome;
    this.layoutFootballPostDetails = layoutFootballPostDetails;
    this.layoutOdds = layoutOdds;
    this.tvAwayTeamName = tvAwayTeamName;
    this.tvAwayTeamScore = tvAwayTeamScore;
    this.tvAwayYards = tvAwayYards;
    this.tvBalls = tvBalls;
    this.tvBaseballPreAway = tvBaseballPreAway;
    this.tvBaseballPreHome = tvBaseballPreHome;
    this.tvDownBallSpot = tvDownBallSpot;
    this.tvExtraDetailBottom = tvExtraDetailBottom;
    this.tvExtraDetailBottomCaption = tvExtraDetailBottomCaption;
    this.tvExtraDetailHalftimeLineCaption = tvExtraDetailHalftimeLineCaption;
    this.tvExtraDetailOverUnder = tvExtraDetailOverUnder;
    this.tvExtraDetailOverUnderCaption = tvExtraDetailOverUnderCaption;
    this.tvExtraDetailSub = tvExtraDetailSub;
    this.tvExtraDetailSubCaption = tvExtraDetailSubCaption;
    this.tvExtraDetailTop = tvExtraDetailTop;
    this.tvExtraDetailTopCaption = tvExtraDetailTopCaption;
    this.tvHomeTeamName = tvHomeTeamName;
    this.tvHomeTeamScore = tvHomeTeamScore;
    this.tvHomeYards = tvHomeYards;
    this.tvLine = tvLine;
    this.tvOuts = tvOuts;
    this.tvOverUnder = tvOverUnder;
    this.tvOverUnderCaption = tvOverUnderCaption;
    this.tvPlayoffStatus = tvPlayoffStatus;
    this.tvStatus = tvStatus;
    this.tvStatusAway = tvStatusAway;
    this.tvStatusHome = tvStatusHome;
    this.tvStrikes = tvStrikes;
    this.tvTeam1Record = tvTeam1Record;
    this.tvTeam2Record = tvTeam2Record;
    this.viewFootball = viewFootball;
    this.viewResults = viewResults;
    this.viewStatus = viewStatus;
  }

  /**
   * Returns the same view that was passed to bind, not a copy and not the parent it may have been
   * added to.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to build LayoutParams from, so layout_ attributes on
   * the layout's root element are not applied until the view is added somewhere.
   */
  @NonNull
  public static ListItemGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, is used only to create the root's LayoutParams during inflation;
   * attaching is done separately below.
   */
  @NonNull
  public static ListItemGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attachToParent is true, because inflating with true returns the
    // parent rather than the layout root, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.list_item_game, parent, false);
    // With attachToParent true and a null parent, addView throws NullPointerException, so callers
    // that attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing child still throws even though the root is already
    // in the parent.
    return bind(root);
  }

  /**
   * Each lookup goes through ViewBindings.findChildViewById, which searches the children of
   * rootView and their subtrees but does not match rootView itself. A null result for any id stops
   * the lookups at once, and views found before that point are dropped.
   */
  @NonNull
  public static ListItemGameBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    // A break from anywhere in this block skips the return and falls through to the throw below
    // it, so reaching the throw always means at least one lookup failed. The lookup order decides
    // which id is reported: if both bso_layout and tv_balls are absent, id still holds
    // R.id.bso_layout when the first break fires, and the message names that one.
    missingId: {
      // id is assigned before each lookup, not after, so that after a break it holds the id whose
      // lookup just failed.
      id = R.id.bso_layout;
      // A view with this id but of a different class does not return null; the generic cast makes
      // the assignment throw ClassCastException, so it is never reported as missing.
      LinearLayout bsoLayout = ViewBindings.findChildViewById(rootView, id);
      if (bsoLayout == null) {
        break missingId;
      }

      id = R.id.countView;
      NotificationCountView countView = ViewBindings.findChildViewById(rootView, id);
      if (countView == null) {
        break missingId;
      }

      id = R.id.footballFieldView;
      FootballFieldView footballFieldView = ViewBindings.findChildViewById(rootView, id);
      if (footballFieldView == null) {
        break missingId;
      }

      id = R.id.ivAwayTeamLogo;
      ImageView ivAwayTeamLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivAwayTeamLogo == null) {
        break missingId;
      }

      id = R.id.iv_baseball_bat_away;
      ImageView ivBaseballBatAway = ViewBindings.findChildViewById(rootView, id);
      if (ivBaseballBatAway == null) {
        break missingId;
      }

      id = R.id.iv_baseball_bat_home;
      ImageView ivBaseballBatHome = ViewBindings.findChildViewById(rootView, id);
      if (ivBaseballBatHome == null) {
        break missingId;
      }

      id = R.id.ivHomeTeamLogo;
      ImageView ivHomeTeamLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeTeamLogo == null) {
        break missingId;
      }

      id = R.id.ivPossessionAway;
      ImageView ivPossessionAway = ViewBindings.findChildViewById(rootView, id);
      if (ivPossessionAway == null) {
        break missingId;
      }

      id = R.id.ivPossessionHome;
      ImageView ivPossessionHome = ViewBindings.findChildViewById(rootView, id);
      if (ivPossessionHome == null) {
        break missingId;
      }

      id = R.id.layoutFootballPostDetails;
      LinearLayout layoutFootballPostDetails = ViewBindings.findChildViewById(rootView, id);
      if (layoutFootballPostDetails == null) {
        break missingId;
      }

      id = R.id.layoutOdds;
      LinearLayout layoutOdds = ViewBindings.findChildViewById(rootView, id);
      if (layoutOdds == null) {
        break missingId;
      }

      // The declared type here is WrapWidthTextView, so a plain TextView under this id fails the
      // cast instead of being accepted.
      id = R.id.tvAwayTeamName;
      WrapWidthTextView tvAwayTeamName = ViewBindings.findChildViewById(rootView, id);
      if (tvAwayTeamName == null) {
        break missingId;
      }

      id = R.id.tvAwayTeamScore;
      TextView tvAwayTeamScore = ViewBindings.findChildViewById(rootView, id);
      if (tvAwayTeamScore == null) {
        break missingId;
      }

      id = R.id.tvAwayYards;
      TextView tvAwayYards = ViewBindings.findChildViewById(rootView, id);
      if (tvAwayYards == null) {
        break missingId;
      }

      id = R.id.tv_balls;
      TextView tvBalls = ViewBindings.findChildViewById(rootView, id);
      if (tvBalls == null) {
        break missingId;
      }

      id = R.id.tvBaseballPreAway;
      TextView tvBaseballPreAway = ViewBindings.findChildViewById(rootView, id);
      if (tvBaseballPreAway == null) {
        break missingId;
      }

      id = R.id.tvBaseballPreHome;
      TextView tvBaseballPreHome = ViewBindings.findChildViewById(rootView, id);
      if (tvBaseballPreHome == null) {
        break missingId;
      }

      id = R.id.tvDownBallSpot;
      TextView tvDownBallSpot = ViewBindings.findChildViewById(rootView, id);
      if (tvDownBallSpot == null) {
        break missingId;
      }

      id = R.id.tv_extra_detail_bottom;
      TextView tvExtraDetailBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvExtraDetailBottom == null) {
        break missingId;
      }

      id = R.id.tv_extra_detail_bottom_caption;
      TextView tvExtraDetailBottomCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvExtraDetailBottomCaption == null) {
        break missingId;
      }

      id = R.id.tv_extra_detail_halftime_line_caption;
      TextView tvExtraDetailHalftimeLineCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvExtraDetailHalftimeLineCaption == null) {
        break missingId;
      }

      id = R.id.tv_extra_detail_over_under;
      TextView tvExtraDetailOverUnder = ViewBindings.findChildViewById(rootView, id);
      if (tvExtraDetailOverUnder == null) {
        break missingId;
      }

      id = R.id.tv_extra_detail_over_under_caption;
      TextView tvExtraDetailOverUnderCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvExtraDetailOverUnderCaption == null) {
        break missingId;
      }

      id = R.id.tv_extra_detail_sub;
      TextView tvExtraDetailSub = ViewBindings.findChildViewById(rootView, id);
      if (tvExtraDetailSub == null) {
        break missingId;
      }

      id = R.id.tv_extra_detail_sub_caption;
      TextView tvExtraDetailSubCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvExtraDetailSubCaption == null) {
        break missingId;
      }

      id = R.id.tv_extra_detail_top;
      TextView tvExtraDetailTop = ViewBindings.findChildViewById(rootView, id);
      if (tvExtraDetailTop == null) {
        break missingId;
      }

      id = R.id.tv_extra_detail_top_caption;
      TextView tvExtraDetailTopCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvExtraDetailTopCaption == null) {
        break missingId;
      }

      id = R.id.tvHomeTeamName;
      WrapWidthTextView tvHomeTeamName = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeTeamName == null) {
        break missingId;
      }

      id = R.id.tvHomeTeamScore;
      TextView tvHomeTeamScore = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeTeamScore == null) {
        break missingId;
      }

      id = R.id.tvHomeYards;
      TextView tvHomeYards = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeYards == null) {
        break missingId;
      }

      id = R.id.tvLine;
      TextView tvLine = ViewBindings.findChildViewById(rootView, id);
      if (tvLine == null) {
        break missingId;
      }

      id = R.id.tv_outs;
      TextView tvOuts = ViewBindings.findChildViewById(rootView, id);
      if (tvOuts == null) {
        break missingId;
      }

      id = R.id.tvOverUnder;
      TextView tvOverUnder = ViewBindings.findChildViewById(rootView, id);
      if (tvOverUnder == null) {
        break missingId;
      }

      id = R.id.tvOverUnderCaption;
      TextView tvOverUnderCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvOverUnderCaption == null) {
        break missingId;
      }

      id = R.id.tvPlayoffStatus;
      TextView tvPlayoffStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayoffStatus == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_status_away;
      TextView tvStatusAway = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusAway == null) {
        break missingId;
      }

      id = R.id.tv_status_home;
      TextView tvStatusHome = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusHome == null) {
        break missingId;
      }

      id = R.id.tv_strikes;
      TextView tvStrikes = ViewBindings.findChildViewById(rootView, id);
      if (tvStrikes == null) {
        break missingId;
      }

      id = R.id.tvTeam1Record;
      TextView tvTeam1Record = ViewBindings.findChildViewById(rootView, id);
      if (tvTeam1Record == null) {
        break missingId;
      }

      id = R.id.tvTeam2Record;
      TextView tvTeam2Record = ViewBindings.findChildViewById(rootView, id);
      if (tvTeam2Record == null) {
        break missingId;
      }

      // The last three lookups are the container layouts; they follow the same null check, so a
      // layout missing any one of them is rejected even if every text view inside is present.
      id = R.id.view_football;
      LinearLayout viewFootball = ViewBindings.findChildViewById(rootView, id);
      if (viewFootball == null) {
        break missingId;
      }

      id = R.id.view_results;
      LinearLayout viewResults = ViewBindings.findChildViewById(rootView, id);
      if (viewResults == null) {
        break missingId;
      }

      id = R.id.view_status;
      LinearLayout viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      // The cast of rootView happens only after every child has been found, so with all children
      // present but a root that is not a LinearLayout, the failure is a ClassCastException here,
      // not the missing-view exception.
      return new ListItemGameBinding((LinearLayout) rootView, bsoLayout, countView,
          footballFieldView, ivAwayTeamLogo, ivBaseballBatAway, ivBaseballBatHome, ivHomeTeamLogo,
          ivPossessionAway, ivPossessionHome, layoutFootballPostDetails, layoutOdds, tvAwayTeamName,
          tvAwayTeamScore, tvAwayYards, tvBalls, tvBaseballPreAway, tvBaseballPreHome,
          tvDownBallSpot, tvExtraDetailBottom, tvExtraDetailBottomCaption,
          tvExtraDetailHalftimeLineCaption, tvExtraDetailOverUnder, tvExtraDetailOverUnderCaption,
          tvExtraDetailSub, tvExtraDetailSubCaption, tvExtraDetailTop, tvExtraDetailTopCaption,
          tvHomeTeamName, tvHomeTeamScore, tvHomeYards, tvLine, tvOuts, tvOverUnder,
          tvOverUnderCaption, tvPlayoffStatus, tvStatus, tvStatusAway, tvStatusHome, tvStrikes,
          tvTeam1Record, tvTeam2Record, viewFootball, viewResults, viewStatus);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message shows
    // a readable name instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as a NullPointerException; nothing here catches it, so it
    // reaches whoever called bind or inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
