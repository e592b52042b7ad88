// Stand-in for com.google.firebase:firebase-perf (not served by the registry): the device facts
// sent with a session's gauges.
package com.google.firebase.perf.v1;

/**
 * Only the heap limit is kept here, whereas the protobuf message carries further device facts.
 */
public final class GaugeMetadata {
    private static final GaugeMetadata DEFAULT_INSTANCE = new GaugeMetadata(new Builder());

    private final boolean hasMaxAppJavaHeapMemoryKb;
    private final int maxAppJavaHeapMemoryKb;

    private GaugeMetadata(Builder builder) {
        this.hasMaxAppJavaHeapMemoryKb = builder.hasMaxAppJavaHeapMemoryKb;
        this.maxAppJavaHeapMemoryKb = builder.maxAppJavaHeapMemoryKb;
    }

    public static GaugeMetadata getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public boolean hasMaxAppJavaHeapMemoryKb() {
        return hasMaxAppJavaHeapMemoryKb;
    }

    public int getMaxAppJavaHeapMemoryKb() {
        return maxAppJavaHeapMemoryKb;
    }

    public static final class Builder {
        private boolean hasMaxAppJavaHeapMemoryKb;
        private int maxAppJavaHeapMemoryKb;

        public Builder setMaxAppJavaHeapMemoryKb(int value) {
            this.maxAppJavaHeapMemoryKb = value;
            this.hasMaxAppJavaHeapMemoryKb = true;
            return this;
        }

        public GaugeMetadata build() {
            return new GaugeMetadata(this);
        }
    }
}
