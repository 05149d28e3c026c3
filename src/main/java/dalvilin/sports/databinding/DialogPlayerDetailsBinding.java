/*
 * Inflates the player-details dialog layout and holds typed references to its fourteen views under
 * a FrameLayout root. Callers use inflate to build a new view tree, or bind when they already have
 * one; both paths end in bind. bind resolves each ID in a fixed order and builds the holder only
 * if every view is found. Every field is final and set once, so a holder never points at a partly
 * found layout.
 */
package dalvilin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import dalvilin.sports.R;

public final class DialogPlayerDetailsBinding implements ViewBinding {
  /**
   * Top-level view returned by getRoot; it is not looked up by ID but cast from the view passed to
   * bind.
   */
  private final FrameLayout rootView;

  public final ImageView btnFavorite;

  public final MaterialButton btnGameStats;

  public final ImageView ivPlayerImage;

  public final LinearLayout layoutBaseballInfo;

  public final LinearLayout layoutBottomBar;

  public final TextView tvHeightWeight;

  public final TextView tvJerseyNumber;

  public final TextView tvPlayerBats;

  public final TextView tvPlayerName;

  public final TextView tvPlayerPosition;

  public final TextView tvPlayerThrows;

  public final TextView tvTeamName;

  public final WebView webViewNews;

  public final WebView webViewStats;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded; it stores the
   * references without further checks.
   */
  private DialogPlayerDetailsBinding(FrameLayout rootView, ImageView btnFavorite,
      MaterialButton btnGameStats, ImageView ivPlayerImage, LinearLayout layoutBaseballInfo,
      LinearLayout layoutBottomBar, TextView tvHeightWeight, TextView tvJerseyNumber,
      TextView tvPlayerBats, TextView tvPlayerName, TextView tvPlayerPosition,
      TextView tvPlayerThrows, TextView tvTeamName, WebView webViewNews, WebView webViewStats) {
    this.rootView = rootView;
    this.btnFavorite = btnFavorite;
    this.btnGameStats = btnGameStats;
    this.ivPlayerImage = ivPlayerImage;
    this.layoutBaseballInfo = layoutBaseballInfo;
    this.layoutBottomBar = layoutBottomBar;
    this.tvHeightWeight = tvHeightWeight;
    this.tvJerseyNumber = tvJerseyNumber;
    this.tvPlayerBats = tvPlayerBats;
    this.tvPlayerName = tvPlayerName;
    this.tvPlayerPosition = tvPlayerPosition;
    this.tvPlayerThrows = tvPlayerThrows;
    this.tvTeamName = tvTeamName;
    this.webViewNews = webViewNews;
    this.webViewStats = webViewStats;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the tree detached: with a null parent and attachToParent false, the parent.addView
   * branch is never reached.
   */
  public static DialogPlayerDetailsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogPlayerDetailsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater's own attach flag is always false, so the returned view is the layout's root
    // rather than parent, which is what bind needs. parent, when non-null, still supplies layout
    // parameters. If attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.dialog_player_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogPlayerDetailsBinding bind(View rootView) {
    // Holds the ID of the lookup in progress, so the error path after the labeled block knows
    // which view was missing.
    int id;
    // Any missing view breaks out of this block to the error path below; reaching the return
    // inside means all fourteen lookups succeeded.
    missingId: {
      id = R.id.btnFavorite;
      // ViewBindings.findChildViewById searches only below rootView, returning null when nothing
      // matches, which each null check turns into a break.
      ImageView btnFavorite = ViewBindings.findChildViewById(rootView, id);
      if (btnFavorite == null) {
        break missingId;
      }

      id = R.id.btnGameStats;
      MaterialButton btnGameStats = ViewBindings.findChildViewById(rootView, id);
      if (btnGameStats == null) {
        break missingId;
      }

      id = R.id.ivPlayerImage;
      ImageView ivPlayerImage = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayerImage == null) {
        break missingId;
      }

      id = R.id.layoutBaseballInfo;
      LinearLayout layoutBaseballInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutBaseballInfo == null) {
        break missingId;
      }

      id = R.id.layoutBottomBar;
      LinearLayout layoutBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomBar == null) {
        break missingId;
      }

      id = R.id.tvHeightWeight;
      TextView tvHeightWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvHeightWeight == null) {
        break missingId;
      }

      id = R.id.tvJerseyNumber;
      TextView tvJerseyNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvJerseyNumber == null) {
        break missingId;
      }

      id = R.id.tvPlayerBats;
      TextView tvPlayerBats = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerBats == null) {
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

      id = R.id.tvPlayerThrows;
      TextView tvPlayerThrows = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerThrows == null) {
        break missingId;
      }

      id = R.id.tvTeamName;
      TextView tvTeamName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamName == null) {
        break missingId;
      }

      id = R.id.webViewNews;
      WebView webViewNews = ViewBindings.findChildViewById(rootView, id);
      if (webViewNews == null) {
        break missingId;
      }

      id = R.id.webViewStats;
      WebView webViewStats = ViewBindings.findChildViewById(rootView, id);
      if (webViewStats == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a FrameLayout; any other root fails here
      // with ClassCastException instead of the missing-view message.
      return new DialogPlayerDetailsBinding((FrameLayout) rootView, btnFavorite, btnGameStats,
          ivPlayerImage, layoutBaseballInfo, layoutBottomBar, tvHeightWeight, tvJerseyNumber,
          tvPlayerBats, tvPlayerName, tvPlayerPosition, tvPlayerThrows, tvTeamName, webViewNews,
          webViewStats);
    }
    // Reached only after a break. getResourceName turns the numeric ID into package:type/name
    // form, for example dalvilin.sports:id/btnFavorite if the first lookup failed. That name is
    // reported in a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
