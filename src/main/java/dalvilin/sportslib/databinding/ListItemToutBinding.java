/*
 * Gives typed access to a tout row layout: a ConstraintLayout root with three TextView action
 * controls, two ImageView action controls, an image inside a CardView, and the tout's name.
 * inflate builds the row without attaching it during inflation, optionally adds it to parent, and
 * calls bind. bind resolves all eight children by ID one after another and throws at the first one
 * it cannot find, naming that view. Since the constructor is private, every instance holds all
 * eight views, found once and kept for its lifetime.
 */
package dalvilin.sportslib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dalvilin.sportslib.R;

public final class ListItemToutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * btnPickHistory, btnPicks and btnPicksPackages are bound as TextView, so their text and click
   * handling go through the TextView API.
   */
  @NonNull
  public final TextView btnPickHistory;

  @NonNull
  public final TextView btnPicks;

  @NonNull
  public final TextView btnPicksPackages;

  /**
   * btnSetAlerts and btnToutBio are ImageView controls; no listener is set here, so their
   * behaviour is wired by the caller.
   */
  @NonNull
  public final ImageView btnSetAlerts;

  @NonNull
  public final ImageView btnToutBio;

  @NonNull
  public final ImageView ivToutImage;

  /**
   * The CardView that frames the tout image, held apart from ivToutImage so the frame and the
   * image can be changed on their own.
   */
  @NonNull
  public final CardView layoutToutImage;

  @NonNull
  public final TextView tvToutName;

  private ListItemToutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnPickHistory, @NonNull TextView btnPicks,
      @NonNull TextView btnPicksPackages, @NonNull ImageView btnSetAlerts,
      @NonNull ImageView btnToutBio, @NonNull ImageView ivToutImage,
      @NonNull CardView layoutToutImage, @NonNull TextView tvToutName) {
    this.rootView = rootView;
    this.btnPickHistory = btnPickHistory;
    this.btnPicks = btnPicks;
    this.btnPicksPackages = btnPicksPackages;
    this.btnSetAlerts = btnSetAlerts;
    this.btnToutBio = btnToutBio;
    this.ivToutImage = ivToutImage;
    this.layoutToutImage = layoutToutImage;
    this.tvToutName = tvToutName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemToutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the row is left for a caller such as a list
    // adapter to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemToutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false so the view returned is the row root, the
    // ConstraintLayout that bind casts.
    View root = inflater.inflate(R.layout.list_item_tout, parent, false);
    if (attachToParent) {
      // parent must be non-null here, since addView is called on it without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemToutBinding bind(@NonNull View rootView) {
    // Lookup order is btnPickHistory, btnPicks, btnPicksPackages, btnSetAlerts, btnToutBio,
    // ivToutImage, layoutToutImage, tvToutName; if btnPicks and tvToutName are both absent, the
    // exception names btnPicks because the search ends at the first miss.
    int id;
    missingId: {
      id = R.id.btnPickHistory;
      TextView btnPickHistory = ViewBindings.findChildViewById(rootView, id);
      if (btnPickHistory == null) {
        break missingId;
      }

      id = R.id.btnPicks;
      TextView btnPicks = ViewBindings.findChildViewById(rootView, id);
      if (btnPicks == null) {
        break missingId;
      }

      id = R.id.btnPicksPackages;
      TextView btnPicksPackages = ViewBindings.findChildViewById(rootView, id);
      if (btnPicksPackages == null) {
        break missingId;
      }

      id = R.id.btnSetAlerts;
      ImageView btnSetAlerts = ViewBindings.findChildViewById(rootView, id);
      if (btnSetAlerts == null) {
        break missingId;
      }

      id = R.id.btnToutBio;
      ImageView btnToutBio = ViewBindings.findChildViewById(rootView, id);
      if (btnToutBio == null) {
        break missingId;
      }

      id = R.id.ivToutImage;
      ImageView ivToutImage = ViewBindings.findChildViewById(rootView, id);
      if (ivToutImage == null) {
        break missingId;
      }

      id = R.id.layoutToutImage;
      CardView layoutToutImage = ViewBindings.findChildViewById(rootView, id);
      if (layoutToutImage == null) {
        break missingId;
      }

      id = R.id.tvToutName;
      TextView tvToutName = ViewBindings.findChildViewById(rootView, id);
      if (tvToutName == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; a root other than ConstraintLayout makes this
      // cast throw.
      return new ListItemToutBinding((ConstraintLayout) rootView, btnPickHistory, btnPicks,
          btnPicksPackages, btnSetAlerts, btnToutBio, ivToutImage, layoutToutImage, tvToutName);
    }
    // The resource name for the failed ID is built only on this path and put in the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
