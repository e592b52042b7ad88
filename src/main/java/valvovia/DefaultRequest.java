/*
 * A RequestBase whose constructors both pass 0 upward; the int argument is not stored.
 */
package valvovia;

public class DefaultRequest extends RequestBase {

    public DefaultRequest() {
        super(0);
    }

    public DefaultRequest(int i) {
        super(0);
    }
}
