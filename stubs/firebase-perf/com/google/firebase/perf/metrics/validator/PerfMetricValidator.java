// Stand-in for com.google.firebase:firebase-perf (not served by the registry): the base of the
// validators that decide whether a metric may be sent.
package com.google.firebase.perf.metrics.validator;

public abstract class PerfMetricValidator {
    public abstract boolean isValid();
}
