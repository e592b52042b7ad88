package nsk.ads.sdk.library.configurator.data;

/** One segment of the DMP answer: its id and type ("gender", "age", ...). */
public record SegmentsItem(String id, String type) {
}
