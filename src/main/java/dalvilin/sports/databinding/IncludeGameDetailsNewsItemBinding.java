/*
 * Gives typed access to the views of the include_game_details_news_item layout: a LinearLayout
 * root, two ImageViews and two TextViews. inflate creates the tree and defers to bind, which finds
 * each child by ID in field order. bind throws, naming the first ID it cannot find.
 * layoutNewsItemView is the root itself, so it is the same object getRoot() returns. Both image
 * fields are separate required views, each with its own ID.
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

public final class IncludeGameDetailsNewsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivNewsItemThumbnail;

  @NonNull
  public final LinearLayout layoutNewsItemView;

  @NonNull
  public final TextView tvNewsItemContent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView ivThumbnail;

  private IncludeGameDetailsNewsItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivNewsItemThumbnail, @NonNull LinearLayout layoutNewsItemView,
      @NonNull TextView tvNewsItemContent, @NonNull TextView tvTitle, @NonNull ImageView ivThumbnail) {
    this.rootView = rootView;
    this.ivNewsItemThumbnail = ivNewsItemThumbnail;
    this.layoutNewsItemView = layoutNewsItemView;
    this.tvNewsItemContent = tvNewsItemContent;
    this.tvTitle = tvTitle;
    this.ivThumbnail = ivThumbnail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeGameDetailsNewsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root receives no container LayoutParams, and the caller must attach it
    // later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeGameDetailsNewsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_game_details_news_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeGameDetailsNewsItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivNewsItemThumbnail;
      ImageView ivNewsItemThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivNewsItemThumbnail == null) {
        break missingId;
      }

      // Taken from the root by a cast rather than a lookup, so it needs no ID check. A root that
      // is not a LinearLayout throws ClassCastException here, after ivNewsItemThumbnail has
      // already been found.
      LinearLayout layoutNewsItemView = (LinearLayout) rootView;

      id = R.id.tvNewsItemContent;
      TextView tvNewsItemContent = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsItemContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.ivThumbnail;
      ImageView ivThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbnail == null) {
        break missingId;
      }

      // The rootView and layoutNewsItemView parameters both receive the same root instance.
      return new IncludeGameDetailsNewsItemBinding((LinearLayout) rootView, ivNewsItemThumbnail,
          layoutNewsItemView, tvNewsItemContent, tvTitle, ivThumbnail);
    }
    // id still holds the ID whose lookup returned null. For example, R.id.tvTitle becomes
    // dalvilin.sports:id/tvTitle in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
