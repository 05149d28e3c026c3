/*
 * Gives typed access to one row of pitching figures: a project scroll view and eleven text views
 * under a LinearLayout root. inflate builds the row from its layout and always ends in bind, while
 * bind also accepts a view inflated elsewhere. bind looks up each child by id in a fixed order and
 * constructs the binding only after all twelve are found; otherwise it throws with the first
 * missing name.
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

public final class ListItemStatsBaseballPitchingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomHorizontalScrollView horizontalScrollView;

  @NonNull
  public final TextView tvWhip;

  @NonNull
  public final TextView txtBb;

  @NonNull
  public final TextView txtEr;

  @NonNull
  public final TextView txtEra;

  @NonNull
  public final TextView txtH;

  @NonNull
  public final TextView txtHr;

  @NonNull
  public final TextView txtIp;

  @NonNull
  public final TextView txtK;

  @NonNull
  public final TextView txtPc;

  @NonNull
  public final TextView txtPlayer;

  @NonNull
  public final TextView txtR;

  /**
   * Reachable only from bind, which rejects any null child before calling it.
   */
  private ListItemStatsBaseballPitchingBinding(@NonNull LinearLayout rootView,
      @NonNull CustomHorizontalScrollView horizontalScrollView, @NonNull TextView tvWhip,
      @NonNull TextView txtBb, @NonNull TextView txtEr, @NonNull TextView txtEra,
      @NonNull TextView txtH, @NonNull TextView txtHr, @NonNull TextView txtIp,
      @NonNull TextView txtK, @NonNull TextView txtPc, @NonNull TextView txtPlayer,
      @NonNull TextView txtR) {
    this.rootView = rootView;
    this.horizontalScrollView = horizontalScrollView;
    this.tvWhip = tvWhip;
    this.txtBb = txtBb;
    this.txtEr = txtEr;
    this.txtEra = txtEra;
    this.txtH = txtH;
    this.txtHr = txtHr;
    this.txtIp = txtIp;
    this.txtK = txtK;
    this.txtPc = txtPc;
    this.txtPlayer = txtPlayer;
    this.txtR = txtR;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemStatsBaseballPitchingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemStatsBaseballPitchingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the row afterwards keeps the returned root the row
    // itself, which bind needs for its cast and lookups.
    View root = inflater.inflate(R.layout.list_item_stats_baseball_pitching, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemStatsBaseballPitchingBinding bind(@NonNull View rootView) {
    int id;
    // The order of the lookups below matters for errors. If txt_bb and txt_era are both absent,
    // txt_bb is checked first, so id holds R.id.txt_bb when the block is left and only that name
    // is reported.
    missingId: {
      id = R.id.horizontalScrollView;
      CustomHorizontalScrollView horizontalScrollView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalScrollView == null) {
        break missingId;
      }

      // The tv and txt prefixes are mixed: ids like txt_bb become fields like txtBb, while tvWhip
      // keeps its id's spelling.
      id = R.id.tvWhip;
      TextView tvWhip = ViewBindings.findChildViewById(rootView, id);
      if (tvWhip == null) {
        break missingId;
      }

      id = R.id.txt_bb;
      TextView txtBb = ViewBindings.findChildViewById(rootView, id);
      if (txtBb == null) {
        break missingId;
      }

      id = R.id.txt_er;
      TextView txtEr = ViewBindings.findChildViewById(rootView, id);
      if (txtEr == null) {
        break missingId;
      }

      id = R.id.txt_era;
      TextView txtEra = ViewBindings.findChildViewById(rootView, id);
      if (txtEra == null) {
        break missingId;
      }

      id = R.id.txt_h;
      TextView txtH = ViewBindings.findChildViewById(rootView, id);
      if (txtH == null) {
        break missingId;
      }

      id = R.id.txt_hr;
      TextView txtHr = ViewBindings.findChildViewById(rootView, id);
      if (txtHr == null) {
        break missingId;
      }

      id = R.id.txt_ip;
      TextView txtIp = ViewBindings.findChildViewById(rootView, id);
      if (txtIp == null) {
        break missingId;
      }

      id = R.id.txt_k;
      TextView txtK = ViewBindings.findChildViewById(rootView, id);
      if (txtK == null) {
        break missingId;
      }

      id = R.id.txt_pc;
      TextView txtPc = ViewBindings.findChildViewById(rootView, id);
      if (txtPc == null) {
        break missingId;
      }

      id = R.id.txt_player;
      TextView txtPlayer = ViewBindings.findChildViewById(rootView, id);
      if (txtPlayer == null) {
        break missingId;
      }

      id = R.id.txt_r;
      TextView txtR = ViewBindings.findChildViewById(rootView, id);
      if (txtR == null) {
        break missingId;
      }

      // The eleven TextView arguments all share one type, so the compiler cannot catch a swapped
      // pair; they must stay in the constructor's order.
      return new ListItemStatsBaseballPitchingBinding((LinearLayout) rootView, horizontalScrollView,
          tvWhip, txtBb, txtEr, txtEra, txtH, txtHr, txtIp, txtK, txtPc, txtPlayer, txtR);
    }
    // At this point id is the last value assigned inside the block, which is always the id whose
    // lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
