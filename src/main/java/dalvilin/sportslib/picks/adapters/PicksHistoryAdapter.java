/*
 * Turns a flat list of pick histories into RecyclerView rows, putting a header row before each run
 * of consecutive picks that share the same formatted UTC day label. setData walks the input once
 * and flushes each run through createGameGroups when the label changes and again after the loop.
 * Grouping is by adjacency only, so input that is not ordered by date can show the same day under
 * several headers. Both the row layout and the click wiring depend on whether the app is the odds
 * app. Clicks read the holder's current position and are forwarded to one listener.
 */
package dalvilin.sportslib.picks.adapters;

import android.content.Context;
import android.text.Html;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import dalvilin.sportsdata.model.PickHistory;
import dalvilin.sportslib.R;
import dalvilin.sportslib.common.ui.adapters.base.BaseHeaderFooterAdapter;
import dalvilin.sportslib.utils.ApplicationUtils;

/**
 * Used for displaying pick history information
 */
public class PicksHistoryAdapter extends BaseHeaderFooterAdapter {

    /**
     * Row action callbacks; onOddsClicked is fired only from the odds layout's button.
     */
    public interface OnPickHistoryClickedListener {
        void onPickInfoClicked(PickHistory pickHistory);
        void onGameClicked(int gameID, int leagueID);
        void onOddsClicked(PickHistory pickHistory);
    }

    /**
     * Used both for formatting day labels and for the odds-app check that picks a layout.
     */
    private Context context;
    private OnPickHistoryClickedListener onPickHistoryClickedListener;

    /**
     * Define a class for maintaining the different pick types
     */
    private static class ViewType {
        /**
         * View type ints stored in each Item and compared against getItemViewType when creating
         * and binding holders.
         */
        static final int HEADER = 1, PICK = 0;
    }

    /**
     * The items list is created here because setData clears it before filling it.
     */
    public PicksHistoryAdapter(Context context, List<PickHistory> items) {
        this.context = context;
        this.items = new ArrayList<>();
        setData(items);
    }

    /**
     * Rebuilds items under the adapter's lock shared with createGameGroups; it calls no notify
     * method, so the caller must refresh the view.
     */
    public synchronized void setData(List<PickHistory> items) {
        this.items.clear();
        String previousDate = "";
        List<PickHistory> historyGroup = new ArrayList<>();
        for(PickHistory item : items) {
            // Weekday, abbreviated month and day with no year, formatted in UTC so that the
            // grouping does not shift with the device's time zone.
            String date = DateUtils.formatDateTime(context, item.getStartDate().getTime(),
                    DateUtils.FORMAT_SHOW_WEEKDAY | DateUtils.FORMAT_NO_YEAR | DateUtils.FORMAT_SHOW_DATE
                            | DateUtils.FORMAT_UTC | DateUtils.FORMAT_ABBREV_MONTH);

            // For picks on days A, A, B the result is header A, pick, pick, header B, pick; the
            // label starts empty, so the first pick only sets it.
            if (!previousDate.equals(date)) {
                if (historyGroup.size() > 0) {
                    createGameGroups(historyGroup, previousDate); // add the previous groupings
                    historyGroup.clear();
                }
                previousDate = date;
            }

            historyGroup.add(item);
        }
        // Flushes the last run; an empty input list leaves items empty and adds no header.
        if (historyGroup.size() > 0) {
            createGameGroups(historyGroup, previousDate); // add the last group
            historyGroup.clear();
        }
    }

