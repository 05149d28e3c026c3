/*
 * Binds the player-by-name search screen: a LinearLayout root with a search box, a result list and
 * a status text. inflate builds the tree and hands it to bind. bind resolves the list, then the
 * search box, then the status view, and throws naming the first ID not found.
 */
package dalvilin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dalvilin.sports.R;

public final class FragmentFindPlayersByNameBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final RecyclerView recyclerView;

  /**
   * This is the androidx.appcompat SearchView, not the platform android.widget.SearchView.
   */
  public final SearchView searchView;

  public final TextView tvSearchStatus;

  private FragmentFindPlayersByNameBinding(LinearLayout rootView, RecyclerView recyclerView,
      SearchView searchView, TextView tvSearchStatus) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.searchView = searchView;
    this.tvSearchStatus = tvSearchStatus;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentFindPlayersByNameBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentFindPlayersByNameBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_find_players_by_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentFindPlayersByNameBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.searchView;
      // The layout element must be the appcompat SearchView; a platform SearchView would fail the
      // cast at this assignment rather than reach the null check.
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.tvSearchStatus;
      TextView tvSearchStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchStatus == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentFindPlayersByNameBinding((LinearLayout) rootView, recyclerView, searchView,
          tvSearchStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
