package nsk.ads.sdk.library.configurator.parcer;

public final class DurationDataParser {

    public static final class ResponseFields {
    }
}
