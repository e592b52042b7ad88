/*
 * Names the keys of a configuration Bundle, and NskConfigurator's Bundle constructor reads each
 * value under its constant's name(), for example SSID_FIELD.name() for the session id.
 */
package nsk.ads.sdk.library.configurator;

/**
 * Enum for iteration with params keys in Bundle.
 */
public enum ConfigKey {
    SSID_FIELD,
    GAID_FIELD,
    HUAWEI_OAID_FIELD,
    LMT_FIELD,
    IFA_TYPE_FIELD,
    DEVICE_TYPE_FIELD,
    BUNDLE_ID_FIELD,
    CH_VER_FIELD,
    UID_FIELD,
    DEBUG_ENVIRONMENT_FIELD,
    EXTENDED_LOGGING_FIELD,
    TIME_UNIT_CONNECT_FIELD,
    TIME_UNIT_WRITE_FIELD,
    TIME_UNIT_READ_FIELD,
    CONNECT_TIMEOUT_FIELD,
    WRITE_TIMEOUT_FIELD,
    READ_TIMEOUT_FIELD,
    NSC_ID_FIELD
}
