/*
 * Describes a widget gallery tile by its drawable id and decides whether it is locked. isVip reads
 * the premium flag on every call, so tiles unlock as soon as it turns true.
 */
package models;

import com.dallavan.weather.MyApplication;
import com.weather.forecast.accurate.R;

/** A widget gallery tile. The first widget and the promo tile are free; the other widgets are premium. */
public class WidgetItem {
    public final int imageRes;

    public WidgetItem(int imageRes) {
        this.imageRes = imageRes;
    }

    /** Locked: a premium widget while the user is not premium. */
    public boolean isVip() {
        // True only when the id is neither widget_1 nor ad_prank_screen and the user is not
        // premium.
        return imageRes != R.drawable.widget_1 && imageRes != R.drawable.ad_prank_screen && !MyApplication.isPremium();
    }
}
