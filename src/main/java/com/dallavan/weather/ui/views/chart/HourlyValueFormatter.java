/*
 * Formats chart point labels for the chart library's IValueFormatter, using only the value and
 * ignoring the entry, data set and viewport.
 */
package com.dallavan.weather.ui.views.chart;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

/** A point's label: its temperature in whole degrees, e.g. "21°". */
public class HourlyValueFormatter implements IValueFormatter {
    @Override
    public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
        // Math.round rounds half up: 20.5 gives 21, -2.5 gives -2.
        return Math.round(value) + "°";
    }
}
