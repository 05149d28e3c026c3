/*
 * Keeps direct references to the four child views of the list_item_received_alert row, so callers
 * can fill its text and image views without searching the view tree again. The inflate overloads
 * create the layout and hand its root to bind, and bind can also be called alone on a row that
 * already exists. bind checks the children in a fixed order and either builds the holder or
 * throws, naming the first id it could not find.
 */
package dalvilin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dalvilin.sports.R;

@SuppressWarnings("NullableProblems")
public final class ListItemReceivedAlertBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView ivNewAlert;

  public final ImageView ivSportIcon;

  public final TextView tvAlertContent;

  public final TextView tvAlertDate;

  private ListItemReceivedAlertBinding(LinearLayout rootView, ImageView ivNewAlert,
      ImageView ivSportIcon, TextView tvAlertContent, TextView tvAlertDate) {
    this.rootView = rootView;
    this.ivNewAlert = ivNewAlert;
    this.ivSportIcon = ivSportIcon;
    this.tvAlertContent = tvAlertContent;
    this.tvAlertDate = tvAlertDate;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ListItemReceivedAlertBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ListItemReceivedAlertBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent is given to the inflater only so the root's layout parameters match it. Attaching
    // is done by hand below, so with attachToParent true the parent must not be null.
    View root = inflater.inflate(R.layout.list_item_received_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ListItemReceivedAlertBinding bind(View rootView) {
    // On the first missing child view, break out with its id to report it below.
    int id;
    missingId: {
      id = R.id.ivNewAlert;
      ImageView ivNewAlert = ViewBindings.findChildViewById(rootView, id);
      if (ivNewAlert == null) {
        break missingId;
      }

      id = R.id.ivSportIcon;
      ImageView ivSportIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSportIcon == null) {
        break missingId;
      }

      id = R.id.tvAlertContent;
      TextView tvAlertContent = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertContent == null) {
        break missingId;
      }

      id = R.id.tvAlertDate;
      TextView tvAlertDate = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertDate == null) {
        break missingId;
      }

      // Reached only after all four lookups succeeded, so every field is non-null; the cast
      // requires the layout's root to be a LinearLayout.
      return new ListItemReceivedAlertBinding((LinearLayout) rootView, ivNewAlert, ivSportIcon,
          tvAlertContent, tvAlertDate);
    }
    // Example: if both image views are found but tvAlertContent is not, id still holds
    // R.id.tvAlertContent, and its full resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
