/*
 * Holds typed references to the views of the fragment_game_action_view layout, whose root is a
 * LinearLayout. A caller either inflates the layout through one of the two inflate methods or
 * passes an already inflated root to bind. Both paths end in bind, which looks up all ten child
 * views and builds the binding through the private constructor.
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

/**
 * Every field is final and set once, in a private constructor that only bind calls, so an instance
 * exists only after all ten lookups succeeded and none of its view fields is null.
 */
public final class FragmentGameActionViewBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it as a LinearLayout rather than a
   * plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnCustomizeAlerts;

  @NonNull
  public final LinearLayout btnFollowEvent;

  @NonNull
  public final LinearLayout btnSetDefaultAlerts;

  @NonNull
  public final ImageView ivFollowEvent;

  @NonNull
  public final ImageView ivSetDefaultAlerts;

  @NonNull
  public final TextView tvFollowEvent;

  @NonNull
  public final TextView tvGamePeriod;

  @NonNull
  public final TextView tvSetDefaultAlerts;

  @NonNull
  public final TextView tvTeam1Abbrev;

  @NonNull
  public final TextView tvTeam2Abbrev;

  /**
   * Arguments are positional and several share a type, so the call in bind must list them in this
   * same order; swapping two TextView arguments still compiles but points the fields at the wrong
   * views.
   */
  private FragmentGameActionViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnCustomizeAlerts, @NonNull LinearLayout btnFollowEvent,
      @NonNull LinearLayout btnSetDefaultAlerts, @NonNull ImageView ivFollowEvent,
      @NonNull ImageView ivSetDefaultAlerts, @NonNull TextView tvFollowEvent,
      @NonNull TextView tvGamePeriod, @NonNull TextView tvSetDefaultAlerts,
      @NonNull TextView tvTeam1Abbrev, @NonNull TextView tvTeam2Abbrev) {
    this.rootView = rootView;
    this.btnCustomizeAlerts = btnCustomizeAlerts;
    this.btnFollowEvent = btnFollowEvent;
    this.btnSetDefaultAlerts = btnSetDefaultAlerts;
    this.ivFollowEvent = ivFollowEvent;
    this.ivSetDefaultAlerts = ivSetDefaultAlerts;
    this.tvFollowEvent = tvFollowEvent;
    this.tvGamePeriod = tvGamePeriod;
    this.tvSetDefaultAlerts = tvSetDefaultAlerts;
    this.tvTeam1Abbrev = tvTeam1Abbrev;
    this.tvTeam2Abbrev = tvTeam2Abbrev;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGameActionViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no ViewGroup to build layout params from, so layout
    // attributes set on the root element are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGameActionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, because inflate with attach true returns the parent
    // instead of the new root, and bind needs the root; passing the parent still lets the inflater
    // create matching layout params.
    View root = inflater.inflate(R.layout.fragment_game_action_view, parent, false);
    // A true flag requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGameActionViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      // id is overwritten before each lookup, so an early exit leaves it holding the first id that
      // was not found, and later ids are never tried.
      id = R.id.btnCustomizeAlerts;
      // The result is assigned to a LinearLayout, so a view with this id but an unrelated class
      // fails with a ClassCastException rather than taking the missing-id path.
      LinearLayout btnCustomizeAlerts = ViewBindings.findChildViewById(rootView, id);
      if (btnCustomizeAlerts == null) {
        break missingId;
      }

      id = R.id.btnFollowEvent;
      LinearLayout btnFollowEvent = ViewBindings.findChildViewById(rootView, id);
      if (btnFollowEvent == null) {
        break missingId;
      }

      id = R.id.btnSetDefaultAlerts;
      LinearLayout btnSetDefaultAlerts = ViewBindings.findChildViewById(rootView, id);
      if (btnSetDefaultAlerts == null) {
        break missingId;
      }

      id = R.id.ivFollowEvent;
      ImageView ivFollowEvent = ViewBindings.findChildViewById(rootView, id);
      if (ivFollowEvent == null) {
        break missingId;
      }

      id = R.id.ivSetDefaultAlerts;
      ImageView ivSetDefaultAlerts = ViewBindings.findChildViewById(rootView, id);
      if (ivSetDefaultAlerts == null) {
        break missingId;
      }

      id = R.id.tvFollowEvent;
      TextView tvFollowEvent = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowEvent == null) {
        break missingId;
      }

      id = R.id.tvGamePeriod;
      TextView tvGamePeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvGamePeriod == null) {
        break missingId;
      }

      id = R.id.tvSetDefaultAlerts;
      TextView tvSetDefaultAlerts = ViewBindings.findChildViewById(rootView, id);
      if (tvSetDefaultAlerts == null) {
        break missingId;
      }

      id = R.id.tvTeam1Abbrev;
      TextView tvTeam1Abbrev = ViewBindings.findChildViewById(rootView, id);
      if (tvTeam1Abbrev == null) {
        break missingId;
      }

      id = R.id.tvTeam2Abbrev;
      TextView tvTeam2Abbrev = ViewBindings.findChildViewById(rootView, id);
      if (tvTeam2Abbrev == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast requires the passed root to be a
      // LinearLayout.
      return new FragmentGameActionViewBinding((LinearLayout) rootView, btnCustomizeAlerts,
          btnFollowEvent, btnSetDefaultAlerts, ivFollowEvent, ivSetDefaultAlerts, tvFollowEvent,
          tvGamePeriod, tvSetDefaultAlerts, tvTeam1Abbrev, tvTeam2Abbrev);
    }
    // Example: if tvGamePeriod is absent, the six earlier lookups succeed, id still holds
    // R.id.tvGamePeriod, and its resource name, not the raw integer, ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
