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
public class WallpaperAdapter$ViewHolder_ViewBinding implements Unbinder {
    private WallpaperAdapter.ViewHolder target;

    @UiThread
    public WallpaperAdapter$ViewHolder_ViewBinding(WallpaperAdapter.ViewHolder viewHolder, View view) {
        this.target = viewHolder;
        // Each lookup throws if the id is absent or not an ImageView.
        viewHolder.ivWallpaper = Utils.findRequiredViewAsType(view, R.id.iv_wallpaper, "field 'ivWallpaper'", ImageView.class);
        viewHolder.ivCheck = Utils.findRequiredViewAsType(view, R.id.iv_check, "field 'ivCheck'", ImageView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        WallpaperAdapter.ViewHolder viewHolder = this.target;
        // Clearing target makes unbind one-shot, so a second call throws IllegalStateException.
        if (viewHolder != null) {
            this.target = null;
            viewHolder.ivWallpaper = null;
            viewHolder.ivCheck = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
