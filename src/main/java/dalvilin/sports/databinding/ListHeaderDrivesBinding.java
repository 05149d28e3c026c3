/*
 * Holds the views of the list_header_drives layout: a LinearLayout root containing a TextView
 * downText, an ImageView headerImage and a TextView headerText, all required. The inflate
 * overloads inflate the layout and pass its root to bind. bind finds each child by id and throws a
 * NullPointerException naming the first absent one. The fields use camel case while the layout ids
 * use underscores, as in down_text.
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

public final class ListHeaderDrivesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView downText;

  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final TextView headerText;

  private ListHeaderDrivesBinding(@NonNull LinearLayout rootView, @NonNull TextView downText,
      @NonNull ImageView headerImage, @NonNull TextView headerText) {
    this.rootView = rootView;
    this.downText = downText;
    this.headerImage = headerImage;
    this.headerText = headerText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListHeaderDrivesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListHeaderDrivesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_header_drives, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListHeaderDrivesBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the exception below.
    int id;
    missingId: {
      // Checked first, so a layout missing both down_text and header_text reports down_text.
      id = R.id.down_text;
      TextView downText = ViewBindings.findChildViewById(rootView, id);
      if (downText == null) {
        break missingId;
      }

      id = R.id.header_image;
      // The found view is assigned as an ImageView. A view with this id of an unrelated type fails
      // with ClassCastException here.
      ImageView headerImage = ViewBindings.findChildViewById(rootView, id);
      if (headerImage == null) {
        break missingId;
      }

      id = R.id.header_text;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      // The root itself is cast to LinearLayout, so the layout's top element must be one.
      return new ListHeaderDrivesBinding((LinearLayout) rootView, downText, headerImage,
          headerText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
