/*
 * Binds a list of daily forecasts into a RecyclerView, one row per day showing its date, icon,
 * phrase and high and low temperature. getItemViewType marks every seventh position, starting at
 * 0, as an ad row, and onCreateViewHolder inflates the ad layout for that type. onBindViewHolder
 * fills or hides the native ad, then writes the day's fields into the same holder. Dates are
 * formatted in the zone held by timeZoneId, and row taps are reported to the listener by position.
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
import com.bstech.weatherlib.models.DailyForecast;
import com.btbapps.core.bads.AdHelper;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.weather.forecast.accurate.R;

import java.util.List;
import java.util.TimeZone;

import weather.utils.WeatherRepository;

public class DailyAdapter extends RecyclerView.Adapter<DailyAdapter.DailyViewHolder> {

    /**
     * Held by reference, not copied, so later changes to the caller's list show only after a
     * notify call on this adapter.
     */
    private final List<DailyForecast> days;
    private final OnDayClickListener listener;
    private final Context context;
    /**
     * Starts as the device's default zone ID.
     */
    private String timeZoneId;

    public DailyAdapter(Context context, List<DailyForecast> days, OnDayClickListener listener) {
        this.context = context;
        this.days = days;
        this.listener = listener;
        this.timeZoneId = TimeZone.getDefault().getID();
    }

    @Override
    @NonNull
    public DailyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // TYPE_AD rows get DailyAdViewHolder, a subclass, so binding can treat both types as
        // DailyViewHolder and needs a cast only for the ad view.
        if (viewType == TYPE_AD) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_daily_ads, parent, false);
            return new DailyAdViewHolder(itemView);
        }
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_daily, parent, false);
        return new DailyViewHolder(itemView);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull DailyViewHolder holder, int position) {
        // Guards against positions outside the list; the row is then left as it was.
        if (position < 0 || position >= days.size()) return;

        // Ad rows still hold a day: at position 7 the native ad is shown, and then days.get(7) is
        // bound into the same holder below.
        if (!MyApplication.isPremium()&& getItemViewType(position) == TYPE_AD) {
            com.dallavan.core.CoreUtils.showNativeAd(AdHelper.getNativeAd(context),
                    ((DailyAdViewHolder) holder).adView, false, false);
        } else if (getItemViewType(position) == TYPE_AD) { // Nếu đã mua premium thì ẩn ad
            ((DailyAdViewHolder) holder).adView.setVisibility(View.GONE);
        }

        DailyForecast day = days.get(position);

        holder.dateView.setText(WeatherRepository.formatTime(timeZoneId, day.epochDate, "EEEE, MMM dd"));
        holder.iconView.setImageResource(WeatherRepository.getWeatherIcon(context, day.dayIcon, false));
        holder.descriptionView.setText(day.dayPhrase);
        holder.maxTempView.setText(UnitFormatter.toDisplayTemperature(day.maxTemperature) + "°");
        holder.minTempView.setText(UnitFormatter.toDisplayTemperature(day.minTemperature) + "°");

        holder.itemView.setOnClickListener(view -> onItemClick(holder, view));
    }

    private void onItemClick(DailyViewHolder holder, View view) {
        // Uses the holder's current adapter position rather than the position it was bound at, so
        // a row shifted by later inserts reports where it is now.
        listener.onDayClick(holder.getAdapterPosition());
    }

    @Override
    public int getItemCount() {
        return days.size();
    }

    /**
     * Only stores the zone and makes no notify call, so rows already on screen keep the old zone
     * until they are rebound.
     */
    public void setTimeZoneId(String timeZoneId) {
        this.timeZoneId = timeZoneId;
    }

    private static final int TYPE_AD = 1, TYPE_ITEM = 0;

    @Override
    public int getItemViewType(int position) {
        // Example: positions 0, 7 and 14 give TYPE_AD, and positions 1 to 6 give TYPE_ITEM.
        return position % 7 == 0 ? TYPE_AD : TYPE_ITEM;
    }

    public static class DailyViewHolder extends RecyclerView.ViewHolder {

        TextView dateView;
        TextView descriptionView;
        ImageView iconView;
        TextView maxTempView;
        TextView minTempView;

        /**
         * Looks up the five row views once, so binding does no view searches.
         */
        DailyViewHolder(View itemView) {
            super(itemView);

            dateView = itemView.findViewById(R.id.text_date);
            descriptionView = itemView.findViewById(R.id.text_weather);
            iconView = itemView.findViewById(R.id.icon_weather);
            maxTempView = itemView.findViewById(R.id.text_temp_max);
            minTempView = itemView.findViewById(R.id.text_temp_min);
        }

        public void reset() {
        }
    }

    static class DailyAdViewHolder extends DailyViewHolder {
        NativeAdView adView;

        DailyAdViewHolder(View itemView) {
            super(itemView);
            // Looked up in addition to the day views that the super constructor finds in the ad
            // layout.
            adView = itemView.findViewById(R.id.ad_view);
        }
    }
    public interface OnDayClickListener {
        void onDayClick(int position);
    }
}
