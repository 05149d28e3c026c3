/*
 * Binds the list_item_player layout, a ConstraintLayout row, to typed fields. These are texts for
 * a player's name, jersey number, position, height and weight, a news button image, and two layout
 * helpers: a Barrier and a Guideline. inflate creates the tree without attaching it, adds it to
 * the parent when asked, and passes it to bind. bind resolves all eight children by id in
 * declaration order. It builds the holder only if every one exists; otherwise it throws naming the
 * first id that resolved to nothing.
 */
package dalvilin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dalvilin.sports.R;

public final class ListItemPlayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnPlayerNews;

  /**
   * Barrier and Guideline are ConstraintLayout helpers that position other children. They are
   * exposed here like any other view, and bind requires both to be present.
   */
  @NonNull
  public final Barrier centerBarrier;

  @NonNull
  public final Guideline centerGuideline;

  @NonNull
  public final TextView tvJerseyNumber;

  @NonNull
  public final TextView tvPlayerHeight;

  @NonNull
  public final TextView tvPlayerName;

  @NonNull
  public final TextView tvPlayerPosition;

  @NonNull
  public final TextView tvPlayerWeight;

  private ListItemPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnPlayerNews, @NonNull Barrier centerBarrier,
      @NonNull Guideline centerGuideline, @NonNull TextView tvJerseyNumber,
      @NonNull TextView tvPlayerHeight, @NonNull TextView tvPlayerName,
      @NonNull TextView tvPlayerPosition, @NonNull TextView tvPlayerWeight) {
    this.rootView = rootView;
    this.btnPlayerNews = btnPlayerNews;
    this.centerBarrier = centerBarrier;
    this.centerGuideline = centerGuideline;
    this.tvJerseyNumber = tvJerseyNumber;
    this.tvPlayerHeight = tvPlayerHeight;
    this.tvPlayerName = tvPlayerName;
    this.tvPlayerPosition = tvPlayerPosition;
    this.tvPlayerWeight = tvPlayerWeight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. The root is added to it below only when
    // attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPlayerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Lookups run in declaration order; the first null breaks out with id set to that lookup, so
    // later lookups are never attempted. For example, if tvPlayerHeight is absent, the first four
    // succeed and the message names tvPlayerHeight.
    missingId: {
      id = R.id.btnPlayerNews;
      ImageView btnPlayerNews = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayerNews == null) {
        break missingId;
      }

      id = R.id.centerBarrier;
      Barrier centerBarrier = ViewBindings.findChildViewById(rootView, id);
      if (centerBarrier == null) {
        break missingId;
      }

      // Unlike its neighbours, this id is snake_case (center_guideline) while the field is
      // centerGuideline, so searching layouts for the field name will not find this view.
      id = R.id.center_guideline;
      Guideline centerGuideline = ViewBindings.findChildViewById(rootView, id);
      if (centerGuideline == null) {
        break missingId;
      }

      id = R.id.tvJerseyNumber;
      TextView tvJerseyNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvJerseyNumber == null) {
        break missingId;
      }

      id = R.id.tvPlayerHeight;
      TextView tvPlayerHeight = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerHeight == null) {
        break missingId;
      }

      id = R.id.tvPlayerName;
      TextView tvPlayerName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerName == null) {
        break missingId;
      }

      id = R.id.tvPlayerPosition;
      TextView tvPlayerPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerPosition == null) {
        break missingId;
      }

      id = R.id.tvPlayerWeight;
      TextView tvPlayerWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerWeight == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; any other root throws ClassCastException
      // even though all the children were found.
      return new ListItemPlayerBinding((ConstraintLayout) rootView, btnPlayerNews, centerBarrier,
          centerGuideline, tvJerseyNumber, tvPlayerHeight, tvPlayerName, tvPlayerPosition,
          tvPlayerWeight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
