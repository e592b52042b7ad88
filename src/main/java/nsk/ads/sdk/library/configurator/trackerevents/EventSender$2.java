/*
 * OkHttp callback for one tracking-event request. It keeps the sender, event type, event name and
 * monitoring parameters given at construction and reports the outcome through the sender's
 * Tracker. A network failure is passed to the tracker's error logging. A 2xx response is only
 * logged. Any other status is sent to the tracker's event listener with its code and then thrown
 * as an IOException. Each path checks the tracker, logger or listener for null before using it.
 */
package nsk.ads.sdk.library.configurator.trackerevents;

import androidx.annotation.NonNull;

import java.io.IOException;

import nsk.ads.sdk.library.common.logs.NLog;
import nsk.ads.sdk.library.configurator.NskConfigurator;
import nsk.ads.sdk.library.configurator.data.MonitoringParams;
import nsk.ads.sdk.library.configurator.enums.TrackerEnum;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class EventSender$2 implements Callback {

    public final EventSender eventSender;
    public final TrackerEnum eventType;
    public final String eventName;
    public final MonitoringParams monitoringParams;


    public EventSender$2(String eventName, MonitoringParams monitoringParams, TrackerEnum eventType, EventSender eventSender) {
        this.eventSender = eventSender;
        this.eventType = eventType;
        this.eventName = eventName;
        this.monitoringParams = monitoringParams;
    }

    @Override
    public final void onFailure(@NonNull Call call, @NonNull IOException e) {
        // The tracker is read at callback time, not captured, so it reflects whatever
        // EventSender.tracker holds when the request ends.
        Tracker tracker = this.eventSender.tracker;
        if (tracker != null) {
            tracker.logError(this.eventType, e);
        }
    }

    @Override
    public final void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
        TrackerEnum trackerEnums = this.eventType;
        // The body is never read, so it is closed first; isSuccessful and code still work
        // afterwards because they use the status line already parsed.
        response.close();
        // Successful means a status from 200 to 299.
        if (response.isSuccessful()) {
            try {
                Tracker tracker = this.eventSender.tracker;
                if (tracker != null) {
                    NskConfigurator configuration = tracker.logger;
                    if (configuration != null) {
                        NLog.d(trackerEnums.name() + " :event sent ...sent");
                    }
                    return;
                }
                return;
            } catch (Exception e) {
                Tracker tracker2 = this.eventSender.tracker;
                if (tracker2 != null) {
                    int code = response.code();
                    NskConfigurator listener = tracker2.eventListener;
                    if (listener != null) {
                        listener.onProgress(this.monitoringParams, this.eventName, code);
                    }
                    return;
                }
                return;
            }
        }
        Tracker tracker3 = this.eventSender.tracker;
        if (tracker3 != null) {
            int code = response.code();
            if (tracker3.eventListener != null) {
                tracker3.eventListener.onProgress(this.monitoringParams, this.eventName, code);
            }
        }
        // Thrown after the listener is notified, so a 404 first yields onProgress(params, name,
        // 404) and then this exception.
        throw new IOException("Unexpected code " + response);
    }
}
