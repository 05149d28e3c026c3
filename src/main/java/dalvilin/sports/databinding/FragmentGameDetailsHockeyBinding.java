/*
 * Gives typed access to the views of one inflated hockey game-details layout, so callers reach
 * each child without repeated lookups. Both inflate overloads build the view tree from the layout
 * resource and pass it to bind. bind looks up every required child by id, stops at the first one
 * it cannot find, and otherwise hands all found views to the private constructor. The root must
 * itself be a NestedScrollView, because bind casts it. After construction the object only holds
 * final references, and getRoot returns the root to callers.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dalvilin.sports.R;

/**
 * Instances come only from bind, because the constructor is private; every field is final, so a
 * binding keeps pointing at the same views it was created with.
 */
public final class FragmentGameDetailsHockeyBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, unlike the child views, which are public fields.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout inningsLayout;

  @NonNull
  public final ImageView ivFirstStar;

  @NonNull
  public final ImageView ivGameTrackerAwayTeamLogo;

  @NonNull
  public final ImageView ivGameTrackerHomeTeamLogo;

  @NonNull
  public final ImageView ivSecondStar;

  @NonNull
  public final ImageView ivThirdStar;

  @NonNull
  public final LinearLayout layoutAdContainer;

  @NonNull
  public final LinearLayout layoutFirstStar;

  @NonNull
  public final LinearLayout layoutGameTracker;

  @NonNull
  public final LinearLayout layoutPenalties;

  @NonNull
  public final LinearLayout layoutScoringPlays;

  @NonNull
  public final LinearLayout layoutSecondStar;

  @NonNull
  public final LinearLayout layoutShootouts;

  @NonNull
  public final LinearLayout layoutStars;

  @NonNull
  public final LinearLayout layoutThirdStar;

  /**
   * The three RecyclerViews are stored as found; nothing here sets an adapter or layout manager on
   * them.
   */
  @NonNull
  public final RecyclerView rvPenalties;

  @NonNull
  public final RecyclerView rvScoringPlays;

  @NonNull
  public final RecyclerView rvShootouts;

  /**
   * Generic view names are kept as they stand, and these views are just as required as the rest:
   * bind throws if either is absent.
   */
  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView tvFirstStarName;

  @NonNull
  public final TextView tvFirstStarStats;

  @NonNull
  public final TextView tvNoPenalties;

  @NonNull
  public final TextView tvNoScoringPlays;

  @NonNull
  public final TextView tvSecondStarName;

  @NonNull
  public final TextView tvSecondStarStats;

  @NonNull
  public final TextView tvTeamNameAway;

  @NonNull
  public final TextView tvTeamNameHome;

  @NonNull
  public final TextView tvThirdStarName;

  @NonNull
  public final TextView tvThirdStarStats;

  @NonNull
  public final TextView tvTotalScoreAway;

  @NonNull
  public final TextView tvTotalScoreHome;

  @NonNull
  public final TextView txtGameTime;

  /**
   * Takes one argument per field, in the same order that bind passes them. Many parameters share a
   * type, so swapping two in the call would still compile and silently mis-wire views. Adding or
   * removing a view means changing the field, this parameter list, the assignment and the bind
   * call together.
   */
  private FragmentGameDetailsHockeyBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout inningsLayout, @NonNull ImageView ivFirstStar,
      @NonNull ImageView ivGameTrackerAwayTeamLogo, @NonNull ImageView ivGameTrackerHomeTeamLogo,
      @NonNull ImageView ivSecondStar, @NonNull ImageView ivThirdStar,
      @NonNull LinearLayout layoutAdContainer, @NonNull LinearLayout layoutFirstStar,
      @NonNull LinearLayout layoutGameTracker, @NonNull LinearLayout layoutPenalties,
      @NonNull LinearLayout layoutScoringPlays, @NonNull LinearLayout layoutSecondStar,
      @NonNull LinearLayout layoutShootouts, @NonNull LinearLayout layoutStars,
      @NonNull LinearLayout layoutThirdStar, @NonNull RecyclerView rvPenalties,
      @NonNull RecyclerView rvScoringPlays, @NonNull RecyclerView rvShootouts,
      @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView tvFirstStarName,
      @NonNull TextView tvFirstStarStats, @NonNull TextView tvNoPenalties,
      @NonNull TextView tvNoScoringPlays, @NonNull TextView tvSecondStarName,
      @NonNull TextView tvSecondStarStats, @NonNull TextView tvTeamNameAway,
      @NonNull TextView tvTeamNameHome, @NonNull TextView tvThirdStarName,
      @NonNull TextView tvThirdStarStats, @NonNull TextView tvTotalScoreAway,
      @NonNull TextView tvTotalScoreHome, @NonNull TextView txtGameTime) {
    this.rootView = rootView;
    this.inningsLayout = inningsLayout;
    this.ivFirstStar = ivFirstStar;
    this.ivGameTrackerAwayTeamLogo = ivGameTrackerAwayTeamLogo;
    this.ivGameTrackerHomeTeamLogo = ivGameTrackerHomeTeamLogo;
    this.ivSecondStar = ivSecondStar;
    this.ivThirdStar = ivThirdStar;
    this.layoutAdContainer = layoutAdContainer;
    this.layoutFirstStar = layoutFirstStar;
    this.layoutGameTracker = layoutGameTracker;
    this.layoutPenalties = layoutPenalties;
    this.layoutScoringPlays = layoutScoringPlays;
    this.layoutSecondStar = layoutSecondStar;
    this.layoutShootouts = layoutShootouts;
    this.layoutStars = layoutStars;
    this.layoutThirdStar = layoutThirdStar;
    this.rvPenalties = rvPenalties;
    this.rvScoringPlays = rvScoringPlays;
    this.rvShootouts = rvShootouts;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.tvFirstStarName = tvFirstStarName;
    this.tvFirstStarStats = tvFirstStarStats;
    this.tvNoPenalties = tvNoPenalties;
    this.tvNoScoringPlays = tvNoScoringPlays;
    this.tvSecondStarName = tvSecondStarName;
    this.tvSecondStarStats = tvSecondStarStats;
    this.tvTeamNameAway = tvTeamNameAway;
    this.tvTeamNameHome = tvTeamNameHome;
    this.tvThirdStarName = tvThirdStarName;
    this.tvThirdStarStats = tvThirdStarStats;
    this.tvTotalScoreAway = tvTotalScoreAway;
    this.tvTotalScoreHome = tvTotalScoreHome;
    this.txtGameTime = txtGameTime;
  }

  /**
   * The covariant return type narrows ViewBinding's View to NestedScrollView, so callers get the
   * scroll view without casting.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attach, so the root's own layout_ attributes from XML are
   * not turned into layout params.
   */
  @NonNull
  public static FragmentGameDetailsHockeyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent; a null parent with true fails at
   * parent.addView with a NullPointerException.
   */
  @NonNull
  public static FragmentGameDetailsHockeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when attaching is wanted, so the parent only
    // supplies layout params and the returned view is the layout root itself rather than the
    // parent. Attaching is then done by hand just below.
    View root = inflater.inflate(R.layout.fragment_game_details_hockey, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a required child is missing, the exception is thrown while
    // the root is already attached to parent.
    return bind(root);
  }

  /**
   * Works on any already inflated tree whose root is the NestedScrollView for this layout,
   * searching its descendants by id with ViewBindings.findChildViewById.
   */
  @NonNull
  public static FragmentGameDetailsHockeyBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed, for the error message.
    int id;
    // Each failed lookup breaks out of this block, which skips the return below and falls through
    // to the throw at the end of the method.
    missingId: {
      // Lookups run in field order and stop at the first miss, so only one missing view is
      // reported. Example: if both ivFirstStar and tvTeamNameHome are absent, id still holds
      // R.id.ivFirstStar at the break, and only that name appears in the message.
      id = R.id.innings_layout;
      // The generic result type is inferred from this local variable, so a view of another class
      // under this id fails with ClassCastException here rather than reaching the null check.
      LinearLayout inningsLayout = ViewBindings.findChildViewById(rootView, id);
      if (inningsLayout == null) {
        break missingId;
      }

      id = R.id.ivFirstStar;
      ImageView ivFirstStar = ViewBindings.findChildViewById(rootView, id);
      if (ivFirstStar == null) {
        break missingId;
      }

      id = R.id.ivGameTrackerAwayTeamLogo;
      ImageView ivGameTrackerAwayTeamLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivGameTrackerAwayTeamLogo == null) {
        break missingId;
      }

      id = R.id.ivGameTrackerHomeTeamLogo;
      ImageView ivGameTrackerHomeTeamLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivGameTrackerHomeTeamLogo == null) {
        break missingId;
      }

      id = R.id.ivSecondStar;
      ImageView ivSecondStar = ViewBindings.findChildViewById(rootView, id);
      if (ivSecondStar == null) {
        break missingId;
      }

      id = R.id.ivThirdStar;
      ImageView ivThirdStar = ViewBindings.findChildViewById(rootView, id);
      if (ivThirdStar == null) {
        break missingId;
      }

      id = R.id.layoutAdContainer;
      LinearLayout layoutAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdContainer == null) {
        break missingId;
      }

      id = R.id.layoutFirstStar;
      LinearLayout layoutFirstStar = ViewBindings.findChildViewById(rootView, id);
      if (layoutFirstStar == null) {
        break missingId;
      }

      id = R.id.layoutGameTracker;
      LinearLayout layoutGameTracker = ViewBindings.findChildViewById(rootView, id);
      if (layoutGameTracker == null) {
        break missingId;
      }

      id = R.id.layoutPenalties;
      LinearLayout layoutPenalties = ViewBindings.findChildViewById(rootView, id);
      if (layoutPenalties == null) {
        break missingId;
      }

      id = R.id.layoutScoringPlays;
      LinearLayout layoutScoringPlays = ViewBindings.findChildViewById(rootView, id);
      if (layoutScoringPlays == null) {
        break missingId;
      }

      id = R.id.layoutSecondStar;
      LinearLayout layoutSecondStar = ViewBindings.findChildViewById(rootView, id);
      if (layoutSecondStar == null) {
        break missingId;
      }

      id = R.id.layoutShootouts;
      LinearLayout layoutShootouts = ViewBindings.findChildViewById(rootView, id);
      if (layoutShootouts == null) {
        break missingId;
      }

      id = R.id.layoutStars;
      LinearLayout layoutStars = ViewBindings.findChildViewById(rootView, id);
      if (layoutStars == null) {
        break missingId;
      }

      id = R.id.layoutThirdStar;
      LinearLayout layoutThirdStar = ViewBindings.findChildViewById(rootView, id);
      if (layoutThirdStar == null) {
        break missingId;
      }

      id = R.id.rvPenalties;
      RecyclerView rvPenalties = ViewBindings.findChildViewById(rootView, id);
      if (rvPenalties == null) {
        break missingId;
      }

      id = R.id.rvScoringPlays;
      RecyclerView rvScoringPlays = ViewBindings.findChildViewById(rootView, id);
      if (rvScoringPlays == null) {
        break missingId;
      }

      id = R.id.rvShootouts;
      RecyclerView rvShootouts = ViewBindings.findChildViewById(rootView, id);
      if (rvShootouts == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.tvFirstStarName;
      TextView tvFirstStarName = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstStarName == null) {
        break missingId;
      }

      id = R.id.tvFirstStarStats;
      TextView tvFirstStarStats = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstStarStats == null) {
        break missingId;
      }

      id = R.id.tvNoPenalties;
      TextView tvNoPenalties = ViewBindings.findChildViewById(rootView, id);
      if (tvNoPenalties == null) {
        break missingId;
      }

      id = R.id.tvNoScoringPlays;
      TextView tvNoScoringPlays = ViewBindings.findChildViewById(rootView, id);
      if (tvNoScoringPlays == null) {
        break missingId;
      }

      id = R.id.tvSecondStarName;
      TextView tvSecondStarName = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondStarName == null) {
        break missingId;
      }

      id = R.id.tvSecondStarStats;
      TextView tvSecondStarStats = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondStarStats == null) {
        break missingId;
      }

      id = R.id.tvTeamNameAway;
      TextView tvTeamNameAway = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamNameAway == null) {
        break missingId;
      }

      id = R.id.tvTeamNameHome;
      TextView tvTeamNameHome = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamNameHome == null) {
        break missingId;
      }

      id = R.id.tvThirdStarName;
      TextView tvThirdStarName = ViewBindings.findChildViewById(rootView, id);
      if (tvThirdStarName == null) {
        break missingId;
      }

      id = R.id.tvThirdStarStats;
      TextView tvThirdStarStats = ViewBindings.findChildViewById(rootView, id);
      if (tvThirdStarStats == null) {
        break missingId;
      }

      id = R.id.tvTotalScoreAway;
      TextView tvTotalScoreAway = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalScoreAway == null) {
        break missingId;
      }

      id = R.id.tvTotalScoreHome;
      TextView tvTotalScoreHome = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalScoreHome == null) {
        break missingId;
      }

      // The resource id is snake_case while the field is txtGameTime, like innings_layout and
      // inningsLayout above; the field names do not have to match the ids.
      id = R.id.txt_game_time;
      TextView txtGameTime = ViewBindings.findChildViewById(rootView, id);
      if (txtGameTime == null) {
        break missingId;
      }

      // The cast comes only after every child is found, and it throws ClassCastException if the
      // root is not a NestedScrollView, even when all children exist.
      return new FragmentGameDetailsHockeyBinding((NestedScrollView) rootView, inningsLayout,
          ivFirstStar, ivGameTrackerAwayTeamLogo, ivGameTrackerHomeTeamLogo, ivSecondStar,
          ivThirdStar, layoutAdContainer, layoutFirstStar, layoutGameTracker, layoutPenalties,
          layoutScoringPlays, layoutSecondStar, layoutShootouts, layoutStars, layoutThirdStar,
          rvPenalties, rvScoringPlays, rvShootouts, textView3, textView4, tvFirstStarName,
          tvFirstStarStats, tvNoPenalties, tvNoScoringPlays, tvSecondStarName, tvSecondStarStats,
          tvTeamNameAway, tvTeamNameHome, tvThirdStarName, tvThirdStarStats, tvTotalScoreAway,
          tvTotalScoreHome, txtGameTime);
    }
    // Turns the numeric id left by the failed lookup into its full resource name, in
    // package:type/entry form, so the message names the view instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning a partial binding keeps every @NonNull field non-null in any
    // instance that exists.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
