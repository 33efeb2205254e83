/*
 * Gives typed access to the views of the fragment_exit_app layout. These include native ad parts
 * (headline, body, icon, media, rating, advertiser, call to action) alongside cancel and quit
 * controls and message texts. inflate creates the layout and passes its root to bind, which finds
 * each child by id in a fixed order. bind then stores them through the private constructor, or
 * throws on the first required id that is missing. guideline2 is the one optional view: its field
 * may be null, while every other field is set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.weather.forecast.accurate.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ExitAppBinding implements ViewBinding {
  /**
   * Root of the tree, cast to ConstraintLayout in bind; unlike the other fields it is not found by
   * id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView adAdvertiser;

  @NonNull
  public final TextView adBody;

  @NonNull
  public final AppCompatButton adCallToAction;

  @NonNull
  public final TextView adHeadline;

  @NonNull
  public final ImageView adIcon;

  @NonNull
  public final MediaView adMedia;

  @NonNull
  public final RatingBar adStars;

  @NonNull
  public final NativeAdView adView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnQuit;

  @NonNull
  public final Guideline guideline;

  /**
   * Nullable, unlike every other field: bind stores whatever the lookup returned, so code using it
   * must check for null first.
   */
  @Nullable
  public final Guideline guideline2;

  @NonNull
  public final LinearLayout layoutAdRate;

  @NonNull
  public final LinearLayout layoutBot;

  @NonNull
  public final TextView textMsgExit;

  @NonNull
  public final TextView textThank;

  /**
   * Private, and the only caller is bind, which passes guideline2 possibly null and every other
   * view non-null.
   */
  private ExitAppBinding(@NonNull ConstraintLayout rootView, @NonNull TextView adAdvertiser,
      @NonNull TextView adBody, @NonNull AppCompatButton adCallToAction,
      @NonNull TextView adHeadline, @NonNull ImageView adIcon, @NonNull MediaView adMedia,
      @NonNull RatingBar adStars, @NonNull NativeAdView adView, @NonNull TextView btnCancel,
      @NonNull TextView btnQuit, @NonNull Guideline guideline, @Nullable Guideline guideline2,
      @NonNull LinearLayout layoutAdRate, @NonNull LinearLayout layoutBot,
      @NonNull TextView textMsgExit, @NonNull TextView textThank) {
    this.rootView = rootView;
    this.adAdvertiser = adAdvertiser;
    this.adBody = adBody;
    this.adCallToAction = adCallToAction;
    this.adHeadline = adHeadline;
    this.adIcon = adIcon;
    this.adMedia = adMedia;
    this.adStars = adStars;
    this.adView = adView;
    this.btnCancel = btnCancel;
    this.btnQuit = btnQuit;
    this.guideline = guideline;
    this.guideline2 = guideline2;
    this.layoutAdRate = layoutAdRate;
    this.layoutBot = layoutBot;
    this.textMsgExit = textMsgExit;
    this.textThank = textThank;
  }

  /**
   * Narrows the return type to ConstraintLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExitAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExitAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates against parent without attaching, so layout params come from the parent while the
    // returned view is the layout root that bind needs.
    View root = inflater.inflate(R.layout.fragment_exit_app, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true; a null parent here throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout that contains every required id below it; the tree may
   * come from anywhere, not only from inflate.
   */
  @NonNull
  public static ExitAppBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which goes into the error below.
    int id;
    // Each required lookup records its id before searching, so after a break id names the missing
    // view. For example, if ad_media is missing, the lookups from ad_advertiser through ad_icon
    // have succeeded and the message names ad_media.
    missingId: {
      id = R.id.ad_advertiser;
      // A view found under the id but of a different type throws ClassCastException on assignment,
      // not the missing-view error.
      TextView adAdvertiser = ViewBindings.findChildViewById(rootView, id);
      if (adAdvertiser == null) {
        break missingId;
      }

      id = R.id.ad_body;
      TextView adBody = ViewBindings.findChildViewById(rootView, id);
      if (adBody == null) {
        break missingId;
      }

      id = R.id.ad_call_to_action;
      AppCompatButton adCallToAction = ViewBindings.findChildViewById(rootView, id);
      if (adCallToAction == null) {
        break missingId;
      }

      id = R.id.ad_headline;
      TextView adHeadline = ViewBindings.findChildViewById(rootView, id);
      if (adHeadline == null) {
        break missingId;
      }

      id = R.id.ad_icon;
      ImageView adIcon = ViewBindings.findChildViewById(rootView, id);
      if (adIcon == null) {
        break missingId;
      }

      id = R.id.ad_media;
      MediaView adMedia = ViewBindings.findChildViewById(rootView, id);
      if (adMedia == null) {
        break missingId;
      }

      id = R.id.ad_stars;
      RatingBar adStars = ViewBindings.findChildViewById(rootView, id);
      if (adStars == null) {
        break missingId;
      }

      id = R.id.ad_view;
      NativeAdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_quit;
      TextView btnQuit = ViewBindings.findChildViewById(rootView, id);
      if (btnQuit == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      // Optional view: absent in some layout variants.
      id = R.id.guideline2;
      // No null check follows, so a missing guideline2 neither breaks out nor changes the error.
      // id is overwritten by the next lookup before it could be reported.
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);

      id = R.id.layout_ad_rate;
      LinearLayout layoutAdRate = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdRate == null) {
        break missingId;
      }

      id = R.id.layout_bot;
      LinearLayout layoutBot = ViewBindings.findChildViewById(rootView, id);
      if (layoutBot == null) {
        break missingId;
      }

      id = R.id.text_msg_exit;
      TextView textMsgExit = ViewBindings.findChildViewById(rootView, id);
      if (textMsgExit == null) {
        break missingId;
      }

      id = R.id.text_thank;
      TextView textThank = ViewBindings.findChildViewById(rootView, id);
      if (textThank == null) {
        break missingId;
      }

      // The root cast happens only here, so a root that is not a ConstraintLayout fails with
      // ClassCastException after all lookups have run.
      return new ExitAppBinding((ConstraintLayout) rootView, adAdvertiser, adBody, adCallToAction,
          adHeadline, adIcon, adMedia, adStars, adView, btnCancel, btnQuit, guideline, guideline2,
          layoutAdRate, layoutBot, textMsgExit, textThank);
    }
    // Reached only after a break; getResourceName gives the id's package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
