/*
 * Shows a list of teams with one "add custom team" row placed after the first team. updateWith
 * keeps the given list and rebuilds the flat items list from it through createItems. deleteTeam
 * and updateTeam edit that same list by TeamID and then run updateWith again. Row clicks and
 * edit-icon clicks look up the team by the holder's current adapter position and pass it to the
 * TeamActionListener, which must be set before any click arrives.
 */
package dalvilin.sports.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import dalvilin.sports.R;
import dalvilin.sportsdata.data.Team;
import dalvilin.sportslib.common.ui.adapters.base.BaseHeaderFooterAdapter;

public class CustomFancyTeamsAdapter extends BaseHeaderFooterAdapter {

	/**
	 * Receives add, row-click and edit-click events; it stays null until setActionListener is
	 * called.
	 */
	private TeamActionListener actionListener;
	private static final int VIEW_TYPE_ADD_CUSTOM_TEAM = 1;
	private static final int VIEW_TYPE_TEAM = 2;

	private List<Team> teams;

	public CustomFancyTeamsAdapter() {
		items = new ArrayList<>();
		teams = new ArrayList<>();
	}

	public void setActionListener(TeamActionListener listener) {
		actionListener = listener;
	}

	/**
	 * Any view type other than the add-row type gets the team layout.
	 */
	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		if (viewType == VIEW_TYPE_ADD_CUSTOM_TEAM) {
			return new AddTeamViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_add_custom_team, parent, false));
		}
		return new TeamViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_custom_fancy_team, parent, false));
	}

	@Override
	public void onBindViewHolder(final ViewHolder holder, int position) {
		if (getItemViewType(position) == VIEW_TYPE_ADD_CUSTOM_TEAM) {
			AddTeamViewHolder addTeam = (AddTeamViewHolder) holder;
			// The add button is hidden once more than one team exists. With exactly one team it is
			// shown and forwards taps to onAddCustomTeam.
			if (teams.size() > 1) {
				addTeam.btnAddTeam.setVisibility(View.GONE);
			} else {
				addTeam.btnAddTeam.setVisibility(View.VISIBLE);
				addTeam.btnAddTeam.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						actionListener.onAddCustomTeam();
					}
				});
			}
		} else {
			TeamViewHolder team = (TeamViewHolder) holder;
			team.bindItem((Team) items.get(holder.getAdapterPosition()).getContent());
			holder.itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// A holder that is no longer attached to the data reports -1, so a click that
					// arrives after a removal is dropped instead of indexing items with -1.
					if (holder.getAdapterPosition() != -1) {
						Team clickedTeam = (Team) items.get(holder.getAdapterPosition()).getContent();
						actionListener.onTeamClicked(clickedTeam);
					}
				}
			});
			team.ivEditIcon.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (holder.getAdapterPosition() != -1) {
						TeamViewHolder vh = (TeamViewHolder) holder;
						Team clickedTeam = (Team) items.get(holder.getAdapterPosition()).getContent();
						actionListener.onEditClicked(clickedTeam, vh.ivEditIcon);
					}
				}
			});
		}
	}

	public void updateWith(List<Team> teamss) {
		// The list is kept by reference, so deleteTeam and updateTeam later change the caller's
		// own list object.
		teams = teamss;
		createItems();
		notifyDataSetChanged();
	}

	/**
	 * Builds the row order: team 0, then the add row, then teams 1 to n-1. For example, teams A, B
	 * and C give the rows A, add, B, C. An empty list throws on teams.get(0), so at least one team
	 * is required.
	 */
	private void createItems() {
		items.clear();
		// The first item is always a Team
		items.add(new Item(VIEW_TYPE_TEAM, teams.get(0)));
		// Next is the add custom one button
		items.add(new Item(VIEW_TYPE_ADD_CUSTOM_TEAM, null));
		// Add in all the other teams if any
		if (teams.size() > 1) {
			for (int i = 1; i < teams.size(); i++) {
				items.add(new Item(VIEW_TYPE_TEAM, teams.get(i)));
			}
		}
	}

	public  interface TeamActionListener {
		void onAddCustomTeam();
		void onTeamClicked(Team t);
		void onEditClicked(Team t, View ivEdit);
	}

	private static class TeamViewHolder extends ViewHolder {
		private TextView tvTeamName;
		private TextView tvPlayersCount;
		private ImageView ivEditIcon;

		TeamViewHolder(View v) {
			super(v);
			ivEditIcon = v.findViewById(R.id.ivEditIcon);
			tvTeamName = v.findViewById(R.id.tvTeamName);
			tvPlayersCount = v.findViewById(R.id.tvPlayersCount);
		}

		/**
		 * The player text depends on the count: 0 gives "(no players)", 1 gives "(1 player)", and
		 * 7 gives "(7 players)", formatted with the device locale.
		 */
		private void bindItem(Team team) {
			tvTeamName.setText(team.TeamName);
			if (team.TotalPlayers == 0) {
				tvPlayersCount.setText("(no players)");
			} else if (team.TotalPlayers == 1) {
				tvPlayersCount.setText("(1 player)");
			} else {
				tvPlayersCount.setText(String.format(Locale.getDefault(),"(%d players)", team.TotalPlayers));
			}
		}
	}

	private static class AddTeamViewHolder extends ViewHolder {
		private TextView btnAddTeam;

		AddTeamViewHolder(View v) {
			super(v);
			btnAddTeam = v.findViewById(R.id.btnAddTeam);
		}
	}

    /**
     * Matches by TeamID, and since the loop has no break, the last match wins. If nothing matches,
     * the list and the display are left untouched.
     */
    public void deleteTeam(Team team) {
		int indexToDelete = -1;
		for (int i = 0; i < teams.size(); i++) {
			if (teams.get(i).TeamID == team.TeamID) {
				indexToDelete = i;
			}
		}
		if (indexToDelete != -1) {
			teams.remove(indexToDelete);
			updateWith(teams);
		}
	}

	/**
	 * Swaps in the team with the same TeamID at its existing position, then rebuilds the rows. An
	 * unknown ID changes nothing.
	 */
	public void updateTeam(Team team) {
		int indexToUpdate = -1;
		for (int i = 0; i < teams.size(); i++) {
			if (teams.get(i).TeamID == team.TeamID) {
				indexToUpdate = i;
			}
		}
		if (indexToUpdate != -1) {
			teams.set(indexToUpdate, team);
			updateWith(teams);
		}
	}
}
