/*
 * Wraps the activity_premium layout, whose ConstraintLayout root must contain one FrameLayout with
 * the main_layout ID. bind checks that child and builds the binding. Both inflate overloads
 * inflate the layout detached, optionally add it to the parent, then call bind.
 */
package app.binding;

import android.widget.FrameLayout;

public final class PremiumBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    public final FrameLayout mainLayout;
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    private PremiumBinding(@androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @androidx.annotation.NonNull FrameLayout mainLayout) {
        this.rootView = rootView;
        this.mainLayout = mainLayout;
    }

    @androidx.annotation.NonNull
    public static PremiumBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        int id = com.weather.forecast.accurate.R.id.main_layout;
        FrameLayout mainLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (mainLayout != null) {
            // The cast requires the given root to be a ConstraintLayout; any other root type
            // throws ClassCastException.
            return new PremiumBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, mainLayout);
        }
        // With only one lookup, id here is always main_layout, so the message names that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @androidx.annotation.NonNull
    public static PremiumBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static PremiumBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching the view. addView below does that only
        // on request, and parent must then not be null.
        android.view.View root = inflater.inflate(com.weather.forecast.accurate.R.layout.activity_premium, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @androidx.annotation.NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }
}
