package valvovia;

/**
 * The value a SingleHolder wraps.
 */
public class HeldValue {
}
