/*
 * Each of the three timeouts is a pair of an int amount and a TimeUnit, set together by one
 * Builder call and copied into the immutable instance by build(). getNetworkTimeoutsBundle writes
 * each unit as its enum name and each amount as an int, under the key constants of
 * NetworkTimeoutsSdk, so both sides share the key names.
 */
package nsk.ads.sdk.libsettings.net;

import android.os.Bundle;

import java.util.concurrent.TimeUnit;

import nsk.ads.sdk.library.libsettings.net.NetworkTimeoutsSdk;

/**
 * The host's HTTP timeouts for the SDK, built with NetworkTimeouts.Builder and handed to the
 * configurator as a Bundle (read back by NetworkTimeoutsSdk under the same keys). A timeout that
 * is not set stays at 10 seconds.
 */
public final class NetworkTimeouts {

    private final int connectTimeout;
    private final TimeUnit connectUnit;
    private final int writeTimeout;
    private final TimeUnit writeUnit;
    private final int readTimeout;
    private final TimeUnit readUnit;

    /**
     * Copies the builder values as they are. An amount of zero or below, or a null unit, is
     * accepted here; a null unit fails only in getNetworkTimeoutsBundle, where name() is called on
     * it.
     */
    private NetworkTimeouts(Builder builder) {
        this.connectTimeout = builder.connectTimeout;
        this.connectUnit = builder.connectUnit;
        this.writeTimeout = builder.writeTimeout;
        this.writeUnit = builder.writeUnit;
        this.readTimeout = builder.readTimeout;
        this.readUnit = builder.readUnit;
    }

    /**
     * Example: a builder given only setReadTimeOut(30, TimeUnit.SECONDS) yields connect 10 and
     * "SECONDS", write 10 and "SECONDS", and read 30 and "SECONDS".
     */
    public Bundle getNetworkTimeoutsBundle() {
        Bundle bundle = new Bundle();
        bundle.putString(NetworkTimeoutsSdk.TIME_UNIT_CONNECT, connectUnit.name());
        bundle.putString(NetworkTimeoutsSdk.TIME_UNIT_WRITE, writeUnit.name());
        bundle.putString(NetworkTimeoutsSdk.TIME_UNIT_READ, readUnit.name());
        bundle.putInt(NetworkTimeoutsSdk.CONNECT_TIMEOUT, connectTimeout);
        bundle.putInt(NetworkTimeoutsSdk.WRITE_TIMEOUT, writeTimeout);
        bundle.putInt(NetworkTimeoutsSdk.READ_TIMEOUT, readTimeout);
        return bundle;
    }

    public static final class Builder {
        private int connectTimeout = 10;
        private TimeUnit connectUnit = TimeUnit.SECONDS;
        private int writeTimeout = 10;
        private TimeUnit writeUnit = TimeUnit.SECONDS;
        private int readTimeout = 10;
        private TimeUnit readUnit = TimeUnit.SECONDS;

        /**
         * The amount and the unit are replaced together, so changing only the amount still means
         * passing the unit. A second call keeps the last pair.
         */
        public Builder setConnectTimeout(int timeout, TimeUnit unit) {
            this.connectTimeout = timeout;
            this.connectUnit = unit;
            return this;
        }

        public Builder setWriteTimeout(int timeout, TimeUnit unit) {
            this.writeTimeout = timeout;
            this.writeUnit = unit;
            return this;
        }

        public Builder setReadTimeOut(int timeout, TimeUnit unit) {
            this.readTimeout = timeout;
            this.readUnit = unit;
            return this;
        }

        public NetworkTimeouts build() {
            return new NetworkTimeouts(this);
        }
    }
}
