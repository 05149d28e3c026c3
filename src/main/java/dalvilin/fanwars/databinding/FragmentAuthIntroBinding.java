/*
 * Binds the auth intro screen: four plain buttons and one image button under a LinearLayout root.
 * inflate loads the layout and hands the root to bind. bind searches for the five views in field
 * order and stops at the first one missing, throwing with its resource name. Otherwise it builds
 * the binding around all of them.
 */
package dalvilin.fanwars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import dalvilin.fanwars.R;

public final class FragmentAuthIntroBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAppInfo;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final Button btnSignIn;

  @NonNull
  public final Button btnSignUp;

  @NonNull
  public final Button btnViewRules;

  private FragmentAuthIntroBinding(@NonNull LinearLayout rootView, @NonNull Button btnAppInfo, @NonNull ImageButton btnClose, @NonNull Button btnSignIn, @NonNull Button btnSignUp, @NonNull Button btnViewRules) {
    this.rootView = rootView;
    this.btnAppInfo = btnAppInfo;
    this.btnClose = btnClose;
    this.btnSignIn = btnSignIn;
    this.btnSignUp = btnSignUp;
    this.btnViewRules = btnViewRules;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_auth_intro, parent, false);
    // When attachToParent is true the parent must be non-null, since it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthIntroBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnAppInfo;
      Button btnAppInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnAppInfo == null) {
        break missingId;
      }

      // The result type follows the declared variable, so the btnClose ID must belong to an
      // ImageButton; a view of another class would fail with ClassCastException at this
      // assignment.
      id = R.id.btnClose;
      ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnSignIn;
      Button btnSignIn = ViewBindings.findChildViewById(rootView, id);
      if (btnSignIn == null) {
        break missingId;
      }

      id = R.id.btnSignUp;
      Button btnSignUp = ViewBindings.findChildViewById(rootView, id);
      if (btnSignUp == null) {
        break missingId;
      }

      id = R.id.btnViewRules;
      Button btnViewRules = ViewBindings.findChildViewById(rootView, id);
      if (btnViewRules == null) {
        break missingId;
      }

      // Reached only when all five lookups returned views. The root is cast to LinearLayout, the
      // layout's top-level class.
      return new FragmentAuthIntroBinding((LinearLayout) rootView, btnAppInfo, btnClose, btnSignIn, btnSignUp, btnViewRules);
    }
    // Only the first missing ID is reported, because the labeled block is left on the first null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
