// Stand-in for com.appsflyer:af-android-sdk (not served by the registry): deep link callback.
package com.appsflyer.share.deeplink;

public interface DeepLinkListener {
    void onDeepLinking(DeepLinkResult result);
}
