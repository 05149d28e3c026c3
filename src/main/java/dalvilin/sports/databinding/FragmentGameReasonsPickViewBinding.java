/*
 * Connects the reasons pick layout to typed references for a button, the away and home logos,
 * names, counts and linear progress bars, a circular loading indicator, and a line text. inflate
 * builds the tree from fragment_game_reasons_pick_view and passes it to bind. bind finds each
 * child in a fixed order and either builds the holder or throws, naming the first missing id. The
 * root must be a LinearLayout, because bind casts it.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import dalvilin.sports.R;

/**
 * Fields are final and fixed at construction, so a new binding is made for each inflated tree.
 */
public final class FragmentGameReasonsPickViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnReasonsPick;

  @NonNull
  public final ImageView ivAwayTeamLogo;

  @NonNull
  public final ImageView ivHomeTeamLogo;

  @NonNull
  public final LinearProgressIndicator progressAwayReasons;

  @NonNull
  public final CircularProgressIndicator progressBarLoading;

  @NonNull
  public final LinearProgressIndicator progressHomeReasons;

  @NonNull
  public final TextView tvAwayReasonsCount;

  @NonNull
  public final TextView tvAwayTeamName;

  @NonNull
  public final TextView tvHomeReasonsCount;

  @NonNull
  public final TextView tvHomeTeamName;

  @NonNull
  public final TextView tvLine;

  /**
   * Called only from bind. Two ImageViews, two LinearProgressIndicators and five TextViews share
   * types, so argument order must mirror the field order, or views would be mixed up without any
   * compile error.
   */
  private FragmentGameReasonsPickViewBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnReasonsPick, @NonNull ImageView ivAwayTeamLogo,
      @NonNull ImageView ivHomeTeamLogo, @NonNull LinearProgressIndicator progressAwayReasons,
      @NonNull CircularProgressIndicator progressBarLoading,
      @NonNull LinearProgressIndicator progressHomeReasons, @NonNull TextView tvAwayReasonsCount,
      @NonNull TextView tvAwayTeamName, @NonNull TextView tvHomeReasonsCount,
      @NonNull TextView tvHomeTeamName, @NonNull TextView tvLine) {
    this.rootView = rootView;
    this.btnReasonsPick = btnReasonsPick;
    this.ivAwayTeamLogo = ivAwayTeamLogo;
    this.ivHomeTeamLogo = ivHomeTeamLogo;
    this.progressAwayReasons = progressAwayReasons;
    this.progressBarLoading = progressBarLoading;
    this.progressHomeReasons = progressHomeReasons;
    this.tvAwayReasonsCount = tvAwayReasonsCount;
    this.tvAwayTeamName = tvAwayTeamName;
    this.tvHomeReasonsCount = tvHomeReasonsCount;
    this.tvHomeTeamName = tvHomeTeamName;
    this.tvLine = tvLine;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGameReasonsPickViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it. The
   * inflater itself is always told not to attach, so it returns the layout's root for bind.
   */
  @NonNull
  public static FragmentGameReasonsPickViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_game_reasons_pick_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The search stops at the first id that is not found. For example, if tvHomeTeamName is absent,
   * the nine lookups before it succeed and the error names tvHomeTeamName.
   */
  @NonNull
  public static FragmentGameReasonsPickViewBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out of the block with id holding the missing view's id.
    int id;
    missingId: {
      id = R.id.btnReasonsPick;
      // A view found with this id but of a different class triggers ClassCastException here rather
      // than the missing-view error.
      MaterialButton btnReasonsPick = ViewBindings.findChildViewById(rootView, id);
      if (btnReasonsPick == null) {
        break missingId;
      }

      id = R.id.ivAwayTeamLogo;
      ImageView ivAwayTeamLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivAwayTeamLogo == null) {
        break missingId;
      }

      id = R.id.ivHomeTeamLogo;
      ImageView ivHomeTeamLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeTeamLogo == null) {
        break missingId;
      }

      id = R.id.progressAwayReasons;
      LinearProgressIndicator progressAwayReasons = ViewBindings.findChildViewById(rootView, id);
      if (progressAwayReasons == null) {
        break missingId;
      }

      id = R.id.progressBarLoading;
      CircularProgressIndicator progressBarLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLoading == null) {
        break missingId;
      }

      id = R.id.progressHomeReasons;
      LinearProgressIndicator progressHomeReasons = ViewBindings.findChildViewById(rootView, id);
      if (progressHomeReasons == null) {
        break missingId;
      }

      id = R.id.tvAwayReasonsCount;
      TextView tvAwayReasonsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAwayReasonsCount == null) {
        break missingId;
      }

      id = R.id.tvAwayTeamName;
      TextView tvAwayTeamName = ViewBindings.findChildViewById(rootView, id);
      if (tvAwayTeamName == null) {
        break missingId;
      }

      id = R.id.tvHomeReasonsCount;
      TextView tvHomeReasonsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeReasonsCount == null) {
        break missingId;
      }

      id = R.id.tvHomeTeamName;
      TextView tvHomeTeamName = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeTeamName == null) {
        break missingId;
      }

      id = R.id.tvLine;
      TextView tvLine = ViewBindings.findChildViewById(rootView, id);
      if (tvLine == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null. The root cast throws
      // ClassCastException if the layout's root is not a LinearLayout.
      return new FragmentGameReasonsPickViewBinding((LinearLayout) rootView, btnReasonsPick,
          ivAwayTeamLogo, ivHomeTeamLogo, progressAwayReasons, progressBarLoading,
          progressHomeReasons, tvAwayReasonsCount, tvAwayTeamName, tvHomeReasonsCount,
          tvHomeTeamName, tvLine);
    }
    // id still holds the id of the failed lookup, and getResourceName converts it to a
    // package:type/entry name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps bind's @NonNull result true on every normal return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
