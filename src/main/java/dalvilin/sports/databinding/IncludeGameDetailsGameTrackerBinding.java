/*
 * Binds the game tracker include, whose LinearLayout root carries the home and away team logo
 * images. bind looks up the two ImageViews by id and throws a NullPointerException with the first
 * missing id's resource name. It reuses the root itself for layoutGameTracker instead of searching
 * for it. The inflate overloads only inflate and forward to bind.
 */
package dalvilin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dalvilin.sports.R;

/**
 * {@link ViewBinding} for {@code R.layout.include_game_details_game_tracker}.
 */
@SuppressWarnings("unused")
public final class IncludeGameDetailsGameTrackerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivGameTrackerAwayTeamLogo;

  @NonNull
  public final ImageView ivGameTrackerHomeTeamLogo;

  /**
   * Same object as getRoot(), since bind fills it from rootView rather than from a lookup.
   */
  @NonNull
  public final LinearLayout layoutGameTracker;

  private IncludeGameDetailsGameTrackerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivGameTrackerAwayTeamLogo, @NonNull ImageView ivGameTrackerHomeTeamLogo,
      @NonNull LinearLayout layoutGameTracker) {
    this.rootView = rootView;
    this.ivGameTrackerAwayTeamLogo = ivGameTrackerAwayTeamLogo;
    this.ivGameTrackerHomeTeamLogo = ivGameTrackerHomeTeamLogo;
    this.layoutGameTracker = layoutGameTracker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeGameDetailsGameTrackerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeGameDetailsGameTrackerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters; when attachToParent is true it must be non-null
    // or addView throws.
    View root = inflater.inflate(R.layout.include_game_details_game_tracker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeGameDetailsGameTrackerBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The away logo is checked before the home logo, so a layout missing both reports
      // ivGameTrackerAwayTeamLogo.
      id = R.id.ivGameTrackerAwayTeamLogo;
      ImageView ivGameTrackerAwayTeamLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivGameTrackerAwayTeamLogo == null) {
        break missingId;
      }

      id = R.id.ivGameTrackerHomeTeamLogo;
      ImageView ivGameTrackerHomeTeamLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivGameTrackerHomeTeamLogo == null) {
        break missingId;
      }

      // No lookup here: findChildViewById skips rootView itself, so the root is taken directly,
      // and this cast throws ClassCastException if the root is not a LinearLayout.
      LinearLayout layoutGameTracker = (LinearLayout) rootView;

      return new IncludeGameDetailsGameTrackerBinding((LinearLayout) rootView,
          ivGameTrackerAwayTeamLogo, ivGameTrackerHomeTeamLogo, layoutGameTracker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
