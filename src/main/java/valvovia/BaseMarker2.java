/*
 * Abstract base joining MarkerBase and MarkerType, with MODE fixed at 0.
 */
package valvovia;

public abstract class BaseMarker2 extends MarkerBase implements MarkerType {
    public static final int MODE = 0;
    protected BaseMarker2() {
        super();
    }
}
