/*
 * Builds a leaderboard that shows either teams or users below a single header row, using the items
 * list and Item wrappers from BaseHeaderFooterAdapter. updateWithTeams and updateWithUsers clear
 * items, add a header item of view type 1 with no content, then add one item per entry. Position 0
 * is therefore the header, and entry i sits at position i + 1. onCreateViewHolder picks the layout
 * from the view type. onBindViewHolder casts the item content to FWTeam or FWUser, binds it and
 * sends taps to the matching listener. Both binders colour total points by sign and show the picks
 * share as a percentage with one decimal.
 */
package dalvilin.fanwars.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import dalvilin.fanwars.R;
import dalvilin.sportsdata.data.FWTeam;
import dalvilin.sportsdata.data.FWUser;
import dalvilin.sportsdata.utilities.Functions;
import dalvilin.sportslib.common.ui.adapters.base.BaseHeaderFooterAdapter;
import dalvilin.sportslib.common.ui.adapters.base.BaseItemClickListener;
import dalvilin.sportslib.utils.UIUtils;

public class FWLeadersAdapter extends BaseHeaderFooterAdapter {

    /**
     * Each must differ from 1, which onCreateViewHolder treats as the header type.
     */
    private static final int VIEW_TYPE_TEAM = 8;
    private static final int VIEW_TYPE_USER = 15;

    /**
     * Must be set before a row of that kind is tapped, since the click handlers call them without
     * a null check.
     */
    private BaseItemClickListener<FWTeam> teamClickListener;
    private BaseItemClickListener<FWUser> userClickListener;

    public FWLeadersAdapter() {
        // items is inherited from the base adapter, and every update method fills this one list.
        items = new ArrayList<>();
    }

    /**
     * The header is added even when teams is empty, so an empty list still shows one row; teams
     * itself must not be null.
     */
    public void updateWithTeams(List<FWTeam> teams) {
        items.clear();

        // header row
        items.add(new Item(1, null));

        for (FWTeam team : teams) {
            items.add(new Item(VIEW_TYPE_TEAM, team));
        }

        notifyDataSetChanged();
    }

    /**
     * Same layout as updateWithTeams, and it replaces any team rows that were shown.
     */
    public void updateWithUsers(List<FWUser> users) {
        items.clear();

        // header row
        items.add(new Item(1, null));

        for (FWUser user : users) {
            items.add(new Item(VIEW_TYPE_USER, user));
        }

        notifyDataSetChanged();
    }

    /**
     * Removes the header too, leaving zero rows.
     */
    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    public void setTeamClickListener(BaseItemClickListener<FWTeam> listener) {
        teamClickListener = listener;
    }

