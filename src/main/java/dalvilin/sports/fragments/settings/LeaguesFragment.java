/*
 * Shows two league lists: the active leagues, which can be reordered by dragging, and the
 * available leagues. Each adapter's edit listener refreshes the other list, so deleting from the
 * active list reloads the available one and adding from the available list reloads the active one.
 * Views are found in onViewCreated and wired up in onActivityCreated, which relies on them being
 * set. Every time the fragment resumes, it posts an event on the default EventBus carrying the
 * screen title.
 */
package dalvilin.sports.fragments.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import dalvilin.sports.R;
import dalvilin.sportslib.common.events.EventsUI;
import dalvilin.sportslib.common.interfaces.ListItemEditListener;
import dalvilin.sportslib.common.interfaces.OnStartDragListener;
import dalvilin.sportslib.common.ui.adapters.LeaguesActiveAdapter;
import dalvilin.sportslib.common.ui.adapters.LeaguesAvailableAdapter;
import dalvilin.sportslib.common.ui.views.SimpleItemTouchHelperCallback;

import org.greenrobot.eventbus.EventBus;

public class LeaguesFragment extends Fragment {

    /**
     * Null until onViewCreated runs. onActivityCreated uses them without checks, relying on the
     * lifecycle to call it afterwards.
     */
    private RecyclerView rvActiveLeagues;
    private RecyclerView rvAvailableLeagues;

    /**
     * Each adapter's listener calls refresh on the other adapter, so both fields must be assigned
     * before any edit event arrives.
     */
    private LeaguesActiveAdapter activeAdapter;
    private LeaguesAvailableAdapter availableAdapter;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_leagues, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rvActiveLeagues = view.findViewById(R.id.rvActiveLeagues);
        rvAvailableLeagues = view.findViewById(R.id.rvAvailableLeagues);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        rvActiveLeagues.setLayoutManager(new LinearLayoutManager(getContext()));
        rvActiveLeagues.setNestedScrollingEnabled(false);
        activeAdapter = new LeaguesActiveAdapter(getContext());
        // The callback passes move and swipe gestures to the active adapter, and the helper
        // attached below applies them to the active list.
        ItemTouchHelper.Callback callback = new SimpleItemTouchHelperCallback(activeAdapter);
        final ItemTouchHelper touchHelper = new ItemTouchHelper(callback);
        touchHelper.attachToRecyclerView(rvActiveLeagues);
        // A drag starts when the adapter asks for one. The request is forwarded to the helper,
        // which is final so the anonymous class can capture it.
        activeAdapter.setOnStartDragListener(new OnStartDragListener() {
            @Override
            public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
                touchHelper.startDrag(viewHolder);
            }
        });
        activeAdapter.setItemEditListener(new ListItemEditListener() {
            @Override
            public void onDeletedItem() {
                // availableAdapter is assigned further down, but this only runs on a delete after
                // setup has finished. The available list reloads to reflect the removal.
                availableAdapter.refresh();
            }

            @Override
            public void onAddedItem() {

            }
        });
        rvActiveLeagues.setAdapter(activeAdapter);

        rvAvailableLeagues.setLayoutManager(new LinearLayoutManager(getContext()));
        rvAvailableLeagues.setNestedScrollingEnabled(false);
        availableAdapter = new LeaguesAvailableAdapter(getContext());
        availableAdapter.setItemEditListener(new ListItemEditListener() {
            @Override
            public void onDeletedItem() {

            }

            @Override
            public void onAddedItem() {
                // An addition from the available list reloads the active list so the new entry
                // appears there.
                activeAdapter.refresh();
            }
        });
        rvAvailableLeagues.setAdapter(availableAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Posted on every resume, so the title is set again whenever this screen returns to the
        // front.
        EventsUI.EventSetTitleNavItem eventSetTitleNavItem = new EventsUI.EventSetTitleNavItem();
        eventSetTitleNavItem.setTitle(getString(R.string.settings_activity_edit_leagues));
        EventBus.getDefault().post(eventSetTitleNavItem);
    }
}
