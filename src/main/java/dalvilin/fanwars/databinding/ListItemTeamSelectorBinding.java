/*
 * Binds the views of the team-selector row to typed fields. The row holds two team entries, and
 * each entry has a logo, a container layout, a location and a name. The inflate overloads build
 * the row from R.layout.list_item_team_selector and pass it to bind. bind checks the eight child
 * ids in a fixed order and returns a binding only when every one is found; otherwise it throws,
 * naming the first missing id. The root must be a LinearLayout, because bind casts it.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dalvilin.fanwars.R;

/**
 * Fields come in Team1/Team2 pairs, so code filling the row sets both sides the same way through
 * parallel fields.
 */
public final class ListItemTeamSelectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTeam1Logo;

  @NonNull
  public final ImageView ivTeam2Logo;

  /**
   * layoutTeam1 and layoutTeam2 are the containers of each side, separate from the logo and text
   * views inside them, which lets each side be handled as one view.
   */
  @NonNull
  public final LinearLayout layoutTeam1;

  @NonNull
  public final LinearLayout layoutTeam2;

  @NonNull
  public final TextView tvTeam1Location;

  @NonNull
  public final TextView tvTeam1Name;

  @NonNull
  public final TextView tvTeam2Location;

  @NonNull
  public final TextView tvTeam2Name;

  private ListItemTeamSelectorBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivTeam1Logo,
      @NonNull ImageView ivTeam2Logo, @NonNull LinearLayout layoutTeam1,
      @NonNull LinearLayout layoutTeam2, @NonNull TextView tvTeam1Location,
      @NonNull TextView tvTeam1Name, @NonNull TextView tvTeam2Location,
      @NonNull TextView tvTeam2Name) {
    this.rootView = rootView;
    this.ivTeam1Logo = ivTeam1Logo;
    this.ivTeam2Logo = ivTeam2Logo;
    this.layoutTeam1 = layoutTeam1;
    this.layoutTeam2 = layoutTeam2;
    this.tvTeam1Location = tvTeam1Location;
    this.tvTeam1Name = tvTeam1Name;
    this.tvTeam2Location = tvTeam2Location;
    this.tvTeam2Name = tvTeam2Name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemTeamSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the row is created detached and without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemTeamSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation, and the view is attached
    // afterwards if asked, so bind receives the row root; passing attachToParent true with a null
    // parent is not allowed.
    View root = inflater.inflate(R.layout.list_item_team_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemTeamSelectorBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // Every failed lookup jumps past the return to the throw, with id left at the failing
    // resource; for example, if tvTeam1Name is absent, the ids checked before it have passed and
    // the message names tvTeam1Name.
    missingId: {
      id = R.id.ivTeam1Logo;
      ImageView ivTeam1Logo = ViewBindings.findChildViewById(rootView, id);
      if (ivTeam1Logo == null) {
        break missingId;
      }

      id = R.id.ivTeam2Logo;
      ImageView ivTeam2Logo = ViewBindings.findChildViewById(rootView, id);
      if (ivTeam2Logo == null) {
        break missingId;
      }

      // The container layouts are looked up as LinearLayout, so a layout that declares these ids
      // with another view type would break the assignment.
      id = R.id.layoutTeam1;
      LinearLayout layoutTeam1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutTeam1 == null) {
        break missingId;
      }

      id = R.id.layoutTeam2;
      LinearLayout layoutTeam2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutTeam2 == null) {
        break missingId;
      }

      id = R.id.tvTeam1Location;
      TextView tvTeam1Location = ViewBindings.findChildViewById(rootView, id);
      if (tvTeam1Location == null) {
        break missingId;
      }

      id = R.id.tvTeam1Name;
      TextView tvTeam1Name = ViewBindings.findChildViewById(rootView, id);
      if (tvTeam1Name == null) {
        break missingId;
      }

      id = R.id.tvTeam2Location;
      TextView tvTeam2Location = ViewBindings.findChildViewById(rootView, id);
      if (tvTeam2Location == null) {
        break missingId;
      }

      id = R.id.tvTeam2Name;
      TextView tvTeam2Name = ViewBindings.findChildViewById(rootView, id);
      if (tvTeam2Name == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the cast requires the row root to be a
      // LinearLayout.
      return new ListItemTeamSelectorBinding((LinearLayout) rootView, ivTeam1Logo, ivTeam2Logo,
          layoutTeam1, layoutTeam2, tvTeam1Location, tvTeam1Name, tvTeam2Location, tvTeam2Name);
    }
    // getResourceName converts the failing id into its resource name, so the error names the view
    // missing from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
