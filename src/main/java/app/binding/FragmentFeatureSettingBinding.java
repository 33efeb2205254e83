/*
 * Binds the views of the fragment_feature_setting layout into one object of final fields, so
 * callers reach each control without their own findViewById calls. Either inflate overload creates
 * the layout and hands its root to bind. bind looks up twenty required children in a fixed order
 * and passes them, with the root cast to LinearLayout, to the private constructor. Any missing
 * child stops the lookup and raises an exception naming that id, so a returned binding always has
 * every field set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.weather.forecast.accurate.R;

public final class FragmentFeatureSettingBinding implements androidx.viewbinding.ViewBinding {
    /**
     * Same object as the view passed to bind, cast to LinearLayout. getRoot returns it, and it is
     * the only view held here that is not also a public field.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Coat, high temperature and low temperature each get an enable RadioButton, a SeekBar and
     * min, max and value TextViews. Umbrella has only the RadioButton, SeekBar and value TextView,
     * with no min or max labels.
     */
    @NonNull
    public final RadioButton enableCoat;

    @NonNull
    public final RadioButton enableHighTemp;

    @NonNull
    public final RadioButton enableLowTemp;

    @NonNull
    public final RadioButton enableUmbrella;

    @NonNull
    public final FrameLayout flAdBanner;

    @NonNull
    public final TextView maxCoatTemp;

    @NonNull
    public final TextView maxHighTemp;

    @NonNull
    public final TextView maxLowTemp;

    @NonNull
    public final TextView minCoatTemp;

    @NonNull
    public final TextView minHighTemp;

    @NonNull
    public final TextView minLowTemp;

    @NonNull
    public final SeekBar sbCoat;

    @NonNull
    public final SeekBar sbHighTemp;

    @NonNull
    public final SeekBar sbLowTemp;

    @NonNull
    public final SeekBar sbUmbrella;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView valueCoatTemp;

    @NonNull
    public final TextView valueHighTemp;

    @NonNull
    public final TextView valueLowTemp;

    @NonNull
    public final TextView valueUmbrella;

    /**
     * The constructor is private, so bind is the only way to build a binding, and every field
     * comes from a lookup that returned non-null.
     */
    private FragmentFeatureSettingBinding(@NonNull LinearLayout rootView,
                                          @NonNull RadioButton enableCoat, @NonNull RadioButton enableHighTemp,
                                          @NonNull RadioButton enableLowTemp, @NonNull RadioButton enableUmbrella,
                                          @NonNull FrameLayout flAdBanner, @NonNull TextView maxCoatTemp,
                                          @NonNull TextView maxHighTemp, @NonNull TextView maxLowTemp,
                                          @NonNull TextView minCoatTemp, @NonNull TextView minHighTemp,
                                          @NonNull TextView minLowTemp, @NonNull SeekBar sbCoat,
                                          @NonNull SeekBar sbHighTemp, @NonNull SeekBar sbLowTemp,
                                          @NonNull SeekBar sbUmbrella, @NonNull Toolbar toolbar,
                                          @NonNull TextView valueCoatTemp, @NonNull TextView valueHighTemp,
                                          @NonNull TextView valueLowTemp, @NonNull TextView valueUmbrella) {
        this.rootView = rootView;
        this.enableCoat = enableCoat;
        this.enableHighTemp = enableHighTemp;
        this.enableLowTemp = enableLowTemp;
        this.enableUmbrella = enableUmbrella;
        this.flAdBanner = flAdBanner;
        this.maxCoatTemp = maxCoatTemp;
        this.maxHighTemp = maxHighTemp;
        this.maxLowTemp = maxLowTemp;
        this.minCoatTemp = minCoatTemp;
        this.minHighTemp = minHighTemp;
        this.minLowTemp = minLowTemp;
        this.sbCoat = sbCoat;
        this.sbHighTemp = sbHighTemp;
        this.sbLowTemp = sbLowTemp;
        this.sbUmbrella = sbUmbrella;
        this.toolbar = toolbar;
        this.valueCoatTemp = valueCoatTemp;
        this.valueHighTemp = valueHighTemp;
        this.valueLowTemp = valueLowTemp;
        this.valueUmbrella = valueUmbrella;
    }

    /**
     * Returns the root that every field was found beneath, as the ViewBinding interface requires.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflating without a parent: the root gets no layout params from a parent and
     * is not attached anywhere.
     */
    @NonNull
    public static FragmentFeatureSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always inflates with attachToRoot false, so the inflater returns the layout's own root
     * rather than parent, and parent only supplies layout params. When attachToParent is true, the
     * root is then added by hand with addView, which needs parent to be non-null.
     */
    @NonNull
    public static FragmentFeatureSettingBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_feature_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each step stores its id in id before searching. So when a lookup returns null and breaks out
     * of the labeled block, id still names the view that failed. For example, if enable_coat is
     * found but enable_high_temp is not, the block is left with id equal to R.id.enable_high_temp.
     * The message then reads Missing required view with ID: followed by a name of the form
     * package:id/enable_high_temp.
     */
    @NonNull
    public static FragmentFeatureSettingBinding bind(@NonNull View rootView) {
        // Look up each required child; the first one missing is reported by its resource name.
        int id;
        missingId: {
            id = R.id.enable_coat;
            // findChildViewById searches beneath rootView, not rootView itself, and its generic
            // result is cast on assignment. A child with this id but of another type therefore
            // fails with ClassCastException instead of the missing-view message.
            RadioButton enableCoat = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (enableCoat == null) {
                break missingId;
            }

            id = R.id.enable_high_temp;
            RadioButton enableHighTemp = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (enableHighTemp == null) {
                break missingId;
            }

            id = R.id.enable_low_temp;
            RadioButton enableLowTemp = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (enableLowTemp == null) {
                break missingId;
            }

            id = R.id.enable_umbrella;
            RadioButton enableUmbrella = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (enableUmbrella == null) {
                break missingId;
            }

            id = R.id.fl_ad_banner;
            FrameLayout flAdBanner = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (flAdBanner == null) {
                break missingId;
            }

            id = R.id.max_coat_temp;
            TextView maxCoatTemp = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (maxCoatTemp == null) {
                break missingId;
            }

            id = R.id.max_high_temp;
            TextView maxHighTemp = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (maxHighTemp == null) {
                break missingId;
            }

            id = R.id.max_low_temp;
            TextView maxLowTemp = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (maxLowTemp == null) {
                break missingId;
            }

            id = R.id.min_coat_temp;
            TextView minCoatTemp = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (minCoatTemp == null) {
                break missingId;
            }

            id = R.id.min_high_temp;
            TextView minHighTemp = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (minHighTemp == null) {
                break missingId;
            }

            id = R.id.min_low_temp;
            TextView minLowTemp = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (minLowTemp == null) {
                break missingId;
            }

            id = R.id.sb_coat;
            SeekBar sbCoat = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (sbCoat == null) {
                break missingId;
            }

            id = R.id.sb_high_temp;
            SeekBar sbHighTemp = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (sbHighTemp == null) {
                break missingId;
            }

            id = R.id.sb_low_temp;
            SeekBar sbLowTemp = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (sbLowTemp == null) {
                break missingId;
            }

            id = R.id.sb_umbrella;
            SeekBar sbUmbrella = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (sbUmbrella == null) {
                break missingId;
            }

            // This id constant comes from the mediation library's R class rather than the app's,
            // so the layout's toolbar must carry that same constant for the lookup to succeed.
            id = com.ironsource.sdk.mediation.R.id.toolbar;
            Toolbar toolbar = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.value_coat_temp;
            TextView valueCoatTemp = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (valueCoatTemp == null) {
                break missingId;
            }

            id = R.id.value_high_temp;
            TextView valueHighTemp = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (valueHighTemp == null) {
                break missingId;
            }

            id = R.id.value_low_temp;
            TextView valueLowTemp = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (valueLowTemp == null) {
                break missingId;
            }

            id = R.id.value_umbrella;
            TextView valueUmbrella = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (valueUmbrella == null) {
                break missingId;
            }

            // Reached only when all twenty lookups succeeded. The cast throws ClassCastException
            // if the layout's root is not a LinearLayout.
            return new FragmentFeatureSettingBinding((LinearLayout) rootView, enableCoat,
                    enableHighTemp, enableLowTemp, enableUmbrella, flAdBanner, maxCoatTemp, maxHighTemp,
                    maxLowTemp, minCoatTemp, minHighTemp, minLowTemp, sbCoat, sbHighTemp, sbLowTemp,
                    sbUmbrella, toolbar, valueCoatTemp, valueHighTemp, valueLowTemp, valueUmbrella);
        }
        // Runs only after a break. getResourceName turns the recorded id into its
        // package:type/entry name, and throws Resources.NotFoundException if the id is unknown to
        // these resources.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view surfaces as this NullPointerException from bind or inflate; callers never
        // receive a null binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
