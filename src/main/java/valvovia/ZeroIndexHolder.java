/*
 * MapFactory subclass whose both constructors pass 0 upward, ignoring any int argument.
 */
package valvovia;

public class ZeroIndexHolder extends MapFactory {
    public ZeroIndexHolder() {
        super(0);
    }

    public ZeroIndexHolder(int i) {
        super(0);
    }
}
