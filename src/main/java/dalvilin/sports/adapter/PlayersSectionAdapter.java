/*
 * Shows a list of players, each row giving "Last, First", the team abbreviation and the position,
 * and marks the rows whose player ID appears in a separate ID list. updateWith swaps in the
 * players and setPlayerIDArray swaps in the selected IDs, and each call triggers a full rebind. On
 * that rebind onBindViewHolder works out the check mark and name colour again from both lists. The
 * fromScreen value given to the constructor picks the highlight colour pair for every selected
 * row, and taps reach the listener as the Player at the row's current position.
 */
package dalvilin.sports.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import dalvilin.sports.R;
import dalvilin.sports.utilities.SportsUIUtils;
import dalvilin.sportsdata.data.Player;
import dalvilin.sportslib.common.ui.adapters.base.BaseItemClickListener;

public class PlayersSectionAdapter extends RecyclerView.Adapter<PlayersSectionAdapter.PlayerViewHolder> {
    private List<Player> players = new ArrayList<>();
    private BaseItemClickListener<Player> itemClickListener;
    /**
     * Passed unchanged to PlayerViewHolder.setSelected, where only 2 and 3 select a highlight
     * colour pair.
     */
    private int fromScreen;
    /**
     * Starts empty, so no row is marked until setPlayerIDArray is called.
     */
    private List<Integer> playerIDArray;

    public PlayersSectionAdapter(int fromScreen) {
        this.fromScreen = fromScreen;
        playerIDArray = new ArrayList<>();
    }

    @NonNull
    @Override
    public PlayerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_player_favorite, parent, false);
        return new PlayerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final PlayerViewHolder holder, int position) {
        final Player player = players.get(position);
        holder.bindItem(player);
        // Selection is worked out on every bind because a recycled holder still shows the state of
        // the row it held before.
        holder.setSelected(playerIDArray.contains(player.getPlayerId()), fromScreen);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at click time rather than captured in onBindViewHolder,
                // since rows may have moved since binding; -1 means the holder is no longer bound
                // to a row.
                int position = holder.getAdapterPosition();
                if (position != -1) {
                    itemClickListener.onItemClicked(players.get(position));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return players.size();
    }

    /**
     * The list is kept by reference and searched with contains on every bind, so each lookup is
     * linear in its size.
     */
    public void setPlayerIDArray(List<Integer> playerIDArray) {
        this.playerIDArray = playerIDArray;
        this.notifyDataSetChanged();
    }

    public void updateWith(List<Player> players) {
        this.players = players;
        this.notifyDataSetChanged();
    }

    /**
     * Empties the list object last passed to updateWith, so a caller still holding that list sees
     * it emptied as well.
     */
    public void clear() {
        this.players.clear();
        this.notifyDataSetChanged();
    }

    public void setItemClickListener(BaseItemClickListener<Player> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    static class PlayerViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivChecked;
        private TextView tvPlayerName;
        private TextView tvTeamName;
        private TextView tvPlayerPosition;

        PlayerViewHolder(View itemView) {
            super(itemView);
            ivChecked = itemView.findViewById(R.id.ivChecked);
            tvPlayerName = itemView.findViewById(R.id.tvPlayerName);
            tvTeamName = itemView.findViewById(R.id.tvTeamName);
            tvPlayerPosition = itemView.findViewById(R.id.tvPlayerPosition);
        }

        void bindItem(Player player) {
            tvPlayerName.setText(String.format("%s, %s", player.getLastName(), player.getFirstName()));
            // A player without a team gets an empty label, which also clears an abbreviation left
            // by a recycled row.
            if (player.getTeam() != null) {
                tvTeamName.setText(player.getTeam().TeamAbbrev);
            } else {
                tvTeamName.setText("");
            }
            tvPlayerPosition.setText(player.getPosition());
        }

        void setSelected(boolean isSelected, int fromScreen){

            Context context = itemView.getContext();
            // Any fromScreen other than 2 or 3 leaves both colours at -1, and that value is
            // applied as it is to selected rows.
            int primaryColor = -1;
            int primaryColorDarkTheme = -1;
            if (fromScreen == 2){
                primaryColor = ContextCompat.getColor(context, R.color.blue_text_light);
                primaryColorDarkTheme = ContextCompat.getColor(context, R.color.blue_text_dark);
            }else if (fromScreen == 3){
                primaryColor = ContextCompat.getColor(context, R.color.red_light);
                primaryColorDarkTheme = ContextCompat.getColor(context, R.color.red_dark);
            }

            if (isSelected) {
                ivChecked.setVisibility(View.VISIBLE);
                // The dark or light colour is chosen on each bind from the context, so a theme
                // change shows on the next rebind.
                if (SportsUIUtils.isMaterialDarkTheme(context)) {
                    ivChecked.setColorFilter(primaryColorDarkTheme);
                    tvPlayerName.setTextColor(primaryColorDarkTheme);
                } else {
                    ivChecked.setColorFilter(primaryColor);
                    tvPlayerName.setTextColor(primaryColor);
                }
            }else {
                // INVISIBLE keeps the icon's space in the layout, unlike GONE; the filter and name
                // colour go back to the theme's primaryTextColor so a recycled highlighted row
                // does not stay coloured.
                ivChecked.setVisibility(View.INVISIBLE);
                ivChecked.setColorFilter(null);
                tvPlayerName.setTextColor(ContextCompat.getColor(context,SportsUIUtils.getResourceByAttribute(context, R.attr.primaryTextColor)));
            }
        }
    }

}
