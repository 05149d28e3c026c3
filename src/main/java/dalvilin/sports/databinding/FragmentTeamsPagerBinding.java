/*
 * Binds the fragment_teams_pager layout, whose LinearLayout root contains a conference button, a
 * ProgressBar, a TabLayout, a LinearLayout named viewConferences and a ViewPager2. The inflate
 * overloads create the view tree and delegate to bind. bind resolves the five children by ID and
 * returns a binding whose final fields stay tied to that one tree. A root that is not a
 * LinearLayout fails the cast in bind, and a missing child ends in an exception that names it.
 */
package dalvilin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import dalvilin.sports.R;

public final class FragmentTeamsPagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button conferenceButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final LinearLayout viewConferences;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentTeamsPagerBinding(@NonNull LinearLayout rootView, @NonNull Button conferenceButton, @NonNull ProgressBar progressBar, @NonNull TabLayout tabLayout, @NonNull LinearLayout viewConferences, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.conferenceButton = conferenceButton;
    this.progressBar = progressBar;
    this.tabLayout = tabLayout;
    this.viewConferences = viewConferences;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTeamsPagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no layout params from a container and is not attached;
    // callers add it themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeamsPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true calls addView on parent, so it then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_teams_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTeamsPagerBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in the order shown and stop at the first failure, with id left naming the view
    // that was not found; if both tabLayout and viewPager are missing, only tabLayout is reported.
    missingId: {
      id = R.id.conferenceButton;
      Button conferenceButton = ViewBindings.findChildViewById(rootView, id);
      if (conferenceButton == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewConferences;
      LinearLayout viewConferences = ViewBindings.findChildViewById(rootView, id);
      if (viewConferences == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Only reached after all five lookups returned non-null views. The root cast relies on the
      // layout's top element being a LinearLayout.
      return new FragmentTeamsPagerBinding((LinearLayout) rootView, conferenceButton, progressBar, tabLayout, viewConferences, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
