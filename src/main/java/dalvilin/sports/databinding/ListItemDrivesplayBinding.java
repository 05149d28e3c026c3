/*
 * Binds the play row layout list_item_drivesplay, whose LinearLayout root holds six views found by
 * id: five TextViews and an inner LinearLayout. inflate builds the view tree and hands it to bind.
 * bind looks up each view in a fixed order and either returns a binding holding all of them or
 * throws naming the first id it could not find. The fields are set once in the constructor and
 * never change.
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

public final class ListItemDrivesplayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView detailsText;

  @NonNull
  public final TextView downText;

  @NonNull
  public final TextView scoreText;

  @NonNull
  public final TextView spotText;

  @NonNull
  public final LinearLayout timeSpotDownView;

  @NonNull
  public final TextView timeText;

  private ListItemDrivesplayBinding(@NonNull LinearLayout rootView, @NonNull TextView detailsText,
      @NonNull TextView downText, @NonNull TextView scoreText, @NonNull TextView spotText,
      @NonNull LinearLayout timeSpotDownView, @NonNull TextView timeText) {
    this.rootView = rootView;
    this.detailsText = detailsText;
    this.downText = downText;
    this.scoreText = scoreText;
    this.spotText = spotText;
    this.timeSpotDownView = timeSpotDownView;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemDrivesplayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemDrivesplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false in the inflater call so the binding does the attach itself
    // afterwards. Passing parent still lets the root get layout params that fit it.
    View root = inflater.inflate(R.layout.list_item_drivesplay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemDrivesplayBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the error below can name the missing view.
    int id;
    // Any lookup that comes back null breaks out of this block and skips the constructor, so only
    // a run in which all six lookups succeed reaches the return. For example, if details_text
    // through time_spot_down_view are found but time_text is not, id ends as R.id.time_text and
    // the message names that view.
    missingId: {
      id = R.id.details_text;
      TextView detailsText = ViewBindings.findChildViewById(rootView, id);
      if (detailsText == null) {
        break missingId;
      }

      id = R.id.down_text;
      TextView downText = ViewBindings.findChildViewById(rootView, id);
      if (downText == null) {
        break missingId;
      }

      id = R.id.score_text;
      TextView scoreText = ViewBindings.findChildViewById(rootView, id);
      if (scoreText == null) {
        break missingId;
      }

      id = R.id.spot_text;
      TextView spotText = ViewBindings.findChildViewById(rootView, id);
      if (spotText == null) {
        break missingId;
      }

      id = R.id.time_spot_down_view;
      LinearLayout timeSpotDownView = ViewBindings.findChildViewById(rootView, id);
      if (timeSpotDownView == null) {
        break missingId;
      }

      id = R.id.time_text;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout without a check, so a root of another type throws
      // ClassCastException here rather than the missing-view error.
      return new ListItemDrivesplayBinding((LinearLayout) rootView, detailsText, downText,
          scoreText, spotText, timeSpotDownView, timeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
