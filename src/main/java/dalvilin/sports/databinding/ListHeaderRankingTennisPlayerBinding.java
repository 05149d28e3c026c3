/*
 * Binds the layout resource list_header_ranking_tennis_player, a LinearLayout root with three
 * TextViews, to final fields. Both inflate overloads end in bind, which can also be called
 * directly on a view the caller has already inflated. bind stops at the first absent child and
 * throws, so an instance always holds all three views.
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

public final class ListHeaderRankingTennisPlayerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvPoints;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvTournaments;

  /**
   * Private; only bind calls it, after confirming that every TextView it passes is non-null.
   */
  private ListHeaderRankingTennisPlayerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvPoints, @NonNull TextView tvRank, @NonNull TextView tvTournaments) {
    this.rootView = rootView;
    this.tvPoints = tvPoints;
    this.tvRank = tvRank;
    this.tvTournaments = tvTournaments;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListHeaderRankingTennisPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListHeaderRankingTennisPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so parent only shapes the root's layout parameters; the addView
    // below does the attaching and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.list_header_ranking_tennis_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListHeaderRankingTennisPlayerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order tvPoints, tvRank, tvTournaments; breaking out leaves id set to the
    // first one not found, for example R.id.tvRank when only tvPoints was present.
    missingId: {
      id = R.id.tvPoints;
      TextView tvPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvPoints == null) {
        break missingId;
      }

      id = R.id.tvRank;
      TextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tvTournaments;
      TextView tvTournaments = ViewBindings.findChildViewById(rootView, id);
      if (tvTournaments == null) {
        break missingId;
      }

      // Casting to LinearLayout throws ClassCastException if the root has another type, even
      // though all three children were found.
      return new ListHeaderRankingTennisPlayerBinding((LinearLayout) rootView, tvPoints, tvRank,
          tvTournaments);
    }
    // Only the first missing id is named in the message, even if later lookups would also have
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
