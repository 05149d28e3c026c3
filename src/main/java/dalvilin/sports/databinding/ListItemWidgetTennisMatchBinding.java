/*
 * Wraps an inflated tennis-match list row so callers reach its flag and indicator images, score
 * containers, per-player texts and status label through typed fields. Both inflate overloads
 * inflate the row layout and end in bind. A caller may also hand an existing root straight to
 * bind. bind resolves the children once, in a fixed order, and passes them to the private
 * constructor, so each instance holds non-null references fixed for its lifetime. If the root is
 * not a LinearLayout or a required child is absent, no instance is built and an exception is
 * thrown instead.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dalvilin.sports.R;

/**
 * Instances come only from bind, because the constructor is private, and every reference is final
 * and set exactly once.
 */
public final class ListItemWidgetTennisMatchBinding implements ViewBinding {
  /**
   * Private and reached through getRoot, which returns it already typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not looked up by id: bind casts the root itself into this field, so it and getRoot() are the
   * same view object.
   */
  @NonNull
  public final LinearLayout containerContent;

  @NonNull
  public final ImageView ivPlayer1Flag;

  @NonNull
  public final ImageView ivPlayer1Indicator;

  @NonNull
  public final ImageView ivPlayer2Flag;

  @NonNull
  public final ImageView ivPlayer2Indicator;

  @NonNull
  public final LinearLayout layoutPlayerGameScores;

  @NonNull
  public final LinearLayout layoutPlayerGames;

  @NonNull
  public final LinearLayout layoutPlayerIndicators;

  @NonNull
  public final LinearLayout layoutPlayerSets;

  @NonNull
  public final TextView tvMatchStatus;

  @NonNull
  public final TextView tvPlayer1GameScore;

  @NonNull
  public final TextView tvPlayer1Games;

  @NonNull
  public final TextView tvPlayer1Name;

  @NonNull
  public final TextView tvPlayer1Sets;

  @NonNull
  public final TextView tvPlayer2GameScore;

  @NonNull
  public final TextView tvPlayer2Games;

  @NonNull
  public final TextView tvPlayer2Name;

  @NonNull
  public final TextView tvPlayer2Sets;

  private ListItemWidgetTennisMatchBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerContent, @NonNull ImageView ivPlayer1Flag,
      @NonNull ImageView ivPlayer1Indicator, @NonNull ImageView ivPlayer2Flag,
      @NonNull ImageView ivPlayer2Indicator, @NonNull LinearLayout layoutPlayerGameScores,
      @NonNull LinearLayout layoutPlayerGames, @NonNull LinearLayout layoutPlayerIndicators,
      @NonNull LinearLayout layoutPlayerSets, @NonNull TextView tvMatchStatus,
      @NonNull TextView tvPlayer1GameScore, @NonNull TextView tvPlayer1Games,
      @NonNull TextView tvPlayer1Name, @NonNull TextView tvPlayer1Sets,
      @NonNull TextView tvPlayer2GameScore, @NonNull TextView tvPlayer2Games,
      @NonNull TextView tvPlayer2Name, @NonNull TextView tvPlayer2Sets) {
    this.rootView = rootView;
    this.containerContent = containerContent;
    this.ivPlayer1Flag = ivPlayer1Flag;
    this.ivPlayer1Indicator = ivPlayer1Indicator;
    this.ivPlayer2Flag = ivPlayer2Flag;
    this.ivPlayer2Indicator = ivPlayer2Indicator;
    this.layoutPlayerGameScores = layoutPlayerGameScores;
    this.layoutPlayerGames = layoutPlayerGames;
    this.layoutPlayerIndicators = layoutPlayerIndicators;
    this.layoutPlayerSets = layoutPlayerSets;
    this.tvMatchStatus = tvMatchStatus;
    this.tvPlayer1GameScore = tvPlayer1GameScore;
    this.tvPlayer1Games = tvPlayer1Games;
    this.tvPlayer1Name = tvPlayer1Name;
    this.tvPlayer1Sets = tvPlayer1Sets;
    this.tvPlayer2GameScore = tvPlayer2GameScore;
    this.tvPlayer2Games = tvPlayer2Games;
    this.tvPlayer2Name = tvPlayer2Name;
    this.tvPlayer2Sets = tvPlayer2Sets;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers can use LinearLayout methods
   * on the row without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a detached row: the parent is null and the attach flag is false, so the view gets no
   * layout params from a parent and is added nowhere.
   */
  @NonNull
  public static ListItemWidgetTennisMatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent must be false when parent is null, otherwise parent.addView throws a
   * NullPointerException.
   */
  @NonNull
  public static ListItemWidgetTennisMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attaching is requested. The parent only supplies layout
    // params here, and bind receives the row's own root rather than the parent that LayoutInflater
    // returns when it attaches.
    View root = inflater.inflate(R.layout.list_item_widget_tennis_match, parent, false);
    if (attachToParent) {
      // The row is added before bind runs, so if bind throws, the parent is left holding a view
      // that has no binding.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a root inflated elsewhere, such as a recycled list row, as long as it is a
   * LinearLayout holding every id checked below.
   */
  @NonNull
  public static ListItemWidgetTennisMatchBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its id.
    int id;
    // The first null lookup leaves this labeled block by break. At that point id still holds that
    // lookup's resource id, which the code after the block turns into the message.
    missingId: {
      // The cast runs before any lookup, so a root of the wrong type fails with ClassCastException
      // even if every child is present.
      LinearLayout containerContent = (LinearLayout) rootView;

      // Each id is assigned before its lookup so the message names the view that failed. If both
      // ivPlayer1Flag and tvMatchStatus were absent, only ivPlayer1Flag would be reported.
      id = R.id.ivPlayer1Flag;
      ImageView ivPlayer1Flag = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayer1Flag == null) {
        break missingId;
      }

      id = R.id.ivPlayer1Indicator;
      ImageView ivPlayer1Indicator = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayer1Indicator == null) {
        break missingId;
      }

      id = R.id.ivPlayer2Flag;
      ImageView ivPlayer2Flag = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayer2Flag == null) {
        break missingId;
      }

      id = R.id.ivPlayer2Indicator;
      ImageView ivPlayer2Indicator = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayer2Indicator == null) {
        break missingId;
      }

      id = R.id.layoutPlayerGameScores;
      LinearLayout layoutPlayerGameScores = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlayerGameScores == null) {
        break missingId;
      }

      id = R.id.layoutPlayerGames;
      LinearLayout layoutPlayerGames = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlayerGames == null) {
        break missingId;
      }

      id = R.id.layoutPlayerIndicators;
      LinearLayout layoutPlayerIndicators = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlayerIndicators == null) {
        break missingId;
      }

      id = R.id.layoutPlayerSets;
      LinearLayout layoutPlayerSets = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlayerSets == null) {
        break missingId;
      }

      // Example: a layout lacking this TextView passes the eight lookups above, sets id to
      // R.id.tvMatchStatus, breaks out, and the thrown message ends with that id's resource name.
      id = R.id.tvMatchStatus;
      TextView tvMatchStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchStatus == null) {
        break missingId;
      }

      id = R.id.tvPlayer1GameScore;
      TextView tvPlayer1GameScore = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayer1GameScore == null) {
        break missingId;
      }

      id = R.id.tvPlayer1Games;
      TextView tvPlayer1Games = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayer1Games == null) {
        break missingId;
      }

      id = R.id.tvPlayer1Name;
      TextView tvPlayer1Name = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayer1Name == null) {
        break missingId;
      }

      id = R.id.tvPlayer1Sets;
      TextView tvPlayer1Sets = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayer1Sets == null) {
        break missingId;
      }

      id = R.id.tvPlayer2GameScore;
      TextView tvPlayer2GameScore = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayer2GameScore == null) {
        break missingId;
      }

      id = R.id.tvPlayer2Games;
      TextView tvPlayer2Games = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayer2Games == null) {
        break missingId;
      }

      id = R.id.tvPlayer2Name;
      TextView tvPlayer2Name = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayer2Name == null) {
        break missingId;
      }

      id = R.id.tvPlayer2Sets;
      TextView tvPlayer2Sets = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayer2Sets == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded, so every argument is non-null. rootView
      // is cast again to match the constructor's parameter type.
      return new ListItemWidgetTennisMatchBinding((LinearLayout) rootView, containerContent,
          ivPlayer1Flag, ivPlayer1Indicator, ivPlayer2Flag, ivPlayer2Indicator,
          layoutPlayerGameScores, layoutPlayerGames, layoutPlayerIndicators, layoutPlayerSets,
          tvMatchStatus, tvPlayer1GameScore, tvPlayer1Games, tvPlayer1Name, tvPlayer1Sets,
          tvPlayer2GameScore, tvPlayer2Games, tvPlayer2Name, tvPlayer2Sets);
    }
    // getResourceName turns the integer id into its package:type/entry name. It throws
    // Resources.NotFoundException if the root's resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // The same exception also propagates out of both inflate overloads, after any addView done
    // there.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
