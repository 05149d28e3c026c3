/*
 * Binds one match-event row: a LinearLayout root with an eventPlayTime text, an inner eventView
 * layout, and a description text plus an icon for each of home and away. Inflating or binding
 * resolves all six child views once, in a fixed order. The first one that cannot be found aborts
 * the whole bind with an exception naming it.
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

public final class ListItemMatchEventsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView awayEventDesc;

  @NonNull
  public final ImageView awayEventIcon;

  @NonNull
  public final TextView eventPlayTime;

  /**
   * eventView is a separate LinearLayout found by id below the root; the root itself is only
   * reachable through getRoot.
   */
  @NonNull
  public final LinearLayout eventView;

  @NonNull
  public final TextView homeEventDesc;

  @NonNull
  public final ImageView homeEventIcon;

  private ListItemMatchEventsBinding(@NonNull LinearLayout rootView, @NonNull TextView awayEventDesc,
      @NonNull ImageView awayEventIcon, @NonNull TextView eventPlayTime,
      @NonNull LinearLayout eventView, @NonNull TextView homeEventDesc,
      @NonNull ImageView homeEventIcon) {
    this.rootView = rootView;
    this.awayEventDesc = awayEventDesc;
    this.awayEventIcon = awayEventIcon;
    this.eventPlayTime = eventPlayTime;
    this.eventView = eventView;
    this.homeEventDesc = homeEventDesc;
    this.homeEventIcon = homeEventIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMatchEventsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attachToRoot false keeps the returned view as the row root that bind expects;
   * if the parent came back instead, every lookup would run against the parent. Adding the row is
   * a separate step, so passing true with a null parent fails at addView.
   */
  @NonNull
  public static ListItemMatchEventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_match_events, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMatchEventsBinding bind(@NonNull View rootView) {
    int id;
    // Only the first missing view is reported: with both away_event_icon and home_event_icon
    // absent, the break happens at away_event_icon and the later lookups never run.
    missingId: {
      id = R.id.away_event_desc;
      TextView awayEventDesc = ViewBindings.findChildViewById(rootView, id);
      if (awayEventDesc == null) {
        break missingId;
      }

      id = R.id.away_event_icon;
      ImageView awayEventIcon = ViewBindings.findChildViewById(rootView, id);
      if (awayEventIcon == null) {
        break missingId;
      }

      id = R.id.event_play_time;
      TextView eventPlayTime = ViewBindings.findChildViewById(rootView, id);
      if (eventPlayTime == null) {
        break missingId;
      }

      id = R.id.event_view;
      LinearLayout eventView = ViewBindings.findChildViewById(rootView, id);
      if (eventView == null) {
        break missingId;
      }

      id = R.id.home_event_desc;
      TextView homeEventDesc = ViewBindings.findChildViewById(rootView, id);
      if (homeEventDesc == null) {
        break missingId;
      }

      id = R.id.home_event_icon;
      ImageView homeEventIcon = ViewBindings.findChildViewById(rootView, id);
      if (homeEventIcon == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout; any other root type throws
      // ClassCastException here even when all six children were found.
      return new ListItemMatchEventsBinding((LinearLayout) rootView, awayEventDesc, awayEventIcon,
          eventPlayTime, eventView, homeEventDesc, homeEventIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
