/*
 * Shows a hockey game's player statistics as one list with an optional skater section and an
 * optional goaltender section, each led by a header row. updateWith rebuilds the flat item list,
 * and onCreateViewHolder and onBindViewHolder read it by view type, with the two nested holders
 * turning a Stats record into text. Every row holds a horizontal scroll view. Scrolling one row
 * reports its position and offset to the scroll listener and stores the offset in scrollOffset,
 * which binding and attaching then apply to other rows so their columns line up. Clicks on player
 * rows pass that row's Stats to the item click listener.
 */
package dalvilin.sports.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import dalvilin.sports.R;
import dalvilin.sports.widgets.CustomHorizontalScrollView;
import dalvilin.sportsdata.model.HockeyGameStats;
import dalvilin.sportslib.common.interfaces.OnItemScrollListener;
import dalvilin.sportslib.common.ui.adapters.base.BaseHeaderFooterAdapter;
import dalvilin.sportslib.common.ui.adapters.base.BaseItemClickListener;

public class HockeyGameStatsAdapter extends BaseHeaderFooterAdapter {
    /**
     * Codes that updateWith stores in each Item and that onCreateViewHolder compares against; any
     * value other than the first three builds a goaltender row.
     */
    private static final int VIEW_TYPE_HEADER_SKATERS = 1;
    private static final int VIEW_TYPE_HEADER_GOALTENDERS = 2;
    private static final int VIEW_TYPE_CONTENT_SKATERS = 3;
    private static final int VIEW_TYPE_CONTENT_GOALTENDERS = 4;

    /**
     * Last horizontal offset a user scroll produced; starts at 0 and is applied to every row as it
     * is bound or attached.
     */
    private int scrollOffset = 0;
    /**
     * True only while the adapter itself calls setScrollX, so onScrollChanged ignores scroll
     * callbacks that the adapter caused.
     */
    private boolean isBindingScrollView;
    private BaseItemClickListener<HockeyGameStats.Stats> itemClickListener;
    private OnItemScrollListener itemScrollListener;

