/*
 * Holds typed references to the game details info layout's buttons, row containers and text views
 * under its LinearLayout root. Both inflate overloads end in bind, which resolves all sixteen
 * required descendants in a fixed order and throws a NullPointerException naming the first absent
 * id. Only when every lookup succeeds does the private constructor store the views as final
 * fields, which callers then read directly alongside getRoot.
 */
package dalvilin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import dalvilin.sports.R;

/**
 * {@link ViewBinding} for {@code R.layout.layout_game_details_info}.
 */
@SuppressWarnings("unused")
public final class LayoutGameDetailsInfoBinding implements ViewBinding {
  /**
   * Returned by getRoot with its LinearLayout type, so callers get the root without a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field below is final and set from a non-null lookup in bind, so none is null once
   * the binding exists.
   */
  @NonNull
  public final Button btnHalftimeLineMoves;

  @NonNull
  public final Button btnLineMoves;

  @NonNull
  public final MaterialButton btnPlaceBet;

  @NonNull
  public final LinearLayout layoutHalftimeLine;

  @NonNull
  public final LinearLayout layoutHalftimeOdds;

  @NonNull
  public final LinearLayout layoutHalftimeOverUnder;

  @NonNull
  public final LinearLayout layoutLine;

  @NonNull
  public final LinearLayout layoutOdds;

  @NonNull
  public final LinearLayout layoutOverUnder;

  @NonNull
  public final TextView tvHalftimeLine;

  @NonNull
  public final TextView tvHalftimeOverUnder;

  @NonNull
  public final TextView tvLine;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvOverUnder;

  @NonNull
  public final TextView tvTVStations;

  @NonNull
  public final TextView tvVenue;

