/*
 * Collects eight caller strings through a mutable Builder and four values read from the running
 * process and Android's Build constants into one immutable holder. build() hands the Builder to
 * the private constructor, which copies every field through orEmpty, so no getter returns null.
 * The device values are read when build() runs, not when the setters run. The Builder can be
 * reused: each build() makes a new instance with the same caller values and freshly read device
 * values.
 */
package nsk.ads.sdk.libsettings.globalparams;

import android.app.Application;
import android.os.Build;

/**
 * The integrator's Everest parameters, built once with EverestParams.Builder, and the device
 * values that go into the same tracker URLs. A value that is not set is empty.
 */
public final class EverestParams {

    private final String channelSlug;
    private final String valvoroUid;
    private final String valvoroSdkVersion;
    private final String valvoroSlug;
    private final String contractorProjectId;
    private final String contractorSeasonId;
    private final String contractorCategoryId;
    private final String renExtOrInt;
    private final String packageName;
    private final String deviceVendor;
    private final String deviceModel;
    private final String userOsVer;

    /**
     * The fields are final, so setter calls on the same Builder after build() do not reach this
     * instance. If Build.VERSION.RELEASE is null, orEmpty turns it into "" and split gives a
     * one-element array holding "", so the [0] index cannot fail. A release with no dot, such as
     * "14", is kept whole. Application.getProcessName is an Android API 28 method.
     */
    private EverestParams(Builder builder) {
        this.channelSlug = orEmpty(builder.channelSlug);
        this.valvoroUid = orEmpty(builder.valvoroUid);
        this.valvoroSdkVersion = orEmpty(builder.valvoroSdkVersion);
        this.valvoroSlug = orEmpty(builder.valvoroSlug);
        this.contractorProjectId = orEmpty(builder.contractorProjectId);
        this.contractorSeasonId = orEmpty(builder.contractorSeasonId);
        this.contractorCategoryId = orEmpty(builder.contractorCategoryId);
        this.renExtOrInt = orEmpty(builder.renExtOrInt);
        // The main process is named after the package.
        this.packageName = orEmpty(Application.getProcessName());
        // Build.MANUFACTURER and Build.MODEL are static constants, so every instance built in the
        // same process carries the same two values.
        this.deviceVendor = orEmpty(Build.MANUFACTURER);
        this.deviceModel = orEmpty(Build.MODEL);
        // The major version: "14" of "14.1".
        this.userOsVer = orEmpty(Build.VERSION.RELEASE).split("\\.")[0];
    }

    /**
     * Maps null to "" and passes any other value through unchanged, blank ones included. Every
     * field goes through it, which is what keeps every getter non-null.
     */
    private static String orEmpty(String value) {
        return value == null ? "" : value;
    }

    public String getChannelSlug() {
        return channelSlug;
    }

    public String getValvoroUid() {
        return valvoroUid;
    }

    public String getValvoroSdkVersion() {
        return valvoroSdkVersion;
    }

    public String getValvoroSlug() {
        return valvoroSlug;
    }

    public String getContractorProjectId() {
        return contractorProjectId;
    }

    public String getContractorSeasonId() {
        return contractorSeasonId;
    }

    public String getContractorCategoryId() {
        return contractorCategoryId;
    }

    public String getRenExtOrInt() {
        return renExtOrInt;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getDeviceVendor() {
        return deviceVendor;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public String getUserOsVer() {
        return userOsVer;
    }

    /**
     * Any setter left uncalled leaves its field null, which the constructor turns into "". Each
     * setter returns the same Builder for chaining, and a second call to the same setter
     * overwrites the first value.
     */
    public static final class Builder {
        private String channelSlug;
        private String valvoroUid;
        private String valvoroSdkVersion;
        private String valvoroSlug;
        private String contractorProjectId;
        private String contractorSeasonId;
        private String contractorCategoryId;
        private String renExtOrInt;

        public Builder setChannelSlug(String channelSlug) {
            this.channelSlug = channelSlug;
            return this;
        }

        public Builder setValvoroUid(String valvoroUid) {
            this.valvoroUid = valvoroUid;
            return this;
        }

        public Builder setValvoroSdkVersion(String valvoroSdkVersion) {
            this.valvoroSdkVersion = valvoroSdkVersion;
            return this;
        }

        public Builder setValvoroSlug(String valvoroSlug) {
            this.valvoroSlug = valvoroSlug;
            return this;
        }

        public Builder setContractorProjectId(String contractorProjectId) {
            this.contractorProjectId = contractorProjectId;
            return this;
        }

        public Builder setContractorSeasonId(String contractorSeasonId) {
            this.contractorSeasonId = contractorSeasonId;
            return this;
        }

        public Builder setContractorCategoryId(String contractorCategoryId) {
            this.contractorCategoryId = contractorCategoryId;
            return this;
        }

        public Builder setRenExtOrInt(String renExtOrInt) {
            this.renExtOrInt = renExtOrInt;
            return this;
        }

        public EverestParams build() {
            return new EverestParams(this);
        }
    }
}
