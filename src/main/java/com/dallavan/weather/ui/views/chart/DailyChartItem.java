/*
 * Immutable holder of one day's highest and lowest as whole numbers, fixed by the constructor and
 * read by chart code through the two getters.
 */
package com.dallavan.weather.ui.views.chart;

/** One day of the max/min chart: its place, its shown highest and lowest and its date. */
public class DailyChartItem {
    private final int maxTemperature;
    private final int minTemperature;

    public DailyChartItem(int index, int maxTemperature, int minTemperature, String date) {
        this.maxTemperature = maxTemperature;
        this.minTemperature = minTemperature;
    }

    public int getMaxTemperature() {
        return maxTemperature;
    }

    public int getMinTemperature() {
        return minTemperature;
    }
}
