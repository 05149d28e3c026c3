/*
 * Lists touts as rows with a photo, a name, an active-picks button, an alert bell and a packages
 * button. `updateWith` supplies the list. Each bind fills the row from its `Tout` and attaches
 * click handlers. Handlers resolve the tout from the holder's current position, ignore taps while
 * the position is `NO_POSITION`, and call `itemClickListener` without a null check, so
 * `setItemClickListener` has to be called before any row can be tapped.
 */
package dalvilin.sportslib.picks.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import dalvilin.sportsdata.data.Tout;
import dalvilin.sportsdata.storage.LocalStorage;
import dalvilin.sportslib.R;
import dalvilin.sportslib.utils.UIUtils;

public class ToutsAdapter extends RecyclerView.Adapter<ToutsAdapter.ToutViewHolder> {

    /**
     * Receives the tout behind each tapped row control. The alert bell reports both a normal tap
     * and a long press.
     */
    public interface ItemClickListener {
        void onReadBioClicked(Tout tout);
        void onSetAlertsClicked(Tout tout);
        void onSetAlertsLongClicked(Tout tout);
        void onPicksBtnClicked(Tout tout);
        void onPicksPackagesBtnClicked(Tout tout);
        void onPickHistoryBtnClicked(Tout tout);
    }

    static class ToutViewHolder extends RecyclerView.ViewHolder {
        private TextView tvToutName;
        private ImageView ivToutImage;
        private ImageView btnToutBio;
        private TextView btnPickHistory;
        private TextView btnPicks;
        private View btnPicksPackages;
        private ImageView btnSetAlerts;

        ToutViewHolder(View itemView) {
            super(itemView);

            tvToutName = itemView.findViewById(R.id.tvToutName);
            ivToutImage = itemView.findViewById(R.id.ivToutImage);
            btnToutBio = itemView.findViewById(R.id.btnToutBio);
            btnPickHistory = itemView.findViewById(R.id.btnPickHistory);
            btnPicks = itemView.findViewById(R.id.btnPicks);
            btnPicksPackages = itemView.findViewById(R.id.btnPicksPackages);
            btnSetAlerts = itemView.findViewById(R.id.btnSetAlerts);

        }

        /**
         * Fills one row. The photo URL joins the image base URL resource with the tout id,
         * formatted with `Locale.US` so the number is written in ASCII digits. For example, id 12
         * gives `<base>/touts/tout_12.png`, and the `person` drawable is the placeholder passed
         * in. The picks button is enabled, and given the primary text color, only when
         * `ActivePicksCount > 0`.
         */
        void bindItem(Tout tout) {
            Context context = itemView.getContext();

            //Set image
            String imageURL = String.format(Locale.US, "%s/touts/tout_%d.png", context.getString(R.string.imageBaseURL), tout.ToutID);
            UIUtils.displayImage(ivToutImage, imageURL, R.drawable.person);
            tvToutName.setText(tout.ToutName);
            if (tout.ActivePicksCount > 0) {
                btnPicks.setEnabled(true);
                btnPicks.setTextColor(ContextCompat.getColor(context, UIUtils.getResourceByAttribute(context, R.attr.primaryTextColor)));
            } else {
                btnPicks.setEnabled(false);
                btnPicks.setTextColor(ContextCompat.getColor(context, UIUtils.getResourceByAttribute(context, R.attr.disabledTextColor)));
            }

            // The label is formatted from a string resource, which is expected to take the active
            // pick count as its argument.
            String activePicksLabel = String.format(context.getString(R.string.touts_activity_active_pick), tout.ActivePicksCount);
            btnPicks.setText(activePicksLabel);

            // The bell reflects how many pick notifications `LocalStorage` holds for this tout. A
            // count above zero gives a filled icon tinted with the dark or light blue chosen by
            // theme. Zero gives an outline icon in the secondary text color.
            int toutNotificationCount = LocalStorage.from(context).getPickNotificationsForTout(tout.ToutID).size();
            if (toutNotificationCount > 0) {
                btnSetAlerts.setImageResource(R.drawable.baseline_notifications_black_24);
                if (UIUtils.isMaterialDarkTheme(context)) {
                    btnSetAlerts.setColorFilter(ContextCompat.getColor(context, R.color.blue_text_dark));
                } else {
                    btnSetAlerts.setColorFilter(ContextCompat.getColor(context, R.color.blue_text_light));
                }
            } else {
                btnSetAlerts.setImageResource(R.drawable.outline_notifications_black_24);
                btnSetAlerts.setColorFilter(ContextCompat.getColor(context, UIUtils.getResourceByAttribute(context, R.attr.secondaryTextColor)));
            }

            // `INVISIBLE` rather than `GONE` keeps the button's space in the layout, so rows
            // without packages don't shift their other views.
            if (tout.PickPackageCount > 0) {
                btnPicksPackages.setVisibility(View.VISIBLE);
            } else {
                btnPicksPackages.setVisibility(View.INVISIBLE);
            }
        }
    }

    private List<Tout> touts;
    private ItemClickListener itemClickListener;

    public ToutsAdapter() {
        super();
        touts = new ArrayList<>();
    }

    @Override
    public ToutViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ToutViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_tout, parent, false));
    }

    /**
     * The handlers below read the position when tapped rather than capturing `position`, so after
     * inserts or moves they still resolve the row's current tout.
     */
    @Override
    public void onBindViewHolder(final ToutViewHolder holder, int position) {
        holder.bindItem(getItem(position));
        holder.btnPickHistory.setOnClickListener(v -> { int pos = holder.getAdapterPosition(); if (pos != RecyclerView.NO_POSITION) itemClickListener.onPickHistoryBtnClicked(getItem(pos)); });
        holder.btnToutBio.setOnClickListener(v -> { int pos = holder.getAdapterPosition(); if (pos != RecyclerView.NO_POSITION) itemClickListener.onReadBioClicked(getItem(pos)); });
        holder.btnPicks.setOnClickListener(v -> { int pos = holder.getAdapterPosition(); if (pos != RecyclerView.NO_POSITION) itemClickListener.onPicksBtnClicked(getItem(pos)); });
        holder.btnPicksPackages.setOnClickListener(v -> { int pos = holder.getAdapterPosition(); if (pos != RecyclerView.NO_POSITION) itemClickListener.onPicksPackagesBtnClicked(getItem(pos)); });
        holder.btnSetAlerts.setOnClickListener(v -> { int pos = holder.getAdapterPosition(); if (pos != RecyclerView.NO_POSITION) itemClickListener.onSetAlertsClicked(getItem(pos)); });
        // Returning true consumes the long press, so the normal click handler does not also fire
        // for it.
        holder.btnSetAlerts.setOnLongClickListener(v -> {
            int pos = holder.getAdapterPosition();
            if (pos != RecyclerView.NO_POSITION) itemClickListener.onSetAlertsLongClicked(getItem(pos));
            return true;
        });
    }

    /**
     * Reads the size of whichever list `updateWith` last stored.
     */
    @Override
    public int getItemCount() {
        return touts.size();
    }

    private Tout getItem(int position) {
        return touts.get(position);
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Keeps the caller's list itself, not a copy, and rebinds every row.
     */
    public void updateWith(List<Tout> touts) {
        this.touts = touts;
        notifyDataSetChanged();
    }
}
