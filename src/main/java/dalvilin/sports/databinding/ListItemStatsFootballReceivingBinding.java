/*
 * Binds the receiving stats row: a LinearLayout root and six text views from
 * list_item_stats_football_receiving. inflate builds the tree and passes it to bind. bind resolves
 * every ID and constructs the binding only when all six are present. A missing view raises
 * NullPointerException naming that ID, so a built binding holds no null text view fields.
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

public final class ListItemStatsFootballReceivingBinding implements ViewBinding {
  /**
   * The row root; getRoot returns it to callers that attach or place the row.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvLong;

  @NonNull
  public final TextView tvPlayer;

  @NonNull
  public final TextView tvReceptions;

  @NonNull
  public final TextView tvTargets;

  @NonNull
  public final TextView tvTouchdowns;

  @NonNull
  public final TextView tvYards;

  /**
   * Private; bind supplies already checked views.
   */
  private ListItemStatsFootballReceivingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvLong, @NonNull TextView tvPlayer, @NonNull TextView tvReceptions,
      @NonNull TextView tvTargets, @NonNull TextView tvTouchdowns, @NonNull TextView tvYards) {
    this.rootView = rootView;
    this.tvLong = tvLong;
    this.tvPlayer = tvPlayer;
    this.tvReceptions = tvReceptions;
    this.tvTargets = tvTargets;
    this.tvTouchdowns = tvTouchdowns;
    this.tvYards = tvYards;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and no attachment, so the root's XML layout parameters are not applied
   * against a container.
   */
  @NonNull
  public static ListItemStatsFootballReceivingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemStatsFootballReceivingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated row as the return value; the parent only informs layout parameters.
    View root = inflater.inflate(R.layout.list_item_stats_football_receiving, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any inflated tree with these IDs under a LinearLayout root.
   */
  @NonNull
  public static ListItemStatsFootballReceivingBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its ID.
    int id;
    missingId: {
      id = R.id.tvLong;
      TextView tvLong = ViewBindings.findChildViewById(rootView, id);
      if (tvLong == null) {
        break missingId;
      }

      id = R.id.tvPlayer;
      TextView tvPlayer = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayer == null) {
        break missingId;
      }

      id = R.id.tvReceptions;
      TextView tvReceptions = ViewBindings.findChildViewById(rootView, id);
      if (tvReceptions == null) {
        break missingId;
      }

      id = R.id.tvTargets;
      TextView tvTargets = ViewBindings.findChildViewById(rootView, id);
      if (tvTargets == null) {
        break missingId;
      }

      id = R.id.tvTouchdowns;
      TextView tvTouchdowns = ViewBindings.findChildViewById(rootView, id);
      if (tvTouchdowns == null) {
        break missingId;
      }

      id = R.id.tvYards;
      TextView tvYards = ViewBindings.findChildViewById(rootView, id);
      if (tvYards == null) {
        break missingId;
      }

      // ClassCastException here if the layout's root element is not a LinearLayout.
      return new ListItemStatsFootballReceivingBinding((LinearLayout) rootView, tvLong, tvPlayer,
          tvReceptions, tvTargets, tvTouchdowns, tvYards);
    }
    // Example: with tvTargets missing, three lookups succeed, id holds R.id.tvTargets, and the
    // message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
