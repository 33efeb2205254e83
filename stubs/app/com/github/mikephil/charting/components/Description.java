// Stand-in for MPAndroidChart 3.0 (not served by any registry): the members the forecast pages use.
package com.github.mikephil.charting.components;

/**
 * Never drawn here, unlike in MPAndroidChart.
 */
public class Description extends ComponentBase {
}
