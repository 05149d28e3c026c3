/*
 * Binds list_item_fight_odds_child, a LinearLayout row with TextViews for a sportsbook name and
 * the away and home lines. bind finds these three views by id and wraps them with the root, or
 * throws when any one is absent. inflate creates the tree first and can add it to a parent.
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

public final class ListItemFightOddsChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAwayLine;

  @NonNull
  public final TextView tvHomeLine;

  @NonNull
  public final TextView tvSportsbookName;

  private ListItemFightOddsChildBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAwayLine, @NonNull TextView tvHomeLine,
      @NonNull TextView tvSportsbookName) {
    this.rootView = rootView;
    this.tvAwayLine = tvAwayLine;
    this.tvHomeLine = tvHomeLine;
    this.tvSportsbookName = tvSportsbookName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemFightOddsChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemFightOddsChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, the addView call below adds the root to parent as its last child,
    // so parent must then be non-null.
    View root = inflater.inflate(R.layout.list_item_fight_odds_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemFightOddsChildBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the error below can name the missing view.
    int id;
    // Lookups run tvAwayLine, tvHomeLine, tvSportsbookName. If tvHomeLine is absent, the block
    // breaks with id equal to R.id.tvHomeLine, and tvSportsbookName is never searched.
    missingId: {
      id = R.id.tvAwayLine;
      TextView tvAwayLine = ViewBindings.findChildViewById(rootView, id);
      if (tvAwayLine == null) {
        break missingId;
      }

      id = R.id.tvHomeLine;
      TextView tvHomeLine = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeLine == null) {
        break missingId;
      }

      id = R.id.tvSportsbookName;
      TextView tvSportsbookName = ViewBindings.findChildViewById(rootView, id);
      if (tvSportsbookName == null) {
        break missingId;
      }

      return new ListItemFightOddsChildBinding((LinearLayout) rootView, tvAwayLine, tvHomeLine,
          tvSportsbookName);
    }
    // The message is built only on the failure path, so a successful bind does no resource name
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
