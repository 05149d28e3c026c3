package dalvilin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dalvilin.sports.R;
import dalvilin.sports.modules.event.game.GameVideosView;
import dalvilin.sports.views.GameDetailsAdView;
import dalvilin.sports.views.GameInfoView;
import dalvilin.sports.views.LineScoreView;

/**
 * A view binding class for the fragment_hockey_game_details.xml layout file.
 */
public final class FragmentHockeyGameDetailsBinding implements ViewBinding {

    /**
     * The root SwipeRefreshLayout of the fragment_hockey_game_details layout.
     */
    @NonNull
    private final SwipeRefreshLayout rootView;

    /**
     * The GameDetailsAdView with ID R.id.gameDetailsAdView from the fragment_hockey_game_details layout.
     */
    @NonNull
    public final GameDetailsAdView gameDetailsAdView;

    /**
     * The GameInfoView with ID R.id.gameInfoView from the fragment_hockey_game_details layout.
     */
    @NonNull
    public final GameInfoView gameInfoView;

    /**
     * The GameVideosView with ID R.id.gameVideosView from the fragment_hockey_game_details layout.
     */
    @NonNull
    public final GameVideosView gameVideosView;

    /**
     * The ImageView with ID R.id.ivStar1 from the fragment_hockey_game_details layout.
     */
    @NonNull
    public final ImageView ivStar1;

    /**
     * The ImageView with ID R.id.ivStar2 from the fragment_hockey_game_details layout.
     */
    @NonNull
    public final ImageView ivStar2;

    /**
     * The ImageView with ID R.id.ivStar3 from the fragment_hockey_game_details layout.
     */
    @NonNull
    public final ImageView ivStar3;

    /**
     * The LinearLayout with ID R.id.layoutGameStars from the fragment_hockey_game_details layout.
     */
    @NonNull
    public final LinearLayout layoutGameStars;

    /**
     * The include_game_details_game_tracker.xml layout file contained within the fragment_hockey_game_details layout.
     */
    @NonNull
    public final IncludeGameDetailsGameTrackerBinding layoutGameTracker;

    /**
     * The include_game_details_win_pct.xml layout file contained within the fragment_hockey_game_details layout.
     */
    @NonNull
    public final IncludeGameDetailsWinPctBinding layoutGameWinPct;

    /**
     * The include_game_details_news_item.xml layout file contained within the fragment_hockey_game_details layout.
     */
    @NonNull
    public final IncludeGameDetailsNewsItemBinding layoutNewsItemView;

    /**
     * The LinearLayout with ID R.id.layoutPenalties from the fragment_hockey_game_details layout.
     */
    @NonNull
    public final LinearLayout layoutPenalties;

    /**
     * The LinearLayout with ID R.id.layoutScoringPlays from the fragment_hockey_game_details layout.
     */
    @NonNull
    public final LinearLayout layoutScoringPlays;

    /**
     * The LinearLayout with ID R.id.layoutShootouts from the fragment_hockey_game_details layout.
     */
    @NonNull
    public final LinearLayout layoutShootouts;

    /**
     * The LinearLayout with ID R.id.layoutStar1 from the fragment_hockey_game_details layout.
     */
    @NonNull
    public final LinearLayout layoutStar1;

    /**
     * The LinearLayout with ID R.id.layoutStar2 from the fragment_hockey_game_details layout.
     */
    @NonNull
    public final LinearLayout layoutStar2;

    /**
     * The LinearLayout with ID R.id.layoutStar3 from the fragment_hockey_game_details layout.
     */
    @NonNull
    public final LinearLayout layoutStar3;

    /**
     * The LineScoreView with ID R.id.lineScoreView from the fragment_hockey_game_details layout.
     */
    @NonNull
    public final LineScoreView lineScoreView;

    /**
     * The RecyclerView with ID R.id.rvPenalties from the fragment_hockey_game_details layout.
     */
    @NonNull
    public final RecyclerView rvPenalties;

    /**
     * The RecyclerView with ID R.id.rvScoringPlays from the fragment_hockey_game_details layout.
     */
    @NonNull
    public final RecyclerView rvScoringPlays;