    /**
     * The header's date comes from the group's last pick, and getDateBy returns it for header
     * positions.
     */
    private synchronized void createGameGroups(List<PickHistory> gameGroup, String date) {
        if (gameGroup == null)
            return;

        // add the header and the list of games
        if (gameGroup.size() > 0)
            this.items.add(new Item(ViewType.HEADER, new DateContent(date, gameGroup.get(gameGroup.size() - 1).getStartDate())));
        for (PickHistory pick : gameGroup) {
            this.items.add(new Item(ViewType.PICK, pick));
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ViewType.HEADER) {
            return new HeaderViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_header_picks_history, parent, false));
        } else {
            // This odds-app check must agree with the one in onBindViewHolder, because binding
            // casts the holder to the matching class.
            if (ApplicationUtils.isOddsApp(context)) {
                return new PickHistoryWithOddsViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.list_picks_history_with_odds_item, parent, false));
            } else {
                return new PickHistoryViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.list_item_picks_history, parent, false));
            }
        }
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        if (getItemViewType(position) == ViewType.HEADER) {
            ((HeaderViewHolder)holder).bindItem(getItem(position));
        } else {
            if (ApplicationUtils.isOddsApp(context)) {
                PickHistoryWithOddsViewHolder typedHolder = (PickHistoryWithOddsViewHolder) holder;
                typedHolder.bindItem(getItem(position));
                typedHolder.btnViewInfo.setOnClickListener(v -> {
                    // The position is read at click time, not at bind time, so a moved row still
                    // gives its current pick. A negative position means the row is no longer in
                    // the adapter, and the click is ignored. The listener must be set before any
                    // click.
                    if (holder.getAdapterPosition() < 0) return;
                    onPickHistoryClickedListener.onPickInfoClicked(
                                (PickHistory)getItem(holder.getAdapterPosition()).getContent());
                });
                typedHolder.btnViewGame.setOnClickListener(v -> {
                    if (holder.getAdapterPosition() < 0) return;
                    PickHistory pp = (PickHistory)getItem(holder.getAdapterPosition()).getContent();
                    onPickHistoryClickedListener.onGameClicked(pp.getGameId(), pp.getLeagueId());
                });
                typedHolder.btnViewOdds.setOnClickListener(v -> {
                    if (holder.getAdapterPosition() < 0) return;
                    onPickHistoryClickedListener.onOddsClicked(
                                (PickHistory)getItem(holder.getAdapterPosition()).getContent());
                });
            } else {
                PickHistoryViewHolder typedHolder = (PickHistoryViewHolder) holder;
                typedHolder.bindItem(getItem(position));
                typedHolder.btnShowPickInfo.setOnClickListener(v -> {
                    if (holder.getAdapterPosition() < 0) return;
                    PickHistory ph = ((PickHistory)getItem(holder.getAdapterPosition()).getContent());
                    onPickHistoryClickedListener.onPickInfoClicked(ph);
                });
                typedHolder.itemView.setOnClickListener(v -> {
                    if (holder.getAdapterPosition() < 0) return;
                    PickHistory pp = (PickHistory)getItem(holder.getAdapterPosition()).getContent();
                    onPickHistoryClickedListener.onGameClicked(pp.getGameId(), pp.getLeagueId());
                });
            }
        }
    }

    /**
     * Header positions return their group's last pick date; pick positions return that pick's own
     * start date.
     */
    public Date getDateBy(int position) {
        if (getItemViewType(position) == ViewType.HEADER)
            return ((DateContent)getItem(position).getContent()).startDate;
        else
            return ((PickHistory)getItem(position).getContent()).getStartDate();
    }

    /**
     * The count is taken before clearing so that the removal notice covers every row that was
     * shown.
     */
    public void clearData() {
        int count = items.size();
        items.clear();
        notifyItemRangeRemoved(0, count);
    }

    public void setOnPickHistoryClickedListener(OnPickHistoryClickedListener onPickHistoryClickedListener) {
        this.onPickHistoryClickedListener = onPickHistoryClickedListener;
    }

    private static class HeaderViewHolder extends ViewHolder {
        private TextView tvHeader;

        HeaderViewHolder(View itemView) {
            super(itemView);
            tvHeader = itemView.findViewById(R.id.tvHeader);
        }

        void bindItem(Item item) {
            DateContent dateContent = (DateContent)item.getContent();
            tvHeader.setText(dateContent.title);
        }
    }

    private static class PickHistoryViewHolder extends ViewHolder {
        private ImageView btnShowPickInfo;
        private TextView tvTeams, tvPickType;

        PickHistoryViewHolder(View itemView) {
            super(itemView);
            btnShowPickInfo = itemView.findViewById(R.id.btnShowPickInfo);
            tvTeams = itemView.findViewById(R.id.tvTeams);
            tvPickType = itemView.findViewById(R.id.tvPickType);
        }

        void bindItem(Item item) {
            PickHistory pick = (PickHistory)item.getContent();
            tvTeams.setText(String.format("%s @ %s", pick.getAwayTeamName(), pick.getHomeTeamName()));
            // Only the pick text is bolded through HTML, so star value 3 with pick "Over 45" shows
            // "3-star pick on " followed by bold "Over 45"; any markup in the pick text is
            // rendered too.
            tvPickType.setText(Html.fromHtml(String.format(Locale.getDefault(), "%d-star pick on <b>%s</b>",
                    pick.getStarValue(),
                    pick.getPickText())));
        }
    }

    private static class PickHistoryWithOddsViewHolder extends ViewHolder {
        private TextView tvTeams, tvStars, tvPick;
        private Button btnViewInfo, btnViewGame, btnViewOdds;

        PickHistoryWithOddsViewHolder(View itemView) {
            super(itemView);
            tvTeams = (TextView) itemView.findViewById(R.id.tvTeams);
            tvStars = (TextView) itemView.findViewById(R.id.tvStars);
            tvPick = (TextView) itemView.findViewById(R.id.tvPick);
            btnViewInfo = (Button) itemView.findViewById(R.id.btnViewInfo);
            btnViewGame = (Button) itemView.findViewById(R.id.btnViewGame);
            btnViewOdds = (Button) itemView.findViewById(R.id.btnViewOdds);
        }

        void bindItem(Item item) {
            PickHistory pick = (PickHistory)item.getContent();
            tvTeams.setText(String.format("%s @ %s", pick.getAwayTeamName(), pick.getHomeTeamName()));
            // The odds layout splits the prefix and the pick text into two views instead of using
            // HTML.
            tvStars.setText(String.format(Locale.getDefault(), "%d-star pick on ", pick.getStarValue()));
            tvPick.setText(pick.getPickText());
        }
    }

    /**
     * Header payload: the day label that is shown, and the date that getDateBy returns.
     */
    private static class DateContent {
        String title;
        Date startDate;
        DateContent(String title, Date startDate) {
            this.title = title;
            this.startDate = startDate;
        }
    }

}
