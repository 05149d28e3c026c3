/*
 * Gives typed access to the views of the tennis game details layout, so callers read fields
 * instead of looking views up by id. inflate builds R.layout.fragment_game_details_tennis,
 * optionally adds it to a parent, and hands its root to bind. bind finds each required child by id
 * in a fixed order and, once all are present, passes them with the root to the private
 * constructor. getRoot returns that NestedScrollView root, while the public final fields expose
 * the 41 children. A missing child ends bind with a NullPointerException that names the first
 * absent id.
 */
package dalvilin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dalvilin.sports.R;

/**
 * Each field is final and set only by the private constructor, which only bind calls after
 * non-null lookups, so every view reference stays non-null and fixed for the life of the binding.
 */
public final class FragmentGameDetailsTennisBinding implements ViewBinding {
    /**
     * Holds the view bind received, cast to NestedScrollView; a layout whose root is another type
     * fails at that cast with a ClassCastException.
     */
    @NonNull
    private final NestedScrollView rootView;

    /**
     * Found by R.id.iv_player_1_country; this and ivPlayer2Country are the two ImageView fields,
     * and the rest are TextView or LinearLayout.
     */
    @NonNull
    public final ImageView ivPlayer1Country;

    @NonNull
    public final ImageView ivPlayer2Country;

    @NonNull
    public final TextView tvGameScore1;

    @NonNull
    public final TextView tvGameScore2;

    @NonNull
    public final TextView tvMatchStatus;

    @NonNull
    public final TextView tvPlayer1Country;

    @NonNull
    public final TextView tvPlayer1Name;

    @NonNull
    public final TextView tvPlayer1NameSet;

    @NonNull
    public final TextView tvPlayer1Rank;

    @NonNull
    public final TextView tvPlayer2Country;

    @NonNull
    public final TextView tvPlayer2Name;

    @NonNull
    public final TextView tvPlayer2NameSet;

    @NonNull
    public final TextView tvPlayer2Rank;

    /**
     * Found by the camel-case id R.id.tvPlayerOddsName1, as are the other three odds text fields,
     * while the other ids here are snake-case; a rename in the layout must be matched in bind.
     */
    @NonNull
    public final TextView tvPlayerOddsName1;

    @NonNull
    public final TextView tvPlayerOddsName2;

    @NonNull
    public final TextView tvPlayerOddsValue1;

    @NonNull
    public final TextView tvPlayerOddsValue2;

    /**
     * Set fields come in fives: for each index 1 to 5 there is a tvSet, tvSetAway, tvSetHome and
     * viewSet field, each bound from the matching numbered id such as tv_set_away_3.
     */
    @NonNull
    public final TextView tvSet1;

    @NonNull
    public final TextView tvSet2;

    @NonNull
    public final TextView tvSet3;

    @NonNull
    public final TextView tvSet4;

    @NonNull
    public final TextView tvSet5;

    @NonNull
    public final TextView tvSetAway1;

    @NonNull
    public final TextView tvSetAway2;

    @NonNull
    public final TextView tvSetAway3;

    @NonNull
    public final TextView tvSetAway4;

    @NonNull
    public final TextView tvSetAway5;

    @NonNull
    public final TextView tvSetHome1;

    @NonNull
    public final TextView tvSetHome2;

    @NonNull
    public final TextView tvSetHome3;

    @NonNull
    public final TextView tvSetHome4;

    @NonNull
    public final TextView tvSetHome5;

    @NonNull
    public final TextView tvTournamentRound;

    /**
     * The LinearLayout fields are looked up last in bind, after every TextView, so a missing
     * container is only reported once all text views were found.
     */
    @NonNull
    public final LinearLayout viewAllSets;

    @NonNull
    public final LinearLayout viewGameScore;

    @NonNull
    public final LinearLayout viewMatchOdds;

    @NonNull
    public final LinearLayout viewSet1;

    @NonNull
    public final LinearLayout viewSet2;

    @NonNull
    public final LinearLayout viewSet3;

    @NonNull
    public final LinearLayout viewSet4;

