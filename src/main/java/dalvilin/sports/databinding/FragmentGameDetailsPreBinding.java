/*
 * Holds typed references to a fixed set of views from the game-details layout, so callers reach
 * them as fields instead of repeating id lookups. There are two ways in. inflate inflates the
 * layout resource, optionally adds it to a parent, and passes the new root to bind. bind can also
 * be called on a tree that is already inflated. It looks each required id up beneath the root in a
 * fixed order and stops at the first absent one, throwing a NullPointerException that names that
 * id. A returned binding therefore never holds a null field. The private constructor sets every
 * reference exactly once, and getRoot exposes the scrolling container at the top of the layout.
 */
package dalvilin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import dalvilin.sports.views.GameDetailsAdView;
import com.google.android.material.button.MaterialButton;

import dalvilin.sports.R;

/**
 * Implements ViewBinding, whose getRoot is the only member shared with other bindings. The class
 * is final and its constructor private, so bind is the only place an instance is created.
 */
public final class FragmentGameDetailsPreBinding implements ViewBinding {
  /**
   * Top-level view of the inflated layout. bind casts the view it receives to this type, so the
   * layout's root element must be a NestedScrollView or a subclass of it.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Like every public field below, this is assigned once, from the view bind found under the id of
   * the same name. It is never null in a constructed instance.
   */
  @NonNull
  public final TextView atTextView;

  @NonNull
  public final TextView awayPitcherTextView;

  @NonNull
  public final ImageView awayTeamImageView;

  @NonNull
  public final TextView awayTeamTextView;

  /**
   * Declared as MaterialButton while btnLineMoves and btnLineups are plain Button. Each field type
   * must be the class used in the layout or a supertype of it, otherwise bind fails with a
   * ClassCastException at that lookup.
   */
  @NonNull
  public final MaterialButton btnBuyTickets;

  @NonNull
  public final Button btnLineMoves;

  @NonNull
  public final Button btnLineups;

  /**
   * Held as a TextView, so only TextView and View methods are reachable through this field without
   * a cast.
   */
  @NonNull
  public final TextView btnPlaceBet;

  @NonNull
  public final TextView btnToutPicks;

  @NonNull
  public final LinearLayout buttonsLayout;

  /**
   * Typed as plain View, so without a cast only generic View properties such as visibility,
   * background or layout parameters can be changed here.
   */
  @NonNull
  public final View dividerLeft;

  @NonNull
  public final View dividerRight;

  @NonNull
  public final TextView homePitcherTextView;

  @NonNull
  public final ImageView homeTeamImageView;

  @NonNull
  public final TextView homeTeamTextView;

  @NonNull
  public final ImageView ivInsideEdgeLogo;

  @NonNull
  public final ImageView ivLogoPlayoff;

  @NonNull
  public final ImageView ivUserPickAwayTeamCheck;

  @NonNull
  public final ImageView ivUserPickHomeTeamCheck;

  @NonNull
  public final ImageView ivWeatherDetails;

  @NonNull
  public final LinearLayout layoutAdContainer;

  @NonNull
  public final LinearLayout layoutAwayTeamProgress;

  @NonNull
  public final ConstraintLayout layoutFanIQView;

  @NonNull
  public final LinearLayout layoutFanWarsTeams;

  @NonNull
  public final LinearLayout layoutHomeTeamProgress;

  @NonNull
  public final LinearLayout layoutInsideEdgeReasonsTeams;

  @NonNull
  public final LinearLayout layoutUserPickAwayTeam;

  @NonNull
  public final LinearLayout layoutUserPickHomeTeam;

  @NonNull
  public final LinearLayout layoutUserPicks;

  @NonNull
  public final ConstraintLayout layoutWeatherDetails;

  @NonNull
  public final TextView lineCaptionTextView;

  @NonNull
  public final LinearLayout lineLayout;

  @NonNull
  public final TextView lineTextView;

  @NonNull
  public final LinearLayout oddsLayout;

  @NonNull
  public final TextView overUnderCaptionTextView;

  @NonNull
  public final LinearLayout overUnderLayout;

  @NonNull
  public final TextView overUnderTextView;

  @NonNull
  public final TextView playoffStatusTextView;

  /**
   * Plain View like the dividers. Because View is the widest type, bind accepts any view class
   * under this id and checks only that the view is present.
   */
  @NonNull
  public final View progressAwayTeamRank;

  @NonNull
  public final View progressHomeTeamRank;

  /**
   * Only the reference is kept. Nothing in this class sets a layout manager or adapter, so the
   * code using the binding must supply both before any rows appear.
   */
  @NonNull
  public final RecyclerView rvTeamStats;

  /**
   * TableLayout extends LinearLayout, but a plain LinearLayout under this id would still fail
   * bind's assignment cast, because the check requires the narrower class.
   */
  @NonNull
  public final TableLayout teamsTable;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView tvAwayTeamRank;

  @NonNull
  public final TextView tvCaptionTextView;

  @NonNull
  public final TextView tvFanIQViewTitle;

  @NonNull
  public final TextView tvHomeTeamRank;

  @NonNull
  public final TextView tvInsideEdgeReasonsTeam1Count;

  @NonNull
  public final TextView tvInsideEdgeReasonsTeam1Name;

  @NonNull
  public final TextView tvInsideEdgeReasonsTeam2Count;

  @NonNull
  public final TextView tvInsideEdgeReasonsTeam2Name;

  @NonNull
  public final LinearLayout tvLayout;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvTeam1Record;

  @NonNull
  public final TextView tvTeam2Record;

  @NonNull
  public final TextView tvTextView;

  @NonNull
  public final TextView tvTitleReasonsToLike;

  @NonNull
  public final TextView tvUserPickAwayTeamName;

  @NonNull
  public final TextView tvUserPickHomeTeamName;

  @NonNull
  public final TextView tvWeatherDetails;

