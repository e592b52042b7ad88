package nsk.ads.sdk.library.configurator.data;

/** A named link of the main configuration ("matchingLinks"). */
public final class MatchingLinksItem {
    private final String name;
    private final String url;

    public MatchingLinksItem(String name, String url) {
        this.name = name;
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }
}
