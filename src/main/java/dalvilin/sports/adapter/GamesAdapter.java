/*
 * Turns lists of games or tennis matches into one flat list of typed rows for a RecyclerView and
 * draws each row. createItemsForGames and createItemsForTennisMatches clear the inherited items
 * list and refill it: an optional header ad first, then sections that each hold a title row
 * followed by event rows, which createGroup adds. The public update methods run these builders and
 * then notify the view. onCreateViewHolder and onBindViewHolder pick a holder and a cast by the
 * row's stored type. The layout style and header ad are read while items are built, so
 * setGamesLayoutStyle and updateWithHeaderAd must come before the update call they should affect.
 */
package dalvilin.sports.adapter;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.format.DateUtils;
import android.text.style.RelativeSizeSpan;
import android.text.style.SuperscriptSpan;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import dalvilin.sports.R;
import dalvilin.sports.adapter.viewholders.GameGridViewHolder;
import dalvilin.sports.adapter.viewholders.TennisMatchGridViewHolder;
import dalvilin.sports.databinding.ListItemGameBinding;
import dalvilin.sports.storage.LocalStorage;
import dalvilin.sports.utilities.SportsApplicationUtils;
import dalvilin.sports.utilities.SportsUIUtils;
import dalvilin.sports.viewmodels.GamesLayoutStyle;
import dalvilin.sports.views.FootballFieldView;
import dalvilin.sports.views.NotificationCountView;
import dalvilin.sports.views.RunnersBaseView;
import dalvilin.sportsdata.data.TeamFavorite;
import dalvilin.sportsdata.model.BasketballStats;
import dalvilin.sportsdata.model.Event;
import dalvilin.sportsdata.model.Game;
import dalvilin.sportsdata.model.GameHeaderAd;
import dalvilin.sportsdata.model.League;
import dalvilin.sportsdata.model.TennisMatch;
import dalvilin.sportsdata.utilities.Functions;
import dalvilin.sportslib.common.ui.adapters.base.BaseHeaderFooterAdapter;

/**
 * Every entry in the inherited items list pairs an int type with its content object. The type
 * chooses both the holder built in onCreateViewHolder and the cast used in onBindViewHolder. Type
 * 1 is written as a literal for section title rows and carries a String. The constants below carry
 * a GameHeaderAd, a String of bye team names, a Game or a TennisMatch, matching what the builders
 * store with each type.
 */
public class GamesAdapter extends BaseHeaderFooterAdapter {

    /**
     * These values must stay distinct from each other and from the literal 1 used for section
     * titles. Two types sharing a value would send one kind of content to the other kind's holder
     * and fail on the cast in onBindViewHolder. List and grid variants of the same event get
     * separate types, because each needs its own layout and holder class.
     */
    private static final int VIEW_TYPE_GAME = 8;
    private static final int VIEW_TYPE_TENNIS_MATCH = 9;
    private static final int VIEW_TYPE_BYE_TEAMS = 16;
    private static final int VIEW_TYPE_HEADER_AD = 17;
    private static final int VIEW_TYPE_HEADER_SB_APP_AD = 18;
    private static final int VIEW_TYPE_GAME_GRID = 20;
    private static final int VIEW_TYPE_TENNIS_MATCH_GRID = 21;

    /**
     * Event row taps and long presses pass the Game or TennisMatch stored at the row's current
     * position. The two ad callbacks read adID and adLink from the adapter's headerAd field when
     * the tap happens, not from the ad object that was bound to the row.
     */
    public interface ItemActionListener {
        void onClickEvent(Event game);
        void onLongClickEvent(Event game);
        void onClickAdClose(int adID);
        void onClickAd(String adUrl);
    }

    private final Context context;
    private final LocalStorage localStorage;
    /**
     * Fixed at construction. When true, tennis matches are grouped by RoundNumber instead of by
     * tournament title, and tennis status text adds the match date, because one tournament's
     * matches span several days.
     */
    private final boolean isTournament;
    /**
     * Read only while rows are being built and in updateWithHeaderAd. Changing it does not rebuild
     * the current rows; the new style shows after the next update call. Any value other than
     * GAMES_LAYOUT_LIST, including null, produces grid rows and no ad row.
     */
    private GamesLayoutStyle gamesLayoutStyle;
    private ItemActionListener actionListener;
    /**
     * Kept so that each rebuild can put the ad back at the top, and so that ad click listeners
     * find the current ad's id and link when tapped. Null means no ad row is added.
     */
    private GameHeaderAd headerAd;
    /**
     * Stays 0 when no WindowManager is available, which leaves set columns with no minimum width.
     */
    private int tennisSetWidth;

    /**
     * Measures the width of the widest expected set cell once, so every tennis list row built
     * later can give its set columns that width and the columns line up from row to row.
     */
    public GamesAdapter(Context context, boolean isTournament) {
        this.context = context;
        localStorage = LocalStorage.from(context);
        this.isTournament = isTournament;
        items = new ArrayList<>();

        // Determine tennis set width by calculating width based on size of sub scores
        // ex: a set score of 7 with a superscript sub score of 10
        SpannableStringBuilder ssb = new SpannableStringBuilder("7");
        // Uses the same spans that setupTennisSet applies to a real sub score: a superscript at
        // 0.7 relative size. A one-digit set score with a two-digit sub score is measured, so the
        // result covers the typical tiebreak cell.
        SpannableStringBuilder ssbSubScore = new SpannableStringBuilder("10");
        ssbSubScore.setSpan(new SuperscriptSpan(), 0, ssbSubScore.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssbSubScore.setSpan(new RelativeSizeSpan(.7f), 0, ssbSubScore.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.append(ssbSubScore);

        // The screen width in pixels is passed as the available width, with text size 16 and the
        // default typeface. The value SportsUIUtils.getHeight returns for these arguments is
        // stored as the minimum width of every tennis set column.
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager != null) {
            Display display = windowManager.getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);
            tennisSetWidth = SportsUIUtils.getHeight(context, ssb, 16, size.x, Typeface.DEFAULT, 0);
        }
    }

    /**
     * Each view type inflates its own layout without attaching it to the parent, as RecyclerView
     * requires. Both ad types share HeaderAdViewHolder; its bindItem fills only the views that
     * belong to the ad's variant. An unrecognised type still gets a bare empty View, so
     * RecyclerView never receives a null holder.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType == VIEW_TYPE_HEADER_AD){
            return new HeaderAdViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_header_games_ad, parent, false));
        }
        else if (viewType == VIEW_TYPE_HEADER_SB_APP_AD) {
            return new HeaderAdViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_header_games_sb_app_ad, parent, false));
        }
        else if (viewType == 1) {
            return new HeaderViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_header_section, parent, false));
        }
        else if (viewType == VIEW_TYPE_BYE_TEAMS) {
            return new ByeTeamsViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_item_bye_teams, parent, false));
        }
        else if (viewType == VIEW_TYPE_TENNIS_MATCH) {
            // Only the list tennis holder receives the measured set width. The grid holder is
            // built from a layout that does not take it.
            return new TennisMatchViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_item_match_tennis, parent, false), tennisSetWidth);
        }
        else if (viewType == VIEW_TYPE_TENNIS_MATCH_GRID) {
            return new TennisMatchGridViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_item_tennis_match_grid, parent, false));
        }
        else if (viewType == VIEW_TYPE_GAME) {
            return new GameViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_item_game, parent, false));
        }
        else if (viewType ==  VIEW_TYPE_GAME_GRID) {
            return new GameGridViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_item_game_grid, parent, false));
        }
        // should never get here!!
        return new ViewHolder(new View(parent.getContext()));
    }

    /**
     * The cast for each branch depends on the type stored with the Item, so a builder that pairs a
     * type with the wrong content fails here with a ClassCastException. Section titles and bye
     * rows get no listeners. Every event type falls through to the shared click setup at the end.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final int type = getItemViewType(position);

        if (type == VIEW_TYPE_HEADER_AD) {
            HeaderAdViewHolder  adHolder = (HeaderAdViewHolder) holder;
            adHolder.bindItem((GameHeaderAd) getItem(position).getContent());
            // The lambdas read the headerAd field when tapped. If updateWithHeaderAd replaces the
            // ad, an existing row reports the new ad's id and link, and both ad layouts must
            // contain a btnAdClose view.
            adHolder.btnAdClose.setOnClickListener(v -> actionListener.onClickAdClose(headerAd.adID));
            adHolder.itemView.setOnClickListener(v -> actionListener.onClickAd(headerAd.adLink));
        }
        else if (type == VIEW_TYPE_HEADER_SB_APP_AD) {
            HeaderAdViewHolder  adHolder = (HeaderAdViewHolder) holder;
            adHolder.bindItem((GameHeaderAd) getItem(position).getContent());
            adHolder.btnAdClose.setOnClickListener(v -> actionListener.onClickAdClose(headerAd.adID));
            // In this variant only the install button opens the ad link; the row itself gets no
            // click listener. This layout must contain btnSbAppAdInstall.
            adHolder.btnSbAppAdInstall.setOnClickListener(v -> actionListener.onClickAd(headerAd.adLink));
        }
        else if (type == 1){
            HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
            String header = (String) getItem(position).getContent();
            headerViewHolder.bindItem(header);
        }
        else if (type == VIEW_TYPE_BYE_TEAMS){
            ByeTeamsViewHolder byeViewHolder = (ByeTeamsViewHolder) holder;
            String byeLabel = (String) getItem(position).getContent();
            byeViewHolder.bindItem(byeLabel);
        }
        else {

            // sports games
            if (type == VIEW_TYPE_GAME) {
                GameViewHolder gameHolder = (GameViewHolder) holder;
                gameHolder.bindGame((Game) getItem(position).getContent());
            }
            // sport games (grid)
            else  if (type == VIEW_TYPE_GAME_GRID) {
                GameGridViewHolder gameHolder = (GameGridViewHolder) holder;
                gameHolder.bind((Game) getItem(position).getContent());
            }
            // tennis
            else if (type == VIEW_TYPE_TENNIS_MATCH) {
                TennisMatchViewHolder tennisViewHolder = (TennisMatchViewHolder) holder;
                tennisViewHolder.bindMatch((TennisMatch) getItem(position).getContent(), isTournament);
            }
            // tennis (grid)
            else  if (type == VIEW_TYPE_TENNIS_MATCH_GRID) {
                TennisMatchGridViewHolder gameHolder = (TennisMatchGridViewHolder) holder;
                gameHolder.bind((TennisMatch) getItem(position).getContent());
            }

            // set click/long click for game
            holder.itemView.setOnClickListener(v -> {
                if (actionListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    actionListener.onClickEvent((Event) getItem(holder.getAdapterPosition()).getContent());
                }
            });

            holder.itemView.setOnLongClickListener(v -> {
                if (actionListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    actionListener.onLongClickEvent((Event) getItem(holder.getAdapterPosition()).getContent());
                }
                // Returning true consumes the long press, so a normal click does not also fire
                // afterwards, even when no listener is set.
                return true;
            });
        }
    }

    /**
     * Rebuilds all rows for non-tennis games. Whether games are grouped by league or by favorites
     * and status depends on the isFavoriteGamesSelected setting from LocalStorage. The caller's
     * list is only read here, never reordered, so each section keeps the games in their incoming
     * order.
     */
    private void createItemsForGames(List<Game> games) {
        items.clear();

        // add ad for list if there is one
        if (headerAd != null && gamesLayoutStyle == GamesLayoutStyle.GAMES_LAYOUT_LIST) {
            if (headerAd.isSBAppAd) {
                items.add(new BaseHeaderFooterAdapter.Item<>(VIEW_TYPE_HEADER_SB_APP_AD, headerAd));
            }
            else {
                items.add(new BaseHeaderFooterAdapter.Item<>(VIEW_TYPE_HEADER_AD, headerAd));
            }
        }

        // add by favorite leagues
        if (localStorage.isFavoriteGamesSelected()) {
            // Collects league IDs in the order they first appear, so sections follow the input
            // order. For example, games from leagues 4, 1, 4 and 6 give sections for 4, then 1,
            // then 6. Each league pass then scans every game again, so the cost grows with leagues
            // times games.
            List<Integer> leagueIDs = new ArrayList<>();
            for (Game game : games) {
                if (!leagueIDs.contains(game.League_2)) {
                    leagueIDs.add(game.League_2);
                }
            }

            for (Integer leagueID : leagueIDs) {
                List<Game> leagueGames = new ArrayList<>();
                for (Game game : games) {
                    if (game.League_2 == leagueID) {
                        leagueGames.add(game);
                    }
                }
                // A league ID with no match in the stored leagues produces no section, and its
                // games are left out of the list.
                League league = SportsApplicationUtils.getLeagueById(localStorage.getLeagues(), leagueID);

                if (league != null) {

                    // add games for league
                    createGroup(leagueGames, league.DisplayName );
                }
            }
        }
        else {

            // group favorite and tracked team games first, then group the rest by status
            ArrayList<TeamFavorite> teamFavorites = (ArrayList<TeamFavorite>) localStorage.getTeamFavorites();
            // The casts assume LocalStorage returns ArrayList instances. A null list is replaced
            // with an empty one, so the matching loops below simply find nothing and every game is
            // sorted by status.
            ArrayList<Integer> teamTracking = (ArrayList<Integer>) localStorage.getTeamTrackedGames();

            if (teamFavorites == null) {
                teamFavorites = new ArrayList<>();
            }
            if (teamTracking == null) {
                teamTracking = new ArrayList<>();
            }

            List<Game> inProgress = new ArrayList<>();
            List<Game> upcoming = new ArrayList<>();
            List<Game> complete = new ArrayList<>();
            List<Game> favoriteTeamGames = new ArrayList<>();

            // split them up
            for (Game game: games) {

                // see if there is a match for a favorite
                boolean isTeamFavorite = false;
                for (TeamFavorite favorite : teamFavorites) {
                    // Either side counts. A favorite with team ID 12 claims a game whose home or
                    // away team is 12. The break stops at the first favorite that matches.
                    if ((favorite.getTeamID() == game.HomeTeamID) || (favorite.getTeamID() == game.AwayTeamID)) {
                        isTeamFavorite = true;
                        // The contains check, which uses Game.equals, keeps a game that appears
                        // twice in the input from showing twice in this section.
                        if (!favoriteTeamGames.contains(game)) {
                            favoriteTeamGames.add(game);
                        }
                        break;
                    }
                }

                // check if there is a match for a tracked game
                if (!isTeamFavorite) {
                    for (Integer trackingID : teamTracking) {
                        // Compares with intValue because comparing two Integer objects with ==
                        // checks identity, not value. game.GameID must be non-null here, or
                        // unboxing throws.
                        if (trackingID.intValue() == game.GameID.intValue()) {
                            isTeamFavorite = true;
                            if (!favoriteTeamGames.contains(game)) {
                                favoriteTeamGames.add(game);
                            }
                            break;
                        }
                    }
                }

                // if not a match to favorite then put to status list
                if (!isTeamFavorite) {
                    // Statuses 1 and 7 go to upcoming and 2 and 4 go to in progress. Any other
                    // value, including one this switch does not know, falls into completed, so no
                    // game is ever dropped at this step.
                    switch (game.Status) {
                        case 1:
                        case 7:
                            upcoming.add(game);
                            break;
                        case 2:
                        case 4:
                            inProgress.add(game);
                            break;
                        default:
                            complete.add(game);
                    }
                }
            }

            // add groups
            createGroup(favoriteTeamGames, context.getString(R.string.games_adapter_favorite_teams));
            createGroup(inProgress, context.getString(R.string.games_adapter_in_progress));
            createGroup(upcoming, context.getString(R.string.games_adapter_upcoming));
            createGroup(complete, context.getString(R.string.games_adapter_completed));
        }
    }

