/*
 * Gives typed references to the identified views of the in-game baseball details layout, so
 * callers can reach them without repeated lookups. Both inflate overloads turn the layout resource
 * into a view tree and pass its root to bind. bind finds each child by id, wraps the
 * win-percentage view in its own nested binding, and only then calls the private constructor. A
 * binding is built only when every checked lookup succeeded; otherwise bind throws with the
 * resource name of the first id that came back null. The root view is also the swipeLayout field,
 * so both refer to one SwipeRefreshLayout.
 */
package dalvilin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import dalvilin.sports.R;
import dalvilin.sports.views.BaseballDetailsRunnersView;
import dalvilin.sports.views.BaseballPitchesView;
import dalvilin.sports.views.GameDetailsAdView;
import dalvilin.sports.views.GameInfoView;
import dalvilin.sports.views.LineScoreView;

/**
 * Implements ViewBinding, whose single contract is getRoot. The final fields below are the only
 * state, and nothing here changes them after construction.
 */
public final class FragmentBaseballInGameDetailsBinding implements ViewBinding {
    /**
     * The top of the inflated tree. It is private and exposed only through getRoot, and it is the
     * same object later stored in swipeLayout.
     */
    @NonNull
    private final SwipeRefreshLayout rootView;

    /**
     * Each view field from here down is null-checked in bind before the constructor runs, so none
     * holds null in a built instance. The class is enforced by the cast in that lookup.
     */
    @NonNull
    public final MaterialCardView baseRunnerDetailsView;

    @NonNull
    public final LinearLayout bsoRunnersLayout;

    @NonNull
    public final GameDetailsAdView gameDetailsAdView;

    @NonNull
    public final GameInfoView gameInfoView;

    @NonNull
    public final ImageView ivBaseRunner;

    @NonNull
    public final ImageView ivBatterImage;

    @NonNull
    public final ImageView ivLeftBat;

    @NonNull
    public final ImageView ivPitcherImage;

    @NonNull
    public final ImageView ivRightBat;

    @NonNull
    public final FrameLayout layoutBaseRunnerDetailsView;

    @NonNull
    public final MaterialCardView layoutBaseRunnerImage;

    @NonNull
    public final MaterialCardView layoutBatterImage;

    @NonNull
    public final LinearLayout layoutBatterPitcherView;

    @NonNull
    public final LinearLayout layoutBatterView;

    @NonNull
    public final LinearLayout layoutGameDetails;

    /**
     * Holds the nested binding built from the found view, not the view itself. Reach the view's
     * children through that binding's own fields.
     */
    @NonNull
    public final IncludeGameDetailsWinPctBinding layoutGameWinPct;

    @NonNull
    public final LinearLayout layoutLastPlay;

    @NonNull
    public final MaterialCardView layoutPitcherImage;

    @NonNull
    public final RelativeLayout layoutPitcherView;

    @NonNull
    public final LineScoreView lineScoreView;

    @NonNull
    public final BaseballPitchesView pitchesView;

    @NonNull
    public final BaseballDetailsRunnersView runnersView;

    @NonNull
    public final RecyclerView rvPitches;

    /**
     * Not found by id: bind fills it with the root view cast to SwipeRefreshLayout, so it and
     * getRoot return the same instance.
     */
    @NonNull
    public final SwipeRefreshLayout swipeLayout;

    @NonNull
    public final TextView tvBalls;

    @NonNull
    public final TextView tvBaseRunnerName;

    @NonNull
    public final TextView tvBaseRunnerStat;

    @NonNull
    public final TextView tvBatterHand;

    @NonNull
    public final TextView tvBatterName;

    @NonNull
    public final TextView tvBatterStat;

    @NonNull
    public final TextView tvLastPlay;

    @NonNull
    public final TextView tvNextBatter1Name;

    @NonNull
    public final TextView tvNextBatter1Stat;

    @NonNull
    public final TextView tvNextBatter2Name;

    @NonNull
    public final TextView tvNextBatter2Stat;

    @NonNull
    public final TextView tvOuts;

    @NonNull
    public final TextView tvPeriod;

    @NonNull
    public final TextView tvPitcherName;

    @NonNull
    public final TextView tvPitcherStat;

