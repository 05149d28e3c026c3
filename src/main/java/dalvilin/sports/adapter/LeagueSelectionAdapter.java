/*
 * Shows the user's chosen leagues as a selectable row, with an optional favorite star in front,
 * and tracks which row is highlighted. The constructor sets per-mode options from AdapterType and
 * measures a shared row height. It then calls populateItems, which rebuilds items in the league ID
 * order kept in LocalStorage and recomputes selection through getSelection. Clicks go to the
 * listener as a League, or as null for the star row, and do not move the highlight. The highlight
 * moves only through updateSelectedLeagueId or updateAvailableLeagues, and both end in
 * notifyDataSetChanged.
 */
package dalvilin.sports.adapter;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import dalvilin.sports.R;
import dalvilin.sports.SportsApplication;
import dalvilin.sports.storage.LocalStorage;
import dalvilin.sports.utilities.SportsApplicationUtils;
import dalvilin.sports.utilities.SportsUIUtils;
import dalvilin.sportsdata.model.League;
import dalvilin.sportsdata.utilities.Functions;
import dalvilin.sportslib.common.ui.adapters.base.BaseHeaderFooterAdapter;
import dalvilin.sportslib.common.ui.adapters.base.BaseItemClickListener;

public class LeagueSelectionAdapter extends BaseHeaderFooterAdapter {

    /**
     * Main enables the star row and short Main labels. Notifications starts with selectedLeagueId
     * -1. BottomView inflates the bottom layout.
     */
    public enum AdapterType {
        Main,
        Notifications,
        BottomView
    }

    /**
     * Navigation tab index passed to updateAvailableLeagues; getSelection treats tabs 0 and 1
     * specially, and populateItems uses it to decide whether the star row is shown.
     */
    private int navItemSelected;
    private AdapterType adapterType;

    /**
     * Adapter position of the highlighted row, or -1 when none; each holder compares its own
     * position against this value when it is bound.
     */
    private int selection = -1;
    /**
     * LeagueID the highlight follows across rebuilds; getSelection turns it back into a position
     * after the rows change.
     */
    private int selectedLeagueId;
    private BaseItemClickListener<League> itemSelectionListener;
    private final Context context;
    /**
     * Pixel height of a two-line sample label, applied to every name view and to the star icon so
     * rows line up; stays 0 when no WindowManager is returned.
     */
    private int textHeight;

    private int itemResId;

    /**
     * True only in Main mode; it controls both the star row in populateItems and the favorite
     * checks in getSelection.
     */
    private boolean showFavorite = false;

    public LeagueSelectionAdapter(Context c, List<League> leagues, AdapterType type) {
        switch (type) {
            case Main:
                showFavorite = true;
                itemResId = R.layout.list_item_league_selector;
                // Main and BottomView start highlighted on the application's current league.
                selectedLeagueId = SportsApplication.getLeague().LeagueID;
                break;
            case Notifications:
                showFavorite = false;
                itemResId = R.layout.list_item_league_selector;
                selectedLeagueId = -1;
                break;
            case BottomView:
                showFavorite = false;
                itemResId = R.layout.list_item_league_selector_bottom;
                selectedLeagueId = SportsApplication.getLeague().LeagueID;
                break;
        }

        context = c;
        adapterType = type;
        navItemSelected = 0;

        // The screen width from the default display bounds the text measurement below.
        WindowManager wm = (WindowManager) c.getSystemService(Context.WINDOW_SERVICE);
        if (wm != null) {
            Display display = wm.getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);

            // Measures the sample text "NCAA\nmen" at size 15, which is also one of the two-line
            // labels bindItem can show in Main mode.
            textHeight = SportsUIUtils.getHeight(c, "NCAA\nmen", 15, size.x, Typeface.DEFAULT, 4);
        }

        // items must exist before populateItems clears and refills it.
        items = new ArrayList<>();
        populateItems(leagues);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(itemResId, parent, false);
        return new LeagueViewHolder(itemView, textHeight);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Every holder gets the current selection so it can decide its own highlight; only Main
        // rows get the short labels.
        if (isHeader(position)) {
            ((LeagueViewHolder) holder).bindHeader(selection);
        } else {
            League league = (League) getItem(position).getContent();
            ((LeagueViewHolder) holder).bindItem(league, selection, adapterType == AdapterType.Main);
        }

