/*
 * DelegateBase subtype holding one ValueSource given at construction.
 */
package valvovia;

public final class ValueDelegate extends DelegateBase {
    public final ValueSource source;

    public ValueDelegate(ValueSource valueSource) {
        this.source = valueSource;
    }
}
