/*
 * Binds list_item_bye_teams' LinearLayout root and its single text view, tvByeTeams. inflate
 * creates the layout and passes it to bind, which looks up that one child. bind throws if the
 * child is absent, so a built binding always has it.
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

public final class ListItemByeTeamsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvByeTeams;

  /**
   * Private, so every instance comes through bind with a tvByeTeams that was found.
   */
  private ListItemByeTeamsBinding(@NonNull LinearLayout rootView, @NonNull TextView tvByeTeams) {
    this.rootView = rootView;
    this.tvByeTeams = tvByeTeams;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemByeTeamsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets parent with attachToRoot false; attaching waits for the addView call below.
   */
  @NonNull
  public static ListItemByeTeamsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_bye_teams, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemByeTeamsBinding bind(@NonNull View rootView) {
    // On a missing child view, breaks out with its id left in id.
    int id;
    // With only one required child, the label block has a single exit. When tvByeTeams is absent,
    // id still holds its id for the message below.
    missingId: {
      id = R.id.tvByeTeams;
      TextView tvByeTeams = ViewBindings.findChildViewById(rootView, id);
      if (tvByeTeams == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; another root type throws ClassCastException.
      return new ListItemByeTeamsBinding((LinearLayout) rootView, tvByeTeams);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
