/*
 * Shows the user's active leagues in their stored order and lets the user reorder them by dragging
 * a handle or remove one with a button. Rows are built from LocalStorage's selected league IDs,
 * and each move or removal updates both this list and the stored selection so the two keep the
 * same order. The drag itself is handed to the OnStartDragListener, and onItemMove applies a move
 * by position. Removals report to the ListItemEditListener; both listeners must be set before the
 * user touches a row.
 */
package dalvilin.sportslib.common.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import dalvilin.sportsdata.model.League;
import dalvilin.sportsdata.storage.LocalStorage;
import dalvilin.sportslib.R;
import dalvilin.sportslib.common.interfaces.ListItemEditListener;
import dalvilin.sportslib.common.interfaces.ListItemTouchHelper;
import dalvilin.sportslib.common.interfaces.OnStartDragListener;
import dalvilin.sportslib.utils.ApplicationUtils;
import dalvilin.sportslib.utils.UIUtils;

public class LeaguesActiveAdapter extends RecyclerView.Adapter<LeaguesActiveAdapter.LeagueViewHolder> implements ListItemTouchHelper {

    private OnStartDragListener startDragListener;
    private ListItemEditListener itemEditListener;

    private Context context;
    private LocalStorage localStorage;
    /**
     * Leagues in the order of the stored selected IDs; rebuilt by buildItems and edited in place
     * by moves and removals.
     */
    private List<League> items;

    public LeaguesActiveAdapter(Context context) {
        this.context = context;
        localStorage = LocalStorage.from(context);
        buildItems();
    }

    @NonNull
    @Override
    public LeagueViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        LayoutInflater inflater = LayoutInflater. from(parent.getContext());
        View view = inflater.inflate(R.layout.list_item_edit_league, parent, false);

