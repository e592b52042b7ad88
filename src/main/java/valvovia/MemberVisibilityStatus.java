package valvovia;

/**
 * How a member is exposed: the constants VisibilityModeMapping switches over, in its order.
 */
public enum MemberVisibilityStatus {
    HIDDEN,
    DEPRECATED_LIST_METHODS,
    NOT_CONSIDERED,
    DROP,
    VISIBLE
}
