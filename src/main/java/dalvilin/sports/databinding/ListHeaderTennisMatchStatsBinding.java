/*
 * Gives typed access to the views of the list_header_tennis_match_stats layout, which has a
 * ConstraintLayout root with an ImageView, a MaterialCardView and a TextView for each of the ids
 * ending in 1 and 2. inflate creates the view tree and passes its root to bind. bind finds all six
 * children by id, stops at the first missing one, and otherwise builds the binding through the
 * private constructor. Once an instance exists, every public field is therefore set.
 */
package dalvilin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import dalvilin.sports.R;

@SuppressWarnings("ClassNameDiffersFromFileName") public final class ListHeaderTennisMatchStatsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPlayer1;

  @NonNull
  public final ImageView ivPlayer2;

  @NonNull
  public final MaterialCardView layoutPlayer1;

  @NonNull
  public final MaterialCardView layoutPlayer2;

  @NonNull
  public final TextView tvPlayer1;

  @NonNull
  public final TextView tvPlayer2;

  /**
   * This constructor is private, so bind is the only way to create an instance, and only after it
   * has found every view.
   */
  private ListHeaderTennisMatchStatsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivPlayer1, @NonNull ImageView ivPlayer2,
      @NonNull MaterialCardView layoutPlayer1, @NonNull MaterialCardView layoutPlayer2,
      @NonNull TextView tvPlayer1, @NonNull TextView tvPlayer2) {
    this.rootView = rootView;
    this.ivPlayer1 = ivPlayer1;
    this.ivPlayer2 = ivPlayer2;
    this.layoutPlayer1 = layoutPlayer1;
    this.layoutPlayer2 = layoutPlayer2;
    this.tvPlayer1 = tvPlayer1;
    this.tvPlayer2 = tvPlayer2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListHeaderTennisMatchStatsBinding inflate(@NonNull LayoutInflater inflater) {
    // This equals inflating with no parent and no attaching, so the root's layout params are not
    // derived from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListHeaderTennisMatchStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to build layout params, and attaching is left false. addView
    // below attaches instead, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.list_header_tennis_match_stats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListHeaderTennisMatchStatsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message names the missing view.
    int id;
    missingId: {
      // Views are checked in this fixed order, and the block is left at the first null, so only
      // one missing view is ever reported. For example, if ivPlayer1 is present but ivPlayer2 and
      // tvPlayer1 are both absent, the message names ivPlayer2.
      id = R.id.ivPlayer1;
      ImageView ivPlayer1 = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayer1 == null) {
        break missingId;
      }

      id = R.id.ivPlayer2;
      ImageView ivPlayer2 = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayer2 == null) {
        break missingId;
      }

      id = R.id.layoutPlayer1;
      MaterialCardView layoutPlayer1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlayer1 == null) {
        break missingId;
      }

      id = R.id.layoutPlayer2;
      MaterialCardView layoutPlayer2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlayer2 == null) {
        break missingId;
      }

      id = R.id.tvPlayer1;
      TextView tvPlayer1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayer1 == null) {
        break missingId;
      }

      id = R.id.tvPlayer2;
      TextView tvPlayer2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayer2 == null) {
        break missingId;
      }

      // This is reached only when all six lookups found a view. rootView must be a
      // ConstraintLayout, or the cast throws.
      return new ListHeaderTennisMatchStatsBinding((ConstraintLayout) rootView, ivPlayer1, ivPlayer2,
          layoutPlayer1, layoutPlayer2, tvPlayer1, tvPlayer2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
