/*
 * Lists a user's per-week results, one row per FWWeeklyTotals. updateWith replaces the list and
 * refreshes the rows. bindItem builds a week label, a picks record with an optional percentage,
 * and signed, coloured points. Taps are sent to the optional click listener, looked up by the
 * row's current adapter position; without a listener, taps are ignored.
 */
package dalvilin.fanwars.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import dalvilin.fanwars.R;
import dalvilin.sportsdata.data.FWWeeklyTotals;
import dalvilin.sportslib.common.ui.adapters.base.BaseItemClickListener;

public class FWWeeklyTotalsAdapter  extends RecyclerView.Adapter<FWWeeklyTotalsAdapter.FWUserWeekTotalViewHolder> {

    private List<FWWeeklyTotals> weeklyTotals;
    private BaseItemClickListener<FWWeeklyTotals> itemClickListener;

    public FWWeeklyTotalsAdapter() {
        this.weeklyTotals = new ArrayList<>();
    }

    /**
     * Keeps the given reference, so the list must not be null when rows are counted or bound.
     */
    public void updateWith(List<FWWeeklyTotals> weeklyTotals) {
        this.weeklyTotals = weeklyTotals;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public FWUserWeekTotalViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new FWUserWeekTotalViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_fw_user_week_total, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final FWUserWeekTotalViewHolder holder, int position) {
        holder.bindItem(weeklyTotals.get(position));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is optional here: with none set, taps do nothing.
                if (itemClickListener != null) {
                    if (holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                        itemClickListener.onItemClicked(weeklyTotals.get(holder.getAdapterPosition()));
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return weeklyTotals.size();
    }

    public void setItemClickListener(BaseItemClickListener<FWWeeklyTotals> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    static class FWUserWeekTotalViewHolder extends RecyclerView.ViewHolder {

        private TextView tvWeek;
        private TextView tvPicksRecord;
        private TextView tvTotalPoints;

        private FWUserWeekTotalViewHolder(@NonNull View itemView) {
            super(itemView);

            tvWeek = itemView.findViewById(R.id.tvWeek);
            tvPicksRecord = itemView.findViewById(R.id.tvPicksRecord);
            tvTotalPoints = itemView.findViewById(R.id.tvTotalPoints);
        }

        private void bindItem(FWWeeklyTotals weeklyTotal) {
            // Below zero, the label is "pre" followed by the week number as formatted. Above 17,
            // it is the playoffs string, so week 18 shows that string. Weeks 0 to 17 read "week
            // N", so 5 shows "week 5".
            int week = weeklyTotal.getDisplayWeek();

            if (week < 0) {
                tvWeek.setText(String.format(Locale.getDefault(),"pre%d", week));
            }
            else if (week > 17) {
                tvWeek.setText(R.string.playoffs);
            }
            else {
                tvWeek.setText(String.format(Locale.getDefault(),"week %d", week));
            }

            // The record is correct-incorrect, e.g. "9-7". When a percentage exists, it is
            // appended as " (56.3%)", where %% prints a literal percent sign.
            StringBuilder records = new StringBuilder();
            records.append(String.format(Locale.getDefault(),"%d-%d", weeklyTotal.getCorrectGamePicks(), weeklyTotal.getIncorrectGamePicks()));

            if (weeklyTotal.GamePicksPct != null) {
                records.append(String.format(Locale.getDefault(), " (%.1f%%)", weeklyTotal.GamePicksPct * 100));
            }

            tvPicksRecord.setText(records.toString());

            // Each branch sets both the colour and the text so recycled rows are fully redrawn.
            // For example, 4 shows green "+4", -2 shows red "-2", 0 shows gray "0", and null shows
            // gray "-".
            if (weeklyTotal.TotalPoints != null) {
                int totalPoints = weeklyTotal.TotalPoints;

                if (totalPoints > 0) {
                    tvTotalPoints.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.green));
                    tvTotalPoints.setText(String.format(Locale.getDefault(), "+%d", totalPoints));
                }
                else if (totalPoints < 0) {
                    tvTotalPoints.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.red));
                    tvTotalPoints.setText(String.valueOf(totalPoints));
                }
                else {
                    tvTotalPoints.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.darkGray));
                    tvTotalPoints.setText(String.valueOf(totalPoints));
                }
            }
            else {
                tvTotalPoints.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.darkGray));
                tvTotalPoints.setText("-");
            }
        }
    }
}
