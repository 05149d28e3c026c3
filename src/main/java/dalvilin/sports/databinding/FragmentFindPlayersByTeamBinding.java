/*
 * Binds the player-by-team screen, whose root is a DrawerLayout holding two RecyclerViews, a
 * team-name label, a hide control and two included progress layouts. bind finds each child by ID.
 * Each included progress view is wrapped in its own IncludeProgressCircularBinding via that
 * class's bind. The holder is returned only when every lookup succeeds; otherwise it throws naming
 * the first missing ID.
 */
package dalvilin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dalvilin.sports.R;

public final class FragmentFindPlayersByTeamBinding implements ViewBinding {
  /**
   * rootView and drawerLayout refer to the same object: both come from the view passed to bind.
   */
  private final DrawerLayout rootView;

  public final LinearLayout btnHide;

  public final DrawerLayout drawerLayout;

  /**
   * This field holds a nested binding for an included layout rather than a view; its views are
   * reached through this object.
   */
  public final IncludeProgressCircularBinding progressPlayers;

  public final IncludeProgressCircularBinding progressTeams;

  public final RecyclerView rvPlayers;

  public final RecyclerView rvTeams;

  public final TextView tvTeamName;

  private FragmentFindPlayersByTeamBinding(DrawerLayout rootView, LinearLayout btnHide,
      DrawerLayout drawerLayout, IncludeProgressCircularBinding progressPlayers,
      IncludeProgressCircularBinding progressTeams, RecyclerView rvPlayers, RecyclerView rvTeams,
      TextView tvTeamName) {
    this.rootView = rootView;
    this.btnHide = btnHide;
    this.drawerLayout = drawerLayout;
    this.progressPlayers = progressPlayers;
    this.progressTeams = progressTeams;
    this.rvPlayers = rvPlayers;
    this.rvTeams = rvTeams;
    this.tvTeamName = tvTeamName;
  }

  @Override
  public DrawerLayout getRoot() {
    return rootView;
  }

  public static FragmentFindPlayersByTeamBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentFindPlayersByTeamBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_find_players_by_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentFindPlayersByTeamBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.btnHide;
      LinearLayout btnHide = ViewBindings.findChildViewById(rootView, id);
      if (btnHide == null) {
        break missingId;
      }

      // The drawer is the root itself, so it is cast rather than looked up: the child-only search
      // would never match the root's own ID. A non-DrawerLayout root throws ClassCastException
      // here, after the btnHide check.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.progressPlayers;
      // Found as a plain View because it is the root of an included layout, whose own type is
      // decided by IncludeProgressCircularBinding.
      View progressPlayers = ViewBindings.findChildViewById(rootView, id);
      if (progressPlayers == null) {
        break missingId;
      }
      // The nested bind runs its own checks on the included layout and can throw its own
      // exception, which is not routed through this method's missingId path.
      IncludeProgressCircularBinding binding_progressPlayers = IncludeProgressCircularBinding.bind(progressPlayers);

      id = R.id.progressTeams;
      View progressTeams = ViewBindings.findChildViewById(rootView, id);
      if (progressTeams == null) {
        break missingId;
      }
      IncludeProgressCircularBinding binding_progressTeams = IncludeProgressCircularBinding.bind(progressTeams);

      id = R.id.rvPlayers;
      RecyclerView rvPlayers = ViewBindings.findChildViewById(rootView, id);
      if (rvPlayers == null) {
        break missingId;
      }

      id = R.id.rvTeams;
      RecyclerView rvTeams = ViewBindings.findChildViewById(rootView, id);
      if (rvTeams == null) {
        break missingId;
      }

      id = R.id.tvTeamName;
      TextView tvTeamName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamName == null) {
        break missingId;
      }

      // The same root is passed twice, once as rootView and once as drawerLayout. The two progress
      // arguments are the nested bindings, not the raw views found above.
      return new FragmentFindPlayersByTeamBinding((DrawerLayout) rootView, btnHide, drawerLayout,
          binding_progressPlayers, binding_progressTeams, rvPlayers, rvTeams, tvTeamName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
