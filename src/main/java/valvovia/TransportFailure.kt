/*
 * An ErrorInfo holding a Tag cause and an optional message, printed as Transport(...).
 */
package valvovia

data class TransportFailure(
    val cause: Tag,
    override val message: String?
) : ErrorInfo {
    override fun toString(): String = "Transport(cause=$cause, message=$message)"
}
