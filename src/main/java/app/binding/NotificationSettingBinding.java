/*
 * Inflates or wraps the fragment_notification_setting layout and holds typed references to ten
 * views under a LinearLayout root. These are four SwitchCompat views, two LinearLayouts, two
 * TextViews, a FrameLayout and a Toolbar. Both inflate overloads end in bind, which checks each id
 * in a fixed order and constructs the object only when all ten were found, otherwise throwing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weather.forecast.accurate.R;

public final class NotificationSettingBinding implements ViewBinding {
    /**
     * Also a LinearLayout, like selectTimeNotification and selectTimeRepeat, but this one is the
     * layout's root and is reached only through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout flAdBanner;

    @NonNull
    public final LinearLayout selectTimeNotification;

    @NonNull
    public final LinearLayout selectTimeRepeat;

    @NonNull
    public final SwitchCompat switchNotification;

    @NonNull
    public final SwitchCompat switchSound;

    @NonNull
    public final SwitchCompat switchVibrate;

    @NonNull
    public final SwitchCompat switchWarning;

    @NonNull
    public final TextView timeNotification;

    @NonNull
    public final TextView timeRepeat;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Private; bind is the only caller and passes views already null-checked, in the order of its
     * own lookups.
     */
    private NotificationSettingBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flAdBanner,
            @NonNull LinearLayout selectTimeNotification, @NonNull LinearLayout selectTimeRepeat,
            @NonNull SwitchCompat switchNotification, @NonNull SwitchCompat switchSound,
            @NonNull SwitchCompat switchVibrate, @NonNull SwitchCompat switchWarning,
            @NonNull TextView timeNotification, @NonNull TextView timeRepeat,
            @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.flAdBanner = flAdBanner;
        this.selectTimeNotification = selectTimeNotification;
        this.selectTimeRepeat = selectTimeRepeat;
        this.switchNotification = switchNotification;
        this.switchSound = switchSound;
        this.switchVibrate = switchVibrate;
        this.switchWarning = switchWarning;
        this.timeNotification = timeNotification;
        this.timeRepeat = timeRepeat;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NotificationSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater drops the root's layout_ attributes instead of turning them
        // into layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NotificationSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent is passed only to build matching layout params; the inflater never attaches here,
        // and the branch below does that instead.
        View root = inflater.inflate(R.layout.fragment_notification_setting, parent, false);
        // A true flag needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root must be a LinearLayout, or the cast at the end throws ClassCastException after all
     * lookups succeed.
     */
    @NonNull
    public static NotificationSettingBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // The first miss wins: with both switch_sound and time_repeat absent, lookups stop at
        // switch_sound, and the message names it rather than time_repeat.
        missingId: {
            id = R.id.fl_ad_banner;
            FrameLayout flAdBanner = ViewBindings.findChildViewById(rootView, id);
            if (flAdBanner == null) {
                break missingId;
            }

            id = R.id.select_time_notification;
            LinearLayout selectTimeNotification = ViewBindings.findChildViewById(rootView, id);
            if (selectTimeNotification == null) {
                break missingId;
            }

            id = R.id.select_time_repeat;
            LinearLayout selectTimeRepeat = ViewBindings.findChildViewById(rootView, id);
            if (selectTimeRepeat == null) {
                break missingId;
            }

            id = R.id.switch_notification;
            // The target type fixes the generic result, so a view with this id that is not a
            // SwitchCompat causes a ClassCastException at this assignment, not a null.
            SwitchCompat switchNotification = ViewBindings.findChildViewById(rootView, id);
            if (switchNotification == null) {
                break missingId;
            }

            id = R.id.switch_sound;
            SwitchCompat switchSound = ViewBindings.findChildViewById(rootView, id);
            if (switchSound == null) {
                break missingId;
            }

            id = R.id.switch_vibrate;
            SwitchCompat switchVibrate = ViewBindings.findChildViewById(rootView, id);
            if (switchVibrate == null) {
                break missingId;
            }

            id = R.id.switch_warning;
            SwitchCompat switchWarning = ViewBindings.findChildViewById(rootView, id);
            if (switchWarning == null) {
                break missingId;
            }

            id = R.id.time_notification;
            TextView timeNotification = ViewBindings.findChildViewById(rootView, id);
            if (timeNotification == null) {
                break missingId;
            }

            id = R.id.time_repeat;
            TextView timeRepeat = ViewBindings.findChildViewById(rootView, id);
            if (timeRepeat == null) {
                break missingId;
            }

            // Unlike the other ids, the toolbar's comes from a library package's R class; the
            // lookup matches whichever view here carries that integer.
            id = com.ironsource.sdk.mediation.R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            return new NotificationSettingBinding((LinearLayout) rootView, flAdBanner,
                    selectTimeNotification, selectTimeRepeat, switchNotification, switchSound,
                    switchVibrate, switchWarning, timeNotification, timeRepeat, toolbar);
        }
        // getResourceName gives package:type/entry text, so the message ends in :id/ followed by
        // the missing entry's name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
