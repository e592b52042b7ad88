package nsk.ads.sdk.library.configurator.enums;

/**
 * The kind of device the host runs on, sent to the ad server by its name.
 */
public enum DeviceType {
    mobile,
    stb
}
