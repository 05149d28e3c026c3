/*
 * Turns a list of tournaments into a flat list of month headers and tournament rows for a
 * RecyclerView. updateWith walks the input in order and starts a new group whenever a tournament's
 * month-and-year text differs from the one before it. Each finished group goes to
 * createTournamentGroups, which appends a header item and then the group's tournaments. The
 * inherited items list is the shared state: each update rebuilds it from scratch, and rows are
 * created and bound by reading it by position. TournamentViewHolder then fills one row according
 * to the tournament's concrete sport type.
 */
package dalvilin.sports.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import dalvilin.sports.R;
import dalvilin.sports.utilities.CollectionsUtils;
import dalvilin.sports.utilities.SportsUIUtils;
import dalvilin.sportsdata.model.AutoRacingEvent;
import dalvilin.sportsdata.model.CombatEvent;
import dalvilin.sportsdata.model.GolfTournament;
import dalvilin.sportsdata.model.TennisTournament;
import dalvilin.sportsdata.model.Tournament;
import dalvilin.sportslib.common.ui.adapters.base.BaseHeaderFooterAdapter;
import dalvilin.sportslib.common.ui.adapters.base.BaseItemClickListener;

/**
 * Shows tournaments grouped under month headers.
 */
public class TournamentsAdapter extends BaseHeaderFooterAdapter {

    /**
     * Used only to format the month-and-year header keys in updateWith.
     */
    private final Context context;
    /**
     * Optional: rows are clickable even when it is null, but the click is then ignored.
     */
    private BaseItemClickListener<Tournament> itemClickListener;

