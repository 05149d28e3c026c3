/*
 * Holds typed references to the views of the football team position players layout, so calling
 * code reaches 30 position cards, 30 matching LinearLayouts, three ConstraintLayout sections, five
 * Barriers and the tab, scroll, content and progress containers without its own lookups. Control
 * enters through inflate, which builds the tree from
 * R.layout.fragment_football_team_position_players and passes its root to bind, or straight
 * through bind with a tree the caller already has. bind looks up every id in a fixed order and
 * constructs the object only when all are found, so every public field is non-null and final for
 * the binding's life. The first absent id ends binding with a NullPointerException naming that id.
 */
package dalvilin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;

import dalvilin.sports.R;

public final class FragmentFootballTeamPositionPlayersBinding implements ViewBinding {
  /**
   * The top-level LinearLayout of the tree; it is the same object bind received and casts in its
   * return statement, and getRoot hands it back. It stays private, so callers reach it only
   * through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The 30 MaterialCardView fields that follow are each named for a position. bind checks them in
   * the order declared here, so a missing card is reported before any layout, barrier or container
   * further down is looked at.
   */
  @NonNull
  public final MaterialCardView cardCenter;

  @NonNull
  public final MaterialCardView cardFreeSafety;

  @NonNull
  public final MaterialCardView cardFullBack;

  @NonNull
  public final MaterialCardView cardHolder;

  @NonNull
  public final MaterialCardView cardKickReturner;

  @NonNull
  public final MaterialCardView cardKicker;

  @NonNull
  public final MaterialCardView cardLeftCornerback;

  @NonNull
  public final MaterialCardView cardLeftDefenseEnd;

  @NonNull
  public final MaterialCardView cardLeftDefenseTackle;

  @NonNull
  public final MaterialCardView cardLeftGuard;

  @NonNull
  public final MaterialCardView cardLeftInsideLinebacker;

  @NonNull
  public final MaterialCardView cardLeftOutsideLinebacker;

  @NonNull
  public final MaterialCardView cardLeftTackle;

  @NonNull
  public final MaterialCardView cardLongSnapper;

  @NonNull
  public final MaterialCardView cardMiddleLinebacker;

  @NonNull
  public final MaterialCardView cardNoseTackle;

  @NonNull
  public final MaterialCardView cardPuntReturner;

  @NonNull
  public final MaterialCardView cardPunter;

  @NonNull
  public final MaterialCardView cardQuarterBack;

  @NonNull
  public final MaterialCardView cardRightCornerback;

  @NonNull
  public final MaterialCardView cardRightDefenseEnd;

  @NonNull
  public final MaterialCardView cardRightDefenseTackle;

  @NonNull
  public final MaterialCardView cardRightGuard;

  @NonNull
  public final MaterialCardView cardRightInsideLinebacker;

  @NonNull
  public final MaterialCardView cardRightOutsideLinebacker;

  @NonNull
  public final MaterialCardView cardRightTackle;

  @NonNull
  public final MaterialCardView cardRunningBack;

  @NonNull
  public final MaterialCardView cardStrongSafety;

  @NonNull
  public final MaterialCardView cardTightEnd;

  @NonNull
  public final MaterialCardView cardWideReceiver;

  /**
   * contentView and progressView are both FrameLayouts. This class only stores them and never
   * changes their visibility or children, so any switching between the two is up to whoever holds
   * the binding.
   */
  @NonNull
  public final FrameLayout contentView;

  /**
   * Barrier is a View like the others, so bind finds it by id in the same way; this class keeps
   * only the reference and neither reads nor sets the ids a Barrier refers to.
   */
  @NonNull
  public final Barrier defenseRow1Barrier;

  @NonNull
  public final Barrier defenseRow2Barrier;

  /**
   * Each of the 30 LinearLayout fields starting with layout shares its position name with a card
   * above, such as layoutCenter and cardCenter; the pairing is by name only, as nothing in this
   * class links the two objects.
   */
  @NonNull
  public final LinearLayout layoutCenter;

  /**
   * One of three ConstraintLayout fields, alongside layoutOffenseView and layoutSpecialTeamsView.
   * They sit among the LinearLayouts because fields here run in alphabetical name order, the same
   * order bind checks them in.
   */
  @NonNull
  public final ConstraintLayout layoutDefenseView;

  @NonNull
  public final LinearLayout layoutFreeSafety;

  @NonNull
  public final LinearLayout layoutFullBack;

  @NonNull
  public final LinearLayout layoutHolder;