    /**
     * Rebuilds all rows for tennis. Collections.sort reorders the caller's list in place, so the
     * list passed in must be mutable and the caller will see it sorted afterwards.
     */
    private void createItemsForTennisMatches(List<TennisMatch> matches) {
        items.clear();

        // add ad for list if there is one
        if (headerAd != null && gamesLayoutStyle == GamesLayoutStyle.GAMES_LAYOUT_LIST) {
            if (headerAd.isSBAppAd) {
                items.add(new BaseHeaderFooterAdapter.Item<>(VIEW_TYPE_HEADER_SB_APP_AD, headerAd));
            }
            else {
                items.add(new BaseHeaderFooterAdapter.Item<>(VIEW_TYPE_HEADER_AD, headerAd));
            }
        }

        // sort matches by tournament and status
        Collections.sort(matches, (m1, m2) -> {
            if (m1.TournamentID == m2.TournamentID) {
                if (m1.Status == 2 && m2.Status != 2) {
                    return -1;
                }
                else if (m2.Status == 2 && m1.Status != 2) {
                    return 1;
                }
                return m1.getStartTime().compareTo(m2.getStartTime());
            }
            return m1.TournamentID - m2.TournamentID;
        });

        // When not in tournament mode, sections are keyed by a title string. Because the list is
        // already sorted, sections appear in ascending tournament order, and rounds of one
        // tournament appear in the order their first match shows up.
        if (!isTournament) {
            List<String> tournamentTitles = new ArrayList<>();
            for (TennisMatch match : matches) {

                // create title for match to group by
                String matchTitle;
                if (match.RoundTitle != null) {
                    // Builds a title such as "TournamentName - RoundTitle". When RoundTitle is
                    // null, the tournament name alone is the key, so all round-less matches of one
                    // tournament share a section.
                    matchTitle = String.format(Locale.getDefault(), "%s - %s", match.TournamentName, match.RoundTitle);
                }
                else {
                    matchTitle = match.TournamentName;
                }
                if (!tournamentTitles.contains(matchTitle)) {
                    tournamentTitles.add(matchTitle);
                }
            }
            for (String matchTitle : tournamentTitles) {

                List<TennisMatch> tournamentMatches = new ArrayList<>();
                // The title is rebuilt for every match with exactly the same rule as above. The
                // two blocks must stay identical, or matches would no longer find the section
                // collected for them.
                for (TennisMatch match : matches) {
                    // create title for match to search for
                    String matchTitleLocal;
                    if (match.RoundTitle != null) {
                        matchTitleLocal = String.format(Locale.getDefault(), "%s - %s", match.TournamentName, match.RoundTitle);
                    }
                    else {
                        matchTitleLocal = match.TournamentName;
                    }
                    if (matchTitleLocal.equals(matchTitle)) {
                        tournamentMatches.add(match);
                    }
                }

                // add matches for tournament
                createGroup(tournamentMatches, matchTitle);
            }
        }
        else {

            // In tournament mode, sections are keyed by RoundNumber in the order each round first
            // appears in the sorted list. Each round pass scans all matches again.
            List<Integer> roundNumbers = new ArrayList<>();
            for (TennisMatch match : matches) {
                if (!roundNumbers.contains(match.RoundNumber)) {
                    roundNumbers.add(match.RoundNumber);
                }
            }

            for (Integer roundNumber : roundNumbers) {

                List<TennisMatch> tournamentMatches = new ArrayList<>();
                String roundTitle = null;
                for (TennisMatch match : matches) {

                    if (match.RoundNumber == roundNumber) {
                        tournamentMatches.add(match);
                        // The section title comes from the last match of the round, since each
                        // match found overwrites it. Formatting with %s turns a null RoundTitle
                        // into the text "null", so such a round still gets a title row.
                        roundTitle = String.format(Locale.getDefault(), "%s", match.RoundTitle);
                    }
                }

                // add matches for tennis round
                createGroup(tournamentMatches, roundTitle);
            }
        }
    }

    /**
     * Appends to the adapter's items field; the parameter with the same name is only read. A null
     * or empty list adds nothing, not even a title. A null title adds the event rows without a
     * title row. List style gives list row types, and any other style gives grid types. Events
     * that are neither Game nor TennisMatch are skipped.
     */
    private <T extends Event> void createGroup(List<T> items, String tournamentTitle) {
        if (items != null && items.size() > 0) {

            // add title
            if (tournamentTitle != null) {
                this.items.add(new BaseHeaderFooterAdapter.Item<>(1, tournamentTitle));
            }

            // add items
            for (T item : items) {
                if (item instanceof Game) {
                    if (gamesLayoutStyle == GamesLayoutStyle.GAMES_LAYOUT_LIST) {
                        this.items.add(new BaseHeaderFooterAdapter.Item<>(GamesAdapter.VIEW_TYPE_GAME, item));
                    }
                    else {
                        this.items.add(new BaseHeaderFooterAdapter.Item<>(GamesAdapter.VIEW_TYPE_GAME_GRID, item));
                    }
                }
                else if (item instanceof TennisMatch) {
                    if (gamesLayoutStyle == GamesLayoutStyle.GAMES_LAYOUT_LIST) {
                        this.items.add(new BaseHeaderFooterAdapter.Item<>(GamesAdapter.VIEW_TYPE_TENNIS_MATCH, item));
                    }
                    else {
                        this.items.add(new BaseHeaderFooterAdapter.Item<>(GamesAdapter.VIEW_TYPE_TENNIS_MATCH_GRID, item));
                    }
                }
            }
        }
    }

    /**
     * Removes every row, including any ad and bye row, but keeps headerAd. The next rebuild
     * therefore puts the ad back.
     */
    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    /**
     * Only stores the style. Rows already built keep their types until updateWithGames or
     * updateWithTennisMatches rebuilds them.
     */
    public void setGamesLayoutStyle(GamesLayoutStyle gamesLayoutStyle) {
        this.gamesLayoutStyle = gamesLayoutStyle;
    }

    /**
     * A full rebuild followed by a full refresh. RecyclerView cannot animate individual changes
     * after notifyDataSetChanged.
     */
    public void updateWithGames(List<Game> games) {
        createItemsForGames(games);
        notifyDataSetChanged();
    }

