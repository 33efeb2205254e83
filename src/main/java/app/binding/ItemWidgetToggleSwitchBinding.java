/*
 * Binds the item_widget_toggle_switch layout, a LinearLayout root with a separator view and a
 * TextView, into final fields. inflate creates the view, and bind looks up both children, throwing
 * with the id of the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weather.forecast.accurate.R;

public final class ItemWidgetToggleSwitchBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as plain View, so a view of any class carrying the separator id satisfies the lookup.
     */
    @NonNull
    public final View separator;

    @NonNull
    public final TextView textView;

    private ItemWidgetToggleSwitchBinding(@NonNull LinearLayout rootView, @NonNull View separator,
                                          @NonNull TextView textView) {
        this.rootView = rootView;
        this.separator = separator;
        this.textView = textView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemWidgetToggleSwitchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemWidgetToggleSwitchBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_widget_toggle_switch, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemWidgetToggleSwitchBinding bind(@NonNull View rootView) {
        // Look up each required child; the first one missing is reported by its resource name.
        int id;
        missingId: {
            id = R.id.separator;
            View separator = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (separator == null) {
                break missingId;
            }

            // Reached only when separator was found. A child with this id that is not a TextView
            // fails with ClassCastException on assignment instead of the missing-view message.
            id = R.id.text_view;
            TextView textView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's root is not a LinearLayout.
            return new ItemWidgetToggleSwitchBinding((LinearLayout) rootView, separator, textView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
