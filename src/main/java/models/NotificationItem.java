/*
 * Describes a notification style by its drawable id and decides whether it is locked. isVip
 * compares the id with the two free drawables and reads the premium flag on every call, so the
 * answer follows a purchase without rebuilding the item.
 */
package models;

import com.dallavan.weather.MyApplication;
import com.weather.forecast.accurate.R;

/**
 * A notification style. The first style and the default one (the third, notification_3) are free;
 * the others are premium.
 */
public class NotificationItem {
    public final int imageRes;

    public NotificationItem(int imageRes) {
        this.imageRes = imageRes;
    }

    /** Locked: a premium style while the user is not premium. */
    public boolean isVip() {
        // All three tests must hold, so for a premium user this is always false.
        return imageRes != R.drawable.notification_1 && imageRes != R.drawable.notification_3 && !MyApplication.isPremium();
    }
}
