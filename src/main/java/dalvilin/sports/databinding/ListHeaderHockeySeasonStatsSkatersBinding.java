/*
 * Binds the layout resource list_header_hockey_season_stats_skaters to typed fields. Its
 * LinearLayout root holds one LinearLayout, one ImageView and one TextView for each of fifteen
 * statistic names, plus a HorizontalScrollView. Callers either go through an inflate overload,
 * which ends in bind, or hand an already inflated view straight to bind. bind looks each child up
 * by id in a fixed order and stops at the first one absent, so any instance that exists holds all
 * 46 child views. The instance keeps no other state: every field is final and set once by the
 * private constructor.
 */
package dalvilin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dalvilin.sports.R;

public final class ListHeaderHockeySeasonStatsSkatersBinding implements ViewBinding {
  /**
   * Root of the bound tree and the value getRoot returns; bind casts the view it receives to
   * LinearLayout before storing it here.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The fifteen btn fields are LinearLayouts found under the root by ids of the same names, in the
   * alphabetical order the fields are declared.
   */
  @NonNull
  public final LinearLayout btnAssists;

  @NonNull
  public final LinearLayout btnFaceoffPct;

  @NonNull
  public final LinearLayout btnFaceoffsLost;

  @NonNull
  public final LinearLayout btnFaceoffsWon;

  @NonNull
  public final LinearLayout btnGames;

  @NonNull
  public final LinearLayout btnGoals;

  @NonNull
  public final LinearLayout btnHits;

  @NonNull
  public final LinearLayout btnPenaltyMinutes;

  @NonNull
  public final LinearLayout btnPlusMinus;

  @NonNull
  public final LinearLayout btnPoints;

  @NonNull
  public final LinearLayout btnPowerPlayAssists;

  @NonNull
  public final LinearLayout btnPowerPlayGoals;

  @NonNull
  public final LinearLayout btnShortHandedAssists;

  @NonNull
  public final LinearLayout btnShortHandedGoals;

  @NonNull
  public final LinearLayout btnShotsOnGoal;

  /**
   * The only HorizontalScrollView in the binding; bind looks it up after all btn views and before
   * any sort view.
   */
  @NonNull
  public final HorizontalScrollView scrollView;

  /**
   * The fifteen sort fields are ImageViews matched one to one, by statistic name, with the btn and
   * tv fields.
   */
  @NonNull
  public final ImageView sortAssists;

  @NonNull
  public final ImageView sortFaceoffPct;

  @NonNull
  public final ImageView sortFaceoffsLost;

  @NonNull
  public final ImageView sortFaceoffsWon;

  @NonNull
  public final ImageView sortGames;

  @NonNull
  public final ImageView sortGoals;

  @NonNull
  public final ImageView sortHits;

  @NonNull
  public final ImageView sortPenaltyMinutes;

  @NonNull
  public final ImageView sortPlusMinus;

  @NonNull
  public final ImageView sortPoints;

  @NonNull
  public final ImageView sortPowerPlayAssists;

  @NonNull
  public final ImageView sortPowerPlayGoals;

  @NonNull
  public final ImageView sortShortHandedAssists;

  @NonNull
  public final ImageView sortShortHandedGoals;

  @NonNull
  public final ImageView sortShotsOnGoal;

