/*
 * Binds the games widget layout: refresh and settings buttons, a grid of games, large and small
 * progress bars, a status text, and an inner frame. The inflate overloads inflate the layout and
 * defer to bind. bind resolves the seven children by id in a fixed order and stops at the first
 * missing one. The root must be a FrameLayout, and the cast that checks this runs only once every
 * child is found.
 */
package dalvilin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dalvilin.sports.R;

public final class WidgetGamesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton btnRefresh;

  @NonNull
  public final ImageButton btnSettings;

  /**
   * Typed as GridView here. WidgetTennisMatchesBinding binds the same gv_games id as a ListView,
   * so the id alone does not fix the view's type.
   */
  @NonNull
  public final GridView gvGames;

  /**
   * Found by id among the root's children, so it is a frame nested inside rootView rather than
   * rootView itself.
   */
  @NonNull
  public final FrameLayout mainContainer;

  @NonNull
  public final ProgressBar progressLarge;

  @NonNull
  public final ProgressBar progressSmall;

  @NonNull
  public final TextView txtGamesStatus;

  private WidgetGamesBinding(@NonNull FrameLayout rootView, @NonNull ImageButton btnRefresh,
      @NonNull ImageButton btnSettings, @NonNull GridView gvGames,
      @NonNull FrameLayout mainContainer, @NonNull ProgressBar progressLarge,
      @NonNull ProgressBar progressSmall, @NonNull TextView txtGamesStatus) {
    this.rootView = rootView;
    this.btnRefresh = btnRefresh;
    this.btnSettings = btnSettings;
    this.gvGames = gvGames;
    this.mainContainer = mainContainer;
    this.progressLarge = progressLarge;
    this.progressSmall = progressSmall;
    this.txtGamesStatus = txtGamesStatus;
  }

  /**
   * Returns the root typed as FrameLayout, the narrower type the ViewBinding contract allows.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Detached inflation: a null parent and no attaching.
   */
  @NonNull
  public static WidgetGamesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetGamesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the parent only lends layout params, and bind always receives the widget
    // root, never the parent.
    View root = inflater.inflate(R.layout.widget_games, parent, false);
    if (attachToParent) {
      // Added before bind, so a failing bind leaves the view attached. true with a null parent
      // throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetGamesBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its id.
    int id;
    // Example: a layout missing progress_small passes the first five lookups, sets id to
    // R.id.progress_small, breaks, and that name appears in the thrown message.
    missingId: {
      id = R.id.btn_refresh;
      ImageButton btnRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnRefresh == null) {
        break missingId;
      }

      id = R.id.btn_settings;
      ImageButton btnSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnSettings == null) {
        break missingId;
      }

      id = R.id.gv_games;
      GridView gvGames = ViewBindings.findChildViewById(rootView, id);
      if (gvGames == null) {
        break missingId;
      }

      id = R.id.main_container;
      FrameLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.progress_large;
      ProgressBar progressLarge = ViewBindings.findChildViewById(rootView, id);
      if (progressLarge == null) {
        break missingId;
      }

      id = R.id.progress_small;
      ProgressBar progressSmall = ViewBindings.findChildViewById(rootView, id);
      if (progressSmall == null) {
        break missingId;
      }

      id = R.id.txt_games_status;
      TextView txtGamesStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtGamesStatus == null) {
        break missingId;
      }

      // All seven lookups succeeded by this point. A root that is not a FrameLayout throws
      // ClassCastException here rather than the missing-view exception.
      return new WidgetGamesBinding((FrameLayout) rootView, btnRefresh, btnSettings, gvGames,
          mainContainer, progressLarge, progressSmall, txtGamesStatus);
    }
    // Resolves the failed id into its package:type/entry name. An id unknown to the root's
    // resources throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
