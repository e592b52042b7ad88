package nsk.ads.sdk.library.configurator.enums;

/** The platform the SDK runs on; its value goes into {{PLATFORM}} of tracker URLs. */
public enum PlatformType {
    ANDROID("android"), ANDROID_TV("android_tv");

    private final String platform;

    PlatformType(String platform) {
        this.platform = platform;
    }

    public String getPlatform() {
        return platform;
    }
}
