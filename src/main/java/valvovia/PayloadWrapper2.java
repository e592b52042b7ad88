/*
 * DivVariant subtype whose only state is the PayloadSource it wraps.
 */
package valvovia;

public final class PayloadWrapper2 extends DivVariant {
    public final PayloadSource source;

    public PayloadWrapper2(PayloadSource source) {
        this.source = source;
    }
}
