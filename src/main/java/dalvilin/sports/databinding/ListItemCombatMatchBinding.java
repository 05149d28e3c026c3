/*
 * Binds list_item_combat_match's RelativeLayout root to fifteen child views: four ImageViews plus
 * viewAlert, three LinearLayout containers, and seven TextViews. inflate builds the layout and
 * passes the root to bind, which must find every child before the private constructor runs.
 * Callers that already have an inflated view call bind directly. In either case a missing child
 * turns into a NullPointerException that names the first absent id.
 */
package dalvilin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dalvilin.sports.R;

public final class ListItemCombatMatchBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, so getRoot returns the layout's root without a cast at the call site.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivPlayer1Country;

  @NonNull
  public final ImageView ivPlayer1Win;

  @NonNull
  public final ImageView ivPlayer2Country;

  @NonNull
  public final ImageView ivPlayer2Win;

  /**
   * layoutMatchOdds, layoutPlayer1 and layoutPlayer2 are containers typed LinearLayout. The view
   * under each id must be a LinearLayout, or bind fails when the lookup result is assigned.
   */
  @NonNull
  public final LinearLayout layoutMatchOdds;

  @NonNull
  public final LinearLayout layoutPlayer1;

  @NonNull
  public final LinearLayout layoutPlayer2;

  @NonNull
  public final TextView tvOdds;

  @NonNull
  public final TextView tvPlayer1Name;

  @NonNull
  public final TextView tvPlayer1Record;

  @NonNull
  public final TextView tvPlayer2Name;

  @NonNull
  public final TextView tvPlayer2Record;

  @NonNull
  public final TextView tvVictoryDetails;

  @NonNull
  public final TextView tvWeightClass;

  /**
   * Its field name is viewAlert, but bind looks it up under R.id.view_alert.
   */
  @NonNull
  public final ImageView viewAlert;

  /**
   * Private; the argument order matches the order bind uses for its lookups.
   */
  private ListItemCombatMatchBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivPlayer1Country, @NonNull ImageView ivPlayer1Win,
      @NonNull ImageView ivPlayer2Country, @NonNull ImageView ivPlayer2Win,
      @NonNull LinearLayout layoutMatchOdds, @NonNull LinearLayout layoutPlayer1,
      @NonNull LinearLayout layoutPlayer2, @NonNull TextView tvOdds,
      @NonNull TextView tvPlayer1Name, @NonNull TextView tvPlayer1Record,
      @NonNull TextView tvPlayer2Name, @NonNull TextView tvPlayer2Record,
      @NonNull TextView tvVictoryDetails, @NonNull TextView tvWeightClass,
      @NonNull ImageView viewAlert) {
    this.rootView = rootView;
    this.ivPlayer1Country = ivPlayer1Country;
    this.ivPlayer1Win = ivPlayer1Win;
    this.ivPlayer2Country = ivPlayer2Country;
    this.ivPlayer2Win = ivPlayer2Win;
    this.layoutMatchOdds = layoutMatchOdds;
    this.layoutPlayer1 = layoutPlayer1;
    this.layoutPlayer2 = layoutPlayer2;
    this.tvOdds = tvOdds;
    this.tvPlayer1Name = tvPlayer1Name;
    this.tvPlayer1Record = tvPlayer1Record;
    this.tvPlayer2Name = tvPlayer2Name;
    this.tvPlayer2Record = tvPlayer2Record;
    this.tvVictoryDetails = tvVictoryDetails;
    this.tvWeightClass = tvWeightClass;
    this.viewAlert = viewAlert;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCombatMatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so that addView alone does the attaching. When attachToParent
   * is true a null parent fails at addView.
   */
  @NonNull
  public static ListItemCombatMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_combat_match, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCombatMatchBinding bind(@NonNull View rootView) {
    // On a missing child view, breaks out with its id left in id.
    int id;
    // findChildViewById is generic, and its result is cast to the declared local type on
    // assignment. A view of another class under one of these ids therefore throws
    // ClassCastException rather than breaking out. Only a missing view takes the break.
    missingId: {
      id = R.id.ivPlayer1Country;
      ImageView ivPlayer1Country = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayer1Country == null) {
        break missingId;
      }

      id = R.id.ivPlayer1Win;
      ImageView ivPlayer1Win = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayer1Win == null) {
        break missingId;
      }

      id = R.id.ivPlayer2Country;
      ImageView ivPlayer2Country = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayer2Country == null) {
        break missingId;
      }

      id = R.id.ivPlayer2Win;
      ImageView ivPlayer2Win = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayer2Win == null) {
        break missingId;
      }

      // From here on, the three container lookups expect LinearLayout. The layout file must keep
      // these ids on LinearLayout elements.
      id = R.id.layoutMatchOdds;
      LinearLayout layoutMatchOdds = ViewBindings.findChildViewById(rootView, id);
      if (layoutMatchOdds == null) {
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

      id = R.id.tvOdds;
      TextView tvOdds = ViewBindings.findChildViewById(rootView, id);
      if (tvOdds == null) {
        break missingId;
      }

      id = R.id.tvPlayer1Name;
      TextView tvPlayer1Name = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayer1Name == null) {
        break missingId;
      }

      id = R.id.tvPlayer1Record;
      TextView tvPlayer1Record = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayer1Record == null) {
        break missingId;
      }

      id = R.id.tvPlayer2Name;
      TextView tvPlayer2Name = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayer2Name == null) {
        break missingId;
      }

      id = R.id.tvPlayer2Record;
      TextView tvPlayer2Record = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayer2Record == null) {
        break missingId;
      }

      id = R.id.tvVictoryDetails;
      TextView tvVictoryDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvVictoryDetails == null) {
        break missingId;
      }

      // A trace: if the first thirteen lookups succeed and tvWeightClass is absent, id is left as
      // R.id.tvWeightClass. viewAlert is then never searched, and the message names tvWeightClass.
      id = R.id.tvWeightClass;
      TextView tvWeightClass = ViewBindings.findChildViewById(rootView, id);
      if (tvWeightClass == null) {
        break missingId;
      }

      // This id uses an underscore, unlike the other fourteen ids in this method; renaming it in
      // the layout means changing this line too.
      id = R.id.view_alert;
      ImageView viewAlert = ViewBindings.findChildViewById(rootView, id);
      if (viewAlert == null) {
        break missingId;
      }

      // All fifteen children are non-null at this point. The root must be a RelativeLayout, or
      // this cast throws ClassCastException.
      return new ListItemCombatMatchBinding((RelativeLayout) rootView, ivPlayer1Country,
          ivPlayer1Win, ivPlayer2Country, ivPlayer2Win, layoutMatchOdds, layoutPlayer1,
          layoutPlayer2, tvOdds, tvPlayer1Name, tvPlayer1Record, tvPlayer2Name, tvPlayer2Record,
          tvVictoryDetails, tvWeightClass, viewAlert);
    }
    // Reached only by a break. Without getResourceName the message would show only the integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
