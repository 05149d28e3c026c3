package dalvilin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import dalvilin.sports.R;

/**
 * A view binding class for the fragment_notification_settings.xml layout file.
 */
public final class FragmentNotificationSettingsBinding implements ViewBinding {

    /**
     * The root ConstraintLayout of the fragment_notification_settings layout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The CircularProgressIndicator with ID R.id.progressBar from the fragment_notification_settings layout.
     */
    @NonNull
    public final CircularProgressIndicator progressBar;

    /**
     * The RecyclerView with ID R.id.recyclerView from the fragment_notification_settings layout.
     */
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * The TextView with ID R.id.tvNewsSourceDescription from the fragment_notification_settings layout.
     */
    @NonNull
    public final TextView tvNewsSourceDescription;

    /**
     * A private constructor for the FragmentNotificationSettingsBinding.
     *
     * @param rootView                  The root ConstraintLayout of the fragment_notification_settings layout.
     * @param progressBar               The CircularProgressIndicator with ID R.id.progressBar from the
     *                                  fragment_notification_settings layout.
     * @param recyclerView              The RecyclerView with ID R.id.recyclerView from the
     *                                  fragment_notification_settings layout.
     * @param tvNewsSourceDescription   The TextView with ID R.id.tvNewsSourceDescription from the
     *                                  fragment_notification_settings layout.
     */
    private FragmentNotificationSettingsBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull CircularProgressIndicator progressBar,
            @NonNull RecyclerView recyclerView,
            @NonNull TextView tvNewsSourceDescription
    ) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.tvNewsSourceDescription = tvNewsSourceDescription;
    }

    /**
     * Gets the root ConstraintLayout of the fragment_notification_settings layout.
     *
     * @return The root ConstraintLayout of the fragment_notification_settings layout.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * A static method to inflate the fragment_notification_settings layout.
     *
     * @param layoutInflater The layout inflater used to inflate the fragment_notification_settings layout.
     */
    @NonNull
    public static FragmentNotificationSettingsBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates without a parent, so the root's layout_ attributes get no LayoutParams and
        // nothing is attached.
        return inflate(layoutInflater, null, false);
    }

    /**
     * A static method to inflate the fragment_notification_settings layout.
     *
     * @param layoutInflater The layout inflater used to inflate the fragment_notification_settings layout.
     * @param root           The root ViewGroup instance of the fragment_notification_settings layout.
     * @param attachToRoot   True if the inflated fragment_notification_settings layout should to be attached to the
     *                       root; false if not.
     */
    @NonNull
    public static FragmentNotificationSettingsBinding inflate(
            @NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup root,
            boolean attachToRoot
    ) {
        // The parent is passed only for LayoutParams. Attaching happens separately below, so the
        // returned view is the layout root, which bind expects.
        View rootView = layoutInflater.inflate(R.layout.fragment_notification_settings, root, false);
        if (attachToRoot) {
            // If attachToRoot is true and root is null, this throws a NullPointerException.
            root.addView(rootView);
        }
        return bind(rootView);
    }

    /**
     * A static method to associate the fragment_notification_settings layout file with its ViewBinding class.
     *
     * @param rootView The root ViewGroup instance of the fragment_notification_settings layout.
     */
    @NonNull
    public static FragmentNotificationSettingsBinding bind(@NonNull View rootView) {
        // Holds the ID being looked up, so the exception below names the first missing view in the
        // order progressBar, recyclerView, tvNewsSourceDescription.
        int id;

        id = R.id.progressBar;
        CircularProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
        if (progressBar != null) {
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView != null) {
                id = R.id.tvNewsSourceDescription;
                TextView tvNewsSourceDescription = ViewBindings.findChildViewById(rootView, id);
                if (tvNewsSourceDescription != null) {
                    // Throws ClassCastException if the layout's root is not a ConstraintLayout.
                    return new FragmentNotificationSettingsBinding((ConstraintLayout) rootView, progressBar, recyclerView, tvNewsSourceDescription);
                }
            }
        }

        // Reached only when a lookup returned null. The message uses that view's resource name.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
