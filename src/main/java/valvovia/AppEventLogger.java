/*
 * Relays analytics calls to the measurement service: events with a known app id are queued on its
 * executor, events without one are only noted in the event log, and dropped-parameter reports go
 * straight to the event delegate.
 */
package valvovia;

import android.os.Bundle;
import android.text.TextUtils;

public final class AppEventLogger
    implements AnalyticsListener2, ParamListener {
    
    public final MeasurementService measurementService;
    
    public AppEventLogger(MeasurementService measurementService) {
        this.measurementService = measurementService;
    }

    @Override
    public void logEvent(final String appId, final String event, final Bundle extra) {
        // TextUtils.isEmpty is true for null as well as zero length; if the core is also null the
        // event is dropped with no record at all.
        if(TextUtils.isEmpty(appId)) {
            MeasurementCore core = this.measurementService.measurementCore;
            if(core != null) {
                ConfigHolder3 configHolder = core.configHolder;
                MeasurementCore.checkInitialized(configHolder);
                configHolder.eventLog.log(event, "AppId not known when logging event");
            }
            return;
        }
        AppExecutorCore executor = this.measurementService.getExecutor();
        // Delivery runs on the service executor, not on the caller's thread.
        executor.execute(new DispatchRunnable(this, appId, event, extra, 9));
    }

    @Override
    public void logDroppedParam(String origin, String paramKey) {
        this.logEventInternal(1, origin, "param_dropped_count", paramKey);
    }

    public void logEventInternal(int code, String origin, String tag, String count) {
        // Null origin and count are replaced by empty strings, so the delegate never receives
        // null.
        origin = origin == null ? "" : origin;
        EventDelegate eventDelegate = this.measurementService.eventDelegate;
        MeasurementService.checkInitialized(eventDelegate);
        if(count == null) {
            count = "";
        }
        eventDelegate.recordEvent(origin, code, 0L, tag, count);
    }
}
