/*
 * Holds typed references to the views of activity_app_info: three button rows, the toolbar and two
 * text views. inflate builds the layout without attaching it, adds it to parent only when asked,
 * and passes the root to bind. bind looks up each required id in turn below the root and builds
 * the binding only when all six are found. The first missing id stops the search and throws with
 * that id's resource name.
 */
package dalvilin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import dalvilin.sports.R;

public final class ActivityAppInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnContactUs;

  @NonNull
  public final LinearLayout btnFollowUs;

  @NonNull
  public final LinearLayout btnRateApp;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvVersionInfo;

  @NonNull
  public final TextView tvYoutubeTerms;

  private ActivityAppInfoBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout btnContactUs, @NonNull LinearLayout btnFollowUs, @NonNull LinearLayout btnRateApp, @NonNull Toolbar toolbar, @NonNull TextView tvVersionInfo, @NonNull TextView tvYoutubeTerms) {
    this.rootView = rootView;
    this.btnContactUs = btnContactUs;
    this.btnFollowUs = btnFollowUs;
    this.btnRateApp = btnRateApp;
    this.toolbar = toolbar;
    this.tvVersionInfo = tvVersionInfo;
    this.tvYoutubeTerms = tvYoutubeTerms;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root rather than the parent. It
    // is added by hand just below.
    View root = inflater.inflate(R.layout.activity_app_info, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppInfoBinding bind(@NonNull View rootView) {
    int id;
    // A labelled block. Each break skips the constructor and goes to the throw, with id still
    // holding the view that was not found.
    missingId: {
      id = R.id.btnContactUs;
      // findChildViewById searches the root's descendants, not the root view itself.
      LinearLayout btnContactUs = ViewBindings.findChildViewById(rootView, id);
      if (btnContactUs == null) {
        break missingId;
      }

      id = R.id.btnFollowUs;
      LinearLayout btnFollowUs = ViewBindings.findChildViewById(rootView, id);
      if (btnFollowUs == null) {
        break missingId;
      }

      id = R.id.btnRateApp;
      LinearLayout btnRateApp = ViewBindings.findChildViewById(rootView, id);
      if (btnRateApp == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvVersionInfo;
      TextView tvVersionInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionInfo == null) {
        break missingId;
      }

      id = R.id.tv_youtube_terms;
      TextView tvYoutubeTerms = ViewBindings.findChildViewById(rootView, id);
      if (tvYoutubeTerms == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout. Any other root throws
      // ClassCastException.
      return new ActivityAppInfoBinding((LinearLayout) rootView, btnContactUs, btnFollowUs, btnRateApp, toolbar, tvVersionInfo, tvYoutubeTerms);
    }
    // getResourceName gives the full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
