package nsk.ads.sdk.library.configurator.enums;

/** The platform value put into {{DA_APP_TYPE}} of tracker URLs. */
public enum DaPlatformType {
    DA_ANDROID("android"), DA_ANDROID_TV("android_tv");

    private final String platform;

    DaPlatformType(String platform) {
        this.platform = platform;
    }

    public String getPlatform() {
        return platform;
    }
}
