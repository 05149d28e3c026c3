/*
 * Lists teams and lets each row's star toggle that team in the stored favorites. Binding fills a
 * row's name, image, alert icon and star from the team and local storage. A star tap decides
 * between add and remove by searching the stored favorites, saves the changed list, redraws only
 * that star in place and reports the outcome to the favorite listener. Row taps pass the team at
 * the holder's current position to the item click listener. Both listeners are called without null
 * checks, so they must be set before the user can tap.
 */
package dalvilin.sports.modules.teams;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import dalvilin.sports.R;
import dalvilin.sports.SportsApplication;
import dalvilin.sports.databinding.ListItemTeamBinding;
import dalvilin.sports.storage.LocalStorage;
import dalvilin.sports.utilities.SportsUIUtils;
import dalvilin.sportsdata.data.Team;
import dalvilin.sportsdata.data.TeamFavorite;
import dalvilin.sportsdata.utilities.Functions;
import dalvilin.sportslib.common.ui.adapters.base.BaseItemClickListener;

public class TeamsAdapter extends RecyclerView.Adapter<TeamsAdapter.TeamViewHolder> {

    /**
     * Held as passed in and read by position on each bind and click; getItemCount follows its
     * size.
     */
    private final List<Team> teams;
    private final LocalStorage localStorage;
    private final Context context;
    private BaseItemClickListener<Team> itemClickListener;
    private TeamFavoriteClickListener favoriteClickListener;

    public TeamsAdapter(Context context, List<Team> teams) {
        this.context = context;
        this.localStorage = LocalStorage.from(context);
        this.teams = teams;
    }

