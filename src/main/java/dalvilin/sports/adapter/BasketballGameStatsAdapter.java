/*
 * Lists a basketball box score as a RecyclerView, built by updateWith, with "Starters" and "Bench"
 * header rows each followed by one stats row per player. Every row, header or player, carries a
 * horizontal scroll view, and all rows share one scroll offset. A user scroll in any row goes
 * through onScrollChanged to the scroll listener and is stored, and both bind and attach reapply
 * the stored offset. The isBindingScrollView flag marks those programmatic scrolls so they are not
 * reported back as user scrolls, and player rows pass clicks to the item click listener with the
 * row's Stats object.
 */
package dalvilin.sports.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import dalvilin.sports.R;
import dalvilin.sports.utilities.SportsUIUtils;
import dalvilin.sports.widgets.CustomHorizontalScrollView;
import dalvilin.sportsdata.model.BasketballGameStats;
import dalvilin.sportslib.common.interfaces.OnItemScrollListener;
import dalvilin.sportslib.common.ui.adapters.base.BaseHeaderFooterAdapter;
import dalvilin.sportslib.common.ui.adapters.base.BaseItemClickListener;

public class BasketballGameStatsAdapter extends BaseHeaderFooterAdapter {

    /**
     * Horizontal offset shared by every row; it is updated only by user scrolls while a scroll
     * listener is set, and it is applied to each row on bind and on attach.
     */
    private int scrollOffset = 0;
    private OnItemScrollListener itemScrollListener;
    private BaseItemClickListener<BasketballGameStats.Stats> itemClickListener;
    /**
     * True only while this adapter itself calls setScrollX, so onScrollChanged can ignore the
     * callback that results.
     */
    private boolean isBindingScrollView;

    public BasketballGameStatsAdapter() {
        // to prevent null error
        items = new ArrayList<Item>();
    }

