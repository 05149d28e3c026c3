/*
 * Gives typed, final references to the views of the punting-stats header layout. A caller either
 * calls inflate, which creates the layout and passes its root on, or calls bind on a view it
 * already holds. bind looks up sixteen required children in turn and builds the instance only if
 * all exist; otherwise it throws, naming the first missing ID. The children are five suffix-named
 * groups of container, image and text, plus a horizontal scroll view.
 */
package dalvilin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dalvilin.sports.R;

public final class ListHeaderFootballSeasonPuntingStatsBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the incoming view to LinearLayout before storing it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Container, sort image and tv text views share a suffix per statistic, as in btnPunts,
   * sortPunts and tvPunts.
   */
  @NonNull
  public final LinearLayout btnAvgPunt;

  @NonNull
  public final LinearLayout btnInside20;

  @NonNull
  public final LinearLayout btnPuntLong;

  @NonNull
  public final LinearLayout btnPunts;

  @NonNull
  public final LinearLayout btnTouchbacks;

  @NonNull
  public final HorizontalScrollView scrollView;

  @NonNull
  public final ImageView sortAvgPunt;

  @NonNull
  public final ImageView sortInside20;

  @NonNull
  public final ImageView sortPuntLong;

  @NonNull
  public final ImageView sortPunts;

  @NonNull
  public final ImageView sortTouchbacks;

  @NonNull
  public final TextView tvAvgPunt;

  @NonNull
  public final TextView tvInside20;

  @NonNull
  public final TextView tvPuntLong;

  @NonNull
  public final TextView tvPunts;

  @NonNull
  public final TextView tvTouchbacks;

  /**
   * Private, so a binding always comes from bind with every view present; arguments are matched by
   * position, so bind must keep this order.
   */
  private ListHeaderFootballSeasonPuntingStatsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnAvgPunt, @NonNull LinearLayout btnInside20,
      @NonNull LinearLayout btnPuntLong, @NonNull LinearLayout btnPunts,
      @NonNull LinearLayout btnTouchbacks, @NonNull HorizontalScrollView scrollView,
      @NonNull ImageView sortAvgPunt, @NonNull ImageView sortInside20,
      @NonNull ImageView sortPuntLong, @NonNull ImageView sortPunts,
      @NonNull ImageView sortTouchbacks, @NonNull TextView tvAvgPunt, @NonNull TextView tvInside20,
      @NonNull TextView tvPuntLong, @NonNull TextView tvPunts, @NonNull TextView tvTouchbacks) {
    this.rootView = rootView;
    this.btnAvgPunt = btnAvgPunt;
    this.btnInside20 = btnInside20;
    this.btnPuntLong = btnPuntLong;
    this.btnPunts = btnPunts;
    this.btnTouchbacks = btnTouchbacks;
    this.scrollView = scrollView;
    this.sortAvgPunt = sortAvgPunt;
    this.sortInside20 = sortInside20;
    this.sortPuntLong = sortPuntLong;
    this.sortPunts = sortPunts;
    this.sortTouchbacks = sortTouchbacks;
    this.tvAvgPunt = tvAvgPunt;
    this.tvInside20 = tvInside20;
    this.tvPuntLong = tvPuntLong;
    this.tvPunts = tvPunts;
    this.tvTouchbacks = tvTouchbacks;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached with no parent, so the caller must place getRoot() into a hierarchy.
   */
  @NonNull
  public static ListHeaderFootballSeasonPuntingStatsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListHeaderFootballSeasonPuntingStatsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root, and a given parent only supplies layout parameters;
    // attaching is left to the check below.
    View root = inflater.inflate(R.layout.list_header_football_season_punting_stats, parent, false);
    // The true branch needs a non-null parent, since it calls addView on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListHeaderFootballSeasonPuntingStatsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id first, so a break from this block leaves id naming the view that was not
    // found.
    missingId: {
      id = R.id.btnAvgPunt;
      // Searches the root's subtree at any depth; the generic result is cast to the declared
      // widget type on assignment.
      LinearLayout btnAvgPunt = ViewBindings.findChildViewById(rootView, id);
      if (btnAvgPunt == null) {
        break missingId;
      }

      id = R.id.btnInside20;
      LinearLayout btnInside20 = ViewBindings.findChildViewById(rootView, id);
      if (btnInside20 == null) {
        break missingId;
      }

      id = R.id.btnPuntLong;
      LinearLayout btnPuntLong = ViewBindings.findChildViewById(rootView, id);
      if (btnPuntLong == null) {
        break missingId;
      }

      id = R.id.btnPunts;
      LinearLayout btnPunts = ViewBindings.findChildViewById(rootView, id);
      if (btnPunts == null) {
        break missingId;
      }

      id = R.id.btnTouchbacks;
      LinearLayout btnTouchbacks = ViewBindings.findChildViewById(rootView, id);
      if (btnTouchbacks == null) {
        break missingId;
      }

      id = R.id.scrollView;
      HorizontalScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.sortAvgPunt;
      ImageView sortAvgPunt = ViewBindings.findChildViewById(rootView, id);
      if (sortAvgPunt == null) {
        break missingId;
      }

      // For example, if sortInside20 is absent, the seven lookups before it pass, this one breaks
      // out, and the message names sortInside20, even when later views are also missing.
      id = R.id.sortInside20;
      ImageView sortInside20 = ViewBindings.findChildViewById(rootView, id);
      if (sortInside20 == null) {
        break missingId;
      }

      id = R.id.sortPuntLong;
      ImageView sortPuntLong = ViewBindings.findChildViewById(rootView, id);
      if (sortPuntLong == null) {
        break missingId;
      }

      id = R.id.sortPunts;
      ImageView sortPunts = ViewBindings.findChildViewById(rootView, id);
      if (sortPunts == null) {
        break missingId;
      }

      id = R.id.sortTouchbacks;
      ImageView sortTouchbacks = ViewBindings.findChildViewById(rootView, id);
      if (sortTouchbacks == null) {
        break missingId;
      }

      id = R.id.tvAvgPunt;
      TextView tvAvgPunt = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgPunt == null) {
        break missingId;
      }

      id = R.id.tvInside20;
      TextView tvInside20 = ViewBindings.findChildViewById(rootView, id);
      if (tvInside20 == null) {
        break missingId;
      }

      id = R.id.tvPuntLong;
      TextView tvPuntLong = ViewBindings.findChildViewById(rootView, id);
      if (tvPuntLong == null) {
        break missingId;
      }

      id = R.id.tvPunts;
      TextView tvPunts = ViewBindings.findChildViewById(rootView, id);
      if (tvPunts == null) {
        break missingId;
      }

      id = R.id.tvTouchbacks;
      TextView tvTouchbacks = ViewBindings.findChildViewById(rootView, id);
      if (tvTouchbacks == null) {
        break missingId;
      }

      // Runs only after all sixteen lookups succeed; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ListHeaderFootballSeasonPuntingStatsBinding((LinearLayout) rootView, btnAvgPunt,
          btnInside20, btnPuntLong, btnPunts, btnTouchbacks, scrollView, sortAvgPunt, sortInside20,
          sortPuntLong, sortPunts, sortTouchbacks, tvAvgPunt, tvInside20, tvPuntLong, tvPunts,
          tvTouchbacks);
    }
    // The failing ID becomes its full name of the form package:id/entry, so the message points
    // straight at the ID to add to the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
