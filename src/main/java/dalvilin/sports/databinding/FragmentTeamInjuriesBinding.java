/*
 * Binds the fragment_team_injuries layout: a FrameLayout root holding a progress indicator, a
 * RecyclerView and a TextView shown when there are no injuries. Both inflate overloads end in
 * bind, which finds the three children by id in order and throws, naming the first id missing, if
 * any is absent. Instances come only from bind, so all four references are non-null and never
 * change.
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

public final class FragmentTeamInjuriesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CircularProgressIndicator progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvNoInjuries;

  private FragmentTeamInjuriesBinding(@NonNull FrameLayout rootView,
      @NonNull CircularProgressIndicator progressBar, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvNoInjuries) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.tvNoInjuries = tvNoInjuries;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTeamInjuriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeamInjuriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the call returns the new root for bind, while a non-null parent still
    // shapes its layout params.
    View root = inflater.inflate(R.layout.fragment_team_injuries, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTeamInjuriesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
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

      id = R.id.tvNoInjuries;
      TextView tvNoInjuries = ViewBindings.findChildViewById(rootView, id);
      if (tvNoInjuries == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a FrameLayout.
      return new FragmentTeamInjuriesBinding((FrameLayout) rootView, progressBar, recyclerView,
          tvNoInjuries);
    }
    // Reached only through a break, with id set to the first lookup that returned null. For
    // example, if tvNoInjuries is missing, it is reported after progressBar and recyclerView were
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
