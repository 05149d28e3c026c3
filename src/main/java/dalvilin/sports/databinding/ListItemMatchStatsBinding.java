/*
 * Binds one match-statistics row: a LinearLayout root with a title, an icon and one value text for
 * each side, home and away. bind resolves the four children by id once. It either returns them
 * bundled with the root or throws, naming the first view it could not find.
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

public final class ListItemMatchStatsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView awayStat;

  @NonNull
  public final TextView homeStat;

  @NonNull
  public final ImageView statIcon;

  @NonNull
  public final TextView statTitle;

  private ListItemMatchStatsBinding(@NonNull LinearLayout rootView, @NonNull TextView awayStat,
      @NonNull TextView homeStat, @NonNull ImageView statIcon, @NonNull TextView statTitle) {
    this.rootView = rootView;
    this.awayStat = awayStat;
    this.homeStat = homeStat;
    this.statIcon = statIcon;
    this.statTitle = statTitle;
  }

  /**
   * Returns the exact view bind received, typed as LinearLayout so callers can use it without
   * casting the plain View that the ViewBinding interface promises.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to build LayoutParams from, so the root's own layout_
   * attributes are not applied until some container adds the row.
   */
  @NonNull
  public static ListItemMatchStatsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMatchStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_match_stats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMatchStatsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.away_stat;
      TextView awayStat = ViewBindings.findChildViewById(rootView, id);
      if (awayStat == null) {
        break missingId;
      }

      id = R.id.home_stat;
      TextView homeStat = ViewBindings.findChildViewById(rootView, id);
      if (homeStat == null) {
        break missingId;
      }

      id = R.id.stat_icon;
      ImageView statIcon = ViewBindings.findChildViewById(rootView, id);
      if (statIcon == null) {
        break missingId;
      }

      id = R.id.stat_title;
      TextView statTitle = ViewBindings.findChildViewById(rootView, id);
      if (statTitle == null) {
        break missingId;
      }

      return new ListItemMatchStatsBinding((LinearLayout) rootView, awayStat, homeStat, statIcon,
          statTitle);
    }
    // Reached only through a break; id then holds the id whose lookup returned null, for example
    // R.id.stat_icon when only the icon is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
