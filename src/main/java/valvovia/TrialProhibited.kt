/*
 * Download status reporting a prohibited trial, with an optional product id.
 */
package valvovia

data class TrialProhibited(
    override val message: String?,
    val productId: Long?
) : DownloadStatus2
