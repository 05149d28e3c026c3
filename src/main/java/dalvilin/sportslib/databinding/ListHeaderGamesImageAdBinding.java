/*
 * Gives typed access to an ad header layout: a ConstraintLayout root with a MaterialCardView close
 * control and an ImageView for the ad picture. Inflating goes through inflate, which detaches the
 * root from parent during inflation, optionally adds it afterwards, and then calls bind. bind
 * resolves the two children by ID in a fixed order and throws as soon as one is missing, so
 * callers never receive a partly filled binding.
 */
package dalvilin.sportslib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import dalvilin.sportslib.R;

public final class ListHeaderGamesImageAdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound as a MaterialCardView, not a button type, so click handling must be set on the card
   * itself.
   */
  @NonNull
  public final MaterialCardView btnAdClose;

  @NonNull
  public final ImageView ivAdImage;

  private ListHeaderGamesImageAdBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView btnAdClose, @NonNull ImageView ivAdImage) {
    this.rootView = rootView;
    this.btnAdClose = btnAdClose;
    this.ivAdImage = ivAdImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListHeaderGamesImageAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListHeaderGamesImageAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the ConstraintLayout root; with
    // true, inflate would return parent and the cast in bind would fail.
    View root = inflater.inflate(R.layout.list_header_games_image_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListHeaderGamesImageAdBinding bind(@NonNull View rootView) {
    // The labeled block acts as a single exit for every missing view: each break skips the return
    // and falls through to the error path with id still naming the failed lookup.
    int id;
    missingId: {
      id = R.id.btnAdClose;
      MaterialCardView btnAdClose = ViewBindings.findChildViewById(rootView, id);
      if (btnAdClose == null) {
        break missingId;
      }

      id = R.id.ivAdImage;
      ImageView ivAdImage = ViewBindings.findChildViewById(rootView, id);
      if (ivAdImage == null) {
        break missingId;
      }

      // A root of any type other than ConstraintLayout makes this cast throw ClassCastException.
      return new ListHeaderGamesImageAdBinding((ConstraintLayout) rootView, btnAdClose, ivAdImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
