/*
 * Binds the fragment_league_leaders layout under a LinearLayout root: a TextView named
 * btnStatType, a MaterialButtonToggleGroup, a ProgressBar, a RecyclerView, a SwipeRefreshLayout
 * and a second TextView. The inflate overloads create the tree and pass it to bind. bind resolves
 * the six ids in field order and constructs the binding only when every one is found. A missing id
 * ends binding with a NullPointerException naming it, so no caller ever gets a partly filled
 * binding.
 */
package dalvilin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButtonToggleGroup;
import dalvilin.sports.R;

public final class FragmentLeagueLeadersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as TextView, so code using this field gets only TextView methods.
   */
  @NonNull
  public final TextView btnStatType;

  @NonNull
  public final MaterialButtonToggleGroup buttonGroupPlayersTeams;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * recyclerView and swipeLayout are each looked up from the root, and findChildViewById searches
   * descendants at any depth. The layout can therefore nest one inside the other without any
   * change to bind.
   */
  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final TextView tvNoLeadersTeams;

  private FragmentLeagueLeadersBinding(@NonNull LinearLayout rootView, @NonNull TextView btnStatType, @NonNull MaterialButtonToggleGroup buttonGroupPlayersTeams, @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeLayout, @NonNull TextView tvNoLeadersTeams) {
    this.rootView = rootView;
    this.btnStatType = btnStatType;
    this.buttonGroupPlayersTeams = buttonGroupPlayersTeams;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.swipeLayout = swipeLayout;
    this.tvNoLeadersTeams = tvNoLeadersTeams;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLeagueLeadersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true adds the root to parent after inflation, which fails on a null parent.
   * false leaves attaching to the caller.
   */
  @NonNull
  public static FragmentLeagueLeadersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_league_leaders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLeagueLeadersBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnStatType;
      TextView btnStatType = ViewBindings.findChildViewById(rootView, id);
      if (btnStatType == null) {
        break missingId;
      }

      id = R.id.buttonGroupPlayersTeams;
      MaterialButtonToggleGroup buttonGroupPlayersTeams = ViewBindings.findChildViewById(rootView, id);
      if (buttonGroupPlayersTeams == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipeLayout;
      SwipeRefreshLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.tvNoLeadersTeams;
      TextView tvNoLeadersTeams = ViewBindings.findChildViewById(rootView, id);
      if (tvNoLeadersTeams == null) {
        break missingId;
      }

      // Reached only once all six lookups pass. The root cast needs a LinearLayout top element.
      return new FragmentLeagueLeadersBinding((LinearLayout) rootView, btnStatType, buttonGroupPlayersTeams, progressBar, recyclerView, swipeLayout, tvNoLeadersTeams);
    }
    // id names the lookup that failed. For example, a missing swipeLayout reports the resource
    // name of R.id.swipeLayout, and tvNoLeadersTeams is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