  /**
   * The fifteen tv fields are TextViews and are the last group bind looks up, so a layout missing
   * both a tv view and a view from an earlier group reports the earlier one.
   */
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
  public final TextView tvPenaltyMinutes;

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
   * Private, so bind is the only way to get an instance; it only stores its arguments and does no
   * checking of its own, relying on bind to have rejected any null view first.
   */
  private ListHeaderHockeySeasonStatsSkatersBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnAssists, @NonNull LinearLayout btnFaceoffPct,
      @NonNull LinearLayout btnFaceoffsLost, @NonNull LinearLayout btnFaceoffsWon,
      @NonNull LinearLayout btnGames, @NonNull LinearLayout btnGoals, @NonNull LinearLayout btnHits,
      @NonNull LinearLayout btnPenaltyMinutes, @NonNull LinearLayout btnPlusMinus,
      @NonNull LinearLayout btnPoints, @NonNull LinearLayout btnPowerPlayAssists,
      @NonNull LinearLayout btnPowerPlayGoals, @NonNull LinearLayout btnShortHandedAssists,
      @NonNull LinearLayout btnShortHandedGoals, @NonNull LinearLayout btnShotsOnGoal,
      @NonNull HorizontalScrollView scrollView, @NonNull ImageView sortAssists,
      @NonNull ImageView sortFaceoffPct, @NonNull ImageView sortFaceoffsLost,
      @NonNull ImageView sortFaceoffsWon, @NonNull ImageView sortGames, @NonNull ImageView sortGoals,
      @NonNull ImageView sortHits, @NonNull ImageView sortPenaltyMinutes,
      @NonNull ImageView sortPlusMinus, @NonNull ImageView sortPoints,
      @NonNull ImageView sortPowerPlayAssists, @NonNull ImageView sortPowerPlayGoals,
      @NonNull ImageView sortShortHandedAssists, @NonNull ImageView sortShortHandedGoals,
      @NonNull ImageView sortShotsOnGoal, @NonNull TextView tvAssists,
      @NonNull TextView tvFaceoffPct, @NonNull TextView tvFaceoffsLost,
      @NonNull TextView tvFaceoffsWon, @NonNull TextView tvGames, @NonNull TextView tvGoals,
      @NonNull TextView tvHits, @NonNull TextView tvPenaltyMinutes, @NonNull TextView tvPlusMinus,
      @NonNull TextView tvPoints, @NonNull TextView tvPowerPlayAssists,
      @NonNull TextView tvPowerPlayGoals, @NonNull TextView tvShortHandedAssists,
      @NonNull TextView tvShortHandedGoals, @NonNull TextView tvShotsOnGoal) {
    this.rootView = rootView;
    this.btnAssists = btnAssists;
    this.btnFaceoffPct = btnFaceoffPct;
    this.btnFaceoffsLost = btnFaceoffsLost;
    this.btnFaceoffsWon = btnFaceoffsWon;
    this.btnGames = btnGames;
    this.btnGoals = btnGoals;
    this.btnHits = btnHits;
    this.btnPenaltyMinutes = btnPenaltyMinutes;
    this.btnPlusMinus = btnPlusMinus;
    this.btnPoints = btnPoints;
    this.btnPowerPlayAssists = btnPowerPlayAssists;
    this.btnPowerPlayGoals = btnPowerPlayGoals;
    this.btnShortHandedAssists = btnShortHandedAssists;
    this.btnShortHandedGoals = btnShortHandedGoals;
    this.btnShotsOnGoal = btnShotsOnGoal;
    this.scrollView = scrollView;
    this.sortAssists = sortAssists;
    this.sortFaceoffPct = sortFaceoffPct;
    this.sortFaceoffsLost = sortFaceoffsLost;
    this.sortFaceoffsWon = sortFaceoffsWon;
    this.sortGames = sortGames;
    this.sortGoals = sortGoals;
    this.sortHits = sortHits;
    this.sortPenaltyMinutes = sortPenaltyMinutes;
    this.sortPlusMinus = sortPlusMinus;
    this.sortPoints = sortPoints;
    this.sortPowerPlayAssists = sortPowerPlayAssists;
    this.sortPowerPlayGoals = sortPowerPlayGoals;
    this.sortShortHandedAssists = sortShortHandedAssists;
    this.sortShortHandedGoals = sortShortHandedGoals;
    this.sortShotsOnGoal = sortShotsOnGoal;
    this.tvAssists = tvAssists;
    this.tvFaceoffPct = tvFaceoffPct;
    this.tvFaceoffsLost = tvFaceoffsLost;
    this.tvFaceoffsWon = tvFaceoffsWon;
    this.tvGames = tvGames;
    this.tvGoals = tvGoals;
    this.tvHits = tvHits;
    this.tvPenaltyMinutes = tvPenaltyMinutes;
    this.tvPlusMinus = tvPlusMinus;
    this.tvPoints = tvPoints;
    this.tvPowerPlayAssists = tvPowerPlayAssists;
    this.tvPowerPlayGoals = tvPowerPlayGoals;
    this.tvShortHandedAssists = tvShortHandedAssists;
    this.tvShortHandedGoals = tvShortHandedGoals;
    this.tvShotsOnGoal = tvShotsOnGoal;
  }

  /**
   * Returns the same LinearLayout on every call; no view is created or looked up here.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent container and without attaching, so the root gets no layout parameters
   * from a parent and the caller must add it to the hierarchy itself.
   */
  @NonNull
  public static ListHeaderHockeySeasonStatsSkatersBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, because addView is then
   * called on it directly.
   */
  @NonNull
  public static ListHeaderHockeySeasonStatsSkatersBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true; parent is used only to build
    // the root's layout parameters, and attaching is done below with addView.
    View root = inflater.inflate(R.layout.list_header_hockey_season_stats_skaters, parent, false);
    // When attachToParent is false the root is returned unattached, but it still carries layout
    // parameters derived from parent when parent was non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding after addView means a missing child is reported only once the root is already in
    // parent.
    return bind(root);
  }

  /**
   * Resolves all 46 children of rootView in declaration order: btn views, then scrollView, then
   * sort views, then tv views. It returns a binding only if every lookup succeeds. If rootView is
   * not a LinearLayout, the cast in the return statement throws ClassCastException, and only after
   * every lookup has passed.
   */
  @NonNull
  public static ListHeaderHockeySeasonStatsSkatersBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id of the last lookup tried, so breaking out of this block leaves the id
    // of the first missing view for the error message below.
    missingId: {
      // ViewBindings.findChildViewById searches the views below rootView rather than matching
      // rootView itself, and its generic return type lets each result be assigned to its field
      // type without an explicit cast.
      id = R.id.btnAssists;
      LinearLayout btnAssists = ViewBindings.findChildViewById(rootView, id);
      if (btnAssists == null) {
        break missingId;
      }

      id = R.id.btnFaceoffPct;
      LinearLayout btnFaceoffPct = ViewBindings.findChildViewById(rootView, id);
      if (btnFaceoffPct == null) {
        break missingId;
      }

      id = R.id.btnFaceoffsLost;
      LinearLayout btnFaceoffsLost = ViewBindings.findChildViewById(rootView, id);
      if (btnFaceoffsLost == null) {
        break missingId;
      }

      id = R.id.btnFaceoffsWon;
      LinearLayout btnFaceoffsWon = ViewBindings.findChildViewById(rootView, id);
      if (btnFaceoffsWon == null) {
        break missingId;
      }

      id = R.id.btnGames;
      LinearLayout btnGames = ViewBindings.findChildViewById(rootView, id);
      if (btnGames == null) {
        break missingId;
      }

      id = R.id.btnGoals;
      LinearLayout btnGoals = ViewBindings.findChildViewById(rootView, id);
      if (btnGoals == null) {
        break missingId;
      }

      id = R.id.btnHits;
      LinearLayout btnHits = ViewBindings.findChildViewById(rootView, id);
      if (btnHits == null) {
        break missingId;
      }

      id = R.id.btnPenaltyMinutes;
      LinearLayout btnPenaltyMinutes = ViewBindings.findChildViewById(rootView, id);
      if (btnPenaltyMinutes == null) {
        break missingId;
      }

      id = R.id.btnPlusMinus;
      LinearLayout btnPlusMinus = ViewBindings.findChildViewById(rootView, id);
      if (btnPlusMinus == null) {
        break missingId;
      }

      id = R.id.btnPoints;
      LinearLayout btnPoints = ViewBindings.findChildViewById(rootView, id);
      if (btnPoints == null) {
        break missingId;
      }

      id = R.id.btnPowerPlayAssists;
      LinearLayout btnPowerPlayAssists = ViewBindings.findChildViewById(rootView, id);
      if (btnPowerPlayAssists == null) {
        break missingId;
      }

      id = R.id.btnPowerPlayGoals;
      LinearLayout btnPowerPlayGoals = ViewBindings.findChildViewById(rootView, id);
      if (btnPowerPlayGoals == null) {
        break missingId;
      }

      id = R.id.btnShortHandedAssists;
      LinearLayout btnShortHandedAssists = ViewBindings.findChildViewById(rootView, id);
      if (btnShortHandedAssists == null) {
        break missingId;
      }

      id = R.id.btnShortHandedGoals;
      LinearLayout btnShortHandedGoals = ViewBindings.findChildViewById(rootView, id);
      if (btnShortHandedGoals == null) {
        break missingId;
      }

      id = R.id.btnShotsOnGoal;
      LinearLayout btnShotsOnGoal = ViewBindings.findChildViewById(rootView, id);
      if (btnShotsOnGoal == null) {
        break missingId;
      }

      // A null here means the btn lookups above all succeeded and only the scroll view is absent.
      id = R.id.scrollView;
      HorizontalScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // Once scrollView has been found, the fifteen ImageView lookups follow in the same
      // alphabetical order used for the btn group.
      id = R.id.sortAssists;
      ImageView sortAssists = ViewBindings.findChildViewById(rootView, id);
      if (sortAssists == null) {
        break missingId;
      }

      id = R.id.sortFaceoffPct;
      ImageView sortFaceoffPct = ViewBindings.findChildViewById(rootView, id);
      if (sortFaceoffPct == null) {
        break missingId;
      }

      id = R.id.sortFaceoffsLost;
      ImageView sortFaceoffsLost = ViewBindings.findChildViewById(rootView, id);
      if (sortFaceoffsLost == null) {
        break missingId;
      }

      id = R.id.sortFaceoffsWon;
      ImageView sortFaceoffsWon = ViewBindings.findChildViewById(rootView, id);
      if (sortFaceoffsWon == null) {
        break missingId;
      }

      id = R.id.sortGames;
      ImageView sortGames = ViewBindings.findChildViewById(rootView, id);
      if (sortGames == null) {
        break missingId;
      }

      id = R.id.sortGoals;
      ImageView sortGoals = ViewBindings.findChildViewById(rootView, id);
      if (sortGoals == null) {
        break missingId;
      }

      id = R.id.sortHits;
      ImageView sortHits = ViewBindings.findChildViewById(rootView, id);
      if (sortHits == null) {
        break missingId;
      }

      id = R.id.sortPenaltyMinutes;
      ImageView sortPenaltyMinutes = ViewBindings.findChildViewById(rootView, id);
      if (sortPenaltyMinutes == null) {
        break missingId;
      }

      id = R.id.sortPlusMinus;
      ImageView sortPlusMinus = ViewBindings.findChildViewById(rootView, id);
      if (sortPlusMinus == null) {
        break missingId;
      }

      id = R.id.sortPoints;
      ImageView sortPoints = ViewBindings.findChildViewById(rootView, id);
      if (sortPoints == null) {
        break missingId;
      }

      id = R.id.sortPowerPlayAssists;
      ImageView sortPowerPlayAssists = ViewBindings.findChildViewById(rootView, id);
      if (sortPowerPlayAssists == null) {
        break missingId;
      }

      id = R.id.sortPowerPlayGoals;
      ImageView sortPowerPlayGoals = ViewBindings.findChildViewById(rootView, id);
      if (sortPowerPlayGoals == null) {
        break missingId;
      }

      id = R.id.sortShortHandedAssists;
      ImageView sortShortHandedAssists = ViewBindings.findChildViewById(rootView, id);
      if (sortShortHandedAssists == null) {
        break missingId;
      }

      id = R.id.sortShortHandedGoals;
      ImageView sortShortHandedGoals = ViewBindings.findChildViewById(rootView, id);
      if (sortShortHandedGoals == null) {
        break missingId;
      }

      id = R.id.sortShotsOnGoal;
      ImageView sortShotsOnGoal = ViewBindings.findChildViewById(rootView, id);
      if (sortShotsOnGoal == null) {
        break missingId;
      }

      // The last group: a missing tv view is reported only if all 31 earlier lookups succeeded.
      id = R.id.tvAssists;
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

      id = R.id.tvPenaltyMinutes;
      TextView tvPenaltyMinutes = ViewBindings.findChildViewById(rootView, id);
      if (tvPenaltyMinutes == null) {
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

      // Reached only when none of the 46 lookups broke out of missingId, so every argument is
      // non-null.
      return new ListHeaderHockeySeasonStatsSkatersBinding((LinearLayout) rootView, btnAssists,
          btnFaceoffPct, btnFaceoffsLost, btnFaceoffsWon, btnGames, btnGoals, btnHits,
          btnPenaltyMinutes, btnPlusMinus, btnPoints, btnPowerPlayAssists, btnPowerPlayGoals,
          btnShortHandedAssists, btnShortHandedGoals, btnShotsOnGoal, scrollView, sortAssists,
          sortFaceoffPct, sortFaceoffsLost, sortFaceoffsWon, sortGames, sortGoals, sortHits,
          sortPenaltyMinutes, sortPlusMinus, sortPoints, sortPowerPlayAssists, sortPowerPlayGoals,
          sortShortHandedAssists, sortShortHandedGoals, sortShotsOnGoal, tvAssists, tvFaceoffPct,
          tvFaceoffsLost, tvFaceoffsWon, tvGames, tvGoals, tvHits, tvPenaltyMinutes, tvPlusMinus,
          tvPoints, tvPowerPlayAssists, tvPowerPlayGoals, tvShortHandedAssists, tvShortHandedGoals,
          tvShotsOnGoal);
    }
    // Turns the numeric id into its full resource name in the package:type/entry form. For
    // example, if sortHits is the first view not found, id equals R.id.sortHits and the message
    // ends with that entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException rather than as a null return; only the
    // first missing id appears in the message, even when several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
