/*
 * Binds the game grid list item layout to typed fields for its 25 named views: the two teams'
 * names, scores, records, logos and indicators, the status, odds, details and aggregate score
 * texts, and the baseball in-game panels. Either inflate overload builds the layout and hands its
 * root to bind. bind can also be called directly on a view inflated elsewhere. bind resolves every
 * view by ID and only then calls the private constructor, so a live instance holds all 25 views as
 * final, non-null references and never returns a partial binding.
 */
package dalvilin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dalvilin.sports.R;

public final class ListItemGameGridBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the passed view to FrameLayout, so the layout's top
   * element must be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivTeam1Indicator;

  @NonNull
  public final ImageView ivTeam1Logo;

  @NonNull
  public final ImageView ivTeam2Indicator;

  @NonNull
  public final ImageView ivTeam2Logo;

  /**
   * The container views are bound as their concrete layout classes. If a container's type in the
   * layout no longer matches the field type, the typed assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final ConstraintLayout layoutBaseballInGame;

  @NonNull
  public final LinearLayout layoutBaseballPitchers;

  @NonNull
  public final FrameLayout layoutRunnersBaseView;

  /**
   * tvAggregateScore, tvDetails, tvOdds and tvStatus are typed as AppCompatTextView, unlike the
   * other text fields, so the views inflated for those four must be AppCompatTextView instances.
   */
  @NonNull
  public final AppCompatTextView tvAggregateScore;

  @NonNull
  public final TextView tvBaseballBatter;

  @NonNull
  public final TextView tvBaseballBatterCaption;

  @NonNull
  public final TextView tvBaseballCount;

  @NonNull
  public final TextView tvBaseballCountCaption;

  @NonNull
  public final TextView tvBaseballPitcher1;

  @NonNull
  public final TextView tvBaseballPitcher2;

  @NonNull
  public final AppCompatTextView tvDetails;

  @NonNull
  public final AppCompatTextView tvOdds;

  @NonNull
  public final AppCompatTextView tvStatus;

  @NonNull
  public final TextView tvTeam1Indicator;

  @NonNull
  public final TextView tvTeam1Name;

  @NonNull
  public final TextView tvTeam1Record;

  @NonNull
  public final TextView tvTeam1Score;

  @NonNull
  public final TextView tvTeam2Indicator;

  @NonNull
  public final TextView tvTeam2Name;

  @NonNull
  public final TextView tvTeam2Record;

  @NonNull
  public final TextView tvTeam2Score;

  private ListItemGameGridBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivTeam1Indicator,
      @NonNull ImageView ivTeam1Logo, @NonNull ImageView ivTeam2Indicator,
      @NonNull ImageView ivTeam2Logo, @NonNull ConstraintLayout layoutBaseballInGame,
      @NonNull LinearLayout layoutBaseballPitchers, @NonNull FrameLayout layoutRunnersBaseView,
      @NonNull AppCompatTextView tvAggregateScore, @NonNull TextView tvBaseballBatter,
      @NonNull TextView tvBaseballBatterCaption, @NonNull TextView tvBaseballCount,
      @NonNull TextView tvBaseballCountCaption, @NonNull TextView tvBaseballPitcher1,
      @NonNull TextView tvBaseballPitcher2, @NonNull AppCompatTextView tvDetails,
      @NonNull AppCompatTextView tvOdds, @NonNull AppCompatTextView tvStatus,
      @NonNull TextView tvTeam1Indicator, @NonNull TextView tvTeam1Name,
      @NonNull TextView tvTeam1Record, @NonNull TextView tvTeam1Score,
      @NonNull TextView tvTeam2Indicator, @NonNull TextView tvTeam2Name,
      @NonNull TextView tvTeam2Record, @NonNull TextView tvTeam2Score) {
    this.rootView = rootView;
    this.ivTeam1Indicator = ivTeam1Indicator;
    this.ivTeam1Logo = ivTeam1Logo;
    this.ivTeam2Indicator = ivTeam2Indicator;
    this.ivTeam2Logo = ivTeam2Logo;
    this.layoutBaseballInGame = layoutBaseballInGame;
    this.layoutBaseballPitchers = layoutBaseballPitchers;
    this.layoutRunnersBaseView = layoutRunnersBaseView;
    this.tvAggregateScore = tvAggregateScore;
    this.tvBaseballBatter = tvBaseballBatter;
    this.tvBaseballBatterCaption = tvBaseballBatterCaption;
    this.tvBaseballCount = tvBaseballCount;
    this.tvBaseballCountCaption = tvBaseballCountCaption;
    this.tvBaseballPitcher1 = tvBaseballPitcher1;
    this.tvBaseballPitcher2 = tvBaseballPitcher2;
    this.tvDetails = tvDetails;
    this.tvOdds = tvOdds;
    this.tvStatus = tvStatus;
    this.tvTeam1Indicator = tvTeam1Indicator;
    this.tvTeam1Name = tvTeam1Name;
    this.tvTeam1Record = tvTeam1Record;
    this.tvTeam1Score = tvTeam1Score;
    this.tvTeam2Indicator = tvTeam2Indicator;
    this.tvTeam2Name = tvTeam2Name;
    this.tvTeam2Record = tvTeam2Record;
    this.tvTeam2Score = tvTeam2Score;
  }

  /**
   * Returns the view that was passed to bind; every bound child view sits beneath it.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no parent to build layout params from, so the root's
   * layout attributes are not turned into params until it is added to some container.
   */
  @NonNull
  public static ListItemGameGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater only so layout params can be created for the root, then adds the
   * root to parent itself when attachToParent is true. A true attachToParent therefore needs a
   * non-null parent, since addView is called on it directly.
   */
  @NonNull
  public static ListItemGameGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false is fixed on purpose: with attachment handled below, the inflater returns the
    // layout's own root rather than parent, so bind receives the right view.
    View root = inflater.inflate(R.layout.list_item_game_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if a view is missing the root has already been added to
    // parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Looks views up in a fixed order and stops at the first one not found. For example, if
   * ivTeam1Indicator is present but ivTeam1Logo is not, the block breaks with id set to
   * R.id.ivTeam1Logo, the exception names that resource, and no later view is looked up.
   */
  @NonNull
  public static ListItemGameGridBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first, so a missing view can be reported by resource name.
    int id;
    // The labeled block either returns a binding or is left by a break, so the code after it runs
    // only when a lookup failed.
    missingId: {
      id = R.id.ivTeam1Indicator;
      ImageView ivTeam1Indicator = ViewBindings.findChildViewById(rootView, id);
      if (ivTeam1Indicator == null) {
        break missingId;
      }

      id = R.id.ivTeam1Logo;
      ImageView ivTeam1Logo = ViewBindings.findChildViewById(rootView, id);
      if (ivTeam1Logo == null) {
        break missingId;
      }

      id = R.id.ivTeam2Indicator;
      ImageView ivTeam2Indicator = ViewBindings.findChildViewById(rootView, id);
      if (ivTeam2Indicator == null) {
        break missingId;
      }

      id = R.id.ivTeam2Logo;
      ImageView ivTeam2Logo = ViewBindings.findChildViewById(rootView, id);
      if (ivTeam2Logo == null) {
        break missingId;
      }

      id = R.id.layoutBaseballInGame;
      ConstraintLayout layoutBaseballInGame = ViewBindings.findChildViewById(rootView, id);
      if (layoutBaseballInGame == null) {
        break missingId;
      }

      id = R.id.layoutBaseballPitchers;
      LinearLayout layoutBaseballPitchers = ViewBindings.findChildViewById(rootView, id);
      if (layoutBaseballPitchers == null) {
        break missingId;
      }

      id = R.id.layoutRunnersBaseView;
      FrameLayout layoutRunnersBaseView = ViewBindings.findChildViewById(rootView, id);
      if (layoutRunnersBaseView == null) {
        break missingId;
      }

      id = R.id.tvAggregateScore;
      AppCompatTextView tvAggregateScore = ViewBindings.findChildViewById(rootView, id);
      if (tvAggregateScore == null) {
        break missingId;
      }

      id = R.id.tvBaseballBatter;
      TextView tvBaseballBatter = ViewBindings.findChildViewById(rootView, id);
      if (tvBaseballBatter == null) {
        break missingId;
      }

      id = R.id.tvBaseballBatterCaption;
      TextView tvBaseballBatterCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvBaseballBatterCaption == null) {
        break missingId;
      }

      id = R.id.tvBaseballCount;
      TextView tvBaseballCount = ViewBindings.findChildViewById(rootView, id);
      if (tvBaseballCount == null) {
        break missingId;
      }

      id = R.id.tvBaseballCountCaption;
      TextView tvBaseballCountCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvBaseballCountCaption == null) {
        break missingId;
      }

      id = R.id.tvBaseballPitcher1;
      TextView tvBaseballPitcher1 = ViewBindings.findChildViewById(rootView, id);
      if (tvBaseballPitcher1 == null) {
        break missingId;
      }

      id = R.id.tvBaseballPitcher2;
      TextView tvBaseballPitcher2 = ViewBindings.findChildViewById(rootView, id);
      if (tvBaseballPitcher2 == null) {
        break missingId;
      }

      id = R.id.tvDetails;
      AppCompatTextView tvDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvDetails == null) {
        break missingId;
      }

      id = R.id.tvOdds;
      AppCompatTextView tvOdds = ViewBindings.findChildViewById(rootView, id);
      if (tvOdds == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      AppCompatTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTeam1Indicator;
      TextView tvTeam1Indicator = ViewBindings.findChildViewById(rootView, id);
      if (tvTeam1Indicator == null) {
        break missingId;
      }

      id = R.id.tvTeam1Name;
      TextView tvTeam1Name = ViewBindings.findChildViewById(rootView, id);
      if (tvTeam1Name == null) {
        break missingId;
      }

      id = R.id.tvTeam1Record;
      TextView tvTeam1Record = ViewBindings.findChildViewById(rootView, id);
      if (tvTeam1Record == null) {
        break missingId;
      }

      id = R.id.tvTeam1Score;
      TextView tvTeam1Score = ViewBindings.findChildViewById(rootView, id);
      if (tvTeam1Score == null) {
        break missingId;
      }

      id = R.id.tvTeam2Indicator;
      TextView tvTeam2Indicator = ViewBindings.findChildViewById(rootView, id);
      if (tvTeam2Indicator == null) {
        break missingId;
      }

      id = R.id.tvTeam2Name;
      TextView tvTeam2Name = ViewBindings.findChildViewById(rootView, id);
      if (tvTeam2Name == null) {
        break missingId;
      }

      id = R.id.tvTeam2Record;
      TextView tvTeam2Record = ViewBindings.findChildViewById(rootView, id);
      if (tvTeam2Record == null) {
        break missingId;
      }

      id = R.id.tvTeam2Score;
      TextView tvTeam2Score = ViewBindings.findChildViewById(rootView, id);
      if (tvTeam2Score == null) {
        break missingId;
      }

      // Reached only after all 25 lookups succeed; if rootView is not a FrameLayout, this cast
      // throws ClassCastException.
      return new ListItemGameGridBinding((FrameLayout) rootView, ivTeam1Indicator, ivTeam1Logo,
          ivTeam2Indicator, ivTeam2Logo, layoutBaseballInGame, layoutBaseballPitchers,
          layoutRunnersBaseView, tvAggregateScore, tvBaseballBatter, tvBaseballBatterCaption,
          tvBaseballCount, tvBaseballCountCaption, tvBaseballPitcher1, tvBaseballPitcher2,
          tvDetails, tvOdds, tvStatus, tvTeam1Indicator, tvTeam1Name, tvTeam1Record, tvTeam1Score,
          tvTeam2Indicator, tvTeam2Name, tvTeam2Record, tvTeam2Score);
    }
    // id still holds the failed lookup's ID, and getResourceName turns it into a
    // package:type/entry name, such as the entry tvOdds when that view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, keeping the @NonNull return of bind and both inflate
    // methods.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
