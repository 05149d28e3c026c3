/*
 * Fills a header-and-footer-capable list with fan rows. The two updateWith overloads rebuild the
 * shared items list from typed entries: type 1 is a section header and type 0 wraps an FWUser.
 * onCreateViewHolder inflates the header layout for type 1 and the fan-row layout for any other
 * type. onBindViewHolder fills only type-0 rows, through TeamFanViewHolder. A tap looks the row up
 * again by its current adapter position and passes that entry's FWUser to the listener given to
 * setItemClickListener, so the listener has to be set before a fan row can be tapped.
 */
package dalvilin.fanwars.adapters;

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
import dalvilin.sportsdata.data.FWUser;
import dalvilin.sportslib.common.ui.adapters.base.BaseHeaderFooterAdapter;
import dalvilin.sportslib.common.ui.adapters.base.BaseItemClickListener;
import dalvilin.sportslib.utils.UIUtils;

public class FWTeamFansAdapter extends BaseHeaderFooterAdapter {

    private BaseItemClickListener<FWUser> itemClickListener;

    /**
     * Starts with an empty items list so the adapter can be attached to a RecyclerView before any
     * data arrives.
     */
    public FWTeamFansAdapter() {
        this.items = new ArrayList<>();
    }

    // view type 1 is a section header, view type 0 is a fan row
    public void updateWith(List<FWUser> teamFans, FWUser user) {
        // Clearing first makes each call replace the list instead of appending to the previous
        // contents.
        items.clear();

        // The current user gets a section of its own ahead of the team fans. For example, a user
        // plus three fans gives header, user, header, fan, fan, fan (six items), while a null user
        // gives four items.
        if (user != null) {
            items.add(new Item(1, null));
            items.add(new Item(0, user));
        }

        // This header is added even when teamFans is null or empty, so the team section heading
        // still shows with no rows under it.
        items.add(new Item(1, null));

        if (teamFans != null && teamFans.size() > 0) {
            for (FWUser teamFan: teamFans) {
                items.add(new Item(0, teamFan));
            }
        }

        notifyDataSetChanged();
    }

    /**
     * Builds plain fan rows with no header entries; fans is iterated directly, so it must not be
     * null.
     */
    public void updateWith(List<FWUser> fans) {
        items.clear();

        for (FWUser fan: fans) {
            items.add(new Item(0, fan));
        }

        notifyDataSetChanged();
    }

    public void setItemClickListener(BaseItemClickListener<FWUser> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        if (viewType == 1) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_header_fw_team_fan, parent, false));
        }
        else {
            return new TeamFanViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_team_fan, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {

        // Header rows need nothing beyond their inflated layout, so only type 0 is bound.
        if (getItemViewType(position) == 0) {
            TeamFanViewHolder teamFanViewHolder = (TeamFanViewHolder) holder;
            FWUser fan = (FWUser) getItem(position).getContent();
            teamFanViewHolder.bindUser(fan);

            teamFanViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read again at click time because the holder may have moved
                    // since binding; NO_POSITION means the row is being removed or has a layout
                    // pending.
                    if (holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                        itemClickListener.onItemClicked((FWUser) getItem(holder.getAdapterPosition()).getContent());
                    }
                }
            });
        }
    }

    private static class TeamFanViewHolder extends ViewHolder {

        private TextView tvRank;
        private ImageView ivUserImage;
        private TextView tvUserName;
        private TextView tvLocation;
        private TextView tvTotalPoints;
        private TextView tvPicksPercent;

        private TeamFanViewHolder(@NonNull View itemView) {
            super(itemView);

            tvRank = itemView.findViewById(R.id.tvRank);
            ivUserImage = itemView.findViewById(R.id.ivUserImage);
            tvUserName = itemView.findViewById(R.id.tvUserName);
            tvLocation = itemView.findViewById(R.id.tvLocation);
            tvTotalPoints = itemView.findViewById(R.id.tvTotalPoints);
            tvPicksPercent = itemView.findViewById(R.id.tvPicksPercent);
        }

        private void bindUser(FWUser user) {

            // A rank of 0 shows "-", and ranks of 1000 or more are cut to whole thousands by
            // integer division. For example, 1850 becomes "1k", while 999 stays "999".
            int rank = user.getTeamRank();

            if (rank != 0) {
                if (rank >= 1000) {
                    tvRank.setText(String.format(Locale.getDefault(), "%dk", rank / 1000));
                }
                else {
                    tvRank.setText(String.valueOf(rank));
                }
            }
            else {
                tvRank.setText("-");
            }

            UIUtils.displayImage(ivUserImage, user.getImageUrl(), R.drawable.blank_avatar_none);
            tvUserName.setText(user.getUserName());

            // Visibility is set in both branches because a recycled holder may still be GONE, or
            // show a location, from an earlier user.
            if (user.Location != null) {
                tvLocation.setVisibility(View.VISIBLE);
                tvLocation.setText(user.Location);
            }
            else {
                tvLocation.setVisibility(View.GONE);
            }

            // Each branch sets the colour as well as the text so recycled rows never keep the
            // previous sign's colour. For example, 12 shows green "+12", -4 shows red "-4", 0
            // shows gray "0", and null shows gray "-".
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

            // Turns the stored fraction into a percentage with one decimal in the device locale,
            // so 0.625 shows as "62.5".
            if (user.GamePicksPct != null) {
                tvPicksPercent.setText(String.format(Locale.getDefault(), "%.1f", user.GamePicksPct * 100));
            }
            else {
                tvPicksPercent.setText("-");
            }
        }
    }
}
