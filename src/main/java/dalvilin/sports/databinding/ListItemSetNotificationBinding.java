/*
 * Binds the list_item_set_notification row: a ConstraintLayout root with an image view, a checkbox
 * and two text views. inflate builds the layout and passes its root to bind, which finds each
 * child once in a fixed order and stores it in a final public field. Later updates, such as
 * ticking the checkbox, then touch the views directly. A missing child stops the search and raises
 * an exception that names its resource.
 */
package dalvilin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dalvilin.sports.R;

@SuppressWarnings("NullableProblems")
public final class ListItemSetNotificationBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView btnSettings;

  public final AppCompatCheckBox cbSelected;

  public final TextView tvDescription;

  public final TextView tvTitle;

  private ListItemSetNotificationBinding(ConstraintLayout rootView, ImageView btnSettings,
      AppCompatCheckBox cbSelected, TextView tvDescription, TextView tvTitle) {
    this.rootView = rootView;
    this.btnSettings = btnSettings;
    this.cbSelected = cbSelected;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ListItemSetNotificationBinding inflate(LayoutInflater inflater) {
    // With no parent, the inflater has no container to resolve the root's layout parameters
    // against, and the returned row is not attached anywhere.
    return inflate(inflater, null, false);
  }

  public static ListItemSetNotificationBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_set_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ListItemSetNotificationBinding bind(View rootView) {
    // On the first missing child view, break out with its id to report it below.
    int id;
    missingId: {
      id = R.id.btnSettings;
      ImageView btnSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnSettings == null) {
        break missingId;
      }

      id = R.id.cbSelected;
      // The lookup is generic, so the result is cast on assignment. A view with this id that is
      // not an AppCompatCheckBox throws ClassCastException here rather than breaking out.
      AppCompatCheckBox cbSelected = ViewBindings.findChildViewById(rootView, id);
      if (cbSelected == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ListItemSetNotificationBinding((ConstraintLayout) rootView, btnSettings,
          cbSelected, tvDescription, tvTitle);
    }
    // If, say, the first three views are found and tvTitle is not, id is R.id.tvTitle and the
    // message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
