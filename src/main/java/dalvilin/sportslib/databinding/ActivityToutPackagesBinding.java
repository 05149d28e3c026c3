/*
 * Binds the activity_tout_packages layout to typed fields for its five required child views.
 * inflate creates the layout and hands it to bind, which finds each view by ID and fails on the
 * first one that is absent. The result is therefore either a complete binding or a
 * NullPointerException that names the missing ID.
 */
package dalvilin.sportslib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import dalvilin.sportslib.R;

public final class ActivityToutPackagesBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot; the public fields are children found under it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnActiveSubscription;

  @NonNull
  public final LinearLayout progressLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvProgressMessage;

  /**
   * Only bind calls this constructor, after every lookup has returned a view.
   */
  private ActivityToutPackagesBinding(@NonNull LinearLayout rootView, @NonNull TextView btnActiveSubscription, @NonNull LinearLayout progressLayout, @NonNull RecyclerView recyclerView, @NonNull Toolbar toolbar, @NonNull TextView tvProgressMessage) {
    this.rootView = rootView;
    this.btnActiveSubscription = btnActiveSubscription;
    this.progressLayout = progressLayout;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.tvProgressMessage = tvProgressMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityToutPackagesBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityToutPackagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that root is the layout itself. It is added to parent
    // afterwards only when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_tout_packages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityToutPackagesBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup leaves the block through break with id set to the view it could not find.
    missingId: {
      id = R.id.btnActiveSubscription;
      TextView btnActiveSubscription = ViewBindings.findChildViewById(rootView, id);
      if (btnActiveSubscription == null) {
        break missingId;
      }

      id = R.id.progressLayout;
      LinearLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvProgressMessage;
      TextView tvProgressMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressMessage == null) {
        break missingId;
      }

      // Builds the binding only after all five checks pass; a root that is not a LinearLayout
      // fails the cast.
      return new ActivityToutPackagesBinding((LinearLayout) rootView, btnActiveSubscription, progressLayout, recyclerView, toolbar, tvProgressMessage);
    }
    // Turns the numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
