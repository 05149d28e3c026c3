/*
 * Gives typed access to the picks history header layout, a LinearLayout root with one header
 * TextView. The inflate overloads inflate it, attach it to parent only on request, and finish in
 * bind, which finds the TextView by ID and throws with its resource name if it is absent.
 * Instances exist only through bind because the constructor is private.
 */
package dalvilin.sportslib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dalvilin.sportslib.R;

public final class ListHeaderPicksHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Set once in bind and never re-read from the view tree, so it keeps pointing at the view found
   * at bind time.
   */
  @NonNull
  public final TextView tvHeader;

  private ListHeaderPicksHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvHeader) {
    this.rootView = rootView;
    this.tvHeader = tvHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListHeaderPicksHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListHeaderPicksHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent reaches addView on null, so a parent is required in
    // that case.
    View root = inflater.inflate(R.layout.list_header_picks_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListHeaderPicksHistoryBinding bind(@NonNull View rootView) {
    // Only one lookup happens here, so when the block is left early id always equals
    // R.id.tvHeader.
    int id;
    missingId: {
      id = R.id.tvHeader;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      // Reached only when tvHeader was found; the root must also be a LinearLayout for the cast to
      // succeed.
      return new ListHeaderPicksHistoryBinding((LinearLayout) rootView, tvHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
