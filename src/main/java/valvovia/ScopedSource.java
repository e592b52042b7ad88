/*
 * Wraps a single SourceHandle in a ScopedSourceBase subclass.
 */
package valvovia;

public final class ScopedSource extends ScopedSourceBase {
    public final SourceHandle source;

    public ScopedSource(SourceHandle source) {
        this.source = source;
    }
}
