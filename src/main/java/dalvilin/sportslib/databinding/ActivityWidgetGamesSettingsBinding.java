/*
 * Gives typed, non-null references to the views of the activity_widget_games_settings layout: a
 * done button, league and conference rows, three spinners (leagues, conference, update interval),
 * a league progress bar and a toolbar. inflate builds the layout and passes its root to bind; bind
 * can also be called on an existing root. bind checks each required child in a fixed order and
 * either returns a complete instance or throws on the first view it cannot find. The root is
 * reachable twice, as getRoot and as the coordinator field, and both hold the same object.
 */
package dalvilin.sportslib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dalvilin.sportslib.R;

public final class ActivityWidgetGamesSettingsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button btnDone;

  /**
   * Same object as rootView; it comes from the root itself rather than a child lookup, so bind
   * never reports it as missing.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final LinearLayout layoutConference;

  @NonNull
  public final LinearLayout layoutLeague;

  @NonNull
  public final ProgressBar progressLeague;

  @NonNull
  public final Spinner spinnerConference;

  @NonNull
  public final Spinner spinnerLeagues;

  @NonNull
  public final Spinner spinnerUpdateInterval;

  @NonNull
  public final Toolbar toolbar;

  private ActivityWidgetGamesSettingsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button btnDone, @NonNull CoordinatorLayout coordinator,
      @NonNull LinearLayout layoutConference, @NonNull LinearLayout layoutLeague,
      @NonNull ProgressBar progressLeague, @NonNull Spinner spinnerConference,
      @NonNull Spinner spinnerLeagues, @NonNull Spinner spinnerUpdateInterval,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.coordinator = coordinator;
    this.layoutConference = layoutConference;
    this.layoutLeague = layoutLeague;
    this.progressLeague = progressLeague;
    this.spinnerConference = spinnerConference;
    this.spinnerLeagues = spinnerLeagues;
    this.spinnerUpdateInterval = spinnerUpdateInterval;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWidgetGamesSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWidgetGamesSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root itself, which bind needs, while a
    // non-null parent still supplies layout params. If attachToParent is true, parent must be
    // non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_widget_games_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWidgetGamesSettingsBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the first missing view;
    // later views are not checked.
    int id;
    missingId: {
      id = R.id.btnDone;
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      // Taken from the root because findChildViewById searches only below it; the cast throws
      // ClassCastException if the root is not a CoordinatorLayout.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.layout_conference;
      LinearLayout layoutConference = ViewBindings.findChildViewById(rootView, id);
      if (layoutConference == null) {
        break missingId;
      }

      id = R.id.layout_league;
      LinearLayout layoutLeague = ViewBindings.findChildViewById(rootView, id);
      if (layoutLeague == null) {
        break missingId;
      }

      id = R.id.progress_league;
      ProgressBar progressLeague = ViewBindings.findChildViewById(rootView, id);
      if (progressLeague == null) {
        break missingId;
      }

      id = R.id.spinner_conference;
      Spinner spinnerConference = ViewBindings.findChildViewById(rootView, id);
      if (spinnerConference == null) {
        break missingId;
      }

      id = R.id.spinner_leagues;
      Spinner spinnerLeagues = ViewBindings.findChildViewById(rootView, id);
      if (spinnerLeagues == null) {
        break missingId;
      }

      id = R.id.spinner_update_interval;
      Spinner spinnerUpdateInterval = ViewBindings.findChildViewById(rootView, id);
      if (spinnerUpdateInterval == null) {
        break missingId;
      }

      // The toolbar lookup is last, so a layout missing several views reports whichever earlier
      // one fails first, for example btnDone before toolbar.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityWidgetGamesSettingsBinding((CoordinatorLayout) rootView, btnDone,
          coordinator, layoutConference, layoutLeague, progressLeague, spinnerConference,
          spinnerLeagues, spinnerUpdateInterval, toolbar);
    }
    // Converts the numeric id into its full resource name so the NullPointerException message
    // names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
