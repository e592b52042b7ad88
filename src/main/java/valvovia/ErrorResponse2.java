/*
 * BaseHolder subclass that passes the fixed value 2 to its parent constructor.
 */
package valvovia;

public final class ErrorResponse2 extends BaseHolder {
    public ErrorResponse2(Object error) {
        super(2);
    }
}
