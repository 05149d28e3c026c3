/*
 * Shows the user's favourite teams in a RecyclerView grouped into league sections. The constructor
 * turns the input list into one flat item list where each header item (view type 1, holding the
 * league name) is followed by its team rows (view type 0, holding the Team). Binding sends row
 * taps to the item listener and turns the star into an unfavourite action. That action deletes the
 * team from the stored favourites, removes its row (and its header if it was the section's last
 * row), then reports the change to the favourite listener.
 */
package dalvilin.sports.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import java.util.ArrayList;
import java.util.List;

import dalvilin.sports.R;
import dalvilin.sports.storage.LocalStorage;
import dalvilin.sports.utilities.SportsApplicationUtils;
import dalvilin.sports.utilities.SportsUIUtils;
import dalvilin.sports.views.NotificationCountView;
import dalvilin.sportsdata.data.Team;
import dalvilin.sportsdata.data.TeamFavorite;
import dalvilin.sportsdata.model.League;
import dalvilin.sportsdata.utilities.Functions;
import dalvilin.sportslib.common.ui.adapters.base.BaseHeaderFooterAdapter;
import dalvilin.sportslib.common.ui.adapters.base.BaseItemClickListener;

public class FavoriteTeamsAdapter extends BaseHeaderFooterAdapter {

    private LayoutInflater inflater;
    private BaseItemClickListener<Team> itemClickListener;
    private TeamsAdapter.TeamFavoriteClickListener favoriteClickListener;
    /**
     * Source of the league list used for section titles, and of the favourites list that the star
     * button edits.
     */
    private LocalStorage localStorage;

    public FavoriteTeamsAdapter(Context context, List<Team> inputs) {
        super();
        this.inflater = LayoutInflater.from(context);
        this.localStorage = LocalStorage.from(context);
        List<Team> teamsList = inputs;

        // items is the base adapter's list; it must exist before populateItems, which clears and
        // refills it.
        items = new ArrayList<>();
        populateItems(teamsList);
    }

