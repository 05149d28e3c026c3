/*
 * Binds the list_item_auto_racing_event_details layout: a root LinearLayout, a nested LinearLayout
 * with id layoutLapsCompleted and seven TextViews, all held in final public fields. Both inflate
 * overloads funnel into bind, which looks up the eight child ids in the same order as the fields.
 * It either builds a binding with every reference set or throws a NullPointerException naming the
 * first missing id.
 */
package dalvilin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dalvilin.sports.R;

public final class ListItemAutoRacingEventDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutLapsCompleted;

  @NonNull
  public final TextView tvEventLocation;

  @NonNull
  public final TextView tvEventName;

  @NonNull
  public final TextView tvLaps;

  @NonNull
  public final TextView tvLapsCompleted;

  @NonNull
  public final TextView tvMiles;

  @NonNull
  public final TextView tvTVStations;

  @NonNull
  public final TextView tvTrackName;

  private ListItemAutoRacingEventDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutLapsCompleted, @NonNull TextView tvEventLocation,
      @NonNull TextView tvEventName, @NonNull TextView tvLaps, @NonNull TextView tvLapsCompleted,
      @NonNull TextView tvMiles, @NonNull TextView tvTVStations, @NonNull TextView tvTrackName) {
    this.rootView = rootView;
    this.layoutLapsCompleted = layoutLapsCompleted;
    this.tvEventLocation = tvEventLocation;
    this.tvEventName = tvEventName;
    this.tvLaps = tvLaps;
    this.tvLapsCompleted = tvLapsCompleted;
    this.tvMiles = tvMiles;
    this.tvTVStations = tvTVStations;
    this.tvTrackName = tvTrackName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemAutoRacingEventDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemAutoRacingEventDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps inflate returning the item's own root for bind; addView then
    // attaches it on request, which throws if parent is null.
    View root = inflater.inflate(R.layout.list_item_auto_racing_event_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemAutoRacingEventDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.layoutLapsCompleted;
      // Lookups run in field order; since findChildViewById returns null instead of throwing, each
      // check decides whether to stop and report the current id.
      LinearLayout layoutLapsCompleted = ViewBindings.findChildViewById(rootView, id);
      if (layoutLapsCompleted == null) {
        break missingId;
      }

      id = R.id.tvEventLocation;
      TextView tvEventLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvEventLocation == null) {
        break missingId;
      }

      id = R.id.tvEventName;
      TextView tvEventName = ViewBindings.findChildViewById(rootView, id);
      if (tvEventName == null) {
        break missingId;
      }

      id = R.id.tvLaps;
      TextView tvLaps = ViewBindings.findChildViewById(rootView, id);
      if (tvLaps == null) {
        break missingId;
      }

      // Example: if the layout lacks tvLapsCompleted, the first four lookups succeed, id ends as
      // R.id.tvLapsCompleted, and tvMiles, tvTVStations and tvTrackName are never searched.
      id = R.id.tvLapsCompleted;
      TextView tvLapsCompleted = ViewBindings.findChildViewById(rootView, id);
      if (tvLapsCompleted == null) {
        break missingId;
      }

      id = R.id.tvMiles;
      TextView tvMiles = ViewBindings.findChildViewById(rootView, id);
      if (tvMiles == null) {
        break missingId;
      }

      id = R.id.tvTVStations;
      TextView tvTVStations = ViewBindings.findChildViewById(rootView, id);
      if (tvTVStations == null) {
        break missingId;
      }

      id = R.id.tvTrackName;
      TextView tvTrackName = ViewBindings.findChildViewById(rootView, id);
      if (tvTrackName == null) {
        break missingId;
      }

      // Eight child references plus the root go to the constructor in parameter order; seven are
      // TextViews, so swapped arguments would still compile but point fields at the wrong views.
      return new ListItemAutoRacingEventDetailsBinding((LinearLayout) rootView,
          layoutLapsCompleted, tvEventLocation, tvEventName, tvLaps, tvLapsCompleted, tvMiles,
          tvTVStations, tvTrackName);
    }
    // Only a break reaches here, so id holds the failing lookup's id and the message carries its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
