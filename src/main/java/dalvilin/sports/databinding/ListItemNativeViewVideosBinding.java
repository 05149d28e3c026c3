/*
 * Binds one video list row: a LinearLayout root holding a thumbnail image, a video image view, a
 * title text and two progress indicators of different classes. bind resolves all five children
 * once, in field order, and throws with the name of the first one missing.
 */
package dalvilin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import dalvilin.sports.R;

public final class ListItemNativeViewVideosBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivThumbnail;

  @NonNull
  public final ImageView ivVideoView;

  /**
   * The field named progressCircular is a plain ProgressBar under id progress_circular, while the
   * field named progressBar below is a Material CircularProgressIndicator under id progressBar.
   * Check the type before using either.
   */
  @NonNull
  public final ProgressBar progressCircular;

  @NonNull
  public final TextView tvVideoTitle;

  @NonNull
  public final CircularProgressIndicator progressBar;

  /**
   * progressBar is the last parameter, after tvVideoTitle, following the lookup order in bind
   * rather than sitting next to the other progress view.
   */
  private ListItemNativeViewVideosBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivThumbnail, @NonNull ImageView ivVideoView,
      @NonNull ProgressBar progressCircular, @NonNull TextView tvVideoTitle, @NonNull CircularProgressIndicator progressBar) {
    this.rootView = rootView;
    this.ivThumbnail = ivThumbnail;
    this.ivVideoView = ivVideoView;
    this.progressCircular = progressCircular;
    this.tvVideoTitle = tvVideoTitle;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemNativeViewVideosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemNativeViewVideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the inflater returns the row root for bind; the optional
    // parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.list_item_native_view_videos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemNativeViewVideosBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks to the throw below with id set to that lookup, so callers never
    // receive a binding with a null field.
    missingId: {
      id = R.id.ivThumbnail;
      ImageView ivThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbnail == null) {
        break missingId;
      }

      id = R.id.ivVideoView;
      ImageView ivVideoView = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoView == null) {
        break missingId;
      }

      id = R.id.progress_circular;
      ProgressBar progressCircular = ViewBindings.findChildViewById(rootView, id);
      if (progressCircular == null) {
        break missingId;
      }

      id = R.id.tvVideoTitle;
      TextView tvVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTitle == null) {
        break missingId;
      }

      id = R.id.progressBar;
      CircularProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Casting to LinearLayout needs the bound root to be one; calling bind on another root type
      // throws ClassCastException after all five lookups have passed.
      return new ListItemNativeViewVideosBinding((LinearLayout) rootView, ivThumbnail, ivVideoView,
          progressCircular, tvVideoTitle, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
