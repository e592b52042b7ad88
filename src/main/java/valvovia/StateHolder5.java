/*
 * Immutable holder for a single BoundarySegmentFinder supplied at construction.
 */
package valvovia;

public final class StateHolder5 {
    public final BoundarySegmentFinder initialState;

    public StateHolder5(BoundarySegmentFinder initialState) {
        this.initialState = initialState;
    }
}
