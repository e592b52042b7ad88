/*
 * SourceWrapperBase subclass that holds one SourceElement set at construction.
 */
package valvovia;

public final class WrappedSource2 extends SourceWrapperBase {
    public final SourceElement source;

    public WrappedSource2(SourceElement source) {
        this.source = source;
    }
}