    public void setItemClickListener(BaseItemClickListener<Team> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setTeamFavoriteListener(TeamsAdapter.TeamFavoriteClickListener listener) {
        this.favoriteClickListener = listener;
    }

    /**
     * Groups only consecutive teams that share League, so the input should already be ordered by
     * league: for leagues [2,2,3,2] the result is header 2 with two rows, header 3 with one row,
     * then a second header 2 with one row.
     */
    private void populateItems(List<Team> inputsList) {
        items.clear();
        List<Team> groupedTeamsList = new ArrayList<>();
        // Starting at 0 means a first team whose League is 0 joins the first group without a
        // flush, and the size check keeps an empty group from being emitted.
        int previousLeagueId = 0;
        for (Team fav : inputsList) {

            if (fav.League != previousLeagueId) {
                if (groupedTeamsList.size() > 0) {
                    createGroup(groupedTeamsList, previousLeagueId);
                    groupedTeamsList.clear();
                }
                previousLeagueId = fav.League;
            }
            groupedTeamsList.add(fav);
        }

        // Create the last one
        if (groupedTeamsList.size() > 0) {
            // The loop flushes a group only when a different league follows, so the final group is
            // emitted here.
            createGroup(groupedTeamsList, previousLeagueId);
            groupedTeamsList.clear();
        }
    }

    private void createGroup(List<Team> groupedTeams, int leagueId) {
        League league = SportsApplicationUtils.getLeagueById(localStorage.getLeagues(), leagueId);
        // A group whose league id is not among the stored leagues is dropped entirely, header and
        // rows alike.
        if (league != null) {
            // view type 1 is a header, 0 a team row
            items.add(new BaseHeaderFooterAdapter.Item(1, league.DisplayName));
            for (Team team : groupedTeams) {
                items.add(new BaseHeaderFooterAdapter.Item(0, team));
            }
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        if (viewType == 1) {
            view = inflater.inflate(R.layout.list_header_section, parent, false);
            return new BaseHeaderFooterAdapter.ViewHolder(view);
        } else {
            view = inflater.inflate(R.layout.list_item_team, parent, false);
            return new TeamViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Header items carry the league display name as content; team rows carry the Team.
        if (isHeader(position)) {
            String leagueName = (String) getItem(position).getContent();
            TextView textViewHeader = holder.itemView.findViewById(R.id.headerTextView);
            textViewHeader.setText(leagueName);
        } else {
            Item item = getItem(position);
            TeamViewHolder teamViewHolder = (TeamViewHolder) holder;
            teamViewHolder.bindItem(item);
            teamViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read at tap time rather than taken from the bound position,
                    // since rows shift after removals; a negative value means the holder has left
                    // the adapter, so the tap is ignored.
                    if (holder.getAdapterPosition() < 0) {
                        return;
                    }
                    final Item item = getItem(holder.getAdapterPosition());
                    Team team = (Team) item.getContent();
                    itemClickListener.onItemClicked(team);
                }
            });

            teamViewHolder.ivFavoriteTeam.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final int position = holder.getAdapterPosition();
                    if (position < 0) {
                        return;
                    }
                    final Item item = getItem(position);
                    Team selectedTeam = (Team) item.getContent();
                    int removedTeamId = selectedTeam.TeamID;
                    // The stored favourites are scanned from the end, and only the first match
                    // found is removed and saved back; if there is no stored list or no match,
                    // storage is unchanged but the row is still removed.
                    ArrayList<TeamFavorite> favoritesList = (ArrayList<TeamFavorite>) localStorage.getTeamFavorites();

                    if (favoritesList != null) {
                        for (int i = favoritesList.size() - 1; i >= 0; i--) {
                            TeamFavorite teamFav = favoritesList.get(i);
                            if (teamFav.getTeamID() == removedTeamId) {
                                favoritesList.remove(favoritesList.get(i));
                                localStorage.setTeamFavorites(favoritesList);
                                break;
                            }
                        }
                    }

                    // Storage is updated first, then the row leaves the adapter, and only then is
                    // the listener told, with false marking an unfavourite.
                    removeItemAt(position);
                    favoriteClickListener.onTeamFavoriteClick(false, removedTeamId);
                }
            });
        }
    }

    /**
     * When the row sits directly after a header and is followed by the end or another header, it
     * is its section's only row, so the header goes with it. Example: items [H2, A, H3, B] and
     * removePosition 3: position 2 is a header and 4 is past the end, so headerPos is 2, indices 2
     * and 2 are removed, leaving [H2, A], and a range of 2 from position 2 is notified.
     */
    private void removeItemAt(int removePosition) {
        int headerPos = -1;
        if (removePosition - 1 >= 0 && getItemViewType(removePosition - 1) == 1)  {
            headerPos = removePosition - 1;
        }

        boolean lastItemRemoved = false;
        if (removePosition + 1 >= getItemCount() || getItemViewType(removePosition+1)== 1) {
            lastItemRemoved = true;
        }

        if (lastItemRemoved && headerPos != -1) {
            items.remove(headerPos);
            // The first removal shifts the team row down to headerPos, so the same index is
            // removed twice.
            items.remove(headerPos);
            notifyItemRangeRemoved(headerPos, 2);
        } else {
            items.remove(removePosition);
            // The section keeps other rows, so only this row is removed.
            notifyItemRemoved(removePosition);
        }
    }

    /**
     * Caches the row's views and keeps its own LocalStorage to read the logo preference at bind
     * time.
     */
    private static class TeamViewHolder extends ViewHolder {

        private TextView tvTeamName;
        private ImageView ivTeamLogo;
        private NotificationCountView countView;
        private ImageView ivFavoriteTeam;
        private LocalStorage localStorage;

        TeamViewHolder(View itemView) {
            super(itemView);
            localStorage = LocalStorage.from(itemView.getContext());
            tvTeamName = itemView.findViewById(R.id.tvTeamName);
            ivTeamLogo = itemView.findViewById(R.id.ivTeamLogo);
            countView = itemView.findViewById(R.id.countView);
            ivFavoriteTeam = itemView.findViewById(R.id.ivFavoriteTeam);
        }

        void bindItem(Item item) {
            Team team = (Team) item.getContent();
            tvTeamName.setText(team.TeamName);
            String imgUrl;
            // Teams in league 1 always use the alternate image URL; other teams follow the stored
            // setting, picking a logo that depends on the dark theme or a jersey image.
            if (team.League == 1) {
                imgUrl = Functions.getTeamAltImageURL(itemView.getContext(), team.TeamID);
            } else {
                boolean useTeamLogos = (localStorage.isUseTeamLogos());
                if (useTeamLogos) {
                    boolean isDarkTheme = SportsUIUtils.isMaterialDarkTheme(itemView.getContext());
                    imgUrl = Functions.getTeamLogoUrlForTheme(itemView.getContext(), team.TeamID, isDarkTheme);
                } else {
                    imgUrl = Functions.getTeamJerseyURL(itemView.getContext(), team.TeamID);
                }
            }

            SportsUIUtils.displayImage(ivTeamLogo, imgUrl);
            // Every row in this list is a favourite, so the star is always tinted orange and the
            // count badge is hidden.
            Drawable drawableFavorite = ContextCompat.getDrawable(itemView.getContext(), R.drawable.ic_star_white_36dp);
            DrawableCompat.setTint(drawableFavorite, ContextCompat.getColor(itemView.getContext(), R.color.orange));
            ivFavoriteTeam.setImageDrawable(drawableFavorite);
            countView.setVisibility(View.INVISIBLE);
        }
    }
}
