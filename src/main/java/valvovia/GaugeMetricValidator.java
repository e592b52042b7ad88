/*
 * Accepts a gauge metric only when it has a session id and carries either readings or usable
 * metadata.
 */
package valvovia;

import com.google.firebase.perf.metrics.validator.PerfMetricValidator;
import com.google.firebase.perf.v1.GaugeMetric;

public final class GaugeMetricValidator extends PerfMetricValidator {
    public final GaugeMetric gaugeMetric;

    public GaugeMetricValidator(GaugeMetric metric) {
        this.gaugeMetric = metric;
    }

    @Override
    public final boolean isValid() {
        GaugeMetric gaugeMetric = this.gaugeMetric;
        if (!gaugeMetric.hasSessionId()) {
            return false;
        }
        // With no CPU and no memory readings the metric still passes if its metadata holds the
        // maximum app Java heap, e.g. session id, zero readings and that field set gives true.
        if (gaugeMetric.getCpuMetricReadingsCount() <= 0 && gaugeMetric.getAndroidMemoryReadingsCount() <= 0) {
            return gaugeMetric.hasGaugeMetadata() && gaugeMetric.getGaugeMetadata().hasMaxAppJavaHeapMemoryKb();
        }
        return true;
    }
}
