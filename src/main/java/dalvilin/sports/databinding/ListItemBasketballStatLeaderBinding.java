/*
 * Binds list_item_basketball_stat_leader's LinearLayout root and its three text views to fields.
 * Both inflate overloads build the layout and hand the root to bind. bind finds tvName, tvRank and
 * tvStat in that order and either returns a full binding or throws.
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

public final class ListItemBasketballStatLeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvStat;

  /**
   * Private; bind creates instances only after all three views are found.
   */
  private ListItemBasketballStatLeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvName, @NonNull TextView tvRank, @NonNull TextView tvStat) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.tvRank = tvRank;
    this.tvStat = tvStat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemBasketballStatLeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout parameters to the inflater. Attaching is done separately by
   * addView when attachToParent is true, which needs parent to be non-null.
   */
  @NonNull
  public static ListItemBasketballStatLeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_basketball_stat_leader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemBasketballStatLeaderBinding bind(@NonNull View rootView) {
    // On a missing child view, breaks out with its id left in id.
    int id;
    // If only tvStat is missing, the first two lookups succeed, id is left as R.id.tvStat, and the
    // message names that view.
    missingId: {
      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvRank;
      TextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tvStat;
      TextView tvStat = ViewBindings.findChildViewById(rootView, id);
      if (tvStat == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the layout's root is a LinearLayout.
      return new ListItemBasketballStatLeaderBinding((LinearLayout) rootView, tvName, tvRank,
          tvStat);
    }
    // Runs only after a break, when id holds the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
