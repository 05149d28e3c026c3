/*
 * Holds direct references to the views of the fragment_tennis_match_details layout, so callers can
 * read and set them without repeated id lookups. Either inflate overload turns the layout resource
 * into a view tree and passes its root to bind. bind looks up each required child by id in a fixed
 * order. It then either builds one instance holding all of them or throws, naming the first id it
 * failed to find. Each instance is immutable after construction, and every inflate or bind call
 * produces a fresh, independent set of references with no state shared between them.
 */
package dalvilin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import dalvilin.sports.R;

/**
 * Implementing ViewBinding lets generic code reach the root through getRoot without knowing this
 * concrete layout. Instances can only be created through bind, because the constructor is private.
 */
public final class FragmentTennisMatchDetailsBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot. bind casts the view it receives to
     * FrameLayout and stores that same object here.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * Every public view field is final and non-null once construction succeeds, because bind
     * refuses to build an instance if any lookup returns null. Each of these views sits somewhere
     * below rootView in its hierarchy.
     */
    @NonNull
    public final MaterialButton btnLineHistory;

    @NonNull
    public final ImageView ivPlayer1Flag;

    @NonNull
    public final ImageView ivPlayer2Flag;

    @NonNull
    public final ConstraintLayout layoutMatchOdds;

    @NonNull
    public final LinearLayout layoutMatchScore;

    @NonNull
    public final LinearLayout layoutPlayer1;

    @NonNull
    public final LinearLayout layoutPlayer2;

    @NonNull
    public final SwipeRefreshLayout swipeLayout;

    @NonNull
    public final TextView tvHeader;

    @NonNull
    public final TextView tvMatchStatus;

    @NonNull
    public final TextView tvOddsPlayer1Name;

    @NonNull
    public final TextView tvOddsPlayer2Name;

    @NonNull
    public final TextView tvOddsViewHeader;

    @NonNull
    public final TextView tvPlayer1Country;

    @NonNull
    public final TextView tvPlayer1GameScore;

    @NonNull
    public final TextView tvPlayer1Name;

    @NonNull
    public final TextView tvPlayer1Odds;

    @NonNull
    public final TextView tvPlayer1Rank;

    @NonNull
    public final TextView tvPlayer1RankCaption;

    /**
     * Each player has five set score cells, Set1 through Set5, lining up with the five
     * tvSetNHeader fields further down. A layout missing any one of them makes bind throw rather
     * than leave a field null.
     */
    @NonNull
    public final TextView tvPlayer1Set1Score;

    @NonNull
    public final TextView tvPlayer1Set2Score;

    @NonNull
    public final TextView tvPlayer1Set3Score;

    @NonNull
    public final TextView tvPlayer1Set4Score;

    @NonNull
    public final TextView tvPlayer1Set5Score;

    @NonNull
    public final TextView tvPlayer2Country;

    @NonNull
    public final TextView tvPlayer2GameScore;

    @NonNull
    public final TextView tvPlayer2Name;

    @NonNull
    public final TextView tvPlayer2Odds;

    @NonNull
    public final TextView tvPlayer2Rank;

    @NonNull
    public final TextView tvPlayer2RankCaption;

    @NonNull
    public final TextView tvPlayer2Set1Score;

    @NonNull
    public final TextView tvPlayer2Set2Score;

    @NonNull
    public final TextView tvPlayer2Set3Score;

    @NonNull
    public final TextView tvPlayer2Set4Score;

    @NonNull
    public final TextView tvPlayer2Set5Score;

    @NonNull
    public final TextView tvScorePlayer1Name;

    @NonNull
    public final TextView tvScorePlayer2Name;

    @NonNull
    public final TextView tvSet1Header;

    @NonNull
    public final TextView tvSet2Header;

    @NonNull
    public final TextView tvSet3Header;

    @NonNull
    public final TextView tvSet4Header;

    @NonNull
    public final TextView tvSet5Header;

    @NonNull
    public final TextView tvWinPct;

    /**
     * Only stores views that bind has already resolved. Most parameters share the type TextView,
     * so the argument order in bind's call must match this list exactly. Otherwise fields would
     * silently point at the wrong views with no compile error.
     */
    private FragmentTennisMatchDetailsBinding(@NonNull FrameLayout rootView,
            @NonNull MaterialButton btnLineHistory, @NonNull ImageView ivPlayer1Flag,
            @NonNull ImageView ivPlayer2Flag, @NonNull ConstraintLayout layoutMatchOdds,
            @NonNull LinearLayout layoutMatchScore, @NonNull LinearLayout layoutPlayer1,
            @NonNull LinearLayout layoutPlayer2, @NonNull SwipeRefreshLayout swipeLayout,
            @NonNull TextView tvHeader, @NonNull TextView tvMatchStatus,
            @NonNull TextView tvOddsPlayer1Name, @NonNull TextView tvOddsPlayer2Name,
            @NonNull TextView tvOddsViewHeader, @NonNull TextView tvPlayer1Country,
            @NonNull TextView tvPlayer1GameScore, @NonNull TextView tvPlayer1Name,
            @NonNull TextView tvPlayer1Odds, @NonNull TextView tvPlayer1Rank,
            @NonNull TextView tvPlayer1RankCaption, @NonNull TextView tvPlayer1Set1Score,
            @NonNull TextView tvPlayer1Set2Score, @NonNull TextView tvPlayer1Set3Score,
            @NonNull TextView tvPlayer1Set4Score, @NonNull TextView tvPlayer1Set5Score,
            @NonNull TextView tvPlayer2Country, @NonNull TextView tvPlayer2GameScore,
            @NonNull TextView tvPlayer2Name, @NonNull TextView tvPlayer2Odds,
            @NonNull TextView tvPlayer2Rank, @NonNull TextView tvPlayer2RankCaption,
            @NonNull TextView tvPlayer2Set1Score, @NonNull TextView tvPlayer2Set2Score,
            @NonNull TextView tvPlayer2Set3Score, @NonNull TextView tvPlayer2Set4Score,
            @NonNull TextView tvPlayer2Set5Score, @NonNull TextView tvScorePlayer1Name,
            @NonNull TextView tvScorePlayer2Name, @NonNull TextView tvSet1Header,
            @NonNull TextView tvSet2Header, @NonNull TextView tvSet3Header,
            @NonNull TextView tvSet4Header, @NonNull TextView tvSet5Header,
            @NonNull TextView tvWinPct) {
        this.rootView = rootView;
        this.btnLineHistory = btnLineHistory;
        this.ivPlayer1Flag = ivPlayer1Flag;
        this.ivPlayer2Flag = ivPlayer2Flag;
        this.layoutMatchOdds = layoutMatchOdds;
        this.layoutMatchScore = layoutMatchScore;
        this.layoutPlayer1 = layoutPlayer1;
        this.layoutPlayer2 = layoutPlayer2;
        this.swipeLayout = swipeLayout;
        this.tvHeader = tvHeader;
        this.tvMatchStatus = tvMatchStatus;
        this.tvOddsPlayer1Name = tvOddsPlayer1Name;
        this.tvOddsPlayer2Name = tvOddsPlayer2Name;
        this.tvOddsViewHeader = tvOddsViewHeader;
        this.tvPlayer1Country = tvPlayer1Country;
        this.tvPlayer1GameScore = tvPlayer1GameScore;
        this.tvPlayer1Name = tvPlayer1Name;
        this.tvPlayer1Odds = tvPlayer1Odds;
        this.tvPlayer1Rank = tvPlayer1Rank;
        this.tvPlayer1RankCaption = tvPlayer1RankCaption;
        this.tvPlayer1Set1Score = tvPlayer1Set1Score;
        this.tvPlayer1Set2Score = tvPlayer1Set2Score;
        this.tvPlayer1Set3Score = tvPlayer1Set3Score;
        this.tvPlayer1Set4Score = tvPlayer1Set4Score;
        this.tvPlayer1Set5Score = tvPlayer1Set5Score;
        this.tvPlayer2Country = tvPlayer2Country;
        this.tvPlayer2GameScore = tvPlayer2GameScore;
        this.tvPlayer2Name = tvPlayer2Name;
        this.tvPlayer2Odds = tvPlayer2Odds;
        this.tvPlayer2Rank = tvPlayer2Rank;
        this.tvPlayer2RankCaption = tvPlayer2RankCaption;
        this.tvPlayer2Set1Score = tvPlayer2Set1Score;
        this.tvPlayer2Set2Score = tvPlayer2Set2Score;
        this.tvPlayer2Set3Score = tvPlayer2Set3Score;
        this.tvPlayer2Set4Score = tvPlayer2Set4Score;
        this.tvPlayer2Set5Score = tvPlayer2Set5Score;
        this.tvScorePlayer1Name = tvScorePlayer1Name;
        this.tvScorePlayer2Name = tvScorePlayer2Name;
        this.tvSet1Header = tvSet1Header;
        this.tvSet2Header = tvSet2Header;
        this.tvSet3Header = tvSet3Header;
        this.tvSet4Header = tvSet4Header;
        this.tvSet5Header = tvSet5Header;
        this.tvWinPct = tvWinPct;
    }

    /**
     * Returns the same FrameLayout on every call. The narrower return type lets callers use
     * FrameLayout methods without a cast.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Same as the three-argument form with a null parent and attachToParent false. The returned
     * tree is detached, so the caller must add getRoot to a container itself.
     */
    @NonNull
    public static FragmentTennisMatchDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: parent must be non-null when attachToParent is true, because addView is then
     * called on it directly.
     */
    @NonNull
    public static FragmentTennisMatchDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is handed to the inflater so it can build layout parameters suited to it.
        // Attaching is forced off here and done explicitly below, so the returned View is always
        // the layout's own root rather than the parent.
        View root = inflater.inflate(R.layout.fragment_tennis_match_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the optional attach. If a required view is missing, the exception is
        // thrown while the root is already inside parent.
        return bind(root);
    }

    /**
     * Accepts any already inflated tree whose root is a FrameLayout containing views with all of
     * the ids below. ViewBindings.findChildViewById searches the root's descendants rather than
     * the root itself, and yields null when nothing matches.
     */
    @NonNull
    public static FragmentTennisMatchDetailsBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the failure below can name the missing view.
        int id;
        // The labeled block is the single exit for every failure: a null lookup breaks out of it
        // and skips the constructor. Success returns from inside the block, so the code after it
        // runs only when a view is missing.
        missingId: {
            // Lookups run in this fixed order and stop at the first miss, so only one id is ever
            // reported. For example, if both ivPlayer1Flag and tvWinPct were absent, only
            // ivPlayer1Flag would be named.
            id = R.id.btnLineHistory;
            // findChildViewById is generic, so the type is checked only on this assignment. A view
            // with this id but a different class fails with ClassCastException instead of the
            // missing-view error.
            MaterialButton btnLineHistory = ViewBindings.findChildViewById(rootView, id);
            if (btnLineHistory == null) {
                break missingId;
            }

            id = R.id.ivPlayer1Flag;
            ImageView ivPlayer1Flag = ViewBindings.findChildViewById(rootView, id);
            if (ivPlayer1Flag == null) {
                break missingId;
            }

            id = R.id.ivPlayer2Flag;
            ImageView ivPlayer2Flag = ViewBindings.findChildViewById(rootView, id);
            if (ivPlayer2Flag == null) {
                break missingId;
            }

            id = R.id.layoutMatchOdds;
            ConstraintLayout layoutMatchOdds = ViewBindings.findChildViewById(rootView, id);
            if (layoutMatchOdds == null) {
                break missingId;
            }

            id = R.id.layoutMatchScore;
            LinearLayout layoutMatchScore = ViewBindings.findChildViewById(rootView, id);
            if (layoutMatchScore == null) {
                break missingId;
            }

            id = R.id.layoutPlayer1;
            LinearLayout layoutPlayer1 = ViewBindings.findChildViewById(rootView, id);
            if (layoutPlayer1 == null) {
                break missingId;
            }

            id = R.id.layoutPlayer2;
            LinearLayout layoutPlayer2 = ViewBindings.findChildViewById(rootView, id);
            if (layoutPlayer2 == null) {
                break missingId;
            }

            // Found as a descendant, so this SwipeRefreshLayout sits below the FrameLayout root
            // rather than being the root itself.
            id = R.id.swipeLayout;
            SwipeRefreshLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
            if (swipeLayout == null) {
                break missingId;
            }

            id = R.id.tvHeader;
            TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
            if (tvHeader == null) {
                break missingId;
            }

            id = R.id.tvMatchStatus;
            TextView tvMatchStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvMatchStatus == null) {
                break missingId;
            }

            id = R.id.tvOddsPlayer1Name;
            TextView tvOddsPlayer1Name = ViewBindings.findChildViewById(rootView, id);
            if (tvOddsPlayer1Name == null) {
                break missingId;
            }

            id = R.id.tvOddsPlayer2Name;
            TextView tvOddsPlayer2Name = ViewBindings.findChildViewById(rootView, id);
            if (tvOddsPlayer2Name == null) {
                break missingId;
            }

            id = R.id.tvOddsViewHeader;
            TextView tvOddsViewHeader = ViewBindings.findChildViewById(rootView, id);
            if (tvOddsViewHeader == null) {
                break missingId;
            }

            id = R.id.tvPlayer1Country;
            TextView tvPlayer1Country = ViewBindings.findChildViewById(rootView, id);
            if (tvPlayer1Country == null) {
                break missingId;
            }

            id = R.id.tvPlayer1GameScore;
            TextView tvPlayer1GameScore = ViewBindings.findChildViewById(rootView, id);
            if (tvPlayer1GameScore == null) {
                break missingId;
            }

            id = R.id.tvPlayer1Name;
            TextView tvPlayer1Name = ViewBindings.findChildViewById(rootView, id);
            if (tvPlayer1Name == null) {
                break missingId;
            }

            id = R.id.tvPlayer1Odds;
            TextView tvPlayer1Odds = ViewBindings.findChildViewById(rootView, id);
            if (tvPlayer1Odds == null) {
                break missingId;
            }

            id = R.id.tvPlayer1Rank;
            TextView tvPlayer1Rank = ViewBindings.findChildViewById(rootView, id);
            if (tvPlayer1Rank == null) {
                break missingId;
            }

            id = R.id.tvPlayer1RankCaption;
            TextView tvPlayer1RankCaption = ViewBindings.findChildViewById(rootView, id);
            if (tvPlayer1RankCaption == null) {
                break missingId;
            }

            id = R.id.tvPlayer1Set1Score;
            TextView tvPlayer1Set1Score = ViewBindings.findChildViewById(rootView, id);
            if (tvPlayer1Set1Score == null) {
                break missingId;
            }

            id = R.id.tvPlayer1Set2Score;
            TextView tvPlayer1Set2Score = ViewBindings.findChildViewById(rootView, id);
            if (tvPlayer1Set2Score == null) {
                break missingId;
            }

            id = R.id.tvPlayer1Set3Score;
            TextView tvPlayer1Set3Score = ViewBindings.findChildViewById(rootView, id);
            if (tvPlayer1Set3Score == null) {
                break missingId;
            }

            id = R.id.tvPlayer1Set4Score;
            TextView tvPlayer1Set4Score = ViewBindings.findChildViewById(rootView, id);
            if (tvPlayer1Set4Score == null) {
                break missingId;
            }

            id = R.id.tvPlayer1Set5Score;
            TextView tvPlayer1Set5Score = ViewBindings.findChildViewById(rootView, id);
            if (tvPlayer1Set5Score == null) {
                break missingId;
            }

            id = R.id.tvPlayer2Country;
            TextView tvPlayer2Country = ViewBindings.findChildViewById(rootView, id);
            if (tvPlayer2Country == null) {
                break missingId;
            }

            id = R.id.tvPlayer2GameScore;
            TextView tvPlayer2GameScore = ViewBindings.findChildViewById(rootView, id);
            if (tvPlayer2GameScore == null) {
                break missingId;
            }

            id = R.id.tvPlayer2Name;
            TextView tvPlayer2Name = ViewBindings.findChildViewById(rootView, id);
            if (tvPlayer2Name == null) {
                break missingId;
            }

            id = R.id.tvPlayer2Odds;
            TextView tvPlayer2Odds = ViewBindings.findChildViewById(rootView, id);
            if (tvPlayer2Odds == null) {
                break missingId;
            }

            id = R.id.tvPlayer2Rank;
            TextView tvPlayer2Rank = ViewBindings.findChildViewById(rootView, id);
            if (tvPlayer2Rank == null) {
                break missingId;
            }

            id = R.id.tvPlayer2RankCaption;
            TextView tvPlayer2RankCaption = ViewBindings.findChildViewById(rootView, id);
            if (tvPlayer2RankCaption == null) {
                break missingId;
            }

            id = R.id.tvPlayer2Set1Score;
            TextView tvPlayer2Set1Score = ViewBindings.findChildViewById(rootView, id);
            if (tvPlayer2Set1Score == null) {
                break missingId;
            }

            id = R.id.tvPlayer2Set2Score;
            TextView tvPlayer2Set2Score = ViewBindings.findChildViewById(rootView, id);
            if (tvPlayer2Set2Score == null) {
                break missingId;
            }

            id = R.id.tvPlayer2Set3Score;
            TextView tvPlayer2Set3Score = ViewBindings.findChildViewById(rootView, id);
            if (tvPlayer2Set3Score == null) {
                break missingId;
            }

            id = R.id.tvPlayer2Set4Score;
            TextView tvPlayer2Set4Score = ViewBindings.findChildViewById(rootView, id);
            if (tvPlayer2Set4Score == null) {
                break missingId;
            }

            id = R.id.tvPlayer2Set5Score;
            TextView tvPlayer2Set5Score = ViewBindings.findChildViewById(rootView, id);
            if (tvPlayer2Set5Score == null) {
                break missingId;
            }

            id = R.id.tvScorePlayer1Name;
            TextView tvScorePlayer1Name = ViewBindings.findChildViewById(rootView, id);
            if (tvScorePlayer1Name == null) {
                break missingId;
            }

            id = R.id.tvScorePlayer2Name;
            TextView tvScorePlayer2Name = ViewBindings.findChildViewById(rootView, id);
            if (tvScorePlayer2Name == null) {
                break missingId;
            }

            id = R.id.tvSet1Header;
            TextView tvSet1Header = ViewBindings.findChildViewById(rootView, id);
            if (tvSet1Header == null) {
                break missingId;
            }

            id = R.id.tvSet2Header;
            TextView tvSet2Header = ViewBindings.findChildViewById(rootView, id);
            if (tvSet2Header == null) {
                break missingId;
            }

            id = R.id.tvSet3Header;
            TextView tvSet3Header = ViewBindings.findChildViewById(rootView, id);
            if (tvSet3Header == null) {
                break missingId;
            }

            id = R.id.tvSet4Header;
            TextView tvSet4Header = ViewBindings.findChildViewById(rootView, id);
            if (tvSet4Header == null) {
                break missingId;
            }

            id = R.id.tvSet5Header;
            TextView tvSet5Header = ViewBindings.findChildViewById(rootView, id);
            if (tvSet5Header == null) {
                break missingId;
            }

            // Last required lookup. Reaching the return below means every lookup above found its
            // view.
            id = R.id.tvWinPct;
            TextView tvWinPct = ViewBindings.findChildViewById(rootView, id);
            if (tvWinPct == null) {
                break missingId;
            }

            // The cast throws ClassCastException if bind is given a root that is not a
            // FrameLayout, even when all the child ids are present.
            return new FragmentTennisMatchDetailsBinding((FrameLayout) rootView, btnLineHistory,
                    ivPlayer1Flag, ivPlayer2Flag, layoutMatchOdds, layoutMatchScore, layoutPlayer1,
                    layoutPlayer2, swipeLayout, tvHeader, tvMatchStatus, tvOddsPlayer1Name,
                    tvOddsPlayer2Name, tvOddsViewHeader, tvPlayer1Country, tvPlayer1GameScore,
                    tvPlayer1Name, tvPlayer1Odds, tvPlayer1Rank, tvPlayer1RankCaption,
                    tvPlayer1Set1Score, tvPlayer1Set2Score, tvPlayer1Set3Score, tvPlayer1Set4Score,
                    tvPlayer1Set5Score, tvPlayer2Country, tvPlayer2GameScore, tvPlayer2Name,
                    tvPlayer2Odds, tvPlayer2Rank, tvPlayer2RankCaption, tvPlayer2Set1Score,
                    tvPlayer2Set2Score, tvPlayer2Set3Score, tvPlayer2Set4Score, tvPlayer2Set5Score,
                    tvScorePlayer1Name, tvScorePlayer2Name, tvSet1Header, tvSet2Header,
                    tvSet3Header, tvSet4Header, tvSet5Header, tvWinPct);
        }
        // Reached only after a break, while id still holds the id of the failed lookup.
        // getResourceName expands it to the full name, such as package:id/tvWinPct for a missing
        // tvWinPct.
        String missingId = rootView.getResources().getResourceName(id);
        // Every missing view surfaces as this same exception type, so the message is the only
        // place the offending id appears.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
