/*
 * Gives typed, final references to every view of the kicking-stats header layout, so callers can
 * skip repeated lookups by ID. Callers get an instance from inflate, which builds the layout and
 * passes its root to bind, or from bind on a view that is already inflated. bind finds each
 * required child by ID and then either builds the instance or throws, naming the first ID it could
 * not find. The views form five groups of container, image and text that share a suffix, plus one
 * horizontal scroll view.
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

public final class ListHeaderFootballSeasonKickingStatsBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the view it receives to LinearLayout, so the top element of the
   * layout has to be one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each statistic has three views with a shared suffix: a btn container, a sort image and a tv
   * text, as in btnFieldGoals, sortFieldGoals and tvFieldGoals.
   */
  @NonNull
  public final LinearLayout btnExtraPointAttempts;

  @NonNull
  public final LinearLayout btnExtraPoints;

  @NonNull
  public final LinearLayout btnFieldGoalAttempts;

  @NonNull
  public final LinearLayout btnFieldGoalLong;

  @NonNull
  public final LinearLayout btnFieldGoals;

  /**
   * The one child outside the suffix groups; bind requires it like all the others.
   */
  @NonNull
  public final HorizontalScrollView scrollView;

  @NonNull
  public final ImageView sortExtraPointAttempts;

  @NonNull
  public final ImageView sortExtraPoints;

  @NonNull
  public final ImageView sortFieldGoalAttempts;

  @NonNull
  public final ImageView sortFieldGoalLong;

  @NonNull
  public final ImageView sortFieldGoals;

  @NonNull
  public final TextView tvExtraPointAttempts;

  @NonNull
  public final TextView tvExtraPoints;

  @NonNull
  public final TextView tvFieldGoalAttempts;

  @NonNull
  public final TextView tvFieldGoalLong;

  @NonNull
  public final TextView tvFieldGoals;

  /**
   * Private, so instances come only from bind, after every argument has been found; arguments are
   * matched by position, and several share a type, so a change of order here or in bind would
   * silently swap views.
   */
  private ListHeaderFootballSeasonKickingStatsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnExtraPointAttempts, @NonNull LinearLayout btnExtraPoints,
      @NonNull LinearLayout btnFieldGoalAttempts, @NonNull LinearLayout btnFieldGoalLong,
      @NonNull LinearLayout btnFieldGoals, @NonNull HorizontalScrollView scrollView,
      @NonNull ImageView sortExtraPointAttempts, @NonNull ImageView sortExtraPoints,
      @NonNull ImageView sortFieldGoalAttempts, @NonNull ImageView sortFieldGoalLong,
      @NonNull ImageView sortFieldGoals, @NonNull TextView tvExtraPointAttempts,
      @NonNull TextView tvExtraPoints, @NonNull TextView tvFieldGoalAttempts,
      @NonNull TextView tvFieldGoalLong, @NonNull TextView tvFieldGoals) {
    this.rootView = rootView;
    this.btnExtraPointAttempts = btnExtraPointAttempts;
    this.btnExtraPoints = btnExtraPoints;
    this.btnFieldGoalAttempts = btnFieldGoalAttempts;
    this.btnFieldGoalLong = btnFieldGoalLong;
    this.btnFieldGoals = btnFieldGoals;
    this.scrollView = scrollView;
    this.sortExtraPointAttempts = sortExtraPointAttempts;
    this.sortExtraPoints = sortExtraPoints;
    this.sortFieldGoalAttempts = sortFieldGoalAttempts;
    this.sortFieldGoalLong = sortFieldGoalLong;
    this.sortFieldGoals = sortFieldGoals;
    this.tvExtraPointAttempts = tvExtraPointAttempts;
    this.tvExtraPoints = tvExtraPoints;
    this.tvFieldGoalAttempts = tvFieldGoalAttempts;
    this.tvFieldGoalLong = tvFieldGoalLong;
    this.tvFieldGoals = tvFieldGoals;
  }

  /**
   * Returns the view bind received; after the one-argument inflate, the caller must add it to a
   * hierarchy.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attach, so the root gets no parent layout parameters and stays
   * detached.
   */
  @NonNull
  public static ListHeaderFootballSeasonKickingStatsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListHeaderFootballSeasonKickingStatsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root rather than the parent, while a
    // non-null parent still supplies the root's layout parameters.
    View root = inflater.inflate(R.layout.list_header_football_season_kicking_stats, parent, false);
    // Attaching happens here instead, so attachToParent true needs a non-null parent, since
    // addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds the required IDs, not only one from inflate; the lookups
   * run in field order and stop at the first view that is missing.
   */
  @NonNull
  public static ListHeaderFootballSeasonKickingStatsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break out of this labelled block leaves it holding the ID
    // that failed, ready for the error message below.
    missingId: {
      id = R.id.btnExtraPointAttempts;
      // findChildViewById searches under the root, so a match can sit at any depth; the generic
      // result is cast to the declared widget type on assignment.
      LinearLayout btnExtraPointAttempts = ViewBindings.findChildViewById(rootView, id);
      if (btnExtraPointAttempts == null) {
        break missingId;
      }

      id = R.id.btnExtraPoints;
      LinearLayout btnExtraPoints = ViewBindings.findChildViewById(rootView, id);
      if (btnExtraPoints == null) {
        break missingId;
      }

      id = R.id.btnFieldGoalAttempts;
      LinearLayout btnFieldGoalAttempts = ViewBindings.findChildViewById(rootView, id);
      if (btnFieldGoalAttempts == null) {
        break missingId;
      }

      id = R.id.btnFieldGoalLong;
      LinearLayout btnFieldGoalLong = ViewBindings.findChildViewById(rootView, id);
      if (btnFieldGoalLong == null) {
        break missingId;
      }

      id = R.id.btnFieldGoals;
      LinearLayout btnFieldGoals = ViewBindings.findChildViewById(rootView, id);
      if (btnFieldGoals == null) {
        break missingId;
      }

      id = R.id.scrollView;
      HorizontalScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.sortExtraPointAttempts;
      ImageView sortExtraPointAttempts = ViewBindings.findChildViewById(rootView, id);
      if (sortExtraPointAttempts == null) {
        break missingId;
      }

      id = R.id.sortExtraPoints;
      ImageView sortExtraPoints = ViewBindings.findChildViewById(rootView, id);
      if (sortExtraPoints == null) {
        break missingId;
      }

      id = R.id.sortFieldGoalAttempts;
      ImageView sortFieldGoalAttempts = ViewBindings.findChildViewById(rootView, id);
      if (sortFieldGoalAttempts == null) {
        break missingId;
      }

      id = R.id.sortFieldGoalLong;
      ImageView sortFieldGoalLong = ViewBindings.findChildViewById(rootView, id);
      if (sortFieldGoalLong == null) {
        break missingId;
      }

      id = R.id.sortFieldGoals;
      ImageView sortFieldGoals = ViewBindings.findChildViewById(rootView, id);
      if (sortFieldGoals == null) {
        break missingId;
      }

      id = R.id.tvExtraPointAttempts;
      TextView tvExtraPointAttempts = ViewBindings.findChildViewById(rootView, id);
      if (tvExtraPointAttempts == null) {
        break missingId;
      }

      id = R.id.tvExtraPoints;
      TextView tvExtraPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvExtraPoints == null) {
        break missingId;
      }

      id = R.id.tvFieldGoalAttempts;
      TextView tvFieldGoalAttempts = ViewBindings.findChildViewById(rootView, id);
      if (tvFieldGoalAttempts == null) {
        break missingId;
      }

      id = R.id.tvFieldGoalLong;
      TextView tvFieldGoalLong = ViewBindings.findChildViewById(rootView, id);
      if (tvFieldGoalLong == null) {
        break missingId;
      }

      id = R.id.tvFieldGoals;
      TextView tvFieldGoals = ViewBindings.findChildViewById(rootView, id);
      if (tvFieldGoals == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeed; if the root is not a LinearLayout, the cast
      // throws ClassCastException.
      return new ListHeaderFootballSeasonKickingStatsBinding((LinearLayout) rootView,
          btnExtraPointAttempts, btnExtraPoints, btnFieldGoalAttempts, btnFieldGoalLong,
          btnFieldGoals, scrollView, sortExtraPointAttempts, sortExtraPoints, sortFieldGoalAttempts,
          sortFieldGoalLong, sortFieldGoals, tvExtraPointAttempts, tvExtraPoints,
          tvFieldGoalAttempts, tvFieldGoalLong, tvFieldGoals);
    }
    // For example, if only tvFieldGoals is absent, the first fifteen lookups pass, id ends as
    // R.id.tvFieldGoals, and its full name has the form package:id/tvFieldGoals.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is an unchecked exception, and no partly filled binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
