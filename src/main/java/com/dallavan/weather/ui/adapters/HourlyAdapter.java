/*
 * Binds hourly forecasts into a RecyclerView with three row kinds: a day header for an hour
 * flagged dayStart, a native ad row at positions that leave 7 when divided by 8, and a plain hour
 * row. getItemViewType picks the kind, onCreateViewHolder inflates the matching layout and holder,
 * and onBindViewHolder shows or hides the ad. It then writes the hour's time, icon, temperature,
 * precipitation and visibility into whichever holder it got. Times use the zone in timeZoneId and
 * the pattern from WeatherHelper, and taps on the hour area are reported to the listener by
 * position.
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

import com.dallavan.weather.MyApplication;
import com.dallavan.weather.utils.UnitFormatter;
import com.dallavan.weather.utils.WeatherHelper;
import com.bstech.weatherlib.models.HourlyForecast;
import com.btbapps.core.bads.AdHelper;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.weather.forecast.accurate.R;

import java.util.List;
import java.util.TimeZone;

import weather.utils.WeatherRepository;

public class HourlyAdapter extends RecyclerView.Adapter<HourlyAdapter.HourlyViewHolder> {

    private final List<HourlyForecast> hours;
    private final OnHourClickListener listener;
    private final Context context;
    private String timeZoneId;

    public HourlyAdapter(Context context, List<HourlyForecast> hours, OnHourClickListener listener) {
        this.context = context;
        this.hours = hours;
        this.timeZoneId = TimeZone.getDefault().getID();
        this.listener = listener;
    }

    @Override
    @NonNull
    public HourlyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView;

        switch (viewType) {

            case TYPE_HEADER:
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hourly_header, parent, false);
                // The header constructor also looks up headerView; the other holders leave it
                // null.
                return new HourlyViewHolder(itemView, true);
            
            case TYPE_AD:
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hourly_ads, parent, false);
                // HourlyAdViewHolder subclasses HourlyViewHolder, so every type binds through the
                // same fields and only the ad view needs a cast.
                return new HourlyAdViewHolder(itemView);
            
            default:
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hourly, parent, false);
                return new HourlyViewHolder(itemView);
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull HourlyViewHolder holder, int position) {
        // Computed once and reused for both ad checks.
        int viewType = getItemViewType(position);
        // If user pay Premium -> hide Ads
        if (!MyApplication.isPremium() && viewType == TYPE_AD) {
            com.dallavan.core.CoreUtils.showNativeAd(AdHelper.getNativeAd(context),
                    ((HourlyAdViewHolder) holder).adView, false, false);
        } else if (viewType == TYPE_AD) {
            ((HourlyAdViewHolder) holder).adView.setVisibility(View.GONE);
        }

        // There is no range check here, so position must lie inside hours.
        HourlyForecast hour = hours.get(position);
        // Read on each bind, so a changed time format shows on rows bound afterwards.
        String timePattern = WeatherHelper.getTimeFormat();

        // dayStart is the same flag getItemViewType checks, so a header hour always comes with a
        // holder whose headerView was looked up.
        if (hour.dayStart) {
            holder.headerView.setText(WeatherRepository.formatTime(timeZoneId, hour.epochDateTime, "EEEE, MMMM dd"));
        }

        holder.timeView.setText(WeatherRepository.formatTime(timeZoneId, hour.epochDateTime, timePattern));
        holder.iconView.setImageResource(WeatherRepository.getWeatherIcon(context,hour.weatherIcon, false));
        holder.tempView.setText(UnitFormatter.toDisplayTemperature(hour.temperature) + "°");
        holder.precipitationView.setText(UnitFormatter.formatPrecipitation(hour.precipitation));
        holder.visibilityView.setText(UnitFormatter.formatDistance(hour.visibility));

        // The listener sits on the hour area inside the row, not on the whole item view.
        holder.hourView.setOnClickListener(view -> onItemClick(holder, view));
    }

    private void onItemClick(HourlyViewHolder holder, View view) {
        listener.onHourClick(holder.getAdapterPosition());
    }

    @Override
    public int getItemCount() {
        return hours.size();
    }

    /**
     * Makes no notify call, so bound rows keep the old zone until they are rebound.
     */
    public void setTimeZoneId(String timeZoneId) {
        this.timeZoneId = timeZoneId;
    }

    private static final int TYPE_HEADER = 1;
    private static final int TYPE_AD = 3;
    private static final int TYPE_HOUR = 2;

    @Override
    public int getItemViewType(int position) {
        // The header test comes first, so an hour at position 7 with dayStart set becomes a
        // header, not an ad.
        if (hours.get(position).dayStart) return TYPE_HEADER;
        else {
            // Example: positions 7, 15 and 23 give TYPE_AD when those hours are not day starts;
            // every other non-header position gives TYPE_HOUR.
            if (position % 8 == 7) return TYPE_AD;
            else return TYPE_HOUR;
        }
    }

    static class HourlyViewHolder extends RecyclerView.ViewHolder {
        View hourView;
        TextView timeView;
        ImageView iconView;
        TextView tempView;
        TextView precipitationView;
        TextView visibilityView;
        TextView headerView;

        HourlyViewHolder(View itemView) {
            super(itemView);

            hourView = itemView.findViewById(R.id.item_hour);
            timeView = itemView.findViewById(R.id.text_time);
            iconView = itemView.findViewById(R.id.icon_weather);
            tempView = itemView.findViewById(R.id.text_temp);
            precipitationView = itemView.findViewById(R.id.text_precipitation);
            visibilityView = itemView.findViewById(R.id.text_visibility);
        }

        /**
         * Delegates to the one-argument constructor for the hour views, then adds the header text
         * view only when isHeader is true.
         */
        HourlyViewHolder(View itemView, boolean isHeader) {
            this(itemView);
            if (isHeader) {
                headerView = itemView.findViewById(R.id.text_header);
            }
        }
    }

    static class HourlyAdViewHolder extends HourlyViewHolder {
        NativeAdView adView;

        HourlyAdViewHolder(View itemView) {
            super(itemView);
            adView = itemView.findViewById(R.id.ad_view);
        }
    }

    public interface OnHourClickListener {
        void onHourClick(int position);
    }
}
