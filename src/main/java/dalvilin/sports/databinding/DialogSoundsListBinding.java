/*
 * Wraps the sounds-list dialog layout, a FrameLayout root holding one ListView. inflate creates
 * the tree and hands it to bind. bind either returns a holder with the list found or throws naming
 * the missing ID.
 */
package dalvilin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dalvilin.sports.R;

public final class DialogSoundsListBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final ListView soundsListView;

  private DialogSoundsListBinding(FrameLayout rootView, ListView soundsListView) {
    this.rootView = rootView;
    this.soundsListView = soundsListView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static DialogSoundsListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogSoundsListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_sounds_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A single lookup, but it keeps the same labeled-block pattern: a null result breaks out so the
   * ID stored in id is reported below.
   */
  public static DialogSoundsListBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.soundsListView;
      ListView soundsListView = ViewBindings.findChildViewById(rootView, id);
      if (soundsListView == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new DialogSoundsListBinding((FrameLayout) rootView, soundsListView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
