// Stand-in for com.google.firebase:firebase-perf (not served by the registry): the envelope that
// carries one gauge or network metric to the transport.
package com.google.firebase.perf.v1;

/**
 * Both getters return null when a field is unset, whereas the protobuf message returns a default
 * instance, so check the has methods first.
 */
public final class PerfMetric {
    private final GaugeMetric gaugeMetric;
    private final NetworkRequestMetric networkRequestMetric;

    private PerfMetric(Builder builder) {
        this.gaugeMetric = builder.gaugeMetric;
        this.networkRequestMetric = builder.networkRequestMetric;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public boolean hasGaugeMetric() {
        return gaugeMetric != null;
    }

    public GaugeMetric getGaugeMetric() {
        return gaugeMetric;
    }

    public boolean hasNetworkRequestMetric() {
        return networkRequestMetric != null;
    }

    public NetworkRequestMetric getNetworkRequestMetric() {
        return networkRequestMetric;
    }

    public static final class Builder {
        private GaugeMetric gaugeMetric;
        private NetworkRequestMetric networkRequestMetric;

        public Builder setGaugeMetric(GaugeMetric gaugeMetric) {
            this.gaugeMetric = gaugeMetric;
            return this;
        }

        public Builder setNetworkRequestMetric(NetworkRequestMetric networkRequestMetric) {
            this.networkRequestMetric = networkRequestMetric;
            return this;
        }

        public PerfMetric build() {
            return new PerfMetric(this);
        }
    }
}
