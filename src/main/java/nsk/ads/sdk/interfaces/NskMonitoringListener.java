/*
 * Declares the callbacks a host implements to follow ad monitoring. Each call receives the
 * MonitoringParams of the creative concerned, and the error and tracking-failure calls carry extra
 * detail.
 */
package nsk.ads.sdk.interfaces;

import nsk.ads.sdk.library.configurator.data.MonitoringError;
import nsk.ads.sdk.library.configurator.data.MonitoringParams;

/**
 * Host callbacks for ad monitoring: each creative's progress through loading, quartiles, click,
 * skip and end, and its errors.
 */
public interface NskMonitoringListener {

    void onAdCreative1q(MonitoringParams monitoringParams);

    void onAdCreative2q(MonitoringParams monitoringParams);

    void onAdCreative3q(MonitoringParams monitoringParams);

    void onAdCreativeClick(MonitoringParams monitoringParams);

    void onAdCreativeEnd(MonitoringParams monitoringParams);

    void onAdCreativeLoaded(MonitoringParams monitoringParams);

    void onAdCreativeSkip(MonitoringParams monitoringParams);

    void onAdCreativeStart(MonitoringParams monitoringParams);

    void onAdCreativeVastLoaded(MonitoringParams monitoringParams);

    /**
     * Unlike the progress callbacks, this one also receives a MonitoringError.
     */
    void onAdError(MonitoringParams monitoringParams, MonitoringError error);

    void onAdRequestNoWrapper(MonitoringParams monitoringParams);

    /**
     * Receives the url and the HTTP status code of the failed tracking call along with the params.
     */
    void onAdTrackingFailed(MonitoringParams monitoringParams, String url, int httpStatusCode);
}
