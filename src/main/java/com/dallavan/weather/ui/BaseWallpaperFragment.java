/*
 * Shared base for screens that draw the user's chosen wallpaper behind their content and leave
 * through the activity back stack. Subclasses must assign prefs and backgroundView before calling
 * applyWallpaper, because it reads both.
 */
package com.dallavan.weather.ui;

import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.dallavan.weather.utils.AppPreferences;
import com.dallavan.weather.utils.WeatherHelper;

public abstract class BaseWallpaperFragment extends Fragment {

    protected AppPreferences prefs;
    protected ImageView backgroundView;
    private final int[] wallpaperResIds = WeatherHelper.getWallpaperIds();

    @Override
    public void onDestroy() {
        // Clearing the bitmap drops the view's reference to the image when the fragment is
        // destroyed.
        if (this.backgroundView != null) {
            this.backgroundView.setImageBitmap(null);
        }
        super.onDestroy();
    }

    void applyWallpaper() {
        // A value of 0 or more indexes the built-in wallpaper ids and -1 means the saved custom
        // image. Any other negative value, such as -2, leaves the view as it is.
        int wallpaperIndex = prefs.getInt("wallpaper_number", 0);
        if (wallpaperIndex >= 0) {
            this.backgroundView.setImageResource(wallpaperResIds[wallpaperIndex]);
        } else if (wallpaperIndex == -1) {
            Bitmap bm = WeatherHelper.loadBackground(requireContext());
            if (bm != null) {
                this.backgroundView.setImageBitmap(bm);
            }
        }
    }

    public void goBack() {
        if (getActivity() != null) {
            getActivity().getSupportFragmentManager().popBackStack();
        }
    }
}
