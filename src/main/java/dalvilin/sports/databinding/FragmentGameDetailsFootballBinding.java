/*
 * Wraps the football game-details layout and keeps a typed, final reference to each of its named
 * child views, so callers reach them without repeated lookups. Both inflate overloads build the
 * view tree from R.layout.fragment_game_details_football and hand it to bind. bind can also wrap a
 * tree the caller already has. bind resolves every child by ID and passes them all to the private
 * constructor. After that the object holds no changing state, and getRoot returns the
 * NestedScrollView root for the caller to display.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dalvilin.sports.R;
import dalvilin.sports.views.FootballFieldView;

public final class FragmentGameDetailsFootballBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final FootballFieldView footballFieldView;

  @NonNull
  public final LinearLayout inningsLayout;

  /**
   * The away and home possession images form a pair. Each is looked up and checked on its own, so
   * either one missing stops binding.
   */
  @NonNull
  public final ImageView ivPossessionAway;

  @NonNull
  public final ImageView ivPossessionHome;

  @NonNull
  public final LinearLayout layoutAdContainer;

  @NonNull
  public final LinearLayout layoutFieldView;

  @NonNull
  public final LinearLayout layoutStatLeaders;

  @NonNull
  public final TextView tvDownBallSpot;

  @NonNull
  public final TextView tvLastPlay;

  /**
   * The passing, receiving and rushing rows each pair a player TextView with a stats TextView for
   * both away and home. That gives twelve fields, each resolved separately in bind.
   */
  @NonNull
  public final TextView tvPassingAwayPlayer;

  @NonNull
  public final TextView tvPassingAwayStats;

  @NonNull
  public final TextView tvPassingHomePlayer;

  @NonNull
  public final TextView tvPassingHomeStats;

  @NonNull
  public final TextView tvReceivingAwayPlayer;

  @NonNull
  public final TextView tvReceivingAwayStats;

  @NonNull
  public final TextView tvReceivingHomePlayer;

  @NonNull
  public final TextView tvReceivingHomeStats;

  @NonNull
  public final TextView tvRushingAwayPlayer;

  @NonNull
  public final TextView tvRushingAwayStats;

  @NonNull
  public final TextView tvRushingHomePlayer;

  @NonNull
  public final TextView tvRushingHomeStats;

  @NonNull
  public final TextView tvTeamNameAway;

  @NonNull
  public final TextView tvTeamNameHome;

  @NonNull
  public final TextView tvTimeoutsAway;

  @NonNull
  public final TextView tvTimeoutsHome;

  @NonNull
  public final TextView tvTotalScoreAway;

  @NonNull
  public final TextView tvTotalScoreHome;

  /**
   * Bound from the snake-case ID txt_game_time, unlike most IDs in this layout, which already
   * match their field names.
   */
  @NonNull
  public final TextView txtGameTime;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded. The parameter
   * order must match bind's constructor call exactly, because many parameters share the TextView
   * type and a swap would still compile while wiring the wrong views.
   */
  private FragmentGameDetailsFootballBinding(@NonNull NestedScrollView rootView,
      @NonNull FootballFieldView footballFieldView, @NonNull LinearLayout inningsLayout,
      @NonNull ImageView ivPossessionAway, @NonNull ImageView ivPossessionHome,
      @NonNull LinearLayout layoutAdContainer, @NonNull LinearLayout layoutFieldView,
      @NonNull LinearLayout layoutStatLeaders, @NonNull TextView tvDownBallSpot,
      @NonNull TextView tvLastPlay, @NonNull TextView tvPassingAwayPlayer,
      @NonNull TextView tvPassingAwayStats, @NonNull TextView tvPassingHomePlayer,
      @NonNull TextView tvPassingHomeStats, @NonNull TextView tvReceivingAwayPlayer,
      @NonNull TextView tvReceivingAwayStats, @NonNull TextView tvReceivingHomePlayer,
      @NonNull TextView tvReceivingHomeStats, @NonNull TextView tvRushingAwayPlayer,
      @NonNull TextView tvRushingAwayStats, @NonNull TextView tvRushingHomePlayer,
      @NonNull TextView tvRushingHomeStats, @NonNull TextView tvTeamNameAway,
      @NonNull TextView tvTeamNameHome, @NonNull TextView tvTimeoutsAway,
      @NonNull TextView tvTimeoutsHome, @NonNull TextView tvTotalScoreAway,
      @NonNull TextView tvTotalScoreHome, @NonNull TextView txtGameTime) {
    this.rootView = rootView;
    this.footballFieldView = footballFieldView;
    this.inningsLayout = inningsLayout;
    this.ivPossessionAway = ivPossessionAway;
    this.ivPossessionHome = ivPossessionHome;
    this.layoutAdContainer = layoutAdContainer;
    this.layoutFieldView = layoutFieldView;
    this.layoutStatLeaders = layoutStatLeaders;
    this.tvDownBallSpot = tvDownBallSpot;
    this.tvLastPlay = tvLastPlay;
    this.tvPassingAwayPlayer = tvPassingAwayPlayer;
    this.tvPassingAwayStats = tvPassingAwayStats;
    this.tvPassingHomePlayer = tvPassingHomePlayer;
    this.tvPassingHomeStats = tvPassingHomeStats;
    this.tvReceivingAwayPlayer = tvReceivingAwayPlayer;
    this.tvReceivingAwayStats = tvReceivingAwayStats;
    this.tvReceivingHomePlayer = tvReceivingHomePlayer;
    this.tvReceivingHomeStats = tvReceivingHomeStats;
    this.tvRushingAwayPlayer = tvRushingAwayPlayer;
    this.tvRushingAwayStats = tvRushingAwayStats;
    this.tvRushingHomePlayer = tvRushingHomePlayer;
    this.tvRushingHomeStats = tvRushingHomeStats;
    this.tvTeamNameAway = tvTeamNameAway;
    this.tvTeamNameHome = tvTeamNameHome;
    this.tvTimeoutsAway = tvTimeoutsAway;
    this.tvTimeoutsHome = tvTimeoutsHome;
    this.tvTotalScoreAway = tvTotalScoreAway;
    this.tvTotalScoreHome = tvTotalScoreHome;
    this.txtGameTime = txtGameTime;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGameDetailsFootballBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must attach getRoot itself. With a null parent,
    // LayoutInflater does not apply the root's layout_ attributes from the XML.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGameDetailsFootballBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching is requested. This makes inflate
    // return the layout's own root rather than the parent. With true, bind would search and cast
    // the parent instead.
    View root = inflater.inflate(R.layout.fragment_game_details_football, parent, false);
    // Attaching is done by hand after inflation. Passing attachToParent as true with a null parent
    // throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths finish here, so the missing-view check runs for freshly inflated trees as
    // well as for trees passed straight to bind.
    return bind(root);
  }

  @NonNull
  public static FragmentGameDetailsFootballBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Any break leaves the labelled block and skips the return inside it. The code after the block
    // therefore runs only when some lookup returned null.
    missingId: {
      id = R.id.footballFieldView;
      // ViewBindings.findChildViewById searches the hierarchy under rootView. A null result means
      // no view with that ID exists there.
      FootballFieldView footballFieldView = ViewBindings.findChildViewById(rootView, id);
      if (footballFieldView == null) {
        break missingId;
      }

      // id is set before each lookup so that after a break it still names the view that was not
      // found. For example, if innings_layout is absent, id keeps R.id.innings_layout.
      id = R.id.innings_layout;
      LinearLayout inningsLayout = ViewBindings.findChildViewById(rootView, id);
      if (inningsLayout == null) {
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

      id = R.id.layoutAdContainer;
      LinearLayout layoutAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdContainer == null) {
        break missingId;
      }

      id = R.id.layoutFieldView;
      LinearLayout layoutFieldView = ViewBindings.findChildViewById(rootView, id);
      if (layoutFieldView == null) {
        break missingId;
      }

      id = R.id.layoutStatLeaders;
      LinearLayout layoutStatLeaders = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatLeaders == null) {
        break missingId;
      }

      // Lookups run in a fixed order, so when several views are missing only the earliest in this
      // sequence is reported. Removing tvDownBallSpot and tvLastPlay together reports only
      // tvDownBallSpot.
      id = R.id.tvDownBallSpot;
      TextView tvDownBallSpot = ViewBindings.findChildViewById(rootView, id);
      if (tvDownBallSpot == null) {
        break missingId;
      }

      id = R.id.tvLastPlay;
      TextView tvLastPlay = ViewBindings.findChildViewById(rootView, id);
      if (tvLastPlay == null) {
        break missingId;
      }

      id = R.id.tvPassingAwayPlayer;
      TextView tvPassingAwayPlayer = ViewBindings.findChildViewById(rootView, id);
      if (tvPassingAwayPlayer == null) {
        break missingId;
      }

      id = R.id.tvPassingAwayStats;
      TextView tvPassingAwayStats = ViewBindings.findChildViewById(rootView, id);
      if (tvPassingAwayStats == null) {
        break missingId;
      }

      id = R.id.tvPassingHomePlayer;
      TextView tvPassingHomePlayer = ViewBindings.findChildViewById(rootView, id);
      if (tvPassingHomePlayer == null) {
        break missingId;
      }

      id = R.id.tvPassingHomeStats;
      TextView tvPassingHomeStats = ViewBindings.findChildViewById(rootView, id);
      if (tvPassingHomeStats == null) {
        break missingId;
      }

      id = R.id.tvReceivingAwayPlayer;
      TextView tvReceivingAwayPlayer = ViewBindings.findChildViewById(rootView, id);
      if (tvReceivingAwayPlayer == null) {
        break missingId;
      }

      id = R.id.tvReceivingAwayStats;
      TextView tvReceivingAwayStats = ViewBindings.findChildViewById(rootView, id);
      if (tvReceivingAwayStats == null) {
        break missingId;
      }

      id = R.id.tvReceivingHomePlayer;
      TextView tvReceivingHomePlayer = ViewBindings.findChildViewById(rootView, id);
      if (tvReceivingHomePlayer == null) {
        break missingId;
      }

      id = R.id.tvReceivingHomeStats;
      TextView tvReceivingHomeStats = ViewBindings.findChildViewById(rootView, id);
      if (tvReceivingHomeStats == null) {
        break missingId;
      }

      id = R.id.tvRushingAwayPlayer;
      TextView tvRushingAwayPlayer = ViewBindings.findChildViewById(rootView, id);
      if (tvRushingAwayPlayer == null) {
        break missingId;
      }

      id = R.id.tvRushingAwayStats;
      TextView tvRushingAwayStats = ViewBindings.findChildViewById(rootView, id);
      if (tvRushingAwayStats == null) {
        break missingId;
      }

      id = R.id.tvRushingHomePlayer;
      TextView tvRushingHomePlayer = ViewBindings.findChildViewById(rootView, id);
      if (tvRushingHomePlayer == null) {
        break missingId;
      }

      id = R.id.tvRushingHomeStats;
      TextView tvRushingHomeStats = ViewBindings.findChildViewById(rootView, id);
      if (tvRushingHomeStats == null) {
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

      id = R.id.tvTimeoutsAway;
      TextView tvTimeoutsAway = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeoutsAway == null) {
        break missingId;
      }

      id = R.id.tvTimeoutsHome;
      TextView tvTimeoutsHome = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeoutsHome == null) {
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

      // This is the last check. Reaching the return below means all twenty-eight child views were
      // found.
      id = R.id.txt_game_time;
      TextView txtGameTime = ViewBindings.findChildViewById(rootView, id);
      if (txtGameTime == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. A view added to the layout needs a
      // lookup above, a field, a constructor parameter and a position here, all kept in step.
      return new FragmentGameDetailsFootballBinding((NestedScrollView) rootView, footballFieldView,
          inningsLayout, ivPossessionAway, ivPossessionHome, layoutAdContainer, layoutFieldView,
          layoutStatLeaders, tvDownBallSpot, tvLastPlay, tvPassingAwayPlayer, tvPassingAwayStats,
          tvPassingHomePlayer, tvPassingHomeStats, tvReceivingAwayPlayer, tvReceivingAwayStats,
          tvReceivingHomePlayer, tvReceivingHomeStats, tvRushingAwayPlayer, tvRushingAwayStats,
          tvRushingHomePlayer, tvRushingHomeStats, tvTeamNameAway, tvTeamNameHome, tvTimeoutsAway,
          tvTimeoutsHome, tvTotalScoreAway, tvTotalScoreHome, txtGameTime);
    }
    // id still holds the ID that failed, because each assignment comes before its null check.
    // getResourceName turns it into a readable package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException naming the resource, instead of a later null
    // dereference in code that uses the fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
