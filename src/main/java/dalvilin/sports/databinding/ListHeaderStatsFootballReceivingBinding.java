/*
 * Wraps the football receiving stats header, holding its LinearLayout root and one TextView,
 * tvTargetsHeader. Both inflate overloads build the layout and pass its root to bind. bind finds
 * that TextView below the root and returns a binding, or throws NullPointerException naming the
 * missing id.
 */
package dalvilin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dalvilin.sports.R;

/**
 * A view binding layout for "list_header_stats_football_receiving.xml"
 */
@SuppressWarnings("unused")
public final class ListHeaderStatsFootballReceivingBinding implements ViewBinding {
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTargetsHeader;

  private ListHeaderStatsFootballReceivingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTargetsHeader) {
    this.rootView = rootView;
    this.tvTargetsHeader = tvTargetsHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListHeaderStatsFootballReceivingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListHeaderStatsFootballReceivingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the header's own root is returned and used by bind. The parent only
    // gives layout params until addView attaches the root, and that call needs a non-null parent.
    View root = inflater.inflate(R.layout.list_header_stats_football_receiving, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListHeaderStatsFootballReceivingBinding bind(@NonNull View rootView) {
    int id;
    // There is one lookup. On a miss, the break skips construction with id still holding
    // R.id.tvTargetsHeader, and the error below reports that id.
    missingId: {
      id = R.id.tvTargetsHeader;
      TextView tvTargetsHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetsHeader == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout.
      return new ListHeaderStatsFootballReceivingBinding((LinearLayout) rootView, tvTargetsHeader);
    }
    // getResourceName gives the id's resource name, so the message says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
