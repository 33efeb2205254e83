/*
 * Binds the layout_free_trial layout, whose root is a ConstraintLayout, into final fields for a
 * close image, a join text, a VIP image, a description container and a free-trial text. The
 * inflate overloads create the view and pass its root to bind. bind looks up five children in
 * order, taking the root itself by cast midway, and throws with the id of the first absent child.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.weather.forecast.accurate.R;

public final class LayoutFreeTrialBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Declared as AppCompatImageView, so a view with this id of another class fails bind with
     * ClassCastException.
     */
    @NonNull
    public final AppCompatImageView btnCloseFreeTrial;

    @NonNull
    public final TextView btnJoinVip;

    @NonNull
    public final AppCompatImageView ivVip;

    @NonNull
    public final LinearLayout layoutDes;

    /**
     * Same object as rootView, exposed a second time under its own name.
     */
    @NonNull
    public final ConstraintLayout layoutRoot;

    @NonNull
    public final TextView tvFreeTrial;

    private LayoutFreeTrialBinding(@NonNull ConstraintLayout rootView,
                                   @NonNull AppCompatImageView btnCloseFreeTrial,
                                   @NonNull TextView btnJoinVip, @NonNull AppCompatImageView ivVip,
                                   @NonNull LinearLayout layoutDes,
                                   @NonNull ConstraintLayout layoutRoot,
                                   @NonNull TextView tvFreeTrial) {
        this.rootView = rootView;
        this.btnCloseFreeTrial = btnCloseFreeTrial;
        this.btnJoinVip = btnJoinVip;
        this.ivVip = ivVip;
        this.layoutDes = layoutDes;
        this.layoutRoot = layoutRoot;
        this.tvFreeTrial = tvFreeTrial;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFreeTrialBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFreeTrialBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflater returns this layout's root. When attachToParent
        // is true, the root is added to parent afterwards, which requires parent to be non-null.
        View root = inflater.inflate(R.layout.layout_free_trial, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFreeTrialBinding bind(@NonNull View rootView) {
        // Look up each required child; the first one missing is reported by its resource name.
        int id;
        missingId: {
            id = R.id.btn_close_free_trial;
            AppCompatImageView btnCloseFreeTrial = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (btnCloseFreeTrial == null) {
                break missingId;
            }

            id = R.id.btn_join_vip;
            TextView btnJoinVip = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (btnJoinVip == null) {
                break missingId;
            }

            id = R.id.iv_vip;
            AppCompatImageView ivVip = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (ivVip == null) {
                break missingId;
            }

            id = R.id.layout_des;
            LinearLayout layoutDes = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (layoutDes == null) {
                break missingId;
            }

            // Cast between lookups without updating id, so at this point id still holds
            // R.id.layout_des. A failed cast raises ClassCastException, so that leftover id is
            // never reported, and the next step overwrites it before the last lookup.
            ConstraintLayout layoutRoot = (ConstraintLayout) rootView;

            id = R.id.tv_free_trial;
            TextView tvFreeTrial = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvFreeTrial == null) {
                break missingId;
            }

            // Reached only when all five children were found; layoutRoot and the cast root passed
            // first are the same object.
            return new LayoutFreeTrialBinding((ConstraintLayout) rootView, btnCloseFreeTrial,
                    btnJoinVip, ivVip, layoutDes, layoutRoot, tvFreeTrial);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
