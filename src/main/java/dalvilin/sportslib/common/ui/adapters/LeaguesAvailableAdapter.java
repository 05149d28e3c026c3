/*
 * Lists the stored leagues that are not in the selected set and lets the user activate one with an
 * add button. It uses LeaguesActiveAdapter's row holder and layout, turning the drag handle into
 * the add button and hiding the remove button. Adding appends the league's ID to the stored
 * selection, drops the row from this list and notifies the ListItemEditListener.
 */
package dalvilin.sportslib.common.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import dalvilin.sportsdata.model.League;
import dalvilin.sportsdata.storage.LocalStorage;
import dalvilin.sportslib.R;
import dalvilin.sportslib.common.interfaces.ListItemEditListener;

public class LeaguesAvailableAdapter extends RecyclerView.Adapter<LeaguesActiveAdapter.LeagueViewHolder> {

    private ListItemEditListener itemEditListener;

    private LocalStorage localStorage;
    private List<League> items;

    public LeaguesAvailableAdapter(Context context) {
        localStorage = LocalStorage.from(context);
        buildItems();
    }

    @NonNull
    @Override
    public LeaguesActiveAdapter.LeagueViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        LayoutInflater inflater = LayoutInflater. from(parent.getContext());
        View view = inflater.inflate(R.layout.list_item_edit_league, parent, false);

        return new LeaguesActiveAdapter.LeagueViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final LeaguesActiveAdapter.LeagueViewHolder holder, int position) {

        holder.bindItem(items.get(position));

        // The handle becomes the add button and gets a click listener but no touch listener, so no
        // drag can start from this list.
        holder.ivHandler.setImageResource(R.drawable.baseline_add_black_24);
        holder.ivHandler.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onAddedLeague(holder.getAdapterPosition());
            }
        });

        holder.btnRemove.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    private void buildItems() {
        items = new ArrayList<>();

        //create list of available (not active leagues)
        List<League> localLeagues = localStorage.getLeagues();
        List<Integer> selectedLeagues = localStorage.getSelectedLeagues();
        for (League l : localLeagues) {
            // Keeps the stored league order; contains compares the boxed LeagueID by value.
            if (!selectedLeagues.contains(l.LeagueID)) {
                items.add(l);
            }
        }
    }

    public void refresh() {
        this.buildItems();
        this.notifyDataSetChanged();
    }

    private void onAddedLeague(int position) {
        if (position>=0 && position<this.getItemCount()) {
            League leagueToAdd = items.get(position);
            List<Integer> selectedLeagues = localStorage.getSelectedLeagues();
            // Guards against adding an ID twice if the selection changed after this list was
            // built.
            if (!selectedLeagues.contains(leagueToAdd.LeagueID)) {
                // Appended at the end, so a newly activated league comes last in the selected
                // order.
                selectedLeagues.add(leagueToAdd.LeagueID);
                localStorage.setSelectedLeagues(selectedLeagues);
                items.remove(position);
                notifyItemRemoved(position);
                // The listener must be set before the add button is clicked, as it is called
                // without a null check.
                itemEditListener.onAddedItem();
            }
        }
    }

    public void setItemEditListener(ListItemEditListener itemEditListener) {
        this.itemEditListener = itemEditListener;
    }

}
