/*
 * Binds a tournament list row to its seven text views and its LinearLayout root. inflate creates
 * the row from its layout resource and always finishes through bind. bind checks every required
 * child before construction, so a returned binding never holds a null field. A failed lookup
 * raises a NullPointerException naming the first absent id in field order.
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

public final class ListItemTournamentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCourtType;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvPar;

  @NonNull
  public final TextView tvPlayersCount;

  @NonNull
  public final TextView tvTournamentLocation;

  @NonNull
  public final TextView tvTournamentName;

  @NonNull
  public final TextView tvTrackName;

  /**
   * Private, so the only way in is bind, which has already verified each of the seven views.
   */
  private ListItemTournamentBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCourtType,
      @NonNull TextView tvDate, @NonNull TextView tvPar, @NonNull TextView tvPlayersCount,
      @NonNull TextView tvTournamentLocation, @NonNull TextView tvTournamentName,
      @NonNull TextView tvTrackName) {
    this.rootView = rootView;
    this.tvCourtType = tvCourtType;
    this.tvDate = tvDate;
    this.tvPar = tvPar;
    this.tvPlayersCount = tvPlayersCount;
    this.tvTournamentLocation = tvTournamentLocation;
    this.tvTournamentName = tvTournamentName;
    this.tvTrackName = tvTrackName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemTournamentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to inflation only to derive layout parameters; the root joins the parent
   * through addView, which needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static ListItemTournamentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_tournament, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a root inflated elsewhere, such as a recycled row. Each id may sit anywhere
   * beneath the root, but the root must be a LinearLayout and must contain all seven ids.
   */
  @NonNull
  public static ListItemTournamentBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view and reports its id.
    int id;
    missingId: {
      // Lookups follow field order, so if tvCourtType and tvTrackName are both absent, only
      // tvCourtType appears in the error.
      id = R.id.tvCourtType;
      TextView tvCourtType = ViewBindings.findChildViewById(rootView, id);
      if (tvCourtType == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvPar;
      TextView tvPar = ViewBindings.findChildViewById(rootView, id);
      if (tvPar == null) {
        break missingId;
      }

      id = R.id.tvPlayersCount;
      TextView tvPlayersCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayersCount == null) {
        break missingId;
      }

      id = R.id.tvTournamentLocation;
      TextView tvTournamentLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvTournamentLocation == null) {
        break missingId;
      }

      id = R.id.tvTournamentName;
      TextView tvTournamentName = ViewBindings.findChildViewById(rootView, id);
      if (tvTournamentName == null) {
        break missingId;
      }

      id = R.id.tvTrackName;
      TextView tvTrackName = ViewBindings.findChildViewById(rootView, id);
      if (tvTrackName == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all seven children resolve, so a root of another
      // type fails here with ClassCastException instead of with the missing-view message.
      return new ListItemTournamentBinding((LinearLayout) rootView, tvCourtType, tvDate, tvPar,
          tvPlayersCount, tvTournamentLocation, tvTournamentName, tvTrackName);
    }
    // The package-qualified resource name is appended, for example "dalvilin.sports:id/tvPar" when
    // that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