        // The listener is set again on every bind and reads the position at click time, because
        // the row may have moved since it was bound.
        holder.itemView.setOnClickListener(v -> {
            int position1 = holder.getAdapterPosition();
            if (position1 == RecyclerView.NO_POSITION) {
                return;
            }
            // Clicking the row already highlighted does nothing; this uses a fresh getSelection,
            // not the cached field. The listener must be set through setOnItemSelectionListener
            // before any row is clicked.
            if (position1 != getSelection()) {
                if (isContent(position1)) {
                    League league1 = (League) getItem(position1).getContent();
                    itemSelectionListener.onItemClicked(league1);
                } else {
                    // Favorite selected
                    itemSelectionListener.onItemClicked(null);
                }
            }
        });
    }

    /**
     * Rebuilds items in the order of the league IDs stored in LocalStorage, not the order of
     * leagues, and skips stored IDs with no match in leagues. Example: stored [5, 9, 3] with
     * leagues holding IDs 3 and 5, in Main mode with the star allowed, gives [star, league 5,
     * league 3].
     */
    private void populateItems(List<League> leagues) {
        LocalStorage storage = LocalStorage.from(context);
        List<Integer> selectedLeagues = storage.getSelectedLeagues();

        items.clear();

        // type 1 is the favorite header, type 0 a league
        if (showFavorite && Functions.isFavoriteValidInNavItem(navItemSelected)) {
            items.add(new Item(1, "Favorite"));
        }

        for (Integer item : selectedLeagues) {
            League league = SportsApplicationUtils.getLeagueById(leagues, item);
            if (league == null) {
                continue;
            }

            items.add(new Item(0, league));
        }

        // Recomputed here because positions shift when the star row appears or stored IDs are
        // dropped.
        selection = getSelection();
    }

    public void setOnItemSelectionListener(BaseItemClickListener<League> listener) {
        itemSelectionListener = listener;
    }

    /**
     * Called when the navigation tab changes. The tab decides whether the star row exists, so
     * items are rebuilt before the refresh.
     */
    public void updateAvailableLeagues(int navItemSelected, List<League> leagues) {
        this.navItemSelected = navItemSelected;

        populateItems(leagues);
        notifyDataSetChanged();
    }

    /**
     * In Main mode returns 0 when the stored favorite flag for tab 0 (games) or tab 1 (teams) is
     * set. Otherwise returns the first league row whose LeagueID equals selectedLeagueId, or -1.
     * Example: items [star, ID 3, ID 5], selectedLeagueId 5 and no favorite flag gives 2.
     */
    private int getSelection() {
        LocalStorage storage = LocalStorage.from(context);
        if (showFavorite) {
            if (navItemSelected == 0 && storage.isFavoriteGamesSelected()) {
                return 0;
            }
            if (navItemSelected == 1 && storage.isFavoriteTeamsSelected()) {
                return 0;
            }
        }
        for (int i = 0; i < items.size(); i++) {
            Item item = items.get(i);
            if (item.getType() == 0 && ((League) item.getContent()).LeagueID == selectedLeagueId) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Out-of-range values, including -1 from getSelection, are ignored: selection keeps its old
     * value and no refresh happens. Picking a league row also stores its LeagueID so later
     * rebuilds keep it highlighted.
     */
    private void setSelection(int selection) {
        if (selection >= 0 && selection < getItemCount()) {
            this.selection = selection;

            if (isContent(this.selection)) {
                selectedLeagueId = ((League) items.get(this.selection).getContent()).LeagueID;
            }

            notifyDataSetChanged();
        }
    }

    /**
     * A league ID highlights that league's row. Null highlights position 0 and sets
     * selectedLeagueId to 0, so after a later rebuild the row stays highlighted only through a
     * favorite flag or a league with ID 0.
     */
    public void updateSelectedLeagueId(Integer leagueId) {
        if (leagueId != null) {
            selectedLeagueId = leagueId;
            setSelection(getSelection());
        } else {
            selectedLeagueId = 0;
            setSelection(0);
        }
    }

    /**
     * Holds the name, sport icon and country flag views of one row; the name view gets the shared
     * textHeight once, at creation.
     */
    private static class LeagueViewHolder extends ViewHolder {
        private final int textHeight;

        private final TextView tvLeagueName;
        private final ImageView ivLeagueLogo;
        private final ImageView ivCountry;

        LeagueViewHolder(View itemView, int textHeight) {
            super(itemView);

            this.textHeight = textHeight;
            tvLeagueName = itemView.findViewById(R.id.tvLeagueName);
            ivLeagueLogo = itemView.findViewById(R.id.ivLeagueLogo);
            ivCountry = itemView.findViewById(R.id.ivCountry);

            tvLeagueName.setHeight(textHeight);
        }

        /**
         * Star row: the name is hidden but keeps its space, and the star is sized to textHeight
         * with no left margin. The cast needs the icon's parent in the row layout to be a
         * FrameLayout.
         */
        void bindHeader(int selection) {
            tvLeagueName.setVisibility(View.INVISIBLE);
            ivLeagueLogo.setImageResource(R.drawable.ic_star_border_white_36dp);
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) ivLeagueLogo.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.height = textHeight;
            layoutParams.leftMargin = 0;
            ivLeagueLogo.setLayoutParams(layoutParams);
            if (getAdapterPosition() == selection) {
                ivLeagueLogo.setColorFilter(ContextCompat.getColor(itemView.getContext(), R.color.primary));
            } else {
                ivLeagueLogo.setColorFilter(ContextCompat.getColor(itemView.getContext(), R.color.lightGray));
            }
        }

        void bindItem(League league, int selection, boolean isMain) {
            // The selected row is marked by the activated state on the name and the primary tint
            // on the icon.
            if (getAdapterPosition() == selection) {
                tvLeagueName.setActivated(true);
                ivLeagueLogo.setColorFilter(ContextCompat.getColor(itemView.getContext(), R.color.primary));
            } else {
                tvLeagueName.setActivated(false);
                ivLeagueLogo.setColorFilter(ContextCompat.getColor(itemView.getContext(), R.color.lightGray));
            }

            tvLeagueName.setText(league.Name);
            // The flag starts hidden; only the soccer branch below can show it.
            ivCountry.setVisibility(View.GONE);
            if (isMain) {
                // Main rows start at 19sp with the full name. The listed LeagueIDs swap in a short
                // label, and the two-line labels use unit 2, TypedValue.COMPLEX_UNIT_SP, at 15sp.
                tvLeagueName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 19);
                switch (league.LeagueID) {
                    case 8: {
                        tvLeagueName.setText("Premier\nLeague");
                        tvLeagueName.setTextSize(2, 15);
                        break;
                    }
                    case 62: {
                        tvLeagueName.setText("F1");
                        break;
                    }
                    case 3: {
                        tvLeagueName.setText("NCAA");
                        break;
                    }
                    case 5: {
                        tvLeagueName.setText("NCAA\nmen");
                        tvLeagueName.setTextSize(2, 15);
                        break;
                    }
                    case 10: {
                        tvLeagueName.setText("NCAA\nwomen");
                        tvLeagueName.setTextSize(2, 15);
                        break;
                    }
                    case 11: {
                        tvLeagueName.setText("World\nCup");
                        tvLeagueName.setTextSize(2, 15);
                        break;
                    }
                    case 13: {
                        tvLeagueName.setText("Primera\nDivisión");
                        tvLeagueName.setTextSize(2, 15);
                        break;
                    }
                    case 15: {
                        tvLeagueName.setText("Bundes-\nliga");
                        tvLeagueName.setTextSize(2, 15);
                        break;
                    }
                    case 17: {
                        tvLeagueName.setText("UEFA\nChampions");
                        tvLeagueName.setTextSize(2, 15);
                        break;
                    }
                    case 18: {
                        tvLeagueName.setText("Euro\n2016");
                        tvLeagueName.setTextSize(2, 15);
                        break;
                    }

                    case 76: {
                        tvLeagueName.setText("Women's\nWorld Cup");
                        tvLeagueName.setTextSize(2, 15);
                        break;
                    }

                    case 79: {
                        tvLeagueName.setText("NBA\nvirtual");
                        tvLeagueName.setTextSize(2, 15);
                        break;
                    }

                    case 80: {
                        tvLeagueName.setText("NHL\nvirtual");
                        tvLeagueName.setTextSize(2, 15);
                        break;
                    }
                    default: {
                        tvLeagueName.setText(league.Name);
                        break;
                    }
                }
            }

            // Icon picked by SportID. Under SportID 8 it depends on LeagueID 60 or 59; any other
            // ID there, and any SportID not listed, sets no icon in this call.
            switch (league.SportID) {
                case 1:
                    ivLeagueLogo.setImageResource(R.drawable.ic_sport_baseball);
                    break;
                case 3:
                    ivLeagueLogo.setImageResource(R.drawable.ic_sport_basketball);
                    break;
                case 2:
                    ivLeagueLogo.setImageResource(R.drawable.ic_sport_football);
                    break;
                case 4:
                    ivLeagueLogo.setImageResource(R.drawable.ic_sport_hockey);
                    break;
                case 5:
                    ivLeagueLogo.setImageResource(R.drawable.ic_sport_soccer);

                    if (league.CountryID > 0) {
                        // Finds the flag drawable by name, ic_flag_small_ followed by CountryID.
                        // Locale.US keeps the digits ASCII, and getIdentifier returns 0 when no
                        // such drawable exists.
                        int drawableId = itemView.getContext().getResources().getIdentifier(String.format(Locale.US, "ic_flag_small_%d", league.CountryID), "drawable", itemView.getContext().getPackageName());

                        ivCountry.setImageResource(drawableId);
                        ivCountry.setVisibility(View.VISIBLE);
                    } else {
                        ivCountry.setVisibility(View.GONE);
                    }
                    break;
                case 6:
                    ivLeagueLogo.setImageResource(R.drawable.ic_sport_tennis);
                    break;
                case 7:
                    ivLeagueLogo.setImageResource(R.drawable.ic_sport_golf);
                    break;
                case 8:
                    switch (league.LeagueID) {
                        case 60:
                            ivLeagueLogo.setImageResource(R.drawable.ic_sport_boxing);
                            break;
                        case 59:
                            ivLeagueLogo.setImageResource(R.drawable.ic_sport_mma);
                            break;
                    }
                    break;
                case 9:
                    ivLeagueLogo.setImageResource(R.drawable.ic_sport_auto_racing);
                    break;
            }
        }
    }
}
