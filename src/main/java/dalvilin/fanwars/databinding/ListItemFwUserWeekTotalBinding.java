/*
 * Inflates or wraps the list_item_fw_user_week_total layout, a LinearLayout root with three
 * TextViews, and exposes them as final fields. Both inflate methods end in bind. bind checks the
 * three ids in order and throws NullPointerException naming the first one it does not find.
 */
package dalvilin.fanwars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dalvilin.fanwars.R;

/**
 * Built only by bind through the private constructor, so every field is non-null.
 */
public final class ListItemFwUserWeekTotalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvPicksRecord;

  @NonNull
  public final TextView tvTotalPoints;

  @NonNull
  public final TextView tvWeek;

  private ListItemFwUserWeekTotalBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvPicksRecord, @NonNull TextView tvTotalPoints, @NonNull TextView tvWeek) {
    this.rootView = rootView;
    this.tvPicksRecord = tvPicksRecord;
    this.tvTotalPoints = tvTotalPoints;
    this.tvWeek = tvWeek;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemFwUserWeekTotalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent; the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemFwUserWeekTotalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false takes layout params from parent while still returning
    // the layout root; attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.list_item_fw_user_week_total, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemFwUserWeekTotalBinding bind(@NonNull View rootView) {
    int id;
    // The first failed lookup breaks out with id holding that view's id. If tvPicksRecord is found
    // and tvTotalPoints is not, id is R.id.tvTotalPoints and tvWeek is skipped.
    missingId: {
      id = R.id.tvPicksRecord;
      TextView tvPicksRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvPicksRecord == null) {
        break missingId;
      }

      id = R.id.tvTotalPoints;
      TextView tvTotalPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPoints == null) {
        break missingId;
      }

      id = R.id.tvWeek;
      TextView tvWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ListItemFwUserWeekTotalBinding((LinearLayout) rootView, tvPicksRecord,
          tvTotalPoints, tvWeek);
    }
    // Turns id into a resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
