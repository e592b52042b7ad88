package valvovia;

/** The common supertype of the targets. */
public interface BaseTarget {
}
