/*
 * Relays events from the ad SDK's internal monitoring, tracker and logging callbacks to the
 * listeners held by an NskAds instance. Each callback looks up the current listener through
 * NskAds's static accessors, so a listener change affects the next callback. When no listener is
 * set, the callback does nothing beyond logging. Monitoring callbacks go to the monitoring
 * listener. Selected tracker events go to the extended ads listener after a 500 ms delay on the
 * main thread, and play-state changes go to the ads listener.
 */
package nsk.ads.sdk;

import android.os.Handler;
import android.os.Looper;


import nsk.ads.sdk.interfaces.NskAdsExtendedListener;
import nsk.ads.sdk.library.adsmanagment.ads.parent.interfaces.ParentMarker;
import nsk.ads.sdk.library.common.logs.LogListener;
import nsk.ads.sdk.library.configurator.data.MonitoringError;
import nsk.ads.sdk.library.configurator.data.MonitoringParams;
import nsk.ads.sdk.library.configurator.enums.AdType;
import nsk.ads.sdk.library.configurator.enums.TrackerEnum;
import nsk.ads.sdk.library.configurator.interfaces.ConfiguratorMarker;
import nsk.ads.sdk.library.configurator.interfaces.MonitoringListener;
import nsk.ads.sdk.library.configurator.interfaces.TrackerListener;
import nsk.ads.sdk.library.configurator.utils.Logger2;

public final class NskAdsEventForwarder implements
        ConfiguratorMarker,
        ParentMarker,
        MonitoringListener,
        TrackerListener,
        LogListener {
    /**
     * This is used only to look up listeners and the delay handler on each call; no listener is
     * cached here.
     */
    public final NskAds ads;

    public NskAdsEventForwarder(NskAds ads) {
        this.ads = ads;
    }


    /**
     * Each monitoring callback forwards to one fixed monitoring-listener method whose name differs
     * from its own; here onLoaded calls onAdCreative3q. Check this mapping when adding or renaming
     * callbacks.
     */
    @Override
    public void onLoaded(MonitoringParams params) {
        if (NskAds.getNskMonitoringListener(ads) != null) NskAds.getNskMonitoringListener(ads).onAdCreative3q(params);
    }

    @Override
    public void onProgress(MonitoringParams params, String assetArray, int duration) {
        if (NskAds.getNskMonitoringListener(ads) != null) NskAds.getNskMonitoringListener(ads).onAdTrackingFailed(params,
                assetArray, duration);
    }

    @Override
    public void onPaused(MonitoringParams params) {
        if (NskAds.getNskMonitoringListener(ads) != null) NskAds.getNskMonitoringListener(ads).onAdRequestNoWrapper(params);
    }

    @Override
    public void onResumed(MonitoringParams params) {
        if (NskAds.getNskMonitoringListener(ads) != null) NskAds.getNskMonitoringListener(ads).onAdCreative2q(params);
    }


    @Override
    public void reportTracker(TrackerEnum event, String mezzanineUrl) {
        Logger2.logEvent(event.name() + " :event callback");
        if (NskAds.getNskAdsListener(ads) != null && NskAds.getNskAdsListener(ads) instanceof NskAdsExtendedListener) {
            // The handler is created on first use and bound to the main looper, so the delayed
            // onEvent runs on the main thread whichever thread reports the event.
            if (NskAds.getEventDelayHandler(ads) == null) NskAds.setEventDelayHandler(ads, new Handler(Looper.getMainLooper()));

            // Only these nine event kinds are forwarded; every other event is logged and dropped.
            switch (event) {
                case INIT_END:
                case CLIENT_CREATIVE_START:
                case CLIENT_CREATIVE_END:
                case CLIENT_STUB_START:
                case CLIENT_STUB_END:
                case CLIENT_AD_BLOCK_SKIP:
                case ADVERT_CLICK:
                case CLIENT_AD_BLOCK_START:
                case CLIENT_AD_BLOCK_END:
                    // The lambda reads the listener again when it runs 500 ms later, so it reaches
                    // whichever listener is set then. The event and mezzanineUrl values are
                    // captured now.
                    NskAds.getEventDelayHandler(ads).postDelayed(() -> ((NskAdsExtendedListener) NskAds.getNskAdsListener(ads)).onEvent(event, mezzanineUrl), 500);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onStopped(MonitoringParams params) {
        if (NskAds.getNskMonitoringListener(ads) != null) NskAds.getNskMonitoringListener(ads).onAdCreativeClick(params);
    }

    @Override
    public void onBuffering(MonitoringParams params) {
        if (NskAds.getNskMonitoringListener(ads) != null) NskAds.getNskMonitoringListener(ads).onAdCreativeEnd(params);
    }

    @Override
    public void onError(MonitoringParams params, MonitoringError error) {
        if (NskAds.getNskMonitoringListener(ads) != null) NskAds.getNskMonitoringListener(ads).onAdError(params, error);
    }

    @Override
    public void onSeek(MonitoringParams params) {
        if (NskAds.getNskMonitoringListener(ads) != null) NskAds.getNskMonitoringListener(ads).onAdCreativeLoaded(params);
    }

    @Override
    public void onComplete(MonitoringParams params) {
        if (NskAds.getNskMonitoringListener(ads) != null) NskAds.getNskMonitoringListener(ads).onAdCreativeVastLoaded(params);
    }

    @Override
    public void onSkip(MonitoringParams params) {
        if (NskAds.getNskMonitoringListener(ads) != null) NskAds.getNskMonitoringListener(ads).onAdCreativeStart(params);
    }

    @Override
    public void onAdStart(MonitoringParams params) {
        if (NskAds.getNskMonitoringListener(ads) != null) NskAds.getNskMonitoringListener(ads).onAdCreativeSkip(params);
    }

    @Override
    public void onAdEnd(MonitoringParams params) {
        if (NskAds.getNskMonitoringListener(ads) != null) NskAds.getNskMonitoringListener(ads).onAdCreative1q(params);
    }

    /**
     * This is not an interface override. It logs and forwards only when an ads listener is set,
     * and that listener need not be an extended one.
     */
    public void onAdsPlaying(boolean playing, AdType type) {
        if (NskAds.getNskAdsListener(ads) != null) {
            Logger2.logMessage("onAdsPlaying() called with " + playing + " and " + type);
            NskAds.getNskAdsListener(ads).onAdsPlaying(playing, type);
        }
    }


}
