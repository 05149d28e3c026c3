/*
 * Holds direct, typed references to the views of the tennis player details layout so callers reach
 * them without their own lookups. Both inflate overloads end in bind, which finds each required
 * descendant by id in a fixed order. It stops at the first one absent and throws a
 * NullPointerException naming it; otherwise it passes all twelve views and the root to the private
 * constructor. getRoot returns the LinearLayout the lookups started from, and the binding keeps no
 * state beyond these final references.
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
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import dalvilin.sports.R;

/**
 * {@link ViewBinding} for {@code R.layout.fragment_tennis_player_details}.
 */
@SuppressWarnings("unused")
public final class FragmentTennisPlayerDetailsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose LinearLayout return type narrows the View that
   * ViewBinding promises, so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field is assigned once in the constructor from a non-null lookup result in
   * bind, so none is null after construction.
   */
  @NonNull
  public final MaterialCardView countryImageCard;

  @NonNull
  public final ImageFilterView ivCountry;

  @NonNull
  public final ImageView ivPlayerImage;

  @NonNull
  public final MaterialCardView playerImageCard;

  @NonNull
  public final TextView tvBirthDate;

  @NonNull
  public final TextView tvBirthPlace;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvCurrentRank;

  @NonNull
  public final TextView tvHeight;

  @NonNull
  public final TextView tvHighestRank;

  @NonNull
  public final TextView tvPlayerName;

  @NonNull
  public final TextView tvPlays;

  /**
   * Private, so every instance comes from bind, which calls this only after all twelve lookups
   * succeed.
   */
  private FragmentTennisPlayerDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView countryImageCard, @NonNull ImageFilterView ivCountry,
      @NonNull ImageView ivPlayerImage, @NonNull MaterialCardView playerImageCard,
      @NonNull TextView tvBirthDate, @NonNull TextView tvBirthPlace, @NonNull TextView tvCountry,
      @NonNull TextView tvCurrentRank, @NonNull TextView tvHeight,
      @NonNull TextView tvHighestRank, @NonNull TextView tvPlayerName, @NonNull TextView tvPlays) {
    this.rootView = rootView;
    this.countryImageCard = countryImageCard;
    this.ivCountry = ivCountry;
    this.ivPlayerImage = ivPlayerImage;
    this.playerImageCard = playerImageCard;
    this.tvBirthDate = tvBirthDate;
    this.tvBirthPlace = tvBirthPlace;
    this.tvCountry = tvCountry;
    this.tvCurrentRank = tvCurrentRank;
    this.tvHeight = tvHeight;
    this.tvHighestRank = tvHighestRank;
    this.tvPlayerName = tvPlayerName;
    this.tvPlays = tvPlays;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTennisPlayerDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has nothing to build layout parameters from, so the root's own
    // XML layout attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTennisPlayerDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout parameters here
    // and the call returns this layout's root; attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_tennis_player_details, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws; the root is added before
    // bind runs, so a failed lookup throws with the view already attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTennisPlayerDetailsBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Lookups run in field order, and ViewBindings.findChildViewById searches only below
      // rootView, so a root that is not a ViewGroup fails on this first id.
      id = R.id.countryImageCard;
      MaterialCardView countryImageCard = ViewBindings.findChildViewById(rootView, id);
      if (countryImageCard == null) {
        break missingId;
      }

      id = R.id.ivCountry;
      // Example: a layout that has countryImageCard but lacks ivCountry passes the first check and
      // breaks out here with id set to R.id.ivCountry, so that name is reported.
      ImageFilterView ivCountry = ViewBindings.findChildViewById(rootView, id);
      if (ivCountry == null) {
        break missingId;
      }

      id = R.id.ivPlayerImage;
      ImageView ivPlayerImage = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayerImage == null) {
        break missingId;
      }

      id = R.id.playerImageCard;
      MaterialCardView playerImageCard = ViewBindings.findChildViewById(rootView, id);
      if (playerImageCard == null) {
        break missingId;
      }

      id = R.id.tvBirthDate;
      TextView tvBirthDate = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthDate == null) {
        break missingId;
      }

      id = R.id.tvBirthPlace;
      TextView tvBirthPlace = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthPlace == null) {
        break missingId;
      }

      id = R.id.tvCountry;
      TextView tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.tvCurrentRank;
      TextView tvCurrentRank = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentRank == null) {
        break missingId;
      }

      id = R.id.tvHeight;
      TextView tvHeight = ViewBindings.findChildViewById(rootView, id);
      if (tvHeight == null) {
        break missingId;
      }

      id = R.id.tvHighestRank;
      TextView tvHighestRank = ViewBindings.findChildViewById(rootView, id);
      if (tvHighestRank == null) {
        break missingId;
      }

      id = R.id.tvPlayerName;
      TextView tvPlayerName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerName == null) {
        break missingId;
      }

      id = R.id.tvPlays;
      TextView tvPlays = ViewBindings.findChildViewById(rootView, id);
      if (tvPlays == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here, even though every child was found.
      return new FragmentTennisPlayerDetailsBinding((LinearLayout) rootView, countryImageCard,
          ivCountry, ivPlayerImage, playerImageCard, tvBirthDate, tvBirthPlace, tvCountry,
          tvCurrentRank, tvHeight, tvHighestRank, tvPlayerName, tvPlays);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, giving a message
    // such as "Missing required view with ID: <package>:id/tvPlays".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
