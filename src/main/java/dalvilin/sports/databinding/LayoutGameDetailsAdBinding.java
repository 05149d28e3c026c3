/*
 * Binds the game details ad layout, a LinearLayout root holding one FrameLayout found by the
 * googleAdContainer id. inflate forwards the inflated root to bind. bind returns the binding or,
 * if that container is absent, throws a NullPointerException carrying its resource name.
 */
package dalvilin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dalvilin.sports.R;

/**
 * {@link ViewBinding} for {@code R.layout.layout_game_details_ad}.
 */
@SuppressWarnings("unused")
public final class LayoutGameDetailsAdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Set only from a non-null lookup in bind, so it is never null on a constructed binding.
   */
  @NonNull
  public final FrameLayout googleAdContainer;

  private LayoutGameDetailsAdBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout googleAdContainer) {
    this.rootView = rootView;
    this.googleAdContainer = googleAdContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGameDetailsAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGameDetailsAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's own root, which bind then casts to
    // LinearLayout.
    View root = inflater.inflate(R.layout.layout_game_details_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGameDetailsAdBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.googleAdContainer;
      FrameLayout googleAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (googleAdContainer == null) {
        break missingId;
      }

      return new LayoutGameDetailsAdBinding((LinearLayout) rootView, googleAdContainer);
    }
    // Reached only when googleAdContainer was not found, so id always holds R.id.googleAdContainer
    // here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
