/*
 * Binds the list_header_golf_leaderboard layout: a LinearLayout root with a required
 * CustomHorizontalScrollView and two required TextViews, tvRound4Score and tvRound5Score. The
 * inflate overloads inflate and then call bind. bind resolves the three children in that order and
 * throws a NullPointerException naming the first id it cannot find, so an existing binding has all
 * three views.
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

public final class ListHeaderGolfLeaderboardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as CustomHorizontalScrollView, so the view with this id must be that class or a
   * subclass. A stock HorizontalScrollView would fail the assignment in bind.
   */
  @NonNull
  public final CustomHorizontalScrollView horizontalScrollView;

  @NonNull
  public final TextView tvRound4Score;

  @NonNull
  public final TextView tvRound5Score;

  private ListHeaderGolfLeaderboardBinding(@NonNull LinearLayout rootView,
      @NonNull CustomHorizontalScrollView horizontalScrollView, @NonNull TextView tvRound4Score,
      @NonNull TextView tvRound5Score) {
    this.rootView = rootView;
    this.horizontalScrollView = horizontalScrollView;
    this.tvRound4Score = tvRound4Score;
    this.tvRound5Score = tvRound5Score;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListHeaderGolfLeaderboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListHeaderGolfLeaderboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with the parent used only for layout params. attachToParent true with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.list_header_golf_leaderboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListHeaderGolfLeaderboardBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the exception below.
    int id;
    missingId: {
      id = R.id.horizontalScrollView;
      CustomHorizontalScrollView horizontalScrollView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalScrollView == null) {
        break missingId;
      }

      // Checked after the scroll view, so when both the scroll view and tvRound4Score are missing,
      // the message names horizontalScrollView.
      id = R.id.tvRound4Score;
      TextView tvRound4Score = ViewBindings.findChildViewById(rootView, id);
      if (tvRound4Score == null) {
        break missingId;
      }

      id = R.id.tvRound5Score;
      TextView tvRound5Score = ViewBindings.findChildViewById(rootView, id);
      if (tvRound5Score == null) {
        break missingId;
      }

      return new ListHeaderGolfLeaderboardBinding((LinearLayout) rootView, horizontalScrollView,
          tvRound4Score, tvRound5Score);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
