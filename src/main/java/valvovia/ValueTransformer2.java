package valvovia;

/** A change to a stack state; ThrowHelper.mergeFilters applies the change kinds below. */
public interface ValueTransformer2 {
}
