/*
 * Wraps the list_item_news_ad layout, whose root is itself the ad container, in a typed holder.
 * inflate builds the view tree without attaching it, adds it to the parent only when asked, and
 * then hands it to bind. bind casts the root to FrameLayout and stores that same object twice:
 * once as the root and once as layoutAdContainer.
 */
package dalvilin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import dalvilin.sports.R;

public final class ListItemNewsAdBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout layoutAdContainer;

  private ListItemNewsAdBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout layoutAdContainer) {
    this.rootView = rootView;
    this.layoutAdContainer = layoutAdContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemNewsAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemNewsAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params here. When attachToParent is true the parent must be
    // non-null, because addView is then called on it.
    View root = inflater.inflate(R.layout.list_item_news_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemNewsAdBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view is the ad container itself, so no child lookup is needed. A root that is not a
    // FrameLayout throws ClassCastException here.
    FrameLayout layoutAdContainer = (FrameLayout) rootView;

    return new ListItemNewsAdBinding((FrameLayout) rootView, layoutAdContainer);
  }
}
