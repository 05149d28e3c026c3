/*
 * Lists leagues for a dropdown picker, with a synthetic "All Leagues" entry of ID 0 placed first.
 * The constructor edits the caller's list in place, and the adapter then reads that list by
 * position for every row. Each row shows only the display name, and a click hands the row's League
 * to the listener set through setOnDropdownItemClickListener.
 */
package dalvilin.sportslib.common.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import dalvilin.sportsdata.model.League;
import dalvilin.sportslib.R;
import dalvilin.sportslib.common.ui.adapters.base.BaseItemClickListener;

public class LeagueDropdownAdapter extends RecyclerView.Adapter<LeagueDropdownAdapter.DropdownViewHolder> {

    private LayoutInflater inflater;
    private List<League> leagues;
    private BaseItemClickListener<League> onDropdownItemClickListener;

    /**
     * The caller's list is stored by reference, so the insertion and removals below change that
     * same list object.
     */
    public LeagueDropdownAdapter(Context context, List<League> leagues) {
        this.inflater = LayoutInflater.from(context);
        this.leagues = leagues;

        //need an all leagues option
        League allLeagues = new League();
        allLeagues.LeagueID = 0;
        allLeagues.DisplayName = "All Leagues";
        // Inserted before filtering, so the synthetic entry goes through the same history-name
        // check as the real leagues.
        this.leagues.add(0, allLeagues);

        //we need to remove the leagues that we don't keep historic data for
        for(int i=leagues.size()-1; i>=0; i--) {
            if (League.getLeaguePickHistoryName(leagues.get(i).LeagueID).equals("")) {
                leagues.remove(i);
            }
        }
    }

    @NonNull
    @Override
    public DropdownViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.list_item_dropdown, parent, false);
        return new DropdownViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DropdownViewHolder holder, int position) {
        holder.bindItem(getItem(position));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the position at click time, so the listener gets the item now in that row;
                // the listener must be set before any row is clicked, as it is called without a
                // null check.
                onDropdownItemClickListener.onItemClicked(getItem(holder.getAdapterPosition()));
            }
        });
    }

    @Override
    public int getItemCount() {
        return leagues.size();
    }

    private @NonNull
    League getItem(int position) {
        return leagues.get(position);
    }

    public void setOnDropdownItemClickListener(BaseItemClickListener<League> onDropdownItemClickListener) {
        this.onDropdownItemClickListener = onDropdownItemClickListener;
    }

    static class DropdownViewHolder extends RecyclerView.ViewHolder {

        private ImageView ivIcon;
        private TextView tvTitle;

        DropdownViewHolder(View itemView) {
            super(itemView);
            ivIcon = itemView.findViewById(R.id.ivIcon);
            tvTitle = itemView.findViewById(R.id.tvTitle);

            // The icon is hidden in every row, leaving only the league name.
            ivIcon.setVisibility(View.GONE);
        }

        void bindItem(@NonNull League item) {
            tvTitle.setText(item.DisplayName);
        }
    }

}
