// Stand-in for MPAndroidChart 3.0 (not served by any registry): the members the forecast pages use.
package com.github.mikephil.charting.animation;

/** No animation: lines are always drawn whole. */
public class ChartAnimator {
    /**
     * Fixed at 1; MPAndroidChart animates both phases.
     */
    public float getPhaseX() {
        return 1f;
    }

    public float getPhaseY() {
        return 1f;
    }
}
