/*
 * Holds typed references to every view of the basketball game-details layout, so a fragment can
 * reach them without doing its own id lookups. A caller gets an instance from inflate, which
 * inflates the layout and passes its root to bind, or calls bind directly on a root that is
 * already inflated. bind looks up each child by id in a fixed order and wraps three included
 * sub-layouts in their own binding classes. It throws on the first id it cannot find, and only
 * when every lookup succeeds does the private constructor store the results in public final
 * fields.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dalvilin.sports.R;
import dalvilin.sports.modules.event.game.GameVideosView;
import dalvilin.sports.views.GameDetailsAdView;
import dalvilin.sports.views.GameInfoView;
import dalvilin.sports.views.LineScoreView;

/**
 * Instances are immutable once built: every field is final and is set exactly once by the
 * constructor, which only bind calls.
 */
public final class FragmentBasketballGameDetailsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind passes the same root object here and to
   * swipeLayout, so both fields refer to one view.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final GameDetailsAdView gameDetailsAdView;

  @NonNull
  public final GameInfoView gameInfoView;

  @NonNull
  public final GameVideosView gameVideosView;

  @NonNull
  public final ImageView ivInGameAwayTeamLogo;

  @NonNull
  public final ImageView ivInGameHomeTeamLogo;

  /**
   * Holds a nested binding rather than a View, so views inside the included game-tracker layout
   * are reached through that binding's own fields, e.g. layoutGameTracker followed by one of its
   * members.
   */
  @NonNull
  public final IncludeGameDetailsGameTrackerBinding layoutGameTracker;

  @NonNull
  public final IncludeGameDetailsWinPctBinding layoutGameWinPct;

  @NonNull
  public final LinearLayout layoutLatestPlays;

  @NonNull
  public final IncludeGameDetailsNewsItemBinding layoutNewsItemView;

  @NonNull
  public final LinearLayout layoutPlayersInGame;

  @NonNull
  public final LinearLayout layoutStatLeaders;

  @NonNull
  public final LineScoreView lineScoreView;

  @NonNull
  public final RecyclerView rvAwayPlayersInGame;

  @NonNull
  public final RecyclerView rvHomePlayersInGame;

  @NonNull
  public final RecyclerView rvLatestPlays;

  /**
   * Not found by id: bind fills it by casting the root itself, so it is the same
   * SwipeRefreshLayout that getRoot returns.
   */
  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final TextView tvAssistsAwayPlayer;

  @NonNull
  public final TextView tvAssistsAwayStats;

  @NonNull
  public final TextView tvAssistsHomePlayer;

  @NonNull
  public final TextView tvAssistsHomeStats;

  @NonNull
  public final TextView tvPeriod;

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
  public final TextView tvTitle;

  /**
   * Only stores the references it is given; every null check happens in bind before this runs, so
   * callers never see a partly filled binding.
   */
  private FragmentBasketballGameDetailsBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull GameDetailsAdView gameDetailsAdView, @NonNull GameInfoView gameInfoView,
      @NonNull GameVideosView gameVideosView, @NonNull ImageView ivInGameAwayTeamLogo,
      @NonNull ImageView ivInGameHomeTeamLogo,
      @NonNull IncludeGameDetailsGameTrackerBinding layoutGameTracker,
      @NonNull IncludeGameDetailsWinPctBinding layoutGameWinPct,
      @NonNull LinearLayout layoutLatestPlays,
      @NonNull IncludeGameDetailsNewsItemBinding layoutNewsItemView,
      @NonNull LinearLayout layoutPlayersInGame, @NonNull LinearLayout layoutStatLeaders,
      @NonNull LineScoreView lineScoreView, @NonNull RecyclerView rvAwayPlayersInGame,
      @NonNull RecyclerView rvHomePlayersInGame, @NonNull RecyclerView rvLatestPlays,
      @NonNull SwipeRefreshLayout swipeLayout, @NonNull TextView tvAssistsAwayPlayer,
      @NonNull TextView tvAssistsAwayStats, @NonNull TextView tvAssistsHomePlayer,
      @NonNull TextView tvAssistsHomeStats, @NonNull TextView tvPeriod,
      @NonNull TextView tvPointsAwayPlayer, @NonNull TextView tvPointsAwayStats,
      @NonNull TextView tvPointsHomePlayer, @NonNull TextView tvPointsHomeStats,
      @NonNull TextView tvReboundsAwayPlayer, @NonNull TextView tvReboundsAwayStats,
      @NonNull TextView tvReboundsHomePlayer, @NonNull TextView tvReboundsHomeStats,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.gameDetailsAdView = gameDetailsAdView;
    this.gameInfoView = gameInfoView;
    this.gameVideosView = gameVideosView;
    this.ivInGameAwayTeamLogo = ivInGameAwayTeamLogo;
    this.ivInGameHomeTeamLogo = ivInGameHomeTeamLogo;
    this.layoutGameTracker = layoutGameTracker;
    this.layoutGameWinPct = layoutGameWinPct;
    this.layoutLatestPlays = layoutLatestPlays;
    this.layoutNewsItemView = layoutNewsItemView;
    this.layoutPlayersInGame = layoutPlayersInGame;
    this.layoutStatLeaders = layoutStatLeaders;
    this.lineScoreView = lineScoreView;
    this.rvAwayPlayersInGame = rvAwayPlayersInGame;
    this.rvHomePlayersInGame = rvHomePlayersInGame;
    this.rvLatestPlays = rvLatestPlays;
    this.swipeLayout = swipeLayout;
    this.tvAssistsAwayPlayer = tvAssistsAwayPlayer;
    this.tvAssistsAwayStats = tvAssistsAwayStats;
    this.tvAssistsHomePlayer = tvAssistsHomePlayer;
    this.tvAssistsHomeStats = tvAssistsHomeStats;
    this.tvPeriod = tvPeriod;
    this.tvPointsAwayPlayer = tvPointsAwayPlayer;
    this.tvPointsAwayStats = tvPointsAwayStats;
    this.tvPointsHomePlayer = tvPointsHomePlayer;
    this.tvPointsHomeStats = tvPointsHomeStats;
    this.tvReboundsAwayPlayer = tvReboundsAwayPlayer;
    this.tvReboundsAwayStats = tvReboundsAwayStats;
    this.tvReboundsHomePlayer = tvReboundsHomePlayer;
    this.tvReboundsHomeStats = tvReboundsHomeStats;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    // Returns the SwipeRefreshLayout at the top of the inflated tree, which is the view a caller
    // adds to its hierarchy or returns as the fragment's content.
    return rootView;
  }

  @NonNull
  public static FragmentBasketballGameDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has no ViewGroup from which to build layout params for
    // the root, so the root's own layout_width and layout_height attributes are not applied until
    // some parent adopts it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBasketballGameDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout root itself rather than the
    // parent. A non-null parent is still used to create fitting layout params for that root.
    // Attaching is then done by hand below.
    View root = inflater.inflate(R.layout.fragment_basketball_game_details, parent, false);
    if (attachToParent) {
      // Precondition: when attachToParent is true, parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    // Binding runs after any attach, so lookups search the finished subtree of root; bind never
    // touches the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentBasketballGameDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // Labeled block: each failed lookup breaks out, skips the return at its end and falls through
    // to the throw below, with id still holding the id that was not found.
    missingId: {
      id = R.id.gameDetailsAdView;
      // findChildViewById searches the root's descendants, and its generic result is cast to the
      // declared type on assignment, so a view of another class under this id would fail with
      // ClassCastException rather than reaching the null check.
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

      id = R.id.layoutGameTracker;
      View layoutGameTracker = ViewBindings.findChildViewById(rootView, id);
      if (layoutGameTracker == null) {
        break missingId;
      }
      // The included layout's root is handed to its own binding class, which binds the inner
      // views; any exception thrown there leaves this method directly and bypasses the missing-id
      // message below.
      IncludeGameDetailsGameTrackerBinding binding_layoutGameTracker = IncludeGameDetailsGameTrackerBinding.bind(layoutGameTracker);

      id = R.id.layoutGameWinPct;
      View layoutGameWinPct = ViewBindings.findChildViewById(rootView, id);
      if (layoutGameWinPct == null) {
        break missingId;
      }
      // Same pattern as the game tracker: find the include's root by id, then let its own binding
      // class resolve the views inside it.
      IncludeGameDetailsWinPctBinding binding_layoutGameWinPct = IncludeGameDetailsWinPctBinding.bind(layoutGameWinPct);

      id = R.id.layoutLatestPlays;
      LinearLayout layoutLatestPlays = ViewBindings.findChildViewById(rootView, id);
      if (layoutLatestPlays == null) {
        break missingId;
      }

      id = R.id.layoutNewsItemView;
      View layoutNewsItemView = ViewBindings.findChildViewById(rootView, id);
      if (layoutNewsItemView == null) {
        break missingId;
      }
      // Third and last included layout; its binding is what the constructor stores, not the raw
      // View found above.
      IncludeGameDetailsNewsItemBinding binding_layoutNewsItemView = IncludeGameDetailsNewsItemBinding.bind(layoutNewsItemView);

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

      id = R.id.lineScoreView;
      LineScoreView lineScoreView = ViewBindings.findChildViewById(rootView, id);
      if (lineScoreView == null) {
        break missingId;
      }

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

      // No lookup and no update to id: the layout's root is expected to be the SwipeRefreshLayout
      // itself, and any other root type fails here with ClassCastException instead of the
      // missing-view message.
      SwipeRefreshLayout swipeLayout = (SwipeRefreshLayout) rootView;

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

      id = R.id.tvPeriod;
      TextView tvPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvPeriod == null) {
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

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null; the root is cast once more so that
      // rootView and swipeLayout hold the same object.
      return new FragmentBasketballGameDetailsBinding((SwipeRefreshLayout) rootView,
          gameDetailsAdView, gameInfoView, gameVideosView, ivInGameAwayTeamLogo,
          ivInGameHomeTeamLogo, binding_layoutGameTracker, binding_layoutGameWinPct,
          layoutLatestPlays, binding_layoutNewsItemView, layoutPlayersInGame, layoutStatLeaders,
          lineScoreView, rvAwayPlayersInGame, rvHomePlayersInGame, rvLatestPlays, swipeLayout,
          tvAssistsAwayPlayer, tvAssistsAwayStats, tvAssistsHomePlayer, tvAssistsHomeStats, tvPeriod,
          tvPointsAwayPlayer, tvPointsAwayStats, tvPointsHomePlayer, tvPointsHomeStats,
          tvReboundsAwayPlayer, tvReboundsAwayStats, tvReboundsHomePlayer, tvReboundsHomeStats,
          tvTitle);
    }
    // Converts the int id of the failing lookup into its full resource name in package:type/entry
    // form. For example, if tvPeriod were absent, id would equal R.id.tvPeriod and the name would
    // end in id/tvPeriod, which makes the message easier to trace than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported, because the lookups stop at the first break; fixing
    // it and running again may reveal a later one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
