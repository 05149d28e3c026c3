/*
 * Turns a game's drives into one flat RecyclerView list of drive-header and play items and binds
 * each with one of four view holders. updateWith picks the item type numbers, refills the
 * inherited items list (all plays or scoring plays only) and can reverse it while keeping each
 * header ahead of its plays. onCreateViewHolder and onBindViewHolder choose the layout and holder
 * from that same type number, and every bind reads the Game fixed at construction. The two find
 * methods convert between a header's ordinal among headers and its adapter position.
 */
package dalvilin.sports.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import dalvilin.sports.R;
import dalvilin.sports.storage.LocalStorage;
import dalvilin.sports.utilities.SportsUIUtils;
import dalvilin.sportsdata.model.Game;
import dalvilin.sportsdata.model.GameDrive;
import dalvilin.sportsdata.model.GameDrivesPlays;
import dalvilin.sportsdata.model.League;
import dalvilin.sportsdata.utilities.Functions;
import dalvilin.sportslib.common.ui.adapters.base.BaseHeaderFooterAdapter;

/**
 * Basic adapter for displaying a set of GameDrive/GameDrivesPlay UI data.  This adapter is configured
 * using a List of GameDrives data model objects.
 * A flat list of items are created from the GameDrives data.  It has the drive data
 * followed by plays data.
 */
public class GameDriveAdapter extends BaseHeaderFooterAdapter {

    /**
     * Used only when the game's sport ID is 2 and scoring plays alone are listed; the regular
     * types are the literals 1 (header) and 0 (play), so all four values must stay distinct.
     */
    private static final int VIEW_TYPE_HEADER_FOOTBALL_SCORING = 3;
    private static final int VIEW_TYPE_CONTENT_FOOTBALL_SCORING = 4;

    //Used to inflate the item views.
    private final LayoutInflater inflater;
    private final Game game;

    public GameDriveAdapter(Context context, Game game) {
        inflater = LayoutInflater.from(context);
        this.game = game;

        //Creates a new container.
        items = new ArrayList<>();
    }

    /**
     * Returns the corresponding ordinal string to the number.  For example,
     * if 1 is passed, then "1st" is the returned string.
     *
     * This is used for the Football Games.
     */
    private static String getOrdinal(int number){
        // Zero maps to an empty string; 1 to 3 get their own suffixes and every other number takes
        // th, so 4 gives "4th".
        switch(number){
            case 0:
                return "";
            case 1:
                return number + "st";
            case 2:
                return number + "nd";
            case 3:
                return number + "rd";
            default:
                return number + "th";
        }
    }

