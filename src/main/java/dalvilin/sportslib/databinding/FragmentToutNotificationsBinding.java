/*
 * Gives typed, non-null references to the fragment_tout_notifications layout's RecyclerView and
 * alert-description TextView, under a LinearLayout root. Callers create an instance with inflate,
 * which builds the layout and then calls bind, or with bind on a root they already hold. bind
 * checks both views in order and throws naming the first one missing, so a returned instance
 * always has both fields set.
 */
package dalvilin.sportslib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dalvilin.sportslib.R;

public final class FragmentToutNotificationsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvSetAlertsDescription;

  private FragmentToutNotificationsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvSetAlertsDescription) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tvSetAlertsDescription = tvSetAlertsDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentToutNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentToutNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the returned view is the layout root bind expects; parent still supplies
    // layout params, and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_tout_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentToutNotificationsBinding bind(@NonNull View rootView) {
    // Assigned before each lookup so a break leaves the missing view's id; recyclerView is checked
    // before tvSetAlertsDescription.
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvSetAlertsDescription;
      TextView tvSetAlertsDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvSetAlertsDescription == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new FragmentToutNotificationsBinding((LinearLayout) rootView, recyclerView,
          tvSetAlertsDescription);
    }
    // getResourceName turns the id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
