/*
 * Binds the list_header_standings layout: a LinearLayout root plus seven required TextViews,
 * tvConfDiv, tvGamesBack, tvLast10, tvLosses, tvPct, tvStreak and tvWins. bind searches for them
 * in that order and constructs the binding only once all seven are non-null; the first one missing
 * ends binding with an exception naming its id. Both inflate overloads end in bind, so the same
 * check applies however the header is created.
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

public final class ListHeaderStandingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvConfDiv;

  @NonNull
  public final TextView tvGamesBack;

  @NonNull
  public final TextView tvLast10;

  @NonNull
  public final TextView tvLosses;

  @NonNull
  public final TextView tvPct;

  @NonNull
  public final TextView tvStreak;

  @NonNull
  public final TextView tvWins;

  /**
   * Private; the fields are assigned only after bind has verified every view.
   */
  private ListHeaderStandingsBinding(@NonNull LinearLayout rootView, @NonNull TextView tvConfDiv,
      @NonNull TextView tvGamesBack, @NonNull TextView tvLast10, @NonNull TextView tvLosses,
      @NonNull TextView tvPct, @NonNull TextView tvStreak, @NonNull TextView tvWins) {
    this.rootView = rootView;
    this.tvConfDiv = tvConfDiv;
    this.tvGamesBack = tvGamesBack;
    this.tvLast10 = tvLast10;
    this.tvLosses = tvLosses;
    this.tvPct = tvPct;
    this.tvStreak = tvStreak;
    this.tvWins = tvWins;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListHeaderStandingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListHeaderStandingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout params for that parent even when
    // the root is not attached.
    View root = inflater.inflate(R.layout.list_header_standings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListHeaderStandingsBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its id.
    int id;
    // The lookups follow the order of the constructor's parameters. If tvPct is missing, the first
    // four lookups succeed, id is set to R.id.tvPct and the null check breaks out, so tvStreak and
    // tvWins are never searched.
    missingId: {
      id = R.id.tvConfDiv;
      TextView tvConfDiv = ViewBindings.findChildViewById(rootView, id);
      if (tvConfDiv == null) {
        break missingId;
      }

      id = R.id.tvGamesBack;
      TextView tvGamesBack = ViewBindings.findChildViewById(rootView, id);
      if (tvGamesBack == null) {
        break missingId;
      }

      id = R.id.tvLast10;
      TextView tvLast10 = ViewBindings.findChildViewById(rootView, id);
      if (tvLast10 == null) {
        break missingId;
      }

      id = R.id.tvLosses;
      TextView tvLosses = ViewBindings.findChildViewById(rootView, id);
      if (tvLosses == null) {
        break missingId;
      }

      id = R.id.tvPct;
      TextView tvPct = ViewBindings.findChildViewById(rootView, id);
      if (tvPct == null) {
        break missingId;
      }

      id = R.id.tvStreak;
      TextView tvStreak = ViewBindings.findChildViewById(rootView, id);
      if (tvStreak == null) {
        break missingId;
      }

      id = R.id.tvWins;
      TextView tvWins = ViewBindings.findChildViewById(rootView, id);
      if (tvWins == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout, otherwise ClassCastException is
      // thrown.
      return new ListHeaderStandingsBinding((LinearLayout) rootView, tvConfDiv, tvGamesBack,
          tvLast10, tvLosses, tvPct, tvStreak, tvWins);
    }
    // id holds the last lookup tried, which is the one that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
