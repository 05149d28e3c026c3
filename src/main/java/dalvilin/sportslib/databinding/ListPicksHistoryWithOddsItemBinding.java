/*
 * Holds direct references to the list_picks_history_with_odds_item layout: a LinearLayout root
 * with three MaterialButtons and three TextViews. Both inflate overloads produce the view and pass
 * it to bind, which can also be called on an already inflated view. bind looks up the six children
 * in a fixed order and throws a NullPointerException that names the first missing id, so a built
 * binding holds only non-null, final references.
 */
package dalvilin.sportslib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import dalvilin.sportslib.R;

public final class ListPicksHistoryWithOddsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnViewGame;

  @NonNull
  public final MaterialButton btnViewInfo;

  @NonNull
  public final MaterialButton btnViewOdds;

  @NonNull
  public final TextView tvPick;

  @NonNull
  public final TextView tvStars;

  @NonNull
  public final TextView tvTeams;

  /**
   * Three MaterialButtons and three TextViews are passed by position, so swapped arguments of the
   * same type still compile; bind keeps them in field order.
   */
  private ListPicksHistoryWithOddsItemBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnViewGame, @NonNull MaterialButton btnViewInfo,
      @NonNull MaterialButton btnViewOdds, @NonNull TextView tvPick, @NonNull TextView tvStars,
      @NonNull TextView tvTeams) {
    this.rootView = rootView;
    this.btnViewGame = btnViewGame;
    this.btnViewInfo = btnViewInfo;
    this.btnViewOdds = btnViewOdds;
    this.tvPick = tvPick;
    this.tvStars = tvStars;
    this.tvTeams = tvTeams;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListPicksHistoryWithOddsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListPicksHistoryWithOddsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the item root for bind; the item joins the parent
    // only through addView below.
    View root = inflater.inflate(R.layout.list_picks_history_with_odds_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if btnViewOdds is missing, btnViewGame and btnViewInfo are found, the block exits at
   * the third check, the three TextView lookups are skipped, and the message ends in
   * id/btnViewOdds.
   */
  @NonNull
  public static ListPicksHistoryWithOddsItemBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set for the error below.
    int id;
    missingId: {
      id = R.id.btnViewGame;
      MaterialButton btnViewGame = ViewBindings.findChildViewById(rootView, id);
      if (btnViewGame == null) {
        break missingId;
      }

      id = R.id.btnViewInfo;
      MaterialButton btnViewInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnViewInfo == null) {
        break missingId;
      }

      id = R.id.btnViewOdds;
      MaterialButton btnViewOdds = ViewBindings.findChildViewById(rootView, id);
      if (btnViewOdds == null) {
        break missingId;
      }

      id = R.id.tvPick;
      TextView tvPick = ViewBindings.findChildViewById(rootView, id);
      if (tvPick == null) {
        break missingId;
      }

      id = R.id.tvStars;
      TextView tvStars = ViewBindings.findChildViewById(rootView, id);
      if (tvStars == null) {
        break missingId;
      }

      id = R.id.tvTeams;
      TextView tvTeams = ViewBindings.findChildViewById(rootView, id);
      if (tvTeams == null) {
        break missingId;
      }

      // Casting to LinearLayout assumes that root type; another type throws ClassCastException
      // once all six lookups pass.
      return new ListPicksHistoryWithOddsItemBinding((LinearLayout) rootView, btnViewGame,
          btnViewInfo, btnViewOdds, tvPick, tvStars, tvTeams);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
