/*
 * Holds direct references to the list_item_tout_pick_doc layout: a ConstraintLayout root and seven
 * public view fields, six found by id lookup plus parentLayout, which is the root itself. Callers
 * inflate through either inflate method or wrap an existing view with bind. Both paths end in
 * bind, which checks the six children in a fixed order and throws a NullPointerException naming
 * the first missing one.
 */
package dalvilin.sportslib.databinding;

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

import dalvilin.sportslib.R;
import dalvilin.sportslib.common.ui.views.RoundedLayout;

public final class ListItemToutPickDocBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivToutImage;

  @NonNull
  public final RoundedLayout layoutToutImage;

  /**
   * Holds the same object that getRoot returns, so changes made through either reference affect
   * one view.
   */
  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final TextView tvPick;

  @NonNull
  public final TextView tvPromoText;

  @NonNull
  public final TextView tvToutBio;

  @NonNull
  public final TextView tvToutName;

  private ListItemToutPickDocBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivToutImage, @NonNull RoundedLayout layoutToutImage,
      @NonNull ConstraintLayout parentLayout, @NonNull TextView tvPick,
      @NonNull TextView tvPromoText, @NonNull TextView tvToutBio, @NonNull TextView tvToutName) {
    this.rootView = rootView;
    this.ivToutImage = ivToutImage;
    this.layoutToutImage = layoutToutImage;
    this.parentLayout = parentLayout;
    this.tvPick = tvPick;
    this.tvPromoText = tvPromoText;
    this.tvToutBio = tvToutBio;
    this.tvToutName = tvToutName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemToutPickDocBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemToutPickDocBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the item rather than the parent, so bind searches from
    // the item. A given parent still supplies layout params.
    View root = inflater.inflate(R.layout.list_item_tout_pick_doc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemToutPickDocBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set for the error below.
    int id;
    missingId: {
      id = R.id.ivToutImage;
      ImageView ivToutImage = ViewBindings.findChildViewById(rootView, id);
      if (ivToutImage == null) {
        break missingId;
      }

      id = R.id.layoutToutImage;
      RoundedLayout layoutToutImage = ViewBindings.findChildViewById(rootView, id);
      if (layoutToutImage == null) {
        break missingId;
      }

      // Taken from the root by cast, not by lookup, so it has no null check and can never be
      // reported missing. A root that is not a ConstraintLayout throws ClassCastException here,
      // before the four later lookups run.
      ConstraintLayout parentLayout = (ConstraintLayout) rootView;

      id = R.id.tvPick;
      TextView tvPick = ViewBindings.findChildViewById(rootView, id);
      if (tvPick == null) {
        break missingId;
      }

      id = R.id.tvPromoText;
      TextView tvPromoText = ViewBindings.findChildViewById(rootView, id);
      if (tvPromoText == null) {
        break missingId;
      }

      id = R.id.tvToutBio;
      TextView tvToutBio = ViewBindings.findChildViewById(rootView, id);
      if (tvToutBio == null) {
        break missingId;
      }

      id = R.id.tvToutName;
      TextView tvToutName = ViewBindings.findChildViewById(rootView, id);
      if (tvToutName == null) {
        break missingId;
      }

      return new ListItemToutPickDocBinding((ConstraintLayout) rootView, ivToutImage,
          layoutToutImage, parentLayout, tvPick, tvPromoText, tvToutBio, tvToutName);
    }
    // Example: if tvPromoText is absent, the first three lookups succeed, the block exits there,
    // and the message ends in id/tvPromoText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
