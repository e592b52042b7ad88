/*
 * Supplies empty default handlers for time updates and layout requests, so implementers override
 * only the ones they need.
 */
package valvovia;

public interface TimeListener extends TimeUpdateListener, ItemView {
    @Override
    default void onTimeUpdate(long j) {
    }

    default void onEvent(LayoutRequest layoutRequest) {
    }
}
