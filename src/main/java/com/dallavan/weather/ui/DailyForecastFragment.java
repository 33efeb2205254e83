/*
 * Shows a daily forecast three ways: a vertical list, a horizontal strip, and a line chart of
 * daily highs and lows. All three read one shared forecast list. setForecasts refills that list in
 * place and hands the resolved time zone to both adapters. It then calls refreshChartLayout, which
 * sizes the strip and chart from a per-day width and rebuilds the chart data. The chart draws two
 * white curves, with highs labelled in yellow above each point and lows in blue below, through a
 * custom renderer that reads a flag on each data set. Tapping a day opens a detail dialog, either
 * at once or after an 800 ms loading dialog when an interstitial ad is ready for a non-premium
 * user.
 */
package com.dallavan.weather.ui;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dallavan.weather.MyApplication;
import com.dallavan.weather.ui.adapters.DailyAdapter;
import com.dallavan.weather.ui.adapters.DailyShortAdapter;
import com.dallavan.weather.ui.adapters.HourlyShortAdapter;
import com.dallavan.weather.ui.views.chart.DailyChartItem;
import com.dallavan.weather.ui.views.chart.HourlyValueFormatter;
import com.dallavan.weather.utils.UnitFormatter;
import com.dallavan.weather.utils.WeatherHelper;
import com.bstech.weatherlib.models.DailyForecast;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.renderer.LineChartRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import weather.utils.WeatherRepository;
import com.weather.forecast.accurate.R;

import java.util.ArrayList;
import java.util.List;

import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

/**
 * Implements OnDayClickListener so that the DailyAdapter built in onCreateView reports row taps to
 * onDayClick.
 */
public class DailyForecastFragment extends BaseRefreshFragment implements DailyAdapter.OnDayClickListener {

    /**
     * Passed to setDrawValues in styleDataSet for both daily sets. The hourly fragment passes the negation of
     * its own copy.
     */
    public static final boolean DRAW_VALUES             = true;
    public static final float   VALUE_TEXT_SIZE         = 14f;
    public static final float   LINE_WIDTH              = 2f;
    public static final float   CIRCLE_RADIUS           = 4f;

    /**
     * refreshChartLayout sets this strip's width to chartWidth, the same width the chart layout is
     * derived from.
     */
    private RecyclerView                             shortList;
    private LineChart                                chart;
    /**
     * Created on the first ad-gated tap and reused for later taps.
     */
    private AlertDialog                              loadingDialog;
    /**
     * Runs the delayed openDetailDialog on the main thread; onDestroyView clears its pending
     * callbacks.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    private String                                 timeZoneId;
    /**
     * Created in onCreateView and passed by reference to both adapters. setForecasts clears and
     * refills this same object, so assigning a new list here would leave the adapters showing the
     * old one.
     */
    private List<DailyForecast>                    dailyForecasts;
    private DailyAdapter                           dailyAdapter;
    private DailyShortAdapter                      shortAdapter;

    /**
     * Pixel width of one day column, taken from the _76sdp dimension.
     */
    private int itemWidth;
    /**
     * Days times itemWidth. It stays 0 until computed, and is also 0 when there are no days;
     * updateChart treats 0 as nothing to draw.
     */
    private int chartWidth;

    /**
     * Turns off description, touch, drag, zoom, grid, markers and all three axes, so only the
     * curves and their labels are drawn. The layout is applied first through setChartLayout.
     */
    private void configureChart(LineChart chart, int chartWidth) {
        setChartLayout(chartWidth, chart);
        chart.getDescription().setEnabled(false);
        chart.setDragEnabled(false);
        chart.setScaleEnabled(false);
        chart.setPinchZoom(false);
        chart.setTouchEnabled(false);
        chart.setDrawGridBackground(false);
        chart.setDragDecelerationEnabled(false);
        chart.setDrawMarkers(false);

        chart.getXAxis().setEnabled(false);
        chart.getAxisLeft().setEnabled(false);
        chart.getAxisRight().setEnabled(false);
    }

