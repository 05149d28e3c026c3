/*
 * Inflates the activity_league_edit layout, or wraps a view already inflated from it, and keeps
 * typed references to its two RecyclerViews and its toolbar. Both inflate overloads end in bind,
 * which looks up each child by id and builds the object only when all are found. A returned
 * binding therefore never holds a null view.
 */
package dalvilin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import dalvilin.sports.R;

public final class ActivityLeagueEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvActiveLeagues;

  @NonNull
  public final RecyclerView rvAvailableLeagues;

  @NonNull
  public final Toolbar toolbar;

  private ActivityLeagueEditBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvActiveLeagues, @NonNull RecyclerView rvAvailableLeagues, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.rvActiveLeagues = rvActiveLeagues;
    this.rvAvailableLeagues = rvAvailableLeagues;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLeagueEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToParent forced to false, so the root can take layout params from parent
   * without being attached by the inflater. The root is added by hand only when asked, so parent
   * must be non-null when attachToParent is true.
   */
  @NonNull
  public static ActivityLeagueEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_league_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLeagueEditBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block sends every failed lookup to one error path. id always holds the lookup
    // that just ran: if rvAvailableLeagues is absent, the message names R.id.rvAvailableLeagues
    // and the toolbar lookup is skipped.
    missingId: {
      id = R.id.rvActiveLeagues;
      RecyclerView rvActiveLeagues = ViewBindings.findChildViewById(rootView, id);
      if (rvActiveLeagues == null) {
        break missingId;
      }

      id = R.id.rvAvailableLeagues;
      RecyclerView rvAvailableLeagues = ViewBindings.findChildViewById(rootView, id);
      if (rvAvailableLeagues == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root itself is cast, not looked up, so bind needs a LinearLayout root and throws
      // ClassCastException otherwise.
      return new ActivityLeagueEditBinding((LinearLayout) rootView, rvActiveLeagues, rvAvailableLeagues, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
