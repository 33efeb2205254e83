// Stand-in for the maker's ad and remote-config library (not served by any registry): it keeps the
// ad unit ids and options it is given, and its remote config is the defaults XML the app passes in.
package com.btbapps.core;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;

import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public class AdManager {
    private static final AdManager INSTANCE = new AdManager();
    private static final Map<String, String> config = new HashMap<>();
    private final int[] adUnitIds = new int[4];
    private final long[] adOptions = new long[4];

    public static AdManager getInstance() {
        return INSTANCE;
    }

    /** The ad service is not rebuilt here: initialisation reports an empty status at once. */
    public static void init(Context context, boolean testMode, String appId, boolean debug,
                            Function1<InitializationStatus, Unit> callback, String sdkKey) {
        callback.invoke(new InitializationStatus());
    }

    /** Reads the defaults map (entry/key/value) and calls back on the main thread. */
    public static void fetchRemoteConfig(Context context, int defaultsXml, Function0<Unit> callback) {
        try (XmlResourceParser parser = context.getResources().getXml(defaultsXml)) {
            String tag = null, key = null;
            for (int event = parser.getEventType(); event != XmlResourceParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlResourceParser.START_TAG) tag = parser.getName();
                else if (event == XmlResourceParser.END_TAG) tag = null;
                else if (event == XmlResourceParser.TEXT && "key".equals(tag)) key = parser.getText().trim();
                else if (event == XmlResourceParser.TEXT && "value".equals(tag) && key != null) config.put(key, parser.getText().trim());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        new Handler(Looper.getMainLooper()).post(callback::invoke);
    }

    /** The fetched value for a key, or "" before a fetch or for an unknown key. */
    public static String getConfigValue(String key) {
        String value = config.get(key);
        return value == null ? "" : value;
    }

    public void setBannerId(int id) { adUnitIds[0] = id; }
    public void setInterstitialId(int id) { adUnitIds[1] = id; }
    public void setNativeId(int id) { adUnitIds[2] = id; }
    public void setAppOpenId(int id) { adUnitIds[3] = id; }
    public void setFirstAdOption(long option) { adOptions[0] = option; }
    public void setSecondAdOption(long option) { adOptions[1] = option; }
    public void setThirdAdOption(long option) { adOptions[2] = option; }
    public void setFourthAdOption(long option) { adOptions[3] = option; }
}
