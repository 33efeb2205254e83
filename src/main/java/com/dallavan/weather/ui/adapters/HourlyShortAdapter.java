/*
 * Binds hourly forecasts into compact rows that show the time, a weather icon, the temperature and
 * a precipitation chance. The time pattern comes from WeatherHelper, and the zone comes from
 * timeZoneId, which starts as the device default. Each row shows the higher of the rain and snow
 * probabilities with its icon, and ties go to rain. One layout and one holder type serve every
 * row.
 */
package com.dallavan.weather.ui.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dallavan.weather.utils.UnitFormatter;
import com.dallavan.weather.utils.WeatherHelper;
import com.bstech.weatherlib.models.HourlyForecast;
import com.weather.forecast.accurate.R;

import java.util.List;
import java.util.TimeZone;

import weather.utils.WeatherRepository;

public class HourlyShortAdapter extends RecyclerView.Adapter<HourlyShortAdapter.HourlyShortViewHolder> {

    private final Context context;
    private final List<HourlyForecast> hours;
    private String timeZoneId;
    public static int HOURS_TO_SHOW = 24;
    public static final int DEFAULT_LIMIT = 10000;

    public HourlyShortAdapter(Context context, List<HourlyForecast> hours) {
        this.context = context;
        this.hours = hours;
        this.timeZoneId = TimeZone.getDefault().getID();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull HourlyShortViewHolder holder, int position) {
        // Out-of-range positions leave the row as it was.
        if (position < 0 || position >= hours.size()) return;

        HourlyForecast hour = hours.get(position);
        // Read on each bind, so a changed format shows on rows bound afterwards.
        String timePattern =WeatherHelper.getTimeFormat();

        holder.timeView.setText(WeatherRepository.formatTime(timeZoneId, hour.epochDateTime, timePattern));
        holder.iconView.setImageResource(WeatherRepository.getWeatherIcon(context,hour.weatherIcon, false));
        // The suffix after the number comes from a string resource, unlike the literal degree sign
        // used in HourlyAdapter.
        holder.temperatureView.setText(UnitFormatter.toDisplayTemperature(hour.temperature) + context.getString(R.string._do));

        // Example: with rain 20 and snow 20 the row shows the rain icon and "20%"; with rain 0 and
        // snow 60 it shows the snow icon and "60%".
        if(hour.rainProbability>=hour.snowProbability){
            holder.chanceIconView.setImageResource(R.drawable.ic_chance_of_rain);
            holder.chanceView.setText(hour.rainProbability+"%");
        }else{
            holder.chanceIconView.setImageResource(R.drawable.ic_chance_of_snow);
            holder.chanceView.setText(hour.snowProbability+"%");
        }

    }

    @NonNull
    @Override
    public HourlyShortViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hourly_short, parent, false);
        return new HourlyShortViewHolder(itemView);
    }

    /**
     * Stores the zone only; a notify call is needed to redraw rows that are already bound.
     */
    public void setTimeZoneId(String timeZoneId) {
        this.timeZoneId = timeZoneId;
    }

    @Override
    public int getItemCount() {
        // Every item in the list is shown, so the count is the list's size.
        return hours.size();
    }

    public static class HourlyShortViewHolder extends RecyclerView.ViewHolder {
        TextView timeView;
        TextView temperatureView;
        ImageView iconView;
        ImageView chanceIconView;
        TextView chanceView;

        public HourlyShortViewHolder(View itemView) {
            super(itemView);
            timeView = itemView.findViewById(R.id.text_time);
            temperatureView = itemView.findViewById(R.id.text_temperature);
            iconView = itemView.findViewById(R.id.icon_weather);
            chanceIconView = itemView.findViewById(R.id.iv_chance);
            chanceView = itemView.findViewById(R.id.text_chance);
        }
    }
}
