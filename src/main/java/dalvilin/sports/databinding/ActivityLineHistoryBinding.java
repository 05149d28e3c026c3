/*
 * Wraps the activity_line_history layout: a progress indicator, a tab layout, a toolbar, four
 * header TextViews and a WebView, all held as final public fields. The two inflate overloads lead
 * into bind. bind resolves the eight children in field order and either returns a full binding or
 * throws with the name of the first id it could not find. getRoot hands back the LinearLayout
 * root.
 */
package dalvilin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.tabs.TabLayout;
import dalvilin.sports.R;

public final class ActivityLineHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircularProgressIndicator progressBar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvDrawHeader;

  @NonNull
  public final TextView tvLineTypeHeader;

  @NonNull
  public final TextView tvTeam1Header;

  @NonNull
  public final TextView tvTeam2Header;

  @NonNull
  public final WebView webView;

  private ActivityLineHistoryBinding(@NonNull LinearLayout rootView, @NonNull CircularProgressIndicator progressBar, @NonNull TabLayout tabLayout, @NonNull Toolbar toolbar, @NonNull TextView tvDrawHeader, @NonNull TextView tvLineTypeHeader, @NonNull TextView tvTeam1Header, @NonNull TextView tvTeam2Header, @NonNull WebView webView) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.tvDrawHeader = tvDrawHeader;
    this.tvLineTypeHeader = tvLineTypeHeader;
    this.tvTeam1Header = tvTeam1Header;
    this.tvTeam2Header = tvTeam2Header;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the layout_ attributes on the XML root are not resolved against any container.
   */
  @NonNull
  public static ActivityLineHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLineHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false lets the inflater build LayoutParams that match the
    // parent's type. The addView call below is the only place the root is attached.
    View root = inflater.inflate(R.layout.activity_line_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLineHistoryBinding bind(@NonNull View rootView) {
    // id is declared outside the block so that its last assigned value survives the break and
    // reaches getResourceName below.
    int id;
    missingId: {
      id = R.id.progressBar;
      CircularProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvDrawHeader;
      TextView tvDrawHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvDrawHeader == null) {
        break missingId;
      }

      id = R.id.tvLineTypeHeader;
      TextView tvLineTypeHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvLineTypeHeader == null) {
        break missingId;
      }

      id = R.id.tvTeam1Header;
      TextView tvTeam1Header = ViewBindings.findChildViewById(rootView, id);
      if (tvTeam1Header == null) {
        break missingId;
      }

      id = R.id.tvTeam2Header;
      TextView tvTeam2Header = ViewBindings.findChildViewById(rootView, id);
      if (tvTeam2Header == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The cast assumes the layout root is a
      // LinearLayout.
      return new ActivityLineHistoryBinding((LinearLayout) rootView, progressBar, tabLayout, toolbar, tvDrawHeader, tvLineTypeHeader, tvTeam1Header, tvTeam2Header, webView);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message. For
    // example, a missing webView gives a message that ends with the webView resource name, and no
    // later lookup runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
