/*
 * Binds the views of the football defensive season-stats header layout to typed fields. The
 * inflate overloads build the view tree and pass its root to bind, which finds nineteen required
 * views by ID and hands them, with the root, to the private constructor. The binding keeps only
 * final references, and getRoot returns the top LinearLayout. If any required ID is absent, bind
 * throws and names that ID rather than returning a binding.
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

/**
 * Header binding for football defensive season stats with sortable columns.
 */
public final class ListHeaderFootballSeasonDefensiveStatsBinding implements ViewBinding {
  /**
   * Root of the header, typed as LinearLayout because bind casts the bound view to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Six btn column LinearLayouts, each sharing its stat suffix with a sort ImageView and a tv
   * TextView below; these 18 column views plus scrollView are the 19 lookups in bind.
   */
  @NonNull
  public final LinearLayout btnAssists;

  @NonNull
  public final LinearLayout btnInterceptionTouchdowns;

  @NonNull
  public final LinearLayout btnInterceptionYards;

  @NonNull
  public final LinearLayout btnInterceptions;

  @NonNull
  public final LinearLayout btnSacks;

  @NonNull
  public final LinearLayout btnTackles;

  /**
   * Resolved by ID like the columns, so it need not be a direct child of the root.
   */
  @NonNull
  public final HorizontalScrollView scrollView;

  @NonNull
  public final ImageView sortAssists;

  @NonNull
  public final ImageView sortInterceptionTouchdowns;

  @NonNull
  public final ImageView sortInterceptionYards;

  @NonNull
  public final ImageView sortInterceptions;

  @NonNull
  public final ImageView sortSacks;

  @NonNull
  public final ImageView sortTackles;

  @NonNull
  public final TextView tvAssists;

  @NonNull
  public final TextView tvInterceptionTouchdowns;

  @NonNull
  public final TextView tvInterceptionYards;

  @NonNull
  public final TextView tvInterceptions;

  @NonNull
  public final TextView tvSacks;

  @NonNull
  public final TextView tvTackles;

