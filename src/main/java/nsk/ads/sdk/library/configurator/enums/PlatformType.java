package nsk.ads.sdk.library.configurator.enums;

/** The platform the SDK runs on. */
public enum PlatformType {
    ANDROID, ANDROID_TV
}