    @NonNull
    @Override
    public TeamViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TeamViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_team, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull TeamViewHolder holder, int position) {
        holder.bindItem(this.teams.get(position));
        // The position is read when clicked, not when bound, so the team passed matches the row's
        // place at that moment.
        holder.itemView.setOnClickListener(v -> itemClickListener.onItemClicked(this.teams.get(holder.getAdapterPosition())));
        holder.binding.ivFavoriteTeam.setOnClickListener(v -> {
            boolean isFavoriteFound = false;
            int team = this.teams.get(holder.getAdapterPosition()).TeamID;
            // The search runs from the end and stops at the first match, so if one team has
            // several entries only the last is removed per tap.
            ArrayList<TeamFavorite> teamFavorites = (ArrayList<TeamFavorite>) this.localStorage.getTeamFavorites();
            if (teamFavorites != null) {
                for (int i = teamFavorites.size() - 1; i >= 0; i--) {
                    if (teamFavorites.get(i).getTeamID() == team) {
                        isFavoriteFound = true;
                        Drawable favoriteDrawable = ContextCompat.getDrawable(this.context, R.drawable.ic_star_border_white_36dp);
                        if (favoriteDrawable != null)
                            DrawableCompat.setTint(favoriteDrawable, ContextCompat.getColor(this.context, R.color.gray));
                        // The star is changed in place instead of notifying the adapter, so the
                        // row is not rebound.
                        holder.binding.ivFavoriteTeam.setImageDrawable(favoriteDrawable);
                        teamFavorites.remove(teamFavorites.get(i));
                        this.localStorage.setTeamFavorites(teamFavorites);
                        break;
                    }
                }
            }
            // No match, including when nothing is stored yet, makes the team a favorite: a filled
            // orange star and a new entry appended to a list created if needed.
            if (!isFavoriteFound) {
                Drawable favoriteDrawable = ContextCompat.getDrawable(this.context, R.drawable.ic_star_white_36dp);
                if (favoriteDrawable != null)
                    DrawableCompat.setTint(favoriteDrawable, ContextCompat.getColor(this.context, R.color.orange));
                holder.binding.ivFavoriteTeam.setImageDrawable(favoriteDrawable);
                TeamFavorite teamFavorite = new TeamFavorite();
                teamFavorite.setTeamID(team);
                if (teamFavorites == null)
                    teamFavorites = new ArrayList<>();
                teamFavorites.add(teamFavorite);
                this.localStorage.setTeamFavorites(teamFavorites);
            }
            // The flag is true when the team was just saved and false when removed; tapping a gray
            // outlined star reports true with that team's id.
            this.favoriteClickListener.onTeamFavoriteClick(!isFavoriteFound, team);
        });
    }

    @Override
    public int getItemCount() {
        return this.teams.size();
    }

    public void setItemClickListener(BaseItemClickListener<Team> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setTeamFavoriteListener(TeamFavoriteClickListener listener) {
        this.favoriteClickListener = listener;
    }

    static class TeamViewHolder extends RecyclerView.ViewHolder {

        ListItemTeamBinding binding;

        private TeamViewHolder(View itemView) {
            super(itemView);
            binding = ListItemTeamBinding.bind(itemView);
        }

        /**
         * A null team blanks the row through clearFields, so a reused holder shows nothing left
         * from its previous team.
         */
        private void bindItem(Team team) {
            if (team == null) {
                clearFields();
                return;
            }
            LocalStorage localStorage = LocalStorage.from(itemView.getContext());
            binding.tvTeamName.setText(team.TeamName);
            // Unlike the favorites list, the image choice uses the app's current league, not the
            // team's League: league 1 takes the alternative image, others a theme-aware logo or a
            // jersey by the stored setting.
            int leagueId = SportsApplication.getLeague().LeagueID;
            String imageUrl;
            if (leagueId == 1) {
                imageUrl = Functions.getTeamAltImageURL(itemView.getContext(), team.TeamID);
            } else {
                if (localStorage.isUseTeamLogos()) {
                    imageUrl = Functions.getTeamLogoUrlForTheme(itemView.getContext(), team.TeamID, SportsUIUtils.isMaterialDarkTheme(itemView.getContext()));
                } else {
                    imageUrl = Functions.getTeamJerseyURL(itemView.getContext(), team.TeamID);
                }
            }
            boolean isFavoriteFound = false;
            SportsUIUtils.displayImage(binding.ivTeamLogo, imageUrl);
            // Reset first because holders are reused; shown again only when the team has a
            // non-empty stored notification list.
            binding.ivAlertIcon.setVisibility(View.INVISIBLE);
            if (localStorage.getNotificationsTeams() != null) {
                LinkedList<Integer> notifications = localStorage.getNotificationsTeams().get(team.TeamID);
                if (notifications != null && notifications.size() > 0)
                    binding.ivAlertIcon.setVisibility(View.VISIBLE);
            }
            // The star mirrors storage: filled orange when any stored favorite has this team's id,
            // otherwise outlined gray, so each bind overwrites the previous team's star.
            ArrayList<TeamFavorite> teamFavorites = (ArrayList<TeamFavorite>) localStorage.getTeamFavorites();
            if (teamFavorites != null) {
                for (TeamFavorite teamFavorite : teamFavorites) {
                    if (teamFavorite.getTeamID() == team.TeamID) {
                        isFavoriteFound = true;
                        Drawable favoriteDrawable = ContextCompat.getDrawable(itemView.getContext(), R.drawable.ic_star_white_36dp);
                        if (favoriteDrawable != null)
                            DrawableCompat.setTint(favoriteDrawable, ContextCompat.getColor(itemView.getContext(), R.color.orange));
                        binding.ivFavoriteTeam.setImageDrawable(favoriteDrawable);
                        break;
                    }
                }
            }
            if (!isFavoriteFound) {
                Drawable favoriteDrawable = ContextCompat.getDrawable(itemView.getContext(), R.drawable.ic_star_border_white_36dp);
                if (favoriteDrawable != null)
                    DrawableCompat.setTint(favoriteDrawable, ContextCompat.getColor(itemView.getContext(), R.color.gray));
                binding.ivFavoriteTeam.setImageDrawable(favoriteDrawable);
            }
        }

        /**
         * Resets each view that bindItem sets, leaving no text, images or alert on the holder.
         */
        private void clearFields() {
            binding.tvTeamName.setText("");
            binding.ivTeamLogo.setImageDrawable(null);
            binding.ivAlertIcon.setVisibility(View.INVISIBLE);
            binding.ivFavoriteTeam.setImageDrawable(null);
        }

    }

    public interface TeamFavoriteClickListener {

        /**
         * added tells whether teamId was just stored as a favorite (true) or removed from the
         * favorites (false).
         */
        void onTeamFavoriteClick(boolean added, int teamId);

    }

}
