/*
 * Inflates or wraps the fragment_manager_location layout and keeps typed references to ten of its
 * views, with the ConstraintLayout root returned by getRoot. Both inflate overloads end in bind,
 * which looks up each view by id in a fixed order and only then calls the private constructor. An
 * object therefore exists only when all ten views were found, and a failed lookup makes bind throw
 * rather than return a partial object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weather.forecast.accurate.R;

public final class ManagerLocationBinding implements ViewBinding {
    /**
     * Private and reached only through getRoot, which returns it as ConstraintLayout rather than
     * the plain View that ViewBinding declares.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView btnMore;

    @NonNull
    public final FrameLayout flAdBanner;

    @NonNull
    public final ImageView ivLocation;

    @NonNull
    public final ImageView ivWallpaper;

    @NonNull
    public final LinearLayout llAddLocation;

    @NonNull
    public final LinearLayout llCurrentLocation;

    @NonNull
    public final RecyclerView rvLocation;

    @NonNull
    public final TextView textCurLocation;

    @NonNull
    public final TextView textNotify;

    @NonNull
    public final Toolbar toolbar;

    private ManagerLocationBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnMore,
            @NonNull FrameLayout flAdBanner, @NonNull ImageView ivLocation,
            @NonNull ImageView ivWallpaper, @NonNull LinearLayout llAddLocation,
            @NonNull LinearLayout llCurrentLocation, @NonNull RecyclerView rvLocation,
            @NonNull TextView textCurLocation, @NonNull TextView textNotify,
            @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.btnMore = btnMore;
        this.flAdBanner = flAdBanner;
        this.ivLocation = ivLocation;
        this.ivWallpaper = ivWallpaper;
        this.llAddLocation = llAddLocation;
        this.llCurrentLocation = llCurrentLocation;
        this.rvLocation = rvLocation;
        this.textCurLocation = textCurLocation;
        this.textNotify = textNotify;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and no attaching; with no parent, the inflater cannot turn the
     * root's layout_ attributes into layout params.
     */
    @NonNull
    public static ManagerLocationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ManagerLocationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes parent but never attaches here, so the root gets layout params of the parent's
        // type; attaching is then done by hand below.
        View root = inflater.inflate(R.layout.fragment_manager_location, parent, false);
        // When attachToParent is true, parent must be non-null.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after addView, so a missing view throws with root already added to parent.
        return bind(root);
    }

    /**
     * rootView must be a ConstraintLayout holding all ten ids below it, or the lookups or the
     * final cast throw.
     */
    @NonNull
    public static ManagerLocationBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Each step stores the id before its lookup, so a break leaves id naming the failed view:
        // if iv_location is absent, btn_more and fl_ad_banner pass, id holds R.id.iv_location and
        // the later seven ids are never searched.
        missingId: {
            id = R.id.btn_more;
            ImageView btnMore = ViewBindings.findChildViewById(rootView, id);
            if (btnMore == null) {
                break missingId;
            }

            id = R.id.fl_ad_banner;
            FrameLayout flAdBanner = ViewBindings.findChildViewById(rootView, id);
            if (flAdBanner == null) {
                break missingId;
            }

            id = R.id.iv_location;
            ImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
            if (ivLocation == null) {
                break missingId;
            }

            id = R.id.iv_wallpaper;
            ImageView ivWallpaper = ViewBindings.findChildViewById(rootView, id);
            if (ivWallpaper == null) {
                break missingId;
            }

            id = R.id.ll_add_location;
            LinearLayout llAddLocation = ViewBindings.findChildViewById(rootView, id);
            if (llAddLocation == null) {
                break missingId;
            }

            id = R.id.ll_current_location;
            LinearLayout llCurrentLocation = ViewBindings.findChildViewById(rootView, id);
            if (llCurrentLocation == null) {
                break missingId;
            }

            id = R.id.rv_location;
            RecyclerView rvLocation = ViewBindings.findChildViewById(rootView, id);
            if (rvLocation == null) {
                break missingId;
            }

            id = R.id.text_cur_location;
            TextView textCurLocation = ViewBindings.findChildViewById(rootView, id);
            if (textCurLocation == null) {
                break missingId;
            }

            id = R.id.text_notify;
            TextView textNotify = ViewBindings.findChildViewById(rootView, id);
            if (textNotify == null) {
                break missingId;
            }

            // The toolbar id comes from a library package's R class, not the app R used above; the
            // lookup matches whatever view in this tree has that integer id.
            id = com.ironsource.sdk.mediation.R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            return new ManagerLocationBinding((ConstraintLayout) rootView, btnMore, flAdBanner,
                    ivLocation, ivWallpaper, llAddLocation, llCurrentLocation, rvLocation,
                    textCurLocation, textNotify, toolbar);
        }
        // getResourceName gives package:type/entry text, so a missing rv_location yields a message
        // ending in :id/rv_location.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
