/*
 * Immutable holder of one hour's temperature as a whole number, set by the constructor and read
 * back through getTemperature.
 */
package com.dallavan.weather.ui.views.chart;

/** One hour of the temperature chart: its place, its shown temperature and its time label. */
public class HourlyChartItem {
    private final int temperature;

    public HourlyChartItem(int index, int temperature, String time) {
        this.temperature = temperature;
    }

    public int getTemperature() {
        return temperature;
    }
}
