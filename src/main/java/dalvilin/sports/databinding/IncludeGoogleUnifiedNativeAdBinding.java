/*
 * Wraps include_google_unified_native_ad. Its root is a Google Mobile Ads UnifiedNativeAdView
 * holding a MediaView and text views for the headline, body, call to action, logo, price and
 * advertiser. bind checks seven children by id in a fixed order and builds the holder only when
 * all exist; the first absent one is named in a NullPointerException. googleNativeAdView is the
 * root itself.
 */
package dalvilin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import dalvilin.sports.R;

public final class IncludeGoogleUnifiedNativeAdBinding implements ViewBinding {
  /**
   * Typed as UnifiedNativeAdView, so getRoot() hands callers the ad view type directly without a
   * cast.
   */
  @NonNull
  private final UnifiedNativeAdView rootView;

  @NonNull
  public final MediaView adMediaView;

  /**
   * Declared as a TextView, so a view under this id must be a TextView or a subclass such as
   * Button, or the assignment in bind throws ClassCastException rather than the missing-id
   * exception.
   */
  @NonNull
  public final TextView btnCallToAction;

  @NonNull
  public final UnifiedNativeAdView googleNativeAdView;

  @NonNull
  public final TextView tvAdBody;

  @NonNull
  public final TextView tvAdHeadline;

  @NonNull
  public final TextView tvAdLogo;

  @NonNull
  public final TextView tvAdPrice;

  @NonNull
  public final TextView tvAdvertiser;

  private IncludeGoogleUnifiedNativeAdBinding(@NonNull UnifiedNativeAdView rootView,
      @NonNull MediaView adMediaView, @NonNull TextView btnCallToAction,
      @NonNull UnifiedNativeAdView googleNativeAdView, @NonNull TextView tvAdBody,
      @NonNull TextView tvAdHeadline, @NonNull TextView tvAdLogo, @NonNull TextView tvAdPrice,
      @NonNull TextView tvAdvertiser) {
    this.rootView = rootView;
    this.adMediaView = adMediaView;
    this.btnCallToAction = btnCallToAction;
    this.googleNativeAdView = googleNativeAdView;
    this.tvAdBody = tvAdBody;
    this.tvAdHeadline = tvAdHeadline;
    this.tvAdLogo = tvAdLogo;
    this.tvAdPrice = tvAdPrice;
    this.tvAdvertiser = tvAdvertiser;
  }

  @Override
  @NonNull
  public UnifiedNativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeGoogleUnifiedNativeAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeGoogleUnifiedNativeAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is a separate step below, and
    // attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.include_google_unified_native_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeGoogleUnifiedNativeAdBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The media view is checked first, so if it and tvAdPrice are both absent only adMediaView
      // is reported.
      id = R.id.adMediaView;
      MediaView adMediaView = ViewBindings.findChildViewById(rootView, id);
      if (adMediaView == null) {
        break missingId;
      }

      id = R.id.btnCallToAction;
      TextView btnCallToAction = ViewBindings.findChildViewById(rootView, id);
      if (btnCallToAction == null) {
        break missingId;
      }

      // The root is cast after two successful lookups, so a root that is not a UnifiedNativeAdView
      // throws ClassCastException only once adMediaView and btnCallToAction were found.
      UnifiedNativeAdView googleNativeAdView = (UnifiedNativeAdView) rootView;

      id = R.id.tvAdBody;
      TextView tvAdBody = ViewBindings.findChildViewById(rootView, id);
      if (tvAdBody == null) {
        break missingId;
      }

      id = R.id.tvAdHeadline;
      TextView tvAdHeadline = ViewBindings.findChildViewById(rootView, id);
      if (tvAdHeadline == null) {
        break missingId;
      }

      id = R.id.tvAdLogo;
      TextView tvAdLogo = ViewBindings.findChildViewById(rootView, id);
      if (tvAdLogo == null) {
        break missingId;
      }

      id = R.id.tvAdPrice;
      TextView tvAdPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvAdPrice == null) {
        break missingId;
      }

      id = R.id.tvAdvertiser;
      TextView tvAdvertiser = ViewBindings.findChildViewById(rootView, id);
      if (tvAdvertiser == null) {
        break missingId;
      }

      return new IncludeGoogleUnifiedNativeAdBinding((UnifiedNativeAdView) rootView, adMediaView,
          btnCallToAction, googleNativeAdView, tvAdBody, tvAdHeadline, tvAdLogo, tvAdPrice,
          tvAdvertiser);
    }
    // getResourceName gives the failing id as a package:type/name string, so the message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