    /**
     * TournamentsAdapter
     *
     * @param context Activity context of {@link Context}
     */
    public TournamentsAdapter(Context context) {
        this.context = context;
        // items is inherited from the base adapter; it starts empty, so getItemCount returns 0
        // before the first updateWith.
        items = new ArrayList<>();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // view type 1 is a section header, 0 a tournament
        if (viewType == 1) {
            // Headers need no extra view lookups, so the base ViewHolder is enough; inflating with
            // attachToRoot false lets the RecyclerView add the view itself while still using the
            // parent's layout params.
            return new ViewHolder(LayoutInflater
                    .from(parent.getContext())
                    .inflate(R.layout.list_header_section, parent, false));
        } else {
            // ITEM
            return new TournamentViewHolder(LayoutInflater
                    .from(parent.getContext())
                    .inflate(R.layout.list_item_tournament, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The view type decides the cast: only type 0 holders were created as TournamentViewHolder
        // in onCreateViewHolder, and createTournamentGroups tags tournaments with 0 and headers
        // with 1.
        if (holder.getItemViewType() == 0) {
            ((TournamentViewHolder) holder).bindItem(getItem(position));
            holder.itemView.setOnClickListener(view -> {
                if (itemClickListener != null) {
                    // The position is read at click time rather than captured at bind time, so a
                    // row moved by later changes still reports the tournament it now shows.
                    itemClickListener.onItemClicked((Tournament) getItem(holder.getAdapterPosition()).getContent());
                }
            });

        } else if (holder.getItemViewType() == 1) {
            TextView tv = holder.itemView.findViewById(R.id.headerTextView);
            // Header items carry the formatted month-and-year string as their content.
            tv.setText((String) getItem(position).getContent());
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Grouping is by runs, not by month overall: start months Jan, Jan, Feb, Jan give three groups
     * and three headers (Jan, Feb, Jan), so callers that want one header per month must pass the
     * list sorted by date. An empty list leaves no items but still notifies the view.
     */
    public synchronized <T extends Tournament> void updateWith(List<T> tournaments) {
        items.clear();
        String current = "";
        // Holds the tournaments of the group being collected; it is flushed to items whenever the
        // key changes and once more after the loop.
        List<Tournament> tennisDayDataList = new ArrayList<>();
        for (T t : tournaments) {
            String key;
            // consecutive tournaments with the same month and year share one header
            if (t instanceof CombatEvent || t instanceof AutoRacingEvent) {
                // Combat and auto-racing events are grouped by their start time, all other
                // tournaments by their start date; both are formatted without the day, so only
                // month and year remain in the key.
                key = DateUtils.formatDateTime(context,
                        t.getStartTime().getTime(),
                        DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_NO_MONTH_DAY | DateUtils.FORMAT_SHOW_YEAR);

            } else {
                key = DateUtils.formatDateTime(context,
                        t.getStartDate().getTime(),
                        DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_NO_MONTH_DAY | DateUtils.FORMAT_SHOW_YEAR);
            }
            if (!current.equals(key)) {
                // On the first tournament the buffer is still empty, so nothing is flushed and
                // only the key is recorded.
                if (tennisDayDataList.size() > 0) {
                    createTournamentGroups(tennisDayDataList, current);
                    tennisDayDataList.clear();
                }
                current = key;
            }
            tennisDayDataList.add(t);
        }
        // The last group never sees a key change inside the loop, so it is flushed here; without
        // this step the final month would be dropped.
        if (tennisDayDataList.size() > 0) {
            createTournamentGroups(tennisDayDataList, current);
            tennisDayDataList.clear();
        }
        notifyDataSetChanged();
    }

    /**
     * Appends one header item followed by the group's tournaments. Inside the group, status 2 or 4
     * comes first and the rest follows, each part keeping its input order; statuses 1, 4, 3, 2
     * come out as 4, 2, 1, 3. An empty group adds nothing, not even a header.
     */
    private void createTournamentGroups(List<Tournament> tennisDayDataList, String headerText) {
        if (tennisDayDataList == null) return;
        if (items == null) items = new ArrayList<>();
        if (tennisDayDataList.size() > 0) {
            items.add(new Item(1, headerText));
        }
        // tournaments with status 2 or 4 are listed before the rest
        List<Tournament> leadingTournaments = new ArrayList<>();
        List<Tournament> otherTournaments = new ArrayList<>();
        for (Tournament t : tennisDayDataList) {
            if (t.Status == 2 || t.Status == 4) {
                leadingTournaments.add(t);
            } else {
                otherTournaments.add(t);
            }
        }
        if (!CollectionsUtils.isEmpty(leadingTournaments)) {
            for (Tournament t : leadingTournaments) {
                items.add(new Item(0, t));
            }
        }
        if (!CollectionsUtils.isEmpty(otherTournaments)) {
            for (Tournament t : otherTournaments) {
                items.add(new Item(0, t));
            }
        }
    }

    public void setItemClickListener(BaseItemClickListener<Tournament> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Tournament row holder
     */
    private static class TournamentViewHolder extends ViewHolder {

        /**
         * The optional views below the name and date are hidden at the start of each bind and
         * shown again only for the sport types that use them.
         */
        private final TextView tvTournamentName;
        private final TextView tvLocation;
        private final TextView tvTrackName;
        private final TextView tvDate;
        private final TextView tvPar;
        private final TextView tvCourtType;
        private final TextView tvPlayersCount;

        TournamentViewHolder(View itemView) {
            super(itemView);
            tvTournamentName = itemView.findViewById(R.id.tvTournamentName);
            tvLocation = itemView.findViewById(R.id.tvTournamentLocation);
            tvTrackName = itemView.findViewById(R.id.tvTrackName);
            tvDate = itemView.findViewById(R.id.tvDate);
            tvPar = itemView.findViewById(R.id.tvPar);
            tvCourtType = itemView.findViewById(R.id.tvCourtType);
            tvPlayersCount = itemView.findViewById(R.id.tvPlayersCount);
        }

        void bindItem(Item item) {
            // Holders are recycled, so every optional view is hidden first; otherwise a row reused
            // from a golf tournament could keep showing its par under a tennis tournament.
            tvTrackName.setVisibility(View.GONE);
            tvLocation.setVisibility(View.GONE);
            tvPar.setVisibility(View.GONE);
            tvCourtType.setVisibility(View.GONE);
            tvPlayersCount.setVisibility(View.GONE);
            if (item.getContent() instanceof TennisTournament) {
                final TennisTournament tennisTournament = (TennisTournament) item.getContent();
                tvTournamentName.setText(tennisTournament.Name);
                // Both dates are formatted in UTC and without the year, then joined as start -
                // end.
                String startDate = DateUtils.formatDateTime(itemView.getContext(), tennisTournament.getStartDate().getTime(),
                        DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_NO_YEAR | DateUtils.FORMAT_UTC);
                String endDate = DateUtils.formatDateTime(itemView.getContext(), tennisTournament.getEndDate().getTime(),
                        DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_NO_YEAR | DateUtils.FORMAT_UTC);
                tvDate.setText(String.format(Locale.getDefault(), "%s - %s", startDate, endDate));

                tvCourtType.setVisibility(View.VISIBLE);
                tvCourtType.setText(tennisTournament.CourtType);

                tvPlayersCount.setVisibility(View.VISIBLE);
                tvPlayersCount.setText(String.format(Locale.getDefault(), "%d players", tennisTournament.ParticipantCount));

            } else if (item.getContent() instanceof GolfTournament) {
                final GolfTournament golfTournament = (GolfTournament) item.getContent();
                tvTournamentName.setText(golfTournament.Name);
                String startDate = DateUtils.formatDateTime(itemView.getContext(), golfTournament.getStartDate().getTime(),
                        DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_NO_YEAR | DateUtils.FORMAT_UTC);
                String endDate = DateUtils.formatDateTime(itemView.getContext(), golfTournament.getEndDate().getTime(),
                        DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_NO_YEAR | DateUtils.FORMAT_UTC);
                tvDate.setText(String.format(Locale.getDefault(), "%s - %s", startDate, endDate));

                tvLocation.setVisibility(View.VISIBLE);
                tvLocation.setText(golfTournament.Location);

                tvPar.setVisibility(View.VISIBLE);
                // A par of zero or less is treated as unknown: the view stays visible but empty.
                if (golfTournament.Par > 0) {
                    tvPar.setText(String.format(Locale.getDefault(), "par: %d", golfTournament.Par));
                } else {
                    tvPar.setText("");
                }
            } else if (item.getContent() instanceof CombatEvent) {
                final CombatEvent event = (CombatEvent) item.getContent();
                tvTournamentName.setText(event.Name);
                tvDate.setText(event.getFormattedStartTime());

                tvLocation.setVisibility(View.VISIBLE);
                tvLocation.setText(event.Location);

                tvPar.setVisibility(View.VISIBLE);
                // Combat events reuse the par view to show their match count.
                tvPar.setText(String.format(Locale.getDefault(), "%d matches", event.TotalMatches));
            } else if (item.getContent() instanceof AutoRacingEvent) {
                final AutoRacingEvent event = (AutoRacingEvent) item.getContent();
                tvTournamentName.setText(event.Name);
                tvLocation.setVisibility(View.VISIBLE);
                tvLocation.setText(event.Location);

                tvTrackName.setVisibility(View.VISIBLE);
                tvTrackName.setText(event.TrackName);

                // status 2 is shown as live
                if (event.Status == 2) {
                    // Live styling changes both colour and typeface, so the else branch resets
                    // both; without the reset a recycled row would keep green bold text for an
                    // event that is not live.
                    tvDate.setText("Live Now");
                    tvDate.setTextColor(SportsUIUtils.getAttributeColor(itemView.getContext(), R.attr.greenTextColor));
                    tvDate.setTypeface(Typeface.DEFAULT_BOLD);
                } else {
                    tvDate.setText(event.getFormattedStartTime());
                    tvDate.setTextColor(SportsUIUtils.getAttributeColor(itemView.getContext(), R.attr.primaryTextColor));
                    tvDate.setTypeface(Typeface.DEFAULT);
                }

            }
        }

    }
}
