/*
 * Lists teams with their season standing, one row per team. updateWith swaps in the list, and
 * getItemCount and onBindViewHolder read from it. TeamViewHolder.bindTeam shows a medal icon for
 * the top three ranks and a numeric rank, marked when tied, for all other ranks, plus coloured
 * points and the picks percentage. A tapped row is looked up by its current adapter position and
 * given to the listener from setItemClickListener, which is called without a null check, so it has
 * to be set before rows can be tapped.
 */
package dalvilin.fanwars.adapters;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import dalvilin.fanwars.R;
import dalvilin.sportsdata.data.FWTeam;
import dalvilin.sportsdata.utilities.Functions;
import dalvilin.sportslib.common.ui.adapters.base.BaseItemClickListener;
import dalvilin.sportslib.utils.UIUtils;

public class FWTeamsSeasonTotalsAdapter extends RecyclerView.Adapter<FWTeamsSeasonTotalsAdapter.TeamViewHolder> {

    private List<FWTeam> teams;
    private BaseItemClickListener<FWTeam> itemClickListener;

    public FWTeamsSeasonTotalsAdapter() {
        this.teams = new ArrayList<>();
    }

    /**
     * Keeps the reference it is given; the list must not be null, because its size and elements
     * are read directly.
     */
    public void updateWith(List<FWTeam> teams) {
        this.teams = teams;
        notifyDataSetChanged();
    }

    public void setItemClickListener(BaseItemClickListener<FWTeam> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @NonNull
    @Override
    public TeamViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TeamViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_fw_team, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final TeamViewHolder holder, int position) {
        holder.bindTeam(teams.get(position));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time so a row that has moved reports the team now
                // shown in it; NO_POSITION taps are ignored.
                if (holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    itemClickListener.onItemClicked(teams.get(holder.getAdapterPosition()));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return teams.size();
    }

    static class TeamViewHolder extends RecyclerView.ViewHolder {

        private ImageView ivRankImage;
        private TextView tvRank;
        private ImageView ivTeamLogo;
        private TextView tvTeamName;
        private TextView tvTotalPoints;
        private TextView tvPicksPercent;

        private TeamViewHolder(@NonNull View itemView) {
            super(itemView);

            ivRankImage = itemView.findViewById(R.id.ivRankImage);
            tvRank = itemView.findViewById(R.id.tvRank);
            ivTeamLogo = itemView.findViewById(R.id.ivTeamLogo);
            tvTeamName = itemView.findViewById(R.id.tvTeamName);
            tvTotalPoints = itemView.findViewById(R.id.tvTotalPoints);
            tvPicksPercent = itemView.findViewById(R.id.tvPicksPercent);
        }

        private void bindTeam(FWTeam team) {
            tvTeamName.setText(team.getTeamName());
            UIUtils.displayImage(ivTeamLogo, Functions.getTeamDarkLogoURL(itemView.getContext(), team.getTeamId()));

            // Ranks 1 to 3 swap the number for a gold, silver or bronze icon and make the name
            // bold.
            if (team.getSeasonRank() == 1) {
                ivRankImage.setVisibility(View.VISIBLE);
                ivRankImage.setImageResource(R.drawable.gold_icon);
                tvTeamName.setTypeface(Typeface.DEFAULT_BOLD);
                tvRank.setVisibility(View.GONE);
            }
            else if (team.getSeasonRank() == 2) {
                ivRankImage.setVisibility(View.VISIBLE);
                ivRankImage.setImageResource(R.drawable.silver_icon);
                tvTeamName.setTypeface(Typeface.DEFAULT_BOLD);
                tvRank.setVisibility(View.GONE);
            }
            else if (team.getSeasonRank() == 3) {
                ivRankImage.setVisibility(View.VISIBLE);
                ivRankImage.setImageResource(R.drawable.bronze_icon);
                tvTeamName.setTypeface(Typeface.DEFAULT_BOLD);
                tvRank.setVisibility(View.GONE);
            }
            else {
                // Every other rank shows the number and sets the normal typeface again, because a
                // recycled holder may still be bold from a medal row.
                ivRankImage.setVisibility(View.GONE);
                tvRank.setVisibility(View.VISIBLE);

                // A tied rank gets a "t" suffix, so rank 7 tied shows "7t".
                if (team.getSeasonRankTied()) {
                    tvRank.setText(String.format(Locale.getDefault(), "%dt", team.getSeasonRank()));
                } else {
                    tvRank.setText(String.valueOf(team.getSeasonRank()));
                }

                tvTeamName.setTypeface(Typeface.DEFAULT);
            }

            // The points text is coloured by sign: 15 shows green "+15", -3 shows red "-3", and 0
            // shows gray "0".
            int totalPoints = team.getTotalPoints();
            if (totalPoints > 0) {
                tvTotalPoints.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.green));
                tvTotalPoints.setText(String.format(Locale.getDefault(), "+%d", team.getTotalPoints()));
            }
            else if (totalPoints < 0) {
                tvTotalPoints.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.red));
                tvTotalPoints.setText(String.valueOf(team.getTotalPoints()));
            }
            else {
                tvTotalPoints.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.darkGray));
                tvTotalPoints.setText(String.valueOf(team.getTotalPoints()));
            }

            // Shows the fraction as a percentage with one decimal, so 0.5 becomes "50.0"; null
            // shows "-".
            if (team.GamePicksPct != null) {
                tvPicksPercent.setText(String.format(Locale.getDefault(), "%.1f", team.GamePicksPct * 100));
            }
            else {
                tvPicksPercent.setText("-");
            }
        }
    }
}
