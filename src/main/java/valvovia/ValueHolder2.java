/*
 * ValueHolderBase subclass holding one SourceValue fixed at construction.
 */
package valvovia;

public final class ValueHolder2 extends ValueHolderBase {
    public final SourceValue source;

    public ValueHolder2(SourceValue source) {
        this.source = source;
    }
}
