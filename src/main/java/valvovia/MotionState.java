/*
 * Mutable holder of a flag, index, tag, velocity and offset, without behaviour.
 */
package valvovia;

public final class MotionState {
    public boolean active;
    public int index;
    public Object tag;
    public float velocity;
    public float offset;
}