    /**
     * The RecyclerView with ID R.id.rvShootouts from the fragment_hockey_game_details layout.
     */
    @NonNull
    public final RecyclerView rvShootouts;

    /**
     * The root SwipeRefreshLayout of the fragment_hockey_game_details layout.
     */
    @NonNull
    public final SwipeRefreshLayout swipeLayout;

    /**
     * The TextView with ID R.id.tvNoPenalties from the fragment_hockey_game_details layout.
     */
    @NonNull
    public final TextView tvNoPenalties;

    /**
     * The TextView with ID R.id.tvNoScoringPlays from the fragment_hockey_game_details layout.
     */
    @NonNull
    public final TextView tvNoScoringPlays;

    /**
     * The TextView with ID R.id.tvPeriod from the fragment_hockey_game_details layout.
     */
    @NonNull
    public final TextView tvPeriod;

    /**
     * The TextView with ID R.id.tvStar1Name from the fragment_hockey_game_details layout.
     */
    @NonNull
    public final TextView tvStar1Name;

    /**
     * The TextView with ID R.id.tvStar1Stats from the fragment_hockey_game_details layout.
     */
    @NonNull
    public final TextView tvStar1Stats;

    /**
     * The TextView with ID R.id.tvStar2Name from the fragment_hockey_game_details layout.
     */
    @NonNull
    public final TextView tvStar2Name;

    /**
     * The TextView with ID R.id.tvStar2Stats from the fragment_hockey_game_details layout.
     */
    @NonNull
    public final TextView tvStar2Stats;

    /**
     * The TextView with ID R.id.tvStar3Name from the fragment_hockey_game_details layout.
     */
    @NonNull
    public final TextView tvStar3Name;

    /**
     * The TextView with ID R.id.tvStar3Stats from the fragment_hockey_game_details layout.
     */
    @NonNull
    public final TextView tvStar3Stats;

    /**
     * The TextView with ID R.id.tvTitle from the fragment_hockey_game_details layout.
     */
    @NonNull
    public final TextView tvTitle;

