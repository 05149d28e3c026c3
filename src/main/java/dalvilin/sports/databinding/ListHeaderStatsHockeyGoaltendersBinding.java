/*
 * Holds typed references to the root LinearLayout and seven views of the
 * list_header_stats_hockey_goaltenders layout: a CustomHorizontalScrollView and six TextViews.
 * Both inflate overloads end in bind, which looks up each view by id in a fixed order and hands
 * them to the private constructor, so every public field is non-null once an instance exists. A
 * layout lacking any of these ids cannot be bound, because bind throws instead of returning a
 * partial binding.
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
import dalvilin.sports.widgets.CustomHorizontalScrollView;

public final class ListHeaderStatsHockeyGoaltendersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomHorizontalScrollView horizontalScrollView;

  @NonNull
  public final TextView tvGoalsAgainst;

  @NonNull
  public final TextView tvPlayTime;

  @NonNull
  public final TextView tvPlayerName;

  @NonNull
  public final TextView tvSavePercent;

  @NonNull
  public final TextView tvSaves;

  @NonNull
  public final TextView tvShotsAgainst;

  private ListHeaderStatsHockeyGoaltendersBinding(@NonNull LinearLayout rootView,
      @NonNull CustomHorizontalScrollView horizontalScrollView,
      @NonNull TextView tvGoalsAgainst, @NonNull TextView tvPlayTime,
      @NonNull TextView tvPlayerName, @NonNull TextView tvSavePercent, @NonNull TextView tvSaves,
      @NonNull TextView tvShotsAgainst) {
    this.rootView = rootView;
    this.horizontalScrollView = horizontalScrollView;
    this.tvGoalsAgainst = tvGoalsAgainst;
    this.tvPlayTime = tvPlayTime;
    this.tvPlayerName = tvPlayerName;
    this.tvSavePercent = tvSavePercent;
    this.tvSaves = tvSaves;
    this.tvShotsAgainst = tvShotsAgainst;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListHeaderStatsHockeyGoaltendersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListHeaderStatsHockeyGoaltendersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the inflated root rather than parent, and that root
    // is the view bind needs; attaching is done by hand afterwards, and attachToParent true with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.list_header_stats_hockey_goaltenders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListHeaderStatsHockeyGoaltendersBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.horizontalScrollView;
      // findChildViewById returns null rather than throwing when no view below rootView has this
      // id, which is what lets each check break out of the block.
      CustomHorizontalScrollView horizontalScrollView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalScrollView == null) {
        break missingId;
      }

      id = R.id.tvGoalsAgainst;
      TextView tvGoalsAgainst = ViewBindings.findChildViewById(rootView, id);
      if (tvGoalsAgainst == null) {
        break missingId;
      }

      // Example: if tvPlayTime is absent, id still holds R.id.tvPlayTime at the break, so the
      // message names that view and tvPlayerName through tvShotsAgainst are never searched.
      id = R.id.tvPlayTime;
      TextView tvPlayTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayTime == null) {
        break missingId;
      }

      id = R.id.tvPlayerName;
      TextView tvPlayerName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerName == null) {
        break missingId;
      }

      id = R.id.tvSavePercent;
      TextView tvSavePercent = ViewBindings.findChildViewById(rootView, id);
      if (tvSavePercent == null) {
        break missingId;
      }

      id = R.id.tvSaves;
      TextView tvSaves = ViewBindings.findChildViewById(rootView, id);
      if (tvSaves == null) {
        break missingId;
      }

      id = R.id.tvShotsAgainst;
      TextView tvShotsAgainst = ViewBindings.findChildViewById(rootView, id);
      if (tvShotsAgainst == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here, after all seven lookups have succeeded.
      return new ListHeaderStatsHockeyGoaltendersBinding((LinearLayout) rootView,
          horizontalScrollView, tvGoalsAgainst, tvPlayTime, tvPlayerName, tvSavePercent, tvSaves,
          tvShotsAgainst);
    }
    // getResourceName turns the numeric id into its resource name so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
