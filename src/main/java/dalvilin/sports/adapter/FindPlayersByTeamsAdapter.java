/*
 * Lists teams in a RecyclerView as rows with a name and an image, and passes a tapped row's Team
 * to an optional click listener. The adapter reads each row from the list it was given by
 * position, with no headers or separate view types.
 */
package dalvilin.sports.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import dalvilin.sports.R;
import dalvilin.sports.storage.LocalStorage;
import dalvilin.sports.utilities.SportsUIUtils;
import dalvilin.sportsdata.data.Team;
import dalvilin.sportsdata.utilities.Functions;
import dalvilin.sportslib.common.ui.adapters.base.BaseItemClickListener;
import dalvilin.sportslib.utils.UIUtils;

public class FindPlayersByTeamsAdapter extends RecyclerView.Adapter<FindPlayersByTeamsAdapter.TeamViewHolder> {

    /**
     * The caller's list is stored as is, so the caller must notify the adapter after changing it.
     */
    private final List<Team> teams;
    private BaseItemClickListener<Team> itemClickListener;

    public FindPlayersByTeamsAdapter(List<Team> teams) {
        this.teams = teams;
    }

    @Override
    public TeamViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TeamViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_find_players_by_teams, parent, false));
    }

    @Override
    public void onBindViewHolder(TeamViewHolder holder, int position) {
        holder.bindItem(teams.get(position));
        // The listener is optional, so taps before setOnItemClickListener do nothing; the team is
        // looked up by the holder's position at tap time, not the position bound here.
        holder.itemView.setOnClickListener((View view) -> {
            if (itemClickListener != null) {
                itemClickListener.onItemClicked(teams.get(holder.getAdapterPosition()));
            }
        });
    }

    @Override
    public int getItemCount() {
        return teams.size();
    }

    public void setOnItemClickListener(BaseItemClickListener<Team> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    static class TeamViewHolder extends RecyclerView.ViewHolder {

        private final TextView tvTeamName;
        private final ImageView ivTeamLogo;

        TeamViewHolder(View itemView) {
            super(itemView);
            tvTeamName = itemView.findViewById(R.id.tvTeamName);
            ivTeamLogo = itemView.findViewById(R.id.ivTeamLogo);
        }

        void bindItem(Team team) {
            tvTeamName.setText(team.TeamName);
            String imgUrl;
            // The logo preference is read from storage on every bind, so a changed setting shows
            // as rows are rebound. With logos on, the URL also depends on whether the dark theme
            // is active; otherwise a jersey image is shown.
            boolean useTeamLogos = (LocalStorage.from(itemView.getContext()).isUseTeamLogos());
            if (useTeamLogos) {
                boolean isDarkTheme = SportsUIUtils.isMaterialDarkTheme(itemView.getContext());
                imgUrl = Functions.getTeamLogoUrlForTheme(itemView.getContext(), team.TeamID, isDarkTheme);
            } else {
                imgUrl = Functions.getTeamJerseyURL(itemView.getContext(), team.TeamID);
            }
            UIUtils.displayImage(ivTeamLogo, imgUrl);
        }
    }
}
