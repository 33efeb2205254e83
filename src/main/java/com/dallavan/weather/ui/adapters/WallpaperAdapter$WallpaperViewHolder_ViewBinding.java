package com.dallavan.weather.ui.adapters;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weather.forecast.accurate.R;

/**
 * Binds both image views of a wallpaper cell into the holder.
 */
public class WallpaperAdapter$WallpaperViewHolder_ViewBinding implements Unbinder {
    private WallpaperAdapter.WallpaperViewHolder target;

    @UiThread
    public WallpaperAdapter$WallpaperViewHolder_ViewBinding(WallpaperAdapter.WallpaperViewHolder viewHolder, View view) {
        this.target = viewHolder;
        // Each lookup throws if the id is absent or not an ImageView.
        viewHolder.imageView = Utils.findRequiredViewAsType(view, R.id.iv_wallpaper, "field 'imageView'", ImageView.class);
        viewHolder.checkView = Utils.findRequiredViewAsType(view, R.id.iv_check, "field 'checkView'", ImageView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        WallpaperAdapter.WallpaperViewHolder viewHolder = this.target;
        // Clearing target makes unbind one-shot, so a second call throws IllegalStateException.
        if (viewHolder != null) {
            this.target = null;
            viewHolder.imageView = null;
            viewHolder.checkView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
