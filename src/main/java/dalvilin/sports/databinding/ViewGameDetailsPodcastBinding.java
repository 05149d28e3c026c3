/*
 * Binds the game-details podcast player view. It exposes play/pause and cover images, a progress
 * seek bar, two duration labels, a title, a website label, and two inner containers. Callers
 * inflate through either inflate overload or hand an existing root to bind. bind resolves the nine
 * children in a fixed order and builds the instance only when all are found. The root must be a
 * RelativeLayout, which a cast checks after the lookups.
 */
package dalvilin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dalvilin.sports.R;

public final class ViewGameDetailsPodcastBinding implements ViewBinding {
  /**
   * The same view that getRoot returns, typed as RelativeLayout so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivPlayPause;

  @NonNull
  public final ImageView ivPodcast;

  @NonNull
  public final SeekBar sbPodcastProgress;

  @NonNull
  public final TextView tvDurationLeft;

  @NonNull
  public final TextView tvDurationRight;

  @NonNull
  public final TextView tvPodcastTitle;

  @NonNull
  public final TextView tvVisitWebsite;

  @NonNull
  public final LinearLayout viewPlay;

  /**
   * Found by id among the root's children, so it is a separate view from rootView even though both
   * are RelativeLayouts.
   */
  @NonNull
  public final RelativeLayout viewPlayer;

  /**
   * Private. bind is the only caller and passes only non-null views.
   */
  private ViewGameDetailsPodcastBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivPlayPause, @NonNull ImageView ivPodcast,
      @NonNull SeekBar sbPodcastProgress, @NonNull TextView tvDurationLeft,
      @NonNull TextView tvDurationRight, @NonNull TextView tvPodcastTitle,
      @NonNull TextView tvVisitWebsite, @NonNull LinearLayout viewPlay,
      @NonNull RelativeLayout viewPlayer) {
    this.rootView = rootView;
    this.ivPlayPause = ivPlayPause;
    this.ivPodcast = ivPodcast;
    this.sbPodcastProgress = sbPodcastProgress;
    this.tvDurationLeft = tvDurationLeft;
    this.tvDurationRight = tvDurationRight;
    this.tvPodcastTitle = tvPodcastTitle;
    this.tvVisitWebsite = tvVisitWebsite;
    this.viewPlay = viewPlay;
    this.viewPlayer = viewPlayer;
  }

  /**
   * Overrides the ViewBinding method with the narrower RelativeLayout return type.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Detached inflation: a null parent and no attaching, so the root has no parent layout params.
   */
  @NonNull
  public static ViewGameDetailsPodcastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGameDetailsPodcastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false lets the parent supply layout params without attaching, so bind
    // receives the player root rather than the parent.
    View root = inflater.inflate(R.layout.view_game_details_podcast, parent, false);
    if (attachToParent) {
      // Added before bind runs, so if bind throws, the parent keeps the unbound view. Passing true
      // with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGameDetailsPodcastBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its id.
    int id;
    // Field names come from snake_case ids; for example, R.id.sb_podcast_progress binds to
    // sbPodcastProgress. A missing view is reported under its snake_case resource name.
    missingId: {
      id = R.id.iv_play_pause;
      ImageView ivPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayPause == null) {
        break missingId;
      }

      id = R.id.iv_podcast;
      ImageView ivPodcast = ViewBindings.findChildViewById(rootView, id);
      if (ivPodcast == null) {
        break missingId;
      }

      id = R.id.sb_podcast_progress;
      SeekBar sbPodcastProgress = ViewBindings.findChildViewById(rootView, id);
      if (sbPodcastProgress == null) {
        break missingId;
      }

      id = R.id.tv_duration_left;
      TextView tvDurationLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvDurationLeft == null) {
        break missingId;
      }

      id = R.id.tv_duration_right;
      TextView tvDurationRight = ViewBindings.findChildViewById(rootView, id);
      if (tvDurationRight == null) {
        break missingId;
      }

      id = R.id.tv_podcast_title;
      TextView tvPodcastTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPodcastTitle == null) {
        break missingId;
      }

      id = R.id.tv_visit_website;
      TextView tvVisitWebsite = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitWebsite == null) {
        break missingId;
      }

      id = R.id.view_play;
      LinearLayout viewPlay = ViewBindings.findChildViewById(rootView, id);
      if (viewPlay == null) {
        break missingId;
      }

      // Last lookup. A layout lacking only view_player passes eight checks, sets id here and
      // leaves the block, so the message names view_player.
      id = R.id.view_player;
      RelativeLayout viewPlayer = ViewBindings.findChildViewById(rootView, id);
      if (viewPlayer == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after all nine children are found. A wrong root type
      // with every child present therefore throws ClassCastException instead of the missing-view
      // exception.
      return new ViewGameDetailsPodcastBinding((RelativeLayout) rootView, ivPlayPause, ivPodcast,
          sbPodcastProgress, tvDurationLeft, tvDurationRight, tvPodcastTitle, tvVisitWebsite,
          viewPlay, viewPlayer);
    }
    // Resolves the integer id left by the failed lookup into its package:type/entry name for the
    // message. An id unknown to these resources throws Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
