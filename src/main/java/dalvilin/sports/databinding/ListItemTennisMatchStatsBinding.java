/*
 * Binds list_item_tennis_match_stats, a LinearLayout row with three TextViews: tvTitle plus one
 * per player, tvPlayer1 and tvPlayer2. inflate creates the row and bind finds the three views in
 * the order player 1, player 2, title, then builds the binding. The first absent view ends bind
 * with a NullPointerException carrying its resource name. getRoot returns the same LinearLayout
 * that bind received.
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

public final class ListItemTennisMatchStatsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvPlayer1;

  @NonNull
  public final TextView tvPlayer2;

  @NonNull
  public final TextView tvTitle;

  private ListItemTennisMatchStatsBinding(@NonNull LinearLayout rootView, @NonNull TextView tvPlayer1, @NonNull TextView tvPlayer2, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvPlayer1 = tvPlayer1;
    this.tvPlayer2 = tvPlayer2;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemTennisMatchStatsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemTennisMatchStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true makes this call addView on parent, so parent must then be non-null.
    View root = inflater.inflate(R.layout.list_item_tennis_match_stats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemTennisMatchStatsBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id at the last attempted lookup, which the code after the block reports. For
    // example, a row with both player views but no tvTitle reports tvTitle.
    missingId: {
      id = R.id.tvPlayer1;
      TextView tvPlayer1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayer1 == null) {
        break missingId;
      }

      id = R.id.tvPlayer2;
      TextView tvPlayer2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayer2 == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ListItemTennisMatchStatsBinding((LinearLayout) rootView, tvPlayer1, tvPlayer2, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
