// Stand-in for the maker's weather library (not served by any registry): the model as the loaders
// fill it and the screens read it.
package com.bstech.weatherlib.models;

public class CurrentWeather {
    public String localObservationDateTime;
    public long epochTime;
    public int weatherIcon;
    public String weatherText;
    public double temperature;
    public double realFeelTemperature;
    public int relativeHumidity;
    public double dewPoint;
    public String windDirection;
    public double windSpeed;
    public double windGustSpeed;
    public double visibility;
    public int uvIndex;
    public String uvIndexText;
    public int cloudCover;
    public double pressure;
    public double pastDayMinTemperature;
    public double pastDayMaxTemperature;
}
