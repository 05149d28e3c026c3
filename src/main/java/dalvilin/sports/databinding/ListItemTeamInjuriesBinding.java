/*
 * Holds the views of one team injury row: a player image inside a card, a details layout, a custom
 * horizontal scroll view, and texts for name, date, injury type, status and return. inflate builds
 * the row from its layout and passes the root to bind. bind finds the nine child views in a fixed
 * order and either wraps them in a binding or throws an exception naming the first id it could not
 * find. The root and every field then refer to views of that single row.
 */
package dalvilin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dalvilin.sports.R;
import dalvilin.sports.widgets.CustomHorizontalScrollView;

public final class ListItemTeamInjuriesBinding implements ViewBinding {
  /**
   * Outer LinearLayout of the row. It is reachable only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPlayerImage;

  /**
   * A container inside the row, exposed so callers can change it as a whole, for example its
   * visibility.
   */
  @NonNull
  public final LinearLayout layoutInjuryDetails;

  /**
   * Card that wraps the player image. Both the card and the image are exposed, so the card and its
   * content can be handled apart.
   */
  @NonNull
  public final CardView layoutPlayerImage;

  @NonNull
  public final CustomHorizontalScrollView parentScrollView;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvInjuryType;

  @NonNull
  public final TextView tvPlayerName;

  @NonNull
  public final TextView tvReturns;

  @NonNull
  public final TextView tvStatus;

  /**
   * Private, so every instance comes from bind with all nine views present.
   */
  private ListItemTeamInjuriesBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivPlayerImage, @NonNull LinearLayout layoutInjuryDetails,
      @NonNull CardView layoutPlayerImage,
      @NonNull CustomHorizontalScrollView parentScrollView, @NonNull TextView tvDate,
      @NonNull TextView tvInjuryType, @NonNull TextView tvPlayerName, @NonNull TextView tvReturns,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.ivPlayerImage = ivPlayerImage;
    this.layoutInjuryDetails = layoutInjuryDetails;
    this.layoutPlayerImage = layoutPlayerImage;
    this.parentScrollView = parentScrollView;
    this.tvDate = tvDate;
    this.tvInjuryType = tvInjuryType;
    this.tvPlayerName = tvPlayerName;
    this.tvReturns = tvReturns;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemTeamInjuriesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no parent-based layout params until it is attached
    // elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemTeamInjuriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes inflate return the row itself and not the parent, which is
    // what bind needs.
    View root = inflater.inflate(R.layout.list_item_team_injuries, parent, false);
    // True here requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemTeamInjuriesBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // The search is not limited to direct children, so views nested inside the card or the details
    // layout are still found from the root. Since id is set before each lookup, when several views
    // are absent the exception names the earliest one here, such as ivPlayerImage ahead of
    // tvStatus.
    missingId: {
      id = R.id.ivPlayerImage;
      ImageView ivPlayerImage = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayerImage == null) {
        break missingId;
      }

      id = R.id.layoutInjuryDetails;
      LinearLayout layoutInjuryDetails = ViewBindings.findChildViewById(rootView, id);
      if (layoutInjuryDetails == null) {
        break missingId;
      }

      id = R.id.layoutPlayerImage;
      // A view with this id that is not a CardView fails the cast with ClassCastException, not
      // with the missing-view error.
      CardView layoutPlayerImage = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlayerImage == null) {
        break missingId;
      }

      id = R.id.parentScrollView;
      CustomHorizontalScrollView parentScrollView = ViewBindings.findChildViewById(rootView, id);
      if (parentScrollView == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvInjuryType;
      TextView tvInjuryType = ViewBindings.findChildViewById(rootView, id);
      if (tvInjuryType == null) {
        break missingId;
      }

      id = R.id.tvPlayerName;
      TextView tvPlayerName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerName == null) {
        break missingId;
      }

      id = R.id.tvReturns;
      TextView tvReturns = ViewBindings.findChildViewById(rootView, id);
      if (tvReturns == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned a view. The cast requires the layout's root to
      // be a LinearLayout.
      return new ListItemTeamInjuriesBinding((LinearLayout) rootView, ivPlayerImage,
          layoutInjuryDetails, layoutPlayerImage, parentScrollView, tvDate, tvInjuryType,
          tvPlayerName, tvReturns, tvStatus);
    }
    // Turns the numeric id into its full resource name, so the message identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
