/*
 * Gives typed access to the list_header_games_ad layout, whose root is a ConstraintLayout holding
 * two ImageViews, btnAdClose and ivAdArrow, and two TextViews, tvAdText and tvAdTitle. Instances
 * come only from bind, which the inflate overloads call after inflating. bind resolves the four
 * children by id and throws when any is missing, so an instance never holds a null view.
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

public final class ListHeaderGamesAdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as an ImageView, so the layout's view with this id must be an ImageView or a subclass
   * of it.
   */
  @NonNull
  public final ImageView btnAdClose;

  @NonNull
  public final ImageView ivAdArrow;

  @NonNull
  public final TextView tvAdText;

  @NonNull
  public final TextView tvAdTitle;

  private ListHeaderGamesAdBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnAdClose, @NonNull ImageView ivAdArrow, @NonNull TextView tvAdText,
      @NonNull TextView tvAdTitle) {
    this.rootView = rootView;
    this.btnAdClose = btnAdClose;
    this.ivAdArrow = ivAdArrow;
    this.tvAdText = tvAdText;
    this.tvAdTitle = tvAdTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListHeaderGamesAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListHeaderGamesAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only provides layout params. With attachToParent
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.list_header_games_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListHeaderGamesAdBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the exception below.
    int id;
    missingId: {
      id = R.id.btnAdClose;
      ImageView btnAdClose = ViewBindings.findChildViewById(rootView, id);
      if (btnAdClose == null) {
        break missingId;
      }

      id = R.id.ivAdArrow;
      ImageView ivAdArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivAdArrow == null) {
        break missingId;
      }

      id = R.id.tvAdText;
      TextView tvAdText = ViewBindings.findChildViewById(rootView, id);
      if (tvAdText == null) {
        break missingId;
      }

      id = R.id.tvAdTitle;
      TextView tvAdTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAdTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, matching getRoot's return type. A different root
      // element throws ClassCastException.
      return new ListHeaderGamesAdBinding((ConstraintLayout) rootView, btnAdClose, ivAdArrow,
          tvAdText, tvAdTitle);
    }
    // id holds whichever of the four lookups failed first. For example, it is ivAdArrow when
    // btnAdClose exists but ivAdArrow does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
