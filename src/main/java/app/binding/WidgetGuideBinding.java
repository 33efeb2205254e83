/*
 * Binds the fragment_widget_guide layout: a LinearLayout root with a next button, a
 * CircleIndicator, a toolbar and a ViewPager. bind resolves these four children in order and
 * constructs the binding only if all are found, throwing for the first missing one. The inflate
 * overloads produce the root from the layout and always finish by calling bind, which is therefore
 * the single place where views are checked.
 */
package app.binding;

import android.widget.TextView;

import me.relex.circleindicator.CircleIndicator;

public final class WidgetGuideBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    public final CircleIndicator indicator;
    @androidx.annotation.NonNull
    public final TextView nextButton;
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout rootView;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    @androidx.annotation.NonNull
    public final androidx.viewpager.widget.ViewPager viewPager;

    /**
     * Private, because only bind calls it, after every argument has been checked for null.
     */
    private WidgetGuideBinding(@androidx.annotation.NonNull android.widget.LinearLayout rootView, @androidx.annotation.NonNull TextView nextButton, @androidx.annotation.NonNull CircleIndicator indicator, @androidx.annotation.NonNull androidx.appcompat.widget.Toolbar toolbar, @androidx.annotation.NonNull androidx.viewpager.widget.ViewPager viewPager) {
        this.rootView = rootView;
        this.nextButton = nextButton;
        this.indicator = indicator;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }

    @androidx.annotation.NonNull
    public static WidgetGuideBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        // The same id variable is reassigned for each lookup, so after a failed check it names the
        // view that could not be found.
        int id = com.weather.forecast.accurate.R.id.btn_next;
        TextView nextButton = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (nextButton != null) {
            id = com.weather.forecast.accurate.R.id.indicator;
            CircleIndicator indicator = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (indicator != null) {
                // The toolbar's ID is resolved from a different R class than the other three IDs.
                id = com.ironsource.sdk.mediation.R.id.toolbar;
                androidx.appcompat.widget.Toolbar toolbar = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                if (toolbar != null) {
                    id = com.weather.forecast.accurate.R.id.view_pager;
                    androidx.viewpager.widget.ViewPager viewPager = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                    if (viewPager != null) {
                        return new WidgetGuideBinding((android.widget.LinearLayout) rootView, nextButton, indicator, toolbar, viewPager);
                    }
                }
            }
        }
        // For example, if btn_next is missing, id still holds btn_next's ID and no other lookup
        // runs, so the message names that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @androidx.annotation.NonNull
    public static WidgetGuideBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static WidgetGuideBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // The view is inflated detached. When attachToParent is true the root is added to parent
        // below, so parent must then be non-null.
        android.view.View root = inflater.inflate(com.weather.forecast.accurate.R.layout.fragment_widget_guide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @androidx.annotation.NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }
}
