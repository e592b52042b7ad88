/*
 * A Builder takes the four required values in its constructor and two optional ones through
 * chained calls. build() copies them into an immutable instance. getGlobalParamsBundle writes all
 * seven values into a new Bundle on each call. The device type is stored as its enum constant
 * name, so the receiving side gets a string rather than the enum.
 */
package nsk.ads.sdk.libsettings.globalparams;

import android.os.Bundle;

import nsk.ads.sdk.library.configurator.enums.DeviceType;

/**
 * The host's SDK-wide parameters, built once with GlobalParams.Builder and handed to the
 * configurator as a Bundle (read back by GlobalParamsSdk under the same keys). The advertising
 * ids start empty and are filled in once the advertising id is known.
 */
public final class GlobalParams {

    private final String gaid;
    private final String huaweiOaid;
    private final String lmt;
    private final String deviceType;
    private final String bundleId;
    private final String uid;
    private final boolean debugEnvironment;

    /**
     * gaid is set to "" here whatever the builder holds. A null device type given to the Builder
     * fails only when build() runs, with a NullPointerException from name().
     */
    private GlobalParams(Builder builder) {
        this.gaid = "";
        this.huaweiOaid = builder.huaweiOaid;
        this.lmt = builder.lmt;
        this.deviceType = builder.deviceType.name();
        this.bundleId = builder.bundleId;
        this.uid = builder.uid;
        this.debugEnvironment = builder.debugEnvironment;
    }

    public String getGaid() {
        return gaid;
    }

    public String getHuaweiOaid() {
        return huaweiOaid;
    }

    /**
     * Six strings and one boolean, under literal keys that the reading side must match. bundleId,
     * uid and lmt are put as given, so they can be null in the Bundle.
     */
    public Bundle getGlobalParamsBundle() {
        Bundle bundle = new Bundle();
        bundle.putString("gaid", gaid);
        bundle.putString("huaweiOaid", huaweiOaid);
        bundle.putString("lmt", lmt);
        bundle.putString("deviceType", deviceType);
        bundle.putString("bundleId", bundleId);
        bundle.putString("uid", uid);
        bundle.putBoolean("debugEnvironment", debugEnvironment);
        return bundle;
    }

    public static final class Builder {
        private final String bundleId;
        private final DeviceType deviceType;
        private final String uid;
        private final String lmt;
        /**
         * Starts as empty rather than null, so a Builder without setHuaweiOaid still puts "" under
         * the huaweiOaid key.
         */
        private String huaweiOaid = "";
        private boolean debugEnvironment;

        public Builder(String bundleId, DeviceType deviceType, String uid, String lmt) {
            this.bundleId = bundleId;
            this.deviceType = deviceType;
            this.uid = uid;
            this.lmt = lmt;
        }

        public Builder setHuaweiOaid(String huaweiOaid) {
            this.huaweiOaid = huaweiOaid;
            return this;
        }

        /**
         * A one-way switch: no call turns it off again, so the flag stays false unless this runs.
         */
        public Builder debugEnvironment() {
            this.debugEnvironment = true;
            return this;
        }

        public GlobalParams build() {
            return new GlobalParams(this);
        }
    }
}
