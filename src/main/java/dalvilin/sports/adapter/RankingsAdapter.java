/*
 * Shows a player ranking as rows built from the Items of BaseHeaderFooterAdapter, where view type
 * 1 is an optional header and view type 0 a player row. Each row is filled according to the
 * current league from SportsApplication. Tennis and golf rows show rank, name, flag, points and
 * events, while combat rows show a record text in place of the two numeric columns. updateWith
 * either fills an empty list, adding a header if asked, or appends players with a range insert. A
 * width worked out once in the constructor from the screen width is applied to the rank, points
 * and tours columns of every player row.
 */
package dalvilin.sports.adapter;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Typeface;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import dalvilin.sports.R;
import dalvilin.sports.SportsApplication;
import dalvilin.sports.utilities.SportsUIUtils;
import dalvilin.sportsdata.data.Player;
import dalvilin.sportsdata.model.CombatPlayer;
import dalvilin.sportsdata.model.GolfPlayer;
import dalvilin.sportsdata.model.TennisPlayer;
import dalvilin.sportslib.common.ui.adapters.base.BaseHeaderFooterAdapter;

/**
 * T limits what updateWith accepts, but bindItem casts each Item's content to the current league's
 * player class, so the list must hold that class.
 */
public class RankingsAdapter<T extends Player> extends BaseHeaderFooterAdapter {

    /**
     * Stays 0 when no WindowManager is available, and is then passed to setWidth as it is.
     */
    private int textWidth;

    public RankingsAdapter(Context context) {
        items = new ArrayList<>();

        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm != null) {
            Display display = wm.getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);
            // SportsUIUtils.getHeight is given the sample heading, size 15, the default typeface,
            // the screen width and 4, and its result becomes the fixed width of the numeric
            // columns.
            textWidth = SportsUIUtils.getHeight(context, "singles\nrank", 15, size.x, Typeface.DEFAULT, 4);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Any view type other than 1 gets a player row.
        if (viewType == 1) {
            View view = inflater.inflate(R.layout.list_header_ranking, parent, false);
            return new HeaderViewHolder(view);
        }

