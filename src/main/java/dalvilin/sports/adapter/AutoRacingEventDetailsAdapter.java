/*
 * Shows one auto-racing event as a list: a details row for the event, an optional players header
 * row, then one row per player. The constructor and updateWith(List) rebuild the item list through
 * populateHeader. That method puts the details row first, so updateWith(AutoRacingEvent) can
 * refresh it just by notifying position 0. onCreateViewHolder picks a layout and holder by view
 * type. onBindViewHolder then hands either the event or the player stored in the item to the
 * matching holder; the players header row is inflated but never bound.
 */
package dalvilin.sports.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import dalvilin.sports.R;
import dalvilin.sports.utilities.SportsUIUtils;
import dalvilin.sportsdata.model.AutoRacingEvent;
import dalvilin.sportsdata.model.AutoRacingEventPlayer;
import dalvilin.sportslib.common.ui.adapters.base.BaseHeaderFooterAdapter;

public class AutoRacingEventDetailsAdapter extends BaseHeaderFooterAdapter {

    private static final int VIEW_TYPE_EVENT_DETAILS = 1;
    private static final int VIEW_TYPE_PLAYERS_HEADER = 2;
    private static final int VIEW_TYPE_EVENT_PLAYER = 3;

    /**
     * Event shown by the details row. It is replaced by updateWith(AutoRacingEvent) and read by
     * populateHeader to decide whether the players header appears.
     */
    private AutoRacingEvent event;

    public AutoRacingEventDetailsAdapter(AutoRacingEvent event) {
        this.event = event;
        this.items = new ArrayList<>();
        // Builds the details row (and the header when the status allows) right away, so the event
        // can show before any players arrive.
        populateHeader();
    }