    @NonNull
    public final TextView tvStrikes;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private, so bind is the only caller, and every instance has passed all of bind's null
     * checks. The parameters take the same order as the fields they fill.
     */
    private FragmentBaseballInGameDetailsBinding(@NonNull SwipeRefreshLayout rootView,
            @NonNull MaterialCardView baseRunnerDetailsView, @NonNull LinearLayout bsoRunnersLayout,
            @NonNull GameDetailsAdView gameDetailsAdView, @NonNull GameInfoView gameInfoView,
            @NonNull ImageView ivBaseRunner, @NonNull ImageView ivBatterImage,
            @NonNull ImageView ivLeftBat, @NonNull ImageView ivPitcherImage,
            @NonNull ImageView ivRightBat, @NonNull FrameLayout layoutBaseRunnerDetailsView,
            @NonNull MaterialCardView layoutBaseRunnerImage,
            @NonNull MaterialCardView layoutBatterImage,
            @NonNull LinearLayout layoutBatterPitcherView, @NonNull LinearLayout layoutBatterView,
            @NonNull LinearLayout layoutGameDetails,
            @NonNull IncludeGameDetailsWinPctBinding layoutGameWinPct,
            @NonNull LinearLayout layoutLastPlay, @NonNull MaterialCardView layoutPitcherImage,
            @NonNull RelativeLayout layoutPitcherView, @NonNull LineScoreView lineScoreView,
            @NonNull BaseballPitchesView pitchesView, @NonNull BaseballDetailsRunnersView runnersView,
            @NonNull RecyclerView rvPitches, @NonNull SwipeRefreshLayout swipeLayout,
            @NonNull TextView tvBalls, @NonNull TextView tvBaseRunnerName,
            @NonNull TextView tvBaseRunnerStat, @NonNull TextView tvBatterHand,
            @NonNull TextView tvBatterName, @NonNull TextView tvBatterStat,
            @NonNull TextView tvLastPlay, @NonNull TextView tvNextBatter1Name,
            @NonNull TextView tvNextBatter1Stat, @NonNull TextView tvNextBatter2Name,
            @NonNull TextView tvNextBatter2Stat, @NonNull TextView tvOuts,
            @NonNull TextView tvPeriod, @NonNull TextView tvPitcherName,
            @NonNull TextView tvPitcherStat, @NonNull TextView tvStrikes,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.baseRunnerDetailsView = baseRunnerDetailsView;
        this.bsoRunnersLayout = bsoRunnersLayout;
        this.gameDetailsAdView = gameDetailsAdView;
        this.gameInfoView = gameInfoView;
        this.ivBaseRunner = ivBaseRunner;
        this.ivBatterImage = ivBatterImage;
        this.ivLeftBat = ivLeftBat;
        this.ivPitcherImage = ivPitcherImage;
        this.ivRightBat = ivRightBat;
        this.layoutBaseRunnerDetailsView = layoutBaseRunnerDetailsView;
        this.layoutBaseRunnerImage = layoutBaseRunnerImage;
        this.layoutBatterImage = layoutBatterImage;
        this.layoutBatterPitcherView = layoutBatterPitcherView;
        this.layoutBatterView = layoutBatterView;
        this.layoutGameDetails = layoutGameDetails;
        this.layoutGameWinPct = layoutGameWinPct;
        this.layoutLastPlay = layoutLastPlay;
        this.layoutPitcherImage = layoutPitcherImage;
        this.layoutPitcherView = layoutPitcherView;
        this.lineScoreView = lineScoreView;
        this.pitchesView = pitchesView;
        this.runnersView = runnersView;
        this.rvPitches = rvPitches;
        this.swipeLayout = swipeLayout;
        this.tvBalls = tvBalls;
        this.tvBaseRunnerName = tvBaseRunnerName;
        this.tvBaseRunnerStat = tvBaseRunnerStat;
        this.tvBatterHand = tvBatterHand;
        this.tvBatterName = tvBatterName;
        this.tvBatterStat = tvBatterStat;
        this.tvLastPlay = tvLastPlay;
        this.tvNextBatter1Name = tvNextBatter1Name;
        this.tvNextBatter1Stat = tvNextBatter1Stat;
        this.tvNextBatter2Name = tvNextBatter2Name;
        this.tvNextBatter2Stat = tvNextBatter2Stat;
        this.tvOuts = tvOuts;
        this.tvPeriod = tvPeriod;
        this.tvPitcherName = tvPitcherName;
        this.tvPitcherStat = tvPitcherStat;
        this.tvStrikes = tvStrikes;
        this.tvTitle = tvTitle;
    }

