/*
 * Shows a tout's pick packages as one card per league, taking prices from Play Billing
 * `SkuDetails` and reporting taps to an `ItemActionListener`. `updateWithPackages` builds the
 * cards. `updateWithPromoText` and `updateWithPurchasedPackages` only change cards that already
 * exist, so they must come after it. `updateWithProducts` swaps the price map, which is read at
 * each bind, so its order does not matter. Every update calls `notifyDataSetChanged`, so all cards
 * rebind. Each bind first hides every package row, then shows the rows that the league's packages
 * qualify for. When a current purchase covers the league, the purchased layout replaces the list
 * of packages.
 */
package dalvilin.sportslib.picks.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import dalvilin.sportsdata.data.Tout;
import dalvilin.sportsdata.data.ToutPickPackage;
import dalvilin.sportsdata.data.ToutPickPackagePurchase;
import dalvilin.sportsdata.model.League;
import dalvilin.sportslib.R;
import dalvilin.sportslib.common.ui.adapters.base.BaseHeaderFooterAdapter;

import org.joda.time.DateTime;
import org.joda.time.DateTimeFieldType;
import org.joda.time.DateTimeZone;

import timber.log.Timber;

public class ToutPicksPackagesAdapter extends BaseHeaderFooterAdapter {

    /**
     * Callbacks for taps on a card. `pickPurchaseRequested` gets the first package whose
     * `Duration` matches the tapped row, or null if the league has no package of that duration.
     * The two purchase callbacks get the card's `activePurchase`, which is null while no purchase
     * covers the league.
     */
    public interface ItemActionListener {
        void pickPurchaseRequested(ToutPickPackage pickPackage, boolean buyTomorrow);
        void pickInfoRequested(ToutPickPackagePurchase pickPackagePurchase);
        void viewActivePicks(ToutPickPackagePurchase pickPackagePurchase);
    }

    /**
     * Content of one adapter item. A `leagueId` of 0 is the all-sports card: it gets a fixed title
     * and its sport icon is hidden. `isPurchased` starts false on each new item and is only ever
     * set to true, so it stays true until `updateWithPackages` rebuilds the items.
     */
    private static class DataPackage {
        private int leagueId;
        private List<ToutPickPackage> pickPackages;
        private String promoText;
        private ToutPickPackagePurchase activePurchase;
        private boolean isPurchased;
    }

    /**
     * Caches the views of one package card. The four package rows each pair a label with a price
     * button.
     */
    private static class ToutPickPackageViewHolder extends ViewHolder {


        private TextView tvTitle;
        private TextView tvPackagePromo;
        private TextView tvTodayPackage;
        private TextView tvTomorrowPackage;
        private TextView tvSevenDayPackage;
        private TextView tvThirtyDayPackage;
        private TextView btnTodayPackage;
        private TextView btnTomorrowPackage;
        private TextView btnSevenDayPackage;
        private TextView btnThirtyDayPackage;
        private ImageView ivSport;
        private View viewTodayPackage;
        private View viewTomorrowPackage;
        private View viewSevenDayPackage;
        private View viewThirtyDayPackage;


        private View viewNoPackages;

        private View layoutPackages;

        private View layoutPurchasedPackages;

        private View ivInfo;
        private View tvActivePicks;

        ToutPickPackageViewHolder(View itemView) {
            super(itemView);

            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvPackagePromo = itemView.findViewById(R.id.tvPackagePromo);
            ivSport = itemView.findViewById(R.id.ivSport);

            viewTodayPackage = itemView.findViewById(R.id.view_today_package);
            viewTomorrowPackage = itemView.findViewById(R.id.view_tomorrow_package);
            viewSevenDayPackage = itemView.findViewById(R.id.view_7_day_package);
            viewThirtyDayPackage = itemView.findViewById(R.id.view_30_day_package);

            tvTodayPackage = itemView.findViewById(R.id.tv_today);
            btnTodayPackage = itemView.findViewById(R.id.btn_today);

            tvTomorrowPackage = itemView.findViewById(R.id.tv_tomorrow);
            btnTomorrowPackage = itemView.findViewById(R.id.btn_tomorrow);

            tvSevenDayPackage = itemView.findViewById(R.id.tv_7_days);
            btnSevenDayPackage = itemView.findViewById(R.id.btn_7_days);

            tvThirtyDayPackage = itemView.findViewById(R.id.tv_30_days);
            btnThirtyDayPackage = itemView.findViewById(R.id.btn_30_days);

            viewNoPackages = itemView.findViewById(R.id.view_no_packages);

            layoutPackages = itemView.findViewById(R.id.layout_packages);

            layoutPurchasedPackages = itemView.findViewById(R.id.layout_purchased_package);

            ivInfo = itemView.findViewById(R.id.iv_package_info);

            tvActivePicks = itemView.findViewById(R.id.tv_package_active_picks);

        }

