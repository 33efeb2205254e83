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
    private LocationAdapter.LocationViewHolder target;

    @UiThread
    public LocationAdapter$LocationViewHolder_ViewBinding(LocationAdapter.LocationViewHolder viewHolder, View view) {
        this.target = viewHolder;
        // findRequired* throws if the id is missing from the layout or has the wrong type.
        viewHolder.nameView = Utils.findRequiredViewAsType(view, R.id.text_location, "field 'nameView'", TextView.class);
        viewHolder.moreButton = Utils.findRequiredView(view, R.id.btn_more, "field 'moreButton'");
        viewHolder.iconView = Utils.findRequiredViewAsType(view, R.id.iv_location, "field 'iconView'", ImageView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        LocationAdapter.LocationViewHolder viewHolder = this.target;
        // Unbinding works once: it clears the fields and the target, so a second call throws.
        if (viewHolder != null) {
            this.target = null;
            viewHolder.nameView = null;
            viewHolder.moreButton = null;
            viewHolder.iconView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
