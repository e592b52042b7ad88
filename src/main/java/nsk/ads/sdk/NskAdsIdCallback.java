/*
 * Hands two kinds of callback to static NskAds methods: timed events go to forwardManifest with
 * data passed before type, and advertising-ID results go to handleAdvertisingId.
 */
package nsk.ads.sdk;

import nsk.ads.sdk.libsettings.advertisingIdtool.AdvertisingIdTool;
import nsk.ads.sdk.library.adsmanagment.ads.parent.interfaces.TimedEventListener;

public final class NskAdsIdCallback implements TimedEventListener, AdvertisingIdTool.IAdvertisingId {
    public final NskAds ads;

    public NskAdsIdCallback(NskAds ads) {
        this.ads = ads;
    }

    @Override
    public void onTimedEvent(long type, Object data) {
        NskAds.forwardManifest(ads, data, type);
    }

    @Override
    public void onSuccess(AdvertisingIdTool.Advertising aAdvertising) {
        NskAds.handleAdvertisingId(ads, aAdvertising);
    }
}
