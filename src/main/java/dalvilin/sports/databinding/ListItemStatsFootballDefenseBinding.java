/*
 * Holds direct references to the eight text views of the defensive football stats row, rooted in a
 * LinearLayout, so callers can fill each cell without searching the tree again. A caller gets an
 * instance from inflate, which builds the tree from list_item_stats_football_defense and passes it
 * to bind, or from bind on a row that is already inflated. bind resolves each ID under the root
 * and only constructs the object once all eight are found. If any is absent it throws instead, so
 * no text view field of a built binding is null.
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

public final class ListItemStatsFootballDefenseBinding implements ViewBinding {
  /**
   * Same view object that was passed to bind; getRoot hands it back so callers can place or attach
   * the whole row.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAssists;

  @NonNull
  public final TextView tvForcedFumbles;

  @NonNull
  public final TextView tvInterceptionTouchdowns;

  @NonNull
  public final TextView tvInterceptions;

  @NonNull
  public final TextView tvPassesDefensed;

  @NonNull
  public final TextView tvPlayer;

  @NonNull
  public final TextView tvSacks;

  @NonNull
  public final TextView tvTackles;

  /**
   * Private, so bind is the only way to build one, and bind passes only views it has already
   * checked for null.
   */
  private ListItemStatsFootballDefenseBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAssists, @NonNull TextView tvForcedFumbles,
      @NonNull TextView tvInterceptionTouchdowns, @NonNull TextView tvInterceptions,
      @NonNull TextView tvPassesDefensed, @NonNull TextView tvPlayer, @NonNull TextView tvSacks,
      @NonNull TextView tvTackles) {
    this.rootView = rootView;
    this.tvAssists = tvAssists;
    this.tvForcedFumbles = tvForcedFumbles;
    this.tvInterceptionTouchdowns = tvInterceptionTouchdowns;
    this.tvInterceptions = tvInterceptions;
    this.tvPassesDefensed = tvPassesDefensed;
    this.tvPlayer = tvPlayer;
    this.tvSacks = tvSacks;
    this.tvTackles = tvTackles;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater cannot resolve the row root's XML layout parameters against a
   * container, so callers that know the parent should use the three-argument form.
   */
  @NonNull
  public static ListItemStatsFootballDefenseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemStatsFootballDefenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so inflate returns the row's own root rather than the
    // parent; parent only supplies layout parameters here.
    View root = inflater.inflate(R.layout.list_item_stats_football_defense, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemStatsFootballDefenseBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its ID.
    int id;
    missingId: {
      id = R.id.tvAssists;
      TextView tvAssists = ViewBindings.findChildViewById(rootView, id);
      if (tvAssists == null) {
        break missingId;
      }

      id = R.id.tvForcedFumbles;
      TextView tvForcedFumbles = ViewBindings.findChildViewById(rootView, id);
      if (tvForcedFumbles == null) {
        break missingId;
      }

      id = R.id.tvInterceptionTouchdowns;
      TextView tvInterceptionTouchdowns = ViewBindings.findChildViewById(rootView, id);
      if (tvInterceptionTouchdowns == null) {
        break missingId;
      }

      id = R.id.tvInterceptions;
      TextView tvInterceptions = ViewBindings.findChildViewById(rootView, id);
      if (tvInterceptions == null) {
        break missingId;
      }

      id = R.id.tvPassesDefensed;
      TextView tvPassesDefensed = ViewBindings.findChildViewById(rootView, id);
      if (tvPassesDefensed == null) {
        break missingId;
      }

      id = R.id.tvPlayer;
      TextView tvPlayer = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayer == null) {
        break missingId;
      }

      id = R.id.tvSacks;
      TextView tvSacks = ViewBindings.findChildViewById(rootView, id);
      if (tvSacks == null) {
        break missingId;
      }

      id = R.id.tvTackles;
      TextView tvTackles = ViewBindings.findChildViewById(rootView, id);
      if (tvTackles == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout; any other root type fails
      // here with ClassCastException.
      return new ListItemStatsFootballDefenseBinding((LinearLayout) rootView, tvAssists,
          tvForcedFumbles, tvInterceptionTouchdowns, tvInterceptions, tvPassesDefensed, tvPlayer,
          tvSacks, tvTackles);
    }
    // Example: for a layout lacking tvSacks, the first six lookups succeed, id holds R.id.tvSacks
    // at the break, and getResourceName yields a readable form such as dalvilin.sports:id/tvSacks
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
