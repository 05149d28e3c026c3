/*
 * Builds a list of tout picks for either one game or one tout, grouped into titled sections, with
 * purchasable rows and promotional rows. The list-based updateWith filters the picks, groups them
 * in a SparseArray, then flattens each group into a header Item followed by its pick Items in the
 * shared items list. onCreateViewHolder and onBindViewHolder turn those Items back into rows. The
 * map-based updateWith supplies store prices keyed by product id, which pick rows read on every
 * bind, so prices may arrive before or after the picks. Taps are forwarded to the
 * ItemActionListener given to setItemActionListener.
 */
package dalvilin.sportslib.picks.adapters;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import dalvilin.sportsdata.data.Tout;
import dalvilin.sportsdata.data.ToutPick;
import dalvilin.sportsdata.model.Game;
import dalvilin.sportsdata.model.League;
import dalvilin.sportsdata.storage.LocalStorage;
import dalvilin.sportslib.R;
import dalvilin.sportslib.SportsLibraryApplication;
import dalvilin.sportslib.common.ui.adapters.base.BaseHeaderFooterAdapter;
import dalvilin.sportslib.utils.ApplicationUtils;
import dalvilin.sportslib.utils.UIUtils;

public class ToutPicksAdapter extends BaseHeaderFooterAdapter {

    /**
     * Callbacks for taps on rows; each receives the pick looked up at tap time, not at bind time.
     */
    public interface ItemActionListener {
        void toutBioRequested(ToutPick pick);
        void pickDetailsRequested(ToutPick pick);
        void pickPurchaseRequested(ToutPick pick);
        void docToutPickButtonPressed(ToutPick pick);
    }

    /**
     * Group key for external picks; being negative, it sorts before every line sub-type key in the
     * SparseArray.
     */
    private final static int DOC_PICK_KEY = -1;

    /**
     * The numbers passed to Item elsewhere (0 for a pick row, 1 for a section header) share one
     * space with these two, and onCreateViewHolder and onBindViewHolder switch on all four.
     */
    private final static int VIEW_TYPE_HEADER_DOC_PICK = 5;
    private final static int VIEW_TYPE_CONTENT_PICK_DOC = 6;

    /**
     * When true, picks not yet purchased are dropped before grouping.
     */
    private boolean purchasedOnly;
    /**
     * Set from the constructor whenever a game is given; it chooses the row layout and whether
     * tout image, name and bio are filled.
     */
    private boolean displayGame;
    private Game game;
    private Tout tout;
    /**
     * Prices by product id; starts empty so lookups before the prices arrive return null instead
     * of failing.
     */
    private HashMap<String, SkuDetails> productsMap;

    private ToutPicksAdapter.ItemActionListener actionListener;

    private static class ToutPickViewHolder extends ViewHolder {

        private TextView tvTitle;
        private ImageView ivToutImage;
        private TextView tvToutName;
        private TextView tvToutBio;
        private TextView tvStars;
        private TextView tvPick;
        private TextView btnPickDetail;
        private TextView btnPurchase;

        ToutPickViewHolder(View itemView) {
            super(itemView);

            tvTitle = itemView.findViewById(R.id.tvTitle);
            ivToutImage = itemView.findViewById(R.id.ivToutImage);
            tvToutName = itemView.findViewById(R.id.tvToutName);
            tvStars = itemView.findViewById(R.id.tvStars);
            tvToutBio = itemView.findViewById(R.id.tvToutBio);
            tvPick = itemView.findViewById(R.id.tvPick);
            btnPickDetail = itemView.findViewById(R.id.btnPickDetail);
            btnPurchase = itemView.findViewById(R.id.btnPurchase);
        }

