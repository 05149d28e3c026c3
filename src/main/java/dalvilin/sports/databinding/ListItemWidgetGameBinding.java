/*
 * Binds a game row to four image views, seven text views and a content container under a
 * LinearLayout root. The inflate overloads build the row and pass it to bind. The container is the
 * root itself rather than a separate child. bind looks up the eleven remaining ids in field order
 * and constructs the binding only when all are found; otherwise it throws a NullPointerException
 * naming the first missing id.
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

public final class ListItemWidgetGameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView, because bind takes it from the root instead of
   * searching for it.
   */
  @NonNull
  public final LinearLayout containerContent;

  @NonNull
  public final ImageView ivTeam1Football;

  @NonNull
  public final ImageView ivTeam1Logo;

  @NonNull
  public final ImageView ivTeam2Football;

  @NonNull
  public final ImageView ivTeam2Logo;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTeam1Name;

  @NonNull
  public final TextView tvTeam1Score;

  @NonNull
  public final TextView tvTeam1StatusIndicator;

  @NonNull
  public final TextView tvTeam2Name;

  @NonNull
  public final TextView tvTeam2Score;

  @NonNull
  public final TextView tvTeam2StatusIndicator;

  /**
   * Private, so instances come only from bind. By then every child lookup has succeeded, and the
   * root has been passed twice, once as itself and once as the container.
   */
  private ListItemWidgetGameBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerContent, @NonNull ImageView ivTeam1Football,
      @NonNull ImageView ivTeam1Logo, @NonNull ImageView ivTeam2Football,
      @NonNull ImageView ivTeam2Logo, @NonNull TextView tvStatus, @NonNull TextView tvTeam1Name,
      @NonNull TextView tvTeam1Score, @NonNull TextView tvTeam1StatusIndicator,
      @NonNull TextView tvTeam2Name, @NonNull TextView tvTeam2Score,
      @NonNull TextView tvTeam2StatusIndicator) {
    this.rootView = rootView;
    this.containerContent = containerContent;
    this.ivTeam1Football = ivTeam1Football;
    this.ivTeam1Logo = ivTeam1Logo;
    this.ivTeam2Football = ivTeam2Football;
    this.ivTeam2Logo = ivTeam2Logo;
    this.tvStatus = tvStatus;
    this.tvTeam1Name = tvTeam1Name;
    this.tvTeam1Score = tvTeam1Score;
    this.tvTeam1StatusIndicator = tvTeam1StatusIndicator;
    this.tvTeam2Name = tvTeam2Name;
    this.tvTeam2Score = tvTeam2Score;
    this.tvTeam2StatusIndicator = tvTeam2StatusIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemWidgetGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies only layout parameters during inflation; attaching happens through
   * addView, which needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static ListItemWidgetGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_widget_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemWidgetGameBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view and reports its id.
    int id;
    missingId: {
      // Taken from the root rather than looked up, since the child search only looks beneath the
      // root and would not find the root's own id. The cast runs before any lookup, so a root that
      // is not a LinearLayout fails with ClassCastException before any missing-view check.
      LinearLayout containerContent = (LinearLayout) rootView;

      // From here the lookups follow field order; with both football icons absent, only
      // ivTeam1Football is reported.
      id = R.id.ivTeam1Football;
      ImageView ivTeam1Football = ViewBindings.findChildViewById(rootView, id);
      if (ivTeam1Football == null) {
        break missingId;
      }

      id = R.id.ivTeam1Logo;
      ImageView ivTeam1Logo = ViewBindings.findChildViewById(rootView, id);
      if (ivTeam1Logo == null) {
        break missingId;
      }

      id = R.id.ivTeam2Football;
      ImageView ivTeam2Football = ViewBindings.findChildViewById(rootView, id);
      if (ivTeam2Football == null) {
        break missingId;
      }

      id = R.id.ivTeam2Logo;
      ImageView ivTeam2Logo = ViewBindings.findChildViewById(rootView, id);
      if (ivTeam2Logo == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTeam1Name;
      TextView tvTeam1Name = ViewBindings.findChildViewById(rootView, id);
      if (tvTeam1Name == null) {
        break missingId;
      }

      id = R.id.tvTeam1Score;
      TextView tvTeam1Score = ViewBindings.findChildViewById(rootView, id);
      if (tvTeam1Score == null) {
        break missingId;
      }

      id = R.id.tvTeam1StatusIndicator;
      TextView tvTeam1StatusIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tvTeam1StatusIndicator == null) {
        break missingId;
      }

      id = R.id.tvTeam2Name;
      TextView tvTeam2Name = ViewBindings.findChildViewById(rootView, id);
      if (tvTeam2Name == null) {
        break missingId;
      }

      id = R.id.tvTeam2Score;
      TextView tvTeam2Score = ViewBindings.findChildViewById(rootView, id);
      if (tvTeam2Score == null) {
        break missingId;
      }

      id = R.id.tvTeam2StatusIndicator;
      TextView tvTeam2StatusIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tvTeam2StatusIndicator == null) {
        break missingId;
      }

      // Both of the first two arguments are the same root view, cast again to LinearLayout, which
      // cannot fail here because the earlier cast already succeeded.
      return new ListItemWidgetGameBinding((LinearLayout) rootView, containerContent,
          ivTeam1Football, ivTeam1Logo, ivTeam2Football, ivTeam2Logo, tvStatus, tvTeam1Name,
          tvTeam1Score, tvTeam1StatusIndicator, tvTeam2Name, tvTeam2Score, tvTeam2StatusIndicator);
    }
    // A missing second team score view, for example, produces a message ending in
    // "dalvilin.sports:id/tvTeam2Score". Every view found before it is discarded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
