/*
 * Gives typed, non-null references to the views of the include_pick_details layout under a
 * LinearLayout root. It holds five ImageViews (ImageView01 to ImageView04 and imageView1), a
 * WebView for details, two TextViews and a LinearLayout named starsLayout. inflate builds the
 * layout and passes its root to bind, and bind can also be called on a root obtained elsewhere.
 * bind checks nine views in a fixed order and either returns a fully populated instance or throws
 * on the first one it cannot find. Fields are final and set once in the private constructor.
 */
package dalvilin.sportslib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dalvilin.sportslib.R;

public final class IncludePickDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * ImageView01 and imageView1 are separate fields bound to separate ids, and both must be present
   * for bind to succeed.
   */
  @NonNull
  public final ImageView ImageView01;

  @NonNull
  public final ImageView ImageView02;

  @NonNull
  public final ImageView ImageView03;

  @NonNull
  public final ImageView ImageView04;

  @NonNull
  public final WebView detailsWebView;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final TextView pickTextView;

  @NonNull
  public final LinearLayout starsLayout;

  @NonNull
  public final TextView textView2;

  private IncludePickDetailsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ImageView01,
      @NonNull ImageView ImageView02, @NonNull ImageView ImageView03, @NonNull ImageView ImageView04,
      @NonNull WebView detailsWebView, @NonNull ImageView imageView1,
      @NonNull TextView pickTextView, @NonNull LinearLayout starsLayout,
      @NonNull TextView textView2) {
    this.rootView = rootView;
    this.ImageView01 = ImageView01;
    this.ImageView02 = ImageView02;
    this.ImageView03 = ImageView03;
    this.ImageView04 = ImageView04;
    this.detailsWebView = detailsWebView;
    this.imageView1 = imageView1;
    this.pickTextView = pickTextView;
    this.starsLayout = starsLayout;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludePickDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container layout params are applied and the view stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludePickDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the layout root, not the parent, reaches bind; when attachToParent is
    // true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.include_pick_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludePickDetailsBinding bind(@NonNull View rootView) {
    // Each lookup stores its id here first. If ImageView01 and ImageView02 are found but
    // ImageView03 is not, id holds R.id.ImageView03 when the block is left, that view is named,
    // and the six later views are never looked up.
    int id;
    missingId: {
      id = R.id.ImageView01;
      // findChildViewById searches only below the root and yields null when no view has the id.
      ImageView ImageView01 = ViewBindings.findChildViewById(rootView, id);
      if (ImageView01 == null) {
        break missingId;
      }

      id = R.id.ImageView02;
      ImageView ImageView02 = ViewBindings.findChildViewById(rootView, id);
      if (ImageView02 == null) {
        break missingId;
      }

      id = R.id.ImageView03;
      ImageView ImageView03 = ViewBindings.findChildViewById(rootView, id);
      if (ImageView03 == null) {
        break missingId;
      }

      id = R.id.ImageView04;
      ImageView ImageView04 = ViewBindings.findChildViewById(rootView, id);
      if (ImageView04 == null) {
        break missingId;
      }

      id = R.id.detailsWebView;
      // The result is assigned to WebView, so a view with this id of another class throws
      // ClassCastException rather than being reported as missing.
      WebView detailsWebView = ViewBindings.findChildViewById(rootView, id);
      if (detailsWebView == null) {
        break missingId;
      }

      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.pickTextView;
      TextView pickTextView = ViewBindings.findChildViewById(rootView, id);
      if (pickTextView == null) {
        break missingId;
      }

      id = R.id.starsLayout;
      LinearLayout starsLayout = ViewBindings.findChildViewById(rootView, id);
      if (starsLayout == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new IncludePickDetailsBinding((LinearLayout) rootView, ImageView01, ImageView02,
          ImageView03, ImageView04, detailsWebView, imageView1, pickTextView, starsLayout, textView2
          );
    }
    // getResourceName turns the numeric id into its full resource name, which becomes the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
