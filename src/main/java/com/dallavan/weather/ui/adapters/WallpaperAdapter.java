/*
 * Shows the wallpapers from WeatherHelper.getWallpaperIds as thumbnails, with a check mark on the
 * selected one. The selection starts from "wallpaper_number" in AppPreferences and moves when a
 * row is tapped. The new choice is kept only in memory here; callers read it through
 * getSelectedPosition.
 */
package com.dallavan.weather.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dallavan.weather.utils.AppPreferences;
import com.dallavan.weather.utils.WeatherHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.weather.forecast.accurate.R;

public class WallpaperAdapter extends RecyclerView.Adapter<WallpaperAdapter.WallpaperViewHolder> {

    private final Fragment fragment;
    private final int[] wallpapers;
    private int selectedPosition;

    public WallpaperAdapter(Fragment fragment) {
        this.fragment = fragment;
        this.wallpapers = WeatherHelper.getWallpaperIds();

        // Falls back to 0, the first wallpaper, when nothing is stored.
        selectedPosition = AppPreferences.getInstance().getInt("wallpaper_number", 0);
    }

    private void onItemClick(WallpaperViewHolder holder, View view) {
        // If the row has no adapter position, this becomes -1 and no row shows a check.
        selectedPosition = holder.getAdapterPosition();
        // Rebinds all rows, so the old check is cleared and the new one is drawn.
        notifyDataSetChanged();
    }

    @Override
    @NonNull
    public WallpaperViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wallpaper, parent, false);
        return new WallpaperViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull WallpaperViewHolder holder, int position) {
        // Each image is scaled to 400 by 712 pixels and center-cropped to fill that size.
        Glide.with(fragment).load(wallpapers[position])
                .apply(new RequestOptions().override(400, 712).centerCrop())
                .into(holder.imageView);

        if (position == selectedPosition) {
            holder.checkView.setVisibility(View.VISIBLE);
        } else {
            holder.checkView.setVisibility(View.GONE);
        }

        holder.itemView.setOnClickListener(view -> onItemClick(holder, view));
    }

    @Override
    public int getItemCount() {
        return wallpapers.length;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    static class WallpaperViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        ImageView checkView;

        WallpaperViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv_wallpaper);
            checkView = itemView.findViewById(R.id.iv_check);
        }
    }
}
