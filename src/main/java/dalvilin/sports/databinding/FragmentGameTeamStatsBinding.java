package dalvilin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dalvilin.sports.R;

/**
 * A view binding class for the fragment_game_team_stats.xml layout file.
 */
public final class FragmentGameTeamStatsBinding implements ViewBinding {

    /**
     * The root FrameLayout of the fragment_game_team_stats layout.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * The RecyclerView with ID R.id.recyclerView from the fragment_game_team_stats layout.
     */
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * The SwipeRefreshLayout with ID R.id.swipe_container from the fragment_game_team_stats layout.
     */
    @NonNull
    public final SwipeRefreshLayout swipeContainer;

    /**
     * A private constructor for the FragmentGameTeamStatsBinding.
     *
     * @param rootView          The root FrameLayout of the fragment_game_team_stats layout.
     * @param recyclerView      The RecyclerView with ID R.id.recyclerView from the fragment_game_team_stats layout.
     * @param swipeContainer    The SwipeRefreshLayout with ID R.id.swipe_container from the fragment_game_team_stats
     *                          layout.
     */
    private FragmentGameTeamStatsBinding(
            @NonNull FrameLayout rootView,
            @NonNull RecyclerView recyclerView,
            @NonNull SwipeRefreshLayout swipeContainer
    ) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.swipeContainer = swipeContainer;
    }

    /**
     * Gets the root FrameLayout of the fragment_game_team_stats layout.
     *
     * @return The root FrameLayout of the fragment_game_team_stats layout.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * A static method to inflate the fragment_game_team_stats layout.
     *
     * @param layoutInflater The layout inflater used to inflate the fragment_game_team_stats layout.
     */
    @NonNull
    public static FragmentGameTeamStatsBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // With no parent, the root element's layout_ attributes get no LayoutParams, and the view
        // is attached to nothing.
        return inflate(layoutInflater, null, false);
    }

    /**
     * A static method to inflate the fragment_game_team_stats layout.
     *
     * @param layoutInflater The layout inflater used to inflate the fragment_game_team_stats layout.
     * @param root           The root ViewGroup instance of the fragment_game_team_stats layout.
     * @param attachToRoot   True if the inflated fragment_game_team_stats layout should to be attached to the root;
     *                       false if not.
     */
    @NonNull
    public static FragmentGameTeamStatsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The parent is passed only so its LayoutParams apply to the inflated root. Attaching is
        // always left false, so the returned view is the layout's own FrameLayout and not the
        // parent.
        View rootView = layoutInflater.inflate(R.layout.fragment_game_team_stats, root, false);
        if (attachToRoot) {
            // If attachToRoot is true and root is null, this throws a NullPointerException after
            // inflation has already run.
            root.addView(rootView);
        }
        return bind(rootView);
    }

    /**
     * A static method to associate the fragment_game_team_stats layout file with its ViewBinding class.
     *
     * @param rootView The root ViewGroup instance of the fragment_game_team_stats layout.
     */
    @NonNull
    public static FragmentGameTeamStatsBinding bind(@NonNull View rootView) {
        // Holds the ID being looked up. After a lookup returns null it still names that ID, so the
        // exception reports the first missing view.
        int id;

        id = R.id.recyclerView;
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
        if (recyclerView != null) {
            id = R.id.swipe_container;
            SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
            if (swipeContainer != null) {
                // Throws ClassCastException if the layout's root is not a FrameLayout.
                return new FragmentGameTeamStatsBinding((FrameLayout) rootView, recyclerView, swipeContainer);
            }
        }

        // Reached only after a null lookup. The message names recyclerView or swipe_container,
        // whichever was missing first.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
