/*
 * Binds the list_item_news layout to typed fields for a news row: a source logo, a thumbnail, a
 * source/date text and a title. inflate creates the tree from the layout without attaching it,
 * adds it to the parent only on request, and then defers to bind. bind looks up each child by id
 * in a fixed order. It returns a filled holder, or throws naming the first id it could not find.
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

public final class ListItemNewsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSourceLogo;

  @NonNull
  public final ImageView ivThumbnail;

  @NonNull
  public final TextView tvSourceDate;

  @NonNull
  public final TextView tvTitle;

  private ListItemNewsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSourceLogo,
      @NonNull ImageView ivThumbnail, @NonNull TextView tvSourceDate, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivSourceLogo = ivSourceLogo;
    this.ivThumbnail = ivThumbnail;
    this.tvSourceDate = tvSourceDate;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and is never attached; the
    // caller must add it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater use the parent's layout params while leaving
    // attachment to the next step. When attachToParent is true, the parent must be non-null.
    View root = inflater.inflate(R.layout.list_item_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemNewsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still
    // holding the failed id. For example, if ivThumbnail is absent, the break happens with id =
    // R.id.ivThumbnail and the logo already found is discarded.
    missingId: {
      id = R.id.ivSourceLogo;
      ImageView ivSourceLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivSourceLogo == null) {
        break missingId;
      }

      id = R.id.ivThumbnail;
      ImageView ivThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbnail == null) {
        break missingId;
      }

      id = R.id.tvSourceDate;
      TextView tvSourceDate = ViewBindings.findChildViewById(rootView, id);
      if (tvSourceDate == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded. The root is cast to LinearLayout, so any
      // other root type fails with ClassCastException.
      return new ListItemNewsBinding((LinearLayout) rootView, ivSourceLogo, ivThumbnail,
          tvSourceDate, tvTitle);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