    @Override public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if(viewType == VIEW_TYPE_EVENT_DETAILS) {
            return new EventViewHolder(LayoutInflater.from(parent.getContext()).
                    inflate(R.layout.list_item_auto_racing_event_details, parent, false));
        }
        else if(viewType == VIEW_TYPE_PLAYERS_HEADER) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).
                    inflate(R.layout.list_header_auto_racing_event_players, parent, false));
        }
        else {
            // Any view type other than 1 and 2 falls through to here, so player rows and any
            // unknown code both get a PlayerViewHolder.
            return new PlayerViewHolder(LayoutInflater.from(parent.getContext()).
                    inflate(R.layout.list_item_auto_racing_event_player, parent, false));
        }
    }

    /**
     * Only details and player rows are bound; the players header holder keeps its inflated layout
     * unchanged.
     */
    @Override public void onBindViewHolder(final ViewHolder holder, int position) {
        if(getItemViewType(position) == VIEW_TYPE_EVENT_DETAILS){
            EventViewHolder vh = (EventViewHolder)holder;
            vh.bindEvent(event);
        }
        else if(getItemViewType(position) == VIEW_TYPE_EVENT_PLAYER){
            PlayerViewHolder vh = (PlayerViewHolder)holder;
            // The cast holds because updateWith(List) stores only AutoRacingEventPlayer objects
            // under VIEW_TYPE_EVENT_PLAYER.
            AutoRacingEventPlayer player = (AutoRacingEventPlayer) getItem(position).getContent();
            vh.bindPlayer(player);
        }
    }

    private void populateHeader() {
        // Clearing first drops any old player rows, so a later updateWith(List) replaces the list
        // instead of appending to it.
        items.clear();
        items.add(new Item(VIEW_TYPE_EVENT_DETAILS, event));

        // players header only for events with these statuses
        if(event.Status == 2 || event.Status == 3 ||
                event.Status == 4 || event.Status == 7) {
            // The header item carries no content, since onBindViewHolder never reads it.
            items.add(new Item(VIEW_TYPE_PLAYERS_HEADER, null));
        }
    }

    /**
     * Only position 0 is redrawn. The players header is not re-evaluated here, so it keeps
     * following the status seen at the last populateHeader call until player data is passed in
     * again.
     */
    public void updateWith(AutoRacingEvent event) {
        this.event = event;
        notifyItemChanged(0);
    }

    public void updateWith(List<AutoRacingEventPlayer> players) {
        // Rebuilds from scratch using the current event status, then appends players in list
        // order; e.g. status 3 with 20 players gives 22 rows. A null list throws in the loop after
        // the header rows are already rebuilt.
        populateHeader();
        for (AutoRacingEventPlayer game: players) {
            items.add(new AutoRacingEventDetailsAdapter.Item(VIEW_TYPE_EVENT_PLAYER, game));
        }
        // Full refresh because both the row count and the row contents can change.
        notifyDataSetChanged();
    }

    private static class EventViewHolder extends ViewHolder {
        private final TextView tvEventName;
        private final TextView tvEventLocation;
        private final TextView tvTrackName;
        private final TextView tvLaps;
        private final TextView tvMiles;
        private final TextView tvTVStations;

        private final LinearLayout layoutLapsCompleted;
        private final TextView tvLapsCompleted;

        EventViewHolder(View view) {
            super(view);
            tvEventName = view.findViewById(R.id.tvEventName);
            tvEventLocation = view.findViewById(R.id.tvEventLocation);
            tvTrackName = view.findViewById(R.id.tvTrackName);
            tvLaps = view.findViewById(R.id.tvLaps);
            tvMiles = view.findViewById(R.id.tvMiles);
            tvTVStations = view.findViewById(R.id.tvTVStations);

            layoutLapsCompleted = view.findViewById(R.id.layoutLapsCompleted);
            tvLapsCompleted = view.findViewById(R.id.tvLapsCompleted);
        }

        void bindEvent(AutoRacingEvent event) {
            tvEventName.setText(event.Name);
            tvEventLocation.setText(event.Location);
            tvTrackName.setText(event.TrackName);

            // Zero or negative counts show the not-available string instead of a number.
            if(event.Laps > 0) {
                tvLaps.setText(String.valueOf(event.Laps));
            } else {
                tvLaps.setText(R.string.abbr_not_available);
            }

            if(event.Miles > 0) {
                tvMiles.setText(String.valueOf(event.Miles));
            } else {
                tvMiles.setText(R.string.abbr_not_available);
            }

            if (event.TVStations != null) {
                tvTVStations.setText(event.TVStations);
            }
            else {
                tvTVStations.setText("-");
            }

            // Status picks what the laps-completed row shows. Statuses 1, 5 and 6 hide it, and
            // INVISIBLE keeps its space in the layout. Status 3 shows the final string. Status 2
            // and every other code show progress; e.g. LapsCompleted 45 and Laps 200 give "45 of
            // 200".
            switch (event.Status) {
                case 1:
                    layoutLapsCompleted.setVisibility(View.INVISIBLE);
                    break;
                case 2: {
                    layoutLapsCompleted.setVisibility(View.VISIBLE);
                    tvLapsCompleted.setText(String.format(Locale.getDefault(), "%d of %d", event.LapsCompleted, event.Laps));
                    break;
                }
                case 3: {
                    layoutLapsCompleted.setVisibility(View.VISIBLE);
                    tvLapsCompleted.setText(R.string.str_final);
                    break;
                }
                case 5:
                case 6:
                    layoutLapsCompleted.setVisibility(View.INVISIBLE);
                    break;
                default:
                    layoutLapsCompleted.setVisibility(View.VISIBLE);
                    tvLapsCompleted.setText(String.format(Locale.getDefault(), "%d of %d", event.LapsCompleted, event.Laps));
                    break;
            }

            // Colour is chosen separately from visibility and set in every branch, so the text
            // never keeps a colour from an earlier bind. Status 3 gets blue, 2, 4 and 7 get green,
            // each in a dark or light variant, and any other status gets the theme's
            // primaryTextColor.
            boolean isDarkTheme = SportsUIUtils.isMaterialDarkTheme(itemView.getContext());
            switch (event.Status) {
                case 3: {
                    if(isDarkTheme) {
                        tvLapsCompleted.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.blue_text_dark));
                    }
                    else {
                        tvLapsCompleted.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.blue_text_light));
                    }
                    break;
                }
                case 2:
                case 4:
                case 7: {
                    if(isDarkTheme) {
                        tvLapsCompleted.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.green_dark));
                    }
                    else {
                        tvLapsCompleted.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.green_light));
                    }
                    break;
                }
                default:
                    // The theme attribute is resolved to a colour resource id, which ContextCompat
                    // then turns into a colour value.
                    tvLapsCompleted.setTextColor(ContextCompat.getColor(itemView.getContext(),
                            SportsUIUtils.getResourceByAttribute(itemView.getContext(),
                                    R.attr.primaryTextColor)));
                    break;
            }
        }
    }

    private static class PlayerViewHolder extends ViewHolder {
        private final TextView tvCurrentPosition;
        private final TextView tvPlayerName;
        private final TextView tvCar;
        private final TextView tvStartingPosition;
        private final TextView tvPoints;

        PlayerViewHolder(View view) {
            super(view);
            tvCurrentPosition = view.findViewById(R.id.tvCurrentPosition);
            tvPlayerName = view.findViewById(R.id.tvPlayerName);
            tvCar = view.findViewById(R.id.tvCar);
            tvStartingPosition = view.findViewById(R.id.tvStartingPosition);
            tvPoints = view.findViewById(R.id.tvPoints);
        }

        /**
         * CarNumber and StartingPosition may be null and then show "-"; CurrentPosition and Points
         * are printed as they are.
         */
        void bindPlayer(AutoRacingEventPlayer player) {
            tvCurrentPosition.setText(String.valueOf(player.CurrentPosition));
            // First and last name joined by one space, formatted without a locale argument.
            tvPlayerName.setText(String.format("%s %s", player.getFirstName(), player.getLastName()));
            if(player.CarNumber != null) {
                tvCar.setText(String.valueOf(player.CarNumber));
            } else {
                tvCar.setText("-");
            }

            if(player.StartingPosition != null) {
                tvStartingPosition.setText(String.valueOf(player.StartingPosition));
            } else {
                tvStartingPosition.setText("-");
            }
            tvPoints.setText(String.valueOf(player.Points));
        }
    }
}