    /**
     * A private constructor for the FragmentHockeyGameDetailsBinding.
     *
     * @param rootView              The root SwipeRefreshLayout of the fragment_hockey_game_details layout.
     * @param gameDetailsAdView     The GameDetailsAdView with ID R.id.gameDetailsAdView from the
     *                              fragment_hockey_game_details layout.
     * @param gameInfoView          The GameInfoView with ID R.id.gameInfoView from the fragment_hockey_game_details
     *                              layout.
     * @param gameVideosView        The GameVideosView with ID R.id.gameVideosView from the fragment_hockey_game_details
     *                              layout.
     * @param ivStar1               The ImageView with ID R.id.ivStar1 from the fragment_hockey_game_details layout.
     * @param ivStar2               The ImageView with ID R.id.ivStar2 from the fragment_hockey_game_details layout.
     * @param ivStar3               The ImageView with ID R.id.ivStar3 from the fragment_hockey_game_details layout.
     * @param layoutGameStars       The LinearLayout with ID R.id.layoutGameStars from the fragment_hockey_game_details
     *                              layout.
     * @param layoutGameTracker     The include_game_details_game_tracker.xml layout file contained within the
     *                              fragment_hockey_game_details layout.
     * @param layoutGameWinPct      The include_game_details_win_pct.xml layout file contained within the
     *                              fragment_hockey_game_details layout.
     * @param layoutNewsItemView    The include_game_details_news_item.xml layout file contained within the
     *                              fragment_hockey_game_details layout.
     * @param layoutPenalties       The LinearLayout with ID R.id.layoutPenalties from the fragment_hockey_game_details
     *                              layout.
     * @param layoutScoringPlays    The LinearLayout with ID R.id.layoutScoringPlays from the
     *                              fragment_hockey_game_details layout.
     * @param layoutShootouts       The LinearLayout with ID R.id.layoutShootouts from the fragment_hockey_game_details
     *                              layout.
     * @param layoutStar1           The LinearLayout with ID R.id.layoutStar1 from the fragment_hockey_game_details
     *                              layout.
     * @param layoutStar2           The LinearLayout with ID R.id.layoutStar2 from the fragment_hockey_game_details
     *                              layout.
     * @param layoutStar3           The LinearLayout with ID R.id.layoutStar3 from the fragment_hockey_game_details
     *                              layout.
     * @param lineScoreView         The LineScoreView with ID R.id.lineScoreView from the fragment_hockey_game_details
     *                              layout.
     * @param rvPenalties           The RecyclerView with ID R.id.rvPenalties from the fragment_hockey_game_details
     *                              layout.
     * @param rvScoringPlays        The RecyclerView with ID R.id.rvScoringPlays from the fragment_hockey_game_details
     *                              layout.
     * @param rvShootouts           The RecyclerView with ID R.id.rvShootouts from the fragment_hockey_game_details
     *                              layout.
     * @param swipeLayout           The root SwipeRefreshLayout of the fragment_hockey_game_details layout.
     * @param tvNoPenalties         The TextView with ID R.id.tvNoPenalties from the fragment_hockey_game_details layout.
     * @param tvNoScoringPlays      The TextView with ID R.id.tvNoScoringPlays from the fragment_hockey_game_details
     *                              layout.
     * @param tvPeriod              The TextView with ID R.id.tvPeriod from the fragment_hockey_game_details layout.
     * @param tvStar1Name           The TextView with ID R.id.tvStar1Name from the fragment_hockey_game_details layout.
     * @param tvStar1Stats          The TextView with ID R.id.tvStar1Stats from the fragment_hockey_game_details layout.
     * @param tvStar2Name           The TextView with ID R.id.tvStar2Name from the fragment_hockey_game_details layout.
     * @param tvStar2Stats          The TextView with ID R.id.tvStar2Stats from the fragment_hockey_game_details layout.
     * @param tvStar3Name           The TextView with ID R.id.tvStar3Name from the fragment_hockey_game_details layout.
     * @param tvStar3Stats          The TextView with ID R.id.tvStar3Stats from the fragment_hockey_game_details layout.
     * @param tvTitle               The TextView with ID R.id.tvTitle from the fragment_hockey_game_details layout.
     */
    private FragmentHockeyGameDetailsBinding(
            @NonNull SwipeRefreshLayout rootView,
            @NonNull GameDetailsAdView gameDetailsAdView,
            @NonNull GameInfoView gameInfoView,
            @NonNull GameVideosView gameVideosView,
            @NonNull ImageView ivStar1,
            @NonNull ImageView ivStar2,
            @NonNull ImageView ivStar3,
            @NonNull LinearLayout layoutGameStars,
            @NonNull IncludeGameDetailsGameTrackerBinding layoutGameTracker,
            @NonNull IncludeGameDetailsWinPctBinding layoutGameWinPct,
            @NonNull IncludeGameDetailsNewsItemBinding layoutNewsItemView,
            @NonNull LinearLayout layoutPenalties,
            @NonNull LinearLayout layoutScoringPlays,
            @NonNull LinearLayout layoutShootouts,
            @NonNull LinearLayout layoutStar1,
            @NonNull LinearLayout layoutStar2,
            @NonNull LinearLayout layoutStar3,
            @NonNull LineScoreView lineScoreView,
            @NonNull RecyclerView rvPenalties,
            @NonNull RecyclerView rvScoringPlays,
            @NonNull RecyclerView rvShootouts,
            @NonNull SwipeRefreshLayout swipeLayout,
            @NonNull TextView tvNoPenalties,
            @NonNull TextView tvNoScoringPlays,
            @NonNull TextView tvPeriod,
            @NonNull TextView tvStar1Name,
            @NonNull TextView tvStar1Stats,
            @NonNull TextView tvStar2Name,
            @NonNull TextView tvStar2Stats,
            @NonNull TextView tvStar3Name,
            @NonNull TextView tvStar3Stats,
            @NonNull TextView tvTitle
    ) {
        // There are no null checks here. The constructor is private, and bind passes only views it
        // has found, so every @NonNull field is non-null.
        this.rootView = rootView;
        this.gameDetailsAdView = gameDetailsAdView;
        this.gameInfoView = gameInfoView;
        this.gameVideosView = gameVideosView;
        this.ivStar1 = ivStar1;
        this.ivStar2 = ivStar2;
        this.ivStar3 = ivStar3;
        this.layoutGameStars = layoutGameStars;
        this.layoutGameTracker = layoutGameTracker;
        this.layoutGameWinPct = layoutGameWinPct;
        this.layoutNewsItemView = layoutNewsItemView;
        this.layoutPenalties = layoutPenalties;
        this.layoutScoringPlays = layoutScoringPlays;
        this.layoutShootouts = layoutShootouts;
        this.layoutStar1 = layoutStar1;
        this.layoutStar2 = layoutStar2;
        this.layoutStar3 = layoutStar3;
        this.lineScoreView = lineScoreView;
        this.rvPenalties = rvPenalties;
        this.rvScoringPlays = rvScoringPlays;
        this.rvShootouts = rvShootouts;
        // This is the same object as rootView, stored under the root's own ID name. No separate
        // lookup is made for it.
        this.swipeLayout = swipeLayout;
        this.tvNoPenalties = tvNoPenalties;
        this.tvNoScoringPlays = tvNoScoringPlays;
        this.tvPeriod = tvPeriod;
        this.tvStar1Name = tvStar1Name;
        this.tvStar1Stats = tvStar1Stats;
        this.tvStar2Name = tvStar2Name;
        this.tvStar2Stats = tvStar2Stats;
        this.tvStar3Name = tvStar3Name;
        this.tvStar3Stats = tvStar3Stats;
        this.tvTitle = tvTitle;
    }

