// Stand-in for com.appsflyer:af-android-sdk (not served by the registry): keeps the key, host and
// listeners the app hands over and sends nothing. No attribution or deep link ever arrives.
package com.appsflyer;

import android.content.Context;

import com.appsflyer.share.AppsFlyerConversionListener;
import com.appsflyer.share.deeplink.DeepLinkListener;

public class AppsFlyerLib {
    private static final AppsFlyerLib INSTANCE = new AppsFlyerLib();

    private String devKey;
    private String hostPrefix;
    private String host;
    private AppsFlyerConversionListener conversionListener;
    private DeepLinkListener deepLinkListener;
    private Object sessionReadyListener;

    public static AppsFlyerLib getInstance() {
        return INSTANCE;
    }

    public void setHost(String hostPrefix, String host) {
        this.hostPrefix = hostPrefix;
        this.host = host;
    }

    public AppsFlyerLib init(String devKey, AppsFlyerConversionListener listener, Context context) {
        this.devKey = devKey;
        this.conversionListener = listener;
        return this;
    }

    public void subscribeForDeepLink(DeepLinkListener listener) {
        this.deepLinkListener = listener;
    }

    public void registerSessionReadyListener(Object listener) {
        this.sessionReadyListener = listener;
    }

    /** In-app events are dropped: nothing is sent. */
    public void logEvent(Context context, String eventName, java.util.Map<String, Object> eventValues) {
    }
}
