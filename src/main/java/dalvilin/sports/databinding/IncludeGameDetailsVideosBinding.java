/*
 * Wraps the include_game_details_videos layout as typed fields: a LinearLayout root holding a
 * progress bar, a RecyclerView and a "no videos" text. Both inflate overloads end in bind. bind
 * checks each required child before it builds the object, so a holder exists only when every view
 * was found. A layout that lacks one of these children fails with that child's resource name in
 * the message.
 */
package dalvilin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dalvilin.sports.R;

public final class IncludeGameDetailsVideosBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, because bind casts the root to fill this field instead of looking it
   * up, so getRoot() and layoutVideos return the identical view.
   */
  @NonNull
  public final LinearLayout layoutVideos;

  @NonNull
  public final ProgressBar pbVideos;

  @NonNull
  public final RecyclerView rvVideos;

  @NonNull
  public final TextView tvNoVideos;

  private IncludeGameDetailsVideosBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutVideos, @NonNull ProgressBar pbVideos,
      @NonNull RecyclerView rvVideos, @NonNull TextView tvNoVideos) {
    this.rootView = rootView;
    this.layoutVideos = layoutVideos;
    this.pbVideos = pbVideos;
    this.rvVideos = rvVideos;
    this.tvNoVideos = tvNoVideos;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeGameDetailsVideosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeGameDetailsVideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater take layout params from it, while false keeps it from
    // attaching; attaching happens below only on request, so attachToParent true with a null
    // parent ends in a NullPointerException.
    View root = inflater.inflate(R.layout.include_game_details_videos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeGameDetailsVideosBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    LinearLayout layoutVideos = (LinearLayout) rootView;

    // The root cast above runs before any lookup, so a root that is not a LinearLayout throws
    // ClassCastException before any missing child is reported.
    int id;
    missingId: {
      id = R.id.pbVideos;
      ProgressBar pbVideos = ViewBindings.findChildViewById(rootView, id);
      if (pbVideos == null) {
        break missingId;
      }

      id = R.id.rvVideos;
      RecyclerView rvVideos = ViewBindings.findChildViewById(rootView, id);
      if (rvVideos == null) {
        break missingId;
      }

      id = R.id.tvNoVideos;
      TextView tvNoVideos = ViewBindings.findChildViewById(rootView, id);
      if (tvNoVideos == null) {
        break missingId;
      }

      return new IncludeGameDetailsVideosBinding((LinearLayout) rootView, layoutVideos,
          pbVideos, rvVideos, tvNoVideos);
    }
    // getResourceName turns the integer id into its full package:type/name form, so the message
    // names the view rather than printing a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
