/*
 * Fills a wallpaper cell's picture and check-mark image views into its holder when the holder is
 * created, and empties both on unbind, which may run once.
 */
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
    /**
     * The holder to fill; null once unbind has run.
     */
    private WallpaperAdapter.WallpaperViewHolder target;

    @UiThread
    public WallpaperAdapter$WallpaperViewHolder_ViewBinding(WallpaperAdapter.WallpaperViewHolder target, View source) {
        this.target = target;
        // Each lookup throws if the id is absent or not an ImageView.
        target.imageView = Utils.findRequiredViewAsType(source, R.id.iv_wallpaper, "field 'imageView'", ImageView.class);
        // If the iv_wallpaper lookup throws, checkView is never assigned, as the throw ends the
        // constructor.
        target.checkView = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'checkView'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WallpaperAdapter.WallpaperViewHolder target = this.target;
        // Clearing target makes unbind one-shot, so a second call throws IllegalStateException.
        if (target != null) {
            // Both views are nulled so the holder keeps no reference to the cell's views after
            // unbinding.
            this.target = null;
            target.imageView = null;
            target.checkView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