        /**
         * Binds one card using its `DataPackage`. Prices come from `productsMap`. Because holders
         * are recycled, all four rows and the "no packages" view are hidden before the loop
         * reveals what this league qualifies for.
         */
        private void bindToutPickPackage(Item item, HashMap<String, SkuDetails> productsMap) {
            DataPackage dataPackage = (DataPackage) item.getContent();
            tvTitle.setText(dataPackage.leagueId == 0 ? "Packages for All Sports" : League.getLeagueName(dataPackage.leagueId) + " Packages");
            tvPackagePromo.setText(dataPackage.promoText);
            // `sportIDFromID` picks the icon from the sport. For sport 8 the league id chooses
            // between two icons. A sport or league id that matches no case leaves the image the
            // holder already had.
            switch (League.sportIDFromID(dataPackage.leagueId)) {
                case 1:
                    ivSport.setImageResource(R.drawable.ic_sport_baseball);
                    break;
                case 2:
                    ivSport.setImageResource(R.drawable.ic_sport_football);
                    break;
                case 3:
                    ivSport.setImageResource(R.drawable.ic_sport_basketball);
                    break;
                case 4:
                    ivSport.setImageResource(R.drawable.ic_sport_hockey);
                    break;
                case 5:
                    ivSport.setImageResource(R.drawable.ic_sport_soccer);
                    break;
                case 6:
                    ivSport.setImageResource(R.drawable.ic_sport_tennis);
                    break;
                case 7:
                    ivSport.setImageResource(R.drawable.ic_sport_golf);
                    break;
                case 8:
                    switch (dataPackage.leagueId) {
                        case 59:
                            ivSport.setImageResource(R.drawable.ic_sport_mma);
                            break;
                        case 60:
                            ivSport.setImageResource(R.drawable.ic_sport_boxing);
                            break;
                    }
                    break;
                case 9:
                    ivSport.setImageResource(R.drawable.ic_sport_auto_racing);
                    break;
            }
            // The all-sports card (`leagueId` 0) hides the icon whatever the switch above set.
            if (dataPackage.leagueId == 0) {
                ivSport.setVisibility(View.GONE);
            } else {
                ivSport.setVisibility(View.VISIBLE);
            }

            viewTodayPackage.setVisibility(View.GONE);
            viewTomorrowPackage.setVisibility(View.GONE);
            viewSevenDayPackage.setVisibility(View.GONE);
            viewThirtyDayPackage.setVisibility(View.GONE);

            viewNoPackages.setVisibility(View.GONE);

            boolean packagesEnabled = false;
            // A package with duration 1 can show two rows. Today's row appears when
            // `TotalPicksToday * 20 > Price`, and tomorrow's row when `TotalPicksTomorrow * 20 >
            // Price`. For example, with a price of 50: 3 picks gives 60 and the row is shown,
            // while 2 picks gives 40 and it is not. The 7- and 30-day packages are always shown.
            for (ToutPickPackage toutPickPackage : dataPackage.pickPackages) {
                switch (toutPickPackage.Duration) {
                    case 1:
                        if (toutPickPackage.TotalPicksToday * 20 > toutPickPackage.Price) {
                            //Show today package
                            viewTodayPackage.setVisibility(View.VISIBLE);
                            packagesEnabled = true;
                            // `SkuDetails` are looked up by `ProductID` as a string. With no
                            // match, the button is disabled and blanked, and the row label keeps
                            // whatever text it already had.
                            SkuDetails skuDetails = productsMap.get("" + toutPickPackage.ProductID);
                            if (skuDetails != null) {
                                btnTodayPackage.setEnabled(true);
                                btnTodayPackage.setText(skuDetails.getPrice());
                                tvTodayPackage.setText(String.format(Locale.getDefault(), "Today's Picks (%d total)", toutPickPackage.TotalPicksToday));
                            } else {
                                btnTodayPackage.setText("  ");
                                btnTodayPackage.setEnabled(false);
                            }
                        }

                        if (toutPickPackage.TotalPicksTomorrow * 20 > toutPickPackage.Price) {
                            //Show tomorrow package
                            packagesEnabled = true;
                            viewTomorrowPackage.setVisibility(View.VISIBLE);
                            SkuDetails skuDetails = productsMap.get("" + toutPickPackage.ProductID);
                            if (skuDetails != null) {
                                btnTomorrowPackage.setEnabled(true);
                                btnTomorrowPackage.setText(skuDetails.getPrice());
                                tvTomorrowPackage.setText(String.format(Locale.getDefault(), "Tomorrow's Picks (%d total)", toutPickPackage.TotalPicksTomorrow));
                            } else {
                                btnTomorrowPackage.setText("  ");
                                btnTomorrowPackage.setEnabled(false);
                            }
                        }

                        break;
                    // `skuDetails` is declared in this case but scoped to the whole switch block,
                    // so case 30 reuses the name. It assigns a value before reading it, as Java
                    // requires.
                    case 7:
                        packagesEnabled = true;
                        viewSevenDayPackage.setVisibility(View.VISIBLE);
                        SkuDetails skuDetails = productsMap.get("" + toutPickPackage.ProductID);
                        if (skuDetails != null) {
                            btnSevenDayPackage.setEnabled(true);
                            btnSevenDayPackage.setText(skuDetails.getPrice());
                        } else {
                            btnSevenDayPackage.setText("  ");
                            btnSevenDayPackage.setEnabled(false);
                        }
                        break;
                    case 30:
                        packagesEnabled = true;
                        viewThirtyDayPackage.setVisibility(View.VISIBLE);
                        skuDetails = productsMap.get("" + toutPickPackage.ProductID);
                        if (skuDetails != null) {
                            btnThirtyDayPackage.setEnabled(true);
                            btnThirtyDayPackage.setText(skuDetails.getPrice());
                        } else {
                            btnThirtyDayPackage.setText("  ");
                            btnThirtyDayPackage.setEnabled(false);
                        }
                        break;
                }
            }

            // Becomes visible only when no row was revealed, which includes an empty package list
            // and a list with no qualifying packages.
            viewNoPackages.setVisibility(packagesEnabled ? View.GONE : View.VISIBLE);

            // The layouts are reset first, so a recycled holder that showed a purchased card does
            // not keep that state for an unpurchased one.
            layoutPackages.setVisibility(View.VISIBLE);

            layoutPurchasedPackages.setVisibility(View.GONE);

            if (dataPackage.isPurchased) {
                layoutPackages.setVisibility(View.GONE);

                layoutPurchasedPackages.setVisibility(View.VISIBLE);
            }

        }
    }

