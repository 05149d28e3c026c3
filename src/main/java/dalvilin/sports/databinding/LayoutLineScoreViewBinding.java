/*
 * Binds the layout_line_score_view layout, a FrameLayout holding two teams' names, scores, hits
 * and errors, column headers, possession icons and a periods container, to typed fields. inflate
 * builds the tree and passes the root to bind. bind looks up all fourteen children by ID in a
 * fixed order and returns a binding only when every one is found. Otherwise it throws, naming the
 * first missing ID.
 */
package dalvilin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dalvilin.sports.R;

/**
 * Every field is final and set once from views that bind has already checked for null, so callers
 * read views directly without lookups or null checks.
 */
public final class LayoutLineScoreViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivPossessionAway;

  @NonNull
  public final ImageView ivPossessionHome;

  @NonNull
  public final LinearLayout layoutPeriods;

  @NonNull
  public final TextView tvErrorsHeader;

  @NonNull
  public final TextView tvHitsHeader;

  @NonNull
  public final TextView tvScoresHeader;

  @NonNull
  public final TextView tvTeam1Errors;

  @NonNull
  public final TextView tvTeam1Hits;

  @NonNull
  public final TextView tvTeam1Name;

  @NonNull
  public final TextView tvTeam1Score;

  @NonNull
  public final TextView tvTeam2Errors;

  @NonNull
  public final TextView tvTeam2Hits;

  @NonNull
  public final TextView tvTeam2Name;

  @NonNull
  public final TextView tvTeam2Score;

  /**
   * Private, so instances come only from bind, which passes every view after checking it is
   * non-null. The root is stored separately from its children.
   */
  private LayoutLineScoreViewBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivPossessionAway, @NonNull ImageView ivPossessionHome,
      @NonNull LinearLayout layoutPeriods, @NonNull TextView tvErrorsHeader,
      @NonNull TextView tvHitsHeader, @NonNull TextView tvScoresHeader,
      @NonNull TextView tvTeam1Errors, @NonNull TextView tvTeam1Hits, @NonNull TextView tvTeam1Name,
      @NonNull TextView tvTeam1Score, @NonNull TextView tvTeam2Errors,
      @NonNull TextView tvTeam2Hits, @NonNull TextView tvTeam2Name, @NonNull TextView tvTeam2Score) {
    this.rootView = rootView;
    this.ivPossessionAway = ivPossessionAway;
    this.ivPossessionHome = ivPossessionHome;
    this.layoutPeriods = layoutPeriods;
    this.tvErrorsHeader = tvErrorsHeader;
    this.tvHitsHeader = tvHitsHeader;
    this.tvScoresHeader = tvScoresHeader;
    this.tvTeam1Errors = tvTeam1Errors;
    this.tvTeam1Hits = tvTeam1Hits;
    this.tvTeam1Name = tvTeam1Name;
    this.tvTeam1Score = tvTeam1Score;
    this.tvTeam2Errors = tvTeam2Errors;
    this.tvTeam2Hits = tvTeam2Hits;
    this.tvTeam2Name = tvTeam2Name;
    this.tvTeam2Score = tvTeam2Score;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLineScoreViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLineScoreViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false, so a non-null parent supplies layout params without
    // adding the view; it is added below only when requested. A null parent with attachToParent
    // true fails at addView.
    View root = inflater.inflate(R.layout.layout_line_score_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLineScoreViewBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup, so when a break leaves the labeled block it still names
    // the view that was missing. The exception after the block reads it.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first null. If both ivPossessionAway and
      // tvTeam2Score are absent, only ivPossessionAway's ID is reported.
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

      id = R.id.layoutPeriods;
      LinearLayout layoutPeriods = ViewBindings.findChildViewById(rootView, id);
      if (layoutPeriods == null) {
        break missingId;
      }

      id = R.id.tvErrorsHeader;
      TextView tvErrorsHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorsHeader == null) {
        break missingId;
      }

      id = R.id.tvHitsHeader;
      TextView tvHitsHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHitsHeader == null) {
        break missingId;
      }

      id = R.id.tvScoresHeader;
      TextView tvScoresHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvScoresHeader == null) {
        break missingId;
      }

      id = R.id.tvTeam1Errors;
      TextView tvTeam1Errors = ViewBindings.findChildViewById(rootView, id);
      if (tvTeam1Errors == null) {
        break missingId;
      }

      id = R.id.tvTeam1Hits;
      TextView tvTeam1Hits = ViewBindings.findChildViewById(rootView, id);
      if (tvTeam1Hits == null) {
        break missingId;
      }

      id = R.id.tvTeam1Name;
      TextView tvTeam1Name = ViewBindings.findChildViewById(rootView, id);
      if (tvTeam1Name == null) {
        break missingId;
      }

      id = R.id.tvTeam1Score;
      TextView tvTeam1Score = ViewBindings.findChildViewById(rootView, id);
      if (tvTeam1Score == null) {
        break missingId;
      }

      id = R.id.tvTeam2Errors;
      TextView tvTeam2Errors = ViewBindings.findChildViewById(rootView, id);
      if (tvTeam2Errors == null) {
        break missingId;
      }

      id = R.id.tvTeam2Hits;
      TextView tvTeam2Hits = ViewBindings.findChildViewById(rootView, id);
      if (tvTeam2Hits == null) {
        break missingId;
      }

      id = R.id.tvTeam2Name;
      TextView tvTeam2Name = ViewBindings.findChildViewById(rootView, id);
      if (tvTeam2Name == null) {
        break missingId;
      }

      id = R.id.tvTeam2Score;
      TextView tvTeam2Score = ViewBindings.findChildViewById(rootView, id);
      if (tvTeam2Score == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only once all fourteen children are found. A root of
      // another type throws ClassCastException instead of the missing-view exception.
      return new LayoutLineScoreViewBinding((FrameLayout) rootView, ivPossessionAway,
          ivPossessionHome, layoutPeriods, tvErrorsHeader, tvHitsHeader, tvScoresHeader,
          tvTeam1Errors, tvTeam1Hits, tvTeam1Name, tvTeam1Score, tvTeam2Errors, tvTeam2Hits,
          tvTeam2Name, tvTeam2Score);
    }
    // getResourceName turns the numeric ID into its full resource name in package:id/name form, so
    // the message identifies the missing view. The failure surfaces as a NullPointerException
    // carrying that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
