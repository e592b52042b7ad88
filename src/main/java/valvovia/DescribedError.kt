package valvovia

/** A failure that can say what went wrong, such as [TransportError]. */
interface DescribedError {
    /** The failure's message, or null when it has none. */
    fun errorMessage(): String?
}
