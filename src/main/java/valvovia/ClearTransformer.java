package valvovia;

/** Clears the stack. */
public final class ClearTransformer implements ValueTransformer2 {
}
