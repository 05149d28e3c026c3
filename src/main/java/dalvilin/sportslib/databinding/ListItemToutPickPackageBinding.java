/*
 * Holds direct references to the list_item_tout_pick_package layout: a LinearLayout root and
 * twenty-one children. Among them are four MaterialButtons, a set of LinearLayout and
 * RelativeLayout containers, and the TextViews that label them. Both inflate methods route into
 * bind, which searches for each child by id in one fixed order and throws a NullPointerException
 * naming the first missing id. Several ids use underscores while the fields use camel case, so the
 * lookups reference R.id names such as tv_30_days rather than the field names. Every reference is
 * final and non-null once an instance exists.
 */
package dalvilin.sportslib.databinding;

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

import com.google.android.material.button.MaterialButton;

import dalvilin.sportslib.R;

public final class ListItemToutPickPackageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnSevenDayPackage;

  @NonNull
  public final MaterialButton btnThirtyDayPackage;

  @NonNull
  public final MaterialButton btnTodayPackage;

  @NonNull
  public final MaterialButton btnTomorrowPackage;

  /**
   * A TextView field despite its btn prefix, so clicks go through the plain View listener API.
   */
  @NonNull
  public final TextView btnViewActivePicks;

  @NonNull
  public final ImageView ivPackageInfo;

  @NonNull
  public final ImageView ivSport;

  /**
   * Unlike the LinearLayout containers below, the two package layouts are RelativeLayouts; code
   * that casts them or sets their children's layout params must use that type.
   */
  @NonNull
  public final RelativeLayout layoutAvailablePackages;

  @NonNull
  public final RelativeLayout layoutPurchasedPackage;

  @NonNull
  public final TextView tv30Days;

  @NonNull
  public final TextView tv7Days;

  @NonNull
  public final TextView tvPackagePromo;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvToday;

  @NonNull
  public final TextView tvTomorrow;

  @NonNull
  public final LinearLayout view30DayPackage;

  @NonNull
  public final LinearLayout view7DayPackage;

  @NonNull
  public final LinearLayout viewNoPackages;

  @NonNull
  public final LinearLayout viewPackages;

  @NonNull
  public final LinearLayout viewTodayPackage;

  @NonNull
  public final LinearLayout viewTomorrowPackage;

  /**
   * All twenty-one children plus the root are passed by position, and many share a type, so
   * swapping two MaterialButton or LinearLayout arguments still compiles. bind must pass them in
   * the same order as this list.
   */
  private ListItemToutPickPackageBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnSevenDayPackage, @NonNull MaterialButton btnThirtyDayPackage,
      @NonNull MaterialButton btnTodayPackage, @NonNull MaterialButton btnTomorrowPackage,
      @NonNull TextView btnViewActivePicks, @NonNull ImageView ivPackageInfo,
      @NonNull ImageView ivSport, @NonNull RelativeLayout layoutAvailablePackages,
      @NonNull RelativeLayout layoutPurchasedPackage, @NonNull TextView tv30Days,
      @NonNull TextView tv7Days, @NonNull TextView tvPackagePromo, @NonNull TextView tvTitle,
      @NonNull TextView tvToday, @NonNull TextView tvTomorrow,
      @NonNull LinearLayout view30DayPackage, @NonNull LinearLayout view7DayPackage,
      @NonNull LinearLayout viewNoPackages, @NonNull LinearLayout viewPackages,
      @NonNull LinearLayout viewTodayPackage, @NonNull LinearLayout viewTomorrowPackage) {
    this.rootView = rootView;
    this.btnSevenDayPackage = btnSevenDayPackage;
    this.btnThirtyDayPackage = btnThirtyDayPackage;
    this.btnTodayPackage = btnTodayPackage;
    this.btnTomorrowPackage = btnTomorrowPackage;
    this.btnViewActivePicks = btnViewActivePicks;
    this.ivPackageInfo = ivPackageInfo;
    this.ivSport = ivSport;
    this.layoutAvailablePackages = layoutAvailablePackages;
    this.layoutPurchasedPackage = layoutPurchasedPackage;
    this.tv30Days = tv30Days;
    this.tv7Days = tv7Days;
    this.tvPackagePromo = tvPackagePromo;
    this.tvTitle = tvTitle;
    this.tvToday = tvToday;
    this.tvTomorrow = tvTomorrow;
    this.view30DayPackage = view30DayPackage;
    this.view7DayPackage = view7DayPackage;
    this.viewNoPackages = viewNoPackages;
    this.viewPackages = viewPackages;
    this.viewTodayPackage = viewTodayPackage;
    this.viewTomorrowPackage = viewTomorrowPackage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemToutPickPackageBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is returned detached and without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemToutPickPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater hands back the item root, not the parent; attaching,
    // when requested, happens through addView below.
    View root = inflater.inflate(R.layout.list_item_tout_pick_package, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run from btnSevenDayPackage to viewTomorrowPackage. Example: if view_no_packages is
   * absent, the first seventeen lookups succeed, the eighteenth breaks out, the last three never
   * run, and the message ends in id/view_no_packages.
   */
  @NonNull
  public static ListItemToutPickPackageBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set for the error below.
    int id;
    missingId: {
      id = R.id.btnSevenDayPackage;
      MaterialButton btnSevenDayPackage = ViewBindings.findChildViewById(rootView, id);
      if (btnSevenDayPackage == null) {
        break missingId;
      }

      id = R.id.btnThirtyDayPackage;
      MaterialButton btnThirtyDayPackage = ViewBindings.findChildViewById(rootView, id);
      if (btnThirtyDayPackage == null) {
        break missingId;
      }

      id = R.id.btnTodayPackage;
      MaterialButton btnTodayPackage = ViewBindings.findChildViewById(rootView, id);
      if (btnTodayPackage == null) {
        break missingId;
      }

      id = R.id.btnTomorrowPackage;
      MaterialButton btnTomorrowPackage = ViewBindings.findChildViewById(rootView, id);
      if (btnTomorrowPackage == null) {
        break missingId;
      }

      id = R.id.btnViewActivePicks;
      TextView btnViewActivePicks = ViewBindings.findChildViewById(rootView, id);
      if (btnViewActivePicks == null) {
        break missingId;
      }

      id = R.id.ivPackageInfo;
      ImageView ivPackageInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivPackageInfo == null) {
        break missingId;
      }

      id = R.id.ivSport;
      ImageView ivSport = ViewBindings.findChildViewById(rootView, id);
      if (ivSport == null) {
        break missingId;
      }

      id = R.id.layoutAvailablePackages;
      RelativeLayout layoutAvailablePackages = ViewBindings.findChildViewById(rootView, id);
      if (layoutAvailablePackages == null) {
        break missingId;
      }

      id = R.id.layoutPurchasedPackage;
      RelativeLayout layoutPurchasedPackage = ViewBindings.findChildViewById(rootView, id);
      if (layoutPurchasedPackage == null) {
        break missingId;
      }

      // The resource id is tv_30_days while the field is tv30Days. If the id is renamed in the
      // layout it has to be renamed here too, or the build fails on the missing R.id constant.
      id = R.id.tv_30_days;
      TextView tv30Days = ViewBindings.findChildViewById(rootView, id);
      if (tv30Days == null) {
        break missingId;
      }

      id = R.id.tv_7_days;
      TextView tv7Days = ViewBindings.findChildViewById(rootView, id);
      if (tv7Days == null) {
        break missingId;
      }

      id = R.id.tvPackagePromo;
      TextView tvPackagePromo = ViewBindings.findChildViewById(rootView, id);
      if (tvPackagePromo == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_today;
      TextView tvToday = ViewBindings.findChildViewById(rootView, id);
      if (tvToday == null) {
        break missingId;
      }

      id = R.id.tv_tomorrow;
      TextView tvTomorrow = ViewBindings.findChildViewById(rootView, id);
      if (tvTomorrow == null) {
        break missingId;
      }

      // The four day-package containers follow the same underscore naming, view_30_day_package
      // through view_tomorrow_package, mapped to camel-case fields.
      id = R.id.view_30_day_package;
      LinearLayout view30DayPackage = ViewBindings.findChildViewById(rootView, id);
      if (view30DayPackage == null) {
        break missingId;
      }

      id = R.id.view_7_day_package;
      LinearLayout view7DayPackage = ViewBindings.findChildViewById(rootView, id);
      if (view7DayPackage == null) {
        break missingId;
      }

      // view_no_packages and view_packages are separate required containers; both must exist in
      // the layout for bind to succeed.
      id = R.id.view_no_packages;
      LinearLayout viewNoPackages = ViewBindings.findChildViewById(rootView, id);
      if (viewNoPackages == null) {
        break missingId;
      }

      id = R.id.view_packages;
      LinearLayout viewPackages = ViewBindings.findChildViewById(rootView, id);
      if (viewPackages == null) {
        break missingId;
      }

      id = R.id.view_today_package;
      LinearLayout viewTodayPackage = ViewBindings.findChildViewById(rootView, id);
      if (viewTodayPackage == null) {
        break missingId;
      }

      id = R.id.view_tomorrow_package;
      LinearLayout viewTomorrowPackage = ViewBindings.findChildViewById(rootView, id);
      if (viewTomorrowPackage == null) {
        break missingId;
      }

      // The cast expects a LinearLayout root; a different root type throws ClassCastException
      // after all twenty-one lookups have passed.
      return new ListItemToutPickPackageBinding((LinearLayout) rootView, btnSevenDayPackage,
          btnThirtyDayPackage, btnTodayPackage, btnTomorrowPackage, btnViewActivePicks,
          ivPackageInfo, ivSport, layoutAvailablePackages, layoutPurchasedPackage, tv30Days,
          tv7Days, tvPackagePromo, tvTitle, tvToday, tvTomorrow, view30DayPackage, view7DayPackage,
          viewNoPackages, viewPackages, viewTodayPackage, viewTomorrowPackage);
    }
    // getResourceName converts the int id into package:type/entry text for the message; only the
    // first missing view is ever reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
