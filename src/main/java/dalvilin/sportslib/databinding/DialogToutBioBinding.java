/*
 * Gives typed, non-null references to the dialog_tout_bio layout's WebView and its btnPackages
 * view, under a LinearLayout root. Callers get an instance through inflate, which builds the
 * layout and calls bind, or through bind on an existing root. bind returns only when both views
 * are found and otherwise throws naming the missing one.
 */
package dalvilin.sportslib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dalvilin.sportslib.R;

public final class DialogToutBioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView bioWebView;

  /**
   * Typed as TextView, so only TextView members are available here without a further cast.
   */
  @NonNull
  public final TextView btnPackages;

  private DialogToutBioBinding(@NonNull LinearLayout rootView, @NonNull WebView bioWebView,
      @NonNull TextView btnPackages) {
    this.rootView = rootView;
    this.bioWebView = bioWebView;
    this.btnPackages = btnPackages;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogToutBioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogToutBioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the layout root is what bind receives; attachToParent true needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.dialog_tout_bio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogToutBioBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the missing view; bioWebView is
    // checked first.
    int id;
    missingId: {
      id = R.id.bioWebView;
      WebView bioWebView = ViewBindings.findChildViewById(rootView, id);
      if (bioWebView == null) {
        break missingId;
      }

      id = R.id.btnPackages;
      TextView btnPackages = ViewBindings.findChildViewById(rootView, id);
      if (btnPackages == null) {
        break missingId;
      }

      return new DialogToutBioBinding((LinearLayout) rootView, bioWebView, btnPackages);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
