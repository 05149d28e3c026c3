/*
 * Binds the ListItemGamezopGameBinding layout's six views to typed fields: a constraint Barrier, a
 * preview MaterialButton, a thumbnail ImageView, the MaterialCardView holding it, and name and
 * description text. The inflate overloads build the ConstraintLayout root and hand it to bind.
 * bind resolves all six views in order and throws at the first missing one, so a constructed
 * instance always holds six non-null references.
 */
package dalvilin.sports.databinding;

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
import com.google.android.material.card.MaterialCardView;

import dalvilin.sports.R;

public final class ListItemGamezopGameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The Barrier is a constraint helper, yet bind requires it by ID like every other field, so
   * removing its ID from the layout makes binding fail.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final MaterialButton btnShowPreview;

  /**
   * The thumbnail image and its card are looked up separately, so each needs its own ID. The card
   * must be a MaterialCardView and the button a MaterialButton, or the typed assignments in bind
   * throw ClassCastException.
   */
  @NonNull
  public final ImageView ivThumbnail;

  @NonNull
  public final MaterialCardView layoutThumbnail;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvName;

  private ListItemGamezopGameBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull MaterialButton btnShowPreview, @NonNull ImageView ivThumbnail,
      @NonNull MaterialCardView layoutThumbnail, @NonNull TextView tvDescription,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.btnShowPreview = btnShowPreview;
    this.ivThumbnail = ivThumbnail;
    this.layoutThumbnail = layoutThumbnail;
    this.tvDescription = tvDescription;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemGamezopGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always passes false to the inflater so the returned view is the layout root, then attaches it
   * manually. A true attachToParent with a null parent fails at addView.
   */
  @NonNull
  public static ListItemGamezopGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_gamezop_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if barrier and btnShowPreview are found but ivThumbnail is not, id is
   * R.id.ivThumbnail at the break, that name is reported, and the last three views are not looked
   * up.
   */
  @NonNull
  public static ListItemGamezopGameBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first, so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.btnShowPreview;
      MaterialButton btnShowPreview = ViewBindings.findChildViewById(rootView, id);
      if (btnShowPreview == null) {
        break missingId;
      }

      id = R.id.ivThumbnail;
      ImageView ivThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbnail == null) {
        break missingId;
      }

      id = R.id.layoutThumbnail;
      MaterialCardView layoutThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (layoutThumbnail == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout, so only a view tree whose root is that type can be
      // bound.
      return new ListItemGamezopGameBinding((ConstraintLayout) rootView, barrier, btnShowPreview,
          ivThumbnail, layoutThumbnail, tvDescription, tvName);
    }
    // Runs only after a break, turning the failed ID into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
