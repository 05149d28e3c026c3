/*
 * Binds list_item_day_week_leaders' LinearLayout root to eight children: a plain divider View, two
 * ImageViews, two RoundedLayout containers, a LinearLayout, a RecyclerView and a header TextView.
 * inflate creates the layout and calls bind. bind checks the children in field order and builds
 * the binding once all are present. The binding only exposes the views; the RecyclerView's adapter
 * and layout manager are left for the caller to set.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dalvilin.sports.R;
import dalvilin.sportslib.common.ui.views.RoundedLayout;

public final class ListItemDayWeekLeadersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so any view class under R.id.divider satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivPlayer1Image;

  @NonNull
  public final ImageView ivPlayer2Image;

  /**
   * Both RoundedLayout fields come from dalvilin.sportslib, so the layout must use that class
   * under these ids.
   */
  @NonNull
  public final RoundedLayout layoutPlayer1;

  @NonNull
  public final RoundedLayout layoutPlayer2;

  @NonNull
  public final LinearLayout layoutPlayerImages;

  /**
   * Typed as androidx RecyclerView; bind does not configure it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvHeader;

  /**
   * Private; bind passes the eight looked-up children in the same order it finds them.
   */
  private ListItemDayWeekLeadersBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull ImageView ivPlayer1Image, @NonNull ImageView ivPlayer2Image,
      @NonNull RoundedLayout layoutPlayer1, @NonNull RoundedLayout layoutPlayer2,
      @NonNull LinearLayout layoutPlayerImages, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvHeader) {
    this.rootView = rootView;
    this.divider = divider;
    this.ivPlayer1Image = ivPlayer1Image;
    this.ivPlayer2Image = ivPlayer2Image;
    this.layoutPlayer1 = layoutPlayer1;
    this.layoutPlayer2 = layoutPlayer2;
    this.layoutPlayerImages = layoutPlayerImages;
    this.recyclerView = recyclerView;
    this.tvHeader = tvHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemDayWeekLeadersBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no layout parameters from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  /**
   * parent goes to the inflater with attachToRoot false, and addView attaches only when asked. A
   * null parent with attachToParent true throws at addView.
   */
  @NonNull
  public static ListItemDayWeekLeadersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_day_week_leaders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemDayWeekLeadersBinding bind(@NonNull View rootView) {
    // On a missing child view, breaks out with its id left in id.
    int id;
    // Each lookup's result is cast to its local type on assignment, so a view of the wrong class
    // under an id throws ClassCastException. Only an absent view breaks out. For example, if the
    // first five children are found but layoutPlayerImages is missing, id ends as
    // R.id.layoutPlayerImages and recyclerView and tvHeader are never searched.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ivPlayer1Image;
      ImageView ivPlayer1Image = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayer1Image == null) {
        break missingId;
      }

      id = R.id.ivPlayer2Image;
      ImageView ivPlayer2Image = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayer2Image == null) {
        break missingId;
      }

      id = R.id.layoutPlayer1;
      // The generic lookup is assigned to RoundedLayout, so the view under layoutPlayer1 must be
      // that class or a subclass.
      RoundedLayout layoutPlayer1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlayer1 == null) {
        break missingId;
      }

      id = R.id.layoutPlayer2;
      RoundedLayout layoutPlayer2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlayer2 == null) {
        break missingId;
      }

      id = R.id.layoutPlayerImages;
      LinearLayout layoutPlayerImages = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlayerImages == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      // All eight children are present here. The root must be a LinearLayout, or the cast throws
      // ClassCastException.
      return new ListItemDayWeekLeadersBinding((LinearLayout) rootView, divider, ivPlayer1Image,
          ivPlayer2Image, layoutPlayer1, layoutPlayer2, layoutPlayerImages, recyclerView, tvHeader);
    }
    // The failure message names the first missing child found in field order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
