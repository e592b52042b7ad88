package valvovia;

/**
 * Empty marker interface; implementers take on no methods.
 */
public interface MarkerInterface3 {
}
