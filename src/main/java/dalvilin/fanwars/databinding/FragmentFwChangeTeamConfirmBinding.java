/*
 * Binds the team change confirmation screen, under a LinearLayout root: yes and no buttons plus a
 * logo and a name for each of two teams. inflate loads the layout and passes its root to bind.
 * bind resolves all six views in a fixed order and either returns the filled binding or throws for
 * the first absent ID. The fields are final and public, so callers read the views directly after
 * binding.
 */
package dalvilin.fanwars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import dalvilin.fanwars.R;

public final class FragmentFwChangeTeamConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNo;

  @NonNull
  public final Button btnYes;

  @NonNull
  public final ImageView ivTeam1Logo;

  @NonNull
  public final ImageView ivTeam2Logo;

  @NonNull
  public final TextView tvTeam1Name;

  @NonNull
  public final TextView tvTeam2Name;

  private FragmentFwChangeTeamConfirmBinding(@NonNull LinearLayout rootView, @NonNull Button btnNo, @NonNull Button btnYes, @NonNull ImageView ivTeam1Logo, @NonNull ImageView ivTeam2Logo, @NonNull TextView tvTeam1Name, @NonNull TextView tvTeam2Name) {
    this.rootView = rootView;
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.ivTeam1Logo = ivTeam1Logo;
    this.ivTeam2Logo = ivTeam2Logo;
    this.tvTeam1Name = tvTeam1Name;
    this.tvTeam2Name = tvTeam2Name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFwChangeTeamConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFwChangeTeamConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached. With attachToParent true, the caller's parent, which must
    // then be non-null, receives it through addView.
    View root = inflater.inflate(R.layout.fragment_fw_change_team_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFwChangeTeamConfirmBinding bind(@NonNull View rootView) {
    int id;
    // The six lookups share the id variable. For example, when both buttons and ivTeam1Logo are
    // found but ivTeam2Logo is not, id equals R.id.ivTeam2Logo at the break, and that is the name
    // in the exception.
    missingId: {
      id = R.id.btnNo;
      Button btnNo = ViewBindings.findChildViewById(rootView, id);
      if (btnNo == null) {
        break missingId;
      }

      id = R.id.btnYes;
      Button btnYes = ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }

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

      // The two name fields are TextViews and the logos are ImageViews; the declared type decides
      // the class each ID must resolve to.
      id = R.id.tvTeam1Name;
      TextView tvTeam1Name = ViewBindings.findChildViewById(rootView, id);
      if (tvTeam1Name == null) {
        break missingId;
      }

      id = R.id.tvTeam2Name;
      TextView tvTeam2Name = ViewBindings.findChildViewById(rootView, id);
      if (tvTeam2Name == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout.
      return new FragmentFwChangeTeamConfirmBinding((LinearLayout) rootView, btnNo, btnYes, ivTeam1Logo, ivTeam2Logo, tvTeam1Name, tvTeam2Name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
