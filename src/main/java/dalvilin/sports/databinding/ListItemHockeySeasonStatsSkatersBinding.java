/*
 * Binds the list_item_hockey_season_stats_skaters row layout: a LinearLayout root with a content
 * LinearLayout, a HorizontalScrollView and seventeen TextViews, one per value in a skater's season
 * line such as goals, assists, faceoffs and shots on goal. inflate creates the row and passes it
 * to bind, which resolves all nineteen children one by one and only then builds the binding. A
 * holder can keep the instance and write each TextView directly instead of searching the row on
 * every bind. All nineteen lookups are mandatory, so removing or renaming any one of these IDs
 * makes every bind of this row throw.
 */
package dalvilin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import dalvilin.sports.R;

public final class ListItemHockeySeasonStatsSkatersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Unlike the other children, this and scrollView are containers; the values themselves go into
   * the TextView fields below.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final HorizontalScrollView scrollView;

  @NonNull
  public final TextView tvAssists;

  @NonNull
  public final TextView tvFaceoffPct;

  @NonNull
  public final TextView tvFaceoffsLost;

  @NonNull
  public final TextView tvFaceoffsWon;

  @NonNull
  public final TextView tvGames;

  @NonNull
  public final TextView tvGoals;

  @NonNull
  public final TextView tvHits;

  @NonNull
  public final TextView tvJerseyNumber;

  @NonNull
  public final TextView tvPenaltyMinutes;

  @NonNull
  public final TextView tvPlayerName;

  @NonNull
  public final TextView tvPlusMinus;

  @NonNull
  public final TextView tvPoints;

  @NonNull
  public final TextView tvPowerPlayAssists;

  @NonNull
  public final TextView tvPowerPlayGoals;

  @NonNull
  public final TextView tvShortHandedAssists;

  @NonNull
  public final TextView tvShortHandedGoals;

  @NonNull
  public final TextView tvShotsOnGoal;

  /**
   * Private, so instances come only from bind, which passes a view only after its null check has
   * passed.
   */
  private ListItemHockeySeasonStatsSkatersBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout contentLayout, @NonNull HorizontalScrollView scrollView, @NonNull TextView tvAssists, @NonNull TextView tvFaceoffPct, @NonNull TextView tvFaceoffsLost, @NonNull TextView tvFaceoffsWon, @NonNull TextView tvGames, @NonNull TextView tvGoals, @NonNull TextView tvHits, @NonNull TextView tvJerseyNumber, @NonNull TextView tvPenaltyMinutes, @NonNull TextView tvPlayerName, @NonNull TextView tvPlusMinus, @NonNull TextView tvPoints, @NonNull TextView tvPowerPlayAssists, @NonNull TextView tvPowerPlayGoals, @NonNull TextView tvShortHandedAssists, @NonNull TextView tvShortHandedGoals, @NonNull TextView tvShotsOnGoal) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.scrollView = scrollView;
    this.tvAssists = tvAssists;
    this.tvFaceoffPct = tvFaceoffPct;
    this.tvFaceoffsLost = tvFaceoffsLost;
    this.tvFaceoffsWon = tvFaceoffsWon;
    this.tvGames = tvGames;
    this.tvGoals = tvGoals;
    this.tvHits = tvHits;
    this.tvJerseyNumber = tvJerseyNumber;
    this.tvPenaltyMinutes = tvPenaltyMinutes;
    this.tvPlayerName = tvPlayerName;
    this.tvPlusMinus = tvPlusMinus;
    this.tvPoints = tvPoints;
    this.tvPowerPlayAssists = tvPowerPlayAssists;
    this.tvPowerPlayGoals = tvPowerPlayGoals;
    this.tvShortHandedAssists = tvShortHandedAssists;
    this.tvShortHandedGoals = tvShortHandedGoals;
    this.tvShotsOnGoal = tvShotsOnGoal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemHockeySeasonStatsSkatersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemHockeySeasonStatsSkatersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the row layout params suited to that
    // parent. attachToParent true adds the row at once and then requires a non-null parent.
    View root = inflater.inflate(R.layout.list_item_hockey_season_stats_skaters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemHockeySeasonStatsSkatersBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is a single exit for all nineteen failures: every null check breaks out
    // with id still set to the ID it just tried, and the code after the block turns that into the
    // error message. Control cannot fall off the end of the block, because its last statement
    // returns.
    missingId: {
      // Lookups run alphabetically by ID name, which decides what is reported when several are
      // missing: if both tvHits and tvPoints are absent, the message names tvHits because it is
      // checked first.
      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.scrollView;
      HorizontalScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvAssists;
      // From here each TextView follows the same three steps: set id, search the root for it,
      // break on null.
      TextView tvAssists = ViewBindings.findChildViewById(rootView, id);
      if (tvAssists == null) {
        break missingId;
      }

      id = R.id.tvFaceoffPct;
      TextView tvFaceoffPct = ViewBindings.findChildViewById(rootView, id);
      if (tvFaceoffPct == null) {
        break missingId;
      }

      id = R.id.tvFaceoffsLost;
      TextView tvFaceoffsLost = ViewBindings.findChildViewById(rootView, id);
      if (tvFaceoffsLost == null) {
        break missingId;
      }

      id = R.id.tvFaceoffsWon;
      TextView tvFaceoffsWon = ViewBindings.findChildViewById(rootView, id);
      if (tvFaceoffsWon == null) {
        break missingId;
      }

      id = R.id.tvGames;
      TextView tvGames = ViewBindings.findChildViewById(rootView, id);
      if (tvGames == null) {
        break missingId;
      }

      id = R.id.tvGoals;
      TextView tvGoals = ViewBindings.findChildViewById(rootView, id);
      if (tvGoals == null) {
        break missingId;
      }

      id = R.id.tvHits;
      TextView tvHits = ViewBindings.findChildViewById(rootView, id);
      if (tvHits == null) {
        break missingId;
      }

      id = R.id.tvJerseyNumber;
      TextView tvJerseyNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvJerseyNumber == null) {
        break missingId;
      }

      id = R.id.tvPenaltyMinutes;
      TextView tvPenaltyMinutes = ViewBindings.findChildViewById(rootView, id);
      if (tvPenaltyMinutes == null) {
        break missingId;
      }

      id = R.id.tvPlayerName;
      TextView tvPlayerName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerName == null) {
        break missingId;
      }

      id = R.id.tvPlusMinus;
      TextView tvPlusMinus = ViewBindings.findChildViewById(rootView, id);
      if (tvPlusMinus == null) {
        break missingId;
      }

      id = R.id.tvPoints;
      TextView tvPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvPoints == null) {
        break missingId;
      }

      id = R.id.tvPowerPlayAssists;
      TextView tvPowerPlayAssists = ViewBindings.findChildViewById(rootView, id);
      if (tvPowerPlayAssists == null) {
        break missingId;
      }

      id = R.id.tvPowerPlayGoals;
      TextView tvPowerPlayGoals = ViewBindings.findChildViewById(rootView, id);
      if (tvPowerPlayGoals == null) {
        break missingId;
      }

      id = R.id.tvShortHandedAssists;
      TextView tvShortHandedAssists = ViewBindings.findChildViewById(rootView, id);
      if (tvShortHandedAssists == null) {
        break missingId;
      }

      id = R.id.tvShortHandedGoals;
      TextView tvShortHandedGoals = ViewBindings.findChildViewById(rootView, id);
      if (tvShortHandedGoals == null) {
        break missingId;
      }

      id = R.id.tvShotsOnGoal;
      TextView tvShotsOnGoal = ViewBindings.findChildViewById(rootView, id);
      if (tvShotsOnGoal == null) {
        break missingId;
      }

      // Argument order matches the constructor's parameters one to one. Past the first two, every
      // parameter is a TextView, so swapping two of them would still compile and silently
      // cross-wire the columns.
      return new ListItemHockeySeasonStatsSkatersBinding((LinearLayout) rootView, contentLayout, scrollView, tvAssists, tvFaceoffPct, tvFaceoffsLost, tvFaceoffsWon, tvGames, tvGoals, tvHits, tvJerseyNumber, tvPenaltyMinutes, tvPlayerName, tvPlusMinus, tvPoints, tvPowerPlayAssists, tvPowerPlayGoals, tvShortHandedAssists, tvShortHandedGoals, tvShotsOnGoal);
    }
    // getResourceName gives the full package:type/entry name of the missing ID, which is appended
    // to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
