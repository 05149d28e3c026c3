/*
 * Lists a match's plays and substitutions as one timeline with the latest event first. The
 * constructor wraps each event in an ItemWithPlayTime that holds its type, time and extra time. It
 * sorts them by time plus extra time and adds each to items as a type 0 row. The inner ViewHolder
 * reads items and mContext from the adapter. For each row it picks the home or away side, an icon,
 * and text for the event kind, then prints the time rounded up to whole minutes.
 */
package dalvilin.sports.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import dalvilin.sports.R;
import dalvilin.sportsdata.data.MatchEvents;
import dalvilin.sportslib.common.ui.adapters.base.BaseHeaderFooterAdapter;

public class MatchEventsAdapter extends BaseHeaderFooterAdapter {

    private static final int PLAY_TYPE = 1;
    private static final int SUB_TYPE = 2;

    private Context mContext;
    private MatchEvents mMatchEvents;
    private ArrayList<ItemWithPlayTime> mItemsWithPlayTime;

    /**
     * A null matchEvents, or null play or substitution lists, just leave the list empty or
     * partial.
     */
    public MatchEventsAdapter(Context context, MatchEvents matchEvents) {
        mContext = context;
        mMatchEvents = matchEvents;
        items = new ArrayList<>();
        mItemsWithPlayTime = new ArrayList<>();
        if (mMatchEvents != null) {
            if (mMatchEvents.getPlays() != null) {
                for (MatchEvents.Play play : mMatchEvents.getPlays()) {
                    ItemWithPlayTime item = new ItemWithPlayTime();
                    item.setType(PLAY_TYPE);
                    item.setPlay(play);
                    item.setPlayTime(play.getPlayTime());
                    item.setExtraTime(play.getExtraTime());
                    mItemsWithPlayTime.add(item);
                }
            }

            if (mMatchEvents.getSubstitutions() != null) {
                for (MatchEvents.Substitution substitution : mMatchEvents.getSubstitutions()) {
                    ItemWithPlayTime item = new ItemWithPlayTime();
                    item.setType(SUB_TYPE);
                    item.setSubstitution(substitution);
                    item.setPlayTime(substitution.getPlayTime());
                    item.setExtraTime(substitution.getExtraTime());
                    mItemsWithPlayTime.add(item);
                }
            }

            if (mItemsWithPlayTime != null) {
                // Sorts by playTime + extraTime in descending order. Collections.sort is stable,
                // so on equal totals plays stay ahead of substitutions. Example: a play at 600+0
                // and a substitution at 540+120 total 600 and 660, so the substitution comes
                // first.
                Collections.sort(mItemsWithPlayTime, new Comparator<ItemWithPlayTime>() {
                    @Override
                    public int compare(ItemWithPlayTime item1, ItemWithPlayTime item2) {
                        return (item2.getPlayTime() + item2.getExtraTime()) - (item1.getPlayTime() + item1.getExtraTime());
                    }
                });
            }

            // Every row gets type 0, the one view type onCreateViewHolder inflates.
            for (ItemWithPlayTime itemWithPlayTime : mItemsWithPlayTime) {
                items.add(new Item(0, itemWithPlayTime));
            }

        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only view type 0 inflates the event row layout.
        switch (viewType) {
            case 0:
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.list_item_match_events, parent, false);
                return new ViewHolder(view);
        }

        return new ViewHolder(null);
    }

    @Override
    public void onBindViewHolder(BaseHeaderFooterAdapter.ViewHolder holder, final int position) {
        ((ViewHolder) holder).bindItem(position);
    }

    /**
     * Counts only the event rows held in items.
     */
    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Not static, because binding reads the adapter's items and mContext.
     */
    public class ViewHolder extends BaseHeaderFooterAdapter.ViewHolder {

        private TextView homeEventDesc;
        private TextView awayEventDesc;
        private ImageView homeEventIcon;
        private ImageView awayEventIcon;
        private TextView eventPlayTime;

        public ViewHolder(View itemView) {
            super(itemView);

            homeEventDesc = (TextView) itemView.findViewById(R.id.home_event_desc);
            homeEventIcon = (ImageView) itemView.findViewById(R.id.home_event_icon);
            awayEventDesc = (TextView) itemView.findViewById(R.id.away_event_desc);
            eventPlayTime = (TextView) itemView.findViewById(R.id.event_play_time);
            awayEventIcon = (ImageView) itemView.findViewById(R.id.away_event_icon);
        }

