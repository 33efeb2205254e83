// Stand-in for the maker's weather library (not served by any registry): a place whose weather is
// shown. Accessor pairs that name one value (key, listener key, position, last use) share a field.
package com.bstech.weatherlib.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Locale;

public class LocationModel implements Parcelable {
    public String name;
    public String address = "";
    public String displayName;
    public String region;
    public String country;
    public double elevationMetric;
    public double elevationImperial;
    public String elevationMetricUnit;
    public String elevationImperialUnit;
    /** The location's time-zone id, e.g. "Europe/Paris". */
    public String timeZone;
    /** 0 keeps the weather in the home_* cache files. */
    public int type;
    /** 2 always asks the network; 1 is content with a cache that parses. */
    public int updateMode;
    private String id = "";
    private String key;
    private String listenerKey = "";
    private int position;
    private String timestamp;
    private double latitude;
    private double longitude;

    public LocationModel() {
    }

    public LocationModel(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    /** The key the loaders report under, which is the id the listener registered with. */
    public String getTag() { return id; }
    public String getKey() { return key; }
    public void setKey(String key) { this.key = key; }
    public String getLocationKey() { return key; }
    public void setLocationKey(String key) { this.key = key; }
    public String getListenerKey() { return listenerKey; }
    public String getLocationListenerKey() { return listenerKey; }
    public void setLocationListenerKey(String listenerKey) { this.listenerKey = listenerKey; }
    public int getType() { return type; }
    public int getPosition() { return position; }
    public void setPosition(int position) { this.position = position; }
    public void setIndex(int position) { this.position = position; }
    public void setTimestamp(String timestamp) { this.timestamp = timestamp; }
    public void setLastUsed(String timestamp) { this.timestamp = timestamp; }
    public void setName(String name) { this.name = name; }
    public double getLatitude() { return latitude; }
    public double getLongitude() { return longitude; }
    public String getTimeZone() { return timeZone; }

    /** "lat,lon", the query of a lookup by coordinates. */
    @Override
    public String toString() {
        return String.format(Locale.US, "%s,%s", latitude, longitude);
    }

    protected LocationModel(Parcel in) {
        name = in.readString();
        address = in.readString();
        displayName = in.readString();
        region = in.readString();
        country = in.readString();
        elevationMetric = in.readDouble();
        elevationImperial = in.readDouble();
        elevationMetricUnit = in.readString();
        elevationImperialUnit = in.readString();
        timeZone = in.readString();
        type = in.readInt();
        updateMode = in.readInt();
        id = in.readString();
        key = in.readString();
        listenerKey = in.readString();
        position = in.readInt();
        timestamp = in.readString();
        latitude = in.readDouble();
        longitude = in.readDouble();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(address);
        dest.writeString(displayName);
        dest.writeString(region);
        dest.writeString(country);
        dest.writeDouble(elevationMetric);
        dest.writeDouble(elevationImperial);
        dest.writeString(elevationMetricUnit);
        dest.writeString(elevationImperialUnit);
        dest.writeString(timeZone);
        dest.writeInt(type);
        dest.writeInt(updateMode);
        dest.writeString(id);
        dest.writeString(key);
        dest.writeString(listenerKey);
        dest.writeInt(position);
        dest.writeString(timestamp);
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<LocationModel> CREATOR = new Creator<LocationModel>() {
        @Override
        public LocationModel createFromParcel(Parcel in) {
            return new LocationModel(in);
        }

        @Override
        public LocationModel[] newArray(int size) {
            return new LocationModel[size];
        }
    };
}
