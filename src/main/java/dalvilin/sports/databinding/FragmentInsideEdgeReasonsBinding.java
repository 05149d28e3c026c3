/*
 * Binds the fragment_inside_edge_reasons layout, whose root is a FrameLayout. It gives typed
 * access to a logo ImageView, a FrameLayout named progressLayout, two TabLayouts, a count TextView
 * and a WebView. Both inflate overloads lead to bind, which resolves the six children in field
 * order. bind returns a binding only when every lookup succeeds; otherwise it throws with the
 * resource name of the first missing id.
 */
package dalvilin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.tabs.TabLayout;
import dalvilin.sports.R;

public final class FragmentInsideEdgeReasonsBinding implements ViewBinding {
  /**
   * The root is a FrameLayout; bind casts to that type and getRoot returns it as that type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivInsideEdgeLogo;

  @NonNull
  public final FrameLayout progressLayout;

  /**
   * Two TabLayouts share this binding, so each needs its own id. bind looks them up separately
   * under R.id.tabLayoutSubjectTypes and R.id.tabLayoutTeams.
   */
  @NonNull
  public final TabLayout tabLayoutSubjectTypes;

  @NonNull
  public final TabLayout tabLayoutTeams;

  @NonNull
  public final TextView tvReasonsCount;

  @NonNull
  public final WebView webView;

  private FragmentInsideEdgeReasonsBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivInsideEdgeLogo, @NonNull FrameLayout progressLayout, @NonNull TabLayout tabLayoutSubjectTypes, @NonNull TabLayout tabLayoutTeams, @NonNull TextView tvReasonsCount, @NonNull WebView webView) {
    this.rootView = rootView;
    this.ivInsideEdgeLogo = ivInsideEdgeLogo;
    this.progressLayout = progressLayout;
    this.tabLayoutSubjectTypes = tabLayoutSubjectTypes;
    this.tabLayoutTeams = tabLayoutTeams;
    this.tvReasonsCount = tvReasonsCount;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInsideEdgeReasonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInsideEdgeReasonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching happens below through addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_inside_edge_reasons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInsideEdgeReasonsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivInsideEdgeLogo;
      ImageView ivInsideEdgeLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivInsideEdgeLogo == null) {
        break missingId;
      }

      id = R.id.progressLayout;
      FrameLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.tabLayoutSubjectTypes;
      TabLayout tabLayoutSubjectTypes = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutSubjectTypes == null) {
        break missingId;
      }

      id = R.id.tabLayoutTeams;
      TabLayout tabLayoutTeams = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutTeams == null) {
        break missingId;
      }

      id = R.id.tvReasonsCount;
      TextView tvReasonsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvReasonsCount == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a FrameLayout. A different root type
      // throws ClassCastException, and only after all six lookups have passed.
      return new FragmentInsideEdgeReasonsBinding((FrameLayout) rootView, ivInsideEdgeLogo, progressLayout, tabLayoutSubjectTypes, tabLayoutTeams, tvReasonsCount, webView);
    }
    // id still holds the lookup that failed. For example, a missing tvReasonsCount is named here,
    // and the webView lookup never ran.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
