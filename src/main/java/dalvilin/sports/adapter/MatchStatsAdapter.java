/*
 * Renders match statistics as rows in a RecyclerView, each with a home value, a title and an away
 * value. The adapter keeps the list passed to its constructor. For each position it inflates a
 * list_item_match_stats row and hands the matching item to the holder's bindItem. bindItem decides
 * everything from the item's raw English stat title: how the values are formatted, whether a card
 * icon shows, and which localized string resource becomes the visible title.
 */
package dalvilin.sports.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.Locale;

import dalvilin.sports.R;
import dalvilin.sportsdata.data.MatchStatsItem;

public class MatchStatsAdapter extends RecyclerView.Adapter<MatchStatsAdapter.ViewHolder> {
    /**
     * Stored by reference in the constructor, not copied. getItemCount and onBindViewHolder read
     * it directly, so the adapter sees changes to the caller's list whenever it next binds.
     */
    private List<MatchStatsItem> statsItems;

    static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView homeStat;
        private TextView statTitle;
        private TextView awayStat;
        private ImageView statIcon;

        ViewHolder(View itemView) {
            super(itemView);

            homeStat = itemView.findViewById(R.id.home_stat);
            statTitle = itemView.findViewById(R.id.stat_title);
            awayStat = itemView.findViewById(R.id.away_stat);
            statIcon = itemView.findViewById(R.id.stat_icon);
        }

        /**
         * Each branch below compares item.getStatTitle() with fixed English text using exact,
         * case-sensitive equals. A title that differs only in case or spacing takes the default
         * path in every branch.
         */
        void bindItem(@NonNull MatchStatsItem item) {
            // Set stats, add % if it should have one
            if (item.getStatTitle().equals("Possession")) {
                // Only Possession values pass through the match_stats_possession_value format
                // string, with the default locale, so the percent is added by the resource. Both
                // sides use the same format.
                homeStat.setText(String.format(Locale.getDefault(), itemView.getContext().getString(R.string.match_stats_possession_value), item.getHomeStat()));
                awayStat.setText(String.format(Locale.getDefault(), itemView.getContext().getString(R.string.match_stats_possession_value), item.getAwayStat()));
            } else {
                homeStat.setText(item.getHomeStat());
                awayStat.setText(item.getAwayStat());
            }

            // Set icon
            if (item.getStatTitle().equals("Yellow Cards")) {
                statIcon.setVisibility(View.VISIBLE);
                statIcon.setImageResource(R.drawable.ic_match_ev_yellow_card);
            } else if (item.getStatTitle().equals("Red Cards")) {
                statIcon.setVisibility(View.VISIBLE);
                statIcon.setImageResource(R.drawable.ic_match_ev_red_card);
            } else {
                // INVISIBLE keeps the icon's space, so rows with and without a card icon line up
                // the same way. The two branches above set VISIBLE again because a recycled holder
                // may have been hidden here by an earlier bind.
                statIcon.setVisibility(View.INVISIBLE);
            }

            // Set title, translate it based on what it is
            switch (item.getStatTitle()) {
                case "On Target":
                    statTitle.setText(R.string.match_stats_on_target);
                    break;
                case "Possession":
                    statTitle.setText(R.string.match_stats_possession);
                    break;
                case "Corner Kicks":
                    statTitle.setText(R.string.match_stats_corner_kicks);
                    break;
                case "Offsides":
                    statTitle.setText(R.string.match_stats_offsides);
                    break;
                case "Fouls":
                    statTitle.setText(R.string.match_stats_fouls);
                    break;
                case "Shots":
                    statTitle.setText(R.string.match_stats_shots);
                    break;
            }
        }
    }

    public MatchStatsAdapter(List<MatchStatsItem> statsItems) {
        this.statsItems = statsItems;
    }

    @NonNull
    @Override
    public MatchStatsAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. The parent is passed
        // only so the row's layout params are resolved.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_match_stats, parent, false);
        return new MatchStatsAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MatchStatsAdapter.ViewHolder holder, int position) {
        // The position indexes straight into statsItems: one row per item, with no header offset.
        holder.bindItem(statsItems.get(position));
    }

    @Override
    public int getItemCount() {
        return statsItems.size();
    }
}
