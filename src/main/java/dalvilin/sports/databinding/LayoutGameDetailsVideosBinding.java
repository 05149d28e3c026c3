/*
 * Binds the layout_game_details_videos layout to typed fields. inflate builds the view tree from
 * that resource and hands the root to bind. bind looks up each required child by ID. It returns a
 * binding only when every child is found; otherwise it throws, naming the first ID it could not
 * find.
 */
package dalvilin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dalvilin.sports.R;

public final class LayoutGameDetailsVideosBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutVideos;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvNoVideos;

  private LayoutGameDetailsVideosBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutVideos, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvNoVideos) {
    this.rootView = rootView;
    this.layoutVideos = layoutVideos;
    this.recyclerView = recyclerView;
    this.tvNoVideos = tvNoVideos;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGameDetailsVideosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGameDetailsVideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so a non-null parent supplies layout params but the view is
    // added separately. Passing attachToParent true with a null parent fails at addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.layout_game_details_videos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGameDetailsVideosBinding bind(@NonNull View rootView) {
    // The root itself is layoutVideos, so this field and getRoot() return the same object. A root
    // that is not a LinearLayout throws ClassCastException here.
    LinearLayout layoutVideos = (LinearLayout) rootView;

    int id;
    // A failed lookup breaks out of this labeled block with id still holding the missing ID, so
    // the code below reports the first absent child in lookup order.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvNoVideos;
      TextView tvNoVideos = ViewBindings.findChildViewById(rootView, id);
      if (tvNoVideos == null) {
        break missingId;
      }

      return new LayoutGameDetailsVideosBinding((LinearLayout) rootView, layoutVideos, recyclerView,
          tvNoVideos);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
