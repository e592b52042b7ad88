/*
 * Both constructors call super(0); the second ignores its int argument.
 */
package valvovia;

public class DefaultSlotHolder extends DefaultRequest {
    public DefaultSlotHolder() {
        super(0);
    }

    public DefaultSlotHolder(int i) {
        super(0);
    }
}
