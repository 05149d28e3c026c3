/*
 * Binds the team position players layout: inflate creates the view tree from the layout resource
 * and hands it to bind. bind resolves twenty-eight children by id into final fields held for the
 * binding's lifetime. Each of eleven positions, from catcher to starting pitchers and closer, has
 * a MaterialCardView and a LinearLayout that are looked up separately. Alongside them are a
 * ConstraintLayout, a Guideline, an ImageView, two plain Views and a FrameLayout. The root must
 * itself be a FrameLayout, which getRoot returns, and an instance exists only after bind has found
 * every child.
 */
package dalvilin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import dalvilin.sports.R;

public final class FragmentBaseballTeamPositionPlayersBinding implements ViewBinding {
  /**
   * Distinct from progressView, which is another FrameLayout found by id among the root's
   * descendants; getRoot returns this one.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each position card has a matching layout field further down, for example cardCatcher with
   * layoutCatcher; the two are separate views found under separate ids.
   */
  @NonNull
  public final MaterialCardView cardCatcher;

  @NonNull
  public final MaterialCardView cardCentralField;

  @NonNull
  public final MaterialCardView cardCloser;

  @NonNull
  public final MaterialCardView cardDesignatedHitter;

  @NonNull
  public final MaterialCardView cardFirstBase;

  @NonNull
  public final MaterialCardView cardLeftField;

  @NonNull
  public final MaterialCardView cardRightField;

  @NonNull
  public final MaterialCardView cardSecondBase;

  @NonNull
  public final MaterialCardView cardShortstop;

  @NonNull
  public final MaterialCardView cardStartingPitchers;

  @NonNull
  public final MaterialCardView cardThirdBase;

  /**
   * Found by id like the other children, so it lies below the root rather than being the root.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Typed as plain View, so only View methods are available on it without a cast; middleLine is
   * declared the same way.
   */
  @NonNull
  public final View fieldLine;

  /**
   * Looked up like any other child, so a layout lacking this id fails bind even though a Guideline
   * draws nothing itself.
   */
  @NonNull
  public final Guideline guideHorizontalCenter;

  @NonNull
  public final ImageView ivBaseballField;

  @NonNull
  public final LinearLayout layoutCatcher;

  @NonNull
  public final LinearLayout layoutCentralField;

  @NonNull
  public final LinearLayout layoutCloser;

  @NonNull
  public final LinearLayout layoutDesignatedHitter;

  @NonNull
  public final LinearLayout layoutFirstBase;

  @NonNull
  public final LinearLayout layoutLeftField;

  @NonNull
  public final LinearLayout layoutRightField;

  @NonNull
  public final LinearLayout layoutSecondBase;

  @NonNull
  public final LinearLayout layoutShortstop;

  @NonNull
  public final LinearLayout layoutStartingPitchers;

  @NonNull
  public final LinearLayout layoutThirdBase;

  @NonNull
  public final View middleLine;

  /**
   * Last of the lookups in bind, so its absence is reported only when every earlier child was
   * found.
   */
  @NonNull
  public final FrameLayout progressView;

