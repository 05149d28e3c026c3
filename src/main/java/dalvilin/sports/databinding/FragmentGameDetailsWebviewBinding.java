/*
 * Wraps the web view game details layout: inflate builds R.layout.fragment_game_details_webview
 * and passes its root to bind, which requires one child, gameWebView, and casts the root to
 * NestedScrollView. getRoot then returns that root, and if the child is absent bind throws a
 * NullPointerException naming its id.
 */
package dalvilin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dalvilin.sports.R;

public final class FragmentGameDetailsWebviewBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final WebView gameWebView;

    private FragmentGameDetailsWebviewBinding(@NonNull NestedScrollView rootView,
            @NonNull WebView gameWebView) {
        this.rootView = rootView;
        this.gameWebView = gameWebView;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentGameDetailsWebviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGameDetailsWebviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches; a true attachToParent needs a non-null parent, since the root
        // is added to it by hand before bind runs.
        View root = inflater.inflate(R.layout.fragment_game_details_webview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentGameDetailsWebviewBinding bind(@NonNull View rootView) {
        // On a missing view, break out with its id still in "id".
        int id;
        missingId: {
            id = R.id.gameWebView;
            WebView gameWebView = ViewBindings.findChildViewById(rootView, id);
            if (gameWebView == null) {
                break missingId;
            }

            // The root cast happens only once gameWebView is found.
            return new FragmentGameDetailsWebviewBinding((NestedScrollView) rootView, gameWebView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
