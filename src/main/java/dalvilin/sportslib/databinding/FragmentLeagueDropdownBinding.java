/*
 * Gives a typed, non-null reference to the RecyclerView inside the fragment_league_dropdown
 * layout, whose root is a CardView. inflate builds the layout and hands its root to bind. bind
 * returns an instance only if the list is found, and otherwise throws with the list's resource
 * name.
 */
package dalvilin.sportslib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dalvilin.sportslib.R;

public final class FragmentLeagueDropdownBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RecyclerView list;

  private FragmentLeagueDropdownBinding(@NonNull CardView rootView, @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.list = list;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLeagueDropdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLeagueDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the CardView root is returned for bind; attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_league_dropdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLeagueDropdownBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The list uses the platform id android.R.id.list, not an id from this library's R class.
      id = android.R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a CardView.
      return new FragmentLeagueDropdownBinding((CardView) rootView, list);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
