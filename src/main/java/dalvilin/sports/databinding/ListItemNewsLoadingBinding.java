/*
 * Binds the list_item_news_loading layout, a row holding a single indeterminate progress bar, to a
 * typed holder. inflate builds the tree, attaches it only on request and passes it to bind. bind
 * finds the bar by id and throws a NullPointerException naming that id when the bar is absent.
 */
package dalvilin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dalvilin.sports.R;

public final class ListItemNewsLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar indeterminateBar;

  private ListItemNewsLoadingBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar indeterminateBar) {
    this.rootView = rootView;
    this.indeterminateBar = indeterminateBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemNewsLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemNewsLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // An attachToParent of true needs a non-null parent, since addView is then called on it.
    View root = inflater.inflate(R.layout.list_item_news_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemNewsLoadingBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that the error path after the block can report
    // which lookup failed.
    int id;
    missingId: {
      id = R.id.indeterminateBar;
      ProgressBar indeterminateBar = ViewBindings.findChildViewById(rootView, id);
      if (indeterminateBar == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type throws ClassCastException on this
      // cast.
      return new ListItemNewsLoadingBinding((LinearLayout) rootView, indeterminateBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
