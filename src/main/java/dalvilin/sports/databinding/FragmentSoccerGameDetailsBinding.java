/*
 * Holds typed references to the views of the soccer game details layout so a screen can reach them
 * without repeated lookups. An instance comes either from inflate, which builds the layout and
 * hands its root to bind, or from bind on a view that has already been built. bind resolves each
 * of the twenty-one child views by id in a fixed order and builds the binding only when all of
 * them are found. The first one it cannot find stops the process with an exception naming its
 * resource id. All fields are final, so the binding keeps the views found at bind time.
 */
package dalvilin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import dalvilin.sports.R;

public final class FragmentSoccerGameDetailsBinding implements ViewBinding {
  /**
   * Root of the layout, kept private and returned through getRoot, which narrows the return type
   * to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnLineMoves;

  @NonNull
  public final Guideline centerGuideline;

  @NonNull
  public final ImageView ivAwayTeamFooter;

  @NonNull
  public final ImageView ivAwayTeamHeader;

  @NonNull
  public final ImageView ivHomeTeamFooter;

  @NonNull
  public final ImageView ivHomeTeamHeader;

  @NonNull
  public final RelativeLayout layoutMatchOdds;

  @NonNull
  public final CircularProgressIndicator progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvAggregateScore;

  @NonNull
  public final TextView tvAwayScore;

  @NonNull
  public final TextView tvAwayTeamOdd;

  @NonNull
  public final TextView tvDrawCaption;

  @NonNull
  public final TextView tvDrawOdd;

  @NonNull
  public final TextView tvHomeScore;

  @NonNull
  public final TextView tvHomeTeamOdd;

  @NonNull
  public final TextView tvLiveOdds;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTVStations;

  @NonNull
  public final TextView tvVenue;

  /**
   * Private, so instances come only through bind, which has already checked that each view
   * argument is non-null.
   */
  private FragmentSoccerGameDetailsBinding(@NonNull FrameLayout rootView,
      @NonNull TextView btnLineMoves, @NonNull Guideline centerGuideline,
      @NonNull ImageView ivAwayTeamFooter, @NonNull ImageView ivAwayTeamHeader,
      @NonNull ImageView ivHomeTeamFooter, @NonNull ImageView ivHomeTeamHeader,
      @NonNull RelativeLayout layoutMatchOdds, @NonNull CircularProgressIndicator progressBar,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvAggregateScore,
      @NonNull TextView tvAwayScore, @NonNull TextView tvAwayTeamOdd,
      @NonNull TextView tvDrawCaption, @NonNull TextView tvDrawOdd, @NonNull TextView tvHomeScore,
      @NonNull TextView tvHomeTeamOdd, @NonNull TextView tvLiveOdds, @NonNull TextView tvStartTime,
      @NonNull TextView tvStatus, @NonNull TextView tvTVStations, @NonNull TextView tvVenue) {
    this.rootView = rootView;
    this.btnLineMoves = btnLineMoves;
    this.centerGuideline = centerGuideline;
    this.ivAwayTeamFooter = ivAwayTeamFooter;
    this.ivAwayTeamHeader = ivAwayTeamHeader;
    this.ivHomeTeamFooter = ivHomeTeamFooter;
    this.ivHomeTeamHeader = ivHomeTeamHeader;
    this.layoutMatchOdds = layoutMatchOdds;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.tvAggregateScore = tvAggregateScore;
    this.tvAwayScore = tvAwayScore;
    this.tvAwayTeamOdd = tvAwayTeamOdd;
    this.tvDrawCaption = tvDrawCaption;
    this.tvDrawOdd = tvDrawOdd;
    this.tvHomeScore = tvHomeScore;
    this.tvHomeTeamOdd = tvHomeTeamOdd;
    this.tvLiveOdds = tvLiveOdds;
    this.tvStartTime = tvStartTime;
    this.tvStatus = tvStatus;
    this.tvTVStations = tvTVStations;
    this.tvVenue = tvVenue;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSoccerGameDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container, and attachToParent is false
    // so addView is never reached with null.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSoccerGameDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater only so the root's layout params can be computed from it.
    // attachToRoot is false, so the inflater returns the layout root rather than the parent, and
    // attaching is done by addView below.
    View root = inflater.inflate(R.layout.fragment_soccer_game_details, parent, false);
    // If attachToParent is true and parent is null, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSoccerGameDetailsBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that after a break it still holds the id of the
    // lookup that failed.
    int id;
    // Each break jumps past the return at the end of this block to the error path. The only way
    // out of the block with a result is to find every view.
    missingId: {
      id = R.id.btnLineMoves;
      // findChildViewById searches below rootView, so a null here means the layout has no view
      // with this id.
      TextView btnLineMoves = ViewBindings.findChildViewById(rootView, id);
      if (btnLineMoves == null) {
        break missingId;
      }

      id = R.id.centerGuideline;
      Guideline centerGuideline = ViewBindings.findChildViewById(rootView, id);
      if (centerGuideline == null) {
        break missingId;
      }

      id = R.id.ivAwayTeamFooter;
      ImageView ivAwayTeamFooter = ViewBindings.findChildViewById(rootView, id);
      if (ivAwayTeamFooter == null) {
        break missingId;
      }

      id = R.id.ivAwayTeamHeader;
      ImageView ivAwayTeamHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivAwayTeamHeader == null) {
        break missingId;
      }

      id = R.id.ivHomeTeamFooter;
      ImageView ivHomeTeamFooter = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeTeamFooter == null) {
        break missingId;
      }