    @NonNull
    public final LinearLayout viewSet5;

    /**
     * Stores each argument as given; many share the TextView type, so bind must pass them in this
     * exact order, since a swapped pair would still compile and silently bind the wrong views.
     */
    private FragmentGameDetailsTennisBinding(@NonNull NestedScrollView rootView,
            @NonNull ImageView ivPlayer1Country, @NonNull ImageView ivPlayer2Country,
            @NonNull TextView tvGameScore1, @NonNull TextView tvGameScore2,
            @NonNull TextView tvMatchStatus, @NonNull TextView tvPlayer1Country,
            @NonNull TextView tvPlayer1Name, @NonNull TextView tvPlayer1NameSet,
            @NonNull TextView tvPlayer1Rank, @NonNull TextView tvPlayer2Country,
            @NonNull TextView tvPlayer2Name, @NonNull TextView tvPlayer2NameSet,
            @NonNull TextView tvPlayer2Rank, @NonNull TextView tvPlayerOddsName1,
            @NonNull TextView tvPlayerOddsName2, @NonNull TextView tvPlayerOddsValue1,
            @NonNull TextView tvPlayerOddsValue2, @NonNull TextView tvSet1, @NonNull TextView tvSet2,
            @NonNull TextView tvSet3, @NonNull TextView tvSet4, @NonNull TextView tvSet5,
            @NonNull TextView tvSetAway1, @NonNull TextView tvSetAway2, @NonNull TextView tvSetAway3,
            @NonNull TextView tvSetAway4, @NonNull TextView tvSetAway5, @NonNull TextView tvSetHome1,
            @NonNull TextView tvSetHome2, @NonNull TextView tvSetHome3, @NonNull TextView tvSetHome4,
            @NonNull TextView tvSetHome5, @NonNull TextView tvTournamentRound,
            @NonNull LinearLayout viewAllSets, @NonNull LinearLayout viewGameScore,
            @NonNull LinearLayout viewMatchOdds, @NonNull LinearLayout viewSet1,
            @NonNull LinearLayout viewSet2, @NonNull LinearLayout viewSet3,
            @NonNull LinearLayout viewSet4, @NonNull LinearLayout viewSet5) {
        this.rootView = rootView;
        // Assignments mirror the field list one to one; adding a view needs a field, a parameter
        // here, an assignment, a lookup in bind and a matching argument in its return.
        this.ivPlayer1Country = ivPlayer1Country;
        this.ivPlayer2Country = ivPlayer2Country;
        this.tvGameScore1 = tvGameScore1;
        this.tvGameScore2 = tvGameScore2;
        this.tvMatchStatus = tvMatchStatus;
        this.tvPlayer1Country = tvPlayer1Country;
        this.tvPlayer1Name = tvPlayer1Name;
        this.tvPlayer1NameSet = tvPlayer1NameSet;
        this.tvPlayer1Rank = tvPlayer1Rank;
        this.tvPlayer2Country = tvPlayer2Country;
        this.tvPlayer2Name = tvPlayer2Name;
        this.tvPlayer2NameSet = tvPlayer2NameSet;
        this.tvPlayer2Rank = tvPlayer2Rank;
        this.tvPlayerOddsName1 = tvPlayerOddsName1;
        this.tvPlayerOddsName2 = tvPlayerOddsName2;
        this.tvPlayerOddsValue1 = tvPlayerOddsValue1;
        this.tvPlayerOddsValue2 = tvPlayerOddsValue2;
        this.tvSet1 = tvSet1;
        this.tvSet2 = tvSet2;
        this.tvSet3 = tvSet3;
        this.tvSet4 = tvSet4;
        this.tvSet5 = tvSet5;
        this.tvSetAway1 = tvSetAway1;
        this.tvSetAway2 = tvSetAway2;
        this.tvSetAway3 = tvSetAway3;
        this.tvSetAway4 = tvSetAway4;
        this.tvSetAway5 = tvSetAway5;
        this.tvSetHome1 = tvSetHome1;
        this.tvSetHome2 = tvSetHome2;
        this.tvSetHome3 = tvSetHome3;
        this.tvSetHome4 = tvSetHome4;
        this.tvSetHome5 = tvSetHome5;
        this.tvTournamentRound = tvTournamentRound;
        this.viewAllSets = viewAllSets;
        this.viewGameScore = viewGameScore;
        this.viewMatchOdds = viewMatchOdds;
        this.viewSet1 = viewSet1;
        this.viewSet2 = viewSet2;
        this.viewSet3 = viewSet3;
        this.viewSet4 = viewSet4;
        this.viewSet5 = viewSet5;
    }