    /**
     * Satisfies ViewBinding with the narrower SwipeRefreshLayout return type. Callers can use
     * refresh methods on the result without a cast.
     */
    @Override
    @NonNull
    public SwipeRefreshLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience overload with no parent. The inflater then has no container to build layout
     * params from, so the root's layout_ attributes take effect only once some container adds the
     * view.
     */
    @NonNull
    public static FragmentBaseballInGameDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true requires a non-null parent, because the code calls addView on it
     * directly. A null parent with false is allowed and behaves like the one-argument overload.
     */
    @NonNull
    public static FragmentBaseballInGameDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false here, even when attaching, and adds the view by hand below. The
        // parent is still passed so the inflater can create layout params suited to that container
        // for the root.
        View root = inflater.inflate(R.layout.fragment_baseball_in_game_details, parent, false);
        if (attachToParent) {
            // Attaching happens before bind. If a required view is missing, the exception comes
            // after the root has already been added to the parent.
            parent.addView(root);
        }
        // Returns whatever bind builds from the new root, so a layout that lacks a required id
        // fails here at inflation time.
        return bind(root);
    }

    /**
     * Works on any view whose tree carries these ids, not only one produced by inflate. The root
     * must itself be a SwipeRefreshLayout, since it is cast to that type twice.
     */
    @NonNull
    public static FragmentBaseballInGameDetailsBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that the first missing view can be reported.
        int id;
        // The labeled block lets any failed lookup jump straight past the return to the error code
        // below. The return inside is reached only when no check broke out.
        missingId: {
            // The order of these checks decides which name is reported. If both tvBalls and
            // tvTitle were absent, tvBalls is checked first and breaks out, so the message names
            // tvBalls and tvTitle is never looked up.
            id = R.id.baseRunnerDetailsView;
            // findChildViewById is generic and infers its return type from the variable. A view
            // that has this id but a different class fails with ClassCastException here rather
            // than returning null, and that failure bypasses the missing-id report.
            MaterialCardView baseRunnerDetailsView = ViewBindings.findChildViewById(rootView, id);
            if (baseRunnerDetailsView == null) {
                break missingId;
            }

            id = R.id.bsoRunnersLayout;
            LinearLayout bsoRunnersLayout = ViewBindings.findChildViewById(rootView, id);
            if (bsoRunnersLayout == null) {
                break missingId;
            }

            id = R.id.gameDetailsAdView;
            GameDetailsAdView gameDetailsAdView = ViewBindings.findChildViewById(rootView, id);
            if (gameDetailsAdView == null) {
                break missingId;
            }

            id = R.id.gameInfoView;
            GameInfoView gameInfoView = ViewBindings.findChildViewById(rootView, id);
            if (gameInfoView == null) {
                break missingId;
            }

            id = R.id.ivBaseRunner;
            ImageView ivBaseRunner = ViewBindings.findChildViewById(rootView, id);
            if (ivBaseRunner == null) {
                break missingId;
            }

            id = R.id.ivBatterImage;
            ImageView ivBatterImage = ViewBindings.findChildViewById(rootView, id);
            if (ivBatterImage == null) {
                break missingId;
            }

            id = R.id.ivLeftBat;
            ImageView ivLeftBat = ViewBindings.findChildViewById(rootView, id);
            if (ivLeftBat == null) {
                break missingId;
            }

            id = R.id.ivPitcherImage;
            ImageView ivPitcherImage = ViewBindings.findChildViewById(rootView, id);
            if (ivPitcherImage == null) {
                break missingId;
            }

            id = R.id.ivRightBat;
            ImageView ivRightBat = ViewBindings.findChildViewById(rootView, id);
            if (ivRightBat == null) {
                break missingId;
            }

            id = R.id.layoutBaseRunnerDetailsView;
            FrameLayout layoutBaseRunnerDetailsView = ViewBindings.findChildViewById(rootView, id);
            if (layoutBaseRunnerDetailsView == null) {
                break missingId;
            }

            id = R.id.layoutBaseRunnerImage;
            MaterialCardView layoutBaseRunnerImage = ViewBindings.findChildViewById(rootView, id);
            if (layoutBaseRunnerImage == null) {
                break missingId;
            }

            id = R.id.layoutBatterImage;
            MaterialCardView layoutBatterImage = ViewBindings.findChildViewById(rootView, id);
            if (layoutBatterImage == null) {
                break missingId;
            }

            id = R.id.layoutBatterPitcherView;
            LinearLayout layoutBatterPitcherView = ViewBindings.findChildViewById(rootView, id);
            if (layoutBatterPitcherView == null) {
                break missingId;
            }

            id = R.id.layoutBatterView;
            LinearLayout layoutBatterView = ViewBindings.findChildViewById(rootView, id);
            if (layoutBatterView == null) {
                break missingId;
            }

            id = R.id.layoutGameDetails;
            LinearLayout layoutGameDetails = ViewBindings.findChildViewById(rootView, id);
            if (layoutGameDetails == null) {
                break missingId;
            }

            id = R.id.layoutGameWinPct;
            // Found as a plain View because only the nested binding built from it is kept. It is
            // still null-checked like the others, so a missing win-percentage view is reported by
            // its id.
            View layoutGameWinPct = ViewBindings.findChildViewById(rootView, id);
            if (layoutGameWinPct == null) {
                break missingId;
            }
            // The nested binding is made right after its null check, so it is created before any
            // of the lookups that follow.
            IncludeGameDetailsWinPctBinding binding_layoutGameWinPct = IncludeGameDetailsWinPctBinding.bind(layoutGameWinPct);

            id = R.id.layoutLastPlay;
            LinearLayout layoutLastPlay = ViewBindings.findChildViewById(rootView, id);
            if (layoutLastPlay == null) {
                break missingId;
            }

            id = R.id.layoutPitcherImage;
            MaterialCardView layoutPitcherImage = ViewBindings.findChildViewById(rootView, id);
            if (layoutPitcherImage == null) {
                break missingId;
            }

            id = R.id.layoutPitcherView;
            RelativeLayout layoutPitcherView = ViewBindings.findChildViewById(rootView, id);
            if (layoutPitcherView == null) {
                break missingId;
            }

            id = R.id.lineScoreView;
            LineScoreView lineScoreView = ViewBindings.findChildViewById(rootView, id);
            if (lineScoreView == null) {
                break missingId;
            }

            id = R.id.pitchesView;
            BaseballPitchesView pitchesView = ViewBindings.findChildViewById(rootView, id);
            if (pitchesView == null) {
                break missingId;
            }

            id = R.id.runnersView;
            BaseballDetailsRunnersView runnersView = ViewBindings.findChildViewById(rootView, id);
            if (runnersView == null) {
                break missingId;
            }

            id = R.id.rvPitches;
            RecyclerView rvPitches = ViewBindings.findChildViewById(rootView, id);
            if (rvPitches == null) {
                break missingId;
            }

            // No lookup and no id update for this one. The root itself is cast, and a wrong root
            // type throws ClassCastException at this point, after the earlier lookups have already
            // succeeded.
            SwipeRefreshLayout swipeLayout = (SwipeRefreshLayout) rootView;

            // The id variable still holds the rvPitches id from the step before the cast. It is
            // overwritten here before its next possible use, so the reported name stays correct.
            id = R.id.tvBalls;
            TextView tvBalls = ViewBindings.findChildViewById(rootView, id);
            if (tvBalls == null) {
                break missingId;
            }

            id = R.id.tvBaseRunnerName;
            TextView tvBaseRunnerName = ViewBindings.findChildViewById(rootView, id);
            if (tvBaseRunnerName == null) {
                break missingId;
            }

            id = R.id.tvBaseRunnerStat;
            TextView tvBaseRunnerStat = ViewBindings.findChildViewById(rootView, id);
            if (tvBaseRunnerStat == null) {
                break missingId;
            }

            id = R.id.tvBatterHand;
            TextView tvBatterHand = ViewBindings.findChildViewById(rootView, id);
            if (tvBatterHand == null) {
                break missingId;
            }

            id = R.id.tvBatterName;
            TextView tvBatterName = ViewBindings.findChildViewById(rootView, id);
            if (tvBatterName == null) {
                break missingId;
            }

            id = R.id.tvBatterStat;
            TextView tvBatterStat = ViewBindings.findChildViewById(rootView, id);
            if (tvBatterStat == null) {
                break missingId;
            }

            id = R.id.tvLastPlay;
            TextView tvLastPlay = ViewBindings.findChildViewById(rootView, id);
            if (tvLastPlay == null) {
                break missingId;
            }

            id = R.id.tvNextBatter1Name;
            TextView tvNextBatter1Name = ViewBindings.findChildViewById(rootView, id);
            if (tvNextBatter1Name == null) {
                break missingId;
            }

            id = R.id.tvNextBatter1Stat;
            TextView tvNextBatter1Stat = ViewBindings.findChildViewById(rootView, id);
            if (tvNextBatter1Stat == null) {
                break missingId;
            }

            id = R.id.tvNextBatter2Name;
            TextView tvNextBatter2Name = ViewBindings.findChildViewById(rootView, id);
            if (tvNextBatter2Name == null) {
                break missingId;
            }

            id = R.id.tvNextBatter2Stat;
            TextView tvNextBatter2Stat = ViewBindings.findChildViewById(rootView, id);
            if (tvNextBatter2Stat == null) {
                break missingId;
            }

            id = R.id.tvOuts;
            TextView tvOuts = ViewBindings.findChildViewById(rootView, id);
            if (tvOuts == null) {
                break missingId;
            }

            id = R.id.tvPeriod;
            TextView tvPeriod = ViewBindings.findChildViewById(rootView, id);
            if (tvPeriod == null) {
                break missingId;
            }

            id = R.id.tvPitcherName;
            TextView tvPitcherName = ViewBindings.findChildViewById(rootView, id);
            if (tvPitcherName == null) {
                break missingId;
            }

            id = R.id.tvPitcherStat;
            TextView tvPitcherStat = ViewBindings.findChildViewById(rootView, id);
            if (tvPitcherStat == null) {
                break missingId;
            }

            id = R.id.tvStrikes;
            TextView tvStrikes = ViewBindings.findChildViewById(rootView, id);
            if (tvStrikes == null) {
                break missingId;
            }

            // Last required view. After this check passes, the id variable is never read again on
            // the success path.
            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Casts the root a second time for the private field. This is why the rootView field
            // and swipeLayout end up as the same object.
            return new FragmentBaseballInGameDetailsBinding((SwipeRefreshLayout) rootView,
                    baseRunnerDetailsView, bsoRunnersLayout, gameDetailsAdView, gameInfoView,
                    ivBaseRunner, ivBatterImage, ivLeftBat, ivPitcherImage, ivRightBat,
                    layoutBaseRunnerDetailsView, layoutBaseRunnerImage, layoutBatterImage,
                    layoutBatterPitcherView, layoutBatterView, layoutGameDetails,
                    binding_layoutGameWinPct, layoutLastPlay, layoutPitcherImage,
                    layoutPitcherView, lineScoreView, pitchesView, runnersView, rvPitches,
                    swipeLayout, tvBalls, tvBaseRunnerName, tvBaseRunnerStat, tvBatterHand,
                    tvBatterName, tvBatterStat, tvLastPlay, tvNextBatter1Name, tvNextBatter1Stat,
                    tvNextBatter2Name, tvNextBatter2Stat, tvOuts, tvPeriod, tvPitcherName,
                    tvPitcherStat, tvStrikes, tvTitle);
        }
        // Reached only through a break, so the id variable holds exactly the id whose lookup
        // returned null. getResourceName turns that number into the readable package:type/entry
        // form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws NullPointerException, not a resource or state exception. Callers that catch
        // failures from inflate or bind must catch that type, and the message carries the name of
        // only the first missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
