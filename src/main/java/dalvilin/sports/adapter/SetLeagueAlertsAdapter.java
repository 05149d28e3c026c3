/*
 * Lists a league's alert options, each row showing a title, an optional description, a checkbox
 * and an optional settings button. The rows are fixed when the adapter is built. A tap either
 * flips a notification's On flag in place and reports it, or sends the caller to its settings,
 * both through NotificationChangedListener. setEnabled blocks both kinds of tap without changing
 * what is drawn, and the listener is called without a null check, so it must be set first.
 */
package dalvilin.sports.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import dalvilin.sports.R;
import dalvilin.sportsdata.data.Notification;
import dalvilin.sportslib.common.ui.adapters.base.BaseHeaderFooterAdapter;

public class SetLeagueAlertsAdapter extends BaseHeaderFooterAdapter {
    /**
     * When false, row and settings taps return at once; rows still bind and look the same.
     */
    private boolean isEnabled = true;

    /**
     * onNotificationSettings asks the caller to open a notification's settings;
     * notificationChanged reports a flag that has already been flipped, with the row position.
     */
    public interface NotificationChangedListener
    {
        void onNotificationSettings(Notification notification);
        void notificationChanged(Notification notification, int position);
    }

    private NotificationChangedListener notificationChangedListener;

    public SetLeagueAlertsAdapter(List<Notification> values) {
        super();
        items = new ArrayList<>();

        // A null list gives an empty adapter; each notification becomes a type 0 Item, the only
        // type bound below.
        if (values != null) {
            for (Notification item : values) {
                Item baseItem = new Item(0, item);
                items.add(baseItem);
            }
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.list_item_set_notification, parent, false);
        return new NotificationViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Only type 0 rows are filled; the cast is sound because onCreateViewHolder ignores
        // viewType and always returns a NotificationViewHolder.
        int viewType = getItemViewType(position);

        if (viewType == 0) {
            final NotificationViewHolder notisHolder = (NotificationViewHolder) holder;

            Item item = getItem(position);
            notisHolder.bindItem(item);

            notisHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!isEnabled)
                        return;

                    int adapterPosition = holder.getAdapterPosition();
                    if (adapterPosition != -1) {
                        NotificationViewHolder notisHolder = (NotificationViewHolder) holder;
                        Notification notification = (Notification) getItem(adapterPosition).getContent();
                        // An off notification that has settings is not switched on directly; the
                        // caller is sent to its settings. Otherwise On is flipped on the shared
                        // Notification object, the checkbox is set without a rebind, and the
                        // change is reported. For example, an off row with settings opens
                        // settings, while an on row with settings is switched off.
                        if (notification.hasSettings && !notification.On) {
                            notificationChangedListener.onNotificationSettings(notification);
                        } else {
                            notification.On = !notification.On;
                            notisHolder.cbSelected.setChecked(notification.On);
                            notificationChangedListener.notificationChanged(notification, adapterPosition);
                        }
                    }
                }
            });

            // bindItem disables this button while the notification is off, so it only responds for
            // notifications that were on when last bound.
            notisHolder.btnSettings.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!isEnabled)
                        return;

                    int adapterPosition = holder.getAdapterPosition();
                    if (adapterPosition != -1) {
                        Notification notification = (Notification) getItem(adapterPosition).getContent();
                        notificationChangedListener.onNotificationSettings(notification);
                    }
                }
            });
        }
    }

    private static class NotificationViewHolder extends ViewHolder {
        private TextView tvTitle;
        private TextView tvDescription;
        private CheckBox cbSelected;
        private ImageView btnSettings;

        NotificationViewHolder(View itemView) {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(R.id.tvTitle);
            tvDescription = (TextView) itemView.findViewById(R.id.tvDescription);
            cbSelected = (CheckBox) itemView.findViewById(R.id.cbSelected);
            btnSettings = (ImageView) itemView.findViewById(R.id.btnSettings);
        }

        void bindItem(Item item) {
            Notification notification = (Notification)item.getContent();

            tvTitle.setText(notification.title);
            // A description of -1 means none, so the view is hidden and cleared to keep a recycled
            // row free of old text; any other value is used as a string resource id.
            if (notification.description != -1) {
                tvDescription.setVisibility(View.VISIBLE);
                tvDescription.setText(notification.description);
            }
            else
            {
                tvDescription.setVisibility(View.GONE);
                tvDescription.setText(null);
            }
            cbSelected.setChecked(notification.On);

            // The settings button appears only for notifications that have settings; while the
            // notification is off it is disabled and drawn at 20% opacity.
            if (notification.hasSettings) {
                btnSettings.setVisibility(View.VISIBLE);
                if (notification.On) {
                    btnSettings.setEnabled(true);
                    btnSettings.setAlpha(1.0f);
                }
                else
                {
                    btnSettings.setEnabled(false);
                    btnSettings.setAlpha(.2f);
                }
            }
            else
            {
                btnSettings.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Takes effect on the next tap, since the click handlers read isEnabled when they run; no rows
     * are redrawn.
     */
    public void setEnabled(boolean enabled)
    {
        isEnabled = enabled;
    }

    public void setNotificationChangedListener(NotificationChangedListener listener)
    {
        this.notificationChangedListener = listener;
    }
}
