/*
 * Extends MediaComponent with a setter for a position in microseconds.
 */
package valvovia;

public interface PositionedComponent extends MediaComponent {
    void setPositionUs(long positionUs);
}