    /**
     * Replaces the chart's renderer with ChartValueRenderer, which places each set's labels above
     * or below its points. updateChart calls this on every refresh, so each refresh builds a fresh
     * renderer.
     */
    private void useChartRenderer(LineChart chart) {
        com.github.mikephil.charting.animation.ChartAnimator animator = chart.getAnimator();
        com.github.mikephil.charting.utils.ViewPortHandler viewPortHandler = chart.getViewPortHandler();
        ChartValueRenderer renderer = new ChartValueRenderer(chart, animator, viewPortHandler);
        chart.setRenderer(renderer);
    }

    /**
     * Applies the styling both daily sets share and returns the same set, so callers can chain a
     * per-set colour override.
     */
    private LineDataSet styleDataSet(LineDataSet set) {
        set.setLineWidth(LINE_WIDTH);
        set.setCircleRadius(CIRCLE_RADIUS);
        set.setCircleColor(Color.WHITE);
        set.setColor(Color.WHITE);
        set.setMode(LineDataSet.Mode.LINEAR);
        set.setDrawFilled(false);
        set.setDrawValues(DRAW_VALUES);
        set.setValueTextSize(VALUE_TEXT_SIZE);
        set.setValueTextColor(Color.WHITE);
        set.setHighlightEnabled(false);
        set.setDrawHighlightIndicators(false);
        set.setHighlightLineWidth(0f);
        // This call comes after setMode(LINEAR) and overwrites it, so the line is drawn as a
        // smoothed cubic curve with intensity 0.2.
        set.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        set.setCubicIntensity(0.2f);
        set.setValueFormatter(new HourlyValueFormatter());
        return set;
    }

    /**
     * Builds the max and min curves from collectChartItems. The x values start at 1 because index
     * is incremented before use: seven days give points at x = 1 through 7 on both curves.
     */
    private LineData buildChartData() {
        ArrayList<Entry> maxEntries = new ArrayList<>();
        ArrayList<Entry> minEntries = new ArrayList<>();

        int index = 0;
        for (DailyChartItem item : collectChartItems()) {
            index++;
            Entry maxEntry = new Entry(index, item.getMaxTemperature());
            Entry minEntry = new Entry(index, item.getMinTemperature());
            maxEntries.add(maxEntry);
            minEntries.add(minEntry);
        }

        // The max set is flagged primary, so ChartValueRenderer draws its labels above the points.
        // The min set is non-primary, so its labels go below.
        LineDataSet maxSet = new FlaggedLineDataSet(maxEntries, "").setPrimary(true);
        LineDataSet minSet = new FlaggedLineDataSet(minEntries, "").setPrimary(false);

        LineDataSet maxStyledSet = styleDataSet(maxSet);
        // Must run after styleDataSet, which passes Color.WHITE to setValueTextColor. Swapping the two calls
        // would lose the yellow.
        maxStyledSet.setValueTextColor(ContextCompat.getColor(getContext(), R.color.yellow));

        LineDataSet minStyledSet = styleDataSet(minSet);
        // The same ordering rule applies here as for the yellow override: this blue colour must be
        // set after styleDataSet.
        minStyledSet.setValueTextColor(ContextCompat.getColor(getContext(), R.color.blue));

        ArrayList dataSets = new ArrayList<>();
        dataSets.add(maxStyledSet);
        dataSets.add(minStyledSet);
        return new LineData(dataSets);
    }

