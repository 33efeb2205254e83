// Stand-in for MPAndroidChart 3.0 (not served by any registry): the members the forecast pages use.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.renderer.LineChartRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

/** A line chart without axes or touch handling: the data sets' lines, points and values. */
public class LineChart extends View implements LineDataProvider {
    private final ChartAnimator animator = new ChartAnimator();
    private final ViewPortHandler viewPortHandler = new ViewPortHandler();
    private final Transformer transformer = new Transformer(viewPortHandler);
    private final Description description = new Description();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private LineChartRenderer renderer = new LineChartRenderer(this, animator, viewPortHandler);
    private LineData data;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Description getDescription() { return description; }
    public XAxis getXAxis() { return xAxis; }
    public YAxis getAxisLeft() { return axisLeft; }
    public YAxis getAxisRight() { return axisRight; }
    public ChartAnimator getAnimator() { return animator; }
    public ViewPortHandler getViewPortHandler() { return viewPortHandler; }
    public void setRenderer(LineChartRenderer renderer) { this.renderer = renderer; }
    /**
     * These touch, zoom, grid and marker setters store nothing here, while in MPAndroidChart they
     * switch those features.
     */
    public void setDragEnabled(boolean enabled) { }
    public void setScaleEnabled(boolean enabled) { }
    public void setPinchZoom(boolean enabled) { }
    public void setTouchEnabled(boolean enabled) { }
    public void setDrawGridBackground(boolean enabled) { }
    public void setDragDecelerationEnabled(boolean enabled) { }
    public void setDrawMarkers(boolean enabled) { }

    public void setData(LineData data) {
        this.data = data;
    }

    public LineData getData() {
        return data;
    }

    @Override
    public LineData getLineData() {
        return data;
    }

    @Override
    public Transformer getTransformer(YAxis.AxisDependency axis) {
        return transformer;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no data nothing is drawn, where MPAndroidChart draws its no-data text.
        if (data == null || data.getDataSets().isEmpty()) return;
        // A fixed 24 dp margin on every side, where MPAndroidChart computes offsets from axes and
        // legend, which are never drawn here.
        viewPortHandler.setChartDimens(getWidth(), getHeight(), Utils.convertDpToPixel(24));
        transformer.prepare(data.getXMin(), data.getXMax(), data.getYMin(), data.getYMax());
        renderer.drawData(canvas);
        renderer.drawValues(canvas);
    }
}
