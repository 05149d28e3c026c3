/*
 * Holds the four views of the fragment_tennis_match_stats layout: a progress indicator, a
 * RecyclerView, a SwipeRefreshLayout and a TextView, all under a FrameLayout root. inflate builds
 * the tree and hands it to bind, which resolves each id in order. bind then either builds one
 * immutable instance or throws a NullPointerException naming the first missing view.
 */
package dalvilin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import dalvilin.sports.R;

public final class FragmentTennisMatchStatsBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final CircularProgressIndicator progressBar;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout swipeLayout;

    @NonNull
    public final TextView tvNoStats;

    /**
     * Only bind calls this constructor, after checking every view for null. Any argument order
     * mistake here would go unnoticed for same-typed views.
     */
    private FragmentTennisMatchStatsBinding(@NonNull FrameLayout rootView,
            @NonNull CircularProgressIndicator progressBar, @NonNull RecyclerView recyclerView,
            @NonNull SwipeRefreshLayout swipeLayout, @NonNull TextView tvNoStats) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.swipeLayout = swipeLayout;
        this.tvNoStats = tvNoStats;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTennisMatchStatsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTennisMatchStatsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the returned View is the layout's own root. Passing
        // attachToParent true with a null parent throws at addView.
        View root = inflater.inflate(R.layout.fragment_tennis_match_stats, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTennisMatchStatsBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the failure below can name the missing view.
        int id;
        missingId: {
            // Order only matters for reporting: the first id whose lookup fails, starting from
            // progressBar, is the one named in the error.
            id = R.id.progressBar;
            CircularProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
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

            id = R.id.tvNoStats;
            TextView tvNoStats = ViewBindings.findChildViewById(rootView, id);
            if (tvNoStats == null) {
                break missingId;
            }

            return new FragmentTennisMatchStatsBinding((FrameLayout) rootView, progressBar,
                    recyclerView, swipeLayout, tvNoStats);
        }
        // Reached only through a break, with id holding the id whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
