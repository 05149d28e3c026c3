/*
 * Wraps include_notification_count, a LinearLayout root with an alert image and a count text. bind
 * finds both by id and throws a NullPointerException naming the first one absent.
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

public final class IncludeNotificationCountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView alertImageView;

  @NonNull
  public final TextView countTextView;

  private IncludeNotificationCountBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView alertImageView, @NonNull TextView countTextView) {
    this.rootView = rootView;
    this.alertImageView = alertImageView;
    this.countTextView = countTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeNotificationCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeNotificationCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens here on request and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.include_notification_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeNotificationCountBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The image is checked before the text, so if both are absent the message names
      // alertImageView.
      id = R.id.alertImageView;
      ImageView alertImageView = ViewBindings.findChildViewById(rootView, id);
      if (alertImageView == null) {
        break missingId;
      }

      id = R.id.countTextView;
      TextView countTextView = ViewBindings.findChildViewById(rootView, id);
      if (countTextView == null) {
        break missingId;
      }

      // The root is cast only here, after both checks, so a root that is not a LinearLayout passes
      // the lookups and then throws ClassCastException.
      return new IncludeNotificationCountBinding((LinearLayout) rootView, alertImageView,
          countTextView);
    }
    // getResourceName turns the failing id into its package:type/name string so the message
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
