/*
 * Inflates or wraps the golf player row layout and gives callers typed references to its scroll
 * container and its score text views. Both inflate overloads build the view hierarchy from the
 * layout resource and pass the root to bind. bind looks up each required child by id and builds
 * the holder only when all are found. The holder keeps no state beyond these final references, so
 * one instance stays tied to the root view it was built from.
 */
package dalvilin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dalvilin.sports.R;
import dalvilin.sports.widgets.CustomHorizontalScrollView;

public final class ListItemGolfPlayerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the project's custom scroll view, and bind assigns it through the generic lookup, so
   * a view of another class under this id fails with a ClassCastException.
   */
  @NonNull
  public final CustomHorizontalScrollView horizontalScrollView;

  @NonNull
  public final TextView tvCurrentHole;

  @NonNull
  public final TextView tvCurrentRoundScore;

  @NonNull
  public final TextView tvPlace;

  @NonNull
  public final TextView tvPlayerName;

  /**
   * The five round score views are looked up separately and all are required, so a layout missing
   * any one of them cannot be bound.
   */
  @NonNull
  public final TextView tvRound1Score;

  @NonNull
  public final TextView tvRound2Score;

  @NonNull
  public final TextView tvRound3Score;

  @NonNull
  public final TextView tvRound4Score;

  @NonNull
  public final TextView tvRound5Score;

  @NonNull
  public final TextView tvTotalScore;

  @NonNull
  public final TextView tvTotalStrokes;

  private ListItemGolfPlayerBinding(@NonNull LinearLayout rootView,
      @NonNull CustomHorizontalScrollView horizontalScrollView,
      @NonNull TextView tvCurrentHole, @NonNull TextView tvCurrentRoundScore,
      @NonNull TextView tvPlace, @NonNull TextView tvPlayerName,
      @NonNull TextView tvRound1Score, @NonNull TextView tvRound2Score,
      @NonNull TextView tvRound3Score, @NonNull TextView tvRound4Score,
      @NonNull TextView tvRound5Score, @NonNull TextView tvTotalScore,
      @NonNull TextView tvTotalStrokes) {
    this.rootView = rootView;
    this.horizontalScrollView = horizontalScrollView;
    this.tvCurrentHole = tvCurrentHole;
    this.tvCurrentRoundScore = tvCurrentRoundScore;
    this.tvPlace = tvPlace;
    this.tvPlayerName = tvPlayerName;
    this.tvRound1Score = tvRound1Score;
    this.tvRound2Score = tvRound2Score;
    this.tvRound3Score = tvRound3Score;
    this.tvRound4Score = tvRound4Score;
    this.tvRound5Score = tvRound5Score;
    this.tvTotalScore = tvTotalScore;
    this.tvTotalStrokes = tvTotalStrokes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemGolfPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemGolfPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout parameters that match it. Attaching is
    // done separately below so that inflate returns the row root, not the parent, and bind
    // receives that root.
    View root = inflater.inflate(R.layout.list_item_golf_player, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemGolfPlayerBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is reported below.
    int id;
    // Lookups run in field order, so when several children are missing the reported id is the
    // first one tried. For example, a layout lacking tvRound3Score and tvTotalScore passes seven
    // lookups, breaks at the eighth, and reports tvRound3Score.
    missingId: {
      id = R.id.horizontalScrollView;
      CustomHorizontalScrollView horizontalScrollView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalScrollView == null) {
        break missingId;
      }

      id = R.id.tvCurrentHole;
      TextView tvCurrentHole = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentHole == null) {
        break missingId;
      }

      id = R.id.tvCurrentRoundScore;
      TextView tvCurrentRoundScore = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentRoundScore == null) {
        break missingId;
      }

      id = R.id.tvPlace;
      TextView tvPlace = ViewBindings.findChildViewById(rootView, id);
      if (tvPlace == null) {
        break missingId;
      }

      id = R.id.tvPlayerName;
      TextView tvPlayerName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerName == null) {
        break missingId;
      }

      id = R.id.tvRound1Score;
      TextView tvRound1Score = ViewBindings.findChildViewById(rootView, id);
      if (tvRound1Score == null) {
        break missingId;
      }

      id = R.id.tvRound2Score;
      TextView tvRound2Score = ViewBindings.findChildViewById(rootView, id);
      if (tvRound2Score == null) {
        break missingId;
      }

      id = R.id.tvRound3Score;
      TextView tvRound3Score = ViewBindings.findChildViewById(rootView, id);
      if (tvRound3Score == null) {
        break missingId;
      }

      id = R.id.tvRound4Score;
      TextView tvRound4Score = ViewBindings.findChildViewById(rootView, id);
      if (tvRound4Score == null) {
        break missingId;
      }

      id = R.id.tvRound5Score;
      TextView tvRound5Score = ViewBindings.findChildViewById(rootView, id);
      if (tvRound5Score == null) {
        break missingId;
      }

      id = R.id.tvTotalScore;
      TextView tvTotalScore = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalScore == null) {
        break missingId;
      }

      id = R.id.tvTotalStrokes;
      TextView tvTotalStrokes = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalStrokes == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException even after all children were found.
      return new ListItemGolfPlayerBinding((LinearLayout) rootView, horizontalScrollView,
          tvCurrentHole, tvCurrentRoundScore, tvPlace, tvPlayerName, tvRound1Score, tvRound2Score,
          tvRound3Score, tvRound4Score, tvRound5Score, tvTotalScore, tvTotalStrokes);
    }
    // Reached only by a break, when id still holds the missing child's id; getResourceName turns
    // it into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
