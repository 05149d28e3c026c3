/*
 * Binds the views of the team-fan list row to typed fields. The inflate overloads build the row
 * from R.layout.list_item_team_fan and pass it to bind. bind looks up each child id in turn and
 * either returns a binding holding all six views or throws, naming the first id it could not find.
 * The root view must be a LinearLayout because bind casts it, and the final fields tie each
 * binding to the one view tree it was built from.
 */
package dalvilin.fanwars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dalvilin.fanwars.R;

/**
 * Each public field is a direct reference to a child of rootView, so callers can set text or
 * images without calling findViewById themselves.
 */
public final class ListItemTeamFanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivUserImage;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvPicksPercent;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvTotalPoints;

  @NonNull
  public final TextView tvUserName;

  private ListItemTeamFanBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivUserImage,
      @NonNull TextView tvLocation, @NonNull TextView tvPicksPercent, @NonNull TextView tvRank,
      @NonNull TextView tvTotalPoints, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivUserImage = ivUserImage;
    this.tvLocation = tvLocation;
    this.tvPicksPercent = tvPicksPercent;
    this.tvRank = tvRank;
    this.tvTotalPoints = tvTotalPoints;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemTeamFanBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the row gets no parent layout params and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemTeamFanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the view by hand, so bind always gets the row
    // itself and never the parent; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.list_item_team_fan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemTeamFanBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // Any null lookup breaks out of this labeled block to the throw below, with id still holding
    // the id that failed, so the return inside runs only when all six views are found; for
    // example, a missing tvRank leaves id equal to R.id.tvRank.
    missingId: {
      id = R.id.ivUserImage;
      ImageView ivUserImage = ViewBindings.findChildViewById(rootView, id);
      if (ivUserImage == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvPicksPercent;
      TextView tvPicksPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvPicksPercent == null) {
        break missingId;
      }

      id = R.id.tvRank;
      TextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tvTotalPoints;
      TextView tvTotalPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPoints == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The cast requires the row's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ListItemTeamFanBinding((LinearLayout) rootView, ivUserImage, tvLocation,
          tvPicksPercent, tvRank, tvTotalPoints, tvUserName);
    }
    // getResourceName turns the numeric id into its readable resource name, so the message names
    // the view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
