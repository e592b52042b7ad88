package valvovia

/**
 * The value a WrapperHolder keeps.
 */
class WrappedValue
