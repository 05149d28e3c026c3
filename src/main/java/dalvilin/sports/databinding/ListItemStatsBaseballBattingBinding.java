/*
 * Gives typed access to one row of batting figures: a player name text view, twelve stat text
 * views and a project scroll view, all under a LinearLayout root. inflate creates the row from its
 * layout and always hands it to bind, and bind can also be called on a recycled or already
 * inflated view. bind looks up each child in a fixed order and builds the binding only once all
 * thirteen are found. A missing child ends with a NullPointerException naming the first absent id,
 * never a partly filled binding.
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
import dalvilin.sports.widgets.CustomHorizontalScrollView;

public final class ListItemStatsBaseballBattingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomHorizontalScrollView horizontalScrollView;

  @NonNull
  public final TextView tvAtBats;

  @NonNull
  public final TextView tvBattingAvg;

  @NonNull
  public final TextView tvDoubles;

  @NonNull
  public final TextView tvHits;

  @NonNull
  public final TextView tvHomeruns;

  @NonNull
  public final TextView tvRBIs;

  @NonNull
  public final TextView tvRuns;

  @NonNull
  public final TextView tvStolenBases;

  @NonNull
  public final TextView tvStrikeouts;

  @NonNull
  public final TextView tvTotalBases;

  @NonNull
  public final TextView tvTriples;

  @NonNull
  public final TextView tvWalks;

  @NonNull
  public final TextView txtPlayer;

  /**
   * Private, so bind is the only way in, and bind has already checked that each argument is
   * non-null.
   */
  private ListItemStatsBaseballBattingBinding(@NonNull LinearLayout rootView,
      @NonNull CustomHorizontalScrollView horizontalScrollView, @NonNull TextView tvAtBats,
      @NonNull TextView tvBattingAvg, @NonNull TextView tvDoubles, @NonNull TextView tvHits,
      @NonNull TextView tvHomeruns, @NonNull TextView tvRBIs, @NonNull TextView tvRuns,
      @NonNull TextView tvStolenBases, @NonNull TextView tvStrikeouts, @NonNull TextView tvTotalBases,
      @NonNull TextView tvTriples, @NonNull TextView tvWalks, @NonNull TextView txtPlayer) {
    this.rootView = rootView;
    this.horizontalScrollView = horizontalScrollView;
    this.tvAtBats = tvAtBats;
    this.tvBattingAvg = tvBattingAvg;
    this.tvDoubles = tvDoubles;
    this.tvHits = tvHits;
    this.tvHomeruns = tvHomeruns;
    this.tvRBIs = tvRBIs;
    this.tvRuns = tvRuns;
    this.tvStolenBases = tvStolenBases;
    this.tvStrikeouts = tvStrikeouts;
    this.tvTotalBases = tvTotalBases;
    this.tvTriples = tvTriples;
    this.tvWalks = tvWalks;
    this.txtPlayer = txtPlayer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemStatsBaseballBattingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so the layout_
    // attributes on the row's root are not applied until some later parent supplies its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemStatsBaseballBattingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params here; attaching happens below so that bind
    // always receives the row's own root rather than the parent.
    View root = inflater.inflate(R.layout.list_item_stats_baseball_batting, parent, false);
    if (attachToParent) {
      // Reached only when attaching, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemStatsBaseballBattingBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks to the code after this block, and id is left holding the id that
    // was not found.
    missingId: {
      id = R.id.horizontalScrollView;
      // findChildViewById is generic, so a view with this id that is not a
      // CustomHorizontalScrollView fails with ClassCastException on this assignment rather than
      // returning null.
      CustomHorizontalScrollView horizontalScrollView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalScrollView == null) {
        break missingId;
      }

      id = R.id.tvAtBats;
      TextView tvAtBats = ViewBindings.findChildViewById(rootView, id);
      if (tvAtBats == null) {
        break missingId;
      }

      id = R.id.tvBattingAvg;
      TextView tvBattingAvg = ViewBindings.findChildViewById(rootView, id);
      if (tvBattingAvg == null) {
        break missingId;
      }

      id = R.id.tvDoubles;
      TextView tvDoubles = ViewBindings.findChildViewById(rootView, id);
      if (tvDoubles == null) {
        break missingId;
      }

      id = R.id.tvHits;
      TextView tvHits = ViewBindings.findChildViewById(rootView, id);
      if (tvHits == null) {
        break missingId;
      }

      id = R.id.tvHomeruns;
      TextView tvHomeruns = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeruns == null) {
        break missingId;
      }

      id = R.id.tvRBIs;
      TextView tvRBIs = ViewBindings.findChildViewById(rootView, id);
      if (tvRBIs == null) {
        break missingId;
      }

      id = R.id.tvRuns;
      TextView tvRuns = ViewBindings.findChildViewById(rootView, id);
      if (tvRuns == null) {
        break missingId;
      }

      id = R.id.tvStolenBases;
      TextView tvStolenBases = ViewBindings.findChildViewById(rootView, id);
      if (tvStolenBases == null) {
        break missingId;
      }

      id = R.id.tvStrikeouts;
      TextView tvStrikeouts = ViewBindings.findChildViewById(rootView, id);
      if (tvStrikeouts == null) {
        break missingId;
      }

      id = R.id.tvTotalBases;
      TextView tvTotalBases = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalBases == null) {
        break missingId;
      }

      id = R.id.tvTriples;
      TextView tvTriples = ViewBindings.findChildViewById(rootView, id);
      if (tvTriples == null) {
        break missingId;
      }

      id = R.id.tvWalks;
      TextView tvWalks = ViewBindings.findChildViewById(rootView, id);
      if (tvWalks == null) {
        break missingId;
      }

      // This id uses an underscore while the field does not: resource txt_player is stored in
      // txtPlayer.
      id = R.id.txt_player;
      TextView txtPlayer = ViewBindings.findChildViewById(rootView, id);
      if (txtPlayer == null) {
        break missingId;
      }

      // Many arguments share the TextView type, so swapping two of them would still compile yet
      // fill the wrong fields; they must follow the constructor's order.
      return new ListItemStatsBaseballBattingBinding((LinearLayout) rootView,
          horizontalScrollView, tvAtBats, tvBattingAvg, tvDoubles, tvHits, tvHomeruns, tvRBIs,
          tvRuns, tvStolenBases, tvStrikeouts, tvTotalBases, tvTriples, tvWalks, txtPlayer);
    }
    // getResourceName returns the full package:type/entry form, so the message tells which layout
    // id was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
