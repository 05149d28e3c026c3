/*
 * Turns a game's list of plays into rows for a scrolling list, with period header rows above the
 * plays and team images, scores and play text bound into each row. The constructor flattens the
 * input into items of view type 1, a header carrying a period string, and type 0, a play carrying
 * a GameDrivesPlays. onCreateViewHolder and onBindViewHolder then pick a holder from the view type
 * together with the viewMode fixed at construction. Penalties mode reuses the scoring layouts but
 * hides the team and score columns after binding. The single Game given to the constructor
 * supplies team IDs, abbreviations and the league value to every holder.
 */
package dalvilin.sports.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import dalvilin.sports.R;
import dalvilin.sports.storage.LocalStorage;
import dalvilin.sports.utilities.SportsUIUtils;
import dalvilin.sportsdata.model.Game;
import dalvilin.sportsdata.model.GameDrivesPlays;
import dalvilin.sportsdata.utilities.Functions;
import dalvilin.sportslib.common.ui.adapters.base.BaseHeaderFooterAdapter;

public class GamePlaysAdapter extends BaseHeaderFooterAdapter
{
    /**
     * Fixed for the adapter's life. Shootout drops the period headers and uses its own play
     * layout, Penalties hides the score columns, and ScoringPlay shows everything.
     */
    public enum ViewMode
    {
        ScoringPlay,
        Shootout,
        Penalties
    }

    private final Game game;
    private final ViewMode viewMode;

    /**
     * Defaults to ScoringPlay mode.
     */
    public GamePlaysAdapter(final List<GameDrivesPlays> gameDrivesPlaysList, final Game game)
    {
        this(gameDrivesPlaysList, game, ViewMode.ScoringPlay);
    }

    public GamePlaysAdapter(final List<GameDrivesPlays> gameDrivesPlaysList, final Game game, final ViewMode viewMode)
    {
        this.game = game;
        this.viewMode = viewMode;
        this.items = new ArrayList<>();

        // Every play becomes a type-0 item in input order with no headers, so in this mode
        // onCreateViewHolder is never asked for type 1.
        if (viewMode == ViewMode.Shootout)
        {
            for (final GameDrivesPlays gameDrivesPlays : gameDrivesPlaysList)
            {
                items.add(new BaseHeaderFooterAdapter.Item(0, gameDrivesPlays));
            }
        }
        else
        {
            // Collects the distinct periods in order of first appearance. For periods 1,1,2,1 this
            // gives headers "1" then "2", and the fourth play is listed under "1", so plays are
            // regrouped by period rather than kept in input order.
            final List<String> periods = new ArrayList<>();
            for (final GameDrivesPlays gameDrivesPlays : gameDrivesPlaysList)
            {
                if (!periods.contains(gameDrivesPlays.Period))
                {
                    periods.add(gameDrivesPlays.Period);
                }
            }

            // Type 1 is a period header, type 0 a play
            for (final String period : periods)
            {
                items.add(new BaseHeaderFooterAdapter.Item(1, period));
                // Rescans the whole list for each period, so the work grows as periods times
                // plays.
                for (final GameDrivesPlays gameDrivesPlay : filterPlaysByPeriod(gameDrivesPlaysList, period))
                {
                    items.add(new BaseHeaderFooterAdapter.Item(0, gameDrivesPlay));
                }
            }
        }
    }

