package valvovia;

/**
 * Build-time values that ApiHeaderInterceptor sends with each request: the platform name
 * ("streamAndroid" in the live AuthInterceptor).
 */
public final class BuildSettings {
    public final String platform;

    public BuildSettings(String platform) {
        this.platform = platform;
    }
}