  @NonNull
  public final TextView venueCaptionTextView;

  @NonNull
  public final LinearLayout venueLayout;

  @NonNull
  public final LinearLayout venueTVLayout;

  @NonNull
  public final TextView venueTextView;

  @NonNull
  public final LinearLayout viewPlayoffBracket;

  /**
   * Holds the stub itself, not whatever it inflates. ViewStub removes itself from its parent when
   * inflated, so after that this reference no longer points into the visible tree. The inflated
   * view has to be taken from the value inflate returns.
   */
  @NonNull
  public final ViewStub viewStubSoccerMatchOddsPre;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvPlayoffStatus;

  @NonNull
  public final ImageView ivTeam1Logo;

  @NonNull
  public final TextView tvTeam1Name;

  @NonNull
  public final ImageView ivTeam2Logo;

  @NonNull
  public final TextView tvTeam2Name;

  @NonNull
  public final TextView tvVersus;

  @NonNull
  public final MaterialButton btnPlayoffs;

  @NonNull
  public final MaterialButton btnLineup;

  @NonNull
  public final LinearLayout layoutOdds;

  @NonNull
  public final TextView tvLine;

  @NonNull
  public final LinearLayout layoutOverUnder;

  @NonNull
  public final TextView tvOverUnder;

  @NonNull
  public final LinearLayout layoutSoccerOdds;

  @NonNull
  public final ImageView ivHomeTeamOdds;

  @NonNull
  public final TextView tvHomeTeamOdds;

  @NonNull
  public final TextView tvDrawOdds;

  @NonNull
  public final ImageView ivAwayTeamOdds;

  @NonNull
  public final TextView tvAwayTeamOdds;

  @NonNull
  public final MaterialButton btnSoccerLineHistory;

  @NonNull
  public final LinearLayout layoutVenueTV;

  @NonNull
  public final TextView tvVenue;

  @NonNull
  public final TextView tvTV;

  @NonNull
  public final LinearLayout layoutStartingPitchers;

  @NonNull
  public final ImageView ivAwayPitcherImage;

  @NonNull
  public final TextView tvAwayPitcherTeam;

  @NonNull
  public final TextView tvAwayPitcherName;

  @NonNull
  public final TextView tvAwayPitcherStat;

  @NonNull
  public final ImageView ivHomePitcherImage;

  @NonNull
  public final TextView tvHomePitcherTeam;

  @NonNull
  public final TextView tvHomePitcherName;

  @NonNull
  public final TextView tvHomePitcherStat;

  /**
   * A second list, independent of rvTeamStats. It needs the same adapter and layout manager setup,
   * done by the code that uses the binding.
   */
  @NonNull
  public final RecyclerView rvSeasonTeamStats;

  /**
   * App-specific view type. bind only checks that a view of this class sits under the id and does
   * nothing else with it.
   */
  @NonNull
  public final GameDetailsAdView gameDetailsAdView;

