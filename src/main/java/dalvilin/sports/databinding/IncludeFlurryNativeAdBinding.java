/*
 * Holds typed references to the views of the include_flurry_native_ad layout. The root is a
 * RelativeLayout holding native-ad text, icons, a sponsor row and a call-to-action button. The
 * inflate overloads create the view tree and hand its root to bind. bind looks up each required
 * child by ID and builds the instance through the private constructor, so every public field is
 * set once and is never null afterwards. adContainerLayout is the root itself rather than a
 * looked-up child, so it and getRoot() return the same object. A layout lacking any of the ten
 * looked-up IDs makes bind throw instead of returning a partial binding.
 */
package dalvilin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dalvilin.sports.R;

public final class IncludeFlurryNativeAdBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout adContainerLayout;

  @NonNull
  public final TextView nativeAdBody;

  @NonNull
  public final Button nativeAdCallToAction;

  @NonNull
  public final TextView nativeAdCaption;

  @NonNull
  public final LinearLayout nativeAdFlurrySponsor;

  @NonNull
  public final ImageView nativeAdIcon;

  @NonNull
  public final TextView nativeAdSource;

  @NonNull
  public final ImageView nativeAdSponsorIcon;

  @NonNull
  public final TextView nativeAdSponsored;

  @NonNull
  public final LinearLayout nativeAdTextLayout;

  @NonNull
  public final TextView nativeAdTitle;

  /**
   * Private, so instances come only from bind, which has already checked that none of these
   * arguments is null.
   */
  private IncludeFlurryNativeAdBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout adContainerLayout, @NonNull TextView nativeAdBody,
      @NonNull Button nativeAdCallToAction, @NonNull TextView nativeAdCaption,
      @NonNull LinearLayout nativeAdFlurrySponsor, @NonNull ImageView nativeAdIcon,
      @NonNull TextView nativeAdSource, @NonNull ImageView nativeAdSponsorIcon,
      @NonNull TextView nativeAdSponsored, @NonNull LinearLayout nativeAdTextLayout,
      @NonNull TextView nativeAdTitle) {
    this.rootView = rootView;
    this.adContainerLayout = adContainerLayout;
    this.nativeAdBody = nativeAdBody;
    this.nativeAdCallToAction = nativeAdCallToAction;
    this.nativeAdCaption = nativeAdCaption;
    this.nativeAdFlurrySponsor = nativeAdFlurrySponsor;
    this.nativeAdIcon = nativeAdIcon;
    this.nativeAdSource = nativeAdSource;
    this.nativeAdSponsorIcon = nativeAdSponsorIcon;
    this.nativeAdSponsored = nativeAdSponsored;
    this.nativeAdTextLayout = nativeAdTextLayout;
    this.nativeAdTitle = nativeAdTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeFlurryNativeAdBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no LayoutParams from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeFlurryNativeAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent but always with attachToRoot false, so the inflater can use parent to build
    // fitting LayoutParams while the attach itself is done below. parent must be non-null whenever
    // attachToParent is true, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.include_flurry_native_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeFlurryNativeAdBinding bind(@NonNull View rootView) {
    // Holds the ID of the most recent lookup, so when a lookup fails and control leaves the
    // labelled block, the message below names exactly that view.
    int id;
    missingId: {
      // The root is cast rather than searched for. A root that is not a RelativeLayout throws
      // ClassCastException here, before any ID check.
      RelativeLayout adContainerLayout = (RelativeLayout) rootView;

      id = R.id.nativeAdBody;
      // Lookups run in a fixed order and stop at the first absent ID. For example, if both
      // nativeAdBody and nativeAdTitle were absent, only nativeAdBody would be reported.
      TextView nativeAdBody = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdBody == null) {
        break missingId;
      }

      id = R.id.nativeAdCallToAction;
      Button nativeAdCallToAction = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdCallToAction == null) {
        break missingId;
      }

      id = R.id.nativeAdCaption;
      TextView nativeAdCaption = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdCaption == null) {
        break missingId;
      }

      id = R.id.nativeAdFlurrySponsor;
      LinearLayout nativeAdFlurrySponsor = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdFlurrySponsor == null) {
        break missingId;
      }

      id = R.id.nativeAdIcon;
      ImageView nativeAdIcon = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdIcon == null) {
        break missingId;
      }

      id = R.id.nativeAdSource;
      TextView nativeAdSource = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdSource == null) {
        break missingId;
      }

      id = R.id.nativeAdSponsorIcon;
      ImageView nativeAdSponsorIcon = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdSponsorIcon == null) {
        break missingId;
      }

      id = R.id.nativeAdSponsored;
      TextView nativeAdSponsored = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdSponsored == null) {
        break missingId;
      }

      id = R.id.nativeAdTextLayout;
      LinearLayout nativeAdTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdTextLayout == null) {
        break missingId;
      }

      id = R.id.nativeAdTitle;
      TextView nativeAdTitle = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdTitle == null) {
        break missingId;
      }

      // Reached only when all ten lookups found a view. The root is cast again for the rootView
      // parameter, so it is the same object as adContainerLayout.
      return new IncludeFlurryNativeAdBinding((RelativeLayout) rootView, adContainerLayout,
          nativeAdBody, nativeAdCallToAction, nativeAdCaption, nativeAdFlurrySponsor, nativeAdIcon,
          nativeAdSource, nativeAdSponsorIcon, nativeAdSponsored, nativeAdTextLayout, nativeAdTitle
      );
    }
    // Turns the numeric ID into its full resource name of the form package:id/entry, such as
    // dalvilin.sports:id/nativeAdSponsored, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
