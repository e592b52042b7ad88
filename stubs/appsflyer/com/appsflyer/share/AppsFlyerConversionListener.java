// Stand-in for com.appsflyer:af-android-sdk (not served by the registry): install conversion callbacks.
package com.appsflyer.share;

import java.util.Map;

public interface AppsFlyerConversionListener {
    void onConversionDataSuccess(Map<String, Object> data);

    void onConversionDataFail(String error);
}
