// Stand-in for the maker's weather library (not served by any registry): the model as the loaders
// fill it and the screens read it.
package com.bstech.weatherlib.models;

public class HourlyForecast {
    public String dateTime;
    public boolean dayStart;
    public long epochDateTime;
    public int weatherIcon;
    public String iconPhrase;
    public int temperature;
    public int realFeelTemperature;
    public double dewPoint;
    public double windSpeed;
    public String windDirection;
    public double windGustSpeed;
    public int relativeHumidity;
    public double visibility;
    public double precipitationProbability;
    /** The hour's liquid amount in millimetres. */
    public double precipitation;
    public int cloudCover;
    public int uvIndex;
    public int rainProbability;
    public int snowProbability;
}
