/*
 * Shows two team lists side by side, one list per column, and lets the user choose a single team
 * across both columns. The row count is the size of the longer list. Each row takes the entry at
 * its position from each list and leaves a side blank when that list runs out. Tapping a filled
 * side stores that team in selectedTeam and redraws every row, so bindTeam highlights the cell
 * whose team id matches and resets all the others. getSelectedTeam returns the current choice to
 * the caller.
 */
package dalvilin.fanwars.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import dalvilin.fanwars.R;
import dalvilin.sportsdata.data.FWTeam;
import dalvilin.sportsdata.utilities.Functions;
import dalvilin.sportslib.utils.UIUtils;

public class FWTeamsAdapter extends RecyclerView.Adapter<FWTeamsAdapter.TeamViewHolder> {

    /**
     * Both lists start empty so getItemCount can return 0 before updateWith is called.
     */
    private List<FWTeam> teamsArray1 = new ArrayList<>();
    private List<FWTeam> teamsArray2 = new ArrayList<>();
    private FWTeam selectedTeam;

    /**
     * Neither list may be null, because their sizes are read when counting and binding rows. A
     * null selectedTeam simply leaves every cell unhighlighted.
     */
    public void updateWith(List<FWTeam> teamsArray1, List<FWTeam> teamsArray2, FWTeam selectedTeam) {
        this.teamsArray1 = teamsArray1;
        this.teamsArray2 = teamsArray2;
        this.selectedTeam = selectedTeam;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public TeamViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TeamViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_team_selector, parent, false));
    }

    @Override
    public void onBindViewHolder(final TeamViewHolder holder, int position) {

        // Bounds checks let the two lists differ in length. For example, with lists of 5 and 3
        // teams there are 5 rows, and row 4 gets list1[4] with a null team2, so its right side is
        // blank.
        FWTeam team1 = null;
        if (position < teamsArray1.size()) {
            team1 = teamsArray1.get(position);
        }

        FWTeam team2 = null;
        if (position < teamsArray2.size()) {
            team2 = teamsArray2.get(position);
        }

        holder.bindTeam(team1, team2, selectedTeam);

        holder.layoutTeam1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FWTeam team1 = null;
                // Checking the current position against list 1's size keeps a tap on a blank cell
                // from indexing past the end; such taps change nothing.
                if (holder.getAdapterPosition() != RecyclerView.NO_POSITION && holder.getAdapterPosition() < teamsArray1.size()) {
                    team1 = teamsArray1.get(holder.getAdapterPosition());
                }

                if (team1 != null) {
                    selectedTeam = team1;
                    // Every row is refreshed because the previous selection may sit in any other
                    // row and must lose its highlight.
                    notifyDataSetChanged();
                }
            }
        });

        holder.layoutTeam2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FWTeam team2 = null;
                // This mirrors the left column, but indexes teamsArray2 and bounds the position by
                // that list's size.
                if (holder.getAdapterPosition() != RecyclerView.NO_POSITION && holder.getAdapterPosition() < teamsArray2.size()) {
                    team2 = teamsArray2.get(holder.getAdapterPosition());
                }

                if (team2 != null) {
                    selectedTeam = team2;
                    notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Takes the longer list's size so every team in either column gets a row.
        return Math.max(teamsArray1.size(), teamsArray2.size());
    }

    public FWTeam getSelectedTeam() {
        return selectedTeam;
    }

    static class TeamViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout layoutTeam1;
        private ImageView ivTeam1Logo;
        private TextView tvTeam1Name;
        private TextView tvTeam1Location;

        private LinearLayout layoutTeam2;
        private ImageView ivTeam2Logo;
        private TextView tvTeam2Name;
        private TextView tvTeam2Location;

        private TeamViewHolder(@NonNull View itemView) {
            super(itemView);

            layoutTeam1 = itemView.findViewById(R.id.layoutTeam1);
            ivTeam1Logo = itemView.findViewById(R.id.ivTeam1Logo);
            tvTeam1Name = itemView.findViewById(R.id.tvTeam1Name);
            tvTeam1Location = itemView.findViewById(R.id.tvTeam1Location);

            layoutTeam2 = itemView.findViewById(R.id.layoutTeam2);
            ivTeam2Logo = itemView.findViewById(R.id.ivTeam2Logo);
            tvTeam2Name = itemView.findViewById(R.id.tvTeam2Name);
            tvTeam2Location = itemView.findViewById(R.id.tvTeam2Location);
        }

        /**
         * The background and colours are reset to the unselected look before filling the cells,
         * because recycled holders may still show an earlier highlight.
         */
        private void bindTeam(FWTeam team1, FWTeam team2, FWTeam selectedTeam) {
            layoutTeam1.setBackgroundResource(R.drawable.dr_bg_team_normal);
            layoutTeam2.setBackgroundResource(R.drawable.dr_bg_team_normal);

            int selectedTeamColor = ContextCompat.getColor(itemView.getContext(), R.color.white);
            int unselectedTeamColor = ContextCompat.getColor(itemView.getContext(), R.color.black);
            tvTeam1Name.setTextColor(unselectedTeamColor);
            tvTeam1Location.setTextColor(unselectedTeamColor);
            tvTeam2Name.setTextColor(unselectedTeamColor);
            tvTeam2Location.setTextColor(unselectedTeamColor);

            // populate team 1 data
            if (team1 != null) {
                UIUtils.displayImage(ivTeam1Logo, Functions.getTeamDarkLogoURL(itemView.getContext(), team1.getTeamId()));
                tvTeam1Name.setText(team1.getNickname());
                tvTeam1Location.setText(team1.getLocation());

                // Highlights only when a selection exists and its team id equals this cell's; any
                // other cell keeps the reset look.
                if (selectedTeam != null && selectedTeam.getTeamId() == team1.getTeamId()) {
                    layoutTeam1.setBackgroundResource(R.drawable.dr_bg_team_selected);
                    tvTeam1Name.setTextColor(selectedTeamColor);
                    tvTeam1Location.setTextColor(selectedTeamColor);
                }
            }
            else {
                // Clearing the empty side stops a recycled row from showing the logo and text of a
                // team bound earlier.
                ivTeam1Logo.setImageDrawable(null);
                tvTeam1Name.setText(null);
                tvTeam1Location.setText(null);
            }

            // populate team 2 data
            if (team2 != null) {
                UIUtils.displayImage(ivTeam2Logo, Functions.getTeamDarkLogoURL(itemView.getContext(), team2.getTeamId()));
                tvTeam2Name.setText(team2.getNickname());
                tvTeam2Location.setText(team2.getLocation());

                if (selectedTeam != null && selectedTeam.getTeamId() == team2.getTeamId()) {
                    layoutTeam2.setBackgroundResource(R.drawable.dr_bg_team_selected);
                    tvTeam2Name.setTextColor(selectedTeamColor);
                    tvTeam2Location.setTextColor(selectedTeamColor);
                }
            }
            else {
                ivTeam2Logo.setImageDrawable(null);
                tvTeam2Name.setText(null);
                tvTeam2Location.setText(null);
            }
        }
    }
}
