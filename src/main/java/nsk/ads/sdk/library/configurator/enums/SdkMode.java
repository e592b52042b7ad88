package nsk.ads.sdk.library.configurator.enums;

/** The SDK mode the configuration names (matched by name). */
public enum SdkMode {
    DEFAULT, EXTERNAL_CONTROL
}