      id = R.id.ivHomeTeamHeader;
      ImageView ivHomeTeamHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeTeamHeader == null) {
        break missingId;
      }

      id = R.id.layoutMatchOdds;
      RelativeLayout layoutMatchOdds = ViewBindings.findChildViewById(rootView, id);
      if (layoutMatchOdds == null) {
        break missingId;
      }

      id = R.id.progressBar;
      CircularProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvAggregateScore;
      TextView tvAggregateScore = ViewBindings.findChildViewById(rootView, id);
      if (tvAggregateScore == null) {
        break missingId;
      }

      id = R.id.tvAwayScore;
      TextView tvAwayScore = ViewBindings.findChildViewById(rootView, id);
      if (tvAwayScore == null) {
        break missingId;
      }

      id = R.id.tvAwayTeamOdd;
      TextView tvAwayTeamOdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAwayTeamOdd == null) {
        break missingId;
      }

      id = R.id.tvDrawCaption;
      TextView tvDrawCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvDrawCaption == null) {
        break missingId;
      }

      id = R.id.tvDrawOdd;
      TextView tvDrawOdd = ViewBindings.findChildViewById(rootView, id);
      if (tvDrawOdd == null) {
        break missingId;
      }

      id = R.id.tvHomeScore;
      TextView tvHomeScore = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeScore == null) {
        break missingId;
      }

      id = R.id.tvHomeTeamOdd;
      TextView tvHomeTeamOdd = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeTeamOdd == null) {
        break missingId;
      }

      id = R.id.tvLiveOdds;
      TextView tvLiveOdds = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveOdds == null) {
        break missingId;
      }

      id = R.id.tvStartTime;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTVStations;
      TextView tvTVStations = ViewBindings.findChildViewById(rootView, id);
      if (tvTVStations == null) {
        break missingId;
      }

      id = R.id.tvVenue;
      TextView tvVenue = ViewBindings.findChildViewById(rootView, id);
      if (tvVenue == null) {
        break missingId;
      }

      // The root must be a FrameLayout. A root of any other type throws ClassCastException here,
      // even though all the children were found.
      return new FragmentSoccerGameDetailsBinding((FrameLayout) rootView, btnLineMoves,
          centerGuideline, ivAwayTeamFooter, ivAwayTeamHeader, ivHomeTeamFooter, ivHomeTeamHeader,
          layoutMatchOdds, progressBar, recyclerView, tvAggregateScore, tvAwayScore, tvAwayTeamOdd,
          tvDrawCaption, tvDrawOdd, tvHomeScore, tvHomeTeamOdd, tvLiveOdds, tvStartTime, tvStatus,
          tvTVStations, tvVenue);
    }
    // The checks run in field order and stop at the first miss. For example, if both btnLineMoves
    // and tvVenue are absent, only btnLineMoves is named. getResourceName gives the full
    // package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view is reported as a NullPointerException rather than being returned as
    // a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
