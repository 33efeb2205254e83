// Stand-in for the maker's weather library (not served by any registry): the model as the loaders
// fill it and the screens read it.
package com.bstech.weatherlib.models;

public class DailyForecast {
    public String date;
    public long epochDate;
    public long sunrise;
    public long sunset;
    public String moonPhase;
    public double minTemperature;
    public double maxTemperature;
    public double hoursOfSun;
    public int dayIcon;
    public String dayPhrase;
    public int dayPrecipitationProbability;
    /** The day's liquid amount in millimetres. */
    public double precipitation;
    public int dayThunderstormProbability;
    public double dayWindSpeed;
    public int dayRainProbability;
    public int daySnowProbability;
    public String dayWindDirection;
    public int dayCloudCover;
    public int nightIcon;
    public String nightPhrase;
    public int nightPrecipitationProbability;
    public int nightThunderstormProbability;
    public double nightWindSpeed;
    public String nightWindDirection;
    public int nightCloudCover;
}