    /**
     * Returns the stored root, the same object bind was given, with no new lookup.
     */
    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching, so the root's layout_width and layout_height
     * attributes are ignored, as LayoutInflater has no parent to build layout params from.
     */
    @NonNull
    public static FragmentGameDetailsTennisBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always passes false to LayoutInflater and attaches by hand, so the parent only shapes the
     * root's layout params; a true attachToParent with a null parent fails at addView.
     */
    @NonNull
    public static FragmentGameDetailsTennisBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps inflate returning the layout root itself rather than the parent,
        // which bind needs in order to find the children and cast to NestedScrollView.
        View root = inflater.inflate(R.layout.fragment_game_details_tennis, parent, false);
        // The root is added before bind runs, so if bind then throws, the parent has already
        // received the view.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Needs a view tree from R.layout.fragment_game_details_tennis or one with the same ids; it
     * checks the 41 children in field order and builds the binding only after all are found, so no
     * partly filled object is returned.
     */
    @NonNull
    public static FragmentGameDetailsTennisBinding bind(@NonNull View rootView) {
        // On the first missing view, break out with its id still in "id".
        int id;
        // Labeled block: each failed check breaks past the return to the throw below, so reaching
        // the return means every lookup returned non-null.
        missingId: {
            id = R.id.iv_player_1_country;
            // findChildViewById searches the views under rootView and returns null when the id is
            // absent; the result is cast to the local type, so a view of another class under this
            // id throws ClassCastException instead of breaking out.
            ImageView ivPlayer1Country = ViewBindings.findChildViewById(rootView, id);
            if (ivPlayer1Country == null) {
                break missingId;
            }

            id = R.id.iv_player_2_country;
            ImageView ivPlayer2Country = ViewBindings.findChildViewById(rootView, id);
            if (ivPlayer2Country == null) {
                break missingId;
            }

            id = R.id.tv_game_score_1;
            TextView tvGameScore1 = ViewBindings.findChildViewById(rootView, id);
            if (tvGameScore1 == null) {
                break missingId;
            }

            id = R.id.tv_game_score_2;
            TextView tvGameScore2 = ViewBindings.findChildViewById(rootView, id);
            if (tvGameScore2 == null) {
                break missingId;
            }

            id = R.id.tv_match_status;
            TextView tvMatchStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvMatchStatus == null) {
                break missingId;
            }

            id = R.id.tv_player_1_country;
            TextView tvPlayer1Country = ViewBindings.findChildViewById(rootView, id);
            if (tvPlayer1Country == null) {
                break missingId;
            }

            id = R.id.tv_player_1_name;
            TextView tvPlayer1Name = ViewBindings.findChildViewById(rootView, id);
            if (tvPlayer1Name == null) {
                break missingId;
            }

            id = R.id.tv_player_1_name_set;
            TextView tvPlayer1NameSet = ViewBindings.findChildViewById(rootView, id);
            if (tvPlayer1NameSet == null) {
                break missingId;
            }

            id = R.id.tv_player_1_rank;
            TextView tvPlayer1Rank = ViewBindings.findChildViewById(rootView, id);
            if (tvPlayer1Rank == null) {
                break missingId;
            }

            id = R.id.tv_player_2_country;
            TextView tvPlayer2Country = ViewBindings.findChildViewById(rootView, id);
            if (tvPlayer2Country == null) {
                break missingId;
            }

            id = R.id.tv_player_2_name;
            TextView tvPlayer2Name = ViewBindings.findChildViewById(rootView, id);
            if (tvPlayer2Name == null) {
                break missingId;
            }

            id = R.id.tv_player_2_name_set;
            TextView tvPlayer2NameSet = ViewBindings.findChildViewById(rootView, id);
            if (tvPlayer2NameSet == null) {
                break missingId;
            }

            id = R.id.tv_player_2_rank;
            TextView tvPlayer2Rank = ViewBindings.findChildViewById(rootView, id);
            if (tvPlayer2Rank == null) {
                break missingId;
            }

            // From here the four odds lookups use camel-case ids that match their field names
            // exactly; the snake-case lookups around them differ from their fields, e.g.
            // tv_player_1_name for tvPlayer1Name.
            id = R.id.tvPlayerOddsName1;
            TextView tvPlayerOddsName1 = ViewBindings.findChildViewById(rootView, id);
            if (tvPlayerOddsName1 == null) {
                break missingId;
            }

            id = R.id.tvPlayerOddsName2;
            TextView tvPlayerOddsName2 = ViewBindings.findChildViewById(rootView, id);
            if (tvPlayerOddsName2 == null) {
                break missingId;
            }

            id = R.id.tvPlayerOddsValue1;
            TextView tvPlayerOddsValue1 = ViewBindings.findChildViewById(rootView, id);
            if (tvPlayerOddsValue1 == null) {
                break missingId;
            }

            id = R.id.tvPlayerOddsValue2;
            TextView tvPlayerOddsValue2 = ViewBindings.findChildViewById(rootView, id);
            if (tvPlayerOddsValue2 == null) {
                break missingId;
            }

            // The set lookups go by kind, not by set number: all five tv_set ids, then all
            // tv_set_away ids, then all tv_set_home ids, and later the view_set ids.
            id = R.id.tv_set_1;
            TextView tvSet1 = ViewBindings.findChildViewById(rootView, id);
            if (tvSet1 == null) {
                break missingId;
            }

            id = R.id.tv_set_2;
            TextView tvSet2 = ViewBindings.findChildViewById(rootView, id);
            if (tvSet2 == null) {
                break missingId;
            }

            id = R.id.tv_set_3;
            TextView tvSet3 = ViewBindings.findChildViewById(rootView, id);
            if (tvSet3 == null) {
                break missingId;
            }

            id = R.id.tv_set_4;
            TextView tvSet4 = ViewBindings.findChildViewById(rootView, id);
            if (tvSet4 == null) {
                break missingId;
            }

            id = R.id.tv_set_5;
            TextView tvSet5 = ViewBindings.findChildViewById(rootView, id);
            if (tvSet5 == null) {
                break missingId;
            }

            id = R.id.tv_set_away_1;
            TextView tvSetAway1 = ViewBindings.findChildViewById(rootView, id);
            if (tvSetAway1 == null) {
                break missingId;
            }

            id = R.id.tv_set_away_2;
            TextView tvSetAway2 = ViewBindings.findChildViewById(rootView, id);
            if (tvSetAway2 == null) {
                break missingId;
            }

            id = R.id.tv_set_away_3;
            TextView tvSetAway3 = ViewBindings.findChildViewById(rootView, id);
            if (tvSetAway3 == null) {
                break missingId;
            }

            id = R.id.tv_set_away_4;
            TextView tvSetAway4 = ViewBindings.findChildViewById(rootView, id);
            if (tvSetAway4 == null) {
                break missingId;
            }

            id = R.id.tv_set_away_5;
            TextView tvSetAway5 = ViewBindings.findChildViewById(rootView, id);
            if (tvSetAway5 == null) {
                break missingId;
            }

            id = R.id.tv_set_home_1;
            TextView tvSetHome1 = ViewBindings.findChildViewById(rootView, id);
            if (tvSetHome1 == null) {
                break missingId;
            }

            id = R.id.tv_set_home_2;
            TextView tvSetHome2 = ViewBindings.findChildViewById(rootView, id);
            if (tvSetHome2 == null) {
                break missingId;
            }

            id = R.id.tv_set_home_3;
            TextView tvSetHome3 = ViewBindings.findChildViewById(rootView, id);
            if (tvSetHome3 == null) {
                break missingId;
            }

            id = R.id.tv_set_home_4;
            TextView tvSetHome4 = ViewBindings.findChildViewById(rootView, id);
            if (tvSetHome4 == null) {
                break missingId;
            }

            id = R.id.tv_set_home_5;
            TextView tvSetHome5 = ViewBindings.findChildViewById(rootView, id);
            if (tvSetHome5 == null) {
                break missingId;
            }

            id = R.id.tv_tournament_round;
            TextView tvTournamentRound = ViewBindings.findChildViewById(rootView, id);
            if (tvTournamentRound == null) {
                break missingId;
            }

            // The eight LinearLayout lookups start here and run through view_set_5; they are typed
            // LinearLayout, so changing one of these containers in the layout to another ViewGroup
            // makes bind throw ClassCastException.
            id = R.id.view_all_sets;
            LinearLayout viewAllSets = ViewBindings.findChildViewById(rootView, id);
            if (viewAllSets == null) {
                break missingId;
            }

            id = R.id.view_game_score;
            LinearLayout viewGameScore = ViewBindings.findChildViewById(rootView, id);
            if (viewGameScore == null) {
                break missingId;
            }

            id = R.id.view_match_odds;
            LinearLayout viewMatchOdds = ViewBindings.findChildViewById(rootView, id);
            if (viewMatchOdds == null) {
                break missingId;
            }

            id = R.id.view_set_1;
            LinearLayout viewSet1 = ViewBindings.findChildViewById(rootView, id);
            if (viewSet1 == null) {
                break missingId;
            }

            id = R.id.view_set_2;
            LinearLayout viewSet2 = ViewBindings.findChildViewById(rootView, id);
            if (viewSet2 == null) {
                break missingId;
            }

            id = R.id.view_set_3;
            LinearLayout viewSet3 = ViewBindings.findChildViewById(rootView, id);
            if (viewSet3 == null) {
                break missingId;
            }

            id = R.id.view_set_4;
            LinearLayout viewSet4 = ViewBindings.findChildViewById(rootView, id);
            if (viewSet4 == null) {
                break missingId;
            }

            id = R.id.view_set_5;
            LinearLayout viewSet5 = ViewBindings.findChildViewById(rootView, id);
            if (viewSet5 == null) {
                break missingId;
            }

            // The root cast runs only after every child is found, so a missing child is reported
            // before a wrong root type would be.
            return new FragmentGameDetailsTennisBinding((NestedScrollView) rootView, ivPlayer1Country,
                    ivPlayer2Country, tvGameScore1, tvGameScore2, tvMatchStatus, tvPlayer1Country,
                    tvPlayer1Name, tvPlayer1NameSet, tvPlayer1Rank, tvPlayer2Country, tvPlayer2Name,
                    tvPlayer2NameSet, tvPlayer2Rank, tvPlayerOddsName1, tvPlayerOddsName2,
                    tvPlayerOddsValue1, tvPlayerOddsValue2, tvSet1, tvSet2, tvSet3, tvSet4, tvSet5,
                    tvSetAway1, tvSetAway2, tvSetAway3, tvSetAway4, tvSetAway5, tvSetHome1, tvSetHome2,
                    tvSetHome3, tvSetHome4, tvSetHome5, tvTournamentRound, viewAllSets, viewGameScore,
                    viewMatchOdds, viewSet1, viewSet2, viewSet3, viewSet4, viewSet5);
        }
        // Reached only through a break; getResourceName turns the saved id into package:type/entry
        // form, so a missing tv_set_3 gives the message Missing required view with ID:
        // <package>:id/tv_set_3.
        String missingId = rootView.getResources().getResourceName(id);
        // Only the first missing id is named: if tv_set_2 and view_set_5 are both absent, the
        // message names tv_set_2 and view_set_5 is never checked.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
