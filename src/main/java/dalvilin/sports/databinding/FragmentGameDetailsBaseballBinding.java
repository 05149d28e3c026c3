/*
 * Gives typed, non-null access to the 47 child views of the fragment_game_details_baseball layout,
 * whose root is a NestedScrollView. Callers get a binding either by inflating the layout with one
 * of the two inflate methods or by passing an existing root to bind, and both inflate methods
 * finish by calling bind. bind resolves each child id in a fixed sequence, stops at the first one
 * it cannot find and reports that id by name. Otherwise it hands every view, by position, to the
 * private constructor, which stores them in final fields that are never reassigned.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dalvilin.sports.R;
import dalvilin.sportslib.common.ui.views.RoundedLayout;

/**
 * Because the constructor is private and only bind calls it, holding an instance means every one
 * of the 47 lookups found a view assignable to the declared field type; the fields never change,
 * so a freshly inflated layout needs a new binding.
 */
public final class FragmentGameDetailsBaseballBinding implements ViewBinding {
  /**
   * Typed as NestedScrollView so getRoot can return the scroll container without a cast; bind
   * casts the root it receives to this type.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Field names follow the R.id names, with snake_case ids turned into camelCase, so balls_layout
   * becomes ballsLayout and txt_score_home becomes txtScoreHome, while ids already in camelCase,
   * such as tvBatterName, keep their spelling.
   */
  @NonNull
  public final TextView balls;

  @NonNull
  public final LinearLayout ballsLayout;

  @NonNull
  public final RelativeLayout bsoLayout;

  @NonNull
  public final LinearLayout bsoRunnersLayout;

  @NonNull
  public final LinearLayout inningsLayout;

  @NonNull
  public final ImageView ivBatterImage;

  @NonNull
  public final ImageView ivLosingPitcherImage;

  @NonNull
  public final ImageView ivPitcherImage;

  @NonNull
  public final ImageView ivSavePitcherImage;

  @NonNull
  public final ImageView ivWinningPitcherImage;

  @NonNull
  public final LinearLayout layoutAdContainer;

  /**
   * Typed as RoundedLayout from the dalvilin.sportslib module, like layoutPitcherImage; its lookup
   * succeeds only if the view with that id is that class or a subclass of it.
   */
  @NonNull
  public final RoundedLayout layoutBatterImage;

  @NonNull
  public final LinearLayout layoutBatterPitcherView;

  @NonNull
  public final RelativeLayout layoutBatterView;

  @NonNull
  public final LinearLayout layoutLastPlay;

  @NonNull
  public final LinearLayout layoutLosingPitcher;

  @NonNull
  public final RoundedLayout layoutPitcherImage;

  @NonNull
  public final RelativeLayout layoutPitcherView;

  @NonNull
  public final LinearLayout layoutPitchersContainer;

  @NonNull
  public final LinearLayout layoutSavePitcher;

  @NonNull
  public final LinearLayout layoutWinningPitcher;

  @NonNull
  public final TextView outs;

  @NonNull
  public final LinearLayout outsLayout;

  @NonNull
  public final RelativeLayout runnersLayout;

  @NonNull
  public final TextView strikes;

  @NonNull
  public final LinearLayout strikesLayout;

  @NonNull
  public final TextView tvBatterName;

  @NonNull
  public final TextView tvBatterStat;

  @NonNull
  public final TextView tvLastPlay;

  @NonNull
  public final TextView tvLosingPitcher;

  @NonNull
  public final TextView tvNextBatter1Name;

  @NonNull
  public final TextView tvNextBatter1Stat;

  @NonNull
  public final TextView tvNextBatter2Name;

  @NonNull
  public final TextView tvNextBatter2Stat;

  @NonNull
  public final TextView tvPitcherName;

  @NonNull
  public final TextView tvPitcherStat;

  @NonNull
  public final TextView tvSavePitcher;

  @NonNull
  public final TextView tvWinningPitcher;

  @NonNull
  public final TextView txtAwayTeam;

  @NonNull
  public final TextView txtErrorsAway;

  @NonNull
  public final TextView txtErrorsHome;

  @NonNull
  public final TextView txtGameTime;

  @NonNull
  public final TextView txtHitsAway;

  @NonNull
  public final TextView txtHitsHome;

  @NonNull
  public final TextView txtHomeTeam;

  @NonNull
  public final TextView txtScoreAway;

