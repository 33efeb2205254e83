/*
 * Looks up the name text, the more button and the location icon of a location row when the holder
 * is made, and nulls them on unbind. unbind may run only once per binding.
 */
package com.dallavan.weather.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weather.forecast.accurate.R;

/**
 * Binds the three views of a location row into the holder's fields.
 */
public class LocationAdapter$LocationViewHolder_ViewBinding implements Unbinder {
    /**
     * The holder whose fields are filled; null after unbind.
     */
    private LocationAdapter.LocationViewHolder target;

    @UiThread
    public LocationAdapter$LocationViewHolder_ViewBinding(LocationAdapter.LocationViewHolder target, View source) {
        this.target = target;
        // findRequired* throws if the id is missing from the layout or has the wrong type.
        target.nameView = Utils.findRequiredViewAsType(source, R.id.text_location, "field 'nameView'", TextView.class);
        // Untyped lookup: btn_more may be any kind of View, so only a missing id throws here.
        target.moreButton = Utils.findRequiredView(source, R.id.btn_more, "field 'moreButton'");
        target.iconView = Utils.findRequiredViewAsType(source, R.id.iv_location, "field 'iconView'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LocationAdapter.LocationViewHolder target = this.target;
        // Unbinding works once: it clears the fields and the target, so a second call throws.
        if (target != null) {
            // Cleared before the fields, so the next call takes the throwing branch.
            this.target = null;
            target.nameView = null;
            target.moreButton = null;
            target.iconView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
