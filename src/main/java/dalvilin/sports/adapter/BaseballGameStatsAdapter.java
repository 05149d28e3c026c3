/*
 * Lists a baseball game's batting and pitching lines, each as a header row followed by player
 * rows. Every row holds a horizontal scroll view, and the adapter keeps all of them at one shared
 * offset. When the user scrolls a row, onScrollChanged stores the offset and reports it to the
 * scroll listener. Each bind or attach then applies the stored offset back to the row, with
 * isBindingScrollView set so these programmatic scrolls are not reported as user scrolls. Taps on
 * player rows pass that row's Stats to the click listener, and updateWith rebuilds the whole list.
 */
package dalvilin.sports.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import dalvilin.sports.R;
import dalvilin.sports.widgets.CustomHorizontalScrollView;
import dalvilin.sportsdata.model.BaseballGameStats;
import dalvilin.sportslib.common.interfaces.OnItemScrollListener;
import dalvilin.sportslib.common.ui.adapters.base.BaseHeaderFooterAdapter;
import dalvilin.sportslib.common.ui.adapters.base.BaseItemClickListener;

public class BaseballGameStatsAdapter extends BaseHeaderFooterAdapter {

    /**
     * Codes stored on each Item; onCreateViewHolder maps any code other than 1 to 3 to a pitching
     * row.
     */
    private static final int VIEW_TYPE_HEADER_BATTING = 1;
    private static final int VIEW_TYPE_HEADER_PITCHING = 2;
    private static final int VIEW_TYPE_CONTENT_BATTING = 3;
    private static final int VIEW_TYPE_CONTENT_PITCHING = 4;

    private OnItemScrollListener itemScrollListener;
    private BaseItemClickListener<BaseballGameStats.Stats> itemClickListener;

    /**
     * True only while the adapter itself sets a scroll position, so onScrollChanged can tell those
     * calls apart from user scrolls.
     */
    private boolean isBindingScrollView;
    /**
     * Horizontal offset shared by all rows. It changes only in onScrollChanged, and only when a
     * scroll listener is set.
     */
    private int scrollOffset = 0;

    public BaseballGameStatsAdapter() {
        items = new ArrayList<>();
    }

