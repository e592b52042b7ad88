/*
 * Event that carries a single ContentSource.
 */
package valvovia;

public final class SourceHolder2 extends SourceEvent {
    public final ContentSource source;

    public SourceHolder2(ContentSource source) {
        this.source = source;
    }
}
