// Stand-in for MPAndroidChart 3.0 (not served by any registry): the members the forecast pages use.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.MPPointF;

import java.util.List;

/** A series of points drawn as a straight-segment line with a circle at each point. */
public class LineDataSet implements ILineDataSet {
    public enum Mode {
        LINEAR, CUBIC_BEZIER
    }

    private final List<Entry> entries;
    private float lineWidth = 1f;
    private float circleRadius = 4f;
    private int circleColor = Color.WHITE;
    private int color = Color.WHITE;
    private boolean drawValues = true;
    private float valueTextSize = 12f;
    private int valueTextColor = Color.WHITE;
    private IValueFormatter valueFormatter;

    public LineDataSet(List<Entry> entries, String label) {
        this.entries = entries;
    }

    public void setLineWidth(float width) { lineWidth = width; }
    public void setCircleRadius(float radius) { circleRadius = radius; }
    public void setCircleColor(int color) { circleColor = color; }
    /**
     * Ignored, so circles get no hole, where MPAndroidChart draws one in this color by default.
     */
    public void setCircleHoleColor(int color) { }
    public void setColor(int color) { this.color = color; }
    /**
     * Ignored: lines are always straight segments, where MPAndroidChart curves them in
     * CUBIC_BEZIER mode; the cubic intensity is ignored too.
     */
    public void setMode(Mode mode) { }
    public void setDrawFilled(boolean filled) { }
    public void setDrawValues(boolean enabled) { drawValues = enabled; }
    public void setValueTextSize(float size) { valueTextSize = size; }
    public void setValueTextColor(int color) { valueTextColor = color; }
    public void setHighlightEnabled(boolean enabled) { }
    public void setDrawHighlightIndicators(boolean enabled) { }
    public void setHighlightLineWidth(float width) { }
    public void setCubicIntensity(float intensity) { }
    public void setValueFormatter(IValueFormatter formatter) { valueFormatter = formatter; }

    @Override public int getEntryCount() { return entries.size(); }
    @Override public Entry getEntryForIndex(int index) { return entries.get(index); }
    @Override public YAxis.AxisDependency getAxisDependency() { return YAxis.AxisDependency.LEFT; }
    @Override public float getCircleRadius() { return circleRadius; }
    /**
     * Follows from a positive radius here, where MPAndroidChart has a separate setDrawCircles
     * flag.
     */
    @Override public boolean isDrawCirclesEnabled() { return circleRadius > 0; }
    @Override public MPPointF getIconsOffset() { return MPPointF.getInstance(0, 0); }
    @Override public boolean isDrawValuesEnabled() { return drawValues; }
    @Override public boolean isDrawIconsEnabled() { return false; }
    @Override public IValueFormatter getValueFormatter() { return valueFormatter; }
    @Override public int getValueTextColor(int index) { return valueTextColor; }
    @Override public float getValueTextSize() { return valueTextSize; }
    @Override public int getColor() { return color; }
    @Override public int getCircleColor() { return circleColor; }
    @Override public float getLineWidth() { return lineWidth; }
}
