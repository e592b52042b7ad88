package nsk.ads.sdk.library.configurator.data;

/** The priority (1..4) of a stub within one quality. */
public enum StubPriority {
    FIRST, SECOND, THIRD, FOURTH
}
