/*
 * Shows teams in a RecyclerView, each row with a name, an image, a notification count and a
 * favorite star. Favorites and notification counts are read from LocalStorage on every bind.
 * Tapping the star toggles the team in the stored favorites list, changes the icon right away and
 * reports the new state to TeamFavoriteClickListener. Both listeners must be set before a row or
 * its star is tapped.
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
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import dalvilin.sports.R;
import dalvilin.sports.SportsApplication;
import dalvilin.sports.storage.LocalStorage;
import dalvilin.sports.utilities.SportsUIUtils;
import dalvilin.sports.views.NotificationCountView;
import dalvilin.sportsdata.data.Team;
import dalvilin.sportsdata.data.TeamFavorite;
import dalvilin.sportsdata.utilities.Functions;
import dalvilin.sportslib.common.ui.adapters.base.BaseItemClickListener;

public class TeamsAdapter extends RecyclerView.Adapter<TeamsAdapter.TeamViewHolder> {

	/**
	 * Held by reference, so list positions are the same as adapter positions.
	 */
	private List<Team> teams;
	private BaseItemClickListener<Team> itemClickListener;
	private TeamFavoriteClickListener favoriteClickListener;
	private Context context;
	private LocalStorage localStorage;

	public TeamsAdapter(Context context, List<Team> teams) {
		this.context = context;
		localStorage = LocalStorage.from(context);
		this.teams = teams;
	}

	@Override
	public TeamViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_team, parent, false);

		return new TeamViewHolder(v);
	}

	@Override
	public void onBindViewHolder(final TeamViewHolder holder, int position) {
		holder.bindItem(teams.get(position));

		// set listeners to be able to use adapter position instead
		holder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				itemClickListener.onItemClicked(teams.get(holder.getAdapterPosition()));
			}
		});

		// Toggles the favorite state. If the team is found, it is removed and saved, and the star
		// turns gray and empty. Otherwise a new TeamFavorite is added and saved, and the star
		// turns orange and filled. The listener then gets true when the team was added.
		holder.ivFavoriteTeam.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				int teamId = teams.get(holder.getAdapterPosition()).TeamID;
				boolean isCurFavorite = false;

				// The cast needs getTeamFavorites to return an ArrayList; any other List type
				// throws a ClassCastException.
				ArrayList<TeamFavorite> teamFavorites = (ArrayList<TeamFavorite>) localStorage.getTeamFavorites();
				if (teamFavorites != null) {
					// check if favorite
					for (int i = teamFavorites.size() - 1; i >= 0; i--) {
						if (teamFavorites.get(i).getTeamID() == teamId) {
							isCurFavorite = true;

							Drawable icon = ContextCompat.getDrawable(context, R.drawable.ic_star_border_white_36dp);
							DrawableCompat.setTint(icon, ContextCompat.getColor(context, R.color.gray));

							holder.ivFavoriteTeam.setImageDrawable(icon);

							teamFavorites.remove(teamFavorites.get(i));
							localStorage.setTeamFavorites(teamFavorites);
							break;
						}
					}
				}

				if (!isCurFavorite) {
					Drawable icon = ContextCompat.getDrawable(context, R.drawable.ic_star_white_36dp);
					DrawableCompat.setTint(icon, ContextCompat.getColor(context, R.color.orange));

					holder.ivFavoriteTeam.setImageDrawable(icon);

					TeamFavorite fav = new TeamFavorite();
					fav.setTeamID(teamId);
					// Storage returns null when nothing is saved yet, so the first favorite
					// creates the list.
					if (teamFavorites == null) {
						teamFavorites = new ArrayList<>();
					}
					teamFavorites.add(fav);

					localStorage.setTeamFavorites(teamFavorites);
				}

				// favoriteClickListener must be set, or this throws a NullPointerException.
				favoriteClickListener.onTeamFavoriteClick(!isCurFavorite, teamId);
			}
		});
	}

	@Override
	public int getItemCount() {
		return teams.size();
	}

	public void setItemClickListener(BaseItemClickListener<Team> listener) {
		this.itemClickListener = listener;
	}

	public void setTeamFavoriteListener(TeamFavoriteClickListener listener) {
		this.favoriteClickListener = listener;
	}

	static class TeamViewHolder extends RecyclerView.ViewHolder {

		private TextView tvTeamName;
		private ImageView ivTeamLogo;
		private ImageView ivFavoriteTeam;
		private NotificationCountView countView;

		private TeamViewHolder(View v) {
			super(v);

			tvTeamName = v.findViewById(R.id.tvTeamName);
			ivTeamLogo = v.findViewById(R.id.ivTeamLogo);
			countView = v.findViewById(R.id.countView);
			ivFavoriteTeam = v.findViewById(R.id.ivFavoriteTeam);
		}

		/**
		 * A null team clears the row. League id 1 uses the alternate team image; other leagues use
		 * a theme-matched logo when the logo setting is on, and the jersey image otherwise.
		 */
		private void bindItem(Team team) {
			if (team == null) {
				clearFields();
				return;
			}

			LocalStorage localStorage = LocalStorage.from(itemView.getContext());

			tvTeamName.setText(team.TeamName);
			String imageUrl;

			if (SportsApplication.getLeague().LeagueID == 1) {
				imageUrl = Functions.getTeamAltImageURL(itemView.getContext(), team.TeamID);

			} else {
				if (localStorage.isUseTeamLogos()) {
					imageUrl = Functions.getTeamLogoUrlForTheme(itemView.getContext(), team.TeamID, SportsUIUtils.isMaterialDarkTheme(itemView.getContext()));
				} else {
					imageUrl = Functions.getTeamJerseyURL(itemView.getContext(), team.TeamID);
				}
			}

			SportsUIUtils.displayImage(ivTeamLogo, imageUrl);

			// The count shows only when the team's stored notification list exists and is not
			// empty; INVISIBLE keeps its space in the row.
			if(localStorage.getNotificationsTeams() != null) {
				LinkedList<Integer> notifications = localStorage.getNotificationsTeams().get(team.TeamID);
				if (notifications != null && notifications.size() > 0) {
					countView.setVisibility(View.VISIBLE);
					countView.setCount(notifications.size());
				} else {
					countView.setVisibility(View.INVISIBLE);
				}
			} else {
				countView.setVisibility(View.INVISIBLE);
			}

			// The star is set on every bind in both states, because recycled holders would
			// otherwise keep the previous team's icon.
			boolean isFavorite = false;

			ArrayList<TeamFavorite> teamFavorites = (ArrayList<TeamFavorite>) localStorage.getTeamFavorites();
			if (teamFavorites != null) {
				for (TeamFavorite teamFavorite : teamFavorites) {
					if (teamFavorite.getTeamID() == team.TeamID) {
						isFavorite = true;
						Drawable icon = ContextCompat.getDrawable(itemView.getContext(), R.drawable.ic_star_white_36dp);
						DrawableCompat.setTint(icon, ContextCompat.getColor(itemView.getContext(), R.color.orange));
						ivFavoriteTeam.setImageDrawable(icon);

						break;
					}
				}
			}

			if (!isFavorite) {
				Drawable icon = ContextCompat.getDrawable(itemView.getContext(), R.drawable.ic_star_border_white_36dp);
				DrawableCompat.setTint(icon, ContextCompat.getColor(itemView.getContext(), R.color.gray));
				ivFavoriteTeam.setImageDrawable(icon);
			}
		}

		/**
		 * Clearing the star image and the text keeps a recycled row from showing the previous
		 * team.
		 */
		private void clearFields() {
			tvTeamName.setText("");
			ivTeamLogo.setImageDrawable(null);
			countView.setVisibility(View.INVISIBLE);
			ivFavoriteTeam.setImageDrawable(null);
		}
	}

	/**
	 * isFavorite is the state after the toggle: true means the team was just added to the
	 * favorites.
	 */
	public interface TeamFavoriteClickListener {
		void onTeamFavoriteClick(boolean isFavorite, int teamId);
	}
}