    /**
     * Product id string to store details. It starts empty, so until `updateWithProducts` runs,
     * every price button is disabled.
     */
    private HashMap<String, SkuDetails> productsMap;
    private ItemActionListener actionListener;
    private Tout tout;
    /**
     * Purchases used to find each league's current purchase. `gameDate` is the day they are
     * checked against, and when it is null, `todayForGames` supplies that day.
     */
    private List<ToutPickPackagePurchase> purchasedPackages = new ArrayList<>();
    private DateTime gameDate;

    /**
     * `items` belongs to the base adapter and is created here, so the update methods can run on an
     * empty list.
     */
    public ToutPicksPackagesAdapter(Tout tout) {
        this.tout = tout;
        productsMap = new HashMap<>();
        items = new ArrayList<>();
    }

    /**
     * Replaces every card with one per key, in the order of `keys`, all with view type 0. Promo
     * text and purchase state are lost, so those updates must be repeated after this call. A key
     * that is missing from the map leaves `pickPackages` null.
     */
    public void updateWithPackages(HashMap<Integer, List<ToutPickPackage>> toutPackagesMap, List<Integer> keys) {
        //We have the packages now update the adapter items
        items.clear();
        for (Integer leagueID : keys) {
            DataPackage dataPackage = new DataPackage();
            dataPackage.leagueId = leagueID;
            dataPackage.pickPackages = toutPackagesMap.get(leagueID);
            items.add(new Item(0, dataPackage));
        }
        notifyDataSetChanged();
    }

    /**
     * Sets promo text only for leagues that have an entry. A card with no entry keeps its previous
     * text.
     */
    public void updateWithPromoText(HashMap<Integer, String> promoTextForLeagues) {
        for (Item item : items) {
            if (item.getContent() != null) {
                String promoText = promoTextForLeagues.get(((DataPackage) item.getContent()).leagueId);
                if (promoText != null) {
                    ((DataPackage) item.getContent()).promoText = promoText;
                }
            }
        }
        notifyDataSetChanged();
    }

    public void updateWithProducts(HashMap<String, SkuDetails> productsMap) {
        this.productsMap = productsMap;
        notifyDataSetChanged();
    }

