/*
 * Connects the football game details layout to typed view references, so callers avoid repeated
 * lookups by id. Callers get an instance from inflate, which inflates
 * fragment_football_game_details and passes the tree to bind, or from bind directly on a tree that
 * is already inflated. bind finds each required child in a fixed order, then either builds the
 * holder or throws on the first id it cannot find. The root of the tree must itself be a
 * SwipeRefreshLayout, because bind casts it to that type and also exposes it as swipeLayout. Two
 * included sub-layouts are wrapped in their own nested binding objects instead of raw views.
 */
package dalvilin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dalvilin.sports.R;
import dalvilin.sports.modules.event.game.GameVideosView;
import dalvilin.sports.views.FootballFieldView;
import dalvilin.sports.views.GameDetailsAdView;
import dalvilin.sports.views.GameInfoView;
import dalvilin.sports.views.LineScoreView;

/**
 * Every field is final and set once in the constructor, so each newly inflated tree needs a new
 * binding.
 */
public final class FragmentFootballGameDetailsBinding implements ViewBinding {
  /**
   * The inflated root, which is the same object that is published as swipeLayout.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final FootballFieldView footballFieldView;

  @NonNull
  public final GameDetailsAdView gameDetailsAdView;

  @NonNull
  public final GameInfoView gameInfoView;

  @NonNull
  public final GameVideosView gameVideosView;

  /**
   * A nested binding over the included layout found under R.id.layoutGameWinPct, so that layout's
   * own children are reached through this object.
   */
  @NonNull
  public final IncludeGameDetailsWinPctBinding layoutGameWinPct;

  @NonNull
  public final LinearLayout layoutInGame;

  /**
   * A nested binding built the same way from the view found under R.id.layoutNewsItemView.
   */
  @NonNull
  public final IncludeGameDetailsNewsItemBinding layoutNewsItemView;

  @NonNull
  public final LinearLayout layoutStatLeaders;

  @NonNull
  public final LineScoreView lineScoreView;

  /**
   * Filled by bind with the root itself rather than by an id lookup, so swipeLayout and getRoot()
   * return the same SwipeRefreshLayout.
   */
  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final TextView tvDownBallSpot;

  @NonNull
  public final TextView tvLastPlay;

  @NonNull
  public final TextView tvPassingAwayPlayer;

  @NonNull
  public final TextView tvPassingAwayStats;

  @NonNull
  public final TextView tvPassingHomePlayer;

  @NonNull
  public final TextView tvPassingHomeStats;

  @NonNull
  public final TextView tvPeriod;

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
  public final TextView tvTimeoutsAway;

