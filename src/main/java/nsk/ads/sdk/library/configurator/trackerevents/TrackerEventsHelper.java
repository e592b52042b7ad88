/*
 * Sends a tracker event URL as a blocking GET through the configurator's shared HTTP client.
 * Monitoring is dispatched only for successful answers, and every outcome is logged.
 */
package nsk.ads.sdk.library.configurator.trackerevents;

import nsk.ads.sdk.library.configurator.NskConfigurator;
import nsk.ads.sdk.library.configurator.data.MonitoringParams;
import nsk.ads.sdk.library.configurator.enums.TrackerEnum;
import nsk.ads.sdk.library.configurator.utils.Logger2;

import okhttp3.Request;
import okhttp3.Response;

public final class TrackerEventsHelper {
    
    /**
     * Set by TrackerEventsManager's constructor to the manager that created this helper.
     */
    public TrackerEventsManager owner;

    /**
     * Sends one tracker URL and, when the answer is successful, dispatches the event's monitoring
     * callback. Blocking: trackEvent runs it on its own thread.
     */
    public void sendEvent(String eventUrl, TrackerEnum eventName, MonitoringParams monitoringParams) {
        // Try-with-resources closes the response, releasing its connection, on both success and
        // failure paths.
        try (Response response = NskConfigurator.getHttpClient().newCall(new Request.Builder().url(eventUrl).build()).execute()) {
            // isSuccessful covers codes 200 to 299, so a 204 dispatches monitoring while a 404
            // only logs the code.
            if (response.isSuccessful()) {
                Logger2.logEvent(eventName.name() + " :event sent");
                NskConfigurator.dispatchMonitoring(eventName, monitoringParams);
            } else {
                Logger2.logEvent(eventName.name() + " :event error " + response.code());
            }
        } catch (Exception e) {
            // Bad URLs and network errors land here; the event is logged and dropped, with no
            // retry or rethrow.
            Logger2.logEvent(eventName.name() + " :event error " + e.getMessage());
        }
    }
}
