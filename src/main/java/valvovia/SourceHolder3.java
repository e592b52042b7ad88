/*
 * SourceHolderBase subclass that keeps one HeldSource given at construction.
 */
package valvovia;

public final class SourceHolder3 extends SourceHolderBase {
    public final HeldSource source;

    public SourceHolder3(HeldSource source) {
        this.source = source;
    }
}
