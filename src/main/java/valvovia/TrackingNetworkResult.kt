/*
 * Pairs a network call's success flag with an optional exception.
 */
package valvovia

data class TrackingNetworkResult(
    val success: Boolean,
    val e: Exception?
)
