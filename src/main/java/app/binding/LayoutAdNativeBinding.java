/*
 * Binds the layout_ad_native layout, whose root is a Google Mobile Ads NativeAdView, into final
 * fields for the advertiser, body, call-to-action button, headline, icon, media view and rating
 * stars. The inflate overloads create the view and hand its root to bind. bind looks up the seven
 * children in order and stops with an exception naming the first absent id. The root is exposed
 * both through getRoot and through rootAd.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.weather.forecast.accurate.R;

public final class LayoutAdNativeBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    private final NativeAdView rootView;

    @NonNull
    public final TextView adAdvertiser;

    @NonNull
    public final TextView adBody;

    @NonNull
    public final Button adCallToAction;

    @NonNull
    public final TextView adHeadline;

    @NonNull
    public final ImageView adIcon;

    @NonNull
    public final MediaView adMedia;

    @NonNull
    public final RatingBar adStars;

    /**
     * Same object as rootView; because it is the root itself, bind takes it by cast rather than by
     * lookup.
     */
    @NonNull
    public final NativeAdView rootAd;

    private LayoutAdNativeBinding(@NonNull NativeAdView rootView, @NonNull TextView adAdvertiser,
                                  @NonNull TextView adBody, @NonNull Button adCallToAction,
                                  @NonNull TextView adHeadline, @NonNull ImageView adIcon,
                                  @NonNull MediaView adMedia, @NonNull RatingBar adStars,
                                  @NonNull NativeAdView rootAd) {
        this.rootView = rootView;
        this.adAdvertiser = adAdvertiser;
        this.adBody = adBody;
        this.adCallToAction = adCallToAction;
        this.adHeadline = adHeadline;
        this.adIcon = adIcon;
        this.adMedia = adMedia;
        this.adStars = adStars;
        this.rootAd = rootAd;
    }

    @Override
    @NonNull
    public NativeAdView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutAdNativeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutAdNativeBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, so it returns this layout's root. The optional
        // attach is then done with addView on parent, which must be non-null in that case.
        View root = inflater.inflate(R.layout.layout_ad_native, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutAdNativeBinding bind(@NonNull View rootView) {
        // Look up each required child; the first one missing is reported by its resource name.
        int id;
        missingId: {
            // Lookup order decides which id the error names. Advertiser is searched first, so if
            // both ad_advertiser and ad_media are missing, the exception names ad_advertiser.
            id = R.id.ad_advertiser;
            TextView adAdvertiser = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (adAdvertiser == null) {
                break missingId;
            }

            id = R.id.ad_body;
            TextView adBody = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (adBody == null) {
                break missingId;
            }

            id = R.id.ad_call_to_action;
            Button adCallToAction = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (adCallToAction == null) {
                break missingId;
            }

            id = R.id.ad_headline;
            TextView adHeadline = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (adHeadline == null) {
                break missingId;
            }

            id = R.id.ad_icon;
            ImageView adIcon = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (adIcon == null) {
                break missingId;
            }

            id = R.id.ad_media;
            MediaView adMedia = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (adMedia == null) {
                break missingId;
            }

            id = R.id.ad_stars;
            RatingBar adStars = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (adStars == null) {
                break missingId;
            }

            // Cast without touching id, after all seven lookups passed. A root of another type
            // raises ClassCastException rather than the missing-view message. findChildViewById
            // searches only beneath the root, so it could not have found this view.
            NativeAdView rootAd = (NativeAdView) rootView;

            return new LayoutAdNativeBinding((NativeAdView) rootView, adAdvertiser, adBody,
                    adCallToAction, adHeadline, adIcon, adMedia, adStars, rootAd);
        }
        // getResourceName gives the id in package:id/name form. For example, the message ends in
        // id/ad_stars when only the rating bar is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
