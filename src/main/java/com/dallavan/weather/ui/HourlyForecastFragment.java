/*
 * Shows an hourly forecast: a header for the first hour, a vertical list, a horizontal strip, and
 * a temperature line chart capped at HourlyShortAdapter.HOURS_TO_SHOW points, plus a native ad for
 * non-premium users. setForecasts resolves the time zone, copies the hours into the list shared
 * with both adapters, and binds the header. It then calls refreshChartLayout, which computes
 * widths and rebuilds the chart. loadData and showData both run refreshHeader, which updates the
 * header text and refreshes the lists and chart when data exists. Hour taps open a detail dialog
 * either at once or after an 800 ms loading dialog when an interstitial ad is ready.
 */
package com.dallavan.weather.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dallavan.core.CoreUtils;
import com.dallavan.weather.MyApplication;
import com.dallavan.weather.ui.adapters.HourlyAdapter;
import com.dallavan.weather.ui.adapters.HourlyShortAdapter;
import com.dallavan.weather.ui.views.chart.HourlyChartItem;
import com.dallavan.weather.ui.views.chart.HourlyValueFormatter;
import com.dallavan.weather.utils.UnitFormatter;
import com.dallavan.weather.utils.WeatherHelper;
import com.bstech.weatherlib.models.HourlyForecast;
import com.btbapps.core.bads.AdHelper;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.google.android.gms.ads.nativead.NativeAdView;
import weather.utils.WeatherRepository;
import com.weather.forecast.accurate.R;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

/**
 * Implements OnHourClickListener so that the HourlyAdapter created in onCreateView reports row
 * taps to onHourClick.
 */
public class HourlyForecastFragment extends BaseRefreshFragment implements HourlyAdapter.OnHourClickListener {

    /**
     * The hourly chart passes !DRAW_VALUES to setDrawValues, the opposite of what the daily chart passes.
     */
    public static final boolean DRAW_VALUES             = true;
    public static final float   VALUE_TEXT_SIZE         = 14f;
    public static final float   LINE_WIDTH              = 2f;
    public static final float   CIRCLE_RADIUS           = 4f;

    private RecyclerView                               shortList;
    private LineChart                                  chart;
    /**
     * Hidden by refreshHourlyList. A native ad is bound to it in onCreateView only for non-premium
     * users.
     */
    private NativeAdView                               adView;
    private AlertDialog                                loadingDialog;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private TextView                                   tempText;
    private TextView                                   weatherText;
    private TextView                                   timeText;
    private ImageView                                  weatherIcon;

    private String                                     timeZoneId;
    /**
     * Created in onCreateView and shared by reference with both adapters. setForecasts refills it
     * in place, and index 0 is treated as the current hour.
     */
    private List<HourlyForecast>                       hourlyForecasts;
    private HourlyAdapter                              hourlyAdapter;
    private HourlyShortAdapter                         shortAdapter;

    private int itemWidth;
    /**
     * min(hours, HOURS_TO_SHOW) times itemWidth; 0 means nothing to draw.
     */
    private int chartWidth;

    /**
     * Hides every axis and disables all interaction, leaving only the curve. The layout is applied
     * first through setChartLayout.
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
     * Unlike the daily version, this returns nothing and also passes Color.WHITE to setCircleHoleColor.
     */
    private void styleDataSet(LineDataSet set) {
        set.setLineWidth(LINE_WIDTH);
        set.setCircleRadius(CIRCLE_RADIUS);
        set.setCircleColor(Color.WHITE);
        set.setCircleHoleColor(Color.WHITE);
        set.setColor(Color.WHITE);
        set.setMode(LineDataSet.Mode.LINEAR);
        set.setDrawFilled(false);
        // DRAW_VALUES is true, so this passes false and the chart shows no value labels at its
        // points.
        set.setDrawValues(!DRAW_VALUES);
        set.setValueTextSize(VALUE_TEXT_SIZE);
        set.setValueTextColor(Color.WHITE);
        set.setHighlightEnabled(false);
        set.setDrawHighlightIndicators(false);
        set.setHighlightLineWidth(0f);
        // Set after LINEAR, so the curve is drawn as a cubic spline with intensity 0.2.
        set.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        set.setCubicIntensity(0.2f);
        set.setValueFormatter(new HourlyValueFormatter());
    }