        /**
         * Fills one pick row; displayGameDetails must match the layout chosen in
         * onCreateViewHolder, since tout image and bio are only touched in that mode.
         */
        private void bindToutPick(ToutPick pick, SkuDetails skuDetails, boolean displayGameDetails) {

            if (pick.Title != null) {
                tvTitle.setVisibility(View.VISIBLE);
                tvTitle.setText(pick.Title);
            } else {
                // INVISIBLE rather than GONE keeps the title's space, so rows with and without a
                // title keep the same layout.
                tvTitle.setVisibility(View.INVISIBLE);
                tvTitle.setText(null);
            }

            // With a game, the row shows which tout made the pick; without one (tout mode), the
            // name view shows the matchup instead, for example "Away @ Home".
            if (displayGameDetails) {
                String url = String.format(Locale.US, "%s/touts/tout_%d.png", itemView.getResources().getString(R.string.imageBaseURL), pick.ToutID);
                ivToutImage.setImageResource(R.drawable.person);
                UIUtils.displayImage(ivToutImage, url);
                tvToutName.setText(pick.ToutName);
                tvToutBio.setText(String.format(itemView.getContext().getString(R.string.picks_activity_about_bio), pick.ToutShortName));
            } else {
                tvToutName.setText(String.format("%s @ %s", pick.AwayTeamName, pick.HomeTeamName));
            }

            // Builds text such as "3-star pick on money line"; an unknown LineSubType leaves just
            // "3-star pick on ".
            StringBuilder sb = new StringBuilder();
            sb.append(String.format(Locale.getDefault(), "%d-star pick on ", pick.StarValue));
            // Sub-type 1 is labelled by league: league 1 gets "run line", every other league
            // "point spread".
            if (pick.LineSubType == 1) {
                if (pick.LeagueID == 1) {
                    sb.append("run line");
                } else {
                    sb.append("point spread");
                }
            } else if (pick.LineSubType == 2) {
                sb.append("money line");
            } else if (pick.LineSubType == 3) {
                sb.append("over/under");
            }

            tvStars.setText(sb.toString());

            // A purchased pick shows its text and a details button; an unpurchased one hides both
            // and shows only the purchase button.
            if (pick.IsPurchased) {
                btnPurchase.setVisibility(View.GONE);
                tvPick.setVisibility(View.VISIBLE);
                tvPick.setText(pick.PickText);
                btnPickDetail.setVisibility(View.VISIBLE);
            } else {
                btnPurchase.setVisibility(View.VISIBLE);
                tvPick.setVisibility(View.GONE);
                btnPickDetail.setVisibility(View.GONE);

                // A store product stays disabled with blank text until its SkuDetails is present
                // in the price map; a non-store pick is always enabled and labelled free.
                if (pick.PlatformProduct) {
                    if (skuDetails != null) {
                        btnPurchase.setEnabled(true);
                        btnPurchase.setText(skuDetails.getPrice());
                    } else {
                        btnPurchase.setEnabled(false);
                        btnPurchase.setText(null);
                    }
                } else {
                    btnPurchase.setEnabled(true);
                    btnPurchase.setText(R.string.picks_activity_free);
                }
            }
        }
    }

    /**
     * Row for an external pick: tout info, optional promo text and a link button, styled for the
     * current light or dark theme.
     */
    private static class DocPickViewHolder extends ViewHolder {

        private ConstraintLayout parentLayout;
        private ImageView ivToutImage;
        private TextView tvToutName;
        private TextView tvPromoText;
        private TextView tvToutBio;
        private TextView tvPick;

        DocPickViewHolder(View itemView) {
            super(itemView);

            parentLayout = itemView.findViewById(R.id.parentLayout);
            ivToutImage = itemView.findViewById(R.id.ivToutImage);
            tvToutName = itemView.findViewById(R.id.tvToutName);
            tvPromoText = itemView.findViewById(R.id.tvPromoText);
            tvToutBio = itemView.findViewById(R.id.tvToutBio);
            tvPick = itemView.findViewById(R.id.tvPick);
        }

