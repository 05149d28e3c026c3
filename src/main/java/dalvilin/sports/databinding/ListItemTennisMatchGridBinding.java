/*
 * Binds a tennis match grid row to seventeen child views: four image views, two LinearLayouts, two
 * CardViews, seven TextViews and two AppCompatTextViews, all kept in final fields beside the
 * FrameLayout root. The inflate overloads create the row from its layout resource and always
 * finish through bind. bind resolves each id in a fixed order and constructs the binding only once
 * all seventeen are present. A missing child aborts with a NullPointerException naming that id, so
 * no partly filled binding is ever returned and callers may use every field without null checks.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dalvilin.sports.R;

public final class ListItemTennisMatchGridBinding implements ViewBinding {
  /**
   * The root is whatever view bind received, cast to FrameLayout, so the layout's top element must
   * be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivPlayer1Flag;

  @NonNull
  public final ImageView ivPlayer1Indicator;

  @NonNull
  public final ImageView ivPlayer2Flag;

  @NonNull
  public final ImageView ivPlayer2Indicator;

  /**
   * Container fields must match the class declared for their ids in the layout, because the
   * generic lookup in bind casts each found view to the local variable's type and throws
   * ClassCastException on a mismatch.
   */
  @NonNull
  public final LinearLayout layoutCompletedScore;

  @NonNull
  public final LinearLayout layoutInMatchView;

  @NonNull
  public final CardView layoutPlayer1Flag;

  @NonNull
  public final CardView layoutPlayer2Flag;

  @NonNull
  public final TextView tvCompletedScore;

  @NonNull
  public final TextView tvGames;

  @NonNull
  public final TextView tvGamesScore;

  @NonNull
  public final TextView tvInMatchStatus;

  /**
   * Typed AppCompatTextView, so the view under this id must be an AppCompatTextView or a subclass,
   * or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final AppCompatTextView tvPlayer1Name;

  @NonNull
  public final AppCompatTextView tvPlayer2Name;

  @NonNull
  public final TextView tvSets;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvSubStatus;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ListItemTennisMatchGridBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivPlayer1Flag, @NonNull ImageView ivPlayer1Indicator,
      @NonNull ImageView ivPlayer2Flag, @NonNull ImageView ivPlayer2Indicator,
      @NonNull LinearLayout layoutCompletedScore, @NonNull LinearLayout layoutInMatchView,
      @NonNull CardView layoutPlayer1Flag, @NonNull CardView layoutPlayer2Flag,
      @NonNull TextView tvCompletedScore, @NonNull TextView tvGames, @NonNull TextView tvGamesScore,
      @NonNull TextView tvInMatchStatus, @NonNull AppCompatTextView tvPlayer1Name,
      @NonNull AppCompatTextView tvPlayer2Name, @NonNull TextView tvSets, @NonNull TextView tvStatus,
      @NonNull TextView tvSubStatus) {
    this.rootView = rootView;
    this.ivPlayer1Flag = ivPlayer1Flag;
    this.ivPlayer1Indicator = ivPlayer1Indicator;
    this.ivPlayer2Flag = ivPlayer2Flag;
    this.ivPlayer2Indicator = ivPlayer2Indicator;
    this.layoutCompletedScore = layoutCompletedScore;
    this.layoutInMatchView = layoutInMatchView;
    this.layoutPlayer1Flag = layoutPlayer1Flag;
    this.layoutPlayer2Flag = layoutPlayer2Flag;
    this.tvCompletedScore = tvCompletedScore;
    this.tvGames = tvGames;
    this.tvGamesScore = tvGamesScore;
    this.tvInMatchStatus = tvInMatchStatus;
    this.tvPlayer1Name = tvPlayer1Name;
    this.tvPlayer2Name = tvPlayer2Name;
    this.tvSets = tvSets;
    this.tvStatus = tvStatus;
    this.tvSubStatus = tvSubStatus;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemTennisMatchGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * As with the single-argument form, inflation never attaches; attaching happens through addView,
   * so a true attachToParent needs a non-null parent.
   */
  @NonNull
  public static ListItemTennisMatchGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_tennis_match_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each id is written to the shared variable before its lookup, so when a lookup returns null the
   * variable still holds the id that failed. With both player flag images missing, only
   * ivPlayer1Flag is reported, because the search stops at the first gap.
   */
  @NonNull
  public static ListItemTennisMatchGridBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view and reports its id.
    int id;
    missingId: {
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

      id = R.id.layoutCompletedScore;
      LinearLayout layoutCompletedScore = ViewBindings.findChildViewById(rootView, id);
      if (layoutCompletedScore == null) {
        break missingId;
      }

      id = R.id.layoutInMatchView;
      LinearLayout layoutInMatchView = ViewBindings.findChildViewById(rootView, id);
      if (layoutInMatchView == null) {
        break missingId;
      }

      id = R.id.layoutPlayer1Flag;
      CardView layoutPlayer1Flag = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlayer1Flag == null) {
        break missingId;
      }

      id = R.id.layoutPlayer2Flag;
      CardView layoutPlayer2Flag = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlayer2Flag == null) {
        break missingId;
      }

      id = R.id.tvCompletedScore;
      TextView tvCompletedScore = ViewBindings.findChildViewById(rootView, id);
      if (tvCompletedScore == null) {
        break missingId;
      }

      id = R.id.tvGames;
      TextView tvGames = ViewBindings.findChildViewById(rootView, id);
      if (tvGames == null) {
        break missingId;
      }

      id = R.id.tvGamesScore;
      TextView tvGamesScore = ViewBindings.findChildViewById(rootView, id);
      if (tvGamesScore == null) {
        break missingId;
      }

      id = R.id.tvInMatchStatus;
      TextView tvInMatchStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvInMatchStatus == null) {
        break missingId;
      }

      // The name lookups cast to AppCompatTextView; a view found under this id that is only a
      // plain TextView throws ClassCastException here instead of reaching the missing-view error.
      id = R.id.tvPlayer1Name;
      AppCompatTextView tvPlayer1Name = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayer1Name == null) {
        break missingId;
      }

      id = R.id.tvPlayer2Name;
      AppCompatTextView tvPlayer2Name = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayer2Name == null) {
        break missingId;
      }

      id = R.id.tvSets;
      TextView tvSets = ViewBindings.findChildViewById(rootView, id);
      if (tvSets == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvSubStatus;
      TextView tvSubStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvSubStatus == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups succeed. The root cast happens last, so a wrong
      // root type is detected only after every child was found.
      return new ListItemTennisMatchGridBinding((FrameLayout) rootView, ivPlayer1Flag,
          ivPlayer1Indicator, ivPlayer2Flag, ivPlayer2Indicator, layoutCompletedScore,
          layoutInMatchView, layoutPlayer1Flag, layoutPlayer2Flag, tvCompletedScore, tvGames,
          tvGamesScore, tvInMatchStatus, tvPlayer1Name, tvPlayer2Name, tvSets, tvStatus,
          tvSubStatus);
    }
    // If only tvSubStatus is absent, sixteen views are found and discarded, and the message ends
    // in "dalvilin.sports:id/tvSubStatus".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
