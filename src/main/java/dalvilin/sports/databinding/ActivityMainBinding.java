/*
 * Binds the views of the activity_main layout to typed, non-null fields so callers can reach each
 * widget without looking it up themselves. There are two ways in. The inflate methods build the
 * layout and hand its root to bind, or a caller can pass a root that already holds this layout
 * straight to bind. bind looks up every required child by resource id in a fixed order and stops
 * at the first one it cannot find, throwing a NullPointerException that names that id. Only when
 * every lookup succeeds does it call the private constructor, which stores the views alongside the
 * root DrawerLayout that getRoot returns.
 */
package dalvilin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.navigation.NavigationView;

import dalvilin.sports.R;

/**
 * Each field is assigned once, in the constructor, and none can be null, because bind only builds
 * an instance after every lookup has returned a view.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * Root of the bound hierarchy, kept private and exposed only through getRoot; bind stores the
   * same object in drawerLayout.
   */
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Typed as plain View, so any widget class carrying this id in the layout satisfies the
   * assignment in bind; the other View-typed fields work the same way.
   */
  @NonNull
  public final View bottomDividerDarkTheme;

  @NonNull
  public final View bottomDividerGameStyleBasic;

  @NonNull
  public final View bottomDividerGameStyleDetailed;

  @NonNull
  public final View bottomDividerLightTheme;

  @NonNull
  public final BottomNavigationView bottomNavigationView;

  @NonNull
  public final LinearLayout btnEditLeagues;

  @NonNull
  public final TextView btnGameStyleBasic;

  @NonNull
  public final TextView btnGameStyleDetailed;

  @NonNull
  public final AppCompatImageView btnGamesLayoutGrid;

  @NonNull
  public final TextView btnGamesLayoutGridInSettings;

  @NonNull
  public final AppCompatImageView btnGamesLayoutList;

  @NonNull
  public final TextView btnGamesLayoutListInSettings;

  @NonNull
  public final AppCompatButton btnNewFeaturesDone;

  @NonNull
  public final AppCompatImageView btnNext;

  @NonNull
  public final MaterialButton btnPlayoffBracket;

  @NonNull
  public final AppCompatImageView btnPrevious;

  @NonNull
  public final LinearLayout btnSettings;

  @NonNull
  public final MaterialButton btnShowLeaders;

  @NonNull
  public final MaterialButton btnShowStandings;

  @NonNull
  public final TextView btnThemeDark;

  @NonNull
  public final TextView btnThemeLight;

  @NonNull
  public final Button btnWalkthroughDone;

  @NonNull
  public final CoordinatorLayout coordinator;

  /**
   * Same instance as rootView, because bind casts the root itself instead of searching for a child
   * with this id.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ImageView ivLeagueLogo;

  @NonNull
  public final ImageView ivWalkthroughDragDown;

  @NonNull
  public final ImageView ivWalkthroughDragDownArrow;

  @NonNull
  public final ImageView ivWalkthroughToggleArrow;

  @NonNull
  public final LinearLayout layoutBottomLeagueButton;

  @NonNull
  public final RelativeLayout layoutBottomLeagueSelection;

  @NonNull
  public final ConstraintLayout layoutGamesToolbar;

  @NonNull
  public final RelativeLayout layoutNewFeatures;

  @NonNull
  public final LinearLayout layoutSettings;

  @NonNull
  public final RelativeLayout layoutWalkthrough;

  /**
   * Filled from the layout id nav_host_fragment, whose snake_case name differs from this field's
   * name.
   */
  @NonNull
  public final FragmentContainerView navHostFragment;

  @NonNull
  public final NavigationView navigationView;

  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final ProgressBar pbLoadingLeaders;

  @NonNull
  public final RecyclerView rvBottomLeagueSelection;

  @NonNull
  public final RecyclerView rvDayWeekLeaders;

  @NonNull
  public final RecyclerView rvLeagueSelector;

  @NonNull
  public final View settingsDividerTop;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvConference;

  @NonNull
  public final TextView tvNewFeaturesDesc;

  @NonNull
  public final TextView tvNewFeaturesTitle;

  @NonNull
  public final TextView tvNoLeaders;

  @NonNull
  public final TextView tvWalkthroughDragDown;

  @NonNull
  public final TextView tvWalkthroughToggle;

  /**
   * Filled from the layout id txt_date; tvConference likewise comes from tv_conference.
   */
  @NonNull
  public final TextView txtDate;

  @NonNull
  public final View underlineGamesLayoutGrid;

  @NonNull
  public final View underlineGamesLayoutList;

  @NonNull
  public final CardView viewGamesLayoutStyle;

  /**
   * Private, so bind is the only route to an instance, and the constructor assigns without
   * checking anything. Arguments are positional and many share a type (View, TextView,
   * RecyclerView), so swapping two of them in the call from bind would still compile but would
   * attach the wrong views to fields.
   */
  private ActivityMainBinding(@NonNull DrawerLayout rootView,
      @NonNull View bottomDividerDarkTheme, @NonNull View bottomDividerGameStyleBasic,
      @NonNull View bottomDividerGameStyleDetailed, @NonNull View bottomDividerLightTheme,
      @NonNull BottomNavigationView bottomNavigationView,
      @NonNull LinearLayout btnEditLeagues, @NonNull TextView btnGameStyleBasic,
      @NonNull TextView btnGameStyleDetailed, @NonNull AppCompatImageView btnGamesLayoutGrid,
      @NonNull TextView btnGamesLayoutGridInSettings,
      @NonNull AppCompatImageView btnGamesLayoutList,
      @NonNull TextView btnGamesLayoutListInSettings, @NonNull AppCompatButton btnNewFeaturesDone,
      @NonNull AppCompatImageView btnNext, @NonNull MaterialButton btnPlayoffBracket,
      @NonNull AppCompatImageView btnPrevious, @NonNull LinearLayout btnSettings,
      @NonNull MaterialButton btnShowLeaders, @NonNull MaterialButton btnShowStandings,
      @NonNull TextView btnThemeDark, @NonNull TextView btnThemeLight,
      @NonNull Button btnWalkthroughDone, @NonNull CoordinatorLayout coordinator,
      @NonNull DrawerLayout drawerLayout, @NonNull ImageView ivLeagueLogo,
      @NonNull ImageView ivWalkthroughDragDown, @NonNull ImageView ivWalkthroughDragDownArrow,
      @NonNull ImageView ivWalkthroughToggleArrow,
      @NonNull LinearLayout layoutBottomLeagueButton,
      @NonNull RelativeLayout layoutBottomLeagueSelection,
      @NonNull ConstraintLayout layoutGamesToolbar, @NonNull RelativeLayout layoutNewFeatures,
      @NonNull LinearLayout layoutSettings, @NonNull RelativeLayout layoutWalkthrough,
      @NonNull FragmentContainerView navHostFragment, @NonNull NavigationView navigationView,
      @NonNull RelativeLayout parentLayout, @NonNull ProgressBar pbLoadingLeaders,
      @NonNull RecyclerView rvBottomLeagueSelection, @NonNull RecyclerView rvDayWeekLeaders,
      @NonNull RecyclerView rvLeagueSelector, @NonNull View settingsDividerTop,
      @NonNull MaterialToolbar toolbar, @NonNull TextView tvConference,
      @NonNull TextView tvNewFeaturesDesc, @NonNull TextView tvNewFeaturesTitle,
      @NonNull TextView tvNoLeaders, @NonNull TextView tvWalkthroughDragDown,
      @NonNull TextView tvWalkthroughToggle, @NonNull TextView txtDate,
      @NonNull View underlineGamesLayoutGrid, @NonNull View underlineGamesLayoutList,
      @NonNull CardView viewGamesLayoutStyle) {
    // rootView and drawerLayout both receive the root view that bind casts, so they refer to one
    // object.
    this.rootView = rootView;
    this.bottomDividerDarkTheme = bottomDividerDarkTheme;
    this.bottomDividerGameStyleBasic = bottomDividerGameStyleBasic;
    this.bottomDividerGameStyleDetailed = bottomDividerGameStyleDetailed;
    this.bottomDividerLightTheme = bottomDividerLightTheme;
    this.bottomNavigationView = bottomNavigationView;
    this.btnEditLeagues = btnEditLeagues;
    this.btnGameStyleBasic = btnGameStyleBasic;
    this.btnGameStyleDetailed = btnGameStyleDetailed;
    this.btnGamesLayoutGrid = btnGamesLayoutGrid;
    this.btnGamesLayoutGridInSettings = btnGamesLayoutGridInSettings;
    this.btnGamesLayoutList = btnGamesLayoutList;
    this.btnGamesLayoutListInSettings = btnGamesLayoutListInSettings;
    this.btnNewFeaturesDone = btnNewFeaturesDone;
    this.btnNext = btnNext;
    this.btnPlayoffBracket = btnPlayoffBracket;
    this.btnPrevious = btnPrevious;
    this.btnSettings = btnSettings;
    this.btnShowLeaders = btnShowLeaders;
    this.btnShowStandings = btnShowStandings;
    this.btnThemeDark = btnThemeDark;
    this.btnThemeLight = btnThemeLight;
    this.btnWalkthroughDone = btnWalkthroughDone;
    this.coordinator = coordinator;
    this.drawerLayout = drawerLayout;
    this.ivLeagueLogo = ivLeagueLogo;
    this.ivWalkthroughDragDown = ivWalkthroughDragDown;
    this.ivWalkthroughDragDownArrow = ivWalkthroughDragDownArrow;
    this.ivWalkthroughToggleArrow = ivWalkthroughToggleArrow;
    this.layoutBottomLeagueButton = layoutBottomLeagueButton;
    this.layoutBottomLeagueSelection = layoutBottomLeagueSelection;
    this.layoutGamesToolbar = layoutGamesToolbar;
    this.layoutNewFeatures = layoutNewFeatures;
    this.layoutSettings = layoutSettings;
    this.layoutWalkthrough = layoutWalkthrough;
    this.navHostFragment = navHostFragment;
    this.navigationView = navigationView;
    this.parentLayout = parentLayout;
    this.pbLoadingLeaders = pbLoadingLeaders;
    this.rvBottomLeagueSelection = rvBottomLeagueSelection;
    this.rvDayWeekLeaders = rvDayWeekLeaders;
    this.rvLeagueSelector = rvLeagueSelector;
    this.settingsDividerTop = settingsDividerTop;
    this.toolbar = toolbar;
    this.tvConference = tvConference;
    this.tvNewFeaturesDesc = tvNewFeaturesDesc;
    this.tvNewFeaturesTitle = tvNewFeaturesTitle;
    this.tvNoLeaders = tvNoLeaders;
    this.tvWalkthroughDragDown = tvWalkthroughDragDown;
    this.tvWalkthroughToggle = tvWalkthroughToggle;
    this.txtDate = txtDate;
    this.underlineGamesLayoutGrid = underlineGamesLayoutGrid;
    this.underlineGamesLayoutList = underlineGamesLayoutList;
    this.viewGamesLayoutStyle = viewGamesLayoutStyle;
  }

  /**
   * No lookup happens here; it returns the root fixed at construction, which stays the same for
   * the life of the binding.
   */
  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build the root's layout parameters from, so
   * the layout_ attributes on the root are not applied until something adds it to a container.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null and false means the attach branch in the three-argument overload never runs on
    // this path.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates activity_main, attaches it to parent only on request, then binds the inflated root.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout parameters for the root, but
    // attachToRoot is always false here. With true, LayoutInflater returns the parent instead of
    // the inflated root, and bind's DrawerLayout cast would then be applied to the wrong view.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the inflated layout root, not the parent, so its lookups search this layout's
    // own views.
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first required id that has no view under rootView, and
   * ClassCastException if rootView is not a DrawerLayout or a found view has an incompatible
   * class. When every id is present, it returns a binding whose fields hold those views.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block and overwritten just before each lookup, so after a
    // break it still holds the id that failed, which the code after the block turns into a name.
    int id;
    // Every failed lookup breaks out of this labelled block to the error path below, so the return
    // at the end of the block is reached only when all lookups have succeeded.
    missingId: {
      id = R.id.bottomDividerDarkTheme;
      // findChildViewById searches the views under rootView for this id and yields null when none
      // carries it.
      View bottomDividerDarkTheme = ViewBindings.findChildViewById(rootView, id);
      // The lookups run in this fixed order and the first null ends them. If the layout lacked
      // both this divider and the toolbar, for example, only this divider's id would be reported.
      if (bottomDividerDarkTheme == null) {
        break missingId;
      }

      id = R.id.bottomDividerGameStyleBasic;
      View bottomDividerGameStyleBasic = ViewBindings.findChildViewById(rootView, id);
      if (bottomDividerGameStyleBasic == null) {
        break missingId;
      }

      id = R.id.bottomDividerGameStyleDetailed;
      View bottomDividerGameStyleDetailed = ViewBindings.findChildViewById(rootView, id);
      if (bottomDividerGameStyleDetailed == null) {
        break missingId;
      }

      id = R.id.bottomDividerLightTheme;
      View bottomDividerLightTheme = ViewBindings.findChildViewById(rootView, id);
      if (bottomDividerLightTheme == null) {
        break missingId;
      }

      id = R.id.bottomNavigationView;
      // findChildViewById is generic, so the local variable's declared type fixes the result type.
      // A view with this id that is not a BottomNavigationView fails with ClassCastException on
      // assignment instead of producing null.
      BottomNavigationView bottomNavigationView = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationView == null) {
        break missingId;
      }

      id = R.id.btnEditLeagues;
      LinearLayout btnEditLeagues = ViewBindings.findChildViewById(rootView, id);
      if (btnEditLeagues == null) {
        break missingId;
      }

      id = R.id.btnGameStyleBasic;
      TextView btnGameStyleBasic = ViewBindings.findChildViewById(rootView, id);
      if (btnGameStyleBasic == null) {
        break missingId;
      }

      id = R.id.btnGameStyleDetailed;
      TextView btnGameStyleDetailed = ViewBindings.findChildViewById(rootView, id);
      if (btnGameStyleDetailed == null) {
        break missingId;
      }

      id = R.id.btnGamesLayoutGrid;
      AppCompatImageView btnGamesLayoutGrid = ViewBindings.findChildViewById(rootView, id);
      if (btnGamesLayoutGrid == null) {
        break missingId;
      }

      id = R.id.btnGamesLayoutGridInSettings;
      TextView btnGamesLayoutGridInSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnGamesLayoutGridInSettings == null) {
        break missingId;
      }

      id = R.id.btnGamesLayoutList;
      AppCompatImageView btnGamesLayoutList = ViewBindings.findChildViewById(rootView, id);
      if (btnGamesLayoutList == null) {
        break missingId;
      }

      id = R.id.btnGamesLayoutListInSettings;
      TextView btnGamesLayoutListInSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnGamesLayoutListInSettings == null) {
        break missingId;
      }

      id = R.id.btnNewFeaturesDone;
      AppCompatButton btnNewFeaturesDone = ViewBindings.findChildViewById(rootView, id);
      if (btnNewFeaturesDone == null) {
        break missingId;
      }

      // The resource id is btn_next while the field is btnNext, so renaming the id in the layout
      // makes R.id.btn_next disappear and this line stop compiling.
      id = R.id.btn_next;
      AppCompatImageView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnPlayoffBracket;
      MaterialButton btnPlayoffBracket = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayoffBracket == null) {
        break missingId;
      }

      // Same mismatch as btn_next: the layout id btn_previous maps onto the camelCase field
      // btnPrevious.
      id = R.id.btn_previous;
      AppCompatImageView btnPrevious = ViewBindings.findChildViewById(rootView, id);
      if (btnPrevious == null) {
        break missingId;
      }

      id = R.id.btnSettings;
      LinearLayout btnSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnSettings == null) {
        break missingId;
      }

      id = R.id.btnShowLeaders;
      MaterialButton btnShowLeaders = ViewBindings.findChildViewById(rootView, id);
      if (btnShowLeaders == null) {
        break missingId;
      }

      id = R.id.btnShowStandings;
      MaterialButton btnShowStandings = ViewBindings.findChildViewById(rootView, id);
      if (btnShowStandings == null) {
        break missingId;
      }

      id = R.id.btnThemeDark;
      TextView btnThemeDark = ViewBindings.findChildViewById(rootView, id);
      if (btnThemeDark == null) {
        break missingId;
      }

      id = R.id.btnThemeLight;
      TextView btnThemeLight = ViewBindings.findChildViewById(rootView, id);
      if (btnThemeLight == null) {
        break missingId;
      }

      id = R.id.btnWalkthroughDone;
      Button btnWalkthroughDone = ViewBindings.findChildViewById(rootView, id);
      if (btnWalkthroughDone == null) {
        break missingId;
      }

      // The coordinator layout is looked up like any other child; the drawer that contains it is
      // handled separately just below.
      id = R.id.coordinator;
      CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

      // The DrawerLayout is the root itself, so it is cast rather than searched for and can never
      // take the missing-id path. If rootView has another class, the ClassCastException is thrown
      // here, after the earlier lookups have already run.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.ivLeagueLogo;
      ImageView ivLeagueLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLeagueLogo == null) {
        break missingId;
      }

      id = R.id.ivWalkthroughDragDown;
      ImageView ivWalkthroughDragDown = ViewBindings.findChildViewById(rootView, id);
      if (ivWalkthroughDragDown == null) {
        break missingId;
      }

      id = R.id.ivWalkthroughDragDownArrow;
      ImageView ivWalkthroughDragDownArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivWalkthroughDragDownArrow == null) {
        break missingId;
      }

      id = R.id.ivWalkthroughToggleArrow;
      ImageView ivWalkthroughToggleArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivWalkthroughToggleArrow == null) {
        break missingId;
      }

      id = R.id.layoutBottomLeagueButton;
      LinearLayout layoutBottomLeagueButton = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomLeagueButton == null) {
        break missingId;
      }

      id = R.id.layoutBottomLeagueSelection;
      RelativeLayout layoutBottomLeagueSelection = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomLeagueSelection == null) {
        break missingId;
      }

      id = R.id.layoutGamesToolbar;
      ConstraintLayout layoutGamesToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutGamesToolbar == null) {
        break missingId;
      }

      id = R.id.layoutNewFeatures;
      RelativeLayout layoutNewFeatures = ViewBindings.findChildViewById(rootView, id);
      if (layoutNewFeatures == null) {
        break missingId;
      }

      id = R.id.layoutSettings;
      LinearLayout layoutSettings = ViewBindings.findChildViewById(rootView, id);
      if (layoutSettings == null) {
        break missingId;
      }

      id = R.id.layoutWalkthrough;
      RelativeLayout layoutWalkthrough = ViewBindings.findChildViewById(rootView, id);
      if (layoutWalkthrough == null) {
        break missingId;
      }

      // Looked up by nav_host_fragment, one of the snake_case ids in this layout.
      id = R.id.nav_host_fragment;
      FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragment == null) {
        break missingId;
      }

      id = R.id.navigationView;
      NavigationView navigationView = ViewBindings.findChildViewById(rootView, id);
      if (navigationView == null) {
        break missingId;
      }

      id = R.id.parentLayout;
      RelativeLayout parentLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentLayout == null) {
        break missingId;
      }

      id = R.id.pbLoadingLeaders;
      ProgressBar pbLoadingLeaders = ViewBindings.findChildViewById(rootView, id);
      if (pbLoadingLeaders == null) {
        break missingId;
      }

      id = R.id.rvBottomLeagueSelection;
      RecyclerView rvBottomLeagueSelection = ViewBindings.findChildViewById(rootView, id);
      if (rvBottomLeagueSelection == null) {
        break missingId;
      }

      id = R.id.rvDayWeekLeaders;
      RecyclerView rvDayWeekLeaders = ViewBindings.findChildViewById(rootView, id);
      if (rvDayWeekLeaders == null) {
        break missingId;
      }

      id = R.id.rvLeagueSelector;
      RecyclerView rvLeagueSelector = ViewBindings.findChildViewById(rootView, id);
      if (rvLeagueSelector == null) {
        break missingId;
      }

      id = R.id.settingsDividerTop;
      View settingsDividerTop = ViewBindings.findChildViewById(rootView, id);
      if (settingsDividerTop == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The layout id is tv_conference while the field is tvConference.
      id = R.id.tv_conference;
      TextView tvConference = ViewBindings.findChildViewById(rootView, id);
      if (tvConference == null) {
        break missingId;
      }

      id = R.id.tvNewFeaturesDesc;
      TextView tvNewFeaturesDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvNewFeaturesDesc == null) {
        break missingId;
      }

      id = R.id.tvNewFeaturesTitle;
      TextView tvNewFeaturesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNewFeaturesTitle == null) {
        break missingId;
      }

      id = R.id.tvNoLeaders;
      TextView tvNoLeaders = ViewBindings.findChildViewById(rootView, id);
      if (tvNoLeaders == null) {
        break missingId;
      }

      id = R.id.tvWalkthroughDragDown;
      TextView tvWalkthroughDragDown = ViewBindings.findChildViewById(rootView, id);
      if (tvWalkthroughDragDown == null) {
        break missingId;
      }

      id = R.id.tvWalkthroughToggle;
      TextView tvWalkthroughToggle = ViewBindings.findChildViewById(rootView, id);
      if (tvWalkthroughToggle == null) {
        break missingId;
      }

      // The layout id is txt_date while the field is txtDate; if this view is missing, the message
      // names txt_date, not txtDate.
      id = R.id.txt_date;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.underlineGamesLayoutGrid;
      View underlineGamesLayoutGrid = ViewBindings.findChildViewById(rootView, id);
      if (underlineGamesLayoutGrid == null) {
        break missingId;
      }

      id = R.id.underlineGamesLayoutList;
      View underlineGamesLayoutList = ViewBindings.findChildViewById(rootView, id);
      if (underlineGamesLayoutList == null) {
        break missingId;
      }

      // Last required lookup; getting past this check means every view the constructor needs has
      // been found.
      id = R.id.viewGamesLayoutStyle;
      CardView viewGamesLayoutStyle = ViewBindings.findChildViewById(rootView, id);
      if (viewGamesLayoutStyle == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly. rootView is cast once more and
      // passed as the root, and drawerLayout, the same object, fills the public field.
      return new ActivityMainBinding((DrawerLayout) rootView, bottomDividerDarkTheme,
          bottomDividerGameStyleBasic, bottomDividerGameStyleDetailed, bottomDividerLightTheme,
          bottomNavigationView, btnEditLeagues, btnGameStyleBasic, btnGameStyleDetailed,
          btnGamesLayoutGrid, btnGamesLayoutGridInSettings, btnGamesLayoutList,
          btnGamesLayoutListInSettings, btnNewFeaturesDone, btnNext, btnPlayoffBracket,
          btnPrevious, btnSettings, btnShowLeaders, btnShowStandings, btnThemeDark, btnThemeLight,
          btnWalkthroughDone, coordinator, drawerLayout, ivLeagueLogo, ivWalkthroughDragDown,
          ivWalkthroughDragDownArrow, ivWalkthroughToggleArrow, layoutBottomLeagueButton,
          layoutBottomLeagueSelection, layoutGamesToolbar, layoutNewFeatures, layoutSettings,
          layoutWalkthrough, navHostFragment, navigationView, parentLayout, pbLoadingLeaders,
          rvBottomLeagueSelection, rvDayWeekLeaders, rvLeagueSelector, settingsDividerTop, toolbar,
          tvConference, tvNewFeaturesDesc, tvNewFeaturesTitle, tvNoLeaders, tvWalkthroughDragDown,
          tvWalkthroughToggle, txtDate, underlineGamesLayoutGrid, underlineGamesLayoutList,
          viewGamesLayoutStyle);
    }
    // Reached only after a break, with id holding the failed lookup. getResourceName turns the
    // integer into a readable name of the form package:type/entry, so a missing toolbar yields a
    // name ending in id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the fixed prefix with that resource name, so the exception text identifies
    // which view the layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
