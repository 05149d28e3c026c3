/*
 * Binds a league row with the same three children as the selector row, but rooted in a
 * LinearLayout and inflated from its own layout resource. Inflate leads to bind, which requires a
 * country image, a league logo and a league name before returning a holder.
 */
package dalvilin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dalvilin.sports.R;

public final class ListItemLeagueSelectorBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCountry;

  @NonNull
  public final ImageView ivLeagueLogo;

  @NonNull
  public final TextView tvLeagueName;

  private ListItemLeagueSelectorBottomBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCountry, @NonNull ImageView ivLeagueLogo,
      @NonNull TextView tvLeagueName) {
    this.rootView = rootView;
    this.ivCountry = ivCountry;
    this.ivLeagueLogo = ivLeagueLogo;
    this.tvLeagueName = tvLeagueName;
  }

  /**
   * Returns the exact view that bind was given.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemLeagueSelectorBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no layout parameters come from the root's XML attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemLeagueSelectorBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, which keeps the returned view the row root; attachToParent set
    // to true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.list_item_league_selector_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemLeagueSelectorBottomBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is reported below.
    int id;
    // If only tvLeagueName is absent, two lookups pass and the third reports that id.
    missingId: {
      id = R.id.ivCountry;
      ImageView ivCountry = ViewBindings.findChildViewById(rootView, id);
      if (ivCountry == null) {
        break missingId;
      }

      id = R.id.ivLeagueLogo;
      ImageView ivLeagueLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLeagueLogo == null) {
        break missingId;
      }

      id = R.id.tvLeagueName;
      TextView tvLeagueName = ViewBindings.findChildViewById(rootView, id);
      if (tvLeagueName == null) {
        break missingId;
      }

      // The root must be a LinearLayout; a RelativeLayout root would throw ClassCastException
      // here.
      return new ListItemLeagueSelectorBottomBinding((LinearLayout) rootView, ivCountry,
          ivLeagueLogo, tvLeagueName);
    }
    // The message carries the failing child's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