        return new LeagueViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final LeagueViewHolder holder, int position) {

        holder.bindItem(items.get(position));

        holder.ivHandler.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The drag starts as soon as the handle is pressed, without waiting for a long
                // press.
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    startDragListener.onStartDrag(holder);
                }
                // Returning false leaves the touch event unconsumed, so the view's normal touch
                // handling still runs.
                return false;
            }
        });

        holder.btnRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the holder's current position rather than the bound one, since rows shift
                // after moves and removals; a holder no longer in the list reports -1
                // (RecyclerView.NO_POSITION), which the range check in onItemDismiss rejects.
                onItemDismiss(holder.getAdapterPosition());
            }
        });

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    private void buildItems() {
        items = new ArrayList<>();

        //create the ordered list based on the selected
        List<League> localLeagues = localStorage.getLeagues();
        List<Integer> selectedLeagues = localStorage.getSelectedLeagues();
        // The stored ID order sets the row order; an ID with no matching stored league is skipped,
        // so items can be shorter than the selection.
        for (Integer i : selectedLeagues) {
            League l = ApplicationUtils.getLeagueById(localLeagues, i);
            if (l!=null) items.add(l);
        }
    }

    public void refresh() {
        this.buildItems();
        this.notifyDataSetChanged();
    }

    @Override
    public void onItemDismiss(int position) {
        if (position>=0 && position<this.getItemCount()) {
            League leagueToRemove = items.get(position);
            List<Integer> selectedLeagues = localStorage.getSelectedLeagues();
            // Both the shown list and the stored selection need at least two entries before
            // anything is removed; otherwise only a warning toast is shown.
            if (items.size()>1 && localStorage.getSelectedLeagues().size()>1) {
                //cannot remove the last active league
                if (selectedLeagues.contains(leagueToRemove.LeagueID)) {
                    // The Integer cast picks remove(Object), which removes by value; with the int
                    // overload, removing league ID 7 from a two-entry selection would treat 7 as
                    // an index and throw IndexOutOfBoundsException.
                    selectedLeagues.remove((Integer) leagueToRemove.LeagueID);
                    // Storage is written first, so by the time onDeletedItem runs the stored
                    // selection already excludes the league.
                    localStorage.setSelectedLeagues(selectedLeagues);
                    items.remove(position);
                    notifyItemRemoved(position);
                    itemEditListener.onDeletedItem();
                }
            } else {
                //cannot remove last one
                Toast.makeText(context, R.string.settings_page_no_active_league_warning, Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Moves one row by adjacent swaps, applying each swap to both items and the stored selection.
     * Example: items [A, B, C], move 0 to 2: swapping 0,1 gives [B, A, C], swapping 1,2 gives [B,
     * C, A], so A lands at 2 and the others shift up one. Row positions are used as selection
     * indices, so this relies on every selected ID having produced a row in buildItems.
     */
    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        ArrayList<Integer> selectedLeagues = localStorage.getSelectedLeagues();
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(items, i, i + 1);
                Collections.swap(selectedLeagues, i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(items, i, i - 1);
                Collections.swap(selectedLeagues, i, i - 1);
            }
        }

        // Persists the new order once per move, then reports a single move so RecyclerView
        // animates just that row.
        localStorage.setSelectedLeagues(selectedLeagues);
        notifyItemMoved(fromPosition, toPosition);
    }

    public void setItemEditListener(ListItemEditListener itemEditListener) {
        this.itemEditListener = itemEditListener;
    }

    public void setOnStartDragListener(OnStartDragListener onStartDragListener) {
        this.startDragListener = onStartDragListener;
    }

    /**
     * Row holder for one league, also used by LeaguesAvailableAdapter with the same layout.
     */
    static class LeagueViewHolder extends RecyclerView.ViewHolder {

        ImageView ivLeagueLogo;
        ImageView ivCountry;
        TextView tvLeagueName;
        ImageView ivHandler;
        ImageView btnRemove;

        LeagueViewHolder(View view) {
            super(view);

            ivLeagueLogo = view.findViewById(R.id.ivLeagueLogo);
            ivCountry = view.findViewById(R.id.ivCountry);
            tvLeagueName = view.findViewById(R.id.tvLeagueName);
            ivHandler = view.findViewById(R.id.ivHandler);
            btnRemove = view.findViewById(R.id.btnRemove);
        }

        void bindItem(League item) {

            // Hidden first so that only soccer rows with a positive CountryID show a flag, even in
            // a view recycled from a row that showed one.
            ivCountry.setVisibility(View.GONE);
            // sport 5 is soccer; all other icons are chosen by league ID
            if (League.sportIDFromID(item.LeagueID) == 5) {
                ivLeagueLogo.setImageResource(R.drawable.ic_sport_soccer);
                if (item.CountryID > 0) {
                    // Finds the flag drawable by name built from the country ID, e.g. CountryID 44
                    // gives ic_flag_small_44; getIdentifier returns 0 when no such drawable
                    // exists.
                    int flagResID = itemView.getContext().getResources().getIdentifier(
                            String.format("ic_flag_small_%d", item.CountryID),
                            "drawable", itemView.getContext().getPackageName());
                    ivCountry.setImageResource(flagResID);
                    ivCountry.setVisibility(View.VISIBLE);
                } else {
                    ivCountry.setVisibility(View.GONE);
                }
                ivLeagueLogo.setColorFilter(ContextCompat.getColor(itemView.getContext(), R.color.black));
            } else {
                ivLeagueLogo.setColorFilter(null);
                switch (item.LeagueID) {
                    case 1:
                        ivLeagueLogo.setImageResource(R.drawable.ic_sport_baseball);
                        break;
                    case 2:
                    case 3:
                    case 12:
                    case 78:
                        ivLeagueLogo.setImageResource(R.drawable.ic_sport_football);
                        break;
                    case 4:
                    case 5:
                    case 9:
                    case 10:
                    case 79:
                        ivLeagueLogo.setImageResource(R.drawable.ic_sport_basketball);
                        break;
                    case 6:
                    case 80:
                        ivLeagueLogo.setImageResource(R.drawable.ic_sport_hockey);
                        break;
                    case 55:
                    case 56:
                        ivLeagueLogo.setImageResource(R.drawable.ic_sport_tennis);
                        break;
                    case 57:
                    case 58:
                        ivLeagueLogo.setImageResource(R.drawable.ic_sport_golf);
                        break;
                    case 59:
                        ivLeagueLogo.setImageResource(R.drawable.ic_sport_mma);
                        break;
                    case 60:
                        ivLeagueLogo.setImageResource(R.drawable.ic_sport_boxing);
                        break;
                    case 61:
                    case 62:
                        ivLeagueLogo.setImageResource(R.drawable.ic_sport_auto_racing);
                        break;
                }
            }
            // Runs for every row after the branch, so it replaces the black or null filter set
            // above with white in a dark theme and dark gray otherwise.
            ivLeagueLogo.setColorFilter(ContextCompat.getColor(itemView.getContext(), (UIUtils.isMaterialDarkTheme(itemView.getContext()) ? R.color.white : R.color.darkGray)));

            tvLeagueName.setText(item.DisplayName);
        }
    }

}
