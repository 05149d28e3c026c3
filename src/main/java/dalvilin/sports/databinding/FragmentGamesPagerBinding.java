/*
 * Binds the fragment_games_pager layout, holding a ViewPager2, an ImageView and a nested
 * LinearLayout in typed final fields. inflate creates the view tree and bind resolves the three
 * children by id, so a binding exists only once all are found. The first missing id ends binding
 * with a NullPointerException that names it.
 */
package dalvilin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import dalvilin.sports.R;

public final class FragmentGamesPagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager2 gamesPager;

  @NonNull
  public final ImageView ivLogoReasons;

  @NonNull
  public final LinearLayout layoutReasons;

  private FragmentGamesPagerBinding(@NonNull LinearLayout rootView, @NonNull ViewPager2 gamesPager, @NonNull ImageView ivLogoReasons, @NonNull LinearLayout layoutReasons) {
    this.rootView = rootView;
    this.gamesPager = gamesPager;
    this.ivLogoReasons = ivLogoReasons;
    this.layoutReasons = layoutReasons;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGamesPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true the root is added to parent after inflation, so parent must then be
   * non-null. With false, parent only shapes the root's layout params.
   */
  @NonNull
  public static FragmentGamesPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_games_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGamesPagerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The search covers only the root's descendants, so putting this id on the root itself would
      // make the lookup fail.
      id = R.id.gamesPager;
      ViewPager2 gamesPager = ViewBindings.findChildViewById(rootView, id);
      if (gamesPager == null) {
        break missingId;
      }

      id = R.id.ivLogoReasons;
      ImageView ivLogoReasons = ViewBindings.findChildViewById(rootView, id);
      if (ivLogoReasons == null) {
        break missingId;
      }

      id = R.id.layoutReasons;
      LinearLayout layoutReasons = ViewBindings.findChildViewById(rootView, id);
      if (layoutReasons == null) {
        break missingId;
      }

      // The root cast assumes a LinearLayout top element. layoutReasons is a separate LinearLayout
      // found inside it.
      return new FragmentGamesPagerBinding((LinearLayout) rootView, gamesPager, ivLogoReasons, layoutReasons);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
