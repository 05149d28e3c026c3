/*
 * Binds the odds-format preference row, giving typed access to its two radio buttons, the group
 * holding them, and the title and summary texts. The inflate overloads inflate the row layout and
 * pass the root to bind. bind resolves the children in order and throws if one is missing or the
 * root is not a LinearLayout.
 */
package dalvilin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dalvilin.sports.R;

public final class PreferenceOddsStyleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton btnOddsDec;

  @NonNull
  public final RadioButton btnOddsUs;

  @NonNull
  public final RadioGroup rgOddsFormat;

  @NonNull
  public final TextView summary;

  @NonNull
  public final TextView title;

  /**
   * Private, so every instance comes from bind with all five children already resolved.
   */
  private PreferenceOddsStyleBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton btnOddsDec, @NonNull RadioButton btnOddsUs,
      @NonNull RadioGroup rgOddsFormat, @NonNull TextView summary, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnOddsDec = btnOddsDec;
    this.btnOddsUs = btnOddsUs;
    this.rgOddsFormat = rgOddsFormat;
    this.summary = summary;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreferenceOddsStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreferenceOddsStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends only layout params here. Attaching is done by hand below, so bind gets the
    // row root and not the parent.
    View root = inflater.inflate(R.layout.preference_odds_style, parent, false);
    if (attachToParent) {
      // Runs before bind, so a failing bind leaves the row attached without a binding. A null
      // parent with true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreferenceOddsStyleBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its id.
    int id;
    // Example: if btnOddsUs is absent but btnOddsDec exists, the first check passes, id becomes
    // R.id.btnOddsUs, and that name ends up in the thrown message.
    missingId: {
      id = R.id.btnOddsDec;
      RadioButton btnOddsDec = ViewBindings.findChildViewById(rootView, id);
      if (btnOddsDec == null) {
        break missingId;
      }

      id = R.id.btnOddsUs;
      RadioButton btnOddsUs = ViewBindings.findChildViewById(rootView, id);
      if (btnOddsUs == null) {
        break missingId;
      }

      id = R.id.rgOddsFormat;
      RadioGroup rgOddsFormat = ViewBindings.findChildViewById(rootView, id);
      if (rgOddsFormat == null) {
        break missingId;
      }

      // title and summary use framework ids from android.R rather than the app's R, so the layout
      // must declare them with the @android:id prefix to be found.
      id = android.R.id.summary;
      TextView summary = ViewBindings.findChildViewById(rootView, id);
      if (summary == null) {
        break missingId;
      }

      id = android.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast only here, after all five lookups, so a root of the wrong type throws
      // ClassCastException only when every child is present.
      return new PreferenceOddsStyleBinding((LinearLayout) rootView, btnOddsDec, btnOddsUs,
          rgOddsFormat, summary, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
