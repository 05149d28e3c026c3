/*
 * Shows received alert notifications as a list, wrapping each SentNotification in an Item held by
 * the BaseHeaderFooterAdapter parent. updateWith replaces the whole list and redraws it.
 * onCreateViewHolder inflates one row layout per holder, and onBindViewHolder fills it through
 * AlertViewHolder.bindItem. A row tap is resolved to the notification at the holder's current
 * position and passed to the listener from setItemClickListener, which is called without a null
 * check, so it must be set before rows can be tapped.
 */
package dalvilin.sports.adapter;

import android.content.Context;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.List;

import dalvilin.sports.R;
import dalvilin.sportsdata.data.SentNotification;
import dalvilin.sportsdata.model.League;
import dalvilin.sportslib.common.ui.adapters.base.BaseHeaderFooterAdapter;
import dalvilin.sportslib.common.ui.adapters.base.BaseItemClickListener;

public class ReceivedAlertsAdapter extends BaseHeaderFooterAdapter {
    private LayoutInflater inflater;
    private BaseItemClickListener<SentNotification> itemClickListener;

    public ReceivedAlertsAdapter(Context context) {
        super();
        inflater = LayoutInflater.from(context);
        // The list starts empty, so no rows show until updateWith is called.
        items = new ArrayList<>();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false lets the row take the list's layout params
        // without being added to it here.
        View view = inflater.inflate(R.layout.list_item_received_alert, parent, false);
        return new AlertViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        AlertViewHolder alertHolder = (AlertViewHolder) holder;

        Item item = getItem(position);
        alertHolder.bindItem(item);

        // The listener is set again on every bind, replacing the one left by whatever item this
        // recycled holder showed before.
        alertHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at tap time instead of using the bound position, because
                // rows can move after binding; -1 means the holder has no current position and the
                // tap is ignored.
                int adapterPosition = holder.getAdapterPosition();
                if (adapterPosition != -1) {
                    itemClickListener.onItemClicked((SentNotification) getItem(adapterPosition).getContent());
                }
            }
        });
    }

    /**
     * Rebuilds the list from scratch: null just clears it, and each notification becomes a type 0
     * Item in the given order.
     */
    public void updateWith(List<SentNotification> values) {
        items.clear();

        if (values != null) {
            for (SentNotification item : values) {
                Item baseItem = new Item(0, item);
                items.add(baseItem);
            }
        }

        // A full refresh is used because any row may have changed.
        notifyDataSetChanged();
    }

    private static class AlertViewHolder extends ViewHolder {
        private TextView tvAlertDate;
        private TextView tvAlertContent;
        private ImageView ivSportIcon;
        private ImageView ivNewAlert;

        /**
         * Both calendars are reused across binds instead of being allocated each time;
         * todayCalendar holds the moment this holder was created.
         */
        private GregorianCalendar todayCalendar = new GregorianCalendar();
        private GregorianCalendar alertCalendar = new GregorianCalendar();

        AlertViewHolder(View itemView) {
            super(itemView);
            tvAlertDate = (TextView) itemView.findViewById(R.id.tvAlertDate);
            tvAlertContent = (TextView) itemView.findViewById(R.id.tvAlertContent);
            ivNewAlert = (ImageView) itemView.findViewById(R.id.ivNewAlert);
            ivSportIcon = (ImageView) itemView.findViewById(R.id.ivSportIcon);
        }

        void bindItem(Item item) {
            SentNotification notification = (SentNotification)item.getContent();

            // Gives text such as the today string plus " @ " and the time for an alert on the
            // current date, or an abbreviated month and day without year, then " @ " and the time
            // otherwise, all in the device locale.
            alertCalendar.setTime(notification.getAlertDate());
            StringBuilder date = new StringBuilder();
            if (datesEqual(todayCalendar, alertCalendar))
                date.append(itemView.getResources().getString(R.string.alerts_fragment_today));
            else
                date.append(DateUtils.formatDateTime(itemView.getContext(), notification.getAlertDate().getTime(), DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_NO_YEAR | DateUtils.FORMAT_ABBREV_MONTH));
            date.append(" @ ").append(DateUtils.formatDateTime(itemView.getContext(), notification.getAlertDate().getTime(), DateUtils.FORMAT_SHOW_TIME));
            tvAlertDate.setText(date.toString());
            // Turns each literal two-character backslash-n sequence in the stored text into a real
            // line break.
            tvAlertContent.setText(notification.AlertText.replace("\\n", "\n"));

            // INVISIBLE rather than GONE keeps the indicator's space, so the row layout does not
            // shift between new and old alerts.
            ivNewAlert.setVisibility(notification.NewAlert ? View.VISIBLE : View.INVISIBLE);

            // The sport id derived from the league picks the icon. Sport 8 is split again by
            // league id, 59 and 60 getting their own icons, and any unmatched value leaves the
            // icon as it was.
            switch (League.sportIDFromID(notification.LeagueID))
            {
                case 1: ivSportIcon.setImageResource(R.drawable.ic_sport_baseball); break;
                case 2: ivSportIcon.setImageResource(R.drawable.ic_sport_football); break;
                case 3: ivSportIcon.setImageResource(R.drawable.ic_sport_basketball); break;
                case 4: ivSportIcon.setImageResource(R.drawable.ic_sport_hockey); break;
                case 5: ivSportIcon.setImageResource(R.drawable.ic_sport_soccer); break;
                case 6: ivSportIcon.setImageResource(R.drawable.ic_sport_tennis); break;
                case 7: ivSportIcon.setImageResource(R.drawable.ic_sport_golf); break;
                case 8:
                {
                    switch (notification.LeagueID)
                    {
                        case 59: ivSportIcon.setImageResource(R.drawable.ic_sport_mma); break;
                        case 60: ivSportIcon.setImageResource(R.drawable.ic_sport_boxing); break;
                    }
                    break;
                }
                case 9: ivSportIcon.setImageResource(R.drawable.ic_sport_auto_racing); break;
            }
        }

        /**
         * Compares only year, month and day, so 08:00 and 23:30 on the same date count as equal.
         */
        private Boolean datesEqual(GregorianCalendar cal1, GregorianCalendar cal2)
        {
            return cal1.get(GregorianCalendar.YEAR) == cal2.get(GregorianCalendar.YEAR) && cal1.get(GregorianCalendar.MONTH) == cal2.get(GregorianCalendar.MONTH) && cal1.get(GregorianCalendar.DAY_OF_MONTH) == cal2.get(GregorianCalendar.DAY_OF_MONTH);
        }
    }

    public void setItemClickListener(BaseItemClickListener<SentNotification> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
