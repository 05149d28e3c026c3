/*
 * Shows a user's favorite teams grouped under league headings, with a filled star on each row that
 * unfavorites the team when tapped. The constructor walks the team list once, cutting it into runs
 * of the same league. Each run becomes a header entry followed by one entry per team in the items
 * list that the base adapter reads. Binding gives header rows their title and team rows their
 * image, star and alert icon, and wires both taps to positions read at click time. Unfavoriting
 * deletes the stored favorite, removes the row (and its header if it was the last team beneath
 * it), then tells the favorite listener.
 */
package dalvilin.sports.modules.teams;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import dalvilin.sports.R;
import dalvilin.sports.databinding.ListItemTeamBinding;
import dalvilin.sports.storage.LocalStorage;
import dalvilin.sports.utilities.SportsApplicationUtils;
import dalvilin.sports.utilities.SportsUIUtils;
import dalvilin.sportsdata.data.Team;
import dalvilin.sportsdata.data.TeamFavorite;
import dalvilin.sportsdata.model.League;
import dalvilin.sportsdata.utilities.Functions;
import dalvilin.sportslib.common.ui.adapters.base.BaseHeaderFooterAdapter;
import dalvilin.sportslib.common.ui.adapters.base.BaseItemClickListener;

public class FavoriteTeamsAdapter extends BaseHeaderFooterAdapter {

    /**
     * Read for the league list while grouping and for the stored favorites when a star is tapped.
     */
    private final LocalStorage localStorage;
    private final LayoutInflater inflater;
    private BaseItemClickListener<Team> itemClickListener;
    private TeamsAdapter.TeamFavoriteClickListener favoriteClickListener;

    public FavoriteTeamsAdapter(Context context, List<Team> teams) {
        inflater = LayoutInflater.from(context);
        localStorage = LocalStorage.from(context);
        // The list must exist before populateItems, which starts by clearing it.
        items = new ArrayList<>();
        populateItems(teams);
    }

