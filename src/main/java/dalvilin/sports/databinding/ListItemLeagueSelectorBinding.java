/*
 * Binds the league selector row, whose root is a RelativeLayout holding a country image, a league
 * logo and a league name. Inflate builds the layout and calls bind, which returns a holder only
 * when all three children exist.
 */
package dalvilin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dalvilin.sports.R;

public final class ListItemLeagueSelectorBinding implements ViewBinding {
  /**
   * bind casts the root to RelativeLayout, so this binding cannot wrap a layout with another root
   * type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCountry;

  @NonNull
  public final ImageView ivLeagueLogo;

  @NonNull
  public final TextView tvLeagueName;

  private ListItemLeagueSelectorBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivCountry, @NonNull ImageView ivLeagueLogo,
      @NonNull TextView tvLeagueName) {
    this.rootView = rootView;
    this.ivCountry = ivCountry;
    this.ivLeagueLogo = ivLeagueLogo;
    this.tvLeagueName = tvLeagueName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemLeagueSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root without layout parameters from its XML.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemLeagueSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the row root rather than the parent, since attaching is deferred; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_league_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemLeagueSelectorBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is reported below.
    int id;
    // Checked in the order country, logo, name; with the logo and name both missing, ivLeagueLogo
    // is reported.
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

      return new ListItemLeagueSelectorBinding((RelativeLayout) rootView, ivCountry, ivLeagueLogo,
          tvLeagueName);
    }
    // id holds the first missing child's id when control arrives here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
