/*
 * Binds the layout resource list_header_ranking_golf_player, a LinearLayout root with three
 * TextViews, to final fields. The inflate overloads inflate the layout and end in bind. bind finds
 * each TextView by id and throws as soon as one is absent, so an instance always holds all three.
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

public final class ListHeaderRankingGolfPlayerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvEvents;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPoints;

  /**
   * Private; bind is the only caller, and it passes views that have already been checked for null.
   */
  private ListHeaderRankingGolfPlayerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvEvents, @NonNull TextView tvName, @NonNull TextView tvPoints) {
    this.rootView = rootView;
    this.tvEvents = tvEvents;
    this.tvName = tvName;
    this.tvPoints = tvPoints;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListHeaderRankingGolfPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListHeaderRankingGolfPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so parent only supplies layout parameters; addView below attaches
    // it, which requires parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.list_header_ranking_golf_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListHeaderRankingGolfPlayerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order tvEvents, tvName, tvPoints; if both tvName and tvPoints were
    // absent, id would hold R.id.tvName when the block is left.
    missingId: {
      id = R.id.tvEvents;
      TextView tvEvents = ViewBindings.findChildViewById(rootView, id);
      if (tvEvents == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPoints;
      TextView tvPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvPoints == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException, after all three
      // lookups have passed.
      return new ListHeaderRankingGolfPlayerBinding((LinearLayout) rootView, tvEvents, tvName,
          tvPoints);
    }
    // The numeric id is resolved to its resource name so that the exception names the first
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
