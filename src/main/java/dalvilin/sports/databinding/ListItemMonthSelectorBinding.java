/*
 * Binds the list_item_month_selector layout, a FrameLayout holding a single Button, btnMonth.
 * inflate creates the view and bind checks for that one child. When the button is found, the
 * binding wraps the root and the button; otherwise a NullPointerException names btnMonth's
 * resource. Because bind casts the root to FrameLayout, it must be given the root of this layout,
 * not some other view.
 */
package dalvilin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import dalvilin.sports.R;

public final class ListItemMonthSelectorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnMonth;

  private ListItemMonthSelectorBinding(@NonNull FrameLayout rootView, @NonNull Button btnMonth) {
    this.rootView = rootView;
    this.btnMonth = btnMonth;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMonthSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMonthSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the new root is added to parent directly, so parent cannot be null
    // in that case.
    View root = inflater.inflate(R.layout.list_item_month_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMonthSelectorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnMonth;
      Button btnMonth = ViewBindings.findChildViewById(rootView, id);
      if (btnMonth == null) {
        break missingId;
      }

      return new ListItemMonthSelectorBinding((FrameLayout) rootView, btnMonth);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
