package valvovia;

/**
 * Where on the screen an analytics event comes from: its {@link #value} is sent as the "place"
 * meta (the live EventMeta.Place).
 */
public enum AnalyticsPlace {
    Recommendations("recommendations");

    public final String value;

    AnalyticsPlace(String value) {
        this.value = value;
    }
}
