package valvovia;

/** Keeps only the bottom screen of the stack. */
public final class FirstOnlyTransformer implements ValueTransformer2 {
}