    /**
     * Must be set before a row is tapped, since the click handler calls it without a null check.
     */
    public void setItemClickListener(BaseItemClickListener<Team> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Must be set before a star is tapped, since the star handler calls it without a null check.
     */
    public void setTeamFavoriteListener(TeamsAdapter.TeamFavoriteClickListener listener) {
        this.favoriteClickListener = listener;
    }

    /**
     * Groups are made only from consecutive teams, so leagues 2, 2, 3 give header 2, two rows,
     * header 3, one row, while 2, 3, 2 would give two separate headings for league 2.
     */
    private void populateItems(List<Team> teams) {
        items.clear();
        List<Team> group = new ArrayList<>();
        // Starting at 0 means a first team whose League is 0 causes no flush; it simply joins the
        // first group, which is then built with league 0.
        int currentLeague = 0;
        for (Team team : teams) {
            if (team.League != currentLeague) {
                // The size check skips the flush when the first team arrives and nothing has been
                // gathered yet.
                if (group.size() > 0) {
                    createGroup(group, currentLeague);
                    group.clear();
                }
                currentLeague = team.League;
            }
            group.add(team);
        }
        // The last run never meets a league change inside the loop, so it is flushed here.
        if (group.size() > 0) {
            createGroup(group, currentLeague);
            group.clear();
        }
    }

    private void createGroup(List<Team> teams, int leagueId) {
        // A league id not found among the stored leagues makes the whole group, header and teams
        // alike, drop out of the list.
        League league = SportsApplicationUtils.getLeagueById(localStorage.getLeagues(), leagueId);
        if (league == null) return;
        // view type 1 is a league header, 0 a team row
        items.add(new Item(1, league.DisplayName));
        for (Team team : teams) {
            items.add(new Item(0, team));
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            View headerView = inflater.inflate(R.layout.list_header_section, parent, false);
            return new ViewHolder(headerView);
        } else {
            View bodyView = inflater.inflate(R.layout.list_item_team, parent, false);
            return new TeamViewHolder(bodyView);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (isHeader(position)) {
            // Header entries carry the league's display name as their content, as added in
            // createGroup.
            String headerTitle = (String) getItem(position).getContent();
            TextView headerName = holder.itemView.findViewById(R.id.headerTextView);
            headerName.setText(headerTitle);
        } else {
            TeamViewHolder teamViewHolder = (TeamViewHolder) holder;
            teamViewHolder.bindItem(getItem(position));
            holder.itemView.setOnClickListener(v -> {
                // A negative position means the holder is no longer tied to a row, so the click is
                // ignored.
                if (holder.getAdapterPosition() < 0) return;
                Team team = (Team) getItem(holder.getAdapterPosition()).getContent();
                itemClickListener.onItemClicked(team);
            });
            TeamViewHolder itemHolder = (TeamViewHolder) holder;
            itemHolder.binding.ivFavoriteTeam.setOnClickListener(v -> {
                if (holder.getAdapterPosition() < 0) return;
                int teamId = ((Team) getItem(holder.getAdapterPosition()).getContent()).TeamID;
                ArrayList<TeamFavorite> teamFavorites = (ArrayList<TeamFavorite>) localStorage.getTeamFavorites();
                if (teamFavorites != null) {
                    // Only the first match from the end is removed before saving; the row below is
                    // removed even when no stored favorite matched.
                    for (int i = teamFavorites.size() - 1; i >= 0; i--) {
                        if (teamFavorites.get(i).getTeamID() == teamId) {
                            teamFavorites.remove(teamFavorites.get(i));
                            localStorage.setTeamFavorites(teamFavorites);
                            break;
                        }
                    }
                }
                // The position is read again because earlier removals may have shifted this row
                // since it was bound.
                removeItemAt(holder.getAdapterPosition());
                favoriteClickListener.onTeamFavoriteClick(false, teamId);
            });
        }
    }

    // Removes the row; if it was the only team under its header, the header goes too
    private void removeItemAt(int position) {
        int header = -1;
        boolean lastItem = false;
        int previousItem = position - 1;
        if (previousItem >= 0) {
            int previousItemViewType = getItemViewType(previousItem);
            if (previousItemViewType == 1) {
                header = position - 1;
            }
        }
        int nextItem = position + 1;
        if (nextItem >= getItemCount()) {
            lastItem = true;
        } else {
            int nextItemViewType = getItemViewType(nextItem);
            if (nextItemViewType == 1) {
                lastItem = true;
            }
        }
        // With items [H, A, H, B] and B at 3, the item before is a header so header is 2, and 4 is
        // past the end so lastItem holds; two removals at index 2 take H, then B shifted down,
        // announced as one range of 2.
        if (lastItem && header != -1) {
            items.remove(header);
            items.remove(header);
            notifyItemRangeRemoved(header, 2);
        } else {
            // Otherwise only the row goes: with [H, A, C], removing A at 1 keeps the header
            // because the next item C is a team.
            items.remove(position);
            notifyItemRemoved(position);
        }
    }

    private static class TeamViewHolder extends ViewHolder {

        ListItemTeamBinding binding;

        public TeamViewHolder(View itemView) {
            super(itemView);
            binding = ListItemTeamBinding.bind(itemView);
        }

        /**
         * Every row here is a favorite, so the star is always drawn filled and orange rather than
         * looked up in storage.
         */
        void bindItem(Item item) {
            Team team = (Team) item.getContent();
            LocalStorage localStorage = LocalStorage.from(itemView.getContext());
            binding.tvTeamName.setText(team.TeamName);
            String imageUrl;
            // The image depends on the team's own league: league 1 uses the alternative image,
            // others a theme-aware logo or a jersey by the stored setting.
            if (team.League == 1) {
                imageUrl = Functions.getTeamAltImageURL(itemView.getContext(), team.TeamID);
            } else {
                if (localStorage.isUseTeamLogos()) {
                    imageUrl = Functions.getTeamLogoUrlForTheme(itemView.getContext(), team.TeamID, SportsUIUtils.isMaterialDarkTheme(itemView.getContext()));
                } else {
                    imageUrl = Functions.getTeamJerseyURL(itemView.getContext(), team.TeamID);
                }
            }
            SportsUIUtils.displayImage(binding.ivTeamLogo, imageUrl);
            Drawable favoriteDrawable = ContextCompat.getDrawable(itemView.getContext(), R.drawable.ic_star_white_36dp);
            if (favoriteDrawable != null)
                DrawableCompat.setTint(favoriteDrawable, ContextCompat.getColor(itemView.getContext(), R.color.orange));
            binding.ivFavoriteTeam.setImageDrawable(favoriteDrawable);
            // The alert icon is reset first because holders are reused; it shows only when the
            // team has a non-empty stored notification list.
            binding.ivAlertIcon.setVisibility(View.INVISIBLE);
            if (localStorage.getNotificationsTeams() != null) {
                LinkedList<Integer> notifications = localStorage.getNotificationsTeams().get(team.TeamID);
                if (notifications != null && notifications.size() > 0)
                    binding.ivAlertIcon.setVisibility(View.VISIBLE);
            }
        }

    }

}
