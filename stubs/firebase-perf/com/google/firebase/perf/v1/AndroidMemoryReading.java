// Stand-in for com.google.firebase:firebase-perf (not served by the registry): one heap reading
// (time in microseconds, used memory in kilobytes).
package com.google.firebase.perf.v1;

/**
 * Unlike the protobuf message, no has-flags are kept here, so an unset field reads as 0 and looks
 * the same as a set 0.
 */
public final class AndroidMemoryReading {
    private final long clientTimeUs;
    private final int usedAppJavaHeapMemoryKb;

    private AndroidMemoryReading(Builder builder) {
        this.clientTimeUs = builder.clientTimeUs;
        this.usedAppJavaHeapMemoryKb = builder.usedAppJavaHeapMemoryKb;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public long getClientTimeUs() {
        return clientTimeUs;
    }

    public int getUsedAppJavaHeapMemoryKb() {
        return usedAppJavaHeapMemoryKb;
    }

    public static final class Builder {
        private long clientTimeUs;
        private int usedAppJavaHeapMemoryKb;

        public Builder setClientTimeUs(long clientTimeUs) {
            this.clientTimeUs = clientTimeUs;
            return this;
        }

        public Builder setUsedAppJavaHeapMemoryKb(int usedAppJavaHeapMemoryKb) {
            this.usedAppJavaHeapMemoryKb = usedAppJavaHeapMemoryKb;
            return this;
        }

        public AndroidMemoryReading build() {
            return new AndroidMemoryReading(this);
        }
    }
}
