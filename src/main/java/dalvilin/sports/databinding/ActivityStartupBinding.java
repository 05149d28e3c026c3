/*
 * Binds the activity_startup layout: an ImageView, three TextViews for build, loading and version
 * text, and the root LinearLayout exposed a second time as mainLayout. inflate creates the tree
 * and bind resolves the children by id. If any is missing, bind throws with that id's name rather
 * than returning a partial binding.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import dalvilin.sports.R;

public final class ActivityStartupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView appTextImageView;

  @NonNull
  public final TextView buildTextView;

  @NonNull
  public final TextView loadingTextView;

  /**
   * The same object as the private rootView; bind takes it from the root rather than searching for
   * it.
   */
  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final TextView versionTextView;

  private ActivityStartupBinding(@NonNull LinearLayout rootView, @NonNull ImageView appTextImageView, @NonNull TextView buildTextView, @NonNull TextView loadingTextView, @NonNull LinearLayout mainLayout, @NonNull TextView versionTextView) {
    this.rootView = rootView;
    this.appTextImageView = appTextImageView;
    this.buildTextView = buildTextView;
    this.loadingTextView = loadingTextView;
    this.mainLayout = mainLayout;
    this.versionTextView = versionTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStartupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent true with a null parent fails at addView, because the root is attached
   * by hand after inflation rather than by the inflater.
   */
  @NonNull
  public static ActivityStartupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_startup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStartupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.appTextImageView;
      ImageView appTextImageView = ViewBindings.findChildViewById(rootView, id);
      if (appTextImageView == null) {
        break missingId;
      }

      id = R.id.buildTextView;
      TextView buildTextView = ViewBindings.findChildViewById(rootView, id);
      if (buildTextView == null) {
        break missingId;
      }

      id = R.id.loadingTextView;
      TextView loadingTextView = ViewBindings.findChildViewById(rootView, id);
      if (loadingTextView == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so the root's own id would never be found.
      // mainLayout is taken from the root directly, and the cast throws ClassCastException if the
      // root is not a LinearLayout.
      LinearLayout mainLayout = (LinearLayout) rootView;

      // mainLayout did not change id, and id is reassigned here before the lookup. A missing
      // versionTextView is therefore still reported under its own id.
      id = R.id.versionTextView;
      TextView versionTextView = ViewBindings.findChildViewById(rootView, id);
      if (versionTextView == null) {
        break missingId;
      }

      return new ActivityStartupBinding((LinearLayout) rootView, appTextImageView, buildTextView, loadingTextView, mainLayout, versionTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
