/*
 * Gives typed access to the views of the activity_picks layout. A binding comes either from
 * inflate, which inflates the layout and can add it to a parent, or from bind, which looks up each
 * required child by ID in a view that is already inflated. bind checks the eight views in field
 * order and stops at the first one it cannot find, so a binding exists only when all of them are
 * present. The root must be a LinearLayout, because bind casts it.
 */
package dalvilin.sportslib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import dalvilin.sportslib.R;

public final class ActivityPicksBinding implements ViewBinding {
  /**
   * The top view of the inflated layout, returned by getRoot; every public field is a child found
   * inside it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnSubscribe;

  @NonNull
  public final Button creditsButton;

  @NonNull
  public final LinearLayout progressLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Button termsButton;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvNoToutPicks;

  @NonNull
  public final TextView tvProgressMessage;

  /**
   * Private, so instances come only from bind, which has already made sure that each argument is
   * non-null.
   */
  private ActivityPicksBinding(@NonNull LinearLayout rootView, @NonNull TextView btnSubscribe, @NonNull Button creditsButton, @NonNull LinearLayout progressLayout, @NonNull RecyclerView recyclerView, @NonNull Button termsButton, @NonNull Toolbar toolbar, @NonNull TextView tvNoToutPicks, @NonNull TextView tvProgressMessage) {
    this.rootView = rootView;
    this.btnSubscribe = btnSubscribe;
    this.creditsButton = creditsButton;
    this.progressLayout = progressLayout;
    this.recyclerView = recyclerView;
    this.termsButton = termsButton;
    this.toolbar = toolbar;
    this.tvNoToutPicks = tvNoToutPicks;
    this.tvProgressMessage = tvProgressMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPicksBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the caller adds the root view where it
    // needs it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPicksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and then added by hand, so root is the layout's own
    // top view rather than the parent. When attachToParent is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.activity_picks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPicksBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: a missing view breaks out while id still holds the ID that failed, and the
    // code after the block turns that ID into the error message.
    missingId: {
      id = R.id.btnSubscribe;
      TextView btnSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (btnSubscribe == null) {
        break missingId;
      }

      id = R.id.creditsButton;
      Button creditsButton = ViewBindings.findChildViewById(rootView, id);
      if (creditsButton == null) {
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

      id = R.id.termsButton;
      Button termsButton = ViewBindings.findChildViewById(rootView, id);
      if (termsButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvNoToutPicks;
      TextView tvNoToutPicks = ViewBindings.findChildViewById(rootView, id);
      if (tvNoToutPicks == null) {
        break missingId;
      }

      id = R.id.tvProgressMessage;
      TextView tvProgressMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressMessage == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new ActivityPicksBinding((LinearLayout) rootView, btnSubscribe, creditsButton, progressLayout, recyclerView, termsButton, toolbar, tvNoToutPicks, tvProgressMessage);
    }
    // Resolves the failed ID to its resource name so the exception names the missing view, for
    // example the toolbar ID when no toolbar child exists.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
