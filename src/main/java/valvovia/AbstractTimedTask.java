package valvovia;

/** The common supertype of the timed tasks. */
public abstract class AbstractTimedTask {
}
