/*
 * Gives typed, non-null references to the two AppCompatEditText fields of the
 * dialog_activate_subscription layout, a code field and a user-key field, under a LinearLayout
 * root. inflate builds the layout and passes its root to bind. bind either returns an instance
 * with both fields set or throws naming the first one it cannot find.
 */
package dalvilin.sportslib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dalvilin.sportslib.R;

public final class DialogActivateSubscriptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText etCode;

  @NonNull
  public final AppCompatEditText etUserKey;

  private DialogActivateSubscriptionBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText etCode, @NonNull AppCompatEditText etUserKey) {
    this.rootView = rootView;
    this.etCode = etCode;
    this.etUserKey = etUserKey;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogActivateSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogActivateSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the layout root, not the parent, is returned; with attachToParent true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_activate_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogActivateSubscriptionBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it names the missing field; et_code is
    // checked before et_user_key.
    int id;
    missingId: {
      id = R.id.et_code;
      AppCompatEditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_user_key;
      AppCompatEditText etUserKey = ViewBindings.findChildViewById(rootView, id);
      if (etUserKey == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a LinearLayout.
      return new DialogActivateSubscriptionBinding((LinearLayout) rootView, etCode, etUserKey);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