  /**
   * Private, and reached only from bind after all sixteen lookups succeed, so its arguments are
   * never null.
   */
  private LayoutGameDetailsInfoBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnHalftimeLineMoves, @NonNull Button btnLineMoves,
      @NonNull MaterialButton btnPlaceBet, @NonNull LinearLayout layoutHalftimeLine,
      @NonNull LinearLayout layoutHalftimeOdds, @NonNull LinearLayout layoutHalftimeOverUnder,
      @NonNull LinearLayout layoutLine, @NonNull LinearLayout layoutOdds,
      @NonNull LinearLayout layoutOverUnder, @NonNull TextView tvHalftimeLine,
      @NonNull TextView tvHalftimeOverUnder, @NonNull TextView tvLine, @NonNull TextView tvLocation,
      @NonNull TextView tvOverUnder, @NonNull TextView tvTVStations, @NonNull TextView tvVenue) {
    this.rootView = rootView;
    this.btnHalftimeLineMoves = btnHalftimeLineMoves;
    this.btnLineMoves = btnLineMoves;
    this.btnPlaceBet = btnPlaceBet;
    this.layoutHalftimeLine = layoutHalftimeLine;
    this.layoutHalftimeOdds = layoutHalftimeOdds;
    this.layoutHalftimeOverUnder = layoutHalftimeOverUnder;
    this.layoutLine = layoutLine;
    this.layoutOdds = layoutOdds;
    this.layoutOverUnder = layoutOverUnder;
    this.tvHalftimeLine = tvHalftimeLine;
    this.tvHalftimeOverUnder = tvHalftimeOverUnder;
    this.tvLine = tvLine;
    this.tvLocation = tvLocation;
    this.tvOverUnder = tvOverUnder;
    this.tvTVStations = tvTVStations;
    this.tvVenue = tvVenue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGameDetailsInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no layout parameters from its XML attributes and leaves it
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGameDetailsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here makes inflate return this layout's root instead of parent, which is what
    // bind must receive.
    View root = inflater.inflate(R.layout.layout_game_details_info, parent, false);
    // Adding before bind means a missing view throws after the root is already inside parent; a
    // null parent with a true flag throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGameDetailsInfoBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Buttons are checked first, then row containers, then text views, so when several views are
      // absent the message names the earliest in this order.
      id = R.id.btnHalftimeLineMoves;
      Button btnHalftimeLineMoves = ViewBindings.findChildViewById(rootView, id);
      if (btnHalftimeLineMoves == null) {
        break missingId;
      }

      id = R.id.btnLineMoves;
      Button btnLineMoves = ViewBindings.findChildViewById(rootView, id);
      if (btnLineMoves == null) {
        break missingId;
      }

      id = R.id.btnPlaceBet;
      // The generic lookup casts to the variable's type, so a view with this id that is not a
      // MaterialButton throws ClassCastException here rather than breaking out.
      MaterialButton btnPlaceBet = ViewBindings.findChildViewById(rootView, id);
      if (btnPlaceBet == null) {
        break missingId;
      }

      id = R.id.layoutHalftimeLine;
      LinearLayout layoutHalftimeLine = ViewBindings.findChildViewById(rootView, id);
      if (layoutHalftimeLine == null) {
        break missingId;
      }

      id = R.id.layoutHalftimeOdds;
      LinearLayout layoutHalftimeOdds = ViewBindings.findChildViewById(rootView, id);
      if (layoutHalftimeOdds == null) {
        break missingId;
      }

      id = R.id.layoutHalftimeOverUnder;
      LinearLayout layoutHalftimeOverUnder = ViewBindings.findChildViewById(rootView, id);
      if (layoutHalftimeOverUnder == null) {
        break missingId;
      }

      id = R.id.layoutLine;
      LinearLayout layoutLine = ViewBindings.findChildViewById(rootView, id);
      if (layoutLine == null) {
        break missingId;
      }

      id = R.id.layoutOdds;
      LinearLayout layoutOdds = ViewBindings.findChildViewById(rootView, id);
      if (layoutOdds == null) {
        break missingId;
      }

      id = R.id.layoutOverUnder;
      LinearLayout layoutOverUnder = ViewBindings.findChildViewById(rootView, id);
      if (layoutOverUnder == null) {
        break missingId;
      }

      // Example: a layout with all containers but no tvHalftimeLine leaves the block here with id
      // equal to R.id.tvHalftimeLine, skipping the six lookups after it.
      id = R.id.tvHalftimeLine;
      TextView tvHalftimeLine = ViewBindings.findChildViewById(rootView, id);
      if (tvHalftimeLine == null) {
        break missingId;
      }

      id = R.id.tvHalftimeOverUnder;
      TextView tvHalftimeOverUnder = ViewBindings.findChildViewById(rootView, id);
      if (tvHalftimeOverUnder == null) {
        break missingId;
      }

      id = R.id.tvLine;
      TextView tvLine = ViewBindings.findChildViewById(rootView, id);
      if (tvLine == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvOverUnder;
      TextView tvOverUnder = ViewBindings.findChildViewById(rootView, id);
      if (tvOverUnder == null) {
        break missingId;
      }

      id = R.id.tvTVStations;
      TextView tvTVStations = ViewBindings.findChildViewById(rootView, id);
      if (tvTVStations == null) {
        break missingId;
      }

      id = R.id.tvVenue;
      TextView tvVenue = ViewBindings.findChildViewById(rootView, id);
      if (tvVenue == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a LinearLayout, even
      // though every child was found.
      return new LayoutGameDetailsInfoBinding((LinearLayout) rootView, btnHalftimeLineMoves,
          btnLineMoves, btnPlaceBet, layoutHalftimeLine, layoutHalftimeOdds,
          layoutHalftimeOverUnder, layoutLine, layoutOdds, layoutOverUnder, tvHalftimeLine,
          tvHalftimeOverUnder, tvLine, tvLocation, tvOverUnder, tvTVStations, tvVenue);
    }
    // getResourceName yields the full package:type/entry name, for example "<package>:id/tvVenue",
    // which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
