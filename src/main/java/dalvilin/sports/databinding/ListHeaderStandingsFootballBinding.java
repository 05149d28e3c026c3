/*
 * Binds the list_header_standings_football layout: a LinearLayout root and seven required
 * TextViews, tvConfDiv, tvLosses, tvPointsAgainst, tvPointsFor, tvStreak, tvTies and tvWins.
 * Inflating always goes through bind, which resolves each id under the root in that order and
 * constructs the binding only if every view exists. Otherwise it throws a NullPointerException
 * carrying the name of the first missing id. The fields are public and final, so callers read the
 * views directly.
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

public final class ListHeaderStandingsFootballBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvConfDiv;

  @NonNull
  public final TextView tvLosses;

  @NonNull
  public final TextView tvPointsAgainst;

  @NonNull
  public final TextView tvPointsFor;

  @NonNull
  public final TextView tvStreak;

  @NonNull
  public final TextView tvTies;

  @NonNull
  public final TextView tvWins;

  /**
   * Reachable only from bind, after all seven views have passed their null checks.
   */
  private ListHeaderStandingsFootballBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvConfDiv, @NonNull TextView tvLosses, @NonNull TextView tvPointsAgainst,
      @NonNull TextView tvPointsFor, @NonNull TextView tvStreak, @NonNull TextView tvTies,
      @NonNull TextView tvWins) {
    this.rootView = rootView;
    this.tvConfDiv = tvConfDiv;
    this.tvLosses = tvLosses;
    this.tvPointsAgainst = tvPointsAgainst;
    this.tvPointsFor = tvPointsFor;
    this.tvStreak = tvStreak;
    this.tvTies = tvTies;
    this.tvWins = tvWins;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListHeaderStandingsFootballBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent; the root is inflated detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListHeaderStandingsFootballBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_header_standings_football, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding the freshly inflated root makes inflation fail fast if the layout lacks any required
    // view.
    return bind(root);
  }

  @NonNull
  public static ListHeaderStandingsFootballBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its id.
    int id;
    // A missing view breaks out of this block. For example, if only tvTies is absent, five lookups
    // succeed, id becomes R.id.tvTies and control jumps past the return to the throw.
    missingId: {
      id = R.id.tvConfDiv;
      TextView tvConfDiv = ViewBindings.findChildViewById(rootView, id);
      if (tvConfDiv == null) {
        break missingId;
      }

      id = R.id.tvLosses;
      TextView tvLosses = ViewBindings.findChildViewById(rootView, id);
      if (tvLosses == null) {
        break missingId;
      }

      id = R.id.tvPointsAgainst;
      TextView tvPointsAgainst = ViewBindings.findChildViewById(rootView, id);
      if (tvPointsAgainst == null) {
        break missingId;
      }

      id = R.id.tvPointsFor;
      TextView tvPointsFor = ViewBindings.findChildViewById(rootView, id);
      if (tvPointsFor == null) {
        break missingId;
      }

      id = R.id.tvStreak;
      TextView tvStreak = ViewBindings.findChildViewById(rootView, id);
      if (tvStreak == null) {
        break missingId;
      }

      id = R.id.tvTies;
      TextView tvTies = ViewBindings.findChildViewById(rootView, id);
      if (tvTies == null) {
        break missingId;
      }

      id = R.id.tvWins;
      TextView tvWins = ViewBindings.findChildViewById(rootView, id);
      if (tvWins == null) {
        break missingId;
      }

      // The root must be a LinearLayout or the cast throws ClassCastException.
      return new ListHeaderStandingsFootballBinding((LinearLayout) rootView, tvConfDiv, tvLosses,
          tvPointsAgainst, tvPointsFor, tvStreak, tvTies, tvWins);
    }
    // getResourceName yields the full resource name for the id that failed, giving a readable
    // error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
