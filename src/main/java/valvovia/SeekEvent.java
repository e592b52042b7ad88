package valvovia;

/**
 * Base of the seek events a player receives; OffsetEvent carries the target offset.
 */
public abstract class SeekEvent {
}
