// Stand-in for MPAndroidChart 3.0 (not served by any registry): the members the forecast pages use.
package com.github.mikephil.charting.utils;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

/** Maps data values to pixels of the chart's content area. */
public class Transformer {
    private final ViewPortHandler viewPort;
    private float xMin, xRange = 1, yMin, yRange = 1;

    public Transformer(ViewPortHandler viewPort) {
        this.viewPort = viewPort;
    }

    /**
     * Maps the data's min and max straight onto the content edges, where MPAndroidChart's y axis
     * adds 10% spacing top and bottom by default.
     */
    public void prepare(float xMin, float xMax, float yMin, float yMax) {
        this.xMin = xMin;
        this.xRange = Math.max(xMax - xMin, 1e-3f);
        this.yMin = yMin;
        this.yRange = Math.max(yMax - yMin, 1e-3f);
    }

    /** Interleaved x, y pixel positions of the entries from min to max. */
    public float[] generateTransformedValuesLine(ILineDataSet dataSet, float phaseX, float phaseY, int min, int max) {
        int count = dataSet.getEntryCount() == 0 ? 0 : (int) ((max - min) * phaseX) + 1;
        float[] positions = new float[count * 2];
        for (int i = 0; i < count; i++) {
            positions[2 * i] = viewPort.content.left + (dataSet.getEntryForIndex(min + i).getX() - xMin) / xRange * viewPort.content.width();
            positions[2 * i + 1] = viewPort.content.bottom - (dataSet.getEntryForIndex(min + i).getY() * phaseY - yMin) / yRange * viewPort.content.height();
        }
        return positions;
    }
}
