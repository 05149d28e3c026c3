/*
 * Turns the fragment_team_info layout into one object holding typed references to its root
 * LinearLayout and nineteen child views. Callers either use inflate, which builds the view tree
 * and hands it to bind, or call bind on a tree they already have. bind looks up each child by id
 * in a fixed order and builds the instance only when all of them are found. Otherwise it throws,
 * naming the first id it could not find. The constructor is private, so bind is the only path to
 * an instance, and every public field is a found, non-null view that is never reassigned.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dalvilin.sports.R;

public final class FragmentTeamInfoBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind casts the root it is given to LinearLayout, so
   * the layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivNextGameTeamLogo;

  @NonNull
  public final ImageView ivTeamLogo;

  @NonNull
  public final LinearLayout layoutCurrentGame;

  @NonNull
  public final LinearLayout layoutCurrentNextGame;

  @NonNull
  public final LinearLayout layoutNextGame;

  @NonNull
  public final LinearLayout layoutRecentGames;

  @NonNull
  public final LinearLayout layoutTeamNews;

  @NonNull
  public final LinearLayout layoutTeamNotes;

  /**
   * Both RecyclerViews are handed out exactly as found; nothing here sets an adapter or layout
   * manager on them.
   */
  @NonNull
  public final RecyclerView rvNewsItems;

  @NonNull
  public final RecyclerView rvRecentGames;

  @NonNull
  public final TextView tvCurrentGamePeriod;

  @NonNull
  public final TextView tvCurrentGameScore;

  @NonNull
  public final TextView tvCurrentNextGameHeader;

  @NonNull
  public final TextView tvNextGameStartTime;

  @NonNull
  public final TextView tvNextGameTeamName;

  @NonNull
  public final TextView tvNextGameVS;

  @NonNull
  public final TextView tvTeamName;

  @NonNull
  public final TextView tvTeamNotes;

  @NonNull
  public final TextView tvTeamRecord;

  /**
   * Does no checks of its own: the non-null guarantee on every field rests on bind being its only
   * caller, and bind calls it only after all nineteen lookups succeed.
   */
  private FragmentTeamInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivNextGameTeamLogo, @NonNull ImageView ivTeamLogo,
      @NonNull LinearLayout layoutCurrentGame, @NonNull LinearLayout layoutCurrentNextGame,
      @NonNull LinearLayout layoutNextGame, @NonNull LinearLayout layoutRecentGames,
      @NonNull LinearLayout layoutTeamNews, @NonNull LinearLayout layoutTeamNotes,
      @NonNull RecyclerView rvNewsItems, @NonNull RecyclerView rvRecentGames,
      @NonNull TextView tvCurrentGamePeriod, @NonNull TextView tvCurrentGameScore,
      @NonNull TextView tvCurrentNextGameHeader, @NonNull TextView tvNextGameStartTime,
      @NonNull TextView tvNextGameTeamName, @NonNull TextView tvNextGameVS,
      @NonNull TextView tvTeamName, @NonNull TextView tvTeamNotes, @NonNull TextView tvTeamRecord) {
    this.rootView = rootView;
    this.ivNextGameTeamLogo = ivNextGameTeamLogo;
    this.ivTeamLogo = ivTeamLogo;
    this.layoutCurrentGame = layoutCurrentGame;
    this.layoutCurrentNextGame = layoutCurrentNextGame;
    this.layoutNextGame = layoutNextGame;
    this.layoutRecentGames = layoutRecentGames;
    this.layoutTeamNews = layoutTeamNews;
    this.layoutTeamNotes = layoutTeamNotes;
    this.rvNewsItems = rvNewsItems;
    this.rvRecentGames = rvRecentGames;
    this.tvCurrentGamePeriod = tvCurrentGamePeriod;
    this.tvCurrentGameScore = tvCurrentGameScore;
    this.tvCurrentNextGameHeader = tvCurrentNextGameHeader;
    this.tvNextGameStartTime = tvNextGameStartTime;
    this.tvNextGameTeamName = tvNextGameTeamName;
    this.tvNextGameVS = tvNextGameVS;
    this.tvTeamName = tvTeamName;
    this.tvTeamNotes = tvTeamNotes;
    this.tvTeamRecord = tvTeamRecord;
  }

  /**
   * Returns the narrowed LinearLayout type rather than plain View, so callers can use layout
   * methods on the root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attach, so layout_ attributes on the layout's root element have no
   * parent to resolve against.
   */
  @NonNull
  public static FragmentTeamInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeamInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches by hand below. The parent still supplies layout params for
    // the new root, and inflate returns that new root instead of the parent, which is the view
    // bind needs.
    View root = inflater.inflate(R.layout.fragment_team_info, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if every view except tvTeamName is present, the lookups up to tvNextGameVS succeed.
   * Then id is set to R.id.tvTeamName, the null check breaks out, and the exception names that id.
   * tvTeamNotes and tvTeamRecord are never looked up.
   */
  @NonNull
  public static FragmentTeamInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break anywhere in this labeled block skips the constructor call and falls through to the
    // throw, with id still holding the lookup that failed.
    missingId: {
      id = R.id.ivNextGameTeamLogo;
      ImageView ivNextGameTeamLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivNextGameTeamLogo == null) {
        break missingId;
      }

      id = R.id.ivTeamLogo;
      ImageView ivTeamLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivTeamLogo == null) {
        break missingId;
      }

      id = R.id.layoutCurrentGame;
      LinearLayout layoutCurrentGame = ViewBindings.findChildViewById(rootView, id);
      if (layoutCurrentGame == null) {
        break missingId;
      }

      id = R.id.layoutCurrentNextGame;
      LinearLayout layoutCurrentNextGame = ViewBindings.findChildViewById(rootView, id);
      if (layoutCurrentNextGame == null) {
        break missingId;
      }

      id = R.id.layoutNextGame;
      LinearLayout layoutNextGame = ViewBindings.findChildViewById(rootView, id);
      if (layoutNextGame == null) {
        break missingId;
      }

      id = R.id.layoutRecentGames;
      LinearLayout layoutRecentGames = ViewBindings.findChildViewById(rootView, id);
      if (layoutRecentGames == null) {
        break missingId;
      }

      id = R.id.layoutTeamNews;
      LinearLayout layoutTeamNews = ViewBindings.findChildViewById(rootView, id);
      if (layoutTeamNews == null) {
        break missingId;
      }

      id = R.id.layoutTeamNotes;
      LinearLayout layoutTeamNotes = ViewBindings.findChildViewById(rootView, id);
      if (layoutTeamNotes == null) {
        break missingId;
      }

      id = R.id.rvNewsItems;
      RecyclerView rvNewsItems = ViewBindings.findChildViewById(rootView, id);
      if (rvNewsItems == null) {
        break missingId;
      }

      id = R.id.rvRecentGames;
      RecyclerView rvRecentGames = ViewBindings.findChildViewById(rootView, id);
      if (rvRecentGames == null) {
        break missingId;
      }

      id = R.id.tvCurrentGamePeriod;
      TextView tvCurrentGamePeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentGamePeriod == null) {
        break missingId;
      }

      id = R.id.tvCurrentGameScore;
      TextView tvCurrentGameScore = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentGameScore == null) {
        break missingId;
      }

      id = R.id.tvCurrentNextGameHeader;
      TextView tvCurrentNextGameHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentNextGameHeader == null) {
        break missingId;
      }

      id = R.id.tvNextGameStartTime;
      TextView tvNextGameStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvNextGameStartTime == null) {
        break missingId;
      }

      id = R.id.tvNextGameTeamName;
      TextView tvNextGameTeamName = ViewBindings.findChildViewById(rootView, id);
      if (tvNextGameTeamName == null) {
        break missingId;
      }

      id = R.id.tvNextGameVS;
      TextView tvNextGameVS = ViewBindings.findChildViewById(rootView, id);
      if (tvNextGameVS == null) {
        break missingId;
      }

      id = R.id.tvTeamName;
      TextView tvTeamName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamName == null) {
        break missingId;
      }

      id = R.id.tvTeamNotes;
      TextView tvTeamNotes = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamNotes == null) {
        break missingId;
      }

      id = R.id.tvTeamRecord;
      TextView tvTeamRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamRecord == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; any other root type throws ClassCastException
      // here, even after every child was found.
      return new FragmentTeamInfoBinding((LinearLayout) rootView, ivNextGameTeamLogo, ivTeamLogo,
          layoutCurrentGame, layoutCurrentNextGame, layoutNextGame, layoutRecentGames,
          layoutTeamNews, layoutTeamNotes, rvNewsItems, rvRecentGames, tvCurrentGamePeriod,
          tvCurrentGameScore, tvCurrentNextGameHeader, tvNextGameStartTime, tvNextGameTeamName,
          tvNextGameVS, tvTeamName, tvTeamNotes, tvTeamRecord);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message says
    // which view is missing rather than giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException here means a required view is absent from the tree, not that a null
    // argument was passed in.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