        View view = inflater.inflate(R.layout.list_item_ranking, parent, false);
        return new PlayerViewHolder(view, textWidth);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Dispatches on the holder's view type, which comes from the type stored in each Item.
        if (holder.getItemViewType() == 0) {
            PlayerViewHolder playerHolder = (PlayerViewHolder)holder;
            playerHolder.bindItem(getItem(position));
        } else if (holder.getItemViewType() == 1) {
            HeaderViewHolder headerHolder = (HeaderViewHolder)holder;
            headerHolder.bindItem();
        }
    }

    public void updateWith(List<T> players, boolean addHeader) {
        // An empty list means a first load: a header is added only when there are players and
        // addHeader is true, and everything is rebound. Otherwise addHeader is ignored and players
        // are appended; with a header and 20 players (21 items), 20 more are inserted at positions
        // 21 to 40.
        int itemCount = items.size();
        if (itemCount == 0) {
            if (players.size() > 0 && addHeader) {
                items.add(new Item(1, null));
            }
            for (T player : players) {
                items.add(new Item(0, player));
            }
            this.notifyDataSetChanged();
        } else {
            for (T player : players) {
                items.add(new Item(0, player));
            }
            // Only the appended range is announced, so rows already on screen are not rebound.
            notifyItemRangeInserted(itemCount, players.size());
        }
    }

    public static class PlayerViewHolder extends BaseHeaderFooterAdapter.ViewHolder {
        private TextView tvRanking;
        private TextView tvPlayerName;
        private ImageView ivPlayerCountry;
        private TextView tvPlayerCountry;
        private TextView tvPoints;
        private TextView tvToursPlayed;
        private TextView tvPlayerRecord;

        PlayerViewHolder(View itemView, int textWidth) {
            super(itemView);
            tvRanking = itemView.findViewById(R.id.tv_ranking);
            tvPlayerName = itemView.findViewById(R.id.tv_player_name);
            ivPlayerCountry = itemView.findViewById(R.id.iv_country_flag);
            tvPlayerCountry = itemView.findViewById(R.id.tv_country_name);
            tvPoints = itemView.findViewById(R.id.tv_total_points);
            tvToursPlayed = itemView.findViewById(R.id.tv_tours_played);
            tvPlayerRecord = itemView.findViewById(R.id.tvPlayerRecord);

            // The same width on all three numeric columns keeps them lined up with each other from
            // row to row.
            tvRanking.setWidth(textWidth);
            tvPoints.setWidth(textWidth);
            tvToursPlayed.setWidth(textWidth);
        }

        public void bindItem(Item item) {
            // The league is read from SportsApplication on every bind rather than stored in the
            // holder.
            if (SportsApplication.getLeague().isTennis()) {
                // Tennis and golf show the points and events columns and hide the record, while
                // combat does the reverse; each branch sets all three visibilities because holders
                // are recycled.
                tvPoints.setVisibility(View.VISIBLE);
                tvToursPlayed.setVisibility(View.VISIBLE);
                tvPlayerRecord.setVisibility(View.GONE);

                TennisPlayer tennisPlayer = (TennisPlayer)item.getContent();

                tvRanking.setText(String.format(Locale.getDefault(), "%d", tennisPlayer.getSinglesRank()));
                tvPlayerName.setText(String.format(Locale.getDefault(), "%s %s", tennisPlayer.getFirstName(), tennisPlayer.getLastName()));
                tvPlayerCountry.setText(tennisPlayer.getCountry());
                String baseURL = itemView.getContext().getResources().getString(R.string.imageBaseURL);
                // Locale.US keeps the country ID in ASCII digits in the flag URL whatever the
                // device locale; the path is appended to the imageBaseURL string resource.
                String ivPlayerCountryUrl = baseURL + String.format(Locale.US, "/flags/flag_%d.png", tennisPlayer.getCountryId());
                SportsUIUtils.displayImage(ivPlayerCountry, ivPlayerCountryUrl);
                tvPoints.setText(String.format(Locale.getDefault(), "%d", tennisPlayer.getSinglesPoints()));
                tvToursPlayed.setText(String.format(Locale.getDefault(), "%d", tennisPlayer.getTournamentsPlayed()));
            }
            else if (SportsApplication.getLeague().isGolf()) {
                tvPoints.setVisibility(View.VISIBLE);
                tvToursPlayed.setVisibility(View.VISIBLE);
                tvPlayerRecord.setVisibility(View.GONE);

                GolfPlayer golfPlayer = (GolfPlayer)item.getContent();

                tvRanking.setText(String.format(Locale.getDefault(), "%d", golfPlayer.getCupRank()));
                tvPlayerName.setText(String.format(Locale.getDefault(), "%s %s", golfPlayer.getFirstName(), golfPlayer.getLastName()));
                tvPlayerCountry.setText(golfPlayer.getCountry());
                String baseURL = itemView.getContext().getResources().getString(R.string.imageBaseURL);
                String ivPlayerCountryUrl = baseURL + String.format(Locale.US, "/flags/flag_%d.png", golfPlayer.getCountryId());
                SportsUIUtils.displayImage(ivPlayerCountry, ivPlayerCountryUrl);
                tvPoints.setText(String.format(Locale.getDefault(), "%d", golfPlayer.getCupPoints()));
                tvToursPlayed.setText(String.format(Locale.getDefault(), "%d", golfPlayer.getCupEvents()));
            }
            else  if (SportsApplication.getLeague().isCombat()) {
                tvPoints.setVisibility(View.GONE);
                tvToursPlayed.setVisibility(View.GONE);
                tvPlayerRecord.setVisibility(View.VISIBLE);

                CombatPlayer combatPlayer = (CombatPlayer)item.getContent();
                // Combat rows read the public fields Rank, CountryID and Record directly instead
                // of getters.
                tvRanking.setText(String.valueOf(combatPlayer.Rank));
                tvPlayerName.setText(String.format(Locale.getDefault(), "%s %s", combatPlayer.getFirstName(), combatPlayer.getLastName()));
                tvPlayerCountry.setText(combatPlayer.getCountry());
                // CountryID may be null; the image is then cleared so a recycled row does not keep
                // another player's flag.
                if (combatPlayer.CountryID != null) {
                    String baseURL = itemView.getContext().getResources().getString(R.string.imageBaseURL);
                    String ivPlayerCountryUrl = baseURL + String.format(Locale.US, "/flags/flag_%d.png", combatPlayer.CountryID);
                    SportsUIUtils.displayImage(ivPlayerCountry, ivPlayerCountryUrl);
                } else {
                    ivPlayerCountry.setImageDrawable(null);
                }
                tvPlayerRecord.setText(combatPlayer.Record);
            }
        }
    }

    public static class HeaderViewHolder extends BaseHeaderFooterAdapter.ViewHolder {
        private TextView tvRanking;
        private TextView tvToursPlayed;
        private TextView tvPoints;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            tvRanking = itemView.findViewById(R.id.tv_ranking);
            tvPoints = itemView.findViewById(R.id.tv_total_points);
            tvToursPlayed = itemView.findViewById(R.id.tv_tours_played);
        }

        public void bindItem() {
            // Only tennis and golf set header text; for any other league the header keeps the text
            // from its layout.
            if (SportsApplication.getLeague().isTennis()) {
                tvRanking.setText(String.format("singles\nrank"));
                tvPoints.setText(String.format("total\npoints"));
                tvToursPlayed.setText(String.format("tours\nplayed"));
            }
            else if (SportsApplication.getLeague().isGolf()) {
                tvRanking.setText(String.format("FedEx Cup Rank"));
                tvPoints.setText(String.format("total\npoints"));
                tvToursPlayed.setText(String.format("events\nplayed"));
            }
        }
    }

}