  @NonNull
  public final LinearLayout layoutKickReturner;

  @NonNull
  public final LinearLayout layoutKicker;

  @NonNull
  public final LinearLayout layoutLeftCornerback;

  @NonNull
  public final LinearLayout layoutLeftDefenseEnd;

  @NonNull
  public final LinearLayout layoutLeftDefenseTackle;

  @NonNull
  public final LinearLayout layoutLeftGuard;

  @NonNull
  public final LinearLayout layoutLeftInsideLinebacker;

  @NonNull
  public final LinearLayout layoutLeftOutsideLinebacker;

  @NonNull
  public final LinearLayout layoutLeftTackle;

  @NonNull
  public final LinearLayout layoutLongSnapper;

  @NonNull
  public final LinearLayout layoutMiddleLinebacker;

  @NonNull
  public final LinearLayout layoutNoseTackle;

  @NonNull
  public final ConstraintLayout layoutOffenseView;

  @NonNull
  public final LinearLayout layoutPuntReturner;

  @NonNull
  public final LinearLayout layoutPunter;

  @NonNull
  public final LinearLayout layoutQuarterBack;

  @NonNull
  public final LinearLayout layoutRightCornerback;

  @NonNull
  public final LinearLayout layoutRightDefenseEnd;

  @NonNull
  public final LinearLayout layoutRightDefenseTackle;

  @NonNull
  public final LinearLayout layoutRightGuard;

  @NonNull
  public final LinearLayout layoutRightInsideLinebacker;

  @NonNull
  public final LinearLayout layoutRightOutsideLinebacker;

  @NonNull
  public final LinearLayout layoutRightTackle;

  @NonNull
  public final LinearLayout layoutRunningBack;

  @NonNull
  public final ConstraintLayout layoutSpecialTeamsView;

  @NonNull
  public final LinearLayout layoutStrongSafety;

  @NonNull
  public final LinearLayout layoutTightEnd;

  @NonNull
  public final LinearLayout layoutWideReceiver;

  /**
   * offenseViewBarrier and the two specialTeams barriers below complete the five Barrier fields;
   * all five are required, so taking any of them out of the layout makes bind fail.
   */
  @NonNull
  public final Barrier offenseViewBarrier;

  @NonNull
  public final FrameLayout progressView;

  /**
   * scrollContainer is a HorizontalScrollView; like every field here it is proven non-null in bind
   * before construction, so callers need no null checks.
   */
  @NonNull
  public final HorizontalScrollView scrollContainer;

  @NonNull
  public final Barrier specialTeamsRow1Barrier;

  @NonNull
  public final Barrier specialTeamsRow2Barrier;

  /**
   * tabLayout is the last field and the last id bind checks, so a missing tab is reported only
   * when every other required view is present.
   */
  @NonNull
  public final TabLayout tabLayout;

