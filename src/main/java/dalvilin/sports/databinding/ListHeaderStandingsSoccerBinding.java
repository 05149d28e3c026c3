/*
 * Wraps the soccer standings header layout and gives typed access to its LinearLayout root and
 * eight TextView columns. Both inflate overloads build the view tree and pass its root to bind.
 * bind finds each column below the root and stores them in final fields. If any column is missing,
 * bind throws before building anything, so a returned instance never holds a null view.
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

/**
 * A view binding layout for "list_header_standings_soccer.xml"
 */
@SuppressWarnings("unused")
public final class ListHeaderStandingsSoccerBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it is given to LinearLayout, so the layout's top
   * element must be a LinearLayout or binding fails with ClassCastException.
   */
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvConfDiv;

  @NonNull
  public final TextView tvGames;

  @NonNull
  public final TextView tvLosses;

  @NonNull
  public final TextView tvPoints;

  @NonNull
  public final TextView tvPointsAgainst;

  @NonNull
  public final TextView tvPointsFor;

  @NonNull
  public final TextView tvTies;

  @NonNull
  public final TextView tvWins;

  /**
   * Private, so instances come only from bind, after every column has been found.
   */
  private ListHeaderStandingsSoccerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvConfDiv, @NonNull TextView tvGames, @NonNull TextView tvLosses,
      @NonNull TextView tvPoints, @NonNull TextView tvPointsAgainst, @NonNull TextView tvPointsFor,
      @NonNull TextView tvTies, @NonNull TextView tvWins) {
    this.rootView = rootView;
    this.tvConfDiv = tvConfDiv;
    this.tvGames = tvGames;
    this.tvLosses = tvLosses;
    this.tvPoints = tvPoints;
    this.tvPointsAgainst = tvPointsAgainst;
    this.tvPointsFor = tvPointsFor;
    this.tvTies = tvTies;
    this.tvWins = tvWins;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListHeaderStandingsSoccerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without parent layout params and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListHeaderStandingsSoccerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root rather than the parent, and
    // bind needs that root. The parent, if given, only supplies layout params. Attaching is then
    // done by hand, so attachToParent true with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.list_header_standings_soccer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListHeaderStandingsSoccerBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so a break leaves id holding the id of the view
    // that was not found. Lookups run in field order and stop at the first miss. If both tvConfDiv
    // and tvWins are absent, only tvConfDiv is reported.
    missingId: {
      id = R.id.tvConfDiv;
      TextView tvConfDiv = ViewBindings.findChildViewById(rootView, id);
      if (tvConfDiv == null) {
        break missingId;
      }

      id = R.id.tvGames;
      TextView tvGames = ViewBindings.findChildViewById(rootView, id);
      if (tvGames == null) {
        break missingId;
      }

      id = R.id.tvLosses;
      TextView tvLosses = ViewBindings.findChildViewById(rootView, id);
      if (tvLosses == null) {
        break missingId;
      }

      id = R.id.tvPoints;
      TextView tvPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvPoints == null) {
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

      // Arguments follow the constructor's parameter order. Every column is a TextView, so
      // swapping two of them would still compile but would bind the wrong header cells.
      return new ListHeaderStandingsSoccerBinding((LinearLayout) rootView, tvConfDiv, tvGames,
          tvLosses, tvPoints, tvPointsAgainst, tvPointsFor, tvTies, tvWins);
    }
    // getResourceName turns the numeric id into its package:id/name form for the message. The
    // local variable shares the label's name, which Java allows because labels have their own
    // namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
