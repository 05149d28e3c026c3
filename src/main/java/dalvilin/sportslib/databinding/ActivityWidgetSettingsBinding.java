/*
 * Gives typed, non-null references to the views of the activity_widget_settings layout: three
 * MaterialButtons for conferences, leagues and update interval, a done button, two LinearLayout
 * sections and a MaterialToolbar. Callers create an instance either through inflate, which builds
 * the layout and hands its root to bind, or through bind on a root they already have. bind looks
 * up each child in a fixed order. It returns only when all of them are found, otherwise it throws
 * naming the first missing one. The coordinator field and getRoot both refer to the layout root.
 */
package dalvilin.sportslib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import dalvilin.sportslib.R;

public final class ActivityWidgetSettingsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton btnConferences;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final MaterialButton btnLeagues;

  @NonNull
  public final MaterialButton btnUpdateInterval;

  /**
   * Same view as rootView; bind takes it from the root instead of looking it up, so it can never
   * be missing.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final LinearLayout layoutConferences;

  @NonNull
  public final LinearLayout layoutLeagueSelector;

  @NonNull
  public final MaterialToolbar toolbar;

  private ActivityWidgetSettingsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton btnConferences, @NonNull Button btnDone,
      @NonNull MaterialButton btnLeagues, @NonNull MaterialButton btnUpdateInterval,
      @NonNull CoordinatorLayout coordinator, @NonNull LinearLayout layoutConferences,
      @NonNull LinearLayout layoutLeagueSelector, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.btnConferences = btnConferences;
    this.btnDone = btnDone;
    this.btnLeagues = btnLeagues;
    this.btnUpdateInterval = btnUpdateInterval;
    this.coordinator = coordinator;
    this.layoutConferences = layoutConferences;
    this.layoutLeagueSelector = layoutLeagueSelector;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWidgetSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container layout params are applied and the view is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWidgetSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root instead of the parent, so bind receives
    // the right view; parent still supplies layout params. attachToParent true requires a non-null
    // parent, since addView is then called on it.
    View root = inflater.inflate(R.layout.activity_widget_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWidgetSettingsBinding bind(@NonNull View rootView) {
    // Each lookup first stores its id here, so a break out of the block leaves the id of the first
    // absent view for the error message.
    int id;
    missingId: {
      id = R.id.btnConferences;
      MaterialButton btnConferences = ViewBindings.findChildViewById(rootView, id);
      if (btnConferences == null) {
        break missingId;
      }

      id = R.id.btnDone;
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.btnLeagues;
      MaterialButton btnLeagues = ViewBindings.findChildViewById(rootView, id);
      if (btnLeagues == null) {
        break missingId;
      }

      id = R.id.btnUpdateInterval;
      MaterialButton btnUpdateInterval = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdateInterval == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so the root is cast directly; a root of
      // another type throws ClassCastException here.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.layoutConferences;
      LinearLayout layoutConferences = ViewBindings.findChildViewById(rootView, id);
      if (layoutConferences == null) {
        break missingId;
      }

      id = R.id.layoutLeagueSelector;
      LinearLayout layoutLeagueSelector = ViewBindings.findChildViewById(rootView, id);
      if (layoutLeagueSelector == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The result is assigned to MaterialToolbar, so a view with this id of another class fails
      // with ClassCastException rather than being reported as missing.
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityWidgetSettingsBinding((CoordinatorLayout) rootView, btnConferences,
          btnDone, btnLeagues, btnUpdateInterval, coordinator, layoutConferences,
          layoutLeagueSelector, toolbar);
    }
    // getResourceName gives the full resource name of the missing id, which becomes the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
