package valvovia

/**
 * Failure helpers for values that cannot be produced. Written from its caller
 * (SyntheticPropertyReference.getReflected, which reports that Kotlin reflection is not supported
 * for synthetic Java properties).
 */
object DefaultValue {
    /**
     * Throws UnsupportedOperationException with [message]; it never returns.
     */
    @JvmStatic
    fun unsupported(message: String): Nothing = throw UnsupportedOperationException(message)
}
