/*
 * Binds the views of the list_item_football_season_punting_stats layout to typed fields, so
 * callers skip repeated lookups. Both inflate methods build the view tree and hand its root to
 * bind. bind finds each required child by id in a fixed order and calls the private constructor
 * only when all are present, so every public field of an instance is non-null. getRoot returns the
 * outer LinearLayout for a list or container to show.
 */
package dalvilin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dalvilin.sports.R;

/**
 * Instances come only from bind, because the constructor is private.
 */
public final class ListItemFootballSeasonPuntingStatsBinding implements ViewBinding {
  /**
   * Outer view of the item. bind casts the view it receives to LinearLayout, so a layout whose top
   * element is another type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final HorizontalScrollView scrollView;

  @NonNull
  public final TextView tvAvgPunt;

  @NonNull
  public final TextView tvInside20;

  @NonNull
  public final TextView tvJerseyNumber;

  @NonNull
  public final TextView tvPlayerName;

  @NonNull
  public final TextView tvPuntLong;

  @NonNull
  public final TextView tvPunts;

  @NonNull
  public final TextView tvTouchbacks;

  private ListItemFootballSeasonPuntingStatsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull HorizontalScrollView scrollView,
      @NonNull TextView tvAvgPunt, @NonNull TextView tvInside20, @NonNull TextView tvJerseyNumber,
      @NonNull TextView tvPlayerName, @NonNull TextView tvPuntLong, @NonNull TextView tvPunts,
      @NonNull TextView tvTouchbacks) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.scrollView = scrollView;
    this.tvAvgPunt = tvAvgPunt;
    this.tvInside20 = tvInside20;
    this.tvJerseyNumber = tvJerseyNumber;
    this.tvPlayerName = tvPlayerName;
    this.tvPuntLong = tvPuntLong;
    this.tvPunts = tvPunts;
    this.tvTouchbacks = tvTouchbacks;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemFootballSeasonPuntingStatsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes in the XML are not turned into LayoutParams
    // for any container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemFootballSeasonPuntingStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets LayoutParams that match it. Attachment is false
    // here and done by hand below, so bind receives the item's own root and not the parent.
    View root = inflater.inflate(R.layout.list_item_football_season_punting_stats, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemFootballSeasonPuntingStatsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    // Any failed lookup leaves this labeled block straight for the error path, with id still
    // holding the missing view's id. The lookups run in the order written, so only the first
    // missing view is reported.
    missingId: {
      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.scrollView;
      HorizontalScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvAvgPunt;
      TextView tvAvgPunt = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgPunt == null) {
        break missingId;
      }

      id = R.id.tvInside20;
      TextView tvInside20 = ViewBindings.findChildViewById(rootView, id);
      if (tvInside20 == null) {
        break missingId;
      }

      id = R.id.tvJerseyNumber;
      TextView tvJerseyNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvJerseyNumber == null) {
        break missingId;
      }

      id = R.id.tvPlayerName;
      TextView tvPlayerName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerName == null) {
        break missingId;
      }

      id = R.id.tvPuntLong;
      TextView tvPuntLong = ViewBindings.findChildViewById(rootView, id);
      if (tvPuntLong == null) {
        break missingId;
      }

      id = R.id.tvPunts;
      TextView tvPunts = ViewBindings.findChildViewById(rootView, id);
      if (tvPunts == null) {
        break missingId;
      }

      id = R.id.tvTouchbacks;
      TextView tvTouchbacks = ViewBindings.findChildViewById(rootView, id);
      if (tvTouchbacks == null) {
        break missingId;
      }

      // Reached only when all nine lookups found their views.
      return new ListItemFootballSeasonPuntingStatsBinding((LinearLayout) rootView, contentLayout,
          scrollView, tvAvgPunt, tvInside20, tvJerseyNumber, tvPlayerName, tvPuntLong, tvPunts,
          tvTouchbacks);
    }
    // If tvInside20 is absent, the three lookups before it pass, id is R.id.tvInside20, and
    // getResourceName gives its full package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
