/*
 * Gives typed access to the activity_tennis_player layout: a LinearLayout root holding a
 * TabLayout, a Toolbar and a ViewPager2. inflate(inflater) passes a null parent and no attach to
 * the three-argument inflate. That method inflates the layout and hands its root to bind. bind
 * looks the three children up by ID and returns a binding only if all are present; otherwise it
 * throws.
 */
package dalvilin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import dalvilin.sports.R;

public final class ActivityTennisPlayerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Each field is non-null by construction, because bind calls this only once every lookup has
   * succeeded.
   */
  private ActivityTennisPlayerBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tabLayout, @NonNull Toolbar toolbar, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTennisPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTennisPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only supplies layout parameters here; attaching is done by the
    // addView below when asked.
    View root = inflater.inflate(R.layout.activity_tennis_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTennisPlayerBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run tabLayout, toolbar, viewPager. The first null stops the rest and leaves its ID
    // in id for the error.
    missingId: {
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

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // bind accepts any View, but this cast means it works only when the layout's root is a
      // LinearLayout.
      return new ActivityTennisPlayerBinding((LinearLayout) rootView, tabLayout, toolbar, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Signals a layout that lacks a required child; the message ends with the resource name of
    // that child.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