    /**
     * Converts each forecast to display units and applies the missing-value fallback. Worked
     * example: max -999 and min 12 become 12 and 12. If any step throws, the stack trace is
     * printed and the days built so far are returned.
     */
    private List<DailyChartItem> collectChartItems() {
        List<DailyChartItem> items = new ArrayList<>();
        try {
            int size = dailyForecasts.size();
            for (int i = 0; i < size; i++) {
                DailyForecast forecast = dailyForecasts.get(i);
                int max = UnitFormatter.toDisplayTemperature(forecast.maxTemperature);
                int min = UnitFormatter.toDisplayTemperature(forecast.minTemperature);
                // -999 marks a missing temperature; fall back to the other value
                if (max == -999) {
                    if (min != -999) {
                        max = min;
                    } else {
                        max = 0;
                        min = 0;
                    }
                } else if (min == -999) {
                    min = max;
                }
                DailyChartItem item = new DailyChartItem(i, max, min, forecast.date);
                items.add(item);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return items;
    }

    /**
     * With no days, chartWidth is 0, so the chart keeps whatever it last showed. Otherwise the
     * renderer and layout are reapplied before new data is set and the chart is redrawn.
     */
    private void updateChart() {
        if (chartWidth == 0) {
            return;
        }
        LineData data = buildChartData();

        useChartRenderer(chart);
        configureChart(chart, chartWidth);

        chart.setData(data);
        chart.invalidate();
    }

    /**
     * Also lowers the static HourlyShortAdapter.HOURS_TO_SHOW, which the hourly fragment reads
     * too; it is never raised here. Example: an itemWidth of 200 px gives maxHour 50, so a limit
     * of 72 drops to 50, and 7 days give a chartWidth of 1400.
     */
    private void computeItemWidth() {
        itemWidth = (int) getContext().getResources().getDimension(R.dimen._76sdp);
        // Limit the number of items so the chart stays within 10000 px
        int maxHour = 10000 / itemWidth;
        if (maxHour < HourlyShortAdapter.HOURS_TO_SHOW) {
            HourlyShortAdapter.HOURS_TO_SHOW = maxHour;
        }
        chartWidth = dailyForecasts.size() * itemWidth;
    }

    /**
     * Runs 800 ms after an ad-gated tap, and only while the loading dialog is still showing. If
     * onDestroyView has already dismissed it, nothing happens. Otherwise it dismisses the loading
     * dialog, shows the detail dialog, and then calls WeatherHelper.openUpgradeScreen.
     */
    private void openDetailDialog(int forecastIndex) {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            DailyDetailDialog.newInstance(dailyForecasts.get(forecastIndex), timeZoneId)
                    .show(getChildFragmentManager(), "DialogDailyDetail");
            WeatherHelper.openUpgradeScreen(getActivity());
        }
    }

    /**
     * The cast requires the chart's parent in fragment_daily to be a LinearLayout; any other
     * parent throws ClassCastException. Example: itemWidth 200 and _16sdp = 40 give leftMargin 60
     * and rightMargin 100, and a chartWidth of 1400 gives a width of 1400 - 120 = 1280.
     */
    private void setChartLayout(int width, LineChart chart) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) chart.getLayoutParams();
        params.leftMargin = itemWidth / 2 - (int) getContext().getResources().getDimension(R.dimen._16sdp);
        params.rightMargin = itemWidth / 2;
        params.width = width - params.leftMargin * 2;
        chart.setLayoutParams(params);
    }

    /**
     * Writes the width back through setLayoutParams so the view lays itself out again.
     */
    private void setViewWidth(ViewGroup view, int width) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = width;
        view.setLayoutParams(params);
    }

    /**
     * The widths must be computed first. updateChart returns early when chartWidth is 0, and
     * setChartLayout reads itemWidth.
     */
    private void refreshChartLayout() {
        computeItemWidth();
        setViewWidth(shortList, chartWidth);
        updateChart();
    }

    /**
     * Applies the same per-day fallback as collectChartItems. Example: max 25 and min -999 give 25
     * and 25, and both at -999 give 0 and 0.
     */
    void precomputeChartItems() {
        List<DailyChartItem> items = new ArrayList<>();
        for (int i = 0; i < dailyForecasts.size(); i++) {
            DailyForecast forecast = dailyForecasts.get(i);
            int max = UnitFormatter.toDisplayTemperature(forecast.maxTemperature);
            int min = UnitFormatter.toDisplayTemperature(forecast.minTemperature);
            if (max == -999) {
                if (min != -999) {
                    max = min;
                } else {
                    max = 0;
                    min = 0;
                }
            } else if (min == -999) {
                min = max;
            }
            DailyChartItem item = new DailyChartItem(i, max, min, forecast.date);
            items.add(item);
        }
    }

    /**
     * The null check allows a call before onCreateView has created the adapter.
     */
    public void refreshDailyList() {
        if (dailyAdapter != null) {
            dailyAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Dereferences dailyAdapter without a null check, so this must run after onCreateView.
     */
    @Override
    public void loadData() {
        dailyAdapter.notifyDataSetChanged();
        refreshChartLayout();
        precomputeChartItems();
    }

    @Override
    public void showData() {
        dailyAdapter.notifyDataSetChanged();
        refreshChartLayout();
        precomputeChartItems();
    }

    /**
     * A null or empty list leaves the previous days, time zone and chart unchanged. stopRefreshing
     * runs in either case.
     */
    void setForecasts(List<DailyForecast> forecasts, String timeZone) {
        if (forecasts != null && !forecasts.isEmpty()) {
            dailyForecasts.clear();
            dailyForecasts.addAll(forecasts);

            // The resolved ID goes to both adapters here, and later to every detail dialog opened
            // by onDayClick.
            timeZoneId = WeatherRepository.getTimeZoneId(timeZone);
            shortAdapter.setTimeZoneId(timeZoneId);
            shortAdapter.notifyDataSetChanged();

            dailyAdapter.setTimeZoneId(timeZoneId);
            dailyAdapter.notifyDataSetChanged();

            refreshChartLayout();
            precomputeChartItems();
        }
        stopRefreshing();
    }

    @Override
    public void onDayClick(int position) {
        // Ignores taps made before any data arrives and positions outside the list.
        if (dailyForecasts.isEmpty() || position < 0 || position >= dailyForecasts.size()) {
            return;
        }
        // Premium users, or users with no interstitial ad ready, see the detail dialog at once.
        // Otherwise a non-cancelable loading dialog covers the screen for 800 ms first.
        if (MyApplication.isPremium() || !com.btbapps.core.bads.InterstitialAdManager.getInstance().isAdReady()) {
            DailyDetailDialog.newInstance(dailyForecasts.get(position), timeZoneId)
                    .show(getChildFragmentManager(), "DialogDailyDetail");
        } else {
            if (loadingDialog == null) {
                loadingDialog = new AlertDialog.Builder(getContext(), R.style.AppCompatAlertDialog)
                        .setView(R.layout.dialog_loading_ads)
                        .setCancelable(false)
                        .create();
            }
            loadingDialog.show();
            // The lambda captures the tapped position. openDetailDialog reads it from the current
            // list when it fires.
            handler.postDelayed(() -> openDetailDialog(position), 800);
        }
    }

    /**
     * A detail dialog still waiting for its 800 ms goes with the view, and so does the loading
     * dialog in front of it.
     */
    @Override
    public void onDestroyView() {
        handler.removeCallbacksAndMessages(null);
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        super.onDestroyView();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating without attaching, since the fragment manager adds the returned view itself.
        View rootView = inflater.inflate(R.layout.fragment_daily, container, false);
        // Created before either adapter so that both receive this same instance.
        dailyForecasts = new ArrayList<>();

        dailyAdapter = new DailyAdapter(getActivity(), dailyForecasts, this);

        RecyclerView list = rootView.findViewById(R.id.rv_daily);
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        list.setAdapter(dailyAdapter);

        chart = rootView.findViewById(R.id.chart_daily);

        shortList = rootView.findViewById(R.id.rv_daily_short);

        shortAdapter = new DailyShortAdapter(getContext(), dailyForecasts);
        shortList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        shortList.setAdapter(shortAdapter);
        // Nested scrolling is turned off so this horizontal strip does not take part in nested
        // scrolling with its parent.
        shortList.setNestedScrollingEnabled(false);

        return rootView;
    }

    public static DailyForecastFragment newInstance() {
        return new DailyForecastFragment();
    }

    /**
     * An inner class, so it can reach the enclosing fragment. It changes only value-label
     * placement; lines and circles use the inherited drawing.
     */
    private class ChartValueRenderer extends LineChartRenderer {

        public ChartValueRenderer(LineDataProvider chart, com.github.mikephil.charting.animation.ChartAnimator animator, com.github.mikephil.charting.utils.ViewPortHandler viewPortHandler) {
            super(chart, animator, viewPortHandler);
        }

        @Override
        public void drawValues(Canvas c) {

            // isDrawingValuesAllowed gates every value label on the chart. When it is false, none
            // are drawn.
            if(isDrawingValuesAllowed(mChart)) {

                List<ILineDataSet> dataSets = mChart.getLineData().getDataSets();

                // Inside this loop, i is the data set index, which the drawValue calls receive.
                for(int i = 0; i < dataSets.size(); i++) {

                    ILineDataSet dataSet = dataSets.get(i);

                    if(!shouldDrawValues(dataSet))
                        continue;

                    // apply the text-styling defined by the DataSet
                    applyValueTextStyle(dataSet);

                    Transformer trans = mChart.getTransformer(dataSet.getAxisDependency());

                    // The result is truncated to int. For example, if getCircleRadius() returns 8, yOffset
                    // is 14, or 7 when isDrawCirclesEnabled() is false.
                    int yOffset = (int) (dataSet.getCircleRadius() * 1.75f);

                    if(!dataSet.isDrawCirclesEnabled())
                        yOffset /= 2;

                    // Limits drawing to the entry range currently visible; mXBounds.min is the
                    // offset added back when looking entries up below.
                    mXBounds.set(mChart, dataSet);

                    // positions holds interleaved x, y pairs, so point j / 2 is at positions[j]
                    // and positions[j + 1]. mXBounds.min is added to that to get the entry index.
                    float[] positions = trans.generateTransformedValuesLine(dataSet, mAnimator.getPhaseX(), mAnimator.getPhaseY(),
                            mXBounds.min, mXBounds.max);

                    com.github.mikephil.charting.utils.MPPointF iconsOffset = com.github.mikephil.charting.utils.MPPointF.getInstance(dataSet.getIconsOffset());
                    iconsOffset.x = Utils.convertDpToPixel(iconsOffset.x);
                    iconsOffset.y = Utils.convertDpToPixel(iconsOffset.y);

                    for(int j = 0; j < positions.length; j += 2) {

                        float x = positions[j];
                        float y = positions[j + 1];

                        // Points come out in ascending x order, so the first one past the right
                        // edge ends this set's loop, while points left of the visible area or
                        // outside it vertically are only skipped.
                        if(!mViewPortHandler.isInBoundsRight(x))
                            break;

                        if(!mViewPortHandler.isInBoundsLeft(x) || !mViewPortHandler.isInBoundsY(y))
                            continue;

                        Entry entry = dataSet.getEntryForIndex(j / 2 + mXBounds.min);

                        if(dataSet.isDrawValuesEnabled()) {
                            // values of a non-primary set are drawn below the point
                            boolean drawBelow = dataSet instanceof FlaggedLineDataSet ? !((FlaggedLineDataSet) dataSet).isPrimary() : false;
                            if (drawBelow) {
                                // Colours are looked up per point index, j / 2, so a set with
                                // several value colours cycles through them.
                                drawValue(c, dataSet.getValueFormatter(), entry.getY(), entry, i, x, y + yOffset * 3, dataSet.getValueTextColor(j / 2));
                            } else {
                                drawValue(c, dataSet.getValueFormatter(), entry.getY(), entry, i, x, y - yOffset, dataSet.getValueTextColor(j / 2));
                            }
                        }

                        if(entry.getIcon() != null && dataSet.isDrawIconsEnabled()) {

                            Drawable icon = entry.getIcon();

                            Utils.drawImage(c, icon, (int) (x + iconsOffset.x), (int) (y + iconsOffset.y), icon.getIntrinsicWidth(), icon.getIntrinsicHeight());
                        }
                    }

                    // iconsOffset is handed back through MPPointF.recycleInstance after the loop and must not be
                    // used afterwards.
                    com.github.mikephil.charting.utils.MPPointF.recycleInstance(iconsOffset);
                }
            }
        }
    }

    /**
     * Carries the above-or-below flag that ChartValueRenderer reads. primary defaults to true, so
     * a set that is never flagged gets its labels above the points.
     */
    private static class FlaggedLineDataSet extends LineDataSet {

        private boolean primary = true;

        public FlaggedLineDataSet(List<Entry> yVals, String label) {
            super(yVals, label);
        }

        /**
         * Returns this so buildChartData can create and flag a set in one expression.
         */
        public FlaggedLineDataSet setPrimary(boolean primary) {
            this.primary = primary;
            return this;
        }

        public boolean isPrimary() {
            return primary;
        }
    }
}
