/*
 * Binds the list_item_podcast layout, a LinearLayout row with a podcast title and description, to
 * typed fields. inflate builds the tree detached, attaches it only when asked and hands it to
 * bind. bind finds both texts by id and throws a NullPointerException naming the first one it
 * cannot find.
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

import dalvilin.sports.R;

public final class ListItemPodcastBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvPodcastDescription;

  @NonNull
  public final TextView tvPodcastTitle;

  private ListItemPodcastBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvPodcastDescription, @NonNull TextView tvPodcastTitle) {
    this.rootView = rootView;
    this.tvPodcastDescription = tvPodcastDescription;
    this.tvPodcastTitle = tvPodcastTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemPodcastBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root receives no layout params from a container and is never attached;
    // the caller adds it elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemPodcastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent requires a non-null parent, because addView is called on it next.
    View root = inflater.inflate(R.layout.list_item_podcast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPodcastBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // The description is looked up before the title, so when both are absent the error names
    // tv_podcast_description.
    missingId: {
      id = R.id.tv_podcast_description;
      TextView tvPodcastDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvPodcastDescription == null) {
        break missingId;
      }

      id = R.id.tv_podcast_title;
      TextView tvPodcastTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPodcastTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ListItemPodcastBinding((LinearLayout) rootView, tvPodcastDescription,
          tvPodcastTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
