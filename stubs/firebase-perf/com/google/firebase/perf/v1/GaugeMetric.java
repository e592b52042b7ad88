// Stand-in for com.google.firebase:firebase-perf (not served by the registry): the CPU and memory
// readings gathered for one session.
package com.google.firebase.perf.v1;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class GaugeMetric {
    private final String sessionId;
    private final boolean hasSessionId;
    private final GaugeMetadata gaugeMetadata;
    private final List<Object> cpuMetricReadings;
    private final List<AndroidMemoryReading> androidMemoryReadings;

    private GaugeMetric(Builder builder) {
        this.sessionId = builder.sessionId;
        this.hasSessionId = builder.hasSessionId;
        this.gaugeMetadata = builder.gaugeMetadata;
        this.cpuMetricReadings = Collections.unmodifiableList(new ArrayList<>(builder.cpuMetricReadings));
        this.androidMemoryReadings = Collections.unmodifiableList(new ArrayList<>(builder.androidMemoryReadings));
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public String getSessionId() {
        return sessionId;
    }

    public boolean hasSessionId() {
        return hasSessionId;
    }

    public boolean hasGaugeMetadata() {
        return gaugeMetadata != null;
    }

    public GaugeMetadata getGaugeMetadata() {
        return gaugeMetadata != null ? gaugeMetadata : GaugeMetadata.getDefaultInstance();
    }

    public int getCpuMetricReadingsCount() {
        return cpuMetricReadings.size();
    }

    public int getAndroidMemoryReadingsCount() {
        return androidMemoryReadings.size();
    }

    public List<AndroidMemoryReading> getAndroidMemoryReadingsList() {
        return androidMemoryReadings;
    }

    public static final class Builder {
        private String sessionId = "";
        private boolean hasSessionId;
        private GaugeMetadata gaugeMetadata;
        private final List<Object> cpuMetricReadings = new ArrayList<>();
        private final List<AndroidMemoryReading> androidMemoryReadings = new ArrayList<>();

        /**
         * Unlike the protobuf-lite setter, which throws NullPointerException on null, this one
         * stores null, and hasSessionId still turns true.
         */
        public Builder setSessionId(String sessionId) {
            this.sessionId = sessionId;
            this.hasSessionId = true;
            return this;
        }

        public Builder setGaugeMetadata(GaugeMetadata gaugeMetadata) {
            this.gaugeMetadata = gaugeMetadata;
            return this;
        }

        /**
         * Readings are taken as plain Object with no type check, whereas the real message holds
         * CpuMetricReading items.
         */
        public Builder addCpuMetricReadings(Object reading) {
            cpuMetricReadings.add(reading);
            return this;
        }

        public Builder addAndroidMemoryReadings(AndroidMemoryReading reading) {
            androidMemoryReadings.add(reading);
            return this;
        }

        public GaugeMetric build() {
            return new GaugeMetric(this);
        }
    }
}