  @NonNull
  public final TextView tvTimeoutsHome;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null. With eighteen TextView parameters, argument order must match the call in bind exactly,
   * because a swapped pair would still compile.
   */
  private FragmentFootballGameDetailsBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull FootballFieldView footballFieldView, @NonNull GameDetailsAdView gameDetailsAdView,
      @NonNull GameInfoView gameInfoView, @NonNull GameVideosView gameVideosView,
      @NonNull IncludeGameDetailsWinPctBinding layoutGameWinPct,
      @NonNull LinearLayout layoutInGame,
      @NonNull IncludeGameDetailsNewsItemBinding layoutNewsItemView,
      @NonNull LinearLayout layoutStatLeaders, @NonNull LineScoreView lineScoreView,
      @NonNull SwipeRefreshLayout swipeLayout, @NonNull TextView tvDownBallSpot,
      @NonNull TextView tvLastPlay, @NonNull TextView tvPassingAwayPlayer,
      @NonNull TextView tvPassingAwayStats, @NonNull TextView tvPassingHomePlayer,
      @NonNull TextView tvPassingHomeStats, @NonNull TextView tvPeriod,
      @NonNull TextView tvReceivingAwayPlayer, @NonNull TextView tvReceivingAwayStats,
      @NonNull TextView tvReceivingHomePlayer, @NonNull TextView tvReceivingHomeStats,
      @NonNull TextView tvRushingAwayPlayer, @NonNull TextView tvRushingAwayStats,
      @NonNull TextView tvRushingHomePlayer, @NonNull TextView tvRushingHomeStats,
      @NonNull TextView tvTimeoutsAway, @NonNull TextView tvTimeoutsHome,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.footballFieldView = footballFieldView;
    this.gameDetailsAdView = gameDetailsAdView;
    this.gameInfoView = gameInfoView;
    this.gameVideosView = gameVideosView;
    this.layoutGameWinPct = layoutGameWinPct;
    this.layoutInGame = layoutInGame;
    this.layoutNewsItemView = layoutNewsItemView;
    this.layoutStatLeaders = layoutStatLeaders;
    this.lineScoreView = lineScoreView;
    this.swipeLayout = swipeLayout;
    this.tvDownBallSpot = tvDownBallSpot;
    this.tvLastPlay = tvLastPlay;
    this.tvPassingAwayPlayer = tvPassingAwayPlayer;
    this.tvPassingAwayStats = tvPassingAwayStats;
    this.tvPassingHomePlayer = tvPassingHomePlayer;
    this.tvPassingHomeStats = tvPassingHomeStats;
    this.tvPeriod = tvPeriod;
    this.tvReceivingAwayPlayer = tvReceivingAwayPlayer;
    this.tvReceivingAwayStats = tvReceivingAwayStats;
    this.tvReceivingHomePlayer = tvReceivingHomePlayer;
    this.tvReceivingHomeStats = tvReceivingHomeStats;
    this.tvRushingAwayPlayer = tvRushingAwayPlayer;
    this.tvRushingAwayStats = tvRushingAwayStats;
    this.tvRushingHomePlayer = tvRushingHomePlayer;
    this.tvRushingHomeStats = tvRushingHomeStats;
    this.tvTimeoutsAway = tvTimeoutsAway;
    this.tvTimeoutsHome = tvTimeoutsHome;
    this.tvTitle = tvTitle;
  }

  /**
   * Narrows the ViewBinding return type to SwipeRefreshLayout, so callers can use the refresh
   * methods without a cast.
   */
  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout root gets no layout params from a parent and is not
   * attached anywhere.
   */
  @NonNull
  public static FragmentFootballGameDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is given, the inflater uses it only to build layout params for the root, and
   * attaching is done here with addView. Passing attachToParent as true requires a non-null
   * parent, because addView is called on it directly.
   */
  @NonNull
  public static FragmentFootballGameDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed so that the inflater returns the layout's own root; with true it
    // would return parent, and bind would then cast and search the wrong view.
    View root = inflater.inflate(R.layout.fragment_football_game_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds each required view under rootView with ViewBindings.findChildViewById, which returns
   * null when no descendant has that id. The lookups run from footballFieldView to tvTitle, and
   * the first null ends the search. For example, if tvPeriod is absent, every earlier lookup
   * succeeds, id is left at R.id.tvPeriod, and the exception names that resource.
   */
  @NonNull
  public static FragmentFootballGameDetailsBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out of the block with id holding the missing view's id.
    int id;
    missingId: {
      id = R.id.footballFieldView;
      // findChildViewById has a generic return type, so a view with the right id but the wrong
      // class fails here with ClassCastException rather than with the missing-view error.
      FootballFieldView footballFieldView = ViewBindings.findChildViewById(rootView, id);
      if (footballFieldView == null) {
        break missingId;
      }

      id = R.id.gameDetailsAdView;
      GameDetailsAdView gameDetailsAdView = ViewBindings.findChildViewById(rootView, id);
      if (gameDetailsAdView == null) {
        break missingId;
      }

      id = R.id.gameInfoView;
      GameInfoView gameInfoView = ViewBindings.findChildViewById(rootView, id);
      if (gameInfoView == null) {
        break missingId;
      }

      id = R.id.gameVideosView;
      GameVideosView gameVideosView = ViewBindings.findChildViewById(rootView, id);
      if (gameVideosView == null) {
        break missingId;
      }

      id = R.id.layoutGameWinPct;
      // Found as a plain View because the include is represented by its own binding class. The
      // null check runs before the wrapping, so a missing include reports its own id.
      View layoutGameWinPct = ViewBindings.findChildViewById(rootView, id);
      if (layoutGameWinPct == null) {
        break missingId;
      }
      // The included layout's children are found by IncludeGameDetailsWinPctBinding.bind, which
      // searches only this subtree and not the whole of rootView.
      IncludeGameDetailsWinPctBinding binding_layoutGameWinPct = IncludeGameDetailsWinPctBinding.bind(layoutGameWinPct);

      id = R.id.layoutInGame;
      LinearLayout layoutInGame = ViewBindings.findChildViewById(rootView, id);
      if (layoutInGame == null) {
        break missingId;
      }

      id = R.id.layoutNewsItemView;
      View layoutNewsItemView = ViewBindings.findChildViewById(rootView, id);
      if (layoutNewsItemView == null) {
        break missingId;
      }
      // Wrapped the same way as layoutGameWinPct, with the search limited to the news item
      // subtree.
      IncludeGameDetailsNewsItemBinding binding_layoutNewsItemView = IncludeGameDetailsNewsItemBinding.bind(layoutNewsItemView);

      id = R.id.layoutStatLeaders;
      LinearLayout layoutStatLeaders = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatLeaders == null) {
        break missingId;
      }

      id = R.id.lineScoreView;
      LineScoreView lineScoreView = ViewBindings.findChildViewById(rootView, id);
      if (lineScoreView == null) {
        break missingId;
      }

      // The root itself serves as swipeLayout, so there is no lookup or null check here. A root
      // that is not a SwipeRefreshLayout raises ClassCastException at this line, after all earlier
      // lookups have succeeded.
      SwipeRefreshLayout swipeLayout = (SwipeRefreshLayout) rootView;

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

      id = R.id.tvPeriod;
      TextView tvPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvPeriod == null) {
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

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The root is cast again for the rootView
      // parameter, which gives the same object as swipeLayout.
      return new FragmentFootballGameDetailsBinding((SwipeRefreshLayout) rootView, footballFieldView,
          gameDetailsAdView, gameInfoView, gameVideosView, binding_layoutGameWinPct, layoutInGame,
          binding_layoutNewsItemView, layoutStatLeaders, lineScoreView, swipeLayout, tvDownBallSpot,
          tvLastPlay, tvPassingAwayPlayer, tvPassingAwayStats, tvPassingHomePlayer,
          tvPassingHomeStats, tvPeriod, tvReceivingAwayPlayer, tvReceivingAwayStats,
          tvReceivingHomePlayer, tvReceivingHomeStats, tvRushingAwayPlayer, tvRushingAwayStats,
          tvRushingHomePlayer, tvRushingHomeStats, tvTimeoutsAway, tvTimeoutsHome, tvTitle);
    }
    // id still holds the last id that was tried, which is the one that was not found.
    // getResourceName turns it into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps bind's @NonNull result true on every normal return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
