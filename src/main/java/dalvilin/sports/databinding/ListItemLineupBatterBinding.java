/*
 * Binds the batter lineup row and holds six text views for the batter's name, order, position and
 * batting figures. Both inflate overloads inflate the layout and call bind. bind finds each text
 * view by id, builds the holder once all six are present, and otherwise throws naming the first
 * absent one. The holder sets no text itself and only stores the references.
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

public final class ListItemLineupBatterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * All six children are TextView, so if a view with one of these ids is not a TextView, bind
   * throws ClassCastException.
   */
  @NonNull
  public final TextView tvBatterName;

  @NonNull
  public final TextView tvBattingAvg;

  @NonNull
  public final TextView tvBattingOrder;

  @NonNull
  public final TextView tvHomeruns;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final TextView tvRBIs;

  private ListItemLineupBatterBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvBatterName, @NonNull TextView tvBattingAvg,
      @NonNull TextView tvBattingOrder, @NonNull TextView tvHomeruns,
      @NonNull TextView tvPosition, @NonNull TextView tvRBIs) {
    this.rootView = rootView;
    this.tvBatterName = tvBatterName;
    this.tvBattingAvg = tvBattingAvg;
    this.tvBattingOrder = tvBattingOrder;
    this.tvHomeruns = tvHomeruns;
    this.tvPosition = tvPosition;
    this.tvRBIs = tvRBIs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemLineupBatterBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout attributes produce no layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemLineupBatterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching in the inflater keeps the row root as the result; attachToParent set to true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_lineup_batter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemLineupBatterBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is reported below.
    int id;
    // Lookups follow field order, so with tvHomeruns and tvRBIs both absent, three lookups pass,
    // the fourth breaks, and tvHomeruns is reported.
    missingId: {
      id = R.id.tvBatterName;
      TextView tvBatterName = ViewBindings.findChildViewById(rootView, id);
      if (tvBatterName == null) {
        break missingId;
      }

      id = R.id.tvBattingAvg;
      TextView tvBattingAvg = ViewBindings.findChildViewById(rootView, id);
      if (tvBattingAvg == null) {
        break missingId;
      }

      id = R.id.tvBattingOrder;
      TextView tvBattingOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvBattingOrder == null) {
        break missingId;
      }

      id = R.id.tvHomeruns;
      TextView tvHomeruns = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeruns == null) {
        break missingId;
      }

      id = R.id.tvPosition;
      TextView tvPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition == null) {
        break missingId;
      }

      id = R.id.tvRBIs;
      TextView tvRBIs = ViewBindings.findChildViewById(rootView, id);
      if (tvRBIs == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root.
      return new ListItemLineupBatterBinding((LinearLayout) rootView, tvBatterName, tvBattingAvg,
          tvBattingOrder, tvHomeruns, tvPosition, tvRBIs);
    }
    // The failing id becomes package:type/entry text, so the exception names the missing child by
    // its layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
