package valvovia;

/**
 * Its only own behaviour is the fixed "<Head>" text.
 */
public final class HeadSegment extends Node3 {
    @Override
    public final String toString() {
        return "<Head>";
    }
}
