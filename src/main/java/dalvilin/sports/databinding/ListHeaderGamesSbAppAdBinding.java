/*
 * Wraps the list_header_games_sb_app_ad layout: a ConstraintLayout root with an ImageView
 * btnAdClose and three TextViews, btnSbAppAdInstall, tvSbAppAdText and tvSbAppAdTitle. The inflate
 * overloads inflate the layout and delegate to bind, which can also be used on an existing view.
 * bind looks up the four children in field order and calls the private constructor only once all
 * are present.
 */
package dalvilin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dalvilin.sports.R;

public final class ListHeaderGamesSbAppAdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnAdClose;

  /**
   * Typed as a TextView, so the view with this id only needs to be a TextView; a Button, which
   * extends TextView, also fits.
   */
  @NonNull
  public final TextView btnSbAppAdInstall;

  @NonNull
  public final TextView tvSbAppAdText;

  @NonNull
  public final TextView tvSbAppAdTitle;

  private ListHeaderGamesSbAppAdBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnAdClose, @NonNull TextView btnSbAppAdInstall,
      @NonNull TextView tvSbAppAdText, @NonNull TextView tvSbAppAdTitle) {
    this.rootView = rootView;
    this.btnAdClose = btnAdClose;
    this.btnSbAppAdInstall = btnSbAppAdInstall;
    this.tvSbAppAdText = tvSbAppAdText;
    this.tvSbAppAdTitle = tvSbAppAdTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListHeaderGamesSbAppAdBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): nothing is attached, and the root's layout
    // attributes have no parent to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListHeaderGamesSbAppAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attaching is done explicitly next and requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.list_header_games_sb_app_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListHeaderGamesSbAppAdBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the exception below.
    int id;
    missingId: {
      id = R.id.btnAdClose;
      ImageView btnAdClose = ViewBindings.findChildViewById(rootView, id);
      if (btnAdClose == null) {
        break missingId;
      }

      // Reaching here means btnAdClose exists. A missing btnSbAppAdInstall breaks out with id set
      // to it, before the two text lookups run.
      id = R.id.btnSbAppAdInstall;
      TextView btnSbAppAdInstall = ViewBindings.findChildViewById(rootView, id);
      if (btnSbAppAdInstall == null) {
        break missingId;
      }

      id = R.id.tvSbAppAdText;
      TextView tvSbAppAdText = ViewBindings.findChildViewById(rootView, id);
      if (tvSbAppAdText == null) {
        break missingId;
      }

      id = R.id.tvSbAppAdTitle;
      TextView tvSbAppAdTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSbAppAdTitle == null) {
        break missingId;
      }

      return new ListHeaderGamesSbAppAdBinding((ConstraintLayout) rootView, btnAdClose,
          btnSbAppAdInstall, tvSbAppAdText, tvSbAppAdTitle);
    }
    // Turns the failing id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
