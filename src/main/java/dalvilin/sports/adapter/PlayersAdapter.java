/*
 * Shows a league roster as a header row followed by one row per player, and reports taps on player
 * rows to a listener. updateWith rebuilds the BaseHeaderFooterAdapter items list, using view type
 * 1 for the header and 0 for players, and refreshes everything. onCreateViewHolder and
 * onBindViewHolder switch on those same numbers. PlayerViewHolder colors each row by injury state
 * and chooses name and size fields by whether the league, fixed at construction, is a soccer
 * league. It also picks a news icon by how recent the player's last news update is.
 */
package dalvilin.sports.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import dalvilin.sports.R;
import dalvilin.sports.utilities.SportsUIUtils;
import dalvilin.sportsdata.data.Player;
import dalvilin.sportsdata.model.League;
import dalvilin.sportslib.common.ui.adapters.base.BaseHeaderFooterAdapter;
import dalvilin.sportslib.common.ui.adapters.base.BaseItemClickListener;

public class PlayersAdapter extends BaseHeaderFooterAdapter {
    private BaseItemClickListener<Player> itemClickListener;
    /**
     * Fixed at construction and passed to every bind; the adapter has no setter to change it.
     */
    private int leagueId;

    /**
     * A null or empty list both leave items empty, so an empty roster shows no header. Otherwise
     * the header comes first and then the players in order: 3 players give 4 items.
     */
    private void populateItems(@Nullable List<Player> players) {
        items.clear();
        if (players == null)
            return;

        if (players.size() > 0) {
            items.add(new BaseHeaderFooterAdapter.Item(1, null));
            for (Player player : players) {
                items.add(new BaseHeaderFooterAdapter.Item(0, player));
            }
        }
    }

    private static class PlayerViewHolder extends BaseHeaderFooterAdapter.ViewHolder {
        /**
         * 24 × 60 × 60 seconds.
         */
        private static final int SECONDS_IN_DAY = 86400;
        private TextView tvJerseyNumber;
        private TextView tvPlayerName;
        private TextView tvPlayerPosition;
        private TextView tvPlayerHeight;
        private TextView tvPlayerWeight;
        private ImageView btnPlayerNews;

        PlayerViewHolder(View itemView) {
            super(itemView);
            this.tvJerseyNumber = itemView.findViewById(R.id.tvJerseyNumber);
            this.tvPlayerName = itemView.findViewById(R.id.tvPlayerName);
            this.btnPlayerNews = itemView.findViewById(R.id.btnPlayerNews);
            this.tvPlayerPosition = itemView.findViewById(R.id.tvPlayerPosition);
            this.tvPlayerHeight = itemView.findViewById(R.id.tvPlayerHeight);
            this.tvPlayerWeight = itemView.findViewById(R.id.tvPlayerWeight);
        }

        /**
         * The item's content must be a Player; only type-0 items reach this method.
         */
        void bindItem(Item item, int leagueId) {
            Player player = (Player)item.getContent();
            Context context = itemView.getContext();
            // Red is the default and is replaced by the theme's primary text color, resolved
            // through the attribute, when the player is not injured. All five views are set every
            // time, so a recycled row from an injured player is reset.
            int textColor = ContextCompat.getColor(context, R.color.red);
            if (!player.isInjured()) {
                textColor = ContextCompat.getColor(context, SportsUIUtils.getResourceByAttribute(context, R.attr.primaryTextColor));
            }
            tvJerseyNumber.setTextColor(textColor);
            tvPlayerName.setTextColor(textColor);
            tvPlayerPosition.setTextColor(textColor);
            tvPlayerHeight.setTextColor(textColor);
            tvPlayerWeight.setTextColor(textColor);

            // A jersey number of 0 is treated as having no number and shown as "-".
            if (player.getJerseyNumber() != 0) {
                tvJerseyNumber.setText(String.valueOf(player.getJerseyNumber()));
            } else {
                tvJerseyNumber.setText("-");
            }

            if (player.getPosition() != null) {
                tvPlayerPosition.setText(player.getPosition());
            } else {
                tvPlayerPosition.setText("-");
            }

            // Soccer rows show the single player name and clear height and weight with null, so
            // text from a recycled non-soccer row does not linger.
            if (League.isSoccerLeague(leagueId)) {
                // soccer, set player name and leave height/weight empty
                tvPlayerName.setText(player.getPlayerName());
                tvPlayerHeight.setText(null);
                tvPlayerWeight.setText(null);
            } else {
                // other sports, show "last, first" name and height/weight
                if (player.isInjured() && leagueId == 1) {
                    tvPlayerName.setText(String.format("%s, %s (DL)", player.getLastName(), player.getFirstName()));
                } else {
                    tvPlayerName.setText(String.format("%s, %s", player.getLastName(), player.getFirstName()));
                }

                if (player.Height != null) {
                    tvPlayerHeight.setText(player.Height);
                } else {
                    tvPlayerHeight.setText("-");
                }

                if (player.Weight != null) {
                    // Weight is turned into text with String.valueOf before display.
                    tvPlayerWeight.setText(String.valueOf(player.Weight));
                } else {
                    tvPlayerWeight.setText("-");
                }
            }

            if (player.getLastNewsUpdate() != null) {
                btnPlayerNews.setVisibility(View.VISIBLE);

                // Seconds elapsed since the last news update: the millisecond difference divided
                // by 1000. News from 3 hours ago gives 10800, which is below 86400, so the star
                // icon shows; news from 2 days ago gives 172800, so the plain note shows. A future
                // timestamp gives a negative value and also shows the star.
                long timeZoneOffset = (new Date().getTime() - player.getLastNewsUpdate().getTime()) / 1000;
                if (timeZoneOffset < SECONDS_IN_DAY) {
                    btnPlayerNews.setImageResource(R.drawable.ic_note_star);
                } else {
                    btnPlayerNews.setImageResource(R.drawable.ic_note);
                }
            } else {
                // GONE removes the news button's space for players with no news.
                btnPlayerNews.setVisibility(View.GONE);
            }
        }
    }

    public PlayersAdapter(int leagueId) {
        this.leagueId = leagueId;
        this.items = new ArrayList<>();
    }

    public void updateWith(@Nullable List<Player> players) {
        populateItems(players);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(BaseItemClickListener<Player> listener) {
        this.itemClickListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 1) {
            // The header gets a plain ViewHolder with a fixed layout; onBindViewHolder does
            // nothing for it.
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_header_roster, parent, false));
        } else {
            return new PlayerViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_player, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (getItemViewType(position) == 0) {
            final PlayerViewHolder playerHolder = (PlayerViewHolder)holder;
            playerHolder.bindItem(getItem(position), leagueId);
            playerHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time, so the player matches the row's current
                    // place. The listener must be set before any row is tapped.
                    itemClickListener.onItemClicked((Player)getItem(holder.getAdapterPosition()).getContent());
                }
            });
        }
    }
}