    public void setUserClickListener(BaseItemClickListener<FWUser> listener) {
        userClickListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any type other than 1 or VIEW_TYPE_TEAM gets the user layout.
        if (viewType == 1) { return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_header_leaderboard, parent, false)); }
        else if (viewType == VIEW_TYPE_TEAM) { return new TeamLeaderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_fw_leader_team, parent, false)); }
        else { return new UserLeaderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_leader_user, parent, false)); }
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        // Header rows match neither branch below, so nothing is bound and no click handler is set
        // on them.
        int viewType = getItemViewType(position);
        if (viewType == VIEW_TYPE_TEAM) {
            TeamLeaderViewHolder teamViewHolder = (TeamLeaderViewHolder)holder;
            teamViewHolder.bindTeamLeader((FWTeam)getItem(position).getContent());
            holder.itemView.setOnClickListener(view -> {
                // -1 is RecyclerView's no-position value while the adapter is changing; the
                // position is read again at tap time so the click reports the item now shown.
                if (holder.getAdapterPosition() != -1) { teamClickListener.onItemClicked((FWTeam)getItem(holder.getAdapterPosition()).getContent()); }
            });
            
        }
        else if (viewType == VIEW_TYPE_USER) {
            UserLeaderViewHolder userViewHolder = (UserLeaderViewHolder)holder;
            userViewHolder.bindUserLeader((FWUser)getItem(position).getContent());
            holder.itemView.setOnClickListener(view -> {
                if (holder.getAdapterPosition() != -1) { userClickListener.onItemClicked((FWUser)getItem(holder.getAdapterPosition()).getContent()); }
            });
        }
    }

    private static class TeamLeaderViewHolder extends ViewHolder {

        private final ImageView ivTeamLogo;
        private final TextView tvTeamName;
        private final TextView tvTotalPoints;
        private final TextView tvPicksPercent;

        private TeamLeaderViewHolder(View itemView) {
            super(itemView);
            ivTeamLogo = itemView.findViewById(R.id.ivTeamLogo);
            tvTeamName = itemView.findViewById(R.id.tvTeamName);
            tvTotalPoints = itemView.findViewById(R.id.tvTotalPoints);
            tvPicksPercent = itemView.findViewById(R.id.tvPicksPercent);
        }

        /**
         * Team points are a plain int here, so there is no missing-value case, unlike the user
         * rows.
         */
        private void bindTeamLeader(FWTeam team) {
            String logoURL = Functions.getTeamDarkLogoURL(itemView.getContext(), team.getTeamId());
            UIUtils.displayImage(ivTeamLogo, logoURL);

            tvTeamName.setText(team.getTeamName());

            // For example, 12 shows "+12" in green, -3 shows "-3" in red, and 0 shows "0" in dark
            // gray; negative numbers already carry their own minus sign.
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

            // GamePicksPct is a fraction: 0.625 shows "62.5", or "62,5" in locales that use a
            // decimal comma. A null value shows "-".
            if (team.GamePicksPct != null) { tvPicksPercent.setText(String.format(Locale.getDefault(), "%.1f", ((team.GamePicksPct.doubleValue() * 100.0)))); }
            else { tvPicksPercent.setText("-"); }
        }
    }

    private static class UserLeaderViewHolder extends ViewHolder {

        private final ImageView ivUserImage;
        private final TextView tvUserName;
        private final TextView tvTeamName;
        private final TextView tvTotalPoints;
        private final TextView tvPicksPercent;

        private UserLeaderViewHolder(View itemView) {
            super(itemView);
            ivUserImage = itemView.findViewById(R.id.ivUserImage);

            tvUserName = itemView.findViewById(R.id.tvUserName);
            tvTeamName = itemView.findViewById(R.id.tvTeamName);
            tvTotalPoints = itemView.findViewById(R.id.tvTotalPoints);
            tvPicksPercent = itemView.findViewById(R.id.tvPicksPercent);
        }

        private void bindUserLeader(FWUser user) {
            // Passes a blank-avatar drawable as a third argument along with the user's image URL.
            UIUtils.displayImage(ivUserImage, user.getImageUrl(), R.drawable.blank_avatar_none);

            tvUserName.setText(user.getUserName());

            // A user with no team gets a cleared team name, so a recycled row does not keep the
            // previous user's team.
            if (user.getTeam() != null) { tvTeamName.setText(user.getTeam().getNickname()); }
            else{ tvTeamName.setText(null); }

            // TotalPoints is nullable here. Null shows "-" in dark gray, and other values follow
            // the same sign colours as team rows.
            if (user.TotalPoints != null) {
                int totalPoints = user.TotalPoints;

                if (totalPoints > 0) {
                    tvTotalPoints.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.green));
                    tvTotalPoints.setText(String.format(Locale.getDefault(), "+%d", totalPoints));
                }
                else if (totalPoints < 0) {
                    tvTotalPoints.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.red));
                    tvTotalPoints.setText(String.valueOf(totalPoints));
                }
                else {
                    tvTotalPoints.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.darkGray));
                    tvTotalPoints.setText(String.valueOf(totalPoints));
                }
            }
            else {
                tvTotalPoints.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.darkGray));
                tvTotalPoints.setText("-");
            }

            // Uses the same fraction-to-percent formatting as team rows, for example 0.4 shows
            // "40.0".
            if (user.GamePicksPct != null) { tvPicksPercent.setText(String.format(Locale.getDefault(), "%.1f", ((user.GamePicksPct.doubleValue() * 100.0)))); }
            else { tvPicksPercent.setText("-"); }
        }
    }
}
