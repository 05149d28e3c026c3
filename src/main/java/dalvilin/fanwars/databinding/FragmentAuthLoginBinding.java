/*
 * Binds the login choice screen, which offers three sign-in buttons, to final fields under a
 * LinearLayout root. Both inflate overloads delegate to bind, the one place that looks the buttons
 * up and checks that none is missing.
 */
package dalvilin.fanwars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import dalvilin.fanwars.R;

public final class FragmentAuthLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnLoginWithApple;

  @NonNull
  public final Button btnLoginWithEmail;

  @NonNull
  public final Button btnLoginWithGoogle;

  private FragmentAuthLoginBinding(@NonNull LinearLayout rootView, @NonNull Button btnLoginWithApple, @NonNull Button btnLoginWithEmail, @NonNull Button btnLoginWithGoogle) {
    this.rootView = rootView;
    this.btnLoginWithApple = btnLoginWithApple;
    this.btnLoginWithEmail = btnLoginWithEmail;
    this.btnLoginWithGoogle = btnLoginWithGoogle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters. The view is added to it separately, and
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_auth_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthLoginBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order of the fields. A null from any of them breaks out of the block with
    // id still set to that button's ID, skipping the constructor.
    missingId: {
      id = R.id.btnLoginWithApple;
      Button btnLoginWithApple = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginWithApple == null) {
        break missingId;
      }

      id = R.id.btnLoginWithEmail;
      Button btnLoginWithEmail = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginWithEmail == null) {
        break missingId;
      }

      id = R.id.btnLoginWithGoogle;
      Button btnLoginWithGoogle = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginWithGoogle == null) {
        break missingId;
      }

      // All three buttons were found, so every @NonNull field of the new binding holds a view.
      return new FragmentAuthLoginBinding((LinearLayout) rootView, btnLoginWithApple, btnLoginWithEmail, btnLoginWithGoogle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing button is reported as a NullPointerException whose message carries the resource
    // name of the ID that failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
