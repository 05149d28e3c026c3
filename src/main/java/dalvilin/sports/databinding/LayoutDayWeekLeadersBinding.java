/*
 * Binds the day and week leaders layout: a FrameLayout root with a progress indicator, a
 * RecyclerView and a TextView for the case with no leaders. Inflation goes through bind, which
 * checks the three children in that order and throws a NullPointerException naming the first
 * absent id. Otherwise it builds a holder of final references whose getRoot returns the root.
 */
package dalvilin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import dalvilin.sports.R;

/**
 * {@link ViewBinding} for {@code R.layout.layout_day_week_leaders}.
 */
@SuppressWarnings("unused")
public final class LayoutDayWeekLeadersBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CircularProgressIndicator progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvNoLeaders;

  /**
   * Only bind calls this, after every lookup returned a view.
   */
  private LayoutDayWeekLeadersBinding(@NonNull FrameLayout rootView,
      @NonNull CircularProgressIndicator progressBar, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvNoLeaders) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.tvNoLeaders = tvNoLeaders;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDayWeekLeadersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDayWeekLeadersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root rather than parent, which
    // bind needs in order to cast it to FrameLayout; attaching happens afterwards through addView.
    View root = inflater.inflate(R.layout.layout_day_week_leaders, parent, false);
    if (attachToParent) {
      // Throws if parent is null while attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDayWeekLeadersBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Example: with progressBar and recyclerView present but tvNoLeaders absent, id ends as
      // R.id.tvNoLeaders when the block is left, and that name goes into the message.
      id = R.id.progressBar;
      CircularProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvNoLeaders;
      TextView tvNoLeaders = ViewBindings.findChildViewById(rootView, id);
      if (tvNoLeaders == null) {
        break missingId;
      }

      return new LayoutDayWeekLeadersBinding((FrameLayout) rootView, progressBar, recyclerView,
          tvNoLeaders);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
