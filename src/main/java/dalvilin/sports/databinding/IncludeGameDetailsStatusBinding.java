/*
 * Binds the include_game_details_status layout, a LinearLayout root with a MaterialCardView and
 * two TextViews, to typed fields. inflate creates the tree and calls bind, which resolves three
 * children by ID. bind takes statusLayout from the root itself, so statusLayout and getRoot() are
 * the same view. A layout lacking any of the three IDs makes bind throw a NullPointerException
 * naming the first absent ID.
 */
package dalvilin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import dalvilin.sports.R;

public final class IncludeGameDetailsStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView layoutSubStatus;

  @NonNull
  public final LinearLayout statusLayout;

  @NonNull
  public final TextView statusTextView;

  @NonNull
  public final TextView subStatusTextView;

  private IncludeGameDetailsStatusBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView layoutSubStatus, @NonNull LinearLayout statusLayout,
      @NonNull TextView statusTextView, @NonNull TextView subStatusTextView) {
    this.rootView = rootView;
    this.layoutSubStatus = layoutSubStatus;
    this.statusLayout = statusLayout;
    this.statusTextView = statusTextView;
    this.subStatusTextView = subStatusTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeGameDetailsStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is left detached and gets no container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeGameDetailsStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the root is added exactly once, by
    // addView below. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.include_game_details_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeGameDetailsStatusBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layoutSubStatus;
      // layoutSubStatus is checked first, so a layout missing both it and subStatusTextView
      // reports layoutSubStatus.
      MaterialCardView layoutSubStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutSubStatus == null) {
        break missingId;
      }

      // Cast rather than looked up. A root of any other type throws ClassCastException here.
      LinearLayout statusLayout = (LinearLayout) rootView;

      id = R.id.statusTextView;
      TextView statusTextView = ViewBindings.findChildViewById(rootView, id);
      if (statusTextView == null) {
        break missingId;
      }

      id = R.id.subStatusTextView;
      TextView subStatusTextView = ViewBindings.findChildViewById(rootView, id);
      if (subStatusTextView == null) {
        break missingId;
      }

      // Both the rootView and statusLayout parameters receive the same root instance.
      return new IncludeGameDetailsStatusBinding((LinearLayout) rootView, layoutSubStatus,
          statusLayout, statusTextView, subStatusTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
