/*
 * Holds direct references to the list_item_tout_pick layout: its ConstraintLayout root and ten
 * required children. Both inflate methods end in bind, and bind can also wrap a view that was
 * inflated elsewhere. bind checks each child in a fixed order and throws a NullPointerException
 * naming the first one it cannot find, so an instance exists only when every view was found. All
 * references sit in final fields that the private constructor sets once.
 */
package dalvilin.sportslib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import dalvilin.sportslib.R;
import dalvilin.sportslib.common.ui.views.RoundedLayout;

public final class ListItemToutPickBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  /**
   * Typed as a TextView despite its prefix, so only TextView and View methods, such as
   * setOnClickListener, apply without a cast.
   */
  @NonNull
  public final TextView btnPickDetail;

  @NonNull
  public final MaterialButton btnPurchase;

  @NonNull
  public final ImageView ivToutImage;

  @NonNull
  public final RoundedLayout layoutToutImage;

  @NonNull
  public final TextView tvPick;

  @NonNull
  public final TextView tvStars;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvToutBio;

  @NonNull
  public final TextView tvToutName;

  /**
   * Reached only from bind, after every lookup has returned a non-null view. Arguments are
   * positional and several are TextViews, so the call in bind must keep them in field order.
   */
  private ListItemToutPickBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull TextView btnPickDetail, @NonNull MaterialButton btnPurchase,
      @NonNull ImageView ivToutImage, @NonNull RoundedLayout layoutToutImage,
      @NonNull TextView tvPick, @NonNull TextView tvStars, @NonNull TextView tvTitle,
      @NonNull TextView tvToutBio, @NonNull TextView tvToutName) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.btnPickDetail = btnPickDetail;
    this.btnPurchase = btnPurchase;
    this.ivToutImage = ivToutImage;
    this.layoutToutImage = layoutToutImage;
    this.tvPick = tvPick;
    this.tvStars = tvStars;
    this.tvTitle = tvTitle;
    this.tvToutBio = tvToutBio;
    this.tvToutName = tvToutName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemToutPickBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemToutPickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching is wanted, because with true LayoutInflater
    // returns the parent and bind would then search from the wrong view. Here the parent only
    // supplies layout params, and the item is added by hand below.
    View root = inflater.inflate(R.layout.list_item_tout_pick, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: with every child present up to tvPick but no tvStars, the block breaks at the tvStars
   * check, the remaining three lookups never run, and the message ends in id/tvStars.
   */
  @NonNull
  public static ListItemToutPickBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set for the error below.
    int id;
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.btnPickDetail;
      TextView btnPickDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnPickDetail == null) {
        break missingId;
      }

      id = R.id.btnPurchase;
      MaterialButton btnPurchase = ViewBindings.findChildViewById(rootView, id);
      if (btnPurchase == null) {
        break missingId;
      }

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

      id = R.id.tvPick;
      TextView tvPick = ViewBindings.findChildViewById(rootView, id);
      if (tvPick == null) {
        break missingId;
      }

      id = R.id.tvStars;
      TextView tvStars = ViewBindings.findChildViewById(rootView, id);
      if (tvStars == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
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

      // The cast assumes a ConstraintLayout root; any other root type throws ClassCastException
      // here, after all ten lookups succeed.
      return new ListItemToutPickBinding((ConstraintLayout) rootView, barrier, btnPickDetail,
          btnPurchase, ivToutImage, layoutToutImage, tvPick, tvStars, tvTitle, tvToutBio,
          tvToutName);
    }
    // getResourceName turns the numeric id into its package:type/entry form so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
