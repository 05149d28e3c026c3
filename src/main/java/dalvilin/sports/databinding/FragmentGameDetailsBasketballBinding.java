/*
 * Keeps typed references to the views of the basketball game-details layout, so callers reach each
 * widget through a field instead of searching the tree each time. The two inflate overloads build
 * the view tree from the layout resource and hand its root to bind. bind looks up each required
 * child by id in a fixed order and calls the private constructor only after every lookup succeeds.
 * At the first id it cannot find, it stops and throws a NullPointerException naming that resource,
 * so a returned instance has all of its fields set. getRoot then returns the root that bind cast
 * to NestedScrollView.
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
 * Instances come only from bind, because the constructor is private. All fields are final, so an
 * instance keeps the same view objects for its whole life.
 */
public final class FragmentGameDetailsBasketballBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot. Its type is NestedScrollView because bind casts the
   * inflated root to that class.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout inningsLayout;

  @NonNull
  public final ImageView ivGameTrackerAwayTeamLogo;

  @NonNull
  public final ImageView ivGameTrackerHomeTeamLogo;

  @NonNull
  public final ImageView ivInGameAwayTeamLogo;

  @NonNull
  public final ImageView ivInGameHomeTeamLogo;

  @NonNull
  public final LinearLayout layoutAdContainer;

  @NonNull
  public final LinearLayout layoutGameTracker;

  @NonNull
  public final LinearLayout layoutLatestPlays;

  @NonNull
  public final LinearLayout layoutPlayersInGame;

  @NonNull
  public final LinearLayout layoutStatLeaders;

  /**
   * Found here like any other child, but no adapter or layout manager is set on these lists.
   * Whatever fills them must configure them separately.
   */
  @NonNull
  public final RecyclerView rvAwayPlayersInGame;

  @NonNull
  public final RecyclerView rvHomePlayersInGame;

  @NonNull
  public final RecyclerView rvLatestPlays;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView tvAssistsAwayPlayer;

  @NonNull
  public final TextView tvAssistsAwayStats;

  @NonNull
  public final TextView tvAssistsHomePlayer;

  @NonNull
  public final TextView tvAssistsHomeStats;

  @NonNull
  public final TextView tvPointsAwayPlayer;

  @NonNull
  public final TextView tvPointsAwayStats;

  @NonNull
  public final TextView tvPointsHomePlayer;

  @NonNull
  public final TextView tvPointsHomeStats;

  @NonNull
  public final TextView tvReboundsAwayPlayer;

  @NonNull
  public final TextView tvReboundsAwayStats;

  @NonNull
  public final TextView tvReboundsHomePlayer;

  @NonNull
  public final TextView tvReboundsHomeStats;

  @NonNull
  public final TextView tvTeamNameAway;

  @NonNull
  public final TextView tvTeamNameHome;

  @NonNull
  public final TextView tvTotalScoreAway;

  @NonNull
  public final TextView tvTotalScoreHome;

  @NonNull
  public final TextView txtGameTime;

  /**
   * Only stores views that bind has already checked for null; it does no lookups of its own. Many
   * parameters share the type TextView, so the argument order here must match the call in bind
   * exactly. A swapped pair would still compile but would bind the wrong widget to a field.
   */
  private FragmentGameDetailsBasketballBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout inningsLayout, @NonNull ImageView ivGameTrackerAwayTeamLogo,
      @NonNull ImageView ivGameTrackerHomeTeamLogo, @NonNull ImageView ivInGameAwayTeamLogo,
      @NonNull ImageView ivInGameHomeTeamLogo, @NonNull LinearLayout layoutAdContainer,
      @NonNull LinearLayout layoutGameTracker, @NonNull LinearLayout layoutLatestPlays,
      @NonNull LinearLayout layoutPlayersInGame, @NonNull LinearLayout layoutStatLeaders,
      @NonNull RecyclerView rvAwayPlayersInGame, @NonNull RecyclerView rvHomePlayersInGame,
      @NonNull RecyclerView rvLatestPlays, @NonNull TextView textView3, @NonNull TextView textView4,
      @NonNull TextView tvAssistsAwayPlayer, @NonNull TextView tvAssistsAwayStats,
      @NonNull TextView tvAssistsHomePlayer, @NonNull TextView tvAssistsHomeStats,
      @NonNull TextView tvPointsAwayPlayer, @NonNull TextView tvPointsAwayStats,
      @NonNull TextView tvPointsHomePlayer, @NonNull TextView tvPointsHomeStats,
      @NonNull TextView tvReboundsAwayPlayer, @NonNull TextView tvReboundsAwayStats,
      @NonNull TextView tvReboundsHomePlayer, @NonNull TextView tvReboundsHomeStats,
      @NonNull TextView tvTeamNameAway, @NonNull TextView tvTeamNameHome,
      @NonNull TextView tvTotalScoreAway, @NonNull TextView tvTotalScoreHome,
      @NonNull TextView txtGameTime) {
    this.rootView = rootView;
    this.inningsLayout = inningsLayout;
    this.ivGameTrackerAwayTeamLogo = ivGameTrackerAwayTeamLogo;
    this.ivGameTrackerHomeTeamLogo = ivGameTrackerHomeTeamLogo;
    this.ivInGameAwayTeamLogo = ivInGameAwayTeamLogo;
    this.ivInGameHomeTeamLogo = ivInGameHomeTeamLogo;
    this.layoutAdContainer = layoutAdContainer;
    this.layoutGameTracker = layoutGameTracker;
    this.layoutLatestPlays = layoutLatestPlays;
    this.layoutPlayersInGame = layoutPlayersInGame;
    this.layoutStatLeaders = layoutStatLeaders;
    this.rvAwayPlayersInGame = rvAwayPlayersInGame;
    this.rvHomePlayersInGame = rvHomePlayersInGame;
    this.rvLatestPlays = rvLatestPlays;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.tvAssistsAwayPlayer = tvAssistsAwayPlayer;
    this.tvAssistsAwayStats = tvAssistsAwayStats;
    this.tvAssistsHomePlayer = tvAssistsHomePlayer;
    this.tvAssistsHomeStats = tvAssistsHomeStats;
    this.tvPointsAwayPlayer = tvPointsAwayPlayer;
    this.tvPointsAwayStats = tvPointsAwayStats;
    this.tvPointsHomePlayer = tvPointsHomePlayer;
    this.tvPointsHomeStats = tvPointsHomeStats;
    this.tvReboundsAwayPlayer = tvReboundsAwayPlayer;
    this.tvReboundsAwayStats = tvReboundsAwayStats;
    this.tvReboundsHomePlayer = tvReboundsHomePlayer;
    this.tvReboundsHomeStats = tvReboundsHomeStats;
    this.tvTeamNameAway = tvTeamNameAway;
    this.tvTeamNameHome = tvTeamNameHome;
    this.tvTotalScoreAway = tvTotalScoreAway;
    this.tvTotalScoreHome = tvTotalScoreHome;
    this.txtGameTime = txtGameTime;
  }

  /**
   * Returns the NestedScrollView set in the constructor, which is the view to hand to a host, for
   * example as the result of onCreateView.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument overload with a null parent and attachToParent false. The
   * root therefore gets no layout params from a parent and is not added to any view hierarchy.
   */
  @NonNull
  public static FragmentGameDetailsBasketballBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGameDetailsBasketballBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to LayoutInflater, so it returns the layout's own root rather than the
    // parent. The parent is still used to build the root's layout params. Attaching is done by
    // hand afterwards, so that bind always receives the scroll view itself.
    View root = inflater.inflate(R.layout.fragment_game_details_basketball, parent, false);
    // Precondition: when attachToParent is true, parent must be non-null, or addView is called on
    // null here before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also accepts a root inflated elsewhere. It must be a NestedScrollView whose subtree holds all
   * thirty-two required ids; otherwise the call throws instead of returning.
   */
  @NonNull
  public static FragmentGameDetailsBasketballBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups stop at the first miss, so only one missing id is ever reported. For example, if
    // both textView3 and txtGameTime are absent, the error names textView3, because it is checked
    // earlier.
    missingId: {
      // findChildViewById searches the children of rootView and their subtrees, not rootView
      // itself. Its generic result is cast to the declared type on assignment. A view that has
      // this id but a different class throws ClassCastException here, rather than producing the
      // missing-view message.
      id = R.id.innings_layout;
      LinearLayout inningsLayout = ViewBindings.findChildViewById(rootView, id);
      if (inningsLayout == null) {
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

      id = R.id.ivInGameAwayTeamLogo;
      ImageView ivInGameAwayTeamLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivInGameAwayTeamLogo == null) {
        break missingId;
      }

      id = R.id.ivInGameHomeTeamLogo;
      ImageView ivInGameHomeTeamLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivInGameHomeTeamLogo == null) {
        break missingId;
      }

      id = R.id.layoutAdContainer;
      LinearLayout layoutAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdContainer == null) {
        break missingId;
      }

      id = R.id.layoutGameTracker;
      LinearLayout layoutGameTracker = ViewBindings.findChildViewById(rootView, id);
      if (layoutGameTracker == null) {
        break missingId;
      }

      id = R.id.layoutLatestPlays;
      LinearLayout layoutLatestPlays = ViewBindings.findChildViewById(rootView, id);
      if (layoutLatestPlays == null) {
        break missingId;
      }

      id = R.id.layoutPlayersInGame;
      LinearLayout layoutPlayersInGame = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlayersInGame == null) {
        break missingId;
      }

      id = R.id.layoutStatLeaders;
      LinearLayout layoutStatLeaders = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatLeaders == null) {
        break missingId;
      }

      // The RecyclerView lookups follow the same rule: each must exist, or bind fails before any
      // list is returned to the caller.
      id = R.id.rvAwayPlayersInGame;
      RecyclerView rvAwayPlayersInGame = ViewBindings.findChildViewById(rootView, id);
      if (rvAwayPlayersInGame == null) {
        break missingId;
      }

      id = R.id.rvHomePlayersInGame;
      RecyclerView rvHomePlayersInGame = ViewBindings.findChildViewById(rootView, id);
      if (rvHomePlayersInGame == null) {
        break missingId;
      }

      id = R.id.rvLatestPlays;
      RecyclerView rvLatestPlays = ViewBindings.findChildViewById(rootView, id);
      if (rvLatestPlays == null) {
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

      // The twelve stat text views are checked one by one, for assists, then points, then
      // rebounds, with the away side before the home side. A layout change that drops any of them
      // makes every bind call fail.
      id = R.id.tvAssistsAwayPlayer;
      TextView tvAssistsAwayPlayer = ViewBindings.findChildViewById(rootView, id);
      if (tvAssistsAwayPlayer == null) {
        break missingId;
      }

      id = R.id.tvAssistsAwayStats;
      TextView tvAssistsAwayStats = ViewBindings.findChildViewById(rootView, id);
      if (tvAssistsAwayStats == null) {
        break missingId;
      }

      id = R.id.tvAssistsHomePlayer;
      TextView tvAssistsHomePlayer = ViewBindings.findChildViewById(rootView, id);
      if (tvAssistsHomePlayer == null) {
        break missingId;
      }

      id = R.id.tvAssistsHomeStats;
      TextView tvAssistsHomeStats = ViewBindings.findChildViewById(rootView, id);
      if (tvAssistsHomeStats == null) {
        break missingId;
      }

      id = R.id.tvPointsAwayPlayer;
      TextView tvPointsAwayPlayer = ViewBindings.findChildViewById(rootView, id);
      if (tvPointsAwayPlayer == null) {
        break missingId;
      }

      id = R.id.tvPointsAwayStats;
      TextView tvPointsAwayStats = ViewBindings.findChildViewById(rootView, id);
      if (tvPointsAwayStats == null) {
        break missingId;
      }

      id = R.id.tvPointsHomePlayer;
      TextView tvPointsHomePlayer = ViewBindings.findChildViewById(rootView, id);
      if (tvPointsHomePlayer == null) {
        break missingId;
      }

      id = R.id.tvPointsHomeStats;
      TextView tvPointsHomeStats = ViewBindings.findChildViewById(rootView, id);
      if (tvPointsHomeStats == null) {
        break missingId;
      }

      id = R.id.tvReboundsAwayPlayer;
      TextView tvReboundsAwayPlayer = ViewBindings.findChildViewById(rootView, id);
      if (tvReboundsAwayPlayer == null) {
        break missingId;
      }

      id = R.id.tvReboundsAwayStats;
      TextView tvReboundsAwayStats = ViewBindings.findChildViewById(rootView, id);
      if (tvReboundsAwayStats == null) {
        break missingId;
      }

      id = R.id.tvReboundsHomePlayer;
      TextView tvReboundsHomePlayer = ViewBindings.findChildViewById(rootView, id);
      if (tvReboundsHomePlayer == null) {
        break missingId;
      }

      id = R.id.tvReboundsHomeStats;
      TextView tvReboundsHomeStats = ViewBindings.findChildViewById(rootView, id);
      if (tvReboundsHomeStats == null) {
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

      // Checked last, so its id appears in the error only when every earlier view was found.
      id = R.id.txt_game_time;
      TextView txtGameTime = ViewBindings.findChildViewById(rootView, id);
      if (txtGameTime == null) {
        break missingId;
      }

      // The root is cast only after all the lookups pass. A root of another class can therefore
      // clear every child check and still throw ClassCastException here, not the missing-view
      // error.
      return new FragmentGameDetailsBasketballBinding((NestedScrollView) rootView, inningsLayout,
          ivGameTrackerAwayTeamLogo, ivGameTrackerHomeTeamLogo, ivInGameAwayTeamLogo,
          ivInGameHomeTeamLogo, layoutAdContainer, layoutGameTracker, layoutLatestPlays,
          layoutPlayersInGame, layoutStatLeaders, rvAwayPlayersInGame, rvHomePlayersInGame,
          rvLatestPlays, textView3, textView4, tvAssistsAwayPlayer, tvAssistsAwayStats,
          tvAssistsHomePlayer, tvAssistsHomeStats, tvPointsAwayPlayer, tvPointsAwayStats,
          tvPointsHomePlayer, tvPointsHomeStats, tvReboundsAwayPlayer, tvReboundsAwayStats,
          tvReboundsHomePlayer, tvReboundsHomeStats, tvTeamNameAway, tvTeamNameHome,
          tvTotalScoreAway, tvTotalScoreHome, txtGameTime);
    }
    // Reached only through a break, with id still holding the failed lookup. getResourceName turns
    // the numeric id into package:type/entry form, ending in id/innings_layout when the first
    // lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException carrying the resource name. A caller that
    // wants to handle a layout mismatch must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
