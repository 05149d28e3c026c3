/*
 * Wraps one row of the list_item_baseball_game_pitch layout, which has a LinearLayout root with a
 * MaterialCardView and four TextViews found by id beneath it. Callers either inflate the layout
 * here, which creates the tree and forwards its root to bind, or pass an existing root straight to
 * bind. bind checks the five views in order and throws on the first missing one, so a returned
 * binding always has every field filled.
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

import com.google.android.material.card.MaterialCardView;

import dalvilin.sports.R;

@SuppressWarnings("ClassNameDiffersFromFileName") public final class ListItemBaseballGamePitchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView pitchNumberCard;

  @NonNull
  public final TextView tvPitchCount;

  @NonNull
  public final TextView tvPitchNumber;

  @NonNull
  public final TextView tvPitchResult;

  @NonNull
  public final TextView tvPitchType;

  /**
   * The constructor stores the views that bind has already found and does no checks of its own,
   * which is why only bind may call it.
   */
  private ListItemBaseballGamePitchBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView pitchNumberCard, @NonNull TextView tvPitchCount,
      @NonNull TextView tvPitchNumber, @NonNull TextView tvPitchResult,
      @NonNull TextView tvPitchType) {
    this.rootView = rootView;
    this.pitchNumberCard = pitchNumberCard;
    this.tvPitchCount = tvPitchCount;
    this.tvPitchNumber = tvPitchNumber;
    this.tvPitchResult = tvPitchResult;
    this.tvPitchType = tvPitchType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemBaseballGamePitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemBaseballGamePitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params, with attaching false. The separate addView lets
    // attachToParent alone decide attachment, and it needs parent to be non-null when that flag is
    // true.
    View root = inflater.inflate(R.layout.list_item_baseball_game_pitch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemBaseballGamePitchBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message names the missing view.
    int id;
    missingId: {
      // Lookups run in id-name order, pitchNumberCard first and tvPitchType last. If tvPitchCount
      // and tvPitchType are both missing, only tvPitchCount reaches the exception message, because
      // the block exits at the first null.
      id = R.id.pitchNumberCard;
      MaterialCardView pitchNumberCard = ViewBindings.findChildViewById(rootView, id);
      if (pitchNumberCard == null) {
        break missingId;
      }

      id = R.id.tvPitchCount;
      TextView tvPitchCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPitchCount == null) {
        break missingId;
      }

      id = R.id.tvPitchNumber;
      TextView tvPitchNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPitchNumber == null) {
        break missingId;
      }

      id = R.id.tvPitchResult;
      TextView tvPitchResult = ViewBindings.findChildViewById(rootView, id);
      if (tvPitchResult == null) {
        break missingId;
      }

      id = R.id.tvPitchType;
      TextView tvPitchType = ViewBindings.findChildViewById(rootView, id);
      if (tvPitchType == null) {
        break missingId;
      }

      return new ListItemBaseballGamePitchBinding((LinearLayout) rootView, pitchNumberCard,
          tvPitchCount, tvPitchNumber, tvPitchResult, tvPitchType);
    }
    // id still holds the last id tried, which is the missing one. getResourceName turns it into
    // the package:type/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
