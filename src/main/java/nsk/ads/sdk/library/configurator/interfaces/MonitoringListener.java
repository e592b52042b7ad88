/*
 * Callback set for player and ad lifecycle events, each receiving the current MonitoringParams;
 * onProgress also gets a media id and an int progressMs, and onError also gets a MonitoringError.
 */
package nsk.ads.sdk.library.configurator.interfaces;

import nsk.ads.sdk.library.configurator.data.MonitoringError;
import nsk.ads.sdk.library.configurator.data.MonitoringParams;

public interface MonitoringListener {
    void onLoaded(MonitoringParams params);
    void onProgress(MonitoringParams params, String mediaId, int progressMs);
    void onPaused(MonitoringParams params);
    void onResumed(MonitoringParams params);
    void onStopped(MonitoringParams params);

    void onBuffering(MonitoringParams params);
    void onError(MonitoringParams params, MonitoringError error);
    void onSeek(MonitoringParams params);
    void onComplete(MonitoringParams params);
    void onSkip(MonitoringParams params);

    void onAdStart(MonitoringParams params);
    void onAdEnd(MonitoringParams params);
}