  /**
   * Private, so within this class the only way to get an instance is through bind, which passes a
   * non-null view for every parameter. The parameter order must match the argument list in bind
   * exactly: many parameters share a type, so a swapped pair would still compile and silently bind
   * the wrong view.
   */
  private FragmentFootballTeamPositionPlayersBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView cardCenter, @NonNull MaterialCardView cardFreeSafety,
      @NonNull MaterialCardView cardFullBack, @NonNull MaterialCardView cardHolder,
      @NonNull MaterialCardView cardKickReturner, @NonNull MaterialCardView cardKicker,
      @NonNull MaterialCardView cardLeftCornerback, @NonNull MaterialCardView cardLeftDefenseEnd,
      @NonNull MaterialCardView cardLeftDefenseTackle, @NonNull MaterialCardView cardLeftGuard,
      @NonNull MaterialCardView cardLeftInsideLinebacker,
      @NonNull MaterialCardView cardLeftOutsideLinebacker,
      @NonNull MaterialCardView cardLeftTackle, @NonNull MaterialCardView cardLongSnapper,
      @NonNull MaterialCardView cardMiddleLinebacker, @NonNull MaterialCardView cardNoseTackle,
      @NonNull MaterialCardView cardPuntReturner, @NonNull MaterialCardView cardPunter,
      @NonNull MaterialCardView cardQuarterBack, @NonNull MaterialCardView cardRightCornerback,
      @NonNull MaterialCardView cardRightDefenseEnd,
      @NonNull MaterialCardView cardRightDefenseTackle, @NonNull MaterialCardView cardRightGuard,
      @NonNull MaterialCardView cardRightInsideLinebacker,
      @NonNull MaterialCardView cardRightOutsideLinebacker,
      @NonNull MaterialCardView cardRightTackle, @NonNull MaterialCardView cardRunningBack,
      @NonNull MaterialCardView cardStrongSafety, @NonNull MaterialCardView cardTightEnd,
      @NonNull MaterialCardView cardWideReceiver, @NonNull FrameLayout contentView,
      @NonNull Barrier defenseRow1Barrier, @NonNull Barrier defenseRow2Barrier,
      @NonNull LinearLayout layoutCenter, @NonNull ConstraintLayout layoutDefenseView,
      @NonNull LinearLayout layoutFreeSafety, @NonNull LinearLayout layoutFullBack,
      @NonNull LinearLayout layoutHolder, @NonNull LinearLayout layoutKickReturner,
      @NonNull LinearLayout layoutKicker, @NonNull LinearLayout layoutLeftCornerback,
      @NonNull LinearLayout layoutLeftDefenseEnd, @NonNull LinearLayout layoutLeftDefenseTackle,
      @NonNull LinearLayout layoutLeftGuard, @NonNull LinearLayout layoutLeftInsideLinebacker,
      @NonNull LinearLayout layoutLeftOutsideLinebacker, @NonNull LinearLayout layoutLeftTackle,
      @NonNull LinearLayout layoutLongSnapper, @NonNull LinearLayout layoutMiddleLinebacker,
      @NonNull LinearLayout layoutNoseTackle, @NonNull ConstraintLayout layoutOffenseView,
      @NonNull LinearLayout layoutPuntReturner, @NonNull LinearLayout layoutPunter,
      @NonNull LinearLayout layoutQuarterBack, @NonNull LinearLayout layoutRightCornerback,
      @NonNull LinearLayout layoutRightDefenseEnd, @NonNull LinearLayout layoutRightDefenseTackle,
      @NonNull LinearLayout layoutRightGuard, @NonNull LinearLayout layoutRightInsideLinebacker,
      @NonNull LinearLayout layoutRightOutsideLinebacker, @NonNull LinearLayout layoutRightTackle,
      @NonNull LinearLayout layoutRunningBack,
      @NonNull ConstraintLayout layoutSpecialTeamsView, @NonNull LinearLayout layoutStrongSafety,
      @NonNull LinearLayout layoutTightEnd, @NonNull LinearLayout layoutWideReceiver,
      @NonNull Barrier offenseViewBarrier, @NonNull FrameLayout progressView,
      @NonNull HorizontalScrollView scrollContainer, @NonNull Barrier specialTeamsRow1Barrier,
      @NonNull Barrier specialTeamsRow2Barrier, @NonNull TabLayout tabLayout) {
    // Each argument is stored by reference into a final field. No lookup or check happens here,
    // because bind has already done all of it before the call.
    this.rootView = rootView;
    this.cardCenter = cardCenter;
    this.cardFreeSafety = cardFreeSafety;
    this.cardFullBack = cardFullBack;
    this.cardHolder = cardHolder;
    this.cardKickReturner = cardKickReturner;
    this.cardKicker = cardKicker;
    this.cardLeftCornerback = cardLeftCornerback;
    this.cardLeftDefenseEnd = cardLeftDefenseEnd;
    this.cardLeftDefenseTackle = cardLeftDefenseTackle;
    this.cardLeftGuard = cardLeftGuard;
    this.cardLeftInsideLinebacker = cardLeftInsideLinebacker;
    this.cardLeftOutsideLinebacker = cardLeftOutsideLinebacker;
    this.cardLeftTackle = cardLeftTackle;
    this.cardLongSnapper = cardLongSnapper;
    this.cardMiddleLinebacker = cardMiddleLinebacker;
    this.cardNoseTackle = cardNoseTackle;
    this.cardPuntReturner = cardPuntReturner;
    this.cardPunter = cardPunter;
    this.cardQuarterBack = cardQuarterBack;
    this.cardRightCornerback = cardRightCornerback;
    this.cardRightDefenseEnd = cardRightDefenseEnd;
    this.cardRightDefenseTackle = cardRightDefenseTackle;
    this.cardRightGuard = cardRightGuard;
    this.cardRightInsideLinebacker = cardRightInsideLinebacker;
    this.cardRightOutsideLinebacker = cardRightOutsideLinebacker;
    this.cardRightTackle = cardRightTackle;
    this.cardRunningBack = cardRunningBack;
    this.cardStrongSafety = cardStrongSafety;
    this.cardTightEnd = cardTightEnd;
    this.cardWideReceiver = cardWideReceiver;
    this.contentView = contentView;
    this.defenseRow1Barrier = defenseRow1Barrier;
    this.defenseRow2Barrier = defenseRow2Barrier;
    this.layoutCenter = layoutCenter;
    this.layoutDefenseView = layoutDefenseView;
    this.layoutFreeSafety = layoutFreeSafety;
    this.layoutFullBack = layoutFullBack;
    this.layoutHolder = layoutHolder;
    this.layoutKickReturner = layoutKickReturner;
    this.layoutKicker = layoutKicker;
    this.layoutLeftCornerback = layoutLeftCornerback;
    this.layoutLeftDefenseEnd = layoutLeftDefenseEnd;
    this.layoutLeftDefenseTackle = layoutLeftDefenseTackle;
    this.layoutLeftGuard = layoutLeftGuard;
    this.layoutLeftInsideLinebacker = layoutLeftInsideLinebacker;
    this.layoutLeftOutsideLinebacker = layoutLeftOutsideLinebacker;
    this.layoutLeftTackle = layoutLeftTackle;
    this.layoutLongSnapper = layoutLongSnapper;
    this.layoutMiddleLinebacker = layoutMiddleLinebacker;
    this.layoutNoseTackle = layoutNoseTackle;
    this.layoutOffenseView = layoutOffenseView;
    this.layoutPuntReturner = layoutPuntReturner;
    this.layoutPunter = layoutPunter;
    this.layoutQuarterBack = layoutQuarterBack;
    this.layoutRightCornerback = layoutRightCornerback;
    this.layoutRightDefenseEnd = layoutRightDefenseEnd;
    this.layoutRightDefenseTackle = layoutRightDefenseTackle;
    this.layoutRightGuard = layoutRightGuard;
    this.layoutRightInsideLinebacker = layoutRightInsideLinebacker;
    this.layoutRightOutsideLinebacker = layoutRightOutsideLinebacker;
    this.layoutRightTackle = layoutRightTackle;
    this.layoutRunningBack = layoutRunningBack;
    this.layoutSpecialTeamsView = layoutSpecialTeamsView;
    this.layoutStrongSafety = layoutStrongSafety;
    this.layoutTightEnd = layoutTightEnd;
    this.layoutWideReceiver = layoutWideReceiver;
    this.offenseViewBarrier = offenseViewBarrier;
    this.progressView = progressView;
    this.scrollContainer = scrollContainer;
    this.specialTeamsRow1Barrier = specialTeamsRow1Barrier;
    this.specialTeamsRow2Barrier = specialTeamsRow2Barrier;
    this.tabLayout = tabLayout;
  }

  /**
   * Returns the LinearLayout root itself, narrowing the View return type of ViewBinding.getRoot so
   * callers get LinearLayout methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. With a null parent, LayoutInflater builds no
   * layout params for the root, so the layout_ attributes on the root element of the XML are not
   * applied by inflation.
   */
  @NonNull
  public static FragmentFootballTeamPositionPlayersBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates so that inflation and binding run through one path; the null parent is acceptable
    // here only because attachToParent is false.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, optionally adds it to parent, and binds it. parent may be null only when
   * attachToParent is false.
   */
  @NonNull
  public static FragmentFootballTeamPositionPlayersBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the new root instead of parent. When parent is
    // non-null, LayoutInflater still uses it to build matching layout params for the root from its
    // XML layout_ attributes.
    View root = inflater.inflate(R.layout.fragment_football_team_position_players, parent, false);
    // Attaching is done by hand after inflation so the value passed to bind stays the root. With
    // attachToParent true and parent null, addView is called on null and a NullPointerException is
    // thrown before any view is bound.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs whether or not the root was attached. If a required id is missing, the
    // exception is thrown after addView, so an attached root is left inside parent.
    return bind(root);
  }

  /**
   * Builds a binding from an existing view tree rooted at rootView, which must be a LinearLayout
   * containing every required id. Each call does a fresh lookup and returns a new instance. It
   * either finds all 72 views or throws.
   */
  @NonNull
  public static FragmentFootballTeamPositionPlayersBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The labeled block lets each failed lookup jump straight past the return to the exception
    // code after the block. id is set before each search, so at the jump it holds the id that was
    // not found. Example: with cardCenter present and cardFreeSafety absent, the second check
    // breaks out with id equal to R.id.cardFreeSafety, and no later id is searched.
    missingId: {
      // Checks run in alphabetical name order, so when several views are missing only the first in
      // this order is reported. For instance, with both cardHolder and tabLayout gone, the message
      // names cardHolder.
      id = R.id.cardCenter;
      // ViewBindings.findChildViewById searches beneath rootView and returns null when no view
      // carries the id. Its generic return type makes this assignment cast the result, so a view
      // with the right id but a different class fails with ClassCastException rather than going
      // through the missing-id path.
      MaterialCardView cardCenter = ViewBindings.findChildViewById(rootView, id);
      if (cardCenter == null) {
        break missingId;
      }

      // Every remaining lookup repeats this pattern: set id, find the view, break on null. Adding
      // a view means adding one such step, a field, a constructor parameter and a matching
      // argument in the return, all kept in the same order.
      id = R.id.cardFreeSafety;
      MaterialCardView cardFreeSafety = ViewBindings.findChildViewById(rootView, id);
      if (cardFreeSafety == null) {
        break missingId;
      }

      id = R.id.cardFullBack;
      MaterialCardView cardFullBack = ViewBindings.findChildViewById(rootView, id);
      if (cardFullBack == null) {
        break missingId;
      }

      id = R.id.cardHolder;
      MaterialCardView cardHolder = ViewBindings.findChildViewById(rootView, id);
      if (cardHolder == null) {
        break missingId;
      }

      id = R.id.cardKickReturner;
      MaterialCardView cardKickReturner = ViewBindings.findChildViewById(rootView, id);
      if (cardKickReturner == null) {
        break missingId;
      }

      id = R.id.cardKicker;
      MaterialCardView cardKicker = ViewBindings.findChildViewById(rootView, id);
      if (cardKicker == null) {
        break missingId;
      }

      id = R.id.cardLeftCornerback;
      MaterialCardView cardLeftCornerback = ViewBindings.findChildViewById(rootView, id);
      if (cardLeftCornerback == null) {
        break missingId;
      }

      id = R.id.cardLeftDefenseEnd;
      MaterialCardView cardLeftDefenseEnd = ViewBindings.findChildViewById(rootView, id);
      if (cardLeftDefenseEnd == null) {
        break missingId;
      }

      id = R.id.cardLeftDefenseTackle;
      MaterialCardView cardLeftDefenseTackle = ViewBindings.findChildViewById(rootView, id);
      if (cardLeftDefenseTackle == null) {
        break missingId;
      }

      id = R.id.cardLeftGuard;
      MaterialCardView cardLeftGuard = ViewBindings.findChildViewById(rootView, id);
      if (cardLeftGuard == null) {
        break missingId;
      }

      id = R.id.cardLeftInsideLinebacker;
      MaterialCardView cardLeftInsideLinebacker = ViewBindings.findChildViewById(rootView, id);
      if (cardLeftInsideLinebacker == null) {
        break missingId;
      }

      id = R.id.cardLeftOutsideLinebacker;
      MaterialCardView cardLeftOutsideLinebacker = ViewBindings.findChildViewById(rootView, id);
      if (cardLeftOutsideLinebacker == null) {
        break missingId;
      }

      id = R.id.cardLeftTackle;
      MaterialCardView cardLeftTackle = ViewBindings.findChildViewById(rootView, id);
      if (cardLeftTackle == null) {
        break missingId;
      }

      id = R.id.cardLongSnapper;
      MaterialCardView cardLongSnapper = ViewBindings.findChildViewById(rootView, id);
      if (cardLongSnapper == null) {
        break missingId;
      }

      id = R.id.cardMiddleLinebacker;
      MaterialCardView cardMiddleLinebacker = ViewBindings.findChildViewById(rootView, id);
      if (cardMiddleLinebacker == null) {
        break missingId;
      }

      id = R.id.cardNoseTackle;
      MaterialCardView cardNoseTackle = ViewBindings.findChildViewById(rootView, id);
      if (cardNoseTackle == null) {
        break missingId;
      }

      id = R.id.cardPuntReturner;
      MaterialCardView cardPuntReturner = ViewBindings.findChildViewById(rootView, id);
      if (cardPuntReturner == null) {
        break missingId;
      }

      id = R.id.cardPunter;
      MaterialCardView cardPunter = ViewBindings.findChildViewById(rootView, id);
      if (cardPunter == null) {
        break missingId;
      }

      id = R.id.cardQuarterBack;
      MaterialCardView cardQuarterBack = ViewBindings.findChildViewById(rootView, id);
      if (cardQuarterBack == null) {
        break missingId;
      }

      id = R.id.cardRightCornerback;
      MaterialCardView cardRightCornerback = ViewBindings.findChildViewById(rootView, id);
      if (cardRightCornerback == null) {
        break missingId;
      }

      id = R.id.cardRightDefenseEnd;
      MaterialCardView cardRightDefenseEnd = ViewBindings.findChildViewById(rootView, id);
      if (cardRightDefenseEnd == null) {
        break missingId;
      }

      id = R.id.cardRightDefenseTackle;
      MaterialCardView cardRightDefenseTackle = ViewBindings.findChildViewById(rootView, id);
      if (cardRightDefenseTackle == null) {
        break missingId;
      }

      id = R.id.cardRightGuard;
      MaterialCardView cardRightGuard = ViewBindings.findChildViewById(rootView, id);
      if (cardRightGuard == null) {
        break missingId;
      }

      id = R.id.cardRightInsideLinebacker;
      MaterialCardView cardRightInsideLinebacker = ViewBindings.findChildViewById(rootView, id);
      if (cardRightInsideLinebacker == null) {
        break missingId;
      }

      id = R.id.cardRightOutsideLinebacker;
      MaterialCardView cardRightOutsideLinebacker = ViewBindings.findChildViewById(rootView, id);
      if (cardRightOutsideLinebacker == null) {
        break missingId;
      }

      id = R.id.cardRightTackle;
      MaterialCardView cardRightTackle = ViewBindings.findChildViewById(rootView, id);
      if (cardRightTackle == null) {
        break missingId;
      }

      id = R.id.cardRunningBack;
      MaterialCardView cardRunningBack = ViewBindings.findChildViewById(rootView, id);
      if (cardRunningBack == null) {
        break missingId;
      }

      id = R.id.cardStrongSafety;
      MaterialCardView cardStrongSafety = ViewBindings.findChildViewById(rootView, id);
      if (cardStrongSafety == null) {
        break missingId;
      }

      id = R.id.cardTightEnd;
      MaterialCardView cardTightEnd = ViewBindings.findChildViewById(rootView, id);
      if (cardTightEnd == null) {
        break missingId;
      }

      id = R.id.cardWideReceiver;
      MaterialCardView cardWideReceiver = ViewBindings.findChildViewById(rootView, id);
      if (cardWideReceiver == null) {
        break missingId;
      }

      // contentView is the first lookup that is not a card; reaching it means all 30 cards were
      // found.
      id = R.id.contentView;
      FrameLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      // A Barrier absent from the tree fails binding just like any other required view, even
      // though it draws nothing itself.
      id = R.id.defenseRow1Barrier;
      Barrier defenseRow1Barrier = ViewBindings.findChildViewById(rootView, id);
      if (defenseRow1Barrier == null) {
        break missingId;
      }

      id = R.id.defenseRow2Barrier;
      Barrier defenseRow2Barrier = ViewBindings.findChildViewById(rootView, id);
      if (defenseRow2Barrier == null) {
        break missingId;
      }

      id = R.id.layoutCenter;
      LinearLayout layoutCenter = ViewBindings.findChildViewById(rootView, id);
      if (layoutCenter == null) {
        break missingId;
      }

      // The three ConstraintLayout lookups are placed among the LinearLayout ones by name order.
      // Their place in the sequence affects only which id is reported first when several are
      // missing.
      id = R.id.layoutDefenseView;
      ConstraintLayout layoutDefenseView = ViewBindings.findChildViewById(rootView, id);
      if (layoutDefenseView == null) {
        break missingId;
      }

      id = R.id.layoutFreeSafety;
      LinearLayout layoutFreeSafety = ViewBindings.findChildViewById(rootView, id);
      if (layoutFreeSafety == null) {
        break missingId;
      }

      id = R.id.layoutFullBack;
      LinearLayout layoutFullBack = ViewBindings.findChildViewById(rootView, id);
      if (layoutFullBack == null) {
        break missingId;
      }

      id = R.id.layoutHolder;
      LinearLayout layoutHolder = ViewBindings.findChildViewById(rootView, id);
      if (layoutHolder == null) {
        break missingId;
      }

      id = R.id.layoutKickReturner;
      LinearLayout layoutKickReturner = ViewBindings.findChildViewById(rootView, id);
      if (layoutKickReturner == null) {
        break missingId;
      }

      id = R.id.layoutKicker;
      LinearLayout layoutKicker = ViewBindings.findChildViewById(rootView, id);
      if (layoutKicker == null) {
        break missingId;
      }

      id = R.id.layoutLeftCornerback;
      LinearLayout layoutLeftCornerback = ViewBindings.findChildViewById(rootView, id);
      if (layoutLeftCornerback == null) {
        break missingId;
      }

      id = R.id.layoutLeftDefenseEnd;
      LinearLayout layoutLeftDefenseEnd = ViewBindings.findChildViewById(rootView, id);
      if (layoutLeftDefenseEnd == null) {
        break missingId;
      }

      id = R.id.layoutLeftDefenseTackle;
      LinearLayout layoutLeftDefenseTackle = ViewBindings.findChildViewById(rootView, id);
      if (layoutLeftDefenseTackle == null) {
        break missingId;
      }

      id = R.id.layoutLeftGuard;
      LinearLayout layoutLeftGuard = ViewBindings.findChildViewById(rootView, id);
      if (layoutLeftGuard == null) {
        break missingId;
      }

      id = R.id.layoutLeftInsideLinebacker;
      LinearLayout layoutLeftInsideLinebacker = ViewBindings.findChildViewById(rootView, id);
      if (layoutLeftInsideLinebacker == null) {
        break missingId;
      }

      id = R.id.layoutLeftOutsideLinebacker;
      LinearLayout layoutLeftOutsideLinebacker = ViewBindings.findChildViewById(rootView, id);
      if (layoutLeftOutsideLinebacker == null) {
        break missingId;
      }

      id = R.id.layoutLeftTackle;
      LinearLayout layoutLeftTackle = ViewBindings.findChildViewById(rootView, id);
      if (layoutLeftTackle == null) {
        break missingId;
      }

      id = R.id.layoutLongSnapper;
      LinearLayout layoutLongSnapper = ViewBindings.findChildViewById(rootView, id);
      if (layoutLongSnapper == null) {
        break missingId;
      }

      id = R.id.layoutMiddleLinebacker;
      LinearLayout layoutMiddleLinebacker = ViewBindings.findChildViewById(rootView, id);
      if (layoutMiddleLinebacker == null) {
        break missingId;
      }

      id = R.id.layoutNoseTackle;
      LinearLayout layoutNoseTackle = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoseTackle == null) {
        break missingId;
      }

      id = R.id.layoutOffenseView;
      ConstraintLayout layoutOffenseView = ViewBindings.findChildViewById(rootView, id);
      if (layoutOffenseView == null) {
        break missingId;
      }

      id = R.id.layoutPuntReturner;
      LinearLayout layoutPuntReturner = ViewBindings.findChildViewById(rootView, id);
      if (layoutPuntReturner == null) {
        break missingId;
      }

      id = R.id.layoutPunter;
      LinearLayout layoutPunter = ViewBindings.findChildViewById(rootView, id);
      if (layoutPunter == null) {
        break missingId;
      }

      id = R.id.layoutQuarterBack;
      LinearLayout layoutQuarterBack = ViewBindings.findChildViewById(rootView, id);
      if (layoutQuarterBack == null) {
        break missingId;
      }

      id = R.id.layoutRightCornerback;
      LinearLayout layoutRightCornerback = ViewBindings.findChildViewById(rootView, id);
      if (layoutRightCornerback == null) {
        break missingId;
      }

      id = R.id.layoutRightDefenseEnd;
      LinearLayout layoutRightDefenseEnd = ViewBindings.findChildViewById(rootView, id);
      if (layoutRightDefenseEnd == null) {
        break missingId;
      }

      id = R.id.layoutRightDefenseTackle;
      LinearLayout layoutRightDefenseTackle = ViewBindings.findChildViewById(rootView, id);
      if (layoutRightDefenseTackle == null) {
        break missingId;
      }

      id = R.id.layoutRightGuard;
      LinearLayout layoutRightGuard = ViewBindings.findChildViewById(rootView, id);
      if (layoutRightGuard == null) {
        break missingId;
      }

      id = R.id.layoutRightInsideLinebacker;
      LinearLayout layoutRightInsideLinebacker = ViewBindings.findChildViewById(rootView, id);
      if (layoutRightInsideLinebacker == null) {
        break missingId;
      }

      id = R.id.layoutRightOutsideLinebacker;
      LinearLayout layoutRightOutsideLinebacker = ViewBindings.findChildViewById(rootView, id);
      if (layoutRightOutsideLinebacker == null) {
        break missingId;
      }

      id = R.id.layoutRightTackle;
      LinearLayout layoutRightTackle = ViewBindings.findChildViewById(rootView, id);
      if (layoutRightTackle == null) {
        break missingId;
      }

      id = R.id.layoutRunningBack;
      LinearLayout layoutRunningBack = ViewBindings.findChildViewById(rootView, id);
      if (layoutRunningBack == null) {
        break missingId;
      }

      id = R.id.layoutSpecialTeamsView;
      ConstraintLayout layoutSpecialTeamsView = ViewBindings.findChildViewById(rootView, id);
      if (layoutSpecialTeamsView == null) {
        break missingId;
      }

      id = R.id.layoutStrongSafety;
      LinearLayout layoutStrongSafety = ViewBindings.findChildViewById(rootView, id);
      if (layoutStrongSafety == null) {
        break missingId;
      }

      id = R.id.layoutTightEnd;
      LinearLayout layoutTightEnd = ViewBindings.findChildViewById(rootView, id);
      if (layoutTightEnd == null) {
        break missingId;
      }

      id = R.id.layoutWideReceiver;
      LinearLayout layoutWideReceiver = ViewBindings.findChildViewById(rootView, id);
      if (layoutWideReceiver == null) {
        break missingId;
      }

      // The lookups from here to the end cover the six remaining views whose names sort after the
      // layout entries: three barriers, the progress container, the scroll container and the tab
      // layout.
      id = R.id.offenseViewBarrier;
      Barrier offenseViewBarrier = ViewBindings.findChildViewById(rootView, id);
      if (offenseViewBarrier == null) {
        break missingId;
      }

      id = R.id.progressView;
      FrameLayout progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.scrollContainer;
      HorizontalScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = R.id.specialTeamsRow1Barrier;
      Barrier specialTeamsRow1Barrier = ViewBindings.findChildViewById(rootView, id);
      if (specialTeamsRow1Barrier == null) {
        break missingId;
      }

      id = R.id.specialTeamsRow2Barrier;
      Barrier specialTeamsRow2Barrier = ViewBindings.findChildViewById(rootView, id);
      if (specialTeamsRow2Barrier == null) {
        break missingId;
      }

      // This is the last required lookup. Once tabLayout is found, all 72 views exist and control
      // falls through to the return.
      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // The cast of rootView to LinearLayout happens only after every lookup succeeds, so a tree
      // whose root is another ViewGroup passes all id checks and then fails here with
      // ClassCastException. Arguments follow the constructor's parameter order one for one.
      return new FragmentFootballTeamPositionPlayersBinding((LinearLayout) rootView, cardCenter,
          cardFreeSafety, cardFullBack, cardHolder, cardKickReturner, cardKicker, cardLeftCornerback,
          cardLeftDefenseEnd, cardLeftDefenseTackle, cardLeftGuard, cardLeftInsideLinebacker,
          cardLeftOutsideLinebacker, cardLeftTackle, cardLongSnapper, cardMiddleLinebacker,
          cardNoseTackle, cardPuntReturner, cardPunter, cardQuarterBack, cardRightCornerback,
          cardRightDefenseEnd, cardRightDefenseTackle, cardRightGuard, cardRightInsideLinebacker,
          cardRightOutsideLinebacker, cardRightTackle, cardRunningBack, cardStrongSafety,
          cardTightEnd, cardWideReceiver, contentView, defenseRow1Barrier, defenseRow2Barrier,
          layoutCenter, layoutDefenseView, layoutFreeSafety, layoutFullBack, layoutHolder,
          layoutKickReturner, layoutKicker, layoutLeftCornerback, layoutLeftDefenseEnd,
          layoutLeftDefenseTackle, layoutLeftGuard, layoutLeftInsideLinebacker,
          layoutLeftOutsideLinebacker, layoutLeftTackle, layoutLongSnapper, layoutMiddleLinebacker,
          layoutNoseTackle, layoutOffenseView, layoutPuntReturner, layoutPunter, layoutQuarterBack,
          layoutRightCornerback, layoutRightDefenseEnd, layoutRightDefenseTackle, layoutRightGuard,
          layoutRightInsideLinebacker, layoutRightOutsideLinebacker, layoutRightTackle,
          layoutRunningBack, layoutSpecialTeamsView, layoutStrongSafety, layoutTightEnd,
          layoutWideReceiver, offenseViewBarrier, progressView, scrollContainer,
          specialTeamsRow1Barrier, specialTeamsRow2Barrier, tabLayout);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full name in
    // package:type/entry form, and throws Resources.NotFoundException instead if rootView's
    // resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that resource name. The failure is raised as a
    // NullPointerException, so a handler for that type is what intercepts a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