    /**
     * Header rows use a plain BaseViewHolder, which only looks up the scroll view.
     */
    @Override public BaseHeaderFooterAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if(viewType == VIEW_TYPE_HEADER_BATTING) {
            return new BaseViewHolder(LayoutInflater.from(parent.getContext()).
                    inflate(R.layout.list_header_stats_baseball_batting, parent, false));
        }
        else if(viewType == VIEW_TYPE_HEADER_PITCHING) {
            return new BaseViewHolder(LayoutInflater.from(parent.getContext()).
                    inflate(R.layout.list_header_stats_baseball_pitching, parent, false));
        }
        else if(viewType == VIEW_TYPE_CONTENT_BATTING) {
            return new BatterViewHolder(LayoutInflater.from(parent.getContext()).
                    inflate(R.layout.list_item_stats_baseball_batting, parent, false));
        }
        else {
            return new PitcherViewHolder(LayoutInflater.from(parent.getContext()).
                    inflate(R.layout.list_item_stats_baseball_pitching, parent, false));
        }
    }

    @Override public void onBindViewHolder(final BaseHeaderFooterAdapter.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder creates only BaseViewHolder or its subclasses.
        // Header rows match neither branch below and only get the scroll wiring.
        BaseViewHolder viewHolder = (BaseViewHolder)holder;
        if(viewHolder instanceof BatterViewHolder) {
            BatterViewHolder batterVH = (BatterViewHolder) holder;
            batterVH.bindItem(getItem(position));
            // The click handler looks up the item by the holder's adapter position at click time,
            // not the position it was bound at, which can be stale after inserts or removals.
            // NO_POSITION means the row is leaving the list. itemClickListener must be set before
            // the first tap, because it is called without a check.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    if(holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                        Item item = getItem(holder.getAdapterPosition());
                        itemClickListener.onItemClicked(((BaseballGameStats.Stats)item.getContent()));
                    }
                }
            });
        }
        else if(viewHolder instanceof PitcherViewHolder) {
            PitcherViewHolder pitcherVH = (PitcherViewHolder)holder;
            pitcherVH.bindItem(getItem(position));
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    if(holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                        Item item = getItem(holder.getAdapterPosition());
                        itemClickListener.onItemClicked(((BaseballGameStats.Stats)item.getContent()));
                    }
                }
            });
        }

        // Set again on every bind, so a recycled holder reports scrolls under its new position.
        // getAdapterPosition() may return NO_POSITION while the row is being removed.
        viewHolder.horizontalScrollView.setOnScrollChangedListener(new CustomHorizontalScrollView.OnScrollChangeListener() {
            @Override public void onScrollChanged(int scrollPosition) {
                BaseballGameStatsAdapter.this.onScrollChanged(holder.getAdapterPosition(), scrollPosition);
            }
        });

        // The flag brackets setScrollX, so any scroll callback it triggers is dropped in
        // onScrollChanged instead of being echoed back as a user scroll.
        isBindingScrollView = true;
        viewHolder.horizontalScrollView.setScrollX(scrollOffset);
        isBindingScrollView = false;
    }

    @Override public void onViewAttachedToWindow(BaseHeaderFooterAdapter.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        if(holder instanceof BaseViewHolder) {
            final BaseViewHolder viewHolder = (BaseViewHolder)holder;
            // Posted, so the shared offset is applied again when the view's queued work runs after
            // it joins the window. The same flag guards this call.
            viewHolder.horizontalScrollView.post(new Runnable() {
                @Override public void run() {
                    isBindingScrollView = true;
                    viewHolder.horizontalScrollView.setScrollX(scrollOffset);
                    isBindingScrollView = false;
                }
            });
        }
    }

    /**
     * The parameter shadows the field, hence this.scrollOffset below. With no listener set, the
     * offset is not stored either, so later binds keep the old value.
     */
    private void onScrollChanged(final int position, final int scrollOffset) {
        if(!isBindingScrollView) {
            if(itemScrollListener != null) {
                itemScrollListener.onItemScroll(position, scrollOffset);
                this.scrollOffset = scrollOffset;
            }
        }
    }

    public void updateWith(List<BaseballGameStats.Stats> battingStats, List<BaseballGameStats.Stats> pitchingStats) {
        // Order is fixed: batting header, batting rows, pitching header, pitching rows; e.g. 9
        // batters and 3 pitchers give 14 items. Both headers appear even for empty lists, and a
        // null list throws before notifyDataSetChanged.
        items.clear();
        items.add(new Item(VIEW_TYPE_HEADER_BATTING, null));
        for(BaseballGameStats.Stats stats: battingStats) {
            items.add(new Item(VIEW_TYPE_CONTENT_BATTING, stats));
        }

        items.add(new Item(VIEW_TYPE_HEADER_PITCHING, null));
        for(BaseballGameStats.Stats stats: pitchingStats) {
            items.add(new Item(VIEW_TYPE_CONTENT_PITCHING, stats));
        }

        notifyDataSetChanged();
    }

    public void setScrollListener(OnItemScrollListener itemScrollListener) {
        this.itemScrollListener = itemScrollListener;
    }

    public void setItemClickListener(BaseItemClickListener<BaseballGameStats.Stats> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Base for every row type, headers included, so the adapter can reach each row's scroll view
     * to keep offsets in step.
     */
    public static class BaseViewHolder extends BaseHeaderFooterAdapter.ViewHolder {
        public CustomHorizontalScrollView horizontalScrollView;

        BaseViewHolder(View view) {
            super(view);
            horizontalScrollView = view.findViewById(R.id.horizontalScrollView);
        }
    }

    private static class BatterViewHolder extends BaseViewHolder {
        private TextView txtPlayerName;

        private TextView tvAtBats;
        private TextView tvRuns;
        private TextView tvHits;
        private TextView tvRBIs;
        private TextView tvWalks;
        private TextView tvStrikeouts;
        private TextView tvBattingAvg;

        private TextView tvDoubles;
        private TextView tvTriples;
        private TextView tvHomeruns;
        private TextView tvTotalBases;
        private TextView tvStolenBases;

        /**
         * One formatter per holder, with its pattern applied before each use.
         */
        private DecimalFormat formatter = new DecimalFormat();

        BatterViewHolder(View view) {
            super(view);
            txtPlayerName = view.findViewById(R.id.txt_player);
            tvAtBats = view.findViewById(R.id.tvAtBats);
            tvRuns = view.findViewById(R.id.tvRuns);
            tvHits = view.findViewById(R.id.tvHits);
            tvRBIs = view.findViewById(R.id.tvRBIs);
            tvWalks = view.findViewById(R.id.tvWalks);
            tvStrikeouts = view.findViewById(R.id.tvStrikeouts);
            tvBattingAvg = view.findViewById(R.id.tvBattingAvg);

            tvDoubles = view.findViewById(R.id.tvDoubles);
            tvTriples = view.findViewById(R.id.tvTriples);
            tvHomeruns = view.findViewById(R.id.tvHomeruns);
            tvTotalBases = view.findViewById(R.id.tvTotalBases);
            tvStolenBases = view.findViewById(R.id.tvStolenBases);
        }

        void bindItem(Item item) {
            BaseballGameStats.Stats stats = (BaseballGameStats.Stats)item.getContent();
            // Players who did not start get a leading tab, which indents them under the starters.
            // FirstName must be non-null and non-empty or substring throws; e.g. "John", "Doe",
            // "SS" gives "J. Doe, SS".
            if(stats.Started) {
                txtPlayerName.setText(String.format("%s. %s, %s", stats.FirstName.substring(0, 1), stats.LastName, stats.Position));
            }
            else {
                txtPlayerName.setText(String.format("\t%s. %s, %s", stats.FirstName.substring(0, 1), stats.LastName, stats.Position));
            }
            tvAtBats.setText(String.valueOf(stats.AtBats));
            tvRuns.setText(String.valueOf(stats.Runs));
            tvHits.setText(String.valueOf(stats.Hits));
            tvRBIs.setText(String.valueOf(stats.RBIs));
            tvWalks.setText(String.valueOf(stats.Walks));
            tvStrikeouts.setText(String.valueOf(stats.Strikeouts));

            if(stats.BattingAvg != null) {
                // The pattern keeps at least one integer digit and exactly three decimals, using
                // the default locale's symbols. A leading zero is then stripped: 0.275 becomes
                // "0.275" and then ".275", while 1.0 stays "1.000".
                formatter.applyPattern("#0.000");
                String format = formatter.format(stats.BattingAvg);
                if(format.startsWith("0")) {
                    format = format.replaceFirst("0", "");
                }
                tvBattingAvg.setText(format);
            } else {
                tvBattingAvg.setText("-");
            }

            tvDoubles.setText(String.valueOf(stats.Doubles));
            tvTriples.setText(String.valueOf(stats.Triples));
            tvHomeruns.setText(String.valueOf(stats.Homeruns));
            tvTotalBases.setText(String.valueOf(stats.TotalBases));
            tvStolenBases.setText(String.valueOf(stats.StolenBases));
        }
    }

    private static class PitcherViewHolder extends BaseViewHolder {
        private TextView txtPlayerName;
        private TextView txtIp;
        private TextView txtHp;
        private TextView txtRp;
        private TextView txtEr;
        private TextView txtBbp;
        private TextView txtKp;
        private TextView txtHrp;
        private TextView txtPc;
        private TextView txtEra;
        private TextView tvWhip;
        private DecimalFormat formatter = new DecimalFormat();

        PitcherViewHolder(View view) {
            super(view);

            txtPlayerName = view.findViewById(R.id.txt_player);
            txtIp = view.findViewById(R.id.txt_ip);
            txtHp = view.findViewById(R.id.txt_h);
            txtRp = view.findViewById(R.id.txt_r);
            txtEr = view.findViewById(R.id.txt_er);
            txtBbp = view.findViewById(R.id.txt_bb);
            txtKp = view.findViewById(R.id.txt_k);
            txtHrp = view.findViewById(R.id.txt_hr);
            txtPc = view.findViewById(R.id.txt_pc);
            txtEra = view.findViewById(R.id.txt_era);
            tvWhip = view.findViewById(R.id.tvWhip);
        }

        void bindItem(Item item) {
            BaseballGameStats.Stats stats = (BaseballGameStats.Stats)item.getContent();
            // Pitcher names carry no position and no starter indent.
            txtPlayerName.setText(String.format("%s. %s", stats.FirstName.substring(0, 1), stats.LastName));

            // The formatter switches patterns within this method, so each pattern is applied just
            // before its use. Here it is one decimal, e.g. 5 gives "5.0".
            formatter.applyPattern("#0.0");
            txtIp.setText(formatter.format(stats.InningsPitched));

            txtHp.setText(String.valueOf(stats.Hits));
            txtRp.setText(String.valueOf(stats.Runs));
            txtEr.setText(String.valueOf(stats.EarnedRuns));
            txtBbp.setText(String.valueOf(stats.Walks));
            txtKp.setText(String.valueOf(stats.Strikeouts));
            txtHrp.setText(String.valueOf(stats.Homeruns));
            txtPc.setText(String.valueOf(stats.PitchCount));

            // A null ERA shows "-"; otherwise two decimals are shown, e.g. 3.5 gives "3.50".
            if(stats.EarnedRunAvg != null) {
                formatter.applyPattern("#0.00");
                String format = formatter.format(stats.EarnedRunAvg);
                txtEra.setText(format);
            } else {
                txtEra.setText("-");
            }

            // Uses the default locale, so the decimal separator follows device settings; e.g. 1.2
            // gives "1.20" in an English locale.
            tvWhip.setText(String.format(Locale.getDefault(), "%.2f", stats.WHIP));
        }
    }
}
