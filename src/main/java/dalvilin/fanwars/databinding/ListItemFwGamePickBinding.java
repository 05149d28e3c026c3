/*
 * Inflates or wraps the list_item_fw_game_pick layout and keeps typed references to its
 * ConstraintLayout root and ten child views: two ImageViews, two LinearLayouts and six TextViews.
 * The two inflate methods both end in bind, which resolves the ten ids one by one in a fixed
 * order. It throws NullPointerException naming the first id it cannot find. A returned binding
 * therefore has every field set, and the private constructor only stores the values it is given.
 */
package dalvilin.fanwars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dalvilin.fanwars.R;

/**
 * The binding is immutable once built: every view field is public final and assigned only in the
 * constructor.
 */
public final class ListItemFwGamePickBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAwayTeamLogo;

  @NonNull
  public final ImageView ivHomeTeamLogo;

  @NonNull
  public final LinearLayout layoutAwayTeam;

  @NonNull
  public final LinearLayout layoutHomeTeam;

  @NonNull
  public final TextView tvAwayTeamLine;

  @NonNull
  public final TextView tvAwayTeamName;

  @NonNull
  public final TextView tvHomeTeamLine;

  @NonNull
  public final TextView tvHomeTeamName;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvVersus;

  private ListItemFwGamePickBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAwayTeamLogo, @NonNull ImageView ivHomeTeamLogo,
      @NonNull LinearLayout layoutAwayTeam, @NonNull LinearLayout layoutHomeTeam,
      @NonNull TextView tvAwayTeamLine, @NonNull TextView tvAwayTeamName,
      @NonNull TextView tvHomeTeamLine, @NonNull TextView tvHomeTeamName,
      @NonNull TextView tvStatus, @NonNull TextView tvVersus) {
    this.rootView = rootView;
    this.ivAwayTeamLogo = ivAwayTeamLogo;
    this.ivHomeTeamLogo = ivHomeTeamLogo;
    this.layoutAwayTeam = layoutAwayTeam;
    this.layoutHomeTeam = layoutHomeTeam;
    this.tvAwayTeamLine = tvAwayTeamLine;
    this.tvAwayTeamName = tvAwayTeamName;
    this.tvHomeTeamLine = tvHomeTeamLine;
    this.tvHomeTeamName = tvHomeTeamName;
    this.tvStatus = tvStatus;
    this.tvVersus = tvVersus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemFwGamePickBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the inflater creates no parent-based layout
    // params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemFwGamePickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout's own root, not parent,
    // which bind needs in order to cast it to ConstraintLayout; the parent still supplies layout
    // params.
    View root = inflater.inflate(R.layout.list_item_fw_game_pick, parent, false);
    // Attaching is a separate step and needs a non-null parent, since a null parent with
    // attachToParent true fails on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemFwGamePickBinding bind(@NonNull View rootView) {
    int id;
    // Before each search id is set to the target, and the first null result breaks out of the
    // labeled block, skipping every later lookup. The order is fixed. With ivAwayTeamLogo present
    // and ivHomeTeamLogo absent, id ends as R.id.ivHomeTeamLogo even if other views are also
    // missing.
    missingId: {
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

      id = R.id.layoutAwayTeam;
      LinearLayout layoutAwayTeam = ViewBindings.findChildViewById(rootView, id);
      if (layoutAwayTeam == null) {
        break missingId;
      }

      id = R.id.layoutHomeTeam;
      LinearLayout layoutHomeTeam = ViewBindings.findChildViewById(rootView, id);
      if (layoutHomeTeam == null) {
        break missingId;
      }

      id = R.id.tvAwayTeamLine;
      TextView tvAwayTeamLine = ViewBindings.findChildViewById(rootView, id);
      if (tvAwayTeamLine == null) {
        break missingId;
      }

      id = R.id.tvAwayTeamName;
      TextView tvAwayTeamName = ViewBindings.findChildViewById(rootView, id);
      if (tvAwayTeamName == null) {
        break missingId;
      }

      id = R.id.tvHomeTeamLine;
      TextView tvHomeTeamLine = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeTeamLine == null) {
        break missingId;
      }

      id = R.id.tvHomeTeamName;
      TextView tvHomeTeamName = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeTeamName == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvVersus;
      TextView tvVersus = ViewBindings.findChildViewById(rootView, id);
      if (tvVersus == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new ListItemFwGamePickBinding((ConstraintLayout) rootView, ivAwayTeamLogo,
          ivHomeTeamLogo, layoutAwayTeam, layoutHomeTeam, tvAwayTeamLine, tvAwayTeamName,
          tvHomeTeamLine, tvHomeTeamName, tvStatus, tvVersus);
    }
    // id is read only after a break, so it always names the missing view; getResourceName turns it
    // into a readable package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