    public HockeyGameStatsAdapter()
    {
        super();
        // updateWith clears and refills this same list rather than replacing it.
        items = new ArrayList<>();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Header rows use the plain base holder: they show fixed layout text and are bound only
        // for horizontal scrolling.
        if(viewType == VIEW_TYPE_HEADER_SKATERS) {
            View skatersHeader = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_header_stats_hockey_skaters, parent, false);
            return new BaseballGameStatsAdapter.BaseViewHolder(skatersHeader);
        }
        else if(viewType == VIEW_TYPE_HEADER_GOALTENDERS) {
            View goalTendersHeader = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_header_stats_hockey_goaltenders, parent, false);
            return new BaseballGameStatsAdapter.BaseViewHolder(goalTendersHeader);
        }
        else if(viewType == VIEW_TYPE_CONTENT_SKATERS) {
            View skatersView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_stats_hockey_skaters, parent, false);
            return new SkatersViewHolder(skatersView);
        }
        else {
            View goalTendersView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_stats_hockey_goaltenders, parent, false);
            return new GoalTendersViewHolder(goalTendersView);
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Every holder that onCreateViewHolder builds is a BaseViewHolder or a subclass, so this
        // cast holds for all four row types.
        final BaseballGameStatsAdapter.BaseViewHolder baseHolder = (BaseballGameStatsAdapter.BaseViewHolder)holder;

        // Header rows match neither branch, so they get no click listener but still get the scroll
        // handling below.
        if(baseHolder instanceof SkatersViewHolder) {
            ((SkatersViewHolder)baseHolder).bindItem(getItem(position));
            baseHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time instead of being captured at bind time,
                    // because rows can shift after binding; -1 means the holder no longer maps to
                    // an item.
                    if(holder.getAdapterPosition() != -1) {
                        final Item item = getItem(holder.getAdapterPosition());
                        itemClickListener.onItemClicked((HockeyGameStats.Stats) item.getContent());
                    }
                }
            });
        }
        else if(baseHolder instanceof GoalTendersViewHolder) {
            ((GoalTendersViewHolder)baseHolder).bindItem(getItem(position));
            baseHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(holder.getAdapterPosition() != -1) {
                        final Item item = getItem(holder.getAdapterPosition());
                        itemClickListener.onItemClicked((HockeyGameStats.Stats) item.getContent());
                    }
                }
            });
        }

        // The listener is set again on every bind, so a recycled holder reports its current
        // position rather than that of its previous row.
        baseHolder.horizontalScrollView.setOnScrollChangedListener(new CustomHorizontalScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChanged(int l) {
                HockeyGameStatsAdapter.this.onScrollChanged(holder.getAdapterPosition(), l);
            }
        });

        // The flag brackets setScrollX so that a scroll callback fired by this call is not
        // reported as a user scroll or stored.
        isBindingScrollView = true;
        baseHolder.horizontalScrollView.setScrollX(scrollOffset);
        isBindingScrollView = false;
    }

    @Override
    public void onViewAttachedToWindow(final ViewHolder holder) {
        super.onViewAttachedToWindow(holder);

        if(holder instanceof BaseballGameStatsAdapter.BaseViewHolder) {
            final BaseballGameStatsAdapter.BaseViewHolder viewHolder = (BaseballGameStatsAdapter.BaseViewHolder)holder;

            // Posting re-applies the offset on a later pass of the UI thread after attachment. A
            // row that scrolls back on screen after the shared offset changed then lines up
            // without being re-bound.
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
     * Only scrolls made outside setScrollX calls by the adapter are forwarded. The offset is
     * stored only when a listener is set.
     */
    private void onScrollChanged(int itemPosition, int offset) {
        if(!isBindingScrollView && itemScrollListener != null) {
            itemScrollListener.onItemScroll(itemPosition, offset);
            scrollOffset = offset;
        }
    }

    /**
     * A null or empty list omits its whole section, header included. For example, two skaters and
     * no goaltenders give [skater header, skater, skater], and both lists empty give no rows.
     */
    public void updateWith(List<HockeyGameStats.Stats> skaters, List<HockeyGameStats.Stats> goalTenders) {
        items.clear();

        if(skaters != null && skaters.size() > 0) {
            items.add(new Item(VIEW_TYPE_HEADER_SKATERS, null));

            for(HockeyGameStats.Stats item : skaters) {
                items.add(new Item(VIEW_TYPE_CONTENT_SKATERS, item));
            }
        }

        if(goalTenders != null && goalTenders.size() > 0) {
            items.add(new Item(VIEW_TYPE_HEADER_GOALTENDERS, null));

            for(HockeyGameStats.Stats item : goalTenders) {
                items.add(new Item(VIEW_TYPE_CONTENT_GOALTENDERS, item));
            }
        }

        // Every row is rebound, and each picks up the current scrollOffset.
        notifyDataSetChanged();
    }

    public void setScrollListener(OnItemScrollListener scrollListener) {
        itemScrollListener = scrollListener;
    }

    public void setItemClickListener(BaseItemClickListener<HockeyGameStats.Stats> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    private static class GoalTendersViewHolder extends BaseballGameStatsAdapter.BaseViewHolder {
        private TextView tvPlayerName;
        private TextView tvShotsAgainst;
        private TextView tvGoalsAgainst;
        private TextView tvSaves;
        private TextView tvSavePercent;
        private TextView tvPlayTime;
        /**
         * One formatter per holder is reused across binds; its pattern is applied before each use.
         */
        private DecimalFormat formatter;

        private GoalTendersViewHolder(View itemView) {
            super(itemView);

            formatter = new DecimalFormat();
            tvPlayerName = (TextView)itemView.findViewById(R.id.tvPlayerName);
            tvShotsAgainst = (TextView)itemView.findViewById(R.id.tvShotsAgainst);
            tvGoalsAgainst = (TextView)itemView.findViewById(R.id.tvGoalsAgainst);
            tvSaves = (TextView)itemView.findViewById(R.id.tvSaves);
            tvSavePercent = (TextView)itemView.findViewById(R.id.tvSavePercent);
            tvPlayTime = (TextView)itemView.findViewById(R.id.tvPlayTime);
        }

        private void bindItem(Item data) {
            final HockeyGameStats.Stats item = (HockeyGameStats.Stats)data.getContent();

            // A non-empty first name is cut to its initial, so a first name starting with "A"
            // gives "A. " plus the last name; a null or empty first name shows the last name
            // alone.
            if(item.FirstName != null && item.FirstName.length() > 0) {
                tvPlayerName.setText(String.format("%s. %s", item.FirstName.substring(0,1), item.LastName));
            }
            else {
                tvPlayerName.setText(item.LastName);
            }

            tvShotsAgainst.setText(String.valueOf(item.ShotsAgainst));
            tvGoalsAgainst.setText(String.valueOf(item.GoalsAgainst));
            tvSaves.setText(String.valueOf(item.Saves));

            // Save percentage is saves divided by shots. For example, 28 of 30 gives 0.9333, which
            // the pattern formats as "0.933". With no shots against, the "-" branch runs and the
            // division is never reached.
            if(item.ShotsAgainst > 0) {
                formatter.applyPattern("#0.000");
                float percent = (float) item.Saves / item.ShotsAgainst;
                String percentStr = formatter.format(percent);

                // Drops the leading zero so "0.933" shows as ".933", while 30 of 30 formats as
                // "1.000" and is left unchanged.
                if(percentStr.startsWith("0")) {
                    percentStr = percentStr.replaceFirst("0", "");
                }

                tvSavePercent.setText(percentStr);
            }
            else {
                tvSavePercent.setText("-");
            }

            tvPlayTime.setText(item.getPlayTime());
        }
    }

    private static class SkatersViewHolder extends BaseballGameStatsAdapter.BaseViewHolder {
        private TextView tvPlayerName;
        private TextView tvGoals;
        private TextView tvAssists;
        private TextView tvShotsOnGoal;
        private TextView tvPlusMinus;
        private TextView tvPenaltyMinutes;
        private TextView tvPlayTime;
        private TextView tvHits;
        private TextView tvBlocks;
        private TextView tvFaceoffsWon;
        private TextView tvFaceoffsLost;

        private SkatersViewHolder(View itemView) {
            super(itemView);

            tvPlayerName = (TextView)itemView.findViewById(R.id.tvPlayerName);
            tvGoals = (TextView)itemView.findViewById(R.id.tvGoals);
            tvAssists = (TextView)itemView.findViewById(R.id.tvAssists);
            tvShotsOnGoal = (TextView)itemView.findViewById(R.id.tvShotsOnGoal);
            tvPlusMinus = (TextView)itemView.findViewById(R.id.tvPlusMinus);
            tvPenaltyMinutes = (TextView)itemView.findViewById(R.id.tvPenaltyMinutes);
            tvPlayTime = (TextView)itemView.findViewById(R.id.tvPlayTime);
            tvHits = (TextView)itemView.findViewById(R.id.tvHits);
            tvBlocks = (TextView)itemView.findViewById(R.id.tvBlocks);
            tvFaceoffsWon = (TextView)itemView.findViewById(R.id.tvFaceoffsWon);
            tvFaceoffsLost = (TextView)itemView.findViewById(R.id.tvFaceoffsLost);
        }

        private void bindItem(Item data) {
            final HockeyGameStats.Stats item = (HockeyGameStats.Stats)data.getContent();

            if(item.FirstName != null && item.FirstName.length() > 0) {
                tvPlayerName.setText(String.format("%s. %s", item.FirstName.substring(0, 1), item.LastName));
            }
            else {
                tvPlayerName.setText(item.LastName);
            }

            tvGoals.setText(String.valueOf(item.Goals));
            tvAssists.setText(String.valueOf(item.Assists));
            tvShotsOnGoal.setText(String.valueOf(item.ShotsOnGoal));

            // Positive values get an explicit plus sign (3 becomes "+3"); zero shows "0" and
            // negatives keep their own minus sign ("-2").
            if(item.PlusMinus > 0) {
                tvPlusMinus.setText(String.format(Locale.getDefault(), "+%d", item.PlusMinus));
            }
            else {
                tvPlusMinus.setText(String.valueOf(item.PlusMinus));
            }

            tvPenaltyMinutes.setText(String.valueOf(item.PenaltyMinutes));
            tvPlayTime.setText(item.getPlayTime());
            tvHits.setText(String.valueOf(item.Hits));
            tvBlocks.setText(String.valueOf(item.Blocks));
            tvFaceoffsWon.setText(String.valueOf(item.FaceoffsWon));
            tvFaceoffsLost.setText(String.valueOf(item.FaceoffsLost));
        }
    }
}