    public void updateWithTennisMatches(List<TennisMatch> matches) {
        createItemsForTennisMatches(matches);
        notifyDataSetChanged();
    }

    /**
     * Appends one row at the end without clearing anything. It must be called after the games
     * update it belongs to, since every rebuild clears it, and calling it twice adds two bye rows.
     */
    public void updateWithByeTeams(String teamNames) {
        items.add(new BaseHeaderFooterAdapter.Item<>(VIEW_TYPE_BYE_TEAMS, teamNames));
        notifyDataSetChanged();
    }

    /**
     * In grid style the ad is only stored; neither this method nor the builders show an ad row in
     * grid style. In list style, an ad row already at position 0 is replaced rather than stacked,
     * so repeated calls keep a single ad. The ad must be non-null in list style, because isSBAppAd
     * is read from it.
     */
    public void updateWithHeaderAd(GameHeaderAd ad) {
        headerAd = ad;
        if (gamesLayoutStyle == GamesLayoutStyle.GAMES_LAYOUT_LIST) {
            if (items.size() > 0 && (items.get(0).getType() == VIEW_TYPE_HEADER_SB_APP_AD || items.get(0).getType() == VIEW_TYPE_HEADER_AD)) {
                items.remove(0);
            }
            if (headerAd.isSBAppAd) {
                items.add(0, new Item<>(VIEW_TYPE_HEADER_SB_APP_AD, headerAd));
            }
            else {
                items.add(0, new Item<>(VIEW_TYPE_HEADER_AD, headerAd));
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Clearing headerAd keeps later rebuilds from adding the ad again. notifyItemRemoved lets
     * RecyclerView animate the single removal instead of redrawing every row.
     */
    public void removeHeaderAd() {
        headerAd = null;
        if (items.size() > 0 && (items.get(0).getType() == VIEW_TYPE_HEADER_AD || items.get(0).getType() == VIEW_TYPE_HEADER_SB_APP_AD)) {
            items.remove(0);
            notifyItemRemoved(0);
        }
    }

    public void setItemActionListener(ItemActionListener actionListener) {
        this.actionListener = actionListener;
    }

    /**
     * True only for section title rows. Ad, bye and event rows return false. A position outside
     * the list throws IndexOutOfBoundsException from List.get.
     */
    public boolean isFullWidth(int position) {
        return items.get(position).getType() == 1;
    }


    /**
     * One holder serves both ad layouts. findViewById returns null for ids the inflated layout
     * lacks, so some fields are null for each variant. bindItem only touches the fields of the
     * ad's own variant.
     */
    private static class HeaderAdViewHolder extends ViewHolder {
        private final TextView tvAdTitle;
        private final TextView tvAdText;
        private final ImageView btnAdClose;
        private final TextView tvSbAppAdTitle;
        private final TextView tvSbAppAdText;
        private final TextView btnSbAppAdInstall;

        HeaderAdViewHolder(View itemView) {
            super(itemView);
            tvAdTitle = itemView.findViewById(R.id.tvAdTitle);
            tvAdText = itemView.findViewById(R.id.tvAdText);
            btnAdClose = itemView.findViewById(R.id.btnAdClose);
            tvSbAppAdTitle = itemView.findViewById(R.id.tvSbAppAdTitle);
            tvSbAppAdText = itemView.findViewById(R.id.tvSbAppAdText);
            btnSbAppAdInstall = itemView.findViewById(R.id.btnSbAppAdInstall);
        }

        /**
         * The ad's isSBAppAd flag must match the layout this holder was inflated from. The
         * builders ensure this by choosing the view type from the same flag.
         */
        void bindItem(GameHeaderAd adItem) {

            if (adItem.isSBAppAd) {
                tvSbAppAdTitle.setText(adItem.adTitle);
                tvSbAppAdText.setText(adItem.adText);
            }
            else {
                tvAdTitle.setText(adItem.adTitle);
                tvAdText.setText(adItem.adText);
            }
        }
    }

    private static class HeaderViewHolder extends ViewHolder {
        private final TextView tvHeader;

        HeaderViewHolder(View itemView) {
            super(itemView);
            tvHeader = itemView.findViewById(R.id.headerTextView);
        }

        void bindItem(String header) {
            tvHeader.setText(header);
        }
    }

    private static class ByeTeamsViewHolder extends ViewHolder {
        private final TextView tvByeTeams;

        private ByeTeamsViewHolder(View itemView) {
            super(itemView);
            tvByeTeams = itemView.findViewById(R.id.tvByeTeams);
        }

        private void bindItem(String teamNames) {
            tvByeTeams.setText(teamNames);
        }
    }

    /**
     * Draws one list-mode tennis match. Player 1 fills the layout's away-side views and player 2
     * fills its home-side views. The three arrays hold five set columns indexed 0 to 4, so a sixth
     * set in match.Sets is never drawn.
     */
    private static class TennisMatchViewHolder extends ViewHolder {
        private final TextView tvPlayer1Name;
        private final TextView tvPlayer2Name;
        private final ImageView ivPlayer1Country;
        private final ImageView ivPlayer2Country;
        private final TextView tvPreStatus;
        private final TextView tvMatchStatus;
        private final NotificationCountView countView;
        private final NotificationCountView countMatchView;
        private final TextView[] tvPlayer1Sets = new TextView[5];
        private final TextView[] tvPlayer2Sets = new TextView[5];
        private final View[] viewSets = new View[5];
        private final ImageView ivPlayer1MatchWinner;
        private final ImageView ivPlayer2MatchWinner;
        private final View viewGameScores;
        private final TextView tvPlayer1GameScore;
        private final TextView tvPlayer2GameScore;

        TennisMatchViewHolder(View itemView, int subScoreWidth) {
            super(itemView);
            tvPlayer1Name = itemView.findViewById(R.id.tvAwayTeamName);
            tvPlayer2Name = itemView.findViewById(R.id.tvHomeTeamName);
            ivPlayer1Country = itemView.findViewById(R.id.ivAwayTeamLogo);
            ivPlayer2Country = itemView.findViewById(R.id.ivHomeTeamLogo);
            tvPreStatus = itemView.findViewById(R.id.tvStatus);
            tvMatchStatus = itemView.findViewById(R.id.tv_match_status);
            countView = itemView.findViewById(R.id.countView);
            countMatchView = itemView.findViewById(R.id.matchAlertCountView);
            tvPlayer1Sets[0] = itemView.findViewById(R.id.tv_set_away_1);
            tvPlayer2Sets[0] = itemView.findViewById(R.id.tv_set_home_1);
            tvPlayer1Sets[1] = itemView.findViewById(R.id.tv_set_away_2);
            tvPlayer2Sets[1] = itemView.findViewById(R.id.tv_set_home_2);
            tvPlayer1Sets[2] = itemView.findViewById(R.id.tv_set_away_3);
            tvPlayer2Sets[2] = itemView.findViewById(R.id.tv_set_home_3);
            tvPlayer1Sets[3] = itemView.findViewById(R.id.tv_set_away_4);
            tvPlayer2Sets[3] = itemView.findViewById(R.id.tv_set_home_4);
            tvPlayer1Sets[4] = itemView.findViewById(R.id.tv_set_away_5);
            tvPlayer2Sets[4] = itemView.findViewById(R.id.tv_set_home_5);
            viewSets[0] = itemView.findViewById(R.id.view_set_1);
            viewSets[1] = itemView.findViewById(R.id.view_set_2);
            viewSets[2] = itemView.findViewById(R.id.view_set_3);
            viewSets[3] = itemView.findViewById(R.id.view_set_4);
            viewSets[4] = itemView.findViewById(R.id.view_set_5);
            ivPlayer1MatchWinner = itemView.findViewById(R.id.iv_away_winner);
            ivPlayer2MatchWinner = itemView.findViewById(R.id.iv_home_winner);
            viewGameScores = itemView.findViewById(R.id.view_game_score);
            tvPlayer1GameScore = itemView.findViewById(R.id.tv_game_score_1);
            tvPlayer2GameScore = itemView.findViewById(R.id.tv_game_score_2);

            // Giving each set container the measured minimum width keeps score columns the same
            // width whether a cell shows a tiebreak sub score or not, so columns line up across
            // rows.
            for (int i = 0; i < 5; i++) {
                viewSets[i].setMinimumWidth(subScoreWidth);
            }
        }

        /**
         * Holders are recycled, so every view this method may change is first reset to its default
         * state, and the status switch then shows only what applies. The count views end up like
         * this: status 1 shows only countView; statuses 2, 3, 4 and 7 show only countMatchView;
         * statuses 5 and 6 show both when alerts exist.
         */
        void bindMatch(TennisMatch match, boolean isTournament) {

            Context context = itemView.getContext();
            LocalStorage localStorage = LocalStorage.from(context);

            // check for any match alerts and display those
            countView.setVisibility(View.INVISIBLE);
            countMatchView.setVisibility(View.GONE);
            // The notification map is looked up by MatchID. A missing or empty alert list leaves
            // both counters hidden. Each count is the number of stored alerts for the match.
            if (localStorage.getTennisMatchNotifications() != null) {
                LinkedList<Integer> matchAlerts = localStorage.getTennisMatchNotifications().get(match.MatchID);
                if (matchAlerts != null && matchAlerts.size() > 0) {
                    countView.setVisibility(View.VISIBLE);
                    countView.setCount(matchAlerts.size());
                    countMatchView.setVisibility(View.VISIBLE);
                    countMatchView.setCount(matchAlerts.size());
                }
            }

            // Uses the first character of each first name as an initial, so a player shows as the
            // initial, a period and the last name. A null first name leaves the initial empty and
            // the text starts with ". ". A null last name is written as "null" by String.format.
            String player1Initial = "";
            String player2Initial = "";
            if (match.Player1AFirstName != null) {
                player1Initial += match.Player1AFirstName.charAt(0);
            }
            if (match.Player2AFirstName != null) {
                player2Initial += match.Player2AFirstName.charAt(0);
            }

            tvPlayer1Name.setText(String.format(Locale.getDefault(), "%s. %s", player1Initial, match.Player1ALastName));
            tvPlayer2Name.setText(String.format(Locale.getDefault(), "%s. %s", player2Initial, match.Player2ALastName));

            // Locale.US keeps the country ID in ASCII digits whatever the device locale is, so the
            // URL path is stable. For example, country ID 44 gives the image base URL followed by
            // /flags/flag_44.png.
            String player1CountryImageURL = context.getString(R.string.imageBaseURL) + String.format(Locale.US,"/flags/flag_%d.png", match.Player1ACountryID);
            SportsUIUtils.displayImage(ivPlayer1Country, player1CountryImageURL);

            String player2CountryImageURL = context.getString(R.string.imageBaseURL) + String.format(Locale.US,"/flags/flag_%d.png", match.Player2ACountryID);
            SportsUIUtils.displayImage(ivPlayer2Country, player2CountryImageURL);

            // init set
            ivPlayer1MatchWinner.setVisibility(View.INVISIBLE);
            ivPlayer2MatchWinner.setVisibility(View.INVISIBLE);
            viewGameScores.setVisibility(View.GONE);
            tvMatchStatus.setVisibility(View.GONE);
            for (int i = 0; i < 5; i++) {
                viewSets[i].setVisibility(View.GONE);
            }
            // colors
            int secondaryTextColorResID = SportsUIUtils.getResourceByAttribute(context, R.attr.secondaryTextColor);
            int matchLiveColor = SportsUIUtils.getAttributeColor(context, R.attr.greenTextColor);
            int matchCompleteColor = SportsUIUtils.getAttributeColor(context, R.attr.blueTextColor);

            tvMatchStatus.setTextColor(ContextCompat.getColor(itemView.getContext(), secondaryTextColorResID));

            // update based on state
            switch (match.Status) {
                case 1: {

                    tvPreStatus.setVisibility(View.VISIBLE);

                    // update the status panel
                    if (match.StartTimeTBD) {
                        tvPreStatus.setText(R.string.game_details_fragment_to_be_defined);
                    }
                    else {
                        String startTimeText;
                        // Tournament mode spans several days, so the date is shown as an
                        // abbreviated month and day with no year, followed by " @ " and the time.
                        // Otherwise only the time is shown, since the section already groups
                        // matches of one day's schedule.
                        if (isTournament) {
                            String startDate = DateUtils.formatDateTime(context, match.getStartTime().getTime(), DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_NO_YEAR | DateUtils.FORMAT_ABBREV_MONTH);
                            String startTime = DateUtils.formatDateTime(context, match.getStartTime().getTime(), DateUtils.FORMAT_SHOW_TIME);
                            startTimeText = String.format(Locale.getDefault(), "%s @ %s", startDate, startTime);
                        }
                        else {
                            startTimeText = DateUtils.formatDateTime(context, match.getStartTime().getTime(), DateUtils.FORMAT_SHOW_TIME);
                        }
                        tvPreStatus.setText(startTimeText);
                    }

                    ivPlayer1MatchWinner.setVisibility(View.INVISIBLE);
                    ivPlayer2MatchWinner.setVisibility(View.INVISIBLE);

                    countMatchView.setVisibility(View.GONE);
                    break;
                }
                case 2:
                case 4:
                case 7: {

                    tvPreStatus.setVisibility(View.GONE);
                    tvMatchStatus.setVisibility(View.VISIBLE);

                    // update the status panel
                    countView.setVisibility(View.GONE);

                    // Status 2 shows "Live" in the live color. Status 7 shows the start time
                    // followed by "(to finish)", or clears the text when there is no start time.
                    // Status 4 shows "Delayed" in the secondary color set above.
                    switch (match.Status) {
                        case 2:
                            tvMatchStatus.setText("Live");
                            tvMatchStatus.setTextColor(matchLiveColor);
                            break;
                        case 7:
                            tvMatchStatus.setText(match.getStartTime() == null ? null : String.format(Locale.getDefault(), "%s (to finish)", DateUtils.formatDateTime(context, match.getStartTime().getTime(), DateUtils.FORMAT_SHOW_TIME)));
                            break;
                        case 4:
                            tvMatchStatus.setText("Delayed");
                            break;
                    }

                    // The current game score is shown for every status in this branch, all in the
                    // live color.
                    viewGameScores.setVisibility(View.VISIBLE);
                    tvPlayer1GameScore.setText(match.Player1GameScore);
                    tvPlayer2GameScore.setText(match.Player2GameScore);
                    tvPlayer1GameScore.setTextColor(matchLiveColor);
                    tvPlayer2GameScore.setTextColor(matchLiveColor);

                    // The winner icon slot is reused to mark the server with a tennis ball icon.
                    // Both slots were made invisible above, so only the serving player's side
                    // shows an icon. A ServingCode other than 1 or 2 shows no server.
                    if (match.ServingCode == 1) {
                        ivPlayer1MatchWinner.setVisibility(View.VISIBLE);
                        ivPlayer1MatchWinner.setImageResource(R.drawable.ic_sport_tennis);
                        ivPlayer1MatchWinner.setColorFilter(matchLiveColor);
                    }
                    else if (match.ServingCode == 2){
                        ivPlayer2MatchWinner.setVisibility(View.VISIBLE);
                        ivPlayer2MatchWinner.setImageResource(R.drawable.ic_sport_tennis);
                        ivPlayer2MatchWinner.setColorFilter(matchLiveColor);
                    }

                    break;
                }
                case 3: {

                    tvMatchStatus.setVisibility(View.VISIBLE);
                    tvPreStatus.setVisibility(View.GONE);
                    countView.setVisibility(View.GONE);

                    // The text is built as an optional date prefix plus a result word. In
                    // tournament mode, SubStatus 1 gives the date, " - " and "Final (retired)".
                    // Any SubStatus other than 1 or 2 reads "Final".
                    StringBuilder matchStatus = new StringBuilder();
                    if (isTournament) {
                        String startTime = DateUtils.formatDateTime(context, match.getStartTime().getTime(), DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_NO_YEAR | DateUtils.FORMAT_ABBREV_MONTH);
                        matchStatus.append(String.format(Locale.getDefault(), "%s - ", startTime));
                    }
                    switch (match.SubStatus) {
                        case 1:
                            matchStatus.append("Final (retired)");
                            break;
                        case 2:
                            matchStatus.append("Walkover");
                            break;
                        default:
                            matchStatus.append("Final");
                            break;
                    }
                    tvMatchStatus.setText(matchStatus.toString());

                    // A checkmark in the complete color marks the winner. A WinnerCode other than
                    // 1 or 2 leaves both sides without a mark.
                    if (match.WinnerCode == 1) {
                        ivPlayer1MatchWinner.setVisibility(View.VISIBLE);
                        ivPlayer1MatchWinner.setImageResource(R.drawable.ic_checkmark);
                        ivPlayer1MatchWinner.setColorFilter(matchCompleteColor);
                    }
                    else if (match.WinnerCode == 2){
                        ivPlayer2MatchWinner.setVisibility(View.VISIBLE);
                        ivPlayer2MatchWinner.setImageResource(R.drawable.ic_checkmark);
                        ivPlayer2MatchWinner.setColorFilter(matchCompleteColor);
                    }
                    break;
                }
                case 5:
                case 6: {

                    tvPreStatus.setVisibility(View.VISIBLE);

                    if (match.Status == 5) {
                        tvPreStatus.setText(R.string.games_adapter_postponed);
                    }
                    else if (match.Status == 6) {
                        tvPreStatus.setText(R.string.games_adapter_cancelled);
                    }
                    break;
                }
            }

            // Set columns are drawn for every status except 1, 5 and 6, and only when Sets is
            // non-null. totalSets is the number of sets already decided. For example, with 2 and 1
            // sets won, totalSets is 3: sets at indexes 0 to 2 get a bold winner, and the set at
            // index 3, still being played, stays plain.
            if (match.Sets != null && match.Status != 1 &&
                    match.Status != 5 &&
                    match.Status != 6) {

                int totalSets = match.Player1SetsWon + match.Player2SetsWon;

                for (int i = 0; i < 5; i++) {
                    // display sets we have and hide the rest
                    if (i < match.Sets.size()) {
                        TennisMatch.TennisMatchSet matchSet = match.Sets.get(i);

                        // A null set entry leaves its column GONE from the reset above. A GONE
                        // view takes no space, so later columns close up to the left.
                        if (matchSet != null) {
                            viewSets[i].setVisibility(View.VISIBLE);
                            setupTennisSet(i, totalSets, matchSet);
                        }
                    }
                    else {
                        // Sets that do not exist yet are INVISIBLE, so they keep their space and
                        // the row keeps its width. Filling them with an all-zero set also
                        // overwrites text and bold left over from a recycled row.
                        viewSets[i].setVisibility(View.INVISIBLE);

                        // hide set to maintain spacing
                        TennisMatch.TennisMatchSet matchSet = new TennisMatch.TennisMatchSet();
                        matchSet.Player1Score = 0;
                        matchSet.Player2Score = 0;
                        matchSet.Player1SubScore = 0;
                        matchSet.Player2SubScore = 0;

                        setupTennisSet(i, totalSets, matchSet);
                    }
                }
            }
        }

        /**
         * Writes one player's set score, then decides bold for a finished set only (setIndex below
         * totalSets). The sub score is compared first and the set score second. For example, a 6-7
         * set with sub scores 5 and 7 makes player 2 bold and player 1 plain. A sub score of 0
         * adds no superscript, so a set won 6-4 shows just the digits.
         */
        private void setupTennisSet(int setIndex, int totalSets, TennisMatch.TennisMatchSet matchSet) {

            SpannableStringBuilder ssbPlayer1SetScore = new SpannableStringBuilder(String.format(Locale.getDefault(), "%d", matchSet.Player1Score));
            if (matchSet.getPlayer1SubScore() > 0) {
                SpannableStringBuilder ssbPlayer1SubScore = new SpannableStringBuilder(String.format(Locale.getDefault(), "%d", matchSet.getPlayer1SubScore()));
                ssbPlayer1SubScore.setSpan(new SuperscriptSpan(), 0, ssbPlayer1SubScore.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                ssbPlayer1SubScore.setSpan(new RelativeSizeSpan(.7f), 0, ssbPlayer1SubScore.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                ssbPlayer1SetScore.append(ssbPlayer1SubScore);
            }
            tvPlayer1Sets[setIndex].setText(ssbPlayer1SetScore);
            if (totalSets >= setIndex + 1) {
                if (matchSet.getPlayer1SubScore() > matchSet.getPlayer2SubScore()) {
                    tvPlayer1Sets[setIndex].setTypeface(Typeface.DEFAULT_BOLD);
                }
                else if (matchSet.Player1Score > matchSet.Player2Score) {
                    tvPlayer1Sets[setIndex].setTypeface(Typeface.DEFAULT_BOLD);
                }
                else {
                    tvPlayer1Sets[setIndex].setTypeface(Typeface.DEFAULT);
                }
            }
            else {
                tvPlayer1Sets[setIndex].setTypeface(Typeface.DEFAULT);
            }

            SpannableStringBuilder ssbPlayer2SetScore = new SpannableStringBuilder(String.format(Locale.getDefault(), "%d", matchSet.Player2Score));
            if (matchSet.getPlayer2SubScore() > 0) {
                SpannableStringBuilder ssbPlayer2SubScore = new SpannableStringBuilder(String.format(Locale.getDefault(), "%d", matchSet.getPlayer2SubScore()));
                ssbPlayer2SubScore.setSpan(new SuperscriptSpan(), 0, ssbPlayer2SubScore.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                ssbPlayer2SubScore.setSpan(new RelativeSizeSpan(.7f), 0, ssbPlayer2SubScore.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                ssbPlayer2SetScore.append(ssbPlayer2SubScore);
            }
            tvPlayer2Sets[setIndex].setText(ssbPlayer2SetScore);
            if (totalSets >= setIndex + 1) {
                if (matchSet.getPlayer2SubScore() > matchSet.getPlayer1SubScore()) {
                    tvPlayer2Sets[setIndex].setTypeface(Typeface.DEFAULT_BOLD);
                }
                else if (matchSet.Player2Score > matchSet.Player1Score) {
                    tvPlayer2Sets[setIndex].setTypeface(Typeface.DEFAULT_BOLD);
                }
                else {
                    tvPlayer2Sets[setIndex].setTypeface(Typeface.DEFAULT);
                }
            }
            else {
                tvPlayer2Sets[setIndex].setTypeface(Typeface.DEFAULT);
            }
        }
    }

    /**
     * Draws one list-mode game row for every sport. Most views are found by id, while the odds and
     * football post-game sections come from the view binding. All optional parts are reset at the
     * start of each bind, so the row never shows details left over from a previous game.
     */
    private static class GameViewHolder extends ViewHolder {
        private final TextView tvAwayTeamName;
        private final TextView tvHomeTeamName;
        private final TextView tvTeam1Record;
        private final TextView tvTeam2Record;
        private final TextView tvAwayTeamScore;
        private final TextView tvHomeTeamScore;
        private final ImageView ivAwayTeamLogo;
        private final ImageView ivHomeTeamLogo;
        private final ImageView ivPossessionAway;
        private final ImageView ivPossessionHome;
        private final TextView tvStatus;
        private final NotificationCountView countView;
        private final TextView tvStatusIndicatorAway;
        private final TextView tvStatusIndicatorHome;
        private final TextView tvPlayoffStatus;
        private final TextView tvBaseballDetailPreAway;
        private final TextView tvBaseballDetailPreHome;
        private final TextView tvHalftimeLineCaption;
        private final TextView tvTopDetailCaption;
        private final TextView tvBottomDetailCaption;
        private final TextView tvSubDetailCaption;
        private final TextView tvTopDetail;
        private final TextView tvBottomDetail;
        private final TextView tvSubDetail;
        private final TextView tvOverUnderCaption;
        private final TextView tvOverUnder;
        private final ImageView ivBaseBallBatHome;
        private final ImageView ivBaseballBatAway;
        private final LinearLayout viewStatus;
        private final View bsoLayout;
        private final TextView tvBalls;
        private final TextView tvOuts;
        private final TextView tvStrikes;
        /**
         * Not final because it is created lazily during the first live bind that shows baseball
         * details, added to viewStatus, and then reused by this holder for every later bind.
         */
        private RunnersBaseView runnersBaseView;
        private final FootballFieldView footballFieldView;
        private final TextView tvDownBallSpot;
        private final ListItemGameBinding binding;

        GameViewHolder(View itemView) {
            super(itemView);
            binding = ListItemGameBinding.bind(itemView);
            tvAwayTeamName = itemView.findViewById(R.id.tvAwayTeamName);
            tvHomeTeamName = itemView.findViewById(R.id.tvHomeTeamName);
            tvTeam1Record = itemView.findViewById(R.id.tvTeam1Record);
            tvTeam2Record = itemView.findViewById(R.id.tvTeam2Record);
            tvAwayTeamScore = itemView.findViewById(R.id.tvAwayTeamScore);
            tvHomeTeamScore = itemView.findViewById(R.id.tvHomeTeamScore);
            ivAwayTeamLogo = itemView.findViewById(R.id.ivAwayTeamLogo);
            ivHomeTeamLogo = itemView.findViewById(R.id.ivHomeTeamLogo);
            ivPossessionAway = itemView.findViewById(R.id.ivPossessionAway);
            ivPossessionHome = itemView.findViewById(R.id.ivPossessionHome);
            tvStatus = itemView.findViewById(R.id.tvStatus);
            countView = itemView.findViewById(R.id.countView);
            tvStatusIndicatorAway = itemView.findViewById(R.id.tv_status_away);
            tvStatusIndicatorHome = itemView.findViewById(R.id.tv_status_home);
            tvPlayoffStatus = itemView.findViewById(R.id.tvPlayoffStatus);
            tvBaseballDetailPreAway = itemView.findViewById(R.id.tvBaseballPreAway);
            tvBaseballDetailPreHome = itemView.findViewById(R.id.tvBaseballPreHome);
            tvHalftimeLineCaption = itemView.findViewById(R.id.tv_extra_detail_halftime_line_caption);
            tvTopDetailCaption = itemView.findViewById(R.id.tv_extra_detail_top_caption);
            tvBottomDetailCaption = itemView.findViewById(R.id.tv_extra_detail_bottom_caption);
            tvSubDetailCaption = itemView.findViewById(R.id.tv_extra_detail_sub_caption);
            tvTopDetail = itemView.findViewById(R.id.tv_extra_detail_top);
            tvBottomDetail = itemView.findViewById(R.id.tv_extra_detail_bottom);
            tvSubDetail = itemView.findViewById(R.id.tv_extra_detail_sub);
            tvOverUnderCaption = itemView.findViewById(R.id.tv_extra_detail_over_under_caption);
            tvOverUnder = itemView.findViewById(R.id.tv_extra_detail_over_under);
            ivBaseBallBatHome = itemView.findViewById(R.id.iv_baseball_bat_home);
            ivBaseballBatAway = itemView.findViewById(R.id.iv_baseball_bat_away);
            viewStatus = itemView.findViewById(R.id.view_status);
            bsoLayout = itemView.findViewById(R.id.bso_layout);
            tvBalls = itemView.findViewById(R.id.tv_balls);
            tvOuts = itemView.findViewById(R.id.tv_outs);
            tvStrikes = itemView.findViewById(R.id.tv_strikes);
            footballFieldView = itemView.findViewById(R.id.footballFieldView);
            tvDownBallSpot = itemView.findViewById(R.id.tvDownBallSpot);
        }

        /**
         * Order matters. The badge, names and logos come first. Every optional view is then reset.
         * The status switch fills records, scores, the clock and sport-specific details. The
         * baseball block runs last and may overwrite the detail captions set earlier for the same
         * row.
         */
        void bindGame(Game game) {

            // check if game is a soccer game
            boolean isSoccerGame = League.isSoccerLeague(game.League_2);

            Context context = itemView.getContext();

            // get local storage
            LocalStorage localStorage = LocalStorage.from(context);

            // check if we should include details and do other UIs based on that
            boolean includeDetails = localStorage.isIncludeGameDetails();

            // notifications
            countView.setVisibility(View.INVISIBLE);
            // Looks up alert IDs by GameID and shows their count. No entry or an empty list keeps
            // the badge invisible, but it still takes up its space.
            if (localStorage.getNotificationsGames() != null) {
                LinkedList<Integer> gameAlerts = localStorage.getNotificationsGames().get(game.GameID);
                if (gameAlerts != null && gameAlerts.size() > 0) {
                    countView.setVisibility(View.VISIBLE);
                    countView.setCount(gameAlerts.size());
                }
            }

            // show team ranks when available (soccer lists the home team first)
            if (isSoccerGame) {
                // A positive rank is written before the name with no space, so rank 3 gives "(3)"
                // followed by the name. A rank of 0 or less shows the plain name.
                if (game.AwayTeamRank > 0) {
                    tvHomeTeamName.setText(String.format(Locale.getDefault(), "(%d)%s", game.AwayTeamRank, game.AwayTeamName));
                }
                else {
                    tvHomeTeamName.setText(game.AwayTeamName);
                }
                if (game.HomeTeamRank > 0) {
                    tvAwayTeamName.setText(String.format(Locale.getDefault(), "(%d)%s", game.HomeTeamRank, game.HomeTeamName));
                }
                else {
                    tvAwayTeamName.setText(game.HomeTeamName);
                }
            }
            else {
                if (game.AwayTeamRank > 0) {
                    tvAwayTeamName.setText(String.format(Locale.getDefault(), "(%d)%s", game.AwayTeamRank, game.AwayTeamName));
                }
                else {
                    tvAwayTeamName.setText(game.AwayTeamName);
                }
                if (game.HomeTeamRank > 0) {
                    tvHomeTeamName.setText(String.format(Locale.getDefault(), "(%d)%s", game.HomeTeamRank, game.HomeTeamName));
                }
                else {
                    tvHomeTeamName.setText(game.HomeTeamName);
                }
            }

            // Images are loaded unless the league is NCAA and the team logos option is off; in
            // that case this method loads nothing into the logo views. With the logos option on,
            // the logo follows the dark or light theme; otherwise the team's jersey image is used.
            if (localStorage.isUseTeamLogos() || !League.isNCAALeague(game.League_2)) {

                // load team logos if teams logos option is set or NOT NCAA
                String awayTeamImageURL;
                if (localStorage.isUseTeamLogos()) {
                    awayTeamImageURL = Functions.getTeamLogoUrlForTheme(context, game.AwayTeamID,
                            SportsUIUtils.isMaterialDarkTheme(context));
                }
                else {
                    awayTeamImageURL = Functions.getTeamJerseyURL(context, game.AwayTeamID);
                }

                if (isSoccerGame) {
                    SportsUIUtils.displayImage(ivHomeTeamLogo, awayTeamImageURL);
                }
                else {
                    SportsUIUtils.displayImage(ivAwayTeamLogo, awayTeamImageURL);
                }

                String homeTeamImageURL;
                if (localStorage.isUseTeamLogos()) {
                    homeTeamImageURL = Functions.getTeamLogoUrlForTheme(context, game.HomeTeamID,
                            SportsUIUtils.isMaterialDarkTheme(context));
                }
                else {
                    homeTeamImageURL = Functions.getTeamJerseyURL(context, game.HomeTeamID);
                }
                if (isSoccerGame) {
                    SportsUIUtils.displayImage(ivAwayTeamLogo, homeTeamImageURL);
                }
                else {
                    SportsUIUtils.displayImage(ivHomeTeamLogo, homeTeamImageURL);
                }
            }

            // team names
            tvAwayTeamName.setTypeface(Typeface.DEFAULT);
            tvHomeTeamName.setTypeface(Typeface.DEFAULT);

            // record
            tvTeam1Record.setText(null);
            tvTeam2Record.setText(null);

            // scores
            tvAwayTeamScore.setText(null);
            tvHomeTeamScore.setText(null);

            // possession
            ivPossessionAway.setVisibility(View.GONE);
            ivPossessionHome.setVisibility(View.GONE);

            // status indicator
            tvStatusIndicatorAway.setVisibility(View.GONE);
            tvStatusIndicatorHome.setVisibility(View.GONE);

            // odds and football post-game details
            binding.layoutOdds.setVisibility(View.GONE);
            binding.layoutFootballPostDetails.setVisibility(View.GONE);

            // playoff details text
            tvPlayoffStatus.setVisibility(View.GONE);

            // baseball pitcher details
            tvBaseballDetailPreAway.setVisibility(View.GONE);
            tvBaseballDetailPreHome.setVisibility(View.GONE);

            // extra detail components need setup
            tvHalftimeLineCaption.setVisibility(View.GONE);
            tvTopDetailCaption.setVisibility(View.GONE);
            tvTopDetail.setVisibility(View.GONE);
            tvBottomDetailCaption.setVisibility(View.GONE);
            tvBottomDetail.setVisibility(View.GONE);
            tvSubDetailCaption.setVisibility(View.GONE);
            tvSubDetail.setVisibility(View.GONE);
            tvOverUnderCaption.setVisibility(View.GONE);
            tvOverUnder.setVisibility(View.GONE);

            // baseball details
            ivBaseBallBatHome.setVisibility(View.GONE);
            ivBaseballBatAway.setVisibility(View.GONE);
            if (runnersBaseView != null) {
                runnersBaseView.setVisibility(View.GONE);
            }
            bsoLayout.setVisibility(View.GONE);

            // football details
            footballFieldView.setVisibility(View.GONE);
            tvDownBallSpot.setVisibility(View.GONE);

            // Statuses that no case handles, such as 0, keep the reset state apart from tvStatus,
            // which this switch leaves as it was.
            switch (game.Status) {
                case 6:
                // Postponed and cancelled games hide both records and show a status string. Scores
                // stay empty from the reset.
                case 5: {

                    tvTeam1Record.setVisibility(View.GONE);
                    tvTeam2Record.setVisibility(View.GONE);

                    if (game.Status == 5) {
                        tvStatus.setText(R.string.games_adapter_postponed);
                    }
                    else if (game.Status == 6) {
                        tvStatus.setText(R.string.games_adapter_cancelled);
                    }

                    break;
                }
                case 1: {

                    // show record when available
                    if (League.sportIDFromID(game.League_2) == 5) {
                        // sport 5 lists the home team first
                        if (game.HomeTeamWins > 0 || game.HomeTeamLosses > 0 || ((game.HomeTeamTies != null ? game.HomeTeamTies : 0) > 0)) {
                            tvTeam1Record.setVisibility(View.VISIBLE);
                        }
                        else {
                            tvTeam1Record.setVisibility(View.GONE);
                        }

                        if (game.AwayTeamWins > 0 || game.AwayTeamLosses > 0 || ((game.AwayTeamTies != null ? game.AwayTeamTies : 0) > 0)) {
                            tvTeam2Record.setVisibility(View.VISIBLE);
                        }
                        else {
                            tvTeam2Record.setVisibility(View.GONE);
                        }
                    }
                    else {
                        if (game.AwayTeamWins > 0 || game.AwayTeamLosses > 0 || ((game.AwayTeamTies != null ? game.AwayTeamTies : 0) > 0)) {
                            tvTeam1Record.setVisibility(View.VISIBLE);
                        }
                        else {
                            tvTeam1Record.setVisibility(View.GONE);
                        }

                        if (game.HomeTeamWins > 0 || game.HomeTeamLosses > 0 || ((game.HomeTeamTies != null ? game.HomeTeamTies : 0) > 0)) {
                            tvTeam2Record.setVisibility(View.VISIBLE);
                        }
                        else {
                            tvTeam2Record.setVisibility(View.GONE);
                        }
                    }

                    // Soccer records are written as wins, ties, losses, with home in the first
                    // slot to match the swapped layout: 5 wins, 2 ties and 1 loss give "5-2-1".
                    // Other sports below write wins, losses and then ties only when ties is
                    // non-null, for example "5-1" or "5-1-2".
                    if (League.isSoccerLeague(game.League_2)) {
                        tvTeam1Record.setText(String.format(Locale.getDefault(), "%d-%d-%d",
                                game.HomeTeamWins, game.HomeTeamTies != null ? game.HomeTeamTies : 0, game.HomeTeamLosses));
                        tvTeam2Record.setText(String.format(Locale.getDefault(), "%d-%d-%d",
                                game.AwayTeamWins, game.AwayTeamTies != null ? game.AwayTeamTies : 0, game.AwayTeamLosses));
                    }
                    else {

                        // show series details for playoff games in leagues 4 and 6
                        boolean showSeasonDetails = includeDetails && game.SeasonType == 3
                                && (game.League_2 == 4 || game.League_2 == 6);

                        if (showSeasonDetails) {

                            tvTeam1Record.setText(null);
                            tvTeam2Record.setText(null);

                            tvPlayoffStatus.setVisibility(View.VISIBLE);

                            if (game.AwayTeamWins > game.HomeTeamWins) {
                                tvPlayoffStatus.setText(String.format("%s leads series %d-%d", game.AwayTeamName, game.AwayTeamWins, game.HomeTeamWins));
                            }
                            else if (game.HomeTeamWins > game.AwayTeamWins) {
                                tvPlayoffStatus.setText(String.format("%s leads series %d-%d", game.HomeTeamName, game.HomeTeamWins, game.AwayTeamWins));
                            }
                            else {
                                tvPlayoffStatus.setText(String.format("series tied %d-%d", game.AwayTeamWins, game.HomeTeamWins));
                            }
                        }
                        else {
                            if (game.AwayTeamTies != null) {
                                tvTeam1Record.setText(String.format("%d-%d-%d", game.AwayTeamWins, game.AwayTeamLosses, game.AwayTeamTies));
                            }
                            else {
                                tvTeam1Record.setText(String.format("%d-%d", game.AwayTeamWins, game.AwayTeamLosses));
                            }
                            if (game.HomeTeamTies != null) {
                                tvTeam2Record.setText(String.format("%d-%d-%d", game.HomeTeamWins, game.HomeTeamLosses, game.HomeTeamTies));
                            }
                            else {
                                tvTeam2Record.setText(String.format("%d-%d", game.HomeTeamWins, game.HomeTeamLosses));
                            }
                        }

                        // show favorite and over/under details
                        // baseball with starting pitchers is shown with pitcher info below
                        if ((game.Favorite != null || game.OverUnder != null) && includeDetails &&
                                (League.sportIDFromID(game.League_2) != 1 ||
                                        (League.sportIDFromID(game.League_2) == 1 &&
                                                game.AwayStartingPitcherID == null && game.HomeStartingPitcherID == null))) {

                            if (game.Favorite != null) {
                                tvTopDetailCaption.setVisibility(View.VISIBLE);
                                tvTopDetailCaption.setText("line:");
                                tvTopDetail.setVisibility(View.VISIBLE);
                                tvTopDetail.setText(game.getLineText(false, localStorage.getOddsFormat() == 2));
                            }
                            else {
                                tvTopDetailCaption.setVisibility(View.GONE);
                                tvTopDetail.setVisibility(View.GONE);
                            }

                            if (game.OverUnder != null) {
                                tvOverUnderCaption.setVisibility(View.VISIBLE);
                                tvOverUnder.setVisibility(View.VISIBLE);
                                tvOverUnder.setText(game.getOverUnderText(false));
                            }
                            else {
                                tvOverUnderCaption.setVisibility(View.GONE);
                                tvOverUnder.setVisibility(View.GONE);
                            }
                        }
                    }

                    // start date/time
                    String startTime;
                    // Sport ID 2 shows a numeric date with an abbreviated weekday, then the time
                    // on a second line. If the time is to be defined, the date and the
                    // to-be-defined text share one line. Other sports show only the time or the
                    // to-be-defined text. Any branch that formats the time needs a non-null start
                    // time.
                    if (League.sportIDFromID(game.League_2) == 2) {
                        String startTimeDate = DateUtils.formatDateTime(context, game.getStartTime().getTime(),
                                DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_NO_YEAR | DateUtils.FORMAT_SHOW_WEEKDAY
                                        | DateUtils.FORMAT_ABBREV_WEEKDAY | DateUtils.FORMAT_NUMERIC_DATE);
                        if (game.StartTimeTBD) {
                            startTime = startTimeDate + " " + context.getString(R.string.game_details_fragment_to_be_defined);
                        }
                        else {
                            startTime = startTimeDate + "\n" + DateUtils.formatDateTime(context, game.getStartTime().getTime(), DateUtils.FORMAT_SHOW_TIME);
                        }
                    }
                    else if (game.StartTimeTBD) {
                        startTime = context.getString(R.string.game_details_fragment_to_be_defined);
                    }
                    else {
                        startTime = DateUtils.formatDateTime(context, game.getStartTime().getTime(), DateUtils.FORMAT_SHOW_TIME);
                    }
                    tvStatus.setText(startTime);

                    // show betting details except for pitcher details which are handled separately
                    if (game.League_2 == 1 && game.Favorite != null &&
                            shouldDisplayBaseballDetails(game, includeDetails)) {
                        binding.layoutOdds.setVisibility(View.VISIBLE);
                        binding.tvLine.setText(game.getLineText(false, localStorage.getOddsFormat() == 2));
                        if (game.OverUnder != null) {
                            binding.tvOverUnderCaption.setVisibility(View.VISIBLE);
                            binding.tvOverUnder.setVisibility(View.VISIBLE);
                            binding.tvOverUnder.setText(game.getOverUnderText(false));
                        }
                        else {
                            binding.tvOverUnderCaption.setVisibility(View.GONE);
                            binding.tvOverUnder.setVisibility(View.GONE);
                        }
                    }
                    break;
                }
                case 2:
                case 3:
                case 4:
                case 7: {

                    // Soccer scores go into the swapped views. When both sub scores exist they are
                    // added in parentheses, so a score of 2 with a sub score of 4 reads "2 (4)".
                    if (isSoccerGame) {
                        if (game.AwaySubScore != null && game.HomeSubScore != null) {
                            tvHomeTeamScore.setText(String.format("%d (%d)", game.AwayScore, game.AwaySubScore));
                            tvAwayTeamScore.setText(String.format("%d (%d)", game.HomeScore, game.HomeSubScore));
                        }
                        else {
                            tvHomeTeamScore.setText(String.valueOf(game.AwayScore));
                            tvAwayTeamScore.setText(String.valueOf(game.HomeScore));
                        }


                        // in progress: show minutes played plus any extra time
                        if (game.Status == 2) {

                            // A period starting with "Half" or "End" is shown as it is. Any other
                            // live period, including a null one, shows minutes: GameTimeFrac and
                            // ExtraTime are in seconds and are rounded up to whole minutes. For
                            // example, 2700 seconds with 61 extra seconds reads "45' +2'".
                            if (game.Period != null && (game.Period.startsWith("Half") || game.Period.startsWith("End"))) {
                                tvStatus.setText(game.Period);
                            }
                            else {

                                // time with extra (ex: 45' +16')
                                StringBuilder gameStatus = new StringBuilder();
                                gameStatus.append(String.format("%d'", (int) Math.ceil(game.GameTimeFrac / 60.0)));
                                if (game.ExtraTime > 0) {
                                    gameStatus.append(" +");
                                    gameStatus.append(String.format("%d'", (int) Math.ceil(game.ExtraTime / 60.0)));
                                }

                                tvStatus.setText(gameStatus);
                            }
                        }
                        else {
                            // Outside live play the soccer status shows Period as it is. A null
                            // Period clears the status text.
                            tvStatus.setText(game.Period);
                        }
                    }
                    else {
                        tvAwayTeamScore.setText(String.valueOf(game.AwayScore));
                        tvHomeTeamScore.setText(String.valueOf(game.HomeScore));

                        // update status
                        if (game.Period != null) {
                            StringBuilder gameStatus = new StringBuilder(game.Period);

                            // show clock time where available
                            if (game.Status == 2) {
                                // League ID 1 adds an out count under a live "Top" or "Bot" period
                                // only when baseball details are hidden. When details are shown,
                                // the balls, strikes and outs row shows the outs instead. For
                                // example, the result reads "Top 5th" with "2 Out" on the next
                                // line.
                                if (game.League_2 == 1) {

                                    if ((gameStatus.toString().startsWith("Top") || gameStatus.toString().startsWith("Bot")) &&
                                            !shouldDisplayBaseballDetails(game, includeDetails)) {
                                        gameStatus.append(String.format("\n%d Out", game.getOuts()));
                                    }
                                }
                                else if (game.League_2 == 6 && game.Period.equals("SO")) {
                                    gameStatus.delete(0, gameStatus.length());
                                    gameStatus.append("Shoot\nOut");
                                }
                                else if (!gameStatus.toString().startsWith("Half") && !gameStatus.toString().startsWith("End")) {
                                    if ((game.League_2 == 4 ||
                                            game.League_2 == 5) &&
                                            game.GameTimeFrac < 60.0) {
                                        gameStatus.append(String.format(Locale.getDefault(), "\n:%04.1f", game.GameTimeFrac));
                                    }
                                    else {
                                        gameStatus.append(String.format(Locale.getDefault(), "\n%d:%02d", ((int) game.GameTimeFrac / 60), ((int) game.GameTimeFrac % 60)));
                                    }
                                }
                            }

                            tvStatus.setText(gameStatus);
                        }
                    }



                    // For a finished game, the higher score's name is bolded. For soccer, with its
                    // swapped sides, an equal score is decided by the sub scores when both exist.
                    // Any other tie leaves both names plain.
                    if (game.Status == 3) {

                        // bold the winning team's name
                        if (isSoccerGame) {
                            if (game.AwayScore > game.HomeScore) {
                                tvHomeTeamName.setTypeface(Typeface.DEFAULT_BOLD);
                            }
                            else if (game.HomeScore > game.AwayScore) {
                                tvAwayTeamName.setTypeface(Typeface.DEFAULT_BOLD);
                            }
                            else if (game.AwaySubScore != null && game.HomeSubScore != null) {

                                if (game.AwaySubScore > game.HomeSubScore) {
                                    tvHomeTeamName.setTypeface(Typeface.DEFAULT_BOLD);
                                }
                                else if (game.HomeSubScore > game.AwaySubScore) {
                                    tvAwayTeamName.setTypeface(Typeface.DEFAULT_BOLD);
                                }
                            }
                        }
                        else {
                            if (game.AwayScore > game.HomeScore) {
                                tvAwayTeamName.setTypeface(Typeface.DEFAULT_BOLD);
                            }
                            else if (game.HomeScore > game.AwayScore) {
                                tvHomeTeamName.setTypeface(Typeface.DEFAULT_BOLD);
                            }
                        }
                    }

                    // halftime line and total for football, otherwise leaders for basketball and shots on goal for hockey
                    if ((League.sportIDFromID(game.League_2) == 2) && game.Status == 2 &&
                            includeDetails) {
                        if (game.Period != null && game.Period.startsWith("Half") &&
                                (game.HalftimeFavorite != null || game.HalftimeOverUnder != null)) {

                            if (game.HalftimeFavorite != null) {
                                tvHalftimeLineCaption.setVisibility(View.VISIBLE);
                                tvTopDetailCaption.setVisibility(View.VISIBLE);
                                tvTopDetailCaption.setText("line:");
                                tvTopDetail.setVisibility(View.VISIBLE);
                                tvTopDetail.setText(game.getLineText(true, localStorage.getOddsFormat() == 2));
                            }
                            else {
                                tvHalftimeLineCaption.setVisibility(View.GONE);
                                tvTopDetailCaption.setVisibility(View.GONE);
                                tvTopDetail.setVisibility(View.GONE);
                            }

                            if (game.HalftimeOverUnder != null) {
                                tvOverUnderCaption.setVisibility(View.VISIBLE);
                                tvOverUnder.setVisibility(View.VISIBLE);
                                tvOverUnder.setText(game.getOverUnderText(true));
                            }
                            else {
                                tvOverUnderCaption.setVisibility(View.GONE);
                                tvOverUnder.setVisibility(View.GONE);
                            }
                        }
                    }
                    else {
                        // Leagues 4, 5 and 9 show each team's first scoring leader in the list,
                        // such as a player name followed by "-- 28 pts", or "n/a" when the list is
                        // missing or empty. League 6 shows both teams' shots on goal on one line.
                        // This runs for any status in this branch, including finished games.
                        switch (game.League_2) {
                            case 4:
                            case 5:
                            case 9:
                                if (includeDetails) {
                                    tvTopDetailCaption.setVisibility(View.VISIBLE);
                                    tvTopDetailCaption.setText(String.format("%s:", game.AwayTeamAbbrev));
                                    tvBottomDetailCaption.setVisibility(View.VISIBLE);
                                    tvBottomDetailCaption.setText(String.format("%s:", game.HomeTeamAbbrev));

                                    StringBuilder leadersText = new StringBuilder();
                                    BasketballStats awayLeader = null;
                                    if (game.AwayScoringLeaders != null && game.AwayScoringLeaders.size() > 0) {
                                        awayLeader = game.AwayScoringLeaders.get(0);
                                    }
                                    if (awayLeader != null) {
                                        leadersText.append(String.format(  "%s -- %d pts", awayLeader.PlayerName, awayLeader.Points));
                                        tvTopDetail.setText(leadersText);
                                    }
                                    else {
                                        tvTopDetail.setText("n/a");
                                    }
                                    tvTopDetail.setVisibility(View.VISIBLE);

                                    leadersText = new StringBuilder();
                                    BasketballStats homeLeader = null;
                                    if (game.HomeScoringLeaders != null && game.HomeScoringLeaders.size() > 0) {
                                        homeLeader = game.HomeScoringLeaders.get(0);
                                    }
                                    if (homeLeader != null) {
                                        leadersText.append(String.format("%s -- %d pts", homeLeader.PlayerName, homeLeader.Points));
                                        tvBottomDetail.setText(leadersText);
                                    }
                                    else {
                                        tvBottomDetail.setText("n/a");
                                    }
                                    tvBottomDetail.setVisibility(View.VISIBLE);
                                }
                                break;
                            case 6:
                                if (includeDetails) {
                                    tvTopDetailCaption.setVisibility(View.VISIBLE);
                                    tvTopDetailCaption.setText("shots on goal:\t\t\t");
                                    tvTopDetail.setText(String.format("%s: %d\t\t%s: %d", game.AwayTeamAbbrev, game.AwayShotsOnGoal, game.HomeTeamAbbrev, game.HomeShotsOnGoal));
                                    tvTopDetail.setVisibility(View.VISIBLE);
                                }
                                break;
                        }
                    }

                    // show possession indicator while in progress
                    if ((game.Status == 2) &&
                            ((game.getPossession() != null ||
                                    (includeDetails && game.Possession != null)))) {
                        String possession = game.getPossession();
                        if (includeDetails) {
                            possession = game.Possession;
                        }
                        tvStatusIndicatorHome.setVisibility(View.GONE);
                        tvStatusIndicatorAway.setVisibility(View.GONE);
                        if (possession != null) {
                            if (possession.equals("A")) {
                                if (isSoccerGame) {
                                    ivPossessionHome.setVisibility(View.VISIBLE);
                                }
                                else {
                                    ivPossessionAway.setVisibility(View.VISIBLE);
                                }
                            }
                            else if (possession.equals("H")) {
                                if (isSoccerGame) {
                                    ivPossessionAway.setVisibility(View.VISIBLE);
                                }
                                else {
                                    ivPossessionHome.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    }

                    // scoring status indicators (TD/FG/RZ)
                    if (game.Status == 2 &&
                            (game.getStatusIndicator() != null || (includeDetails &&
                                    game.StatusIndicator != null))) {
                        Integer indicator = game.getStatusIndicator();
                        if (includeDetails) {
                            indicator = game.StatusIndicator;
                        }

                        ivPossessionAway.setVisibility(View.GONE);
                        ivPossessionHome.setVisibility(View.GONE);
                        if (indicator != null) {
                            String possessionText = "";
                            int textColor = 0;
                            // even indicators belong to the home team
                            boolean isHomePossession = false;
                            if ((indicator & 0x1) == 0) {
                                isHomePossession = true;
                            }

                            switch (indicator) {
                                case 1:
                                case 2:
                                case 3:
                                case 4:
                                    if (SportsUIUtils.isMaterialDarkTheme(context)) {
                                        textColor = R.color.football_status_green_dark;
                                    }
                                    else {
                                        textColor = R.color.football_status_green_light;
                                    }
                                    possessionText = "TD";
                                    break;
                                case 5:
                                case 6:
                                    if (SportsUIUtils.isMaterialDarkTheme(context)) {
                                        textColor = R.color.football_status_green_dark;
                                    }
                                    else {
                                        textColor = R.color.football_status_green_light;
                                    }
                                    possessionText = "FG";
                                    break;
                                case 7:
                                case 8:
                                    if (SportsUIUtils.isMaterialDarkTheme(context)) {
                                        textColor = R.color.football_status_red_dark;
                                    }
                                    else {
                                        textColor = R.color.football_status_red_light;
                                    }
                                    possessionText = "RZ";
                                    break;
                            }

                            if (isHomePossession) {
                                tvStatusIndicatorHome.setText(possessionText);
                                tvStatusIndicatorHome.setTextColor(ContextCompat.getColor(context, textColor));
                                tvStatusIndicatorHome.setVisibility(View.VISIBLE);
                                tvStatusIndicatorAway.setVisibility(View.GONE);
                            }
                            else {
                                tvStatusIndicatorAway.setText(possessionText);
                                tvStatusIndicatorAway.setTextColor(ContextCompat.getColor(context, textColor));
                                tvStatusIndicatorAway.setVisibility(View.VISIBLE);
                                tvStatusIndicatorHome.setVisibility(View.GONE);
                            }
                        }
                    }

                    // show hide football details
                    if (shouldDisplayFootballDetails(game, includeDetails)) {
                        if (game.Possession != null && game.Down > 0 && game.YardsToGo > 0) {

                            int secondaryTextColorRes = SportsUIUtils.getResourceByAttribute(context, R.attr.secondaryTextColor);
                            footballFieldView.setStrokeColor(ContextCompat.getColor(context, secondaryTextColorRes));

                            footballFieldView.setGame(game);
                            footballFieldView.setVisibility(View.VISIBLE);

                            tvDownBallSpot.setVisibility(View.VISIBLE);
                            StringBuilder downBallText = new StringBuilder();
                            if (game.Possession.equals("A")) {
                                downBallText.append(game.AwayTeamName);
                            }
                            else if (game.Possession.equals("H")) {
                                downBallText.append(game.HomeTeamName);
                            }
                            downBallText.append(" ");
                            switch (game.Down) {
                                case 1:
                                    downBallText.append("1st");
                                    break;
                                case 2:
                                    downBallText.append("2nd");
                                    break;
                                case 3:
                                    downBallText.append("3rd");
                                    break;
                                case 4:
                                    downBallText.append("4th");
                                    break;
                            }
                            downBallText.append(" & ");
                            if (game.YardsToGo == game.BallSpotYard &&
                                    (
                                            (game.Possession.equals("A") && game.BallSpotField.equals("H")) ||
                                                    (game.Possession.equals("H") && game.BallSpotField.equals("A"))
                                    )
                            ) {
                                downBallText.append("GOAL");
                            }
                            else {
                                downBallText.append(game.YardsToGo);
                            }
                            if (game.BallSpotYard > 0) {
                                downBallText.append(" on ");
                                if (game.BallSpotYard != 50) {
                                    if (game.BallSpotField != null && game.BallSpotField.equals("A")) {
                                        downBallText.append(game.AwayTeamAbbrev);
                                    }
                                    else if (game.BallSpotField != null && game.BallSpotField.equals("H")) {
                                        downBallText.append(game.HomeTeamAbbrev);
                                    }
                                    downBallText.append(" ");
                                }
                                downBallText.append(game.BallSpotYard);
                            }
                            tvDownBallSpot.setText(downBallText.toString());
                        }
                        else {
                            tvDownBallSpot.setVisibility(View.GONE);
                        }
                    }

                    // show total yards for football
                    if (game.Status == 3 &&
                            (League.sportIDFromID(game.League_2) == 2) &&
                            game.AwayTotalYards != null && game.HomeTotalYards != null) {
                        binding.layoutFootballPostDetails.setVisibility(View.VISIBLE);
                        binding.tvAwayYards.setText(String.format("%s: %d", game.AwayTeamAbbrev, game.AwayTotalYards));
                        binding.tvHomeYards.setText(String.format("%s: %d", game.HomeTeamAbbrev, game.HomeTotalYards));
                    }
                    break;
                }
            }

            // show/hide baseball details
            if (shouldDisplayBaseballDetails(game, includeDetails)) {
                    switch (game.Status) {
                        case 3:
                            tvTopDetailCaption.setVisibility(View.VISIBLE);
                            tvTopDetailCaption.setText("WP:");

                            StringBuilder pitcherText = new StringBuilder();
                            if (game.WinningPitcherID != null) {
                                pitcherText.append(game.WinningPitcherName);
                                if (game.WinningPitcherWins > 0 || game.WinningPitcherLosses > 0) {
                                    pitcherText.append(String.format(" (%d-%d)", game.WinningPitcherWins, game.WinningPitcherLosses));
                                }
                            }
                            else {
                                pitcherText.append("-");
                            }
                            tvTopDetail.setVisibility(View.VISIBLE);
                            tvTopDetail.setText(pitcherText);

                            tvBottomDetailCaption.setVisibility(View.VISIBLE);
                            tvBottomDetailCaption.setText("LP:");
                            pitcherText = new StringBuilder();
                            if (game.LosingPitcherID != null) {
                                pitcherText.append(game.LosingPitcherName);
                                if (game.LosingPitcherWins > 0 || game.LosingPitcherLosses > 0) {
                                    pitcherText.append(String.format(" (%d-%d)", game.LosingPitcherWins, game.LosingPitcherLosses));
                                }
                            }
                            else {
                                pitcherText.append("-");
                            }
                            tvBottomDetail.setVisibility(View.VISIBLE);
                            tvBottomDetail.setText(pitcherText);

                            if (game.WinningPitcherID == null && game.LosingPitcherID == null) {
                                tvBottomDetailCaption.setVisibility(View.GONE);
                                tvBottomDetail.setVisibility(View.GONE);
                                tvTopDetail.setVisibility(View.GONE);
                                tvTopDetailCaption.setVisibility(View.GONE);
                            }

                            if (game.SavePitcherID != null) {
                                StringBuilder saveText = new StringBuilder(game.SavePitcherName);
                                tvSubDetailCaption.setVisibility(View.VISIBLE);
                                tvSubDetailCaption.setText("SV:");
                                if (game.SavePitcherSaves > 0) {
                                    saveText.append(String.format(" (%d)", game.SavePitcherSaves));
                                }
                                tvSubDetail.setVisibility(View.VISIBLE);
                                tvSubDetail.setText(saveText);
                            }
                            else {
                                tvSubDetailCaption.setVisibility(View.GONE);
                                tvSubDetail.setVisibility(View.GONE);
                            }
                            break;
                        case 1:
                        case 5:
                        case 6:
                            tvBaseballDetailPreAway.setVisibility(View.VISIBLE);
                            tvBaseballDetailPreHome.setVisibility(View.VISIBLE);

                            if (game.AwayStartingPitcherID != null) {
                                tvBaseballDetailPreAway.setText(String.format("%s (%d-%d)", game.AwayStartingPitcherName,
                                        game.AwayStartingPitcherWins != null ? game.AwayStartingPitcherWins : 0,
                                        game.AwayStartingPitcherLosses != null ? game.AwayStartingPitcherLosses : 0));
                            }
                            else {
                                tvBaseballDetailPreAway.setText("-");
                            }

                            if (game.HomeStartingPitcherID != null) {
                                tvBaseballDetailPreHome.setText(String.format("%s (%d-%d)", game.HomeStartingPitcherName,
                                        game.HomeStartingPitcherWins != null ? game.HomeStartingPitcherWins : 0,
                                        game.HomeStartingPitcherLosses != null ? game.HomeStartingPitcherLosses : 0));
                            }
                            else {
                                tvBaseballDetailPreHome.setText("-");
                            }
                            break;
                        case 2:
                        case 4:
                        case 7:
                            if (game.Period != null) {
                                StringBuilder period = new StringBuilder(game.Period);

                                // The bat icon marks the batting side: the away side during a
                                // "Top" period and the home side during a "Bot" period. Other
                                // period text leaves both icons hidden from the reset.
                                if (period.toString().startsWith("Top")) {
                                    ivBaseBallBatHome.setVisibility(View.GONE);
                                    ivBaseballBatAway.setVisibility(View.VISIBLE);
                                }
                                else if (period.toString().startsWith("Bot")) {
                                    ivBaseBallBatHome.setVisibility(View.VISIBLE);
                                    ivBaseballBatAway.setVisibility(View.GONE);
                                }
                            }

                            if (game.CurrentBatterID != null) {
                                StringBuilder batText = new StringBuilder();
                                batText.append(game.CurrentBatterName);
                                if (game.CurrentBatterHits > 0 || game.CurrentBatterAtBats > 0) {
                                    batText.append(String.format(" (%d-%d)", game.CurrentBatterHits, game.CurrentBatterAtBats));
                                }

                                tvTopDetailCaption.setText("Bat:");
                                tvTopDetailCaption.setVisibility(View.VISIBLE);
                                tvTopDetail.setVisibility(View.VISIBLE);
                                tvTopDetail.setText(batText);
                            }
                            else {
                                // INVISIBLE keeps the row's space, so the layout does not jump
                                // when a batter or pitcher is briefly missing between binds.
                                tvTopDetailCaption.setVisibility(View.INVISIBLE);
                                tvTopDetail.setVisibility(View.INVISIBLE);
                            }

                            if (game.CurrentPitcherID != null) {
                                StringBuilder pitText = new StringBuilder();
                                pitText.append(game.CurrentPitcherName);
                                if (game.CurrentPitcherPitchCount > 0) {
                                    pitText.append(String.format(" (%d pit)", game.CurrentPitcherPitchCount));
                                }

                                tvBottomDetailCaption.setVisibility(View.VISIBLE);
                                tvBottomDetailCaption.setText("Pit:");
                                tvBottomDetail.setVisibility(View.VISIBLE);
                                tvBottomDetail.setText(pitText);
                            }
                            else {
                                tvBottomDetailCaption.setVisibility(View.INVISIBLE);
                                tvBottomDetail.setVisibility(View.INVISIBLE);
                            }

                            StringBuilder inningText = new StringBuilder(game.Period != null ? game.Period : "");
                            // Balls, strikes and outs are hidden during periods starting with
                            // "End" or "Mid" and during "Delay Start", and they keep their space
                            // while hidden.
                            if (inningText.toString().startsWith("End") || inningText.toString().startsWith("Mid") ||
                                    inningText.toString().equals("Delay Start")) {
                                bsoLayout.setVisibility(View.INVISIBLE);
                            }
                            else {
                                bsoLayout.setVisibility(View.VISIBLE);
                                // Adding "" turns each int count into text. Passing a bare int to
                                // setText would be read as a string resource ID.
                                tvBalls.setText(game.Balls + "");
                                tvStrikes.setText(game.Strikes + "");
                                tvOuts.setText(game.Outs + "");
                            }

                            // setup and update runners on base view
                            if (runnersBaseView == null) {
                                runnersBaseView = new RunnersBaseView(context, game.RunnersOnBase, ContextCompat.getColor(context, R.color.green));
                                LinearLayout.LayoutParams ivParams = new LinearLayout.LayoutParams(100, 100);
                                ivParams.topMargin = 20;
                                runnersBaseView.setLayoutParams(ivParams);
                                viewStatus.addView(runnersBaseView);
                            }
                            else {
                                runnersBaseView.setRunnersOnBase(game.RunnersOnBase);
                            }
                            runnersBaseView.setVisibility(View.VISIBLE);
                            break;
                    }
            }
        }

        /**
         * Returns false unless the sport ID is 1 and the flag is set. Pre-game, postponed and
         * cancelled games need at least one starting pitcher. Statuses 2, 4 and 7 need a current
         * batter, a current pitcher or runner data. Every other status, including finished games,
         * returns true.
         */
        private boolean shouldDisplayBaseballDetails(Game game, boolean shouldDisplay) {
            if (League.sportIDFromID(game.League_2) != 1 || !shouldDisplay) {
                return false;
            }
            switch (game.Status) {
                case 1:
                case 5:
                case 6:
                    // pre-game needs starting pitchers
                    return game.AwayStartingPitcherID != null ||
                            game.HomeStartingPitcherID != null;
                case 2:
                case 4:
                case 7:
                    // live game needs batter, pitcher or runners
                    return game.CurrentBatterID != null ||
                            game.CurrentPitcherID != null ||
                            game.RunnersOnBase != null;
                default:
                    return true;
            }
        }

        /**
         * True only for a live sport ID 2 game with details on, a period that is null or does not
         * start with "Half", a possession value and non-zero down and yards to go. All of these
         * must hold before the field view and the down and distance text are drawn.
         */
        private boolean shouldDisplayFootballDetails(Game game, boolean shouldDisplay) {
            return League.sportIDFromID(game.League_2) == 2 &&
                    shouldDisplay &&
                    (game.Status == 2) &&
                    (game.Period == null || !game.Period.startsWith("Half")) &&
                    (game.Possession != null && game.Down != 0 && game.YardsToGo != 0);
        }
    }
}
