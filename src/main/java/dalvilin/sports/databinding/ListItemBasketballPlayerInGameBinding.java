/*
 * Binds list_item_basketball_player_in_game's root and its four text views to final fields.
 * inflate builds the layout with the given inflater and ends in bind, which checks every child
 * before it constructs the object. The same bind also serves callers that inflated or recycled the
 * view themselves. Once built, the binding only hands out the views it was given.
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

public final class ListItemBasketballPlayerInGameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvPlayerJerseyNumber;

  @NonNull
  public final TextView tvPlayerName;

  @NonNull
  public final TextView tvPlayerPersonalFouls;

  @NonNull
  public final TextView tvPlayerPoints;

  /**
   * Only bind calls this. Every view it stores has passed that method's null check, which is what
   * makes the NonNull field annotations hold.
   */
  private ListItemBasketballPlayerInGameBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvPlayerJerseyNumber, @NonNull TextView tvPlayerName,
      @NonNull TextView tvPlayerPersonalFouls, @NonNull TextView tvPlayerPoints) {
    this.rootView = rootView;
    this.tvPlayerJerseyNumber = tvPlayerJerseyNumber;
    this.tvPlayerName = tvPlayerName;
    this.tvPlayerPersonalFouls = tvPlayerPersonalFouls;
    this.tvPlayerPoints = tvPlayerPoints;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemBasketballPlayerInGameBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout parameters from, and the
    // root is returned unattached.
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated with attachToRoot false even when attachToParent is true.
   * parent.addView does the attaching afterwards, so parent must be non-null in that case.
   */
  @NonNull
  public static ListItemBasketballPlayerInGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_basketball_player_in_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemBasketballPlayerInGameBinding bind(@NonNull View rootView) {
    // On a missing child view, breaks out with its id left in id.
    int id;
    // The four lookups run from jersey number to points. If the name and fouls views exist but
    // tvPlayerJerseyNumber does not, the first check breaks out at once. The exception then names
    // tvPlayerJerseyNumber.
    missingId: {
      id = R.id.tvPlayerJerseyNumber;
      TextView tvPlayerJerseyNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerJerseyNumber == null) {
        break missingId;
      }

      id = R.id.tvPlayerName;
      TextView tvPlayerName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerName == null) {
        break missingId;
      }

      id = R.id.tvPlayerPersonalFouls;
      TextView tvPlayerPersonalFouls = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerPersonalFouls == null) {
        break missingId;
      }

      id = R.id.tvPlayerPoints;
      TextView tvPlayerPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerPoints == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new ListItemBasketballPlayerInGameBinding((LinearLayout) rootView,
          tvPlayerJerseyNumber, tvPlayerName, tvPlayerPersonalFouls, tvPlayerPoints);
    }
    // Only the break paths get here. getResourceName turns the stored int into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