  /**
   * Stores the twenty-nine references in parameter order without checks; bind is the only caller
   * and has already confirmed each one.
   */
  private FragmentBaseballTeamPositionPlayersBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialCardView cardCatcher, @NonNull MaterialCardView cardCentralField,
      @NonNull MaterialCardView cardCloser, @NonNull MaterialCardView cardDesignatedHitter,
      @NonNull MaterialCardView cardFirstBase, @NonNull MaterialCardView cardLeftField,
      @NonNull MaterialCardView cardRightField, @NonNull MaterialCardView cardSecondBase,
      @NonNull MaterialCardView cardShortstop, @NonNull MaterialCardView cardStartingPitchers,
      @NonNull MaterialCardView cardThirdBase, @NonNull ConstraintLayout contentLayout,
      @NonNull View fieldLine, @NonNull Guideline guideHorizontalCenter,
      @NonNull ImageView ivBaseballField, @NonNull LinearLayout layoutCatcher,
      @NonNull LinearLayout layoutCentralField, @NonNull LinearLayout layoutCloser,
      @NonNull LinearLayout layoutDesignatedHitter, @NonNull LinearLayout layoutFirstBase,
      @NonNull LinearLayout layoutLeftField, @NonNull LinearLayout layoutRightField,
      @NonNull LinearLayout layoutSecondBase, @NonNull LinearLayout layoutShortstop,
      @NonNull LinearLayout layoutStartingPitchers, @NonNull LinearLayout layoutThirdBase,
      @NonNull View middleLine, @NonNull FrameLayout progressView) {
    this.rootView = rootView;
    this.cardCatcher = cardCatcher;
    this.cardCentralField = cardCentralField;
    this.cardCloser = cardCloser;
    this.cardDesignatedHitter = cardDesignatedHitter;
    this.cardFirstBase = cardFirstBase;
    this.cardLeftField = cardLeftField;
    this.cardRightField = cardRightField;
    this.cardSecondBase = cardSecondBase;
    this.cardShortstop = cardShortstop;
    this.cardStartingPitchers = cardStartingPitchers;
    this.cardThirdBase = cardThirdBase;
    this.contentLayout = contentLayout;
    this.fieldLine = fieldLine;
    this.guideHorizontalCenter = guideHorizontalCenter;
    this.ivBaseballField = ivBaseballField;
    this.layoutCatcher = layoutCatcher;
    this.layoutCentralField = layoutCentralField;
    this.layoutCloser = layoutCloser;
    this.layoutDesignatedHitter = layoutDesignatedHitter;
    this.layoutFirstBase = layoutFirstBase;
    this.layoutLeftField = layoutLeftField;
    this.layoutRightField = layoutRightField;
    this.layoutSecondBase = layoutSecondBase;
    this.layoutShortstop = layoutShortstop;
    this.layoutStartingPitchers = layoutStartingPitchers;
    this.layoutThirdBase = layoutThirdBase;
    this.middleLine = middleLine;
    this.progressView = progressView;
  }

  /**
   * Returns the FrameLayout passed in by bind, narrowing the interface's View return type so
   * callers need no cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): no parent supplies layout params and nothing is
   * attached.
   */
  @NonNull
  public static FragmentBaseballTeamPositionPlayersBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBaseballTeamPositionPlayersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; passing false leaves attaching to the
    // explicit addView below, while the parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.fragment_baseball_team_position_players, parent, false);
    // Requires a non-null parent whenever attachToParent is true, because addView is invoked on
    // it; the view is attached before bind checks its children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any inflated root of this layout, including one inflated elsewhere, and either
   * returns a complete binding or throws; it never returns null.
   */
  @NonNull
  public static FragmentBaseballTeamPositionPlayersBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    // A failed check jumps past the return at the end of this block, carrying the last assigned id
    // to the error report that follows it.
    missingId: {
      id = R.id.cardCatcher;
      // findChildViewById looks among the root's descendants and gives null when the id is absent;
      // the typed assignment means a view of a different class under the id throws
      // ClassCastException instead.
      MaterialCardView cardCatcher = ViewBindings.findChildViewById(rootView, id);
      if (cardCatcher == null) {
        break missingId;
      }

      id = R.id.cardCentralField;
      MaterialCardView cardCentralField = ViewBindings.findChildViewById(rootView, id);
      if (cardCentralField == null) {
        break missingId;
      }

      id = R.id.cardCloser;
      MaterialCardView cardCloser = ViewBindings.findChildViewById(rootView, id);
      if (cardCloser == null) {
        break missingId;
      }

      id = R.id.cardDesignatedHitter;
      MaterialCardView cardDesignatedHitter = ViewBindings.findChildViewById(rootView, id);
      if (cardDesignatedHitter == null) {
        break missingId;
      }

      id = R.id.cardFirstBase;
      MaterialCardView cardFirstBase = ViewBindings.findChildViewById(rootView, id);
      if (cardFirstBase == null) {
        break missingId;
      }

      id = R.id.cardLeftField;
      MaterialCardView cardLeftField = ViewBindings.findChildViewById(rootView, id);
      if (cardLeftField == null) {
        break missingId;
      }

      id = R.id.cardRightField;
      MaterialCardView cardRightField = ViewBindings.findChildViewById(rootView, id);
      if (cardRightField == null) {
        break missingId;
      }

      id = R.id.cardSecondBase;
      MaterialCardView cardSecondBase = ViewBindings.findChildViewById(rootView, id);
      if (cardSecondBase == null) {
        break missingId;
      }

      id = R.id.cardShortstop;
      MaterialCardView cardShortstop = ViewBindings.findChildViewById(rootView, id);
      if (cardShortstop == null) {
        break missingId;
      }

      id = R.id.cardStartingPitchers;
      MaterialCardView cardStartingPitchers = ViewBindings.findChildViewById(rootView, id);
      if (cardStartingPitchers == null) {
        break missingId;
      }

      id = R.id.cardThirdBase;
      MaterialCardView cardThirdBase = ViewBindings.findChildViewById(rootView, id);
      if (cardThirdBase == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      // If the view under this id were not a ConstraintLayout, the typed assignment would throw
      // ClassCastException rather than reach the missing-id report.
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.fieldLine;
      // The declared type is View, so any widget placed under this id is accepted.
      View fieldLine = ViewBindings.findChildViewById(rootView, id);
      if (fieldLine == null) {
        break missingId;
      }

      id = R.id.guideHorizontalCenter;
      Guideline guideHorizontalCenter = ViewBindings.findChildViewById(rootView, id);
      if (guideHorizontalCenter == null) {
        break missingId;
      }

      id = R.id.ivBaseballField;
      ImageView ivBaseballField = ViewBindings.findChildViewById(rootView, id);
      if (ivBaseballField == null) {
        break missingId;
      }

      id = R.id.layoutCatcher;
      LinearLayout layoutCatcher = ViewBindings.findChildViewById(rootView, id);
      if (layoutCatcher == null) {
        break missingId;
      }

      id = R.id.layoutCentralField;
      LinearLayout layoutCentralField = ViewBindings.findChildViewById(rootView, id);
      if (layoutCentralField == null) {
        break missingId;
      }

      id = R.id.layoutCloser;
      LinearLayout layoutCloser = ViewBindings.findChildViewById(rootView, id);
      if (layoutCloser == null) {
        break missingId;
      }

      id = R.id.layoutDesignatedHitter;
      LinearLayout layoutDesignatedHitter = ViewBindings.findChildViewById(rootView, id);
      if (layoutDesignatedHitter == null) {
        break missingId;
      }

      id = R.id.layoutFirstBase;
      LinearLayout layoutFirstBase = ViewBindings.findChildViewById(rootView, id);
      if (layoutFirstBase == null) {
        break missingId;
      }

      id = R.id.layoutLeftField;
      LinearLayout layoutLeftField = ViewBindings.findChildViewById(rootView, id);
      if (layoutLeftField == null) {
        break missingId;
      }

      id = R.id.layoutRightField;
      LinearLayout layoutRightField = ViewBindings.findChildViewById(rootView, id);
      if (layoutRightField == null) {
        break missingId;
      }

      id = R.id.layoutSecondBase;
      LinearLayout layoutSecondBase = ViewBindings.findChildViewById(rootView, id);
      if (layoutSecondBase == null) {
        break missingId;
      }

      id = R.id.layoutShortstop;
      LinearLayout layoutShortstop = ViewBindings.findChildViewById(rootView, id);
      if (layoutShortstop == null) {
        break missingId;
      }

      id = R.id.layoutStartingPitchers;
      LinearLayout layoutStartingPitchers = ViewBindings.findChildViewById(rootView, id);
      if (layoutStartingPitchers == null) {
        break missingId;
      }

      id = R.id.layoutThirdBase;
      LinearLayout layoutThirdBase = ViewBindings.findChildViewById(rootView, id);
      if (layoutThirdBase == null) {
        break missingId;
      }

      id = R.id.middleLine;
      View middleLine = ViewBindings.findChildViewById(rootView, id);
      if (middleLine == null) {
        break missingId;
      }

      id = R.id.progressView;
      // Passing this final check means all twenty-eight lookups succeeded.
      FrameLayout progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup, so a root that is not a FrameLayout throws
      // ClassCastException at this point instead of the missing-view exception.
      return new FragmentBaseballTeamPositionPlayersBinding((FrameLayout) rootView, cardCatcher,
          cardCentralField, cardCloser, cardDesignatedHitter, cardFirstBase, cardLeftField,
          cardRightField, cardSecondBase, cardShortstop, cardStartingPitchers, cardThirdBase,
          contentLayout, fieldLine, guideHorizontalCenter, ivBaseballField, layoutCatcher,
          layoutCentralField, layoutCloser, layoutDesignatedHitter, layoutFirstBase,
          layoutLeftField, layoutRightField, layoutSecondBase, layoutShortstop,
          layoutStartingPitchers, layoutThirdBase, middleLine, progressView);
    }
    // If, for example, cardShortstop is missing, the first eight lookups pass, id is left as
    // R.id.cardShortstop, and that id's resource name becomes the message suffix.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is created; the ids after the failing one are never looked up, so only one
    // missing view is reported per call.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
