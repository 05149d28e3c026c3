/*
 * Shows exactly five rows, one per entry in the player list passed to the constructor, each with
 * jersey number, short name, points and personal fouls. The adapter keeps that list reference, not
 * a copy, so later changes to the list appear after a refresh. Rows past the end of the list show
 * placeholders. Clicks on filled rows go to the listener set through setItemClickListener, with
 * that row's player.
 */
package dalvilin.sports.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.Locale;

import dalvilin.sports.R;
import dalvilin.sportsdata.model.BasketballStats;
import dalvilin.sportslib.common.ui.adapters.base.BaseItemClickListener;

public class BasketballPlayersInGameAdapter extends RecyclerView.Adapter<BasketballPlayersInGameAdapter.PlayerViewHolder> {

    private List<BasketballStats> players;
    private BaseItemClickListener<BasketballStats> itemClickListener;

    static class PlayerViewHolder extends RecyclerView.ViewHolder {

        private TextView tvPlayerJerseyNumber;
        private TextView tvPlayerName;
        private TextView tvPlayerPoints;
        private TextView tvPlayerPersonalFouls;

        private PlayerViewHolder(View view) {
            super(view);
            tvPlayerJerseyNumber = view.findViewById(R.id.tvPlayerJerseyNumber);
            tvPlayerName = view.findViewById(R.id.tvPlayerName);
            tvPlayerPoints = view.findViewById(R.id.tvPlayerPoints);
            tvPlayerPersonalFouls = view.findViewById(R.id.tvPlayerPersonalFouls);
        }

        /**
         * A null entry stands for an empty slot: dashes for number and name, and blank points and
         * fouls.
         */
        private void bindItem(BasketballStats stats) {
            if (stats == null) {
                tvPlayerJerseyNumber.setText("-");
                tvPlayerName.setText("-");
                tvPlayerPoints.setText("");
                tvPlayerPersonalFouls.setText("");
            } else {
                // Locale.US keeps the digits ASCII, so jersey 23 shows "#23".
                tvPlayerJerseyNumber.setText(String.format(Locale.US, "#%d", stats.JerseyNumber));
                tvPlayerName.setText(stats.getShortName());
                tvPlayerPoints.setText(String.valueOf(stats.Points));
                tvPlayerPersonalFouls.setText(String.valueOf(stats.PersonalFouls));
            }
        }
    }

    public BasketballPlayersInGameAdapter(List<BasketballStats> players) {
        this.players = players;
    }

    @Override
    public PlayerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_basketball_player_in_game, parent, false);
        return new PlayerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final PlayerViewHolder holder, int position) {
        // Positions 0 to 4 are always requested; those at or beyond the list size bind as empty
        // slots and get no click listener here.
        if (players.size() > position) {
            holder.bindItem(players.get(position));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time so that a moved row still maps to its
                    // current player.
                    itemClickListener.onItemClicked(players.get(holder.getAdapterPosition()));
                }
            });
        } else {
            holder.bindItem(null);
        }
    }

    public void setItemClickListener(BaseItemClickListener<BasketballStats> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        // Fixed at five whatever the list size: with fewer players the remaining rows are
        // placeholders, and players past the fifth are not shown.
        return 5;
    }
}
