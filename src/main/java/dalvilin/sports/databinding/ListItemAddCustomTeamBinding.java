/*
 * Binds the list_item_add_custom_team layout, whose root LinearLayout holds a TextView with id
 * btnAddTeam, exposed as a public field. inflate creates the view tree and passes its root to
 * bind. bind throws a NullPointerException naming btnAddTeam if that child is missing and
 * otherwise returns the binding.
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

public final class ListItemAddCustomTeamBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnAddTeam;

  private ListItemAddCustomTeamBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnAddTeam) {
    this.rootView = rootView;
    this.btnAddTeam = btnAddTeam;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemAddCustomTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemAddCustomTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, the inflated root, not parent, is returned; attaching follows
    // only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_add_custom_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemAddCustomTeamBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnAddTeam;
      TextView btnAddTeam = ViewBindings.findChildViewById(rootView, id);
      if (btnAddTeam == null) {
        break missingId;
      }

      // btnAddTeam is typed as TextView, so the layout may use any TextView subclass for it; the
      // root must be a LinearLayout or the cast throws.
      return new ListItemAddCustomTeamBinding((LinearLayout) rootView, btnAddTeam);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
