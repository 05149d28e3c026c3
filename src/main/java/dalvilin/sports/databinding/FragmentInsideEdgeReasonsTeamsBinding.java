/*
 * Binds the fragment_inside_edge_reasons_teams layout: a FrameLayout root holding a FrameLayout
 * named progressLayout and a RecyclerView. inflate builds the tree and bind looks up the two
 * children by id. bind returns a binding only if both exist, and otherwise throws a
 * NullPointerException naming the missing id.
 */
package dalvilin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import dalvilin.sports.R;

public final class FragmentInsideEdgeReasonsTeamsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout progressLayout;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentInsideEdgeReasonsTeamsBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout progressLayout, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.progressLayout = progressLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInsideEdgeReasonsTeamsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets parent for layout params but never attaches the root. The root joins parent
   * only through addView, so attachToParent true needs a non-null parent.
   */
  @NonNull
  public static FragmentInsideEdgeReasonsTeamsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_inside_edge_reasons_teams, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInsideEdgeReasonsTeamsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If both children are missing, only progressLayout is reported. Its check runs first and
      // breaks out before recyclerView is searched.
      id = R.id.progressLayout;
      FrameLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so this layout must have that type at its top.
      return new FragmentInsideEdgeReasonsTeamsBinding((FrameLayout) rootView, progressLayout, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