    /**
     * A null list is ignored completely: the stored purchases, the date and the cards stay as they
     * were. Otherwise each existing card gets its current purchase recomputed against `date`.
     */
    public void updateWithPurchasedPackages(List<ToutPickPackagePurchase> packagePurchases, DateTime date) {
        if (packagePurchases != null) {
            this.purchasedPackages = packagePurchases;
            this.gameDate = date;
            for (Item item : items) {
                if (item.getContent() != null) {
                    DataPackage dataPackage = (DataPackage) item.getContent();
                    dataPackage.activePurchase = activePackagePurchaseForLeague(dataPackage.leagueId);
                    if (dataPackage.activePurchase != null) {
                        dataPackage.isPurchased = true;
                    }
                }
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Returns the first purchase, in list order, that applies to this league or to all leagues
     * (`LeagueID` 0) and whose end date is on or after the game day. For example, with the game
     * day at 00:00 on the 10th, a purchase ending at 00:00 on the 10th still matches, and one
     * ending on the 9th does not.
     */
    private ToutPickPackagePurchase activePackagePurchaseForLeague(int leagueID) {
        if (purchasedPackages != null) {
            DateTime dateTimeForGameDay = this.gameDate != null ? this.gameDate : todayForGames();
            for (ToutPickPackagePurchase packagePurchase : purchasedPackages) {
                if (packagePurchase.LeagueID == 0 || packagePurchase.LeagueID == leagueID) {
                    if (packagePurchase.getEndDate().isAfter(dateTimeForGameDay) || packagePurchase.getEndDate().isEqual(dateTimeForGameDay)) {
                        return packagePurchase;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Uses the current time in GMT with the hour set to 0, keeping minutes and seconds. Before
     * 09:00 GMT it adds one day. For example, 07:30 GMT on the 5th gives 00:30 on the 6th, and
     * 10:15 GMT on the 5th gives 00:15 on the 5th.
     */
    private DateTime todayForGames() {
        TimeZone gmt = TimeZone.getTimeZone("GMT");
        DateTime dateTime = new DateTime().withZone(DateTimeZone.forID(gmt.getID()));
        if (dateTime.get(DateTimeFieldType.hourOfDay()) < 9) {
            return dateTime.withHourOfDay(0).plusSeconds(86400);
        }
        return dateTime.withHourOfDay(0);
    }

    public void setItemActionListener(ItemActionListener actionListener) {
        this.actionListener = actionListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ToutPickPackageViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_tout_pick_package, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        ToutPickPackageViewHolder packageViewHolder = (ToutPickPackageViewHolder) holder;
        packageViewHolder.bindToutPickPackage(getItem(position), productsMap);

        packageViewHolder.btnTodayPackage.setOnClickListener(v -> {
            if (actionListener != null)
                actionListener.pickPurchaseRequested(getPackageWithDuration(((DataPackage) getItem(holder.getAdapterPosition()).getContent()).pickPackages, 1), false);
        });

        // Tomorrow's row sends the same duration-1 package as today's, with `buyTomorrow` set to
        // true.
        packageViewHolder.btnTomorrowPackage.setOnClickListener(v -> {
            if (actionListener != null) {
                Timber.e("buying tomorrow picks");
                actionListener.pickPurchaseRequested(getPackageWithDuration(((DataPackage) getItem(holder.getAdapterPosition()).getContent()).pickPackages, 1), true);
            }
        });

        packageViewHolder.btnSevenDayPackage.setOnClickListener(v -> {
            if (actionListener != null)
                actionListener.pickPurchaseRequested(getPackageWithDuration(((DataPackage) getItem(holder.getAdapterPosition()).getContent()).pickPackages, 7), false);
        });

        packageViewHolder.btnThirtyDayPackage.setOnClickListener(v -> {
            if (actionListener != null)
                actionListener.pickPurchaseRequested(getPackageWithDuration(((DataPackage) getItem(holder.getAdapterPosition()).getContent()).pickPackages, 30), false);
        });

        packageViewHolder.tvActivePicks.setOnClickListener(v -> {
            if (actionListener != null) {
                actionListener.viewActivePicks(((DataPackage) getItem(holder.getAdapterPosition()).getContent()).activePurchase);
            }
        });

        packageViewHolder.ivInfo.setOnClickListener(v -> {
            if (actionListener != null) {
                actionListener.pickInfoRequested(((DataPackage) getItem(holder.getAdapterPosition()).getContent()).activePurchase);
            }
        });
    }

    /**
     * Linear search that returns the first package with the given duration, or null.
     */
    private ToutPickPackage getPackageWithDuration(List<ToutPickPackage> pickPackages, int duration) {
        for (ToutPickPackage toutPickPackage : pickPackages) {
            if (toutPickPackage.Duration == duration) {
                return toutPickPackage;
            }
        }
        return null;
    }
}
