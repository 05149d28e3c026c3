/*
 * Shows finished game picks as read-only rows. Each row has both team names with their scores, and
 * the higher score is bold. It also shows the picked team's abbreviation with its spread, coloured
 * by whether the pick was correct. The list comes in once through the constructor, is kept by
 * reference and cannot be replaced, and rows have no click handling.
 */
package dalvilin.fanwars.adapters;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.Locale;

import dalvilin.fanwars.R;
import dalvilin.sportsdata.data.FWGamePick;

public class FWPicksListAdapter extends RecyclerView.Adapter<FWPicksListAdapter.PickResultViewHolder> {

    /**
     * Kept by reference from the constructor; a null list would make getItemCount throw.
     */
    private List<FWGamePick> picksList;

    public FWPicksListAdapter(List<FWGamePick> picks) { picksList = picks; }

    @NonNull
    @Override
    public PickResultViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PickResultViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_fw_pick_result, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final PickResultViewHolder holder, int position) {
        FWGamePick pick = picksList.get(position);
        holder.bindItem(pick);
    }

    @Override
    public int getItemCount() { return picksList.size(); }

    static class PickResultViewHolder extends RecyclerView.ViewHolder {

        private TextView tvAwayTeamName;
        private TextView tvHomeTeamName;
        private TextView tvPickResult;

        private PickResultViewHolder(View itemView) {
            super(itemView);

            tvAwayTeamName = itemView.findViewById(R.id.tvAwayTeamName);
            tvHomeTeamName = itemView.findViewById(R.id.tvHomeTeamName);
            tvPickResult = itemView.findViewById(R.id.tvPickResult);
        }

        private void bindItem(FWGamePick pick) {

            // Each label is the name followed by the score, for example "Bears 24".
            tvAwayTeamName.setText(String.format(Locale.getDefault(), "%s %d", pick.AwayTeamName, pick.AwayScore));
            tvHomeTeamName.setText(String.format(Locale.getDefault(), "%s %d", pick.HomeTeamName, pick.HomeScore));

            // On a tie neither name is bold; both are reset every bind because holders are
            // recycled.
            if (pick.AwayScore > pick.HomeScore) {
                tvAwayTeamName.setTypeface(Typeface.DEFAULT_BOLD);
                tvHomeTeamName.setTypeface(Typeface.DEFAULT);
            }
            else if (pick.HomeScore > pick.AwayScore) {
                tvAwayTeamName.setTypeface(Typeface.DEFAULT);
                tvHomeTeamName.setTypeface(Typeface.DEFAULT_BOLD);
            }
            else {
                tvAwayTeamName.setTypeface(Typeface.DEFAULT);
                tvHomeTeamName.setTypeface(Typeface.DEFAULT);
            }

            // A PickTeamID that matches neither team, such as 0, shows "-".
            if (pick.PickTeamID == pick.AwayTeamID) {
                String line = getLineText(pick, false);

                // When getLineText returns null, the abbreviation is shown alone.
                if (line != null) { tvPickResult.setText(String.format("%s %s", pick.AwayTeamAbbrev, line)); }
                else { tvPickResult.setText(pick.AwayTeamAbbrev); }
            }
            else if (pick.PickTeamID == pick.HomeTeamID) {
                String line = getLineText(pick, true);

                if (line != null) { tvPickResult.setText(String.format("%s %s", pick.HomeTeamAbbrev, line)); }
                else { tvPickResult.setText(pick.HomeTeamAbbrev); }
            }
            else { tvPickResult.setText("-"); }

            // IsCorrect has three states: true gives green, false gives red, and null, meaning not
            // decided, gives dark gray.
            if (pick.IsCorrect != null) {
                if (pick.IsCorrect) { tvPickResult.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.green)); }
                else { tvPickResult.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.red)); }
            }
            else {
                tvPickResult.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.darkGray));
            }
        }

        /**
         * Returns null when Favorite is null or is not "N", "A" or "H". Otherwise it returns "PK",
         * or the spread signed for the requested side. For example, Favorite "H" and Line -2.5
         * give "-2½" for home and "+2½" for away.
         */
        private String getLineText(FWGamePick pick, boolean homeTeam) {
            String text = null;

            if (pick.Favorite != null) {
                if (pick.Favorite.equals("N")) {
                    text = "PK";
                }
                else {
                    float line = pick.Line;

                    StringBuilder builder = new StringBuilder();

                    // Casting -0.5 to int gives 0, so "%d" would print "0"; the bare "-" keeps the
                    // sign, giving "-½".
                    if (line == -0.5) { builder.append("-"); }
                    else { builder.append(String.format(Locale.getDefault(), "%d", (int) line)); }

                    // Adds ½ only for an exact half; a fraction like .25 is dropped.
                    if ((Math.abs(line) - Math.abs((int) line)) == 0.5) { builder.append("\u00BD"); }

                    String lineText = builder.toString();

                    if (pick.Favorite.equals("A")) {
                        if (homeTeam) { text = lineText.replace("-", "+"); }
                        else { text = lineText; }
                    }
                    else if (pick.Favorite.equals("H")) {
                        if (homeTeam) { text = lineText; }
                        else { text = lineText.replace("-", "+"); }
                    }
                }
            }

            return text;
        }
    }
}
