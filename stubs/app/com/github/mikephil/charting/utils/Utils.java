// Stand-in for MPAndroidChart 3.0 (not served by any registry): the members the forecast pages use.
package com.github.mikephil.charting.utils;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

public class Utils {
    public static float convertDpToPixel(float dp) {
        // Uses the system density, where MPAndroidChart returns dp unchanged until Utils.init
        // runs.
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    /** Draws the drawable centred on x, y. */
    public static void drawImage(Canvas canvas, Drawable drawable, int x, int y, int width, int height) {
        drawable.setBounds(x - width / 2, y - height / 2, x + width / 2, y + height / 2);
        drawable.draw(canvas);
    }
}
