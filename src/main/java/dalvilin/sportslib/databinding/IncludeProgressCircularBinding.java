/*
 * Gives typed access to the include_progress_circular layout, whose root view is itself a
 * CircularProgressIndicator, so there are no children to look up. Both inflate overloads inflate
 * the layout unattached and pass its root to bind. bind is also the entry point for a view
 * inflated elsewhere, and because the constructor is private, every instance comes from bind.
 */
package dalvilin.sportslib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import dalvilin.sportslib.R;

public final class IncludeProgressCircularBinding implements ViewBinding {
  @NonNull
  private final CircularProgressIndicator rootView;

  /**
   * Holds the same object as rootView, because bind passes the one cast view as both constructor
   * arguments.
   */
  @NonNull
  public final CircularProgressIndicator progressCircular;

  private IncludeProgressCircularBinding(@NonNull CircularProgressIndicator rootView,
      @NonNull CircularProgressIndicator progressCircular) {
    this.rootView = rootView;
    this.progressCircular = progressCircular;
  }

  @Override
  @NonNull
  public CircularProgressIndicator getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeProgressCircularBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeProgressCircularBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's root rather than parent, which is
    // the view bind must cast; parent still lets its layout params be applied.
    View root = inflater.inflate(R.layout.include_progress_circular, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeProgressCircularBinding bind(@NonNull View rootView) {
    // Without this check a null would pass the casts unchanged and be stored in both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    CircularProgressIndicator progressCircular = (CircularProgressIndicator) rootView;

    return new IncludeProgressCircularBinding((CircularProgressIndicator) rootView,
        progressCircular);
  }
}
