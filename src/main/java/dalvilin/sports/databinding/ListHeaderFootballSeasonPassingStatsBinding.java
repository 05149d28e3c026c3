/*
 * Gives typed, final references to the views of the passing-stats header layout. inflate builds
 * the layout and passes its root to bind; callers holding a view that is already inflated can call
 * bind directly. bind finds twenty-two required children in a fixed order and either hands them to
 * the private constructor or throws with the resource name of the first one missing. The children
 * form seven groups of container, image and text named by a shared suffix, plus one horizontal
 * scroll view.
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

public final class ListHeaderFootballSeasonPassingStatsBinding implements ViewBinding {
  /**
   * Top element of the layout; bind only builds an instance after casting the given view to this
   * type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The seven btn containers, sort images and tv texts pair up by suffix, as in btnYards,
   * sortYards and tvYards; any rename has to be matched in the layout's IDs.
   */
  @NonNull
  public final LinearLayout btnAttempts;

  @NonNull
  public final LinearLayout btnCompletions;

  @NonNull
  public final LinearLayout btnInterceptions;

  @NonNull
  public final LinearLayout btnLong;

  @NonNull
  public final LinearLayout btnRating;

  @NonNull
  public final LinearLayout btnTouchdowns;

  @NonNull
  public final LinearLayout btnYards;

  /**
   * Other header bindings look up the same R.id.scrollView name, but each search stays under its
   * own root, so those layouts do not interfere.
   */
  @NonNull
  public final HorizontalScrollView scrollView;

  @NonNull
  public final ImageView sortAttempts;

  @NonNull
  public final ImageView sortCompletions;

  @NonNull
  public final ImageView sortInterceptions;

  @NonNull
  public final ImageView sortLong;

  @NonNull
  public final ImageView sortRating;

  @NonNull
  public final ImageView sortTouchdowns;

  @NonNull
  public final ImageView sortYards;

  @NonNull
  public final TextView tvAttempts;

  @NonNull
  public final TextView tvCompletions;

  @NonNull
  public final TextView tvInterceptions;

  @NonNull
  public final TextView tvLong;

  @NonNull
  public final TextView tvRating;

  @NonNull
  public final TextView tvTouchdowns;

  @NonNull
  public final TextView tvYards;

  /**
   * Reached only from bind, which supplies non-null views; many parameters share a type, so the
   * argument order in bind must follow this list exactly or fields would point at the wrong views.
   */
  private ListHeaderFootballSeasonPassingStatsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnAttempts, @NonNull LinearLayout btnCompletions,
      @NonNull LinearLayout btnInterceptions, @NonNull LinearLayout btnLong,
      @NonNull LinearLayout btnRating, @NonNull LinearLayout btnTouchdowns,
      @NonNull LinearLayout btnYards, @NonNull HorizontalScrollView scrollView,
      @NonNull ImageView sortAttempts, @NonNull ImageView sortCompletions,
      @NonNull ImageView sortInterceptions, @NonNull ImageView sortLong,
      @NonNull ImageView sortRating, @NonNull ImageView sortTouchdowns, @NonNull ImageView sortYards,
      @NonNull TextView tvAttempts, @NonNull TextView tvCompletions,
      @NonNull TextView tvInterceptions, @NonNull TextView tvLong, @NonNull TextView tvRating,
      @NonNull TextView tvTouchdowns, @NonNull TextView tvYards) {
    this.rootView = rootView;
    this.btnAttempts = btnAttempts;
    this.btnCompletions = btnCompletions;
    this.btnInterceptions = btnInterceptions;
    this.btnLong = btnLong;
    this.btnRating = btnRating;
    this.btnTouchdowns = btnTouchdowns;
    this.btnYards = btnYards;
    this.scrollView = scrollView;
    this.sortAttempts = sortAttempts;
    this.sortCompletions = sortCompletions;
    this.sortInterceptions = sortInterceptions;
    this.sortLong = sortLong;
    this.sortRating = sortRating;
    this.sortTouchdowns = sortTouchdowns;
    this.sortYards = sortYards;
    this.tvAttempts = tvAttempts;
    this.tvCompletions = tvCompletions;
    this.tvInterceptions = tvInterceptions;
    this.tvLong = tvLong;
    this.tvRating = tvRating;
    this.tvTouchdowns = tvTouchdowns;
    this.tvYards = tvYards;
  }

  /**
   * Returns the exact view passed to bind, with no copy or wrapper.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached and without parent layout parameters; getRoot() must then be added to a
   * hierarchy by the caller.
   */
  @NonNull
  public static ListHeaderFootballSeasonPassingStatsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent is allowed only when attachToParent is false, because the true branch calls
   * addView on it.
   */
  @NonNull
  public static ListHeaderFootballSeasonPassingStatsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so this returns the layout root itself, and any given parent
    // is used only to create the root's layout parameters.
    View root = inflater.inflate(R.layout.list_header_football_season_passing_stats, parent, false);
    if (attachToParent) {
      // Adding the view here keeps the return value the same whichever way the flag is set.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A view from any source can be bound, as long as every required ID is found under it with the
   * matching widget type.
   */
  @NonNull
  public static ListHeaderFootballSeasonPassingStatsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break from this block skips the constructor call and lands on the error code, with id left
    // at the lookup that failed.
    missingId: {
      id = R.id.btnAttempts;
      // The lookup covers all descendants of the root, and the generic result is cast to the
      // declared widget type on assignment.
      LinearLayout btnAttempts = ViewBindings.findChildViewById(rootView, id);
      if (btnAttempts == null) {
        break missingId;
      }

      id = R.id.btnCompletions;
      LinearLayout btnCompletions = ViewBindings.findChildViewById(rootView, id);
      if (btnCompletions == null) {
        break missingId;
      }

      id = R.id.btnInterceptions;
      LinearLayout btnInterceptions = ViewBindings.findChildViewById(rootView, id);
      if (btnInterceptions == null) {
        break missingId;
      }

      id = R.id.btnLong;
      LinearLayout btnLong = ViewBindings.findChildViewById(rootView, id);
      if (btnLong == null) {
        break missingId;
      }

      // As an example of ordering, if btnRating and tvYards are both absent, the four earlier
      // lookups pass, this one fails, and only btnRating is reported, since later lookups never
      // run.
      id = R.id.btnRating;
      LinearLayout btnRating = ViewBindings.findChildViewById(rootView, id);
      if (btnRating == null) {
        break missingId;
      }

      id = R.id.btnTouchdowns;
      LinearLayout btnTouchdowns = ViewBindings.findChildViewById(rootView, id);
      if (btnTouchdowns == null) {
        break missingId;
      }

      id = R.id.btnYards;
      LinearLayout btnYards = ViewBindings.findChildViewById(rootView, id);
      if (btnYards == null) {
        break missingId;
      }

      id = R.id.scrollView;
      HorizontalScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.sortAttempts;
      ImageView sortAttempts = ViewBindings.findChildViewById(rootView, id);
      if (sortAttempts == null) {
        break missingId;
      }

      id = R.id.sortCompletions;
      ImageView sortCompletions = ViewBindings.findChildViewById(rootView, id);
      if (sortCompletions == null) {
        break missingId;
      }

      id = R.id.sortInterceptions;
      ImageView sortInterceptions = ViewBindings.findChildViewById(rootView, id);
      if (sortInterceptions == null) {
        break missingId;
      }

      id = R.id.sortLong;
      ImageView sortLong = ViewBindings.findChildViewById(rootView, id);
      if (sortLong == null) {
        break missingId;
      }

      id = R.id.sortRating;
      ImageView sortRating = ViewBindings.findChildViewById(rootView, id);
      if (sortRating == null) {
        break missingId;
      }

      id = R.id.sortTouchdowns;
      ImageView sortTouchdowns = ViewBindings.findChildViewById(rootView, id);
      if (sortTouchdowns == null) {
        break missingId;
      }

      id = R.id.sortYards;
      ImageView sortYards = ViewBindings.findChildViewById(rootView, id);
      if (sortYards == null) {
        break missingId;
      }

      id = R.id.tvAttempts;
      TextView tvAttempts = ViewBindings.findChildViewById(rootView, id);
      if (tvAttempts == null) {
        break missingId;
      }

      id = R.id.tvCompletions;
      TextView tvCompletions = ViewBindings.findChildViewById(rootView, id);
      if (tvCompletions == null) {
        break missingId;
      }

      id = R.id.tvInterceptions;
      TextView tvInterceptions = ViewBindings.findChildViewById(rootView, id);
      if (tvInterceptions == null) {
        break missingId;
      }

      id = R.id.tvLong;
      TextView tvLong = ViewBindings.findChildViewById(rootView, id);
      if (tvLong == null) {
        break missingId;
      }

      id = R.id.tvRating;
      TextView tvRating = ViewBindings.findChildViewById(rootView, id);
      if (tvRating == null) {
        break missingId;
      }

      id = R.id.tvTouchdowns;
      TextView tvTouchdowns = ViewBindings.findChildViewById(rootView, id);
      if (tvTouchdowns == null) {
        break missingId;
      }

      id = R.id.tvYards;
      TextView tvYards = ViewBindings.findChildViewById(rootView, id);
      if (tvYards == null) {
        break missingId;
      }

      // Reached only after all twenty-two lookups succeed; a root that is not a LinearLayout fails
      // here with ClassCastException.
      return new ListHeaderFootballSeasonPassingStatsBinding((LinearLayout) rootView, btnAttempts,
          btnCompletions, btnInterceptions, btnLong, btnRating, btnTouchdowns, btnYards, scrollView,
          sortAttempts, sortCompletions, sortInterceptions, sortLong, sortRating, sortTouchdowns,
          sortYards, tvAttempts, tvCompletions, tvInterceptions, tvLong, tvRating, tvTouchdowns,
          tvYards);
    }
    // getResourceName gives the full package:type/entry name, so the message identifies the exact
    // layout ID to add.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so a missing view stops the call before any binding exists.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
