/*
 * Wraps include_game_details_win_pct, a LinearLayout root with an away and a home win percentage
 * text. bind fills both text fields by id lookup and reuses the root as layoutWinPct. It throws a
 * NullPointerException naming the first text view it cannot find.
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

public final class IncludeGameDetailsWinPctBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutWinPct;

  @NonNull
  public final TextView tvAwayWinPct;

  @NonNull
  public final TextView tvHomeWinPct;

  private IncludeGameDetailsWinPctBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutWinPct, @NonNull TextView tvAwayWinPct,
      @NonNull TextView tvHomeWinPct) {
    this.rootView = rootView;
    this.layoutWinPct = layoutWinPct;
    this.tvAwayWinPct = tvAwayWinPct;
    this.tvHomeWinPct = tvHomeWinPct;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeGameDetailsWinPctBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeGameDetailsWinPctBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the view is added to it afterwards when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.include_game_details_win_pct, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeGameDetailsWinPctBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    LinearLayout layoutWinPct = (LinearLayout) rootView;

    // The root was already cast above, so a root that is not a LinearLayout throws
    // ClassCastException before tvAwayWinPct is searched.
    int id;
    missingId: {
      // tvAwayWinPct is checked before tvHomeWinPct, so when both are missing the message names
      // tvAwayWinPct.
      id = R.id.tvAwayWinPct;
      TextView tvAwayWinPct = ViewBindings.findChildViewById(rootView, id);
      if (tvAwayWinPct == null) {
        break missingId;
      }

      id = R.id.tvHomeWinPct;
      TextView tvHomeWinPct = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeWinPct == null) {
        break missingId;
      }

      // rootView and layoutWinPct are passed the same object, so getRoot() and layoutWinPct return
      // one view.
      return new IncludeGameDetailsWinPctBinding((LinearLayout) rootView, layoutWinPct,
          tvAwayWinPct, tvHomeWinPct);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
