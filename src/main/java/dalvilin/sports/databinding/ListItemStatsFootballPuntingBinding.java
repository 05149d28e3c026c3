/*
 * Binds the punting stats row: a LinearLayout root and seven text views from
 * list_item_stats_football_punting. Callers either inflate, which builds the tree and then calls
 * bind, or call bind on an existing row. bind checks each ID in order and only constructs the
 * binding when all are found. Otherwise it throws naming the first absent ID, so no text view
 * field of a built binding is null.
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

public final class ListItemStatsFootballPuntingBinding implements ViewBinding {
  /**
   * Returned by getRoot so the row can be added to or handed to a container.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAvgPunts;

  @NonNull
  public final TextView tvBlocked;

  @NonNull
  public final TextView tvInside20;

  @NonNull
  public final TextView tvLongPunt;

  @NonNull
  public final TextView tvPlayer;

  @NonNull
  public final TextView tvPunts;

  @NonNull
  public final TextView tvTouchbacks;

  /**
   * Only bind calls this, passing views it has already verified are present.
   */
  private ListItemStatsFootballPuntingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAvgPunts, @NonNull TextView tvBlocked, @NonNull TextView tvInside20,
      @NonNull TextView tvLongPunt, @NonNull TextView tvPlayer, @NonNull TextView tvPunts,
      @NonNull TextView tvTouchbacks) {
    this.rootView = rootView;
    this.tvAvgPunts = tvAvgPunts;
    this.tvBlocked = tvBlocked;
    this.tvInside20 = tvInside20;
    this.tvLongPunt = tvLongPunt;
    this.tvPlayer = tvPlayer;
    this.tvPunts = tvPunts;
    this.tvTouchbacks = tvTouchbacks;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for a null parent and no attachment; the root's XML layout parameters then have no
   * container to be resolved against.
   */
  @NonNull
  public static ListItemStatsFootballPuntingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemStatsFootballPuntingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the returned view is the row itself; attachment, when asked for, happens on
    // the next lines.
    View root = inflater.inflate(R.layout.list_item_stats_football_punting, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Usable on any inflated tree containing these seven IDs under a LinearLayout root.
   */
  @NonNull
  public static ListItemStatsFootballPuntingBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its ID.
    int id;
    missingId: {
      id = R.id.tvAvgPunts;
      TextView tvAvgPunts = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgPunts == null) {
        break missingId;
      }

      id = R.id.tvBlocked;
      TextView tvBlocked = ViewBindings.findChildViewById(rootView, id);
      if (tvBlocked == null) {
        break missingId;
      }

      id = R.id.tvInside20;
      TextView tvInside20 = ViewBindings.findChildViewById(rootView, id);
      if (tvInside20 == null) {
        break missingId;
      }

      id = R.id.tvLongPunt;
      TextView tvLongPunt = ViewBindings.findChildViewById(rootView, id);
      if (tvLongPunt == null) {
        break missingId;
      }

      id = R.id.tvPlayer;
      TextView tvPlayer = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayer == null) {
        break missingId;
      }

      id = R.id.tvPunts;
      TextView tvPunts = ViewBindings.findChildViewById(rootView, id);
      if (tvPunts == null) {
        break missingId;
      }

      id = R.id.tvTouchbacks;
      TextView tvTouchbacks = ViewBindings.findChildViewById(rootView, id);
      if (tvTouchbacks == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new ListItemStatsFootballPuntingBinding((LinearLayout) rootView, tvAvgPunts, tvBlocked,
          tvInside20, tvLongPunt, tvPlayer, tvPunts, tvTouchbacks);
    }
    // Example: if tvInside20 is missing, only the first two lookups succeed, id holds
    // R.id.tvInside20, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