    public BaseHeaderFooterAdapter.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View view;
        // View type 1 is a header row, as added by updateWith; any other type gets a player stats
        // row.
        if (viewType == 1) {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_header_stats_basketball, parent, false);
            // Headers use the plain base holder because they only need its scroll view and a text
            // view looked up at bind time.
            return new BaseballGameStatsAdapter.BaseViewHolder(view);
        }
        // default viewType is item
        view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_stats_basketball, parent, false);
        return new ContentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final BaseHeaderFooterAdapter.ViewHolder holder, final int position) {
        // Both holder kinds created above are this base type, so the cast holds for headers and
        // player rows alike.
        final BaseballGameStatsAdapter.BaseViewHolder baseHolder = (BaseballGameStatsAdapter.BaseViewHolder) holder;
        if (getItemViewType(position) == 1) {
            TextView textView = holder.itemView.findViewById(R.id.tvPlayerName);
            // Header content is the section title string given in updateWith.
            textView.setText((String) getItem(position).getContent());
        } else {
            // item
            ContentViewHolder stats = (ContentViewHolder) baseHolder;
            stats.bindItem(getItem(position));

            baseHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // -1 means the holder is no longer tied to an adapter position, so the click
                    // is dropped rather than reading the wrong item.
                    if (holder.getAdapterPosition() != -1) {
                        Item item = getItem(holder.getAdapterPosition());
                        itemClickListener.onItemClicked((BasketballGameStats.Stats) item.getContent());
                    }
                }
            });
        }

        // Reports scrolls with the adapter position looked up when the scroll happens, not the
        // position captured at bind time.
        baseHolder.horizontalScrollView.setOnScrollChangedListener(new CustomHorizontalScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChanged(int scrollX) {
                BasketballGameStatsAdapter.this.onScrollChanged(holder.getAdapterPosition(), scrollX);
            }
        });

        // The flag is set around setScrollX so that a scroll callback fired by this call is not
        // treated as a user scroll and echoed to the listener.
        isBindingScrollView = true;
        baseHolder.horizontalScrollView.setScrollX(scrollOffset);
        isBindingScrollView = false;
    }

    @Override
    public void onViewAttachedToWindow(BaseHeaderFooterAdapter.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        if (holder instanceof BaseballGameStatsAdapter.BaseViewHolder) {
            final BaseballGameStatsAdapter.BaseViewHolder viewHolder = (BaseballGameStatsAdapter.BaseViewHolder) holder;
            // Posted so the offset is applied after attachment, which brings rows bound earlier in
            // line if another row has since changed the shared offset.
            viewHolder.horizontalScrollView.post(new Runnable() {
                @Override
                public void run() {
                    isBindingScrollView = true;
                    viewHolder.horizontalScrollView.setScrollX(scrollOffset);
                    isBindingScrollView = false;
                }
            });
        }
    }

    /**
     * Ignored while binding or when no listener is set; in the second case the offset is not
     * stored either, so other rows keep the old shared offset.
     */
    private void onScrollChanged(int position, int scrollOffset) {
        if (!isBindingScrollView && this.itemScrollListener != null) {
            this.itemScrollListener.onItemScroll(position, scrollOffset);
            this.scrollOffset = scrollOffset;
        }
    }

    /**
     * Rebuilds all rows from scratch, and an empty section gets no header: 5 starters and 3 bench
     * players give 10 rows (header, 5 players, header, 3 players), while 5 starters and no bench
     * give 6.
     */
    public void updateWith(List<BasketballGameStats.Stats> startingPlayers, List<BasketballGameStats.Stats> benchPlayers) {
        items.clear();

        if (startingPlayers.size() > 0) {
            // add starters
            items.add(new Item(1, "Starters"));
            for (BasketballGameStats.Stats starter : startingPlayers) {
                items.add(new Item(0, starter));
            }
        }

        if (benchPlayers.size() > 0) {
            // add bench
            items.add(new Item(1, "Bench"));
            for (BasketballGameStats.Stats benchPlayer : benchPlayers) {
                items.add(new Item(0, benchPlayer));
            }
        }

        // Full refresh because the whole list is replaced.
        notifyDataSetChanged();
    }

    public void setItemClickListener(BaseItemClickListener<BasketballGameStats.Stats> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setScrollListener(OnItemScrollListener itemScrollListener) {
        this.itemScrollListener = itemScrollListener;
    }

    private static class ContentViewHolder extends BaseballGameStatsAdapter.BaseViewHolder {
        private TextView tvPlayerName;
        private TextView tvPlayTime;
        private TextView tvPoints;
        private TextView tvRebounds;
        private TextView tvAssists;
        private TextView tvSteals;
        private TextView tvBlocks;
        private TextView tvTurnovers;
        private TextView tvPersonalFouls;
        private TextView tvPlusMinus;
        private TextView tvFieldGoals;
        private TextView tvFreeThrows;
        private TextView tvThreePointers;
        private TextView tvOffensiveRebounds;
        private TextView tvDefensiveRebounds;

        private ContentViewHolder(View view) {
            super(view);
            tvPlayerName = view.findViewById(R.id.tvPlayerName);
            tvPlayTime = view.findViewById(R.id.tvPlayTime);
            tvPoints = view.findViewById(R.id.tvPoints);
            tvRebounds = view.findViewById(R.id.tvRebounds);
            tvAssists = view.findViewById(R.id.tvAssists);
            tvSteals = view.findViewById(R.id.tvSteals);
            tvBlocks = view.findViewById(R.id.tvBlocks);
            tvTurnovers = view.findViewById(R.id.tvTurnovers);
            tvPersonalFouls = view.findViewById(R.id.tvPersonalFouls);
            tvPlusMinus = view.findViewById(R.id.tvPlusMinus);
            tvFieldGoals = view.findViewById(R.id.tvFieldGoals);
            tvFreeThrows = view.findViewById(R.id.tvFreeThrows);
            tvThreePointers = view.findViewById(R.id.tvThreePointers);
            tvFreeThrows = view.findViewById(R.id.tvFreeThrows);
            tvOffensiveRebounds = view.findViewById(R.id.tvOffensiveRebounds);
            tvDefensiveRebounds = view.findViewById(R.id.tvDefensiveRebounds);
        }

        private void bindItem(Item item) {
            final BasketballGameStats.Stats stats = (BasketballGameStats.Stats) item.getContent();

            // A nonempty first name is cut to its initial, so a first name starting with K gives
            // "K. " followed by the last name; an empty first name shows the last name alone.
            if (stats.FirstName.length() > 0) {
                tvPlayerName.setText(String.format("%s. %s", stats.FirstName.substring(0, 1), stats.LastName));
            } else {
                tvPlayerName.setText(stats.LastName);
            }

            // PlayTime is divided by 60 and rounded to a whole number, so 1395 gives 23.25 and
            // shows "23'"; zero or less shows "-".
            if (stats.PlayTime > 0.0f) {
                tvPlayTime.setText(String.format(Locale.getDefault(), "%.0f'", stats.PlayTime / (float) 60));
            } else {
                tvPlayTime.setText("-");
            }

            tvPoints.setText(String.valueOf(stats.Points));
            tvRebounds.setText(String.valueOf(stats.Rebounds));
            tvAssists.setText(String.valueOf(stats.Assists));
            tvSteals.setText(String.valueOf(stats.Steals));
            tvBlocks.setText(String.valueOf(stats.Blocks));
            tvTurnovers.setText(String.valueOf(stats.Turnovers));
            tvPersonalFouls.setText(String.valueOf(stats.PersonalFouls));
            // Only positive values get an explicit plus sign: 5 shows "+5", 0 shows "0", -3 shows
            // "-3".
            if (stats.PlusMinus > 0) {
                tvPlusMinus.setText(String.format(Locale.getDefault(), "+%d", stats.PlusMinus));
            } else {
                tvPlusMinus.setText(String.valueOf(stats.PlusMinus));
            }
            // Made-attempted pairs, so 4 made of 9 attempted shows "4-9".
            tvFieldGoals.setText(String.format(Locale.getDefault(), "%d-%d", stats.FieldGoalsMade, stats.FieldGoalAttempts));
            tvFreeThrows.setText(String.format(Locale.getDefault(), "%d-%d", stats.FreeThrowsMade, stats.FreeThrowAttempts));
            tvThreePointers.setText(String.format(Locale.getDefault(), "%d-%d", stats.ThreePointersMade, stats.ThreePointerAttempts));
            tvOffensiveRebounds.setText(String.valueOf(stats.OffensiveRebounds));
            // Defensive rebounds are derived, not read: 7 rebounds with 2 offensive gives 5, and
            // the max clamps the result to 0 if offensive exceeds the total.
            tvDefensiveRebounds.setText(String.valueOf(Math.max(stats.Rebounds - stats.OffensiveRebounds, 0)));

            Context context = itemView.getContext();
            // highlight the player name if the player is in the game
            if (stats.InGame) {
                // The green picks its dark or light variant to match the current theme; players
                // not in the game get the theme's primary text color, which also resets the color
                // on recycled rows.
                if (SportsUIUtils.isMaterialDarkTheme(context)) {
                    tvPlayerName.setTextColor(ContextCompat.getColor(context, R.color.football_status_green_dark));
                } else {
                    tvPlayerName.setTextColor(ContextCompat.getColor(context, R.color.football_status_green_light));
                }
            } else {
                tvPlayerName.setTextColor(ContextCompat.getColor(context, SportsUIUtils.getResourceByAttribute(context, R.attr.primaryTextColor)));
            }
        }
    }
}
