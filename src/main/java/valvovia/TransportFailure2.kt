/*
 * Error value pairing a Tag cause with an optional message, printed as Transport.
 */
package valvovia

internal data class TransportFailure2(
  val cause: Tag,
  override val message: String?,
) : ErrorInfo {
  override fun toString(): String = "Transport(cause=$cause, message=$message)"
}
