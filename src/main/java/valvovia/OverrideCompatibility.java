package valvovia;

/**
 * Ordinals follow this declaration order, so reordering changes ordinal().
 */
public enum OverrideCompatibility {
    OVERRIDABLE,

    INCOMPATIBLE,

    CONFLICT;
}
