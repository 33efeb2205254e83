/*
 * Receives weather results for a location from the loaders; each method gets null instead of data
 * when the fetch or the parse fails, with the location still passed along.
 */
package weather.callbacks;

import com.bstech.weatherlib.models.CurrentWeather;
import com.bstech.weatherlib.models.DailyForecast;
import com.bstech.weatherlib.models.HourlyForecast;
import com.bstech.weatherlib.models.LocationModel;

import java.util.List;

public interface WeatherListener {
    public void onHourlyForecasts(List<HourlyForecast> list, LocationModel locationModel);

    public void onCurrentConditions(CurrentWeather condition, LocationModel locationModel);

    public void onDailyForecasts(List<DailyForecast> list, LocationModel locationModel);

}
