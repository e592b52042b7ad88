/*
 * Wraps one ImageSource2 reference in an immutable field.
 */
package valvovia;

public final class SourceWrapper2 {
    public final ImageSource2 source;

    public SourceWrapper2(ImageSource2 source) {
        this.source = source;
    }
}
