// Stand-in for MPAndroidChart 3.0 (not served by any registry): the members the forecast pages use.
package com.github.mikephil.charting.utils;

public class MPPointF {
    public float x;
    public float y;

    public static MPPointF getInstance(float x, float y) {
        MPPointF point = new MPPointF();
        point.x = x;
        point.y = y;
        return point;
    }

    public static MPPointF getInstance(MPPointF copy) {
        return getInstance(copy.x, copy.y);
    }

    /** Points are not pooled here, so there is nothing to give back. */
    public static void recycleInstance(MPPointF point) {
    }
}
