/*
 * Binds the team selection screen, a FrameLayout holding a loading progress bar, a recycler list
 * and two conference labels. inflate funnels into bind, which finds each child by ID and stops at
 * the first one missing. The root here is a FrameLayout, so getRoot and the cast in bind use that
 * class.
 */
package dalvilin.fanwars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import dalvilin.fanwars.R;

public final class FragmentFwSelectTeamBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ContentLoadingProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvConference1;

  @NonNull
  public final TextView tvConference2;

  private FragmentFwSelectTeamBinding(@NonNull FrameLayout rootView, @NonNull ContentLoadingProgressBar progressBar, @NonNull RecyclerView recyclerView, @NonNull TextView tvConference1, @NonNull TextView tvConference2) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.tvConference1 = tvConference1;
    this.tvConference2 = tvConference2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFwSelectTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFwSelectTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout's root is inflated with the parent only for its layout parameters, and is
    // attached by addView when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_fw_select_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFwSelectTeamBinding bind(@NonNull View rootView) {
    int id;
    // The search runs below rootView. Each missing view breaks out with id left on its own ID; the
    // progress bar is checked first and the second conference label last.
    missingId: {
      id = R.id.progressBar;
      ContentLoadingProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvConference1;
      TextView tvConference1 = ViewBindings.findChildViewById(rootView, id);
      if (tvConference1 == null) {
        break missingId;
      }

      id = R.id.tvConference2;
      TextView tvConference2 = ViewBindings.findChildViewById(rootView, id);
      if (tvConference2 == null) {
        break missingId;
      }

      // Every lookup succeeded here. The root must be a FrameLayout or the cast throws
      // ClassCastException.
      return new FragmentFwSelectTeamBinding((FrameLayout) rootView, progressBar, recyclerView, tvConference1, tvConference2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