    /**
     * Gets the root SwipeRefreshLayout of the fragment_hockey_game_details layout.
     *
     * @return The root SwipeRefreshLayout of the fragment_hockey_game_details layout.
     */
    @Override
    @NonNull
    public SwipeRefreshLayout getRoot() {
        // Returns the SwipeRefreshLayout that bind received, the same instance as swipeLayout.
        return rootView;
    }

    /**
     * A static method to inflate the fragment_hockey_game_details layout.
     *
     * @param layoutInflater The layout inflater used to inflate the fragment_hockey_game_details layout.
     */
    @NonNull
    public static FragmentHockeyGameDetailsBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates without a parent, so the root's layout_ attributes get no LayoutParams and
        // nothing is attached.
        return inflate(layoutInflater, null, false);
    }

    /**
     * A static method to inflate the fragment_hockey_game_details layout.
     *
     * @param layoutInflater The layout inflater used to inflate the fragment_hockey_game_details layout.
     * @param root           The root ViewGroup instance of the fragment_hockey_game_details layout.
     * @param attachToRoot   True if the inflated fragment_hockey_game_details layout should to be attached to the root;
     *                       false if not.
     */
    @NonNull
    public static FragmentHockeyGameDetailsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot is never forwarded to the inflater. With false, the inflater returns the
        // layout's own root rather than the parent, and bind needs that root to cast it to
        // SwipeRefreshLayout.
        View rootView = layoutInflater.inflate(R.layout.fragment_hockey_game_details, root, false);
        if (attachToRoot) {
            // If attachToRoot is true and root is null, this throws a NullPointerException after
            // inflation has already run.
            root.addView(rootView);
        }
        // Any missing view makes bind throw, so inflate never returns a partly filled binding.
        return bind(rootView);
    }

    /**
     * A static method to associate the fragment_hockey_game_details layout file with its ViewBinding class.
     *
     * @param rootView The root ViewGroup instance of the fragment_hockey_game_details layout.
     */
    @NonNull
    public static FragmentHockeyGameDetailsBinding bind(@NonNull View rootView) {
        // Tracks the ID currently being looked up. Each step assigns it before its lookup, so when
        // a lookup returns null it still holds that ID. The exception then names the first missing
        // view in the order below.
        int id;

        // The lookups run in this fixed order and stop at the first miss. Reordering them changes
        // which ID is reported when several views are missing, not whether the method fails.
        id = R.id.gameDetailsAdView;
        // findChildViewById searches only below rootView and skips the root itself. That is why
        // swipeLayout, the root's own ID, is taken from rootView directly further down.
        GameDetailsAdView gameDetailsAdView = ViewBindings.findChildViewById(rootView, id);
        if (gameDetailsAdView != null) {
            id = R.id.gameInfoView;
            GameInfoView gameInfoView = ViewBindings.findChildViewById(rootView, id);
            if (gameInfoView != null) {
                id = R.id.gameVideosView;
                GameVideosView gameVideosView = ViewBindings.findChildViewById(rootView, id);
                if (gameVideosView != null) {
                    // All three star slots are required: ImageView, LinearLayout, name and stats
                    // each. A layout with fewer star slots fails to bind.
                    id = R.id.ivStar1;
                    ImageView ivStar1 = ViewBindings.findChildViewById(rootView, id);
                    if (ivStar1 != null) {
                        id = R.id.ivStar2;
                        ImageView ivStar2 = ViewBindings.findChildViewById(rootView, id);
                        if (ivStar2 != null) {
                            id = R.id.ivStar3;
                            ImageView ivStar3 = ViewBindings.findChildViewById(rootView, id);
                            if (ivStar3 != null) {
                                id = R.id.layoutGameStars;
                                LinearLayout layoutGameStars = ViewBindings.findChildViewById(rootView, id);
                                if (layoutGameStars != null) {
                                    id = R.id.layoutGameTracker;
                                    // The three included layouts are first found as plain Views by
                                    // the ID set on their include tag. Each is then handed to its
                                    // own binding class's bind. This single local is reused for
                                    // all three.
                                    View view = ViewBindings.findChildViewById(rootView, id);
                                    if (view != null) {
                                        // If the included binding's bind throws, that exception
                                        // leaves this method unchanged, and the remaining IDs are
                                        // not checked.
                                        IncludeGameDetailsGameTrackerBinding layoutGameTracker = IncludeGameDetailsGameTrackerBinding.bind(view);
                                        id = R.id.layoutGameWinPct;
                                        // Reassigning view is fine because the previous value is
                                        // not read again once its binding has been built.
                                        view = ViewBindings.findChildViewById(rootView, id);
                                        if (view != null) {
                                            IncludeGameDetailsWinPctBinding layoutGameWinPct = IncludeGameDetailsWinPctBinding.bind(view);
                                            id = R.id.layoutNewsItemView;
                                            view = ViewBindings.findChildViewById(rootView, id);
                                            if (view != null) {
                                                IncludeGameDetailsNewsItemBinding layoutNewsItemView = IncludeGameDetailsNewsItemBinding.bind(view);
                                                id = R.id.layoutPenalties;
                                                LinearLayout layoutPenalties = ViewBindings.findChildViewById(rootView, id);
                                                if (layoutPenalties != null) {
                                                    id = R.id.layoutScoringPlays;
                                                    LinearLayout layoutScoringPlays = ViewBindings.findChildViewById(rootView, id);
                                                    if (layoutScoringPlays != null) {
                                                        id = R.id.layoutShootouts;
                                                        LinearLayout layoutShootouts = ViewBindings.findChildViewById(rootView, id);
                                                        if (layoutShootouts != null) {
                                                            id = R.id.layoutStar1;
                                                            LinearLayout layoutStar1 = ViewBindings.findChildViewById(rootView, id);
                                                            if (layoutStar1 != null) {
                                                                id = R.id.layoutStar2;
                                                                LinearLayout layoutStar2 = ViewBindings.findChildViewById(rootView, id);
                                                                if (layoutStar2 != null) {
                                                                    id = R.id.layoutStar3;
                                                                    LinearLayout layoutStar3 = ViewBindings.findChildViewById(rootView, id);
                                                                    if (layoutStar3 != null) {
                                                                        id = R.id.lineScoreView;
                                                                        LineScoreView lineScoreView = ViewBindings.findChildViewById(rootView, id);
                                                                        if (lineScoreView != null) {
                                                                            id = R.id.rvPenalties;
                                                                            RecyclerView rvPenalties = ViewBindings.findChildViewById(rootView, id);
                                                                            if (rvPenalties != null) {
                                                                                id = R.id.rvScoringPlays;
                                                                                RecyclerView rvScoringPlays = ViewBindings.findChildViewById(rootView, id);
                                                                                if (rvScoringPlays != null) {
                                                                                    id = R.id.rvShootouts;
                                                                                    RecyclerView rvShootouts = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (rvShootouts != null) {
                                                                                        // The root must itself be a SwipeRefreshLayout, or
                                                                                        // this cast throws ClassCastException. id is not
                                                                                        // updated here and still holds R.id.rvShootouts; no
                                                                                        // null check follows, so it is never reported.
                                                                                        SwipeRefreshLayout swipeLayout = (SwipeRefreshLayout) rootView;
                                                                                        id = R.id.tvNoPenalties;
                                                                                        TextView tvNoPenalties = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (tvNoPenalties != null) {
                                                                                            id = R.id.tvNoScoringPlays;
                                                                                            TextView tvNoScoringPlays = ViewBindings.findChildViewById(rootView, id);
                                                                                            if (tvNoScoringPlays != null) {
                                                                                                id = R.id.tvPeriod;
                                                                                                TextView tvPeriod = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (tvPeriod != null) {
                                                                                                    id = R.id.tvStar1Name;
                                                                                                    TextView tvStar1Name = ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (tvStar1Name != null) {
                                                                                                        id = R.id.tvStar1Stats;
                                                                                                        TextView tvStar1Stats = ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (tvStar1Stats != null) {
                                                                                                            id = R.id.tvStar2Name;
                                                                                                            TextView tvStar2Name = ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (tvStar2Name != null) {
                                                                                                                id = R.id.tvStar2Stats;
                                                                                                                TextView tvStar2Stats = ViewBindings.findChildViewById(rootView, id);
                                                                                                                if (tvStar2Stats != null) {
                                                                                                                    id = R.id.tvStar3Name;
                                                                                                                    TextView tvStar3Name = ViewBindings.findChildViewById(rootView, id);
                                                                                                                    if (tvStar3Name != null) {
                                                                                                                        id = R.id.tvStar3Stats;
                                                                                                                        TextView tvStar3Stats = ViewBindings.findChildViewById(rootView, id);
                                                                                                                        if (tvStar3Stats != null) {
                                                                                                                            id = R.id.tvTitle;
                                                                                                                            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
                                                                                                                            if (tvTitle != null) {
                                                                                                                                // The root is cast a second time for the rootView
                                                                                                                                // field, so both root fields refer to one object.
                                                                                                                                // Arguments must follow the constructor's parameter
                                                                                                                                // order exactly. Many neighbours share a type, such
                                                                                                                                // as the LinearLayouts, RecyclerViews and TextViews,
                                                                                                                                // so a swap would still compile and bind the wrong
                                                                                                                                // view.
                                                                                                                                return new FragmentHockeyGameDetailsBinding((SwipeRefreshLayout) rootView, gameDetailsAdView, gameInfoView, gameVideosView, ivStar1,
                                                                                                                                        ivStar2, ivStar3, layoutGameStars, layoutGameTracker, layoutGameWinPct,
                                                                                                                                        layoutNewsItemView, layoutPenalties, layoutScoringPlays, layoutShootouts, layoutStar1,
                                                                                                                                        layoutStar2, layoutStar3, lineScoreView, rvPenalties, rvScoringPlays,
                                                                                                                                        rvShootouts, swipeLayout, tvNoPenalties, tvNoScoringPlays, tvPeriod,
                                                                                                                                        tvStar1Name, tvStar1Stats, tvStar2Name, tvStar2Stats, tvStar3Name,
                                                                                                                                        tvStar3Stats, tvTitle);
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only after a null lookup. getResourceName turns the stored ID into its full
        // resource name, so the message names, for example, tvPeriod when that is the first view
        // absent.
        String resourceName = rootView.getResources().getResourceName(id);
        // A missing view throws instead of returning null, which keeps the @NonNull return and
        // fields true.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
