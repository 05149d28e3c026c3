/*
 * Holds typed references to the views of the list_header_baseball_season_pitching_stats layout, so
 * callers can reach them without repeated lookups. Both inflate overloads build the view tree from
 * that layout and hand its root to bind. bind looks up each required child by id and passes them
 * all to the private constructor, which sets the public final fields once. bind stops at the first
 * id it cannot find and throws a NullPointerException naming it, so an instance exists only when
 * every view is present. The root must be a LinearLayout, since bind casts it.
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
 * An instance keeps no state beyond these view references and offers no way to replace a view
 * after construction, so holders can only read or change the views it points to.
 */
public final class ListHeaderBaseballSeasonPitchingStatsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind supplies it by casting the view it was
   * given, so it is the same object the caller passed in.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * First of thirteen LinearLayout fields, one per stat named by its suffix. Each suffix also has
   * one ImageView field prefixed sort and one TextView field prefixed tv. bind fills all three
   * groups in the same suffix order, so adding a stat means adding a field, a constructor
   * parameter, a lookup and an argument in matching positions.
   */
  @NonNull
  public final LinearLayout btnCompletedGames;

  @NonNull
  public final LinearLayout btnEarnedRunAvg;

  @NonNull
  public final LinearLayout btnGames;

  @NonNull
  public final LinearLayout btnGamesStarted;

  @NonNull
  public final LinearLayout btnHomeruns;

  @NonNull
  public final LinearLayout btnInningPitched;

  @NonNull
  public final LinearLayout btnLosses;

  @NonNull
  public final LinearLayout btnSaves;

  @NonNull
  public final LinearLayout btnShutouts;

  @NonNull
  public final LinearLayout btnStrikeouts;

  @NonNull
  public final LinearLayout btnWalks;

  @NonNull
  public final LinearLayout btnWhip;

  @NonNull
  public final LinearLayout btnWins;

  /**
   * The only HorizontalScrollView in the binding, looked up between the last btn field and the
   * first sort field; bind requires it like every other field, so a layout without it fails to
   * bind.
   */
  @NonNull
  public final HorizontalScrollView scrollView;

  /**
   * First of the thirteen ImageView fields; its name pairs it with btnCompletedGames and
   * tvCompletedGames, but nothing in this class links the three views, so any such link lives in
   * the code that uses the binding.
   */
  @NonNull
  public final ImageView sortCompletedGames;

  @NonNull
  public final ImageView sortEarnedRunAvg;

  @NonNull
  public final ImageView sortGames;

  @NonNull
  public final ImageView sortGamesStarted;

  @NonNull
  public final ImageView sortHomeruns;

  @NonNull
  public final ImageView sortInningPitched;

  @NonNull
  public final ImageView sortLosses;

  @NonNull
  public final ImageView sortSaves;

  @NonNull
  public final ImageView sortShutouts;

  @NonNull
  public final ImageView sortStrikeouts;

  @NonNull
  public final ImageView sortWalks;

  @NonNull
  public final ImageView sortWhip;

  @NonNull
  public final ImageView sortWins;

  /**
   * First of the thirteen TextView fields, the last group that bind looks up; a missing one is
   * detected only after every btn, scrollView and sort lookup has succeeded.
   */
  @NonNull
  public final TextView tvCompletedGames;

  @NonNull
  public final TextView tvEarnedRunAvg;

  @NonNull
  public final TextView tvGames;

  @NonNull
  public final TextView tvGamesStarted;

  @NonNull
  public final TextView tvHomeruns;

  @NonNull
  public final TextView tvInningPitched;

  @NonNull
  public final TextView tvLosses;

  @NonNull
  public final TextView tvSaves;

  @NonNull
  public final TextView tvShutouts;

  @NonNull
  public final TextView tvStrikeouts;

  @NonNull
  public final TextView tvWalks;

  @NonNull
  public final TextView tvWhip;

  @NonNull
  public final TextView tvWins;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * The parameter order must match the argument order of the single call in bind: many parameters
   * share a type, so a swap would still compile yet store views in the wrong fields.
   */
  private ListHeaderBaseballSeasonPitchingStatsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnCompletedGames, @NonNull LinearLayout btnEarnedRunAvg,
      @NonNull LinearLayout btnGames, @NonNull LinearLayout btnGamesStarted,
      @NonNull LinearLayout btnHomeruns, @NonNull LinearLayout btnInningPitched,
      @NonNull LinearLayout btnLosses, @NonNull LinearLayout btnSaves,
      @NonNull LinearLayout btnShutouts, @NonNull LinearLayout btnStrikeouts,
      @NonNull LinearLayout btnWalks, @NonNull LinearLayout btnWhip,
      @NonNull LinearLayout btnWins, @NonNull HorizontalScrollView scrollView,
      @NonNull ImageView sortCompletedGames, @NonNull ImageView sortEarnedRunAvg,
      @NonNull ImageView sortGames, @NonNull ImageView sortGamesStarted,
      @NonNull ImageView sortHomeruns, @NonNull ImageView sortInningPitched,
      @NonNull ImageView sortLosses, @NonNull ImageView sortSaves,
      @NonNull ImageView sortShutouts, @NonNull ImageView sortStrikeouts,
      @NonNull ImageView sortWalks, @NonNull ImageView sortWhip, @NonNull ImageView sortWins,
      @NonNull TextView tvCompletedGames, @NonNull TextView tvEarnedRunAvg, @NonNull TextView tvGames,
      @NonNull TextView tvGamesStarted, @NonNull TextView tvHomeruns,
      @NonNull TextView tvInningPitched, @NonNull TextView tvLosses, @NonNull TextView tvSaves,
      @NonNull TextView tvShutouts, @NonNull TextView tvStrikeouts, @NonNull TextView tvWalks,
      @NonNull TextView tvWhip, @NonNull TextView tvWins) {
    // Plain assignments with no checks; the fields are final, so these references hold for the
    // whole life of the binding.
    this.rootView = rootView;
    this.btnCompletedGames = btnCompletedGames;
    this.btnEarnedRunAvg = btnEarnedRunAvg;
    this.btnGames = btnGames;
    this.btnGamesStarted = btnGamesStarted;
    this.btnHomeruns = btnHomeruns;
    this.btnInningPitched = btnInningPitched;
    this.btnLosses = btnLosses;
    this.btnSaves = btnSaves;
    this.btnShutouts = btnShutouts;
    this.btnStrikeouts = btnStrikeouts;
    this.btnWalks = btnWalks;
    this.btnWhip = btnWhip;
    this.btnWins = btnWins;
    this.scrollView = scrollView;
    this.sortCompletedGames = sortCompletedGames;
    this.sortEarnedRunAvg = sortEarnedRunAvg;
    this.sortGames = sortGames;
    this.sortGamesStarted = sortGamesStarted;
    this.sortHomeruns = sortHomeruns;
    this.sortInningPitched = sortInningPitched;
    this.sortLosses = sortLosses;
    this.sortSaves = sortSaves;
    this.sortShutouts = sortShutouts;
    this.sortStrikeouts = sortStrikeouts;
    this.sortWalks = sortWalks;
    this.sortWhip = sortWhip;
    this.sortWins = sortWins;
    this.tvCompletedGames = tvCompletedGames;
    this.tvEarnedRunAvg = tvEarnedRunAvg;
    this.tvGames = tvGames;
    this.tvGamesStarted = tvGamesStarted;
    this.tvHomeruns = tvHomeruns;
    this.tvInningPitched = tvInningPitched;
    this.tvLosses = tvLosses;
    this.tvSaves = tvSaves;
    this.tvShutouts = tvShutouts;
    this.tvStrikeouts = tvStrikeouts;
    this.tvWalks = tvWalks;
    this.tvWhip = tvWhip;
    this.tvWins = tvWins;
  }

  /**
   * Returns the same LinearLayout that bind was given, typed narrower than the View the
   * ViewBinding interface declares, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form for when no parent is known: it passes null and false, so the root gets no
   * layout params from a parent and is left unattached, and the caller must add getRoot to a
   * container itself.
   */
  @NonNull
  public static ListHeaderBaseballSeasonPitchingStatsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it; when attachToParent is true, parent must be non-null because
   * addView is then called on it directly.
   */
  @NonNull
  public static ListHeaderBaseballSeasonPitchingStatsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the root's layout params can be built from its layout_ attributes, but
    // never attaches here: with true, inflate would return the parent instead of the new root, and
    // bind needs the root itself.
    View root = inflater.inflate(R.layout.list_header_baseball_season_pitching_stats, parent, false);
    // Attaching here, after inflation, keeps root as the value passed to bind while the parent
    // gains it as its last child.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding the freshly inflated root means every lookup runs against this layout; a missing id
    // throws from bind here just as for any other view.
    return bind(root);
  }

  /**
   * Wraps an existing view tree; rootView must be a LinearLayout with every required id below it,
   * or this throws. A successful call runs forty lookups, one per field other than the root, so
   * binding a tree once and keeping the result avoids repeating them.
   */
  @NonNull
  public static ListHeaderBaseballSeasonPitchingStatsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // A labelled block, not a loop: break missingId jumps past the return to the error code, and
    // id still holds the value set just before the failed lookup. For example, if
    // btnCompletedGames and btnEarnedRunAvg are found but btnGames is not, id is left equal to
    // R.id.btnGames and no later id is tried.
    missingId: {
      // Each step sets id before its lookup so that on failure the reported name matches the view
      // that was missing; moving an assignment after its lookup would report the previous view
      // instead.
      id = R.id.btnCompletedGames;
      LinearLayout btnCompletedGames = ViewBindings.findChildViewById(rootView, id);
      if (btnCompletedGames == null) {
        break missingId;
      }

      id = R.id.btnEarnedRunAvg;
      LinearLayout btnEarnedRunAvg = ViewBindings.findChildViewById(rootView, id);
      if (btnEarnedRunAvg == null) {
        break missingId;
      }

      id = R.id.btnGames;
      LinearLayout btnGames = ViewBindings.findChildViewById(rootView, id);
      if (btnGames == null) {
        break missingId;
      }

      id = R.id.btnGamesStarted;
      LinearLayout btnGamesStarted = ViewBindings.findChildViewById(rootView, id);
      if (btnGamesStarted == null) {
        break missingId;
      }

      id = R.id.btnHomeruns;
      LinearLayout btnHomeruns = ViewBindings.findChildViewById(rootView, id);
      if (btnHomeruns == null) {
        break missingId;
      }

      id = R.id.btnInningPitched;
      LinearLayout btnInningPitched = ViewBindings.findChildViewById(rootView, id);
      if (btnInningPitched == null) {
        break missingId;
      }

      id = R.id.btnLosses;
      LinearLayout btnLosses = ViewBindings.findChildViewById(rootView, id);
      if (btnLosses == null) {
        break missingId;
      }

      id = R.id.btnSaves;
      LinearLayout btnSaves = ViewBindings.findChildViewById(rootView, id);
      if (btnSaves == null) {
        break missingId;
      }

      id = R.id.btnShutouts;
      LinearLayout btnShutouts = ViewBindings.findChildViewById(rootView, id);
      if (btnShutouts == null) {
        break missingId;
      }

      id = R.id.btnStrikeouts;
      LinearLayout btnStrikeouts = ViewBindings.findChildViewById(rootView, id);
      if (btnStrikeouts == null) {
        break missingId;
      }

      id = R.id.btnWalks;
      LinearLayout btnWalks = ViewBindings.findChildViewById(rootView, id);
      if (btnWalks == null) {
        break missingId;
      }

      id = R.id.btnWhip;
      LinearLayout btnWhip = ViewBindings.findChildViewById(rootView, id);
      if (btnWhip == null) {
        break missingId;
      }

      id = R.id.btnWins;
      LinearLayout btnWins = ViewBindings.findChildViewById(rootView, id);
      if (btnWins == null) {
        break missingId;
      }

      id = R.id.scrollView;
      HorizontalScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.sortCompletedGames;
      ImageView sortCompletedGames = ViewBindings.findChildViewById(rootView, id);
      if (sortCompletedGames == null) {
        break missingId;
      }

      id = R.id.sortEarnedRunAvg;
      ImageView sortEarnedRunAvg = ViewBindings.findChildViewById(rootView, id);
      if (sortEarnedRunAvg == null) {
        break missingId;
      }

      id = R.id.sortGames;
      ImageView sortGames = ViewBindings.findChildViewById(rootView, id);
      if (sortGames == null) {
        break missingId;
      }

      id = R.id.sortGamesStarted;
      ImageView sortGamesStarted = ViewBindings.findChildViewById(rootView, id);
      if (sortGamesStarted == null) {
        break missingId;
      }

      id = R.id.sortHomeruns;
      ImageView sortHomeruns = ViewBindings.findChildViewById(rootView, id);
      if (sortHomeruns == null) {
        break missingId;
      }

      id = R.id.sortInningPitched;
      ImageView sortInningPitched = ViewBindings.findChildViewById(rootView, id);
      if (sortInningPitched == null) {
        break missingId;
      }

      id = R.id.sortLosses;
      ImageView sortLosses = ViewBindings.findChildViewById(rootView, id);
      if (sortLosses == null) {
        break missingId;
      }

      id = R.id.sortSaves;
      ImageView sortSaves = ViewBindings.findChildViewById(rootView, id);
      if (sortSaves == null) {
        break missingId;
      }

      id = R.id.sortShutouts;
      ImageView sortShutouts = ViewBindings.findChildViewById(rootView, id);
      if (sortShutouts == null) {
        break missingId;
      }

      id = R.id.sortStrikeouts;
      ImageView sortStrikeouts = ViewBindings.findChildViewById(rootView, id);
      if (sortStrikeouts == null) {
        break missingId;
      }

      id = R.id.sortWalks;
      ImageView sortWalks = ViewBindings.findChildViewById(rootView, id);
      if (sortWalks == null) {
        break missingId;
      }

      id = R.id.sortWhip;
      ImageView sortWhip = ViewBindings.findChildViewById(rootView, id);
      if (sortWhip == null) {
        break missingId;
      }

      id = R.id.sortWins;
      ImageView sortWins = ViewBindings.findChildViewById(rootView, id);
      if (sortWins == null) {
        break missingId;
      }

      id = R.id.tvCompletedGames;
      TextView tvCompletedGames = ViewBindings.findChildViewById(rootView, id);
      if (tvCompletedGames == null) {
        break missingId;
      }

      id = R.id.tvEarnedRunAvg;
      TextView tvEarnedRunAvg = ViewBindings.findChildViewById(rootView, id);
      if (tvEarnedRunAvg == null) {
        break missingId;
      }

      id = R.id.tvGames;
      TextView tvGames = ViewBindings.findChildViewById(rootView, id);
      if (tvGames == null) {
        break missingId;
      }

      id = R.id.tvGamesStarted;
      TextView tvGamesStarted = ViewBindings.findChildViewById(rootView, id);
      if (tvGamesStarted == null) {
        break missingId;
      }

      id = R.id.tvHomeruns;
      TextView tvHomeruns = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeruns == null) {
        break missingId;
      }

      id = R.id.tvInningPitched;
      TextView tvInningPitched = ViewBindings.findChildViewById(rootView, id);
      if (tvInningPitched == null) {
        break missingId;
      }

      id = R.id.tvLosses;
      TextView tvLosses = ViewBindings.findChildViewById(rootView, id);
      if (tvLosses == null) {
        break missingId;
      }

      id = R.id.tvSaves;
      TextView tvSaves = ViewBindings.findChildViewById(rootView, id);
      if (tvSaves == null) {
        break missingId;
      }

      id = R.id.tvShutouts;
      TextView tvShutouts = ViewBindings.findChildViewById(rootView, id);
      if (tvShutouts == null) {
        break missingId;
      }

      id = R.id.tvStrikeouts;
      TextView tvStrikeouts = ViewBindings.findChildViewById(rootView, id);
      if (tvStrikeouts == null) {
        break missingId;
      }

      id = R.id.tvWalks;
      TextView tvWalks = ViewBindings.findChildViewById(rootView, id);
      if (tvWalks == null) {
        break missingId;
      }

      id = R.id.tvWhip;
      TextView tvWhip = ViewBindings.findChildViewById(rootView, id);
      if (tvWhip == null) {
        break missingId;
      }

      id = R.id.tvWins;
      TextView tvWins = ViewBindings.findChildViewById(rootView, id);
      if (tvWins == null) {
        break missingId;
      }

      // Reached only when all forty lookups succeed. The cast is checked only at run time, so a
      // root of another type throws ClassCastException here, after the lookups, rather than the
      // NullPointerException below.
      return new ListHeaderBaseballSeasonPitchingStatsBinding((LinearLayout) rootView,
          btnCompletedGames, btnEarnedRunAvg, btnGames, btnGamesStarted, btnHomeruns,
          btnInningPitched, btnLosses, btnSaves, btnShutouts, btnStrikeouts, btnWalks, btnWhip,
          btnWins, scrollView, sortCompletedGames, sortEarnedRunAvg, sortGames, sortGamesStarted,
          sortHomeruns, sortInningPitched, sortLosses, sortSaves, sortShutouts, sortStrikeouts,
          sortWalks, sortWhip, sortWins, tvCompletedGames, tvEarnedRunAvg, tvGames, tvGamesStarted,
          tvHomeruns, tvInningPitched, tvLosses, tvSaves, tvShutouts, tvStrikeouts, tvWalks, tvWhip,
          tvWins);
    }
    // Turns the numeric id into its full resource name, in the form package:id/entry, so the
    // message names the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // concat joins the fixed prefix and that name, giving a message that ends in a name such as
    // package:id/btnGames; the exception carries no other detail, so the name is the only clue to
    // which view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