    /**
     * Rebuilds the adapter items from the given drives.  Nothing is changed or notified
     * when the drive list is null.
     */
    public void updateWith(List<GameDrive> drives, final boolean scoringPlaysOnly, boolean lastToFirst) {

        //For simplicity, pre-fetch the UI properties for creating header item objects.
        final int headerItemType;
        final int playItemType;

        // Both type numbers are fixed for the whole rebuild: sport ID 2 with scoringPlaysOnly uses
        // the compact types 3 and 4, every other case uses 1 and 0.
        if(League.sportIDFromID(game.League_2) == 2 &&
                scoringPlaysOnly){
            headerItemType = VIEW_TYPE_HEADER_FOOTBALL_SCORING;
            playItemType = VIEW_TYPE_CONTENT_FOOTBALL_SCORING;
        } else {
            // Regular drive header and play item types
            headerItemType = 1;
            playItemType = 0;
        }

        //Adds new header items based on new drive list
        if (drives != null) {

            //Reset Adapter Items
            items.clear();

            if(scoringPlaysOnly){

                // For sport ID 2 a header marks a change of play period rather than a new drive:
                // last holds the previous scoring play's period, so a header carrying the current
                // drive is added only when the period changes. Drives without scoring plays add
                // nothing, and later plays of the same period, even from other drives, fall under
                // the earlier header.
                if(League.sportIDFromID(game.League_2) == 2){
                    String last = "";
                    //If game is a Football game, only include quarter headers if a new quarter
                    //has a scoring play.
                    for(GameDrive gd : drives){

                        ArrayList<GameDrivesPlays> scoring = gd.findScoringPlays();
                        if(scoring.size() > 0){
                            for(GameDrivesPlays play : scoring){
                                //Add quarter to table if first scoring play within quarter
                                if(!play.Period.equals(last)){
                                    last = play.Period;
                                    items.add(new Item(headerItemType, gd));
                                }
                                items.add(new Item(playItemType, play));
                            }
                        }
                    }
                } else {
                    //Populate table with header and associated headers
                    for (GameDrive gd : drives) {
                        // Other sports keep one header per drive, but only for drives with at
                        // least one scoring play, each followed by just those plays.
                        ArrayList<GameDrivesPlays> scoring = gd.findScoringPlays();
                        if(scoring.size() > 0) {
                            items.add(new Item(headerItemType, gd));
                            for (GameDrivesPlays play : scoring) {
                                items.add(new Item(playItemType, play));
                            }
                        }
                    }
                }
            } else {

                //Populate table with header and associated headers
                for (GameDrive gd : drives) {
                    items.add(new Item(headerItemType, gd));
                    for (GameDrivesPlays play : gd.Plays) {
                        items.add(new Item(playItemType, play));
                    }
                }
            }

            // When lastToFirst is false the list is reversed, which also moves each header behind
            // its own plays; the loop puts every header back at the front of its group. Example:
            // H1 p1 p2 H2 p3 reverses to p3 H2 p2 p1 H1; at i=1 H2 moves to 0 (groupStart 2), at
            // i=4 H1 moves to 2, giving H2 p3 H1 p2 p1.
            if(!lastToFirst) {
                Collections.reverse(items);
                //Move each drive header back in front of its plays.
                int groupStart = 0;
                for (int i = 0; i < items.size(); i++) {
                    if (items.get(i).getContent() instanceof GameDrive) {
                        // Removing at i and inserting at groupStart, which is never past i, shifts
                        // that group's plays right by one, so the next group starts at i + 1 and
                        // no item is visited twice.
                        items.add(groupStart, items.remove(i));
                        groupStart = i + 1;
                    }
                }
            }

            //Notify Observers UI has changed
            notifyDataSetChanged();
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any type other than 1, 3 or 0 falls through to the football play layout, which is where
        // type 4 lands.
        if(viewType == 1){
            View itemView = inflater.inflate(R.layout.list_header_drives, parent, false);
            return new HeaderViewHolder(itemView);
        } else if(viewType == VIEW_TYPE_HEADER_FOOTBALL_SCORING) {
            View itemView = inflater.inflate(R.layout.list_header_drives_football, parent, false);
            return new HeaderFootballViewHolder(itemView);
        } else if(viewType == 0) {
            View itemView = inflater.inflate(R.layout.list_item_drivesplay, parent, false);
            return new PlayViewHolder(itemView);
        } else {
            View itemView = inflater.inflate(R.layout.list_item_drivesplay_football, parent, false);
            return new PlayFootballViewHolder(itemView);
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // Each cast matches the holder onCreateViewHolder built for the same type number; a type
        // outside these four leaves the holder unbound.
        if(getItemViewType(position) == 1){
            ((HeaderViewHolder) holder).bindItem(getItem(position), game);
        } else if(getItemViewType(position) == VIEW_TYPE_HEADER_FOOTBALL_SCORING) {
            ((HeaderFootballViewHolder) holder).bindItem(getItem(position), game);
        } else if(getItemViewType(position) == 0) {
            ((PlayViewHolder) holder).bindItem(getItem(position), game);
        } else if(getItemViewType(position) == VIEW_TYPE_CONTENT_FOOTBALL_SCORING) {
            ((PlayFootballViewHolder) holder).bindItem(getItem(position), game);
        }
    }

    /**
     * Finds the adapter index based on the header item index.
     *
     * Returns -1 if not found.
     */
    public int findPositionByHeaderIndex(int headerIndex){

        // count is the ordinal of the latest header seen and changes only at headers, so the first
        // match is the header itself. Example: headers at 0 and 3 with headerIndex 1 return 3; an
        // index past the last header returns -1.
        int count = -1;
        for(int i = 0; i < getItemCount(); i++){
            if(isHeader(i)){
                count++;
            }
            if(count == headerIndex){
                return i;
            }
        }
        return -1;
    }

    /**
     * Finds the header item index by adapter item index.
     *
     * Returns -1 if not found.
     */
    public int findHeaderIndexByPosition(int position){
        int index = -1;
        // Counts headers from position 0 through position inclusive, giving the ordinal of the
        // header whose group holds position. Example: headers at 0 and 3 give 1 for position 4 and
        // 0 for position 2; no header at or before position gives -1.
        for(int i = 0; i <= position; i++){
            if(isHeader(i)){
                index++;
            }
        }
        return index;
    }

    /**
     * Regular drive header: team image plus either the period alone (sport ID 1) or the driving
     * team's name and the drive's text.
     */
    private static class HeaderViewHolder extends ViewHolder {
        private final Context context;
        private final ImageView imHeader;
        private final TextView tvHeader;
        private final TextView tvPeriod;
        private final LocalStorage localStorage;

        HeaderViewHolder(View view) {
            super(view);
            context = view.getContext();
            localStorage = LocalStorage.from(context);
            imHeader = view.findViewById(R.id.header_image);
            tvHeader = view.findViewById(R.id.header_text);
            tvPeriod = view.findViewById(R.id.down_text);
        }

        void bindItem(Item item, Game game) {
            GameDrive drive = (GameDrive) item.getContent();
            // AwayHome "A" selects the away team and any other non-null value the home team; a
            // null AwayHome leaves teamId at -1, which is still passed to the image URL helpers.
            int teamId = -1;
            if(drive.AwayHome != null) {
                if (drive.AwayHome.compareTo("A") == 0) {
                    teamId = game.AwayTeamID;
                } else {
                    teamId = game.HomeTeamID;
                }
            }

            // An image loads when the logo setting is on (themed logo) or, with it off, for a
            // non-NCAA league (jersey); for an NCAA league with logos off the image view is not
            // touched.
            if( localStorage.isUseTeamLogos() || !League.isNCAALeague(game.League_2) ) {
                String imageURL;

                if (localStorage.isUseTeamLogos()) {
                    imageURL = Functions.getTeamLogoUrlForTheme(context, teamId, SportsUIUtils.isMaterialDarkTheme(context));
                } else {
                    imageURL = Functions.getTeamJerseyURL(context, teamId);
                }

                SportsUIUtils.displayImage(imHeader, imageURL);
            }

            // Sport ID 1 hides the team name and shows drive.Period; other sports show the team
            // name, empty when AwayHome is null, and the drive's toString text.
            if(League.sportIDFromID(game.League_2) == 1){

                tvHeader.setVisibility(View.GONE);
                tvPeriod.setText(drive.Period);
            } else {
                if(drive.AwayHome != null) {
                    if (drive.AwayHome.compareTo("A") == 0) {
                        tvHeader.setText(game.AwayTeamName);
                    } else {
                        tvHeader.setText(game.HomeTeamName);
                    }
                } else {
                    tvHeader.setText("");
                }

                tvPeriod.setText(drive.toString());
            }
        }
    }

    /**
     * Compact header for sport ID 2 scoring lists: both team abbreviations and the drive's
     * starting period.
     */
    private static class HeaderFootballViewHolder extends ViewHolder {
        private final TextView tvPeriod;
        private final TextView tvAwayTeam;
        private final TextView tvHomeTeam;

        HeaderFootballViewHolder(View view) {
            super(view);
            tvPeriod = view.findViewById(R.id.tv_period);
            tvAwayTeam = view.findViewById(R.id.tv_away_team);
            tvHomeTeam = view.findViewById(R.id.tv_home_team);
        }

        void bindItem(Item item, Game game) {
            GameDrive drive = (GameDrive) item.getContent();

            tvAwayTeam.setText(game.AwayTeamAbbrev);
            tvHomeTeam.setText(game.HomeTeamAbbrev);

            // StartPeriod goes through %s, so a StartPeriod of 2 shows as "2 Qtr".
            tvPeriod.setText(String.format("%s Qtr", drive.StartPeriod));
        }
    }

    /**
     * Regular play row: description, clock, down and distance, ball spot and, for scoring plays,
     * the running score.
     */
    private static class PlayViewHolder extends ViewHolder {
        private final TextView tvDetails;
        private final TextView tvTime;
        private final TextView tvDown;
        private final TextView tvSpot;
        private final View viewSpotDown;
        private final TextView tvScore;

        PlayViewHolder(View view) {
            super(view);
            tvDetails = view.findViewById(R.id.details_text);
            tvTime = view.findViewById(R.id.time_text);
            tvDown = view.findViewById(R.id.down_text);
            tvSpot = view.findViewById(R.id.spot_text);
            viewSpotDown = view.findViewById(R.id.time_spot_down_view);
            tvScore = view.findViewById(R.id.score_text);
        }

        void bindItem(Item item, Game game) {
            GameDrivesPlays play = (GameDrivesPlays) item.getContent();

            tvDetails.setText(play.PlayDetails);

            // The time is shown only when Period is set; otherwise the text is cleared so a
            // recycled row keeps no earlier time.
            if(play.Period != null) {
                tvTime.setText(play.getPlayTime());
            } else {
                tvTime.setText(null);
            }

            // Down 0 hides the view; otherwise Down 3 with YardsToGo 7 gives "3rd & 7".
            if(play.Down != 0) {
                tvDown.setText(String.format(Locale.getDefault(), "%s & %d", getOrdinal(play.Down), play.YardsToGo));
                tvDown.setVisibility(View.VISIBLE);
            } else {
                tvDown.setVisibility(View.GONE);
            }

            if(play.BallSpotField != null){

                // BallSpotField "A" labels the yard with the away abbreviation and any other value
                // with the home one; a null field hides the spot.
                if(play.BallSpotField.compareTo("A") == 0){
                    tvSpot.setText(String.format(Locale.getDefault(), "%s %d", game.AwayTeamAbbrev, play.BallSpotYard));
                } else {
                    tvSpot.setText(String.format(Locale.getDefault(), "%s %d", game.HomeTeamAbbrev, play.BallSpotYard));
                }
                tvSpot.setVisibility(View.VISIBLE);
            } else {
                tvSpot.setVisibility(View.GONE);
            }

            // Sport ID 1 hides the whole time, spot and down container, whatever was filled in
            // above.
            if(League.sportIDFromID(game.League_2) == 1){
                viewSpotDown.setVisibility(View.GONE);
            } else {
                viewSpotDown.setVisibility(View.VISIBLE);
            }

            // Only scoring plays show the score, away team first.
            if(play.ScoringPlay){
                tvScore.setText(String.format(Locale.getDefault(), "%s %d, %s %d", game.AwayTeamAbbrev, play.AwayScore, game.HomeTeamAbbrev, play.HomeScore));
                tvScore.setVisibility(View.VISIBLE);
            } else {
                tvScore.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Compact play row for sport ID 2 scoring lists: description, clock, team image and both
     * scores, with the scoring side highlighted.
     */
    private static class PlayFootballViewHolder extends ViewHolder {
        private final Context context;
        private final LocalStorage localStorage;
        private final TextView tvTime;
        private final ImageView ivTeam;
        private final TextView tvAwayTeamScore;
        private final TextView tvHomeTeamScore;
        private final TextView tvDesc;
        private final int primaryTextColor;

        PlayFootballViewHolder(View view) {
            super(view);
            context = view.getContext();
            localStorage = LocalStorage.from(context);
            tvTime = view.findViewById(R.id.tv_time);
            ivTeam = view.findViewById(R.id.iv_team);
            tvAwayTeamScore = view.findViewById(R.id.tv_away_team_score);
            tvHomeTeamScore = view.findViewById(R.id.tv_home_team_score);
            tvDesc = view.findViewById(R.id.tv_desc);

            // Resolved once per holder; the stored value is the attribute's resource ID, which
            // ContextCompat.getColor turns into a color at bind time.
            TypedValue themeTypedValue = new TypedValue();
            context.getTheme().resolveAttribute(R.attr.primaryTextColor, themeTypedValue, true);
            primaryTextColor = themeTypedValue.resourceId;
        }

        void bindItem(Item item, Game game) {
            GameDrivesPlays play = (GameDrivesPlays) item.getContent();

            tvDesc.setText(play.PlayDetails);

            if(play.Period != null) {
                tvTime.setText(play.getPlayTime());
            } else {
                tvTime.setText(null);
            }

            int teamId = -1;
            // The side named by AwayHome gets its score in R.color.blue and the other side the
            // primary text color; a null AwayHome resets neither color and leaves teamId at -1.
            if(play.AwayHome != null){
                if(play.AwayHome.compareTo("A") == 0){
                    teamId = game.AwayTeamID;
                    tvAwayTeamScore.setTextColor(ContextCompat.getColor(context,R.color.blue));
                    tvHomeTeamScore.setTextColor(ContextCompat.getColor(context,primaryTextColor));
                } else {
                    teamId = game.HomeTeamID;
                    tvHomeTeamScore.setTextColor(ContextCompat.getColor(context,R.color.blue));
                    tvAwayTeamScore.setTextColor(ContextCompat.getColor(context,primaryTextColor));
                }
            }

            if( localStorage.isUseTeamLogos() || !League.isNCAALeague(game.League_2) ) {
                String imageURL;

                if (localStorage.isUseTeamLogos()) {
                    imageURL = Functions.getTeamLogoUrlForTheme(context, teamId, SportsUIUtils.isMaterialDarkTheme(context));
                } else {
                    imageURL = Functions.getTeamJerseyURL(context, teamId);
                }

                SportsUIUtils.displayImage(ivTeam, imageURL);
            }

            // String.valueOf is needed because setText with an int would be read as a string
            // resource ID.
            tvAwayTeamScore.setText(String.valueOf(play.AwayScore));
            tvHomeTeamScore.setText(String.valueOf(play.HomeScore));
        }
    }
}
