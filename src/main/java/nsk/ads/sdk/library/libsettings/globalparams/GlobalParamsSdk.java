/*
 * Carries SDK-wide device and app parameters, filled either from an Android Bundle under fixed
 * string keys or from explicit constructor arguments, and is Serializable so the whole set travels
 * as one value. Most fields are final once built; only gaid, ifatype and lmt can be replaced
 * later, and each of their setters also writes a trace log line. Getters return stored values as
 * they are, except getChVer, which turns null into an empty string.
 */
package nsk.ads.sdk.library.libsettings.globalparams;

import android.os.Bundle;

import java.io.Serializable;

import nsk.ads.sdk.library.configurator.utils.Logger2;

public class GlobalParamsSdk implements Serializable {

    /**
     * These are the Bundle keys read by the Bundle constructor, so renaming one stops Bundles
     * built with the old key from being read.
     */
    private static final String GAID = "gaid";

    private static final String HUAWEI_OAID = "huaweiOaid";

    private static final String LMT = "lmt";

    private static final String IFATYPE = "ifatype";

    private static final String DEVICE_TYPE = "deviceType";

    private static final String BUNDLE_ID = "bundleId";

    private static final String CH_VER = "chVer";

    private static final String UID = "uid";

    private static final String DEBUG_ENVIRONMENT = "debugEnvironment";

    private static final String EXTENDED_LOGGING = "extendedLogging";

    private final String deviceType;

    private final String bundleId;

    private final Boolean debugEnvironment;

    private final Boolean extendedLogging;

    private final String uid;

    private final String chVer;
    /**
     * Not final: setIfaType replaces it after construction, as setGaid and setLmt do for gaid and
     * lmt.
     */
    private String ifatype;
    private String gaid;
    private final String huaweiOaid;
    private String lmt;

    /**
     * A missing key gives null for the String fields, but getBoolean gives false, so both Boolean
     * fields are never null on this path.
     */
    public GlobalParamsSdk(Bundle bundle) {
        gaid = bundle.getString(GAID);
        huaweiOaid = bundle.getString(HUAWEI_OAID);
        lmt = bundle.getString(LMT);
        ifatype = bundle.getString(IFATYPE);
        deviceType = bundle.getString(DEVICE_TYPE);
        bundleId = bundle.getString(BUNDLE_ID);
        chVer = bundle.getString(CH_VER);
        uid = bundle.getString(UID);
        debugEnvironment = bundle.getBoolean(DEBUG_ENVIRONMENT);
        extendedLogging = bundle.getBoolean(EXTENDED_LOGGING);

    }

    public String getGaid() {
        return gaid;
    }

    public String getHuaweiOaid() {
        return huaweiOaid;
    }

    public String getLmt() {
        return lmt;
    }

    public String getIfatype() {
        return ifatype;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public String getBundleId() {
        return bundleId;
    }

    /**
     * This can be null only when the explicit-argument constructor received null.
     */
    public Boolean getDebugEnvironment() {
        return debugEnvironment;
    }

    public Boolean getExtendedLogging() {
        return extendedLogging;
    }

    public String getUid() {
        return uid;
    }

    /**
     * Never null: a missing chVer comes back as "", so callers can concatenate or compare it
     * without a null check.
     */
    public String getChVer() {
        return chVer != null ? chVer : "";
    }

    public void setGaid(String gaid) {
        this.gaid = gaid;
        Logger2.trace("setGaid");
    }

    public void setIfaType(String ifaType) {
        this.ifatype = ifaType;
        Logger2.trace("setIfaType");
    }

    public void setLmt(String lmt) {
        this.lmt = lmt;
        Logger2.trace("setLmt");
    }

    /**
     * Stores the arguments as given with no checks, so any field, the two Booleans included, may
     * be null here.
     */
    public GlobalParamsSdk(String gaid,
                           String huaweiOaid,
                           String lmt,
                           String ifatype,
                           String deviceType,
                           String bundleId,
                           String chVer,
                           String uid,
                           Boolean debugEnvironment,
                           Boolean extendedLogging) {
        this.gaid = gaid;
        this.huaweiOaid = huaweiOaid;
        this.lmt = lmt;
        this.ifatype = ifatype;
        this.deviceType = deviceType;
        this.bundleId = bundleId;
        this.chVer = chVer;
        this.uid = uid;
        this.debugEnvironment = debugEnvironment;
        this.extendedLogging = extendedLogging;
    }
}
