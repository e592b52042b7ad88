/*
 * Names the kinds of configuration and download job; the constants carry no values or behavior.
 */
package nsk.ads.sdk.library.configurator.net.enums;

public enum ConfigurationType {
    GLOBAL_CONFIGURATION,
    ADS_CONFIGURATION,
    STUB_CONFIGURATION,
    TRACKER_CONFIGURATION,
    DMP_CONFIGURATION,
    EPG_CONFIGURATION,
    PBD_CONFIGURATION,
    DURATION_DOWNLOADER,
}
