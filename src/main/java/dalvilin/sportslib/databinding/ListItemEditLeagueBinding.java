/*
 * Gives typed access to the list row used for editing leagues: a ConstraintLayout root with a
 * remove control, a country image, a handle image, a league logo inside a FrameLayout, and the
 * league name. inflate builds the row unattached, optionally adds it to parent, and calls bind.
 * bind resolves all six children by ID in a fixed order and throws at the first one missing.
 * Because the constructor is private, each instance holds all six views.
 */
package dalvilin.sportslib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dalvilin.sportslib.R;

public final class ListItemEditLeagueBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * An ImageView used as the remove control; bind only finds it, so any click listener has to be
   * set by the caller.
   */
  @NonNull
  public final ImageView btnRemove;

  @NonNull
  public final ImageView ivCountry;

  /**
   * An ImageView bound separately from the league logo and country images; what it is used for is
   * decided outside this class.
   */
  @NonNull
  public final ImageView ivHandler;

  @NonNull
  public final ImageView ivLeagueLogo;

  /**
   * The FrameLayout container for the logo, held alongside ivLeagueLogo so the container and the
   * image can each be handled directly.
   */
  @NonNull
  public final FrameLayout logo;

  @NonNull
  public final TextView tvLeagueName;

  private ListItemEditLeagueBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnRemove, @NonNull ImageView ivCountry, @NonNull ImageView ivHandler,
      @NonNull ImageView ivLeagueLogo, @NonNull FrameLayout logo, @NonNull TextView tvLeagueName) {
    this.rootView = rootView;
    this.btnRemove = btnRemove;
    this.ivCountry = ivCountry;
    this.ivHandler = ivHandler;
    this.ivLeagueLogo = ivLeagueLogo;
    this.logo = logo;
    this.tvLeagueName = tvLeagueName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemEditLeagueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemEditLeagueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the ConstraintLayout root and not parent,
    // which bind needs for its cast.
    View root = inflater.inflate(R.layout.list_item_edit_league, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemEditLeagueBinding bind(@NonNull View rootView) {
    // id is reassigned before each of the six lookups, so the error always names the first missing
    // view in this order: btnRemove, ivCountry, ivHandler, ivLeagueLogo, logo, tvLeagueName; if
    // ivCountry and logo are both absent, only ivCountry is reported.
    int id;
    missingId: {
      id = R.id.btnRemove;
      ImageView btnRemove = ViewBindings.findChildViewById(rootView, id);
      if (btnRemove == null) {
        break missingId;
      }

      id = R.id.ivCountry;
      ImageView ivCountry = ViewBindings.findChildViewById(rootView, id);
      if (ivCountry == null) {
        break missingId;
      }

      id = R.id.ivHandler;
      ImageView ivHandler = ViewBindings.findChildViewById(rootView, id);
      if (ivHandler == null) {
        break missingId;
      }

      id = R.id.ivLeagueLogo;
      ImageView ivLeagueLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLeagueLogo == null) {
        break missingId;
      }

      id = R.id.logo;
      FrameLayout logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.tvLeagueName;
      TextView tvLeagueName = ViewBindings.findChildViewById(rootView, id);
      if (tvLeagueName == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; a root that is not a ConstraintLayout makes
      // this cast throw.
      return new ListItemEditLeagueBinding((ConstraintLayout) rootView, btnRemove, ivCountry,
          ivHandler, ivLeagueLogo, logo, tvLeagueName);
    }
    // The numeric ID is turned into its resource name so the exception says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
