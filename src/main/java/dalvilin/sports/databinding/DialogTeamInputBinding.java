/*
 * Wraps the team-input dialog layout, a ConstraintLayout root containing one Material
 * TextInputEditText for the team name. inflate builds the tree and delegates to bind. bind returns
 * a holder only when that field is present and otherwise throws naming its ID.
 */
package dalvilin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;

import dalvilin.sports.R;

public final class DialogTeamInputBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextInputEditText editTeamName;

  /**
   * Private constructor, so a holder exists only after bind has found the text field.
   */
  private DialogTeamInputBinding(ConstraintLayout rootView, TextInputEditText editTeamName) {
    this.rootView = rootView;
    this.editTeamName = editTeamName;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DialogTeamInputBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogTeamInputBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_team_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogTeamInputBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.editTeamName;
      // The layout element must be a TextInputEditText, not a plain EditText, or the assignment
      // from the generic lookup fails with ClassCastException.
      TextInputEditText editTeamName = ViewBindings.findChildViewById(rootView, id);
      if (editTeamName == null) {
        break missingId;
      }

      // Here the root must be a ConstraintLayout, unlike the FrameLayout roots of the dialog
      // layouts above.
      return new DialogTeamInputBinding((ConstraintLayout) rootView, editTeamName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
