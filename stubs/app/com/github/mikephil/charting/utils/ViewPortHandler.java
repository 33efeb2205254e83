// Stand-in for MPAndroidChart 3.0 (not served by any registry): the members the forecast pages use.
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

/** The chart's content area, inside room left for the point labels. */
public class ViewPortHandler {
    final RectF content = new RectF();

    /**
     * One margin on every side, where MPAndroidChart sets offsets apart from the dimensions.
     */
    public void setChartDimens(float width, float height, float margin) {
        content.set(margin, margin, width - margin, height - margin);
    }

    public boolean isInBoundsLeft(float x) {
        return content.left <= x + 1;
    }

    public boolean isInBoundsRight(float x) {
        return content.right >= x - 1;
    }

    public boolean isInBoundsY(float y) {
        return content.top <= y + 1 && content.bottom >= y - 1;
    }
}
