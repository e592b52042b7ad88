/*
 * Wraps one PayloadData as a PayloadHolderBase subtype, with the reference fixed at construction.
 */
package valvovia;

public final class PayloadHolder extends PayloadHolderBase {

    public final PayloadData payload;

    public PayloadHolder(PayloadData payload) {
        this.payload = payload;
    }
}