  @NonNull
  public final TextView txtScoreHome;

  /**
   * All 47 views arrive by position and many parameters share a type, so the argument list in bind
   * must match this order exactly; adding a view means a new field, parameter, assignment, lookup
   * and argument, each in the matching place, or two TextViews can silently trade places.
   */
  private FragmentGameDetailsBaseballBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView balls, @NonNull LinearLayout ballsLayout,
      @NonNull RelativeLayout bsoLayout, @NonNull LinearLayout bsoRunnersLayout,
      @NonNull LinearLayout inningsLayout, @NonNull ImageView ivBatterImage,
      @NonNull ImageView ivLosingPitcherImage, @NonNull ImageView ivPitcherImage,
      @NonNull ImageView ivSavePitcherImage, @NonNull ImageView ivWinningPitcherImage,
      @NonNull LinearLayout layoutAdContainer, @NonNull RoundedLayout layoutBatterImage,
      @NonNull LinearLayout layoutBatterPitcherView, @NonNull RelativeLayout layoutBatterView,
      @NonNull LinearLayout layoutLastPlay, @NonNull LinearLayout layoutLosingPitcher,
      @NonNull RoundedLayout layoutPitcherImage, @NonNull RelativeLayout layoutPitcherView,
      @NonNull LinearLayout layoutPitchersContainer, @NonNull LinearLayout layoutSavePitcher,
      @NonNull LinearLayout layoutWinningPitcher, @NonNull TextView outs,
      @NonNull LinearLayout outsLayout, @NonNull RelativeLayout runnersLayout,
      @NonNull TextView strikes, @NonNull LinearLayout strikesLayout,
      @NonNull TextView tvBatterName, @NonNull TextView tvBatterStat,
      @NonNull TextView tvLastPlay, @NonNull TextView tvLosingPitcher,
      @NonNull TextView tvNextBatter1Name, @NonNull TextView tvNextBatter1Stat,
      @NonNull TextView tvNextBatter2Name, @NonNull TextView tvNextBatter2Stat,
      @NonNull TextView tvPitcherName, @NonNull TextView tvPitcherStat,
      @NonNull TextView tvSavePitcher, @NonNull TextView tvWinningPitcher,
      @NonNull TextView txtAwayTeam, @NonNull TextView txtErrorsAway,
      @NonNull TextView txtErrorsHome, @NonNull TextView txtGameTime,
      @NonNull TextView txtHitsAway, @NonNull TextView txtHitsHome,
      @NonNull TextView txtHomeTeam, @NonNull TextView txtScoreAway,
      @NonNull TextView txtScoreHome) {
    this.rootView = rootView;
    this.balls = balls;
    this.ballsLayout = ballsLayout;
    this.bsoLayout = bsoLayout;
    this.bsoRunnersLayout = bsoRunnersLayout;
    this.inningsLayout = inningsLayout;
    this.ivBatterImage = ivBatterImage;
    this.ivLosingPitcherImage = ivLosingPitcherImage;
    this.ivPitcherImage = ivPitcherImage;
    this.ivSavePitcherImage = ivSavePitcherImage;
    this.ivWinningPitcherImage = ivWinningPitcherImage;
    this.layoutAdContainer = layoutAdContainer;
    this.layoutBatterImage = layoutBatterImage;
    this.layoutBatterPitcherView = layoutBatterPitcherView;
    this.layoutBatterView = layoutBatterView;
    this.layoutLastPlay = layoutLastPlay;
    this.layoutLosingPitcher = layoutLosingPitcher;
    this.layoutPitcherImage = layoutPitcherImage;
    this.layoutPitcherView = layoutPitcherView;
    this.layoutPitchersContainer = layoutPitchersContainer;
    this.layoutSavePitcher = layoutSavePitcher;
    this.layoutWinningPitcher = layoutWinningPitcher;
    this.outs = outs;
    this.outsLayout = outsLayout;
    this.runnersLayout = runnersLayout;
    this.strikes = strikes;
    this.strikesLayout = strikesLayout;
    this.tvBatterName = tvBatterName;
    this.tvBatterStat = tvBatterStat;
    this.tvLastPlay = tvLastPlay;
    this.tvLosingPitcher = tvLosingPitcher;
    this.tvNextBatter1Name = tvNextBatter1Name;
    this.tvNextBatter1Stat = tvNextBatter1Stat;
    this.tvNextBatter2Name = tvNextBatter2Name;
    this.tvNextBatter2Stat = tvNextBatter2Stat;
    this.tvPitcherName = tvPitcherName;
    this.tvPitcherStat = tvPitcherStat;
    this.tvSavePitcher = tvSavePitcher;
    this.tvWinningPitcher = tvWinningPitcher;
    this.txtAwayTeam = txtAwayTeam;
    this.txtErrorsAway = txtErrorsAway;
    this.txtErrorsHome = txtErrorsHome;
    this.txtGameTime = txtGameTime;
    this.txtHitsAway = txtHitsAway;
    this.txtHitsHome = txtHitsHome;
    this.txtHomeTeam = txtHomeTeam;
    this.txtScoreAway = txtScoreAway;
    this.txtScoreHome = txtScoreHome;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the same NestedScrollView that was passed to bind, on every call; the narrower
    // return type spares callers a cast from View.
    return rootView;
  }

  @NonNull
  public static FragmentGameDetailsBaseballBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the inflater has no ViewGroup to create layout params
    // for the root, so layout attributes on the root element are dropped and the caller decides
    // where the view goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGameDetailsBaseballBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, because inflate with attach true returns the parent instead of
    // the inflated root and bind would then search the wrong view; passing the parent still gives
    // the root layout params suited to that parent.
    View root = inflater.inflate(R.layout.fragment_game_details_baseball, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly; with attach
    // false the parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so an inflated layout that lacks any required id fails exactly
    // as a direct bind call would.
    return bind(root);
  }

  /**
   * Does no inflation of its own, so it can bind a root inflated elsewhere, but only if that root
   * is a NestedScrollView whose descendants carry all 47 ids.
   */
  @NonNull
  public static FragmentGameDetailsBaseballBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      // id is reassigned before every lookup and is the only value the error path after the block
      // reads, so on an early exit it names the lookup that failed.
      id = R.id.balls;
      // findChildViewById yields null when no descendant of rootView carries this id, and a null
      // sends control past the constructor call to the error below.
      TextView balls = ViewBindings.findChildViewById(rootView, id);
      if (balls == null) {
        break missingId;
      }

      id = R.id.balls_layout;
      LinearLayout ballsLayout = ViewBindings.findChildViewById(rootView, id);
      if (ballsLayout == null) {
        break missingId;
      }

      id = R.id.bso_layout;
      // The result is assigned to a RelativeLayout, so a view found under this id but of an
      // unrelated class throws ClassCastException here rather than taking the missing-id path.
      RelativeLayout bsoLayout = ViewBindings.findChildViewById(rootView, id);
      if (bsoLayout == null) {
        break missingId;
      }

      id = R.id.bso_runners_layout;
      LinearLayout bsoRunnersLayout = ViewBindings.findChildViewById(rootView, id);
      if (bsoRunnersLayout == null) {
        break missingId;
      }

      id = R.id.innings_layout;
      LinearLayout inningsLayout = ViewBindings.findChildViewById(rootView, id);
      if (inningsLayout == null) {
        break missingId;
      }

      id = R.id.ivBatterImage;
      ImageView ivBatterImage = ViewBindings.findChildViewById(rootView, id);
      if (ivBatterImage == null) {
        break missingId;
      }

      id = R.id.ivLosingPitcherImage;
      ImageView ivLosingPitcherImage = ViewBindings.findChildViewById(rootView, id);
      if (ivLosingPitcherImage == null) {
        break missingId;
      }

      id = R.id.ivPitcherImage;
      ImageView ivPitcherImage = ViewBindings.findChildViewById(rootView, id);
      if (ivPitcherImage == null) {
        break missingId;
      }

      id = R.id.ivSavePitcherImage;
      ImageView ivSavePitcherImage = ViewBindings.findChildViewById(rootView, id);
      if (ivSavePitcherImage == null) {
        break missingId;
      }

      id = R.id.ivWinningPitcherImage;
      ImageView ivWinningPitcherImage = ViewBindings.findChildViewById(rootView, id);
      if (ivWinningPitcherImage == null) {
        break missingId;
      }

      id = R.id.layoutAdContainer;
      LinearLayout layoutAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdContainer == null) {
        break missingId;
      }

      id = R.id.layoutBatterImage;
      RoundedLayout layoutBatterImage = ViewBindings.findChildViewById(rootView, id);
      if (layoutBatterImage == null) {
        break missingId;
      }

      id = R.id.layoutBatterPitcherView;
      LinearLayout layoutBatterPitcherView = ViewBindings.findChildViewById(rootView, id);
      if (layoutBatterPitcherView == null) {
        break missingId;
      }

      id = R.id.layoutBatterView;
      RelativeLayout layoutBatterView = ViewBindings.findChildViewById(rootView, id);
      if (layoutBatterView == null) {
        break missingId;
      }

      id = R.id.layoutLastPlay;
      LinearLayout layoutLastPlay = ViewBindings.findChildViewById(rootView, id);
      if (layoutLastPlay == null) {
        break missingId;
      }

      id = R.id.layoutLosingPitcher;
      LinearLayout layoutLosingPitcher = ViewBindings.findChildViewById(rootView, id);
      if (layoutLosingPitcher == null) {
        break missingId;
      }

      id = R.id.layoutPitcherImage;
      RoundedLayout layoutPitcherImage = ViewBindings.findChildViewById(rootView, id);
      if (layoutPitcherImage == null) {
        break missingId;
      }

      id = R.id.layoutPitcherView;
      RelativeLayout layoutPitcherView = ViewBindings.findChildViewById(rootView, id);
      if (layoutPitcherView == null) {
        break missingId;
      }

      id = R.id.layoutPitchersContainer;
      LinearLayout layoutPitchersContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutPitchersContainer == null) {
        break missingId;
      }

      id = R.id.layoutSavePitcher;
      LinearLayout layoutSavePitcher = ViewBindings.findChildViewById(rootView, id);
      if (layoutSavePitcher == null) {
        break missingId;
      }

      id = R.id.layoutWinningPitcher;
      LinearLayout layoutWinningPitcher = ViewBindings.findChildViewById(rootView, id);
      if (layoutWinningPitcher == null) {
        break missingId;
      }

      // With several ids absent, only the earliest in this sequence is reported, because the block
      // is left at the first null and the rest are never tried.
      id = R.id.outs;
      TextView outs = ViewBindings.findChildViewById(rootView, id);
      if (outs == null) {
        break missingId;
      }

      id = R.id.outs_layout;
      LinearLayout outsLayout = ViewBindings.findChildViewById(rootView, id);
      if (outsLayout == null) {
        break missingId;
      }

      id = R.id.runners_layout;
      RelativeLayout runnersLayout = ViewBindings.findChildViewById(rootView, id);
      if (runnersLayout == null) {
        break missingId;
      }

      id = R.id.strikes;
      TextView strikes = ViewBindings.findChildViewById(rootView, id);
      if (strikes == null) {
        break missingId;
      }

      id = R.id.strikes_layout;
      LinearLayout strikesLayout = ViewBindings.findChildViewById(rootView, id);
      if (strikesLayout == null) {
        break missingId;
      }

      id = R.id.tvBatterName;
      TextView tvBatterName = ViewBindings.findChildViewById(rootView, id);
      if (tvBatterName == null) {
        break missingId;
      }

      id = R.id.tvBatterStat;
      TextView tvBatterStat = ViewBindings.findChildViewById(rootView, id);
      if (tvBatterStat == null) {
        break missingId;
      }

      id = R.id.tvLastPlay;
      TextView tvLastPlay = ViewBindings.findChildViewById(rootView, id);
      if (tvLastPlay == null) {
        break missingId;
      }

      id = R.id.tvLosingPitcher;
      TextView tvLosingPitcher = ViewBindings.findChildViewById(rootView, id);
      if (tvLosingPitcher == null) {
        break missingId;
      }

      id = R.id.tvNextBatter1Name;
      TextView tvNextBatter1Name = ViewBindings.findChildViewById(rootView, id);
      if (tvNextBatter1Name == null) {
        break missingId;
      }

      id = R.id.tvNextBatter1Stat;
      TextView tvNextBatter1Stat = ViewBindings.findChildViewById(rootView, id);
      if (tvNextBatter1Stat == null) {
        break missingId;
      }

      id = R.id.tvNextBatter2Name;
      TextView tvNextBatter2Name = ViewBindings.findChildViewById(rootView, id);
      if (tvNextBatter2Name == null) {
        break missingId;
      }

      id = R.id.tvNextBatter2Stat;
      TextView tvNextBatter2Stat = ViewBindings.findChildViewById(rootView, id);
      if (tvNextBatter2Stat == null) {
        break missingId;
      }

      id = R.id.tvPitcherName;
      TextView tvPitcherName = ViewBindings.findChildViewById(rootView, id);
      if (tvPitcherName == null) {
        break missingId;
      }

      id = R.id.tvPitcherStat;
      TextView tvPitcherStat = ViewBindings.findChildViewById(rootView, id);
      if (tvPitcherStat == null) {
        break missingId;
      }

      id = R.id.tvSavePitcher;
      TextView tvSavePitcher = ViewBindings.findChildViewById(rootView, id);
      if (tvSavePitcher == null) {
        break missingId;
      }

      id = R.id.tvWinningPitcher;
      TextView tvWinningPitcher = ViewBindings.findChildViewById(rootView, id);
      if (tvWinningPitcher == null) {
        break missingId;
      }

      id = R.id.txt_away_team;
      TextView txtAwayTeam = ViewBindings.findChildViewById(rootView, id);
      if (txtAwayTeam == null) {
        break missingId;
      }

      id = R.id.txt_errors_away;
      TextView txtErrorsAway = ViewBindings.findChildViewById(rootView, id);
      if (txtErrorsAway == null) {
        break missingId;
      }

      id = R.id.txt_errors_home;
      TextView txtErrorsHome = ViewBindings.findChildViewById(rootView, id);
      if (txtErrorsHome == null) {
        break missingId;
      }

      // Example: if txt_game_time and txt_score_home are both absent, the 42nd lookup here breaks
      // out, the message names txt_game_time, and txt_score_home is only reported once this one is
      // present.
      id = R.id.txt_game_time;
      TextView txtGameTime = ViewBindings.findChildViewById(rootView, id);
      if (txtGameTime == null) {
        break missingId;
      }

      id = R.id.txt_hits_away;
      TextView txtHitsAway = ViewBindings.findChildViewById(rootView, id);
      if (txtHitsAway == null) {
        break missingId;
      }

      id = R.id.txt_hits_home;
      TextView txtHitsHome = ViewBindings.findChildViewById(rootView, id);
      if (txtHitsHome == null) {
        break missingId;
      }

      id = R.id.txt_home_team;
      TextView txtHomeTeam = ViewBindings.findChildViewById(rootView, id);
      if (txtHomeTeam == null) {
        break missingId;
      }

      id = R.id.txt_score_away;
      TextView txtScoreAway = ViewBindings.findChildViewById(rootView, id);
      if (txtScoreAway == null) {
        break missingId;
      }

      // This 47th lookup is the last; passing it is the only way to reach the constructor call
      // below.
      id = R.id.txt_score_home;
      TextView txtScoreHome = ViewBindings.findChildViewById(rootView, id);
      if (txtScoreHome == null) {
        break missingId;
      }

      // The cast requires the passed root to be a NestedScrollView, otherwise a ClassCastException
      // is thrown here even though every child was found.
      return new FragmentGameDetailsBaseballBinding((NestedScrollView) rootView, balls, ballsLayout,
          bsoLayout, bsoRunnersLayout, inningsLayout, ivBatterImage, ivLosingPitcherImage,
          ivPitcherImage, ivSavePitcherImage, ivWinningPitcherImage, layoutAdContainer,
          layoutBatterImage, layoutBatterPitcherView, layoutBatterView, layoutLastPlay,
          layoutLosingPitcher, layoutPitcherImage, layoutPitcherView, layoutPitchersContainer,
          layoutSavePitcher, layoutWinningPitcher, outs, outsLayout, runnersLayout, strikes,
          strikesLayout, tvBatterName, tvBatterStat, tvLastPlay, tvLosingPitcher, tvNextBatter1Name,
          tvNextBatter1Stat, tvNextBatter2Name, tvNextBatter2Stat, tvPitcherName, tvPitcherStat,
          tvSavePitcher, tvWinningPitcher, txtAwayTeam, txtErrorsAway, txtErrorsHome, txtGameTime,
          txtHitsAway, txtHitsHome, txtHomeTeam, txtScoreAway, txtScoreHome);
    }
    // getResourceName turns the integer id into its package:type/entry form, so a missing
    // txt_score_home is reported with a name ending in id/txt_score_home rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException carrying that name, thrown from bind and
    // therefore also from either inflate method.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