        private void bindToutPick(ToutPick pick) {
            String url = String.format(Locale.US, "%s/touts/tout_%d.png", itemView.getResources().getString(R.string.imageBaseURL), pick.ToutID);
            ivToutImage.setImageResource(R.drawable.person);
            UIUtils.displayImage(ivToutImage, url);
            tvToutName.setText(pick.ToutName);
            // A missing short name falls back to "me", giving "about me >".
            tvToutBio.setText(String.format("about %s >", pick.ToutShortName != null ? pick.ToutShortName : "me"));

            if (pick.PromoText != null) {
                tvPromoText.setVisibility(View.VISIBLE);
                tvPromoText.setText(pick.PromoText);
            } else {
                tvPromoText.setVisibility(View.GONE);
            }

            // The button shows the tout's own link title if given, otherwise the free-pick label.
            if (pick.ToutLinkButtonTitle != null) {
                tvPick.setText(pick.ToutLinkButtonTitle);
            } else {
                tvPick.setText(itemView.getContext().getString(R.string.picks_activity_free_pick));
            }

            // Background, name colour and button drawable are all reset on every bind, so a
            // recycled row never keeps the other theme's look.
            if (UIUtils.isMaterialDarkTheme(itemView.getContext())) {
                parentLayout.setBackgroundResource(R.drawable.img_doc_bg_dark);
                tvToutName.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.red_dark));
                tvPick.setBackgroundResource(R.drawable.dr_doc_pick_button_bg_dark);
            } else {
                parentLayout.setBackgroundResource(R.drawable.img_doc_bg_light);
                tvToutName.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.red_light));
                tvPick.setBackgroundResource(R.drawable.dr_doc_pick_button_bg_light);
            }
        }
    }

    /**
     * A non-null game selects game mode and takes precedence; tout is only used when game is null.
     * With both null, updateWith produces an empty list.
     */
    public ToutPicksAdapter(boolean purchasedOnly, Game game, Tout tout) {
        this.purchasedOnly = purchasedOnly;
        this.game = game;
        this.tout = tout;
        this.displayGame = game != null;
        this.productsMap = new HashMap<>();
        this.items = new ArrayList<>();
    }

    /**
     * Rebuilds all rows from scratch. Example in game mode: an external pick A, a money-line pick
     * B and a sub-type-1 pick C give keys -1, 1 and 2, so items become the external header, A, a
     * "Point Spread" or "Run Line" header, C, a "Money Line" header, then B.
     */
    public void updateWith(List<ToutPick> picks) {

        items.clear();

        // SparseArray keeps keys in ascending order, so keyAt below visits groups sorted by key,
        // and picks keep their input order within a group.
        SparseArray<List<ToutPick>> linesPicksMap = new SparseArray<>();

        for (ToutPick pick : picks) {

            if (purchasedOnly && !pick.IsPurchased) {
                continue;
            }

            // Game mode groups by line sub-type, with external picks in their own group; tout mode
            // groups by league id.
            if (game != null) {
                // External picks are grouped separately under DOC_PICK_KEY
                int lineSubKey = pick.IsExternal ? DOC_PICK_KEY : pick.LineSubType;
                List<ToutPick> picksList = linesPicksMap.get(lineSubKey);
                // get returns null for a new key, so the first pick of a group creates its list;
                // put then stores it, or re-stores the same list.
                if (picksList == null) {
                    picksList = new ArrayList<>();
                }
                picksList.add(pick);
                linesPicksMap.put(lineSubKey, picksList);
            } else if (tout != null) {
                List<ToutPick> picksList = linesPicksMap.get(pick.LeagueID);
                if (picksList == null) {
                    picksList = new ArrayList<>();
                }
                picksList.add(pick);
                linesPicksMap.put(pick.LeagueID, picksList);
            }
        }

        // Each group becomes at most one header followed by all of its picks.
        for (int i = 0; i < linesPicksMap.size(); i++) {
            int lineSubTypeKey = linesPicksMap.keyAt(i);

            String headerText = null;

            // The external group gets its own header view type, which carries no text.
            if (lineSubTypeKey == DOC_PICK_KEY) {
                items.add(new Item(VIEW_TYPE_HEADER_DOC_PICK, null));
            } else {

                if (game != null) {
                    switch (lineSubTypeKey) {
                        case 1:
                            // The sub-type-1 header uses the game's League_2 value, while the row
                            // text tests each pick's LeagueID.
                            if (game.League_2 == 1) {
                                headerText = "Run Line";
                            } else {
                                headerText = "Point Spread";
                            }
                            break;
                        case 2:
                            headerText = "Money Line";
                            break;
                        case 3:
                            headerText = "Over/Under";
                            break;
                        default:
                            break;
                    }
                } else if (tout != null) {
                    // League names come from local storage and are read again for each league
                    // group on every update.
                    LocalStorage localStorage = LocalStorage.from(SportsLibraryApplication.getContext());
                    List<League> leagues = localStorage.getLeagues();

                    League league = ApplicationUtils.getLeagueById(leagues, lineSubTypeKey);
                    if (league != null) {
                        headerText = league.Name;
                    }
                }

                // An unknown sub-type or a league missing from storage adds no header; its picks
                // still follow, under the previous section.
                if (headerText != null) {
                    items.add(new Item(1, headerText));
                }
            }

            List<ToutPick> picksList = linesPicksMap.get(lineSubTypeKey);
            for (ToutPick pick : picksList) {
                if (lineSubTypeKey == DOC_PICK_KEY) {
                    items.add(new Item(VIEW_TYPE_CONTENT_PICK_DOC, pick));
                } else {
                    items.add(new Item(0, pick));
                }
            }
        }

        // The whole list is redrawn, since groups and headers can change completely between
        // updates.
        notifyDataSetChanged();
    }

    /**
     * Stores the given map as is and redraws, so visible purchase buttons pick up their prices and
     * become enabled.
     */
    public void updateWith(HashMap<String, SkuDetails> productsMap) {
        this.productsMap = productsMap;
        notifyDataSetChanged();
    }

    public void setItemActionListener(ToutPicksAdapter.ItemActionListener actionListener) {
        this.actionListener = actionListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The external-pick header needs no binding; its layout is used as is.
        if (viewType == VIEW_TYPE_HEADER_DOC_PICK) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_header_picks_doc, parent, false));
        } else if (viewType == 1) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_header_picks_section, parent, false));
        } else if (viewType == VIEW_TYPE_CONTENT_PICK_DOC) {
            return new DocPickViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_tout_pick_doc, parent, false));
        }

        // Any other view type, that is 0, is a pick row: the full layout in game mode, the no-bio
        // layout otherwise.
        if (displayGame) {
            return new ToutPickViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_tout_pick, parent, false));
        } else {
            return new ToutPickViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_tout_pick_nobio, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // Header rows set their text; external and pick rows bind their pick and attach click
        // listeners. The external header has nothing to bind.
        int viewType = getItemViewType(position);

        if (viewType == 1) {
            TextView tvHeader = holder.itemView.findViewById(R.id.headerTextView);
            String text = (String) getItem(position).getContent();
            tvHeader.setText(text);
        } else if (viewType == VIEW_TYPE_CONTENT_PICK_DOC) {
            DocPickViewHolder docPickViewHolder = (DocPickViewHolder) holder;
            ToutPick pick = (ToutPick) getItem(position).getContent();
            docPickViewHolder.bindToutPick(pick);
            // Listeners read holder.getAdapterPosition() when tapped, so a row that has moved
            // since binding still reports its current pick.
            docPickViewHolder.ivToutImage.setOnClickListener(view -> {
                actionListener.toutBioRequested((ToutPick) getItem(holder.getAdapterPosition()).getContent());
            });
            docPickViewHolder.tvToutBio.setOnClickListener(view -> {
                actionListener.toutBioRequested((ToutPick) getItem(holder.getAdapterPosition()).getContent());
            });
            docPickViewHolder.tvPick.setOnClickListener(view -> {
                actionListener.docToutPickButtonPressed((ToutPick) getItem(holder.getAdapterPosition()).getContent());
            });
        } else if (viewType == 0) {
            ToutPickViewHolder toutPickViewHolder = (ToutPickViewHolder) holder;
            ToutPick pick = (ToutPick) getItem(position).getContent();
            // Missing ProductID entries give null, which bindToutPick shows as a disabled button
            // for store products.
            SkuDetails skuDetails = productsMap.get(pick.ProductID);
            toutPickViewHolder.bindToutPick(pick, skuDetails, displayGame);
            // Image and bio taps are wired only in game mode, the only mode in which bindToutPick
            // fills those views.
            if (displayGame) {
                toutPickViewHolder.ivToutImage.setOnClickListener(view -> {
                    actionListener.toutBioRequested((ToutPick) getItem(holder.getAdapterPosition()).getContent());
                });
                toutPickViewHolder.tvToutBio.setOnClickListener(view -> {
                    actionListener.toutBioRequested((ToutPick) getItem(holder.getAdapterPosition()).getContent());
                });
            }
            toutPickViewHolder.btnPurchase.setOnClickListener(view -> {
                actionListener.pickPurchaseRequested((ToutPick) getItem(holder.getAdapterPosition()).getContent());
            });
            toutPickViewHolder.btnPickDetail.setOnClickListener(view -> {
                actionListener.pickDetailsRequested((ToutPick) getItem(holder.getAdapterPosition()).getContent());
            });
        }
    }
}
