/*
 * Holds typed references to the four required child views of the activity_main layout under a
 * RelativeLayout root. Callers either inflate the layout through an inflate overload, which always
 * ends in bind, or pass an existing view straight to bind. bind looks up each child by ID in a
 * fixed order and builds the instance only when all of them are present. Every field is final and
 * set once in the private constructor, so a MainBinding cannot exist with a missing view.
 */
package app.binding;

import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class MainBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    public final FrameLayout loadingLayout;
    @androidx.annotation.NonNull
    public final FrameLayout mainLayout;
    @androidx.annotation.NonNull
    public final TextView messageText;
    @androidx.annotation.NonNull
    public final ProgressBar progressBar;
    @androidx.annotation.NonNull
    private final RelativeLayout rootView;

    private MainBinding(@androidx.annotation.NonNull RelativeLayout rootView, @androidx.annotation.NonNull FrameLayout loadingLayout, @androidx.annotation.NonNull FrameLayout mainLayout, @androidx.annotation.NonNull ProgressBar progressBar, @androidx.annotation.NonNull TextView messageText) {
        this.rootView = rootView;
        this.loadingLayout = loadingLayout;
        this.mainLayout = mainLayout;
        this.progressBar = progressBar;
        this.messageText = messageText;
    }

    @androidx.annotation.NonNull
    public static MainBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        // id is reused for each lookup, so when a check fails it still holds the ID that was not
        // found, and the message below names it.
        int id = com.weather.forecast.accurate.R.id.layout_loading;
        FrameLayout loadingLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (loadingLayout != null) {
            id = com.weather.forecast.accurate.R.id.layout_main;
            FrameLayout mainLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (mainLayout != null) {
                // This ID comes from a different R class than the others, and it must match the ID
                // the progress bar carries in the inflated layout for the lookup to succeed.
                id = com.ironsource.sdk.mediation.R.id.progress_bar;
                ProgressBar progressBar = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                if (progressBar != null) {
                    id = com.weather.forecast.accurate.R.id.text_message;
                    TextView messageText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                    if (messageText != null) {
                        // The root is cast to RelativeLayout. A root of another type throws
                        // ClassCastException here, after all four children were found.
                        return new MainBinding((RelativeLayout) rootView, loadingLayout, mainLayout, progressBar, messageText);
                    }
                }
            }
        }
        // Reached when any lookup returns null. For example, if layout_main is absent, id still
        // holds that ID, so its full resource name goes into the exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @androidx.annotation.NonNull
    public static MainBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static MainBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent set to false so the parent only supplies layout parameters.
        // Attaching is done separately below, which needs a non-null parent when attachToParent is
        // true.
        android.view.View root = inflater.inflate(com.weather.forecast.accurate.R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @androidx.annotation.NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }
}
