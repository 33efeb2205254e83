/*
 * Binds daily forecasts into compact rows that show the weekday, the month and day, a weather icon
 * and a precipitation chance. Each row shows either the rain or the snow probability, whichever is
 * higher, with the matching icon. Dates use the zone in timeZoneId, which starts as the device
 * default and can be replaced with setTimeZoneId.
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

import com.bstech.weatherlib.models.DailyForecast;
import com.weather.forecast.accurate.R;

import java.util.List;
import java.util.TimeZone;

import weather.utils.WeatherRepository;

public class DailyShortAdapter extends RecyclerView.Adapter<DailyShortAdapter.ShortDailyViewHolder> {

    private final List<DailyForecast> days;
    private final Context context;
    private String timeZoneId;

    public DailyShortAdapter(Context context, List<DailyForecast> days) {
        this.context = context;
        this.days = days;
        this.timeZoneId = TimeZone.getDefault().getID();
    }

    @Override
    @NonNull
    public ShortDailyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_daily_short, parent, false);
        // One layout and one holder type serve every row.
        return new ShortDailyViewHolder(itemView);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ShortDailyViewHolder holder, int position) {
        // Out-of-range positions leave the row unchanged.
        if (position < 0 || position >= days.size()) return;

        DailyForecast day = days.get(position);

        // The same epoch date is formatted twice: "EEE" gives the short weekday, and "MM/dd" below
        // gives the month and day.
        holder.dateView.setText(WeatherRepository.formatTime(timeZoneId, day.epochDate, "EEE"));
        holder.dayView.setText(WeatherRepository.formatTime(timeZoneId, day.epochDate, "MM/dd"));
        holder.iconView.setImageResource(WeatherRepository.getWeatherIcon(context, day.dayIcon, false));

        // Ties go to rain. With rain 30 and snow 30 the row shows the rain icon and "30%"; with
        // rain 10 and snow 40 it shows the snow icon and "40%".
        if(day.dayRainProbability>=day.daySnowProbability){
            holder.chanceIconView.setImageResource(R.drawable.ic_chance_of_rain);
            holder.chanceView.setText(day.dayRainProbability+"%");
        }else{
            holder.chanceIconView.setImageResource(R.drawable.ic_chance_of_snow);
            holder.chanceView.setText(day.daySnowProbability+"%");
        }
    }

    @Override
    public int getItemCount() {
        return days.size();
    }

    /**
     * Stores the zone without notifying, so bound rows keep the old text until they are rebound.
     */
    public void setTimeZoneId(String timeZoneId) {
        this.timeZoneId = timeZoneId;
    }

    public static class ShortDailyViewHolder extends RecyclerView.ViewHolder {
        TextView dateView;
        ImageView iconView;
        ImageView chanceIconView;
        TextView chanceView;
        TextView dayView;

        public ShortDailyViewHolder(View itemView) {
            super(itemView);
            dateView = itemView.findViewById(R.id.text_date);
            iconView = itemView.findViewById(R.id.icon_weather);
            chanceIconView = itemView.findViewById(R.id.iv_chance);
            chanceView = itemView.findViewById(R.id.text_chance);
            dayView = itemView.findViewById(R.id.text_day);
        }
    }
}
