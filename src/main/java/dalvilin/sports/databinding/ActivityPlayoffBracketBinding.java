/*
 * Binds the activity_playoff_bracket layout, giving typed access to a PlayoffBracketView, a
 * ProgressBar, a MaterialToolbar and a ScrollView held as zoomLayout. inflate builds the view tree
 * and hands it to bind. bind resolves the four children by id and constructs the binding only when
 * none is missing, so callers can use every field without null checks.
 */
package dalvilin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import dalvilin.sports.R;
import dalvilin.sports.views.PlayoffBracketView;

public final class ActivityPlayoffBracketBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PlayoffBracketView playoffBracketView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * bind assigns the view found under R.id.zoomLayout to this type. The layout must declare a
   * ScrollView or a subclass there, or the assignment fails with ClassCastException.
   */
  @NonNull
  public final ScrollView zoomLayout;

  private ActivityPlayoffBracketBinding(@NonNull LinearLayout rootView, @NonNull PlayoffBracketView playoffBracketView, @NonNull ProgressBar progressBar, @NonNull MaterialToolbar toolbar, @NonNull ScrollView zoomLayout) {
    this.rootView = rootView;
    this.playoffBracketView = playoffBracketView;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.zoomLayout = zoomLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlayoffBracketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayoffBracketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent is used only for layout params. The root is added
    // below when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_playoff_bracket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlayoffBracketBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order and the first null stops the chain. With both
      // playoffBracketView and toolbar missing, only playoffBracketView is reported.
      id = R.id.playoffBracketView;
      PlayoffBracketView playoffBracketView = ViewBindings.findChildViewById(rootView, id);
      if (playoffBracketView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.zoomLayout;
      ScrollView zoomLayout = ViewBindings.findChildViewById(rootView, id);
      if (zoomLayout == null) {
        break missingId;
      }

      return new ActivityPlayoffBracketBinding((LinearLayout) rootView, playoffBracketView, progressBar, toolbar, zoomLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
