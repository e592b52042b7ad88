package valvovia;

/**
 * Empty tag interface; implementing it adds no methods.
 */
public interface Marker {}
