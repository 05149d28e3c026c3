/*
 * Lists the games of a playoff series, one row per Game, with a result line and a status line
 * whose text and colour depend on the game's Status code. bindItem has four layouts. Status 1
 * shows the teams and the start date and time, and 2, 4 and 7 show both scores with the period and
 * clock. Status 3 shows the final scores with the higher one in bold, and 5 and 6 show the teams
 * with the Period text. The league ID given to the constructor only decides whether the clock is
 * shown, and taps report the Game at the row's current position if a listener is set.
 */
package dalvilin.sports.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.format.DateUtils;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.Locale;

import dalvilin.sports.R;
import dalvilin.sports.utilities.SportsUIUtils;
import dalvilin.sportsdata.model.Game;
import dalvilin.sportslib.common.ui.adapters.base.BaseItemClickListener;

public class PlayoffSerieGamesAdapter extends RecyclerView.Adapter<PlayoffSerieGamesAdapter.ViewHolder> {

    /**
     * Read only in bindItem, where it is compared against 1.
     */
    private final int leagueId;
    private BaseItemClickListener<Game> itemClickListener;
    /**
     * Held by reference and read directly by getItem and getItemCount, so it must not be null.
     */
    private List<Game> items;

    public PlayoffSerieGamesAdapter(int leagueId , List<Game> items) {
        this.leagueId = leagueId;
        this.items = items;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_playoff_serie_game, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {

        holder.bindItem(leagueId,getItem(position));

        holder.itemView.setOnClickListener((view -> {
            int adapterPosition = holder.getAdapterPosition();
            // Rows that are removed or not yet laid out report NO_POSITION; reading the position
            // here ties the click to the game shown now.
            if (adapterPosition != RecyclerView.NO_POSITION) {
                Game game = getItem(adapterPosition);
                if (itemClickListener != null) {
                    itemClickListener.onItemClicked(game);
                }
            }}));

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside the list, as List.get does.
     */
    public Game getItem(int position){
        return items.get(position);
    }

    public void updateWith(List<Game> items) {
        this.items = items;
        this.notifyDataSetChanged();
    }

    public void setItemClickListener(BaseItemClickListener<Game> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        private final TextView tvResult;
        private final TextView tvStatus;

        private ViewHolder(View view) {
            super(view);
            tvResult = view.findViewById(R.id.tv_teams_result);
            tvStatus = view.findViewById(R.id.tv_status);
        }

        private void bindItem(int leagueId,Game item) {
            Context context = itemView.getContext();
            switch (item.Status) {
                case 1:
                    tvResult.setText(String.format(Locale.getDefault(), "%s @ %s", item.AwayTeamName, item.HomeTeamName));
                    // With StartTimeTBD set, the date is followed on the same line by the
                    // to-be-defined string; otherwise date and time go on two lines. Both use a
                    // numeric date with abbreviated weekday and no year.
                    if (item.StartTimeTBD) {
                        tvStatus.setText(String.format("%s %s", DateUtils.formatDateTime(context, item.getStartTime().getTime(), DateUtils.FORMAT_SHOW_WEEKDAY | DateUtils.FORMAT_NO_YEAR | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_WEEKDAY | DateUtils.FORMAT_NUMERIC_DATE), context.getString(R.string.game_details_fragment_to_be_defined)));
                    } else {
                        tvStatus.setText(String.format("%s\n%s", DateUtils.formatDateTime(context, item.getStartTime().getTime(), DateUtils.FORMAT_SHOW_WEEKDAY | DateUtils.FORMAT_NO_YEAR | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_WEEKDAY | DateUtils.FORMAT_NUMERIC_DATE), DateUtils.formatDateTime(context, item.getStartTime().getTime(), DateUtils.FORMAT_SHOW_TIME)));
                    }

                    tvStatus.setTextColor(SportsUIUtils.getAttributeColor(itemView.getContext(), R.attr.primaryTextColor));
                    break;
                case 2:
                case 4:
                case 7: {
                    tvResult.setText(String.format(Locale.getDefault(), "%s %d, %s %d", item.AwayTeamName, item.AwayScore, item.HomeTeamName, item.HomeScore));
                    // A null Period becomes an empty builder so the startsWith checks below cannot
                    // throw.
                    StringBuilder period = new StringBuilder(item.Period != null ? item.Period : "");
                    // League 1 shows no game clock
                    if (leagueId != 1) {
                        // GameTime is split into minutes and zero-padded seconds, so 125 appends
                        // "\n2:05"; periods starting with "Half" or "End" get no clock.
                        if (!period.toString().startsWith("Half") && !period.toString().startsWith("End")) {
                            period.append(String.format(Locale.getDefault(), "\n%d:%02d",item.GameTime / 60, item.GameTime % 60));
                        }
                    }
                    tvStatus.setText(period.toString());

                    tvStatus.setTextColor(SportsUIUtils.getAttributeColor(itemView.getContext(), R.attr.greenTextColor));
                    break;
                }

                case 3:
                    // Both scores are always written away first, then home; the bold span covers
                    // only the side with the higher score, and a tie leaves the text plain.
                    StyleSpan boldStyle = new StyleSpan(Typeface.BOLD);
                    String winner = String.format(Locale.getDefault(), "%s %d", item.AwayTeamName, item.AwayScore);
                    String loser = String.format(Locale.getDefault(), "%s %d", item.HomeTeamName, item.HomeScore);
                    SpannableString spannableString = new SpannableString(String.format(Locale.getDefault(),  "%s %d, %s %d", item.AwayTeamName, item.AwayScore, item.HomeTeamName, item.HomeScore));
                    if (item.AwayScore > item.HomeScore) {
                        spannableString.setSpan(boldStyle, 0, winner.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    } else if (item.HomeScore > item.AwayScore) {
                        // The home part starts after the away part and the ", " separator, hence +
                        // 2: in "BOS 4, NYK 6" the away part "BOS 4" has length 5, so bold runs
                        // from 7 to 12.
                        spannableString.setSpan(boldStyle, winner.length() + 2, winner.length() + 2 + loser.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    }
                    tvResult.setText(spannableString);
                    // Here the status line is the Period text alone, with no clock added.
                    tvStatus.setText(item.Period);
                    tvStatus.setTextColor(SportsUIUtils.getAttributeColor(itemView.getContext(), R.attr.blueTextColor));
                    break;

                case 5:
                case 6:
                    // Same team line as status 1, but the status line holds Period instead of a
                    // date, coloured with the redTextColor attribute.
                    tvResult.setText(String.format(Locale.getDefault(), "%s @ %s", item.AwayTeamName, item.HomeTeamName));
                    tvStatus.setText(item.Period);
                    tvStatus.setTextColor(SportsUIUtils.getAttributeColor(itemView.getContext(), R.attr.redTextColor));
                    break;
            }
        }
    }

}
