/*
 * Binds the app-info screen: a LinearLayout root with a close icon, three clickable rows and three
 * text views. inflate creates the tree and delegates to bind. bind checks all seven views in
 * declaration order and either returns the holder or throws for the first one missing.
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

public final class FragmentAppInfoBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView btnClose;

  /**
   * The contact, follow and rate entries are LinearLayout containers rather than Button widgets,
   * so click listeners go on the whole row.
   */
  public final LinearLayout btnContactUs;

  public final LinearLayout btnFollowUs;

  public final LinearLayout btnRateApp;

  public final TextView tvTitle;

  public final TextView tvVersionInfo;

  public final TextView tvYoutubeTerms;

  private FragmentAppInfoBinding(LinearLayout rootView, ImageView btnClose,
      LinearLayout btnContactUs, LinearLayout btnFollowUs, LinearLayout btnRateApp,
      TextView tvTitle, TextView tvVersionInfo, TextView tvYoutubeTerms) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnContactUs = btnContactUs;
    this.btnFollowUs = btnFollowUs;
    this.btnRateApp = btnRateApp;
    this.tvTitle = tvTitle;
    this.tvVersionInfo = tvVersionInfo;
    this.tvYoutubeTerms = tvYoutubeTerms;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentAppInfoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentAppInfoBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_app_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order the fields are declared; when several views are missing, only the
   * first one in this order is reported.
   */
  public static FragmentAppInfoBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnContactUs;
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

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvVersionInfo;
      TextView tvVersionInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionInfo == null) {
        break missingId;
      }

      // The resource ID is written tv_youtube_terms while the field is tvYoutubeTerms, so a
      // failure message shows the underscore form, dalvilin.sports:id/tv_youtube_terms.
      id = R.id.tv_youtube_terms;
      TextView tvYoutubeTerms = ViewBindings.findChildViewById(rootView, id);
      if (tvYoutubeTerms == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new FragmentAppInfoBinding((LinearLayout) rootView, btnClose, btnContactUs,
          btnFollowUs, btnRateApp, tvTitle, tvVersionInfo, tvYoutubeTerms);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