    /**
     * Builds one curve with x values starting at 1. Example: 48 hours with HOURS_TO_SHOW at 24
     * give points at x = 1 through 24. The 25th entry is created, then dropped by the break.
     */
    private LineData buildChartData() {

        ArrayList<Entry> entries = new ArrayList<>();
        int index = 0;
        for (HourlyChartItem item : collectChartItems()) {
            index++;
            Entry entry = new Entry(index, item.getTemperature());
            if (index > HourlyShortAdapter.HOURS_TO_SHOW) {
                break;
            }
            entries.add(entry);
        }

        // A plain LineDataSet is used, and this class never installs a custom renderer, so the
        // chart keeps its default value drawing.
        LineDataSet set = new LineDataSet(entries, "");
        styleDataSet(set);
        final ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(set);
        return new LineData(dataSets);
    }

    /**
     * Times are formatted in the device's default time zone, not the timeZoneId zone that the
     * header uses. If something fails part way through, the failure is logged and the hours built
     * so far are returned.
     */
    private List<HourlyChartItem> collectChartItems() {
        String timeFormat = WeatherHelper.getTimeFormat();
        List<HourlyChartItem> items = new ArrayList<>();
        try {
            int size = hourlyForecasts.size();
            for (int i = 0; i < size; i++) {
                HourlyForecast forecast = hourlyForecasts.get(i);
                String time = WeatherRepository.formatTime(TimeZone.getDefault().getID(), forecast.epochDateTime, timeFormat);
                int temp = UnitFormatter.toDisplayTemperature(forecast.temperature);
                HourlyChartItem item = new HourlyChartItem(i, temp, time);
                items.add(item);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return items;
    }

    /**
     * With no hours, chartWidth is 0, so the chart keeps its previous content.
     */
    private void updateChart() {
        if (chartWidth == 0) {
            return;
        }
        LineData data = buildChartData();

        configureChart(chart, chartWidth);

        chart.setData(data);
        chart.invalidate();
    }

    /**
     * Shares the static HourlyShortAdapter.HOURS_TO_SHOW with the daily fragment, and either
     * fragment can lower it. Example: itemWidth 200 gives maxHour 50; with 48 hours and a limit of
     * 24, chartWidth is 24 × 200 = 4800.
     */
    private void computeItemWidth() {
        itemWidth = (int) getContext().getResources().getDimension(R.dimen._76sdp);
        // Limit the number of hours so the chart stays within 10000 px
        int maxHour = 10000 / itemWidth;
        if (maxHour < HourlyShortAdapter.HOURS_TO_SHOW) {
            HourlyShortAdapter.HOURS_TO_SHOW = maxHour;
        }

        if (hourlyForecasts.size() > HourlyShortAdapter.HOURS_TO_SHOW) {
            chartWidth = HourlyShortAdapter.HOURS_TO_SHOW * itemWidth;
        } else {
            chartWidth = hourlyForecasts.size() * itemWidth;
        }
    }

    /**
     * Proceeds only if the loading dialog is still showing 800 ms after the tap. It then shows the
     * hour's detail dialog and calls WeatherHelper.openUpgradeScreen.
     */
    private void openDetailDialog(int position) {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            HourlyDetailDialog.newInstance(hourlyForecasts.get(position), timeZoneId)
                    .show(getChildFragmentManager(), "DialogHourlyDetail");
            WeatherHelper.openUpgradeScreen(getActivity());
        }
    }

    /**
     * Updates only the temperature and time. The icon and phrase keep what bindCurrentHour last
     * set. It then refreshes both lists and rebuilds the chart, and does nothing at all when the
     * list is empty.
     */
    private void refreshHeader() {
        if (hourlyForecasts.size() > 0) {
            HourlyForecast current = hourlyForecasts.get(0);
            tempText.setText(UnitFormatter.toDisplayTemperature(current.temperature) + "°");
            String timeFormat = WeatherHelper.getTimeFormat();
            String timeToDisplay = WeatherRepository.formatTime(timeZoneId, current.epochDateTime, timeFormat + " dd/MM/yyyy");
            timeText.setText(timeToDisplay);

            hourlyAdapter.notifyDataSetChanged();
            shortAdapter.notifyDataSetChanged();
            refreshChartLayout();
        }
    }

    /**
     * Requires a FrameLayout parent in fragment_hourly, or the cast throws. Example: itemWidth 200
     * and _16sdp = 40 give margins of 60 left and 100 right, and a width of chartWidth - 120.
     */
    private void setChartLayout(int width, LineChart chart) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) chart.getLayoutParams();
        params.leftMargin = itemWidth / 2 - (int) getContext().getResources().getDimension(R.dimen._16sdp);
        params.rightMargin = itemWidth / 2;
        params.width = width - params.leftMargin * 2;
        chart.setLayoutParams(params);
    }

    /**
     * A null hour leaves the header untouched. Otherwise the time is formatted in timeZoneId, which
     * setForecasts sets first.
     */
    private void bindCurrentHour(HourlyForecast current) {
        if (current != null) {
            String timeFormat = WeatherHelper.getTimeFormat();

            weatherIcon.setImageResource(WeatherRepository.getWeatherIcon(getContext(), current.weatherIcon, false));
            tempText.setText(UnitFormatter.toDisplayTemperature(current.temperature) + "°");
            weatherText.setText(current.iconPhrase);

            String timeToDisplay = WeatherRepository.formatTime(timeZoneId, current.epochDateTime, timeFormat + " dd/MM/yyyy");
            timeText.setText(timeToDisplay);
        }
    }

    /**
     * setLayoutParams is called again so the width change triggers a new layout pass.
     */
    private void setViewWidth(ViewGroup view, int width) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = width;
        view.setLayoutParams(params);
    }

    /**
     * Widths are computed before updateChart, which reads chartWidth and itemWidth.
     */
    private void refreshChartLayout() {
        computeItemWidth();
        setViewWidth(shortList, chartWidth);
        updateChart();
    }

    @Override
    public void loadData() {
        refreshHeader();
    }

    @Override
    public void showData() {
        refreshHeader();
    }

    /**
     * Hides the ad view whenever the list is refreshed from outside; both null checks allow a call
     * before onCreateView.
     */
    public void refreshHourlyList() {
        if (adView != null) {
            adView.setVisibility(View.GONE);
        }

        if (hourlyAdapter != null) {
            hourlyAdapter.notifyDataSetChanged();
        }
    }

    /**
     * timeZoneId is resolved before bindCurrentHour, which formats the header time with it. A null
     * or empty list keeps the old data, and stopRefreshing runs either way.
     */
    void setForecasts(List<HourlyForecast> forecasts, String timeZone) {
        if (forecasts != null && forecasts.size() > 0) {
            timeZoneId = WeatherRepository.getTimeZoneId(timeZone);
            hourlyForecasts.clear();
            hourlyForecasts.addAll(forecasts);

            HourlyForecast current = hourlyForecasts.get(0);

            // A null first hour skips the header and the adapters' time zone update, but the chart
            // is still rebuilt from the new list.
            if (current != null) {
                bindCurrentHour(current);

                shortAdapter.setTimeZoneId(timeZoneId);
                shortAdapter.notifyDataSetChanged();

                hourlyAdapter.setTimeZoneId(timeZoneId);
                hourlyAdapter.notifyDataSetChanged();
            }

            refreshChartLayout();
        }
        stopRefreshing();
    }

    @Override
    public void onHourClick(int position) {
        // Drops positions outside the current list, including every tap while the list is empty.
        if (position < 0 || position >= hourlyForecasts.size()) {
            return;
        }

        // The detail dialog opens directly for premium users or when no interstitial ad is ready.
        // Otherwise the loading dialog shows first.
        if (MyApplication.isPremium() || !com.btbapps.core.bads.InterstitialAdManager.getInstance().isAdReady()) {
            HourlyDetailDialog.newInstance(hourlyForecasts.get(position), timeZoneId)
                    .show(getChildFragmentManager(), "DialogHourlyDetail");
        } else {
            if (loadingDialog == null) {
                loadingDialog = new AlertDialog.Builder(getContext(), R.style.AppCompatAlertDialog)
                        .setView(R.layout.dialog_loading_ads)
                        .setCancelable(false)
                        .create();
            }
            loadingDialog.show();
            // The lambda captures the tapped position; openDetailDialog reads the hour from the
            // list as it stands 800 ms later.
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
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_hourly, container, false);
        // Looked up for all users; only non-premium users get a native ad bound to it.
        adView = rootView.findViewById(R.id.ad_view);
        if (!MyApplication.isPremium()) {
            CoreUtils.showNativeAd(AdHelper.getNativeAd(getContext()), adView, true);
        }

        tempText = rootView.findViewById(R.id.text_temp);
        weatherText = rootView.findViewById(R.id.text_weather);
        timeText = rootView.findViewById(R.id.text_time);
        weatherIcon = rootView.findViewById(R.id.icon_weather);

        // Created before the adapters so that they and setForecasts all work on this single
        // instance.
        hourlyForecasts = new ArrayList<>();

        hourlyAdapter = new HourlyAdapter(getActivity(), hourlyForecasts, this);

        RecyclerView list = rootView.findViewById(R.id.rv_hourly);
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        list.setAdapter(hourlyAdapter);

        chart = rootView.findViewById(R.id.chart_hourly);

        shortList = rootView.findViewById(R.id.rv_hourly_short);
        shortAdapter = new HourlyShortAdapter(getContext(), hourlyForecasts);
        shortList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        shortList.setAdapter(shortAdapter);

        return rootView;
    }

    public static HourlyForecastFragment newInstance() {
        return new HourlyForecastFragment();
    }
}
