/*
 * Connects the game plays layout to typed references for its toggle buttons and groups, progress
 * indicator, two RecyclerViews, refresh container and empty-state text. inflate builds the tree
 * from fragment_game_plays and passes it to bind. bind looks up each child by id in a fixed order
 * and either builds the holder or throws, naming the first id it cannot find. The root must be a
 * FrameLayout, because bind casts it to that type.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import dalvilin.sports.R;

/**
 * Every reference is final and set once, so each inflated tree needs its own binding.
 */
public final class FragmentGamePlaysBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnShowAllPlays;

  @NonNull
  public final MaterialButton btnShowScoring;

  @NonNull
  public final MaterialButton btnSortAscending;

  @NonNull
  public final MaterialButton btnSortDescending;

  @NonNull
  public final MaterialButtonToggleGroup buttonGroupScoring;

  @NonNull
  public final MaterialButtonToggleGroup buttonGroupSorting;

  @NonNull
  public final CircularProgressIndicator progressBar;

  @NonNull
  public final RecyclerView rlGameDrives;

  @NonNull
  public final RecyclerView rlGameIndices;

  /**
   * Looked up as a descendant of the root rather than being the root itself, so it can be absent,
   * in which case it triggers the missing-view error.
   */
  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final TextView tvNoPlays;

  /**
   * Reachable only from bind. The four MaterialButtons, two toggle groups and two RecyclerViews
   * share types, so argument order must mirror the call in bind, because a swapped pair would
   * still compile.
   */
  private FragmentGamePlaysBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton btnShowAllPlays, @NonNull MaterialButton btnShowScoring,
      @NonNull MaterialButton btnSortAscending, @NonNull MaterialButton btnSortDescending,
      @NonNull MaterialButtonToggleGroup buttonGroupScoring,
      @NonNull MaterialButtonToggleGroup buttonGroupSorting,
      @NonNull CircularProgressIndicator progressBar, @NonNull RecyclerView rlGameDrives,
      @NonNull RecyclerView rlGameIndices, @NonNull SwipeRefreshLayout swipeLayout,
      @NonNull TextView tvNoPlays) {
    this.rootView = rootView;
    this.btnShowAllPlays = btnShowAllPlays;
    this.btnShowScoring = btnShowScoring;
    this.btnSortAscending = btnSortAscending;
    this.btnSortDescending = btnSortDescending;
    this.buttonGroupScoring = buttonGroupScoring;
    this.buttonGroupSorting = buttonGroupSorting;
    this.progressBar = progressBar;
    this.rlGameDrives = rlGameDrives;
    this.rlGameIndices = rlGameIndices;
    this.swipeLayout = swipeLayout;
    this.tvNoPlays = tvNoPlays;
  }

  /**
   * Narrows the return type to FrameLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGamePlaysBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly. Otherwise parent only supplies layout params during inflation.
   */
  @NonNull
  public static FragmentGamePlaysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the returned view the layout's root instead of parent, which is the view
    // bind expects.
    View root = inflater.inflate(R.layout.fragment_game_plays, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The first id that findChildViewById cannot resolve ends the search. For example, if
   * rlGameIndices is absent, the eight earlier lookups succeed and the exception names
   * rlGameIndices.
   */
  @NonNull
  public static FragmentGamePlaysBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out of the block with id holding the missing view's id.
    int id;
    missingId: {
      id = R.id.btnShowAllPlays;
      // A view with this id but of another class fails at the assignment with ClassCastException,
      // not with the missing-view exception.
      MaterialButton btnShowAllPlays = ViewBindings.findChildViewById(rootView, id);
      if (btnShowAllPlays == null) {
        break missingId;
      }

      id = R.id.btnShowScoring;
      MaterialButton btnShowScoring = ViewBindings.findChildViewById(rootView, id);
      if (btnShowScoring == null) {
        break missingId;
      }

      id = R.id.btnSortAscending;
      MaterialButton btnSortAscending = ViewBindings.findChildViewById(rootView, id);
      if (btnSortAscending == null) {
        break missingId;
      }

      id = R.id.btnSortDescending;
      MaterialButton btnSortDescending = ViewBindings.findChildViewById(rootView, id);
      if (btnSortDescending == null) {
        break missingId;
      }

      id = R.id.buttonGroupScoring;
      MaterialButtonToggleGroup buttonGroupScoring = ViewBindings.findChildViewById(rootView, id);
      if (buttonGroupScoring == null) {
        break missingId;
      }

      id = R.id.buttonGroupSorting;
      MaterialButtonToggleGroup buttonGroupSorting = ViewBindings.findChildViewById(rootView, id);
      if (buttonGroupSorting == null) {
        break missingId;
      }

      id = R.id.progressBar;
      CircularProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rlGameDrives;
      RecyclerView rlGameDrives = ViewBindings.findChildViewById(rootView, id);
      if (rlGameDrives == null) {
        break missingId;
      }

      id = R.id.rlGameIndices;
      RecyclerView rlGameIndices = ViewBindings.findChildViewById(rootView, id);
      if (rlGameIndices == null) {
        break missingId;
      }

      id = R.id.swipeLayout;
      SwipeRefreshLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.tvNoPlays;
      TextView tvNoPlays = ViewBindings.findChildViewById(rootView, id);
      if (tvNoPlays == null) {
        break missingId;
      }

      // Reached only after every lookup returned non-null. The cast throws ClassCastException if
      // the root is not a FrameLayout.
      return new FragmentGamePlaysBinding((FrameLayout) rootView, btnShowAllPlays, btnShowScoring,
          btnSortAscending, btnSortDescending, buttonGroupScoring, buttonGroupSorting, progressBar,
          rlGameDrives, rlGameIndices, swipeLayout, tvNoPlays);
    }
    // id holds the lookup that failed, and getResourceName renders it as a package:type/entry
    // string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