  /**
   * Private, so every argument comes from bind after its null check. Many parameters share a type,
   * so two swapped arguments in bind's call would compile and silently bind the wrong views. The
   * order here must match that call exactly.
   */
  private FragmentGameDetailsPreBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView atTextView, @NonNull TextView awayPitcherTextView,
      @NonNull ImageView awayTeamImageView, @NonNull TextView awayTeamTextView,
      @NonNull MaterialButton btnBuyTickets, @NonNull Button btnLineMoves, @NonNull Button btnLineups,
      @NonNull TextView btnPlaceBet, @NonNull TextView btnToutPicks,
      @NonNull LinearLayout buttonsLayout, @NonNull View dividerLeft, @NonNull View dividerRight,
      @NonNull TextView homePitcherTextView, @NonNull ImageView homeTeamImageView,
      @NonNull TextView homeTeamTextView, @NonNull ImageView ivInsideEdgeLogo,
      @NonNull ImageView ivLogoPlayoff, @NonNull ImageView ivUserPickAwayTeamCheck,
      @NonNull ImageView ivUserPickHomeTeamCheck, @NonNull ImageView ivWeatherDetails,
      @NonNull LinearLayout layoutAdContainer, @NonNull LinearLayout layoutAwayTeamProgress,
      @NonNull ConstraintLayout layoutFanIQView, @NonNull LinearLayout layoutFanWarsTeams,
      @NonNull LinearLayout layoutHomeTeamProgress,
      @NonNull LinearLayout layoutInsideEdgeReasonsTeams,
      @NonNull LinearLayout layoutUserPickAwayTeam, @NonNull LinearLayout layoutUserPickHomeTeam,
      @NonNull LinearLayout layoutUserPicks, @NonNull ConstraintLayout layoutWeatherDetails,
      @NonNull TextView lineCaptionTextView, @NonNull LinearLayout lineLayout,
      @NonNull TextView lineTextView, @NonNull LinearLayout oddsLayout,
      @NonNull TextView overUnderCaptionTextView, @NonNull LinearLayout overUnderLayout,
      @NonNull TextView overUnderTextView, @NonNull TextView playoffStatusTextView,
      @NonNull View progressAwayTeamRank, @NonNull View progressHomeTeamRank,
      @NonNull RecyclerView rvTeamStats, @NonNull TableLayout teamsTable,
      @NonNull TextView titleTextView, @NonNull TextView tvAwayTeamRank,
      @NonNull TextView tvCaptionTextView, @NonNull TextView tvFanIQViewTitle,
      @NonNull TextView tvHomeTeamRank, @NonNull TextView tvInsideEdgeReasonsTeam1Count,
      @NonNull TextView tvInsideEdgeReasonsTeam1Name,
      @NonNull TextView tvInsideEdgeReasonsTeam2Count,
      @NonNull TextView tvInsideEdgeReasonsTeam2Name, @NonNull LinearLayout tvLayout,
      @NonNull TextView tvLocation, @NonNull TextView tvTeam1Record, @NonNull TextView tvTeam2Record,
      @NonNull TextView tvTextView, @NonNull TextView tvTitleReasonsToLike,
      @NonNull TextView tvUserPickAwayTeamName, @NonNull TextView tvUserPickHomeTeamName,
      @NonNull TextView tvWeatherDetails, @NonNull TextView venueCaptionTextView,
      @NonNull LinearLayout venueLayout, @NonNull LinearLayout venueTVLayout,
      @NonNull TextView venueTextView, @NonNull LinearLayout viewPlayoffBracket,
      @NonNull ViewStub viewStubSoccerMatchOddsPre, @NonNull TextView tvTitle, @NonNull TextView tvStatus, @NonNull TextView tvPlayoffStatus, @NonNull ImageView ivTeam1Logo, @NonNull TextView tvTeam1Name, @NonNull ImageView ivTeam2Logo, @NonNull TextView tvTeam2Name, @NonNull TextView tvVersus, @NonNull MaterialButton btnPlayoffs, @NonNull MaterialButton btnLineup, @NonNull LinearLayout layoutOdds, @NonNull TextView tvLine, @NonNull LinearLayout layoutOverUnder, @NonNull TextView tvOverUnder, @NonNull LinearLayout layoutSoccerOdds, @NonNull ImageView ivHomeTeamOdds, @NonNull TextView tvHomeTeamOdds, @NonNull TextView tvDrawOdds, @NonNull ImageView ivAwayTeamOdds, @NonNull TextView tvAwayTeamOdds, @NonNull MaterialButton btnSoccerLineHistory, @NonNull LinearLayout layoutVenueTV, @NonNull TextView tvVenue, @NonNull TextView tvTV, @NonNull LinearLayout layoutStartingPitchers, @NonNull ImageView ivAwayPitcherImage, @NonNull TextView tvAwayPitcherTeam, @NonNull TextView tvAwayPitcherName, @NonNull TextView tvAwayPitcherStat, @NonNull ImageView ivHomePitcherImage, @NonNull TextView tvHomePitcherTeam, @NonNull TextView tvHomePitcherName, @NonNull TextView tvHomePitcherStat, @NonNull RecyclerView rvSeasonTeamStats, @NonNull GameDetailsAdView gameDetailsAdView) {
    // Plain assignments with no checks of their own. The non-null guarantee depends entirely on
    // bind having returned early for any missing view.
    this.rootView = rootView;
    this.atTextView = atTextView;
    this.awayPitcherTextView = awayPitcherTextView;
    this.awayTeamImageView = awayTeamImageView;
    this.awayTeamTextView = awayTeamTextView;
    this.btnBuyTickets = btnBuyTickets;
    this.btnLineMoves = btnLineMoves;
    this.btnLineups = btnLineups;
    this.btnPlaceBet = btnPlaceBet;
    this.btnToutPicks = btnToutPicks;
    this.buttonsLayout = buttonsLayout;
    this.dividerLeft = dividerLeft;
    this.dividerRight = dividerRight;
    this.homePitcherTextView = homePitcherTextView;
    this.homeTeamImageView = homeTeamImageView;
    this.homeTeamTextView = homeTeamTextView;
    this.ivInsideEdgeLogo = ivInsideEdgeLogo;
    this.ivLogoPlayoff = ivLogoPlayoff;
    this.ivUserPickAwayTeamCheck = ivUserPickAwayTeamCheck;
    this.ivUserPickHomeTeamCheck = ivUserPickHomeTeamCheck;
    this.ivWeatherDetails = ivWeatherDetails;
    this.layoutAdContainer = layoutAdContainer;
    this.layoutAwayTeamProgress = layoutAwayTeamProgress;
    this.layoutFanIQView = layoutFanIQView;
    this.layoutFanWarsTeams = layoutFanWarsTeams;
    this.layoutHomeTeamProgress = layoutHomeTeamProgress;
    this.layoutInsideEdgeReasonsTeams = layoutInsideEdgeReasonsTeams;
    this.layoutUserPickAwayTeam = layoutUserPickAwayTeam;
    this.layoutUserPickHomeTeam = layoutUserPickHomeTeam;
    this.layoutUserPicks = layoutUserPicks;
    this.layoutWeatherDetails = layoutWeatherDetails;
    this.lineCaptionTextView = lineCaptionTextView;
    this.lineLayout = lineLayout;
    this.lineTextView = lineTextView;
    this.oddsLayout = oddsLayout;
    this.overUnderCaptionTextView = overUnderCaptionTextView;
    this.overUnderLayout = overUnderLayout;
    this.overUnderTextView = overUnderTextView;
    this.playoffStatusTextView = playoffStatusTextView;
    this.progressAwayTeamRank = progressAwayTeamRank;
    this.progressHomeTeamRank = progressHomeTeamRank;
    this.rvTeamStats = rvTeamStats;
    this.teamsTable = teamsTable;
    this.titleTextView = titleTextView;
    this.tvAwayTeamRank = tvAwayTeamRank;
    this.tvCaptionTextView = tvCaptionTextView;
    this.tvFanIQViewTitle = tvFanIQViewTitle;
    this.tvHomeTeamRank = tvHomeTeamRank;
    this.tvInsideEdgeReasonsTeam1Count = tvInsideEdgeReasonsTeam1Count;
    this.tvInsideEdgeReasonsTeam1Name = tvInsideEdgeReasonsTeam1Name;
    this.tvInsideEdgeReasonsTeam2Count = tvInsideEdgeReasonsTeam2Count;
    this.tvInsideEdgeReasonsTeam2Name = tvInsideEdgeReasonsTeam2Name;
    this.tvLayout = tvLayout;
    this.tvLocation = tvLocation;
    this.tvTeam1Record = tvTeam1Record;
    this.tvTeam2Record = tvTeam2Record;
    this.tvTextView = tvTextView;
    this.tvTitleReasonsToLike = tvTitleReasonsToLike;
    this.tvUserPickAwayTeamName = tvUserPickAwayTeamName;
    this.tvUserPickHomeTeamName = tvUserPickHomeTeamName;
    this.tvWeatherDetails = tvWeatherDetails;
    this.venueCaptionTextView = venueCaptionTextView;
    this.venueLayout = venueLayout;
    this.venueTVLayout = venueTVLayout;
    this.venueTextView = venueTextView;
    this.viewPlayoffBracket = viewPlayoffBracket;
    // Stores the stub reference exactly as bind found it. A stub that is later inflated is not
    // replaced here by its content.
    this.viewStubSoccerMatchOddsPre = viewStubSoccerMatchOddsPre;
    // Assignments match fields by name, so their order here does not matter. Only the parameter
    // order of the constructor has to agree with the argument order in bind.
    this.tvTitle = tvTitle;
    this.tvStatus = tvStatus;
    this.tvPlayoffStatus = tvPlayoffStatus;
    this.ivTeam1Logo = ivTeam1Logo;
    this.tvTeam1Name = tvTeam1Name;
    this.ivTeam2Logo = ivTeam2Logo;
    this.tvTeam2Name = tvTeam2Name;
    this.tvVersus = tvVersus;
    this.btnPlayoffs = btnPlayoffs;
    this.btnLineup = btnLineup;
    this.layoutOdds = layoutOdds;
    this.tvLine = tvLine;
    this.layoutOverUnder = layoutOverUnder;
    this.tvOverUnder = tvOverUnder;
    this.layoutSoccerOdds = layoutSoccerOdds;
    this.ivHomeTeamOdds = ivHomeTeamOdds;
    this.tvHomeTeamOdds = tvHomeTeamOdds;
    this.tvDrawOdds = tvDrawOdds;
    this.ivAwayTeamOdds = ivAwayTeamOdds;
    this.tvAwayTeamOdds = tvAwayTeamOdds;
    this.btnSoccerLineHistory = btnSoccerLineHistory;
    this.layoutVenueTV = layoutVenueTV;
    this.tvVenue = tvVenue;
    this.tvTV = tvTV;
    this.layoutStartingPitchers = layoutStartingPitchers;
    this.ivAwayPitcherImage = ivAwayPitcherImage;
    this.tvAwayPitcherTeam = tvAwayPitcherTeam;
    this.tvAwayPitcherName = tvAwayPitcherName;
    this.tvAwayPitcherStat = tvAwayPitcherStat;
    this.ivHomePitcherImage = ivHomePitcherImage;
    this.tvHomePitcherTeam = tvHomePitcherTeam;
    this.tvHomePitcherName = tvHomePitcherName;
    this.tvHomePitcherStat = tvHomePitcherStat;
    this.rvSeasonTeamStats = rvSeasonTeamStats;
    this.gameDetailsAdView = gameDetailsAdView;
  }

  /**
   * Narrows ViewBinding's View return type to NestedScrollView, so callers can use scrolling
   * methods without a cast. It returns the same object bind received.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Always the view passed to bind, never a copy or a parent of it.
    return rootView;
  }

  /**
   * Same as calling inflate(inflater, null, false). With no parent, the root gets no layout
   * parameters derived from a container, and nothing is attached. The caller places the returned
   * root.
   */
  @NonNull
  public static FragmentGameDetailsPreBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing false is required here, because attaching with a null parent would fail inside the
    // three-argument overload.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates R.layout.fragment_game_details_pre and binds the result. Precondition: parent must be
   * non-null whenever attachToParent is true, because addView is then called on it. With parent
   * null and attachToParent false, it behaves exactly like the one-argument overload.
   */
  @NonNull
  public static FragmentGameDetailsPreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attachToParent is true. LayoutInflater.inflate with attachment set
    // returns the parent rather than the new root, and bind needs the layout's own top view.
    // Passing parent still lets the inflater build the root's layout parameters from the parent's
    // type.
    View root = inflater.inflate(R.layout.fragment_game_details_pre, parent, false);
    // Adding the view by hand gives the same tree as inflating with attachment, while root keeps
    // referring to the layout's top view.
    if (attachToParent) {
      parent.addView(root);
    }
    // If a required child is missing, bind throws after root was already added to parent in the
    // attach case. The view then stays in parent without a binding being returned.
    return bind(root);
  }

  /**
   * Works on any already inflated tree whose root is the layout's NestedScrollView.
   * findChildViewById infers its result type from the variable it is assigned to. A view that is
   * present but of another class therefore fails with a ClassCastException at that assignment, not
   * with the missing-view exception below.
   */
  @NonNull
  public static FragmentGameDetailsPreBinding bind(@NonNull View rootView) {
    // On the first missing child view, jumps out with its id to the exception below.
    int id;
    // The labelled block acts as a forward jump. Any break skips the remaining lookups and the
    // return, and control resumes at the name lookup after the block. Code after the block is
    // reached only through a break, because the block itself ends in a return.
    missingId: {
      // id is reassigned before each lookup, so at any break it holds exactly the id that was not
      // found. Example: if atTextView and awayTeamTextView are both absent, the first break fires
      // here, and the error names atTextView only.
      id = R.id.atTextView;
      // A null result means no view with this id was found below rootView. That is the only
      // condition this block treats as missing.
      TextView atTextView = ViewBindings.findChildViewById(rootView, id);
      // Presence is checked one view at a time and in this order. Only the first gap is ever
      // reported, even when several views are absent.
      if (atTextView == null) {
        break missingId;
      }

      id = R.id.awayPitcherTextView;
      TextView awayPitcherTextView = ViewBindings.findChildViewById(rootView, id);
      if (awayPitcherTextView == null) {
        break missingId;
      }

      id = R.id.awayTeamImageView;
      ImageView awayTeamImageView = ViewBindings.findChildViewById(rootView, id);
      if (awayTeamImageView == null) {
        break missingId;
      }

      id = R.id.awayTeamTextView;
      TextView awayTeamTextView = ViewBindings.findChildViewById(rootView, id);
      if (awayTeamTextView == null) {
        break missingId;
      }

      // The ids mix two spellings: btn_buy_tickets, btn_lineups, rv_team_stats and
      // view_playoff_bracket use underscores, and the rest use camelCase. The R constant must
      // match the layout's android:id exactly, while the local and field names are camelCase in
      // every case.
      id = R.id.btn_buy_tickets;
      MaterialButton btnBuyTickets = ViewBindings.findChildViewById(rootView, id);
      if (btnBuyTickets == null) {
        break missingId;
      }

      // Declared Button here but MaterialButton for btn_buy_tickets. Each lookup's type is checked
      // on its own, so changing one widget's class in the layout affects only its own line.
      id = R.id.btnLineMoves;
      Button btnLineMoves = ViewBindings.findChildViewById(rootView, id);
      if (btnLineMoves == null) {
        break missingId;
      }

      id = R.id.btn_lineups;
      Button btnLineups = ViewBindings.findChildViewById(rootView, id);
      if (btnLineups == null) {
        break missingId;
      }

      // Found as a TextView. A Button under this id would also pass, since Button extends
      // TextView.
      id = R.id.btnPlaceBet;
      TextView btnPlaceBet = ViewBindings.findChildViewById(rootView, id);
      if (btnPlaceBet == null) {
        break missingId;
      }

      id = R.id.btnToutPicks;
      TextView btnToutPicks = ViewBindings.findChildViewById(rootView, id);
      if (btnToutPicks == null) {
        break missingId;
      }

      id = R.id.buttonsLayout;
      LinearLayout buttonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonsLayout == null) {
        break missingId;
      }

      // Plain View lookup: any widget under dividerLeft is accepted, so only its presence matters.
      id = R.id.dividerLeft;
      View dividerLeft = ViewBindings.findChildViewById(rootView, id);
      if (dividerLeft == null) {
        break missingId;
      }

      id = R.id.dividerRight;
      View dividerRight = ViewBindings.findChildViewById(rootView, id);
      if (dividerRight == null) {
        break missingId;
      }

      id = R.id.homePitcherTextView;
      TextView homePitcherTextView = ViewBindings.findChildViewById(rootView, id);
      if (homePitcherTextView == null) {
        break missingId;
      }

      id = R.id.homeTeamImageView;
      ImageView homeTeamImageView = ViewBindings.findChildViewById(rootView, id);
      if (homeTeamImageView == null) {
        break missingId;
      }

      id = R.id.homeTeamTextView;
      TextView homeTeamTextView = ViewBindings.findChildViewById(rootView, id);
      if (homeTeamTextView == null) {
        break missingId;
      }

      id = R.id.ivInsideEdgeLogo;
      ImageView ivInsideEdgeLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivInsideEdgeLogo == null) {
        break missingId;
      }

      id = R.id.ivLogoPlayoff;
      ImageView ivLogoPlayoff = ViewBindings.findChildViewById(rootView, id);
      if (ivLogoPlayoff == null) {
        break missingId;
      }

      id = R.id.ivUserPickAwayTeamCheck;
      ImageView ivUserPickAwayTeamCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivUserPickAwayTeamCheck == null) {
        break missingId;
      }

      id = R.id.ivUserPickHomeTeamCheck;
      ImageView ivUserPickHomeTeamCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivUserPickHomeTeamCheck == null) {
        break missingId;
      }

      id = R.id.ivWeatherDetails;
      ImageView ivWeatherDetails = ViewBindings.findChildViewById(rootView, id);
      if (ivWeatherDetails == null) {
        break missingId;
      }

      id = R.id.layoutAdContainer;
      LinearLayout layoutAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdContainer == null) {
        break missingId;
      }

      id = R.id.layoutAwayTeamProgress;
      LinearLayout layoutAwayTeamProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutAwayTeamProgress == null) {
        break missingId;
      }

      // Requires ConstraintLayout here and for layoutWeatherDetails. A LinearLayout under either
      // id would fail the assignment cast.
      id = R.id.layoutFanIQView;
      ConstraintLayout layoutFanIQView = ViewBindings.findChildViewById(rootView, id);
      if (layoutFanIQView == null) {
        break missingId;
      }

      id = R.id.layoutFanWarsTeams;
      LinearLayout layoutFanWarsTeams = ViewBindings.findChildViewById(rootView, id);
      if (layoutFanWarsTeams == null) {
        break missingId;
      }

      id = R.id.layoutHomeTeamProgress;
      LinearLayout layoutHomeTeamProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutHomeTeamProgress == null) {
        break missingId;
      }

      id = R.id.layoutInsideEdgeReasonsTeams;
      LinearLayout layoutInsideEdgeReasonsTeams = ViewBindings.findChildViewById(rootView, id);
      if (layoutInsideEdgeReasonsTeams == null) {
        break missingId;
      }

      id = R.id.layoutUserPickAwayTeam;
      LinearLayout layoutUserPickAwayTeam = ViewBindings.findChildViewById(rootView, id);
      if (layoutUserPickAwayTeam == null) {
        break missingId;
      }

      id = R.id.layoutUserPickHomeTeam;
      LinearLayout layoutUserPickHomeTeam = ViewBindings.findChildViewById(rootView, id);
      if (layoutUserPickHomeTeam == null) {
        break missingId;
      }

      id = R.id.layoutUserPicks;
      LinearLayout layoutUserPicks = ViewBindings.findChildViewById(rootView, id);
      if (layoutUserPicks == null) {
        break missingId;
      }

      id = R.id.layoutWeatherDetails;
      ConstraintLayout layoutWeatherDetails = ViewBindings.findChildViewById(rootView, id);
      if (layoutWeatherDetails == null) {
        break missingId;
      }

      id = R.id.lineCaptionTextView;
      TextView lineCaptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (lineCaptionTextView == null) {
        break missingId;
      }

      id = R.id.lineLayout;
      LinearLayout lineLayout = ViewBindings.findChildViewById(rootView, id);
      if (lineLayout == null) {
        break missingId;
      }

      id = R.id.lineTextView;
      TextView lineTextView = ViewBindings.findChildViewById(rootView, id);
      if (lineTextView == null) {
        break missingId;
      }

      id = R.id.oddsLayout;
      LinearLayout oddsLayout = ViewBindings.findChildViewById(rootView, id);
      if (oddsLayout == null) {
        break missingId;
      }

      id = R.id.overUnderCaptionTextView;
      TextView overUnderCaptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (overUnderCaptionTextView == null) {
        break missingId;
      }

      id = R.id.overUnderLayout;
      LinearLayout overUnderLayout = ViewBindings.findChildViewById(rootView, id);
      if (overUnderLayout == null) {
        break missingId;
      }

      id = R.id.overUnderTextView;
      TextView overUnderTextView = ViewBindings.findChildViewById(rootView, id);
      if (overUnderTextView == null) {
        break missingId;
      }

      id = R.id.playoffStatusTextView;
      TextView playoffStatusTextView = ViewBindings.findChildViewById(rootView, id);
      if (playoffStatusTextView == null) {
        break missingId;
      }

      // Both rank progress views are looked up as plain View, so the layout may change their class
      // freely without touching this code.
      id = R.id.progressAwayTeamRank;
      View progressAwayTeamRank = ViewBindings.findChildViewById(rootView, id);
      if (progressAwayTeamRank == null) {
        break missingId;
      }

      id = R.id.progressHomeTeamRank;
      View progressHomeTeamRank = ViewBindings.findChildViewById(rootView, id);
      if (progressHomeTeamRank == null) {
        break missingId;
      }

      // RecyclerView lookup. A view of any other class under rv_team_stats fails the cast here
      // rather than at first use.
      id = R.id.rv_team_stats;
      RecyclerView rvTeamStats = ViewBindings.findChildViewById(rootView, id);
      if (rvTeamStats == null) {
        break missingId;
      }

      // The cast requires TableLayout or a subclass. The shared LinearLayout ancestry does not
      // help a plain LinearLayout under this id.
      id = R.id.teamsTable;
      TableLayout teamsTable = ViewBindings.findChildViewById(rootView, id);
      if (teamsTable == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.tvAwayTeamRank;
      TextView tvAwayTeamRank = ViewBindings.findChildViewById(rootView, id);
      if (tvAwayTeamRank == null) {
        break missingId;
      }

      id = R.id.tvCaptionTextView;
      TextView tvCaptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (tvCaptionTextView == null) {
        break missingId;
      }

      id = R.id.tvFanIQViewTitle;
      TextView tvFanIQViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFanIQViewTitle == null) {
        break missingId;
      }

      id = R.id.tvHomeTeamRank;
      TextView tvHomeTeamRank = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeTeamRank == null) {
        break missingId;
      }

      id = R.id.tvInsideEdgeReasonsTeam1Count;
      TextView tvInsideEdgeReasonsTeam1Count = ViewBindings.findChildViewById(rootView, id);
      if (tvInsideEdgeReasonsTeam1Count == null) {
        break missingId;
      }

      id = R.id.tvInsideEdgeReasonsTeam1Name;
      TextView tvInsideEdgeReasonsTeam1Name = ViewBindings.findChildViewById(rootView, id);
      if (tvInsideEdgeReasonsTeam1Name == null) {
        break missingId;
      }

      id = R.id.tvInsideEdgeReasonsTeam2Count;
      TextView tvInsideEdgeReasonsTeam2Count = ViewBindings.findChildViewById(rootView, id);
      if (tvInsideEdgeReasonsTeam2Count == null) {
        break missingId;
      }

      id = R.id.tvInsideEdgeReasonsTeam2Name;
      TextView tvInsideEdgeReasonsTeam2Name = ViewBindings.findChildViewById(rootView, id);
      if (tvInsideEdgeReasonsTeam2Name == null) {
        break missingId;
      }

      // Looked up as LinearLayout. A TextView under this id would fail the cast even though the
      // lookup succeeds.
      id = R.id.tvLayout;
      LinearLayout tvLayout = ViewBindings.findChildViewById(rootView, id);
      if (tvLayout == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvTeam1Record;
      TextView tvTeam1Record = ViewBindings.findChildViewById(rootView, id);
      if (tvTeam1Record == null) {
        break missingId;
      }

      id = R.id.tvTeam2Record;
      TextView tvTeam2Record = ViewBindings.findChildViewById(rootView, id);
      if (tvTeam2Record == null) {
        break missingId;
      }

      id = R.id.tvTextView;
      TextView tvTextView = ViewBindings.findChildViewById(rootView, id);
      if (tvTextView == null) {
        break missingId;
      }

      id = R.id.tvTitleReasonsToLike;
      TextView tvTitleReasonsToLike = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleReasonsToLike == null) {
        break missingId;
      }

      id = R.id.tvUserPickAwayTeamName;
      TextView tvUserPickAwayTeamName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserPickAwayTeamName == null) {
        break missingId;
      }

      id = R.id.tvUserPickHomeTeamName;
      TextView tvUserPickHomeTeamName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserPickHomeTeamName == null) {
        break missingId;
      }

      id = R.id.tvWeatherDetails;
      TextView tvWeatherDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvWeatherDetails == null) {
        break missingId;
      }

      id = R.id.venueCaptionTextView;
      TextView venueCaptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (venueCaptionTextView == null) {
        break missingId;
      }

      id = R.id.venueLayout;
      LinearLayout venueLayout = ViewBindings.findChildViewById(rootView, id);
      if (venueLayout == null) {
        break missingId;
      }

      id = R.id.venueTVLayout;
      LinearLayout venueTVLayout = ViewBindings.findChildViewById(rootView, id);
      if (venueTVLayout == null) {
        break missingId;
      }

      id = R.id.venueTextView;
      TextView venueTextView = ViewBindings.findChildViewById(rootView, id);
      if (venueTextView == null) {
        break missingId;
      }

      // Underscore id again: the constant is view_playoff_bracket, while the local and field use
      // viewPlayoffBracket.
      id = R.id.view_playoff_bracket;
      LinearLayout viewPlayoffBracket = ViewBindings.findChildViewById(rootView, id);
      if (viewPlayoffBracket == null) {
        break missingId;
      }

      // Looked up as a ViewStub, so bind must run on a tree where the stub is still in place and
      // still of that class.
      id = R.id.viewStubSoccerMatchOddsPre;
      ViewStub viewStubSoccerMatchOddsPre = ViewBindings.findChildViewById(rootView, id);
      if (viewStubSoccerMatchOddsPre == null) {
        break missingId;
      }

      // From here the lookups follow the same unsorted order as the trailing constructor
      // parameters and fields. Adding a required view means adding a lookup, a parameter, a field,
      // an assignment and an argument, each in the matching place.
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvPlayoffStatus;
      TextView tvPlayoffStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayoffStatus == null) {
        break missingId;
      }

      id = R.id.ivTeam1Logo;
      ImageView ivTeam1Logo = ViewBindings.findChildViewById(rootView, id);
      if (ivTeam1Logo == null) {
        break missingId;
      }

      id = R.id.tvTeam1Name;
      TextView tvTeam1Name = ViewBindings.findChildViewById(rootView, id);
      if (tvTeam1Name == null) {
        break missingId;
      }

      id = R.id.ivTeam2Logo;
      ImageView ivTeam2Logo = ViewBindings.findChildViewById(rootView, id);
      if (ivTeam2Logo == null) {
        break missingId;
      }

      id = R.id.tvTeam2Name;
      TextView tvTeam2Name = ViewBindings.findChildViewById(rootView, id);
      if (tvTeam2Name == null) {
        break missingId;
      }

      id = R.id.tvVersus;
      TextView tvVersus = ViewBindings.findChildViewById(rootView, id);
      if (tvVersus == null) {
        break missingId;
      }

      // MaterialButton again, as for btnLineup and btnSoccerLineHistory below. Their declared
      // types must track the layout's widget class.
      id = R.id.btnPlayoffs;
      MaterialButton btnPlayoffs = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayoffs == null) {
        break missingId;
      }

      id = R.id.btnLineup;
      MaterialButton btnLineup = ViewBindings.findChildViewById(rootView, id);
      if (btnLineup == null) {
        break missingId;
      }

      id = R.id.layoutOdds;
      LinearLayout layoutOdds = ViewBindings.findChildViewById(rootView, id);
      if (layoutOdds == null) {
        break missingId;
      }

      id = R.id.tvLine;
      TextView tvLine = ViewBindings.findChildViewById(rootView, id);
      if (tvLine == null) {
        break missingId;
      }

      id = R.id.layoutOverUnder;
      LinearLayout layoutOverUnder = ViewBindings.findChildViewById(rootView, id);
      if (layoutOverUnder == null) {
        break missingId;
      }

      id = R.id.tvOverUnder;
      TextView tvOverUnder = ViewBindings.findChildViewById(rootView, id);
      if (tvOverUnder == null) {
        break missingId;
      }

      // The soccer odds block is required like every other view. A layout without it fails bind at
      // this line, not when the odds are first shown.
      id = R.id.layoutSoccerOdds;
      LinearLayout layoutSoccerOdds = ViewBindings.findChildViewById(rootView, id);
      if (layoutSoccerOdds == null) {
        break missingId;
      }

      id = R.id.ivHomeTeamOdds;
      ImageView ivHomeTeamOdds = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeTeamOdds == null) {
        break missingId;
      }

      id = R.id.tvHomeTeamOdds;
      TextView tvHomeTeamOdds = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeTeamOdds == null) {
        break missingId;
      }

      id = R.id.tvDrawOdds;
      TextView tvDrawOdds = ViewBindings.findChildViewById(rootView, id);
      if (tvDrawOdds == null) {
        break missingId;
      }

      id = R.id.ivAwayTeamOdds;
      ImageView ivAwayTeamOdds = ViewBindings.findChildViewById(rootView, id);
      if (ivAwayTeamOdds == null) {
        break missingId;
      }

      id = R.id.tvAwayTeamOdds;
      TextView tvAwayTeamOdds = ViewBindings.findChildViewById(rootView, id);
      if (tvAwayTeamOdds == null) {
        break missingId;
      }

      id = R.id.btnSoccerLineHistory;
      MaterialButton btnSoccerLineHistory = ViewBindings.findChildViewById(rootView, id);
      if (btnSoccerLineHistory == null) {
        break missingId;
      }

      id = R.id.layoutVenueTV;
      LinearLayout layoutVenueTV = ViewBindings.findChildViewById(rootView, id);
      if (layoutVenueTV == null) {
        break missingId;
      }

      id = R.id.tvVenue;
      TextView tvVenue = ViewBindings.findChildViewById(rootView, id);
      if (tvVenue == null) {
        break missingId;
      }

      id = R.id.tvTV;
      TextView tvTV = ViewBindings.findChildViewById(rootView, id);
      if (tvTV == null) {
        break missingId;
      }

      // The starting pitcher container and each of its eight detail views below are all required.
      // If any one is absent, bind fails at that lookup.
      id = R.id.layoutStartingPitchers;
      LinearLayout layoutStartingPitchers = ViewBindings.findChildViewById(rootView, id);
      if (layoutStartingPitchers == null) {
        break missingId;
      }

      id = R.id.ivAwayPitcherImage;
      ImageView ivAwayPitcherImage = ViewBindings.findChildViewById(rootView, id);
      if (ivAwayPitcherImage == null) {
        break missingId;
      }

      id = R.id.tvAwayPitcherTeam;
      TextView tvAwayPitcherTeam = ViewBindings.findChildViewById(rootView, id);
      if (tvAwayPitcherTeam == null) {
        break missingId;
      }

      id = R.id.tvAwayPitcherName;
      TextView tvAwayPitcherName = ViewBindings.findChildViewById(rootView, id);
      if (tvAwayPitcherName == null) {
        break missingId;
      }

      id = R.id.tvAwayPitcherStat;
      TextView tvAwayPitcherStat = ViewBindings.findChildViewById(rootView, id);
      if (tvAwayPitcherStat == null) {
        break missingId;
      }

      id = R.id.ivHomePitcherImage;
      ImageView ivHomePitcherImage = ViewBindings.findChildViewById(rootView, id);
      if (ivHomePitcherImage == null) {
        break missingId;
      }

      id = R.id.tvHomePitcherTeam;
      TextView tvHomePitcherTeam = ViewBindings.findChildViewById(rootView, id);
      if (tvHomePitcherTeam == null) {
        break missingId;
      }

      id = R.id.tvHomePitcherName;
      TextView tvHomePitcherName = ViewBindings.findChildViewById(rootView, id);
      if (tvHomePitcherName == null) {
        break missingId;
      }

      id = R.id.tvHomePitcherStat;
      TextView tvHomePitcherStat = ViewBindings.findChildViewById(rootView, id);
      if (tvHomePitcherStat == null) {
        break missingId;
      }

      // Second RecyclerView lookup. It is checked independently of rv_team_stats, so either one
      // missing produces its own error name.
      id = R.id.rvSeasonTeamStats;
      RecyclerView rvSeasonTeamStats = ViewBindings.findChildViewById(rootView, id);
      if (rvSeasonTeamStats == null) {
        break missingId;
      }

      // Final lookup. Getting past this check means every required view was found.
      id = R.id.gameDetailsAdView;
      GameDetailsAdView gameDetailsAdView = ViewBindings.findChildViewById(rootView, id);
      if (gameDetailsAdView == null) {
        break missingId;
      }

      // The cast to NestedScrollView happens only here, after every lookup has passed. A root of
      // another class throws ClassCastException instead of the missing-view error. The arguments
      // must stay in constructor parameter order.
      return new FragmentGameDetailsPreBinding((NestedScrollView) rootView, atTextView,
          awayPitcherTextView, awayTeamImageView, awayTeamTextView, btnBuyTickets, btnLineMoves,
          btnLineups, btnPlaceBet, btnToutPicks, buttonsLayout, dividerLeft, dividerRight,
          homePitcherTextView, homeTeamImageView, homeTeamTextView, ivInsideEdgeLogo, ivLogoPlayoff,
          ivUserPickAwayTeamCheck, ivUserPickHomeTeamCheck, ivWeatherDetails, layoutAdContainer,
          layoutAwayTeamProgress, layoutFanIQView, layoutFanWarsTeams, layoutHomeTeamProgress,
          layoutInsideEdgeReasonsTeams, layoutUserPickAwayTeam, layoutUserPickHomeTeam,
          layoutUserPicks, layoutWeatherDetails, lineCaptionTextView, lineLayout, lineTextView,
          oddsLayout, overUnderCaptionTextView, overUnderLayout, overUnderTextView,
          playoffStatusTextView, progressAwayTeamRank, progressHomeTeamRank, rvTeamStats,
          teamsTable, titleTextView, tvAwayTeamRank, tvCaptionTextView, tvFanIQViewTitle,
          tvHomeTeamRank, tvInsideEdgeReasonsTeam1Count, tvInsideEdgeReasonsTeam1Name,
          tvInsideEdgeReasonsTeam2Count, tvInsideEdgeReasonsTeam2Name, tvLayout, tvLocation,
          tvTeam1Record, tvTeam2Record, tvTextView, tvTitleReasonsToLike, tvUserPickAwayTeamName,
          tvUserPickHomeTeamName, tvWeatherDetails, venueCaptionTextView, venueLayout,
          venueTVLayout, venueTextView, viewPlayoffBracket, viewStubSoccerMatchOddsPre, tvTitle, tvStatus, tvPlayoffStatus, ivTeam1Logo, tvTeam1Name, ivTeam2Logo, tvTeam2Name, tvVersus, btnPlayoffs, btnLineup, layoutOdds, tvLine, layoutOverUnder, tvOverUnder, layoutSoccerOdds, ivHomeTeamOdds, tvHomeTeamOdds, tvDrawOdds, ivAwayTeamOdds, tvAwayTeamOdds, btnSoccerLineHistory, layoutVenueTV, tvVenue, tvTV, layoutStartingPitchers, ivAwayPitcherImage, tvAwayPitcherTeam, tvAwayPitcherName, tvAwayPitcherStat, ivHomePitcherImage, tvHomePitcherTeam, tvHomePitcherName, tvHomePitcherStat, rvSeasonTeamStats, gameDetailsAdView);
    }
    // Reached only through a break, with id holding the first absent view's id. getResourceName
    // turns it into the package:type/entry form, so it ends in id/atTextView when that view is the
    // one missing.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is returned and no constructor runs. The message carries the full resource name,
    // so it identifies which view the layout lacks, and callers see a NullPointerException rather
    // than a null field later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