    /**
     * Returns, in input order, the plays whose Period is exactly equal to the given string under
     * String.equals, which is case-sensitive.
     */
    private List<GameDrivesPlays> filterPlaysByPeriod(final List<GameDrivesPlays> gameDrivesPlaysList, final String period)
    {
        final List<GameDrivesPlays> filteredGameDrivesPlaysList = new ArrayList<>();

        for (final GameDrivesPlays gameDrivesPlays : gameDrivesPlaysList)
        {
            if (gameDrivesPlays.Period.equals(period))
            {
                filteredGameDrivesPlaysList.add(gameDrivesPlays);
            }
        }

        return filteredGameDrivesPlaysList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // Headers use one layout in every mode; only the play rows differ.
        if (viewType == 1)
        {
            final View headerView = inflater.inflate(R.layout.list_header_game_play_scoring, parent, false);
            return new HeaderViewHolder(headerView);
        }

        // The play layout is chosen by viewMode, not by viewType; Penalties falls through to the
        // scoring layout.
        if (viewMode == ViewMode.Shootout)
        {
            final View gamePlayView = inflater.inflate(R.layout.list_item_game_play_shootout, parent, false);
            return new ShootoutViewHolder(gamePlayView);
        }

        final View gamePlayView = inflater.inflate(R.layout.list_item_game_play_scoring, parent, false);
        return new ScoringViewHolder(gamePlayView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position)
    {
        // The casts below depend on onCreateViewHolder having built a HeaderViewHolder for type 1
        // and a ShootoutViewHolder only in Shootout mode.
        if (getItemViewType(position) == 1)
        {
            final HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
            headerViewHolder.bindItem(getItem(position), game);

            // Applied after bindItem, so the abbreviations are still set but not shown. Because
            // the mode never changes, every header is hidden the same way.
            if (viewMode == ViewMode.Penalties)
            {
                headerViewHolder.tvAwayTeam.setVisibility(View.GONE);
                headerViewHolder.tvHomeTeam.setVisibility(View.GONE);
            }
        }
        else
        {
            if (viewMode == ViewMode.Shootout)
            {
                final ShootoutViewHolder playViewHolder = (ShootoutViewHolder) holder;
                playViewHolder.bindItem(getItem(position), game);
            }
            else
            {
                final ScoringViewHolder playViewHolder = (ScoringViewHolder) holder;
                playViewHolder.bindItem(getItem(position), game);

                if (viewMode == ViewMode.Penalties)
                {
                    playViewHolder.tvAwayScore.setVisibility(View.GONE);
                    playViewHolder.tvHomeScore.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Header row showing the period label and the two team abbreviations above the score columns.
     */
    private static class HeaderViewHolder extends ViewHolder
    {
        private TextView tvPeriod;
        private TextView tvAwayTeam;
        private TextView tvHomeTeam;

        private HeaderViewHolder(View itemView)
        {
            super(itemView);

            tvPeriod = (TextView) itemView.findViewById(R.id.tvPeriod);
            tvAwayTeam = (TextView) itemView.findViewById(R.id.tvAwayTeam);
            tvHomeTeam = (TextView) itemView.findViewById(R.id.tvHomeTeam);
        }

        private void bindItem(final BaseHeaderFooterAdapter.Item item, final Game game)
        {
            // The content is the period string that the constructor stored. A period containing
            // "OT" is shown as is. Otherwise League_2 values 5 and 6 append " Per" and all other
            // values append " Qtr", so "2" becomes "2 Per" or "2 Qtr".
            final String period = (String) item.getContent();
            if (period.contains("OT"))
            {
                tvPeriod.setText(period);
            }
            else if (game.League_2 == 5 || game.League_2 == 6)
            {
                tvPeriod.setText(period + " Per");
            }
            else
            {
                tvPeriod.setText(period + " Qtr");
            }

            tvAwayTeam.setText(game.AwayTeamAbbrev);
            tvHomeTeam.setText(game.HomeTeamAbbrev);
        }
    }

    /**
     * Play row showing the time, a team image, both running scores and the play text.
     */
    private static class ScoringViewHolder extends ViewHolder
    {
        private final TextView tvPlayTime;
        private final ImageView ivTeamLogo;
        private final TextView tvAwayScore;
        private final TextView tvHomeScore;
        private final TextView tvPlayDetails;

        private ScoringViewHolder(View itemView)
        {
            super(itemView);

            tvPlayTime = (TextView) itemView.findViewById(R.id.tvPlayTime);
            ivTeamLogo = (ImageView) itemView.findViewById(R.id.ivTeamLogo);
            tvAwayScore = (TextView) itemView.findViewById(R.id.tvAwayScore);
            tvHomeScore = (TextView) itemView.findViewById(R.id.tvHomeScore);
            tvPlayDetails = (TextView) itemView.findViewById(R.id.tvPlayDetails);
        }

        private void bindItem(final BaseHeaderFooterAdapter.Item item, final Game game)
        {
            final GameDrivesPlays gameDrivesPlays = (GameDrivesPlays) item.getContent();

            tvPlayTime.setText(gameDrivesPlays.getPlayTime());
            tvAwayScore.setText(String.valueOf(gameDrivesPlays.AwayScore));
            tvHomeScore.setText(String.valueOf(gameDrivesPlays.HomeScore));
            tvPlayDetails.setText(gameDrivesPlays.PlayDetails);

            // LocalStorage is looked up again on every bind, so a change to the logo setting shows
            // up on the next bind.
            final Context context = itemView.getContext();
            final LocalStorage localStorage = LocalStorage.from(context);
            // -1 marks a play that is neither home nor away; such a play gets no recolor and no
            // image step below.
            int teamId = -1;
            // Only the score of the side that made the play is recolored: blue when the play
            // scored, the primary text color otherwise. The other side's color is left as it was.
            if (gameDrivesPlays.isHomePlay())
            {
                teamId = game.HomeTeamID;

                if (gameDrivesPlays.ScoringPlay)
                {
                    tvHomeScore.setTextColor(SportsUIUtils.getAttributeColor(context, R.attr.blueTextColor));
                }
                else
                {
                    tvHomeScore.setTextColor(SportsUIUtils.getAttributeColor(context, R.attr.primaryTextColor));
                }
            }
            else if (gameDrivesPlays.isAwayPlay())
            {
                teamId = game.AwayTeamID;

                if (gameDrivesPlays.ScoringPlay)
                {
                    tvAwayScore.setTextColor(SportsUIUtils.getAttributeColor(context, R.attr.blueTextColor));
                }
                else
                {
                    tvAwayScore.setTextColor(SportsUIUtils.getAttributeColor(context, R.attr.primaryTextColor));
                }
            }

            // The image source depends on the user setting: a theme-aware logo URL when team logos
            // are on, a jersey URL when they are off.
            if (teamId != -1)
            {
                final String teamIconUrl;
                if (localStorage.isUseTeamLogos())
                    teamIconUrl = Functions.getTeamLogoUrlForTheme(context, teamId, SportsUIUtils.isMaterialDarkTheme(context));
                else
                    teamIconUrl = Functions.getTeamJerseyURL(context, teamId);

                SportsUIUtils.displayImage(ivTeamLogo, teamIconUrl);
            }
        }
    }

    /**
     * Shootout row showing a team image, the play text and a check or cross icon.
     */
    private static class ShootoutViewHolder extends ViewHolder
    {
        private ImageView ivTeamLogo;
        private TextView tvPlayDetails;
        private ImageView ivShootoutIcon;

        private ShootoutViewHolder(View itemView)
        {
            super(itemView);

            ivTeamLogo = (ImageView) itemView.findViewById(R.id.ivTeamLogo);
            tvPlayDetails = (TextView) itemView.findViewById(R.id.tvPlayDetails);
            ivShootoutIcon = (ImageView) itemView.findViewById(R.id.ivShootoutIcon);
        }

        private void bindItem(final BaseHeaderFooterAdapter.Item item, final Game game)
        {
            final GameDrivesPlays gameDrivesPlays = (GameDrivesPlays) item.getContent();

            final Context context = itemView.getContext();
            final LocalStorage localStorage = LocalStorage.from(context);
            int teamId = -1;
            if (gameDrivesPlays.isHomePlay())
            {
                teamId = game.HomeTeamID;
            }
            else if (gameDrivesPlays.isAwayPlay())
            {
                teamId = game.AwayTeamID;
            }

            if (teamId != -1)
            {
                final String teamIconUrl;
                if (localStorage.isUseTeamLogos())
                    teamIconUrl = Functions.getTeamLogoUrlForTheme(context, teamId, SportsUIUtils.isMaterialDarkTheme(context));
                else
                    teamIconUrl = Functions.getTeamJerseyURL(context, teamId);

                SportsUIUtils.displayImage(ivTeamLogo, teamIconUrl);
            }

            tvPlayDetails.setText(gameDrivesPlays.PlayDetails);
            // ScoringPlay true gets a check tinted with the theme's green, and false gets a cross
            // tinted with the theme's red.
            if (gameDrivesPlays.ScoringPlay)
            {
                ivShootoutIcon.setImageResource(R.drawable.ic_check_white_48dp);
                ivShootoutIcon.setColorFilter(SportsUIUtils.getAttributeColor(context, R.attr.greenTextColor));
            }
            else
            {
                ivShootoutIcon.setImageResource(R.drawable.ic_close_white_48dp);
                ivShootoutIcon.setColorFilter(SportsUIUtils.getAttributeColor(context, R.attr.redTextColor));
            }
        }
    }
}