        /**
         * Shows the event on the home side when getAwayHome is "H" and on the away side for any
         * other value. Each branch sets the visibility of all four side views, so a recycled row
         * never keeps the other side showing.
         */
        public void bindItem(int position) {
            Item item = items.get(position);
            ItemWithPlayTime itemContent = (ItemWithPlayTime) item.getContent();
            if (itemContent.getType() == PLAY_TYPE) {
                if (itemContent.getPlay().getAwayHome().equals("H")) {
                    homeEventDesc.setVisibility(View.VISIBLE);
                    awayEventDesc.setVisibility(View.INVISIBLE);
                    awayEventIcon.setVisibility(View.INVISIBLE);
                    homeEventIcon.setVisibility(View.VISIBLE);
                    homeEventDesc.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
                    // Only play types 1, 2 and 3 set an icon: ball, yellow card and red card.
                    if (itemContent.getPlay().getPlayType() == 1) {
                        homeEventIcon.setImageResource(R.drawable.ic_match_ev_ball);
                    } else if (itemContent.getPlay().getPlayType() == 2) {
                        homeEventIcon.setImageResource(R.drawable.ic_match_ev_yellow_card);
                    } else if (itemContent.getPlay().getPlayType() == 3) {
                        homeEventIcon.setImageResource(R.drawable.ic_match_ev_red_card);
                    }

                    String playDesc = itemContent.getPlay().getPlayerName();
                    // Own goal is checked first, so a play flagged as both gets only the own-goal
                    // note.
                    if (itemContent.getPlay().isOwnGoal()) {
                        playDesc += " (" + mContext.getResources().getString(R.string.abbrev_own_goal) + ")";
                    } else if (itemContent.getPlay().isPenaltyKick()) {
                        playDesc += " (" + mContext.getResources().getString(R.string.abbrev_penalty_kick) + ")";
                    }

                    homeEventDesc.setText(playDesc);
                } else {
                    homeEventDesc.setVisibility(View.INVISIBLE);
                    awayEventDesc.setVisibility(View.VISIBLE);
                    homeEventIcon.setVisibility(View.INVISIBLE);
                    awayEventIcon.setVisibility(View.VISIBLE);
                    awayEventDesc.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
                    if (itemContent.getPlay().getPlayType() == 1) {
                        awayEventIcon.setImageResource(R.drawable.ic_match_ev_ball);
                    } else if (itemContent.getPlay().getPlayType() == 2) {
                        awayEventIcon.setImageResource(R.drawable.ic_match_ev_yellow_card);
                    } else if (itemContent.getPlay().getPlayType() == 3) {
                        awayEventIcon.setImageResource(R.drawable.ic_match_ev_red_card);
                    }

                    String playDesc = itemContent.getPlay().getPlayerName();
                    if (itemContent.getPlay().isOwnGoal()) {
                        playDesc += " (" + mContext.getResources().getString(R.string.abbrev_own_goal) + ")";
                    } else if (itemContent.getPlay().isPenaltyKick()) {
                        playDesc += " (" + mContext.getResources().getString(R.string.abbrev_penalty_kick) + ")";
                    }

                    awayEventDesc.setText(playDesc);
                }
            } else if (itemContent.getType() == SUB_TYPE) {
                if (itemContent.getSubstitution().getAwayHome().equals("H")) {
                    homeEventDesc.setVisibility(View.VISIBLE);
                    awayEventDesc.setVisibility(View.INVISIBLE);
                    awayEventIcon.setVisibility(View.INVISIBLE);
                    homeEventIcon.setVisibility(View.VISIBLE);
                    homeEventDesc.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                    homeEventIcon.setImageResource(R.drawable.ic_match_ev_sub_left);
                    // Substitutions put the player coming in, then a line break and the player
                    // going out, at 14sp, smaller than the 17sp used for plays.
                    homeEventDesc.setText(itemContent.getSubstitution().getInPlayerName() + " \n" + itemContent.getSubstitution().getOutPlayerName());
                } else {
                    homeEventDesc.setVisibility(View.INVISIBLE);
                    awayEventDesc.setVisibility(View.VISIBLE);
                    homeEventIcon.setVisibility(View.INVISIBLE);
                    awayEventIcon.setVisibility(View.VISIBLE);
                    awayEventDesc.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                    awayEventIcon.setImageResource(R.drawable.ic_match_ev_sub_right);
                    awayEventDesc.setText(itemContent.getSubstitution().getInPlayerName() + " \n" + itemContent.getSubstitution().getOutPlayerName());
                }
            }

            // Divides the time by 60 and rounds up. Example: playTime 125 shows 3', and extraTime
            // 30 adds a second line +1'. Extra time of 0 or less adds nothing.
            StringBuilder timeBuilder = new StringBuilder();
            timeBuilder.append(String.format("%d'", ((int) Math.ceil((double) itemContent.getPlayTime() / 60))));
            if (itemContent.getExtraTime() > 0) {
                timeBuilder.append("\n" + "+" + String.format("%d'", ((int) Math.ceil((double) itemContent.getExtraTime() / 60))));
            }
            eventPlayTime.setText(timeBuilder);
        }
    }

    /**
     * Holds either a play or a substitution, as type says; the other field stays null. The two
     * times are copied out so the sort works the same for both kinds.
     */
    private static class ItemWithPlayTime {
        private int type;
        private MatchEvents.Play play;
        private MatchEvents.Substitution substitution;
        private int playTime;
        private int extraTime;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public MatchEvents.Play getPlay() {
            return play;
        }

        public void setPlay(MatchEvents.Play play) {
            this.play = play;
        }

        public MatchEvents.Substitution getSubstitution() {
            return substitution;
        }

        public void setSubstitution(MatchEvents.Substitution substitution) {
            this.substitution = substitution;
        }

        public int getPlayTime() {
            return playTime;
        }

        public void setPlayTime(int playTime) {
            this.playTime = playTime;
        }

        public int getExtraTime() {
            return extraTime;
        }

        public void setExtraTime(int extraTime) {
            this.extraTime = extraTime;
        }
    }
}
