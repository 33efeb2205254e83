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
public class LocationAdapter$ViewHolder_ViewBinding implements Unbinder {
    private LocationAdapter.ViewHolder target;

    @UiThread
    public LocationAdapter$ViewHolder_ViewBinding(LocationAdapter.ViewHolder viewHolder, View view) {
        this.target = viewHolder;
        // findRequired* throws if the id is missing from the layout or has the wrong type.
        viewHolder.textLocation = Utils.findRequiredViewAsType(view, R.id.text_location, "field 'textLocation'", TextView.class);
        viewHolder.btnMore = Utils.findRequiredView(view, R.id.btn_more, "field 'btnMore'");
        viewHolder.ivLocation = Utils.findRequiredViewAsType(view, R.id.iv_location, "field 'ivLocation'", ImageView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        LocationAdapter.ViewHolder viewHolder = this.target;
        // Unbinding works once: it clears the fields and the target, so a second call throws.
        if (viewHolder != null) {
            this.target = null;
            viewHolder.textLocation = null;
            viewHolder.btnMore = null;
            viewHolder.ivLocation = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
