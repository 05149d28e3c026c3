/*
 * Binds one tennis match row whose root is a RelativeLayout. It gives typed fields for the home
 * and away sides (logo, name, winner marker), a game-score block, five numbered set columns,
 * status texts and two notification counters. Every field is final and filled once by the private
 * constructor, so a binding always points at the same view objects that bind found. Both inflate
 * overloads create the row and pass it to bind, which looks up all thirty-five children in a fixed
 * order, stops at the first one missing and throws an exception that names it. Nothing here sets
 * text or visibility; that is left to whoever holds the binding.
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
import dalvilin.sports.views.NotificationCountView;
import dalvilin.sports.views.WrapWidthTextView;

public final class ListItemMatchTennisBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * countView and matchAlertCountView are both NotificationCountView. The lookup's generic result
   * is cast to that class on assignment, so a layout that declares another class under these ids
   * throws ClassCastException in bind.
   */
  @NonNull
  public final NotificationCountView countView;

  @NonNull
  public final ImageView ivAwayTeamLogo;

  /**
   * Field names do not always follow the id spelling: ivAwayWinner is looked up as iv_away_winner,
   * while ivAwayTeamLogo keeps ivAwayTeamLogo. Renaming an id in the layout therefore means
   * changing the matching R.id reference in bind.
   */
  @NonNull
  public final ImageView ivAwayWinner;

  @NonNull
  public final ImageView ivHomeTeamLogo;

  @NonNull
  public final ImageView ivHomeWinner;

  @NonNull
  public final NotificationCountView matchAlertCountView;

  /**
   * tvAwayTeamName and tvHomeTeamName are typed as WrapWidthTextView, not TextView, so replacing
   * either with a plain TextView in the layout breaks the cast in bind.
   */
  @NonNull
  public final WrapWidthTextView tvAwayTeamName;

  /**
   * tvGameScore1 and tvGameScore2 are found under tv_game_score_1 and tv_game_score_2;
   * viewGameScore is a separate LinearLayout field with its own id.
   */
  @NonNull
  public final TextView tvGameScore1;

  @NonNull
  public final TextView tvGameScore2;

  @NonNull
  public final WrapWidthTextView tvHomeTeamName;

  @NonNull
  public final TextView tvMatchStatus;

  /**
   * The set views come in five numbered groups, each index n having tvSetn, tvSetHomen, tvSetAwayn
   * and a viewSetn layout. All twenty are required by bind, and none is optional.
   */
  @NonNull
  public final TextView tvSet1;

  @NonNull
  public final TextView tvSet2;

  @NonNull
  public final TextView tvSet3;

  @NonNull
  public final TextView tvSet4;

  @NonNull
  public final TextView tvSet5;

  @NonNull
  public final TextView tvSetAway1;

  @NonNull
  public final TextView tvSetAway2;

  @NonNull
  public final TextView tvSetAway3;

  @NonNull
  public final TextView tvSetAway4;

  @NonNull
  public final TextView tvSetAway5;

  @NonNull
  public final TextView tvSetHome1;

  @NonNull
  public final TextView tvSetHome2;

  @NonNull
  public final TextView tvSetHome3;

  @NonNull
  public final TextView tvSetHome4;

  @NonNull
  public final TextView tvSetHome5;

  /**
   * tvStatus (id tvStatus) and tvMatchStatus (id tv_match_status) are two different views; mixing
   * them up still compiles because both are TextView.
   */
  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final LinearLayout viewGameScore;

  @NonNull
  public final LinearLayout viewSet1;

  @NonNull
  public final LinearLayout viewSet2;

  @NonNull
  public final LinearLayout viewSet3;

  @NonNull
  public final LinearLayout viewSet4;

  @NonNull
  public final LinearLayout viewSet5;

  /**
   * viewStatusMatch and viewStatusNotifications are the last two lookups in bind, so they are
   * reported as absent only when every earlier view was found.
   */
  @NonNull
  public final LinearLayout viewStatusMatch;

  @NonNull
  public final LinearLayout viewStatusNotifications;

  /**
   * Arguments are positional and many neighbours share the TextView type. A reordering here or in
   * the call at the end of bind compiles silently and wires the wrong view to a field, so the
   * parameter order must match that call exactly.
   */
  private ListItemMatchTennisBinding(@NonNull RelativeLayout rootView,
      @NonNull NotificationCountView countView, @NonNull ImageView ivAwayTeamLogo,
      @NonNull ImageView ivAwayWinner, @NonNull ImageView ivHomeTeamLogo,
      @NonNull ImageView ivHomeWinner, @NonNull NotificationCountView matchAlertCountView,
      @NonNull WrapWidthTextView tvAwayTeamName, @NonNull TextView tvGameScore1,
      @NonNull TextView tvGameScore2, @NonNull WrapWidthTextView tvHomeTeamName,
      @NonNull TextView tvMatchStatus, @NonNull TextView tvSet1, @NonNull TextView tvSet2,
      @NonNull TextView tvSet3, @NonNull TextView tvSet4, @NonNull TextView tvSet5,
      @NonNull TextView tvSetAway1, @NonNull TextView tvSetAway2, @NonNull TextView tvSetAway3,
      @NonNull TextView tvSetAway4, @NonNull TextView tvSetAway5, @NonNull TextView tvSetHome1,
      @NonNull TextView tvSetHome2, @NonNull TextView tvSetHome3, @NonNull TextView tvSetHome4,
      @NonNull TextView tvSetHome5, @NonNull TextView tvStatus,
      @NonNull LinearLayout viewGameScore, @NonNull LinearLayout viewSet1,
      @NonNull LinearLayout viewSet2, @NonNull LinearLayout viewSet3,
      @NonNull LinearLayout viewSet4, @NonNull LinearLayout viewSet5,
      @NonNull LinearLayout viewStatusMatch, @NonNull LinearLayout viewStatusNotifications) {
    this.rootView = rootView;
    this.countView = countView;
    this.ivAwayTeamLogo = ivAwayTeamLogo;
    this.ivAwayWinner = ivAwayWinner;
    this.ivHomeTeamLogo = ivHomeTeamLogo;
    this.ivHomeWinner = ivHomeWinner;
    this.matchAlertCountView = matchAlertCountView;
    this.tvAwayTeamName = tvAwayTeamName;
    this.tvGameScore1 = tvGameScore1;
    this.tvGameScore2 = tvGameScore2;
    this.tvHomeTeamName = tvHomeTeamName;
    this.tvMatchStatus = tvMatchStatus;
    this.tvSet1 = tvSet1;
    this.tvSet2 = tvSet2;
    this.tvSet3 = tvSet3;
    this.tvSet4 = tvSet4;
    this.tvSet5 = tvSet5;
    this.tvSetAway1 = tvSetAway1;
    this.tvSetAway2 = tvSetAway2;
    this.tvSetAway3 = tvSetAway3;
    this.tvSetAway4 = tvSetAway4;
    this.tvSetAway5 = tvSetAway5;
    this.tvSetHome1 = tvSetHome1;
    this.tvSetHome2 = tvSetHome2;
    this.tvSetHome3 = tvSetHome3;
    this.tvSetHome4 = tvSetHome4;
    this.tvSetHome5 = tvSetHome5;
    this.tvStatus = tvStatus;
    this.viewGameScore = viewGameScore;
    this.viewSet1 = viewSet1;
    this.viewSet2 = viewSet2;
    this.viewSet3 = viewSet3;
    this.viewSet4 = viewSet4;
    this.viewSet5 = viewSet5;
    this.viewStatusMatch = viewStatusMatch;
    this.viewStatusNotifications = viewStatusNotifications;
  }

  /**
   * Returns the RelativeLayout passed to bind; the narrower return type lets callers use
   * RelativeLayout methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attaching; the caller adds the returned root
   * wherever it belongs.
   */
  @NonNull
  public static ListItemMatchTennisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMatchTennisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to resolve the row's layout parameters. attachToRoot is false so
    // inflate returns the row root itself, which is what bind must receive.
    View root = inflater.inflate(R.layout.list_item_match_tennis, parent, false);
    // Attaching is done by hand after inflating, so attachToParent true requires a non-null
    // parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMatchTennisBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so it still holds the last attempted id after a
    // break, and the error path can name it.
    int id;
    missingId: {
      // Lookups run in the same order as the fields; each null result breaks out at once and skips
      // the remaining searches.
      id = R.id.countView;
      NotificationCountView countView = ViewBindings.findChildViewById(rootView, id);
      if (countView == null) {
        break missingId;
      }

      id = R.id.ivAwayTeamLogo;
      ImageView ivAwayTeamLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivAwayTeamLogo == null) {
        break missingId;
      }

      id = R.id.iv_away_winner;
      ImageView ivAwayWinner = ViewBindings.findChildViewById(rootView, id);
      if (ivAwayWinner == null) {
        break missingId;
      }

      id = R.id.ivHomeTeamLogo;
      ImageView ivHomeTeamLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeTeamLogo == null) {
        break missingId;
      }

      id = R.id.iv_home_winner;
      ImageView ivHomeWinner = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeWinner == null) {
        break missingId;
      }

      id = R.id.matchAlertCountView;
      NotificationCountView matchAlertCountView = ViewBindings.findChildViewById(rootView, id);
      if (matchAlertCountView == null) {
        break missingId;
      }

      id = R.id.tvAwayTeamName;
      WrapWidthTextView tvAwayTeamName = ViewBindings.findChildViewById(rootView, id);
      if (tvAwayTeamName == null) {
        break missingId;
      }

      id = R.id.tv_game_score_1;
      TextView tvGameScore1 = ViewBindings.findChildViewById(rootView, id);
      if (tvGameScore1 == null) {
        break missingId;
      }

      id = R.id.tv_game_score_2;
      TextView tvGameScore2 = ViewBindings.findChildViewById(rootView, id);
      if (tvGameScore2 == null) {
        break missingId;
      }

      id = R.id.tvHomeTeamName;
      WrapWidthTextView tvHomeTeamName = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeTeamName == null) {
        break missingId;
      }

      id = R.id.tv_match_status;
      TextView tvMatchStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchStatus == null) {
        break missingId;
      }

      // From here, twenty lookups cover the five set groups: first tv_set_n, then the away texts,
      // then the home texts, and later the view_set_n layouts.
      id = R.id.tv_set_1;
      TextView tvSet1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSet1 == null) {
        break missingId;
      }

      id = R.id.tv_set_2;
      TextView tvSet2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSet2 == null) {
        break missingId;
      }

      id = R.id.tv_set_3;
      TextView tvSet3 = ViewBindings.findChildViewById(rootView, id);
      if (tvSet3 == null) {
        break missingId;
      }

      id = R.id.tv_set_4;
      TextView tvSet4 = ViewBindings.findChildViewById(rootView, id);
      if (tvSet4 == null) {
        break missingId;
      }

      id = R.id.tv_set_5;
      TextView tvSet5 = ViewBindings.findChildViewById(rootView, id);
      if (tvSet5 == null) {
        break missingId;
      }

      id = R.id.tv_set_away_1;
      TextView tvSetAway1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSetAway1 == null) {
        break missingId;
      }

      id = R.id.tv_set_away_2;
      TextView tvSetAway2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSetAway2 == null) {
        break missingId;
      }

      id = R.id.tv_set_away_3;
      TextView tvSetAway3 = ViewBindings.findChildViewById(rootView, id);
      if (tvSetAway3 == null) {
        break missingId;
      }

      id = R.id.tv_set_away_4;
      TextView tvSetAway4 = ViewBindings.findChildViewById(rootView, id);
      if (tvSetAway4 == null) {
        break missingId;
      }

      id = R.id.tv_set_away_5;
      TextView tvSetAway5 = ViewBindings.findChildViewById(rootView, id);
      if (tvSetAway5 == null) {
        break missingId;
      }

      id = R.id.tv_set_home_1;
      TextView tvSetHome1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSetHome1 == null) {
        break missingId;
      }

      id = R.id.tv_set_home_2;
      TextView tvSetHome2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSetHome2 == null) {
        break missingId;
      }

      id = R.id.tv_set_home_3;
      TextView tvSetHome3 = ViewBindings.findChildViewById(rootView, id);
      if (tvSetHome3 == null) {
        break missingId;
      }

      id = R.id.tv_set_home_4;
      TextView tvSetHome4 = ViewBindings.findChildViewById(rootView, id);
      if (tvSetHome4 == null) {
        break missingId;
      }

      id = R.id.tv_set_home_5;
      TextView tvSetHome5 = ViewBindings.findChildViewById(rootView, id);
      if (tvSetHome5 == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.view_game_score;
      LinearLayout viewGameScore = ViewBindings.findChildViewById(rootView, id);
      if (viewGameScore == null) {
        break missingId;
      }

      id = R.id.view_set_1;
      LinearLayout viewSet1 = ViewBindings.findChildViewById(rootView, id);
      if (viewSet1 == null) {
        break missingId;
      }

      id = R.id.view_set_2;
      LinearLayout viewSet2 = ViewBindings.findChildViewById(rootView, id);
      if (viewSet2 == null) {
        break missingId;
      }

      id = R.id.view_set_3;
      LinearLayout viewSet3 = ViewBindings.findChildViewById(rootView, id);
      if (viewSet3 == null) {
        break missingId;
      }

      id = R.id.view_set_4;
      LinearLayout viewSet4 = ViewBindings.findChildViewById(rootView, id);
      if (viewSet4 == null) {
        break missingId;
      }

      id = R.id.view_set_5;
      LinearLayout viewSet5 = ViewBindings.findChildViewById(rootView, id);
      if (viewSet5 == null) {
        break missingId;
      }

      id = R.id.view_status_match;
      LinearLayout viewStatusMatch = ViewBindings.findChildViewById(rootView, id);
      if (viewStatusMatch == null) {
        break missingId;
      }

      // This is the last required view; passing this check means all thirty-five children were
      // found.
      id = R.id.view_status_notifications;
      LinearLayout viewStatusNotifications = ViewBindings.findChildViewById(rootView, id);
      if (viewStatusNotifications == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after every child was found, so a root of another
      // type surfaces as ClassCastException rather than as the missing-view error.
      return new ListItemMatchTennisBinding((RelativeLayout) rootView, countView, ivAwayTeamLogo,
          ivAwayWinner, ivHomeTeamLogo, ivHomeWinner, matchAlertCountView, tvAwayTeamName,
          tvGameScore1, tvGameScore2, tvHomeTeamName, tvMatchStatus, tvSet1, tvSet2, tvSet3, tvSet4,
          tvSet5, tvSetAway1, tvSetAway2, tvSetAway3, tvSetAway4, tvSetAway5, tvSetHome1, tvSetHome2,
          tvSetHome3, tvSetHome4, tvSetHome5, tvStatus, viewGameScore, viewSet1, viewSet2, viewSet3,
          viewSet4, viewSet5, viewStatusMatch, viewStatusNotifications);
    }
    // For instance, with tv_set_home_3 absent, id stays at R.id.tv_set_home_3 and the message ends
    // with its full resource name in package:id/tv_set_home_3 form. Views after it are never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