  /**
   * Private; bind is the only caller and passes views it has already checked for null.
   */
  private ListHeaderFootballSeasonDefensiveStatsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnAssists, @NonNull LinearLayout btnInterceptionTouchdowns,
      @NonNull LinearLayout btnInterceptionYards, @NonNull LinearLayout btnInterceptions,
      @NonNull LinearLayout btnSacks, @NonNull LinearLayout btnTackles,
      @NonNull HorizontalScrollView scrollView, @NonNull ImageView sortAssists,
      @NonNull ImageView sortInterceptionTouchdowns, @NonNull ImageView sortInterceptionYards,
      @NonNull ImageView sortInterceptions, @NonNull ImageView sortSacks,
      @NonNull ImageView sortTackles, @NonNull TextView tvAssists,
      @NonNull TextView tvInterceptionTouchdowns, @NonNull TextView tvInterceptionYards,
      @NonNull TextView tvInterceptions, @NonNull TextView tvSacks, @NonNull TextView tvTackles) {
    this.rootView = rootView;
    this.btnAssists = btnAssists;
    this.btnInterceptionTouchdowns = btnInterceptionTouchdowns;
    this.btnInterceptionYards = btnInterceptionYards;
    this.btnInterceptions = btnInterceptions;
    this.btnSacks = btnSacks;
    this.btnTackles = btnTackles;
    this.scrollView = scrollView;
    this.sortAssists = sortAssists;
    this.sortInterceptionTouchdowns = sortInterceptionTouchdowns;
    this.sortInterceptionYards = sortInterceptionYards;
    this.sortInterceptions = sortInterceptions;
    this.sortSacks = sortSacks;
    this.sortTackles = sortTackles;
    this.tvAssists = tvAssists;
    this.tvInterceptionTouchdowns = tvInterceptionTouchdowns;
    this.tvInterceptionYards = tvInterceptionYards;
    this.tvInterceptions = tvInterceptions;
    this.tvSacks = tvSacks;
    this.tvTackles = tvTackles;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Single-argument form: no parent and no attach, returning a detached header whose root lacks
   * parent-derived layout parameters.
   */
  @NonNull
  public static ListHeaderFootballSeasonDefensiveStatsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListHeaderFootballSeasonDefensiveStatsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the header root; parent, when
    // given, only supplies layout parameters here.
    View root = inflater.inflate(R.layout.list_header_football_season_defensive_stats, parent,
        false);
    // Attachment happens after inflation through addView, so parent must be non-null when
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up nineteen views in declaration order and fails on the first one that is absent; also
   * usable on a view tree inflated elsewhere from this layout, as long as its root is a
   * LinearLayout.
   */
  @NonNull
  public static ListHeaderFootballSeasonDefensiveStatsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      // Each lookup sets id first, so the failure path knows which ID was sought; with btnAssists
      // present and btnInterceptionTouchdowns absent, id ends as R.id.btnInterceptionTouchdowns
      // and the remaining lookups are skipped.
      id = R.id.btnAssists;
      LinearLayout btnAssists = ViewBindings.findChildViewById(rootView, id);
      if (btnAssists == null) {
        break missingId;
      }

      id = R.id.btnInterceptionTouchdowns;
      LinearLayout btnInterceptionTouchdowns = ViewBindings.findChildViewById(rootView, id);
      if (btnInterceptionTouchdowns == null) {
        break missingId;
      }

      id = R.id.btnInterceptionYards;
      LinearLayout btnInterceptionYards = ViewBindings.findChildViewById(rootView, id);
      if (btnInterceptionYards == null) {
        break missingId;
      }

      id = R.id.btnInterceptions;
      LinearLayout btnInterceptions = ViewBindings.findChildViewById(rootView, id);
      if (btnInterceptions == null) {
        break missingId;
      }

      id = R.id.btnSacks;
      LinearLayout btnSacks = ViewBindings.findChildViewById(rootView, id);
      if (btnSacks == null) {
        break missingId;
      }

      id = R.id.btnTackles;
      LinearLayout btnTackles = ViewBindings.findChildViewById(rootView, id);
      if (btnTackles == null) {
        break missingId;
      }

      // scrollView comes after the six btn lookups, so if a btn view and scrollView are both
      // missing, the btn view is reported.
      id = R.id.scrollView;
      HorizontalScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.sortAssists;
      ImageView sortAssists = ViewBindings.findChildViewById(rootView, id);
      if (sortAssists == null) {
        break missingId;
      }

      id = R.id.sortInterceptionTouchdowns;
      ImageView sortInterceptionTouchdowns = ViewBindings.findChildViewById(rootView, id);
      if (sortInterceptionTouchdowns == null) {
        break missingId;
      }

      id = R.id.sortInterceptionYards;
      ImageView sortInterceptionYards = ViewBindings.findChildViewById(rootView, id);
      if (sortInterceptionYards == null) {
        break missingId;
      }

      id = R.id.sortInterceptions;
      ImageView sortInterceptions = ViewBindings.findChildViewById(rootView, id);
      if (sortInterceptions == null) {
        break missingId;
      }

      id = R.id.sortSacks;
      ImageView sortSacks = ViewBindings.findChildViewById(rootView, id);
      if (sortSacks == null) {
        break missingId;
      }

      id = R.id.sortTackles;
      ImageView sortTackles = ViewBindings.findChildViewById(rootView, id);
      if (sortTackles == null) {
        break missingId;
      }

      // The tv lookups run last; tvTackles is the final check before construction.
      id = R.id.tvAssists;
      TextView tvAssists = ViewBindings.findChildViewById(rootView, id);
      if (tvAssists == null) {
        break missingId;
      }

      id = R.id.tvInterceptionTouchdowns;
      TextView tvInterceptionTouchdowns = ViewBindings.findChildViewById(rootView, id);
      if (tvInterceptionTouchdowns == null) {
        break missingId;
      }

      id = R.id.tvInterceptionYards;
      TextView tvInterceptionYards = ViewBindings.findChildViewById(rootView, id);
      if (tvInterceptionYards == null) {
        break missingId;
      }

      id = R.id.tvInterceptions;
      TextView tvInterceptions = ViewBindings.findChildViewById(rootView, id);
      if (tvInterceptions == null) {
        break missingId;
      }

      id = R.id.tvSacks;
      TextView tvSacks = ViewBindings.findChildViewById(rootView, id);
      if (tvSacks == null) {
        break missingId;
      }

      id = R.id.tvTackles;
      TextView tvTackles = ViewBindings.findChildViewById(rootView, id);
      if (tvTackles == null) {
        break missingId;
      }

      // Runs only after all nineteen lookups are non-null; casting rootView throws
      // ClassCastException if the layout's root is not a LinearLayout.
      return new ListHeaderFootballSeasonDefensiveStatsBinding((LinearLayout) rootView, btnAssists,
          btnInterceptionTouchdowns, btnInterceptionYards, btnInterceptions, btnSacks, btnTackles,
          scrollView, sortAssists, sortInterceptionTouchdowns, sortInterceptionYards,
          sortInterceptions, sortSacks, sortTackles, tvAssists, tvInterceptionTouchdowns,
          tvInterceptionYards, tvInterceptions, tvSacks, tvTackles);
    }
    // Maps the failing numeric ID to its resource name for the message, such as a name ending in
    // id/btnInterceptionTouchdowns.
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown NullPointerException takes the place of a null return, so every @NonNull field of
    // a returned binding is filled.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
