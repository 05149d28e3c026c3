/*
 * Binds the list_header_auto_racing_event_players layout, a LinearLayout root with five required
 * TextViews for car, current position, player name, points and starting position. inflate creates
 * the view tree and delegates to bind. bind looks up each TextView by id in a fixed order and
 * stops at the first one missing. Because the constructor is private and bind throws rather than
 * passing null, any binding instance holds all five views.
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

public final class ListHeaderAutoRacingEventPlayersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCar;

  @NonNull
  public final TextView tvCurrentPosition;

  @NonNull
  public final TextView tvPlayerName;

  @NonNull
  public final TextView tvPoints;

  @NonNull
  public final TextView tvStartingPosition;

  private ListHeaderAutoRacingEventPlayersBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCar, @NonNull TextView tvCurrentPosition,
      @NonNull TextView tvPlayerName, @NonNull TextView tvPoints,
      @NonNull TextView tvStartingPosition) {
    this.rootView = rootView;
    this.tvCar = tvCar;
    this.tvCurrentPosition = tvCurrentPosition;
    this.tvPlayerName = tvPlayerName;
    this.tvPoints = tvPoints;
    this.tvStartingPosition = tvStartingPosition;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListHeaderAutoRacingEventPlayersBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root gets no layout params from a parent
    // and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListHeaderAutoRacingEventPlayersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView separately keeps attaching under this method's
    // control. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.list_header_auto_racing_event_players, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListHeaderAutoRacingEventPlayersBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the exception below.
    int id;
    missingId: {
      // Lookups run in field order, so when several views are absent the error names the earliest.
      // For example, a layout lacking both tvCurrentPosition and tvPoints reports
      // tvCurrentPosition.
      id = R.id.tvCar;
      TextView tvCar = ViewBindings.findChildViewById(rootView, id);
      if (tvCar == null) {
        break missingId;
      }

      id = R.id.tvCurrentPosition;
      TextView tvCurrentPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentPosition == null) {
        break missingId;
      }

      id = R.id.tvPlayerName;
      TextView tvPlayerName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerName == null) {
        break missingId;
      }

      id = R.id.tvPoints;
      TextView tvPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvPoints == null) {
        break missingId;
      }

      id = R.id.tvStartingPosition;
      TextView tvStartingPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvStartingPosition == null) {
        break missingId;
      }

      // The root cast assumes a LinearLayout root; any other root type throws ClassCastException.
      return new ListHeaderAutoRacingEventPlayersBinding((LinearLayout) rootView, tvCar,
          tvCurrentPosition, tvPlayerName, tvPoints, tvStartingPosition);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
