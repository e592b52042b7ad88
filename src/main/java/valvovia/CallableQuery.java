/*
 * Defers one query to an EventDelegate so it can run wherever a Callable is accepted. call() reads
 * the service from host only when it runs, calls ensureReady on it, checks its delegate with
 * requireDelegate, then forwards key, section and label. kind 0 and 1 both go to queryPrimary,
 * while 2 and any other value go to querySecondary.
 */
package valvovia;

import java.util.concurrent.Callable;

public final class CallableQuery implements Callable {
    public final int kind;

    public final QueryHost host;

    public final String label;

    public final String section;

    public final String key;

    @Override
    public final Object call() {
        // Each branch calls ensureReady before reading delegate, so the delegate is read only
        // after the service has been readied; keep that order if the branches are merged.
        switch (this.kind) {
            case 0:
                MeasurementService service = this.host.service;
                service.ensureReady();
                EventDelegate delegate = service.delegate;
                MeasurementService.requireDelegate(delegate);
                return delegate.queryPrimary(this.key, this.section, this.label);
            case 1:
                MeasurementService service2 = this.host.service;
                service2.ensureReady();
                EventDelegate delegate2 = service2.delegate;
                MeasurementService.requireDelegate(delegate2);
                return delegate2.queryPrimary(this.key, this.section, this.label);
            case 2:
                MeasurementService service3 = this.host.service;
                service3.ensureReady();
                EventDelegate delegate3 = service3.delegate;
                MeasurementService.requireDelegate(delegate3);
                return delegate3.querySecondary(this.key, this.section, this.label);
            default:
                MeasurementService service4 = this.host.service;
                service4.ensureReady();
                EventDelegate delegate4 = service4.delegate;
                MeasurementService.requireDelegate(delegate4);
                return delegate4.querySecondary(this.key, this.section, this.label);
        }
    }

    /**
     * The argument order (key, section, label, then kind) differs from the field order, so callers
     * must pass str as key and str2 as section.
     */
    public CallableQuery(QueryHost queryHost, String str, String str2, String str3, int i) {
        this.kind = i;
        this.key = str;
        this.section = str2;
        this.label = str3;
        this.host = queryHost;
    }
}
