/*
 * Holds typed references to the views of one pitcher row whose root is a LinearLayout, so callers
 * read ivPitcherImage, tvPitcherName and tvPitcherStats without doing their own lookups. Both
 * inflate overloads end in bind. bind resolves every view once and either returns a filled binding
 * or throws, and afterwards the fields and getRoot only hand back those same view objects.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dalvilin.sports.R;

public final class ListItemLineupPitcherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPitcherImage;

  @NonNull
  public final TextView tvPitcherName;

  @NonNull
  public final TextView tvPitcherStats;

  private ListItemLineupPitcherBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivPitcherImage, @NonNull TextView tvPitcherName,
      @NonNull TextView tvPitcherStats) {
    this.rootView = rootView;
    this.ivPitcherImage = ivPitcherImage;
    this.tvPitcherName = tvPitcherName;
    this.tvPitcherStats = tvPitcherStats;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemLineupPitcherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so the row's layout attributes are resolved against it.
   * attachToRoot stays false so the row root, not the parent, comes back and reaches bind. Because
   * attaching is a separate step, a true attachToParent needs a non-null parent.
   */
  @NonNull
  public static ListItemLineupPitcherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_lineup_pitcher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemLineupPitcherBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivPitcherImage;
      ImageView ivPitcherImage = ViewBindings.findChildViewById(rootView, id);
      if (ivPitcherImage == null) {
        break missingId;
      }

      id = R.id.tvPitcherName;
      TextView tvPitcherName = ViewBindings.findChildViewById(rootView, id);
      if (tvPitcherName == null) {
        break missingId;
      }

      id = R.id.tvPitcherStats;
      TextView tvPitcherStats = ViewBindings.findChildViewById(rootView, id);
      if (tvPitcherStats == null) {
        break missingId;
      }

      return new ListItemLineupPitcherBinding((LinearLayout) rootView, ivPitcherImage,
          tvPitcherName, tvPitcherStats);
    }
    // If, say, tvPitcherName is absent, the break leaves id at R.id.tvPitcherName, and
    // getResourceName turns it into a readable package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
