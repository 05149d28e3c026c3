/*
 * Binds the baseball post-game details layout by resolving its child views by id into final
 * fields, so callers reach each view without repeated lookups. Instances come from bind, either
 * directly on an already inflated root or through inflate. The constructor is private, so every
 * instance exists only after all seventeen id lookups have succeeded. The root must be a
 * SwipeRefreshLayout, and that one object is exposed both by getRoot and as swipeLayout. The news
 * item section is held as its own nested binding object rather than as a plain view.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dalvilin.sports.R;
import dalvilin.sports.modules.event.game.GameVideosView;
import dalvilin.sports.views.GameDetailsAdView;
import dalvilin.sports.views.GameInfoView;
import dalvilin.sports.views.LineScoreView;

public final class FragmentBaseballPostGameDetailsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it holds the same object as swipeLayout, since
   * bind passes the cast root for both.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final GameDetailsAdView gameDetailsAdView;

  @NonNull
  public final GameInfoView gameInfoView;

  @NonNull
  public final GameVideosView gameVideosView;

  @NonNull
  public final ImageView ivLosingPitcherImage;

  @NonNull
  public final ImageView ivSavePitcherImage;

  @NonNull
  public final ImageView ivWinningPitcherImage;

  @NonNull
  public final LinearLayout layoutLosingPitcher;

  /**
   * Not a view but the binding of an included layout, so its children are reached through this
   * object's own fields; bind builds it from the included layout's root view.
   */
  @NonNull
  public final IncludeGameDetailsNewsItemBinding layoutNewsItemView;

  @NonNull
  public final LinearLayout layoutPitchersContainer;

  @NonNull
  public final LinearLayout layoutSavePitcher;

  @NonNull
  public final LinearLayout layoutWinningPitcher;

  @NonNull
  public final LineScoreView lineScoreView;

  /**
   * Set from the root itself rather than from an id lookup, so any change made through this field
   * is a change to the view getRoot returns.
   */
  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final TextView tvLosingPitcher;

  @NonNull
  public final TextView tvPeriod;

  @NonNull
  public final TextView tvSavePitcher;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWinningPitcher;

  /**
   * Only stores references and checks nothing; it is private and bind is its one caller, so every
   * field has already been confirmed non-null when it runs.
   */
  private FragmentBaseballPostGameDetailsBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull GameDetailsAdView gameDetailsAdView, @NonNull GameInfoView gameInfoView,
      @NonNull GameVideosView gameVideosView, @NonNull ImageView ivLosingPitcherImage,
      @NonNull ImageView ivSavePitcherImage, @NonNull ImageView ivWinningPitcherImage,
      @NonNull LinearLayout layoutLosingPitcher,
      @NonNull IncludeGameDetailsNewsItemBinding layoutNewsItemView,
      @NonNull LinearLayout layoutPitchersContainer, @NonNull LinearLayout layoutSavePitcher,
      @NonNull LinearLayout layoutWinningPitcher, @NonNull LineScoreView lineScoreView,
      @NonNull SwipeRefreshLayout swipeLayout, @NonNull TextView tvLosingPitcher,
      @NonNull TextView tvPeriod, @NonNull TextView tvSavePitcher, @NonNull TextView tvTitle,
      @NonNull TextView tvWinningPitcher) {
    this.rootView = rootView;
    this.gameDetailsAdView = gameDetailsAdView;
    this.gameInfoView = gameInfoView;
    this.gameVideosView = gameVideosView;
    this.ivLosingPitcherImage = ivLosingPitcherImage;
    this.ivSavePitcherImage = ivSavePitcherImage;
    this.ivWinningPitcherImage = ivWinningPitcherImage;
    this.layoutLosingPitcher = layoutLosingPitcher;
    this.layoutNewsItemView = layoutNewsItemView;
    this.layoutPitchersContainer = layoutPitchersContainer;
    this.layoutSavePitcher = layoutSavePitcher;
    this.layoutWinningPitcher = layoutWinningPitcher;
    this.lineScoreView = lineScoreView;
    this.swipeLayout = swipeLayout;
    this.tvLosingPitcher = tvLosingPitcher;
    this.tvPeriod = tvPeriod;
    this.tvSavePitcher = tvSavePitcher;
    this.tvTitle = tvTitle;
    this.tvWinningPitcher = tvWinningPitcher;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is left
   * detached.
   */
  @NonNull
  public static FragmentBaseballPostGameDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBaseballPostGameDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params suited to it; attaching is
    // left to the explicit addView below, because the inflate flag is always false.
    View root = inflater.inflate(R.layout.fragment_baseball_post_game_details, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the id-based children of an already inflated root in a fixed order and returns a
   * binding only when every one exists; otherwise it throws.
   */
  @NonNull
  public static FragmentBaseballPostGameDetailsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id just tried,
    // so control skips the return and falls to the exception after the block.
    missingId: {
      id = R.id.gameDetailsAdView;
      // findChildViewById searches below the root for the id and yields null when nothing matches;
      // its generic result is cast to the declared type, so a view of another class under this id
      // fails with a ClassCastException.
      GameDetailsAdView gameDetailsAdView = ViewBindings.findChildViewById(rootView, id);
      if (gameDetailsAdView == null) {
        break missingId;
      }

      id = R.id.gameInfoView;
      GameInfoView gameInfoView = ViewBindings.findChildViewById(rootView, id);
      if (gameInfoView == null) {
        break missingId;
      }

      id = R.id.gameVideosView;
      GameVideosView gameVideosView = ViewBindings.findChildViewById(rootView, id);
      if (gameVideosView == null) {
        break missingId;
      }

      id = R.id.ivLosingPitcherImage;
      ImageView ivLosingPitcherImage = ViewBindings.findChildViewById(rootView, id);
      if (ivLosingPitcherImage == null) {
        break missingId;
      }

      id = R.id.ivSavePitcherImage;
      ImageView ivSavePitcherImage = ViewBindings.findChildViewById(rootView, id);
      if (ivSavePitcherImage == null) {
        break missingId;
      }

      id = R.id.ivWinningPitcherImage;
      ImageView ivWinningPitcherImage = ViewBindings.findChildViewById(rootView, id);
      if (ivWinningPitcherImage == null) {
        break missingId;
      }

      id = R.id.layoutLosingPitcher;
      LinearLayout layoutLosingPitcher = ViewBindings.findChildViewById(rootView, id);
      if (layoutLosingPitcher == null) {
        break missingId;
      }

      id = R.id.layoutNewsItemView;
      // Kept as a plain View because the included layout is bound separately in the next step.
      View layoutNewsItemView = ViewBindings.findChildViewById(rootView, id);
      if (layoutNewsItemView == null) {
        break missingId;
      }
      // Wraps the included root in its own binding object, which is what the layoutNewsItemView
      // field stores.
      IncludeGameDetailsNewsItemBinding binding_layoutNewsItemView = IncludeGameDetailsNewsItemBinding.bind(layoutNewsItemView);

      id = R.id.layoutPitchersContainer;
      LinearLayout layoutPitchersContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutPitchersContainer == null) {
        break missingId;
      }

      id = R.id.layoutSavePitcher;
      LinearLayout layoutSavePitcher = ViewBindings.findChildViewById(rootView, id);
      if (layoutSavePitcher == null) {
        break missingId;
      }

      id = R.id.layoutWinningPitcher;
      LinearLayout layoutWinningPitcher = ViewBindings.findChildViewById(rootView, id);
      if (layoutWinningPitcher == null) {
        break missingId;
      }

      id = R.id.lineScoreView;
      LineScoreView lineScoreView = ViewBindings.findChildViewById(rootView, id);
      if (lineScoreView == null) {
        break missingId;
      }

      // Not an id lookup: the root itself is cast, so a root that is not a SwipeRefreshLayout
      // throws ClassCastException here, after the twelve lookups above have passed.
      SwipeRefreshLayout swipeLayout = (SwipeRefreshLayout) rootView;

      id = R.id.tvLosingPitcher;
      TextView tvLosingPitcher = ViewBindings.findChildViewById(rootView, id);
      if (tvLosingPitcher == null) {
        break missingId;
      }

      id = R.id.tvPeriod;
      TextView tvPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvPeriod == null) {
        break missingId;
      }

      id = R.id.tvSavePitcher;
      TextView tvSavePitcher = ViewBindings.findChildViewById(rootView, id);
      if (tvSavePitcher == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvWinningPitcher;
      TextView tvWinningPitcher = ViewBindings.findChildViewById(rootView, id);
      if (tvWinningPitcher == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the root is cast again for the rootView argument,
      // giving the same object as swipeLayout.
      return new FragmentBaseballPostGameDetailsBinding((SwipeRefreshLayout) rootView,
          gameDetailsAdView, gameInfoView, gameVideosView, ivLosingPitcherImage,
          ivSavePitcherImage, ivWinningPitcherImage, layoutLosingPitcher,
          binding_layoutNewsItemView, layoutPitchersContainer, layoutSavePitcher,
          layoutWinningPitcher, lineScoreView, swipeLayout, tvLosingPitcher, tvPeriod,
          tvSavePitcher, tvTitle, tvWinningPitcher);
    }
    // id names the lookup that failed; for example, if tvPeriod is absent, the block exits with id
    // = R.id.tvPeriod, and getResourceName turns it into a package:type/entry string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so callers never receive a partly filled binding; lookups
    // after the first missing view are not attempted.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
