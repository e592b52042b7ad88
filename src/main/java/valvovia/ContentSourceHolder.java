package valvovia;

/**
 * Holds one ContentSource set at construction.
 */
public final class ContentSourceHolder {
    public final ContentSource source;

    public ContentSourceHolder(ContentSource contentSource) {
        this.source = contentSource;
    }
}
